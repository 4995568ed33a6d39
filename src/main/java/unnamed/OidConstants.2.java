/*
 * Gathers object identifiers under 1.2.840.113549 as interface constants, which Java makes public,
 * static and final. Most are built directly from a dotted string. A few come from static helpers
 * that build several identifiers in a row and return only the last one. The helpers run while the
 * interface is initialized, in the textual order of the fields that call them. The boolean field's
 * initializer is what runs the final helper.
 */
package unnamed;

public interface OidConstants {
    /**
     * These identifiers end in 1.1.n with n from 1 to 5. The numbering continues through the
     * helpers and plain fields below up to 14.
     */
    ObjectIdentifier rsaEncryption = new ObjectIdentifier("1.2.840.113549.1.1.1");
    ObjectIdentifier md2WithRsaEncryption = new ObjectIdentifier("1.2.840.113549.1.1.2");
    ObjectIdentifier md4WithRsaEncryption = new ObjectIdentifier("1.2.840.113549.1.1.3");
    ObjectIdentifier md5WithRsaEncryption = new ObjectIdentifier("1.2.840.113549.1.1.4");
    ObjectIdentifier sha1WithRsaEncryption = new ObjectIdentifier("1.2.840.113549.1.1.5");
    /**
     * Receives the .7 identifier that the helper returns, not the .6 built just before it.
     */
    ObjectIdentifier rsaesOaep = createRsaesOaep();

    // The helpers below also construct identifiers that are not kept in a field
    static ObjectIdentifier createRsaesOaep() {
        // The reference is discarded, so whatever this construction does comes from the
        // ObjectIdentifier constructor alone.
        new ObjectIdentifier("1.2.840.113549.1.1.6");
        return new ObjectIdentifier("1.2.840.113549.1.1.7");
    }

    ObjectIdentifier mgf1 = new ObjectIdentifier("1.2.840.113549.1.1.8");
    /**
     * Receives .10, the helper's returned value. The .9 built before it is held by no field.
     */
    ObjectIdentifier rsassaPss = createRsassaPss();

    static ObjectIdentifier createRsassaPss() {
        new ObjectIdentifier("1.2.840.113549.1.1.9");
        return new ObjectIdentifier("1.2.840.113549.1.1.10");
    }

    ObjectIdentifier sha256WithRsaEncryption = new ObjectIdentifier("1.2.840.113549.1.1.11");
    ObjectIdentifier sha384WithRsaEncryption = new ObjectIdentifier("1.2.840.113549.1.1.12");
    ObjectIdentifier sha512WithRsaEncryption = new ObjectIdentifier("1.2.840.113549.1.1.13");
    ObjectIdentifier sha224WithRsaEncryption = new ObjectIdentifier("1.2.840.113549.1.1.14");
    /**
     * Starts the 1.3 sub-arc, separate from the 1.1 entries above.
     */
    ObjectIdentifier dhKeyAgreement = new ObjectIdentifier("1.2.840.113549.1.3.1");
    /**
     * The password-based entries under 1.5 are not in numeric order (1, 4, 3, 6, 10, 11), so a
     * field's last number cannot be inferred from its position.
     */
    ObjectIdentifier pbeWithMd2AndDesCbc = new ObjectIdentifier("1.2.840.113549.1.5.1");
    ObjectIdentifier pbeWithMd2AndRc2Cbc = new ObjectIdentifier("1.2.840.113549.1.5.4");
    ObjectIdentifier pbeWithMd5AndDesCbc = new ObjectIdentifier("1.2.840.113549.1.5.3");
    ObjectIdentifier pbeWithMd5AndRc2Cbc = new ObjectIdentifier("1.2.840.113549.1.5.6");
    ObjectIdentifier pbeWithSha1AndDesCbc = new ObjectIdentifier("1.2.840.113549.1.5.10");
    ObjectIdentifier pbeWithSha1AndRc2Cbc = new ObjectIdentifier("1.2.840.113549.1.5.11");
    /**
     * md2 ends up as 1.2.840.113549.2.2. The helper first builds 1.5.13, 1.5.12, 3.7 and 3.2,
     * which no field holds.
     */
    ObjectIdentifier md2 = createMd2();

    static ObjectIdentifier createMd2() {
        new ObjectIdentifier("1.2.840.113549.1.5.13");
        new ObjectIdentifier("1.2.840.113549.1.5.12");
        new ObjectIdentifier("1.2.840.113549.3.7");
        new ObjectIdentifier("1.2.840.113549.3.2");
        return new ObjectIdentifier("1.2.840.113549.2.2");
    }

    /**
     * Digest and HMAC identifiers sit under 1.2.840.113549.2, the same sub-arc as md2 above. The
     * HMAC entries run from 7 to 11.
     */
    ObjectIdentifier md4 = new ObjectIdentifier("1.2.840.113549.2.4");
    ObjectIdentifier md5 = new ObjectIdentifier("1.2.840.113549.2.5");
    ObjectIdentifier hmacWithSha1 = new ObjectIdentifier("1.2.840.113549.2.7");
    ObjectIdentifier hmacWithSha224 = new ObjectIdentifier("1.2.840.113549.2.8");
    ObjectIdentifier hmacWithSha256 = new ObjectIdentifier("1.2.840.113549.2.9");
    ObjectIdentifier hmacWithSha384 = new ObjectIdentifier("1.2.840.113549.2.10");
    ObjectIdentifier hmacWithSha512 = new ObjectIdentifier("1.2.840.113549.2.11");
    /**
     * Content-type identifiers under 1.7, numbered 1 to 6 in field order.
     */
    ObjectIdentifier data = new ObjectIdentifier("1.2.840.113549.1.7.1");
    ObjectIdentifier signedData = new ObjectIdentifier("1.2.840.113549.1.7.2");
    ObjectIdentifier envelopedData = new ObjectIdentifier("1.2.840.113549.1.7.3");
    ObjectIdentifier signedAndEnvelopedData = new ObjectIdentifier("1.2.840.113549.1.7.4");
    ObjectIdentifier digestedData = new ObjectIdentifier("1.2.840.113549.1.7.5");
    ObjectIdentifier encryptedData = new ObjectIdentifier("1.2.840.113549.1.7.6");
    /**
     * Identifiers under 1.9 start here and continue through the helpers below.
     */
    ObjectIdentifier emailAddress = new ObjectIdentifier("1.2.840.113549.1.9.1");
    ObjectIdentifier unstructuredName = new ObjectIdentifier("1.2.840.113549.1.9.2");
    /**
     * Holds 1.9.8, the last of the six identifiers the helper builds.
     */
    ObjectIdentifier unstructuredAddress = createUnstructuredAddress();

    static ObjectIdentifier createUnstructuredAddress() {
        new ObjectIdentifier("1.2.840.113549.1.9.3");
        new ObjectIdentifier("1.2.840.113549.1.9.4");
        new ObjectIdentifier("1.2.840.113549.1.9.5");
        new ObjectIdentifier("1.2.840.113549.1.9.6");
        new ObjectIdentifier("1.2.840.113549.1.9.7");
        return new ObjectIdentifier("1.2.840.113549.1.9.8");
    }

    /**
     * Holds 1.9.16.1.9, the helper's return value, built after sixteen other identifiers from
     * several 1.9 sub-arcs.
     */
    ObjectIdentifier compressedData = createCompressedData();

    static ObjectIdentifier createCompressedData() {
        new ObjectIdentifier("1.2.840.113549.1.9.9");
        new ObjectIdentifier("1.2.840.113549.1.9.13");
        new ObjectIdentifier("1.2.840.113549.1.9.14");
        new ObjectIdentifier("1.2.840.113549.1.9.15");
        new ObjectIdentifier("1.2.840.113549.1.9.20");
        new ObjectIdentifier("1.2.840.113549.1.9.21");
        new ObjectIdentifier("1.2.840.113549.1.9.22.1");
        new ObjectIdentifier("1.2.840.113549.1.9.22.1");
        new ObjectIdentifier("1.2.840.113549.1.9.22.2");
        new ObjectIdentifier("1.2.840.113549.1.9.23.1");
        new ObjectIdentifier("1.2.840.113549.1.9.16.3.9");
        new ObjectIdentifier("1.2.840.113549.1.9.15.1");
        new ObjectIdentifier("1.2.840.113549.1.9.15.2");
        new ObjectIdentifier("1.2.840.113549.1.9.15.3");
        new ObjectIdentifier("1.2.840.113549.1.9.16.2.1");
        new ObjectIdentifier("1.2.840.113549.1.9.16.1.4");
        return new ObjectIdentifier("1.2.840.113549.1.9.16.1.9");
    }

    ObjectIdentifier sigPolicyId = createSigPolicyId();

    static ObjectIdentifier createSigPolicyId() {
        new ObjectIdentifier("1.2.840.113549.1.9.16.6.1");
        new ObjectIdentifier("1.2.840.113549.1.9.16.6.2");
        new ObjectIdentifier("1.2.840.113549.1.9.16.6.3");
        new ObjectIdentifier("1.2.840.113549.1.9.16.6.4");
        new ObjectIdentifier("1.2.840.113549.1.9.16.6.5");
        new ObjectIdentifier("1.2.840.113549.1.9.16.6.6");
        new ObjectIdentifier("1.2.840.113549.1.9.16.2.4");
        new ObjectIdentifier("1.2.840.113549.1.9.16.2.11");
        new ObjectIdentifier("1.2.840.113549.1.9.16.2.12");
        new ObjectIdentifier("1.2.840.113549.1.9.16.2.47");
        new ObjectIdentifier("1.2.840.113549.1.9.16.2.7");
        new ObjectIdentifier("1.2.840.113549.1.9.16.2.14");
        return new ObjectIdentifier("1.2.840.113549.1.9.16.2.15");
    }

    ObjectIdentifier commitmentType = new ObjectIdentifier("1.2.840.113549.1.9.16.2.16");
    ObjectIdentifier signerLocation = new ObjectIdentifier("1.2.840.113549.1.9.16.2.17");
    /**
     * Holds 1.9.16.2.19. The .18 identifier is only built inside the helper.
     */
    ObjectIdentifier otherSigCert = createOtherSigCert();

    static ObjectIdentifier createOtherSigCert() {
        new ObjectIdentifier("1.2.840.113549.1.9.16.2.18");
        return new ObjectIdentifier("1.2.840.113549.1.9.16.2.19");
    }

    /**
     * Is true whenever the interface finishes initializing, since the helper can only return true.
     */
    boolean extraIdentifiersCreated = createExtraIdentifiers();

    static boolean createExtraIdentifiers() {
        new ObjectIdentifier("1.2.840.113549.1.9.16.2.20");
        new ObjectIdentifier("1.2.840.113549.1.9.16.2.21");
        new ObjectIdentifier("1.2.840.113549.1.9.16.2.22");
        new ObjectIdentifier("1.2.840.113549.1.9.16.2.23");
        new ObjectIdentifier("1.2.840.113549.1.9.16.2.24");
        new ObjectIdentifier("1.2.840.113549.1.9.16.2.25");
        new ObjectIdentifier("1.2.840.113549.1.9.16.2.26");
        new ObjectIdentifier("1.2.840.113549.1.9.16.2.27");
        new ObjectIdentifier("1.2.840.113549.1.9.16.5.1");
        new ObjectIdentifier("1.2.840.113549.1.9.16.5.2");
        new ObjectIdentifier("1.2.840.113549.1.12.10.1.1");
        new ObjectIdentifier("1.2.840.113549.1.12.10.1.2");
        new ObjectIdentifier("1.2.840.113549.1.12.10.1.3");
        new ObjectIdentifier("1.2.840.113549.1.12.10.1.4");
        new ObjectIdentifier("1.2.840.113549.1.12.10.1.5");
        new ObjectIdentifier("1.2.840.113549.1.12.10.1.6");
        new ObjectIdentifier("1.2.840.113549.1.12.1.1");
        new ObjectIdentifier("1.2.840.113549.1.12.1.2");
        new ObjectIdentifier("1.2.840.113549.1.12.1.3");
        new ObjectIdentifier("1.2.840.113549.1.12.1.4");
        new ObjectIdentifier("1.2.840.113549.1.12.1.5");
        new ObjectIdentifier("1.2.840.113549.1.12.1.6");
        new ObjectIdentifier("1.2.840.113549.1.9.16.3.6");
        new ObjectIdentifier("1.2.840.113549.1.9.16.3.7");
        // A value is needed so this helper can be called from a field initializer.
        return true;
    }
}
