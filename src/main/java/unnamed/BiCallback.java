/*
 * Callback that receives two values of independent types in one call.
 */
package unnamed;

public interface BiCallback<T1,T2> {
    void onPair(T1 first, T2 second);
}
