package unnamed;

import com.pritario.talmenex.gallery.aa.Item;

import java.util.List;

/**
 * Holds the one listener that wants the media picker's picks; the big-picture page clears it when
 * it closes.
 */
public class GalleryCallbackHolder {

    public interface Callback {
        void onPicked(List<Item> items);
    }

    public static GalleryCallbackHolder instance;

    public Callback callback;

    public static GalleryCallbackHolder getInstance() {
        if (instance == null) {
            synchronized (GalleryCallbackHolder.class) {
                if (instance == null) {
                    instance = new GalleryCallbackHolder();
                }
            }
        }
        return instance;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
