package unnamed;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Popup window of a given size that closes on an outside touch. T is the subclass, so its setters
 * can return it.
 */
public class BasePopup<T extends BasePopup<T>> {

    public final Context context;
    public final PopupWindow window;

    public BasePopup(Context context, int width, int height) {
        this.context = context;
        window = new PopupWindow(width, height);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
    }
}
