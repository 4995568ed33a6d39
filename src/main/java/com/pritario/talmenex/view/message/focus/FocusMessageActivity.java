/*
 * Shows the user's focus-post notifications as a paged list, reusing the comment message layout
 * and binding. The first load and load-more call loadComments, while pull-to-refresh and the retry
 * button call refresh(true). Every result goes through handleResult, which switches between the
 * loading, error, empty and list views. Tapping a row opens the focus post detail screen for that
 * post and its sender, then marks the row read. The "focus" unread count is cleared on exit only
 * if the list held at least one item.
 */
package com.pritario.talmenex.view.message.focus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.model.result.MessageBean;
import com.pritario.talmenex.model.result.MessageResult;
import com.pritario.talmenex.view.message.UserDetailsActivity;
import com.pritario.talmenex.view.posts.focuus.FocusNewDetailsActivity;
import com.pritario.refresh.header.ClassicsHeader;

import unnamed.RecyclerPageBinding;
import unnamed.FocusMessageViewModel;
import unnamed.NoticeManager;
import unnamed.RefreshLayout;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;

/**
 * 焦片消息界面
 */
public class FocusMessageActivity extends BaseActivity<FocusMessageViewModel, RecyclerPageBinding> implements View.OnClickListener {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FocusMessageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));

        // Shares the comment screen's layout, so the view ids match; the title and empty-state
        // text are set in code instead.
        return R.layout.activity_comment_message;
    }


    /**
     * 初始化标题、加载动画和刷新列表
     */
    public final void initRefreshLayout() {
        binding.titleText.setText("焦片消息");
        binding.loadingView.setStrokeWidth(2);
        binding.loadingView.setColor(getResources().getColor(R.color.colorStyle));
        binding.loadingView.startAnimation();
        ClassicsHeader header = new ClassicsHeader(this);
        header.setTextColor(Color.parseColor("#9c9c9c"));
        header.setImageColor(Color.parseColor("#9c9c9c"));
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setHeaderHeight(60f);
        //设置是否开启刷新功能
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Attaches the view model's adapter, the same one bindListeners wires up and onDestroy
        // inspects.
        binding.recyclerView.setAdapter(viewModel.getAdapterOrCreate());
        binding.retryButton.setOnClickListener(this);
    }


    /**
     * 刷新到底部，加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadComments().observe(this, result -> {
            handleResult(result);
        });
    }

    /**
     * 刷新到顶部
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        viewModel.refresh(true).observe(this, result -> {
            handleResult(result);
        });
    }


    /**
     * A failure while the loading layout is still visible shows the error view and returns. A
     * later failure only shows a toast and then falls through to the empty/list handling. On an
     * empty result only the refresh indicator is finished; on data both indicators finish and
     * load-more follows the result's flag.
     */
    public final void handleResult(MessageResult result) {
        if (!result.isSuccess()) {
            if (binding.loadingLayout.getVisibility() == View.VISIBLE) {
                showErrorView();
                return;
            } else {
                ToastDialog toast = ToastDialog.create();
                toast.setMessage(result.getMessage());
                toast.show();
            }
        }

        if (result.isNoData()) { //空数据视图
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.setVisibility(View.GONE);
            showEmptyView();
        } else {
            //显示数据视图
            showListView();
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            // Load-more stays enabled only while the result says more pages exist.
            binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
        }
    }

    @Override
    public void onClick(View v) {
        // The loading layout is made visible again before reloading, so if the retry fails it
        // shows the error view rather than a toast. The retry uses refresh(true), not the
        // loadComments call used for the first load.
        if (v.getId() == R.id.reload) {
            binding.loadingView.startAnimation();
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.errorLayout.setVisibility(View.GONE);
            viewModel.refresh(true).observe(this, result -> {
                handleResult(result);
            });
        }
    }

    @Override
    public void onDestroy() {
        // Only the "focus" unread type is cleared, and only when the adapter has at least one
        // item.
        if (viewModel.getAdapterOrCreate().getData() != null && viewModel.getAdapterOrCreate().getData().size() > 0) {
            NoticeManager.getInstance().clearUnReadTypes("focus");
        }

        super.onDestroy();
    }

    /**
     * 显示列表并隐藏加载视图
     */
    public final void showListView() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.layout_bg));
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.refreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示错误视图并停止动画
     */
    public final void showErrorView() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示空视图并停止动画
     */
    public final void showEmptyView() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.emptyText.setText("暂无焦片消息");
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void initView() {
        // The title bar is padded, the adapter is attached, and its listeners are bound before the
        // first page is requested.
        applyStatusBarPadding();
        initRefreshLayout();
        bindListeners();
        // The first load and load-more use loadComments, but pull-to-refresh and the reload
        // button use refresh(true).
        viewModel.loadComments().observe(this, result -> {
            handleResult(result);
        });
    }

    /**
     * 停止加载动画
     */
    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinner while hidden; onStart restarts it only if the loading layout is still
        // visible.
        binding.loadingView.stopAnimation();
    }

    /**
     * 页面重新启动时，重启动画
     */
    @Override
    public void onStart() {
        super.onStart();
        // 检查加载视图是否可见，如果是，则重启动画
        if (binding.loadingLayout.getVisibility() == View.VISIBLE) {
            binding.loadingView.startAnimation();
        }
    }


    /**
     * 绑定点击监听器
     */
    public final void bindListeners() {
        binding.backButton.setOnClickListener(this::onBackClick);

        viewModel.getAdapterOrCreate().setOnUserClickListener(this::onUserClick);


        viewModel.getAdapterOrCreate().setOnItemClickListener(this::onMessageItemClick);
    }


    /**
     * 按状态栏高度调整标题栏
     */
    public final void applyStatusBarPadding() {
        // Adds the status bar height to both the title bar's height and its top padding, keeping
        // the bar's content height unchanged. For example, 48px plus a 24px status bar gives 72px
        // with 24px top padding. The bar's parent must be a RelativeLayout for the cast to hold.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // 获取布局参数
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
        // 增加状态栏高度
        layoutParams.height += statusBarHeight;
        // 应用修改后的布局参数
        binding.titleBar.setLayoutParams(layoutParams);
        // 设置padding以适应状态栏
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * 用户点击事件处理方法
     */
    private void onUserClick(String userId, String username, String headimgurl) {
        UserDetailsActivity.startWithParams(this, userId, username, headimgurl);
    }

    /**
     * 消息列表项点击事件处理方法
     */
    private void onMessageItemClick(MessageBean message, int position) {
        // Opens the focus post using the message's post id and the before_user's user id, then
        // marks the message read and redraws just that row.
        FocusNewDetailsActivity.startWithUserId(this, message.getExtra().getPost_id(), message.getBefore_user().getUser_id());
        message.setIs_read();
        viewModel.getAdapterOrCreate().notifyItemChanged(position);
    }

    /**
     * 返回按钮点击事件
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

}
