package unnamed;

import java.math.BigInteger;

/**
 * RSA key parts as BigInteger. The two primes and the CRT coefficient are the values used for
 * Chinese-remainder private-key operations.
 */
public class RsaKeyParams extends KeyParams {

    /**
     * Get Modulus
     *
     * @return Modulus
     */
    public BigInteger getModulus() {
        throw null;
    }

    /**
     * Get public exponent
     *
     * @return public exponent
     */
    public BigInteger getPublicExponent() {
        throw null;
    }

    /**
     * Get private exponent
     *
     * @return private exponent
     */
    public BigInteger getPrivateExponent() {
        throw null;
    }

    /**
     * Get prime P
     *
     * @return prime P
     */
    public BigInteger getPrimeP() {
        throw null;
    }

    /**
     * Get prime Q
     *
     * @return prime Q
     */
    public BigInteger getPrimeQ() {
        throw null;
    }

    /**
     * Get CRT Coefficient
     *
     * @return CRT Coefficient
     */
    public BigInteger getCrtCoefficient() {
        throw null;
    }
}
