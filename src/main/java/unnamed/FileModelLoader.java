/*
 * Loads data for a File through Glide's model-loader interfaces. A factory holds a FileOpener and
 * builds loaders sharing it; buildLoadData pairs a cache key built from the file with a
 * FileFetcher. The fetcher opens the file with the opener, hands the result to the callback, and
 * closes it in cleanup, so cleanup must follow loadData. Two factories supply openers for
 * read-only ParcelFileDescriptors and FileInputStreams.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A simple model loader for loading data for a {@link File}.
 *
 * @param <Data> The type of data that will be obtained for files (InputStream,
 *               FileDescriptor etc).
 */
public class FileModelLoader<Data> implements ModelLoader<File, Data> {
    /**
     * Strategy that turns a File into Data and closes it again; passed on to every fetcher this
     * loader creates.
     */
    public final FileOpener<Data> factory;

    public FileModelLoader(FileOpener<Data> factory) {
        this.factory = factory;
    }

    @Override
    public LoadData<Data> buildLoadData(
            File model, int width, int height, Options options) {
        // The key wraps the File itself, so requests for equal File objects share a cache key;
        // width, height and options do not affect loading.
        return new LoadData<>(new ObjectKey(model), new FileFetcher<>(model, factory));
    }

    @Override
    public boolean handles(File model) {
        // Accepts every File; whether it exists only matters when the fetcher tries to open it.
        return true;
    }

    /**
     * Opens and closes resources for a given file path.
     *
     * @param <Data> The type of data that we want to obtain for a file path.
     */
    public interface FileOpener<Data> {
        Data openData(File file) throws FileNotFoundException;

        void closeData(Data data) throws IOException;

        Class<Data> getDataClass();
    }

    /**
     * Base factory for loading data from {@link File}.
     *
     * @param <Data> The type of data that will be loaded from {@link File}.
     */
    public static class FileModelLoaderFactory<Data> implements ModelLoaderFactory<File, Data> {
        public final FileOpener<Data> factory;

        public FileModelLoaderFactory(FileOpener<Data> factory) {
            this.factory = factory;
        }

        @Override
        public final ModelLoader<File, Data> build(
                MultiModelLoaderFactory multiFactory) {
            // Each build returns a new loader that shares this factory's opener.
            return new FileModelLoader<>(factory);
        }

        @Override
        public final void release() {
            // Do nothing.
        }
    }

    public static class FileDescriptorFactory
            extends FileModelLoaderFactory<ParcelFileDescriptor> {

        public FileDescriptorFactory() {
            super(
                    new FileOpener<ParcelFileDescriptor>() {
                        @Override
                        public Class<ParcelFileDescriptor> getDataClass() {
                            return ParcelFileDescriptor.class;
                        }

                        @Override
                        public ParcelFileDescriptor openData(File file) throws FileNotFoundException {
                            // Opens read-only; a missing file surfaces as FileNotFoundException,
                            // which the fetcher reports to its callback.
                            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                        }

                        @Override
                        public void closeData(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
                            parcelFileDescriptor.close();
                        }
                    });
        }
    }

    /**
     * Loads {@link InputStream}s from {@link File}s.
     */
    public static class FileStreamFactory extends FileModelLoaderFactory<InputStream> {

        public FileStreamFactory() {
            super(
                    new FileOpener<InputStream>() {
                        @Override
                        public Class<InputStream> getDataClass() {
                            return InputStream.class;
                        }

                        @Override
                        public InputStream openData(File file) throws FileNotFoundException {
                            return new FileInputStream(file);
                        }

                        @Override
                        public void closeData(InputStream inputStream) throws IOException {
                            inputStream.close();
                        }
                    });
        }
    }

    public static final class FileFetcher<Data> implements DataFetcher<Data> {
        public final File file;
        public final FileOpener<Data> opener;
        /**
         * Holds what loadData opened; stays null when opening failed, which cleanup checks before
         * closing.
         */
        public Data data;

        public FileFetcher(File file, FileOpener<Data> opener) {
            this.file = file;
            this.opener = opener;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super Data> callback) {
            try {
                // Opening runs synchronously on the calling thread; on failure the callback gets
                // the exception and onDataReady is not called.
                data = opener.openData(file);
            } catch (FileNotFoundException e) {
                Log.isLoggable("FileLoader", Log.DEBUG);
                callback.onLoadFailed(e);
                return;
            }

            callback.onDataReady(data);
        }

        @Override
        public void cleanup() {
            // Closing errors are swallowed, so cleanup never throws.
            if (data != null) {
                try {
                    opener.closeData(data);
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }

        /**
         * Does nothing; loadData completes synchronously, leaving no pending work to stop.
         */
        @Override
        public void cancel() {
        }

        @Override
        public Class<Data> getDataClass() {
            return opener.getDataClass();
        }

        @Override
        public DataSource getDataSource() {
            // Reports the data as coming from local storage.
            return DataSource.LOCAL;
        }
    }
}
