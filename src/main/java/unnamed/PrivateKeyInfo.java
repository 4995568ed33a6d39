/*
 * Holds a private key record made of a version, an algorithm object, a key object and optional
 * attributes. One constructor parses a sequence in that fixed order and the others take the parts
 * directly; g() writes the same order back out, always with version 0.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public class PrivateKeyInfo
    extends yt2
{
    public ix2  algorithm;
    public iv2     privateKey;
    public hu2             attributes;

    public PrivateKeyInfo(
        gu2 seq)
    {
        // Elements are read strictly in order: version, algorithm, wrapped key, then optional
        // attributes.
        Enumeration e = seq.n();

        fv2          v = (fv2)e.nextElement();
        // Only version 0 is accepted; for example, a version of 1 throws IllegalArgumentException.
        if (v.m().intValue() != 0)
        {
            throw new IllegalArgumentException("wrong version for private key info");
        }

        algorithm = new ix2((gu2)e.nextElement());
        try
        {
            // The third element's octets are parsed again to get the key object; an IOException
            // from that parse becomes an IllegalArgumentException.
            au2         aIn = new au2(((du2)e.nextElement()).k());
        
            privateKey = aIn.g();
        }
        catch (IOException ex)
        {
            throw new IllegalArgumentException("Error recoverying private key from sequence");
        }

        if (e.hasMoreElements())
        {
            // A fourth element, if any, becomes the attributes; g() writes them back under tag 0
            // with the same false flag.
            attributes = hu2.n((ju2)e.nextElement(), false);
        }
    }

    public PrivateKeyInfo(
        ix2 algId,
        iv2    privateKey)
    {
        // With null attributes, g() leaves the tagged attributes element out.
        this(algId, privateKey, null);
    }

    public PrivateKeyInfo(
        ix2 algId,
        iv2    privateKey,
        hu2             attributes)
    {
        this.privateKey = privateKey;
        this.algorithm = algId;
        this.attributes = attributes;
    }

    public ix2 getAlgorithm()
    {
        return algorithm;
    }

    public iv2 getPrivateKey()
    {
        return privateKey;
    }

    /**
     * Builds the sequence: version 0, algorithm, the wrapped private key and,
     * when present, the attributes under implicit tag [0].
     */
    @Override
    public iv2 g()
    {
        EncodableVector v = new BerEncodableVector();

        v.add(new fv2(0));
        v.add(algorithm);
        v.add(new kv2(privateKey));

        if (attributes != null)
        {
            v.add(new uv2(false, 0, attributes));
        }

        return new ov2(v);
    }
}
