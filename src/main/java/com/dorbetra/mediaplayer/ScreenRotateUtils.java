package com.dorbetra.mediaplayer;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 屏幕旋转监听：reports the device turning to portrait (0), landscape (90), reverse portrait (180)
 * or reverse landscape (270), once per change, while started.
 */
public class ScreenRotateUtils {

    public interface OrientationChangeListener {
        void orientationChange(int adaptation);
    }

    private static ScreenRotateUtils instance;
    private final OrientationEventListener eventListener;
    private OrientationChangeListener listener;
    private int adaptation = 0;

    private ScreenRotateUtils(Context context) {
        eventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                onDegrees(degrees);
            }
        };
    }

    public static ScreenRotateUtils getInstance(Context context) {
        // The first context is kept, so callers pass the application context or one that lives as long.
        if (instance == null) {
            instance = new ScreenRotateUtils(context.getApplicationContext());
        }
        return instance;
    }

    public void setOrientationChangeListener(OrientationChangeListener listener) {
        this.listener = listener;
    }

    public void start(Activity activity) {
        eventListener.enable();
    }

    public void stop() {
        eventListener.disable();
    }

    private void onDegrees(int degrees) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN) return;
        // Each position owns 90 degrees centred on it: 316..44 is 0, 45..134 is 90, and so on.
        int now = ((degrees + 45) / 90 % 4) * 90;
        if (now == adaptation) return;
        adaptation = now;
        if (listener != null) listener.orientationChange(now);
    }
}
