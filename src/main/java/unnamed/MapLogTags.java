/*
 * Holds tag strings and two flags for map-related logging; every field is static and non-final, so
 * any code can change them at runtime.
 */
package unnamed;

public final class MapLogTags {
    public static String TAG_LIFECYCLE = "[map][lifecycle]";
    public static String TAG_OVERLAY = "[map][overlay]";
    public static String TAG_NETWORK = "[map][network]";
    public static String TAG_FUNCTION_RES = "[map][function][res]";
    public static String TAG_FUNCTION_OTHER = "[map][function][other]";
    public static boolean enabled = true;
    public static boolean debug = false;

}
