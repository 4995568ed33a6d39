package com.pritario.base.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.RoundLayoutHelper;

/**
 * 可设置圆角和四边分割线的LinearLayout
 */
public class DividersLinearLayout extends LinearLayout {

    /**
     * Draws the dividers and the border, and clips the corners; subclasses may replace it.
     */
    public RoundLayoutHelper shapeHelper;

    public DividersLinearLayout(Context context) {
        this(context, null);
    }

    public DividersLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DividersLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeHelper = new RoundLayoutHelper(context, attrs, defStyleAttr, this);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Over the children, like RoundFrameLayout.
        super.dispatchDraw(canvas);
        shapeHelper.drawDividers(canvas, getWidth(), getHeight());
        shapeHelper.drawRoundBorder(canvas);
    }

    public void setRadius(int radius) {
        shapeHelper.setRadius(radius);
    }

    public void setHideRadiusSide(int side) {
        shapeHelper.setHideRadiusSide(side);
    }

    public void setBorderColor(int color) {
        shapeHelper.setBorderColor(color);
        invalidate();
    }

    public void setBorderWidth(float width) {
        shapeHelper.setBorderWidth((int) width);
        invalidate();
    }

    /**
     * Re-applies the outline after size or layout params were set in code.
     */
    public void refreshShape() {
        shapeHelper.applyOutline();
    }
}
