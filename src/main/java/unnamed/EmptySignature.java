package unnamed;

import java.security.MessageDigest;

/**
 * A {@link CacheKey} implementation that contains no data or additional information and therefore
 * produces no  disk cached keys. */
public final class EmptySignature implements CacheKey {
    public static final EmptySignature EMPTY = new EmptySignature();

    public static EmptySignature getInstance() {
        return EmptySignature.EMPTY;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
