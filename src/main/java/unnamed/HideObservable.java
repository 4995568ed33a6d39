/*
 * Wraps an upstream source so that downstream sees a HideObserver instead of the upstream's own
 * Disposable. The observer forwards subscription, error, completion, dispose and isDisposed to the
 * matching side. onNext passes no items on, so subscribers get only the terminal event.
 */
package unnamed;

public final class HideObservable<T> extends AbstractObservableWithUpstream<T, T> {

    public HideObservable(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        source.subscribe(new HideObserver<T>(s));
    }

    public static final class HideObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;

        public Disposable upstream;

        public HideObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // upstream is stored before downstream.onSubscribe, so a dispose call that downstream
            // makes from inside onSubscribe already has a target.
            this.upstream = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T value) {
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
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
