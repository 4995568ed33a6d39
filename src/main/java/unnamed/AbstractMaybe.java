package unnamed;

/**
 * Base class of a Maybe source: applies the subscribe hook and wraps failures
 * thrown by {@link #subscribeActual(MaybeObserver)}.
 *
 * @param <T> the value type
 */
public abstract class AbstractMaybe<T> implements MaybeSource<T> {

    /**
     * Subscribes the given {@link MaybeObserver} to this source.
     *
     * @param observer the {@code MaybeObserver}, not {@code null}
     * @throws NullPointerException if {@code observer} is {@code null}
     */
    @Override
    public final void subscribe(MaybeObserver<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");
        // The hook may replace the observer, so its result is checked for null again.
        observer = RxJavaPlugins.onSubscribe(this, observer);
        ObjectHelper.requireNonNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null MaybeObserver. Please check the handler provided to RxJavaPlugins.setOnMaybeSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");

        try {
            subscribeActual(observer);//抽象方法
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
    }

    /**
     * Implement this method in subclasses to handle the incoming {@link MaybeObserver}s.
     *
     * @param observer the {@code MaybeObserver} to handle, not {@code null}
     */
    public abstract void subscribeActual(MaybeObserver<? super T> observer);

    /**
     * Subscribes and blocks until the value of this source arrives.
     *
     * @return the success value
     */
    public final T blockingGet() {
        // Blocks the calling thread until the callback receives a terminal signal.
        BlockingMultiObserver<T> callback = new BlockingMultiObserver<>();
        subscribe(callback);
        return callback.blockingGet();
    }
}
