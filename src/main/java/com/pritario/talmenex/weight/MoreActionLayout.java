/*
 * Adds no behavior of its own: each of its three constructors only passes its arguments through,
 * so it lays out children exactly as FrameLayout does.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 更多操作
 */
public class MoreActionLayout extends FrameLayout {
    public MoreActionLayout(Context context) {
        super(context);
    }

    public MoreActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
