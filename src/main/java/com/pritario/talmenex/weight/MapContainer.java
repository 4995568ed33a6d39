/*
 * Wraps a map so a registered ViewPager does not take over its drags. During interception, each
 * event except ACTION_UP asks the pager to stop intercepting, and ACTION_UP releases that request.
 * The container never intercepts, and it consumes any touch that reaches its own onTouchEvent.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.swipeback.AlphaFrameLayout;

/**
 * 地图容器
 */
public class MapContainer extends AlphaFrameLayout {
    public ViewPager viewPager;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true keeps touches that no child handles from passing on to parent views.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // setScrollView must be called first, since a null pager here throws NullPointerException.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            viewPager.requestDisallowInterceptTouchEvent(false);
        } else {
            viewPager.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }
}
