package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A wrapping {@link OutputStream} that buffers writes in an array taken from an {@link ArrayPool}.
 */
public final class BufferedPoolStream extends OutputStream {
    public final OutputStream out;
    public ArrayPool pool;
    public byte[] buffer;
    public int count;

    public BufferedPoolStream(OutputStream out, ArrayPool byteArrayPool) {
        // The default buffer size is 64 * 1024 = 65536 bytes.
        this(out, byteArrayPool, 64 * 1024);
    }

    public BufferedPoolStream(OutputStream out, ArrayPool byteArrayPool, int bufferSize) {
        this.out = out;
        this.pool = byteArrayPool;
        // The buffer is borrowed from the pool and goes back in releaseBuffer. Capacity checks use
        // buffer.length, not bufferSize.
        buffer = pool.e(bufferSize, byte[].class);
    }

    /**
     * Writes the buffer to the underlying {@link OutputStream} if there is anything in the buffer.
     *
     * <p>The buffer is left in a flushed state. The position of the buffer is always set to zero.
     *
     * @throws IOException If we are unable to write to the underlying {@link OutputStream}.
     */
    public final void flushBuffer() throws IOException {
        if (count > 0) {
            out.write(buffer, 0, count);
            count = 0;
        }
    }

    /**
     * Runs after every write, so count is always below buffer.length when write(int) stores the
     * next byte.
     */
    public final void flushIfFull() throws IOException {
        if (count == buffer.length) {
            flushBuffer();
        }
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        write(buffer, /* offset= */ 0, buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        int written = 0;
        do {
            int remaining = length - written;
            int offsetted = offset + written;

            // Write large amounts of data directly to avoid repeated memory copies.
            if (count == 0 && remaining >= this.buffer.length) {
                out.write(buffer, offsetted, remaining);
                return;
            }

            // Copies only what fits. With a 65536-byte buffer holding 60000 bytes and 10000 to
            // write, 5536 are copied and flushed, then the loop copies the other 4464.
            int bytesToCopy = Math.min(remaining, this.buffer.length - count);
            System.arraycopy(buffer, offsetted, this.buffer, count, bytesToCopy);
            this.count += bytesToCopy;
            written += bytesToCopy;
            flushIfFull();
        } while (written < length);
    }

    /**
     * Flushes the internal buffer, closes the underlying {@link OutputStream} and then releases
     * the internal buffer back to the pool.
     *
     * @throws IOException If we are unable to either flush the buffer to the underlying {@link
     *                     OutputStream} or close the stream.
     */
    @Override
    public void close() throws IOException {
        // The underlying stream is closed even if flushing throws.
        try {
            flush();
        } finally {
            out.close();
        }
        releaseBuffer();
    }

    /**
     * Null guard makes repeat calls no-ops, so the buffer is returned to the pool at most once.
     */
    public final void releaseBuffer() {
        if (null != buffer) {
            pool.d(buffer);
            buffer = null;
        }
    }

    /**
     * Simple <code>flush()</code> method to write the buffer if there is one and then flushing the
     * underlying {@link OutputStream}.
     *
     * @throws IOException If we are unable to either flush the buffer to the underlying {@link
     *                     OutputStream} or flush the underlying {@link OutputStream}
     */
    @Override
    public void flush() throws IOException {
        flushBuffer();
        out.flush();
    }

    @Override
    public void write(int oneByte) throws IOException {
        // There is always room for this byte, because the previous write flushed a full buffer.
        buffer[count++] = (byte) oneByte;
        flushIfFull();
    }
}
