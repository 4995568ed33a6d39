package unnamed;

/**
 * Start-up work that may run only after the user has accepted the privacy policy: the account
 * (auto login with the saved token), the favorites listener, the drafts database and the city data
 * with the last known location.
 */
public class AppInitializer {

    public static AppInitializer instance;

    public static AppInitializer getInstance() {
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer();
                }
            }
        }
        return instance;
    }

    public void init() {
        UserManager.getInstance().init();
        FavoriteManager.getInstance();
        DraftDaoManager.initDaoSession();
        CityLocator.getInstance().restoreCachedLocation();
    }
}
