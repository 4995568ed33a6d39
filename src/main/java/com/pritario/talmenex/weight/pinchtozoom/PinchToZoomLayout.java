/*
 * Adds pinch-to-zoom to a FrameLayout. When a second finger touches down, the child with id
 * photo_view is lifted into an ImagePreviewDialog overlay; the view is removed from this layout
 * after a short delay and re-placed at its on-screen position. While two fingers move, the view is
 * scaled between 1x and 5x from its top-left corner and shifted to follow the fingers' midpoint,
 * and the overlay background fades in with the zoom. Lifting, cancelling or dropping to one finger
 * starts a 200ms animation back to scale 1 and the original position. Afterwards the view is
 * re-added here with its original layout params and the overlay is dismissed. The field zoomedView
 * marks an active zoom, and animating blocks the restart of moves and animations until reset()
 * clears it.
 */
package com.pritario.talmenex.weight.pinchtozoom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritario.talmenex.R;

import unnamed.ImagePreviewDialog;

public class PinchToZoomLayout extends FrameLayout {

    /**
     * These are finger distances in pixels; initialDistance is captured when the second finger
     * lands and is the divisor of the zoom ratio.
     */
    private int initialDistance;
    private int currentDistance;

    private float scale;

    private float translateX;
    private float translateY;
    private View zoomedView;
    private LayoutParams zoomParams;
    /**
     * This holds the view's screen position at zoom start. It is the starting margin in the
     * overlay and the point the view animates back to.
     */
    private int[] location;
    private Point touchCenter;
    private ImagePreviewDialog loadingDialog;
    /**
     * These are the view's params inside this layout, restored when the view is put back.
     */
    private ViewGroup.LayoutParams originalParams;
    private boolean animating;
    /**
     * 图片实际的高度
     */
    private int imageRealHeight;
    /**
     * zoomRatio is the relative change of finger distance; it drives both the scale and the
     * overlay alpha.
     */
    private float zoomRatio;

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Consuming every event that reaches this layout keeps the gesture stream flowing here
        // even when no child takes ACTION_DOWN, so the later POINTER_DOWN arrives.
        return true;
    }

    public PinchToZoomLayout(Context context) {
        super(context);
    }

    public PinchToZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinchToZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With no child and no zoom in progress, there is nothing to zoom, so normal dispatch
        // applies.
        if (getChildCount() == 0 && zoomedView == null) {
            return super.dispatchTouchEvent(event);
        } else {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Only the arrival of exactly the second pointer starts or re-bases a zoom; a
                    // third finger is ignored.
                    if (event.getPointerCount() == 2) {
                        requestDisallowInterceptTouchEvent(true);
                        if (zoomedView == null) {
                            if (getChildCount() > 0) {
                                zoomedView = findViewById(R.id.photo_view);
                                location = new int[2];
                                zoomedView.getLocationOnScreen(location);
                                loadingDialog = new ImagePreviewDialog(getContext());
                                loadingDialog.show();
                                originalParams = zoomedView.getLayoutParams();
                                // The overlay height is the image's real height when one was set,
                                // otherwise the view's current height.
                                zoomParams = new LayoutParams(zoomedView.getWidth(), imageRealHeight == 0 ? zoomedView.getHeight() : imageRealHeight);
                                // The on-screen location becomes the left/top margins, so the view
                                // starts where it was.
                                zoomParams.setMargins(location[0], location[1], 0, 0);
                                // 稍后把视图移到浮层对话框中
                                postDelayed(this::restoreZoomedView, 80);
                            }
                        }

                        // The baseline distance and midpoint are recorded on every second-finger
                        // down, so later moves measure against this moment.
                        initialDistance = calculateDistance(event);

                        if (touchCenter == null) {
                            touchCenter = new Point();
                        }
                        touchCenter.x = calculateCenterX(event);
                        touchCenter.y = calculateCenterY(event);

                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    requestDisallowInterceptTouchEvent(false);
                    if (zoomedView != null) {
                        if (!animating) {
                            animateToOrigin();
                        }
                        return true;
                    } else {
                        return super.dispatchTouchEvent(event);
                    }
                case MotionEvent.ACTION_MOVE:
                    // Moves scale the view only after restoreZoomedView has moved it out of this
                    // layout.
                    if (zoomedView != null && zoomedView.getParent() != this) {
                        if (event.getPointerCount() == 2) {
                            currentDistance = calculateDistance(event);
                            // Example: a baseline of 200px and a current distance of 300px give a
                            // ratio of 0.5 and a scale of 1.5. Pinching closer gives a negative
                            // ratio, which the clamp holds at 1; the cap of 5 is reached at 5x the
                            // baseline distance.
                            zoomRatio = (currentDistance - initialDistance) / (float) initialDistance;
                            scale = zoomRatio + 1;
                            scale = Math.max(1f, scale);
                            scale = Math.min(5f, scale);

                            zoomedView.setPivotX(0);
                            zoomedView.setPivotY(0);
                            zoomedView.setScaleX(scale);
                            zoomedView.setScaleY(scale);

                            if (touchCenter != null && location != null) {
                                // With pivot (0,0), the position is the current midpoint minus the
                                // scaled start midpoint plus the screen location. For a start
                                // midpoint of (100,200), location (0,300), scale 2 and a current
                                // midpoint of (120,210), the margins are (-80, 110).
                                translateX = calculateCenterX(event) - touchCenter.x * scale + location[0];
                                translateY = calculateCenterY(event) - touchCenter.y * scale + location[1];
                                updateMargins(translateX, translateY);
                            }
                            // The overlay alpha follows zoomRatio clamped to 0..1, so it is fully
                            // opaque once the fingers are twice as far apart as at the start.
                            float progress = Math.min(1f, zoomRatio / 1f);
                            progress = Math.max(progress, 0f);
                            loadingDialog.setBackgroundAlpha(progress);
                            return true;
                        } else {
                            // Once only one finger remains during a move, the zoom ends and the
                            // view animates back.
                            requestDisallowInterceptTouchEvent(true);
                            if (zoomedView != null) {
                                if (!animating) {
                                    animateToOrigin();
                                }
                                return true;
                            } else {
                                return super.dispatchTouchEvent(event);
                            }
                        }

                    } else {
                        return super.dispatchTouchEvent(event);
                    }
                default:
                    return super.dispatchTouchEvent(event);
            }
        }
    }

    /**
     * The center and distance helpers read pointers 0 and 1, so the event must carry at least two
     * pointers.
     */
    public int calculateCenterX(MotionEvent event) {
        float x1 = event.getX(0);
        float x2 = event.getX(1);
        return (int) ((x1 + x2) / 2f);
    }

    public int calculateCenterY(MotionEvent event) {
        float y1 = event.getY(0);
        float y2 = event.getY(1);
        return (int) ((y1 + y2) / 2f);
    }

    public int calculateDistance(MotionEvent event) {
        float x1 = event.getX(0);
        float y1 = event.getY(0);
        float x2 = event.getX(1);
        float y2 = event.getY(1);
        double dx = (double) x2 - x1;
        double dy = (double) y2 - y1;
        return (int) Math.sqrt(dx * dx + dy * dy);
    }

    public void updateMargins(float x, float y) {
        zoomParams.setMargins((int) x, (int) y, 0, 0);
        zoomedView.setLayoutParams(zoomParams);
    }


    // 把视图从当前布局移到浮层对话框中
    private void restoreZoomedView() {
        // The move is skipped if the gesture already ended and reset() cleared zoomedView, or
        // while a return animation runs.
        if (zoomedView != null && zoomedView.getParent() == this && !animating) {
            removeView(zoomedView);
            loadingDialog.addImage(zoomedView, zoomParams);
        }
    }

    public void animateToOrigin() {
        if (zoomedView != null && location != null) {
            // If the view never left this layout (the gesture ended within the 80ms delay), there
            // is nothing to animate, and only the overlay is dismissed.
            if (zoomedView.getParent() == this) {
                reset();
            } else {
                animating = true;
                float toScale = 1f;
                float fromScale = zoomedView.getScaleY();
                int fromX = zoomParams.leftMargin;
                int fromY = zoomParams.topMargin;
                // The value 0 is both the animator's start value and the alpha the overlay fades
                // to.
                float toX = 0f;
                float progress = loadingDialog == null ? 0f : loadingDialog.getBackgroundAlpha();
                int finalX = location[0];
                int finalY = location[1];
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(toX, 1f);
                valueAnimator.setDuration(200);
                float finalProgress = progress;
                valueAnimator.addUpdateListener(animation -> applyAnimationFrame(toScale, fromScale, finalX, fromX, finalY, fromY, toX, finalProgress, valueAnimator, animation));
                valueAnimator.start();
            }
        }
    }

    /**
     * reset() requires loadingDialog to be non-null. Clearing zoomedView ends the zoom state, so
     * the next two-finger touch starts afresh.
     */
    public void reset() {
        loadingDialog.dismiss();
        loadingDialog = null;
        zoomedView = null;
        animating = false;
    }

    private void applyAnimationFrame(float toScale, float fromScale, int finalX, int fromX, int finalY, int fromY, float toX, float finalProgress, ValueAnimator valueAnimator, ValueAnimator animation) {
        // Scale, margins and alpha are each interpolated linearly by the animated fraction: from
        // scale 3, a fraction of 0.5 gives 2.
        zoomedView.setScaleX(fromScale + (toScale - fromScale) * animation.getAnimatedFraction());
        zoomedView.setScaleY(fromScale + (toScale - fromScale) * animation.getAnimatedFraction());
        updateMargins(fromX + (finalX - fromX) * animation.getAnimatedFraction(), fromY + (finalY - fromY) * animation.getAnimatedFraction());
        float progress = finalProgress + (toX - finalProgress) * animation.getAnimatedFraction();
        // 不允许超过1
        progress = Math.min(1f, progress);
        progress = Math.max(progress, 0f);
        loadingDialog.setBackgroundAlpha(progress);
        // On the last frame the view is handed back and listeners are dropped, so no further
        // frames touch the view after reset.
        if (animation.getAnimatedFraction() == 1f) {
            finishZoom();
            valueAnimator.removeAllUpdateListeners();
        }
    }

    public void finishZoom() {
        // When the view sits in another ViewGroup (the overlay), it is moved back with its
        // original params. The reset is delayed 100ms, so animating stays true and blocks new
        // restores until then.
        if (zoomedView != null && zoomedView.getParent() != null && zoomedView.getParent() instanceof ViewGroup viewGroup) {
            if (zoomedView.getParent() != this) {
                viewGroup.removeView(zoomedView);
                addView(zoomedView, originalParams);
            }
            postDelayed(this::reset, 100);
        } else {
            reset();
        }
    }

    /**
     * A value of 0 means that the view's own height is used when building the overlay params.
     */
    public void setImageRealHeight(int imageRealHeight) {
        this.imageRealHeight = imageRealHeight;
    }
}
