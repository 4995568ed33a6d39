package unnamed;

import java.io.IOException;

/**
 * String value whose characters are stored one byte each, encoded with tag 26.
 */
public class VisibleStringValue
    extends cu2 implements sv2
{
    public String  content;

    public VisibleStringValue(
        byte[]  string)
    {
        int length = string.length;
        char[]  cs = new char[length];
        
        for (int i = 0; i != length; i++)
        {
            cs[i] = (char)(string[i] & 0xff);
        }
        
        this.content = new String(cs);
    }

    /**
     * return the content of the string.
     *
     * @return a String representing the encoded string inside this object.
     */
    @Override
    public String b()
    {
        return content;
    }

    /**
     * return the characters of the string, one byte per character.
     * 
     * @return a byte[] representing the string.
     */
    public byte[] getOctets()
    {
        char[]  cs = content.toCharArray();
        byte[]  bs = new byte[cs.length];
        
        for (int i = 0; i != cs.length; i++)
        {
            bs[i] = (byte)cs[i];
        }
        
        return bs;
    }
    
    @Override
    public void h(
        mv2 out)
        throws IOException
    {
        out.a(26, getOctets());
    }

    public int hashCode()
    {
        // Hashes the content, which is the same value i() compares.
        return b().hashCode();
    }

    @Override
    public boolean i(
        iv2  o)
    {
        // A null or any other type returns false.
        if (!(o instanceof VisibleStringValue))
        {
            return false;
        }

        VisibleStringValue s = (VisibleStringValue)o;
        
        return this.b().equals(s.b());
    }
    
    public String toString()
    {
        return content;
    }
}
