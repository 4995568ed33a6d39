/*
 * Set of non-null objects stored in one array with linear probing, where a null slot marks an
 * empty position. add and remove both start at the hashed home slot, hash(hashCode()) & mask, and
 * step forward one slot at a time, wrapping through the mask. Reaching the threshold in add
 * triggers rehash, which doubles the table. remove fills the gap with shiftBackFrom so lookups
 * never stop early at a hole. The size, mask, threshold and table fields are public and shared by
 * all of these methods.
 */
package unnamed;

/**
 * Open-addressing hash set with linear probing; the table length is always a power of two.
 */
public final class ObjectHashSet<T> {

    public final float loadFactor;
    public int size;
    public int mask;
    /**
     * Size at which add grows the table: for a 16-slot table and load factor 0.75 this is 12.
     */
    public int threshold;
    public T[] table;

    public ObjectHashSet() {
        this(16, 0.75f);
    }

    public ObjectHashSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        int tableLength = HashCapacity.nextPowerOfTwo(capacity);
        this.mask = tableLength - 1;
        this.threshold = (int) (loadFactor * tableLength);
        this.table = (T[]) new Object[tableLength];
    }

    // Fibonacci hashing with the high bits folded into the low ones
    public static int hash(int value) {
        int mixed = value * -1640531527;
        return mixed ^ (mixed >>> 16);
    }

    /**
     * A null element cannot be stored, because element.hashCode() throws NullPointerException. A
     * duplicate is detected by equals() along the probe chain, and the method then returns false.
     */
    public boolean add(T element) {
        T[] entries = this.table;
        int mask = this.mask;
        int index = hash(element.hashCode()) & mask;
        T current = entries[index];
        if (current != null) {
            if (current.equals(element)) {
                return false;
            }
            do {
                index = (index + 1) & mask;
                current = entries[index];
                if (current == null) {
                    break;
                }
            } while (!current.equals(element));
            if (current != null) {
                return false;
            }
        }
        entries[index] = element;
        int newSize = this.size + 1;
        this.size = newSize;
        // The set grows once size reaches the threshold. For example, the 12th add to a 16-slot
        // table at 0.75 doubles the table to 32 slots with a threshold of 24.
        if (newSize >= this.threshold) {
            rehash();
        }
        return true;
    }

    /**
     * Returns the backing table itself, so it contains null slots and its length is the capacity,
     * not size.
     */
    public Object[] toArray() {
        return this.table;
    }

    /**
     * Scans the old table from the last slot downward, skipping nulls, until size entries have
     * been moved. Each entry is placed by linear probing into a table of twice the length. No
     * equals() check is needed here because the entries are already distinct.
     */
    public void rehash() {
        int index;
        T[] oldTable = this.table;
        int length = oldTable.length;
        int newLength = length << 1;
        Object[] newTable = new Object[newLength];
        int remaining = this.size;
        int newMask = newLength - 1;
        while (true) {
            int nextRemaining = remaining - 1;
            if (remaining != 0) {
                while (true) {
                    index = length - 1;
                    if (oldTable[index] != null) {
                        break;
                    } else {
                        length = index;
                    }
                }
                int slot = hash(oldTable[index].hashCode()) & newMask;
                if (newTable[slot] != null) {
                    do {
                        slot = (slot + 1) & newMask;
                    } while (newTable[slot] != null);
                }
                newTable[slot] = oldTable[index];
                length = index;
                remaining = nextRemaining;
            } else {
                this.mask = newMask;
                this.threshold = (int) (newLength * this.loadFactor);
                this.table = (T[]) newTable;
                return;
            }
        }
    }

    /**
     * Returns false as soon as an empty slot is reached, since an element is never stored past a
     * hole in its probe chain.
     */
    public boolean remove(T element) {
        T[] entries = this.table;
        int mask = this.mask;
        int index = hash(element.hashCode()) & mask;
        T current = entries[index];
        if (current == null) {
            return false;
        }
        if (current.equals(element)) {
            return shiftBackFrom(index, entries, mask);
        }
        do {
            index = (index + 1) & mask;
            current = entries[index];
            if (current == null) {
                return false;
            }
        } while (!current.equals(element));
        return shiftBackFrom(index, entries, mask);
    }

    // Backward-shift deletion: moves later entries of the probe chain into the freed slot
    public boolean shiftBackFrom(int index, T[] entries, int mask) {
        int newSize = this.size - 1;
        this.size = newSize;
        while (true) {
            int next = index + 1;
            while (true) {
                next &= mask;
                T candidate = entries[next];
                if (candidate != null) {
                    int home = hash(candidate.hashCode()) & mask;
                    if (index <= next ? index >= home || home > next : index >= home && home > next) {
                        entries[index] = candidate;
                        index = next;
                        break;
                    }
                    next++;
                } else {
                    entries[index] = null;
                    return true;
                }
            }
        }
    }

    public int size() {
        return this.size;
    }
}
