/*
 * Emits true if every item from the ObservableSource passes the predicate, or false as soon as one
 * fails, disposing upstream at that point. An empty source yields true. AllObserver's done flag
 * drops later signals once a result or error has been sent, routing late errors to RxJavaPlugins.
 * fuseToObservable offers the same check as an ObservableAll.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleAllOperator<T> extends Single<Boolean> implements FuseToObservable<Boolean> {

    public final ObservableSource<T> source;

    public final Predicate<? super T> predicate;

    public SingleAllOperator(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> observer) {
        source.subscribe(new AllObserver<T>(observer, predicate));
    }

    @Override
    public Observable<Boolean> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new ObservableAll<T>(source, predicate));
    }

    public static final class AllObserver<T> implements Observer<T>, Disposable {
        public final SingleObserver<? super Boolean> downstream;

        public final Predicate<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public AllObserver(SingleObserver<? super Boolean> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription, leaving the first upstream in place.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // Passes itself as the Disposable, so downstream disposal cancels the upstream.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }

            boolean b;
            try {
                // If the predicate throws, upstream is disposed and the error is sent through
                // onError; done is still false, so the error is delivered.
                b = predicate.test(value);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }
            if (!b) {
                // done is set before disposing, so any signal upstream sends afterwards is
                // ignored.
                done = true;
                upstream.dispose();
                downstream.onSuccess(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // An error arriving after a result has been sent cannot reach downstream, so it
                // goes to RxJavaPlugins.
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            // Reached only if no item failed, including an empty source, which gives true.
            downstream.onSuccess(true);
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
