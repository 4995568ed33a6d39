package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.DecelerateInterpolator;

/**
 * One action revealed behind a swiped row (e.g. a red "删除"): its text, colours and size. The
 * row's adapter draws the background, then calls draw with the canvas at the content's top left.
 */
public class DragItemSpec {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String text = "";
    public int contentWidth;
    public int contentHeight;
    public int minSize;
    public int padding;
    public int backgroundColor;
    public int contentColor;
    /**
     * Pixels per millisecond of the settle animation.
     */
    public float velocity = 1f;
    public TimeInterpolator interpolator = new DecelerateInterpolator();

    public void draw(Canvas canvas) {
        canvas.drawText(text, 0, -paint.getFontMetrics().ascent, paint);
    }

    public static class Builder {
        private final DragItemSpec spec = new DragItemSpec();

        public Builder setText(String text) {
            spec.text = text;
            return this;
        }

        public Builder setTextSize(float textSize) {
            spec.paint.setTextSize(textSize);
            return this;
        }

        public Builder setTextColor(int color) {
            spec.contentColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            spec.backgroundColor = color;
            return this;
        }

        /**
         * Space on each side of the text.
         */
        public Builder setWidth(int padding) {
            spec.padding = padding;
            return this;
        }

        public DragItemSpec build() {
            Paint.FontMetrics metrics = spec.paint.getFontMetrics();
            spec.contentWidth = (int) spec.paint.measureText(spec.text);
            spec.contentHeight = (int) (metrics.descent - metrics.ascent);
            return spec;
        }
    }
}
