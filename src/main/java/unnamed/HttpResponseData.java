/*
 * Plain holder for an HTTP response's headers, raw body bytes and status code.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class HttpResponseData {
    public Map<String, List<String>> headers;
    public byte[] body;
    public int    statusCode;
}
