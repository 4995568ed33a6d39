/*
 * Completes downstream once every Completable taken from the iterable has completed, or errors
 * with the first failure. subscribeActual subscribes to each source as the iterator yields it. All
 * sources share one MergeInnerObserver, one CompositeDisposable that downstream may dispose, and a
 * wip counter that starts at 1 to stand for the iteration itself. The loop's final onComplete
 * releases that extra count.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subscribes to every CompletableSource of the Iterable and completes once all of them have completed.
 */
public final class IterableCompletableMerge extends Completable {

    public final Iterable<? extends CompletableSource> sources;

    public IterableCompletableMerge(Iterable<? extends CompletableSource> sources) {
        this.sources = sources;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        final CompositeDisposable set = new CompositeDisposable();
        // The set is handed downstream before iterating, so a dispose during the loop stops
        // further subscriptions.
        observer.onSubscribe(set);

        Iterator<? extends CompletableSource> it;

        try {
            Iterator<? extends CompletableSource> iterator = sources.iterator();
            ObjectHelper.requireNonNull(iterator, "The source iterator returned is null");
            it = iterator;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            observer.onError(e);
            return;
        }

        // Worked case with two sources that complete synchronously: wip goes 1→2→1→2→1, and the
        // loop's final onComplete takes it to 0, completing downstream.
        final AtomicInteger wip = new AtomicInteger(1);

        final MergeInnerObserver inner = new MergeInnerObserver(observer, set, wip);

        while (!set.isDisposed()) {
            boolean b;

            try {
                b = it.hasNext();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Disposes already subscribed sources before reporting the iteration failure.
                set.dispose();
                inner.onError(e);
                return;
            }

            if (!b) {
                inner.onComplete();
                break;
            }

            if (set.isDisposed()) {
                break;
            }

            CompletableSource c;

            try {
                CompletableSource next = it.next();
                ObjectHelper.requireNonNull(next, "The iterator returned a null CompletableSource");
                c = next;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                set.dispose();
                inner.onError(e);
                return;
            }

            if (set.isDisposed()) {
                break;
            }

            // Incremented before subscribing, so a source that completes synchronously cannot drop
            // the count to zero early.
            wip.getAndIncrement();

            c.subscribe(inner);
        }
    }

    /**
     * The AtomicBoolean state is a once-only flag that lets exactly one terminal signal reach
     * downstream.
     */
    public static final class MergeInnerObserver extends AtomicBoolean implements CompletableObserver {
        private static final long serialVersionUID = -7730517613164279224L;
        public final CompositeDisposable set;
        public final CompletableObserver downstream;
        public final AtomicInteger wip;

        public MergeInnerObserver(CompletableObserver actual, CompositeDisposable set, AtomicInteger wip) {
            this.downstream = actual;
            this.set = set;
            this.wip = wip;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Collects each source's disposable, so disposing the set cancels every subscribed
            // source.
            set.add(d);
        }

        @Override
        public void onError(Throwable e) {
            set.dispose();
            // The first error wins; later errors go to RxJavaPlugins instead of downstream.
            if (compareAndSet(false, true)) {
                downstream.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (wip.decrementAndGet() == 0) {
                // The flag check keeps completion from following an error that was already
                // delivered.
                if (compareAndSet(false, true)) {
                    downstream.onComplete();
                }
            }
        }
    }
}
