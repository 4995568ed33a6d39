/*
 * Extends BigNumberBase with a getValue accessor typed as BigInteger.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerProvider extends BigNumberBase {
  public BigInteger getValue() {
    throw null;
  }
}
