/*
 * Shows the cars of one brand. It reads the brand passed by start, colors the status bar, and
 * sizes a transparent spacer to the status bar's height. It then fills the header with the brand's
 * name and 30x30 logo, and places a CarListFragment built with the same brand and type 1 in the
 * container.
 */
package com.pritario.talmenex.view.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.BrandBean;

import unnamed.ActivityCarListBinding;
import unnamed.CarListFragment;
import unnamed.CarListViewModel;
import unnamed.StatusBarUtils;
import androidx.fragment.app.FragmentTransaction;

public class CarListActivity extends BaseActivity<CarListViewModel, ActivityCarListBinding> {

    public BrandBean brand;

    private void goBack(View view) {
        onBackPressed();
    }

    public static void start(Activity activity, BrandBean brand) {
        Intent intent = new Intent(activity, CarListActivity.class);
        intent.putExtra("bean", brand);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The coloring is a side effect that runs whenever the base class asks for the layout id.
        StatusBarUtils.setColor(this, getResources().getColor(R.color.layout_bg));
        return R.layout.activity_car_list;
    }

    @Override
    public void initView() {
        brand = getIntent().getParcelableExtra("bean");
        setupHeader();
        setupContent();
    }

    public final void setupHeader() {
        int height = StatusBarUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.statusBarView.getLayoutParams();
        params.height = height;
        binding.statusBarView.setLayoutParams(params);
        // Alpha 0 hides the spacer while it still takes up the status bar's height.
        binding.statusBarView.setAlpha(0.f);
    }

    public final void setupContent() {
        // brand comes from the intent extra, so opening this screen without start's "bean" extra
        // leaves it null and this call throws.
        binding.brandName.setText(brand.getBrandName());
        rootBinding.headerBinding.rightText.setVisibility(View.VISIBLE);
        GlideManager.getInstance().loadImageSized(brand.getBrandLogo(), binding.brandLogo, 30, 30);
        rootBinding.headerBinding.rightText.setVisibility(View.VISIBLE);
        rootBinding.headerBinding.rightText.setText("品牌介绍");
        binding.backButton.setOnClickListener((view) -> {
            goBack(view);
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        CarListFragment fragment = new CarListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", brand);
        bundle.putInt("type", 1);
        fragment.setArguments(bundle);
        // replace removes any fragment already in the container before adding the new one.
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }
}
