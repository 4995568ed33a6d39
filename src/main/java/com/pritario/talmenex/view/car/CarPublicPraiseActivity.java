/*
 * Shows a car's word-of-mouth page: a header with the car's name, logo, radar chart and scores,
 * and below it a two-column staggered list of posts with load-more. initView sends two independent
 * requests for the same id. The posts go to showInformation and the scores to showPraiseDetail.
 * Load-more repeats the posts request, and tapping a post opens its details only when it is of the
 * praise type.
 */
package com.pritario.talmenex.view.car;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.result.InformationResult;
import com.pritario.talmenex.model.result.PublicPraiseDetailResult;
import com.pritario.talmenex.weight.RadarView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCarPublicPraiseBinding;
import unnamed.CarPublicPraiseViewModel;
import unnamed.CommonUtils;
import unnamed.PostDetailsNavigator;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;
import unnamed.RefreshLayout;

public class CarPublicPraiseActivity extends BaseActivity<CarPublicPraiseViewModel, ActivityCarPublicPraiseBinding> implements View.OnClickListener {

    public CarListBean carBean;

    private void onItemClick(InformationBean bean, int position, View view) {
        // Items of any other news type do nothing when tapped.
        if (bean.getNews_type() == InformationBean.TYPE_PUBLIC_PRAISE) {
            PostDetailsNavigator.openPostDetailsFromBean(this, bean);
        }
    }

    /**
     * Bound to load-more; it repeats the posts request and sends the result through
     * showInformation, which closes the footer.
     */
    private void onRefresh(RefreshLayout layout) {
        // The cast keeps only the low 32 bits of the long id, so ids must fit in an int.
        viewModel.getInformation((int)carBean.getGoodId()).observe(this, result -> showInformation(result));
    }

    public static void start(Activity activity, CarListBean carBean) {
        Intent intent = new Intent(activity, CarPublicPraiseActivity.class);
        intent.putExtra("bean", carBean);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.layout_bg));
        return R.layout.activity_car_public_praise;
    }

    @Override
    public void initView() {
        carBean = getIntent().getParcelableExtra("bean");
        setupViews();
        setupListeners();
        // The two requests don't depend on each other; each result fills only its own part of the
        // screen.
        viewModel.getInformation((int)carBean.getGoodId()).observe(this, result -> showInformation(result));
        viewModel.getPraiseDetail((int)carBean.getGoodId()).observe(this, result -> showPraiseDetail(result));
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    public final void setupListeners() {
        binding.backButton.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        viewModel.getAdapter().setListener((bean, position, view) -> onItemClick(bean, position, view));
    }

    public final void setupViews(){
        setTitle("口碑");
        rootBinding.headerBinding.toolbarLine.setVisibility(View.GONE);
        // Brand and model names are trimmed and joined with a single space.
        binding.header.nameText.setText(MessageFormat.format("{0} {1}", carBean.getBrandName().trim(), carBean.getGoodName().trim()));
        GlideManager.getInstance().loadThumbSuffixImage(carBean.getGoodLogo(), binding.header.logoImage);
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(viewModel.getAdapter());
        // Load-more starts enabled; each successful posts result then sets it from isLoadMore.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(layout -> onRefresh(layout));
    }

    public final void showPraiseDetail(PublicPraiseDetailResult result) {
        // A failed score request shows its message in a toast dialog and leaves the header
        // unfilled.
        if (!result.isSuccess()) {
            ToastDialog dialog = ToastDialog.create();
            dialog.setMessage(result.getMessage());
            dialog.show();
            return;
        }
        List<RadarView.RadarItem> itemList = new ArrayList<>();
        // Each score is divided by 5 to give its radar value, so a score of 4 plots at 0.8.
        itemList.add(new RadarView.RadarItem("动力", 1.0f * result.getData().getPower_score() / 5.0f));
        itemList.add(new RadarView.RadarItem("外观", 1.0f * result.getData().getShow_score() / 5.0f));
        itemList.add(new RadarView.RadarItem("舒适型", 1.0f * result.getData().getComfort_score() / 5.0f));
        itemList.add(new RadarView.RadarItem("配置", 1.0f * result.getData().getConfig_score() / 5.0f));
        itemList.add(new RadarView.RadarItem("操控", 1.0f * result.getData().getOperate_score() / 5.0f));
        // MessageFormat formats numbers with the default locale's grouping, so 1234 posts can show
        // as "1,234".
        binding.header.postCountText.setText(MessageFormat.format("{0}", result.getData().getPost_count()));
        binding.header.radarView.setRadarItemList(itemList);
        // The mean of the five scores, formatted to one decimal; e.g. 4, 5, 3, 4 and 4.5 sum to
        // 20.5 and give "4.1", and parsing it back lets the text and the stars show the same
        // value.
        String averageScore = CommonUtils.formatDecimal((result.getData().getPower_score() + result.getData().getShow_score()
                + result.getData().getComfort_score() + result.getData().getConfig_score() + result.getData().getOperate_score()) / 5.0f,
                1);
        // Through MessageFormat a whole value such as 4.0 shows as "4".
        binding.header.scoreText.setText(MessageFormat.format("{0}", Float.valueOf(averageScore)));
        binding.header.starView.setStar(Float.valueOf(averageScore));
        binding.header.showScore.setText(CommonUtils.formatDecimal(result.getData().getShow_score(), 1));
        binding.header.powerScore.setText(CommonUtils.formatDecimal(result.getData().getPower_score(), 1));
        binding.header.comfortScore.setText(CommonUtils.formatDecimal(result.getData().getComfort_score(), 1));
        binding.header.configScore.setText(CommonUtils.formatDecimal(result.getData().getConfig_score(), 1));
        binding.header.operateScore.setText(CommonUtils.formatDecimal(result.getData().getOperate_score(), 1));
    }

    public final void showInformation(InformationResult result) {
        // A failed posts result returns before any view changes.
        if (!result.isSuccess()) {
            return;
        }
        // The first result hides the loading view. The empty view replaces the list only on that
        // first result and only when the adapter holds nothing.
        if (binding.loadingView.getVisibility() == View.VISIBLE) {
            binding.loadingView.setVisibility(View.GONE);
            if (viewModel.getAdapter().getItemCount() == 0) {
                binding.refreshLayout.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Whenever the list is to be shown, the empty view is hidden and the list made visible.
        if (binding.emptyView.getVisibility() == View.VISIBLE) {
            binding.emptyView.setVisibility(View.GONE);
        }
        binding.refreshLayout.setVisibility(View.VISIBLE);
        // Closes any running refresh header or load-more footer animation.
        binding.refreshLayout.closeHeaderOrFooter();
        binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
    }
}
