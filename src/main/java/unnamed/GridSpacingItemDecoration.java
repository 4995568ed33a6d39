/*
 * Spaces the cells of a RecyclerView grid with spanCount columns by splitting spacing across each
 * row's columns, so every cell keeps the same width. With includeEdge, the outer left, right, top
 * and bottom edges also get the full spacing; without it, only the gaps between cells do.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    /**
     * @param spanCount   网格列数
     * @param spacing     间距大小
     * @param includeEdge 是否四周布局
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);//获得item位置
        //列
        int column = position % spanCount;
        if (includeEdge) {
            //设置左右偏移
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            //如果是第一行则设置上方的偏移
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Example: spanCount 3, spacing 30 gives left/right of 0/20, 10/10 and 20/0, so the
            // inner gaps are 30 and the outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Every row after the first gets top spacing, which provides the vertical gap between
            // rows.
            if (position > spanCount - 1) {
                outRect.top = spacing;
            }
        }
    }
}
