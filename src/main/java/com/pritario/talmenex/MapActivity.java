/*
 * Shows an AMap map view and forwards this activity's lifecycle and saved-state calls to that
 * MapView, which the AMap SDK needs to create, render, pause and free the map.
 */
package com.pritario.talmenex;

import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.pritario.base.BaseActivity;

import unnamed.ActivityMapBinding2;
import unnamed.AppViewModelFactory;

public class MapActivity extends BaseActivity<AppViewModelFactory, ActivityMapBinding2> {
    public AMap aMap;

    @Override
    public void initView() {
        if (aMap == null) {
            // The AMap controller is taken from the view once and cached in aMap.
            aMap = binding.mapView.getMap();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Map state is saved into the same bundle that the map view receives in onCreate.
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }
}
