package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Scrolls the configuration table to a section with its title at the top, a little faster than the
 * default scroller.
 */
public class ConfigSmoothScroller extends LinearSmoothScroller {

    public ConfigSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 10f / displayMetrics.densityDpi;
    }
}
