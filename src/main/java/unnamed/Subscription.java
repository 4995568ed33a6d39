package unnamed;

/**
 * Represents the link between a subscriber and a publisher that can be cancelled and
 * used to request more items.
 */
public interface Subscription {

	/**
	 * Request the publisher to send 'n' more items.
	 *
	 * @param n the number of items to request
	 */
	void request(long n);

	/**
	 * Request the publisher to stop sending data and clean up resources.
	 */
	void cancel();
}
