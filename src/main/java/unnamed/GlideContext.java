/*
 * Holds the shared image-loading components (array pool, registry, target factory, default options
 * and listeners) behind a Context wrapper on the application context. Most getters return
 * constructor values. The request manager is built on first use from requestManagerFactory, and
 * transition options are resolved per resource class.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Registry;

import java.util.List;
import java.util.Map;

public class GlideContext extends ContextWrapper {

    /**
     * Fallback returned by getTransitionOptions when no registered class matches.
     */
    public static final TransitionOptions<?, ?> defaultTransitionOptions =
            new DefaultTransitionOptions<>();

    public final ArrayPool arrayPool;
    public final Registry registry;
    public final ImageTargetFactory requestManagerRetriever;
    public final Glide.a requestManagerFactory;
    public final List<RequestListener<Object>> defaultRequestListeners;
    public final Map<Class<?>, TransitionOptions<?, ?>> transitionOptionsByClass;
    public final wz defaultRequestOptions;
    public final boolean loggingRequestOrigins;
    public final int logLevel;
    /**
     * Built lazily by getRequestManager and then reused.
     */
    public ImageRequestOptions requestManager;


    public GlideContext(
            Context context,
            ArrayPool arrayPool,
            Registry registry,
            ImageTargetFactory requestManagerRetriever,
            Glide.a requestManagerFactory,
            Map<Class<?>, TransitionOptions<?, ?>> transitionOptionsByClass,
            List<RequestListener<Object>> defaultRequestListeners,
            wz defaultRequestOptions,
            boolean loggingRequestOrigins,
            int logLevel) {
        // Wrapping the application context means this object never holds the activity or view
        // context the caller passed.
        super(context.getApplicationContext());
        this.arrayPool = arrayPool;
        this.registry = registry;
        this.requestManagerRetriever = requestManagerRetriever;
        this.requestManagerFactory = requestManagerFactory;
        this.defaultRequestListeners = defaultRequestListeners;
        this.transitionOptionsByClass = transitionOptionsByClass;
        this.defaultRequestOptions = defaultRequestOptions;
        this.loggingRequestOrigins = loggingRequestOrigins;
        this.logLevel = logLevel;
    }


    /**
     * Builds a target that loads into the given image view.
     *
     * @param imageView      the image view
     * @param transcodeClass the class of the loaded resource
     */
    public <X> ImageTarget2<ImageView, X> buildImageViewTarget(ImageView imageView, Class<X> transcodeClass) {
        return requestManagerRetriever.a(imageView, transcodeClass);
    }

    public ArrayPool getArrayPool() {
        return arrayPool;
    }

    public List<RequestListener<Object>> getDefaultRequestListeners() {
        return defaultRequestListeners;
    }

    /**
     * Synchronized so that concurrent first calls build the options only once. Later calls return
     * the cached instance.
     */
    public synchronized ImageRequestOptions getRequestManager() {
        if (requestManager == null) {
            requestManager = requestManagerFactory.a()
                    .M();
        }
        return requestManager;
    }

    @SuppressWarnings("unchecked")
    public <T> TransitionOptions<?, T> getTransitionOptions(Class<T> clazz) {
        TransitionOptions<?, T> result = (TransitionOptions<?, T>) transitionOptionsByClass.get(clazz);
        if (result == null) {
            for (Map.Entry<Class<?>, TransitionOptions<?, ?>> entry :
                    transitionOptionsByClass.entrySet()) {
                if (entry.getKey().isAssignableFrom(clazz)) {
                    result = (TransitionOptions<?, T>) entry.getValue();
                }
            }
        }

        return result != null ? result : (TransitionOptions<?, T>) defaultTransitionOptions;
    }

    public wz getDefaultRequestOptions() {
        return defaultRequestOptions;
    }


    public int getLogLevel() {
        return logLevel;
    }

    public Registry getRegistry() {
        return registry;
    }

    public boolean isLoggingRequestOrigins() {
        return loggingRequestOrigins;
    }


}
