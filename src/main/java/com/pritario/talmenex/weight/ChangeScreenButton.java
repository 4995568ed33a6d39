/*
 * Paints a filled, glowing circle behind the children of a vertical LinearLayout. Each constructor
 * runs initPaint, and onMeasure records the larger measured side in size. onDraw paints the circle
 * from that size; it runs before the children are drawn, so the circle sits beneath them.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.Logger;

public class ChangeScreenButton extends LinearLayout {

    public Paint paint;
    public RectF rect;
    /**
     * The larger of the measured width and height, updated on every measure pass; it is 0 until
     * the first pass.
     */
    public int size;

    public ChangeScreenButton(Context context) {
        super(context);
        initPaint(context);
    }

    public final void initPaint(Context context) {

        setOrientation(VERTICAL);
        // A layout with no background skips onDraw unless told it draws.
        setWillNotDraw(false);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#E4FFFFFF"));

        // Glow radius 13 with no offset, so the glow spreads evenly around the circle; onDraw
        // subtracts the same 13 from the radius.
        paint.setShadowLayer(13, 0, 0, Color.parseColor("#8AD3D3D3"));


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centered at half the size (e.g. 120 gives 60); the radius leaves room for the 13 px glow,
        // so both stay inside the view.
        canvas.drawCircle(size >> 1, size >> 1, (size >> 1) - 13, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The rect is created on the first measure and reused afterwards.
        if (rect == null) {
            rect = new RectF();
        }
        size = Math.max(getMeasuredWidth(), getMeasuredHeight());


        Logger.log(size + "    ------------");
        rect.set(0, 0, size, size);

    }

    public ChangeScreenButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public ChangeScreenButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

}
