/*
 * Thin static helpers over a builder. writeHeader calls q(2), then writeLength and writeTag, and
 * returns lengthOf's result. writeBytes hands an array to the builder and returns a's result.
 */
package unnamed;

public final class ObjectEncoder extends AsnEncodingBase {

    public static int lengthOf(FlatBufferBuilder Builder)
    {
        return Builder.n();
    }

    public static int writeHeader(FlatBufferBuilder Builder, byte type, int length)
    {
        Builder.q(2);
        writeLength(Builder, length);
        writeTag(Builder, type);
        return lengthOf(Builder);
    }

    public static int writeBytes(FlatBufferBuilder Builder, byte[] data)
    {
        Builder.h(1, data.length, 1);
        // Bytes go to d from the last index down to the first, the reverse of array order.
        for (int i = data.length - 1; i >= 0; i--)
            Builder.d(data[i]);
        return Builder.a();
    }

    public static void writeTag(FlatBufferBuilder Builder, byte type)
    {
        Builder.f(0, type);
    }

    public static void writeLength(FlatBufferBuilder Builder, int length)
    {
        Builder.r(1, length);
    }
}
