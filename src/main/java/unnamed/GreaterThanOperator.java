/*
 * A greater-than step of a parsed XPath expression, which dispatches to the visitor's overload for
 * its type and prints itself with ">".
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

public class GreaterThanOperator extends XPathStep {
    public GreaterThanOperator(String s, int i) {
        super(s, i);
    }

    @Override
    public void accept(XPathVisitor visitor) throws XPathException {
        visitor.visit(this);
    }

    @Override
    public String toString() {
        return toStringWithOperator(">");
    }
}
