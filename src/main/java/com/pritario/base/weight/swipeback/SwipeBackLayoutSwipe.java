/*
 * Wraps a screen's root view so that a drag from a tracked edge moves the whole content sideways
 * with the finger. ViewDragHelper feeds touch events into DragCallback. An edge drag sets
 * direction, asks listeners to attach the background and captures the content. Each position
 * change then updates progress, the root's first child when it is a SwipeBackgroundView, and the
 * listeners. On release the content settles at 0 or a full width, advanced frame by frame through
 * computeScroll. When the helper turns idle, direction returns to 0 and the listeners get the end
 * state and onSwipeFinish.
 */
package com.pritario.base.weight.swipeback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧滑返回容器：从屏幕边缘拖动时内容跟手滑动，松手超过一半或快速滑动则滑出，否则弹回。
 * Directions are the ViewDragHelper edges (1 left, 2 right); 0 means no swipe is running.
 */
public class SwipeBackLayoutSwipe extends FrameLayout {

    public interface SwipeListener {
        void onSwipeStart(int direction, float progress);

        /**
         * direction 0 reports the settled end: progress 0 sprang back, 1 slid out.
         */
        void onSwipeScrolled(int direction, float progress);

        void onSwipeFinish();

        /**
         * Called before the content moves, to put the previous screen behind it.
         */
        void attachSwipeBackground(int direction);
    }

    public interface ListenerRemover {
        void remove();
    }

    public interface SwipeCondition {
        boolean canSwipe();
    }

    /**
     * direction holds the captured edge while a swipe runs and 0 otherwise; progress is the last
     * dragged fraction of the width, from 0 to 1.
     */
    public final ViewDragHelper dragHelper;
    public final List<SwipeListener> listeners = new ArrayList<>();
    public final SwipeCondition condition;
    public View content;
    public int direction;
    public float progress;

    public SwipeBackLayoutSwipe(Context context, int edge, SwipeCondition condition) {
        super(context);
        this.condition = condition;
        // Sensitivity 1 keeps the helper's usual touch slop, and only the edge flags passed in
        // start edge drags.
        dragHelper = ViewDragHelper.create(this, 1F, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(edge);
    }

    /**
     * Puts root inside a new swipe layout, filling it.
     */
    public static SwipeBackLayoutSwipe wrap(View root, int edge, SwipeCondition condition) {
        SwipeBackLayoutSwipe layout = new SwipeBackLayoutSwipe(root.getContext(), edge, condition);
        // A view can have only one parent, so root leaves its old one first; the caller places the
        // returned layout.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        layout.addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layout.content = root;
        return layout;
    }

    /**
     * Starts the background the given distance off towards the swipe's edge; it moves in as the
     * content slides out.
     */
    public static void offsetBackgroundView(SwipeBackgroundView view, int direction, int distance) {
        view.direction = direction;
        view.distance = distance;
        view.setProgress(0F);
    }

    /**
     * The remover deletes the first equal entry, so a listener added twice needs two removals.
     */
    public ListenerRemover addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the later events of the gesture arriving, so the helper sees the
        // whole drag.
        return true;
    }

    @Override
    public void computeScroll() {
        // While settling, each frame moves the content one step and schedules the next frame; the
        // invalidate in onViewReleased starts this.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public final class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only an edge drag captures, see onEdgeDragStarted.
            return false;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            // A new edge touch during a running or settling swipe is ignored until
            // onViewDragStateChanged resets direction.
            if (content == null || direction != 0 || !condition.canSwipe()) return;
            direction = edgeFlags & (ViewDragHelper.EDGE_LEFT | ViewDragHelper.EDGE_RIGHT);
            // Top or bottom edge flags mask to 0 and start nothing.
            if (direction == 0) return;
            // The listeners are copied, so one of them may remove itself while being called.
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.attachSwipeBackground(direction);
                listener.onSwipeStart(direction, 0F);
            }
            dragHelper.captureChildView(content, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return direction != 0 ? getWidth() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // With a width of 1080, a left-edge swipe keeps left in 0..1080 and a right-edge swipe
            // in -1080..0, so the content never moves towards its own edge.
            return direction == ViewDragHelper.EDGE_LEFT ? Math.max(0, Math.min(left, getWidth()))
                    : Math.max(-getWidth(), Math.min(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // E.g. left -270 in a width of 1080 gives progress 0.25 in either direction.
            progress = getWidth() == 0 ? 0F : Math.abs(left) / (float) getWidth();
            View background = getRootView() instanceof ViewGroup ? ((ViewGroup) getRootView()).getChildAt(0) : null;
            if (background instanceof SwipeBackgroundView) {
                ((SwipeBackgroundView) background).setProgress(progress);
            }
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onSwipeScrolled(direction, progress);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Past half the width, or flung outwards, the content slides out.
            float outwardVelocity = direction == ViewDragHelper.EDGE_LEFT ? xvel : -xvel;
            // For a right-edge swipe, outwards means a negative xvel, hence the sign flip; the
            // fling threshold is ten times the helper's minimum velocity.
            boolean out = progress > 0.5F || outwardVelocity > dragHelper.getMinVelocity() * 10;
            int finalLeft = !out ? 0 : direction == ViewDragHelper.EDGE_LEFT ? getWidth() : -getWidth();
            dragHelper.settleCapturedViewAt(finalLeft, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Only the first idle state after a swipe reports. direction is cleared before the
            // listeners run, so a new edge drag is accepted from then on.
            if (state != ViewDragHelper.STATE_IDLE || direction == 0) return;
            direction = 0;
            for (SwipeListener listener : new ArrayList<>(listeners)) {
                listener.onSwipeScrolled(0, progress);
                listener.onSwipeFinish();
            }
        }
    }
}
