/*
 * Supplies a ThemedDialog for the fragment and, for that dialog type, turns the style value into
 * window features and flags in place of the base setup.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class CustomDialogFragment extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ThemedDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Any other dialog type gets the base class's setup unchanged.
        if (dialog instanceof ThemedDialog) {
            ThemedDialog themedDialog = (ThemedDialog) dialog;
            // 1: no title, 2: no frame, 3: no input
            switch (style) {
                // Style values other than 1, 2 and 3 leave a ThemedDialog untouched.
                case 3:
                    Window window = dialog.getWindow();
                    // These flags stop the window from taking focus and from receiving touches.
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // fall through: this style also drops the title
                case 1:
                case 2:
                    themedDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            }
        } else {
            super.setupDialog(dialog, style);
        }
    }

}
