/*
 * Read-only indexed access: a size and the item at an index.
 */
package unnamed;

public interface ItemList<T> {

    int size();

    T getItem(int index);

}
