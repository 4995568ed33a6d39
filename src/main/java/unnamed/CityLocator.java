/*
 * Keeps the app's shared location state in one lazily created instance: a province and city list
 * parsed from a bundled JSON asset, the current city and coordinates, map data from the API, and
 * the user's chosen city. restoreCachedLocation reads saved coordinates from preferences, then
 * starts the city load on its own thread and the map fetch on the io scheduler. startLocation uses
 * the AMap client when fine location is granted and falls back to a network lookup otherwise. Each
 * fix lands in onLocationChanged, which updates the fields, fills the placeholder entry at index 0
 * of cityBeans, posts event 33 and stops the client once both coordinates are nonzero.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pritario.base.BaseApplication;
import com.pritario.talmenex.model.ChinaCityBean;
import com.pritario.talmenex.model.MapBean;
import com.pritario.talmenex.model.result.LocationResult;
import com.pritario.talmenex.model.result.MapResult;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityLocator implements AMapLocationListener {
    /**
     * Set once by getInstance and shared by every caller.
     */
    public static CityLocator instance;

    /**
     * Each distinct aleph from cityBeans once, in sorted order; null until loadCityData has run.
     */
    public List<String> cityNames;
    /**
     * Default city, replaced by onLocationChanged or by a successful network lookup.
     */
    public String currentCity = "北京市";            //定义当前位置
    public double longitude, latitude;
    public List<MapBean> mapBeans;
    public AMapLocationClient locationClient;
    public AMapLocation location;
    /**
     * After a complete load, index 0 is the "GPS定位" placeholder, followed by the province entries
     * in BrandComparator order.
     */
    public List<ChinaCityBean> cityBeans; //所有的城市
    /**
     * Stays null until setSelectedCity is called, so getSelectedCity falls back to currentCity.
     */
    public String selectedCity;    // 用户选择的城市

    /**
     * These static setters store a value on the given instance and return it; the anonymous
     * observers below use them to write the outer instance's fields.
     */
    public static String setCurrentCity(CityLocator locator, String currentCity) {
        locator.currentCity = currentCity;
        return currentCity;
    }

    public static double setLongitude(CityLocator locator, double longitude) {
        locator.longitude = longitude;
        return longitude;
    }

    public static double setLatitude(CityLocator locator, double latitude) {
        locator.latitude = latitude;
        return latitude;
    }

    public static List setMapBeans(CityLocator locator, List mapBeans) {
        locator.mapBeans = mapBeans;
        return mapBeans;
    }

    /**
     * 单例模式
     */
    public static CityLocator getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (CityLocator.class) {
                if (instance == null) {
                    instance = new CityLocator();
                }
            }
        }
        return instance;
    }

    private void loadCityData() {
        try {
            // Fresh lists are made on each call, so loading again does not add to the results of
            // an earlier load.
            cityBeans = new ArrayList<>();
            cityNames = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            // The asset is read line by line and joined without newlines, which JSON parsing
            // accepts because newlines are only whitespace between tokens.
            try (InputStreamReader is = new InputStreamReader(BaseApplication.context.getResources().getAssets().open("china_city_data.json"));
                 BufferedReader reader = new BufferedReader(is)) {
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            }
            JSONArray array = new JSONArray(builder.toString());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                ChinaCityBean cityBean = new ChinaCityBean();
                cityBean.setProvince(object.optString("name"));
                cityBean.setAleph(object.optString("aleph"));
                JSONArray cityArray = object.optJSONArray("cityList");
                // For these four provinces the city list has one extra nested level, so the names
                // come from the first element's own cityList. For example, "北京" takes its names
                // from cityList[0].cityList rather than from cityList.
                if (cityBean.getProvince().equals("北京") || cityBean.getProvince().equals("上海") || cityBean.getProvince().equals("重庆") || cityBean.getProvince().equals("天津")) {
                    cityArray = cityArray.optJSONObject(0).optJSONArray("cityList");
                }
                List<String> cityList = new ArrayList<>();
                for (int j = 0; j < cityArray.length(); j++) {
                    cityList.add(cityArray.optJSONObject(j).optString("name"));
                }
                cityBean.setCity(cityList);
                cityBeans.add(cityBean);
            }
            Collections.sort(cityBeans, new BrandComparator());
            // Collects each aleph once and keeps the sorted order: sorted alephs A, A, B give [A,
            // B].
            for (ChinaCityBean cityBean : cityBeans) {
                if (cityNames.contains(cityBean.getAleph())) {
                    continue;
                }
                cityNames.add(cityBean.getAleph());
            }

            // The placeholder is inserted after sorting so it stays first. Its aleph is not added
            // to cityNames, and onLocationChanged finds the entry by this exact aleph.
            ChinaCityBean locationBean = new ChinaCityBean();
            locationBean.setAleph("GPS定位");
            locationBean.setProvince("正在定位");
            cityBeans.add(0, locationBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<String> getCityNames() {
        return cityNames;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public List<ChinaCityBean> getCityBeans() {
        return cityBeans;
    }

    public double getLatitude() {
        return latitude;
    }

    public final String getDisplayLocation() {
        // Shows "正在定位" until a fix reports a non-empty city.
        if (location == null || location.getCity() == null || location.getCity().isEmpty())
            return "正在定位";
        // Drops the text from the last "市" onward and, for the district, from the last "区" onward:
        // "北京市" and "朝阳区" give "北京 · 朝阳".
        String city = (location.getCity().contains("市")) ? location.getCity().substring(0, location.getCity().lastIndexOf("市")) : location.getCity();
        String district = (location.getDistrict().contains("区")) ? location.getDistrict().substring(0, location.getDistrict().lastIndexOf("区")) : location.getDistrict();

        return city + " · " + district;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<MapBean> getMapBeans() {
        return mapBeans;
    }

    /**
     * 获取用户选择的城市，未选择时返回当前城市
     */
    public String getSelectedCity() {
        return selectedCity != null ? selectedCity : currentCity;
    }

    @SuppressLint("CommitPrefEdits")
    public void restoreCachedLocation() {
        // Preferences are read from a private file named after this class.
        SharedPreferences sp = BaseApplication.context.getSharedPreferences(CityLocator.class.getName(), Context.MODE_PRIVATE);
        sp.edit();
        // Coordinates are stored as strings and parsed here; the defaults apply when a key is
        // absent, and a stored value that is not numeric makes Double.valueOf throw.
        longitude = Double.valueOf(sp.getString("longitude", "116.405285"));
        latitude = Double.valueOf(sp.getString("latitude", "39.904989"));
        // Both loads are asynchronous, so this method returns before the city list or the map data
        // is ready.
        loadCityDataAsync();
        fetchMapData();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        location = amapLocation;
        // currentCity keeps the city as the fix reports it, suffix included, unlike the trimmed
        // text from getDisplayLocation.
        currentCity = location.getCity();
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // cityBeans is null or empty until loading finishes; in that case the placeholder update
        // is skipped.
        List<ChinaCityBean> beans = cityBeans;
        ChinaCityBean first = (beans != null && !beans.isEmpty()) ? beans.get(0) : null;
        if (first != null && "GPS定位".equals(first.getAleph())) {
            first.setProvince(getDisplayLocation());
            first.setNowCity(currentCity);
        }
        EventBus.getDefault().post(new EventMessage(33, amapLocation));
        Logger.log(amapLocation.getAddress() + "     定位成功 ： " + amapLocation.getLatitude() + "===========" + amapLocation.getLongitude());
        // The client keeps running while either coordinate is 0, so the first fix with both
        // coordinates nonzero ends the updates.
        if (amapLocation.getLatitude() != 0 && amapLocation.getLongitude() != 0) {
            stopLocationClient();
        }
    }

    public final void requestLocationByNetwork() {
        // Subscribes and observes on io, so onSuccess writes the fields from a background thread.
        // A null payload or an error leaves the earlier values unchanged.
        ApiService.ApiServiceFactory.create().getLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResponseObserver<LocationResult>() {
                    @Override
                    public void onSuccess(LocationResult result) {
                        if (result.getData() == null)
                            return;
                        CityLocator.setCurrentCity(CityLocator.this, result.getData().getCity());
                        CityLocator.setLongitude(CityLocator.this, result.getData().getLongitude());
                        CityLocator.setLatitude(CityLocator.this, result.getData().getLatitude());
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    public final void loadCityDataAsync() {
        // Each call starts a new thread, and nothing stops two loads from running at once.
        new Thread(this::loadCityData).start();
    }

    public void startLocation() {
        // The permission is checked against the activity at the top of the stack.
        PermissionHelper checker = new PermissionHelper(ActivityStackManager.getInstance().peekActivity());
        if (checker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION))
            startLocationClient();
        else {
            requestLocationByNetwork();
        }
    }

    public final void fetchMapData() {
        // The API result replaces mapBeans only when its data is non-null; errors keep the earlier
        // list.
        ApiService.ApiServiceFactory.create().getMapInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResponseObserver<MapResult>() {
                    @Override
                    public void onSuccess(MapResult result) {
                        if (result.getData() == null)
                            return;
                        CityLocator.setMapBeans(CityLocator.this, result.getData());
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    public void setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
        // Event 40 carries no payload, so receivers read the new value through getSelectedCity.
        EventBus.getDefault().post(new EventMessage(40));
    }

    public void startLocationClient() {
        Logger.log("哪里调用了？？？？？？？？？？？");
        PermissionHelper checker = new PermissionHelper(ActivityStackManager.getInstance().peekActivity());
        // The permission is checked again because this method is public and can be called without
        // going through startLocation.
        if (!checker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        try {
            // If construction throws, the method returns early and locationClient keeps its
            // previous value.
            locationClient = new AMapLocationClient(BaseApplication.context);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Each call creates a new client in high-accuracy mode with this object as its listener.
        locationClient.setLocationListener(this);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    public void stopLocationClient() {
        if (locationClient != null) {
            // The listener is removed before stopping so no further fixes reach onLocationChanged.
            // The field is then cleared so the next start creates a fresh client.
            locationClient.setLocationListener(null);
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    public void setFirstProvince(String province) {
        // Needs cityBeans to be loaded; after a complete load, index 0 is the placeholder entry.
        cityBeans.get(0).setProvince(province);
    }

}
