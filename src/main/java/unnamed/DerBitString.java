/*
 * Wraps a raw octet array as an ASN.1 string value. Its string form is "#" followed by uppercase
 * hex of whatever Asn1StreamWriter writes for the object. Both hashCode and asn1Equals compare
 * that string, so two values match exactly when their written forms match. encode writes the
 * octets as they are, under tag 28.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class DerBitString
    extends ASN1Value
    implements ASN1String
{
   
    /**
     * The array is kept without copying, and getBytes returns that same array. A change made
     * through any holder alters later encodings, hashes and equality.
     */
    public byte[]      data;

    /**
     * Base constructor.
     *
     * @param data     The octets making up the string.
     */
    
    public DerBitString(
        byte[]  data)
    {
        this.data = data;
    }

    public String getString()
    {
        StringBuffer           buf = new StringBuffer("#");
        ByteArrayOutputStream   bOut = new ByteArrayOutputStream();
        Asn1StreamWriter aOut = new Asn1StreamWriter(bOut);

        try
        {
            aOut.writeObject(this);
        }
        catch (IOException e)
        {
            throw new RuntimeException("internal error encoding BitString");
        }

        byte[] string = bOut.toByteArray();

        for (int i = 0; i != string.length; i++)
        {
            // Each byte gives two hex digits, high nibble first, so 0x3C becomes "3C". The & 0xf
            // masks the sign-extended bits of a negative byte, so the index stays within 0 to 15.
            buf.append(hexDigits[(string[i] >>> 4) & 0xf]);
            buf.append(hexDigits[string[i] & 0xf]);
        }

        return buf.toString();
    }

    public void encode(
        ASN1OutputStream  out)
        throws IOException
    {
        out.writeEncoded(28, this.getBytes());
    }

    public byte[] getBytes()
    {
        return data;
    }
    
    public String toString()
    {
        return this.getString();
    }

    public int hashCode()
    {
        return this.getString().hashCode();
    }

    public boolean asn1Equals(
        EncodableObject o)
    {
        if (!(o instanceof DerBitString))
        {
            return false;
        }

        // Both sides are encoded again and hexed on every call.
        return this.getString().equals(((DerBitString)o).getString());
    }
    
    public static final char[] hexDigits =
            { '0', '1', '2', '3', '4', '5', '6', '7',
              '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
}
