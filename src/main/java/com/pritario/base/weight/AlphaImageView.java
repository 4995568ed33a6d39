/*
 * ImageView that passes pressed and enabled changes to an alpha helper and lets a round-corner
 * helper paint a border over the image. The corner and border setters go straight to that shape
 * helper; the colour and width setters also invalidate so the border is redrawn.
 */
package com.pritario.base.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.AlphaViewHelper;
import unnamed.RoundLayoutHelper;

/**
 * 按压、禁用时改变透明度的ImageView，可设置圆角和边框
 */
public class AlphaImageView extends AppCompatImageView {

    public AlphaViewHelper alphaViewHelper;
    public RoundLayoutHelper shapeHelper;

    public AlphaImageView(Context context) {
        super(context);
        // The constructors do not chain, so each one builds its own shape helper after super,
        // passing its own attrs and style; this one has neither and passes null and 0.
        shapeHelper = new RoundLayoutHelper(context, null, 0, this);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeHelper = new RoundLayoutHelper(context, attrs, 0, this);
    }

    public AlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeHelper = new RoundLayoutHelper(context, attrs, defStyleAttr, this);
    }

    /**
     * Created on first use: the super constructor may call setEnabled or setPressed before this
     * class's fields are set.
     */
    public final AlphaViewHelper getAlphaViewHelper() {
        // The helper is created on first use, whichever of setPressed, setEnabled or a direct call
        // comes first.
        if (alphaViewHelper == null) {
            alphaViewHelper = new AlphaViewHelper(this);
        }
        return alphaViewHelper;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Called after super.setPressed, so the view already holds the new pressed state when the
        // helper runs.
        getAlphaViewHelper().onPressedChanged(this, pressed);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getAlphaViewHelper().onEnabledChanged(this, enabled);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw, so the border lies on top of the image.
        shapeHelper.drawRoundBorder(canvas);
    }

    /**
     * A radius of half the size or more gives a circle.
     */
    public void setRadius(int radius) {
        shapeHelper.setRadius(radius);
    }

    /**
     * @param side {@link RoundLayoutHelper} 的宏定义
     */
    public void setHideRadiusSide(int side) {
        shapeHelper.setHideRadiusSide(side);
    }

    public void setBorderColor(int color) {
        shapeHelper.setBorderColor(color);
        // The border is painted in onDraw, so a new colour or width shows only after an
        // invalidate; setRadius and setHideRadiusSide here do not request one.
        invalidate();
    }

    public void setBorderWidth(int width) {
        shapeHelper.setBorderWidth(width);
        invalidate();
    }
}
