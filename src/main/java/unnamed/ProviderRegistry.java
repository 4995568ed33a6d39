/*
 * Keeps one process-wide ConfigProvider in a volatile static field. setProvider ignores null, so
 * through it the provider can be replaced but never cleared.
 */
package unnamed;

public final class ProviderRegistry {

    public static boolean enabled;
    public static volatile ConfigProvider provider;

    public static void setProvider(ConfigProvider provider) {
        if (provider != null) {
            ProviderRegistry.provider = provider;
        }
    }

    public static ConfigProvider getProvider() {
        return provider;
    }

    // No-op.
    public static void reset() {
    }
}
