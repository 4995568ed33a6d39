/*
 * Keeps a shared free list of message objects: obtain takes the last pooled one under the POOL
 * lock or allocates a new one, and recycle clears a message and adds it back unless 10000 are
 * already pooled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PooledMessage {
    public static final List<PooledMessage> POOL = new ArrayList<>();
    public Object obj;
    public RequestKey target;
    public PooledMessage next;

    public static PooledMessage obtain(RequestKey target, Object obj) {
        synchronized (POOL) {
            int size = POOL.size();
            if (size > 0) {
                PooledMessage message = POOL.remove(size - 1);
                message.obj = obj;
                message.target = target;
                message.next = null;
                return message;
            }
        }
        return new PooledMessage(obj, target);
    }

    public PooledMessage(Object obj, RequestKey target) {
        this.obj = obj;
        this.target = target;
    }

    public static void recycle(PooledMessage pooledMessage) {
        // Fields are cleared outside the lock; the caller must stop using the message after this
        // call, since obtain may hand it out again.
        pooledMessage.obj = null;
        pooledMessage.target = null;
        pooledMessage.next = null;
        synchronized (POOL) {
            if (POOL.size() < 10000) {
                POOL.add(pooledMessage);
            }
        }
    }
}
