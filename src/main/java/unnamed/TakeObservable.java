/*
 * Passes on at most count items from the upstream, then completes downstream and disposes the
 * upstream. TakeObserver tracks the remaining quota and a done flag. Once done is set, no later
 * item, error or completion reaches downstream.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class TakeObservable<T> extends AbstractObservableWithUpstream<T, T> {

    public final long count;

    public TakeObservable(ObservableSource<T> source, long count) {
        super(source);
        this.count = count;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new TakeObserver<T>(observer, count));
    }

    public static final class TakeObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;

        public long remaining;

        public Disposable upstream;

        public boolean done;

        public TakeObserver(Observer<? super T> actual, long remaining) {
            this.downstream = actual;
            this.remaining = remaining;
        }

        @Override
        public void onSubscribe(Disposable s) {
            // validate accepts only the first Disposable, so a second onSubscribe call does not
            // replace upstream.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;

                // A count of zero disposes upstream before any item arrives. Downstream then gets
                // an empty Disposable and an immediate onComplete, never this observer.
                if (remaining == 0) {
                    done = true;
                    s.dispose();
                    EmptyDisposable.complete(downstream);
                } else {
                    downstream.onSubscribe(this);
                }

            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            long r = remaining;
            // remaining drops on every call, even after reaching zero, so the r > 0 test decides
            // what is emitted. A negative count lets no item through and never completes by
            // itself. With count 2, the first item sees r = 2 and is passed on. The second sees r
            // = 1, is passed on, and then triggers onComplete.
            remaining = r - 1;
            if (r > 0) {
                boolean stop = --r == 0;

                downstream.onNext(t);

                if (stop) {
                    onComplete();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // An error that arrives after termination goes to the plugin hook instead of
                // downstream.
                RxJavaPlugins.s(t);
                return;
            }
            done = true;
            upstream.dispose();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                // Disposing upstream on completion stops it producing items once the quota is met.
                upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

}
