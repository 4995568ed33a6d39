/*
 * Step before composing a post that lets the user pick between two tabs showing the same selected
 * pictures: tab 0 shows a VideoFragment and tab 1 a GalleryFragment. Both fragments are built from
 * the Intent's "list" extra, and the video one is placed in the container first. Tab clicks go
 * through onTabItemClick, which highlights the tab and swaps fragments by hiding and showing them.
 * The next button opens ReleaseDynamicActivity with type 5 while the gallery tab is showing and 0
 * otherwise.
 */
package com.pritario.talmenex.view.released.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.weight.magicindicator.CommonNavigator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRelsaseDynamicTypeBinding;
import unnamed.AppViewModelFactory;
import unnamed.BaseFragment;
import unnamed.DensityUtil;
import androidx.fragment.app.FragmentTransaction;
import unnamed.GalleryFragment;
import unnamed.StatusBarUtils;
import unnamed.TabIndicatorAdapter;
import unnamed.VideoFragment;

/**
 * 发布动态
 */
public class ReleaseDynamicTypeActivity extends BaseActivity<AppViewModelFactory, ActivityRelsaseDynamicTypeBinding> implements TabIndicatorAdapter.OnTabItemClickListener {

    /**
     * Tab labels in tab order; index 0 maps to videoFragment and index 1 to albumFragment.
     */
    public String[] tabTitles = new String[]{"图集", "长图"};
    public List<Item> selectedItems;
    /**
     * Fragment now shown in the container. onPublishClick compares it to pick the post type, and
     * switchFragment hides it.
     */
    public BaseFragment currentFragment;
    public GalleryFragment albumFragment;
    public VideoFragment videoFragment;
    public CommonNavigator navigator;

    public static void start(Activity context, List<Item> selectedItems) {
        Intent intent = new Intent(context, ReleaseDynamicTypeActivity.class);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) selectedItems);
        context.startActivity(intent);
    }


    private void onPublishClick(View view) {
        // Type is 5 only when the gallery fragment is current, otherwise 0.
        ReleaseDynamicActivity.start(this, selectedItems, (currentFragment == albumFragment ? 5 : 0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_relsase_dynamic_type;
    }

    @Override
    public void initView() {
        applyStatusBarPadding();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.next.getLayoutParams();
        layoutParams.width = (int) (DensityUtil.getScreenWidth() * 0.6);
        binding.next.setLayoutParams(layoutParams);
        // Fragments must exist before currentFragment is set and the first transaction runs, since
        // both use videoFragment.
        initFragments();
        binding.indicator.setNavigator(createNavigator(this, this));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        currentFragment = videoFragment;
        transaction.replace(R.id.container, currentFragment);
        transaction.commit();
        // The counter starts at 1 out of the item count, so with 3 items it reads "1 / 3".
        binding.pageCount.setText(MessageFormat.format("{0} / {1}", 1, selectedItems.size()));
        binding.next.setOnClickListener(this::onPublishClick);
    }

    @Override
    public void onTabItemClick(int position) {
        // The highlight moves even when the tab is already shown. The fragment swap is skipped in
        // that case.
        navigator.onPageSelected(position);
        if (position == 0) {
            if (currentFragment == videoFragment)
                return;
            switchFragment(videoFragment);
            // The page counter is visible only on tab 0.
            binding.pageCount.setVisibility(View.VISIBLE);
        } else {
            if (currentFragment == albumFragment)
                return;
            binding.pageCount.setVisibility(View.GONE);
            switchFragment(albumFragment);
        }
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public boolean isStatusBarDarkMode() {
        return false;
    }

    /**
     * The navigator is created once and cached, so later calls return the same instance with the
     * first listener.
     */
    public CommonNavigator createNavigator(Context context, TabIndicatorAdapter.OnTabItemClickListener listener) {
        if (navigator == null) {
            navigator = new CommonNavigator(context, 0);
            navigator.setAdapter(new TabIndicatorAdapter(
                    tabTitles, listener, true, 16, true, DensityUtil.dp2px(5),
                    -1, Color.parseColor("#FFCC33"), Color.parseColor("#f1f1f1")));
        }
        return navigator;
    }

    public final void initFragments() {
        selectedItems = getIntent().getParcelableArrayListExtra("list");
        albumFragment = GalleryFragment.newInstance(selectedItems);
        videoFragment = VideoFragment.newInstance(selectedItems);
    }

    public final void applyStatusBarPadding() {
        int height = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
        params.height += height;
        binding.titleBar.setLayoutParams(params);
        binding.titleBar.setPadding(0, height, 0, 0);
    }

    /**
     * A fragment not yet added is added to the container, and an added one is shown. The current
     * fragment is hidden rather than removed, so both keep their state across switches. Nothing
     * happens when the target is already current.
     */
    public final void switchFragment(BaseFragment from) {
        if (currentFragment != from) {
            FragmentTransaction transactionHelper = getSupportFragmentManager().beginTransaction();
            if (!from.isAdded()) {
                transactionHelper.hide(currentFragment);
                transactionHelper.add(R.id.container, from);
                // commitAllowingStateLoss lets the switch go through even after the activity state
                // has been saved.
                transactionHelper.commitAllowingStateLoss();
            } else {
                transactionHelper.hide(currentFragment);
                transactionHelper.show(from);
                transactionHelper.commitAllowingStateLoss();
            }
            currentFragment = from;
        }
    }

    /**
     * The position is shown as passed, with no offset. MessageFormat groups large numbers, so 1234
     * shows as "1,234".
     */
    public void updatePageIndicator(int position) {
        binding.pageCount.setText(MessageFormat.format("{0} / {1}", position, selectedItems.size()));
    }
}
