/*
 * Delays subscribing to a main source until another source signals. The downstream receives one
 * SequentialDisposable at once, the other source is subscribed first, and its first item or
 * completion subscribes the main source, whose signals then pass straight through. An error from
 * the other source before that point goes to the downstream instead. The shared disposable holds
 * the other source's upstream first and is then switched to the main source's, so disposing the
 * downstream cancels whichever is current.
 */
package unnamed;

import io.reactivex.internal.disposables.SequentialDisposable;

public final class ObservableDelaySubscription<T, U> extends me2<T> {

    public final re2<? extends T> source;

    public final re2<U> other;

    public ObservableDelaySubscription(re2<? extends T> source, re2<U> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(te2<? super T> s) {
        final SequentialDisposable sd = new SequentialDisposable();
        s.onSubscribe(sd);

        OtherObserver otherObserver = new OtherObserver(sd, s);

        other.subscribe(otherObserver);
    }

    public final class OtherObserver implements te2<U> {
        public final SequentialDisposable disposable;
        public final te2<? super T> downstream;

        /**
         * Set by the first trigger so the main source is subscribed once; an error arriving after
         * that goes to ko2.s rather than to the downstream.
         */
        public boolean done;

        public OtherObserver(SequentialDisposable disposable, te2<? super T> downstream) {
            this.disposable = disposable;
            this.downstream = downstream;
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            source.subscribe(new MainObserver());
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                ko2.s(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onNext(U t) {
            // The first item counts as the trigger; later items meet the done check and are
            // ignored.
            onComplete();
        }

        @Override
        public void onSubscribe(cf2 d) {
            disposable.update(d);
        }

        public final class MainObserver implements te2<T> {

            @Override
            public void onComplete() {
                downstream.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onNext(T t) {
                downstream.onNext(t);
            }

            @Override
            public void onSubscribe(cf2 d) {
                // update on the shared SequentialDisposable disposes the other source's
                // subscription as the main one takes its place.
                disposable.update(d);
            }

        }
    }
}
