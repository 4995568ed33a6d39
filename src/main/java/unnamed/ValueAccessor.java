/*
 * Overrides getValue from BaseValueAccessor so that every call throws NullPointerException.
 */
package unnamed;

import java.math.BigInteger;

public class ValueAccessor extends BaseValueAccessor {
        public BigInteger getValue() {
                throw null;
        }
}
