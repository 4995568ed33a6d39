/*
 * Wraps one CursorLoader over the device's images. init stores the activity and callback, and load
 * starts or reuses loader LOADER_ID. LoaderManager then calls onCreateLoader, and later
 * onLoadFinished or onLoaderReset, which forward to the callback. init must come before load,
 * because load and onCreateLoader both use the activity.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

/**
 * Loads the device's pictures (newest first) through the activity's LoaderManager and hands the
 * cursor to the callback.
 */
public class MediaLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final int LOADER_ID = 1;
    public static final String STATE_CURRENT_SELECTION = "state_current_selection";
    /**
     * The columns asked for, in this order: id, file path, type, size and folder.
     */
    public static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

    public FragmentActivity activity;
    public MediaLoaderCallback callback;
    public int currentSelection;

    public interface MediaLoaderCallback {
        void onLoad(Cursor data);

        void onReset();
    }

    public void init(FragmentActivity activity, MediaLoaderCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Only reads currentSelection back; with no saved state it keeps its current value, which is
     * zero for a new instance.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentSelection = savedInstanceState.getInt(STATE_CURRENT_SELECTION);
        }
    }

    public void load() {
        // initLoader reuses an existing loader with this id, so a second call gets the last cursor
        // again instead of starting a new query.
        LoaderManager.getInstance(activity).initLoader(LOADER_ID, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, COLUMNS, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        callback.onLoad(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The loader is about to drop its cursor, so the callback must stop using the one it
        // received in onLoad.
        callback.onReset();
    }
}
