/*
 * Holds one mutable global on/off switch, which starts on and can be read or changed anywhere.
 */
package unnamed;

public final class FeatureFlags {

    public static boolean enabled = true;
}
