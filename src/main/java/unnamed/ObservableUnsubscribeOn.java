/*
 * Wraps a source so that disposing a subscription runs the upstream dispose on the given
 * scheduler. subscribeActual gives each observer an UnsubscribeObserver, which forwards signals
 * until it is disposed. After disposal it drops onNext and onComplete and sends errors to
 * RxJavaPlugins2.onError.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ObservableUnsubscribeOn<T> extends Observable2<T, T> {
    public final Scheduler scheduler;

    public ObservableUnsubscribeOn(ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new UnsubscribeObserver<>(observer, scheduler));
    }

    /**
     * The inherited AtomicBoolean value is the disposed flag: false while active, and set to true
     * once by dispose.
     */
    public static final class UnsubscribeObserver<T> extends AtomicBoolean implements Observer<T>, Disposable {

        private static final long serialVersionUID = 1015244841293359600L;
        public final Observer<? super T> downstream;
        public final Scheduler scheduler;
        public Disposable upstream;

        public UnsubscribeObserver(Observer<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void dispose() {
            // Only the call that wins compareAndSet schedules DisposeTask, so the upstream is
            // disposed at most once, even with concurrent or repeated calls.
            if (compareAndSet(false, true)) {
                scheduler.scheduleDirect(new DisposeTask());
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }

        @Override
        public void onComplete() {
            if (!get()) {
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            // Once disposed, an error is not delivered downstream but handed to
            // RxJavaPlugins2.onError, so it is still reported.
            if (get()) {
                RxJavaPlugins2.onError(t);
            } else {
                downstream.onError(t);
            }
        }

        @Override
        public void onNext(T t) {
            if (!get()) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate lets only the first Disposable be stored. Downstream then receives this
            // wrapper rather than the upstream, so its dispose goes through the scheduler path.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        public final class DisposeTask implements Runnable {
            @Override
            public void run() {
                upstream.dispose();
            }
        }
    }
}
