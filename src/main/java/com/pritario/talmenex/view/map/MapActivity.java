/*
 * Shows a map screen that, for the violation type, draws markers from CityLocator's map beans and
 * reveals an info panel for the tapped marker. It also chains three driving route searches and
 * draws and saves the joined route. onCreate reads the intent extras, builds a MapView centred on
 * CityLocator's stored position and calls initMap, which wires the map listeners and starts the
 * searches and, with permission, the location client. Location fixes arrive later as EventBus
 * messages that move a location marker and the camera. selectedMarker is shared by the marker
 * listener, hideMarkerInfo and the layer button, so at most one marker shows its selected icon at
 * a time. Lifecycle calls are forwarded to the MapView.
 */
package com.pritario.talmenex.view.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.MapBean;
import com.pritario.talmenex.utils.PermissionUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LoadingPageBinding;
import unnamed.AppConfig;
import unnamed.CityLocator;
import unnamed.CommonUtils;
import unnamed.DensityUtil;
import unnamed.EventMessage;
import unnamed.Logger;
import unnamed.MapMarkerViewModel;
import unnamed.OptionsDialog;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class MapActivity extends BaseActivity<MapMarkerViewModel, LoadingPageBinding> implements View.OnClickListener, AMap.CancelableCallback {
    public enum MapType {
        FOCUS,
        VIOLATION
    }

    /**
     * Created in onCreate and added as the first child of the map container, so the buttons and
     * panels declared in the layout draw on top of it.
     */
    public MapView mapView;
    public AMap aMap;
    /**
     * Taken from the "have_permissions" extra, false when absent; when true, initMap starts the
     * location client without asking again.
     */
    public boolean havePermissions;
    /**
     * Read from the "map_type" extra; null when absent, which updateTitle treats like VIOLATION
     * while initMap adds no markers.
     */
    public MapType mapType;
    public OptionsDialog mapLayerDialog;
    /**
     * The marker currently showing the selected icon and info window, or null when none is; it is
     * reset through hideMarkerInfo.
     */
    public Marker selectedMarker;
    public Marker locationMarker;

    public AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        // Returns true in every branch, marking the click as handled so the map adds no default
        // click handling of its own; the camera move and info window are done here instead.
        @Override
        public boolean onMarkerClick(final Marker marker) {
            if (selectedMarker == marker)/*判断为重复点击*/
            {
                return true;
            }
            if (selectedMarker != null) {
                //先将上次选中的Marker的图片恢复
                selectedMarker.setIcon(viewModel.getIcon(((MapBean) selectedMarker.getObject()).getType()));
            }
            // Centres on the tapped marker over 200 ms; the activity's own onFinish and onCancel
            // receive the result and do nothing.
            aMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getOptions().getPosition()), 200, MapActivity.this);
            MapBean mapBean = (MapBean) marker.getObject();
            marker.setObject(mapBean);
            marker.showInfoWindow();
            marker.setIcon(viewModel.getStartIcon());
            //将选中Marker赋值给保存节点
            selectedMarker = marker;
            updateInfoPanel(mapBean);
            return true;
        }
    };

    /**
     * Forwards the three checkbox states from the layer dialog to the view model, which owns
     * per-type marker visibility.
     */
    private void applyLayerOptions(boolean type1, boolean type2, boolean type3) {
        viewModel.setType1Visible(type1);
        viewModel.setType2Visible(type2);
        viewModel.setType3Visible(type3);
    }

    /**
     * Any tap on empty map clears the marker selection and closes the info panel.
     */
    private void onMapClick(LatLng latLng) {
        hideMarkerInfo();
    }

    /**
     * Fills leg from the first path of a route search; a failed search leaves it empty. Draws only
     * after every leg has answered, joining the legs in route order.
     */
    private void addLeg(List<LatLng> leg, DriveRouteResult result, int code, List<List<LatLng>> legs, int[] done) {
        // A non-success code, a null result or an empty path list adds nothing to this leg, but
        // the call still counts toward done below.
        if (code == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPaths() != null && !result.getPaths().isEmpty()) {
            for (LatLonPoint point : result.getPaths().get(0).getPolyline()) {
                Logger.debug("经度=" + point.getLatitude() + "   纬度=" + point.getLongitude());
                leg.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        }
        // done is a one-element array so the three anonymous listeners can share and increment one
        // counter; the first two answers return here and the third draws.
        if (++done[0] < legs.size()) return;
        List<LatLng> route = new ArrayList<>();
        // Joining in list order, not answer order, keeps the route in leg order: if leg 3 answers
        // first and leg 1 last, the result is still leg 1, then 2, then 3.
        for (List<LatLng> each : legs) route.addAll(each);
        saveAndDrawRoute(route);
    }

    /**
     * Writes the points as a JSON array of {"lat", "lon"} objects, then draws them as a 5 dp
     * polyline.
     */
    private void saveAndDrawRoute(List<LatLng> latLngs) {
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < latLngs.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lat", latLngs.get(i).latitude);
                jsonObject.put("lon", latLngs.get(i).longitude);
                jsonArray.put(jsonObject);
            }
            // road.txt is overwritten on each call, so it holds only the latest joined route.
            File file = new File(AppConfig.getInstance().getDataPath() + "/road.txt");
            String saveStr = jsonArray.toString();
            // The write comes before addPolyline inside the same try, so if opening or writing the
            // file throws, the route is not drawn either.
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file));
            bufferedWriter.write(saveStr);
            bufferedWriter.flush();
            bufferedWriter.close();
            System.out.println(jsonArray.toString());
            aMap.addPolyline((new PolylineOptions())
                    .addAll(latLngs)
                    .width(DensityUtil.dp2px(5.0F))
                    .color(Color.parseColor("#60cd82")));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the screen in violation mode with no bean.
     */
    public static void startViolation(Activity activity, boolean havePermissions) {
        startMapActivity(activity, havePermissions, MapType.VIOLATION, null);
    }

    /**
     * The extra keys here must match the ones onCreate reads back; map_type goes in as a
     * Serializable enum.
     */
    public static void startMapActivity(Activity activity, boolean havePermissions, MapType type, InformationBean bean) {
        Intent intent = new Intent(activity, MapActivity.class);
        intent.putExtra("have_permissions", havePermissions);
        intent.putExtra("map_type", type);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    public final void bindClickListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.btnMyLocation.setOnClickListener(this);
        binding.btnMapLayer.setOnClickListener(this);
    }

    /**
     * Must run after mapView exists, since the map is taken from it; the null check keeps an
     * existing map reused.
     */
    public final void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // The custom style is read from two files under the app data path; both paths are built
        // from the same data directory as road.txt.
        aMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(AppConfig.getInstance().getDataPath() + File.separator + "style.data")
                .setStyleExtraPath(AppConfig.getInstance().getDataPath() + File.separator + "style_extra.data"));
        aMap.showIndoorMap(true);
        // A negative bottom margin moves the map logo down by 50 dp from its usual spot.
        aMap.getUiSettings().setLogoBottomMargin(-DensityUtil.dp2px(50.0F));
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        //设置不显示系统提供的定位标志
        aMap.setMyLocationEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));

        aMap.setOnMapClickListener(latLng -> onMapClick(latLng));

        aMap.setOnMarkerClickListener(markerClickListener);

        // Any camera move, including the animation in onEvent, clears the "centred on me" state of
        // ivLocation; the animation's onFinish sets it again once the move ends.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (binding.ivLocation.isSelected()) {
                    binding.ivLocation.setSelected(false);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }
        });
        //只有在违标页面需要绘制点
        if (mapType == MapType.VIOLATION) addMarkers();
        // Without permission, location starts only after the user taps the location button and
        // grants it.
        if (havePermissions) CityLocator.getInstance().startLocationClient();

        // One list per leg; each listener fills its own list, and legs fixes the order they are
        // joined in.
        List<LatLng> latLngs = new ArrayList<>();
        List<LatLng> latLngs2 = new ArrayList<>();
        List<LatLng> latLngs3 = new ArrayList<>();
        List<List<LatLng>> legs = Arrays.asList(latLngs, latLngs2, latLngs3);
        int[] done = {0};
        // The end point of each leg is the start point of the next, so the three legs form one
        // continuous route.
        LatLonPoint latLonPoint1 = new LatLonPoint(39.96830606227376, 115.99142611026764);//起点
        LatLonPoint latLonPoint2 = new LatLonPoint(40.0011144968973,116.02472841739655);//终点

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(latLonPoint1, latLonPoint2);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                null, "");//第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        try {
            // Each leg uses its own RouteSearch and listener, so the three answers can arrive in
            // any order without mixing their results.
            RouteSearch routeSearch = new RouteSearch(this);
            routeSearch.calculateDriveRouteAsyn(query);//异步路径规划驾车模式查询
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int code) {
                    // Only the first returned path is used. Its points fill latLngs, the first of
                    // the three legs.
                    addLeg(latLngs, driveRouteResult, code, legs, done);
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                }
            });
        } catch (AMapException e) {
            e.printStackTrace();
        }

        latLonPoint1 = new LatLonPoint(40.0011144968973,116.02472841739655);//起点
        latLonPoint2 = new LatLonPoint(40.00826844044919,115.97623944282532);//终点
        query = new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(latLonPoint1, latLonPoint2), 0, null,
                null, "");//第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        try {
            RouteSearch routeSearch = new RouteSearch(this);
            routeSearch.calculateDriveRouteAsyn(query);//异步路径规划驾车模式查询
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int code) {
                    addLeg(latLngs2, driveRouteResult, code, legs, done);
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                }
            });
        } catch (AMapException e) {
            e.printStackTrace();
        }


        latLonPoint1 = new LatLonPoint(40.00826844044919,115.97623944282532);//起点
        latLonPoint2 = new LatLonPoint(40.00665362955767,115.94181060791016);//终点
        query = new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(latLonPoint1, latLonPoint2), 0, null,
                null, "");//第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        try {
            RouteSearch routeSearch = new RouteSearch(this);
            routeSearch.calculateDriveRouteAsyn(query);//异步路径规划驾车模式查询
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int code) {
                    addLeg(latLngs3, driveRouteResult, code, legs, done);
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                }
            });
        } catch (AMapException e) {
            e.printStackTrace();
        }
        new ArrayList<>();
    }

    public final void addMarkers() {
        for (MapBean bean : CityLocator.getInstance().getMapBeans()) {
            viewModel.addMarker(aMap, bean);
        }
    }

    /**
     * Grows the title bar by the status bar height and pads its top by the same amount, so its
     * content sits below the status bar. For example, a 150 px bar with a 60 px status bar becomes
     * 210 px with content starting 60 px down. Calling it twice would add the height twice.
     */
    public final void applyStatusBarPadding() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.titleBar.getLayoutParams();
        layoutParams.height += statusBarHeight;
        binding.titleBar.setLayoutParams(layoutParams);
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0);
    }

    public final void updateTitle() {
        // Only FOCUS gets the focus title; VIOLATION and a null type both get the violation title.
        if (mapType == MapType.FOCUS) {
            binding.tvTitle.setText("追焦地图");
        } else {
            binding.tvTitle.setText("违章地图");
        }
    }

    /**
     * Must run after binding exists; it sets the title and gives the two buttons and the info
     * panel their shadows.
     */
    public final void applyStyles() {
        updateTitle();
        binding.loadingView.setColor(Color.parseColor("#333333"));

        CommonUtils.setViewShadow(binding.btnMapLayer, DensityUtil.dp2px(5.0F), Color.parseColor("#32543E3E"), DensityUtil.dp2px(5.0F), 0, 0);
        CommonUtils.setViewShadow(binding.btnMyLocation, DensityUtil.dp2px(5.0F), Color.parseColor("#32543E3E"), DensityUtil.dp2px(5.0F), 0, 0);
        CommonUtils.setViewShadow(binding.layoutInfo, DensityUtil.dp2px(12.0F), Color.parseColor("#32543E3E"), DensityUtil.dp2px(5.0F), 0, 0);
    }

    @Override
    public void initView() {
        // The dialog passes back three visibility flags that go straight to applyLayerOptions.
        mapLayerDialog = new OptionsDialog();
        mapLayerDialog.setOnItemClickListener((type1, type2, type3) -> {
            applyLayerOptions(type1, type2, type3);
        });

        applyStatusBarPadding();
        applyStyles();
        bindClickListeners();
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 2131492942;
    }

    /**
     * Clearing selectedMarker makes the next tap on the same marker count as a new selection
     * rather than a repeat.
     */
    public final void hideMarkerInfo() {
        if (binding.layoutInfo.getVisibility() == View.VISIBLE) {
            binding.layoutInfo.setVisibility(View.GONE);
        }
        //恢复Maker图片
        if (selectedMarker != null) {
            selectedMarker.setIcon(viewModel.getIcon(((MapBean) selectedMarker.getObject()).getType()));
            selectedMarker.hideInfoWindow();
            selectedMarker = null;
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * On grant, the loading view takes the place of ivLocation until onEvent's camera animation
     * ends and swaps them back; on refusal only a toast is shown.
     */
    public final void onLocationPermissionResult(boolean permission) {
        if (!permission) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("请授予定位权限即可使用定位服务");
            toast.show();
        } else {
            binding.loadingView.startAnimation();
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.ivLocation.setVisibility(View.GONE);
            CityLocator.getInstance().startLocationClient();
        }
    }

    public final void updateInfoPanel(MapBean bean) {
        // Shows the panel if hidden; an already visible panel just has its fields replaced.
        if (binding.layoutInfo.getVisibility() == View.GONE) {
            binding.layoutInfo.setVisibility(View.VISIBLE);
        }
        //绑定车辆图标
        switch (bean.getType()) {
            case 1:
                binding.ivVehicle.setImageResource(2131231086);
                break;
            case 2:
                binding.ivVehicle.setImageResource(2131231088);
                break;
            case 3:
                binding.ivVehicle.setImageResource(2131231087);
                break;
            default:
                binding.ivVehicle.setImageResource(2131231094);
        }
        binding.tvMessage.setText(bean.getMessage());
        binding.tvDirection.setText(bean.getDirection());
        binding.tvRoadType.setText(bean.getRoad_type());
        binding.tvAddress.setText(bean.getAddress());
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.pin_7f09030c: // btnMapLayer
                // Clears any selection before opening the layer dialog, so a marker the user hides
                // does not stay selected.
                hideMarkerInfo();
                mapLayerDialog.show(getSupportFragmentManager(), "layer");
                break;
            case R.id.pin_7f09027a: // btnMyLocation
                // While ivLocation is selected the camera still sits on the last fix, so another
                // request is skipped.
                if (binding.ivLocation.isSelected()) {
                    return;
                }
                PermissionUtils.requestLocationPermission(this).observe(this, permission -> onLocationPermissionResult(permission));
                break;
            case R.id.pin_7f090081: // ivBack
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so any code the base onCreate runs already sees the map type.
        mapType = (MapType) getIntent().getSerializableExtra("map_type");
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so location events reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);
        havePermissions = getIntent().getBooleanExtra("have_permissions", false);
        InformationBean bean = getIntent().getParcelableExtra("bean");
        AMapOptions aMapOptions = new AMapOptions();
        // The map opens on CityLocator's last stored position, before any new fix arrives.
        aMapOptions.camera(new CameraPosition(new LatLng(CityLocator.getInstance().getLatitude(), CityLocator.getInstance().getLongitude()), 0, 0, 0));
        mapView = new MapView(this, aMapOptions);
        binding.mapContainer.addView(mapView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The MapView must get onCreate before initMap asks it for the map.
        mapView.onCreate(savedInstanceState);
        initMap();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Called after unregistering, so no location event arrives at a destroyed map.
        mapView.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // 33: location update
        if (message.code == 33) {
            AMapLocation aMapLocation = (AMapLocation) message.data;
            // A message with the location code but no location is ignored, leaving the marker and
            // loading state as they are.
            if (aMapLocation == null) return;
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // The marker is created on the first fix and only moved afterwards, so there is never
            // more than one location marker.
            if (locationMarker == null) {
                locationMarker = aMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .draggable(false)
                        .icon(viewModel.getEndIcon()));
                // Not clickable, so taps on it never reach markerClickListener, which expects a
                // MapBean on every marker.
                locationMarker.setClickable(false);
            } else {
                locationMarker.setPosition(latLng);
            }
            // Zooms back to level 13, the same level initMap starts with, over 200 ms.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13), 200, new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    binding.ivLocation.setSelected(true);
                    binding.loadingView.setVisibility(View.GONE);
                    binding.ivLocation.setVisibility(View.VISIBLE);
                    binding.loadingView.stopAnimation();
                }

                @Override
                public void onCancel() {
                    binding.ivLocation.setSelected(false);
                    binding.loadingView.setVisibility(View.GONE);
                    binding.ivLocation.setVisibility(View.VISIBLE);
                    binding.loadingView.stopAnimation();
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
