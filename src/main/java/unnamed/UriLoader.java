package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A wrapper class that uses a {@link UriLoader.DataOpener} to obtain a concrete {@link DataFetcher} for {@link Uri}s.
 * <p>
 * 用来加载一个 Uri 对象并将其翻译为一个 DataFetcher
 *
 * @param <Data> see {@link ModelLoader} and {@link DataFetcher}
 *               for more information.
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * Only these three schemes are handled. The match is exact and case sensitive, so "http" or
     * "FILE" are rejected, and a Uri with no scheme is rejected too because the set holds no null.
     * The set is unmodifiable, so callers cannot widen it.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("file", "android.resource", "content")));

    /**
     * Supplies one fetcher per Uri, so every factory below sets the data type by passing itself as
     * the opener.
     */
    public final UriLoader.DataOpener<Data> opener;

    public UriLoader(UriLoader.DataOpener<Data> opener) {
        this.opener = opener;
    }

    /**
     * 返回一个包装 DataFetcher 的新的 LoadData。
     */
    @Override
    public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        // The cache key is the Uri alone, so width, height and options never change it. The
        // fetcher is only created here and is not opened yet.
        return new LoadData<>(new ObjectKey(uri), opener.createFetcher(uri));
    }

    /**
     * 判断是否能处理该 Uri。
     */
    @Override
    public boolean handles(Uri uri) {
        // 根据 URI Scheme 进行匹配
        return SCHEMES.contains(uri.getScheme());
    }

    /**
     * 用于转换 Uri 对象的ModelLoader 工厂类。
     * <p>
     * Factory for loading {@link InputStream}s from {@link Uri}s.
     */
    public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, DataOpener<InputStream> {

        public final ContentResolver contentResolver;

        public StreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Every build returns a fresh loader that uses this factory as its opener, so all of
            // those loaders share the same ContentResolver.
            return new UriLoader<>(this);
        }

        /**
         * 没有资源需要被回收。
         */
        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public DataFetcher<InputStream> createFetcher(Uri uri) {
            // This factory yields InputStreams. The two sibling factories differ only in the
            // fetcher they return here.
            return new StreamLocalUriFetcher(contentResolver, uri);
        }
    }

    /**
     * Factory for loading {@link ParcelFileDescriptor}s from {@link Uri}s.
     */
    public static class FileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, DataOpener<ParcelFileDescriptor> {
        public final ContentResolver contentResolver;

        public FileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }

        /**
         * Do nothing.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
            // Same wiring as StreamFactory, but the fetcher yields a ParcelFileDescriptor.
            return new FileDescriptorLocalUriFetcher(contentResolver, uri);
        }
    }

    /**
     * Factory for loading {@link AssetFileDescriptor}s from {@link Uri}s.
     */
    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>, DataOpener<AssetFileDescriptor> {
        public final ContentResolver contentResolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }

        /**
         * Do nothing.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }

        @Override
        public DataFetcher<AssetFileDescriptor> createFetcher(Uri uri) {
            // Same wiring as StreamFactory, but the fetcher yields an AssetFileDescriptor.
            return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
        }
    }

    /**
     * Opens a resource for loading data.
     *
     * @param <Data> The type of the resource that will be opened.
     */
    public interface DataOpener<Data> {
        /**
         * Returns a fetcher for the resource at the given uri.
         *
         * @param uri to fetch the resource from.
         */
        DataFetcher<Data> createFetcher(Uri uri);
    }
}
