/*
 * Constant object identifiers for NIST hash, AES and DSA signature algorithms. As interface fields
 * they are implicitly public, static and final, and each is built once when the interface is
 * initialised.
 */
package unnamed;

public interface NistObjectIds
{
    //
    // hash algorithms
    //
    ObjectId         sha256              = new ObjectId("2.16.840.1.101.3.4.2.1");

    /**
     * The hash identifiers share one arc and are numbered 1 to 4 with SHA-224 last, so their order
     * follows the numbers and not digest size.
     */
    ObjectId         sha384              = new ObjectId("2.16.840.1.101.3.4.2.2");

    ObjectId         sha512              = new ObjectId("2.16.840.1.101.3.4.2.3");

    ObjectId         sha224              = new ObjectId("2.16.840.1.101.3.4.2.4");

    //
    // This arc is used to assign object identifiers for the AES.
    //
    ObjectId aes128Ecb = new ObjectId("2.16.840.1.101.3.4.1.1");
    ObjectId aes128Cbc = new ObjectId("2.16.840.1.101.3.4.1.2");
    ObjectId aes128Ofb = new ObjectId("2.16.840.1.101.3.4.1.3");
    ObjectId aes128Cfb = new ObjectId("2.16.840.1.101.3.4.1.4");
    ObjectId aes128Wrap = new ObjectId("2.16.840.1.101.3.4.1.5");

    /**
     * The 192-bit group uses arc numbers 21 to 25, in the same mode order as the 128-bit group's 1
     * to 5: ECB, CBC, OFB, CFB, wrap.
     */
    ObjectId aes192Ecb = new ObjectId("2.16.840.1.101.3.4.1.21");
    ObjectId aes192Cbc = new ObjectId("2.16.840.1.101.3.4.1.22");
    ObjectId aes192Ofb = new ObjectId("2.16.840.1.101.3.4.1.23");
    ObjectId aes192Cfb = new ObjectId("2.16.840.1.101.3.4.1.24");
    ObjectId aes192Wrap = new ObjectId("2.16.840.1.101.3.4.1.25");

    /**
     * The 256-bit group follows the same order at 41 to 45.
     */
    ObjectId aes256Ecb = new ObjectId("2.16.840.1.101.3.4.1.41");
    ObjectId aes256Cbc = new ObjectId("2.16.840.1.101.3.4.1.42");
    ObjectId aes256Ofb = new ObjectId("2.16.840.1.101.3.4.1.43");
    ObjectId aes256Cfb = new ObjectId("2.16.840.1.101.3.4.1.44");
    ObjectId aes256Wrap = new ObjectId("2.16.840.1.101.3.4.1.45");
//
// signatures
//
    ObjectId    nistSignatures = new ObjectId("2.16.840.1.101.3.4.3");

    /**
     * Each signature identifier is built by appending to nistSignatures' string form, so these
     * depend on ObjectId.toString giving the dotted identifier. If it does, dsaWithSha224 becomes
     * 2.16.840.1.101.3.4.3.1.
     */
    ObjectId    dsaWithSha224 = new ObjectId(nistSignatures + ".1");
    ObjectId    dsaWithSha256 = new ObjectId(nistSignatures + ".2");
    ObjectId    dsaWithSha384 = new ObjectId(nistSignatures + ".3");
    ObjectId    dsaWithSha512 = new ObjectId(nistSignatures + ".4");
}
