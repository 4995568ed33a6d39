package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Stand-in for AMap's POI search (com.amap.api:search, which asks AMap's servers): searches the
 * place list (PlaceList). A keyword matches name or address, the category matches the type's top
 * category. With a bound, places within its radius of its centre, nearest first, each with its
 * distance; without one, places of the query's city. The page arrives on the main thread.
 */
public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike AMap, which runs the search on a worker thread, this stub scans the whole place list
     * on the calling thread and posts only the finished page to the main thread.
     */
    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (String[] row : PlaceList.rows()) {
            if (!PlaceList.hasType(row, query.category)
                    || !(row[PlaceList.NAME].contains(query.keyword) || row[PlaceList.ADDRESS].contains(query.keyword))) continue;
            PoiItem item = PlaceList.poiItem(row);
            if (bound != null) {
                item.setDistance((int) PlaceList.distance(bound.center.getLatitude(), bound.center.getLongitude(), PlaceList.lat(row), PlaceList.lng(row)));
                if (item.getDistance() > bound.radius) continue;
            } else if (!PlaceList.inCity(row, query.city)) continue;
            found.add(item);
        }
        if (bound != null && bound.distanceSort) found.sort(Comparator.comparingInt(PoiItem::getDistance));
        int from = Math.min(found.size(), (Math.max(query.pageNum, 1) - 1) * query.pageSize);
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(new PoiResult(query, page), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String category;
        final String city;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.keyword = query == null ? "" : query;
            this.category = ctgr;
            this.city = city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }
}
