/*
 * Holds one process-wide set of three schedulers. Each is taken from the plugin registry's
 * provider when it supplies one, and from an e43 default otherwise. getInstance creates the set
 * lazily without locks, and shutdown stops any scheduler that supports it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SchedulersHolder {

    public final SchedulerConfig ioScheduler;
    public final SchedulerConfig computationScheduler;
    public final SchedulerConfig singleScheduler;
    public static final AtomicReference<SchedulersHolder> instance = new AtomicReference<SchedulersHolder>();

    public SchedulersHolder() {
        // Each slot asks the provider first, and a null answer falls back to the matching e43
        // factory.
        e43 plugins = PluginRegistry.getInstance().getSchedulerProvider();
        SchedulerConfig set = plugins.g();
        if (set != null) {
            this.ioScheduler = set;
        } else {
            this.ioScheduler = e43.a();
        }

        SchedulerConfig s = plugins.i();
        if (s != null) {
            this.computationScheduler = s;
        } else {
            this.computationScheduler = e43.c();
        }

        s = plugins.j();
        if (s != null) {
            this.singleScheduler = s;
        } else {
            this.singleScheduler = e43.e();
        }
    }

    public static SchedulersHolder getInstance() {
        // Compare-and-set loop: a thread that loses the race shuts down its own extra instance and
        // loops to return the winner, so all callers get the same object.
        for (; ; ) {
            SchedulersHolder current = instance.get();
            if (current != null) {
                return current;
            }
            current = new SchedulersHolder();
            if (instance.compareAndSet(null, current)) {
                return current;
            } else {
                current.shutdown();
            }
        }
    }

    public static SchedulerConfig getComputationScheduler() {
        return getInstance().computationScheduler;
    }

    /**
     * Only schedulers implementing Shutdownable are stopped; others are left as they are.
     */
    public synchronized void shutdown() {
        if (ioScheduler instanceof Shutdownable) {
            ((Shutdownable)ioScheduler).shutdown();
        }
        if (computationScheduler instanceof Shutdownable) {
            ((Shutdownable)computationScheduler).shutdown();
        }
        if (singleScheduler instanceof Shutdownable) {
            ((Shutdownable)singleScheduler).shutdown();
        }
    }
}
