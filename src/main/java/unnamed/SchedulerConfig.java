package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class SchedulerConfig {
    public abstract static class TimeoutWorker implements f23 {

    }

    // Reads the drift tolerance property; the result is not kept.
    static {
        // Uses 15 minutes when the system property is unset.
        TimeUnit.MINUTES.toNanos(Long.getLong("rx.scheduler.drift-tolerance", 15L));
    }
}
