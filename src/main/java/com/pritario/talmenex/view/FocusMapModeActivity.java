/*
 * Shows a map of located items with a card pager, in one of two modes chosen by whether an
 * InformationBean came in the launch intent. With a bean, it places one marker at that item's
 * position, zooms to 15 and hides the filters. Without one, it asks for location permission and
 * runs a chain of LiveData loads: cities, then dates and highways, then the information list,
 * which adds one marker per item and fills the ViewPager adapter. Markers and pager pages share
 * one key, the item's list index, which is kept in the markers map and in each marker's object.
 * Location fixes arrive over EventBus, and MapView lifecycle calls are forwarded by hand.
 */
package com.pritario.talmenex.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.FocusDateBeanNew;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.view.posts.focuus.FocusNewDetailsActivity;
import com.pritario.talmenex.weight.bottomsheet.FocusCitySelectFragment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiResult;
import unnamed.AppConfig;
import unnamed.CityLocator;
import unnamed.CommonUtils;
import unnamed.DensityUtil;
import unnamed.EventMessage;
import unnamed.FocusCityViewModel;
import unnamed.ActivityFocusMapModeBinding;
import unnamed.LoadingDialog;
import unnamed.StatusBarUtils;
import com.bumptech.glide.request.RequestListener;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.request.target.Target;
import org.greenrobot.eventbus.EventBus;
import unnamed.PermissionHelper;

/**
 * 高德地图
 */
public class FocusMapModeActivity extends BaseActivity<FocusCityViewModel, ActivityFocusMapModeBinding> implements View.OnClickListener {

    /**
     * Intent extra key: startWithBean stores the bean under it and initView reads it back with
     * getParcelableExtra.
     */
    private static final String EXTRA_PARAM1 = "bean";

    /**
     * Set from the permission result. When it is false, showMapLayer hides the locate button and
     * starts no location request.
     */
    public boolean locationPermissionGranted;

    /**
     * Picker sheets are built on first open and reused. handleDataResult refreshes the date and
     * highway sheets only if they already exist.
     */
    public FocusCitySelectFragment<String> cityFragment;
    public FocusCitySelectFragment<String> highwayFragment;
    public FocusCitySelectFragment<FocusDateBeanNew> dateFragment;
    public LoadingDialog loadingDialog;

    /**
     * Built in onCreate rather than inflated, and initMap takes aMap from it.
     */
    public MapView mapView;
    public AMap aMap;
    /**
     * Icon and marker for the user's own position. The marker is created on the first location
     * event and only moved on later ones.
     */
    public BitmapDescriptor centerMarkerIcon;
    public Marker centerMarker;
    /**
     * Null when opened through start. Non-null switches the screen to single-marker mode, which
     * onCreate, initMap, setupPager and addMarker all check.
     */
    public InformationBean bean;

    /**
     * The enlarged marker, or null. selectedIndex is its list index and goes back to 0 on
     * deselect.
     */
    public Marker selectedMarker;
    public int selectedIndex;
    /**
     * Keyed by position in the information list, the same number as the pager page. Entries may
     * arrive late, because markers with avatars are added from image-load callbacks.
     */
    public Map<Integer, Marker> markers;
    /**
     * Bumped by clearMarkers. Each avatar load captures it, and the load drops its result if the
     * value has changed since. Example: a load starts at 0, the user picks a new city so it
     * becomes 1, and the late callback sees 0 != 1 and adds no marker.
     */
    private int markerGeneration;

    /**
     * Registered on the map only in list mode.
     */
    public AMap.OnMarkerClickListener onMarkerClickListener = marker -> onMarkerClick(marker);


    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus_map_mode;
    }

    /**
     * Opens list mode with no bean.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FocusMapModeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens single-marker mode for the given item.
     */
    public static void startWithBean(Activity activity, InformationBean bean) {
        Intent intent = new Intent(activity, FocusMapModeActivity.class);
        intent.putExtra(EXTRA_PARAM1, bean);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        // Must exist before any addMarker call, including the one onCreate makes in single-marker
        // mode.
        markers = new HashMap<>();
        bean = getIntent().getParcelableExtra(EXTRA_PARAM1);

        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);

        // Shown by picker selections and dismissed at the end of handleInfoResult.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("加载中...");

        adjustTopBar();
        setupPager();
        bindClickListeners();
    }

    /**
     * The camera starts at the CityLocator coordinates. mapView.onCreate must get the saved state
     * before the map is used.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AMapOptions options = new AMapOptions();
        options.camera(new CameraPosition(new LatLng(CityLocator.getInstance().getLatitude(), CityLocator.getInstance().getLongitude()), 0f, 0f, 0f));
        mapView = new MapView(this, options);
        mapView.onCreate(savedInstanceState);

        // Index 0 puts the map behind the container's other children, so overlays stay on top.
        binding.mapContainer.addView(mapView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        initMap();
        // bean is assigned only in initView. List mode starts the permission request and the data
        // chain; single-marker mode adds the bean's marker under key 0.
        if (bean == null) {
            requestLocationPermission();
            observeCityState();
        } else {
            addInfoMarker(bean, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the host's lifecycle forwarded: resume after super here, pause before
        // super in onPause, destroy in onDestroy.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregisters first, so no location event reaches a map that is being destroyed.
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Only messages of type 33 are handled, and their data is cast to
     * AMapLocation; a null payload is ignored. The camera animates for 200 ms to the fix at zoom
     * 9. On finish, ivLocation is marked selected, which makes further locate taps no-ops until
     * the camera moves. On cancel it stays unselected. Both paths swap the spinner back for the
     * icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // 定位结果
        if (eventMessage.type == 33) {
            AMapLocation data = (AMapLocation) eventMessage.data;
            if (data == null) return;

            LatLng centerLatLng = new LatLng(data.getLatitude(), data.getLongitude());
            if (centerMarker == null) {
                addCenterMarker(centerLatLng);
            } else {
                centerMarker.setPosition(centerLatLng);
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, 9f), 200, new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    binding.ivLocation.setSelected(true);
                    binding.locationLoading.setVisibility(View.GONE);
                    binding.ivLocation.setVisibility(View.VISIBLE);
                    binding.locationLoading.stopAnimation();
                }

                @Override
                public void onCancel() {
                    binding.ivLocation.setSelected(false);
                    binding.locationLoading.setVisibility(View.GONE);
                    binding.ivLocation.setVisibility(View.VISIBLE);
                    binding.locationLoading.stopAnimation();
                }
            });
        }
    }

    /**
     * A locate tap clears any selection, shows the spinner and starts the location client, and the
     * result returns through onEvent. Each filter tap turns its arrow by 180 degrees, and the
     * picker's cancel callback turns it back. The highway and date taps also deselect a marker;
     * the city tap does not.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.ivBack) {
            onBackPressed();
        } else if (view == binding.locationLayout) {
            if (binding.ivLocation.isSelected()) {
                return;
            }
            resetSelectedMarker();
            binding.locationLoading.startAnimation();
            binding.locationLoading.setVisibility(View.VISIBLE);
            binding.ivLocation.setVisibility(View.GONE);
            CityLocator.getInstance().startLocationClient();
        } else if (view == binding.llHighway) {
            resetSelectedMarker();
            binding.ivHighwayArrow.animate().rotation(binding.ivHighwayArrow.getRotation() + 180f);
            showHighwayPicker();
        } else if (view == binding.llDate) {
            resetSelectedMarker();
            binding.ivDateArrow.animate().rotation(binding.ivDateArrow.getRotation() + 180);
            showDatePicker();
        } else if (view == binding.llCity) {
            binding.ivCityArrow.animate().rotation(binding.ivCityArrow.getRotation() + 180);
            showCityPicker();
        }
    }

    public final void bindClickListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.llCity.setOnClickListener(this);
        binding.llDate.setOnClickListener(this);
        binding.loadingLayout.setOnClickListener(this);
        binding.llHighway.setOnClickListener(this);
        binding.locationLayout.setOnClickListener(this);
    }

    /**
     * Starts the load chain: cities, then handleCityStateResult, then handleDataResult, then
     * handleInfoResult. A failed step stops the chain silently, leaving the initial loading layout
     * visible.
     */
    public final void observeCityState() {
        viewModel.fetchFocusCities().observe(this, this::handleCityStateResult);
    }

    public final void handleCityStateResult(ApiResult result) {
        if (!result.isSuccess()) {
            return;
        }
        binding.tvCity.setText(viewModel.getShortCityName());
        viewModel.fetchDateAndHighways(false).observe(this, this::handleDataResult);
    }

    public final void handleDataResult(ApiResult result) {
        if (!result.isSuccess()) {
            return;
        }
        binding.tvDate.setText(viewModel.getDateWithoutYear());
        binding.tvHighway.setText(viewModel.getHighwayName());
        // The sheets were filled once when created, so lists and indexes loaded later are pushed
        // in here.
        if (dateFragment != null) {
            dateFragment.setItems(viewModel.getDateList());
            dateFragment.setCurrentIndex(viewModel.getDateIndex());
        }
        if (highwayFragment != null) {
            highwayFragment.setItems(viewModel.getCurrentHighwayNames());
            highwayFragment.setCurrentIndex(viewModel.getHighwayIndex());
        }
        viewModel.fetchInformation().observe(this, this::handleInfoResult);
    }

    /**
     * Adds one marker per item, keyed by its index, then gives the same list to the adapter, so
     * page i and marker i describe one item. Example: three items give keys 0, 1 and 2 and pages
     * 0, 1 and 2. Old markers are not removed here; each picker clears them before fetching.
     */
    public final void handleInfoResult(ApiResult result) {
        if (!result.isSuccess()) {
            return;
        }
        for (int i = 0; i < viewModel.getInformationList().size(); i++) {
            InformationBean bean = viewModel.getInformationList().get(i);
            addInfoMarker(bean, i);
        }
        viewModel.getHighwayAdapter().setInfos(viewModel.getInformationList());
        viewModel.getHighwayAdapter().notifyDataSetChanged();

        // Hides the first-load spinner and any picker loading dialog, whichever is showing.
        if (binding.loadingLayout.getVisibility() == View.VISIBLE) {
            binding.loadingView.stopAnimation();
            binding.loadingLayout.setVisibility(View.GONE);
        }
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * Applies custom style files from the app data path, moves the logo 50 dp down, disables zoom
     * buttons and rotation, and starts at zoom 9. Click and camera listeners are added only in
     * list mode.
     */
    public final void initMap() {
        centerMarkerIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_focus_map_marker_center));
        if (aMap == null) aMap = mapView.getMap();
        aMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleDataPath(AppConfig.getInstance().getDataPath() + File.separator + "style.data")
                .setStyleExtraPath(AppConfig.getInstance().getDataPath() + File.separator + "style_extra.data")
        );
        aMap.showIndoorMap(true);
        aMap.getUiSettings().setLogoBottomMargin(-DensityUtil.dp2px(50.0F));
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.setMyLocationEnabled(false);
        aMap.moveCamera(
                CameraUpdateFactory.zoomTo(9.0F)
        );
        if (bean == null) {
            aMap.setOnMarkerClickListener(onMarkerClickListener);
            aMap.setOnMapClickListener(latLng -> onMapClick(latLng));
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition position) {
                    // Any camera move clears the selected state of the locate icon, so the next
                    // locate tap works again.
                    if (binding.ivLocation.isSelected()) {
                        binding.ivLocation.setSelected(false);
                    }
                }

                @Override
                public void onCameraChangeFinish(CameraPosition position) {

                }
            });
        }
    }

    /**
     * Grows the title bar by the status bar height, pads its top by the same amount, and places
     * the filter row below it. Example: a 48 px bar and a 24 px status bar give height 72, top
     * padding 24 and a filter top margin of 72. This relies on the layout giving the bar a fixed
     * pixel height.
     */
    public final void adjustTopBar() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams barParams = (FrameLayout.LayoutParams) binding.titleBar.getLayoutParams();
        barParams.height += statusBarHeight;
        binding.titleBar.setLayoutParams(barParams);
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0);

        FrameLayout.LayoutParams locationParams = (FrameLayout.LayoutParams) binding.filterLayout.getLayoutParams();
        locationParams.setMargins(0, barParams.height, 0, 0);
        binding.filterLayout.setLayoutParams(locationParams);
    }

    /**
     * In list mode, shows the first-load spinner, shadows the locate button, pads the pager 28 dp
     * on each side and sets its height to (screen width - 84 dp) / 1.5. Example: at 1080 px and
     * density 3, (1080 - 252) / 1.5 = 552 px. Single-marker mode hides the spinner, filters and
     * locate button.
     */
    public final void setupPager() {
        if (bean == null) {
            binding.tvTitle.setText("追焦地图");
            binding.loadingLayout.setVisibility(View.VISIBLE);

            binding.loadingView.setStrokeWidth(2.0f);
            binding.loadingView.setColor(getResources().getColor(com.dorbetra.mediaplayer.R.color.colorStyle));
            binding.loadingView.startAnimation();

            CommonUtils.setViewShadow(binding.locationLayout, DensityUtil.dp2px(2.5f), Color.parseColor("#32543E3E"), DensityUtil.dp2px(5.0f), 0, 0);

            binding.viewPager.setPadding(DensityUtil.dp2px(28.0f), 0, DensityUtil.dp2px(28.0f), 0);
            int pagerHeight = (int) ((DensityUtil.getScreenWidth() - DensityUtil.dp2px(84.0f)) / 1.5F);
            LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) binding.viewPager.getLayoutParams();
            layoutParams.height = pagerHeight;

            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Already selected pages are skipped. A page whose marker is not added yet
                    // does nothing. scroll=false keeps selectMarker from setting the page again.
                    if (selectedIndex == position) return;
                    Marker pageMarker = markers.get(position);
                    if (pageMarker == null) return;
                    selectMarker(pageMarker, false);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            binding.viewPager.setAdapter(viewModel.getHighwayAdapter());
            // Card taps open the details screen for that card's item.
            viewModel.getHighwayAdapter().setListener(bean -> openDetails(bean));
        } else {
            binding.tvTitle.setText("摄影师位置");
            binding.loadingLayout.setVisibility(View.GONE);
            binding.filterLayout.setVisibility(View.GONE);
            binding.locationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The returned subscription is not kept. The Boolean result goes to
     * onLocationPermissionResult, which stores it and calls showMapLayer.
     */
    @SuppressLint("CheckResult")
    public final void requestLocationPermission() {
        new PermissionHelper(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(this::onLocationPermissionResult);
    }

    private void onLocationPermissionResult(Boolean granted) {
        locationPermissionGranted = granted;
        showMapLayer();
    }

    /**
     * Built once, with items from the current city list. Selecting a city clears markers and
     * refetches dates and highways, and handleDataResult then continues the chain to the
     * information load.
     */
    public final void showCityPicker() {
        if (cityFragment == null) {
            cityFragment = new FocusCitySelectFragment<>();
            cityFragment.setScreenType(FocusCitySelectFragment.FocusScreenType.CITY);
            cityFragment.setItems(viewModel.getCityNames());
            cityFragment.setCurrentIndex(viewModel.getCityIndex());
            cityFragment.setOnSelectListener(new FocusCitySelectFragment.ItemSelectListener() {
                @Override
                public Object getItem(int position) {
                    return viewModel.getCityNames().get(position);
                }

                @Override
                public void onSelect(int position) {
                    viewModel.setCityIndex(position);
                    binding.tvCity.setText(viewModel.getShortCityName());
                    loadingDialog.show();
                    clearMarkers();
                    viewModel.fetchDateAndHighways(false).observe(FocusMapModeActivity.this, result -> handleDataResult(result));
                }
            });
            cityFragment.setOnCancelClickListener(() -> rotateCityArrow());
        }
        cityFragment.show(getSupportFragmentManager(), FocusCitySelectFragment.FocusScreenType.CITY.getTitle());
    }

    /**
     * Selecting a date also updates the highway label, and refreshes the highway sheet if it
     * exists, since both are read again from the view model after the date index changes. It then
     * refetches only the information list.
     */
    public final void showDatePicker() {
        if (dateFragment == null) {
            dateFragment = new FocusCitySelectFragment<>();
            dateFragment.setScreenType(FocusCitySelectFragment.FocusScreenType.DATE);
            dateFragment.setItems(viewModel.getDateList());
            dateFragment.setCurrentIndex(viewModel.getDateIndex());
            dateFragment.setOnSelectListener(new FocusCitySelectFragment.ItemSelectListener() {
                @Override
                public Object getItem(int position) {
                    return viewModel.getDateList().get(position).getDate();
                }

                @Override
                public void onSelect(int position) {
                    viewModel.setDateIndex(position);
                    binding.tvDate.setText(viewModel.getDateWithoutYear());
                    binding.tvHighway.setText(viewModel.getHighwayName());
                    loadingDialog.show();
                    clearMarkers();
                    if (highwayFragment != null) {
                        highwayFragment.setItems(viewModel.getCurrentHighwayNames());
                        highwayFragment.setCurrentIndex(viewModel.getHighwayIndex());
                    }
                    viewModel.fetchInformation().observe(FocusMapModeActivity.this, result -> handleInfoResult(result));
                }
            });
            dateFragment.setOnCancelClickListener(() -> rotateDateArrow());
        }
        dateFragment.show(getSupportFragmentManager(), FocusCitySelectFragment.FocusScreenType.DATE.getTitle());
    }

    /**
     * Selecting a highway clears markers and refetches only the information list.
     */
    public final void showHighwayPicker() {
        if (highwayFragment == null) {
            highwayFragment = new FocusCitySelectFragment<>();
            highwayFragment.setScreenType(FocusCitySelectFragment.FocusScreenType.HIGHWAY);
            highwayFragment.setItems(viewModel.getCurrentHighwayNames());
            highwayFragment.setCurrentIndex(viewModel.getHighwayIndex());
            highwayFragment.setOnSelectListener(new FocusCitySelectFragment.ItemSelectListener() {
                @Override
                public Object getItem(int position) {
                    return viewModel.getCurrentHighwayNames().get(position);
                }

                @Override
                public void onSelect(int position) {
                    viewModel.setHighwayIndex(position);
                    binding.tvHighway.setText(viewModel.getHighwayName());
                    loadingDialog.show();
                    clearMarkers();
                    viewModel.fetchInformation().observe(FocusMapModeActivity.this, result -> handleInfoResult(result));
                }
            });
            highwayFragment.setOnCancelClickListener(() -> rotateHighwayArrow());
        }
        highwayFragment.show(getSupportFragmentManager(), FocusCitySelectFragment.FocusScreenType.HIGHWAY.getTitle());
    }

    /**
     * The z-index is the largest int value as a float, keeping this marker above the info markers.
     * It is not clickable, so the marker click listener never selects it.
     */
    public final void addCenterMarker(LatLng latLng) {
        centerMarker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .draggable(false)
                .icon(centerMarkerIcon));
        centerMarker.setZIndex(2147483647F);
        centerMarker.setClickable(false);
    }

    /**
     * Inflates a new view for each marker. With no avatar path, the default avatar is used and the
     * marker is added at once. Otherwise Glide loads the image into the icon view, and the marker
     * is built on success or failure. Relative paths are prefixed with a fixed host. Returning
     * false leaves Glide's normal handling of the target in place.
     */
    public final void addInfoMarker(InformationBean bean, int index) {
        View view = View.inflate(this, R.layout.layout_custom_marker_view, null);
        AppCompatImageView icon = view.findViewById(R.id.img_header);
        String imageUrl = bean.getAuthor().getHead_img();
        LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());
        if (TextUtils.isEmpty(imageUrl)) {
            addMarker(latLng, null, view, index, icon);
        } else {
            String url = CommonUtils.isHttpUrl(imageUrl) ? imageUrl : "https://api.app.example" + imageUrl;
            // Captured here so callbacks from a batch that clearMarkers has since removed can be
            // told apart.
            final int generation = markerGeneration;
            GlideManager.getInstance().loadTypedImageWithListener(
                    url,
                    GlideManager.ImageType.THUMB,
                    icon,
                    new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (generation != markerGeneration) return false;
                            addMarker(latLng, null, view, index, icon);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (generation != markerGeneration) return false;
                            addMarker(latLng, resource, view, index, icon);
                            return false;
                        }
                    });
        }
    }

    /**
     * With permission, shows the spinner in the locate button and starts the location client, and
     * the fix comes back through onEvent.
     */
    public final void showMapLayer() {
        if (!locationPermissionGranted) {
            binding.locationLayout.setVisibility(View.GONE);
            return;
        }
        binding.locationLoading.setColor(Color.parseColor("#333333"));
        binding.locationLoading.startAnimation();
        binding.locationLoading.setVisibility(View.VISIBLE);
        binding.ivLocation.setVisibility(View.GONE);
        CityLocator.getInstance().startLocationClient();
    }

    private void rotateCityArrow() {
        binding.ivCityArrow.animate().rotation(binding.ivCityArrow.getRotation() + 180f);
    }

    private void rotateDateArrow() {
        binding.ivDateArrow.animate().rotation(binding.ivDateArrow.getRotation() + 180f);
    }

    private void rotateHighwayArrow() {
        binding.ivHighwayArrow.animate().rotation(binding.ivHighwayArrow.getRotation() + 180f);
    }

    /**
     * The icon must be set before fromView builds the marker image from the view. index is kept
     * both as the marker object and as the map key; selectMarker casts the object back to int. In
     * single-marker mode the camera zooms to 15 on the marker, and a 1 ms 1.25x scale makes it
     * look selected at once.
     */
    public final void addMarker(LatLng latLng, Drawable drawableResId, View view, int index, ImageView icon) {
        if (drawableResId == null) {
            icon.setImageResource(R.drawable.icon_default_avatar_b);
        } else {
            icon.setImageDrawable(drawableResId);
        }

        Marker newMarker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromView(view)));

        newMarker.setObject(index);
        markers.put(index, newMarker);
        if (bean != null) {
            aMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(latLng, 15F)
            );
            Animation barMarkerAnim = new ScaleAnimation(1F, 1.25F, 1F, 1.25F);
            barMarkerAnim.setDuration(1);
            barMarkerAnim.setInterpolator(new LinearInterpolator());
            barMarkerAnim.setFillMode(0);
            newMarker.setAnimation(barMarkerAnim);
            newMarker.startAnimation();
            newMarker.setToTop();
        }
    }

    /**
     * Returns selectMarker's result, which is always true, so the click is reported as handled.
     */
    private boolean onMarkerClick(Marker marker) {
        return selectMarker(marker, true);
    }

    /**
     * Tapping the same marker again does nothing. Otherwise the old marker shrinks from 1.25 to 1
     * over 120 ms, the new one grows and moves to the top, and the camera pans to it in 200 ms at
     * the same zoom.
     */
    public final boolean selectMarker(Marker marker, boolean scroll) {
        if (selectedMarker == marker) return true;

        if (selectedMarker != null) {
            Animation barMarkerAnim = new ScaleAnimation(1.25F, 1F, 1.25F, 1F);
            barMarkerAnim.setDuration(120);
            barMarkerAnim.setInterpolator(new LinearInterpolator());
            barMarkerAnim.setFillMode(0);
            selectedMarker.setAnimation(barMarkerAnim);
            selectedMarker.startAnimation();
        }

        Animation barMarkerAnim = new ScaleAnimation(1F, 1.25F, 1F, 1.25F);
        barMarkerAnim.setDuration(120);
        barMarkerAnim.setInterpolator(new LinearInterpolator());
        barMarkerAnim.setFillMode(0);
        marker.setAnimation(barMarkerAnim);
        marker.startAnimation();
        marker.setToTop();

        aMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getOptions().getPosition()), 200, null);

        selectedMarker = marker;
        // Set before setCurrentItem, so the onPageSelected it fires sees an equal index and
        // returns without selecting again.
        selectedIndex = (int) marker.getObject();
        // Map taps pass true and reveal the pager at the matching card. Pager swipes pass false.
        if (scroll) {
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.viewPager.setCurrentItem(selectedIndex);
        }
        return true;
    }

    private void onMapClick(LatLng latLng) {
        resetSelectedMarker();
    }

    /**
     * Does nothing when there is no selection. Otherwise it shrinks the marker, clears the
     * selection and hides the pager until the next marker tap.
     */
    public final void resetSelectedMarker() {
        if (selectedMarker != null) {
            Animation barMarkerAnim = new ScaleAnimation(1.25F, 1F, 1.25F, 1F);
            barMarkerAnim.setDuration(120);
            barMarkerAnim.setInterpolator(new LinearInterpolator());
            barMarkerAnim.setFillMode(0);
            selectedMarker.setAnimation(barMarkerAnim);
            selectedMarker.startAnimation();

            selectedMarker = null;
            selectedIndex = 0;
            binding.viewPager.setVisibility(View.GONE);
        }
    }

    private void openDetails(InformationBean bean) {
        FocusNewDetailsActivity.startWithBean(this, bean);
    }

    /**
     * Removes every marker from the map and empties the map. Bumping the generation makes avatar
     * loads still pending from the old batch add nothing.
     */
    public final void clearMarkers() {
        for (Marker marker : markers.values()) {
            marker.remove();
        }
        markers.clear();
        markerGeneration++;
    }
}
