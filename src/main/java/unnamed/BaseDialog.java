package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's plain dialogs; the theme (style) gives the window its look.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
