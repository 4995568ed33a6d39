/*
 * Leaves a gap under every row but the last and paints a light grey line into it. getItemOffsets
 * and onDraw apply the same position test, so the line fills exactly the space reserved.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin divider under every row of a list but the last.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    /**
     * At least one pixel, even if 0.5dp converts to 0 on a low-density screen.
     */
    private final int height = Math.max(1, DensityUtil.dp2px(0.5F));

    public ListItemDecoration() {
        paint.setColor(0xFFEEEEEE);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With five rows, positions 0 to 3 get the gap and position 4 gets none; a missing or
        // empty adapter gives no gap.
        if (adapter != null && position < adapter.getItemCount() - 1) {
            outRect.bottom = height;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (parent.getAdapter() != null && position < parent.getAdapter().getItemCount() - 1) {
                // Drawn from the row's bottom into the reserved gap, spanning the row's own width.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            }
        }
    }
}
