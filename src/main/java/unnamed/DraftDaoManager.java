/*
 * Lazily creates one shared manager and holds a static greenDAO session on a database file named
 * drafts.db. initDaoSession must run before getDaoSession, which otherwise throws a
 * RuntimeException whose message asks for initialization in the Application.
 */
package unnamed;

import com.pritario.base.BaseApplication;

public class DraftDaoManager {
    public static DraftDaoManager instance;
    public static DaoSession daoSession;

    /**
     * Double-checked locking: the outer null test skips the lock once created, and the inner test
     * stops two threads racing past the outer test from both constructing.
     */
    public static DraftDaoManager getInstance() {
        if (instance == null) {
            synchronized (DraftDaoManager.class) {
                if (instance == null) {
                    instance = new DraftDaoManager();
                }
            }
        }

        return instance;
    }


    public static void initDaoSession() {
        // Uses the application-wide context, so this works before any activity exists. Each call
        // opens the file again and replaces the static session.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(BaseApplication.context, "drafts.db", null);
        DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            throw new RuntimeException("请在 Application 中初始化 GreenDao");
        }
        return daoSession;
    }
}
