package unnamed;

/**
 * Implemented by objects that can be converted to an ASN.1 primitive.
 */
public interface PrimitiveSource {
    /**
     * Retrieve the underlying object primitive that this structure will encode to.
     *
     * @return an EncodableObject representation of this object.
     */
    EncodableObject toPrimitive();
}
