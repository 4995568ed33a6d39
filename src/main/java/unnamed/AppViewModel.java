/*
 * View model that, when constructed, stores ThreadUtils.getDefault() into the shared
 * SharedInstance2 instance and creates its VideoGalleryAdapter on the first getRepository call.
 */
package unnamed;

import android.app.Application;

public class AppViewModel extends BaseViewModel {

    public VideoGalleryAdapter repository;

    public AppViewModel(Application application) {
        super(application);
        SharedInstance2.getInstance().sequence = ThreadUtils.getDefault();
    }

    public VideoGalleryAdapter getRepository() {
        if (repository == null) {
            repository = new VideoGalleryAdapter();
        }
        return repository;
    }

}
