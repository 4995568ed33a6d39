/*
 * Draws a pull-to-refresh ring as an arc whose start, end and rotation are fractions of a turn,
 * with an optional triangular arrow head at the arc's end. Each setter stores its value and
 * invalidates. start() fixes the arc at three quarters of a turn, drops the arrow and spins the
 * rotation forward one turn per second. stop() cancels the animator and resets the rotation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 下拉时的圆环：按拉动进度画出一段带箭头的弧，刷新时转圈
 */
public class RingDrawable extends Drawable implements Animatable {

    public final View parent;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path arrow = new Path();
    public final RectF ring = new RectF();
    public int color = 0xff9c9c9c;
    /**
     * Zero means no background disc is drawn.
     */
    public int backgroundColor;
    /**
     * Applied only to the stroke and arrow paint; the background disc keeps the alpha of its own
     * colour.
     */
    public int alpha = 255;
    // 线宽，单位 dp
    public float strokeWidth = 2.5f;
    /**
     * startTrim and endTrim place the arc's ends, arrowScale sizes the arrow head with 0 meaning
     * hidden, and rotation turns both ends together.
     */
    public float startTrim, endTrim, arrowScale, rotation;
    public ValueAnimator animator;

    public RingDrawable(View parent) {
        this.parent = parent;
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        invalidateSelf();
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        invalidateSelf();
    }

    // 弧的起止，0 到 1 为一圈
    public void setStartEndTrim(float start, float end) {
        startTrim = start;
        endTrim = end;
        invalidateSelf();
    }

    public void setArrowScale(float scale) {
        arrowScale = scale;
        invalidateSelf();
    }

    // 整体旋转，1 为一圈
    public void setProgressRotation(float rotation) {
        this.rotation = rotation;
        invalidateSelf();
    }

    @Override
    public void start() {
        // A second start while spinning is ignored, so only one animator runs.
        if (isRunning()) return;
        // 转圈时固定为四分之三圈、没有箭头
        startTrim = 0;
        endTrim = 0.75f;
        arrowScale = 0;
        // The spin begins from the rotation left by the pull, so the ring does not jump; each
        // repeat runs from "from" to from + 1, which draws the same as "from".
        final float from = rotation;
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> setProgressRotation(from + (float) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            // Cancelling and dropping the animator makes isRunning false at once.
            animator.cancel();
            animator = null;
        }
        // Rotation goes back to 0, but the trims keep their spin values until they are set again.
        rotation = 0;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        // strokeWidth is in dp and becomes pixels here, e.g. 2.5 at density 3 gives 7.5 px.
        float stroke = strokeWidth * parent.getResources().getDisplayMetrics().density;
        ring.set(getBounds());
        // Insetting by two strokes on each side leaves room inside the bounds for the stroke and
        // the arrow head.
        ring.inset(stroke * 2, stroke * 2);
        if (backgroundColor != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(backgroundColor);
            // The radius adds the two-stroke inset back, so the disc reaches the edge of the
            // bounds' width.
            canvas.drawCircle(ring.centerX(), ring.centerY(), ring.width() / 2 + stroke * 2, paint);
        }
        paint.setColor(color);
        paint.setAlpha(alpha);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // Fractions become degrees: start 0.1 with rotation 0.25 begins at 126 degrees, and trims
        // 0 to 0.75 sweep 270 degrees; canvas angles run clockwise from three o'clock.
        float start = (startTrim + rotation) * 360, sweep = (endTrim - startTrim) * 360;
        canvas.drawArc(ring, start, sweep, false, paint);
        if (arrowScale > 0) {
            // 箭头画在弧的末端，沿顺时针方向
            double a = Math.toRadians(start + sweep);
            // r is the ring radius; s, half the arrow base, grows with arrowScale and is two
            // strokes at scale 1.
            float r = ring.width() / 2, s = stroke * 2 * arrowScale;
            float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
            float x = ring.centerX() + r * cos, y = ring.centerY() + r * sin;
            arrow.reset();
            // The base runs along the radius through the arc's end point, s inward and s outward,
            // and the tip sits s along the tangent (-sin, cos), which points clockwise on screen.
            arrow.moveTo(x - s * cos, y - s * sin);
            arrow.lineTo(x + s * cos, y + s * sin);
            arrow.lineTo(x - s * sin, y + s * cos);
            arrow.close();
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(arrow, paint);
        }
    }

    /**
     * The stored alpha is applied in draw after setColor, which would otherwise reset the paint's
     * alpha.
     */
    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the paint receives the filter, so it shows at the next draw; no invalidate is
        // requested here.
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
