/*
 * Turns a Uri into an InputStream load for a model-loader registry. handles accepts the uris that
 * UriUtils supports. buildLoadData returns null when UriUtils rejects the width and height;
 * otherwise it keys the load by an ObjectKey of the uri and pairs it with a fetcher from Fetchers.
 * Factory makes a new loader on each build call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriStreamLoader implements ModelLoader<Uri, InputStream> {

    public final Context context;

    public UriStreamLoader(Context context) {
        // Keeps only the application context, not the context passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri uri) {
        return UriUtils.isSupported(uri);
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        if (!UriUtils.isValidDimensions(width, height)) {
            return null;
        }
        return new LoadData<>(new ObjectKey(model), Fetchers.createFetcher(context, model));
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(LoaderRegistry registry) {
            return new UriStreamLoader(context);
        }

        @Override
        public void teardown() {
        }
    }

}
