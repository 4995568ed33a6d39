/*
 * Lazily created singleton that copies plain text to the system clipboard, using a
 * ClipboardManager fetched from BaseApplication.context when the instance is first built.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.pritario.base.BaseApplication;

public class ClipboardHelper {

    public static volatile ClipboardHelper instance;
    public static ClipboardManager clipboard;

    public ClipboardHelper() {
        // The manager is kept in a static field, so BaseApplication.context must already be set
        // before the first getInstance call.
        clipboard = (ClipboardManager) BaseApplication.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static ClipboardHelper getInstance() {
        if (instance == null) {
            synchronized (ClipboardHelper.class) {
                // The second null check inside the lock, together with the volatile field, lets
                // only one thread construct the instance.
                if (instance == null) {
                    instance = new ClipboardHelper();
                }
            }
        }
        return instance;
    }

    public void copyText(String text) {
        copyText(text, false);
    }

    public void copyText(String text, boolean toast) {
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);

    }
}
