/*
 * Lets a drag that starts on a source view continue into a popup. On ACTION_DOWN handleTouchEvent
 * schedules two delayed tasks: after the tap timeout the parent is told not to intercept, and
 * after the medium-press timeout forwardCancelEvent may cancel the source's touch and turn
 * forwarding on; leaving the view plus slop also starts forwarding when canStartForwarding allows.
 * While forwarding, onTouch hands each event to the popup's content view in that view's
 * coordinates and dismisses the popup once forwarding ends. The forwarding flag carries state
 * across events and is reset on detach.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * A forwarding listener allows a view to pass through touch events to a popup
 * while they are being dragged.
 * <p>
 * It detects long presses (or the start of a drag gesture) on the source view
 * and asks {@link #canStartForwarding()} whether forwarding may start. While
 * the popup is showing, subsequent touch events are passed to the popup's
 * content view; when that stops handling them, the popup is dismissed.
 */
public abstract class ForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Scaled distance a finger may stray outside the view before the move counts as a drag; used
     * as the margin in isInsideView.
     */
    public final float touchSlop;
    public final int tapTimeout;
    // Lazily instantiated runnables.
    public Runnable longPressRunnable;
    public Runnable disallowInterceptRunnable;
    public final View view;

    public ForwardingListener(View src) {
        view = src;
        src.setLongClickable(true);
        src.addOnAttachStateChangeListener(this);

        // Registering as attach listener lets onViewDetachedFromWindow clear state and pending
        // callbacks.
        touchSlop = ViewConfiguration.get(src.getContext()).getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();

        // Use a medium-press timeout. Halfway between tap and long-press.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    /**
     * @return the popup menu to trigger when a forwarding drag starts
     */
    public abstract PopupMenuHelper getPopup();

    /**
     * Tests view-local coordinates against the view's size widened by slop on every side; for a
     * 100 px wide view and slop 8, x from -8 up to but not including 108 counts as inside.
     */
    public static boolean isInsideView(View view, final float x, final float y, float slop) {
        return x >= -slop && y >= -slop && x < view.getRight() - view.getLeft() + slop
                && y < view.getBottom() - view.getTop() + slop;
    }

    
    @Override
    public void onViewAttachedToWindow(View view) {}

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Resets forwarding and the pointer id so a reattached view starts a fresh gesture.
        forwarding = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (disallowInterceptRunnable != null) {
            this.view.removeCallbacks(disallowInterceptRunnable);
        }
    }

    /**
     * Called to determine whether forwarding is allowed.
     *
     * @return True if forwarding is allowed, False otherwise
     */
    public abstract boolean canStartForwarding();

    /**
     * 把触摸事件传给下层{@link PopupContentView}
     */
    public final boolean onForwardingTouch(MotionEvent e) {
        // Returns false when no popup or content view is showing, which makes onTouch dismiss the
        // popup and stop forwarding.
        final View view = this.view;

        final PopupMenuHelper popup = getPopup();
        if (popup == null || !popup.isShowing()) {
            return false;
        }

        PopupContentView content = (PopupContentView) popup.getListView();
        if (content == null || !content.isShown()) {
            return false;
        }

        // A history-free copy is moved from source-view coordinates to screen coordinates and then
        // into the content view's, leaving the original event untouched; the copy is recycled
        // right after use.
        final MotionEvent eventToPass = MotionEvent.obtainNoHistory(e);
        offsetEventToScreen(view, eventToPass);
        offsetEventFromScreen(content, eventToPass);
        final boolean handled = content.onForwardedEvent(eventToPass, activePointerId);
        eventToPass.recycle();

        // Even a handled UP or CANCEL returns false, so the gesture's last event ends forwarding
        // and triggers dismissal.
        final int action = e.getActionMasked();
        return handled && (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
    }

    /**
     * Removing callbacks that were never posted is harmless, so this runs on every cancel path.
     */
    public final void cancelPendingRunnables() {
        if (longPressRunnable != null) {
            view.removeCallbacks(longPressRunnable);
        }
        if (disallowInterceptRunnable != null) {
            view.removeCallbacks(disallowInterceptRunnable);
        }
    }

    /**
     * 如果不能长按，禁止父View拦截事件
     */
    public void forwardCancelEvent() {
        cancelPendingRunnables();
        View src = this.view;
        // Proceeds only when the view is not long-clickable; the constructor sets it
        // long-clickable, so this path runs only after something else clears that flag.
        if (src.isEnabled() && !src.isLongClickable() && canStartForwarding()) {
            // Don't let the parent intercept our events.
            ViewParent parent = src.getParent();
            parent.requestDisallowInterceptTouchEvent(true);
            // Cancel the touch sequence on the source view.
            long now = SystemClock.uptimeMillis();
            // A synthetic cancel at the current time makes the source view drop its pressed state
            // before events go to the popup.
            MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
            src.onTouchEvent(e);
            e.recycle();
            forwarding = true;
        }
    }
    
    /**
     * 移除已显示的{@link PopupMenuHelper}
     */
    public boolean dismissPopup() {
        PopupMenuHelper popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        // Always returns true, so in onTouch the expression !dismissPopup() is false and
        // forwarding stops after a dismissal.
        return true;
    }

    /**
     * 手指按下时安排延时任务；手指移出范围时通知父View禁止拦截事件
     */
    public final boolean handleTouchEvent(final MotionEvent event) {
        // Returns true only for a move outside the view plus slop, which is the cue onTouch uses
        // to ask canStartForwarding.
        final View view = this.view;
        if (!view.isEnabled()) return false;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Remembers the first pointer so later moves follow that finger even when others
                // touch down.
                activePointerId = event.getPointerId(0);

                if (disallowInterceptRunnable == null) {
                    disallowInterceptRunnable = new DisallowInterceptRunnable();
                }
                view.postDelayed(disallowInterceptRunnable, tapTimeout);

                if (longPressRunnable == null) {
                    longPressRunnable = new LongPressRunnable();
                }
                view.postDelayed(longPressRunnable, longPressTimeout);
                break;
            case MotionEvent.ACTION_MOVE:
                // findPointerIndex returns -1 once the tracked pointer is gone, and such moves are
                // ignored.
                final int activePointerIndex = event.findPointerIndex(activePointerId);
                if (activePointerIndex >= 0) {
                    final float x = event.getX(activePointerIndex);
                    final float y = event.getY(activePointerIndex);
                    if (!isInsideView(view, x, y, touchSlop)) {
                        cancelPendingRunnables();
                        // Don't let the parent intercept our events.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                cancelPendingRunnables();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Scratch buffer reused by both offset methods to avoid allocating per event; each call
     * overwrites it.
     */
    public final int[] screenLocation = new int[2];

    /**
     * Set in the constructor halfway between tap and long-press timeouts; with 100 ms and 500 ms
     * it is 300 ms.
     */
    public final int longPressTimeout;
    /**
     * Pointer id captured on ACTION_DOWN and passed to the content view along with forwarded
     * events.
     */
    public int activePointerId;

    /**
     * Read at the start of onTouch to choose between forwarding and gesture detection; written
     * back at its end.
     */
    public boolean forwarding;

    public final boolean offsetEventToScreen(View view, MotionEvent event) {
        final int[] loc = screenLocation;
        view.getLocationOnScreen(loc);
        event.offsetLocation(loc[0], loc[1]);
        return true;
    }

    public final boolean offsetEventFromScreen(View view, MotionEvent event) {
        final int[] loc = screenLocation;
        view.getLocationOnScreen(loc);
        event.offsetLocation(-loc[0], -loc[1]);
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returns true while forwarding and also for the event that ends it, so the source view
        // consumes the whole forwarded stretch.
        boolean wasForwarding = forwarding;
        //记录当前滑动状态,交给下次事件是否调用 {@link #onForwardingTouch }
        boolean forwarding;

        if (wasForwarding) {
            forwarding = onForwardingTouch(event) || !dismissPopup();
        } else {
            // Detection starts forwarding only when the drag left the view and the subclass allows
            // it; the source then gets a cancel so it stops its own handling.
            final boolean handled = handleTouchEvent(event) && canStartForwarding();
            if (handled) {
                // Cancel the touch sequence on the source view.
                long now = SystemClock.uptimeMillis();
                MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                this.view.onTouchEvent(e);
                e.recycle();
            }
            forwarding = handled;
        }

        this.forwarding = forwarding;
        return forwarding || wasForwarding;
    }

    /**
     * Posted a tap timeout after ACTION_DOWN; keeps a scrolling parent from taking over the
     * gesture once the press lasts that long.
     */
    public class DisallowInterceptRunnable implements Runnable {
        @Override
        public void run() {
            ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /**
     * Posted the medium-press timeout after ACTION_DOWN and cancelled on up, cancel or leaving the
     * view.
     */
    public class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            forwardCancelEvent();
        }
    }
}
