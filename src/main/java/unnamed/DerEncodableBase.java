/*
 * Base for objects whose encoding and identity both come from the primitive that buildPrimitive
 * returns. toPrimitive delegates to it, and hashCode and equals compare primitives. Encoding
 * writes this object into a byte buffer, with DerOutputWriter for DER and with Asn1StreamWriter
 * otherwise.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class DerEncodableBase
    implements PrimitiveSource
{


    public abstract EncodableObject buildPrimitive();

    public EncodableObject toPrimitive() {
        return buildPrimitive();
    }

    public byte[] getDerEncoded()
    {
        try
        {
            return getEncodedAs("DER");
        }
        catch (IOException e)
        {
            // An IOException is turned into a null result instead of being thrown, so callers of
            // getDerEncoded must check for null.
            return null;
        }
    }

    public byte[] getEncoded()
        throws IOException
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        Asn1StreamWriter asn1Out = new Asn1StreamWriter(bOut);

        asn1Out.writeObject(this);

        return bOut.toByteArray();
    }

    public int hashCode()
    {
        // buildPrimitive runs again on each call. The hash stays consistent with equals because
        // both use the same primitive.
        return this.toPrimitive().hashCode();
    }

    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (!(o instanceof PrimitiveSource))
        {
            return false;
        }

        PrimitiveSource other = (PrimitiveSource)o;

        // Equality holds with any PrimitiveSource whose primitive is equal, not only with
        // subclasses of this type.
        return this.toPrimitive().equals(other.toPrimitive());
    }

    public byte[] getEncodedAs(String type)
        throws IOException
    {
        // Only the exact string "DER" selects the DER writer. Any other value, including "der",
        // falls back to getEncoded. A null type throws NullPointerException here.
        if (type.equals("DER"))
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            new DerOutputWriter(baos).writeObject(this);

            return baos.toByteArray();
        }

        return getEncoded();
    }
}
