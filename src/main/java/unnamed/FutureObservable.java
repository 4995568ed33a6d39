/*
 * Emits the single result of a Future to a subscriber and then completes. subscribeActual blocks
 * the subscribing thread in Future.get, bounded by timeout when unit is non-null, and rejects a
 * null result; any failure, a timeout included, goes to onError unless the subscriber disposed in
 * the meantime.
 */
package unnamed;

import io.reactivex.internal.observers.DeferredScalarDisposable;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FutureObservable<T> extends Observable<T> {
    public final Future<? extends T> future;
    public final long timeout;
    public final TimeUnit unit;

    public FutureObservable(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        DeferredScalarDisposable<T> d = new DeferredScalarDisposable<T>(s);
        s.onSubscribe(d);
        if (!d.isDisposed()) {
            T value;
            try {
                // A null unit means waiting without limit, and timeout is then ignored.
                if (unit != null) {
                    value = future.get(timeout, unit);
                } else {
                    value = future.get();
                }
                ObjectHelper.requireNonNull(value, "Future returned null");
            } catch (Throwable e) {
                // Exceptions.throwIfFatal runs first, so errors it rethrows escape instead of
                // reaching onError.
                Exceptions.throwIfFatal(e);
                if (!d.isDisposed()) {
                    s.onError(e);
                }
                return;
            }
            // DeferredScalarDisposable.complete delivers the value and then completion, unless
            // disposed.
            d.complete(value);
        }
    }
}
