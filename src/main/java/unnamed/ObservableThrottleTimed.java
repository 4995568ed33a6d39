/*
 * Emits an upstream item only after timeout passes with no newer item. Each onNext bumps a
 * counter, disposes the pending ThrottleEmitter and schedules a new one on a worker. When an
 * emitter runs, it delivers its value only if its index still matches the counter. onComplete
 * flushes the pending value synchronously before completing, while onError drops it. Downstream is
 * wrapped in a SerializedObserver because values arrive from the worker thread while terminal
 * events come from the upstream thread.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableThrottleTimed<T> extends Observable2<T, T> {
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public ObservableThrottleTimed(ObservableSource<T> source, long timeout, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        // SerializedObserver serializes worker-thread onNext calls with upstream-thread terminal
        // events; each subscriber gets its own worker.
        source.subscribe(new ThrottleObserver<T>(
                new SerializedObserver<T>(t),
                timeout, unit, scheduler.createWorker()));
    }

    public static final class ThrottleObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final long timeout;
        public final TimeUnit unit;
        public final Scheduler.Worker worker;

        public Disposable upstream;

        /**
         * Latest scheduled emitter, which is disposed when a newer item replaces it or a terminal
         * event arrives.
         */
        public Disposable debounceEmitter;

        /**
         * Written in onNext and read in emit on the worker thread, hence volatile.
         */
        public volatile long index;

        /**
         * Set by the terminal events; later onNext calls are ignored and a later onError goes to
         * RxJavaPlugins2.
         */
        public boolean done;

        public ThrottleObserver(Observer<? super T> downstream, long timeout, TimeUnit unit, Scheduler.Worker worker) {
            this.downstream = downstream;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // Example with timeout 100 ms: item a at 0 ms gets index 1 and item b at 50 ms gets
            // index 2, so a's emitter is cancelled and b is emitted at about 150 ms.
            long idx = index + 1;
            index = idx;

            Disposable d = debounceEmitter;
            if (d != null) {
                d.dispose();
            }

            ThrottleEmitter<T> de = new ThrottleEmitter<T>(t, idx, this);
            debounceEmitter = de;

            // Storing the scheduled task in the emitter lets disposing the emitter cancel it; if
            // the emitter is already disposed, DisposableHelper.replace disposes the task at once.
            de.setResource(worker.schedule(de, timeout, unit));
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                RxJavaPlugins2.onError(e);
                return;
            }
            Disposable d = debounceEmitter;
            if (d != null) {
                d.dispose();
            }
            done = true;
            downstream.onError(e);
            worker.dispose();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            Disposable d = debounceEmitter;
            if (d != null) {
                d.dispose();
            }

            // deliver the pending value before completing
            ThrottleEmitter<T> de = (ThrottleEmitter<T>) d;
            if (de != null) {
                // Running after dispose still works because dispose only cancels the scheduled
                // task; hasRun keeps a value the worker already delivered from being sent twice.
                de.run();
            }

            downstream.onComplete();
            worker.dispose();
        }

        @Override
        public void dispose() {
            // Disposing the worker also cancels any emitter still waiting on it.
            upstream.dispose();
            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            // True after any terminal event as well, since those dispose the worker too.
            return worker.isDisposed();
        }

        public void emit(long idx, T t, ThrottleEmitter<T> emitter) {
            // A mismatch means a newer item arrived after this emitter was scheduled, so its value
            // is dropped.
            if (idx == index) {
                downstream.onNext(t);
                emitter.dispose();
            }
        }
    }

    public static final class ThrottleEmitter<T> extends AtomicReference<Disposable> implements Runnable, Disposable {
        private static final long serialVersionUID = 6812032969491025141L;

        public final T value;
        public final long index;
        public final ThrottleObserver<T> parent;

        /**
         * Makes run deliver at most once, whether the worker or onComplete triggers it.
         */
        public final AtomicBoolean hasRun = new AtomicBoolean();

        public ThrottleEmitter(T value, long index, ThrottleObserver<T> parent) {
            this.value = value;
            this.index = index;
            this.parent = parent;
        }

        @Override
        public void run() {
            if (hasRun.compareAndSet(false, true)) {
                parent.emit(index, value, this);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        public void setResource(Disposable d) {
            DisposableHelper.replace(this, d);
        }
    }
}
