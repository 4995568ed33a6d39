/*
 * Adapts a re2 source to me2 by handing each observer directly to the source, with no operator in
 * between.
 */
package unnamed;

public final class ObservableWrapper<T> extends me2<T> {
    public final re2<T> source;

    public ObservableWrapper(re2<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(te2<? super T> observer) {
        source.subscribe(observer);
    }
}
