/*
 * Hosts one navigator inside a frame layout and forwards pager scroll-state, scroll and selection
 * events to it, dropping them while no navigator is set. setNavigator tells the old navigator it
 * is detached, clears the frame's children and, if the new navigator is a View, adds it to fill
 * the frame before calling its attach hook.
 */
package com.pritario.talmenex.weight.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.IndicatorNavigator;

/**
 * Indicator
 */
public class MagicIndicator extends FrameLayout {
    public IndicatorNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dispatchPageScrollStateChanged(int scrollState) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(scrollState);
        }
    }

    public void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void dispatchPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public IndicatorNavigator getNavigator() {
        return navigator;
    }


    public void setNavigator(IndicatorNavigator navigator) {
        // Setting the same navigator again returns here, so it is not detached, removed and
        // re-added.
        if (this.navigator == navigator) {
            return;
        }
        if (this.navigator != null) {
            this.navigator.onDetachFromIndicator();
        }
        this.navigator = navigator;
        removeAllViews();
        // A navigator that is not a View is still stored and still gets the dispatched events, but
        // it is never added as a child and never told it was attached; with null the frame is
        // simply left empty.
        if (this.navigator instanceof View) {
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView((View) this.navigator, lp);
            this.navigator.onAttachToIndicator();
        }
    }
}
