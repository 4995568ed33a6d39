/*
 * Collects encodable elements into a set and writes them as one SET value. The constructors fill
 * the inherited collection through addObject and may call sort. encode writes each element, in
 * getObjects order, into a memory buffer and then passes those bytes to the outer stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;

public class Asn1SetBuilder extends EncodableSet {

    public Asn1SetBuilder() {
    }

    public Asn1SetBuilder(PrimitiveSource element) {
        addObject(element);
    }

    public Asn1SetBuilder(EncodableVector v) {
        this(v, true);
    }

    /**
     * With needsSorting false the elements keep their vector order.
     */
    public Asn1SetBuilder(EncodableVector v, boolean needsSorting) {
        for (int i = 0; i != v.size(); ++i) {
            addObject(v.elementAt(i));
        }

        if (needsSorting) {
            sort();
        }
    }

    @Override
    public void encode(EncodingOutputStream aOut) throws IOException {
        // The contents are buffered first so that their full length is known before writeEncoded
        // emits the tag.
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        EncodingOutputStream aOut2 = new EncodingOutputStream(bOut);

        Enumeration e = getObjects();

        while (e.hasMoreElements()) {
            aOut2.writeObject(e.nextElement());
        }

        aOut2.close();
        // 49 = SET tag with the constructed bit set
        aOut.writeEncoded(49, bOut.toByteArray());
    }
}
