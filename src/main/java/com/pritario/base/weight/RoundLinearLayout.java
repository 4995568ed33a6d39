/*
 * The LinearLayout counterpart of RoundFrameLayout: it reads the radius and hidden-radius side
 * from the Layout styleable and passes them to a RoundLayoutHelper. The helper is stored in
 * shapeHelper, which this class does not declare and so inherits. It sets no shadow alpha, and
 * drawing is left to the superclass.
 */
package com.pritario.base.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.pritario.base.R;

import unnamed.DensityUtil;
import unnamed.RoundLayoutHelper;

/**
 * 圆角LinearLayout
 *
 */
public class RoundLinearLayout extends DividersLinearLayout {

    //设置的圆角大小
    public int radius;
    //隐藏圆角的边
    public int hideRadiusSide;


    public RoundLinearLayout(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    @SuppressLint("CustomViewStyleable")
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // shapeHelper is replaced with a helper built from this view's attributes, before radius
        // and side are read and applied to it.
        shapeHelper = new RoundLayoutHelper(context, attrs, defStyleAttr, this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.Layout);
        radius = typedArray.getDimensionPixelSize(R.styleable.Layout_radius, DensityUtil.dp2px(10.0F));
        hideRadiusSide = typedArray.getInt(R.styleable.Layout_hideRadiusSide, 0);
        typedArray.recycle();
        shapeHelper.setRadius(radius, hideRadiusSide);
    }

    /**
     * 设置需要隐藏的边
     *
     * @param side {@link RoundLayoutHelper} 的宏定义
     */
    @Override
    public void setHideRadiusSide(int side) {
        // The field is kept in step with the helper, so later setRadius(int) calls reuse this
        // side.
        this.hideRadiusSide = side;
        shapeHelper.setHideRadiusSide(side);
    }

    /**
     * 设置圆角半径
     *
     * @param radius 圆角半径
     */
    @Override
    public void setRadius(int radius) {
        setRadius(radius, hideRadiusSide);
    }

    public void setRadius(int radius, int hideRadiusSide) {
        // As in RoundFrameLayout, an unchanged radius returns early and leaves hideRadiusSide as
        // it was.
        if (this.radius == radius) {
            return;
        }
        this.radius = radius;
        this.hideRadiusSide = hideRadiusSide;
        shapeHelper.setRadius(radius, hideRadiusSide);
    }
}
