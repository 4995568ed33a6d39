/*
 * Shows a drawable through an image matrix built from the controller's state. Whenever the
 * drawable or the view size changes, the padded view size and the drawable's intrinsic size are
 * pushed to the controller. The controller receives the touches as this view's touch listener and
 * reports each new state through onStateApplied, which turns it into a scale-then-translate
 * matrix.
 */
package com.pritario.base.imageview.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pritario.base.imageview.GestureController;

/**
 * ImageView that can be zoomed and panned; the image is drawn through a matrix from the
 * controller's state.
 */
public class GestureImageView extends AppCompatImageView implements GestureController.StateView {

    public final GestureController controller;
    public final Matrix stateMatrix = new Matrix();

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controller = new GestureController(this);
        // ImageView uses the image matrix only with the MATRIX scale type, so without this
        // onStateApplied would have no visible effect.
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(controller);
    }

    public GestureController getController() {
        return controller;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor sets a drawable before the controller exists.
        if (controller != null) updateSizes();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateSizes();
    }

    /**
     * The viewport is the content box, so padding is subtracted: a 1080 px wide view with 16 px
     * padding on each side gives 1048. With no drawable the image size is 0 x 0, which
     * Settings.getFitZoom treats as unknown and answers with a fit zoom of 1.
     */
    public final void updateSizes() {
        Drawable drawable = getDrawable();
        int imageWidth = drawable == null ? 0 : drawable.getIntrinsicWidth();
        int imageHeight = drawable == null ? 0 : drawable.getIntrinsicHeight();
        controller.updateSizes(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom(), imageWidth, imageHeight);
    }

    @Override
    public void onStateApplied(GestureController.OnStateChangeListener.State state) {
        // setScale resets the matrix, so nothing accumulates between states; the translation is
        // applied after the scale, so state.x and state.y are where the image's top-left corner
        // lands: at zoom 2 and x -100, image pixel 50 is drawn at view x 0.
        stateMatrix.setScale(state.zoom, state.zoom);
        stateMatrix.postTranslate(state.x, state.y);
        setImageMatrix(stateMatrix);
    }
}
