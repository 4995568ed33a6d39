/*
 * Passes the source's items downstream, starting at the first one the predicate rejects.
 * subscribeActual wraps the downstream and predicate in a and subscribes it to a_4; a is also the
 * disposable given to the downstream, delegating dispose and isDisposed to the upstream it
 * received.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class zl2<T> extends th2<T, T> {

    public final xf2<? super T> predicate;
    public zl2(re2<T> source, xf2<? super T> predicate) {
        super(source);
        this.predicate =predicate;
    }

    @Override
    public void subscribeActual(te2<? super T> observer) {
        a_4.subscribe(new a<T>(observer,predicate));
    }
    public static final class a<T> implements te2<T>, cf2 {

        public final te2<? super T> downstream;

        public final xf2<? super T> predicate;
        public cf2 upstream;
        public boolean done;
        public a(te2<? super T> downstream,xf2<? super T> predicate) {
            this.downstream=downstream;
            this.predicate =predicate;
        }

        @Override
        public void onSubscribe(cf2 upstream) {
            // DisposableHelper.validate accepts only the first upstream; a second one is disposed
            // and not forwarded.
            if(DisposableHelper.validate(this.upstream,upstream)){
                this.upstream=upstream;
                downstream.onSubscribe(this);
            }
        }

        // Items are dropped while the predicate holds; after its first rejection every item passes.
        @Override
        public void onNext(T t) {
            if(done){
                this.downstream.onNext(t);
            }else{
                boolean b;
                try {
                     b = predicate.a(t);
                }catch (Throwable e) {
                    gf2.b(e);
                    upstream.dispose();
                    downstream.onError(e);
                    return;
                }
                if(!b){
                    done=true;
                    downstream.onNext(t);
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        /**
         * Delegates to the upstream, so dispose and isDisposed only work after onSubscribe has
         * stored it.
         */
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
