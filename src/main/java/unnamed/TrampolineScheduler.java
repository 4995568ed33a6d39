/*
 * Runs Rx tasks synchronously on the thread that schedules them. Direct scheduling runs the task
 * at once, or sleeps and then runs it. A worker keeps a priority queue ordered by due time, then
 * by sequence number. Whichever enqueue call finds the work counter at zero drains that queue,
 * including tasks that running tasks schedule meanwhile. Delayed worker tasks are wrapped so they
 * sleep until due inside the drain.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Scheduler that executes tasks on the caller thread; delayed tasks put the caller
 * thread to sleep until they are due.
 */
public final class TrampolineScheduler extends Scheduler {

  public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

  public static TrampolineScheduler getInstance() {
    return INSTANCE;
  }

  @Override
  public Scheduler.Worker createWorker() {
    return new TrampolineWorker();
  }

  @Override
  public Disposable scheduleDirect(Runnable run) {
    RxJavaPlugins2.onSchedule(run).run();
    // The task has already finished, so there is nothing left to cancel.
    return EmptyDisposable.INSTANCE;
  }

  @Override
  public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    try {
      unit.sleep(delay);
      RxJavaPlugins2.onSchedule(run).run();
    } catch (InterruptedException ex) {
      Thread.currentThread().interrupt();
      RxJavaPlugins2.onError(ex);
    }
    return EmptyDisposable.INSTANCE;
  }

  public static final class SleepingRunnable implements Runnable {
    public final Runnable task;
    public final TrampolineWorker worker;
    public final long execTime;

    public SleepingRunnable(Runnable task, TrampolineWorker worker, long execTime) {
      this.task = task;
      this.worker = worker;
      this.execTime = execTime;
    }

    @Override
    public void run() {
      // disposed is read before and after the sleep, so disposing the worker during the wait skips
      // the task.
      if (!worker.disposed) {
        long t = worker.now(TimeUnit.MILLISECONDS);

        if (execTime > t) {
          try {
            Thread.sleep(execTime - t);
          } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            RxJavaPlugins2.onError(e);
            return;
          }
        }

        if (!worker.disposed) {
          task.run();
        }
      }
    }
  }

  public static final class TrampolineWorker extends Scheduler.Worker implements Disposable {
    public volatile boolean disposed;
    public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<>();
    public final AtomicInteger wip = new AtomicInteger();
    /**
     * Supplies sequence numbers so tasks due in the same millisecond run in scheduling order.
     */
    public final AtomicInteger counter = new AtomicInteger();

    @Override
    public Disposable schedule(Runnable run) {
      return enqueue(run, now(TimeUnit.MILLISECONDS));
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);
      return enqueue(new SleepingRunnable(run, this, execTime), execTime);
    }

    @Override
    public void dispose() {
      disposed = true;
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }

    public Disposable enqueue(Runnable run, long execTime) {
      if (disposed) {
        return EmptyDisposable.INSTANCE;
      }
      TimedRunnable timedRunnable = new TimedRunnable(run, execTime, counter.incrementAndGet());
      queue.add(timedRunnable);

      // only the first caller drains the queue; later callers get a handle to cancel their task
      if (wip.getAndIncrement() == 0) {
        int missed = 1;

        for (; ; ) {
          if (disposed) {
            // Disposal stops the drain at its next iteration and discards pending tasks.
            queue.clear();
            return EmptyDisposable.INSTANCE;
          }

          TimedRunnable r = queue.poll();
          if (r == null) {
            // missed counts enqueue calls not yet accounted for. For example, the drainer starts
            // at wip 1 and a running task schedules two more, making wip 3. Once the queue
            // empties, subtracting 1 leaves 2 and the loop polls again; subtracting 2 then leaves
            // 0 and it returns.
            missed = wip.addAndGet(-missed);
            if (missed == 0) {
              return EmptyDisposable.INSTANCE;
            }
          } else if (!r.disposed) {
            r.task.run();
          }
        }
      }

      // Cancelling through this handle marks the task and removes it from the queue; the drain
      // also skips any marked task it still polls.
      return Disposables.fromRunnable(new EnqueueTask(timedRunnable));
    }

    public final class EnqueueTask implements Runnable {
      public final TimedRunnable timedTask;

      public EnqueueTask(TimedRunnable timedTask) {
        this.timedTask = timedTask;
      }

      @Override
      public void run() {
        timedTask.disposed = true;
        queue.remove(timedTask);
      }
    }
  }

  public static final class TimedRunnable implements Comparable<TimedRunnable> {
    public final Runnable task;
    public final long execTime;
    public final int sequence;
    public volatile boolean disposed;

    public TimedRunnable(Runnable task, Long execTime, int sequence) {
      this.task = task;
      this.execTime = execTime;
      this.sequence = sequence;
    }

    @Override
    public int compareTo(TimedRunnable o) {
      // Ties on execTime fall back to sequence, giving first-in-first-out order.
      int a = ObjectHelper.compare(execTime, o.execTime);
      return a == 0 ? ObjectHelper.compare(sequence, o.sequence) : a;
    }
  }
}
