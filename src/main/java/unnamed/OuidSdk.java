/*
 * Static entry point that records, in OuidState, whether the client reports support. isSupported
 * and getOuid throw RuntimeException until init has run, so init must be called first.
 */
package unnamed;

import android.content.Context;

public class OuidSdk {
    public static void init(Context context) {
        // The application context is passed rather than the caller's context, so the client never
        // holds onto the caller's activity.
        OuidState.supported = ((OuidProvider.Holder) null).client.init(context.getApplicationContext());
        OuidState.initialized = true;
    }

    public static boolean isSupported() {
        if (!OuidState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return OuidState.supported;
    }

    public static String getOuid(Context context) {
        if (OuidState.initialized) {
            return ((OuidProvider.Holder) null).client.getOuid(context.getApplicationContext(), "OUID");
        }
        throw new RuntimeException("SDK Need Init First!");
    }
}
