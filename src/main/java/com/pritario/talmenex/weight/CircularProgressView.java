/*
 * Draws a progress ring: a faint full circle as the track, with an arc in progressColor on top.
 * The arc's sweep is proportional to progress. setProgress stores the value and redraws, and
 * onDraw works out the ring's bounds from the current size each time.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DensityUtil;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to 100.
 */
public class CircularProgressView extends View {
    public int progress;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    public int backColor = Color.parseColor("#33FFFFFF");
    public int progressColor = Color.WHITE;
    public float strokeWidth = DensityUtil.dp2px(3);

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Clamped to 0..100.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        // The stroke is centred on the oval, so insetting by half the stroke keeps it inside the
        // padding. For example, a 3dp stroke at 3px per dp is 9px, giving a 4.5px inset.
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(backColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(progressColor);
        // The arc starts at -90 degrees, which is twelve o'clock. Progress 25 sweeps 90 degrees
        // and ends at three o'clock.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
