/*
 * Holds two required integers and an optional third. They are read from an ASN.1 sequence or built
 * from BigIntegers, and encoded back as a DER sequence that leaves out the third when it is
 * absent. Each getter returns getPositiveValue of its integer, and getThird returns null when the
 * third is absent.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

public class ThreeIntegerSequence
        extends DerEncodableBase {
    public Asn1Integer first;
    public Asn1Integer second;
    public Asn1Integer third;

    public ThreeIntegerSequence(Asn1Sequence seq) {
        Enumeration e = seq.getObjects();

        // Fewer than two elements throws NoSuchElementException, and a non-integer element throws
        // ClassCastException. Any elements after the third are ignored.
        first = (Asn1Integer) e.nextElement();
        second = (Asn1Integer) e.nextElement();
        third = e.hasMoreElements() ? (Asn1Integer) e.nextElement() : null;
    }

    public ThreeIntegerSequence(BigInteger first, BigInteger second, int i) {
        this.first = new Asn1Integer(first);
        this.second = new Asn1Integer(second);
        // A zero third value is stored as absent and so is never encoded; for example, (a, b, 0)
        // encodes as two integers.
        this.third = i != 0 ? new Asn1Integer(i) : null;
    }

    public EncodableObject buildPrimitive() {
        EncodableVector v = new BerEncodableVector();

        v.add(first);
        v.add(second);

        // getThird is null exactly when third is null.
        if (getThird() != null) {
            v.add(third);
        }

        return new DerSequence(v);
    }

    public BigInteger getSecond() {
        return second.getPositiveValue();
    }

    public BigInteger getThird() {
        if (third == null) {
            return null;
        }
        return third.getPositiveValue();
    }

    public BigInteger getFirst() {
        return first.getPositiveValue();
    }
}
