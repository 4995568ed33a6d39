/*
 * Callback contract with no arguments and no result, run through call.
 */
package unnamed;

/**
 * 空参数无返回值的方法回调
 */
public interface VoidCallback {
    void call();
}
