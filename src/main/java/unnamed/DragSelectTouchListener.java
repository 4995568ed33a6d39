/*
 * startDragSelection reports the first cell and sets active. While active, onInterceptTouchEvent
 * claims the touch stream, so the RecyclerView passes each move to onTouchEvent. That method finds
 * the cell under the finger and reports the cells passed since lastPosition. Lifting or cancelling
 * clears active, and selection then waits for the next startDragSelection.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag selection over a grid: after startDragSelection, moving the finger over further cells
 * reports each newly covered range until the finger lifts.
 */
public class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {

    public interface Callback {
        void onSelectChange(int start, int end, boolean isSelected);
    }

    public Callback callback;
    public boolean active;
    public int lastPosition = RecyclerView.NO_POSITION;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void startDragSelection(int position) {
        active = true;
        lastPosition = position;
        // callback is used with no null check, so setCallback must come first.
        callback.onSelectChange(position, position, true);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // Returning true hands the rest of the gesture to onTouchEvent instead of the
        // RecyclerView's own handling.
        return active;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
            // A finger over a gap or outside every cell gives NO_POSITION, and that move is
            // ignored.
            int position = child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == lastPosition) {
                return;
            }
            // Only the cells between the last reported one and this one are new.
            if (position > lastPosition) {
                // With lastPosition 5 and the finger on 8, cells 6 to 8 are reported.
                callback.onSelectChange(lastPosition + 1, position, true);
            } else {
                // Moving back from 8 to 3 reports 3 to 7, still as selected.
                callback.onSelectChange(position, lastPosition - 1, true);
            }
            lastPosition = position;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            active = false;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
