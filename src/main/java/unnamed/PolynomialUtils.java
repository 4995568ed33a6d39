/*
 * Small static helpers for elliptic-curve parameters. sortExponents orders the exponents of a
 * reduction polynomial. The three lookups consult curve tables in a fixed order: X962, Sec, Nist,
 * then TeleTrust, with parse also trying OidRegistry last. The first table that gives a non-null
 * result wins, and null means no table knows the input.
 */
package unnamed;

public class PolynomialUtils {
    /**
     * Always returns a 3-element array: for a single exponent only slot 0 is set and the other two
     * stay 0.
     */
    public static int[] sortExponents(int[] exponents) {
        int[] sorted = new int[3];
        if(exponents.length == 1) {
            sorted[0] = exponents[0];
        } else {
            // Only lengths 1 and 3 are accepted; any other length, including 0, throws.
            if(exponents.length != 3) {
                throw new IllegalArgumentException("Only Trinomials and pentanomials supported");
            }

            // A three-way comparison finds the minimum, then orders the other two ascending.
            // Example {5,2,9}: 5<2 fails, 2<9 holds, so slot 0 gets 2; 5<9 gives {2,5,9}. Ties use
            // strict comparisons: {3,3,1} falls to the last branch and gives {1,3,3}.
            if(exponents[0] < exponents[1] && exponents[0] < exponents[2]) {
                sorted[0] = exponents[0];
                if(exponents[1] < exponents[2]) {
                    sorted[1] = exponents[1];
                    sorted[2] = exponents[2];
                } else {
                    sorted[1] = exponents[2];
                    sorted[2] = exponents[1];
                }
            } else if(exponents[1] < exponents[2]) {
                sorted[0] = exponents[1];
                if(exponents[0] < exponents[2]) {
                    sorted[1] = exponents[0];
                    sorted[2] = exponents[2];
                } else {
                    sorted[1] = exponents[2];
                    sorted[2] = exponents[0];
                }
            } else {
                sorted[0] = exponents[2];
                if(exponents[0] < exponents[1]) {
                    sorted[1] = exponents[0];
                    sorted[2] = exponents[1];
                } else {
                    sorted[1] = exponents[1];
                    sorted[2] = exponents[0];
                }
            }
        }

        return sorted;
    }


    public static String findName(ObjectIdentifier oid) {
        // The later tables are consulted only inside this branch, so an X962 match returns at
        // once.
        String name = X962CurveTable.getName(oid);
        if(name == null) {
            name = SecCurveTable.getName(oid);
            if(name == null) {
                name = NistCurveTable.getName(oid);
            }

            if(name == null) {
                name = TeleTrustCurveTable.getName(oid);
            }
        }

        return name;
    }

    public static EcDomainParameters findDescriptor(ObjectIdentifier oid) {
        EcDomainParameters parameters = X962CurveTable.getByOid(oid);
        if(parameters == null) {
            parameters = SecCurveTable.getByOid(oid);
            if(parameters == null) {
                parameters = NistCurveTable.getByOid(oid);
            }

            if(parameters == null) {
                parameters = TeleTrustCurveTable.getByOid(oid);
            }
        }

        return parameters;
    }

    public static ObjectIdentifier parse(String name) {
        ObjectIdentifier oid = X962CurveTable.getOid(name);
        if(oid == null) {
            oid = SecCurveTable.getOid(name);
            if(oid == null) {
                oid = NistCurveTable.getOid(name);
            }

            if(oid == null) {
                oid = TeleTrustCurveTable.getOid(name);
            }

            if(oid == null) {
                // The general OID registry is the last fallback after all four curve tables, and
                // only parse uses it.
                oid = OidRegistry.getOid(name);
            }
        }

        return oid;
    }
}
