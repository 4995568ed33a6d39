/*
 * Turns fetched data into a transcoded resource by trying each decode path in list order and
 * keeping the first non-null result. Failures are gathered in a list borrowed from listPool for
 * one load call, and if no path succeeds they are wrapped in one GlideException naming the data,
 * resource and transcode classes.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {
    public final w7<List<Throwable>> listPool;
    public final List<? extends uz<Data, ResourceType, Transcode>> decodePaths;
    public final String failureMessage;

    public LoadPath(Class<Data> dataClass, Class<ResourceType> resourceClass,
                    Class<Transcode> transcodeClass,
                    List<uz<Data, ResourceType, Transcode>> decodePaths, w7<List<Throwable>> listPool) {
        this.listPool = listPool;
        e70.c(decodePaths);
        this.decodePaths = decodePaths;
        // Built once here, so every failed load reuses the same text.
        this.failureMessage =
                "Failed LoadPath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName()
                        + "->" + transcodeClass.getSimpleName() + "}";
    }

    public g00<Transcode> load(wy<Data> rewinder,
                               oy options,
                               int width,
                               int height,
                               uz.a<ResourceType> decodeCallback) throws GlideException {
        List<Throwable> throwables = listPool.acquire();
        e70.d(throwables);
        try {
            return tryLoadWithPaths(rewinder, options, width, height, decodeCallback, throwables);
        } finally {
            // The borrowed list goes back to the pool even when every path fails and the method
            // throws.
            listPool.release(throwables);
        }
    }

    public final g00<Transcode> tryLoadWithPaths(wy<Data> rewinder,
                                                 oy options,
                                                 int width,
                                                 int height,
                                                 uz.a<ResourceType> decodeCallback,
                                                 List<Throwable> exceptions) throws GlideException {
        g00<Transcode> result = null;
        for (int i = 0, size = decodePaths.size(); i < size; i++) {
            uz<Data, ResourceType, Transcode> path = decodePaths.get(i);
            try {
                result = path.a(rewinder, width, height, options, decodeCallback);
            } catch (GlideException e) {
                // A path that returns null without throwing records nothing and the loop goes on.
                // Example: path 1 throws, path 2 returns null, path 3 succeeds, so the third
                // result is returned and the one recorded exception is dropped.
                exceptions.add(e);
            }
            if (result != null) {
                break;
            }
        }

        if (result == null) {
            // Copied because load hands the pooled list back for reuse right after this throws.
            throw new GlideException(failureMessage, new ArrayList<>(exceptions));
        }

        return result;
    }

    @Override
    public String toString() {
        return "LoadPath{"
                + "decodePaths=" + Arrays.toString(decodePaths.toArray())
                + '}';
    }
}
