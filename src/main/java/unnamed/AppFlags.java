/*
 * Holds two global mutable flags: enabled starts true, debugMode false.
 */
package unnamed;

public final class AppFlags {
    public static boolean enabled = true;
    public static boolean debugMode;

}
