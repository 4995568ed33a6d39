/*
 * Holds one shared default offset value of zero.
 */
package unnamed;

public class DefaultValues {
    public static final int DEFAULT_OFFSET = 0;
}
