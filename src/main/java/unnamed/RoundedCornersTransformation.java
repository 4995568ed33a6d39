/*
 * Image transformation that rounds bitmap corners by a fixed radius. Its cache key, equality and
 * hash all derive from that radius, so transformations with equal radii share cached results.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "com.bumptech.glide.load.resource.bitmap.RoundedCorners";
    public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    public final int radius;

    public RoundedCornersTransformation(int roundingRadius) {
            // Zero or negative radii are rejected at construction.
            Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
            radius = roundingRadius;
        }

    @Override
    public Bitmap transform(
            BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are not used; only the radius shapes the result.
            return TransformationUtils.roundedCorners(pool, toTransform, radius);
        }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
            // The radius is appended as four big-endian bytes, so radius 8 adds 00 00 00 08 after
            // the id bytes.
            messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
        }

    @Override
    public boolean equals(Object o) {
            if (o instanceof RoundedCornersTransformation) {
                RoundedCornersTransformation other = (RoundedCornersTransformation) o;
                return radius == other.radius;
            }
            return false;
        }

    @Override
    public int hashCode() {
            return Util.hashCode(-569625254, Util.hashCode(radius));
        }
}
