package unnamed;

/**
 * Holds one event object as given; null is stored unchanged.
 */
public final class ValueHolder {
    public final Object value;
    // the owner instance is not retained
    public ValueHolder(y03 owner, Object event) {

        this.value=event;
    }
}
