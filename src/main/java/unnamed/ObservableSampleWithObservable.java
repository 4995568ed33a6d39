/*
 * Samples a source stream using a second stream. The main observer keeps only the newest source
 * value, and each signal from the sampler emits that value and clears it. The downstream is
 * wrapped in a SerializedObserver because source and sampler signals may arrive on different
 * threads. With emitLast, a value still held when either stream completes is emitted before
 * completion; without it, that value is dropped. The sampler is subscribed only after the
 * downstream receives its Disposable, and when either stream terminates the other is disposed.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableSampleWithObservable<T> extends AbstractObservableWithUpstream<T, T> {

    public final ObservableSource<?> other;

    public final boolean emitLast;

    public ObservableSampleWithObservable(ObservableSource<T> source, ObservableSource<?> other, boolean emitLast) {
        super(source);
        this.other = other;
        this.emitLast = emitLast;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        SerializedObserver<T> serial = new SerializedObserver<T>(observer);
        if (emitLast) {
            source.subscribe(new SampleMainEmitLast<T>(serial, other));
        } else {
            source.subscribe(new SampleMainNoLast<T>(serial, other));
        }
    }

    /**
     * The observer is itself the AtomicReference that holds the pending value, where null means
     * nothing is pending; Rx streams carry no null values.
     */
    public abstract static class SampleMainObserver<T> extends AtomicReference<T> implements Observer<T>, Disposable {

        private static final long serialVersionUID = -3517602651313910099L;
        public final Observer<? super T> downstream;

        public final ObservableSource<?> sampler;

        /**
         * Holds the sampler subscription, and isDisposed is judged from this reference alone.
         */
        public final AtomicReference<Disposable> otherDisposable = new AtomicReference<>();

        public Disposable upstream;

        public SampleMainObserver(Observer<? super T> actual, ObservableSource<?> other) {
            this.downstream = actual;
            this.sampler = other;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(otherDisposable);
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return otherDisposable.get() == DisposableHelper.DISPOSED;
        }

        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);

                // If the downstream disposed inside onSubscribe, this reference is already
                // DISPOSED and the sampler is never subscribed.
                if (otherDisposable.get() == null) {
                    sampler.subscribe(new SamplerObserver<>(this));
                }
            }
        }

        @Override
        public void onNext(T t) {
            // Each value overwrites the previous one, so if a, b and c arrive between two ticks,
            // only c is kept.
            lazySet(t);
        }

        @Override
        public void onError(Throwable t) {
            DisposableHelper.dispose(otherDisposable);
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            DisposableHelper.dispose(otherDisposable);
            onMainComplete();
        }

        public abstract void onMainComplete();

        public boolean setOtherDisposable(Disposable o) {
            return DisposableHelper.setOnce(otherDisposable, o);
        }

        public void onSamplerComplete() {
            upstream.dispose();
            emitFinal();
        }

        public void onSamplerError(Throwable error) {
            upstream.dispose();
            downstream.onError(error);
        }

        public abstract void emitFinal();

        public abstract void emit();

        public void emitValue() {
            // getAndSet(null) emits each stored value at most once. A second tick with no new
            // value emits nothing.
            T value = getAndSet(null);
            if (value != null) {
                downstream.onNext(value);
            }
        }
    }

    public static final class SampleMainNoLast<T> extends SampleMainObserver<T> {

        private static final long serialVersionUID = -3029755663834015785L;

        public SampleMainNoLast(Observer<? super T> downstream, ObservableSource<?> sampler) {
            super(downstream, sampler);
        }

        @Override
        public void onMainComplete() {
            downstream.onComplete();
        }

        @Override
        public void emitFinal() {
            downstream.onComplete();
        }

        @Override
        public void emit() {
            emitValue();
        }
    }

    public static final class SampleMainEmitLast<T> extends SampleMainObserver<T> {

        private static final long serialVersionUID = -3029755663834015785L;

        public volatile boolean done;

        /**
         * Counts emit requests. Only the call that moves the count from 0 drains; concurrent calls
         * just increment it so the loop runs again.
         */
        public final AtomicInteger wip = new AtomicInteger();

        public SampleMainEmitLast(Observer<? super T> downstream, ObservableSource<?> sampler) {
            super(downstream, sampler);
        }

        @Override
        public void onMainComplete() {
            done = true;
            // If a drain is running, completion only sets done, and that drain's next pass emits
            // the last value and completes.
            if (wip.getAndIncrement() == 0) {
                emitValue();
                downstream.onComplete();
            }
        }

        @Override
        public void emitFinal() {
            done = true;
            if (wip.getAndIncrement() == 0) {
                emitValue();
                downstream.onComplete();
            }
        }

        @Override
        public void emit() {
            if (wip.getAndIncrement() == 0) {
                do {
                    // done is read before emitValue, so a completion that lands after the read
                    // bumps wip and is caught on the next pass.
                    boolean d = done;

                    emitValue();

                    if (d) {
                        downstream.onComplete();
                        return;
                    }
                } while (wip.decrementAndGet() != 0);
            }
        }

    }

    public static final class SamplerObserver<T> implements Observer<Object> {
        public final SampleMainObserver<T> parent;

        public SamplerObserver(SampleMainObserver<T> parent) {
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce disposes d if a sampler subscription is already set or disposed.
            parent.setOtherDisposable(d);
        }

        @Override
        public void onNext(Object t) {
            parent.emit();
        }

        @Override
        public void onError(Throwable t) {
            parent.onSamplerError(t);
        }

        @Override
        public void onComplete() {
            parent.onSamplerComplete();
        }
    }
}
