/*
 * Creates one ac on first need, returns it from getLifecycle and passes lifecycle events to it.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public class LifecycleOwnerImpl implements zb {
    public ac lifecycleRegistry = null;

    /**
     * Does not create the registry, so getLifecycle or ensureLifecycleRegistry must be called
     * first.
     */
    public void onLifecycleEvent(Lifecycle.Event event) {
        this.lifecycleRegistry.i(event);
    }

    public void ensureLifecycleRegistry() {
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new ac(this);
        }
    }

    public boolean hasLifecycleRegistry() {
        return this.lifecycleRegistry != null;
    }

    @Override
    public Lifecycle getLifecycle() {
        ensureLifecycleRegistry();
        return this.lifecycleRegistry;
    }
}
