/*
 * View model that owns the cover strip's adapter and a scroll listener. The host sets centerX and
 * raises touching or itemClick as the user acts; when scrolling then goes idle, the flags are
 * cleared and the cell at (centerX, half the height) is reported.
 */
package unnamed;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Cover strip: when a drag, fling or tap settles, the cell under the strip's centre is reported as
 * the chosen position.
 */
public class SelectCoverViewModel extends BaseViewModel {

    public interface OnScrollListener {
        void onScrollPosition(int position);
    }

    public SelectCoverAdapter adapter = new SelectCoverAdapter();
    public OnScrollListener onScrollListener;
    public int centerX;
    public boolean touching;
    public boolean itemClick;
    public boolean scrolling;

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // This is set before the early return, so isScrolling matches every state change,
            // reported or not.
            scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            // Only a scroll the user started is reported; the snap scroll that follows it is not.
            if (scrolling || !(touching || itemClick)) {
                return;
            }
            // Clearing the flags first means a later idle, as after a snap, is ignored unless the
            // host sets one of them again.
            touching = false;
            itemClick = false;
            // If no cell lies under the centre point, nothing is reported, but the flags stay
            // cleared.
            View child = recyclerView.findChildViewUnder(centerX, recyclerView.getHeight() / 2f);
            if (child != null && onScrollListener != null) {
                onScrollListener.onScrollPosition(recyclerView.getChildAdapterPosition(child));
            }
        }
    };

    public SelectCoverViewModel(@NonNull Application application) {
        super(application);
    }

    public SelectCoverAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public void setTouching(boolean touching) {
        this.touching = touching;
    }

    public void setItemClick(boolean itemClick) {
        this.itemClick = itemClick;
    }

    public boolean isScrolling() {
        return scrolling;
    }
}
