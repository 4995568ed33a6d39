/*
 * Declares a List that reports its changes to registered callbacks. A callback subclasses
 * OnListChangedCallback and is told of a whole-list change, or of a range given by start position
 * and item count, with a from and to position for moves.
 */
package unnamed;

import java.util.List;

public interface ObservableList<T> extends List<T> {

    void addOnListChangedCallback(ObservableList.OnListChangedCallback<? extends ObservableList<T>> callback);

    void removeOnListChangedCallback(ObservableList.OnListChangedCallback<? extends ObservableList<T>> callback);

    abstract class OnListChangedCallback<T extends ObservableList> {
        public abstract void onChanged(T sender);

        public abstract void onItemRangeChanged(T sender, int positionStart, int itemCount);

        public abstract void onItemRangeInserted(T sender, int positionStart, int itemCount);

        public abstract void onItemRangeMoved(T sender, int fromPosition, int toPosition, int itemCount);

        public abstract void onItemRangeRemoved(T sender, int positionStart, int itemCount);
    }

}
