/*
 * Lets the user search for places (AMap PoiItem results) and sends the chosen one back to the
 * activity that started it. initView registers for EventBus events, starts the shared CityLocator
 * client, pads the title bar and wires the views. Every query goes the same way: an empty trimmed
 * keyword calls viewModel.search(true), any other text calls searchTips(keyword), and load-more
 * calls search(false). Each returned LiveData is observed into handleListResult, which hides the
 * first-load spinner and either shows an error or settles the refresh footer. Tapping an item
 * finishes the screen with result code 200 and the PoiItem under "bean".
 */
package com.pritario.talmenex.view.map;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.PoiItem;
import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivitySearchLocationBinding;
import unnamed.EventMessage;
import unnamed.CityLocator;
import unnamed.ApiResult;
import unnamed.PoiSearchViewModel;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;
import org.greenrobot.eventbus.Subscribe;
import unnamed.RefreshLayout;
import org.greenrobot.eventbus.EventBus;

public class SearchLocationActivity extends BaseActivity<PoiSearchViewModel, ActivitySearchLocationBinding> implements View.OnClickListener {
    /**
     * Null until the first failure on page 1, when showError inflates it from the stub; later
     * failures reuse the same view.
     */
    public View errorView;

    @Override
    public int getLayoutId() {
        return 2131492951;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void initView() {

        // Must stay paired with the unregister in onDestroy, since onEvent is only delivered while
        // registered.
        EventBus.getDefault().register(this);

        // Starts the location client before any search runs.
        CityLocator.getInstance().startLocationClient();

        adjustStatusBarPadding();

        setupViews();
    }

    @Override
    public void onClick(View v) {
        // Only the reload button inside the inflated error view has this listener, attached in
        // showError. A retry shows the loading image, hides the error view and repeats the same
        // keyword choice as typing does.
        if (v.getId() == R.id.reload) {
            binding.loadingImage.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            final String keyword = getTrimmedText(binding.searchEdit);
            if (TextUtils.isEmpty(keyword)) {
                viewModel.search(true).observe(this, this::handleListResult);
            } else {
                viewModel.searchTips(keyword).observe(this, this::handleListResult);
            }
        }
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Only events of type 33 rerun the keyword-less search; every other type is ignored here.
        if (event.type == 33) {
            viewModel.search(true).observe(this, this::handleListResult);
        }
    }

    public final void startLoadingAnimation() {
        // The loading drawable is created first, because setLoading(true) calls start() on
        // getLoadingView().
        viewModel.initLoadingView(binding.loadingImage);
        binding.loadingImage.setImageDrawable(viewModel.getLoadingView());
        setLoading(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Passes false where keyword-less queries pass true; the footer is closed again in
        // handleListResult or showError.
        viewModel.search(false).observe(this, this::handleListResult);
    }

    private void onPoiSelected(PoiItem poiItem, int position) {
        Intent intent = new Intent();
        intent.putExtra("bean", poiItem);
        // The caller reads result code 200 and the "bean" extra for request code 100;
        // onBackPressed then closes this screen.
        setResult(200, intent);
        onBackPressed();
    }

    public final void handleListResult(ApiResult result) {
        // The loading layout is only visible from setupViews until the first result, so later
        // results skip this step.
        if (binding.loadingLayout.getVisibility() == View.VISIBLE) {
            setLoading(false);
        }
        if (!result.isSuccess()) {
            showError(result.getMessage());
            return;
        }
        // Ends the load-more spinner; setEnableLoadMore then follows result.isLoadMore, so the
        // footer goes away once no more pages are reported.
        binding.refreshLayout.closeHeaderOrFooter();
        binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
    }

    // On the first page the error view is shown, on later pages only a toast
    public final void showError(String message) {
        if (viewModel.getPageNum() == 1) {
            // Inflating happens only once; the reload listener is attached here, together with the
            // inflation.
            if (errorView == null) {
                final ViewStub stub = binding.errorStub.getViewStub();
                Objects.requireNonNull(stub);
                errorView = stub.inflate();
                errorView.findViewById(R.id.reload).setOnClickListener(this);
            }
            errorView.setVisibility(View.VISIBLE);
        } else {
            // The footer has to be closed here, because handleListResult returns before its own
            // closeHeaderOrFooter when the result failed.
            binding.refreshLayout.closeHeaderOrFooter();
            final ToastDialog toast = ToastDialog.create();
            toast.setMessage(message);
            toast.show();
        }
    }

    /**
     * Swaps content and loading layouts. The animation starts before the spinner is shown and
     * stops after it is hidden.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            viewModel.getLoadingView().start();
            binding.contentLayout.setVisibility(View.GONE);
            binding.loadingLayout.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.loadingLayout.setVisibility(View.GONE);

            viewModel.getLoadingView().stop();
        }
    }

    public final void adjustStatusBarPadding() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
        // The bar grows by the status bar height, and the same amount goes to top padding, so its
        // content keeps its size. For example, 48 px plus 24 px gives 72 px with 24 px of padding.
        layoutParams.height += statusBarHeight;
        binding.titleBar.setLayoutParams(layoutParams);
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0);
    }

    public final void setupViews() {
        startLoadingAnimation();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(SearchLocationActivity.this));
        binding.recyclerView.setAdapter(viewModel.ensureAdapter());
        // Pull-to-refresh is off; paging only happens through load-more.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        // Each load-more gesture calls onLoadMore.
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);


        viewModel.ensureAdapter().setOnItemClickListener(this::onPoiSelected);


        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a new request. Clearing the field falls back to the
                // keyword-less search(true).
                final String keyword = getTrimmedText(binding.searchEdit);
                if (TextUtils.isEmpty(keyword)) {
                    viewModel.search(true).observe(SearchLocationActivity.this, SearchLocationActivity.this::handleListResult);
                } else {
                    viewModel.searchTips(keyword).observe(SearchLocationActivity.this, SearchLocationActivity.this::handleListResult);
                }
            }
        });

        binding.back.setOnClickListener(this::onBackClick);


    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    public static void start(Activity from) {
        // Request code 100 pairs with the result code 200 set in onPoiSelected.
        from.startActivityForResult(new Intent(from, SearchLocationActivity.class), 100);
    }
}
