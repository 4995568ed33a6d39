package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * One stage of a chain of byte transformations. Each stage may be linked to a
 * following stage, which is applied before this stage's own
 * {@link CryptoStage#transform(byte[])}.
 * */
public abstract class CryptoStage {
    /**
     * Null ends the chain. A chain must not lead back to a stage already in it, or apply recurses
     * without end.
     */
    public CryptoStage next;

    /**
     * Create a stage without a following stage.
     */
    public CryptoStage() {
    }

    /**
     * Apply all filter stages to the given byte array, then do this stages transformation.
     *
     * @param in the byte array that will be transformed by the filter stages
     * @return a transformed byte array
     */
    public final byte[] apply(final byte[] in)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{

        // Stages run from the far end inward. For A with next B with next C, C transforms first,
        // then B, then A.
        byte[] toTransform = in;
        if (next != null) {
            toTransform = next.apply(in);
        }
        // Any exception from a stage propagates, and no partial result is returned.
        return transform(toTransform);
    }

    /**
     * Create a stage following the provided stage.
     */
    public CryptoStage(final CryptoStage next) {
        this.next = next;
    }

    /**
     * Do the stages transformation to the given byte array.
     *
     * @param toTransform the byte array that will be transformed
     * @return a transformed byte array
     */
    public abstract byte[] transform(final byte[] toTransform)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
