package unnamed;

/**
 * Told when the picture on a large-image page is tapped.
 */
public interface LargeImageClickListener {
    void onImageClick();
}
