/*
 * Abstract subclass of ConsumerFields that only passes its capacity to the parent constructor.
 */
package unnamed;

public abstract class FixedCapacityList<E> extends ConsumerFields<E> {
    public FixedCapacityList(int capacity) {
        super(capacity);
    }
}
