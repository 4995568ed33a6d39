/*
 * Converts between dp, sp and pixels, reports screen size, and finds the start and end edges of
 * views with layout direction taken into account. Every value comes from the application's
 * DisplayMetrics through getDensity. So once setCustomDensity rewrites those metrics, all later
 * results follow the 360dp design width; the aliases and Context overloads funnel into the same
 * few methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.pritario.base.BaseApplication;

/**
 * 尺寸换算与屏幕信息，按应用当前的 DisplayMetrics 计算
 */
public class DensityUtil {

    public static DisplayMetrics getDensity() {
        return BaseApplication.context.getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * getDensity().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dpToPixel(float dp) {
        return dp2px(dp);
    }

    public static int scaleToPx(float dp) {
        return dp2px(dp);
    }

    public static float dp2pxFloat(float dp) {
        return dp * getDensity().density;
    }

    public static int pxToDp(float px) {
        return (int) (px / getDensity().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * getDensity().scaledDensity + 0.5f);
    }

    public static int sp(float sp) {
        return sp2px(sp);
    }

    public static int getScreenWidth() {
        return getDensity().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return getScreenWidth();
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getScreenHeight() {
        return getDensity().heightPixels;
    }

    public static Point getScreenSize() {
        return new Point(getScreenWidth(), getScreenHeight());
    }

    /**
     * 以 360dp 设计宽度适配：改写应用与当前 Activity 的 density
     */
    public static void setCustomDensity(Activity activity) {
        DisplayMetrics appMetrics = getDensity();
        // For example, a 1080 px wide screen gives density 3.0 and densityDpi 480, so 360dp spans
        // the full width. scaledDensity keeps the user's font-scale ratio.
        float density = appMetrics.widthPixels / 360f;
        float scaledDensity = density * (appMetrics.scaledDensity / appMetrics.density);
        int densityDpi = (int) (160 * density);
        // These metrics are changed in place, so every later getDensity call across the app sees
        // the new values.
        appMetrics.density = density;
        appMetrics.scaledDensity = scaledDensity;
        appMetrics.densityDpi = densityDpi;
        // The activity has its own Resources, so its metrics are set as well; otherwise its
        // layouts keep the system density.
        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = density;
        activityMetrics.scaledDensity = scaledDensity;
        activityMetrics.densityDpi = densityDpi;
    }

    public static void setDensity(Activity activity) {
        setCustomDensity(activity);
    }

    public static boolean isLayoutRtl(View v) {
        return ViewCompat.getLayoutDirection(v) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static int getStart(View v, boolean withoutPadding) {
        if (v == null) return 0;
        if (isLayoutRtl(v)) {
            // In right-to-left layout the start edge is the right side, so padding is subtracted
            // to move inward; getEnd mirrors this.
            return withoutPadding ? v.getRight() - ViewCompat.getPaddingStart(v) : v.getRight();
        }
        return withoutPadding ? v.getLeft() + ViewCompat.getPaddingStart(v) : v.getLeft();
    }

    public static int getEnd(View v, boolean withoutPadding) {
        if (v == null) return 0;
        if (isLayoutRtl(v)) {
            return withoutPadding ? v.getLeft() + ViewCompat.getPaddingEnd(v) : v.getLeft();
        }
        return withoutPadding ? v.getRight() - ViewCompat.getPaddingEnd(v) : v.getRight();
    }

    public static int getEndPosition(View v) {
        return getEnd(v, false);
    }

    public static int getEndMargin(View v) {
        if (v == null) return 0;
        // The view's layout params must be MarginLayoutParams, or the cast throws
        // ClassCastException; a null view returns 0 before this point.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        return MarginLayoutParamsCompat.getMarginEnd(lp);
    }
}
