/*
 * Static helpers that change an activity's window in three ways: window flags and color for the
 * status bar background, the light-status-bar bit of the decor view's system UI flags for its text
 * color, and FLAG_FULLSCREEN to hide it. Most public methods are aliases: those under the
 * black-text heading call setTextDark with true and those under the white-text heading with false,
 * whatever their names say, while the hide, show and full-screen names add or clear the same
 * window flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：透明状态栏、状态栏颜色、文字深浅色、全屏切换
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform's status_bar_height dimension; if the lookup finds no such resource
        // the height is 0.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 内容延伸到状态栏下方，状态栏透明
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared because while it is set the system draws its own scrim
        // and the bar color set below does not apply; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed
        // for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // ORs into the current flags so bits set earlier, such as the light-status-bar bit, stay;
        // the two layout flags let content lay out under the bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setColor(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /**
     * 状态栏文字：true 为黑色（浅色背景），false 为白色（深色背景）
     */
    private static void setTextDark(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Only the light-status-bar bit is changed; the rest, including the layout flags from
        // setTranslucentStatus, are kept.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    // 黑色文字
    public static void setStatusBarDarkMode(Activity activity) {
        setTextDark(activity, true);
    }

    public static void setDefaultStyle(Activity activity) {
        setTextDark(activity, true);
    }

    public static void setLightMode(Activity activity) {
        setTextDark(activity, true);
    }

    public static void setDarkStatusBar(Activity activity) {
        setTextDark(activity, true);
    }

    public static void setStatusBarBlackText(Activity activity) {
        setTextDark(activity, true);
    }

    public static void setStatusBarTextBlack(Activity activity) {
        setTextDark(activity, true);
    }

    public static void applyStatusBarStyle(Activity activity) {
        // setTextDark runs second and reads the flags setTranslucentStatus just wrote, so both
        // sets of bits end up set.
        setTranslucentStatus(activity);
        setTextDark(activity, true);
    }

    // 白色文字
    public static void setStatusBarLightMode(Activity activity) {
        setTextDark(activity, false);
    }

    public static void setMessageStyle(Activity activity) {
        setTextDark(activity, false);
    }

    public static void setDarkMode(Activity activity) {
        setTextDark(activity, false);
    }

    public static void setLightStatusBar(Activity activity) {
        setTextDark(activity, false);
    }

    public static void setStatusBarWhiteText(Activity activity) {
        setTextDark(activity, false);
    }

    public static void setStatusBarTextWhite(Activity activity) {
        setTextDark(activity, false);
    }

    // 全屏（隐藏状态栏）
    public static boolean isFullScreen(Activity activity) {
        // Checks only the window flag, not the decor view's system UI flags.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static boolean isStatusBarHidden(Activity activity) {
        return isFullScreen(activity);
    }

    public static void enterFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void exitFullScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void hideStatusBar(Activity activity) {
        enterFullScreen(activity);
    }

    public static void showStatusBar(Activity activity) {
        exitFullScreen(activity);
    }

    public static void hideSystemUi(Activity activity) {
        enterFullScreen(activity);
    }

    public static void showSystemUi(Activity activity) {
        exitFullScreen(activity);
    }

    public static void restoreSystemUi(Activity activity) {
        // Replaces all system UI flags with none, dropping the layout and light-status-bar bits,
        // then clears the window's full-screen flag.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        exitFullScreen(activity);
    }
}
