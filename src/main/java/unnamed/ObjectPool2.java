package unnamed;

/**
 * A fixed-capacity stack pool. acquire pops the most recently released instance and returns null
 * when empty. release pushes and returns false when full. For example, with capacity 2, releasing
 * a and b fills the pool, releasing c returns false, and acquire returns b.
 */
public class ObjectPool2<T> implements Pool<T> {

    public final Object[] items;

    public int size;

    public ObjectPool2(int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        items = new Object[size];
    }

    @Override
    @SuppressWarnings("unchecked")
    public T acquire() {
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            T instance = (T) items[lastPooledIndex];
            // Clearing the slot drops the pool's reference to the handed-out instance.
            items[lastPooledIndex] = null;
            size--;
            return instance;
        }
        return null;
    }

    @Override
    public boolean release(T instance) {
        // Releasing an instance that is already pooled throws. The check compares by identity and
        // scans all pooled items.
        if (contains(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        if (size < items.length) {
            items[size] = instance;
            size++;
            return true;
        }
        return false;
    }

    public final boolean contains(T instance) {
        for (int i = 0; i < size; i++) {
            if (items[i] == instance) {
                return true;
            }
        }
        return false;
    }
}
