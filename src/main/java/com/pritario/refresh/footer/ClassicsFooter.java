/*
 * Footer view that shows a rotating arrow and a title line for pull-up loading, filling its texts
 * once from string resources into static fields that every instance shares. The constructor reads
 * layout attributes for finish duration, spinner style, arrow drawable, text size and colors.
 * After that, the layout's callbacks drive the arrow and text through onStateChanged, onReleased
 * and onFinish. Once setNoMoreData(true) is called, the mNoMoreData flag makes all three callbacks
 * do nothing, until setNoMoreData(false) restores the pull-up text and arrow.
 */
package com.pritario.refresh.footer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.pritario.refresh.R;
import com.pritario.refresh.constant.RefreshState;
import com.pritario.refresh.constant.SpinnerStyle;
import com.pritario.refresh.internal.InternalClassics;

import unnamed.ArrowDrawable;
import unnamed.DensityUtil;
import unnamed.RefreshFooter;
import unnamed.RefreshLayout;

/**
 * 经典加载尾部
 */
public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    // 上拉加载
    public static String pullUpText;
    // 松开立即加载
    public static String releaseText;
    // 正在加载...
    public static String loadingText;
    // 正在刷新...
    public static String refreshingText;

    // 加载成功
    public static String finishText;
    // 加载失败
    public static String failedText;
    // 没有更多
    public static String noMoreDataText;

    /**
     * When true, state changes, release and finish are ignored so the no-more-data text stays on
     * screen.
     */
    public boolean mNoMoreData = false;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 加载资源
        if (pullUpText == null) {
            // Each text is loaded only while its static field is still null, so the first instance
            // fixes it for all later ones, and a value assigned before construction is kept.
            pullUpText = context.getString(R.string.srl_footer_pulling);
        }
        if (releaseText == null) {
            releaseText = context.getString(R.string.srl_footer_release);
        }
        if (loadingText == null) {
            loadingText = context.getString(R.string.srl_footer_loading);
        }
        if (refreshingText == null) {
            refreshingText = context.getString(R.string.srl_footer_refreshing);
        }
        if (finishText == null) {
            finishText = context.getString(R.string.srl_footer_finish);
        }
        if (failedText == null) {
            failedText = context.getString(R.string.srl_footer_failed);
        }
        if (noMoreDataText == null) {
            // Unlike the other texts, this one is a literal rather than a string resource.
            noMoreDataText = "拉到头了哦！";
        }

        titleText.setTextColor(0xff666666);
        // The layout editor preview shows the loading text; at runtime the footer starts in the
        // pull-up state.
        titleText.setText(isInEditMode() ? loadingText : pullUpText);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);

        finishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, finishDuration);

        // The attribute holds an ordinal into SpinnerStyle, defaulting to the inherited style's
        // own ordinal.
        mSpinnerStyle = SpinnerStyle.values()[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal())];

        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            mArrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
        } else {
            // Without a custom arrow attribute, a drawn arrow with the same fixed color as the
            // title is used.
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xff666666);
            mArrowView.setImageDrawable(mArrowDrawable);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            // getDimensionPixelSize already returns pixels, hence COMPLEX_UNIT_PX; the 16dp
            // default only applies if the value can't be read.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, DensityUtil.dp2px(16)));
        } else {
            titleText.setTextSize(16);
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            applyPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            applyAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }

        ta.recycle();

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        final View mArrowView = this.mArrowView;

        if (mNoMoreData) {
            return;
        }
        // None falls through to PullUpToLoad, so returning to rest both re-shows the arrow and
        // resets text and rotation; states not listed leave the view unchanged.
        switch (newState) {
            case None:
                mArrowView.setVisibility(View.VISIBLE);
                // 继续显示上拉加载
            case PullUpToLoad: // 上拉加载
                titleText.setText(pullUpText);
                // Pulling rotates the arrow to 180 degrees and ReleaseToLoad rotates it back to 0,
                // so it flips as the drag crosses the release threshold.
                mArrowView.animate().rotation(180);
                break;
            case Loading:
            case LoadReleased: // 正在加载
                mArrowView.setVisibility(View.GONE);
                titleText.setText(loadingText);
                break;
            case ReleaseToLoad: // 释放加载
                titleText.setText(releaseText);
                mArrowView.animate().rotation(0);
                break;
            case Refreshing:
                titleText.setText(refreshingText);
                mArrowView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
        if (!mNoMoreData) {
            super.onReleased(refreshLayout, height, extendHeight);
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (!mNoMoreData) {
            titleText.setText(success ? finishText : failedText);
            return super.onFinish(refreshLayout, success);
        }
        // With no more data, the finish text is not shown and 0 is returned in place of the base
        // class's value.
        return 0;
    }

    // 设置没有更多数据
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change touches the views; repeated calls with the same value still return
        // true.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            final View arrowView = mArrowView;
            if (noMoreData) {
                titleText.setText(noMoreDataText);
                arrowView.setVisibility(View.GONE);
            } else {
                titleText.setText(pullUpText);
                arrowView.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }

    public void setFooterBackground() {
        // Sets a fixed opaque background color.
        setBackgroundColor(0xffffffff);
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // Primary colors reach the base class only in FixedBehind style; in other styles the call
        // is dropped.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }
}
