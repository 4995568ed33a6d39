/*
 * Draws a circle centred in a square that fits inside the padding, as a shadowed path. It can add
 * a faint filled disc when selected and a second-colour lower half over the circle when bicolor is
 * set. onSizeChanged builds the circle and half-arc paths, their matching regions, the disc radius
 * and the centre from the new size, and onDraw paints them in layers. setSelect starts a 200 ms
 * ValueAnimator that moves progress between minRadius and maxRadius and requests a redraw on each
 * frame.
 */
package com.pritario.talmenex.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import unnamed.Logger;

public class SelectCarCircleView extends View {

    /**
     * Full circle outline, rebuilt from scratch in each onSizeChanged call and painted with
     * shadowPaint.
     */
    public Path circlePath = new Path();
    public Paint shadowPaint = new Paint();
    public Region circleRegion = new Region();

    public Paint arcPaint = new Paint();
    public Region arcRegion = new Region();
    /**
     * Lower half of the same circle, painted with arcPaint only when bicolor is true.
     */
    public Path arcPath = new Path();
    public Paint fillPaint;
    public RectF bounds;
    public float minRadius;
    public float maxRadius;
    public float radius;
    public float centerX;
    public float centerY;
    /**
     * ARGB colour of the selection disc; the small alpha byte keeps it a faint black wash.
     */
    public int fillColor = 0x0D000000;
    public int shadowColor = Color.parseColor("#30000000");
    public float shadowRadius = 4;
    /**
     * Written only by the animator; onSizeChanged stops before setting the centre while this is
     * negative.
     */
    public float progress;
    public boolean selected;
    public boolean bicolor;
    /**
     * Runs once per animation frame; postInvalidate can be called from any thread, unlike
     * invalidate.
     */
    private void updateProgress(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        postInvalidate();
    }

    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);

        shadowPaint.setAntiAlias(true);
        // The shadow is blurred by shadowRadius and shifted 4 pixels downward; its colour is fixed
        // here, while setColor changes only the paint colour.
        shadowPaint.setShadowLayer(shadowRadius, 0, 4, shadowColor);

        arcPaint.setAntiAlias(true);
    }

    public boolean isCircleSelected() {
        return selected;
    }

    /**
     * For example, animateRadius(10, 30) moves progress from 10 to 30 over 200 ms, redrawing on
     * each step.
     */
    public void animateRadius(float start, float end) {
        Logger.log("start = " + start +"    -----   end = "+end);
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(animation -> {
             updateProgress(animation);
        });
        animator.setDuration(200);
        animator.start();
    }

    public SelectCarCircleView(Context context) {
        this(context, null);
    }

    public SelectCarCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectCarCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // radius is half the smaller padded side, so this disc has twice the diameter of the drawn
        // circle.
        if (isCircleSelected()) {
            canvas.drawCircle(centerX, centerY, radius, fillPaint);
        }


        // The full circle is drawn first so that the half arc, drawn next, covers its lower half.
        canvas.drawPath(circlePath, shadowPaint);
        if (bicolor){
            canvas.drawPath(arcPath, arcPaint);
        }
        }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        int widthWithoutPadding = w - getPaddingLeft() - getPaddingRight();
        int HeightWithoutPadding = h - getPaddingTop() - getPaddingBottom();
        int size = (widthWithoutPadding > HeightWithoutPadding) ? HeightWithoutPadding : widthWithoutPadding;

        Region globalRegion = new Region(0, 0, widthWithoutPadding, HeightWithoutPadding);

        bounds = new RectF(0, 0, size, size);

        // Inner circle is half the size, centered in the square
        float circleSize = size * 0.5f;
        float circleStartXY = (size - circleSize) / 2;

        // Example: a 200 by 200 padded area gives circleSize 100 and circleStartXY 50, so bounds
        // runs from (50,50) to (150,150).
        bounds = new RectF(circleStartXY, circleStartXY, circleSize + circleStartXY, circleSize + circleStartXY);

        circlePath.reset();
        circlePath.addArc(bounds, 0, 360);
        // The region is clipped to the padded area given by globalRegion.
        circleRegion.setPath(circlePath, globalRegion);

        arcPath.reset();
        // Start angle 360 is the same as 0, the rightmost point; a positive 180 sweep runs
        // clockwise through the bottom to the left, giving the lower half.
        arcPath.addArc(bounds, 360, 180);
        arcRegion.setPath(arcPath, globalRegion);

        radius = Math.min(widthWithoutPadding, HeightWithoutPadding) * 0.5f;

        if (progress < 0) return;

        centerX = w * 0.5f;
        centerY = h * 0.5f;
    }

    public void setBicolor(boolean bicolor) {
        this.bicolor = bicolor;
    }

    public void setColor(String pColor){
        shadowPaint.setColor(Color.parseColor(pColor));
        invalidate();
    }

    public void setColor(String pShadowColor, String pArcColor){
        shadowPaint.setColor(Color.parseColor(pShadowColor));
        arcPaint.setColor(Color.parseColor(pArcColor));
        invalidate();
    }


    public void setSelect(boolean pSelect){
        // Repeating the current state returns early, so a running animation is not restarted.
        if (selected == pSelect) return;
        selected = pSelect;
        if (pSelect){
            // With both radii still zero the flag is set but no animation runs; deselecting still
            // animates, even from 0 to 0.
            if (minRadius == 0 && maxRadius == 0){
                return;
            }
            animateRadius(minRadius, maxRadius);
        }else {
            animateRadius(maxRadius, minRadius);
        }
    }


}
