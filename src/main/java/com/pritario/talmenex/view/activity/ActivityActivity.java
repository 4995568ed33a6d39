/*
 * Shows an AMap map centered on the coordinates CityLocator holds. onCreate builds the MapView
 * with that camera target, and setupMap adds it to the layout and sets up the map's display and
 * gestures. The resume, pause and destroy callbacks each pass their lifecycle step on to the
 * MapView.
 */
package com.pritario.talmenex.view.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;

import unnamed.ActivityActivityBinding;
import unnamed.AppViewModelFactory;
import unnamed.CityLocator;
import unnamed.DensityUtil;

public class ActivityActivity extends BaseActivity<AppViewModelFactory, ActivityActivityBinding> {

    public AMap map;
    public MapView mapView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity;
    }

    @Override
    public void initView() {
        setupMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AMapOptions aMapOptions = new AMapOptions();
        // CameraPosition takes target, zoom, tilt and bearing; the zoom of 0 given here is
        // replaced by level 8 in setupMap.
        aMapOptions.camera(new CameraPosition(new LatLng(CityLocator.getInstance().getLatitude(),
                CityLocator.getInstance().getLongitude()), 0, 0, 0));
        mapView = new MapView(this, aMapOptions);
        // The MapView must get onCreate with the saved state before use, and the later lifecycle
        // calls forwarded below.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    public final void setupMap() {
        // Index 0 puts the map beneath any other children of the container.
        binding.mapContainer.addView(mapView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // The map object is fetched once and kept in the field.
        if (map == null) {
            map = mapView.getMap();
        }
        map.showIndoorMap(true);// 室内地图
        map.setTrafficEnabled(true); //显示实时交通状况
        map.getUiSettings().setLogoBottomMargin(-DensityUtil.dp2px(50.0F));
        map.getUiSettings().setZoomControlsEnabled(false); //缩放按钮
        map.getUiSettings().setRotateGesturesEnabled(false);// 不允许旋转
        map.setMyLocationEnabled(false);// 是否显示我的位置
        float zoomLevel = 8; // 地图默认显示级别
        map.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        // 点击marker标记事件
        map.setOnMarkerClickListener(marker -> {
            // Returning true marks marker clicks as handled, so the map's default marker handling
            // does not run.
            return true;
        });
        // 对地图状态改变事件监听
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }
        });
    }
}
