/*
 * GestureImageView with setters that write into its controller's Settings, plus a starting state
 * held until the view has a size. setImage stores the state and tries to apply it at once;
 * onSizeChanged tries again, and the state is dropped after its first use.
 */
package com.pritario.base.weight.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.pritario.base.imageview.views.GestureImageView;

/**
 * 可双击、双指缩放的大图控件
 */
public class ScaleImageView extends GestureImageView {

    //布局完成前设置的初始状态
    public ImageViewState pendingState;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxScale(float maxScale) {
        // Settings.getEffectiveMaxZoom never reports less than the effective minimum, so a value
        // below it has no effect there.
        getController().getSettings().setMaxZoom(maxScale);
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        getController().getSettings().zoomEnabled = zoomEnabled;
    }

    /**
     * Double tap and drag zooms when enabled.
     */
    public void setQuickScaleEnabled(boolean quickScaleEnabled) {
        getController().getSettings().quickScaleEnabled = quickScaleEnabled;
    }

    public void setDoubleTapZoomDuration(int duration) {
        // Stored as a duration in the controller's settings; it is not limited to double taps.
        getController().getSettings().animationsDuration = duration;
    }

    /**
     * Shows the bitmap at the given state; before layout the state waits for the first size.
     */
    public void setImage(Bitmap bitmap, ImageViewState state) {
        // Stored first, because setImageBitmap sends the new image size to the controller before
        // the state is applied.
        pendingState = state;
        setImageBitmap(bitmap);
        applyPendingState();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // After super, so the controller already has the new viewport size when the state is
        // applied.
        applyPendingState();
    }

    public final void applyPendingState() {
        // A width of 0 means the view has no size yet; clearing the state after use keeps later
        // size changes from resetting the view.
        if (pendingState == null || getWidth() == 0) return;
        getController().setState(pendingState.scale, pendingState.center.x, pendingState.center.y);
        pendingState = null;
    }
}
