/*
 * Stores decoders in named buckets and answers queries in bucket order. register appends an entry
 * to its key's bucket, creating the bucket and listing the key on first use. The queries walk keys
 * in order, and each bucket in registration order, collecting matching decoders or distinct
 * resource classes. setBucketOrder reorders keys without touching the buckets. Every public method
 * synchronizes on the registry, so calls from different threads do not interleave.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {

    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<LoaderEntry<?, ?>>> entries = new HashMap<>();

    /**
     * No duplicate check: registering the same decoder twice makes getModelLoaders return it
     * twice.
     */
    public synchronized <T, R> void register(String key, ByteBufferDecoder<T, R> factory, Class<T> dataClass,
                                             Class<R> resourceClass) {
        getOrCreateBucket(key).add(new LoaderEntry<>(dataClass, resourceClass, factory));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<ByteBufferDecoder<T, R>>
            getModelLoaders(Class<T> dataClass, Class<R> resourceClass) {
        // Result order is bucket order first, then registration order within a bucket; an empty
        // list means no entry matched.
        List<ByteBufferDecoder<T, R>> result = new ArrayList<>();
        for (final String key : keys) {
            List<LoaderEntry<?, ?>> entries = this.entries.get(key);
            // setBucketOrder can list a key that was never registered, so a key may have no
            // bucket; such keys are skipped.
            if (entries == null) {
                continue;
            }
            for (LoaderEntry<?, ?> entry : entries) {
                if (entry.handles(dataClass, resourceClass)) {
                    result.add((ByteBufferDecoder<T, R>) entry.factory);
                }
            }
        }
        return result;
    }

    public final synchronized List<LoaderEntry<?, ?>> getOrCreateBucket(String key) {
        // A key is appended only at first registration, so a new bucket goes after all existing
        // ones until setBucketOrder moves it.
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<LoaderEntry<?, ?>> bucket = entries.get(key);
        if (bucket == null) {
            bucket = new ArrayList<>();
            entries.put(key, bucket);
        }
        return bucket;
    }

    @SuppressWarnings("unchecked")
    public synchronized
    <T, R> List<Class<R>> getDataClasses(Class<T> modelClass, Class<R> resourceClass) {
        // Returns distinct resource classes; two matching entries with the same resource class
        // yield that class once.
        List<Class<R>> result = new ArrayList<>();
        for (final String key : keys) {
            List<LoaderEntry<?, ?>> entries = this.entries.get(key);
            if (entries == null) {
                continue;
            }
            for (LoaderEntry<?, ?> entry : entries) {
                if (entry.handles(modelClass, resourceClass)
                        && !result.contains((Class<R>) entry.resourceClass)) {
                    result.add((Class<R>) entry.resourceClass);
                }
            }
        }
        return result;
    }

    // Keys in the given order come first, followed by the previously known keys not listed.
    public synchronized void setBucketOrder(List<String> order) {
        // The copy is needed because keys is cleared on the next line.
        final List<String> previousKeys = new ArrayList<>(this.keys);
        keys.clear();
        // Entries of order are added as given, so a key listed twice is scanned twice by the
        // queries.
        for (String key : order) {
            keys.add(key);
        }
        for (String key : previousKeys) {
            if (!order.contains(key)) {
                keys.add(key);
            }
        }
    }

    @SuppressWarnings("rawtypes")
    public static class LoaderEntry<T, R> {

        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ByteBufferDecoder<T, R> factory;

        public LoaderEntry(Class<T> dataClass, Class<R> resourceClass,
                           ByteBufferDecoder<T, R> factory) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.factory = factory;
        }

        /**
         * Data may be the entry's class or a subtype, and the entry's resource must be the
         * requested class or a subtype; e.g. an entry (Object, String) handles (ByteBuffer,
         * CharSequence), since Object accepts ByteBuffer and CharSequence accepts String.
         */
        public boolean handles(Class<?> dataClass, Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(
                    this.resourceClass);
        }
    }
}
