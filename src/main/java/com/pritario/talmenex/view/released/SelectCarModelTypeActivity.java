/*
 * Shows the header for one car series from the CarListBean passed in the intent: the combined
 * name, a price label and the logo. It then asks CarListViewModel2 for that series' cars. When a
 * successful result arrives, it builds the view pager and the tab indicator and links them, and
 * tab clicks come back through onTabItemClick to move the pager.
 */
package com.pritario.talmenex.view.released;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.base.BaseApplication;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.CarListBean;

import java.text.MessageFormat;

import unnamed.ActivitySelectCarModelTypeBinding;
import unnamed.ApiResult;
import unnamed.CarListViewModel2;
import unnamed.CommonUtils;
import unnamed.StatusBarUtils;
import unnamed.TabIndicatorAdapter;
import unnamed.IndicatorBinder;

public class SelectCarModelTypeActivity extends BaseActivity<CarListViewModel2, ActivitySelectCarModelTypeBinding> implements TabIndicatorAdapter.OnTabItemClickListener {

    public static void launch(Activity activity, CarListBean carListBean, int type) {
        Intent intent = new Intent(activity, SelectCarModelTypeActivity.class);
        intent.putExtra("bean", carListBean);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.layout_bg));
        return 2131492953;
    }

    @Override
    public void initView() {
        CarListBean carListBean = getIntent().getParcelableExtra("bean");
        // The default here is 0, while the other screens default to 2.
        int type = getIntent().getIntExtra("type", 0);
        // The brand and series names are trimmed and joined with a single space.
        binding.carName.setText(MessageFormat.format("{0} {1}", carListBean.getBrandName().trim(), carListBean.getGoodName().trim()));
        // A price pair of "0"/"0" gets the no-quote label in hint colour and normal weight, unless
        // the series is coming. A coming series always gets the coming label, whatever its prices.
        // Equal prices show a single formatted value without the ￥ prefix, and different prices
        // show "￥min - max". For example, min "0", max "0" with a coming status takes the else
        // branch and shows the coming label.
        if (carListBean.getMaxPrice().equals("0") && carListBean.getMinPrice().equals("0") && carListBean.getSaleStatus() != CarListBean.SALE_STATUS_COMING) {
            binding.carPrice.setText("暂无报价");
            binding.carPrice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.carPrice.setTextColor(BaseApplication.context.getResources().getColor(R.color.hint_text));
        } else {
            if (carListBean.getSaleStatus() == CarListBean.SALE_STATUS_COMING) {
                binding.carPrice.setText("即将上市");
            } else {
                if (carListBean.getMinPrice().equals(carListBean.getMaxPrice())) {
                    binding.carPrice.setText(CommonUtils.formatThousandsString(carListBean.getMaxPrice()));
                } else {
                    binding.carPrice.setText(MessageFormat.format("￥{0} - {1}", CommonUtils.formatThousandsString(carListBean.getMinPrice()), CommonUtils.formatThousandsString(carListBean.getMaxPrice())));
                }
            }

            // Bold and the price colour apply to every case except no-quote, including the coming
            // label.
            binding.carPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.carPrice.setTextColor(BaseApplication.context.getResources().getColor(R.color.price_color));
        }

        GlideManager.getInstance().loadThumbSuffixImage(carListBean.getGoodLogo(), binding.carLogo);
        setTitle("选择车型");
        // The observation is tied to this activity's lifecycle, and each result it emits is passed
        // to bindTabs.
        viewModel.loadCarList(carListBean, type).observe(this, this::bindTabs);
    }

    public final void bindTabs(ApiResult result) {
        // On a failed result, the pager and indicator are left without adapter or navigator.
        if (!result.isSuccess()) {
            return;
        }

        binding.viewPager.setAdapter(viewModel.createAdapter(getSupportFragmentManager()));
        // This activity is passed as the tab click listener, so navigator clicks arrive in
        // onTabItemClick.
        binding.indicator.setNavigator(viewModel.createNavigator(this, this));
        IndicatorBinder.bindIndicator(binding.indicator, binding.viewPager);
    }

    @Override
    public void onTabItemClick(int position) {
        binding.viewPager.setCurrentItem(position);
    }
}
