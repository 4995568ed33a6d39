/*
 * Draws a row of STAR_COUNT stars. The view's height sets the star size, and the leftover width
 * becomes equal gaps. Each star is drawn in emptyColor, then drawn again in starColor, clipped to
 * its filled fraction. buildStar writes the shared path that onDraw paints right away. Touch input
 * is handled only while a listener is set.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.DensityUtil;

/**
 * Five stars. setStar fills them from the left, so 3.5 gives three full stars and half of the
 * fourth. With a listener set, a touch picks a whole number of stars.
 */
public class RatingBar1 extends View {
    public interface OnStarChangeListener {
        void onStarChange(float star);
    }

    public static final int STAR_COUNT = 5;

    public float star;
    public int starColor = Color.parseColor("#FFCC33");
    public int emptyColor = Color.parseColor("#E5E5E5");
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public OnStarChangeListener starChangeListener;

    public RatingBar1(Context context) {
        this(context, null);
    }

    public RatingBar1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Values outside 0..5 are clamped.
     */
    public void setStar(float star) {
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public float getStar() {
        return star;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        starChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the bar only displays. A zero width would divide by zero in the pick
        // below.
        if (starChangeListener == null || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Maps x to a whole star count, rounding up. With width 500 and x 230: 230 / 500 * 5 =
            // 2.3, which rounds up to 3. A touch past the right edge clamps to 5.
            float picked = Math.max(0, Math.min(STAR_COUNT, (float) Math.ceil(event.getX() / getWidth() * STAR_COUNT)));
            // Only real changes are reported, so a drag within one star's band reports once.
            if (picked != star) {
                setStar(picked);
                starChangeListener.onStarChange(star);
            }
        }
        // Consuming the down event keeps the following move and up events coming to this view.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a size from the layout each star is 12dp with a 3dp gap.
        int size = DensityUtil.dp2px(12), gap = DensityUtil.dp2px(3);
        // By default the bar asks for 5 * 12 + 4 * 3 = 72dp by 12dp. resolveSize lets an exact or
        // at-most spec from the parent override this.
        setMeasuredDimension(resolveSize(STAR_COUNT * size + (STAR_COUNT - 1) * gap, widthMeasureSpec),
                resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight();
        // With width 200 and height 30, the gap is (200 - 150) / 4 = 12.5.
        float gap = STAR_COUNT > 1 ? (getWidth() - size * STAR_COUNT) / (STAR_COUNT - 1) : 0;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = i * (size + gap);
            buildStar(left, size);
            paint.setColor(emptyColor);
            canvas.drawPath(path, paint);
            // With star 3.5, star 2 gets 1.5, capped to 1 (full). Star 3 gets 0.5 (the left half).
            // Star 4 gets -0.5 and is skipped.
            float fill = Math.min(1, star - i);
            if (fill > 0) {
                // Save and restore keep each star's clip from shrinking the stars after it.
                canvas.save();
                canvas.clipRect(left, 0, left + size * fill, size);
                paint.setColor(starColor);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }
    }

    /**
     * A five-pointed star inside the square at left with side size.
     */
    public final void buildStar(float left, float size) {
        path.reset();
        // The lowest points lie at sin 54°, about 0.81 of the outer radius below the centre, while
        // the top point lies a full radius above. Moving the centre down by 0.05 of the size (0.1
        // of the radius) leaves about 0.9 above and 0.91 below. The inner radius is 0.4 of the
        // outer.
        float cx = left + size / 2, cy = size / 2 + size * 0.05f, outer = size / 2, inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points, 36 degrees apart, starting at the top and alternating between outer tips
            // and inner notches.
            double a = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(a)), y = cy + (float) (r * Math.sin(a));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
