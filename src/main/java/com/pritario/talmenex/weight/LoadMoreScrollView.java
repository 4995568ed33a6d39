/*
 * Scrolls like a ScrollView but calls a registered listener on every scroll change that leaves the
 * visible bottom at or past the end of its first child.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 支持加载更多的ScrollView
 */
public class LoadMoreScrollView extends ScrollView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public OnLoadMoreListener loadMoreListener;

    public LoadMoreScrollView(Context context) {
        this(context, null);
    }

    public LoadMoreScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Turns off the overscroll glow at the edges.
        setOverScrollMode(OVER_SCROLL_NEVER);// 去掉滑动水印
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // For example, with a height of 800, a scrollY of 1200 and a child 2000 tall, the sum
        // reaches the end and the listener fires. It fires again on each further scroll change
        // while at the bottom.
        if ((this.getHeight() + this.getScrollY()) >= this.getChildAt(0).getMeasuredHeight()) {
            if (null != loadMoreListener) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    public void setOnLoadMoreListener(final OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
