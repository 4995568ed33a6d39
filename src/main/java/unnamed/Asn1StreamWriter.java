/*
 * Writes one value to an ASN.1 stream: null goes out through writeNull, an EncodableObject encodes
 * itself into this stream, a PrimitiveSource is first turned into one by toPrimitive, and anything
 * else raises IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class Asn1StreamWriter extends ASN1OutputStream {

    public Asn1StreamWriter(OutputStream outputStream) {
        super(outputStream);
    }

    @Override
    public void writeObject(Object object) throws IOException {
        if (object == null) {
            writeNull();
            return;
        }

        EncodableObject encodableObject;

        if (object instanceof EncodableObject) {
            encodableObject = (EncodableObject) object;
        } else if (object instanceof PrimitiveSource) {
            encodableObject = ((PrimitiveSource) object).toPrimitive();
        } else {
            throw new IOException("object not ASN1Encodable");
        }
        encodableObject.encode(this);
    }
}
