/*
 * Static helpers that write one four-field table and integer vectors through a builder of type fw.
 * createTable opens a table with four slots, adds thirdInt, secondInt, firstInt and then
 * byteField, closes the table and returns the value from n(). The add methods fix the slots:
 * firstInt 0, byteField 1, secondInt 2, thirdInt 3. The add methods must run between q(4) and
 * endTable.
 */
package unnamed;

public final class TableBuilderHelper extends gw {
    public static int endTable(fw builder) {
        int o = builder.n();
        return o;
    }
    
    public static int createTable(fw builder, int firstInt,
            byte byteField, int secondInt, int thirdInt) {
        builder.q(4);
        TableBuilderHelper.addThirdInt(builder, thirdInt);
        TableBuilderHelper.addSecondInt(builder, secondInt);
        TableBuilderHelper.addFirstInt(builder, firstInt);
        TableBuilderHelper.addByteField(builder, byteField);
        return TableBuilderHelper.endTable(builder);
    }
    
    public static int createOffsetVector(fw builder, int[] data) {
        // Elements are written from the last index down to 0; for {7, 8, 9} the calls are e(9),
        // e(8), e(7). a() then returns the vector's result.
        builder.h(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--)
            builder.e(data[i]);
        return builder.a();
    }

    public static void addByteField(fw dst, byte byteField) {
        dst.f(1, byteField);
    }
    
    public static void addFirstInt(fw dst, int firstInt) {
        dst.r(0, firstInt);
    }
    
    public static int createOffsetArray(fw builder, int[] data) {
        // Works the same way as createOffsetVector.
        builder.h(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.e(data[i]);
        }
        return builder.a();
    }
    
    public static void addSecondInt(fw dst, int secondInt) {
        dst.r(2, secondInt);
    }
    
    public static void addThirdInt(fw dst, int i) {
        dst.r(3, i);
    }

}
