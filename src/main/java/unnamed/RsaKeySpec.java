/*
 * Declares a KeySpec type whose only declared method is a BigInteger modulus getter.
 */
package unnamed;

import java.math.BigInteger;
import java.security.spec.KeySpec;

public class RsaKeySpec implements KeySpec {

    public BigInteger getModulus() {
        throw null;
    }
}
