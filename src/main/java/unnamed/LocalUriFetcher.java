package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Loads a T from a local content URI. Subclasses supply how to open it and how to close it.
 */
public abstract class LocalUriFetcher<T> implements vy<T> {
    private static final String TAG = "LocalUriFetcher";
    public final Uri uri;
    public final ContentResolver contentResolver;
    public T data;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void d(Priority priority,
                        vy.a<? super T> callback) {
        try {
            // The opened data is kept so that b() can close it later.
            data = openData(uri, contentResolver);
            callback.e(data);
        } catch (FileNotFoundException e) {
            Log.isLoggable(TAG, Log.DEBUG);
            // A failure to open is handed to the callback rather than thrown.
            callback.c(e);
        }
    }

    @Override
    public void b() {
        // There is nothing to close if opening failed or never ran.
        if (data != null) {
            try {
                // A failure while closing is ignored, so cleanup never throws.
                close(data);
            } catch (IOException e) {
            }
        }
    }

    /**
     * Opening finishes synchronously inside d(), so there is never a load in flight to cancel.
     */
    @Override
    public void cancel() {
        // Do nothing.
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    /**
     * Opens a resource for the given {@link Uri} in a {@link ContentResolver}.
     *
     * @param uri             The {@link Uri} of the resource to open.
     * @param contentResolver The {@link ContentResolver} to use to open the resource.
     */
    public abstract T openData(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException;

    /**
     * Closes the given data object.
     *
     * @param data The data to close.
     * @throws IOException If an exception occurs while closing the data object.
     */
    public abstract void close(T data) throws IOException;
}
