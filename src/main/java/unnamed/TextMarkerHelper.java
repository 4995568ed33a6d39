/*
 * Turns map text options into a marker whose icon is a bitmap of the rendered text. It copies
 * position, visibility, z-index and rotation, draws the text centered on a background-filled
 * bitmap, and maps the X and Y alignment codes to anchor fractions. Every call reuses the static
 * paint and bounds rectangle, so concurrent calls share them.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TextOptions;

public final class TextMarkerHelper {

    public static Paint paint;
    public static Rect textBounds;

    static {
        paint = new Paint();
        textBounds = new Rect();
    }

    /**
     * 转换为MarkerOptions
     *
     * @param textOptions 文字选项
     */
    public static MarkerOptions toMarkerOptions(TextOptions textOptions) {
        if (textOptions == null) {
            return null;
        }

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(textOptions.getPosition());
        markerOptions.visible(textOptions.isVisible());
        markerOptions.zIndex(textOptions.getZIndex());
        markerOptions.rotateAngle(textOptions.getRotate());
        markerOptions.icon(createTextBitmap(textOptions));
        markerOptions.anchor(getAnchorFraction(textOptions.getAlignX(), true),
                getAnchorFraction(textOptions.getAlignY(), false));

        return markerOptions;
    }

    /**
     * 返回图标
     *
     * @param textOptions 文字选项
     */
    public static BitmapDescriptor createTextBitmap(TextOptions textOptions) {
        if (textOptions == null) {
            return null;
        }

        paint.setTypeface(textOptions.getTypeface());
        paint.setSubpixelText(true);
        //抗锯齿
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5);
        //画笔笔触类型
        paint.setStrokeCap(Paint.Cap.ROUND);
        //设置字体大小
        paint.setTextSize(textOptions.getFontSize());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textOptions.getFontColor());

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Height spans ascent to descent, and baseline centers the text vertically; e.g. top -30,
        // bottom 8, ascent -28 and descent 7 give height 35 and baseline (35 - 8 + 30) / 2 = 28
        // after truncation.
        int height = (int) (fontMetrics.descent - fontMetrics.ascent);
        int baseline = (int) ((height - fontMetrics.bottom - fontMetrics.top) / 2);
        // With null text, textBounds keeps what the previous call measured, so the bitmap width
        // comes from that earlier text.
        if (textOptions.getText() != null) {
            paint.getTextBounds(textOptions.getText(), 0, textOptions.getText().length(),
                    textBounds);
        }

        // Three pixels of margin on each side; with center alignment, the text is drawn at centerX
        // + 3, which also allows for glyph bounds that do not start at zero.
        Bitmap textBitmap = Bitmap.createBitmap(textBounds.width() + 6, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(textBitmap);
        canvas.drawColor(textOptions.getBackgroundColor());

        if (textOptions.getText() != null) {
            canvas.drawText(textOptions.getText(), textBounds.centerX() + 3, baseline, paint);
        }

        return BitmapDescriptorFactory.fromBitmap(textBitmap);
    }

    /**
     * For X, 1 gives 0.0 and 2 gives 1.0; for Y, 8 gives 0.0 and 16 gives 1.0; any other value
     * gives 0.5.
     */
    public static float getAnchorFraction(int alignmentValue, boolean isAlignX) {
        float anchorFraction = 0.5F;
        if (isAlignX) {
            if (alignmentValue == 1) {
                anchorFraction = 0.0F;
            } else if (alignmentValue == 2) {
                anchorFraction = 1.0F;
            }
        } else if (alignmentValue == 8) {
            anchorFraction = 0.0F;
        } else if (alignmentValue == 16) {
            anchorFraction = 1.0F;
        }

        return anchorFraction;
    }
}
