package unnamed;

import java.util.Vector;

/**
 * general purpose holding class for assembling the parts making up an encoded
 * general object.
 */
public class EncodableVector
{
    public Vector v = new Vector();

    public EncodableVector()
    {
    }

    public void add(
        yu2 o)
    {
        v.addElement(o);
    }

    public yu2 get(
        int i)
    {
        // Throws ArrayIndexOutOfBoundsException when i is negative or not below size().
        return (yu2)v.elementAt(i);
    }

    public int size()
    {
        return v.size();
    }
}
