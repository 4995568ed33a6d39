/*
 * Static facade over version-specific view helpers for transitions. A static block picks one
 * ViewUtilsImpl by the running SDK level, and the alpha, visibility, bounds and matrix methods
 * forward to it. Overlay and window id lookups instead choose their class on each call, splitting
 * at API 18.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

public class ViewUtils {
    public static ViewUtilsImpl impl;

    static {
        // Checks run from the newest level down and the first match wins; for example, API 24 gets
        // ViewUtilsApi23 and API 20 gets ViewUtilsApi19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            impl = new ViewUtilsApi29();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            impl = new ViewUtilsApi23();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            impl = new ViewUtilsApi22();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            impl = new ViewUtilsApi21();
        } else if (Build.VERSION.SDK_INT >= 19) {
            impl = new ViewUtilsApi19();
        } else {
            impl = new ViewUtilsImpl();
        }
    }

    /**
     * Reads and writes the view's transition alpha through the version-specific implementation.
     */
    public static final Property<View, Float> TRANSITION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
        // Lets animators drive transition alpha as a property. set unboxes the value, so a null
        // Float throws NullPointerException.
        @Override
        public Float get(View view) {
            return getTransitionAlpha(view);
        }

        @Override
        public void set(View view, Float value) {
            setTransitionAlpha(view, value.floatValue());
        }
    };

    static {
        new Property<View, Rect>(Rect.class, "clipBounds") {
            @Override
            public Rect get(View view) {
                return ViewCompatUtils.getClipBounds(view);
            }

            @Override
            public void set(View view, Rect value) {
                ViewCompatUtils.setClipBounds(view, value);
            }
        };
    }

    public static void saveNonTransitionAlpha(View view) {
        impl.saveNonTransitionAlpha(view);
    }

    public static ViewOverlayImpl getOverlay(View view) {
        if (Build.VERSION.SDK_INT >= 18) {
            return new ViewOverlayApi18(view);
        }
        // Below API 18 the overlay comes from ViewOverlayFallback.createFrom instead of a direct
        // wrapper.
        return ViewOverlayFallback.createFrom(view);
    }

    public static float getTransitionAlpha(View view) {
        return impl.getTransitionAlpha(view);
    }

    public static WindowIdImpl getWindowId(View view) {
        if (Build.VERSION.SDK_INT >= 18) {
            return new WindowIdApi18(view);
        }
        // Below API 18 the id is built from the window token, which is null while the view is not
        // attached.
        return new WindowIdApi14(view.getWindowToken());
    }

    public static void clearNonTransitionAlpha(View view) {
        impl.clearNonTransitionAlpha(view);
    }

    public static void setLeftTopRightBottom(View view, int l, int t, int r, int b) {
        impl.setLeftTopRightBottom(view, l, t, r, b);
    }

    public static void setTransitionAlpha(View view, float alpha) {
        impl.setTransitionAlpha(view, alpha);
    }

    public static void setTransitionVisibility(View view, int value) {
        impl.setTransitionVisibility(view, value);
    }

    /**
     * Both matrix methods return nothing, so any result lands in the matrix that was passed in.
     */
    public static void transformMatrixToGlobal(View view, Matrix matrix) {
        impl.transformMatrixToGlobal(view, matrix);
    }

    public static void transformMatrixToLocal(View view, Matrix matrix) {
        impl.transformMatrixToLocal(view, matrix);
    }
}
