/*
 * Shows or hides the soft keyboard through the input method service, and guesses whether it is
 * open from how far the visible window frame falls short of the root view. The Keyboard-named
 * methods only forward to the SoftInput ones.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示与隐藏
 */
public class KeyboardUtils {

    public static void showSoftInput(View view) {
        // The view takes focus first, since the input method shows the keyboard for the focused
        // view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(View view) {
        showSoftInput(view);
    }

    public static void hideSoftInputFrom(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(View view) {
        hideSoftInputFrom(view);
    }

    /**
     * 隐藏当前 Activity 焦点 View 的键盘；context 不是 Activity 或无焦点时不处理
     */
    public static void hideSoftInput(Context context) {
        if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            if (focus != null) {
                hideSoftInputFrom(focus);
            }
        }
    }

    public static void hideKeyboard(Context context) {
        hideSoftInput(context);
    }

    /**
     * 可见区域比根布局矮出屏幕高度的 1/4 以上时，认为键盘正在显示
     */
    public static boolean isSoftInputShown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        root.getWindowVisibleDisplayFrame(rect);
        // Example: a root 2000 px high with the visible frame ending at 1300 gives 700 > 500, so
        // shown; ending at 1900 gives 100, so hidden.
        return root.getHeight() - rect.bottom > root.getHeight() / 4;
    }
}
