package unnamed;

import com.pritario.talmenex.model.DraftsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱: the drafts kept for this run of the app, newest last.
 */
public class DataCache {

    public static DataCache instance;

    public final List<DraftsBean> drafts = new ArrayList<>();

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

    public List<DraftsBean> getData() {
        return drafts;
    }
}
