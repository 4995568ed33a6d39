/*
 * Lists the cities of the province passed in by the caller and applies the tapped city. With
 * show_unset true, the city is saved through the view model and the server message is toasted.
 * Otherwise the city is stored locally in CityLocator. On success both this screen and
 * SelectProvinceActivity are closed, returning the user to the screen that opened the picker.
 */
package com.pritario.talmenex.view.location;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritario.base.BaseActivity;

import java.util.ArrayList;

import unnamed.ApiResult;
import unnamed.CityNameAdapter;
import unnamed.CityLocator;
import unnamed.LoadingDialog;
import unnamed.ActivitySelectProvinceBinding;
import unnamed.LocationViewModel;
import unnamed.ToastDialog;
import unnamed.ActivityStackManager;

public class SelectCityActivity extends BaseActivity<LocationViewModel, ActivitySelectProvinceBinding> {

    public CityNameAdapter cityAdapter;
    public String province;
    public LoadingDialog loadingDialog;
    /**
     * Passed on from SelectProvinceActivity, false by default. It chooses between saving on the
     * server and selecting locally.
     */
    public boolean showUnset;

    @Override
    public int getLayoutId() {
        return 2131492955;
    }

    public static void start(Activity context, String province, ArrayList<String> list, boolean showUnset) {
        Intent starter = new Intent(context, SelectCityActivity.class);
        starter.putExtra("province", province);
        starter.putStringArrayListExtra("list", list);
        starter.putExtra("show_unset", showUnset);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("修改中...");
        province = getIntent().getStringExtra("province");
        // The city list comes straight from the caller, and each row is a plain city name.
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        showUnset = getIntent().getBooleanExtra("show_unset", false);
        cityAdapter = new CityNameAdapter();
        cityAdapter.setData(list);
        cityAdapter.setOnItemClickListener((city, position) -> onCityItemClick(city, position));
        initList();
    }

    public final void initList() {
        // This screen shares its layout with the province screen. The city list is flat, so the
        // letter index is hidden.
        binding.letterBar.setVisibility(View.GONE);
        setToolbarBackground(2131099770);
        setTitle("选择城市");
        rootBinding.headerBinding.rightText.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(cityAdapter);
    }

    private void onCityItemClick(String city, int position) {
        loadingDialog.show();
        if (showUnset) {
            viewModel.saveCity(province, city).observe(this, res -> onCitySaved(res));
        } else {
            // Local path: nothing is sent over the network, so the dialog is shown and dismissed
            // at once. The province screen is finished before onBackPressed so that both screens
            // close.
            CityLocator.getInstance().setSelectedCity(city);
            ActivityStackManager.getInstance().finishActivityByClass(SelectProvinceActivity.class);
            onBackPressed();
            loadingDialog.dismiss();
        }
    }

    public final void onCitySaved(ApiResult result) {
        loadingDialog.dismiss();
        ToastDialog toast = ToastDialog.create();
        toast.setMessage(result.getMessage());
        toast.show();
        // The message is toasted either way. On failure the user stays here to pick again.
        if (!result.isSuccess())
            return;
        ActivityStackManager.getInstance().finishActivityByClass(SelectProvinceActivity.class);
        onBackPressed();
    }

}
