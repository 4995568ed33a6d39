/*
 * Wraps a stream so that, after mark(n), at most n more bytes can be read or skipped; reset lifts
 * the cap, and with no mark reads pass straight through. Every read and skip cuts its request with
 * clampToAvailable and subtracts what was consumed via decreaseAvailable.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {

    // Bytes still readable since the last mark; Integer.MIN_VALUE means no limit.
    public int availableBytes = Integer.MIN_VALUE;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
    }

    /**
     * Returns -1 once the cap is used up, else the request cut to the cap. Example: cap 4 and
     * request 10 give 4; cap 0 gives -1.
     */
    public final long clampToAvailable(long j2) {
        int i2 = this.availableBytes;
        if (i2 == 0) {
            return -1L;
        }
        return (i2 != Integer.MIN_VALUE && j2 > ((long) i2)) ? (long) i2 : j2;
    }

    public final void decreaseAvailable(long j2) {
        int i2 = this.availableBytes;
        // A -1 count at end of stream leaves the cap unchanged.
        if (i2 != Integer.MIN_VALUE && j2 != -1) {
            this.availableBytes = (int) (((long) i2) - j2);
        }
    }

    @Override
    public int available() throws IOException {
        int i2 = this.availableBytes;
        return i2 == Integer.MIN_VALUE ? super.available() : Math.min(i2, super.available());
    }

    @Override
    public synchronized void mark(int i2) {
        super.mark(i2);
        this.availableBytes = i2;
    }

    @Override
    public int read() throws IOException {
        if (clampToAvailable(1L) == -1) {
            return -1;
        }
        int read = super.read();
        decreaseAvailable(1L);
        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        this.availableBytes = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long j2) throws IOException {
        long m2 = clampToAvailable(j2);
        if (m2 == -1) {
            // When the cap is used up, skip returns 0 instead of -1.
            return 0L;
        }
        long skip = super.skip(m2);
        decreaseAvailable(skip);
        return skip;
    }

    @Override
    public int read(byte[] bArr, int i2, int i3) throws IOException {
        int m2 = (int) clampToAvailable(i3);
        if (m2 == -1) {
            return -1;
        }
        int read = super.read(bArr, i2, m2);
        decreaseAvailable((long) read);
        return read;
    }
}
