/*
 * Observable that emits a single 0L and then completes after a delay on the given scheduler. Each
 * subscriber gets a TimerObserver that serves as both the scheduled Runnable and the Disposable
 * handed downstream.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerObservable extends Observable<Long> {
   public final long delay;
   public final TimeUnit unit;
   public final Scheduler scheduler;

   public TimerObservable(long delay, TimeUnit unit, Scheduler scheduler) {
      this.delay = delay;
      this.unit = unit;
      this.scheduler = scheduler;
   }

   @Override
   public void subscribeActual(Observer<? super Long> observer) {
      TimerObservable.TimerObserver timerObserver = new TimerObservable.TimerObserver(observer);
      // onSubscribe comes before scheduling so the observer can dispose first; if it does,
      // setResource's trySet disposes the newly scheduled task.
      observer.onSubscribe(timerObserver);
      timerObserver.setResource(this.scheduler.scheduleDirect(timerObserver, this.delay, this.unit));
   }

   public static final class TimerObserver extends AtomicReference<Disposable> implements Disposable, Runnable {
      private static final long serialVersionUID = -2809475196591179431L;
      public final Observer<? super Long> downstream;

      public TimerObserver(Observer<? super Long> downstream) {
         this.downstream = downstream;
      }

      @Override
      public void dispose() {
         DisposableHelper.dispose(this);
      }

      @Override
      public boolean isDisposed() {
         boolean disposed;
         if(this.get() == DisposableHelper.DISPOSED) {
            disposed = true;
         } else {
            disposed = false;
         }

         return disposed;
      }

      @Override
      public void run() {
         if(!this.isDisposed()) {
            this.downstream.onNext(0L);
            // Once this holds EmptyDisposable, a setResource arriving after the run cannot store
            // the finished task, and a later dispose has no task to cancel.
            this.lazySet(EmptyDisposable.INSTANCE);
            this.downstream.onComplete();
         }

      }

      public void setResource(Disposable resource) {
         DisposableHelper.trySet(this, resource);
      }
   }
}
