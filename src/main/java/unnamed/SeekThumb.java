/*
 * Draws a white rounded outline as the thumb of SelectCoverView and turns its place into a value.
 * slide clamps percent, getProgress maps it onto the bar's range, and draw places the frame from
 * left (set by setPosition) plus the bar's progress width times percent.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.pritario.talmenex.weight.pirceseekbar.SelectCoverView;

/**
 * The frame-shaped thumb of SelectCoverView. percent is its place on the track (0..1); the drawn
 * frame is centred on progressLeft + progressWidth * percent, so it stays inside the view.
 */
public class SeekThumb {
    public final SelectCoverView seekBar;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public float percent;
    public float animationRatio;
    /**
     * Sizes are in pixels converted from dp; the setters below replace them.
     */
    public int thumbWidth = DensityUtil.dp2px(40);
    public int thumbHeight = DensityUtil.dp2px(56);
    public int left, centerY;

    public SeekThumb(SelectCoverView seekBar) {
        this.seekBar = seekBar;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(DensityUtil.dp2px(3));
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public float getRawWidth() {
        return thumbWidth;
    }

    public float getRawHeight() {
        return thumbHeight;
    }

    /**
     * The value under the thumb: min 0, max 200 and percent 0.25 give 50.
     */
    public float getProgress() {
        return seekBar.getMinProgress() + (seekBar.getMaxProgress() - seekBar.getMinProgress()) * percent;
    }

    public void setPosition(int left, int centerY) {
        this.left = left;
        this.centerY = centerY;
    }

    public void slide(float fraction) {
        // A fraction of 1.3 is stored as 1 and -0.2 as 0.
        percent = Math.max(0, Math.min(1, fraction));
    }

    /**
     * Only the animation ratio is reset; percent, and so the thumb's place, is kept.
     */
    public void release() {
        animationRatio = 0;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public void draw(Canvas canvas) {
        // Insetting by half the stroke keeps the drawn line inside thumbWidth by thumbHeight; the
        // corner radius equals the stroke width.
        float inset = paint.getStrokeWidth() / 2;
        // With left 100, progress width 500, percent 0.5 and thumbWidth 120, x is 100 - 60 + 250 =
        // 290, so the frame spans 290 to 410 around 350.
        float x = left - thumbWidth / 2f + seekBar.getProgressWidth() * percent;
        rect.set(x + inset, centerY - thumbHeight / 2f + inset, x + thumbWidth - inset, centerY + thumbHeight / 2f - inset);
        canvas.drawRoundRect(rect, inset * 2, inset * 2, paint);
    }
}
