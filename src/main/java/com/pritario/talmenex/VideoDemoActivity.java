package com.pritario.talmenex;

import com.pritario.base.BaseActivity;

import unnamed.ActivityVideoDemoBinding;
import unnamed.AppViewModelFactory;

public class VideoDemoActivity extends BaseActivity<AppViewModelFactory, ActivityVideoDemoBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_video_demo;
    }

    /**
     * Nothing is set up beyond the layout returned by getLayoutId.
     */
    @Override
    public void initView() {
    }

}
