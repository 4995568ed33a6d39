package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * ItemTouchHelper over an ItemTouchCallback whose drag and swipe can be switched on and off.
 */
public class ItemDragHelper extends ItemTouchHelper {

    public final ItemTouchCallback callback;

    public ItemDragHelper(ItemTouchCallback.ItemMoveSwipeListener listener) {
        this(new ItemTouchCallback(listener));
    }

    private ItemDragHelper(ItemTouchCallback callback) {
        super(callback);
        this.callback = callback;
    }

    public void setDragEnabled(boolean enabled) {
        callback.setLongPressDragEnabled(enabled);
    }

    public void setSwipeEnabled(boolean enabled) {
        callback.setItemViewSwipeEnabled(enabled);
    }
}
