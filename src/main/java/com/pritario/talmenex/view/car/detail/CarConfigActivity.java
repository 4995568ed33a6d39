/*
 * Shows a car's configuration in a pager that holds one CarConfigFragment, which is given the car
 * id and recommend flag from the launching intent. initView registers with EventBus, makes the
 * title bar taller by the status bar height, fills the badge and builds the pager. onDestroy
 * unregisters, so the bus keeps no reference to a destroyed screen. Rotation follows the sensor
 * half a second after setup. In landscape the screen goes full screen without its title bar, and a
 * back press returns it to portrait before it can close.
 */
package com.pritario.talmenex.view.car.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppViewModelFactory;
import unnamed.BadgeManager;
import unnamed.BaseFragment;
import unnamed.CarConfigBinding;
import unnamed.CarConfigFragment;
import unnamed.CarTabPagerAdapter;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;

public class CarConfigActivity extends BaseActivity<AppViewModelFactory, CarConfigBinding> {

    public int statusBarHeight;

    /**
     * Opens the normal, non-recommend mode, so "type" is false.
     */
    public static void start(Activity activity, String id) {
        startWithType(activity, id, false);
    }

    /**
     * The extra keys "id" and "type" must match what initView reads, and createFragments passes
     * them on to the fragment under the same keys.
     */
    public static void startWithType(Activity activity, String id, boolean isRecommend) {
        Intent intent = new Intent(activity, CarConfigActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", isRecommend);
        activity.startActivity(intent);
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public int getLayoutId() {
        // The white status bar colour is set here, as a side effect of supplying the layout.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        return R.layout.activity_car_config;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // This must run only once, because it adds the status bar height to the bar's current
        // height and would grow the bar on every call.
        adjustHeaderPadding();
        String title[] = new String[]{"\u53c2\u6570\u914d\u7f6e"};
        String id=getIntent().getStringExtra("id");
        boolean type=getIntent().getBooleanExtra("type",false);
        // The badge is filled now so that it is correct before any event arrives.
        updateBadge();
        CarTabPagerAdapter pagerAdapter = new CarTabPagerAdapter(getSupportFragmentManager(), createFragments(id,type), title);
        binding.viewPager.setAdapter(pagerAdapter);
       binding.back.setOnClickListener(this::onBackClick);
       // consume clicks so they do not reach the views underneath
       binding.container.setOnClickListener(v -> {

       });
       // allow rotation by sensor shortly after the screen is shown
       binding.container.postDelayed(new Runnable() {
           @Override
           public void run() {
               setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
           }
       },500);
    }




    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // In landscape, back forces portrait instead of leaving, and a second press finishes the
        // activity. After this, the fixed portrait request replaces the sensor setting.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the status bar and title bar to go full screen. Portrait restores the
        // system UI and status bar style, then shows the title bar again.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            binding.titleBar.setVisibility(View.GONE);
        } else {
            StatusBarUtils.restoreSystemUi(this);
            StatusBarUtils.applyStatusBarStyle(this);
            binding.titleBar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {


        // Only messages of type 7 refresh the badge, and all others are ignored. MAIN delivery
        // lets this touch views.
        if (event.type == 7) {
            updateBadge();
        }
    }

    /**
     * Stores the one-fragment list in the field as well as returning it.
     */
    public List<BaseFragment> createFragments(String id,boolean isRecommend) {
        fragments=new ArrayList<>();
        BaseFragment fragment= new CarConfigFragment();
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        bundle.putBoolean("type",isRecommend);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        return fragments;
    }


    public List<BaseFragment> fragments;


    public final void updateBadge() {
        // A zero count hides the badge. MessageFormat formats the number for the locale, so a
        // count of 1234 can show as "1,234".
        if (BadgeManager.getInstance().getCount() == 0) {
            binding.badgeCount.setVisibility(View.GONE);
        } else {
            binding.badgeCount.setVisibility(View.VISIBLE);
            binding.badgeCount.setText(MessageFormat.format("{0}", BadgeManager.getInstance().getCount()));
        }
    }

    public final void adjustHeaderPadding() {
        statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
        // For example, a 48px bar under a 24px status bar becomes 72px tall with 24px top padding,
        // leaving 48px for content. The cast requires the title bar's parent to be a
        // RelativeLayout.
        headerParams.height = headerParams.height + statusBarHeight;
        binding.titleBar.setLayoutParams(headerParams);
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0);
    }
}
