package unnamed;

import java.math.BigInteger;

public class KeyBytes {

    /**
     * Get public key byte length
     *
     * @param spec Key parameters
     *
     * @return Bytes
     */
    public int publicKeyByteLength(PublicKeyParams spec) {
        // Rounds bits up to whole bytes: 2047 and 2048 bits both give 256 bytes, and 2049 bits
        // gives 257.
        return (spec.getBitLength() + 7) / 8;
    }

    /**
     * Get private key byte length
     *
     * @param key Key parameters
     *
     * @return Bytes
     */
    public int privateKeyByteLength(PrivateKeyParams key) {
        return (key.getBitLength() + 7) / 8;
    }

    /**
     * Get fixed-length bytes
     *
     * @param value  BigInteger
     * @param length Bytes
     *
     * @return Bytes
     */
    public byte[] toFixedLengthBytes(BigInteger value, int length) {

        // Get bytes
        byte[] bytes = value.toByteArray();
        // Check is truncated
        if (length < bytes.length) {

            // Crop length
            byte[] destBytes = new byte[length];
            // toByteArray is big-endian two's complement and can carry an extra leading 0x00 sign
            // byte. Keeping the last `length` bytes drops it, so a 257-byte 2048-bit value becomes
            // 256 bytes.
            System.arraycopy(bytes, bytes.length - length, destBytes, 0, length);
            return destBytes;
        } else if (length > bytes.length) {

            // Fill length
            byte[] destBytes = new byte[length];
            // Left-pads with zero bytes so the value stays right-aligned, e.g. 255 bytes in a
            // 256-byte field get one leading zero.
            System.arraycopy(bytes, 0, destBytes, length - bytes.length, bytes.length);
            return destBytes;
        } else {
            // On an exact fit, the array from toByteArray is returned as is.
            return bytes;
        }
    }
}
