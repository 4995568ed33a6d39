/*
 * createTable calls builder.q(8), passes each value to builder.g with its slot number from 7 down
 * to 0, and returns the int that endTable gets from builder.n(). The addField methods each make
 * one g call with a fixed slot.
 */
package unnamed;

public final class TableBuilder extends AsnEncodingBase {
  public static int endTable(fw builder) {
    int o = builder.n();
    return o;
  }
  public static int createTable(fw builder,
      int field0,
      int field1,
      int field2,
      int field3,
      int field4,
      int field5,
      int field6,
      int field7) {
    // Fields are added in reverse order, field7 first, so reordering these lines changes the
    // sequence of g calls on the builder.
    builder.q(8);
    addField7(builder, field7);
    addField6(builder, field6);
    addField5(builder, field5);
    addField4(builder, field4);
    addField3(builder, field3);
    addField2(builder, field2);
    addField1(builder, field1);
    addField0(builder, field0);
    return endTable(builder);
  }
  public static void addField0(fw builder, int field0) { builder.g(0, field0); }
  public static void addField1(fw builder, int field1) { builder.g(1, field1); }
  public static void addField2(fw builder, int field2) { builder.g(2, field2); }
  public static void addField3(fw builder, int field3) { builder.g(3, field3); }
  public static void addField4(fw builder, int field4) { builder.g(4, field4); }
  public static void addField5(fw builder, int field5) { builder.g(5, field5); }
  public static void addField6(fw builder, int field6) { builder.g(6, field6); }
  public static void addField7(fw builder, int field7) { builder.g(7, field7); }
}
