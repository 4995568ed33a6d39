/*
 * Abstract contract for managing loaders by integer id, with callbacks to create a loader, receive
 * its data and react to a reset; create returns a LoaderManagerImpl built from the owner and the
 * owner's view model store.
 */
package unnamed;

import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LoaderHost {
    public interface LoaderCallbacks<D> {

        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);

    }

    public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderHost create(T lifecycleOwner) {
        return new LoaderManagerImpl(lifecycleOwner, lifecycleOwner.getViewModelStore());
    }

    public abstract <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callback);

    public abstract void destroyLoader(int id);

    public abstract void stopLoaders();

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

}
