/*
 * EncodableVector subtype adding no members; PrivateKeyInfo.g() builds its output sequence with
 * it.
 */
package unnamed;

public class BerEncodableVector
    extends EncodableVector
{
    
}
