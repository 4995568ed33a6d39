/*
 * Builds indefinite-length sequences, returning the shared EMPTY instance whenever the given
 * vector holds no elements.
 */
package unnamed;

public class ResultFactory {

    public static final IndefiniteLengthSequence EMPTY = new IndefiniteLengthSequence();

    static {
        new IndefiniteLengthSequence2();
    }

    static public IndefiniteLengthSequence create(BerEncodableVector content) {
        if (content.size() < 1) {
            return EMPTY;
        }
        return new IndefiniteLengthSequence(content);
    }
}
