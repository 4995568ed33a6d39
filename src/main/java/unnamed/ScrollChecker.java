/*
 * Answers whether a child view can scroll up or down, handing the question to a delegate when one
 * is set and otherwise to ScrollUtils together with the last touch point.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class ScrollChecker implements ScrollCheck {

    public PointF lastPoint;

    public ScrollCheck delegate;

    /**
     * Only the downward check reads this flag.
     */
    public boolean scrollEnabled = true;

    @Override
    public boolean canScrollUp(View child) {

        if (delegate != null) {
            return delegate.canScrollUp(child);
        }

        return ScrollUtils.canScrollUpInternal(child, lastPoint);
    }


    @Override
    public boolean canScrollDown(View child) {

        if (delegate != null) {
            return delegate.canScrollDown(child);
        }

        return ScrollUtils.canScrollDownInternal(child, lastPoint, scrollEnabled);
    }
}
