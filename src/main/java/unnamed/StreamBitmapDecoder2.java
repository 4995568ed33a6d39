/*
 * Decodes a Bitmap from an InputStream by delegating to Downsampler. The source is wrapped in a
 * RecyclableBufferedInputStream unless it already is one, then in an ExceptionCatchingInputStream
 * and an ImageReader. Callbacks fix the buffer's mark limit once bounds are read and, after
 * decoding, rethrow any exception the reading stream stored, first returning the bitmap to the
 * pool. The finally block recycles the exception stream and releases the buffered stream only when
 * this method created it.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes {@link Bitmap}s from {@link InputStream}s by delegating to {@link Downsampler}.
 */
public class StreamBitmapDecoder2 implements ResourceDecoder<InputStream, Bitmap> {
    public final Downsampler downsampler;
    public final ArrayPool byteArrayPool;

    public StreamBitmapDecoder2(Downsampler downsampler, ArrayPool byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean handles(InputStream source, Options options) {
        return downsampler.handles(source);
    }

    @Override
    public Resource<Bitmap> decode(InputStream source, int width, int height,
                                   Options options)
            throws IOException {
        // Use to fix the mark limit to avoid allocating buffers that fit entire images.
        final RecyclableBufferedInputStream bufferedStream;
        final boolean ownsBufferedStream;
        // An already buffered source is used as is and stays owned by the caller; only a stream
        // created here is released below.
        if (source instanceof RecyclableBufferedInputStream) {
            bufferedStream = (RecyclableBufferedInputStream) source;
            ownsBufferedStream = false;
        } else {
            bufferedStream = new RecyclableBufferedInputStream(source, byteArrayPool);
            ownsBufferedStream = true;
        }

        // Use to retrieve exceptions thrown while reading.
        final ExceptionCatchingInputStream exceptionStream =
                ExceptionCatchingInputStream.obtain(bufferedStream);

        // Use to read data.
        final ImageReader imageReader = new ImageReader(exceptionStream);

        try {
            return downsampler.decode(imageReader, width, height, options, new BitmapDecodeCallbacks(bufferedStream, exceptionStream));
        } finally {
            // Runs on success and on failure, so pooled buffers go back even when decoding throws.
            exceptionStream.recycle();
            if (ownsBufferedStream) {
                bufferedStream.release();
            }
        }
    }

    public static class BitmapDecodeCallbacks implements Downsampler.DecodeCallbacks {
        public final RecyclableBufferedInputStream stream;
        public final ExceptionCatchingInputStream exceptionCatcher;

        public BitmapDecodeCallbacks(RecyclableBufferedInputStream bufferedStream, ExceptionCatchingInputStream exceptionCatcher) {
            this.stream = bufferedStream;
            this.exceptionCatcher = exceptionCatcher;
        }

        @Override
        public void onObtainBounds() {
            // Called once image bounds are read, which stops the mark buffer from growing to hold
            // the whole image.
            stream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) {
            // A read error may be swallowed by the wrapper stream; checking here turns it into a
            // thrown exception and puts any decoded bitmap back into the pool.
            IOException e = exceptionCatcher.getException();
            if (e != null) {
                if (downsampled != null) {
                    bitmapPool.put(downsampled);
                }
                throw sneakyThrow(e);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so a checked IOException propagates without a
            // throws clause; the return type lets callers write throw.
            throw (T) thrown;
        }
    }
}
