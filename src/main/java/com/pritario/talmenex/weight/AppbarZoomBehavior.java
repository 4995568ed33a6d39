package com.pritario.talmenex.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.pritario.talmenex.R;

/**
 * AppBarLayout behavior that, when the bar is fully open and the list is pulled further down,
 * enlarges the header background (R.id.iv_background) up to 1.5x and lengthens the bar with it.
 * Letting go animates both back in 200 ms.
 */
public class AppbarZoomBehavior extends AppBarLayout.Behavior {
    public static final float MAX_ZOOM_DISTANCE = 600f;

    public AppBarLayout appBarLayout;
    public View zoomView;
    public int appBarHeight;
    public int zoomViewHeight;
    public float totalDy;

    public AppbarZoomBehavior() {
    }

    public AppbarZoomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        if (appBarLayout == null) {
            appBarLayout = abl;
            measureViews();
        }
        return handled;
    }

    /**
     * Reads the bar and background heights again; call it after the header content changed size.
     */
    public void measureViews() {
        if (appBarLayout == null) {
            return;
        }
        appBarHeight = appBarLayout.getHeight();
        zoomView = appBarLayout.findViewById(R.id.iv_background);
        if (zoomView != null) {
            zoomViewHeight = zoomView.getHeight();
            zoomView.setPivotY(0);
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Only a finger drag zooms, not a fling; once zoomed, scrolling up first shrinks it back.
        if (zoomView != null && type == ViewCompat.TYPE_TOUCH && child.getBottom() >= appBarHeight && (dy < 0 || totalDy > 0)) {
            totalDy = Math.max(0, Math.min(MAX_ZOOM_DISTANCE, totalDy - dy));
            applyZoom();
            consumed[1] = dy;
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        if (totalDy > 0) {
            ValueAnimator animator = ValueAnimator.ofFloat(totalDy, 0).setDuration(200);
            animator.addUpdateListener(animation -> {
                totalDy = (float) animation.getAnimatedValue();
                applyZoom();
            });
            animator.start();
        }
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }

    /**
     * totalDy 0 gives scale 1 and MAX_ZOOM_DISTANCE gives 1.5; the bar grows by what the background
     * gains below its top edge.
     */
    public final void applyZoom() {
        float scale = 1 + totalDy / MAX_ZOOM_DISTANCE * 0.5f;
        zoomView.setScaleX(scale);
        zoomView.setScaleY(scale);
        appBarLayout.setBottom((int) (appBarHeight + zoomViewHeight * (scale - 1)));
    }
}
