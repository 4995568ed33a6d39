/*
 * Runnable base that runs runTask, then notifies an optional listener unless the thread was
 * interrupted before or after the work. A Throwable from the task or the listener is logged
 * instead of propagated.
 */
package unnamed;

/**
 * 线程任务接口
 * 
 */
public abstract class ThreadTask implements Runnable {

    public TaskListener listener = null;

    /**
     * 任务执行实体.
     */
    public abstract void runTask();

    @Override
    public final void run() {
        try {
            // Thread.interrupted also clears the flag, so an interrupt seen here is consumed.
            if (Thread.interrupted()) {
                return;
            }
            this.runTask();
            if (Thread.interrupted()) {
                return;
            }
            TaskListener listener = this.listener;
            if (listener != null) {
                listener.onTaskFinished(this);
            }
        } catch (Throwable e) {
            ThreadManager.logException(e, "ThreadTask", "run");
            e.printStackTrace();
        }

    }

    /**
     * 取消任务
     */
    public final void cancelTask() {
        // Only notifies the listener; it does not stop a runTask that is already running.
        try {
            TaskListener listener = this.listener;
            if (listener != null) {
                listener.onTaskCancelled(this);
            }
        } catch (Throwable e) {
            ThreadManager.logException(e, "ThreadTask", "cancelTask");
            e.printStackTrace();
        }

    }

    public interface TaskListener {

        void onTaskFinished(ThreadTask task);

        void onTaskCancelled(ThreadTask task);
    }
}
