/*
 * Subclass of SchedulerConfig whose constructor takes a ThreadFactory and declares no members of
 * its own.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PriorityExecutor extends SchedulerConfig {

    public PriorityExecutor(ThreadFactory threadFactory) {
    }

}
