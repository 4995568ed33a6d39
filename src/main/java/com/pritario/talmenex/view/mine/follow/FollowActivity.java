/*
 * Shows a user's follow lists as pages in a ViewPager with a tab indicator, for the user id passed
 * to start. initView reads the extras, hands the id to the view model, pads the custom top bar for
 * the status bar, and then builds the pager, its navigator and the indicator binding. The "type"
 * extra picks the page that opens first.
 */
package com.pritario.talmenex.view.mine.follow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.InformationBean;

import unnamed.ActivityFollowBinding;
import unnamed.DensityUtil;
import unnamed.FollowViewModel;
import unnamed.IndicatorBinder;
import unnamed.StatusBarUtils;
import unnamed.TabIndicatorAdapter;

public class FollowActivity extends BaseActivity<FollowViewModel, ActivityFollowBinding> implements TabIndicatorAdapter.OnTabItemClickListener {

    /**
     * Holds the "type" extra: TYPE_FOLLOW, which is also the default, opens page 0, and any other
     * value opens page 1.
     */
    public int followType;

    public static void start(Activity activity, String uid, String userId, int type) {
        Intent intent = new Intent(activity, FollowActivity.class);
        intent.putExtra("id", uid);
        intent.putExtra("user_id", userId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        followType = getIntent().getIntExtra("type", InformationBean.TYPE_FOLLOW);
        String uid = getIntent().getStringExtra("id");
        getIntent().getStringExtra("user_id");
        viewModel.init(uid);

        applyStatusBarPadding();
        initViewPager();
    }

    @Override
    public int getLayoutId() {
        // Besides returning the layout id, this tints the status bar to match the page background.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.layout_bg));
        return 2131492927;
    }

    @Override
    public boolean isToolbarVisible() {
        // The base toolbar is hidden because the layout's own top bar is padded for the status bar
        // instead.
        return false;
    }

    @Override
    public void onTabItemClick(int index) {
        binding.vp.setCurrentItem(index);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    // 为顶部栏加上状态栏高度
    public final void applyStatusBarPadding() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlTab.getLayoutParams();
        // Growing the height by the same amount as the top padding keeps the bar's content height:
        // a 48 px bar under a 24 px status bar becomes 72 px with 24 px of padding, and a second
        // call would add the height again.
        layoutParams.height += statusBarHeight;
        binding.rlTab.setLayoutParams(layoutParams);
        binding.rlTab.setPadding(0, statusBarHeight, 0, 0);
    }

    public final void initViewPager() {
        binding.vp.setPageMargin(DensityUtil.dp2px(10.0F));
        binding.vp.setAdapter(viewModel.createAdapter(getSupportFragmentManager()));

        // The activity is the tab click listener, so a tap on a tab reaches onTabItemClick and
        // moves the pager, while IndicatorBinder keeps the indicator following swipes.
        binding.magicIndicator.setNavigator(viewModel.createNavigator(this, this));
        IndicatorBinder.bindIndicator(binding.magicIndicator, binding.vp);

        int currentItem = followType == InformationBean.TYPE_FOLLOW ? 0 : 1;
        // The adapter is set above first so that this page exists; passing false jumps to it
        // without the scroll animation.
        binding.vp.setCurrentItem(currentItem, false);

        binding.ivBack.setOnClickListener(this::onBackClicked);
    }
}
