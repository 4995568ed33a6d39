/*
 * Defines a base object identifier and four children formed by appending .1 through .4 to its
 * string form.
 */
package unnamed;

public interface OidConstants {
    jv2 baseOid = new jv2("1.3.6.1.5.5.8.1");
    jv2 branch1Oid = new jv2(baseOid + ".1");
    jv2 branch2Oid = new jv2(baseOid + ".2");
    jv2 branch3Oid = new jv2(baseOid + ".3");
    jv2 branch4Oid = new jv2(baseOid + ".4");
}
