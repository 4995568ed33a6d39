package unnamed;

/**
 * Sorted map from long keys to values, kept in two parallel arrays. Deleted entries stay in place
 * as TOMBSTONE until gc() compacts them.
 */
public class LongSparseMap<E> implements Cloneable {

    /**
     * Marks a deleted slot. The key remains in keys, so binary search still finds it, and reads
     * must check for this marker.
     */
    public static final Object TOMBSTONE = new Object();
    public int size;
    public long[] keys;
    public Object[] values;
    /**
     * Set when tombstones may exist. Every index-based accessor compacts first when it is set.
     */
    public boolean garbage = false;

    /**
     * Creates a new LongSparseMap containing no mappings.
     */
    public LongSparseMap() {
        // The value 10 goes through idealLongArraySize, so the real capacity may be larger.
        this(10);
    }

    /**
     * Creates a new LongSparseMap containing no mappings that will not
     * require any additional memory allocation to store the specified
     * number of mappings.  If you supply an initial capacity of 0, the
     * sparse array will be initialized with a light-weight representation
     * not requiring any additional array allocations.
     */
    public LongSparseMap(int initialCapacity) {
        // Zero capacity shares the empty arrays. The first put then allocates through the growth
        // path.
        if (initialCapacity == 0) {
            keys = ArrayUtils.EMPTY_LONGS;
            values = ArrayUtils.EMPTY_OBJECTS;
        } else {
            initialCapacity = ArrayUtils.idealLongArraySize(initialCapacity);
            keys = new long[initialCapacity];
            values = new Object[initialCapacity];
        }
    }

    /**
     * Adds a mapping from the specified key to the specified value. A key larger
     * than every stored key is appended directly.
     */
    public void put(long key, E value) {
        // Keys not above the current largest one go through the sorted insert
        if (size != 0 && key <= keys[size - 1]) {
            // insert either replaces an existing or tombstoned key, or shifts later entries to
            // keep the keys sorted.
            insert(key, value);
            return;
        }

        // Compacting before growing can free room. The key still goes last, because it is larger
        // than every stored key, deleted ones included.
        if (garbage && size >= keys.length) gc();

        final int n = size;
        if (n >= keys.length) {
            // The arrays grow to idealLongArraySize(n + 1) and old entries are copied into the
            // same positions.
            final int m = ArrayUtils.idealLongArraySize(n + 1);
            final long[] nkeys = new long[m];
            final Object[] nvalues = new Object[m];
            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);
            keys = nkeys;
            values = nvalues;
        }

        keys[n] = key;
        values[n] = value;
        size = n + 1;
    }

    public void clear() {
        // Values are nulled so that they can be collected. Keys are left as they are because size
        // bounds every read.
        final int n = size;
        final Object[] values = this.values;
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        size = 0;
        garbage = false;
    }

    @Override
    public LongSparseMap<E> clone() {
        // The arrays are copied, so changes to one map do not show in the other. The value objects
        // themselves are shared.
        LongSparseMap<E> clone = null;
        try {
            clone = (LongSparseMap<E>) super.clone();
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (final CloneNotSupportedException cnse) {
            // Cannot happen, because this class implements Cloneable.
            throw new AssertionError(cnse);
        }
        return clone;
    }


    /**
     * Moves live entries to the front in order, with o as the next write slot. Example: values [A,
     * TOMBSTONE, B] with size 3 become [A, B, null] with size 2.
     */
    public final void gc() {
        int n = size;
        int o = 0;
        final long[] keys = this.keys;
        final Object[] values = this.values;

        for (int i = 0; i < n; i++) {
            final Object val = values[i];

            if (val != TOMBSTONE) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    // Clears the old slot so that the moved value is not held twice.
                    values[i] = null;
                }

                o++;
            }
        }

        garbage = false;
        size = o;
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public E get(long key) {
        return getOrDefault(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */
    public E getOrDefault(long key, E valueIfKeyNotFound) {
        // No gc runs here, so a tombstoned key can still be found and is reported as absent.
        final int i = ArrayUtils.binarySearch(keys, size, key);

        if (i < 0 || values[i] == TOMBSTONE) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[i];
        }
    }

    /**
     * Returns the index for which {@link #keyAt} would return the
     * specified key, or a negative number if the specified
     * key is not mapped.
     */
    public int indexOfKey(long key) {
        // Compacts first so that the returned index matches keyAt and valueAt.
        if (garbage) gc();

        return ArrayUtils.binarySearch(keys, size, key);
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the key from the <code>index</code>th key-value mapping that this
     * LongSparseMap stores.
     *
     * <p>The keys corresponding to indices in ascending order are guaranteed to
     * be in ascending order, e.g., <code>keyAt(0)</code> will return the
     * smallest key and <code>keyAt(size()-1)</code> will return the largest
     * key.</p>
     */
    public long keyAt(int index) {
        // Compacts first so that indices count only live entries.
        if (garbage) gc();

        return keys[index];
    }

    /**
     * Adds a mapping from the specified key to the specified value, keeping the
     * keys sorted and replacing the previous mapping if there was one.
     */
    public void insert(long key, E value) {
        // Check if exists
        int i = ArrayUtils.binarySearch(keys, size, key);
        // An existing key, even a tombstoned one, is overwritten in place. The garbage flag is
        // left as it was.
        if (i >= 0) {
            values[i] = value;
            return;
        }
        // ~i is the insertion point. Example: with keys [1, 5, 9], inserting 7 gives i = 2.
        i = ~i;

        // Shift entries unless the insertion point holds a deleted entry
        if (i >= size || values[i] != TOMBSTONE) {
            if (garbage && size >= keys.length) {
                gc();

                // Search again because indices may have changed.
                i = ~ArrayUtils.binarySearch(keys, size, key);
            }

            final int n = size;
            if (n >= keys.length) {
                final int m = ArrayUtils.idealLongArraySize(n + 1);
                final long[] nkeys = new long[m];
                final Object[] nvalues = new Object[m];
                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);
                keys = nkeys;
                values = nvalues;
            }

            // Shifts the tail right by one. In the example, 9 moves to index 3 and 7 goes into
            // index 2.
            if (n - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, n - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
        // else replace the tombstone
        else {
            keys[i] = key;
            values[i] = value;
        }
    }

    /**
     * <p>Removes the mapping from the specified key, if there was any.</p>
     */
    public void delete(long key) {
        final int i = ArrayUtils.binarySearch(keys, size, key);

        // Only marks the entry. The arrays keep their length until gc runs.
        if (i >= 0) {
            if (values[i] != TOMBSTONE) {
                values[i] = TOMBSTONE;
                garbage = true;
            }
        }
    }

    /**
     * Removes the mapping at the given index.
     */
    public void removeAt(int index) {
        // The index counts raw slots. It matches keyAt and valueAt only when no gc is pending.
        if (values[index] != TOMBSTONE) {
            values[index] = TOMBSTONE;
            garbage = true;
        }
    }

    /**
     * Returns the number of key-value mappings that this LongSparseMap
     * currently stores.
     */
    public int size() {
        // Compacts so that the count excludes deleted entries.
        if (garbage) gc();

        return size;
    }

    /**
     * Given an index in the range <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * LongSparseMap stores.
     *
     * <p>The values corresponding to indices in ascending order are guaranteed
     * to be associated with keys in ascending order, e.g.,
     * <code>valueAt(0)</code> will return the value associated with the
     * smallest key and <code>valueAt(size()-1)</code> will return the value
     * associated with the largest key.</p>
     */
    public E valueAt(int index) {
        if (garbage) gc();

        return (E) values[index];
    }

    @Override
    public String toString() {
        // size() compacts first, so the loop below reads only live entries.
        if (size() <= 0) {
            return "{}";
        }
        // The initial buffer allows about 28 characters per entry.
        final StringBuilder buffer = new StringBuilder(this.size * 28);
        buffer.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }

            final long key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            final E value = valueAt(i);
            // A map that holds itself as a value prints a placeholder, which avoids endless
            // recursion.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
