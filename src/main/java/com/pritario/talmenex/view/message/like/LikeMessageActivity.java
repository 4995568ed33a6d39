/*
 * Shows a paged list of like messages in a pull-to-refresh layout under a custom title bar that is
 * padded by the status bar height. Loading, error and empty layouts stand in for the list until
 * data arrives. initView sizes the title bar, wires the refresh layout and the adapter, then
 * requests the first page. The first load, retry, refresh and load-more all deliver to
 * handleLikesResult, which picks error, empty or content. A tapped row is routed by its target
 * type and post type to one of twelve launch calls across three detail destinations, then marked
 * read.
 */
package com.pritario.talmenex.view.message.like;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.talmenex.NewVideoDetailsActivity;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.result.MessageBean;
import com.pritario.talmenex.model.result.MessageResult;
import com.pritario.talmenex.view.message.UserDetailsActivity;
import com.pritario.talmenex.view.posts.focuus.FocusNewDetailsActivity;
import com.pritario.refresh.header.ClassicsHeader;

import unnamed.RecyclerPageBinding;
import unnamed.LikeMessageViewModel;
import unnamed.NoticeManager;
import unnamed.PostDetailsNavigator;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;
import unnamed.RefreshLayout;

/**
 * 点赞消息Activity
 * 显示点赞消息列表，支持跳转到帖子详情、评论详情、回复详情
 */
public class LikeMessageActivity extends BaseActivity<LikeMessageViewModel, RecyclerPageBinding> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        // The status bar is white during loading; showContent switches it to the layout background
        // colour.
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.white));
        // layout resource id
        return 2131492915;
    }

    @Override
    public void initView() {
        initTitleBar();
        initRefreshLayout();
        setListeners();
        // Runs last so that the title bar, refresh layout and adapter are set up before any result
        // is handled.
        viewModel.loadLikeMessages().observe(this, this::handleLikesResult);
    }

    @Override
    public void onClick(View view) {
        // Retry restores the loading state first, so a repeated failure shows the error layout
        // again instead of a toast.
        if (view.getId() == R.id.reload) {
            binding.loadingView.startAnimation();
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.errorLayout.setVisibility(View.GONE);
            viewModel.loadLikeMessages().observe(this, this::handleLikesResult);
        }
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onPause stops the spinner, so it is restarted only while loading is still in progress.
        if (binding.loadingLayout.getVisibility() == View.VISIBLE) {
            binding.loadingView.startAnimation();
        }
    }

    @Override
    public void onDestroy() {
        // Unread like notices are cleared only if the adapter holds at least one item; a null or
        // empty list leaves them in place.
        if (viewModel.getOrCreateAdapter().getData() != null && viewModel.getOrCreateAdapter().getData().size() > 0) {
            NoticeManager.getInstance().clearUnReadTypes("like");
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.loadingView.stopAnimation();
    }

    public final void setListeners() {
        binding.backButton.setOnClickListener(this::onBackClick);
        viewModel.getOrCreateAdapter().setOnUserClickListener(this::openUserDetails);
        viewModel.getOrCreateAdapter().setOnItemClickListener(this::onLikeItemClick);
    }

    public final void initTitleBar() {
        // The title bar grows by the status bar height and gets the same amount as top padding, so
        // its content sits below the status bar. For example, a 48px bar with a 24px status bar
        // becomes 72px with 24px of top padding.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
        params.height += statusBarHeight;
        binding.titleBar.setLayoutParams(params);
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0);
    }

    public final void initRefreshLayout() {
        binding.titleText.setText("赞");
        binding.loadingView.setStrokeWidth(2f);
        binding.loadingView.setColor(getResources().getColor(R.color.colorStyle));
        binding.loadingView.startAnimation();
        ClassicsHeader header = new ClassicsHeader(this);
        header.setTextColor(Color.parseColor("#9c9c9c"));
        header.setImageColor(Color.parseColor("#9c9c9c"));
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setHeaderHeight(60f);
        binding.refreshLayout.setEnableRefresh(true);
        // Refresh calls refreshLikeMessages(true), while load-more reuses loadLikeMessages, the
        // same call as the initial load.
        binding.refreshLayout.setOnRefreshListener(this::refreshLikes);
        binding.refreshLayout.setOnLoadMoreListener(this::loadMoreLikes);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(viewModel.getOrCreateAdapter());
        binding.retryButton.setOnClickListener(this);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void refreshLikes(RefreshLayout refreshLayout) {
        viewModel.refreshLikeMessages(true).observe(this, this::handleLikesResult);
    }

    private void loadMoreLikes(RefreshLayout refreshLayout) {
        viewModel.loadLikeMessages().observe(this, this::handleLikesResult);
    }

    public final void handleLikesResult(MessageResult result) {
        // A failure while the loader is showing comes from the first load or a retry, so the error
        // layout replaces the loader and the method returns. Otherwise a toast is shown and the
        // result still goes through the empty/content check below.
        if (!result.isSuccess()) {
            if (binding.loadingLayout.getVisibility() == View.VISIBLE) {
                showError();
                return;
            } else {
                ToastDialog toast = ToastDialog.create();
                toast.setMessage(result.getMessage());
                toast.show();
            }
        }
        // With no data the refresh layout is closed and hidden as well, so only the empty layout
        // remains on screen.
        if (result.isNoData()) {
            showEmpty();
            binding.refreshLayout.closeHeaderOrFooter();
            binding.refreshLayout.setVisibility(View.GONE);
        } else {
            showContent();
            binding.refreshLayout.closeHeaderOrFooter();
            // Load-more stays enabled only while the result says that more pages exist.
            binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
        }
    }

    public final void showContent() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.layout_bg));
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.refreshLayout.setVisibility(View.VISIBLE);
    }

    public final void showError() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    public final void showEmpty() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.emptyText.setText("暂无点赞消息");
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    private void openUserDetails(String headImg, String userName, String userId) {
        UserDetailsActivity.startWithParams(this, headImg, userName, userId);
    }

    private void onLikeItemClick(MessageBean data, int position) {
        // Items whose type id is 0 are ignored entirely: no screen opens and the row is not marked
        // read.
        if (data.getExtra().getType_id() == 0)
            return;
        // Type "post" opens the post itself and passes the liking user's id along.
        if (data.getExtra().getType().equals("post")) {
            // In every branch the post type picks the destination: video posts open
            // NewVideoDetailsActivity, focus posts open FocusNewDetailsActivity, and all other
            // post types go through PostDetailsNavigator.
            if (data.getExtra().getPost_type() == InformationBean.TYPE_VIDEO) {
                NewVideoDetailsActivity.startWithUser(this, data.getExtra().getPost_id(), data.getBefore_user().getUser_id());
            } else if (data.getExtra().getPost_type() == InformationBean.TYPE_FOCUS) {
                FocusNewDetailsActivity.startWithUserId(this, data.getExtra().getPost_id(), data.getBefore_user().getUser_id());
            } else {
                PostDetailsNavigator.openPostDetailsForUser(this, data.getExtra().getPost_id(), data.getBefore_user().getUser_id());
            }
        } else if (data.getExtra().getType().equals("comment")) {
            // Type "comment" opens the post at the liked comment, passing the associated object's
            // id and its deleted flag.
            if (data.getExtra().getPost_type() == InformationBean.TYPE_VIDEO) {
                NewVideoDetailsActivity.startWithComment(this, data.getExtra().getPost_id(), data.getExtra().getType_assoc_object().getId(), data.getExtra().getType_assoc_object().isDelete());
            } else if (data.getExtra().getPost_type() == InformationBean.TYPE_FOCUS) {
                FocusNewDetailsActivity.startWithCommentId(this, data.getExtra().getPost_id(), data.getExtra().getType_assoc_object().getId(), data.getExtra().getType_assoc_object().isDelete());
            } else {
                PostDetailsNavigator.openPostDetailsForComment(this, data.getExtra().getPost_id(), data.getExtra().getType_assoc_object().getId(), data.getExtra().getType_assoc_object().isDelete());
            }
        } else {
            // Any type other than "post" or "comment" lands here. When the associated object's
            // reply type is "comment", the post, comment and object ids are passed. Otherwise the
            // object's reply id is passed as an extra argument.
            if (data.getExtra().getType_assoc_object().getReply_type().equals("comment")) {
                if (data.getExtra().getPost_type() == InformationBean.TYPE_VIDEO) {
                    NewVideoDetailsActivity.startWithCurrentReply(this, data.getExtra().getPost_id(), data.getExtra().getComment_id(), data.getExtra().getType_assoc_object().getId(), data.getExtra().getType_assoc_object().isDelete());
                } else if (data.getExtra().getPost_type() == InformationBean.TYPE_FOCUS) {
                    FocusNewDetailsActivity.startWithCommentIds(this, data.getExtra().getPost_id(), data.getExtra().getComment_id(), data.getExtra().getType_assoc_object().getId(), data.getExtra().getType_assoc_object().isDelete());
                } else {
                    PostDetailsNavigator.openPostDetailsAtComment(this, data.getExtra().getPost_id(), data.getExtra().getComment_id(), data.getExtra().getType_assoc_object().getId(), data.getExtra().getType_assoc_object().isDelete());
                }
            } else if (data.getExtra().getPost_type() == InformationBean.TYPE_VIDEO) {
                NewVideoDetailsActivity.startWithReply(this, data.getExtra().getPost_id(), data.getExtra().getComment_id(), data.getExtra().getType_assoc_object().getReply_id(), data.getExtra().getType_assoc_object().getId(), data.getExtra().getType_assoc_object().isDelete());
            } else if (data.getExtra().getPost_type() == InformationBean.TYPE_FOCUS) {
                FocusNewDetailsActivity.startWithReplyIds(this, data.getExtra().getPost_id(), data.getExtra().getComment_id(), data.getExtra().getType_assoc_object().getReply_id(), data.getExtra().getType_assoc_object().getId(), data.getExtra().getType_assoc_object().isDelete());
            } else {
                PostDetailsNavigator.openPostDetailsAtReply(this, data.getExtra().getPost_id(), data.getExtra().getComment_id(), data.getExtra().getType_assoc_object().getReply_id(), data.getExtra().getType_assoc_object().getId(), data.getExtra().getType_assoc_object().isDelete());
            }
        }
        // The item is marked read only after one of the launches above, and only its own row is
        // redrawn.
        data.setIs_read();
        viewModel.getOrCreateAdapter().notifyItemChanged(position);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LikeMessageActivity.class);
        activity.startActivity(intent);
    }
}
