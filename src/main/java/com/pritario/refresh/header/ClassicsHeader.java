/*
 * Pull-down header that draws a RingDrawable ring around a fixed logo and animates the ring from
 * drag progress. onMoving maps the drag percent to ring trim, arrow scale and rotation. It skips
 * this work while the last state seen by onStateChanged is Refreshing. onStartAnimator spins the
 * ring, onFinish stops it and hides the logo, and the None and PullDownToRefresh states show the
 * logo again.
 */
package com.pritario.refresh.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritario.refresh.R;
import com.pritario.refresh.constant.RefreshState;
import com.pritario.refresh.constant.SpinnerStyle;

import unnamed.DensityUtil;
import unnamed.RingDrawable;
import unnamed.RefreshHeader;
import unnamed.RefreshKernel;
import unnamed.RefreshLayout;

/**
 * 经典刷新头
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    /* 视图 */
    public ImageView imageContainer;
    /**
     * Drawn inside a 40dp image view that sits over the 22dp logo, forming a ring around it.
     */
    public RingDrawable ringDrawable;
    // center logo view
    public FrameLayout logoContainer;
    /**
     * Replaceable through setImageResource.
     */
    public ImageView logoView;

    /* 状态 */
    public RefreshState state;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setGravity(Gravity.CENTER);

        imageContainer = new ImageView(context);
        ringDrawable = new RingDrawable(this);
        ringDrawable.setBackgroundColor(Color.TRANSPARENT);
        ringDrawable.setColor(Color.WHITE);
        ringDrawable.setStrokeWidth(4);
        ringDrawable.setAlpha(255);
        imageContainer.setImageDrawable(ringDrawable);

        logoView = new ImageView(context);
        logoView.setImageResource(R.drawable.car_logo_gray);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(DensityUtil.dp2px(22), DensityUtil.dp2px(22));
        logoParams.gravity = Gravity.CENTER;
        logoView.setLayoutParams(logoParams);

        logoContainer = new FrameLayout(context);
        logoContainer.addView(logoView);
        // Added second, so the ring is drawn over the logo.
        logoContainer.addView(imageContainer, DensityUtil.dp2px(40), DensityUtil.dp2px(40));

        addView(logoContainer, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        setMinimumHeight(DensityUtil.dp2px(60));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int footerHeight, int extendHeight) {
        ringDrawable.setAlpha(255);
        ringDrawable.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        logoContainer.setVisibility(GONE);
        ringDrawable.stop();
        ringDrawable.setAlpha(255);
        // 50 is returned to the layout after the logo is hidden and the ring stopped.
        return 50;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onPulling(float percent, int offset, int height) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging) {
            // Once refreshing, onStartAnimator's spin is left alone rather than overwritten by
            // drag updates.
            if (state == RefreshState.Refreshing) {return;}

            // Maps percent 0.4 to 1 onto 0 to 1, clamped outside; e.g. percent 0.7 gives (0.7 -
            // 0.4) * 5 / 3 = 0.5.
            float effectDegree = (float) Math.max(Math.min(1F, percent) - 0.4, 0) * 5 / 3;
            // Overshoot past the full height: 0 up to percent 1, then percent - 1, capped at 2
            // beyond percent 3.
            float dragDegree = percent > 3 ? 2F : percent > 1 ? (percent - 1) : 0F;
            // Eases the overshoot: dragDegree 1 gives (4 - 1) * 1 / 8 = 0.375, and the cap of 2
            // gives 0.5.
            float tensionSlingShotPercent = (4 - dragDegree) * dragDegree / 8;
            if (percent < 1) {
                // Trim and arrow grow only below full height; at percent 0.7 the trim ends at
                // min(0.8, 0.5 * 0.8) = 0.4 and the arrow scale is 0.5.
                ringDrawable.setStartEndTrim(0, Math.min(0.8f, effectDegree * 0.8f));
                ringDrawable.setArrowScale(Math.min(1f, effectDegree));
            }
            // Rotation keeps changing past full height; e.g. percent 2 gives effectDegree 1 and
            // tension 0.375, so (-0.25 + 0.4 + 0.75) * 0.5 = 0.45.
            float rotation = (-0.25f + 0.4f * effectDegree + tensionSlingShotPercent * 2f) * 0.5f;
            ringDrawable.setProgressRotation(rotation);
        }

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        state = newState;
        switch (newState) {
            case None:
                logoContainer.setVisibility(VISIBLE);
                break;
            case PullDownToRefresh:
                logoContainer.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    public void setImageResource(int resId) {
        logoView.setImageResource(resId);
    }

    public void setImageColor(int color) {
        ringDrawable.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        // The header shows no text, so only a redraw is requested and the color is ignored.
        invalidate();
    }
}
