package unnamed;

import android.os.Build;

/**
 * Device checks for handing picture uris to other apps (the system crop).
 */
public class DeviceUtils {

    /**
     * From Android 7 pictures are shared as content uris, which need read and write grants.
     */
    public static boolean needGrantUriPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /**
     * No device is known to refuse the grants, so they are never skipped.
     */
    public static boolean skipGrantUriPermission() {
        return false;
    }
}
