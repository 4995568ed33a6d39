/*
 * Draws a filled circle and, when bicolor is on, a second color over its lower half. onSizeChanged
 * rebuilds the paths and regions for the new size, and onDraw fills them. The setters change
 * colors or the flag between draws; nothing here requests a redraw after a setter.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

public class ColorCircleView extends View {

    public Path circlePath = new Path();

    public Paint circlePaint = new Paint();

    public Region circleRegion = new Region();

    public Path halfPath = new Path();

    public Paint halfPaint = new Paint();

    public Region halfRegion = new Region();

    public RectF bounds;

    public boolean bicolor;

    public ColorCircleView(Context context) {
        this(context, null);
    }

    public ColorCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        circlePaint.setAntiAlias(true);
        halfPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(circlePath, circlePaint);
        if (bicolor) {
            canvas.drawPath(halfPath, halfPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the shorter side and anchors the square at the top-left, so w 200 and h 120 give a
        // 120 px circle at the left edge rather than one centered.
        int size = w > h ? h : w;
        Region globalRegion = new Region(0, 0, w, h);
        bounds = new RectF(0, 0, size, size);
        circlePath.reset();
        circlePath.addArc(bounds, 0, 360);
        // Regions are clipped to the view's full rectangle.
        circleRegion.setPath(circlePath, globalRegion);


        halfPath.reset();
        // Starting at 360 (the rightmost point) and sweeping 180 clockwise traces the lower half.
        // The paints keep the default fill style, so the open arc fills as a half disc closed by
        // the diameter.
        halfPath.addArc(bounds, 360, 180);
        halfRegion.setPath(halfPath, globalRegion);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it can't parse.
     */
    public void setColor(String color) {
        circlePaint.setColor(Color.parseColor(color));
    }

    public void setColor(String circleColor, String halfColor) {
        circlePaint.setColor(Color.parseColor(circleColor));
        halfPaint.setColor(Color.parseColor(halfColor));
    }


    public void setBicolor(boolean bicolor) {
        this.bicolor = bicolor;
    }

}
