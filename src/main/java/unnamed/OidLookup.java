/*
 * Resolves a curve name or dotted OID string to its domain parameters and wraps them with the
 * input string in OidDetails, or returns null when neither lookup matches.
 */
package unnamed;

public class OidLookup
{
    public static OidDetails lookup(String algo)
    {
        ECDomainParams curve = OidRegistry.getByName(algo);
        if (curve == null)
        {
            try
            {
                // A string that is not valid OID syntax makes the constructor throw, which is
                // turned into null.
                curve = OidRegistry.getByOid(new ObjectIdentifier(algo));
            }
            catch (IllegalArgumentException ignored)
            {
                return null;
            }
        }

        if (curve == null)
        {
            return null;
        }

        return new OidDetails(algo,
                curve.getCurve(),
                curve.getGenerator(),
                curve.getOrder(),
                curve.getCofactor(),
                curve.getSeed()
        );
    }
}
