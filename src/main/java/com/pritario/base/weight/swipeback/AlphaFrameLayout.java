/*
 * Wraps a FrameLayout so that its outline, corners, shadow, borders, edge dividers and size limits
 * are handled by a RoundLayoutHelper, and its press and disabled transparency by an
 * AlphaViewHelper. The view holds no drawing state of its own: its getters and setters pass
 * straight through to one of the two helpers. Those that change dividers, borders or size limits
 * then invalidate or request layout so the change appears. Drawing adds the helper's dividers and
 * border on top of the children, and measuring lets the helper reshape the specs before and after
 * the normal FrameLayout pass.
 */
package com.pritario.base.weight.swipeback;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AlphaViewHelper;
import unnamed.RoundLayoutHelper;

/**
 * 支持：
 * <li>1. 按压、禁用时的透明度变化</li>
 * <li>2. 圆角</li>
 * <li>3. 边框和分隔线</li>
 * <li>4. 限制最大高度、最大宽度</li>
 * <li>5. 阴影效果</li>
 */
public class AlphaFrameLayout extends FrameLayout {
    /**
     * Created in init from the same attributes and style as the view, and used by drawing,
     * measuring and all the shape setters; it is assigned in every constructor and never cleared.
     */
    private RoundLayoutHelper mLayoutHelper;
    /**
     * Created lazily by getAlphaViewHelper, so it exists whenever a caller needs it, including
     * during init.
     */
    private AlphaViewHelper mAlphaViewHelper;

    /**
     * Each constructor calls the matching super constructor first and then init, passing 0 as the
     * style when none is given.
     */
    public AlphaFrameLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AlphaFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AlphaFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private AlphaViewHelper getAlphaViewHelper() {
        // The first call creates the helper and later calls reuse it, so press and enable changes
        // all go to one instance.
        if (mAlphaViewHelper == null) {
            mAlphaViewHelper = new AlphaViewHelper(this);
        }
        return mAlphaViewHelper;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The helper is given this view; after it is made, both alpha effects are switched off, so
        // by default pressing or disabling leaves the transparency unchanged.
        mLayoutHelper = new RoundLayoutHelper(context, attrs, defStyleAttr, this);
        setChangeAlphaWhenDisable(false);
        setChangeAlphaWhenPress(false);
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children draw first, then the helper's dividers, then the border, so the border ends up
        // over both.
        super.dispatchDraw(canvas);
        mLayoutHelper.drawDividers(canvas, getWidth(), getHeight());
        mLayoutHelper.drawRoundBorder(canvas);
    }
    /**
     * The getters below read their values from mLayoutHelper, and the view keeps no copies.
     */
    public int getHideRadiusSide() {
        return this.mLayoutHelper.getHideRadiusSide();
    }

    public int getRadius() {
        return this.mLayoutHelper.getRadius();
    }

    public float getShadowAlpha() {
        return this.mLayoutHelper.getShadowAlpha();
    }

    public int getShadowColor() {
        return this.mLayoutHelper.getShadowColor();
    }

    public int getShadowElevation() {
        return this.mLayoutHelper.getShadowElevation();
    }

    public boolean hasBorder() {
        return this.mLayoutHelper.hasBorder();
    }

    public boolean hasBottomSeparator() {
        return this.mLayoutHelper.hasBottomSeparator();
    }

    public boolean hasLeftSeparator() {
        return this.mLayoutHelper.hasLeftSeparator();
    }

    public boolean hasRightSeparator() {
        return this.mLayoutHelper.hasRightSeparator();
    }

    public boolean hasTopSeparator() {
        return this.mLayoutHelper.hasTopSeparator();
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper may rewrite the incoming specs before FrameLayout measures; setWidthLimit and
        // setHeightLimit request a new layout so this step runs again.
        widthMeasureSpec = mLayoutHelper.getAdjustedWidthSpec(widthMeasureSpec);
        heightMeasureSpec = mLayoutHelper.getAdjustedHeightSpec(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After measuring, the helper derives specs from the measured size, and a second measure
        // pass runs only when either spec changed, so the usual case measures once.
        int widthAndState = mLayoutHelper.adjustMeasuredWidthSpec(widthMeasureSpec, getMeasuredWidth());
        int heightAndState = mLayoutHelper.adjustMeasuredHeightSpec(heightMeasureSpec, getMeasuredHeight());
        if (widthMeasureSpec != widthAndState || heightMeasureSpec != heightAndState) {
            super.onMeasure(widthAndState, heightAndState);
        }
    }

    public void onlyShowBottomDivider(int insetStart, int insetEnd, int thickness, int color) {
        this.mLayoutHelper.setOnlyShowBottomDivider(insetStart, insetEnd, thickness, color);
        // Each divider or border change is followed by invalidate so the new edge is drawn on the
        // next frame.
        this.invalidate();
    }

    public void onlyShowLeftDivider(int insetStart, int insetEnd, int thickness, int color) {
        this.mLayoutHelper.setOnlyShowLeftDivider(insetStart, insetEnd, thickness, color);
        this.invalidate();
    }

    public void onlyShowRightDivider(int insetStart, int insetEnd, int thickness, int color) {
        this.mLayoutHelper.setOnlyShowRightDivider(insetStart, insetEnd, thickness, color);
        this.invalidate();
    }

    public void onlyShowTopDivider(int insetStart, int insetEnd, int thickness, int color) {
        this.mLayoutHelper.setOnlyShowTopDivider(insetStart, insetEnd, thickness, color);
        this.invalidate();
    }

    public void setBorderColor(int color) {
        this.mLayoutHelper.setBorderColor(color);
        this.invalidate();
    }

    public void setBorderWidth(int width) {
        this.mLayoutHelper.setBorderWidth(width);
        this.invalidate();
    }

    public void setBottomDividerAlpha(int alpha) {
        this.mLayoutHelper.setBottomDividerAlpha(alpha);
        this.invalidate();
    }

    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        this.getAlphaViewHelper().setChangeAlphaWhenDisable(changeAlphaWhenDisable);
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        this.getAlphaViewHelper().setChangeAlphaWhenPress(changeAlphaWhenPress);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The helper is told after super.setEnabled, so the view's own enabled state is already
        // updated when the helper sees it.
        this.getAlphaViewHelper().onEnabledChanged(this, enabled);
    }

    public boolean setHeightLimit(int heightLimit) {
        // Layout and redraw are requested only when the helper reports a changed limit; the method
        // returns true either way.
        if (this.mLayoutHelper.setHeightLimit(heightLimit)) {
            this.requestLayout();
            this.invalidate();
        }

        return true;
    }

    /**
     * The radius, shadow, outline and outer color setters call no invalidate or requestLayout of
     * their own.
     */
    public void setHideRadiusSide(int hideRadiusSide) {
        this.mLayoutHelper.setHideRadiusSide(hideRadiusSide);
    }

    public void setLeftDividerAlpha(int alpha) {
        this.mLayoutHelper.setLeftDividerAlpha(alpha);
        this.invalidate();
    }

    public void setOuterNormalColor(int color) {
        this.mLayoutHelper.setOuterNormalColor(color);
    }

    public void setOutlineExcludePadding(boolean excludePadding) {
        this.mLayoutHelper.setOutlineExcludePadding(excludePadding);
    }

    public void setOutlineInset(int left, int top, int right, int bottom) {
        this.mLayoutHelper.setOutlineInset(left, top, right, bottom);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // As with setEnabled, the helper hears of the press after the view's own pressed state is
        // set.
        this.getAlphaViewHelper().onPressedChanged(this, pressed);
    }

    public void setRadius(int radius) {
        this.mLayoutHelper.setRadius(radius);
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        this.mLayoutHelper.setRadiusAndShadow(radius, shadowElevation, shadowAlpha);
    }

    public void setRightDividerAlpha(int alpha) {
        this.mLayoutHelper.setRightDividerAlpha(alpha);
        this.invalidate();
    }

    public void setShadowAlpha(float shadowAlpha) {
        this.mLayoutHelper.setShadowAlpha(shadowAlpha);
    }

    public void setShadowColor(int shadowColor) {
        this.mLayoutHelper.setShadowColor(shadowColor);
    }

    public void setShadowElevation(int elevation) {
        this.mLayoutHelper.setShadowElevation(elevation);
    }

    /**
     * The flag goes to the helper, and invalidate follows so the border is redrawn under the new
     * setting.
     */
    public void setShowBorderOnlyBeforeL(boolean onlyBeforeL) {
        this.mLayoutHelper.setShowBorderOnlyBeforeL(onlyBeforeL);
        this.invalidate();
    }

    public void setTopDividerAlpha(int alpha) {
        this.mLayoutHelper.setTopDividerAlpha(alpha);
        this.invalidate();
    }

    public void setUseThemeGeneralShadowElevation() {
        this.mLayoutHelper.setUseThemeGeneralShadowElevation();
    }

    /**
     * Same contract as setHeightLimit: relayout only on a real change, and the result is always
     * true.
     */
    public boolean setWidthLimit(int widthLimit) {
        if (this.mLayoutHelper.setWidthLimit(widthLimit)) {
            this.requestLayout();
            this.invalidate();
        }

        return true;
    }

    /**
     * showBorder and showTopDivider change helper state without an invalidate here.
     */
    public void showBorder() {
        this.mLayoutHelper.showBorder();
    }

    public void showTopDivider() {
        this.mLayoutHelper.showTopDivider();
    }

    public void updateBottomDivider(int insetStart, int insetEnd, int thickness, int color) {
        this.mLayoutHelper.updateBottomDivider(insetStart, insetEnd, thickness, color);
        this.invalidate();
    }

    /**
     * The separator color updaters pass only a color and, unlike the update divider methods, call
     * no invalidate.
     */
    public void updateBottomSeparatorColor(int color) {
        this.mLayoutHelper.updateBottomSeparatorColor(color);
    }

    public void updateLeftDivider(int insetStart, int insetEnd, int thickness, int color) {
        this.mLayoutHelper.updateLeftDivider(insetStart, insetEnd, thickness, color);
        this.invalidate();
    }

    public void updateLeftSeparatorColor(int color) {
        this.mLayoutHelper.updateLeftSeparatorColor(color);
    }

    public void updateRightDivider(int insetStart, int insetEnd, int thickness, int color) {
        this.mLayoutHelper.updateRightDivider(insetStart, insetEnd, thickness, color);
        this.invalidate();
    }

    public void updateRightSeparatorColor(int color) {
        this.mLayoutHelper.updateRightSeparatorColor(color);
    }

    public void updateTopDivider(int insetStart, int insetEnd, int thickness, int color) {
        this.mLayoutHelper.updateTopDivider(insetStart, insetEnd, thickness, color);
        this.invalidate();
    }

    public void updateTopSeparatorColor(int color) {
        this.mLayoutHelper.updateTopSeparatorColor(color);
    }
    
    /**
     * These overloads add hideRadiusSide, and the last also a shadow color, passing every argument
     * to the helper in the same order.
     */
    public void setRadius(int radius, int hideRadiusSide) {
        this.mLayoutHelper.setRadius(radius, hideRadiusSide);
    }

    public void setRadiusAndShadow(int radius, int shadowElevation, int hideRadiusSide, float shadowAlpha) {
        this.mLayoutHelper.setRadiusAndShadow(radius, shadowElevation, hideRadiusSide, shadowAlpha);
    }
    
    public void setRadiusAndShadow(int radius, int shadowElevation, int hideRadiusSide, int shadowColor, float shadowAlpha) {
        this.mLayoutHelper.setRadiusAndShadow(radius, shadowElevation, hideRadiusSide, shadowColor, shadowAlpha);
    }
}
