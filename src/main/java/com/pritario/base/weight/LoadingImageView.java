/*
 * Shows a SpinnerDrawable as the view's image and forwards the start, stop, colour and
 * stroke-width controls to it.
 */
package com.pritario.base.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pritario.base.R;

import unnamed.SpinnerDrawable;

public class LoadingImageView extends AppCompatImageView {
    public SpinnerDrawable spinner;//上面的转圈

    public LoadingImageView(Context context) {
        this(context, null);
    }

    public LoadingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the spinner exists and is the image drawable before
     * any other method can run.
     */
    public LoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSpinner();
    }

    public final void initSpinner() {
        spinner = new SpinnerDrawable(this);
        spinner.setStyle(0);
        spinner.setColor(getResources().getColor(R.color.title));
        spinner.setAlpha(255);
        setImageDrawable(spinner);
    }

    public void startLoading() {
        // A running spinner is left alone rather than started again. stopLoading also sets alpha
        // back to 255, so alpha is full after either call.
        if (spinner.isRunning()) return;
        spinner.setAlpha(255);
        spinner.start();
    }

    public void stopLoading() {
        spinner.stop();
        spinner.setAlpha(255);
    }

    public void setColor(int color) {
        spinner.setColor(color);
    }

    public void setColor() {
        spinner.setColor(Color.WHITE);
    }

    public void setStrokeWidth(float width) {
        spinner.setStrokeWidth(width);
    }
}
