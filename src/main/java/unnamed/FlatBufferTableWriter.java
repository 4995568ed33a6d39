/*
 * Writes an eight-slot table through FlatBufferBuilder in one call: createTable opens the object
 * with startObject(8), hands each argument to addField under its own index from 7 down to 0, and
 * returns whatever endObject gives back. Each addSlotN helper does nothing but forward its value
 * to addField with index N, so which argument lands in which slot is fixed by these helpers, not
 * by argument order.
 */
package unnamed;

public final class FlatBufferTableWriter extends AsnEncodingBase {



  
  /**
   * Closes the open object and returns the builder's result, which createTable passes back
   * unchanged.
   */
  public static int endObject( FlatBufferBuilder builder) { 
 return builder.endObject(); 
}
  public static int createTable( FlatBufferBuilder builder, int issuer, int subject, int key_algo, int public_key, int proof_value, int body, int signer, int proof_value_raw) {
    // The count 8 matches the indexes 0 to 7 passed to addField below.
    builder.startObject(8);
    addSlot7(builder, proof_value_raw);
    addSlot6(builder, signer);
    addSlot5(builder, body);
    addSlot4(builder, proof_value);
    addSlot3(builder, public_key);
    addSlot2(builder, key_algo);
    addSlot1(builder, subject);
    addSlot0(builder, issuer);
    return endObject(builder);
  }
  public static void addSlot0( FlatBufferBuilder builder, int issuerOffset) { builder.addField(0, issuerOffset); }
  public static void addSlot1( FlatBufferBuilder builder, int subjectOffset) { builder.addField(1, subjectOffset); }
  public static void addSlot2( FlatBufferBuilder builder, int key_algo) { builder.addField(2, key_algo); }
  public static void addSlot3( FlatBufferBuilder builder, int public_keyOffset) { builder.addField(3, public_keyOffset); }
  public static void addSlot4( FlatBufferBuilder builder, int proof_valueOffset) { builder.addField(4, proof_valueOffset); }
  public static void addSlot5( FlatBufferBuilder builder, int bodyOffset) { builder.addField(5, bodyOffset); }
  public static void addSlot6( FlatBufferBuilder builder, int signerOffset) { builder.addField(6, signerOffset); }
  public static void addSlot7( FlatBufferBuilder builder, int proof_value_rawOffset) { builder.addField(7, proof_value_rawOffset); }
}
