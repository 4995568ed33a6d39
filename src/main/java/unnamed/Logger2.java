package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Listeners waiting on a picture's download, by url: track registers one, trackLoaded drops it
 * once the picture has loaded or failed.
 */
public class Logger2 {

    public interface TrackCallback {
        void callback(int progress);
    }

    private static final Map<String, TrackCallback> callbacks = new ConcurrentHashMap<>();

    public static void track(String url, TrackCallback callback) {
        callbacks.put(url, callback);
    }

    public static void trackLoaded(String url) {
        callbacks.remove(url);
    }
}
