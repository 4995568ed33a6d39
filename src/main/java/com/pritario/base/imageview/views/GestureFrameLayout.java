package com.pritario.base.imageview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pritario.base.imageview.GestureController;

/**
 * FrameLayout whose single child can be zoomed and panned as a whole.
 */
public class GestureFrameLayout extends FrameLayout implements GestureController.StateView {

    public final GestureController controller;

    public GestureFrameLayout(Context context) {
        this(context, null);
    }

    public GestureFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controller = new GestureController(this);
    }

    public GestureController getController() {
        return controller;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        // A child that changed size inside unchanged bounds needs the new sizes too.
        if (child != null && (changed || child.getWidth() != controller.getSettings().imageWidth
                || child.getHeight() != controller.getSettings().imageHeight)) {
            child.setPivotX(0);
            child.setPivotY(0);
            controller.updateSizes(getWidth(), getHeight(), child.getWidth(), child.getHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every gesture goes to the controller; the child gets clicks through performClick only.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return controller.onTouch(this, event);
    }

    @Override
    public void onStateApplied(GestureController.OnStateChangeListener.State state) {
        View child = getChildAt(0);
        // The child keeps its layout position; the translation moves it from there.
        child.setScaleX(state.zoom);
        child.setScaleY(state.zoom);
        child.setTranslationX(state.x - child.getLeft());
        child.setTranslationY(state.y - child.getTop());
    }
}
