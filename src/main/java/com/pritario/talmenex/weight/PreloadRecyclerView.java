package com.pritario.talmenex.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.OnGalleryActionListener;

/**
 * A list that tells its listener when it is scrolled to within PRELOAD_ROWS items of its end, so
 * the next page can be loaded ahead. It tells nothing until loading more is enabled.
 */
public class PreloadRecyclerView extends RecyclerView {
    public static final int PRELOAD_ROWS = 3;

    public boolean enabledLoadMore;
    public OnGalleryActionListener preloadListener;

    public PreloadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnabledLoadMore(boolean enabledLoadMore) {
        this.enabledLoadMore = enabledLoadMore;
    }

    public void setOnRecyclerViewPreloadListener(OnGalleryActionListener preloadListener) {
        this.preloadListener = preloadListener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (!enabledLoadMore || preloadListener == null) {
            return;
        }
        // The grid's manager is a LinearLayoutManager too.
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last >= getAdapter().getItemCount() - PRELOAD_ROWS) {
            preloadListener.onPreload();
        }
    }
}
