package unnamed;

/**
 * Synchronized (thread-safe) implementation of {@link ObjectPool2}.
 * Access to the pool is guarded by a dedicated lock object.
 */
public class SynchronizedPool<T> extends ObjectPool2<T> {
    /**
     * Both calls lock this one object, so acquire and release never interleave.
     */
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public T acquire() {
        synchronized(lock) {
            return super.acquire();
        }
    }

    @Override
    public boolean release(T element) {
        synchronized(lock) {
            return super.release(element);
        }
    }
}
