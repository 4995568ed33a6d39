/*
 * Sizes a collapsing header for portrait video. The app bar and toolbar are both set to the height
 * an 853x1280 design would have at the current screen width. The collapsing layout's minimum
 * height is set to a 16:9 height at that width. As the app bar scrolls, the toolbar grows by the
 * scroll distance.
 */
package com.pritario.talmenex;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pritario.base.BaseActivity;

import unnamed.ActivityAaaBinding;
import unnamed.AppViewModelFactory;
import unnamed.Logger;
import unnamed.DensityUtil;

public class AaaActivity extends BaseActivity<AppViewModelFactory, ActivityAaaBinding> {

    /**
     * Full header height in pixels, computed once in initView and read again on every offset
     * change.
     */
    public int videoHeight;
    public int designWidth = 853;
    public int designHeight = 1280;


    @Override
    public int getLayoutId() {
        return R.layout.activity_aaa;
    }

    @Override
    public void initView() {
        CoordinatorLayout.LayoutParams appBarParams = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
        float w = DensityUtil.getScreenWidth();
        DensityUtil.getScreenHeight();
        // Example: on a 1080 px wide screen, 1080/853*1280 ≈ 1620.6, which becomes 1620 px.
        // Because w is a float, the division keeps its fraction until the final cast.
        videoHeight = (int) (w/designWidth * designHeight);
        appBarParams.height = videoHeight;
        binding.appBarLayout.setLayoutParams(appBarParams);


        CollapsingToolbarLayout.LayoutParams toolBarParams = (CollapsingToolbarLayout.LayoutParams)binding.toolbar.getLayoutParams();
        toolBarParams.height = videoHeight;
        binding.toolbar.setLayoutParams(toolBarParams);

        // 1.7777 is 16/9, so a 1080 px width gives a collapsed height of 607 px.
        int toolbarMinHeight = (int)(w/1.77777777f);
        Logger.log("最大高度"+ videoHeight +"最小高度 = " + toolbarMinHeight);
        binding.collapsingLayout.setMinimumHeight(toolbarMinHeight);

        //AppBarLayout都会固定在顶部，Toolbar折叠高度为toolbar的minHeight
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero when fully expanded and turns negative as the bar scrolls
                // up. The toolbar therefore grows by exactly the distance scrolled; for example,
                // an offset of -300 gives 1920 on the screen above.
                int toolbarheight =  videoHeight + Math.abs(verticalOffset);
                CollapsingToolbarLayout.LayoutParams toolBarParams = (CollapsingToolbarLayout.LayoutParams)binding.toolbar.getLayoutParams();
                toolBarParams.height = toolbarheight;
                binding.toolbar.setLayoutParams(toolBarParams);
                Logger.log("verticalOffset = " + verticalOffset);
            }
        });

    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }
}
