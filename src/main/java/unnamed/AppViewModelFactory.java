/*
 * Concrete subclass of BaseViewModel that only passes the Application up.
 */
package unnamed;

import android.app.Application;

public class AppViewModelFactory extends BaseViewModel {

    public AppViewModelFactory(Application application) {
        super(application);
    }

}
