package unnamed;

/**
 * A resource class wrapping {@link GifDrawable GifDrawable} to
 * obey the resource contract.
 *
 * @see GifDrawable
 */
public class GifDrawableResource extends DrawableResource<GifDrawable> implements Initializable {

    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    /**
     * 预先准备首帧以便绘制
     */
    @Override
    public void initialize() {
        // Readies the first frame before the first draw.
        drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        // Size comes from the drawable, so it follows whatever the GIF currently holds.
        return drawable.getSize();
    }

    @Override
    public void recycle() {
        // Playback is stopped before the drawable is recycled.
        drawable.stop();
        drawable.recycle();
    }
}
