package unnamed;

import com.pritario.talmenex.model.DraftsBean;
import com.talmenex.talmenex.greendao.DraftsBeanDao;

import java.util.List;

/**
 * 草稿箱: the drafts saved in drafts.db (greenDAO), newest first.
 */
public class DataCache {

    public static DataCache instance;

    public static DataCache getInstance() {
        if (instance == null) {
            synchronized (DataCache.class) {
                if (instance == null) {
                    instance = new DataCache();
                }
            }
        }
        return instance;
    }

    /**
     * Read from the database on every call; DraftDaoManager must have been initialised.
     */
    public List<DraftsBean> getData() {
        return DraftDaoManager.getInstance().getDaoSession().getDraftsBeanDao().queryBuilder()
                .orderDesc(DraftsBeanDao.Properties.Timestamp).list();
    }
}
