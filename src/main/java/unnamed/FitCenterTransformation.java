package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Scales an image so that it is fully contained with at least one dimension will be set to the
 * given width and height but the other dimension will be some value between 0 and the given
 * width/height.
 */
public class FitCenterTransformation extends BitmapTransformation {

    /**
     * These bytes are the whole disk cache key contribution. Changing the string makes earlier
     * cached results unreachable.
     */
    public static final byte[] ID_BYTES =
            "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CHARSET);

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // The transformation has no parameters, so all instances are equal. hashCode therefore
        // returns one constant.
        return o instanceof FitCenterTransformation;
    }

    @Override
    public int hashCode() {
        return 1572326941;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
