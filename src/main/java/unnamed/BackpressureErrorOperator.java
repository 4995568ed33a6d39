/*
 * Wraps a Flowable so its upstream is asked for an unbounded number of items, while the
 * downstream's own requests are counted in the subscriber, which itself extends AtomicLong. Each
 * item passes only while that count is above zero and lowers it by one. When an item arrives with
 * the count at zero, the upstream is cancelled and the downstream gets a
 * MissingBackpressureException. A done flag makes the first terminal signal win.
 */
package unnamed;

import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Signals a {@link MissingBackpressureException} when a value arrives without outstanding requests.
 */
public final class BackpressureErrorOperator<T> extends AbstractFlowableWithUpstream<T, T> {
    public BackpressureErrorOperator(Flowable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Subscriber<? super T> child) {
        source.subscribe(new ErrorOnBackpressureSubscriber<T>(child));
    }

    /**
     * The inherited long value is the downstream's outstanding request count: request adds to it
     * and onNext takes one away per delivered item.
     */
    public static final class ErrorOnBackpressureSubscriber<T> extends AtomicLong
            implements FlowableSubscriber<T>, Subscription {

        private static final long serialVersionUID = -3176480756392482682L;
        public final Subscriber<? super T> downstream;

        public Subscription upstream;
        public boolean done;

        public ErrorOnBackpressureSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription p) {
            if (SubscriptionHelper.validate(this.upstream, p)) {
                this.upstream = p;

                // The downstream gets its Subscription before the unbounded upstream request, so
                // it can request before any item is pushed.
                downstream.onSubscribe(this);

                p.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // Example: after request(2), two items pass and bring the count to 0, and the third
            // cancels the upstream and errors.
            if (get() != 0L) {
                downstream.onNext(t);
                BackpressureHelper.produced(this, 1);
            } else {
                upstream.cancel();
                onError(new MissingBackpressureException("could not emit value due to lack of requests"));
            }
        }

        @Override
        public void onError(Throwable t) {
            // A second error after termination is routed to the global RxJavaPlugins handler, not
            // to the downstream.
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
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            // Invalid amounts such as zero or negatives are rejected by validate and leave the
            // count unchanged.
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(this, n);
            }
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
