/*
 * Joins a standard Future with o60, both typed to the same result R.
 */
package unnamed;

import java.util.concurrent.Future;

public interface ResultFuture<R> extends Future<R>, o60<R> {
}
