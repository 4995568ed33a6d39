/*
 * Keeps one DraftsAdapter per view model. It is built and filled from DataCache on the first
 * getRepository call, and later calls return it without reading the cache again.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

public class LazyRepoViewModel extends BaseViewModel {

    public DraftsAdapter repository;

    public LazyRepoViewModel(@NonNull Application application) {
        super(application);
    }

    public DraftsAdapter getRepository() {
        if (repository == null) {
            repository = new DraftsAdapter();
            repository.setData(DataCache.getInstance().getData());
        }
        return repository;
    }
}
