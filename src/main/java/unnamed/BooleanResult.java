/*
 * Wraps a boolean fixed at construction and returns it as the value.
 */
package unnamed;

public final class BooleanResult extends AdPolicy {

    public boolean flag;

    public BooleanResult(boolean b) {
        this.flag = b;
    }

    @Override
    public final boolean getValue() {
        return this.flag;
    }
}
