/*
 * assemble wraps this source in ObservableRefCount and passes it through the RxJavaPlugins
 * assembly hook.
 */
package unnamed;

public abstract class AbstractSourceObservable<T> extends Observable<T> {

    public Observable<T> assemble() {
        return RxJavaPlugins.onAssembly(new ObservableRefCount<>(this));
    }

    public abstract void subscribeActual(Consumer<? super Disposable> emitter);

}
