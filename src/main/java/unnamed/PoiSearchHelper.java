/*
 * Holds an AMap-backed POI searcher built in the constructor and hands search to it. If building
 * it throws, the stack trace is printed and searcher stays null. Every later search then returns
 * null instead of results.
 */
package unnamed;

import android.content.Context;

import com.amap.api.navi.model.search.PoiItem;

import java.util.Map;

public final class PoiSearchHelper {

    public PoiSearcher searcher;

    public PoiSearchHelper(Context context) {
        searcher = null;

        if (null == searcher) {
            try {
                searcher = new AmapPoiSearcher(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public final Map<String, PoiItem> search(final PoiSearchQuery searchQuery)
            throws com.amap.api.col._3nsl.fa {
        if (searcher != null) {
            return searcher.search(searchQuery);
        } else {
            return null;
        }
    }

    public interface Callback2 {
    }

}
