/*
 * Holds elliptic curve domain parameters (curve, generator point, group order, cofactor and seed)
 * in public fields, with a getter for each.
 */
package unnamed;

import java.math.BigInteger;

public class ECDomainParams implements DomainParameters
{

    public CurveDefinition curve;
    public CurvePoint    generator;
    public BigInteger order;
    public BigInteger cofactor;
    public byte[]     seed;

    public ECDomainParams(
            CurveDefinition curve,
            CurvePoint  generator,
            BigInteger order)
    {
        this.curve = curve;
        this.generator = generator;
        this.order = order;
        // The constructor takes no cofactor or seed, so these start at the interface default and
        // null, and only a direct field assignment changes them.
        this.cofactor = DomainParameters.DEFAULT_COFACTOR;
        this.seed = null;
    }

    public CurveDefinition getCurve()
    {
        return curve;
    }

    public CurvePoint getGenerator()
    {
        return generator;
    }

    public BigInteger getCofactor()
    {
        return cofactor;
    }

    public BigInteger getOrder()
    {
        return order;
    }

    public byte[] getSeed()
    {
        // Returns the array reference itself, so a caller that changes it also changes this
        // object's seed.
        return seed;
    }
}
