/*
 * Worker factory for ManagerRetriever that builds a new DefaultWorker on every call from the given
 * loader, executor, progress listener and Context.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundFactory implements ManagerRetriever.WorkerFactory {
    @Override
    public Worker2 createWorker(ImageLoader requests,
                                                 TaskExecutor executor,
                                                 ProgressListener progressListener,
                                                 Context context) {
        return new DefaultWorker(requests, executor, progressListener, context);
    }
}
