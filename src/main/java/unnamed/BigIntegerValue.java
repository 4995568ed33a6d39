/*
 * Extends DefaultConverter with a getValue accessor typed as BigInteger.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerValue extends DefaultConverter {

  public BigInteger getValue() {
    throw null;
  }
}
