package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Utility class to access the sun.misc.Unsafe class.
 */
public final class UnsafeAccess {

    /**
     * The {@link Unsafe} object obtained by reflection, or null if it could not be obtained.
     */
    public static final Unsafe UNSAFE;

    /**
     * {@code true} when the {@code rx.unsafe-disable} system property is set.
     */
    public static final boolean disabled =
            System.getProperty("rx.unsafe-disable") != null;

    static {
        Unsafe instance;
        try {
            // "theUnsafe" is a static field, so the read below passes null as the target.
            final Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            instance = (Unsafe) field.get(null);
        } catch (Throwable t) {
            instance = null;
        }
        UNSAFE = instance;
    }

    public static long fieldOffset(Class<?> clazz, String fieldName) {
        try {
            // Requires a non-null UNSAFE, so callers check isAvailable() first.
            return UNSAFE.objectFieldOffset(clazz.getDeclaredField(fieldName));
        } catch (NoSuchFieldException e) {
            // The unchecked InternalError keeps the missing field as its cause.
            InternalError error = new InternalError();
            error.initCause(e);
            throw error;
        }
    }

    /**
     * {@code true} if the sun.misc.Unsafe native methods are available.
     *
     * @return boolean indicating the availability of the sun.misc.Unsafe native methods
     */
    public static boolean isAvailable() {
        // Both conditions are needed: an instance must exist and the property must not be set.
        return UNSAFE != null && !disabled;
    }
}
