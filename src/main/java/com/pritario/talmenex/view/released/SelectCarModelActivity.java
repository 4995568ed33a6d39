/*
 * Opens the series screen for one brand. The BrandBean and car type from the launching intent are
 * copied into a CarSeriesFragment's arguments under the same keys, "bean" and "type", and the
 * fragment is placed in the container. A missing type falls back to 2.
 */
package com.pritario.talmenex.view.released;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.BrandBean;

import unnamed.ActivitySelectCarModelBinding;
import unnamed.AppViewModelFactory;
import unnamed.CarSeriesFragment;
import unnamed.StatusBarUtils;
import androidx.fragment.app.FragmentTransaction;

public class SelectCarModelActivity extends BaseActivity<AppViewModelFactory, ActivitySelectCarModelBinding> {

    /**
     * initView reads the extras back under these same keys.
     */
    public static void launch(Activity activity, BrandBean brandBean, int type) {
        Intent intent = new Intent(activity, SelectCarModelActivity.class);
        intent.putExtra("bean", brandBean);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.layout_bg));
        return 2131492952;
    }

    @Override
    public void initView() {
        BrandBean brandBean = getIntent().getParcelableExtra("bean");
        int type = getIntent().getIntExtra("type", 2);
        setTitle("选择车系");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new CarSeriesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", brandBean);
        bundle.putInt("type", type);
        // The arguments are attached before the transaction is committed, so the fragment has them
        // when it is created.
        fragment.setArguments(bundle);
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }
}
