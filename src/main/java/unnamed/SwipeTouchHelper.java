package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-to-reveal for list rows on top of ItemTouchHelper: the callback names the rows that may be
 * swiped (a non-zero getSwipeFlags swipes them to the left) and hears when a row settles.
 */
public class SwipeTouchHelper {

    public final ItemTouchHelper touchHelper;

    public SwipeTouchHelper(boolean swipeEnabled, Callback callback) {
        callback.owner = this;
        callback.swipeEnabled = swipeEnabled;
        touchHelper = new ItemTouchHelper(callback);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        touchHelper.attachToRecyclerView(recyclerView);
    }

    public abstract static class Callback extends ItemTouchHelper.Callback {
        public SwipeTouchHelper owner;
        public boolean swipeEnabled;

        public abstract int getSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            boolean swipe = swipeEnabled && getSwipeFlags(recyclerView, viewHolder) != 0;
            return makeMovementFlags(0, swipe ? ItemTouchHelper.LEFT : 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            clearView(owner, viewHolder, null);
        }

        /**
         * Called when a swiped row has settled; spec is the revealed action, null when there is none.
         */
        public void clearView(SwipeTouchHelper swipeTouchHelper, RecyclerView.ViewHolder viewHolder, DragItemSpec spec) {
        }
    }
}
