/*
 * Subscribe handler for EventStream, built from a callable yielding a stream.
 */
package unnamed;

public final class DeferredSingleSource<T> implements EventStream.SubscribeHandler<T> {
    public DeferredSingleSource(ResultCallable<? extends EventStream<? extends T>> singleSupplier) {
    }

}
