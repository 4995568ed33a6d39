/*
 * Forwards lifecycle events to an ac registry through a Handler, posting each at the front of the
 * queue. Before a new event is queued, any earlier queued runnable is run at once, so events reach
 * registry.i in call order. Each runnable's dispatched flag makes it deliver only once, whether
 * run early here or later by the Handler.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

public class LifecycleDispatcher {
    public final Handler handler;
    public DispatchRunnable pendingDispatch;
    public final ac registry;

    public LifecycleDispatcher(zb owner) {
        registry = new ac(owner);
        // A Handler with no Looper argument binds to the current thread's Looper, so the
        // constructor must run on a thread that has one.
        handler = new Handler();
    }

    public Lifecycle getLifecycle() {
        return registry;
    }


    public void onStart() {
        dispatch(Lifecycle.Event.ON_START);
    }

    public void onCreate() {
        dispatch(Lifecycle.Event.ON_CREATE);
    }

    /**
     * ON_STOP is queued first; queuing ON_DESTROY then runs the ON_STOP runnable synchronously, so
     * the registry always sees stop before destroy.
     */
    public void onDestroy() {
        dispatch(Lifecycle.Event.ON_STOP);
        dispatch(Lifecycle.Event.ON_DESTROY);
    }

    public void onRestart() {
        dispatch(Lifecycle.Event.ON_START);
    }

    public final void dispatch(Lifecycle.Event event) {
        // Flushes a still-queued earlier event so a later one never overtakes it. When the Handler
        // later reaches that runnable, the dispatched flag makes it do nothing.
        if (pendingDispatch != null) {
            pendingDispatch.run();
        }
        pendingDispatch = new DispatchRunnable(registry, event);
        handler.postAtFrontOfQueue(pendingDispatch);
    }

    public static class DispatchRunnable implements Runnable {
        public final ac registry;
        public final Lifecycle.Event event;
        public boolean dispatched = false;

        public DispatchRunnable(ac registry, Lifecycle.Event event) {
            this.registry = registry;
            this.event = event;
        }

        @Override
        public void run() {
            // Guards against double delivery when dispatch has already run this runnable
            // synchronously before the Handler gets to it.
            if (!dispatched) {
                registry.i(event);
                dispatched = true;
            }
        }
    }
}
