package unnamed;

import android.graphics.Bitmap;

/**
 * A {@link Resource} wrapping a {@link Bitmap}.
 */
public class BitmapResource implements Resource<Bitmap>, Initializable {
    /**
     * Holds the bitmap until recycle() returns it to this pool; both references are non-null after
     * construction.
     */
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    /**
     * Returns a new {@link BitmapResource} wrapping the given {@link Bitmap} if the Bitmap is
     * non-null or null if the given Bitmap is null.
     *
     * @param bitmap     A Bitmap.
     * @param bitmapPool A non-null {@link BitmapPool}.
     */
    public static BitmapResource create(Bitmap bitmap, BitmapPool bitmapPool) {
        // A null bitmap yields null here rather than reaching the constructor, whose null check
        // would throw.
        if (bitmap == null) {
            return null;
        } else {
            return new BitmapResource(bitmap, bitmapPool);
        }
    }

    /**
     * Constructor for BitmapResource.
     *
     * @param bitmap     A {@link Bitmap} that will be used as this resource's data.
     * @param bitmapPool A {@link BitmapPool} that can be used to return reusable {@link Bitmap}s.
     */
    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        this.bitmap = Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
        this.bitmapPool = Preconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return CollectionUtils.getBitmapSize(bitmap);
    }

    @Override
    public void recycle() {
        // Hands the bitmap back to the pool for reuse, so this resource must not use it
        // afterwards.
        bitmapPool.put(bitmap);
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public void initialize() {
        // Lets the platform build drawing caches before the first draw.
        bitmap.prepareToDraw();
    }
}
