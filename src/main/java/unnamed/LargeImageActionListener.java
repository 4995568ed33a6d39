package unnamed;

import com.pritario.talmenex.model.LargeImageModel;

/**
 * Told about the large-image pages: which image is shown, and when the controls overlay should
 * hide (true) or come back (false), as while a video's seek bar is dragged.
 */
public interface LargeImageActionListener extends SeekChangedListener {
    void onImageSelected(LargeImageModel image, int position);

    void setOverlayVisible(boolean open);

    @Override
    default void onSeeking(boolean seeking) {
        setOverlayVisible(seeking);
    }
}
