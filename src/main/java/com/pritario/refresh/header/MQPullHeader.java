/*
 * Supplies a refresh-layout header showing an MQPullLoading spinner centred in a view at least 60
 * dp tall. During a drag, onMoving passes the clamped pull percentage to the spinner to fade it in
 * and grow its arc. onStartAnimator starts the shift-then-spin animation and onFinish stops it.
 * onStateChanged records the latest state so drag updates stop once a refresh runs.
 */
package com.pritario.refresh.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.dorbetra.loading.ColorStyle;
import com.pritario.refresh.constant.RefreshState;
import com.pritario.refresh.constant.SpinnerStyle;

import unnamed.DensityUtil;
import unnamed.RefreshHeader;
import unnamed.RefreshLayout;
import unnamed.RefreshKernel;

public class MQPullHeader extends FrameLayout implements RefreshHeader {

    /**
     * A 35 by 35 dp child centred by the gravity set in the constructor; every animation call from
     * this header goes to it.
     */
    public final MQPullLoading loading;
    /**
     * Null until the first onStateChanged call; onMoving reads it to skip pull updates while
     * refreshing.
     */
    public RefreshState refreshState;

    public MQPullHeader(Context context) {
        // Defaults to the yellow color style.
        this(context, ColorStyle.YELLOW);
    }

    public MQPullHeader(Context context, ColorStyle colorStyle) {
        super(context, null, 0);
        setMinimumHeight(DensityUtil.dp(60f));
        LayoutParams params = new LayoutParams(DensityUtil.dp(35f), DensityUtil.dp(35f));
        params.gravity = Gravity.CENTER;
        loading = new MQPullLoading(context, colorStyle);
        loading.setLayoutParams(params);
        addView(loading);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        loading.startAnimation();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        loading.stopSpinning();
        return 0;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Updates only while the finger is down and no refresh is running, so pull progress cannot
        // overwrite the spinning arcs.
        if (isDragging && refreshState != RefreshState.Refreshing) {
            // Clamps overscroll: percent 1.4 becomes 1.0, giving full alpha 255 and a 170 degree
            // sweep.
            float progress = Math.min(1.0f, percent);
            loading.setPullProgress(progress);
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        refreshState = newState;
    }
}
