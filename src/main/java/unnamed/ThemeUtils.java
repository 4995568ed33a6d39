/*
 * Theme helpers for tinting. checkTheme requires an AppCompat theme, while resolveColor and
 * getColorStateList read one theme attribute through TintTypedArray using the shared TEMP_ARRAY.
 * getDisabledThemeColor prefers the disabled-state color of a stateful ColorStateList. Otherwise
 * it scales the attribute color's alpha by the theme's disabledAlpha through applyAlpha, using the
 * per-thread TypedValue from getTypedValue.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.R;

public class ThemeUtils {

    /**
     * Holds one scratch TypedValue per thread, filled in lazily by getTypedValue.
     */
    public static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();

    /**
     * A negated state attribute matches when that state is off, so this set selects the
     * not-enabled color.
     */
    public static final int[] DISABLED_STATE_SET = new int[]{
            -android.R.attr.state_enabled
    };
    public static final int[] FOCUSED_STATE_SET = new int[]{
            android.R.attr.state_focused
    };

    public static final int[] PRESSED_STATE_SET = new int[]{
            android.R.attr.state_pressed
    };
    public static final int[] CHECKED_STATE_SET = new int[]{
            android.R.attr.state_checked
    };

    public static final int[] EMPTY_STATE_SET = new int[0];

    /**
     * Reusable one-element attribute list; resolveColor and getColorStateList write the requested
     * attr into slot 0 right before obtaining styled attributes, so no array is allocated per
     * call.
     */
    public static final int[] TEMP_ARRAY = new int[1];

    /**
     * Throws IllegalArgumentException naming the view's class when the context's theme has no
     * windowActionBar value, the test used here for a Theme.AppCompat descendant.
     */
    public static void checkTheme(View view, Context context) {
        TypedArray a = context.obtainStyledAttributes(R.styleable.AppCompatTheme);
        try {
            if (!a.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
                String message = "View " + view.getClass() + " is an " +
                        "AppCompat widget that can only be used with a Theme.AppCompat theme " +
                        "(or descendant).";
                throw new IllegalArgumentException(message);
            }
        } finally {
            // Recycling in finally returns the TypedArray even when the exception above is thrown.
            a.recycle();
        }
    }

    public static int getDisabledThemeColor(@NonNull Context context, int attr) {
        ColorStateList stateList = ThemeUtils.getColorStateList(context, attr);
        if (stateList != null && stateList.isStateful()) {
            // If we have a stateful ColorStateList for the theme attr, return its
            // color for the disabled state
            return stateList.getColorForState(DISABLED_STATE_SET, stateList.getDefaultColor());
        }

        // Else we'll use an alpha value based on the DISABLED alpha value from the theme

        TypedValue tv = getTypedValue();
        // First we'll look up the theme's DISABLED alpha value
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
        //noinspection UnnecessaryLocalVariable
        float disabledAlpha = tv.getFloat();

        // Now let's return an alpha modulated version of the attr's color
        return applyAlpha(context, attr, disabledAlpha);
    }

    public static int resolveColor(Context context, int attr) {
        TEMP_ARRAY[0] = attr;
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, null, TEMP_ARRAY);
        try {
            // Falls back to 0, a fully transparent color, when the attr has no value.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static int applyAlpha(Context context, int attr, float alpha) {
        int color = resolveColor(context, attr);
        // For example, a color of 0xFF336699 with alpha 0.5 gives 255 * 0.5 = 127.5, which rounds
        // to 128 and yields 0x80336699.
        color = ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alpha));
        return color;
    }

    public static ColorStateList getColorStateList(Context context, int attr) {
        TEMP_ARRAY[0] = attr;
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, null, TEMP_ARRAY);
        try {
            // The result can be null or not stateful, in which case getDisabledThemeColor falls
            // back to the alpha path.
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Creates the thread's TypedValue on first use and returns the same instance afterwards, so a
     * caller must finish with it before another call on the same thread reuses it.
     */
    public static TypedValue getTypedValue() {
        TypedValue tv = TYPED_VALUE.get();
        if (tv == null) {
            tv = new TypedValue();
            TYPED_VALUE.set(tv);
        }
        return tv;
    }

}
