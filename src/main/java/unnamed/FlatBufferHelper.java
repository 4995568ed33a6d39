/*
 * Static wrappers that drive an fw. writeIntArray passes 4, the length and 4 to h, feeds the
 * elements to e from last to first, and returns a(). readIntAfterSkip calls q(1), r(0, x) and n()
 * in that order.
 */
package unnamed;

public final class FlatBufferHelper extends AsnEncodingBase {

    public static int writeIntArray(fw builder, int[] arr) {
        builder.h(4 /* sizeof(int) */, arr.length, 4);
        for (int i = arr.length - 1; i >= 0; i--) {

            builder.e(arr[i]);
        }
        return builder.a();
    }


    public static void putIntAtStart(fw builder, int x) {
        builder.r(0, x);
    }

    public static int readInt(fw builder) {
        return builder.n();
    }

    public static int readIntAfterSkip(fw builder, int x) {
        builder.q(1);

        putIntAtStart(builder, x);

        return readInt(builder);
    }


}
