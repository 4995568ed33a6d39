package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

/**
 * The axis step that represents "..".
 */
public class ParentStep extends Node {
    /**
     * Shared instance.
     */
    public static final ParentStep INSTANCE = new ParentStep();

    /**
     * @see Node#accept(Visitor)
     * @param visitor the visitor
     */
    @Override
    public void accept(Visitor visitor)
            throws XPathException
    {
        // Double dispatch: the visitor receives this step through its parent-step method.
        visitor.visitParentStep(this);
    }

    /**
     * @see Node#isAbsolute()
     * @return always "false"
     */
    @Override
    public boolean isAbsolute() {
        // ".." is relative to the context node, never to the document root.
        return false;
    }
    
    /**
     * @see Node#toString()
     */
    @Override
    public String toString() {
        // Printing the step gives back its XPath source form.
        return "..";
    }
}
