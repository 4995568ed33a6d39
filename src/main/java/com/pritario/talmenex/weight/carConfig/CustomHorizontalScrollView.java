/*
 * A horizontal scroll view at least as wide as the screen that leaves touches starting within
 * scrollMargin pixels of its left edge to its children.
 */
package com.pritario.talmenex.weight.carConfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import unnamed.DensityUtil;

public class CustomHorizontalScrollView extends HorizontalScrollView {

    /**
     * Defaults to 80dp converted to pixels; setScrollMargin takes pixels directly.
     */
    public int scrollMargin = DensityUtil.dpToPx(80.0F);

    public CustomHorizontalScrollView(Context context) {
        super(context);
        setMinimumWidth(DensityUtil.getScreenWidth());
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumWidth(DensityUtil.getScreenWidth());
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumWidth(DensityUtil.getScreenWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is tested, so later moves of the same gesture still reach super, which
        // may take over a drag. With a 200px margin, a down at x=150 returns false.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (ev.getX() <= scrollMargin) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setScrollMargin(int px) {
        scrollMargin = px;
    }
}
