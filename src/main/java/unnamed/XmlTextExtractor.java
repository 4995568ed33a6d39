/*
 * Looks up a value in the shared XML document. It finds the first keyPath element whose text
 * equals the text part of elementName, reads the text of that element's valuePath sibling, and
 * appends elementName's suffix part. It returns null when nothing matches or parsing fails.
 */
package unnamed;

import com.hp.hpl.sparta.ParseException;

public class XmlTextExtractor {

    public static String extractXPathText(String elementName, XmlTag keyPath, XmlTag valuePath) {
        String text = TextSplitter.extractText(elementName);
        String subfix = TextSplitter.extractSuffix(elementName);
        String value = null;
        try {
            // For keyPath "name" and text "A", the query is //name[text()='A']; the second query
            // goes up to the parent and down to the value element.
            String query = "//" + keyPath.getName() + "[text()='" + text + "']";
            XmlElement match = XmlResource.getInstance().getDocument().selectElement(query);
            if (match != null) {
                value = match.selectString("../" + valuePath.getName() + "/text()");
                // A null result from selectString is returned as null, without the
                // suffix.
                if (value != null) {
                    value += subfix;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return value;
    }
}
