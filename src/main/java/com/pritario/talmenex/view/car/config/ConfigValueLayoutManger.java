/*
 * Linear layout manager whose smooth scrolls use a ConfigSmoothScroller built from the stored
 * context instead of the default scroller.
 */
package com.pritario.talmenex.view.car.config;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ConfigSmoothScroller;

public class ConfigValueLayoutManger extends LinearLayoutManager {

    public Context context;

    public ConfigValueLayoutManger(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A fresh scroller is created on each call, because a RecyclerView smooth scroller runs
        // once for a single target.
        RecyclerView.SmoothScroller linearSmoothScroller = new ConfigSmoothScroller(context);
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
