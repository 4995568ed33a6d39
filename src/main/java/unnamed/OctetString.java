/*
 * Holds an octet string as a Java String with one char per byte, each char in the range 0 to 255.
 * Equality and the hash come from that string, and encode writes the bytes rebuilt by getOctets.
 */
package unnamed;

import java.io.IOException;

public class OctetString
    extends ASN1Value
    implements sv2
{
    public String value;

    /**
     * @param string the octets making up the octet string.
     */
    public OctetString(
        byte[]   string)
    {
        int len = string.length;
        char[] cs = new char[len];
        for (int i = 0; i != len; ++i)
        {
            // Masking keeps the char unsigned; for example, byte -1 becomes char 255 rather than a
            // negative value.
            cs[i] = (char)(string[i] & 0xFF);
        }
        this.value = new String(cs);
    }

    /**
     * @return the octets making up the octet string.
     */
    public byte[] getOctets()
    {
        char[] cs = value.toCharArray();
        byte[] bytes = new byte[cs.length];

        for (int i = 0; i != bytes.length; i++)
        {
            // Keeps only the low 8 bits, so the constructor's chars 0 to 255 turn back into the
            // original bytes, with 255 becoming -1.
            bytes[i] = (byte)cs[i];
        }

        return bytes;
    }

    @Override
    public String b()
    {
        return this.value;
    }

    @Override
    public int hashCode() 
    {
    	return b().hashCode();
    }

    @Override
    public String  toString()
    {
        return value;
    }

    @Override
    public boolean asn1Equals(
        EncodableObject  o)
    {
        if (!(o instanceof OctetString))
        {
            return false;
        }

        OctetString other = (OctetString)o;

        return this.b().equals(other.b());
    }

    // Writes the content with tag 20
    @Override
    public void encode(mv2 out) throws IOException
    {
        out.a(20, this.getOctets());
    }
}
