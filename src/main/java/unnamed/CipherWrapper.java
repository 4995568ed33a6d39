/*
 * A MediaInfo built around another MediaInfo; its transform hands the bytes to the LogFormatter
 * held in delegate and returns whatever that stage's apply produces.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class CipherWrapper  extends MediaInfo {
    public CryptoStage delegate = new LogFormatter();

    public CipherWrapper(MediaInfo userInfo) {
        super(userInfo);
    }

    @Override
    public final byte[] transform(byte[] output) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return delegate.apply(output);
    }
}
