package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A stream that inserts a minimal EXIF header containing an orientation into a JPEG
 *
 */
public final class ExifInsertStream extends FilterInputStream {
    /**
     * A basic, minimal EXIF tag containing only the orientation flag
     */
    public static final byte[] EXIF_HEADER = {
            (byte) 0xFF, (byte) 0xE1, 0x00, 0x1C, 0x45, 0x78, 0x69, 0x66, 0x00, 0x00, 0x4D, 0x4D, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x08, 0x00, 0x01, 0x01, 0x12, 0x00, 0x02, 0x00, 0x00, 0x00, 0x01, 0x00
    };

    public static final int EXIF_HEADER_LENGTH = EXIF_HEADER.length;
    /**
     * The header is 29 bytes long, so this is 31. Output positions 0–1 come from the source, 2–30
     * are header bytes, 31 is the orientation byte, and from 32 on the source resumes.
     */
    public static final int EXIF_END_OFFSET = EXIF_HEADER_LENGTH + 2;
    public final byte orientation;
    public int bytesRead;

    /**
     * Reads data from the passed in stream, inserting a simple EXIF header
     * with the given orientation after the JPEG SOI (start of image) segment
     *
     * @param is          The stream to read data from
     * @param orientation The orientation parameter to insert
     */
    public ExifInsertStream(InputStream is, int orientation) {
        super(is);
        // Accepts -1 through 8. The value is stored as a byte, so -1 becomes 0xFF.
        if (orientation < -1 || orientation > 8) {
            throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
        }
        this.orientation = (byte) orientation;
    }

    /**
     * Like {@link #read()} but for arrays
     */
    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int num;
        // Each call serves only one region, so it may return fewer than byteCount bytes and
        // callers must loop.
        if (bytesRead > EXIF_END_OFFSET) {
            // Past the EXIF header now
            num = super.read(buffer, byteOffset, byteCount);
        } else if (bytesRead == EXIF_END_OFFSET) {
            // End of the EXIF header, so interpolate the orientation tag here
            buffer[byteOffset] = orientation;
            // Only the orientation byte is returned here, even if byteCount is larger.
            num = 1;
        } else if (bytesRead < 2) {
            // Read the SOI (start of image) segment from the original stream first,
            // so we read at most two times in two separate calls.
            // (Quietly assume this to not straddle array boundaries).
            num = super.read(buffer, byteOffset, 2 - bytesRead);
        } else {
            // Insert the static EXIF header, taking care not to go over the total amount of
            // bytes we want to insert.
            num = Math.min(EXIF_END_OFFSET - bytesRead, byteCount);
            // bytesRead - 2 maps the stream position to the header index. For example, at position
            // 2 with byteCount 100, all 29 header bytes are copied in one call.
            System.arraycopy(EXIF_HEADER, bytesRead - 2, buffer, byteOffset, num);
        }
        if (num > 0) {
            bytesRead += num;
        }
        return num;
    }

    /**
     * Reads the next byte, inserting a EXIF header before the JPEG section after
     * the SOI (start of image) tag.
     */
    @Override
    public int read() throws IOException {
        int num;
        // The source is read only before position 2 and after position 31; in between, the bytes
        // are produced here.
        if (bytesRead < 2 || bytesRead > EXIF_END_OFFSET) {
            // Read the SOI (start of image) segment from the original stream first.
            num = super.read();
        } else if (bytesRead == EXIF_END_OFFSET) {
            // End of the EXIF header, interpolate the orientation tag here
            num = orientation;
        } else {
            // Insert the static EXIF header
            num = EXIF_HEADER[bytesRead - 2] & 0xFF;
        }
        if (num != -1) {
            bytesRead++;
        }
        return num;
    }

    /**
     * Skips bytes of the underlying stream and counts them as read.
     */
    @Override
    public long skip(final long num) throws IOException {
        // Skipped source bytes still advance bytesRead. A skip made before position 32 therefore
        // moves where the inserted header bytes fall.
        long n = super.skip(num);
        if (n > 0) {
            bytesRead += n;
        }
        return n;
    }

    /**
     * Mark and reset are unsupported because rewinding the source would not rewind bytesRead.
     */
    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public void mark(int readLimit) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }
}
