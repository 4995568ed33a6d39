/*
 * Sets a view's vertical scroll, using mb0 when mb0.n is true and View.setScrollY otherwise.
 */
package unnamed;

import android.view.View;

public final class ViewScrollCompat {

    public static void setScrollYCompat(View view, int scrollY) {
        if (mb0.n) {
            mb0.c(view).a(scrollY);
        } else {
            ScrollApi.setScrollY(view, scrollY);
        }
    }

    public static final class ScrollApi {
        public static void setScrollY(View view, int scrollY) {
            view.setScrollY(scrollY);
        }
    }
}
