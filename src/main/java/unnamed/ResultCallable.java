/*
 * Marker interface that extends Callable with no added members, so implementers supply call()
 * returning R.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface ResultCallable<R> extends Callable<R> {

}
