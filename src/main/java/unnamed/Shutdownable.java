/*
 * Contract with a single method, shutdown, for objects that can be told to stop.
 */
package unnamed;

public interface Shutdownable {

    void shutdown();
}
