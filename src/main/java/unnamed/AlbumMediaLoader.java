/*
 * Loads a media cursor for one album through an androidx LoaderManager and passes the result to an
 * AlbumLoadCallback. attach must run first: it keeps the activity weakly and takes its support
 * loader manager and the callback, which all three loader callbacks use. loadAlbum or
 * loadAlbumWithCapture then put the album into a Bundle and start loader id 2. detach destroys
 * that loader and drops the callback.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.pritario.talmenex.gallery.model.Album;

import java.lang.ref.WeakReference;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

public class AlbumMediaLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * When true, onCreateLoader ignores the context and the album arguments and returns the
     * factory's default loader.
     */
    public boolean captureEnabled;

    /**
     * Held weakly so that a pending load does not keep the activity alive; once it is cleared, the
     * callbacks below return without doing anything.
     */
    public WeakReference<Context> contextRef;
    public LoaderManager loaderManager;
    public AlbumLoadCallback callback;

    public AlbumMediaLoader() {
    }

    public AlbumMediaLoader(boolean enableCapture) {
        this.captureEnabled = enableCapture;
    }

    // Creates the loader for the album passed in args
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Context context = contextRef.get();

        if (captureEnabled) {
            return MediaLoaderFactory.newDefaultInstance();
        }

        if (context == null) {
            return null;
        }

        // Reads the keys written by loadAlbumWithCapture.
        Album album = args.getParcelable("args_album");
        if (album == null) {
            return null;
        }
        // Capture is on only when the album allows it and the caller asked for it; for example, an
        // album that allows capture but is loaded through loadAlbum gets false.
        return MediaLoaderFactory.newInstance(context, album, album.isCaptureAllowed()
                && args.getBoolean("args_enable_capture", false));
    }

    // Hands the loaded cursor to the callback
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (contextRef.get() == null) {
            return;
        }
        callback.onCursorLoaded(data);
    }

    // Called when the loader is reset
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (contextRef.get() == null) {
            return;
        }
        callback.onEmpty();
    }

    public void initLoader() {
        loaderManager.initLoader(2, null, this);
    }

    public void loadAlbum(Album album) {
        loadAlbumWithCapture(album, false);
    }

    public void loadAlbumWithCapture(Album album, boolean enableCapture) {
        Bundle args = new Bundle();
        args.putParcelable("args_album", album);
        args.putBoolean("args_enable_capture", enableCapture);
        // LoaderManager.initLoader reuses an existing loader with id 2, so a later album passed
        // here does not replace the loaded one unless detach destroyed it first.
        loaderManager.initLoader(2, args, this);
    }

    public void attach(FragmentActivity context, AlbumLoadCallback callback) {
        contextRef = new WeakReference<>(context);
        loaderManager = context.getSupportLoaderManager();
        this.callback = callback;
    }

    public void detach() {
        if (loaderManager != null) {
            loaderManager.destroyLoader(2);
        }

        // Cleared after destroyLoader, so any reset delivered while the loader is destroyed can
        // still reach the callback.
        callback = null;
    }

    /**
     * onCursorLoaded receives the finished cursor; onEmpty means the loader was reset and the
     * earlier cursor should no longer be used.
     */
    public interface AlbumLoadCallback {
        void onCursorLoaded(Cursor cursor);

        void onEmpty();
    }
}
