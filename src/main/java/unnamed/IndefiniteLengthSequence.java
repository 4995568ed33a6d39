/*
 * Encodes a SEQUENCE in indefinite-length form when the output is an fu2, writing each element
 * between the header and the end-of-contents octets. Any other output falls back to the parent
 * encoding.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public class IndefiniteLengthSequence extends ov2 {

    public IndefiniteLengthSequence() {
        super();
    }

    public IndefiniteLengthSequence(zu2 v) {
        super(v);
    }

    @Override
    public void h(mv2 out) throws IOException {
        if (!(out instanceof fu2)) {
            super.h(out);
        } else {
            // constructed SEQUENCE tag followed by the indefinite-length marker
            out.write(0x30);
            out.write(0x80);

            Enumeration e = n();
            while (e.hasMoreElements()) {
                out.e(e.nextElement());
            }

            // end-of-contents octets
            out.write(0x00);
            out.write(0x00);
        }
    }
}
