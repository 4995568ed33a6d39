/*
 * Exposes a timestamp in milliseconds and a count to its callers.
 */
package unnamed;

public interface TimedCountable {
    long getTimeMillis();

    int getCount();
}
