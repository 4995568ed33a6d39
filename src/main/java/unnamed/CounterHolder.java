/*
 * Holds one AtomicInteger counter, starting at zero, next to what BaseHolder provides.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class CounterHolder extends BaseHolder {
	public final AtomicInteger counter;

	public CounterHolder() {
		counter = new AtomicInteger();
	}
}
