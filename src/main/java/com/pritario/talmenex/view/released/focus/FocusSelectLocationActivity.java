/*
 * Lets the user choose a location by panning a map so that its center sits on the wanted spot,
 * then returns that spot and its address to the caller. The screen is started through launch with
 * an optional starting FocusLocationBean. If one is given, the camera opens on it. Otherwise the
 * fine-location permission is requested and the locator is started, and its fix arrives as an
 * EventBus message of type 33 handled in onEvent. Every camera change runs reverseGeocode on the
 * map center, each accepted result replaces the shared location field, and the confirm button puts
 * that field into the result intent. The locationIcon's selected state marks that the camera rests
 * on the located or preset point: camera movement clears it and a finished locate animation sets
 * it.
 */
package com.pritario.talmenex.view.released.focus;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.model.FocusLocationBean;
import com.pritario.talmenex.model.RoadBean;
import com.pritario.talmenex.view.map.SearchLocationActivity;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.Logger;
import org.greenrobot.eventbus.Subscribe;
import unnamed.MenuItem2;
import unnamed.CityLocator;
import unnamed.EventMessage;
import unnamed.FocusSelectLocationViewModel;
import unnamed.MapTitleBinding;
import unnamed.DensityUtil;
import unnamed.AppConfig;
import unnamed.ListBottomSheetDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.PermissionHelper;
import unnamed.CommonUtils;
import unnamed.StatusBarUtils;

public class FocusSelectLocationActivity extends BaseActivity<FocusSelectLocationViewModel, MapTitleBinding> implements GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener {

    /**
     * Request code passed to startActivityForResult in launch, so a caller can compare the code in
     * its own onActivityResult against this value to pick out this screen's result.
     */
    public static int requestCode = 768;

    public AMap map;
    /**
     * Holds the starting point from the intent, then each accepted reverse-geocode result; it
     * stays null until one of these exists, and confirm returns whatever it holds at that moment.
     */
    public FocusLocationBean location;

    public ListBottomSheetDialog roadAdapter;


    private void moveToRoad(String text, int position, MenuItem2 item) {
        // The position indexes viewModel.getRoadList(), the same list handed to the dialog in
        // initRoadAdapter, and that entry's data must be a RoadBean or the cast throws.
        RoadBean bean = (RoadBean) viewModel.getRoadList().get(position).getData();
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(bean.getLatitude(), bean.getLongitude()), 14));
    }

    private void handlePermissionResult(Boolean allGranted) {
        updatePanelVisibility(allGranted);
    }

    public static void launch(Activity activity, FocusLocationBean location) {
        Intent intent = new Intent(activity, FocusSelectLocationActivity.class);
        intent.putExtra("bean", location);
        activity.startActivityForResult(intent, requestCode);
    }

    public final LatLonPoint getCenterPoint() {
        int left = binding.mapView.getLeft();
        int top = binding.mapView.getTop();
        int right = binding.mapView.getRight();
        int bottom = binding.mapView.getBottom();
        // 地图控件中心点的屏幕坐标
        int x = (int) (binding.mapView.getX() + (right - left) / 2);
        int y = (int) (binding.mapView.getY() + (bottom - top) / 2);
        // Turns the view's center pixel into map coordinates; for example, a view at x 0, y 200
        // measuring 1080 by 1600 px gives the point (540, 1000), and integer division drops the
        // half pixel for odd sizes.
        LatLng centerPoint = map.getProjection().fromScreenLocation(new Point(x, y));
        double latitude = centerPoint.latitude;
        double longitude = centerPoint.longitude;
        return new LatLonPoint(latitude, longitude);
    }

    public void initRoadAdapter() {
        roadAdapter = new ListBottomSheetDialog();
        roadAdapter.setItems(viewModel.getRoadList());
        roadAdapter.setOnItemClickListener((text, position, item) -> {
            moveToRoad(text, position, item);
        });
    }


    @Override
    public void initView() {
        // Registration here pairs with the unregister in onDestroy, and onEvent receives location
        // fixes only in between.
        EventBus.getDefault().register(this);

        // Null when the caller passed no bean; initMap reads this field to choose between the
        // preset camera and the permission request, so it must be set before initMap runs.
        location = getIntent().getParcelableExtra("bean");

        applyStatusBarPadding();


        CommonUtils.setViewShadow(binding.locationButton,
                DensityUtil.dp2px(2.5f),
                Color.parseColor("#32543E3E"),
                DensityUtil.dp2px(5), 0, 0);

        initRoadAdapter();

        bindClickListeners();
    }

    public final void applyStatusBarPadding() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = binding.titleBar.getLayoutParams();
        // Grows the bar by the status bar height and pads its top by the same amount, so a 144 px
        // bar under a 72 px status bar becomes 216 px with 144 px left for its content; each call
        // adds the height again.
        layoutParams.height = layoutParams.height + statusBarHeight;
        binding.titleBar.setLayoutParams(layoutParams);
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0);
    }

    public final void bindClickListeners() {
        binding.back.setOnClickListener(this);
        binding.confirm.setOnClickListener(this);
        binding.search.setOnClickListener(this);
        binding.locationButton.setOnClickListener(this);
    }

    public final void initMap() {

        // Fetches the map from the view only once and reuses it on later calls.
        if (this.map == null) {
            this.map = binding.mapView.getMap();
        }
        // The custom style and extra style files are both read from the app's data directory.
        this.map.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(AppConfig.getInstance().getDataPath() + File.separator + "style.data")
                .setStyleExtraPath(AppConfig.getInstance().getDataPath() + File.separator + "style_extra.data"));

        this.map.showIndoorMap(true);
        // 设置logo 不显示了
        this.map.getUiSettings().setLogoBottomMargin(-DensityUtil.dp2px(50));
        this.map.getUiSettings().setZoomControlsEnabled(false);
        this.map.getUiSettings().setRotateGesturesEnabled(false);
        this.map.setMyLocationEnabled(false);
        // Zoom 9 is the default used when there is no preset; with a preset, the camera move
        // further down replaces it with zoom 14.
        this.map.moveCamera(CameraUpdateFactory.zoomTo(9));
        // Returning true consumes every marker click, so the map's default marker handling never
        // runs.
        this.map.setOnMarkerClickListener(marker -> true);

        this.map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

                // Any camera move clears the selection, including the locate animation started in
                // onEvent; that animation's onFinish sets it again, so it ends selected only when
                // the camera stops on the fix.
                if (binding.locationIcon.isSelected()) {
                    binding.locationIcon.setSelected(false);
                }
                // Starts a lookup on every change rather than in onCameraChangeFinish.
                reverseGeocode();
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }
        });

        if (location == null) {
            requestLocationPermission();
        } else {
            // With a preset, the icon shows as selected and no permission is requested, so the
            // locate button does nothing until the map has been moved.
            binding.locationIcon.setSelected(true);
            binding.loadingView.setVisibility(View.GONE);
            binding.locationIcon.setVisibility(View.VISIBLE);
            LatLng mapTarget = new LatLng(location.getLatitude(), location.getLongitude());
            this.map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(mapTarget, 14, 0, 0)));
        }
    }

    @SuppressLint("CheckResult")
    public final void requestLocationPermission() {
        // The granted flag goes through handlePermissionResult to updatePanelVisibility.
        new PermissionHelper(this)
                .request(
                        Manifest.permission.ACCESS_FINE_LOCATION
                ).subscribe(granted -> handlePermissionResult(granted));
    }

    /**
     * Each getCenterPoint call returns a new object, so the callback compares by reference: a
     * result whose query point is no longer this one was overtaken by a newer query and is
     * ignored.
     */
    private LatLonPoint lastQueryPoint;

    /**
     * Runs on every camera movement, so each step of a drag or animation starts a separate lookup;
     * only the callback of the latest lookup decides the confirmed location. The 100 is the search radius
     * in meters around the map's center.
     */
    public final void reverseGeocode() {
        LatLonPoint latLonPoint = getCenterPoint();
        lastQueryPoint = latLonPoint;
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 100f, GeocodeSearch.AMAP);
        try {
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    // Failed codes, null results and outdated queries leave location unchanged, so
                    // confirm still returns the last accepted point.
                    if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                            || regeocodeResult.getRegeocodeAddress() == null || latLonPoint != lastQueryPoint) {
                        return;
                    }
                    Logger.log(regeocodeResult.getRegeocodeAddress().getProvince() + "   " +
                            regeocodeResult.getRegeocodeAddress().getCity() + "   " +
                            regeocodeResult.getRegeocodeAddress().getDistrict());
                    location = new FocusLocationBean();
                    location.setProvince(regeocodeResult.getRegeocodeAddress().getProvince());
                    location.setCity(regeocodeResult.getRegeocodeAddress().getCity());
                    location.setDistrict(regeocodeResult.getRegeocodeAddress().getDistrict());
                    location.setAddress(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                    // The coordinates come from the queried center point rather than from the
                    // address, so the returned point is exactly where the map was centered.
                    location.setLatitude(latLonPoint.getLatitude());
                    location.setLongitude(latLonPoint.getLongitude());
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
            // The callback arrives later and may come after newer queries have been started.
            geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        } catch (AMapException e) {
            // If the search cannot be created, the error is only printed and location keeps its
            // previous value.
            e.printStackTrace();
        }
    }

    public final void updatePanelVisibility(boolean hasPermission) {
        // On denial only the locate button is hidden, and the map stays at its current camera.
        if (!hasPermission) {
            binding.locationButton.setVisibility(View.GONE);
        } else {
            binding.loadingView.setColor(Color.parseColor("#333333"));
            binding.loadingView.startAnimation();
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.locationIcon.setVisibility(View.GONE);
            // The fix comes back as a type-33 EventBus message handled in onEvent, which hides the
            // spinner again.
            CityLocator.getInstance().startLocationClient();
        }
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        Logger.log("Latitude = " + result.getRegeocodeQuery().getPoint().getLatitude() + "       Longitude = " + result.getRegeocodeQuery().getPoint().getLongitude());
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus_select_location;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 100 with result code 200; any other pair, a missing intent or
        // a missing PoiItem under "bean" leaves the map as it is.
        if (requestCode == 100) {
            if (resultCode == 200) {
                if (data == null) {
                    return;
                }
                PoiItem poiItem = data.getParcelableExtra("bean");
                if (poiItem == null) {
                    return;
                }
                LatLng mapTarget = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                // Animates to the chosen place at zoom 12 over 200 ms, and the resulting camera
                // changes make reverseGeocode update location to the new center.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(mapTarget, 12), 200, new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.back) {
            onBackPressed();
        } else if (v == binding.confirm) {
            Intent intent = new Intent();
            // Location is null here if no preset was given and no lookup has succeeded yet.
            intent.putExtra("bean", location);
            setResult(RESULT_OK, intent);
            onBackPressed();
        } else if (v == binding.locationButton) {
            // Selected means the camera already rests on the fix, so a new locate is skipped.
            if (binding.locationIcon.isSelected()) {
                return;
            }
            // The spinner replaces the icon until the locate animation in onEvent finishes or is
            // cancelled.
            binding.loadingView.startAnimation();
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.locationIcon.setVisibility(View.GONE);
            CityLocator.getInstance().startLocationClient();
        } else if (v == binding.search) {
            SearchLocationActivity.start(this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AMapOptions aMapOptions = new AMapOptions();
        aMapOptions.camera(new CameraPosition(new LatLng(CityLocator.getInstance().getLatitude(), CityLocator.getInstance().getLongitude()), 0, 0, 0));

        // The map view receives onCreate with the saved state before initMap calls getMap on it.
        binding.mapView.onCreate(bundle);
        initMap();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Pause, save state and destroy are forwarded to the map view the same way, following the
        // activity lifecycle.
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Unregistering before the map view is destroyed keeps a late fix from animating a
        // destroyed map.
        EventBus.getDefault().unregister(this);
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {

        switch (event.type) {
            case 33: { //定位成功
                // This local AMapLocation shadows the location field, so the fix only moves the
                // camera, and the field changes only through the reverse geocode that this move
                // triggers.
                AMapLocation location = (AMapLocation) event.data;
                if (location == null) {
                    return;
                }
                Logger.log(" === 接到定位成功");
                LatLng mapTarget = new LatLng(location.getLatitude(), location.getLongitude());
                // Centers the fix at zoom 9 over 200 ms; only the callbacks below restore the icon
                // and stop the spinner.
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(mapTarget, 9), 200, new AMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        binding.locationIcon.setSelected(true);
                        binding.loadingView.setVisibility(View.GONE);
                        binding.locationIcon.setVisibility(View.VISIBLE);
                        binding.loadingView.stopAnimation();

                    }

                    @Override
                    public void onCancel() {
                        // A cancelled animation leaves the icon unselected, so pressing the locate
                        // button can start another fix.
                        binding.locationIcon.setSelected(false);
                        binding.loadingView.setVisibility(View.GONE);
                        binding.locationIcon.setVisibility(View.VISIBLE);
                        binding.loadingView.stopAnimation();
                    }
                });
                break;
            }
        }
    }
}
