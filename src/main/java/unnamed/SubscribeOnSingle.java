/*
 * A pass-through CompletableObserver that forwards completion and errors unchanged but moves the
 * upstream disposal onto the given scheduler. dispose sets a volatile flag at once and schedules
 * run(). run() then disposes the upstream on that scheduler and swaps the reference for the
 * DISPOSED marker.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Relays the source's events and disposes the upstream on the specified scheduler.
 */
public final class SubscribeOnSingle extends Completable {

    public final CompletableSource source;
    public final Scheduler scheduler;

    public SubscribeOnSingle(CompletableSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        source.subscribe(new SubscribeOnObserver(observer, scheduler));
    }

    public static final class SubscribeOnObserver
            implements CompletableObserver, Disposable, Runnable {
        public final CompletableObserver downstream;
        public final Scheduler scheduler;
        public Disposable upstream;
        /**
         * Volatile because dispose may be called on a different thread from the one delivering
         * signals. Once the flag is set, completion is dropped and errors go to RxJavaPlugins.
         */
        public volatile boolean disposed;

        public SubscribeOnObserver(CompletableObserver downstream, Scheduler scheduler) {
            super();
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            if (disposed) {
                return;
            }

            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            if (disposed) {
                RxJavaPlugins.onError(e);
                return;
            }

            downstream.onError(e);
        }

        @Override
        public void dispose() {
            disposed = true;
            // This object is the Runnable, so isDisposed already reports true before run() has
            // disposed the upstream.
            scheduler.scheduleDirect(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }
    }
}
