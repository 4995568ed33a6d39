/*
 * Prefixes a byte payload with a text header made of the current local time and a random UUID,
 * each followed by a space. The header bytes come first in the returned array, and the payload
 * follows unchanged.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public final class ByteStreamHeaderFilter extends MediaInfo {

    public ByteStreamHeaderFilter(MediaInfo mediaInfo) {
        super(mediaInfo);
    }

    @Override
    public final byte[] prependHeader(byte[] bs) {

        StringBuffer headBuff = new StringBuffer();

        // A new formatter is made on each call. The pattern gives 15 characters: 8 date digits, a
        // space and 6 time digits.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HHmmss");
        Date date = new Date();
        String timestamp = formatter.format(date);

        headBuff.append(timestamp).append(" ");
        String uuid = UUID.randomUUID().toString();
        headBuff.append(uuid).append(" ");

        // timestamp (15) + space + UUID (36) + space
        if (headBuff.length() != 53) {
            // Any other header length returns an empty array, so the caller gets neither header
            // nor payload.
            return new byte[0];
        }

        byte[] headBuffByte = StringUtils.getBytes(headBuff.toString());
        // The result holds the header, then the payload. A null payload throws
        // NullPointerException at bs.length.
        byte[] res = new byte[headBuffByte.length + bs.length];
        System.arraycopy(headBuffByte, 0, res, 0, headBuffByte.length);
        System.arraycopy(bs, 0, res, headBuffByte.length, bs.length);

        return res;
    }
}
