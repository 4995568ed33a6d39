package unnamed;

/**
 * A simple {@link Resource} implementation that wraps a non-null object.
 *
 * @param <T> The type of {@link Resource} wrapped.
 */
public class SimpleResource<T> implements Resource<T> {
    /**
     * Never null; the constructor rejects null.
     */
    public final T value;

    public SimpleResource(T value) {
        Preconditions.checkNotNull(value);
        this.value = value;
    }

    @Override
    public final T get() {
        return value;
    }

    @Override
    public Class<T> getResourceClass() {
        // The runtime class, which may be a subclass of T.
        return (Class<T>) value.getClass();
    }

    @Override
    public final int getSize() {
        // Counts as one unit in size-based accounting, whatever its memory use.
        return 1;
    }

    @Override
    public void recycle() {
        // Nothing to do.
    }
}
