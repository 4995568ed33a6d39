/*
 * Callback that receives a ResultCallback of the same type instead of a value.
 */
package unnamed;

public interface ResultCallback3<T> {
    void onResult(ResultCallback<T> resultCallback);
}
