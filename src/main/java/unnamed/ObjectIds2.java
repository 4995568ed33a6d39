/*
 * Declares shared ObjectIdentifier constants; interface fields are implicitly public static final
 * and are created in declaration order when the interface is first initialised, which also runs
 * the two helper factories and initialize().
 */
package unnamed;

public interface ObjectIds2 {
    /**
     * If the ObjectIdentifier constructor throws on any of these strings, the interface fails to
     * initialise and its first use raises ExceptionInInitializerError.
     */
    ObjectIdentifier signOid = new ObjectIdentifier("1.2.643.2.2.9");
    ObjectIdentifier hashOid = new ObjectIdentifier("1.2.643.2.2.21");
    ObjectIdentifier certOid = new ObjectIdentifier("1.2.643.2.2.20");
    ObjectIdentifier keyOid = new ObjectIdentifier("1.2.643.2.2.19");
    ObjectIdentifier cipherOid = new ObjectIdentifier("1.2.643.2.2.4");
    ObjectIdentifier digestOid = new ObjectIdentifier("1.2.643.2.2.3");
    ObjectIdentifier paramOid = new ObjectIdentifier("1.2.643.2.2.30.1");
    ObjectIdentifier extOid = new ObjectIdentifier("1.2.643.2.2.32.2");
    ObjectIdentifier policyOid = new ObjectIdentifier("1.2.643.2.2.32.3");
    ObjectIdentifier rootOid = createRootOid();
    ObjectIdentifier altRootOid = createAltRootOid();
    ObjectIdentifier sessionOid = new ObjectIdentifier("1.2.643.2.2.35.2");
    ObjectIdentifier tokenOid = new ObjectIdentifier("1.2.643.2.2.35.3");
    ObjectIdentifier nonceOid = new ObjectIdentifier("1.2.643.2.2.36.0");
    ObjectIdentifier sealOid = new ObjectIdentifier("1.2.643.2.2.36.1");

    /**
     * Runs last during initialisation; initialize() builds two identifiers with the same strings
     * as nonceOid and sealOid, discards them and returns true.
     */
    boolean initialized = initialize();

    // Only the last identifier is kept; the ones before it are created and discarded.
    static ObjectIdentifier createRootOid() {
        new ObjectIdentifier("1.2.643.2.2.32.4");
        new ObjectIdentifier("1.2.643.2.2.32.5");
        return new ObjectIdentifier("1.2.643.2.2.33.1");
    }

    // Only the last identifier is kept; the ones before it are created and discarded.
    static ObjectIdentifier createAltRootOid() {
        new ObjectIdentifier("1.2.643.2.2.33.2");
        new ObjectIdentifier("1.2.643.2.2.33.3");
        return new ObjectIdentifier("1.2.643.2.2.35.1");
    }

    static boolean initialize() {
        new ObjectIdentifier("1.2.643.2.2.36.0");
        new ObjectIdentifier("1.2.643.2.2.36.1");
        return true;
    }
}
