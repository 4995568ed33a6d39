/*
 * Holds an algorithm OID plus optional parameters, built from a one- or two-element ASN.1 sequence
 * or given directly, and writes them back out as a DER sequence through buildPrimitive. The
 * hasParams flag, not a null check, decides whether a second element is emitted.
 */
package unnamed;

public class AlgorithmIdentifier
    extends DerEncodableBase
{
    public ObjectIdentifier    oid;
    public PrimitiveSource params;
    public boolean             hasParams = false;

    public AlgorithmIdentifier(
        Asn1Sequence  seq)
    {
        // Only one- or two-element sequences are accepted; an empty or three-element sequence
        // throws before any field is set.
        if (seq.size() < 1 || seq.size() > 2)
        {
            throw new IllegalArgumentException("Bad sequence size: "
                    + seq.size());
        }

        this.oid = ObjectIdentifier.getInstance(seq.getObjectAt(0));
        if (seq.size() == 2)
        {
            hasParams = true;
            this.params = seq.getObjectAt(1);
        }
        else
        {
            this.params = null;
        }
    }

    /**
     * hasParams stays false here, so the encoding holds the OID alone.
     */
    public AlgorithmIdentifier(
        ObjectIdentifier  objectId)
    {
        this.oid = objectId;
    }

    /**
     * Passing null params here still counts as having parameters.
     */
    public AlgorithmIdentifier(
        ObjectIdentifier  objectId,
        PrimitiveSource  params)
    {
        this.hasParams = true;
        this.oid = objectId;
        this.params = params;
    }

    public ObjectIdentifier getOid()
    {
        return oid;
    }

    public PrimitiveSource getParameters()
    {
        return params;
    }

    @Override
    public EncodableObject buildPrimitive()
    {
        EncodableVector v = new BerEncodableVector();

        v.add(oid);

        // Parameters are written only when flagged, so a two-element input re-encodes as two
        // elements. Flagged null parameters are written as an explicit NULL.
        if (hasParams)
        {
            if (params != null)
            {
                v.add(params);
            }
            else
            {
                v.add(DerNull.INSTANCE);
            }
        }

        return new DerSequence(v);
    }
}
