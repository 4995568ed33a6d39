/*
 * Holds elliptic-curve domain parameters (curve, generator point, order, cofactor and optional
 * seed) and converts them to and from an ASN.1 sequence. One constructor path takes the values
 * directly and derives the field identifier from the curve's concrete type. The other reads a
 * sequence laid out as version, field id, curve, encoded point, order and optional cofactor.
 * buildPrimitive writes that same layout back, so parsed and built sequences share element
 * positions.
 */
package unnamed;

import java.math.BigInteger;

public class EcDomainParameters
    extends DerEncodableBase
    implements EcParameters
{
    /**
     * Serves both as the only accepted version number and as the cofactor assumed when a sequence
     * has none.
     */
    public static final BigInteger ONE = BigInteger.valueOf(1);

    public EcCurve curve;
    public EcPoint generator;
    public BigInteger order;
    public BigInteger cofactor;
    public byte[] seed;

    public FieldIdentifier curveFields;

    public EcDomainParameters(
        EcCurve curve,
        EcPoint generator,
        BigInteger order,
        BigInteger cofactor)
    {
        this(curve, generator, order, cofactor, null);
    }

    public EcDomainParameters(
        EcCurve curve,
        EcPoint generator,
        BigInteger order,
        BigInteger cofactor,
        byte[] seed)
    {
        this.curve = curve;
        this.generator = generator;
        this.order = order;
        this.cofactor = cofactor;
        this.seed = seed;

        // A curve that is neither Fp nor F2m leaves curveFields null.
        FieldIdentifier fieldID = null;
        if (curve instanceof EcCurve.Fp)
        {
            fieldID = new FieldIdentifier(((EcCurve.Fp)curve).getPrime());
        }
        else if (curve instanceof EcCurve.F2m)
        {
            EcCurve.F2m f2mCurve = (EcCurve.F2m)curve;
            fieldID = new FieldIdentifier(f2mCurve.getM(), f2mCurve.getK1(), f2mCurve.getK2(), f2mCurve.getK3());
        }

        this.curveFields = fieldID;
    }

    public EcDomainParameters(Asn1Sequence seq)
    {
        // Element 0 must be an Asn1Integer equal to 1. Anything else throws before any other
        // element is read.
        if (!(seq.getObjectAt(0) instanceof Asn1Integer) || !((Asn1Integer)seq.getObjectAt(0)).getValue().equals(ONE))
        {
            throw new IllegalArgumentException("bad version in X9ECParameters");
        }

        // curveFields is assigned inside the argument list, so the field id built from element 1
        // is both stored and passed to CurveSettings together with element 2.
        CurveSettings settings = new CurveSettings(
            this.curveFields = new FieldIdentifier((Asn1Sequence)seq.getObjectAt(1)),
            (Asn1Sequence)seq.getObjectAt(2));

        this.curve = settings.getCurve();

        // The point is decoded against the curve just built, so curve must be set before this
        // line.
        this.generator = new CurvePointHolder(curve, (Asn1OctetString)seq.getObjectAt(3)).getPoint();

        this.order = ((Asn1Integer)seq.getObjectAt(4)).getValue();

        this.seed = settings.getSeed();

        // A five-element sequence carries no cofactor and gets 1. Because buildPrimitive omits a
        // cofactor of 1, such a value round-trips back to five elements.
        if (seq.size() == 6)
        {
            this.cofactor = ((Asn1Integer)seq.getObjectAt(5)).getValue();
        }
        else
        {
            this.cofactor = ONE;
        }
    }

    public EcCurve getCurve()
    {
        return curve;
    }

    public EcPoint getGenerator()
    {
        return generator;
    }

    public BigInteger getOrder()
    {
        return order;
    }

    public BigInteger getCofactor()
    {
        return cofactor;
    }

    public byte[] getSeed()
    {
        return seed;
    }

    /**
     * Produce the ASN.1 structure for these parameters.
     *
     * @return the ASN.1 sequence.
     */
    public EncodableObject buildPrimitive()
    {
        EncodableVector v = new BerEncodableVector();

        v.add(new Asn1Integer(1));
        v.add(curveFields);
        v.add(new CurveSettings(curve, seed));
        v.add(new CurvePointHolder(generator));
        v.add(new Asn1Integer(order));

        // For example, cofactor 4 yields six elements, while cofactor 1 yields five.
        if (!cofactor.equals(BigInteger.valueOf(1)))
        {
            v.add(new Asn1Integer(cofactor));
        }

        return new DerSequence(v);
    }
}
