package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * Holds the grid adapter of one album page; the adapter shares the host's selection.
 */
public class AlbumPhotoViewModel extends BaseViewModel {

    public GalleryAdapter adapter;

    public AlbumPhotoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Must run before getAdapter, which returns the adapter built here.
     */
    public void setSelectionManager(SelectionManager selectionManager) {
        adapter = new GalleryAdapter(selectionManager);
    }

    public GalleryAdapter getAdapter() {
        return adapter;
    }

    /**
     * A drag over the grid toggles every cell from start to end.
     */
    public DragSelectTouchListener.Callback getDragSelectCallback() {
        return (start, end, selected) -> adapter.updateRange(start, end, selected);
    }
}
