/*
 * Behavior for a RecyclerView child that declares every other child of the CoordinatorLayout a
 * dependency, with no layout, measure or touch handling of its own.
 */
package com.pritario.talmenex.view.posts.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public class HeadScrollBehavior extends CoordinatorLayout.Behavior<RecyclerView>{
    public HeadScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RecyclerView child, View dependency) {
        return true;
    }
}
