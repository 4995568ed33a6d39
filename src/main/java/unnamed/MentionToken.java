/*
 * An XPathPredicate subtype carrying a fixed name; toString prefixes it with @, so the name "id"
 * prints as "@id".
 */
package unnamed;

public abstract class MentionToken extends XPathPredicate {
    public final String name;

    public MentionToken(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("@");
        stringBuffer.append(this.name);
        return stringBuffer.toString();
    }
}
