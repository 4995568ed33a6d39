/*
 * Wraps a Drawable as a resource whose reported class is the drawable's runtime class, with a size
 * estimated at 4 bytes per intrinsic pixel; recycle releases nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A resource wrapping a {@link Drawable}.
 */
public final class DrawableResource extends ResourceBase<Drawable> {
    public DrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public Class<Drawable> c() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // The result is clamped to at least 1, so a drawable with zero width reports 1 and a 10x20
        // drawable reports 800.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    public static g00<Drawable> wrap(Drawable drawable) {
        return drawable != null ? new DrawableResource(drawable) : null;
    }
}
