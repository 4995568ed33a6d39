/*
 * View model that creates one BrandListAdapter, constructed with false, on the first getHelper
 * call and returns that same adapter on later calls.
 */
package unnamed;

import android.app.Application;

public class HelperViewModel extends BaseViewModel {
    public BrandListAdapter helper;
    public HelperViewModel(Application application) {
        super(application);
    }

    public BrandListAdapter getHelper() {
        if (helper == null) {
            helper = new BrandListAdapter(false);
        }
        return helper;
    }
}
