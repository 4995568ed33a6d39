package unnamed;

import android.view.View;

/**
 * A click listener that ignores a click coming within MIN_INTERVAL of the one it last passed on,
 * so a double tap acts once.
 */
public abstract class SingleClickListener implements View.OnClickListener {

    public static final long MIN_INTERVAL = 500L;

    private long lastClickTime = -MIN_INTERVAL;

    public abstract void onSingleClick(View v);

    @Override
    public void onClick(View v) {
        long now = android.os.SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }
}
