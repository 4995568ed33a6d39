/*
 * Abstract factory whose implementations turn an identifier and a string value into an
 * EncodableObject.
 */
package unnamed;

public abstract class ResourceFactory {
    public abstract EncodableObject createResource(ObjectIdentifier objectId, String value);
}
