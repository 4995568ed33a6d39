package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Delegates reads to the wrapped {@link InputStream} and upon emitting -1 throws an
 * {@link IOException} if the number of bytes read is less than {@link #expectedLength}.
 */
public final class ExpectedLengthInputStream extends FilterInputStream {
  public final long expectedLength;
  public int bytesRead;

  /**
   * Convenience method to wrap an InputStream with {@code ExpectedLengthInputStream}.
   *
   * @param other An InputStream
   * @param contentLength The number of bytes expected from the InputStream
   */
  public static InputStream wrap(InputStream other, long contentLength) {
    return new ExpectedLengthInputStream(other, contentLength);
  }

  public ExpectedLengthInputStream(InputStream other, long expectedLength) {
    super(other);
    this.expectedLength = expectedLength;
  }

  /**
   * Counts are added for reads of 0 or more. End of stream (-1) throws only if fewer than
   * expectedLength bytes arrived. Example: expected 100, read 60, then -1 throws "expected: 100,
   * but read: 60".
   */
  public final int countBytes(int read) throws IOException {
    if (read >= 0) {
      bytesRead += read;
    } else if (expectedLength - bytesRead > 0) {
      throw new IOException("Failed to read all expected data"
          + ", expected: " + expectedLength
          + ", but read: " + bytesRead);
    }
    return read;
  }

  @Override
  public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    return countBytes(super.read(buffer, byteOffset, byteCount));
  }

  /**
   * Not synchronized itself; it relies on the synchronized three-argument read.
   */
  @Override public int read(byte[] buffer) throws IOException {
    return read(buffer, 0 /*offset*/, buffer.length /*length*/);
  }

  @Override public synchronized int read() throws IOException {
    int read = super.read();
    // The return value here is a byte value, not a count, so it is turned into 1 or -1 before
    // counting.
    countBytes(read >= 0 ? 1 : -1);
    return read;
  }

  @Override public synchronized int available() throws IOException {
    // Reports the larger of the bytes still expected and what the wrapped stream has. Example:
    // expected 100, read 30, in.available() 10 gives 70.
    return (int) Math.max(expectedLength - bytesRead, in.available());
  }
}
