/*
 * Compact footer that overlays a spinning LoadingImageView on a small fixed logo, centered in a
 * row with a minimum height of 34dp. The spinner is shown and started when loading begins, either
 * through onStartAnimator or the Loading and LoadReleased states. It is hidden by the None state
 * and onFinish, and also by setNoMoreData(true). The remaining callbacks are empty, and the footer
 * always reports the Translate style.
 */
package com.pritario.refresh.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritario.refresh.LoadingImageView;
import com.pritario.refresh.R;
import com.pritario.refresh.constant.RefreshState;
import com.pritario.refresh.constant.SpinnerStyle;

import unnamed.DensityUtil;
import unnamed.RefreshFooter;
import unnamed.RefreshKernel;
import unnamed.RefreshLayout;

public class LoadMoreView extends LinearLayout implements RefreshFooter {
    public LoadingImageView loadingImage;
    public FrameLayout iconContainer;

    public boolean noMoreData = false;

    public LoadMoreView(Context context) {
        this(context, null, 0);
    }

    /**
     * bottomHeight becomes bottom padding, raising the content above that much space; the
     * one-argument constructor passes 0.
     */
    public LoadMoreView(Context context, int bottomHeight) {
        this(context, null, bottomHeight);
    }

    public LoadMoreView(Context context, AttributeSet attrs, int bottomHeight) {
        // The third argument is padding, not a style attribute, so 0 is passed as defStyleAttr.
        super(context, attrs, 0);
        setGravity(Gravity.CENTER);

        loadingImage = new LoadingImageView(context);
        loadingImage.setStrokeWidth(3);

        ImageView smallIcon = new ImageView(context);
        smallIcon.setImageResource(R.drawable.car_logo_gray);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(DensityUtil.dp2px(11), DensityUtil.dp2px(11));
        iconParams.gravity = Gravity.CENTER;
        smallIcon.setLayoutParams(iconParams);

        iconContainer = new FrameLayout(context);
        iconContainer.addView(smallIcon);
        // Added after the 11dp logo, the 20dp spinner is drawn on top of it, with the logo
        // centered inside the ring.
        iconContainer.addView(loadingImage, DensityUtil.dp2px(20), DensityUtil.dp2px(20));

        addView(iconContainer, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        setMinimumHeight(DensityUtil.dp2px(34));
        setPadding(0, 0, 0, bottomHeight);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int footerHeight, int extendHeight) {
        loadingImage.setVisibility(View.VISIBLE);
        loadingImage.start();
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            // Turning the flag on stops and hides the spinner; turning it off changes nothing
            // visible until the next loading state shows it again.
            this.noMoreData = noMoreData;
            if (noMoreData) {
                loadingImage.stop();
                loadingImage.setVisibility(GONE);
            }
        }
        return true;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        loadingImage.setVisibility(GONE);
        loadingImage.stop();
        // Hiding and stopping happen at once, so 0 is returned.
        return 0;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onPulling(float percent, int offset, int footerHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only None and the two loading states change the spinner; other states leave it as it
        // was.
        switch (newState) {
            case None:
                loadingImage.setVisibility(GONE);
                break;
            case Loading:
            case LoadReleased:
                loadingImage.setVisibility(VISIBLE);
                loadingImage.start();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }
}
