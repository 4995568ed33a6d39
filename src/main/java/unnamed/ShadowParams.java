/*
 * Draws a rounded rectangle filled with bgColor over a blurred shadow; the Builder fills the
 * public fields, and the rectangle is computed from them only when the bounds are set. Bounds must
 * therefore be set, or set again, after the fields change, since draw uses only the rectangle that
 * onBoundsChange stored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 阴影背景：圆角矩形加四周阴影，需配合软件绘制（LAYER_TYPE_SOFTWARE）
 */
public class ShadowParams extends Drawable {
    public int bgRadius;
    public int shadowRadius;
    // 阴影向下偏移
    public int offset;
    public int bgColor = Color.TRANSPARENT;
    public int shadowColor;
    // 阴影类型，0 为四周
    public int shadowType;

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Insets by shadowRadius on each side and lifts the rectangle by offset, leaving room for
        // a shadow blurred by shadowRadius and pushed down by offset. Example: bounds 0,0,100,100
        // with radius 10 and offset 4 give rect 10,6,90,86; the shadow, shifted to 10..90 and
        // blurred 10 more each way, spans 0..100.
        rect.set(bounds.left + shadowRadius, bounds.top + shadowRadius - offset,
                bounds.right - shadowRadius, bounds.bottom - shadowRadius - offset);
    }

    @Override
    public void draw(Canvas canvas) {
        // The shadow pass fills with transparent paint so only the shadow layer shows; the
        // background pass then paints the shape on top, which is why the shadow goes first.
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setShadowLayer(shadowRadius, 0, offset, shadowColor);
        canvas.drawRoundRect(rect, bgRadius, bgRadius, shadowPaint);
        bgPaint.setColor(bgColor);
        canvas.drawRoundRect(rect, bgRadius, bgRadius, bgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        /**
         * Every setter writes into this one instance and build returns it, so later setter calls
         * on the same Builder still change a drawable already built.
         */
        private final ShadowParams params = new ShadowParams();

        public Builder setBgRadius(int radius) {
            params.bgRadius = radius;
            return this;
        }

        public Builder setShadowRadius(int radius) {
            params.shadowRadius = radius;
            return this;
        }

        public Builder setOffset(int offset) {
            params.offset = offset;
            return this;
        }

        public Builder setBgColor(int color) {
            params.bgColor = color;
            return this;
        }

        public Builder setShadowColor(int color) {
            params.shadowColor = color;
            return this;
        }

        public Builder setShadowType(int type) {
            params.shadowType = type;
            return this;
        }

        public ShadowParams build() {
            return params;
        }
    }
}
