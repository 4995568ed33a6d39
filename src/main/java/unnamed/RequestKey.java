/*
 * Pairs a key with a Request. Two keys are equal only when they hold the same key instance and
 * equal requests, and the hash adds the key's hash to the request options' hash. active starts
 * true.
 */
package unnamed;

public final class RequestKey {

    public final Object key;
    public final Request request;
    public volatile boolean active;

    public RequestKey(Object key, Request request) {
        this.key = key;
        this.request = request;
        this.active = true;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RequestKey) {
            RequestKey other = (RequestKey) o;
            return key == other.key && request.equals(other.request);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode() + request.options.hashCode();
    }

}
