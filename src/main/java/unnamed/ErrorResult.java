package unnamed;

/**
 * Keeps no state, so every instance behaves the same.
 */
public final class ErrorResult<T> implements ResultHolder.ResultCallback<T> {

    // The throwable is not retained.
    public ErrorResult(Throwable throwable) {
    }
}
