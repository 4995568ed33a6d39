/*
 * AllObserver sits between the source and the subscriber and reduces a stream of items to one
 * Boolean. The first item that fails the predicate disposes the upstream, then emits false and
 * completes. Reaching the source's completion emits true, so an empty source yields true. The done
 * flag turns every later signal into a no-op, except errors, which go to the global handler.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Returns an Observable that emits a single Boolean that specifies whether all items emitted by the source
 * ObservableSource satisfy a condition.
 *
 * @param <T> the value type
 */
public final class ObservableAll<T> extends AbstractObservableWithUpstream<T, Boolean> {

    public final Predicate<? super T> predicate;

    public ObservableAll(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super Boolean> observer) {
        source.subscribe(new AllObserver<>(observer, predicate));
    }

    public static final class AllObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super Boolean> downstream;

        public final Predicate<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public AllObserver(Observer<? super Boolean> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable s) {
            // Only the first upstream is accepted; a second one is disposed. Passing this
            // downstream routes the subscriber's disposal through dispose().
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            boolean b;
            try {
                // Example with an even-number predicate: 2 and 4 pass silently, 5 fails and
                // produces false, and the done check drops any later item.
                b = predicate.test(t);
            } catch (Throwable e) {
                // Fatal errors are rethrown. Others cancel the source and end the stream with the
                // error, which still reaches downstream because done is still false.
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }

            if (!b) {
                done = true;
                upstream.dispose();
                downstream.onNext(false);
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onNext(true);
            downstream.onComplete();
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
