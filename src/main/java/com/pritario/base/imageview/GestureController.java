package com.pritario.base.imageview;

import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns drags, pinches and double taps on a view into a zoom and pan {@link OnStateChangeListener.State}
 * of its image. The view applies the state; the controller keeps it inside the image bounds.
 */
public class GestureController implements View.OnTouchListener {

    public interface OnStateChangeListener {

        void onStateChanged(State state);

        void onStateReset(State oldState, State newState);

        /**
         * Image position: its top-left corner at x, y in the view, scaled by zoom.
         */
        class State {
            public float x;
            public float y;
            public float zoom = 1F;

            public State copy() {
                State state = new State();
                state.x = x;
                state.y = y;
                state.zoom = zoom;
                return state;
            }
        }
    }

    public final View view;
    public final Settings settings = new Settings();
    public OnStateChangeListener.State state = new OnStateChangeListener.State();
    public final List<OnStateChangeListener> listeners = new ArrayList<>();
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public ValueAnimator animator;

    public GestureController(View view) {
        this.view = view;
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return view.performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!settings.zoomEnabled) return false;
                float min = settings.getEffectiveMinZoom();
                float target = settings.doubleTapZoom > 0F ? settings.doubleTapZoom : settings.getEffectiveMaxZoom();
                // A zoomed image goes back to the minimum, otherwise it zooms in around the tap.
                animateZoomTo(isZoomed() ? min : target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                state.x -= distanceX;
                state.y -= distanceY;
                applyState();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!settings.zoomEnabled) return false;
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                applyState();
                return true;
            }
        });
    }

    public Settings getSettings() {
        return settings;
    }

    public OnStateChangeListener.State getState() {
        return state;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        listeners.add(listener);
    }

    public boolean isZoomed() {
        return state.zoom > settings.getEffectiveMinZoom() * 1.01F;
    }

    /**
     * Called by the view when its size or its image size changes: the listeners may change the
     * settings, then the image is centred at the minimum zoom.
     */
    public void updateSizes(int viewportWidth, int viewportHeight, int imageWidth, int imageHeight) {
        settings.viewportWidth = viewportWidth;
        settings.viewportHeight = viewportHeight;
        settings.imageWidth = imageWidth;
        settings.imageHeight = imageHeight;
        resetState();
    }

    public void resetState() {
        OnStateChangeListener.State old = state.copy();
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onStateReset(old, state);
        }
        state.zoom = settings.getEffectiveMinZoom();
        state.x = (settings.viewportWidth - settings.imageWidth * state.zoom) / 2F;
        state.y = (settings.viewportHeight - settings.imageHeight * state.zoom) / 2F;
        applyState();
    }

    /**
     * Zooms to zoom (kept within the limits) with the image point at centerX, centerY (image
     * pixels) in the middle of the view, as far as the bounds allow.
     */
    public void setState(float zoom, float centerX, float centerY) {
        state.zoom = Math.max(settings.getEffectiveMinZoom(), Math.min(zoom, settings.getEffectiveMaxZoom()));
        state.x = settings.viewportWidth / 2F - centerX * state.zoom;
        state.y = settings.viewportHeight / 2F - centerY * state.zoom;
        applyState();
    }

    public void zoomBy(float factor, float focusX, float focusY) {
        float zoom = Math.max(settings.getEffectiveMinZoom(), Math.min(state.zoom * factor, settings.getEffectiveMaxZoom()));
        float real = zoom / state.zoom;
        // The image point under the focus stays under it.
        state.x = focusX - (focusX - state.x) * real;
        state.y = focusY - (focusY - state.y) * real;
        state.zoom = zoom;
    }

    public void animateZoomTo(float zoom, float focusX, float focusY) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(state.zoom, zoom);
        animator.setDuration(settings.animationsDuration);
        animator.addUpdateListener(animation -> {
            zoomBy((float) animation.getAnimatedValue() / state.zoom, focusX, focusY);
            applyState();
        });
        animator.start();
    }

    /**
     * Keeps the image covering the view on each axis where it is larger, and centred where it is
     * smaller, then tells the view and the listeners.
     */
    public void applyState() {
        // Nothing to place until both the view and the image have a size.
        if (settings.imageWidth <= 0 || settings.viewportWidth <= 0) return;
        state.zoom = Math.max(settings.getEffectiveMinZoom(), Math.min(state.zoom, settings.getEffectiveMaxZoom()));
        state.x = clamp(state.x, settings.viewportWidth, settings.imageWidth * state.zoom);
        state.y = clamp(state.y, settings.viewportHeight, settings.imageHeight * state.zoom);
        if (view instanceof StateView) {
            ((StateView) view).onStateApplied(state);
        }
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(state);
        }
    }

    private static float clamp(float pos, float viewport, float size) {
        if (size <= viewport) return (viewport - size) / 2F;
        return Math.max(viewport - size, Math.min(pos, 0F));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && animator != null) {
            animator.cancel();
        }
        // A zoomed image keeps the drag for panning instead of letting a pager take it.
        ViewParent parent = v.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(isZoomed() || event.getPointerCount() > 1);
        }
        scaleDetector.setQuickScaleEnabled(settings.quickScaleEnabled);
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /**
     * A view that draws the controller's state.
     */
    public interface StateView {
        void onStateApplied(OnStateChangeListener.State state);
    }
}
