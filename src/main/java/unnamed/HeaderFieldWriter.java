/*
 * Writes a table of up to seven int slots through a TableBuilder, and each writeFieldN puts its
 * value into slot N. Both header methods start a table sized for seven slots and add fields from
 * the highest slot down to slot 0. They then return the builder's offset through readCount.
 */
package unnamed;

public final class HeaderFieldWriter extends AsnEncodingBase {
  public static int writeHeader(
    TableBuilder builder,
    int field0,
    int field1,
    int field2,
    int field3,
    int field4,
    int field5
  ) {
    // Seven slots are reserved even when writeHeader fills only slots 0 to 5, so both variants
    // declare the same slot count.
    builder.startTable(7);
    writeField5(builder, field5);
    writeField4(builder, field4);
    writeField3(builder, field3);
    writeField2(builder, field2);
    writeField1(builder, field1);
    writeField0(builder, field0);
    // The result is what builder.offset() reports after slot 0 is added. No separate end call is
    // made in this class.
    return readCount(builder);
  }

  public static int writeHeaderWithExtra(
    TableBuilder builder,
    int field0,
    int field1,
    int field2,
    int field3,
    int field4,
    int field5,
    int field6
  ) {
    builder.startTable(7);
    writeField6(builder, field6);
    writeField5(builder, field5);
    writeField4(builder, field4);
    writeField3(builder, field3);
    writeField2(builder, field2);
    writeField1(builder, field1);
    writeField0(builder, field0);
    return readCount(builder);
  }

  public static void writeField0(TableBuilder builder, int value) {
    builder.addField(0, value);
  }

  public static void writeField1(TableBuilder builder, int value) {
    builder.addField(1, value);
  }

  public static void writeField2(TableBuilder builder, int value) {
    builder.addField(2, value);
  }

  public static void writeField3(TableBuilder builder, int value) {
    builder.addField(3, value);
  }

  public static void writeField4(TableBuilder builder, int value) {
    builder.addField(4, value);
  }

  public static void writeField5(TableBuilder builder, int value) {
    builder.addField(5, value);
  }

  public static void writeField6(TableBuilder builder, int value) {
    builder.addField(6, value);
  }

  public static int readCount(TableBuilder builder) {
    return builder.offset();
  }
}
