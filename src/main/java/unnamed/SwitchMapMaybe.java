/*
 * Maps each upstream item through mapper to an inner source and delivers only the success of the
 * inner that is current. A new upstream item disposes the previous inner observer and installs a
 * fresh one in current. Upstream and inner callbacks all lead to drain, which uses the
 * AtomicInteger counter so that one thread emits at a time and loops again for calls that arrive
 * meanwhile. errors gathers failures: with delayErrors false the first one ends the stream at
 * once, otherwise it is reported after upstream ends and no inner is pending.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AtomicThrowable;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 将每个元素映射为Maybe，并只保留最新的一个
 */
public final class SwitchMapMaybe<T, R> extends me2<R> {

    public final me2<T> source;
    public final wf2<? super T, ? extends ke2<? extends R>> mapper;
    /**
     * When true, errors wait until upstream is done and no inner is pending.
     */
    public final boolean delayErrors;

    public SwitchMapMaybe(me2<T> source,
                          wf2<? super T, ? extends ke2<? extends R>> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    /**
     * Subscribes upstream with fresh per-subscriber state unless sh2.b returns true.
     */
    @Override
    public void subscribeActual(te2<? super R> observer) {
        if (!sh2.b(source, mapper, observer)) {
            source.subscribe(new SwitchMapMaybeSubscriber<T, R>(observer, mapper, delayErrors));
        }
    }

    /**
     * 处理Observer
     */
    public static final class SwitchMapMaybeSubscriber<T, R>
            extends AtomicInteger
            implements te2<T>, cf2 {

        private static final long serialVersionUID = -5402190102429853762L;

        public final te2<? super R> downstream;

        public final wf2<? super T, ? extends ke2<? extends R>> mapper;

        public final boolean delayErrors;

        public final AtomicThrowable errors;

        /**
         * Sentinel left in current after disposal. onNext never installs an inner once it is
         * there. drain treats it as empty.
         */
        public static final SwitchMapInnerObserver<Object> INNER_DISPOSED =
                new SwitchMapInnerObserver<Object>(null);

        /**
         * Null when no inner is pending, a live inner, or INNER_DISPOSED after disposal or a
         * mapper failure; onNext swaps it and drain clears it after emitting.
         */
        public final AtomicReference<SwitchMapInnerObserver<R>> current;

        /**
         * Set once in onSubscribe; dispose, innerError and the mapper-failure path call it, so
         * they depend on onSubscribe having run.
         */
        public cf2 upstream;

        /**
         * Set only by dispose; once true, drain returns without signalling.
         */
        public volatile boolean cancelled;

        /**
         * Set by upstream completion or error; drain ends the stream only when this is true and no
         * inner is pending.
         */
        public volatile boolean done;

        public SwitchMapMaybeSubscriber(te2<? super R> actual,
                                        wf2<? super T, ? extends ke2<? extends R>> mapper, boolean delayErrors) {
            this.downstream = actual;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new AtomicThrowable();
            this.current = new AtomicReference<SwitchMapInnerObserver<R>>();
        }

        /**
         * Swapping in the sentinel atomically stops a later onNext from installing a new inner; a
         * repeat call finds the sentinel and disposes nothing.
         */
        public void disposeInner() {
            SwitchMapInnerObserver<R> previous = current.getAndSet((SwitchMapInnerObserver<R>) INNER_DISPOSED);
            if (previous != null && previous != INNER_DISPOSED) {
                previous.dispose2();
            }
        }

        /**
         * 调用下游Observer
         */
        @SuppressWarnings("unchecked")
        public void drain() {
            // Only the caller that moves the counter up from 0 runs the loop; the others just
            // raise it. e.g. the counter is 1 and two calls arrive during the pass, making 3:
            // addAndGet(-1) leaves 2, so the loop runs once more, then subtracts 2 and exits.
            if (getAndIncrement() != 0) {
                return;
            }

            te2<? super R> observer = downstream;
            AtomicThrowable errors = this.errors;
            AtomicReference<SwitchMapInnerObserver<R>> current = this.current;
            int missed = 1;
            for (; ; ) {

                for (; ; ) {
                    if (cancelled) {
                        return;
                    }

                    Throwable ex = errors.get();
                    if (ex != null && !delayErrors) {
                        //有异常直接调用onError
                        ex = errors.terminate();
                        observer.onError(ex);
                        return;
                    }

                    boolean d = done;
                    SwitchMapInnerObserver<R> inner = current.get();
                    boolean empty = inner == null || inner == INNER_DISPOSED;

                    // Both conditions are needed, so with delayErrors an error waits here until
                    // upstream ends and the last inner has finished.
                    if (d && empty) {
                        ex = errors.terminate();
                        if (ex != null) {
                            observer.onError(ex);
                        } else {
                            observer.onComplete();
                        }
                        return;
                    }

                    // An inner that has not yet succeeded has no item. The loop
                    // stops until a callback calls drain again.
                    if (empty || inner.item == null) {
                        break;
                    }

                    //将得到的当前指向的disposable设置成null，回收
                    current.compareAndSet(inner, null);

                    // current is cleared first so a later pass sees an empty slot instead of
                    // emitting again; if onNext has meanwhile installed a newer inner, the
                    // compareAndSet fails and keeps it, but this item is still delivered.
                    observer.onNext(inner.item);
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * 完成
         */
        public void innerComplete(SwitchMapInnerObserver<R> inner) {
            // Only the installed inner may clear the slot, so completion of a replaced inner does
            // nothing; an empty completion lets drain finish when upstream is done.
            if (current.compareAndSet(inner, null)) {
                drain();
            }
        }

        /**
         * Called by the inner observers to signal a throwable.
         *
         * @param inner the inner Observer instance
         * @param ex    the throwable
         */
        public void innerError(SwitchMapInnerObserver<R> inner, Throwable ex) {
            // The failure counts only if this inner is still current and errors accepts it;
            // otherwise the throwable goes to ko2.s. Without delayErrors, upstream and any inner
            // are disposed before drain reports.
            if (current.compareAndSet(inner, null) && errors.addThrowable(ex)) {
                //取消订阅
                if (!delayErrors) {
                    //处理上游的Disposable
                    upstream.dispose();
                    //处理当前指向的Disposable
                    disposeInner();
                }
                drain();
            } else {
                ko2.s(ex);
            }
        }

        /**
         * 取消此订阅
         */
        @Override
        public void dispose() {
            // cancelled is set before disposing so that a concurrent drain stops instead of
            // emitting.
            cancelled = true;
            upstream.dispose();
            disposeInner();
        }

        /**
         * 检测是否已经解除了订阅关系
         *
         * @return 是否已经解除了订阅关系
         */
        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void onSubscribe(final cf2 s) {
            // DisposableHelper.validate refuses a second onSubscribe, so downstream gets this
            // object once.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);
            }
        }

        /**
         * 完成
         */
        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        /**
         * 异常处理
         */
        @Override
        public void onError(Throwable t) {
            // Without delayErrors the pending inner is dropped at once. done is set either way, so
            // drain can end the stream now or after the last inner.
            if (errors.addThrowable(t)) {
                if (!delayErrors) {
                    disposeInner();
                }
                done = true;
                drain();
            } else {
                ko2.s(t);
            }
        }

        /**
         * 接收到新数据的处理
         */
        @SuppressWarnings("unchecked")
        @Override
        public void onNext(T t) {
            // The previous inner is disposed before the mapper runs, even if the mapper then
            // throws.
            SwitchMapInnerObserver<R> inner = current.get();
            if (inner != null) {
                //如果存在当前的inner,先解除订阅
                inner.dispose2();
            }

            ke2<? extends R> maybeSource;

            try {
                // A mapper exception disposes upstream and parks the sentinel so no later inner is
                // installed, then goes through onError like an upstream failure.
                maybeSource = mapper.apply(t);
                cg2.e(maybeSource, "The mapper returned a null MaybeSource");
            } catch (Throwable ex) {
                gf2.b(ex);
                //取消订阅
                upstream.dispose();
                current.getAndSet((SwitchMapInnerObserver<R>) INNER_DISPOSED);
                onError(ex);
                return;
            }

            SwitchMapInnerObserver<R> innerObserver = new SwitchMapInnerObserver<R>(this);

            // Retries when current changes between get and compareAndSet, and stops without acting
            // once the sentinel is there, so after disposal innerObserver is never passed to
            // maybeSource.
            for (; ; ) {
                inner = current.get();
                if (inner == INNER_DISPOSED) {
                    break;
                }
                if (current.compareAndSet(inner, innerObserver)) {//设置新的current
                    maybeSource.b(innerObserver);
                    break;
                }
            }
        }

        /**
         * Holds one inner's result and passes itself to the parent in its callbacks, so the parent
         * can tell whether it is still current; the AtomicReference it extends holds its own
         * disposable.
         */
        public static final class SwitchMapInnerObserver<R>
                extends AtomicReference<cf2>
                implements je2<R> {


            private static final long serialVersionUID = 8042919737683345351L;
            public final SwitchMapMaybeSubscriber<?, R> parent;

            /**
             * Written before drain runs and volatile so the draining thread sees it; null means no
             * success yet.
             */
            public volatile R item;

            public SwitchMapInnerObserver(SwitchMapMaybeSubscriber<?, R> parent) {
                this.parent = parent;
            }

            public void dispose2() {
                DisposableHelper.dispose(this);
            }

            /**
             * DisposableHelper.setOnce disposes s at once if dispose2 has already run.
             */
            @Override
            public void onSubscribe(cf2 s) {
                // 绑定对象
                DisposableHelper.setOnce(this, s);
            }

            @Override
            public void onSuccess(R t) {
                item = t;
                parent.drain();
            }

            @Override
            public void onError(Throwable e) {
                parent.innerError(this, e);
            }

            @Override
            public void onComplete() {
                parent.innerComplete(this);
            }
        }
    }
}
