package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A refresh scheduled to run after a delay on the main thread, until cancelled.
 */
public class PendingRefresh {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;

    public PendingRefresh(Runnable task, long delayMillis) {
        this.task = task;
        handler.postDelayed(task, delayMillis);
    }

    public void cancel() {
        handler.removeCallbacks(task);
    }
}
