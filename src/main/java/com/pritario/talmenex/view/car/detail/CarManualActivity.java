/*
 * Shows a manual screen with the base toolbar hidden and its own title bar extended by the status
 * bar height.
 */
package com.pritario.talmenex.view.car.detail;

import android.widget.LinearLayout;

import com.pritario.base.BaseActivity;

import unnamed.AppViewModelFactory;
import unnamed.ActivityCarManualBinding;
import unnamed.StatusBarUtils;

/**
 * 车型-说明书
 */
public class CarManualActivity extends BaseActivity<AppViewModelFactory, ActivityCarManualBinding> {

    @Override
    public int getLayoutId() {
        return 2131492908;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void initView() {
        getIntent().getStringExtra("path");
        applyStatusBarPadding();
    }

    /**
     * Grows the title bar by the status bar height and pads its top by the same: 48 px plus 24 px
     * gives 72 px, with content starting 24 px down.
     */
    public final void applyStatusBarPadding() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.titleBar.getLayoutParams();
        params.height = params.height + statusBarHeight;
        binding.titleBar.setLayoutParams(params);
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0);
    }
}
