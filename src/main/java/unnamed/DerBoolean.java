/*
 * Holds an ASN.1 BOOLEAN as a single byte and treats any non-zero byte as true. getInstance
 * accepts an existing instance, an octet string whose first octet becomes the value, or a tagged
 * object whose inner object it resolves recursively. encode writes the stored byte back out as is.
 */
package unnamed;

import java.io.IOException;

public class DerBoolean
    extends ASN1Value
{
    public byte              value;

    public static DerBoolean getInstance(
        Object  obj)
    {
        if (obj == null || obj instanceof DerBoolean)
        {
            // A null input returns null rather than throwing.
            return (DerBoolean)obj;
        }
        else if (obj instanceof ASN1OctetString)
        {
            return new DerBoolean(((ASN1OctetString)obj).getOctets());
        }
        else if (obj instanceof TaggedObject)
        {
            return getInstance(((TaggedObject)obj).getObject());
        }

        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public DerBoolean(
        boolean     value)
    {
        // True is stored as 0xff, so encode emits 0xFF for it.
        this.value = (value) ? (byte)0xff : (byte)0;
    }

    public DerBoolean(
        byte[]     value)
    {
        // Only the first octet is read, and any further octets are ignored. An empty array throws
        // ArrayIndexOutOfBoundsException.
        this.value = value[0];
    }

    public boolean isTrue()
    {
        return (value != 0);
    }

    public void encode(
        ASN1OutputStream out)
        throws IOException
    {
        byte[]  bytes = new byte[1];

        bytes[0] = value;

        // universal tag BOOLEAN
        out.writeEncoded(1, bytes);
    }

    public String toString()
    {
        return (value != 0) ? "TRUE" : "FALSE";
    }

    public int hashCode()
    {
        return value;
    }

    public boolean asn1Equals(
        EncodableObject o)
    {
        if (o == null || !(o instanceof DerBoolean))
        {
            return false;
        }

        // The raw bytes are compared, so 0x01 and 0xff are both true but not equal. hashCode
        // likewise gives 1 and -1 for them.
        return (value == ((DerBoolean)o).value);
    }
}
