package unnamed;

/**
 * Told when the media list nears its end, so the next page can be loaded ahead.
 */
public interface OnGalleryActionListener {
    void onPreload();
}
