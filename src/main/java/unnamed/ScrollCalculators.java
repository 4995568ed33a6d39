/*
 * Three static helpers compute scrollbar values for a LayoutManager from a start child and an end
 * child. Each returns 0 when the manager has no children, state.b() is 0, or either child is null.
 * With smoothScrollBarEnabled false they count items; otherwise they scale by an average per-item
 * size, measured as the span from orientationHelper.g(startChild) to orientationHelper.d(endChild)
 * divided by the number of positions between the two children.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollCalculators {

    public static int computeScrollOffset(RecyclerView.x state, gd orientationHelper,
                                   View startChild, View endChild,
                                   RecyclerView.LayoutManager lm, boolean smoothScrollBarEnabled,
                                   boolean reverseLayout) {
        if (lm.getChildCount() == 0 || state.b() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        final int minPosition = Math.min(lm.getPosition(startChild), lm.getPosition(endChild));
        final int maxPosition = Math.max(lm.getPosition(startChild), lm.getPosition(endChild));
        // Counts the items before the shown range from whichever end the layout starts at. For
        // example, with state.b() 20 and positions 5 and 9, this is 5 normally and 20-9-1=10 when
        // reversed.
        final int itemsBefore = reverseLayout
            ? Math.max(0, state.b() - maxPosition - 1)
            : Math.max(0, minPosition);
        if (!smoothScrollBarEnabled) {
            return itemsBefore;
        }
        final int laidOutArea = Math.abs(orientationHelper.d(endChild)
            - orientationHelper.g(startChild));
        final int itemRange = Math.abs(lm.getPosition(startChild)
            - lm.getPosition(endChild)) + 1;
        // Example: a span of 500 across positions 5 to 9 gives 500/5 = 100 per item.
        final float avgSizePerRow = (float) laidOutArea / itemRange;

        // Continuing the example with 5 items before, m() 0 and g(startChild) -30, the result is
        // round(500 + 30) = 530.
        return Math.round(itemsBefore * avgSizePerRow
            + (orientationHelper.m() - orientationHelper.g(startChild)));
    }

    public static int computeScrollRange(RecyclerView.x state, gd orientationHelper,
                                  View startChild, View endChild,
                                  RecyclerView.LayoutManager lm, boolean smoothScrollBarEnabled) {
        if (lm.getChildCount() == 0 || state.b() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        if (!smoothScrollBarEnabled) {
            // In count mode the range is simply state.b().
            return state.b();
        }
        final int laidOutArea = orientationHelper.d(endChild)
            - orientationHelper.g(startChild);
        final int laidOutRange = Math.abs(lm.getPosition(startChild)
            - lm.getPosition(endChild)) + 1;
        // Extrapolates the average item size to all state.b() items. For example, 500 over 5
        // positions with state.b() 20 gives 2000; the cast truncates any fraction. Unlike the
        // offset, the span here is not made absolute.
        return (int) ((float) laidOutArea / laidOutRange * state.b());
    }

    public static int computeRangeSpan(RecyclerView.x state, gd orientationHelper,
                                View startChild, View endChild,
                                RecyclerView.LayoutManager lm,
                                boolean smoothScrollBarEnabled) {
        if (lm.getChildCount() == 0 || state.b() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        if (!smoothScrollBarEnabled) {
            // In count mode the extent is the number of positions from start to end, inclusive.
            // For example, positions 5 and 9 give 5.
            return Math.abs(lm.getPosition(startChild) - lm.getPosition(endChild)) + 1;
        }
        final int laidOutArea = orientationHelper.d(endChild)
            - orientationHelper.g(startChild);
        // The measured span is capped by orientationHelper.n().
        return Math.min(orientationHelper.n(), laidOutArea);
    }
}
