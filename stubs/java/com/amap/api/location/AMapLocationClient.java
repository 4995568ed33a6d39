package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

/**
 * Stand-in for AMap's location client (com.amap.api:location, a device service): startLocation
 * reports one fix to the listener on the main thread. The fix is the system property
 * talmenex.location "lat,lng,city,adcode", else the first place of the place list (PlaceList);
 * district and address are those of the first place with that adcode, else of the nearest place.
 */
public class AMapLocationClient {
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) listener.onLocationChanged(currentLocation());
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    static AMapLocation currentLocation() {
        String[] row = PlaceList.rows().get(0);
        String[] setting = System.getProperty("talmenex.location",
                row[PlaceList.LAT] + "," + row[PlaceList.LNG] + "," + row[PlaceList.CITY] + "," + row[PlaceList.ADCODE]).split(",");
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(setting[0].trim()));
        location.setLongitude(Double.parseDouble(setting[1].trim()));
        location.setCity(setting[2].trim());
        row = PlaceList.nearest(location.getLatitude(), location.getLongitude());
        for (String[] r : PlaceList.rows()) {
            if (r[PlaceList.ADCODE].equals(setting[3].trim())) {
                row = r;
                break;
            }
        }
        location.setDistrict(row[PlaceList.DISTRICT]);
        location.setAddress(PlaceList.area(row) + row[PlaceList.ADDRESS]);
        return location;
    }
}
