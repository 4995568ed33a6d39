package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

/**
 * Predicate form "[n]". For example, index 2 prints as "[2]".
 */
public class IndexPredicate extends XPathPredicate {

    /**
     * Define a test for child elements by their index.
     * @param anIndex the index.
     */
    public IndexPredicate(int anIndex) { index = anIndex; }

    @Override
    public void accept(XPathVisitor visitor) 
         throws XPathException {
        visitor.visitIndex(this);
    }

    public int getIndex() { return index; }

    @Override
    public String toString() { return "[" + index + "]"; }

    public final int index;
}
