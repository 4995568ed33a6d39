/*
 * Holds one mutable boolean, taken from the constructor's second argument and read back through
 * getValue.
 */
package unnamed;

public final class BooleanHolder {
    public boolean value = false;

    public BooleanHolder(boolean isInit, boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }
}
