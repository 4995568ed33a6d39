/*
 * Sends debug and info messages to Android's log under one shared tag; d and debug only forward to
 * log.
 */
package unnamed;

import android.util.Log;

/**
 * 日志输出，统一 TAG
 */
public class Logger {
    public static final String TAG = "talmeNex";

    public static void log(String msg) {
        // A null message is printed as the text null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
