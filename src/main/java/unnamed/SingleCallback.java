/*
 * Callback receiving typed success data, a Throwable on failure, or completion.
 */
package unnamed;

public interface SingleCallback<T> {
    void onSubscribe(cf2 d);

    void onSuccess(T data);

    void onError(Throwable e);

    void onComplete();
}
