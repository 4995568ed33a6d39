/*
 * RxJava scheduler that runs every task on one ScheduledExecutorService held in an
 * AtomicReference. Direct tasks are submitted or scheduled there with hook-decorated runnables.
 * Each worker captures that same executor but tracks its own tasks, so disposing a worker cancels
 * only those. Every scheduling path catches RejectedExecutionException, reports it through
 * RxJavaPlugins.onError and returns EmptyDisposable instead of throwing.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.internal.schedulers.ScheduledDirectPeriodicTask;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler {
    public static final ScheduledExecutorService placeholderExecutor;
    public static final RxThreadFactory threadFactory;

    public final AtomicReference<ScheduledExecutorService> executor = new AtomicReference<>();

    static {
        placeholderExecutor = Executors.newScheduledThreadPool(0);
        placeholderExecutor.shutdown();
        // Thread priority comes from the rx2.single-priority system property, default 5, clamped
        // to 1..10: a value of 15 becomes 10 and 0 becomes 1.
        threadFactory = new RxThreadFactory("RxSingleScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5).intValue())), true);
    }

    public SingleScheduler() {
        this(threadFactory);
    }

    public SingleScheduler(ThreadFactory factory) {
        this.executor.lazySet(createExecutor(factory));
    }

    public static ScheduledExecutorService createExecutor(ThreadFactory factory) {
        return SchedulerPoolFactory.create(factory);
    }

    @Override
    public Scheduler.Worker createWorker() {
        // The worker captures the executor held now and uses that instance for all its tasks.
        return new SingleScheduler.SingleWorker(this.executor.get());
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        ScheduledDirectTask task = new ScheduledDirectTask(RxJavaPlugins.onSchedule(run));

        try {
            Future<?> future;
            // A delay of zero or less submits for immediate execution instead of scheduling.
            if (delay <= 0L) {
                future = this.executor.get().submit(task);
            } else {
                future = this.executor.get().schedule(task, delay, unit);
            }

            // The future is attached so disposing the returned task can cancel it.
            task.setFuture(future);
            return task;
        } catch (RejectedExecutionException e) {
            RxJavaPlugins.onError(e);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        run = RxJavaPlugins.onSchedule(run);
        // scheduleAtFixedRate rejects non-positive periods, so a period of zero or less instead
        // gets an InstantPeriodicTask that is given the executor itself.
        if (period <= 0L) {
            ScheduledExecutorService service = this.executor.get();
            InstantPeriodicTask periodicTask = new InstantPeriodicTask((Runnable) run, service);

            Future<?> future;
            try {
                if (initialDelay <= 0L) {
                    future = service.submit(periodicTask);
                } else {
                    future = service.schedule(periodicTask, initialDelay, unit);
                }

                periodicTask.b(future);
                return periodicTask;
            } catch (RejectedExecutionException e) {
                RxJavaPlugins.onError(e);
                return EmptyDisposable.INSTANCE;
            }
        } else {
            // Positive periods use the executor's fixed-rate scheduling, starting after
            // initialDelay.
            ScheduledDirectPeriodicTask periodicTask = new ScheduledDirectPeriodicTask((Runnable) run);

            try {
                periodicTask.setFuture(this.executor.get().scheduleAtFixedRate(periodicTask, initialDelay, period, unit));
                return periodicTask;
            } catch (RejectedExecutionException e) {
                RxJavaPlugins.onError(e);
                return EmptyDisposable.INSTANCE;
            }
        }
    }

    public static final class SingleWorker extends Scheduler.Worker {
        /**
         * Volatile so a dispose on one thread stops schedule calls on other threads from adding
         * work.
         */
        public volatile boolean disposed;

        public final ScheduledExecutorService executor;
        public final CompositeDisposable tasks;

        public SingleWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new CompositeDisposable();
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (this.disposed) {
                return EmptyDisposable.INSTANCE;
            } else {
                Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
                // The runnable gets the worker's tasks container as parent and is added to it
                // before submission, so disposing the worker also cancels tasks not yet started.
                ScheduledRunnable scheduledRunnable = new ScheduledRunnable(decoratedRun, this.tasks);
                this.tasks.b(scheduledRunnable);
                try {
                    Future<?> future;
                    if (delay <= 0L) {
                        // The cast to Callable selects the submit and schedule overloads that take
                        // a Callable.
                        future = executor.submit((Callable) scheduledRunnable);
                    } else {
                        future = executor.schedule((Callable) scheduledRunnable, delay, unit);
                    }

                    scheduledRunnable.setFuture(future);
                    return scheduledRunnable;
                } catch (RejectedExecutionException e) {
                    // A rejection disposes the whole worker, so later schedule calls return
                    // EmptyDisposable right away.
                    this.dispose();
                    RxJavaPlugins.onError(e);
                    return EmptyDisposable.INSTANCE;
                }
            }
        }

        @Override
        public void dispose() {
            // The flag makes dispose run once; repeated calls do nothing.
            if (!this.disposed) {
                this.disposed = true;
                this.tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
