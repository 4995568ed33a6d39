/*
 * Collects events with a non-empty payload and tracks their total payload size in bytes. Callers
 * can ask wouldOverflow before adding and empty the buffer with clear. The count limit is 10 with
 * the no-argument constructor and DEFAULT_MAX_COUNT with the byte one.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Vector;

public final class MessageBuffer {
    public Vector<StatEvent> messages;
    public static int DEFAULT_MAX_COUNT = 100;
    public int maxCount = DEFAULT_MAX_COUNT;
    public int totalBytes = 0;
    public static int MAX_BYTES = 10000;

    public MessageBuffer() {
        maxCount = 10;
        messages = new Vector();
    }

    public final Vector<StatEvent> getMessages() {
        return messages;
    }

    public final synchronized void add(final StatEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getPayload())) {
            messages.add(event);
            totalBytes += event.getPayload().getBytes().length;
        }
    }

    /**
     * A null log never overflows. Otherwise the buffer overflows when it is full, or when for
     * example 9990 stored bytes plus a 20-byte log exceed 10000.
     */
    public final synchronized boolean wouldOverflow(final String log) {
        if (log == null) {
            return false;
        }

        if (messages.size() >= maxCount) {
            return true;
        }

        return (totalBytes + log.getBytes().length) > MAX_BYTES;
    }

    public final synchronized void clear() {
        messages.clear();
        totalBytes = 0;
    }

    // Keeps the default maximum count
    public MessageBuffer(byte marker) {
        messages = new Vector();
    }
}
