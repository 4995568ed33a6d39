/*
 * Lets the user pick a topic from a paged list and returns it to the caller. initView connects the
 * list to the view model's adapter, hooks up pull-to-refresh, load-more, item taps and the reload
 * button, then starts the first load. The full-page load, refresh and load-more each end in
 * onTopicsLoaded. That method hides the spinner, closes the refresh header or footer, and then
 * chooses between the error page, a toast, or updating load-more.
 */
package com.pritario.talmenex.view.topic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritario.base.BaseActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.model.TopicBean;

import unnamed.ApiResult;
import unnamed.RecyclerRefreshBinding;
import unnamed.RefreshLayout;
import unnamed.ToastDialog;
import unnamed.TopicListViewModel;

/**
 * 选择话题。选中的话题以 "bean" 返回，请求码 546，结果码 547。
 */
public class TopicListActivity extends BaseActivity<TopicListViewModel, RecyclerRefreshBinding> implements View.OnClickListener {

    public static void start(Activity activity) {
        // Started for a result so the chosen topic reaches the caller's onActivityResult.
        activity.startActivityForResult(new Intent(activity, TopicListActivity.class), 546);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    @Override
    public void initView() {
        setTitle("选择话题");
        binding.rlv.setLayoutManager(new LinearLayoutManager(this));
        binding.rlv.setAdapter(viewModel.getAdapter());
        viewModel.getAdapter().setOnItemClickListener(this::onTopicSelected);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshTopics);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreTopics);
        binding.reload.setOnClickListener(this);
        // Only this first load shows the full-screen loading animation; pulls rely on the refresh
        // header instead.
        loadTopics();
    }

    public final void loadTopics() {
        binding.loading.setVisibility(View.VISIBLE);
        binding.loading.startAnimation();
        // Passing true asks for the list from its first page.
        viewModel.loadTopics(true).observe(this, this::onTopicsLoaded);
    }

    private void onRefreshTopics(RefreshLayout refreshLayout) {
        // A refresh also starts again from the first page, but without the loading overlay.
        viewModel.loadTopics(true).observe(this, this::onTopicsLoaded);
    }

    private void onLoadMoreTopics(RefreshLayout refreshLayout) {
        // Passing false asks for the page after those already loaded.
        viewModel.loadTopics(false).observe(this, this::onTopicsLoaded);
    }

    /**
     * A failed first load shows the error page with its reload button; a failed refresh or
     * load-more keeps the list and shows the message.
     */
    public final void onTopicsLoaded(ApiResult result) {
        binding.loading.stopAnimation();
        binding.loading.setVisibility(View.GONE);
        // Runs on failure too, so a refresh or load-more gesture never stays open.
        binding.refreshLayout.closeHeaderOrFooter();
        if (!result.isSuccess()) {
            // An empty adapter has nothing worth keeping on screen, so the whole page becomes the
            // error view.
            if (viewModel.getAdapter().getItemCount() == 0) {
                binding.errorContainer.setVisibility(View.VISIBLE);
            } else {
                ToastDialog toast = ToastDialog.create();
                toast.setMessage(result.getMessage());
                toast.show();
            }
            return;
        }
        binding.errorContainer.setVisibility(View.GONE);
        // A result with no data turns load-more off, so the footer stops asking after the last
        // page. A later result with data turns it back on.
        binding.refreshLayout.setEnableLoadMore(!result.isNoData());
    }

    private void onTopicSelected(TopicBean bean, int position) {
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        setResult(547, intent);
        // Leaves through the back path after the result is set, so the caller receives it.
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reload) {
            // Hides the error page first so the loading animation shows in its place.
            binding.errorContainer.setVisibility(View.GONE);
            loadTopics();
        }
    }
}
