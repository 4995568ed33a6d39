/*
 * Demo screen that adds a yellow pull-to-refresh loading view to its container, sets its pull
 * progress to full, and starts its loading animation two seconds later.
 */
package com.pritario.talmenex;

import com.dorbetra.loading.ColorStyle;
import com.pritario.base.BaseActivity;
import com.pritario.refresh.header.MQPullLoading;

import unnamed.ActivityTestBinding;
import unnamed.BaseViewModel;

public class TestActivity extends BaseActivity<BaseViewModel, ActivityTestBinding> {
    @Override
    public void initView() {
        // 创建加载视图
        MQPullLoading loading = new MQPullLoading(this, ColorStyle.YELLOW);
        
        // 添加到容器中
        binding.container.addView(loading);
        
        // 改变下拉进度
        loading.setPullProgress(1.0F);
        
        // 播放加载动画效果
        loading.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading.startAnimation();
            }
        }, 2000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }
}
