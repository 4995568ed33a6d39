/*
 * Base screen for paged message lists: subclasses give the title, extra adapter setup and the
 * row-click action, while the view model M owns the adapter and loads the pages. initView shows
 * the loading spinner, wires the list and the load-more listener, configures the adapter, and then
 * asks for the first page. The first page and each later page send their LiveData results to
 * handleResult, which picks the error, empty or normal state. The loading, empty and error layouts
 * are switched only here, and both the error path and the empty check hide the spinner.
 */
package com.pritario.talmenex.view.message;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.result.MessageBean;
import com.pritario.talmenex.model.result.MessageResult;

import unnamed.Logger;
import unnamed.MessageAdapter;
import unnamed.RecyclerPageBinding;
import unnamed.MessageView;
import unnamed.MessageViewModel;
import unnamed.RefreshLayout;
import unnamed.ToastDialog;

public abstract class MessageActivity<M extends MessageViewModel> extends BaseActivity<M, RecyclerPageBinding> implements MessageView {

    @Override
    public int getLayoutId() {
        return 2131492915;
    }

    @Override
    public void initView() {
        Logger.log("type = " + getIntent().getStringExtra("type"));
        showLoadingView();
        initRecyclerView();
        initAdapter();
        loadData();


        // 输出跳转到关注消息页的 intent URI，便于调试
        Intent intent = new Intent();
        intent.setClassName("com.pritario.talmenex", "com.pritario.talmenex.view.message.follow.MessageActivity");
        intent.putExtra("type", "focus");
        Logger.log("intentUri = " + intent.toUri(Intent.URI_INTENT_SCHEME));
    }

    public boolean isLightStatusBar() {
        return false;
    }

    public boolean useStatusView() {
        return true;
    }

    public final void initAdapter() {
        // The base listener and MessageView are set before configureAdapter runs, so a subclass
        // can change them afterwards.
        viewModel.getAdapter().setMessageView(this);
        viewModel.getAdapter().setOnItemClickListener(this::handleItemClick);
        configureAdapter(viewModel.getAdapter());
    }

    public abstract void configureAdapter(MessageAdapter adapter);

    public final void initRecyclerView() {
        setTitle(getTitleText());
        binding.refreshLayout.setOnLoadMoreListener(this::observeLoadMore);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(viewModel.getAdapter());
    }

    /**
     * Rows the view model marks as not clickable are ignored. Otherwise the subclass acts first,
     * then the item is marked read and only that row is bound again.
     */
    private void handleItemClick(MessageBean item, int position) {
        if (!viewModel.isItemClickable(item)) {
            return;
        }
        onMessageItemClick(item, position);
        item.setIs_read();
        viewModel.getAdapter().notifyItemChanged(position);
    }

    public abstract void onMessageItemClick(MessageBean item, int position);

    private void observeLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadMoreMessages().observe(this, this::handleResult);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The checks run in order: failure, then empty, and only then the footer is closed and
     * load-more is turned on or off from result.isLoadMore(), so the list stops asking for more
     * once the last page has arrived.
     */
    public final void handleResult(MessageResult result) {

        if (!result.isSuccess()) {
            showErrorMessage(result.getMessage(), binding.refreshLayout);
            return;
        }

        if (checkEmpty(viewModel.getAdapter().getItemCount(), viewModel.isRefresh())) {
            return;
        }

        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
    }

    @Override
    public void loadData() {
        // This is the first page; later pages come through observeLoadMore when the user scrolls
        // to the end.
        viewModel.loadMessages(true).observe(this, this::handleResult);
    }

    public abstract String getTitleText();

    public final void showLoadingView() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.loadingView.startAnimation();
    }

    /**
     * With nothing shown yet the error page replaces the list; otherwise a toast tells it.
     */
    public final void showErrorMessage(String message, View refreshLayout) {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        if (viewModel.getAdapter().getItemCount() == 0) {
            binding.errorLayout.setVisibility(View.VISIBLE);
            return;
        }
        // This ends the running refresh or load-more indicator, so the user can try again while
        // the rows already loaded stay on screen.
        binding.refreshLayout.closeHeaderOrFooter();
        ToastDialog toast = ToastDialog.create();
        toast.setMessage(message);
        toast.show();
    }

    /**
     * An empty first page shows the empty page and returns true.
     */
    public final boolean checkEmpty(int itemCount, boolean refresh) {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        // Example: a refresh that returns 0 rows shows the empty page and returns true; a refresh
        // with 5 rows hides it and returns false.
        if (itemCount == 0 && refresh) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            return true;
        }
        binding.emptyLayout.setVisibility(View.GONE);
        return false;
    }

    public void openUserDetails(String head_img, String username, String user_id) {
        UserDetailsActivity.startWithParams(this, head_img, username, user_id);
    }
}
