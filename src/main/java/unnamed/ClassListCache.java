/*
 * Caches lists of classes keyed by three classes, with every map access synchronized on the map.
 * Lookups reuse one shared key held in an atomic reference, and insertions store a new key each
 * time.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassListCache {

    public final AtomicReference<ClassTripleKey> keyHolder = new AtomicReference<>();
    public final ObjectMap<ClassTripleKey, List<Class<?>>> cache = new ObjectMap<>();

    public List<Class<?>> getClasses(Class<?> second, Class<?> third, Class<?> fourth) {
        List<Class<?>> result;
        // Borrow the shared lookup key so that a lookup does not allocate a new key each time
        ClassTripleKey key = keyHolder.getAndSet(null);
        // A null here means another thread has borrowed the shared key, so this call builds its
        // own key and afterwards leaves it as the shared one.
        if (key == null) {
            key = new ClassTripleKey(second, third, fourth);
        } else {
            key.set(second, third, fourth);
        }
        synchronized (cache) {
            result = cache.get(key);
        }
        keyHolder.set(key);
        return result;
    }


    public void putClasses(Class<?> second, Class<?> third, Class<?> fourth, List<Class<?>> list) {
        synchronized (cache) {
            // A fresh key is stored because the shared key is changed by later lookups.
            cache.put(new ClassTripleKey(second, third, fourth), list);
        }
    }

}
