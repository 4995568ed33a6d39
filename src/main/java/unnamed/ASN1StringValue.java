/*
 * Holds a string built from raw bytes, one char per byte, and writes the same bytes back out under
 * universal tag 27. Equality and hashing both go by the string content, so two values built from
 * equal bytes are equal and hash alike.
 */
package unnamed;

import java.io.IOException;

/**
 * ASN.1 String value
 */
public class ASN1StringValue extends Asn1Object
        implements ASN1String

{
    public String value;

    public ASN1StringValue(byte[] string)
    {
        int length = string.length;
        char[] cs = new char[length];

        for (int i = 0; i != length; i++)
        {
            // Masking keeps the byte unsigned, so byte -23 becomes char U+00E9 (233) rather than a
            // negative value.
            cs[i] = (char) (string[i] & 0xff);
        }

        this.value = new String(cs);
    }

    /**
     * return the string value.
     */
    @Override
    public String getString()
    {
        return value;
    }

    @Override
    public void encode(ASN1OutputStream out) throws IOException
    {
        // universal tag 27 (GeneralString)
        out.a(27, getOctets());
    }

    @Override
    public int hashCode()
    {
        return getString().hashCode();
    }

    @Override
    public boolean asn1Equals(
            Asn1Primitive o)
    {
        if (!(o instanceof ASN1StringValue))
        {
            return false;
        }

        ASN1StringValue other = (ASN1StringValue)o;

        // Compares content only, which matches hashCode above, so equal values always share a
        // hash.
        return this.getString().equals(other.getString());
    }

    /**
     * Return the Latin-1 (8859-1) encoding of the string.
     */
    public byte[] getOctets()
    {
        char[] cs = value.toCharArray();
        byte[] bs = new byte[cs.length];

        for (int i = 0; i != bs.length; i++)
        {
            // The cast keeps only the low 8 bits of each char. This reverses the constructor
            // exactly for strings built from bytes.
            bs[i] = (byte)cs[i];
        }

        return bs;
    }

    @Override
    public String toString()
    {
        return value;
    }
}
