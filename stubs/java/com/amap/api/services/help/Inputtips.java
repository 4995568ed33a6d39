package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's input tips (com.amap.api:search, which asks AMap's servers): places of the
 * place list (PlaceList) whose name starts with the keyword, then those whose name contains it,
 * of the query's types and, with the city limit, of its city. The list arrives on the main thread.
 */
public final class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public final void requestInputtipsAsyn() {
        List<Tip> starts = new ArrayList<>(), contains = new ArrayList<>();
        for (String[] row : PlaceList.rows()) {
            String name = row[PlaceList.NAME];
            if (!name.contains(query.keyword) || !PlaceList.hasType(row, query.type)
                    || query.cityLimit && !PlaceList.inCity(row, query.city)) continue;
            Tip tip = new Tip(name, row[PlaceList.ADDRESS], PlaceList.area(row), new LatLonPoint(PlaceList.lat(row), PlaceList.lng(row)));
            (name.startsWith(query.keyword) ? starts : contains).add(tip);
        }
        starts.addAll(contains);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetInputtips(starts, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
