/*
 * Keeps one pool of reusable thread workers behind an atomic reference and swaps it between a live
 * pool and a shared stopped sentinel. start installs a fresh pool only while the sentinel is in
 * place, and shutdown puts the sentinel back and shuts the old pool down. Each live pool runs a
 * one-thread evictor that, every keep-alive interval of 60 seconds, drops workers whose expiration
 * time has passed from the idle queue and from the group of all workers.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.internal.util.RxThreadFactory;

public final class CachedScheduler extends SchedulerConfig implements Shutdownable {
    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    public final ThreadFactory threadFactory;
    public final AtomicReference<CachedWorkerPool> pool;
    /**
     * Unsubscribed in the static block at class load, so it is already terminated.
     */
    public static final ExpiringWorker terminatedWorker = new ExpiringWorker(RxThreadFactory.NONE);
    /**
     * Stopped-state sentinel: with a null unit it has no evictor thread, and it is shut down at
     * class load; pool holds it whenever the scheduler is stopped.
     */
    public static final CachedWorkerPool evictedPool = new CachedWorkerPool(null, 0L, null);

    static {
        terminatedWorker.unsubscribe();
        evictedPool.shutdown3();
    }

    public CachedScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        // Starting at the sentinel is what lets start's compareAndSet succeed.
        this.pool = new AtomicReference<>(evictedPool);
        start();
    }

    public void start() {
        CachedWorkerPool update = new CachedWorkerPool(threadFactory, 60L, keepAliveUnit);
        // Succeeds only if the sentinel is still installed; if another pool is already live, the
        // new pool is shut down at once so its evictor thread does not keep running.
        if (!pool.compareAndSet(evictedPool, update)) {
            update.shutdown3();
        }
    }

    @Override
    public void shutdown() {
        CachedWorkerPool currentPool;
        // Retries when another thread changed the pool between get and compareAndSet; returns
        // early if already stopped, so repeated shutdown calls do nothing.
        do {
            currentPool = this.pool.get();
            if (currentPool == evictedPool) {
                return;
            }
        } while (!pool.compareAndSet(currentPool, evictedPool));
        // Only the thread that won the swap reaches this, so each installed pool is shut down once
        // by this method.
        currentPool.shutdown3();
    }

    public static final class CachedWorkerPool {
        public final ConcurrentLinkedQueue<ExpiringWorker> expiringWorkers;
        public final SubscriptionGroup allWorkers;
        public final ScheduledExecutorService evictorService;
        public final Future<?> evictorTask;
        public final long keepAliveNanos;

        public CachedWorkerPool(final ThreadFactory threadFactory, long keepAliveTime, TimeUnit unit) {
            // With the scheduler's 60 seconds this is 60,000,000,000 ns; a null unit, as in the
            // sentinel, gives 0 and skips the evictor below.
            this.keepAliveNanos = unit != null ? unit.toNanos(keepAliveTime) : 0L;
            this.expiringWorkers = new ConcurrentLinkedQueue<>();
            this.allWorkers = new SubscriptionGroup();

            ScheduledExecutorService evictor = null;
            Future<?> task = null;
            if (unit != null) {
                evictor = Executors.newScheduledThreadPool(1, new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        // Evictor threads come from the caller's factory, with " (Evictor)"
                        // appended to their name.
                        Thread thread = threadFactory.newThread(r);
                        thread.setName(thread.getName() + " (Evictor)");
                        return thread;
                    }
                });
                ThreadWorker.configureExecutor(evictor);
                // First run after one keep-alive interval, then the same interval between the end
                // of one run and the start of the next.
                task = evictor.scheduleWithFixedDelay(new Runnable() {
                    @Override
                    public void run() {
                        evictExpiredWorkers();
                    }
                }, this.keepAliveNanos, this.keepAliveNanos, TimeUnit.NANOSECONDS);
            }
            evictorService = evictor;
            evictorTask = task;
        }

        // Removes idle workers whose keep-alive time has passed, stopping at the first one still alive.
        public void evictExpiredWorkers() {
            if (!expiringWorkers.isEmpty()) {
                long currentTimestamp = now();
                for (ExpiringWorker threadWorker : expiringWorkers) {
                    if (threadWorker.getExpirationTime() <= currentTimestamp) {
                        // remove returns false if another thread already took this worker, so
                        // removal from allWorkers happens once per worker.
                        if (expiringWorkers.remove(threadWorker)) {
                            allWorkers.remove(threadWorker);
                        }
                    } else {
                        // The early exit assumes the queue is ordered by expiration time.
                        return;
                    }
                }
            }
        }

        public long now() {
            return System.nanoTime();
        }

        /**
         * Cancels the evictor task with interruption and stops its executor; the finally block
         * unsubscribes all workers even if either call throws.
         */
        public void shutdown3() {
            try {
                if (evictorTask != null) {
                    evictorTask.cancel(true);
                }
                if (evictorService != null) {
                    evictorService.shutdownNow();
                }
            } finally {
                allWorkers.unsubscribe();
            }
        }
    }

    public static final class ExpiringWorker extends ThreadWorker {
        public long expirationTime;

        public ExpiringWorker(ThreadFactory threadFactory) {
            super(threadFactory);
            // Starts at 0, and a worker counts as expired once now() reaches its expiration time.
            this.expirationTime = 0L;
        }

        public long getExpirationTime() {
            return expirationTime;
        }
    }
}
