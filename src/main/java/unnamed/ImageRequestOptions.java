/*
 * Static factories that each start from a new ImageRequestOptions and apply one setting: a
 * transformation, a decode class, a disk cache strategy or a signature.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageRequestOptions extends BaseRequestOptions<ImageRequestOptions> {
    public static ImageRequestOptions ofTransformation(Transformation<Bitmap> transformation) {
        return new ImageRequestOptions().transform(transformation);
    }

    public static ImageRequestOptions ofResourceClass(Class<?> cls) {
        return new ImageRequestOptions().decode(cls);
    }

    public static ImageRequestOptions ofDownsampleStrategy(DiskCacheStrategy downsampleStrategy) {
        return new ImageRequestOptions().diskCacheStrategy(downsampleStrategy);
    }

    public static ImageRequestOptions ofDiskCacheStrategy(CacheKey decodeStrategy) {
        return new ImageRequestOptions().signature(decodeStrategy);
    }
}
