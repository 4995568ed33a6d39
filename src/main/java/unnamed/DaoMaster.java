/*
 * Creates and drops both tables of the drafts database and builds sessions from one shared per-DAO
 * configuration map. The constructors register both DAO classes under SCHEMA_VERSION, and
 * newSession hands that map to a DaoSession, which clones it. OpenHelper creates the tables on a
 * fresh database.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.talmenex.talmenex.greendao.DraftsBeanDao;
import com.talmenex.talmenex.greendao.SearchHistoryBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master of the drafts database (schema version 1): the DRAFTS_BEAN and SEARCH_HISTORY_BEAN tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A new entity needs its DAO added here, in dropAllTables and in the constructor;
        // otherwise its table or config is missing.
        DraftsBeanDao.createTable(db, ifNotExists);
        SearchHistoryBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        DraftsBeanDao.dropTable(db, ifExists);
        SearchHistoryBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The version given here and the one the open helpers use both come from SCHEMA_VERSION,
        // so they cannot drift apart.
        super(db, SCHEMA_VERSION);
        registerDaoClass(DraftsBeanDao.class);
        registerDaoClass(SearchHistoryBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Defaults to session identity scope, so the same row loaded twice in one session yields
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false: on a fresh database the tables cannot exist yet, so no IF NOT EXISTS guard is
            // needed.
            createAllTables(db, false);
        }
    }

    /**
     * Development helper: an upgrade drops all tables and creates them again.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // All stored drafts and search history are lost on upgrade; ifExists true keeps the
            // drop from failing when a table is absent.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
