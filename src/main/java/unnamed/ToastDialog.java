package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pritario.base.BaseApplication;

/**
 * Short message shown through the application context, so view models and network callbacks can
 * show it without an Activity. Usage: ToastDialog.create().setMessage("...").show().
 */
public class ToastDialog {

    public String message;

    public static ToastDialog create() {
        return new ToastDialog();
    }

    public ToastDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Callers on a background thread (Rx io observers) are moved to the main looper, where a
     * Toast must be made.
     */
    public void show() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.context, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(this::show);
        }
    }
}
