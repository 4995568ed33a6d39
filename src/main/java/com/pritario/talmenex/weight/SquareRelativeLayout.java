/*
 * Relative layout that by default measures its height with the same spec as its width, so it comes
 * out square with the width setting the size. setWap(true) switches back to ordinary measurement.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 100%长宽相等的相对布局
 */
public class SquareRelativeLayout extends RelativeLayout {
    public boolean wap;

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /***
     * 重写这个方法
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (wap) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Passing widthMeasureSpec twice gives the height the same mode and size limit as the
            // width; an exact 300 px width spec also yields a 300 px height.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);

        }
    }

    public void setWap(boolean wap) {
        // No requestLayout is made, so the change applies at the next measure pass.
        this.wap = wap;
    }
}
