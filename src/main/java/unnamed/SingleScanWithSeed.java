/*
 * Reduces every item of an Observable to one value emitted as a Single, starting from a seed
 * fetched anew for each subscription. If the seed supplier throws or returns null, the observer
 * fails through EmptyDisposable.error and the source is never subscribed. Otherwise a
 * ReduceSeedObserver folds each item in with the accumulator; for example, seed 0 with addition
 * over 1, 2 and 3 gives 6.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class SingleScanWithSeed<T, R> extends Single<R> {
    public final ObservableSource<T> source;
    public final Callable<R> seedSupplier;
    public final BiFunction<R, ? super T, R> accumulator;

    public SingleScanWithSeed(
            ObservableSource<T> source,
            Callable<R> seedSupplier,
            BiFunction<R, ? super T, R> accumulator) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.accumulator = accumulator;
    }

    @Override
    public void subscribeActual(SingleObserver<? super R> observer) {
        R r;
        try {
            // Calling the supplier for each subscriber gives every subscriber its own starting
            // value.
            r = seedSupplier.call();
            ObjectHelper.requireNonNull(r, "The seedSupplier returned a null value");
        } catch (Throwable ex) {
            Exceptions.b(ex);
            EmptyDisposable.error(ex, observer);
            return;
        }
        source.subscribe(new ObservableReduceSeedSingle.ReduceSeedObserver<T, R>(observer, accumulator, r));
    }
}
