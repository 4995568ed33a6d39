/*
 * Builds the two DAOs of the drafts database for one session. Each config from the master's map is
 * cloned, given the requested identity scope and used to construct its DAO. The DAO is then
 * registered under its entity class, so session-level calls can find it.
 */
package unnamed;

import com.talmenex.talmenex.greendao.DraftsBeanDao;
import com.talmenex.talmenex.greendao.SearchHistoryBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * greenDAO session of the drafts database (drafts and search history).
 */
public class DaoSession extends AbstractDaoSession {

    public final DaoConfig draftsBeanDaoConfig;
    public final DraftsBeanDao draftsBeanDao;
    public final DaoConfig searchHistoryBeanDaoConfig;
    public final SearchHistoryBeanDao searchHistoryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps the scope set on the next line local to this session and leaves the
        // master's shared config unchanged for later sessions.
        draftsBeanDaoConfig = daoConfigMap.get(DraftsBeanDao.class).clone();
        draftsBeanDaoConfig.initIdentityScope(type);
        draftsBeanDao = new DraftsBeanDao(draftsBeanDaoConfig, this);
        // Registration lets generic session methods such as insert or load route a DraftsBean to
        // this DAO.
        registerDao(com.pritario.talmenex.model.DraftsBean.class, draftsBeanDao);
        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        registerDao(com.pritario.talmenex.model.SearchHistoryBean.class, searchHistoryBeanDao);
    }

    public DraftsBeanDao getDraftsBeanDao() {
        return draftsBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }
}
