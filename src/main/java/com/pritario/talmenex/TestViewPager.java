/*
 * A ViewPager that writes a fixed log line for every touch event it receives and then returns the
 * standard ViewPager result unchanged.
 */
package com.pritario.talmenex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import unnamed.Logger;

public class TestViewPager extends ViewPager {

    public TestViewPager(Context context) {
        super(context);
    }

    public TestViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Logger.log("这是 ViewPager 的 onTouch");
        return super.onTouchEvent(ev);
    }
}
