/*
 * Tracks started, stopped and destroyed state and relays it to weakly held listeners. A newly
 * added listener immediately gets the callback that matches the current state, and each state
 * change notifies every registered listener through a snapshot of the set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleManager implements TaskExecutor {
    /**
     * The set is backed by a WeakHashMap, so a listener that is no longer referenced elsewhere can
     * be garbage-collected without a removeListener call.
     */
    public final Set<LifecycleListener> listeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    public boolean isStarted;
    public boolean isDestroyed;

    @Override
    public void addListener(LifecycleListener listener) {
        listeners.add(listener);
        // Destroyed wins over started because destroy never clears isStarted; before any start, a
        // new listener receives onStop.
        if (isDestroyed) {
            listener.onDestroy();
        } else if (isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    public void destroy() {
        isDestroyed = true;
        // Iterates the copy from getSnapshot instead of the live set, so a callback may add or
        // remove listeners without disturbing the loop.
        for (LifecycleListener lifecycleListener : CollectionUtils.getSnapshot(listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    public void start() {
        isStarted = true;
        for (LifecycleListener lifecycleListener : CollectionUtils.getSnapshot(listeners)) {
            lifecycleListener.onStart();
        }
    }

    public void stop() {
        isStarted = false;
        for (LifecycleListener lifecycleListener : CollectionUtils.getSnapshot(listeners)) {
            lifecycleListener.onStop();
        }
    }
}
