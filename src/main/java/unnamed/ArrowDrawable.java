/*
 * Draws a downward arrow with a round-capped grey stroke, sized to the smaller side of its bounds
 * and centred in them. setColor, setAlpha and setColorFilter all change the one shared paint,
 * which the next draw uses.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 向下的箭头，旋转 180 度后向上
 */
public class ArrowDrawable extends Drawable {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArrowDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xffaaaaaa);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Take 100×60 bounds as an example. Size is 60, so the arrow fills a 60 px square centred
        // in the bounds, with top 30 px above the centre and the stroke 6 px wide.
        float size = Math.min(b.width(), b.height());
        float cx = b.exactCenterX(), top = b.exactCenterY() - size / 2, bottom = top + size;
        paint.setStrokeWidth(size / 10);
        // 竖线和两侧箭头
        canvas.drawLine(cx, top + size / 10, cx, bottom - size / 10, paint);
        // Each side stroke starts a third of size off the shaft and size/2.5 above the bottom, and
        // ends at the shaft's lower end. With size 60, it runs from 20 px aside and 24 px up to 6
        // px up.
        canvas.drawLine(cx - size / 3, bottom - size / 2.5f, cx, bottom - size / 10, paint);
        canvas.drawLine(cx + size / 3, bottom - size / 2.5f, cx, bottom - size / 10, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT tells the framework that the drawable does not cover its bounds with opaque
        // pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
