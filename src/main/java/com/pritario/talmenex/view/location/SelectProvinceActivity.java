/*
 * Shows a province list with sticky letter headers, a side letter bar and a first row for the
 * current location. On start it checks location permission and either starts locating or asks for
 * permission. The row 0 label in CityLocator moves between the locating text, the retry text and a
 * located province, and event 33 redraws that row. Tapping row 0 applies the located city. Tapping
 * any other row opens SelectCityActivity with that province's cities and the show_unset flag.
 */
package com.pritario.talmenex.view.location;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.ChinaCityBean;
import com.pritario.talmenex.utils.PermissionUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiResult;
import unnamed.ActivityStackManager;
import unnamed.CityListAdapter;
import unnamed.CityLocator;
import unnamed.EventMessage;
import unnamed.LoadingDialog;
import unnamed.ActivitySelectProvinceBinding;
import unnamed.LocationViewModel;
import unnamed.StickyHeaderDecoration;
import unnamed.ToastDialog;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import unnamed.PermissionHelper;

public class SelectProvinceActivity extends BaseActivity<LocationViewModel, ActivitySelectProvinceBinding> {

    public CityListAdapter provinceAdapter;
    public LoadingDialog loadingDialog;
    /**
     * Forwarded to SelectCityActivity. It also decides whether the located city is saved on the
     * server or only stored in CityLocator.
     */
    public boolean showUnset;

    @Override
    public int getLayoutId() {
        return 2131492955;
    }

    /**
     * Opens the screen with show_unset false, so selection stays local.
     */
    public static void start(Activity context) {
        startWithOption(context, false);
    }

    public static void startWithOption(Activity context, boolean showUnset) {
        Intent starter = new Intent(context, SelectProvinceActivity.class);
        starter.putExtra("show_unset", showUnset);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("修改中...");
        showUnset = getIntent().getBooleanExtra("show_unset", false);
        provinceAdapter = new CityListAdapter();
        // The data comes from the CityLocator singleton, which also holds the row 0 label. Calling
        // setFirstProvince and then notifyItemChanged(0) is therefore enough to refresh that row.
        provinceAdapter.setData(CityLocator.getInstance().getCityBeans());
        provinceAdapter.setOnItemClickListener((province, position) -> onProvinceItemClick(province, position));
        initList();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //定位结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.code == 33) {
            // Only row 0 is rebound, and the adapter reads the new label from CityLocator's shared
            // data.
            provinceAdapter.notifyItemChanged(0);
        }
    }

    public final void initList() {
        setToolbarBackground(R.color.list_bg);
        setTitle("选择省份");
        rootBinding.headerBinding.rightText.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new StickyHeaderDecoration(new StickyHeaderDecoration.DecorationStyle(
                Color.parseColor("#666666")), false));
        binding.recyclerView.setAdapter(provinceAdapter);
        // The letter bar letters come from CityLocator.getCityNames, and scrollToLetter maps each
        // one back to an adapter position.
        binding.letterBar.setLetters(CityLocator.getInstance().getCityNames());
        binding.letterBar.setOnLetterChangeListener(letter -> scrollToLetter(letter));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                // The location row highlights index 0. Any other top row selects its own getAleph
                // value, keeping the bar in step with scrolling.
                if (firstPosition == 0)
                    binding.letterBar.setmSelect(0);
                else
                    binding.letterBar.setmSelect(provinceAdapter.getData().get(firstPosition).getAleph());

            }
        });
        requestLocation();
    }

    public final void requestLocation() {
        // The permission is checked against the top activity held by ActivityStackManager.
        boolean permission = new PermissionHelper(ActivityStackManager.getInstance().peekActivity()).isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission) {
            // The label is set before notifying, so row 0 shows the locating text while
            // startLocation runs.
            CityLocator.getInstance().setFirstProvince("正在定位");
            provinceAdapter.notifyItemChanged(0);
            CityLocator.getInstance().startLocation();
        } else {
            PermissionUtils.requestLocationPermission(this).observe(this, granted -> onLocationPermission(granted));
        }
    }

    public final void onLocationPermission(boolean granted) {
        if (!granted) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("请先授予权限以用于定位!");
            toast.show();
            // When permission is denied, row 0 shows the retry text, and tapping it calls
            // requestLocation again.
            CityLocator.getInstance().setFirstProvince("重新获取");
            provinceAdapter.notifyItemChanged(0);
            return;
        }
        // As in requestLocation, row 0's label is reset to the locating text here.
        CityLocator.getInstance().setFirstProvince("正在定位");
        provinceAdapter.notifyItemChanged(0);
        CityLocator.getInstance().startLocation();
    }

    private void onProvinceItemClick(ChinaCityBean province, int position) {
        // Row 0 acts on its label: the retry text asks again, the locating text ignores the tap,
        // and any other value is taken as a located province whose getNowCity is applied.
        if (position == 0) {
            if (province.getProvince().equals("重新获取")) {
                requestLocation();
            } else if (!province.getProvince().equals("正在定位")) {
                loadingDialog.show();
                if (showUnset)
                    viewModel.saveNowCity(province.getNowCity()).observe(this, res -> onCityResult(res));
                else {
                    CityLocator.getInstance().setSelectedCity(province.getNowCity());
                    onBackPressed();
                    loadingDialog.dismiss();
                }
            }
        } else
            SelectCityActivity.start(this, province.getProvince(), (ArrayList<String>) province.getCity(), showUnset);
    }

    public final void onCityResult(ApiResult result) {
        loadingDialog.dismiss();
        ToastDialog toast = ToastDialog.create();
        toast.setMessage(result.getMessage());
        toast.show();
        if (!result.isSuccess())
            return;
        // Unlike the city screen, only this activity closes here.
        onBackPressed();
    }

    private void scrollToLetter(String letter) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int pos = provinceAdapter.getLetterPosition(letter);
        // An offset of 0 puts the first row for that letter at the top of the list.
        layoutManager.scrollToPositionWithOffset(pos, 0);
    }

}
