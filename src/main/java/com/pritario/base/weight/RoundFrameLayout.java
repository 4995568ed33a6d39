/*
 * A FrameLayout that hands its corner radius, hidden-radius side and shadow alpha to a
 * RoundLayoutHelper, which paints over the children after they are drawn. The fields mirror what
 * was last passed to the helper, and the setters update both. Values come from the shared Layout
 * styleable, with a 10dp radius, side 0 and alpha 0 as defaults.
 */
package com.pritario.base.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pritario.base.R;

import unnamed.DensityUtil;
import unnamed.RoundLayoutHelper;

/**
 * 圆角FrameLayout
 *
 */
public class RoundFrameLayout extends FrameLayout {

    //设置的圆角大小
    public int radius;
    //隐藏圆角的边
    public int hideRadiusSide;
    //阴影透明度
    public float shadowAlpha;

    public RoundLayoutHelper roundHelper;

    public RoundFrameLayout(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    @SuppressLint("CustomViewStyleable")
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The helper is built from the same attributes before the values below are read, and then
        // receives them explicitly through setRadius and setShadowAlpha.
        roundHelper = new RoundLayoutHelper(context, attrs, defStyleAttr, this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.Layout);
        radius = typedArray.getDimensionPixelSize(R.styleable.Layout_radius, DensityUtil.dp2px(10.0F));
        hideRadiusSide = typedArray.getInt(R.styleable.Layout_hideRadiusSide, 0);
        shadowAlpha = typedArray.getFloat(R.styleable.Layout_shadowAlpha, 0F);
        typedArray.recycle();

        roundHelper.setRadius(radius, hideRadiusSide);
        roundHelper.setShadowAlpha(shadowAlpha);
    }


    /**
     * 绘制圆角和阴影
     *
     * @param canvas 画布
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the dividers and border painted by the helper land on top
        // of them.
        super.dispatchDraw(canvas);
        roundHelper.drawDividers(canvas, getWidth(), getHeight());
        roundHelper.drawRoundBorder(canvas);
    }


    /**
     * 设置需要隐藏的边
     *
     * @param side {@link RoundLayoutHelper} 的宏定义
     */
    public void setHideRadiusSide(int side) {
        this.hideRadiusSide = side;
        roundHelper.setHideRadiusSide(side);
    }

    /**
     * 设置圆角半径
     *
     * @param radius 圆角半径
     */
    public void setRadius(int radius) {
        setRadius(radius, hideRadiusSide);
    }

    public void setRadius(int radius, int hideRadiusSide) {
        // A call with the current radius returns at once, so hideRadiusSide is not applied either;
        // setHideRadiusSide changes only the side.
        if (this.radius == radius) {
            return;
        }
        this.radius = radius;
        this.hideRadiusSide = hideRadiusSide;
        roundHelper.setRadius(radius, hideRadiusSide);
    }
}
