/*
 * Lazily creates one navigation core per process. On construction it fills a static map from
 * integer resource ids to image strings, parsed from the core's JSON. getInstance and
 * destroyInstance both lock on the AMapNavi class. getInstance caches an instance only when its
 * core was created, so a failed start is retried on the next call. destroyInstance calls release,
 * which tears down the listener, the native core and the shared map, and then clears the cached
 * instance.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import com.amap.api.navi.AMapNavi;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieManager;

import java.util.Iterator;

import org.json.JSONObject;

public final class NaviCoreManager {

    public static SparseArray<String> resourceIdImages = new SparseArray<>();
    public AMapNaviCoreEyrieManager coreManager;
    public com.amap.api.col._3nsl.gs listener;

    public volatile static NaviCoreManager instance = null;

    public NaviCoreManager(Context context) {
        // Any Throwable is printed and swallowed. coreManager stays null only if the failure
        // happens before or during its construction; a later JSON failure leaves the core set and
        // the map partly filled.
        try {
            AMapNavi.getInstance(context);
            coreManager = new AMapNaviCoreEyrieManager();
            String resourceIds = coreManager.getResourceIdImageJson();
            JSONObject object = new JSONObject(resourceIds);
            Iterator<String> ids = object.keys();
            while (ids.hasNext()) {
                String key = ids.next();
                // Keys must be decimal integers: the key "12" is stored under 12. A non-numeric
                // key throws and ends the loop.
                resourceIdImages.put(Integer.parseInt(key), object.getString(key));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static NaviCoreManager getInstance(Context context) {
        synchronized (AMapNavi.class) {
            if (instance == null) {
                NaviCoreManager created = new NaviCoreManager(context);
                if (created.coreManager == null) {
                    // Not cached, so the next call tries to initialize again.
                    return created;
                }
                instance = created;
            }
        }
        return instance;
    }

    public static void destroyInstance() {
        synchronized (AMapNavi.class) {
            if (instance != null) {
                instance.release();
                instance = null;
            }
        }
    }

    public final void clearListener() {
        listener = null;
    }

    public final void setListener(com.amap.api.col._3nsl.gs listener) {
        // The old listener gets p() before it is replaced. clearListener drops the listener
        // without calling p().
        if (this.listener != null) {
            this.listener.p();
        }
        this.listener = listener;
    }

    public final void release() {
        if (listener != null) {
            listener.p();
        }
        if (coreManager != null) {
            coreManager.nativeDestroy();
        }
        // The map is static, so clearing it empties it for every holder.
        resourceIdImages.clear();
    }
}
