package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * Wrapper that records IOExceptions from reads and skips instead of throwing them. Instances are
 * pooled for reuse.
 */
public class ExceptionCatchingStream extends InputStream {
    /**
     * Shared by all threads, so every access synchronizes on the queue itself.
     */
    public static final Queue<ExceptionCatchingStream> pool = CollectionUtils.createQueue(0);
    public InputStream wrapped;
    public IOException exception;

    public static ExceptionCatchingStream obtain(InputStream toWrap) {
        ExceptionCatchingStream result;
        synchronized (pool) {
            result = pool.poll();
        }
        // If the pool is empty, a fresh instance is created.
        if (result == null) {
            result = new ExceptionCatchingStream();
        }
        result.setStream(toWrap);
        return result;
    }

    /**
     * Get any exception encountered while reading this stream or null if no exception was
     * encountered.
     */
    public IOException getException() {
        // Check this after reading. A read that fails returns -1, the same value as a normal end
        // of stream.
        return exception;
    }

    /**
     * {@inheritDoc}
     *
     * @see InputStream#available()
     */
    @Override
    public int available() throws IOException {
        // Unlike reads and skips, this method and close, mark and reset still throw.
        return wrapped.available();
    }

    // Clears the wrapped stream and exception and returns this instance to the pool.
    public void recycle() {
        // After this call the instance may be handed to another caller, so do not keep using it.
        wrapped = null;
        exception = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    public void setStream(InputStream toWrap) {
        this.wrapped = toWrap;
    }

    /**
     * {@inheritDoc}
     *
     * @see InputStream#close()
     */
    @Override
    public void close() throws IOException {
        wrapped.close();
    }

    /**
     * {@inheritDoc}
     *
     * @see InputStream#mark(int)
     */
    @Override
    public void mark(int readlimit) {
        wrapped.mark(readlimit);
    }

    /**
     * {@inheritDoc}
     *
     * @see InputStream#markSupported()
     */
    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    /**
     * Catches any {@link IOException}s encountered in {@link InputStream#read(byte[])}.
     *
     * @param buffer the buffer to read data into
     * @return the number of bytes successfully read, or -1 if no bytes were read due to an exception
     */
    @Override
    public int read(byte[] buffer) {
        try {
            return wrapped.read(buffer);
        } catch (IOException e) {
            // Only the latest exception is kept.
            exception = e;
            return -1;
        }
    }

    /**
     * {@inheritDoc}
     *
     * @see InputStream#reset()
     */
    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    /**
     * Catches any {@link IOException}s encountered in {@link InputStream#skip(long)} and sets the
     * skip size to 0.
     *
     * @param byteCount the number of bytes to skip
     * @return the number of bytes successfully skipped, or 0 if an exception was encountered.
     */
    @Override
    public long skip(long byteCount) {
        try {
            return wrapped.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            // Returning 0 makes a failed skip look like skipping nothing.
            return 0;
        }
    }

    /**
     * Catches any {@link IOException}s encountered in {@link InputStream#read(byte[], int, int)}.
     *
     * @param buffer the buffer to read data into
     * @param byteOffset the offset to start reading data into in the buffer
     * @param byteCount the maximum number of bytes to read
     * @return the number of bytes successfully read, or -1 if no bytes were read due to an exception
     */
    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        try {
            return wrapped.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

    /**
     * Catches any {@link IOException}s encountered in {@link InputStream#read()}.
     *
     * @return the data successfully read, or -1 if no data could be read due to an exception
     */
    @Override
    public int read() {
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }
}
