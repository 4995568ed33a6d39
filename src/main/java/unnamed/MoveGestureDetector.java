/*
 * Tracks a one-finger drag and reports it to a Listener as begin, move and end. The start-phase
 * handler snapshots the previous event and asks the listener whether to begin. The in-progress
 * handler measures how the focal point moved between the stored previous event and the new one.
 * focusDelta holds the last step and totalDelta the running sum.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public final class MoveGestureDetector extends TwoFingerGestureDetector {
    /**
     * Handed out by reference as focusDelta when the pointer count changes, so callers of
     * getFocusDelta must not modify the returned point.
     */
    public static final PointF ZERO = new PointF();
    public static interface Listener {

        boolean onMoveBegin(MoveGestureDetector detector);

        boolean onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }
    public final Listener listener;
    public PointF currentFocus;
    public PointF previousFocus;
    public PointF focusDelta = new PointF();
    public PointF totalDelta = new PointF();

    public MoveGestureDetector(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final void handleStartProgressEvent(int actionCode, MotionEvent event, int pointerIndex, int pointerId) {
        switch (actionCode) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (this.previousEvent != null) {
                    this.previousEvent.recycle();
                }
                this.previousEvent = MotionEvent.obtain(event);

                updateStateByEvent(event);

                break;
            case MotionEvent.ACTION_DOWN:
                resetState();
                // previousEvent must be set before updateStateByEvent runs, because that method
                // reads it.
                this.previousEvent = MotionEvent.obtain(event);

                timeDelta = 0L;
                updateStateByEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // No movement is measured here; only the listener's decision to begin is recorded.
                gestureInProgress = listener.onMoveBegin(this);
                break;
        }

    }

    @Override
    public final void handleInProgressEvent(int actionCode, MotionEvent event) {
        switch(actionCode) {
            case MotionEvent.ACTION_MOVE:
                updateStateByEvent(event);

                // Skips events whose pressure fell to 67% or less of the previous one; for
                // example, 0.5 against 1.0 gives 0.5. Moves with more than one pointer never reach
                // onMove.
                if (currentPressure / previousPressure > 0.67f) {
                    if(event.getPointerCount() > 1)return ;

                    if(listener.onMove(this)){

                        // previousEvent advances only when the listener consumes the move, so a
                        // rejected step is folded into the next delta.
                        previousEvent.recycle();
                        this.previousEvent = MotionEvent.obtain(event);

                    }
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onMoveEnd(this);
                resetState();
                break;
        }
    }

    @Override
    public final void updateStateByEvent(MotionEvent event) {
        super.updateStateByEvent(event);

        MotionEvent prev = this.previousEvent;

        currentFocus = determineFocalPoint(event);
        previousFocus = determineFocalPoint(prev);


        final boolean mSkipNextMoveEvent = prev.getPointerCount() != event.getPointerCount();
        // Example: a previous focus of (100, 200) and a current focus of (110, 195) give a delta
        // of (10, -5), which is also added to totalDelta.
        focusDelta = mSkipNextMoveEvent ? ZERO: new PointF(currentFocus.x - previousFocus.x, currentFocus.y - previousFocus.y);
        // Restart from the current event when the pointer count changed
        if (mSkipNextMoveEvent) {
            this.previousEvent.recycle();
            this.previousEvent = MotionEvent.obtain(event);
        }



        totalDelta.x += focusDelta.x;
        totalDelta.y += focusDelta.y;
    }

    public final PointF getFocusDelta() {
        return focusDelta;
    }

}
