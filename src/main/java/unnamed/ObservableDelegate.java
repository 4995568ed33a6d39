package unnamed;

/**
 * Subscribes the upstream with the downstream observer wrapped in a {@link SerializedObserver}.
 *
 * @param <T> the value type
 */
public final class ObservableDelegate<T> extends Observable2<T, T> {

    public ObservableDelegate(Observable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // SerializedObserver delivers signals to the observer one at a time, even if the upstream
        // calls it from several threads.
        source.subscribe(new SerializedObserver<>(observer));
    }
}
