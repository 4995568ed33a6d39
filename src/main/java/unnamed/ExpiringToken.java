/*
 * Timestamped encodable whose two getters each throw a NullPointerException on every call.
 */
package unnamed;

import java.util.Date;

public class ExpiringToken extends DerEncodableBase implements Timestamped {
    public Date getTimestamp() {
        throw null;
    }

    public String getDescription() {
        throw null;
    }
}
