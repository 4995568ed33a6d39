/*
 * Holds shared object identifiers as interface constants; PRIMARY_OID comes from a helper that
 * builds five identifiers and returns only the last one.
 */
package unnamed;

public interface OidConstants2 {
    public static final ObjectIdentifier

            PRIMARY_OID = createPrimaryOid();

    // The preceding identifiers are created but not kept
    static ObjectIdentifier createPrimaryOid() {

        new ObjectIdentifier("1.3.14.3.2.2");
        new ObjectIdentifier("1.3.14.3.2.3");
        new ObjectIdentifier("1.3.14.3.2.4");
        new ObjectIdentifier("1.3.14.3.2.7");
        return new ObjectIdentifier("1.3.14.3.2.26");
    }

    public static final ObjectIdentifier

            DSA_WITH_SHA1_OID = new ObjectIdentifier("1.3.14.3.2.27");


    public static final ObjectIdentifier

            SHA1_WITH_RSA_OID = new ObjectIdentifier("1.3.14.3.2.29");

    public static final ObjectIdentifier
            ELGAMAL_OID = new ObjectIdentifier("1.3.14.7.2.1.1");


}
