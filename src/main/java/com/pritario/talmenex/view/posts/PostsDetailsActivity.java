/*
 * Shows one post's detail screen. A loading layer appears first, then bindInformation fills the
 * title bar, author row, follow button, comment bar and list from the inherited information and
 * view model, and swaps the loading layer for the content. The title bar switches between a
 * transparent style with white icons and an opaque white style with black icons, depending on post
 * type and whether the images fit the screen. Follow taps flip the post's follow state at once,
 * send it through NoticeManager and flip it back if the request fails. Comments arrive through the
 * refresh layout's load-more callback and onCommentsLoaded.
 */
package com.pritario.talmenex.view.posts;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorbetra.mediaplayer.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.utils.HeadViewUtils;
import com.pritario.talmenex.weight.FollowButton;

import unnamed.ActivityStackManager;
import unnamed.ApiResult;
import unnamed.CommentScrollListener;
import unnamed.DensityUtil;
import unnamed.NoticeManager;
import unnamed.PostDetailViewModel;
import unnamed.ActivityPostsDetailsBinding;
import unnamed.RefreshLayout;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;
import unnamed.UserManager;

/**
 * 资讯详情
 */

public class PostsDetailsActivity extends BasePostsActivity<PostDetailViewModel, ActivityPostsDetailsBinding> {

    @Override
    public void initView() {
        super.initView();
        // Order matters: the loading layer and the status-bar padding are set up before
        // bindInformation, which reads the enlarged title bar height in adjustLayoutByNewsType and
        // ends by hiding the loading layer.
        initLoadingView();
        applyStatusBarPadding();
        // Both gestures start disabled; load-more is turned on later only by onCommentsLoaded,
        // when a result reports more pages.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        //内容底部给评论栏预留位置
        binding.refreshLayout.setFooterPadding(DensityUtil.dp2px(46.0F));
        bindInformation();
        // bindInformation does nothing when information is null, or when a focus post has no
        // time-slot media yet, so the data is then requested here.
        loadInformation();
    }

    public final void initLoadingView() {
        //动画加载控件效果
        binding.loadingView.setStrokeWidth(2.0F);
        binding.loadingView.setColor(getResources().getColor(R.color.colorStyle));
        binding.loadingView.startAnimation();
        // Besides restarting the animation, this hides the error and content layers, so only the
        // loading layer shows.
        showLoading();
    }

    public final void applyStatusBarPadding() {
        //标题栏加上状态栏高度
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        // The same LayoutParams object goes to both title bars, so both grow by the status bar
        // height. For example, a 48px bar with a 24px status bar becomes 72px with 24px top
        // padding, which leaves 48px for its content. Calling this again would add the height a
        // second time.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
        lp.height += statusHeight;
        binding.titleBar.setLayoutParams(lp);
        binding.loadingTitleBar.setLayoutParams(lp);
        binding.titleBar.setPadding(0, statusHeight, 0, 0);
        binding.loadingTitleBar.setPadding(0, statusHeight, 0, 0);
    }

    @Override
    public void initBottomListeners() {
        super.initBottomListeners();
        binding.whiteBack.setOnClickListener(this);
        binding.blackBack.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.blackMore.setOnClickListener(this);
        binding.whiteMore.setOnClickListener(this);

        binding.followButton.setOnClickListener(this);
        // The list adapter and the comment bar both report back to this activity.
        viewModel.getAdapter().setOnPostsListener(this);
        binding.commentLayout.setOnCommentListener(this);
        //点击头像，进入个人主页
        binding.headImage.setOnClickListener(this);
        binding.userName.setOnClickListener(this);
        binding.authText.setOnClickListener(this);
        binding.titleBar.setOnClickListener(this);
    }

    @Override
    public void bindInformation() {
        // Every early return leaves the loading layer visible and registers no click listeners,
        // because initBottomListeners and showCommentLayout run only at the end.
        if (information == null) return;
        if (information.getNews_type() == InformationBean.TYPE_FOCUS && viewModel.getTimeSlotMedia() == null) return;
        // The image layout is built before adjustLayoutByNewsType and the scroll listener, which
        // both read viewModel.isImageFitsScreen().
        if (information.getNews_type() == InformationBean.TYPE_DYNAMIC || information.getNews_type() == InformationBean.TYPE_PUBLIC_PRAISE) viewModel.buildImageLayout();
        //根据类型调整布局
        adjustLayoutByNewsType();
        HeadViewUtils.setHead(information.getAuthor(), binding.headImage, GlideManager.ImageType.THUMB);
        binding.userName.setText(information.getAuthor().getUsername());
        information.getAuthor().setAuthText(binding.authText);
        //无法关注自己
        if (!UserManager.getInstance().isTokenEmpty() && UserManager.getInstance().getUser().getUser_id().equals(String.valueOf(information.getUser_id()))) {
            binding.followButton.setVisibility(View.GONE);
        } else {
            binding.followButton.setFollow(information.isFollow(), false, false);
            binding.followButton.setVisibility(View.VISIBLE);
        }
        //设置评论数量
        binding.commentLayout.setInformationBean(information);
        // A count of zero or less shows the word 评论 instead of a number. For example, 0 shows the
        // label and 12 shows "12".
        binding.commentLayout.binding.commentNum.setText(information.getComment_num() <= 0 ? "评论" : information.getComment_num() + "");
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreComments(refreshLayout));
        //初始化资讯列表
        binding.recyclerView.setLayoutManager(viewModel.createLayoutManager(this));
        binding.recyclerView.setAdapter(viewModel.getAdapter());
        // The listener gets the image-fit flag and height limit as they are at this point, so they
        // must already be computed.
        CommentScrollListener scrollListener = new CommentScrollListener(information, binding.titleBar, binding.commentLayout, viewModel.isImageFitsScreen(), viewModel.imageHeightLimit);
        binding.recyclerView.addOnScrollListener(scrollListener);
        viewModel.bindFooter(binding.titleBar);
        initBottomListeners();
        showCommentLayout();
    }


    /**
     * 根据类型调整布局
     */
    public final void adjustLayoutByNewsType() {
        // This is read after applyStatusBarPadding, so it already includes the status bar; article
        // posts push the list down by this amount so content starts below the bar.
        int headHeight = binding.titleBar.getLayoutParams().height;
        switch (information.getNews_type()) {
            case InformationBean.TYPE_DYNAMIC:
            case InformationBean.TYPE_PUBLIC_PRAISE:
            case InformationBean.TYPE_LONG_DYNAMIC:
                // Dynamic-style posts whose images fit the screen get the opaque white bar with a
                // divider line; otherwise the bar stays transparent.
                if (viewModel.isImageFitsScreen()) {
                    showOpaqueLayout();
                    binding.titleLine.setVisibility(View.VISIBLE);
                } else {
                    showTransparentLayout();
                }
                break;
            case InformationBean.TYPE_FOCUS:
                showTransparentLayout();
                break;
            case InformationBean.TYPE_ARTICLE:
                //内容从标题栏下方开始
                ((RelativeLayout.LayoutParams) binding.refreshLayout.getLayoutParams()).setMargins(0, headHeight, 0, 0);
                //标题不透明
                binding.whiteBack.setVisibility(View.GONE);
                binding.blackMore.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 显示透明标题布局
     */
    public final void showTransparentLayout() {
        // White status bar text goes with the transparent bar; exactly one of each back/more icon
        // pair stays visible.
        StatusBarUtils.setStatusBarWhiteText(ActivityStackManager.getInstance().peekActivity());
        binding.titleBar.setBackgroundColor(Color.TRANSPARENT);
        binding.whiteBack.setVisibility(View.VISIBLE);
        binding.blackBack.setVisibility(View.GONE);

        binding.whiteMore.setVisibility(View.VISIBLE);
        binding.blackMore.setVisibility(View.GONE);
    }

    /**
     * 显示不透明标题布局
     */
    public final void showOpaqueLayout() {
        StatusBarUtils.setStatusBarBlackText(ActivityStackManager.getInstance().peekActivity());
        binding.titleBar.setBackgroundResource(R.color.white);
        binding.whiteBack.setVisibility(View.GONE);
        binding.blackBack.setVisibility(View.VISIBLE);

        binding.whiteMore.setVisibility(View.GONE);
        binding.blackMore.setVisibility(View.VISIBLE);
    }

    /**
     * 显示内容布局
     */
    public final void showCommentLayout() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.loadingTitleBar.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 加载动画展示层
     */
    public final void showLoading() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.loadingView.startAnimation();
        binding.errorLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public PostsCommentLayout getCommentLayout() {
        return binding.commentLayout;
    }

    @Override
    public void handleFollow(FollowButton followButton) {
        // The tapped button is kept in the field so onFollowResult can update it; it and the
        // header button both show loading, and they may be the same view.
        this.followButton = followButton;
        followButton.showLoading();
        binding.followButton.showLoading();
        // setFollow toggles the state before the request, and the failure path calls it again to
        // undo. As a result, getIs_follow() sends the newly wanted state.
        information.setFollow();
        NoticeManager.getInstance().setFollowStatus(
                        String.valueOf(information.getUser_id()), information.getIs_follow())
                .observe(this, result -> onFollowResult(result));
    }

    @Override
    public boolean isClipboardIgnored(String pasteLink) {
        if (information == null) return false;
        // For example, post id 1024 ignores exactly the paste "1024"; with no post loaded, nothing
        // is ignored.
        String linkId = String.valueOf(information.getId());
        return linkId.equals(pasteLink);
    }

    private void onGoBackClick(View view) {
        onBackPressed();
    }

    private void onRetryClick(View view) {
        showLoading();
        loadInformation();
    }

    /**
     * 展示内容删除布局
     */
    @Override
    public void onTokenExpired() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        // A ViewStub can be inflated only once; a later delete notice reuses the inflated view.
        View deletedView = binding.deletedStub.isInflated() ? binding.deletedStub.getRoot() : binding.deletedStub.getViewStub().inflate();
        TextView tv = (TextView) deletedView.findViewById(R.id.data_tip);
        tv.setText("当前内容已被作者删除");
        // The go-back button on the deleted notice simply calls onBackPressed.
        deletedView.findViewById(R.id.go_back).setOnClickListener(view -> onGoBackClick(view));
        deletedView.setVisibility(View.VISIBLE);
    }

    /**
     * 展示加载失败布局
     */
    @Override
    public void onInformationError() {
        //点击重试
        binding.retryButton.setOnClickListener(view -> onRetryClick(view));
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 列表滚动到指定位置
     *
     * @param scrollY
     */
    @Override
    public void scrollToPosition(int scrollY) {
        // RecyclerView treats the value as an adapter position, not a pixel offset.
        binding.recyclerView.smoothScrollToPosition(scrollY);
    }

    /**
     * 监听关注动作回调
     *
     * @param data
     */
    public final void onFollowResult(ApiResult data) {
        if (!data.isSuccess()) {
            ToastDialog toastDialog = ToastDialog.create();
            // The message is picked before the rollback, from the attempted state: a failed follow
            // shows 关注失败, a failed unfollow 取消关注失败.
            toastDialog.setMessage(information.isFollow() ? "关注失败" : "取消关注失败");
            toastDialog.show();
            //操作失败回退数据
            information.setFollow();
        }
        // Both buttons are set from the final state on success and on failure alike.
        followButton.setFollow(information.isFollow());
        binding.followButton.setFollow(information.isFollow());
    }

    @Override
    public void onCommentsLoaded(ApiResult result) {
        // Load-more is finished first so the footer stops even when the request failed.
        binding.refreshLayout.finishLoadMore();
        if (!result.isSuccess()) {
            ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage(result.getMessage());
            toastDialog.show();
            return;
        }
        // Only a Boolean true payload triggers the jump to the comments, which runs 300 ms later.
        if (result.getObj() != null && result.getObj() instanceof Boolean && (Boolean) result.getObj()) {
            binding.recyclerView.postDelayed(() -> scrollToCommentTop(), 300);
        }
        // A failed result returns before this line, so the previous load-more setting stays.
        binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
    }

    /**
     * 列表滑动到评论位置
     */
    private void scrollToCommentTop() {
        binding.recyclerView.smoothScrollToPosition(viewModel.getAdapter().getFooterPosition());
    }


    /**
     * 加载更多评论
     *
     * @param lastLayout
     */
    private void loadMoreComments(RefreshLayout lastLayout) {
        // Each request observes a new result from viewModel.loadComments for this post's id and
        // hands it to onCommentsLoaded.
        viewModel.loadComments(information.getId()).observe(this, result -> onCommentsLoaded(result));
    }

    @Override
    public int getLayoutId() {
        return 2131492939;
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs for every click; views not listed below get only that base handling.
        super.onClick(v);
        if (v == binding.whiteBack || v == binding.blackBack || v == binding.back) {
            onBackPressed();
        } else if (v == binding.blackMore || v == binding.whiteMore) {
            showShareDialog();
        } else if (v == binding.headImage || v == binding.userName || v == binding.authText) {
            // The author's head image, name and user id from the post are passed to onUserClick.
            onUserClick(information.getAuthor().getHead_img(), information.getAuthor().getUsername(), information.getAuthor().getUser_id());
        } else if (v == binding.followButton) {
            onFollowClick(binding.followButton);
        }
    }
}
