/*
 * Transcodes a Drawable resource into a byte-array resource by dispatching on the drawable's
 * runtime class to one of two encoders. A bitmap drawable is first wrapped through
 * BitmapResource.create with the shared pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapEncoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifEncoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool,
                             ResourceTranscoder<Bitmap, byte[]> bitmapEncoder,
                             ResourceTranscoder<GifDrawable, byte[]> gifEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    /**
     * Converts a {@link Drawable} resource into bytes using the bitmap or GIF transcoder.
     * Returns null for any other kind of drawable.
     */
    @Override
    public Resource<byte[]> transcode(Resource<Drawable> toConvert, Options options) {
        Drawable drawable = toConvert.get();
        if (drawable instanceof BitmapDrawable) {
            Resource<Bitmap> bitmap = BitmapResource.create(
                    ((BitmapDrawable) drawable).getBitmap(), bitmapPool);
            return bitmapEncoder.transcode(bitmap, options);
        } else if (drawable instanceof GifDrawable) {
            return gifEncoder.transcode(toGifResource(toConvert), options);
        } else {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static Resource<GifDrawable> toGifResource(Resource<Drawable> resource) {
        // Only the generic type changes; the same resource object is returned. transcode calls it
        // only after the instanceof GifDrawable check.
        return (Resource<GifDrawable>) (Resource) resource;
    }
}
