package unnamed;

import java.io.IOException;

abstract public class Asn1Object
        extends Asn1Primitive {
    /**
     * Create a base ASN1 object from a byte stream.
     *
     * @param data the byte stream to parse.
     * @return the base ASN1 object represented by the byte stream.
     * @throws IOException if there is a problem parsing the data.
     */
    public static Asn1Object fromBytes(
            byte[] data)
            throws IOException {
        // The cast throws ClassCastException if the parsed object is not an Asn1Object.
        return (Asn1Object) new ASN1InputStream(data).g();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Asn1Encodable)) {
            return false;
        }

        // Any Asn1Encodable is compared in primitive form, so a wrapper can equal the primitive it
        // converts to.
        Asn1Primitive other = ((Asn1Encodable) o).toPrimitive();

        return asn1Equals(other);
    }

    /**
     * Compares this object with the primitive form of another object.
     */
    public abstract boolean asn1Equals(Asn1Primitive o);
}
