/*
 * Collects optional components for an image loader, and build fills each one left null with a
 * default before constructing the sx loader. The setters for the bitmap pool, disk cache factory
 * and memory cache return the builder for chaining, while setRequestManagerFactory returns
 * nothing. The sizes of the bitmap pool, array pool and memory cache all come from
 * memorySizeCalculator, so build creates the calculator before any of them.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImageLoaderBuilder {

    /**
     * Transcoders keyed by class, passed to the loader as they are.
     */
    public final Map<Class<?>, xx<?, ?>> registeredTranscoders =
            new v2<>();

    public j10 sourceExecutor;

    public j10 diskCacheExecutor;

    public p00 bitmapPool;

    public m00 arrayPool;

    public h10 memorySizeCalculator;

    public x40 connectivityMonitorFactory;

    public int maxConcurrency = 4;

    /**
     * The default factory returns a new c60 on every call.
     */
    public sx.a requestOptionsFactory = new sx.a() {
        @Override
        public c60 a() {
            return new c60();
        }
    };

    public wz engine;
    public z00.a diskCacheFactory;
    public g10 memoryCache;
    public j10 animationExecutor;
    public List<b60<Object>> defaultRequestListeners;
    public f50.b requestManagerFactory;
    public boolean logRequestOrigins;
    public boolean decodeEnabled;
    public boolean isPrioritySet;

    public ImageLoaderBuilder setBitmapPool(p00 bitmapPool) {
        this.bitmapPool = bitmapPool;
        return this;
    }

    public ImageLoaderBuilder setDiskCacheFactory(z00.a factory) {
        this.diskCacheFactory = factory;
        return this;
    }

    public ImageLoaderBuilder setMemoryCache(g10 memoryCache) {
        this.memoryCache = memoryCache;
        return this;
    }

    public void setRequestManagerFactory(f50.b factory) {
        this.requestManagerFactory = factory;
    }

    /**
     * Fills every component that was not set with its default and builds the loader.
     */
    public sx build(Context context) {
        if (sourceExecutor == null) {
            sourceExecutor = j10.g();
        }
        if (diskCacheExecutor == null) {
            diskCacheExecutor = j10.e();
        }
        if (animationExecutor == null) {
            animationExecutor = j10.c();
        }
        if (memorySizeCalculator == null) {
            memorySizeCalculator = new h10.a(context).a();
        }
        if (connectivityMonitorFactory == null) {
            connectivityMonitorFactory = new z40();
        }
        // A positive size from the calculator gets a v00 pool of that size; zero or less falls
        // back to q00.
        if (bitmapPool == null) {
            int size = memorySizeCalculator.b();
            if (size > 0) {
                bitmapPool = new v00(size);
            } else {
                bitmapPool = new q00();
            }
        }
        if (arrayPool == null) {
            arrayPool = new u00(memorySizeCalculator.a());
        }
        if (memoryCache == null) {
            memoryCache = new f10(memorySizeCalculator.d());
        }
        if (diskCacheFactory == null) {
            diskCacheFactory = new e10(context);
        }
        // When an engine was supplied it is used as is, and the cache and executors above only
        // reach the loader through the direct arguments below.
        if (engine == null) {
            engine =
                    new wz(
                            memoryCache,
                            diskCacheFactory,
                            diskCacheExecutor,
                            sourceExecutor,
                            j10.h(),
                            animationExecutor,
                            isPrioritySet);
        }

        // A missing list becomes an empty list, and a supplied list is wrapped as unmodifiable
        // before the loader receives it.
        if (defaultRequestListeners == null) {
            defaultRequestListeners = Collections.emptyList();
        } else {
            defaultRequestListeners = Collections.unmodifiableList(defaultRequestListeners);
        }
        // requestManagerFactory can still be null here, and it is passed to f50 as given.
        final f50 taskScheduler =new f50(requestManagerFactory);

        return new sx(
                context,
                engine,
                memoryCache,
                bitmapPool,
                arrayPool,
                taskScheduler,
                connectivityMonitorFactory,
                maxConcurrency,
                requestOptionsFactory,
                registeredTranscoders,
                defaultRequestListeners,
                decodeEnabled,
                logRequestOrigins);
    }
}
