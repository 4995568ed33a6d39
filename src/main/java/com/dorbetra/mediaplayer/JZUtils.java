/*
 * Helpers shared by the player views: time text, a Wi-Fi check, finding the Activity behind a
 * context, saving play positions and switching the system bars for fullscreen. getWindow,
 * hideSystemUI and showSystemUI all go through scanForActivity, so they need a context backed by
 * an Activity.
 */
package com.dorbetra.mediaplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;


/**
 * 播放器工具：时间格式、网络、窗口与进度保存
 */
public class JZUtils {

    /**
     * The player's time format (MyMqIjkPlayerView.stringForTime): "01:05", "1:02:05".
     */
    public static String stringForTime(long timeMs) {
        return MyMqIjkPlayerView.stringForTime(timeMs);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // The result is false when there is no connectivity service, no active network, or an
        // active network that is not Wi-Fi, such as mobile data.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Unwraps ContextWrapper layers down to the Activity; null when there is none.
     */
    public static Activity scanForActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            // Unwrapping stops at the first Activity, or at a context that is neither; for
            // example, the application context gives null.
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static Window getWindow(Context context) {
        // The context must lead to an Activity: when scanForActivity gives null, the getWindow
        // call on it throws.
        return scanForActivity(context).getWindow();
    }

    /**
     * Stores the position reached for a url, in the preferences file JZVD_PROGRESS.
     */
    public static void saveProgress(Context context, Object url, long progress) {
        // The key uses the url's string form; for example, "a.mp4" is stored under
        // "newVersion:a.mp4". apply writes to disk in the background.
        context.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE).edit()
                .putLong("newVersion:" + url, progress).apply();
    }

    // 全屏时隐藏状态栏和导航栏
    public static void hideSystemUI(Context context) {
        // The LAYOUT flags keep the content laid out as if the bars were gone, so it does not
        // jump. IMMERSIVE_STICKY lets a swipe show the bars for a moment before they hide again.
        getWindow(context).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void showSystemUI(Context context) {
        // SYSTEM_UI_FLAG_VISIBLE is 0, so it clears every flag that hideSystemUI set.
        getWindow(context).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
