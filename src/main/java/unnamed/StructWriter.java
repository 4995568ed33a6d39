/*
 * Static helpers that write into a FlatBufferBuilder: a three-field record, and vectors of bytes
 * or ints. Each vector writer opens a vector, adds elements from last to first and returns the
 * value endVector gives. writeBytes and writeByteString take the same steps.
 */
package unnamed;

public final class StructWriter extends AsnEncodingBase {

    public static int getSize(FlatBufferBuilder modelRoot) {
        return modelRoot.n();
    }

    public static int writeRecord(FlatBufferBuilder modelRoot, int i, int i2, int i3) {
        // The fields are written third, second, first, passing 2, 1 and 0 to r. The return value
        // is whatever n gives after all three are written.
        modelRoot.q(3);
        writeThirdField(modelRoot, i3);
        writeSecondField(modelRoot, i2);
        writeFirstField(modelRoot, i);
        return getSize(modelRoot);
    }

    public static int writeBytes(FlatBufferBuilder modelRoot, byte[] bArr) {
        modelRoot.startVector(1, bArr.length, 1);
        // Counting down from the last index means element 0 is added last; for example, {7, 8, 9}
        // is added as 9, 8, 7.
        for (int length = bArr.length - 1; length >= 0; length--) {
            modelRoot.addByte(bArr[length]);
        }
        return modelRoot.endVector();
    }

    public static int writeInts(FlatBufferBuilder modelRoot, int[] iArr) {
        // The 4s here stand where writeBytes passes 1, matching the four-byte int elements.
        modelRoot.startVector(4, iArr.length, 4);
        for (int length = iArr.length - 1; length >= 0; length--) {
            modelRoot.addInt(iArr[length]);
        }
        return modelRoot.endVector();
    }

    public static void writeFirstField(FlatBufferBuilder modelRoot, int i) {
        modelRoot.r(0, i);
    }

    public static int writeByteString(FlatBufferBuilder modelRoot, byte[] bArr) {
        modelRoot.startVector(1, bArr.length, 1);
        for (int length = bArr.length - 1; length >= 0; length--) {
            modelRoot.addByte(bArr[length]);
        }
        return modelRoot.endVector();
    }

    public static void writeSecondField(FlatBufferBuilder modelRoot, int i) {
        modelRoot.r(1, i);
    }

    public static void writeThirdField(FlatBufferBuilder modelRoot, int i) {
        modelRoot.r(2, i);
    }

}
