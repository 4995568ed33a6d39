/*
 * A RecyclerView that asks for older messages when a scroll comes to rest at the top. Each
 * constructor installs the same scroll listener.
 */
package com.pritario.talmenex.weight.chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.Logger;

/**
 * 消息列表
 */
public class MessageList extends RecyclerView {


    public OnLoadMoreListener loadMoreListener;

    public MessageList(Context context) {
        super(context);
        initScrollListener();
    }

    public MessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public MessageList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollListener();
    }

    public final void initScrollListener() {

        // Turns off the overscroll glow at the ends of the list.
        setOverScrollMode(OVER_SCROLL_NEVER);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);

                // canScrollVertically(-1) is false only at the top. The check runs each time
                // scrolling settles, so a listener can be called again for every scroll that ends
                // there.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                    // RecyclerView 滚动停止，检查它是否已经滚动到顶部

                    Logger.log("滚动到顶部了");

                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    public void setLoadMoreMessageListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
