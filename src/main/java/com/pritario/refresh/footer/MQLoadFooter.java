/*
 * Shows a centred 20dp loading spinner inside a footer frame at least 34dp tall, and the refresh
 * layout drives it through the footer callbacks. The spinner starts when the state becomes
 * LoadReleased or Loading and stops in onFinish. The drag and pulling callbacks are empty, so the
 * footer's look does not follow the drag distance.
 */
package com.pritario.refresh.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.dorbetra.loading.ColorStyle;
import com.dorbetra.loading.MQLoading;
import com.pritario.refresh.constant.RefreshState;
import com.pritario.refresh.constant.SpinnerStyle;
import com.pritario.refresh.header.MQPullLoading;

import unnamed.DensityUtil;
import unnamed.RefreshFooter;
import unnamed.RefreshKernel;
import unnamed.RefreshLayout;

public class MQLoadFooter extends FrameLayout implements RefreshFooter {

    private MQLoading loadingView;
    private boolean noMoreData= false;

    public MQLoadFooter(Context context) {
        this(context, 0);
    }

    /**
     * Uses the grey colour style; bottomPadding goes straight into setPadding, so it is in pixels
     * and reserves space below the spinner.
     */
    public MQLoadFooter(Context context, int bottomPadding) {
        this(context, ColorStyle.GREY, bottomPadding);
    }

    public MQLoadFooter(Context context, ColorStyle colorStyle, int bottomPadding) {
        super(context, null, 0);
        // The minimum height is converted from dp so the footer keeps the same physical size on
        // screens of any density.
        setMinimumHeight(DensityUtil.dp2px(34.0F));

        setPadding(0, 0, 0, bottomPadding);

        // The spinner is a fixed 20dp square, and Gravity.CENTER keeps it in the middle of the
        // frame above any bottom padding.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtil.dp2px(20.0F), DensityUtil.dp2px(20.0F));
        lp.gravity = Gravity.CENTER;
        loadingView = new MQPullLoading(context, colorStyle);
        loadingView.setLayoutParams(lp);
        addView(loadingView);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if(this.noMoreData != noMoreData) {
            this.noMoreData= noMoreData;
        }
        return true;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
    }

    @Override
    public void onPulling(float percent, int offset, int footerHeight) {
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        loadingView.stopSpinning();
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {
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
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Both release-to-load and active loading start the spinner; every other state is ignored
        // here, so stopping is left to onFinish.
        switch (newState) {
            case LoadReleased:
            case Loading:
                loadingView.startSpinning();
                break;
        }
    }

}
