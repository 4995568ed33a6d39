package unnamed;

import com.pritario.talmenex.model.FocusMediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The focus media list handed from a list screen to the picture viewer, which is too large for an
 * intent.
 */
public class FocusMediaStore {

    public static FocusMediaStore instance;

    public List<FocusMediaBean> mediaList = new ArrayList<>();

    public static FocusMediaStore getInstance() {
        if (instance == null) {
            synchronized (FocusMediaStore.class) {
                if (instance == null) {
                    instance = new FocusMediaStore();
                }
            }
        }
        return instance;
    }

    public List<FocusMediaBean> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<FocusMediaBean> mediaList) {
        this.mediaList = mediaList;
    }
}
