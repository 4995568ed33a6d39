/*
 * Model loader that accepts only http and https Uris and hands loading to a wrapped UrlModel
 * loader, passing it the Uri's string form. The nested Factory builds it by asking the loader
 * context for a UrlModel-to-InputStream loader.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader2<Data> implements ModelLoader<Uri, Data> {
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList(   "http", "https")));

    public final ModelLoader<UrlModel, Data> urlLoader;

    public UriLoader2(ModelLoader<UrlModel, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        // The whole Uri string, including any query and fragment, becomes the UrlModel.
        return this.urlLoader.buildLoadData(new UrlModel(uri.toString()), width, height, options);
    }

    @Override
    public boolean handles(Uri uri) {
        // A Uri with no scheme gives null, and contains returns false for it on this HashSet, so
        // such Uris are not handled.
        return SCHEMES.contains(uri.getScheme());
    }

    /**
     * Factory for loading {@link InputStream}s from Uris.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream>  {

        @Override
        public ModelLoader<Uri, InputStream> build(LoaderContext loaderContext) {
            return new UriLoader2<>(loaderContext.build(UrlModel.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
