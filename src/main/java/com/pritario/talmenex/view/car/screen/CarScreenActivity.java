/*
 * Shows a filterable list of car models. Price, emissions, car type and sort choices are stored in
 * the view model, and each change re-runs the first-page query. Results come back through a
 * LiveData from requestScreenCars and are handled in onCarsLoaded, which switches between the
 * list, the empty view and the reload view. Callers open the screen through the static start
 * helpers, which can preset a price or emissions range. initViews must run before the intent
 * presets are read, because those steps use the popups that initViews creates.
 */
package com.pritario.talmenex.view.car.screen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.base.BaseApplication;
import com.pritario.talmenex.model.ScreenCarBean;
import com.pritario.talmenex.model.result.ScreenCarResult;

import java.text.MessageFormat;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FilterAdapter;
import unnamed.PriceRangePopup;
import unnamed.PricePopupWindow;
import unnamed.RefreshLayout;
import unnamed.RefreshListBinding;
import unnamed.ToastDialog;
import unnamed.SectionHeaderDecoration;
import unnamed.StatusBarUtils;
import unnamed.ScreenCarViewModel2;

public class CarScreenActivity extends BaseActivity<ScreenCarViewModel2, RefreshListBinding>
        implements View.OnClickListener, FilterAdapter.OnFilterSelectListener {

    public View reloadView;
    public PricePopupWindow priceFilter;
    public PriceRangePopup emissionFilter;

    /**
     * Passes -1 for both prices, which initPriceFromIntent treats as "no preset", so the screen
     * opens unfiltered.
     */
    public static void start(Activity context) {
        startWithPrice(context, -1, -1);
    }

    /**
     * The extras are floats and are read back with getFloatExtra, so they must stay floats. Price
     * extras are ints and are read with getIntExtra.
     */
    public static void startWithEmissions(Activity context,float min, float max) {
        Intent intent = new Intent(context, CarScreenActivity.class);
        intent.putExtra("min_emissions", min);
        intent.putExtra("max_emissions", max);
        context.startActivity(intent);
    }

    public static void startWithPrice(Activity context, int min, int max) {
        Intent intent = new Intent(context, CarScreenActivity.class);
        intent.putExtra("min_price", min);
        intent.putExtra("max_price", max);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.layout_bg));
        return R.layout.activity_car_screen;
    }

    @Override
    public void initView() {
        initViews();
        initPriceFromIntent();
        initEmissionFromIntent();
        refreshCars();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The reload view only exists after showError has inflated it, so this branch is
            // reached only after a failed load with no visible list.
            case R.id.reload:
                reloadView.setVisibility(View.GONE);
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.loadingView.startAnimation();
                refreshCars();
                break;
            // right_text is the header "重置" text set up in initViews. It clears every filter in
            // the view model, then queries again.
            case R.id.right_text:
                viewModel.reset();
                refreshCars();
                break;
        }
    }

    //初始化排放量
    public final void initEmissionFromIntent() {
        float min = this.getIntent().getFloatExtra("min_emissions", -1);
        float max = this.getIntent().getFloatExtra("max_emissions", -1);
        // The preset is skipped only when both values are -1. For example, min=-1 with max=200
        // still goes to the view model, which decides whether the range is accepted.
        if (min == -1 && max == -1) return;
        boolean result = viewModel.setCustomEmissionRange(min, max);
        // The popup is only synced to the range when the view model accepted it, so the popup
        // never shows a range the query does not use.
        if (result) {
            emissionFilter.applyRange(min, max);
        }
    }

    //初始化价格
    public final void initPriceFromIntent() {
        int min = getIntent().getIntExtra("min_price", -1);
        int max = getIntent().getIntExtra("max_price", -1);
        // Same sentinel rule as the emissions preset: both values must be -1 to skip.
        if (min == -1 && max == -1) return;
        boolean result = viewModel.selectPriceRange(min, max);
        if (result) {
            priceFilter.setPriceRange(min, max);
        }
    }

    public final void initViews() {
        binding.loadingView.setColor(getResources().getColor(R.color.colorStyle));
        binding.loadingView.startAnimation();

        rootBinding.headerBinding.rightIcon.setVisibility(View.GONE);
        rootBinding.headerBinding.rightText.setText("重置");
        rootBinding.headerBinding.rightText.setVisibility(View.VISIBLE);
        rootBinding.headerBinding.rightText.setBackground(null);
        rootBinding.headerBinding.rightText.setOnClickListener(this);
        rootBinding.headerBinding.rightText.setTextColor(Color.parseColor("#333333"));

        binding.resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.resultRecycler.addItemDecoration(new SectionHeaderDecoration(new SectionHeaderDecoration.SectionStyle(BaseApplication.context.getResources().getColor(R.color.layout_bg))
                , false, true, false));
        binding.resultRecycler.setAdapter(viewModel.getResultAdapter());

        binding.priceRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.emissionsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.carTypeRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.orderRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        binding.priceRecycler.setAdapter(viewModel.getPriceAdapter());
        binding.emissionsRecycler.setAdapter(viewModel.getEmissionsAdapter());
        binding.carTypeRecycler.setAdapter(viewModel.getCarTypeAdapter());
        binding.orderRecycler.setAdapter(viewModel.getOrderAdapter());

        // All four filter rows report to this activity, and onFilterSelected tells them apart by
        // the item type.
        viewModel.getPriceAdapter().setListener(this);
        viewModel.getEmissionsAdapter().setListener(this);
        viewModel.getCarTypeAdapter().setListener(this);
        viewModel.getOrderAdapter().setListener(this);

        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreCars);

        // 价格过滤器
        priceFilter = new PricePopupWindow(this);
        // Confirming a custom range in either popup hands its JSON to the view model and
        // re-queries.
        priceFilter.setListener(this::applyPriceFilter);

        emissionFilter = new PriceRangePopup(this);
        emissionFilter.setListener(this::applyEmissionFilter);

        // 展开
        binding.expandButton.setOnClickListener(this::expandAppBar);

    }

    // 加载更多车辆
    private void onLoadMoreCars(RefreshLayout refreshLayout) {
        // false asks for the next page. refreshCars passes true to restart from the first page.
        viewModel.requestScreenCars(false).observe(this, this::onCarsLoaded);
    }

    // 过滤价格
    private void applyPriceFilter(JSONObject json) {
        viewModel.applyCustomPrice(json);
        refreshCars();
    }

    private void applyEmissionFilter(JSONObject json) {
        viewModel.applyEmissionsFilter(json);
        refreshCars();
    }

    // 展开搜索条件过滤栏
    private void expandAppBar(View v) {
        binding.appBar.setExpanded(true, true);
    }


    public final void onCarsLoaded(ScreenCarResult result) {
        // The loading indicator is hidden on both success and failure, so a failed request never
        // leaves it spinning.
        binding.loadingView.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        if (result.isSuccess()) {
            // Load-more stays enabled only while the result says more pages exist.
            binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
            setTitle("共" + (result.getData().getCars_total()) + "款车型符合条件");
            // Emptiness is judged by the result adapter's item count, not by the returned total.
            // The total is only used in the title.
            if (viewModel.getResultAdapter().getItemCount() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.refreshLayout.setVisibility(View.GONE);
            } else {
                // Only a first-page result scrolls back to the top, so loading more pages keeps
                // the user's scroll position.
                if (result.isFirst())
                    binding.resultRecycler.smoothScrollToPosition(0);
                binding.emptyView.setVisibility(View.GONE);
                binding.refreshLayout.setVisibility(View.VISIBLE);
            }
            // Ends any running load-more footer animation after a successful response.
            binding.refreshLayout.closeHeaderOrFooter();
        } else {
            showError(result.getMessage());
        }
    }

    public final void showError(String message) {
        // A hidden list means there is nothing on screen to keep, so a full-screen reload view is
        // shown. Otherwise the list stays and the error appears as a toast.
        if (binding.refreshLayout.getVisibility() == View.GONE) {
            if (reloadView == null) {
                // The stub is inflated once and cached in reloadView. Later errors only make it
                // visible again.
                reloadView = Objects.requireNonNull(binding.emptyViewStub.getViewStub()).inflate();
                reloadView.findViewById(R.id.reload).setOnClickListener(this);
            }
            reloadView.setVisibility(View.VISIBLE);
        } else {
            binding.refreshLayout.closeHeaderOrFooter();
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(message);
            toast.show();
        }
    }

    public final void refreshCars() {
        // Each call observes a new LiveData for a fresh first-page query. The condition count is
        // updated at once, without waiting for the response.
        viewModel.requestScreenCars(true).observe(this, this::onCarsLoaded);
        binding.countText.setText(MessageFormat.format("{0} 个条件",viewModel.getFilterCount()));
    }

    // 过滤条件被选中
    @Override
    public void onFilterSelected(int type, ScreenCarBean item, String jsonStr, View view) {
        switch (type) {
            case ScreenCarBean.TYPE_PRICE: // 价格
            {
                // A "自定义" item toggles. If it is already selected, tapping it resets the popup to
                // 0–350000 and clears the price filter. If it is not selected, tapping it opens
                // the popup. Both paths return early, because the popup's own listener re-queries
                // once a range is confirmed.
                if (item.getMessage().equals("自定义")) {
                    if (item.isSelect()) {
                        priceFilter.setPriceRange(0, 350000);
                        viewModel.clearPriceFilter();
                        refreshCars();
                    } else priceFilter.showAsDropDownAt(view);
                    return;
                }
                int min = 0;
                int max = 0;
                // If either key is missing, the values stay at 0. If only "max" fails, min keeps
                // its parsed value and max stays 0.
                try {
                    min = item.getSearchObject().getInt("min");
                    max = item.getSearchObject().getInt("max");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                priceFilter.setPriceRange(min, max);
                // An empty jsonStr means the item was deselected, so the filter is cleared with
                // null instead of the item's range.
                viewModel.setPriceFilter(TextUtils.isEmpty(jsonStr) ? null : item.getSearchObject());
            }
            break;
            case ScreenCarBean.TYPE_EMISSIONS: // 排放量
            {
                if (item.getMessage().equals("自定义")) {
                    if (item.isSelect()) {
                        // Resets the emissions popup to the widest range, 0 to Integer.MAX_VALUE,
                        // before clearing the filter.
                        emissionFilter.applyRange(0, Integer.MAX_VALUE);
                        viewModel.clearEmissionsFilter();
                        refreshCars();
                    } else emissionFilter.showBelow(view);
                    return;
                }
                int min = 0;
                int max = 0;
                try {
                    min = item.getSearchObject().getInt("min");
                    max = item.getSearchObject().getInt("max");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                emissionFilter.applyRange(min, max);
                viewModel.setEmissionsFilter(TextUtils.isEmpty(jsonStr) ? null : item.getSearchObject());
            }
            break;
            // Car type and sort pass the adapter's JSON string straight to the view model without
            // parsing it here.
            case ScreenCarBean.TYPE_TYPE: // 车型
                viewModel.setCarTypes(jsonStr);
                break;
            case ScreenCarBean.TYPE_SORT:
                viewModel.setOrder(jsonStr);
                break;
        }
        // Reached by every non-custom selection, including unknown types, so each such tap
        // re-queries from the first page.
        refreshCars();
    }
}
