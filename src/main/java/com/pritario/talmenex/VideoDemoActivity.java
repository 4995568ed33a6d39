/*
 * Shows the activity_demo layout through BaseActivity; initView is empty, so the screen adds no
 * behaviour beyond that layout.
 */
package com.pritario.talmenex;

import com.pritario.base.BaseActivity;

import com.dorbetra.mediaplayer.databinding.ActivityDemoBinding;
import unnamed.AppViewModelFactory;

public class VideoDemoActivity extends BaseActivity<AppViewModelFactory, ActivityDemoBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    public void initView() {
    }

}
