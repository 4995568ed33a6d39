/*
 * Builds a RingDrawable in the constructor, tints it with the title color and sets it as the
 * image. It then forwards animation, color and stroke calls to that drawable. startAnimation
 * ignores calls while the ring is already running, and both start and stop set the alpha back to
 * 255.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorbetra.mediaplayer.R;

import unnamed.RingDrawable;

/**
 * Shows a RingDrawable as its image.
 */
public class LoadingImageView extends androidx.appcompat.widget.AppCompatImageView {
    public RingDrawable progressDrawable;

    public int color;

    public LoadingImageView(Context context) {
        this(context, null);
    }

    public LoadingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initProgress();
    }

    public final void initProgress() {
        // The drawable receives this view in its constructor and then holds it.
        progressDrawable = new RingDrawable(this);
        progressDrawable.setBackgroundColor(0);// 设置旋转的点底色
        // The field stores the starting tint, so setColor can compare against it.
        color = getResources().getColor(R.color.title);
        progressDrawable.setColor(color);// 设置旋转的点颜色
        progressDrawable.setAlpha(255);// 设置透明度
        setImageDrawable(progressDrawable);
    }

    public void startAnimation() {
        if (progressDrawable.isRunning()) {
            return;
        }
        progressDrawable.setAlpha(255);
        progressDrawable.start();
    }

    public void stopAnimation() {
        // Alpha is restored after stopping, so a later start begins from full opacity.
        progressDrawable.stop();
        progressDrawable.setAlpha(255);
    }

    public RingDrawable getmProgress() {
        return progressDrawable;
    }

    public void setColor(int color) {
        // The color field starts as R.color.title, so a call with the current color
        // returns without changing the drawable.
        if(this.color == color){return;}
        this.color = color;
        progressDrawable.setColor(color);// 设置旋转的点颜色
    }

    public void setStrokeWidth(float ratio) {
        // The ratio is passed through unchanged; how it is interpreted is up to the drawable.
        progressDrawable.setStrokeWidth(ratio);
    }
}
