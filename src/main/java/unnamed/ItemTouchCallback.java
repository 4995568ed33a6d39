/*
 * Drives RecyclerView drag and swipe for ItemTouchHelper. The allowed directions come from the
 * layout manager's type and orientation, while the two boolean fields, both off by default, decide
 * whether a drag or swipe can start at all. Finished moves and swipes reach the listener as
 * adapter positions, so the listener decides whether anything is reordered or removed.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

//控制Grid和LinearLayout的拖动和侧滑
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    //是否支持拖拽
    public boolean longPressDragEnabled = false;

    //是否支持侧滑
    public boolean swipeEnabled = false;

    //回调监听
    public ItemMoveSwipeListener listener;

    public ItemTouchCallback(ItemMoveSwipeListener listener) {
        this.listener = listener;
    }

    /**
     * 元素移动和侧滑的回调接口
     */
    public interface ItemMoveSwipeListener {

        public boolean onItemMove(int fromPosition, int toPosition);

        public void onItemSwiped(int position);
    }


    //元素移动和侧滑的方法.
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The listener's answer tells ItemTouchHelper whether the item really moved; with no
        // listener nothing moves. A position can be RecyclerView.NO_POSITION if a holder is not
        // bound.
        if (listener != null) {
            return listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (listener != null) {
            // A swipe is only reported here; taking the item out of the adapter is left to the
            // listener.
            listener.onItemSwiped(viewHolder.getAdapterPosition());
        }
    }

    //是否支持拖拽
    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }

    //是否支持滑动
    public void setItemViewSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }


    //这个方法设置哪一个方向进行拖拽，方向位：1上 2下 4左 8右
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        //如果是网格
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            //上下左右移动
            final int dragFlags = 15;
            //不支持滑动
            final int swipeFlags = 0;
            // 15 is UP|DOWN|LEFT|RIGHT (1+2+4+8), so grid items drag in any direction and never
            // swipe.
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        } else if (manager instanceof LinearLayoutManager) {

            //线性的 获取方向; 0是水平，1是垂直
            final int orientation = ((LinearLayoutManager) manager).getOrientation();
            //如果是水平方向
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                //支持左右
                final int dragFlags = 12;
                // Drag runs along the list axis with LEFT|RIGHT (4+8 = 12), and swipe runs across
                // it with UP|DOWN (1+2 = 3).
                final int swipeFlags = 3;
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
            } else if (orientation == LinearLayoutManager.VERTICAL) {
                //如果是垂直的
                final int dragFlags = 3;
                // The vertical case mirrors it: drag UP|DOWN = 3, swipe LEFT|RIGHT = 12.
                final int swipeFlags = 12;
                return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
            } else {
                return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
            }
        }
        // Any other layout manager, or none at all, gets 0, which permits neither drag nor swipe.
        return 0;
    }


    //是否支持滑动
    @Override
    public boolean isItemViewSwipeEnabled() {

        // Even when swipe flags are set, ItemTouchHelper starts a swipe only while this returns
        // true.
        return swipeEnabled;
    }


    //是否支持拖拽
    @Override
    public boolean isLongPressDragEnabled() {

        return longPressDragEnabled;
    }


    //设置监听
    public void setOnItemTouchCallbackListener(ItemMoveSwipeListener listener) {
        this.listener = listener;

    }


}
