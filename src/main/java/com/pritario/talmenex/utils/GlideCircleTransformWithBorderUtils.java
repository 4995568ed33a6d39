/*
 * A Glide transformation that crops a bitmap to a circle and strokes a ring of the given width and
 * colour on its edge. equals, hashCode and updateDiskCacheKey all build on ID plus the two
 * settings. Glide therefore treats transforms with equal width and colour as the same for memory
 * and disk caching.
 */
package com.pritario.talmenex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆形裁剪并描边
 */
public class GlideCircleTransformWithBorderUtils extends BitmapTransformation {
    /**
     * Must stay specific to this class; changing it changes the disk cache key, so earlier cached
     * results are no longer matched.
     */
    private static final String ID = "com.pritario.talmenex.utils.GlideCircleTransformWithBorderUtils";
    private final int borderWidth;
    private final int borderColor;

    public GlideCircleTransformWithBorderUtils(Context context, int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // circleCrop may return a bitmap taken from the pool; the ring is drawn onto that result,
        // not onto toTransform.
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        // A stroke is centred on its path, so the radius is pulled in by half the width to keep
        // the ring inside the bitmap. E.g. 100 px square, width 4: radius 50 - 2 = 48, and the
        // ring spans 46 to 50.
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - borderWidth / 2f, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransformWithBorderUtils
                && ((GlideCircleTransformWithBorderUtils) o).borderWidth == borderWidth
                && ((GlideCircleTransformWithBorderUtils) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // Built from the same string as the disk key, so it agrees with equals: equal width and
        // colour give equal hashes.
        return (ID + borderWidth + borderColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeds that same string, as UTF-8 bytes, into Glide's disk cache key.
        messageDigest.update((ID + borderWidth + borderColor).getBytes(StandardCharsets.UTF_8));
    }
}
