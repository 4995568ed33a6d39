package com.pritario.talmenex.utils;

import android.graphics.Paint;

/**
 * Text measures for canvas drawing.
 */
public class TextDrawUtils {

    /**
     * The baseline that centres the paint's text vertically on centerY.
     */
    public static float getTextBaseLineByCenter(float centerY, Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return centerY - (metrics.ascent + metrics.descent) / 2;
    }

    /**
     * As above, measured at textSize; the paint keeps its own size.
     */
    public static float getTextBaseLineByCenter(float centerY, Paint paint, float textSize) {
        float oldSize = paint.getTextSize();
        paint.setTextSize(textSize);
        float baseLine = getTextBaseLineByCenter(centerY, paint);
        paint.setTextSize(oldSize);
        return baseLine;
    }

    public static float getTextWidth(String text, Paint paint) {
        return paint.measureText(text);
    }
}
