/*
 * Vertical linear layout manager whose RecyclerView wraps its content but never grows past half
 * the screen height, so a longer list scrolls inside that height.
 */
package com.pritario.base.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 竖直列表，高度随内容变化但不超过屏幕高度的一半，超出部分滚动显示
 */
public class CustomHeightLayoutManager extends LinearLayoutManager {

    public final int maxHeight;

    public CustomHeightLayoutManager(Context context) {
        super(context);
        // Half the display height in pixels, read once here: a 2400 px tall display gives 1200.
        maxHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int widthSpec, int heightSpec) {
        // AT_MOST lets a short list wrap its content while a long one stops at maxHeight.
        int height = View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.UNSPECIFIED
                ? maxHeight : Math.min(maxHeight, View.MeasureSpec.getSize(heightSpec));
        // An unspecified parent height is treated as a limit of maxHeight; any other parent size
        // is capped at maxHeight.
        super.setMeasuredDimension(childrenBounds, widthSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
    }
}
