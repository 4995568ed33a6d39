/*
 * Positions a CoordinatorLayout child directly below the view whose id comes from the
 * DependBehavior styleable. Declaring that view a dependency makes CoordinatorLayout handle it
 * before the child. Its bottom is therefore known when the child is measured in the height left
 * below it and then shifted down by that bottom.
 */
package com.pritario.talmenex.view.posts.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pritario.talmenex.R;

/**
 * 将子视图布局在依赖视图下方
 */
public class DependBehavior extends CoordinatorLayout.Behavior<View> {

    public int dependencyId;

    public DependBehavior(){
        super();
    }

    public DependBehavior(Context context, AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.DependBehavior, 0, 0);
        // Index 0 of the styleable; with the attribute absent the id stays 0.
        dependencyId = a.getResourceId(0,0);
        a.recycle();
    }

    /**
     * 是否属于依赖目标判断
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependencyId == dependency.getId();
    }

    /**
     * 布局到依赖视图的下方
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View dependency = parent.findViewById(dependencyId);
        boolean bool = false;
        if(dependency!=null) {
            parent.onLayoutChild(child, layoutDirection);

            // Default layout puts the child at the parent's top, so a dependency bottom of 300 px
            // moves it from 0 to 300.
            child.offsetTopAndBottom(dependency.getBottom());

            bool = true;
        }
        return bool;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        View dependency = parent.findViewById(dependencyId);
        boolean bool = false;
        if(dependency!=null) {

            int mUsedHeight = dependency.getBottom();

            // Counting the dependency's bottom as used height shrinks the space offered: a 1000 px
            // parent and a bottom of 300 leave 700.
            parent.onMeasureChild(child,parentWidthMeasureSpec,0,parentHeightMeasureSpec,mUsedHeight);

            bool = true;
        }
        return bool;
    }
}
