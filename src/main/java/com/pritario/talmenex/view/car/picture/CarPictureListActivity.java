/*
 * Lists one car's pictures by category, one category per ViewPager tab, with a tab indicator above
 * the pager. It reads the car bean, the category type and an id from the intent, has the view
 * model build the tabs, and opens the tab whose title equals type. openPictureDetail opens
 * CarBigPictureActivity with the current tab's index and title.
 */
package com.pritario.talmenex.view.car.picture;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.CarListBean;

import java.text.MessageFormat;

import unnamed.CarImageViewModel;
import unnamed.ActivityCarPictureListBinding;
import unnamed.IndicatorBinder;
import unnamed.StatusBarUtils;
import unnamed.TabIndicatorAdapter;

/**
 * 车图列表页，viewpager + indicator + item的框架
 */
public class CarPictureListActivity extends BaseActivity<CarImageViewModel, ActivityCarPictureListBinding> implements TabIndicatorAdapter.OnTabItemClickListener {


    /**
     * Read from the "bean" extra in initView; openPictureDetail uses its goods id.
     */
    public CarListBean carBean;

    private void onBackClick(View view) {
        onBackPressed();
    }

    public static void start(Activity activity, CarListBean carBean, String type, long id) {
        Intent intent = new Intent(activity, CarPictureListActivity.class);
        intent.putExtra("bean", carBean);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar to white as a side effect of returning the layout id.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        return 2131492910;
    }

    @Override
    public void initView() {

        // 调整顶部填充
        adjustTopPadding();
        carBean = getIntent().getParcelableExtra("bean");
        long id = getIntent().getLongExtra("id", 0);
        String type = getIntent().getStringExtra("type");
        viewModel.setFragmentManager(getSupportFragmentManager());
        // The tabs are set up before the pager adapter, the navigator and the title lookup read
        // them from the view model.
        viewModel.setupTabs(carBean,id);

        binding.title.setText(MessageFormat.format("{0} {1}", carBean.getBrandName(),carBean.getGoodName()));
        binding.backButton.setOnClickListener(this::onBackClick);

        binding.viewPager.setAdapter(viewModel.createPagerAdapter());
        binding.indicator.setNavigator(viewModel.createNavigator(this, this));
        IndicatorBinder.bindIndicator(binding.indicator, binding.viewPager);

        // A null or empty type leaves the pager on its first tab, and a type that matches no title
        // also ends at index 0. For example, titles {"A","B","C"} with type "B" selects tab 1.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        int index = 0;
        for (int i = 0; i < viewModel.getTabTitles().length; i++) {
            if (viewModel.getTabTitles()[i].equals(type)) {
                index = i;
                break;
            }
        }
        binding.viewPager.setCurrentItem(index);
    }

    @Override
    public void onTabItemClick(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    // 屏幕适配处理方法
    public final void adjustTopPadding() {
        // 获取状态栏高度
        int top = StatusBarUtils.getStatusBarHeight(this);

        // 动态设置标题布局的高度和内边距
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
        // Adds the status-bar height to the title bar and uses it as top padding; calling this
        // twice would add it twice.
        layoutParams.height += top;
        binding.titleBar.setLayoutParams(layoutParams);
        binding.titleBar.setPadding(0, top, 0, 0);
    }

    public void openPictureDetail(int id) {
        // Narrows the goods id to int and passes every tab title, the current tab index and that
        // tab's title, along with the chosen picture id.
        CarBigPictureActivity.start(this, (int)carBean.getGoodId(), viewModel.getTabTitles(), binding.viewPager.getCurrentItem(), id, viewModel.getTabTitles()[binding.viewPager.getCurrentItem()]);
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }
}
