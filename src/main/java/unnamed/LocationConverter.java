/*
 * Converts between the map core's inner location types and the location client library's types: an
 * option object goes one way and a location fix the other. It also attaches a single reusable
 * listener adapter to a client that is passed in as Object. Both registerListener and
 * unregisterListener cast that argument to AMapLocationClient, so any other type throws
 * ClassCastException.
 */
package unnamed;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.autonavi.amap.mapcore.Inner_3dMap_locationListener;
import com.autonavi.amap.mapcore.Inner_3dMap_locationOption;

public final class LocationConverter {

    public static Inner_3dMap_location sConvertedLocation;
    /**
     * There is one adapter per converter. It is created on the first register and kept after
     * unregister, so later registrations reuse it.
     */
    public LocationListenerAdapter listener = null;

    public final void registerListener(Object mOption, Inner_3dMap_locationListener mListener) {
        if (listener == null) {
            listener = new LocationListenerAdapter();
        }
        // Each call replaces the previous delegate, so only the latest listener receives fixes
        // through this adapter.
        listener.setDelegate(mListener);
        ((AMapLocationClient) mOption).setLocationListener(listener);
    }

    public final void unregisterListener(Object mOption) {
        // Before any registration there is no adapter to remove.
        if (listener != null) {
            ((AMapLocationClient) mOption).unRegisterLocationListener(listener);
        }
    }

    public static void setLocationOption2(Object mOption, Inner_3dMap_locationOption option) {
        // A null client is ignored, and the option is not converted at all.
        if (mOption == null){
            return;
        }
        AMapLocationClientOption mapLocationClientOption = toAMapOption(option);
        ((AMapLocationClient) mOption).setLocationOption(mapLocationClientOption);
    }


    public static Inner_3dMap_location toInner3dMapLocation(AMapLocation location) {
        // A null input yields this blank location with an empty provider string.
        Inner_3dMap_location innerLocation = new Inner_3dMap_location("");
        if (location == null) {
            return innerLocation;
        }
        // Location's members
        try {
            innerLocation.setLatitude(location.getLatitude());
            innerLocation.setLongitude(location.getLongitude());
            innerLocation.setAccuracy(location.getAccuracy());
            innerLocation.setBearing(location.getBearing());
            innerLocation.setAltitude(location.getAltitude());
            innerLocation.setProvider(location.getProvider());
            innerLocation.setSpeed(location.getSpeed());
            innerLocation.setTime(location.getTime());

            // AMapLocation's members
            innerLocation.setErrorCode(location.getErrorCode());
            innerLocation.setErrorInfo(location.getErrorInfo());
            innerLocation.setLocationType(location.getLocationType());
            innerLocation.setLocationDetail(location.getLocationDetail());
            innerLocation.setProvince(location.getProvince());
            innerLocation.setCity(location.getCity());
            innerLocation.setCityCode(location.getCityCode());
            innerLocation.setCountry(location.getCountry());
            innerLocation.setDistrict(location.getDistrict());
            innerLocation.setAddress(location.getAddress());
            innerLocation.setAdCode(location.getAdCode());
            innerLocation.setExtras(location.getExtras());
            innerLocation.setRoad(location.getRoad());
        } catch (Throwable e) {
            // Any Throwable while copying is logged, and the partly filled object is still
            // returned with the fields set before the failing getter.
            LogUtil.logError(e, "Util", "converterLocation");
        }
        return innerLocation;
    }


    /**
     * innerMapOption must be non-null, since getInterval is called on it first.
     */
    public static AMapLocationClientOption toAMapOption(Inner_3dMap_locationOption innerMapOption) {
        AMapLocationClientOption mapLocationClientOption = new AMapLocationClientOption();

        // 設定定位間隔,單位毫秒
        mapLocationClientOption.setInterval(innerMapOption.getInterval());

        // Hight_Accuracy is the fallback for any mode the switch does not list. A null mode throws
        // NullPointerException at the switch.
        AMapLocationClientOption.AMapLocationMode mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
        // Each listed case maps to the library constant of the same name.
        switch (innerMapOption.getLocationMode()) {
            case Hight_Accuracy: {
                mode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
                break;
            }
            case Battery_Saving: {
                mode = AMapLocationClientOption.AMapLocationMode.Battery_Saving;
                break;
            }
            case Device_Sensors: {
                mode = AMapLocationClientOption.AMapLocationMode.Device_Sensors;
                break;
            }
            default: {
                break;
            }
        }
        mapLocationClientOption.setLocationMode(mode);

        // The once-location, address and cache flags are copied across unchanged.
        mapLocationClientOption.setOnceLocation(innerMapOption.isOnceLocation());
        // 设置是否返回地址信息
        mapLocationClientOption.setNeedAddress(innerMapOption.isNeedAddress());
        mapLocationClientOption.setLocationCacheEnable(innerMapOption.isLocationCacheEnable());

        return mapLocationClientOption;

    }
}
