/*
 * Lazily creates one process-wide holder of a thread pool built by ThreadPoolFactory under a fixed
 * name. Tasks passed to execute run on that pool. release shuts the pool down and drops the
 * instance, so the next getInstance builds a fresh holder and pool.
 */
package unnamed;

public class ThreadUtil {

    public ThreadPoolManager executor = null;

    public static volatile ThreadUtil instance;

    public static ThreadUtil getInstance() {
        // Double-checked locking; the volatile instance field makes a fully constructed object
        // visible to threads skipping the lock.
        if (instance == null) {
            synchronized (ThreadUtil.class) {
                if (instance == null) {
                    instance = new ThreadUtil();
                }
            }
        }
        return instance;
    }

    public ThreadUtil() {
        executor = ThreadPoolFactory.create("AMapThreadUtil");
    }

    public final void execute(ThreadTask task) {
        try {
            // Failures to submit are printed and swallowed, so the caller gets no signal that the
            // task will not run.
            executor.execute(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void release() {
        if (null == instance) {
            return;
        }

        try {
            if (instance.executor != null) {
                instance.executor.shutdown();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The fields are cleared even when shutdown threw.
        instance.executor = null;
        instance = null;
    }

    public static void cancelTask(ThreadTask threadTask) {
        if (null == threadTask) return;
        try {
            // Errors from cancelling are printed and not passed on to the caller.
            threadTask.cancelTask();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
