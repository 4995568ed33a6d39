/*
 * An ASN.1 SET whose encoding switches to the indefinite-length form when written to an
 * Asn1StreamWriter; any other stream gets the parent class's encoding.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public class IndefiniteLengthSequence2 extends Asn1SetBuilder {

    public IndefiniteLengthSequence2() {

    }

    public IndefiniteLengthSequence2(EncodableVector v, boolean p) {
        super(v, p);
    }

    // Indefinite-length form: SET tag, 0x80 length octet, the elements, then two end-of-contents octets
    @Override
    public void encodeTo(Asn1EncodingStream out) throws IOException {
        // The raw octet writes go only to this writer type, and elements follow the order that
        // elements() returns.
        if (out instanceof Asn1StreamWriter) {
            Asn1StreamWriter ws = (Asn1StreamWriter) out;
            ws.write(0x31);
            ws.write(0x80);
            Enumeration e = elements();
            while (e.hasMoreElements()) {
                ws.writeEncodable(e.nextElement());
            }
            ws.write(0x00);
            ws.write(0x00);
        } else {
            super.encodeTo(out);
        }
    }
}
