/*
 * ViewPager whose height follows the view registered for currentPosition and whose paging by touch
 * can be switched off. Callers register page views through setObjectForPosition, update
 * currentPosition, and then request a layout.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CommentViewPager extends ViewPager {
    public int measuredHeight = 0;
    public int currentPosition;
    public HashMap<Integer, View> viewsByPosition = new LinkedHashMap<>();
    public boolean scrollable = true;

    public CommentViewPager(Context context) {
        super(context);
    }

    public CommentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows the view registered for the current position
        if (viewsByPosition.size() > currentPosition) {
            View view = viewsByPosition.get(currentPosition);
            // The page is measured with unspecified height so that it reports its natural height,
            // and the pager is then forced to exactly that height. When the size check fails, the
            // previous height is reused, which starts at 0.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            this.measuredHeight = view.getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    public void setObjectForPosition(View view, int position) {
        viewsByPosition.put(position, view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The pager never intercepts, so child views always receive touches first.
        return false;
    }

    public void setScrollble(boolean scrollble) {
        this.scrollable = scrollble;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is disabled, events are consumed without paging.
        if(!scrollable) return true;
        return super.onTouchEvent(ev);
    }
}
