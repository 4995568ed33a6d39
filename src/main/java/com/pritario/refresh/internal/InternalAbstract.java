/*
 * Gives refresh headers and footers a common base that either draws itself or stands in for
 * another view. When it is built around a wrapped view, getView returns that view, and each
 * RefreshInternal callback is passed on if the wrapped view implements RefreshInternal. Without
 * such a view, the callbacks do nothing and return defaults. A spinner style set on this base
 * takes priority over the one the wrapped view reports.
 */
package com.pritario.refresh.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.pritario.refresh.constant.RefreshState;
import com.pritario.refresh.constant.SpinnerStyle;

import unnamed.RefreshInternal;
import unnamed.RefreshKernel;
import unnamed.RefreshLayout;

/**
 * 刷新头部和尾部的基类；包装其它视图时把调用转给被包装的视图
 */
public abstract class InternalAbstract extends RelativeLayout implements RefreshInternal {

    // 被包装的视图，自身绘制时为 null
    public View mWrappedView;
    /**
     * Set only by the wrapping constructor, and only when the wrapped view implements
     * RefreshInternal. A wrapped plain view leaves it null, so that view is shown but receives no
     * callbacks.
     */
    public RefreshInternal refreshInternal;
    /**
     * When non-null, it overrides whatever style the wrapped callback would report.
     */
    public SpinnerStyle mSpinnerStyle;

    protected InternalAbstract(View wrapper) {
        // Takes the wrapped view's context but no attributes or default style of its own.
        super(wrapper.getContext(), null, 0);
        mWrappedView = wrapper;
        if (wrapper instanceof RefreshInternal) {
            refreshInternal = (RefreshInternal) wrapper;
        }
    }

    /**
     * Used by subclasses that draw themselves. mWrappedView and refreshInternal stay null, so
     * every forwarding method below falls back to its default.
     */
    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return mWrappedView == null ? this : mWrappedView;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        if (mSpinnerStyle != null) {
            return mSpinnerStyle;
        }
        // Checked in order: this object's own style, then the wrapped callback's style, then
        // Translate as the last fallback.
        return refreshInternal != null ? refreshInternal.getSpinnerStyle() : SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (refreshInternal != null) {
            refreshInternal.setPrimaryColors(colors);
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        if (refreshInternal != null) {
            refreshInternal.onInitialized(kernel, height, maxDragHeight);
        }
    }

    @Override
    public void onPulling(float percent, int offset, int height) {
        if (refreshInternal != null) {
            refreshInternal.onPulling(percent, offset, height);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (refreshInternal != null) {
            refreshInternal.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (refreshInternal != null) {
            refreshInternal.onReleased(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (refreshInternal != null) {
            refreshInternal.onStartAnimator(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Returns zero when nothing is wrapped.
        return refreshInternal != null ? refreshInternal.onFinish(refreshLayout, success) : 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returns false when there is no wrapped callback.
        return refreshInternal != null && refreshInternal.isSupportHorizontalDrag();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (refreshInternal != null) {
            refreshInternal.onStateChanged(refreshLayout, oldState, newState);
        }
    }
}
