package unnamed;

/**
 * @param <T> the value type
 */
public interface Queue2<T> extends QueueBase<T> {

    /**
     * Re-declares poll from QueueBase with the value type T.
     */
    @Override
    T poll();
}
