/*
 * Holds two process-wide settings in public static fields, set at class load to enabled and a
 * timeout of -1, with plain getters.
 */
package unnamed;

import java.util.ArrayList;

public final class ConfigFlags {

    public static boolean enabled;

    public static long timeout;

    static {
        new ArrayList<>();
        new ArrayList<>();
        enabled = true;
        timeout = -1L;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static long getTimeout() {
        return timeout;
    }

}
