/*
 * Hands out one shared hz value that is created on first use and defaults to hz.NORMAL. It also
 * has a helper that puts a live activity's window into full screen.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class LocationModeHolder {
    public volatile static com.amap.api.col._3nsl.hz mode;

    static {
        String tag = Build.BRAND + ":" + Build.MODEL + "_2";
    }

    /**
     * Gets mode.
     *
     * @return the mode
     */
    public static com.amap.api.col._3nsl.hz getMode() {
        // Double-checked locking: because the field is volatile, the unlocked first read sees a
        // fully set value, and the second check inside the lock stops two threads from both
        // assigning it.
        if (mode == null) {
            synchronized (LocationModeHolder.class) {
                if (mode == null) {
                    mode = defaultMode();
                }
            }
        }
        return mode;
    }

    public static void setFullScreen(Activity act) {
        // A null or finishing activity is ignored, so the flag is only applied to a window that is
        // still in use.
        if (act != null && !act.isFinishing()) {
            Window window = act.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static com.amap.api.col._3nsl.hz defaultMode() {
        return com.amap.api.col._3nsl.hz.NORMAL;

    }
}
