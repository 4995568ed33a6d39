package unnamed;

/**
 * Receives parse events for the document, nodes, elements and characters. The characters passed
 * are ch[start] through ch[start + length - 1].
 */
public interface XmlContentHandler {

    void startDocument();

    /**
     * Receive notification of node begin.
     *
     * @param node the node beginning to be parsed
     */
    void startNode(XmlNode node);

    /**
     * Receive notification of node end.
     *
     * @param node the current node ending parsing
     */
    void endNode(XmlNode node);

    void endDocument();

    /**
     * @param ch     the character
     * @param start  the start character position within the array
     * @param length the number of characters from the array
     */
    void characters(char[] ch, int start, int length);

    void startElement(XmlElement element);

}
