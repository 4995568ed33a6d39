/*
 * Wraps a stream parser so that its contents can be turned into a primitive object when asked.
 */
package unnamed;

import java.io.IOException;

public class EncodableStreamWrapper
    implements PrimitiveSource{

    public Asn1StreamParser source;

    public EncodableStreamWrapper(Asn1StreamParser source) {
        this.source = source;
    }

    @Override
    public EncodableObject toPrimitive() {
        // Each call reads a vector from the parser and wraps it in an IndefiniteLengthSequence2;
        // an IOException becomes an IllegalStateException that keeps only the message.
        try {
            return new IndefiniteLengthSequence2(source.readVector(),false);
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }
}
