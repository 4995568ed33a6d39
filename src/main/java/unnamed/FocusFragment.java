/*
 * Shows a two-column staggered list of information items for a chosen city, date and highway, with
 * pull-to-refresh and load-more. Loading runs as a chain: loadData fetches cities,
 * handleInitResult sets the city title and then fetches dates, handleFilterResult fills the date
 * and highway labels and then loads the first page, and handleListResult hides the loading UI.
 * Each selection sheet writes its index into the view model and restarts the chain from the step
 * that index affects. A failure at any of these steps goes to showError. An InformationBean posted
 * on the EventBus with code 41 replaces the entry at the last clicked position when the ids match.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorbetra.mediaplayer.R;
import com.pritario.talmenex.model.FocusDateBeanNew;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.view.FocusMapModeActivity;
import com.pritario.talmenex.view.posts.focuus.FocusNewDetailsActivity;
import com.pritario.talmenex.weight.bottomsheet.FocusCitySelectFragment;
import com.pritario.refresh.header.ClassicsHeader;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FocusFragment extends BaseFragment2<FocusCityViewModel, SwipeRefreshListBinding> implements View.OnClickListener {
    /**
     * Top padding for footerFrame, read from the arguments in initView before initViews applies
     * it.
     */
    public int titleHeight;

    /**
     * Adapter position of the last tapped item; onEvent checks the id at this position before
     * replacing, so a position that no longer matches is ignored.
     */
    public int clickedPosition;

    /**
     * Created in initViews; shown when a filter selection starts a load and dismissed by
     * handleListResult or showError.
     */
    public LoadingDialog loadingDialog;
    /**
     * Null until the first error arrives while the list container is hidden; showError then
     * inflates it from the view stub and caches it.
     */
    public View emptyView;

    /**
     * Sheets are created on first open and kept for reuse; handleFilterResult and the date sheet
     * push fresh items only into sheets that already exist.
     */
    public FocusCitySelectFragment<String> cityFilter;
    public FocusCitySelectFragment<String> highwayFilter;
    public FocusCitySelectFragment<FocusDateBeanNew> dateFilter;



    /**
     * The title height goes into the arguments rather than a field, so it survives fragment
     * recreation. initView() reads it back with a default of 0.
     */
    public static FocusFragment newInstance(int titleHeight) {
        FocusFragment focusFragment = new FocusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("title_height", titleHeight);
        focusFragment.setArguments(bundle);
        return focusFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_focus_list;
    }

    /**
     * Item taps in the adapter go to onItemClick; the four frames all go to onClick, which tells
     * them apart by view identity.
     */
    public final void setListeners() {
        binding.headerFrame.setOnClickListener(this);
        viewModel.getInformationAdapter().setListener((informationBean, position, view) -> FocusFragment.this.onItemClick(informationBean, position, view));
        binding.emptyView.setOnClickListener(this);
        binding.errorView.setOnClickListener(this);
        binding.contentFrame.setOnClickListener(this);
    }

    public final void initViews() {
        this.loadingDialog = new LoadingDialog(getContext());
        this.loadingDialog.setMessage("加载中...");
        // Uses titleHeight, so initView must read the argument before calling this method.
        this.binding.footerFrame.setPadding(0, this.titleHeight, 0, 0);
        CommonUtils.setViewShadow(this.binding.headerFrame, DensityUtil.dp2px(20.0f), Color.parseColor("#324A4A4A"), DensityUtil.dp2px(6.0f), 0, 0);
        ClassicsHeader header = new ClassicsHeader(this.getContext());
        header.setTextColor(Color.parseColor("#9c9c9c"));
        header.setImageColor(Color.parseColor("#9c9c9c"));
        this.binding.loadingImage.setStrokeWidth(2.0f);
        this.binding.loadingImage.setColor(getResources().getColor(R.color.colorStyle));
        // The spinner keeps running until the first list result or an error stops it.
        this.binding.loadingImage.startAnimation();
        this.binding.refreshLayout.setRefreshHeader(header);
        this.binding.refreshLayout.setHeaderHeight(60.0f);
        this.binding.refreshLayout.setEnableRefresh(true);
        this.binding.refreshLayout.setOnRefreshListener(refreshLayout -> FocusFragment.this.onRefresh((RefreshLayout) refreshLayout));
        this.binding.refreshLayout.setEnableLoadMore(true);
        this.binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> FocusFragment.this.onLoadMore((RefreshLayout) refreshLayout));
        // Span count 2 with orientation 1, which is VERTICAL, gives two vertical columns.
        this.binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        this.binding.recyclerView.setAdapter(this.viewModel.getInformationAdapter());
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; EventBus rejects registering the same instance
        // twice, so initView must run once per instance.
        EventBus.getDefault().register(this);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.titleHeight = arguments.getInt("title_height", 0);
        }
        this.initViews();
        this.setListeners();
    }

    @Override
    public void loadData() {
        // Each call, including every refresh, adds a new observer with this fragment as lifecycle
        // owner.
        this.viewModel.fetchFocusCities().observe(this, result -> {
            FocusFragment.this.handleInitResult(result);
        });
    }

    private void onItemClick(InformationBean informationBean, int position, View view) {
        // Stored so a later event can write the updated bean back at the same place.
        this.clickedPosition = position;
        FocusNewDetailsActivity.startWithBean(this.getActivity(), informationBean);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh and every filter change all request the first page with
        // loadInformation(true).
        this.viewModel.loadInformation(true).observe(this, result -> {
            FocusFragment.this.handleListResult(result);
        });
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Results share handleListResult with refreshes, which closes the footer and decides
        // whether paging stays enabled.
        this.viewModel.loadMoreInformation().observe(this, result -> {
            this.handleListResult(result);
        });
    }

    private void onReloadClick(View view) {
        // Restores the loading overlay and hides the empty view, then reruns the whole chain from
        // loadData through refresh.
        this.binding.loadingImage.startAnimation();
        this.binding.overlayFrame.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
        this.refresh();
    }

    public final void showError(String message) {
        // Loading state is cleared first so neither the dialog nor the spinner stays up after a
        // failure.
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        this.binding.overlayFrame.setVisibility(View.GONE);
        this.binding.loadingImage.stopAnimation();
        // A hidden container means no list has been shown yet, so a full-screen empty view takes
        // its place; once the list is visible, an error only closes the header or footer and shows
        // a toast.
        if (this.binding.container.getVisibility() == View.GONE) {
            // A ViewStub can be inflated only once, so the inflated view is cached and later
            // errors just make it visible again.
            if (this.emptyView == null) {
                ViewStub viewStub = this.binding.listItemBinding.getViewStub();
                Objects.requireNonNull(viewStub);
                this.emptyView = viewStub.inflate();
                this.emptyView.findViewById(R.id.reload).setOnClickListener(this::onReloadClick);
            }
            this.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.refreshLayout.closeHeaderOrFooter();
        ToastDialog toast = ToastDialog.create();
        toast.setMessage(message);
        toast.show();
    }

    public final void handleInitResult(ApiResult apiResult) {
        // The city title needs the city list, so dates are fetched only after the cities succeed.
        if (!apiResult.isSuccess()) {
            this.showError(apiResult.getMessage());
            return;
        }
        this.binding.titleText.setText(this.viewModel.getShortCityName());
        this.viewModel.fetchFocusDates().observe(this, result -> {
            this.handleFilterResult(result);
        });
    }


    public final void handleListResult(ApiResult apiResult) {
        if (!apiResult.isSuccess()) {
            this.showError(apiResult.getMessage());
            return;
        }
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        // The overlay is visible during the first load and after a reload click; this branch swaps
        // it for the list container.
        if (this.binding.overlayFrame.getVisibility() == View.VISIBLE) {
            this.binding.overlayFrame.setVisibility(View.GONE);
            this.binding.loadingImage.stopAnimation();
            this.binding.container.setVisibility(View.VISIBLE);
        }
        this.binding.refreshLayout.closeHeaderOrFooter();
        // The result's isLoadMore flag turns paging on or off, so the footer stops loading once
        // the result reports no further page.
        this.binding.refreshLayout.setEnableLoadMore(apiResult.isLoadMore());
    }

    @Override
    public void onClick(View view) {
        // Each filter frame flips its arrow by 180 degrees before opening its sheet, and that
        // sheet's cancel callback flips it back.
        if (view == this.binding.headerFrame) {
            FocusMapModeActivity.start(getActivity());
        } else if (view == this.binding.contentFrame) {
            binding.moreImage.animate().rotation(binding.moreImage.getRotation() + 180);
            this.showHighwayFilter();
        } else if (view == this.binding.errorView) {
            binding.shareImage.animate().rotation(binding.shareImage.getRotation() + 180);
            this.showDateFilter();
        } else if (view == this.binding.emptyView) {
            binding.backImage.animate().rotation(binding.backImage.getRotation() + 180);
            this.showCityFilter();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // Puts the item changed on the details screen back into the list at the clicked position
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Only events with code 41 that carry an InformationBean are handled.
        if (eventMessage.code == 41) {
            Object object = eventMessage.data;
            if (!(object instanceof InformationBean)) {
                return;
            }
            InformationBean informationBean = (InformationBean) object;
            // Skips the update when the adapter has no data, the stored position is past the end,
            // or the item there has a different id; with 5 items and clickedPosition 5, size - 1 =
            // 4 < 5, so nothing changes.
            if (this.viewModel.getInformationAdapter().getData() == null || this.viewModel.getInformationAdapter().getData().size() - 1 < this.clickedPosition || informationBean.getId() != this.viewModel.getInformationAdapter().getData().get(this.clickedPosition).getId()) {
                return;
            }
            this.viewModel.getInformationAdapter().getData().set(this.clickedPosition, informationBean);
            // Passes "all" as the payload, which reaches the adapter's payload-aware bind for that
            // row.
            this.viewModel.getInformationAdapter().notifyItemChanged(this.clickedPosition, "all");
        }
    }

    /**
     * Used as a sheet's cancel callback, so closing the sheet without a choice turns the arrow
     * back.
     */
    private void rotateCityArrow() {
        this.binding.backImage.animate().rotation(this.binding.backImage.getRotation() + 180);
    }

    private void rotateHighwayArrow() {
        this.binding.moreImage.animate().rotation(this.binding.moreImage.getRotation() + 180);
    }

    private void rotateDateArrow() {
        this.binding.shareImage.animate().rotation(this.binding.shareImage.getRotation() + 180);
    }

    public final void handleFilterResult(ApiResult apiResult) {
        if (!apiResult.isSuccess()) {
            this.showError(apiResult.getMessage());
            return;
        }
        // Runs after dates load, either at start or after a city change.
        this.binding.subtitleText.setText(this.viewModel.getDateWithoutYear());
        this.binding.commentText.setText(this.viewModel.getHighwayName());
        // A sheet not yet created reads the view model when first opened, so only existing sheets
        // need new items here.
        if (this.dateFilter != null) {
            this.dateFilter.setItems(this.viewModel.getDateList());
            this.dateFilter.setCurrentIndex(this.viewModel.getDateIndex());
        }
        if (this.highwayFilter != null) {
            this.highwayFilter.setItems(this.viewModel.getCurrentHighwayNames());
            this.highwayFilter.setCurrentIndex(this.viewModel.getHighwayIndex());
        }
        // The first page loads only after the labels and sheets reflect the new filters.
        this.viewModel.loadInformation(true).observe(this, result -> {
            this.handleListResult(result);
        });
    }

    @Override
    public void refresh() {
        // Restarts from the city fetch rather than reloading only the list.
        this.loadData();
    }


    public final void showCityFilter() {
        // The sheet and its listener are built once, so the city names are set only here, at
        // creation.
        if (this.cityFilter == null) {
            this.cityFilter = new FocusCitySelectFragment<>();
            this.cityFilter.setScreenType(FocusCitySelectFragment.FocusScreenType.CITY);
            this.cityFilter.setItems(this.viewModel.getCityNames());
            this.cityFilter.setCurrentIndex(this.viewModel.getCityIndex());
            this.cityFilter.setOnSelectListener(new FocusCitySelectFragment.ItemSelectListener() {

                @Override
                public Object getItem(int index) {
                    // Reads the view model's current list when called, not the list given to
                    // setItems.
                    return FocusFragment.this.viewModel.getCityNames().get(index);
                }

                @Override
                public void onSelect(int index) {
                    // A city change refetches dates, and handleFilterResult then reloads the list,
                    // so the chain continues from the date step.
                    FocusFragment.this.viewModel.setCityIndex(index);
                    FocusFragment.this.binding.titleText.setText(FocusFragment.this.viewModel.getShortCityName());
                    FocusFragment.this.loadingDialog.show();
                    FocusFragment.this.viewModel.fetchFocusDates().observe(FocusFragment.this, result -> {
                        FocusFragment.this.handleFilterResult(result);
                    });
                }
            });
            this.cityFilter.setOnCancelClickListener(() -> rotateCityArrow());
        }
        // The screen type's title doubles as the fragment tag.
        this.cityFilter.show(this.getChildFragmentManager(), FocusCitySelectFragment.FocusScreenType.CITY.getTitle());
    }

    public final void showHighwayFilter() {
        if (this.highwayFilter == null) {
            this.highwayFilter = new FocusCitySelectFragment<>();
            this.highwayFilter.setScreenType(FocusCitySelectFragment.FocusScreenType.HIGHWAY);
            this.highwayFilter.setItems(this.viewModel.getCurrentHighwayNames());
            this.highwayFilter.setCurrentIndex(this.viewModel.getHighwayIndex());
            this.highwayFilter.setOnSelectListener(new FocusCitySelectFragment.ItemSelectListener() {

                @Override
                public Object getItem(int index) {
                    return FocusFragment.this.viewModel.getCurrentHighwayNames().get(index);
                }

                @Override
                public void onSelect(int index) {
                    // A highway change reloads only the list, without refetching cities or dates.
                    FocusFragment.this.viewModel.setHighwayIndex(index);
                    FocusFragment.this.binding.commentText.setText(FocusFragment.this.viewModel.getHighwayName());
                    FocusFragment.this.loadingDialog.show();
                    FocusFragment.this.viewModel.loadInformation(true).observe(FocusFragment.this, result -> {
                        FocusFragment.this.handleListResult(result);
                    });
                }
            });
            this.highwayFilter.setOnCancelClickListener(() -> rotateHighwayArrow());
        }
        this.highwayFilter.show(this.getChildFragmentManager(), FocusCitySelectFragment.FocusScreenType.HIGHWAY.getTitle());
    }

    public final void showDateFilter() {
        if (this.dateFilter == null) {
            this.dateFilter = new FocusCitySelectFragment<>();
            this.dateFilter.setScreenType(FocusCitySelectFragment.FocusScreenType.DATE);
            this.dateFilter.setItems(this.viewModel.getDateList());
            this.dateFilter.setCurrentIndex(this.viewModel.getDateIndex());
            this.dateFilter.setOnSelectListener(new FocusCitySelectFragment.ItemSelectListener() {

                @Override
                public Object getItem(int index) {
                    // The date sheet shows each bean's date value rather than the bean itself.
                    return FocusFragment.this.viewModel.getDateList().get(index).getDate();
                }

                @Override
                public void onSelect(int index) {
                    FocusFragment.this.viewModel.setDateIndex(index);
                    FocusFragment.this.binding.subtitleText.setText(FocusFragment.this.viewModel.getDateWithoutYear());
                    // setDateIndex may change the current highway names and index, so the highway
                    // label and any existing highway sheet are refreshed before loading.
                    FocusFragment.this.binding.commentText.setText(FocusFragment.this.viewModel.getHighwayName());
                    FocusFragment.this.loadingDialog.show();
                    if (FocusFragment.this.highwayFilter != null) {
                        FocusFragment.this.highwayFilter.setItems(FocusFragment.this.viewModel.getCurrentHighwayNames());
                        FocusFragment.this.highwayFilter.setCurrentIndex(FocusFragment.this.viewModel.getHighwayIndex());
                    }
                    FocusFragment.this.viewModel.loadInformation(true).observe(FocusFragment.this, result -> {
                        FocusFragment.this.handleListResult(result);
                    });
                }
            });
            this.dateFilter.setOnCancelClickListener(() -> rotateDateArrow());
        }
        this.dateFilter.show(this.getChildFragmentManager(), FocusCitySelectFragment.FocusScreenType.DATE.getTitle());
    }

}
