/*
 * Shows a post's detail screen. It reads the post, ids and flags from the launching intent, loads
 * the detail through the view model, and then either loads comments at once or loads media (and
 * perhaps a like list) first. The view model owns the adapter and does the loading, while this
 * activity wires the RecyclerView, the comment input layout and the bottom-sheet menus to it and
 * reacts to each LiveData result. The loading layout is replaced by content or error through
 * showContent and showError. EventBus registration in initView is paired with unregistration in
 * onDestroy.
 */
package com.pritario.talmenex.view.posts.focuus;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.base.bean.SharedBean;
import com.pritario.talmenex.model.BaseCommentBean;
import com.pritario.talmenex.model.FocusExtraBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.MoreReplyBean;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.result.CommentBean;
import com.pritario.talmenex.model.result.FocusMediaResult;
import com.pritario.talmenex.model.result.InformationDetailResult;
import com.pritario.talmenex.model.result.ReplyBean;
import com.pritario.talmenex.model.result.SearchUserResult;
import com.pritario.talmenex.view.focus.ReleaseFocusActivity;
import com.pritario.talmenex.view.message.UserDetailsActivity;
import com.pritario.talmenex.view.mine.user.LoginActivity;
import com.pritario.talmenex.view.picture.PictureDetailActivity;
import com.pritario.talmenex.view.report.ReportActivity;
import com.pritario.talmenex.viewmodel.released.LikeListActivity;
import com.pritario.talmenex.weight.CommentLayout;
import com.pritario.talmenex.weight.FollowButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityFocusDetailsBinding;
import unnamed.ActivityStackManager;
import unnamed.ApiResult;
import unnamed.ListBottomSheetDialog;
import unnamed.CommonUtils;
import unnamed.ClipboardHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FocusDetailsViewModel;
import unnamed.NoticeManager;
import unnamed.GridSpacingItemDecoration;
import unnamed.RefreshLayout;
import unnamed.MenuItem2;
import unnamed.EventMessage;
import unnamed.OnCommentItemClickListener;
import unnamed.DensityUtil;
import unnamed.ShareDialog;
import unnamed.ThirdPartyAuthManager;
import unnamed.StatusBarUtils;
import unnamed.ToastDialog;
import unnamed.UserManager;

public class FocusDetailsActivity extends BaseActivity<FocusDetailsViewModel, ActivityFocusDetailsBinding> implements View.OnClickListener {
    /**
     * Created on the first share click and reused afterwards; its item listener captures the share
     * text built at that moment.
     */
    public ShareDialog shareDialog;
    /**
     * Starts as the intent's "bean" extra and is replaced by the loaded detail in onDetailLoaded;
     * most handlers below read it directly without a null check.
     */
    public InformationBean information;
    /**
     * Read from the "comment_id" extra (0 when absent) and handed to initAdapter.
     */
    public long commentId;
    /**
     * Post id used for the detail, like and like-list requests; see getFocusId for its fallback.
     */
    public long focusId;
    /**
     * From the "user_id" extra and may be null; it picks whose like list is loaded and whether the
     * list scrolls to the comments after it arrives.
     */
    public String userId;

    /**
     * The row button passed in by the last onFollowClick, so handleFollowResult can update it as
     * well as the header button.
     */
    public FollowButton followButton;
    /**
     * One bottom sheet shared by every comment row; onMoreClick replaces its items before each
     * show.
     */
    public ListBottomSheetDialog moreDialog;
    /**
     * Set together with selectedComment in onMoreClick and read later by the menu handler and
     * replyToSelectedComment. The comment is either a CommentBean or a ReplyBean.
     */
    public int selectedPosition;
    public BaseCommentBean selectedComment;

    /**
     * Dispatches on the item title, so the strings here must match exactly those built in
     * initCommentMenu and onMoreClick. Any selection that is not a CommentBean is cast to
     * ReplyBean.
     */
    private void onCommentMenuItem(String message, int position, MenuItem2 response) {
        if (selectedComment == null) {
            return;
        }
        switch (response.getTitle()) {
            case "回复":
                // The reply input is opened 200 ms later through a post on the comment layout, not
                // inside the click callback.
                binding.commentLayout.postDelayed(this::replyToSelectedComment, 200L);
                break;
            case "复制":
                if (selectedComment instanceof CommentBean) {
                    ClipboardHelper.getInstance().copyText(((CommentBean) selectedComment).getContent());
                } else {
                    ClipboardHelper.getInstance().copyText(((ReplyBean) selectedComment).getContent());
                }
                ToastDialog toast = ToastDialog.create();
                toast.setMessage("已复制");
                toast.show();
                break;
            case "举报": {
                int targetId;
                String type;
                if (selectedComment instanceof CommentBean) {
                    // The cast narrows the long id to int, keeping only its low 32 bits, because
                    // startByIntId takes an int.
                    targetId = (int) ((CommentBean) selectedComment).getId();
                    type = "comment";
                } else {
                    targetId = (int) ((ReplyBean) selectedComment).getId();
                    type = "reply";
                }
                // Opens the report screen from the top activity on the stack, typed "comment" or
                // "reply".
                ReportActivity.startByIntId(ActivityStackManager.getInstance().peekActivity(), type, targetId);
            }
            break;
            case "删除":
                if (selectedComment instanceof CommentBean) {
                    // Deletion is delegated with the row position along with the bean.
                    viewModel.deleteComment((CommentBean) selectedComment, selectedPosition);
                } else {
                    viewModel.deleteReply((ReplyBean) selectedComment, selectedPosition);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Load-more callback; the layout argument is unused, and the result goes to handleCommentPage,
     * which ends the load-more state.
     */
    private void refreshComments(RefreshLayout refresh) {
        viewModel.loadComments(information.getId()).observe(this, this::handleCommentPage);
    }

    private void replyToSelectedComment() {
        // The position is offset by one, the same offset the adapter's reply callbacks use.
        binding.commentLayout.showReplyInput(selectedPosition + 1, selectedComment);
    }

    /**
     * Dismisses the dialog first. The share entries pass the post id, cover image path, content
     * and the prepared text to ThirdPartyAuthManager, and the QQ and Weibo calls also take this
     * activity. The report and edit entries open other screens instead of sharing.
     */
    private void shareTo(String text, SharedBean target) {
        shareDialog.dismiss();
        switch (target) {
            case QQ_FRIEND:
                ThirdPartyAuthManager.getInstance().shareToQQFriend(this, information.getId(), information.getCover_image().getPath(), information.getContent(), text);
                break;
            case QQ_ZONE:
                ThirdPartyAuthManager.getInstance().shareToQZone(this, information.getId(), information.getCover_image().getPath(), information.getContent(), text);
                break;
            case WEIBO:
                ThirdPartyAuthManager.getInstance().shareToWeibo(this, information.getId(), information.getCover_image().getPath(), information.getContent(), text);
                break;
            case WECHAT_FRIEND:
                ThirdPartyAuthManager.getInstance().shareToWechatFriend(information.getId(), information.getCover_image().getPath(), information.getContent(), text);
                break;
            case WECHAT_FRIENDSHIP_CIRCLE:
                ThirdPartyAuthManager.getInstance().shareToWechatMoments(information.getId(), information.getCover_image().getPath(), information.getContent(), text);
                break;
            case REPORT:
                ReportActivity.startByIntId(this, "post", (int) information.getId());
                break;
            case EDIT:
                ReleaseFocusActivity.start(this, information);
                break;
            default:
                break;
        }
    }

    private void scrollToCommentTop() {
        // Scrolls to the adapter's second-last header index. It is used after the like list loads,
        // when the intent's user is the first liker.
        binding.recyclerView.smoothScrollToPosition(viewModel.getAdapter().getSecondLastHeaderIndex());
    }

    public long getCommentId() {
        // Long extras default to 0 when the key is missing.
        return getIntent().getLongExtra("comment_id", 0L);
    }

    public long getReplyId() {
        return getIntent().getLongExtra("reply_id", 0L);
    }

    public long getFocusId() {
        // The fallback is the current post's id, or 0 when information is null. initView sets
        // information from the intent before calling this, so the "bean" extra supplies the
        // fallback.
        return getIntent().getLongExtra("id", information == null ? 0 : information.getId());
    }

    public long getCurrentReplyId() {
        return getIntent().getLongExtra("current_reply_id", 0L);
    }

    public String getUserIdExtra() {
        // May return null; callers test it with TextUtils.isEmpty.
        return getIntent().getStringExtra("user_id");
    }

    /**
     * Builds the default three-item menu and installs the listener once. onMoreClick replaces the
     * items before every show, so these defaults act only as a starting list.
     */
    public void initCommentMenu() {
        moreDialog = new ListBottomSheetDialog();
        List<MenuItem2> items = new ArrayList<>();
        items.add(new MenuItem2("回复"));
        items.add(new MenuItem2("复制"));
        items.add(new MenuItem2("举报"));
        moreDialog.setItems(items);
        moreDialog.setOnItemClickListener(this::onCommentMenuItem);
    }

    /**
     * Every listener here is this activity, so onClick tells the views apart by id.
     */
    public final void bindClickListeners() {
        binding.back.setOnClickListener(this);
        binding.more.setOnClickListener(this);
        binding.commentLayout.getBindingView().likeButton.setOnClickListener(this);
        binding.commentLayout.getBindingView().shareButton.setOnClickListener(this);
        binding.commentLayout.getBindingView().shareButton.setOnClickListener(this);
    }

    /**
     * Makes the title bar 40dp plus the status bar height and pads its top by the status bar
     * height, so the icons sit below the status bar. For example, with a 72 px status bar and 40dp
     * equal to 120 px, the bar is 192 px tall. The view model is given the same height.
     */
    public final void initTitleBar() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams titleBarParams = (RelativeLayout.LayoutParams) binding.titleBar.getLayoutParams();
        titleBarParams.height = DensityUtil.dp2px(40f) + statusBarHeight;
        binding.titleBar.setLayoutParams(titleBarParams);
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0);
        viewModel.setTitleBarHeight(titleBarParams.height);
    }

    public final void initRecyclerView() {
        // The spinner started here is stopped only by showContent or showError.
        binding.loadingView.setStrokeWidth(2.0F);
        binding.loadingView.setColor(getResources().getColor(R.color.colorStyle));
        binding.loadingView.startAnimation();
        // Pull-to-refresh is off. Load-more stays available and is switched on or off by
        // handleCommentPage.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this::refreshComments);

        binding.recyclerView.setLayoutManager(viewModel.getLayoutManager(this));
        // Four-span grid spacing of 2dp, without edge spacing.
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dpToPixel(2.0F), false));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether dark status-bar text and black icons are in place, so the swap runs
            // only when the ratio crosses 0.5 and not on every scroll event.
            public boolean darkStatus;
            // The offset is kept as a running sum of dy since this listener was attached, not read
            // from the RecyclerView.
            public int scrollY = 0;
            // Fade distance is 205dp minus the status bar height, computed once when the listener
            // is created.
            public int threshold = DensityUtil.dp2px(205f) - StatusBarUtils.getStatusBarHeight(FocusDetailsActivity.this);

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                // The ratio is min(|scrollY|, threshold) / threshold, always between 0 and 1. For
                // example, with a threshold of 543 px and scrollY of 300, the ratio is about 0.55,
                // so dark text and black icons are used; at 543 px or more the ratio is 1.
                float ratio = Math.abs(scrollY) < threshold ? Math.abs(scrollY) : threshold;
                ratio = ratio * 1.0F;
                ratio = ratio / threshold;
                // The divider shows only once the full fade distance has been scrolled.
                binding.titleDivider.setVisibility(scrollY >= threshold ? View.VISIBLE : View.GONE);
                if (ratio < 0.5) {
                    if (darkStatus) {
                        darkStatus = false;
                        StatusBarUtils.setStatusBarTextWhite(FocusDetailsActivity.this);
                        binding.back.setImageResource(R.drawable.back_white);
                        binding.more.setImageResource(R.drawable.icon_more_white);
                    }
                } else if (!darkStatus) {
                    darkStatus = true;
                    StatusBarUtils.setStatusBarTextBlack(FocusDetailsActivity.this);
                    binding.back.setImageResource(R.drawable.back_black);
                    binding.more.setImageResource(R.drawable.icon_more_black);
                }
                // The background is white passed through scaleColorAlpha with the ratio, so it
                // follows the scroll continuously rather than in the two steps used for the icons.
                binding.titleBar.setBackgroundColor(CommonUtils.scaleColorAlpha(Color.WHITE, ratio));
            }
        });

        viewModel.getAdapter().setOnItemClickListener(new OnCommentItemClickListener() {
            @Override
            public void onImageClick(int position) {
                // The viewer gets the view model's image list, the tapped index and the adapter's
                // thumbnail suffix.
                PictureDetailActivity.launchActivity(FocusDetailsActivity.this,
                        1, (ArrayList) viewModel.getImages(),
                        position, true, viewModel.getAdapter().getGridThumbSuffix());
            }

            @Override
            public void onCommentReplyClick(CommentBean bean, int position) {
                binding.commentLayout.showReplyInput(position + 1, bean);
            }

            @Override
            public void onCommentLikeClick(String type, long id, int position, ImageView icon, TextView likeText, BaseCommentBean bean) {
                // The icon and text views are passed on so the view model can update the tapped
                // row itself.
                viewModel.likeTarget(type, id, position, icon, likeText, bean);
            }

            @Override
            public void onMoreReplyClick(MoreReplyBean bean, int position) {
                viewModel.loadMoreReplies(bean, position);
            }

            @Override
            public void onReplyReplyClick(ReplyBean bean, int position) {
                binding.commentLayout.showReplyInput(position + 1, bean);
            }

            @Override
            public void onLikeListClick() {
                // The author id is turned into a string by concatenation.
                LikeListActivity.start(FocusDetailsActivity.this,
                        information.getLikeCount(), information.getId(),
                        information.getUser_id() + "");
            }

            @Override
            public void onMoreClick(BaseCommentBean bean, int position) {
                selectedComment = bean;
                selectedPosition = position;
                List<MenuItem2> items = new ArrayList<>();
                items.add(new MenuItem2("回复"));
                items.add(new MenuItem2("复制"));
                // The post's numeric author id is compared as a string with the logged-in user's
                // id from UserManager.
                if (String.valueOf(information.getUser_id()).equals(UserManager.getInstance().getUser().getUser_id())) {
                    if (!bean.getFrom_user().getUser_id().equals(UserManager.getInstance().getUser().getUser_id())) {
                        MenuItem2 report = new MenuItem2();
                        report.setTitle("举报");
                        report.setTextColor(FocusDetailsActivity.this.getResources().getColor(R.color.delete_red_color));
                        items.add(report);
                    }
                    MenuItem2 delete = new MenuItem2();
                    delete.setTitle("删除");
                    delete.setTextColor(FocusDetailsActivity.this.getResources().getColor(R.color.delete_red_color));
                    items.add(delete);
                } else {
                    if (bean.getFrom_user().getUser_id().equals(UserManager.getInstance().getUser().getUser_id())) {
                        MenuItem2 delete = new MenuItem2();
                        delete.setTitle("删除");
                        delete.setTextColor(FocusDetailsActivity.this.getResources().getColor(R.color.delete_red_color));
                        items.add(delete);
                    } else {
                        MenuItem2 report = new MenuItem2();
                        report.setTitle("举报");
                        report.setTextColor(FocusDetailsActivity.this.getResources().getColor(R.color.delete_red_color));
                        items.add(report);
                    }
                }
                moreDialog.setItems(items);
                // The sheet is shown with the tag "comment_more".
                moreDialog.show(FocusDetailsActivity.this
                        .getSupportFragmentManager(), "comment_more");
            }

            @Override
            public void onHeaderClick() {

            }

            @Override
            public void onFollowClick(String userId, int position, FollowButton button) {
                followButton = button;
                NoticeManager.getInstance().setFollowStatus(userId, position).observe(FocusDetailsActivity.this,
                        result -> handleFollowResult(result));
            }

            @Override
            public void onUserClick(String userId, String title) {
                // User details open from whichever activity is on top of the stack.
                UserDetailsActivity.start(ActivityStackManager.getInstance().peekActivity(), userId, title);
            }
        });

        // The comment input layout reports login needs and new comments or replies, and submission
        // is delegated to the view model.
        binding.commentLayout.setOnCommentListener(new CommentLayout.CommentListener() {
            @Override
            public void onLoginRequired() {
                LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
            }

            @Override
            public void onCommentAdded(int type, CommentBean bean) {
                viewModel.submitComment(type, bean);
            }

            @Override
            public void onReplyAdded(int type, ReplyBean bean) {
                viewModel.submitReply(type, bean);
            }
        });
        // moreDialog is created here, before any row's more button can reach onMoreClick.
        initCommentMenu();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    public boolean isDeleteFlag() {
        // Passed to initAdapter together with the comment and reply ids.
        return getIntent().getBooleanExtra("is_delete", false);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        information = getIntent().getParcelableExtra("bean");
        focusId = getFocusId();
        userId = getUserIdExtra();
        commentId = getCommentId();

        initTitleBar();
        initRecyclerView();
        bindClickListeners();

        viewModel.loadDetail(focusId)
                .observe(this, this::onDetailLoaded);
    }

    /**
     * On success the loaded post replaces information, the like count and state are filled in, the
     * adapter is built, and the comment count is refreshed. When the focus status is UN_START,
     * media is cleared and comments load at once; otherwise media is loaded first and
     * onFocusMediaLoaded continues. On failure, CODE_DELETE leaves the loading layout as it is,
     * and any other code shows the error layout.
     */
    public final void onDetailLoaded(InformationDetailResult response) {
        if (response.isSuccess()) {
            information = response.getData();
            binding.commentLayout.getBindingView().likeCount.setText(information.getLike_count()); //更新点赞数
            binding.commentLayout.getBindingView().likeIcon.setSelected(information.isLike()); //设置点赞状态
            viewModel.initAdapter(commentId, getCurrentReplyId(), getReplyId(),
                    isDeleteFlag(), information, binding);
            // Calls the event handler directly with code 49 to reuse its comment-count update.
            onEvent(new EventMessage(49));
            onDetailBound();
            if (information.getExtra().getFocusStatus() == FocusExtraBean.FocusStatus.UN_START) {
                viewModel.getAdapter().clearMedia();
                // The adapter is attached here only in the UN_START branch; in the other branch
                // onFocusMediaLoaded attaches it.
                binding.recyclerView.setAdapter(viewModel.getAdapter());
                viewModel.loadComments(information.getId()).observe(this, this::handleCommentPage);
                showContent();
                return;
            }
            viewModel.loadFocusMedia(information.getId()).observe(this, this::onFocusMediaLoaded);
            return;
        }
        if (response.getCode() == ApiResult.CODE_DELETE) return;
        showError();
    }

    public final void onDetailBound() {

    }

    /**
     * On failure the error layout replaces the loading view. On success the like list is
     * fetched only when the adapter has a like-list row, using the intent's user_id or else the
     * post author's id.
     */
    public final void onFocusMediaLoaded(FocusMediaResult response) {
        if (response.isSuccess()) {
            // Attaching the adapter waits for the media result, so on failure the list is left
            // without one.
            binding.recyclerView.setAdapter(viewModel.getAdapter());
            if (viewModel.getAdapter().hasLikeList()) {
                viewModel.loadLikeUsers(focusId, TextUtils.isEmpty(userId) ? information.getUser_id() + "" : userId)
                        .observe(this, this::onLikeListLoaded);
            }
            // Comments are requested whether or not a like list was requested.
            viewModel.loadComments(information.getId()).observe(this, this::handleCommentPage);
            showContent();
        } else {
            showError();
        }
    }

    /**
     * On failure, the toast text is chosen from information.isFollow() before
     * information.setFollow() is called. In every case both the row button (when one was stored)
     * and the header button are then set from information.isFollow().
     */
    public final void handleFollowResult(ApiResult response) {
        if (!response.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(information.isFollow() ? "关注失败" : "取消关注失败");
            toast.show();
            information.setFollow();
        }
        if (followButton != null) followButton.setFollow(information.isFollow());
        binding.followButton.setFollow(information.isFollow());
    }

    /**
     * Load-more is always ended first, so the footer stops even on failure. A failure shows the
     * server message and leaves the load-more setting untouched.
     */
    public final void handleCommentPage(ApiResult response) {
        binding.refreshLayout.finishLoadMore();
        if (!response.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(response.getMessage());
            toast.show();
            return;
        }
        // A Boolean true in the result's object scrolls to the last header index, where the
        // comments start.
        if (response.getObj() != null && response.getObj() instanceof Boolean) {
            boolean addToTop = (boolean) response.getObj();
            if (addToTop) binding.recyclerView.smoothScrollToPosition(viewModel.getAdapter().getHeaderLastIndex());
        }
        // Load-more stays enabled only while the result reports more pages.
        binding.refreshLayout.setEnableLoadMore(response.isLoadMore());
    }

    /**
     * On failure a toast is shown and the adapter footer is reset. On success the users fill the
     * header, and when the intent's user_id matches the first liker, the list scrolls to the
     * comments 200 ms later.
     */
    public final void onLikeListLoaded(SearchUserResult response) {
        if (!response.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage("加载点赞列表失败");
            toast.show();
            viewModel.getAdapter().resetFooter();
            return;
        }
        List<UserBean> beans = response.getData();
        viewModel.getAdapter().setHeaderUsers(beans);
        if (!TextUtils.isEmpty(userId) && !beans.isEmpty() && userId.equals(beans.get(0).getUser_id()))
            binding.recyclerView.postDelayed(this::scrollToCommentTop, 200L);
    }

    /**
     * showContent and showError both hide the loading layout and stop the spinner, so either ends
     * the loading state; they differ only in which layout becomes visible.
     */
    public void showContent() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    public void showError() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Updates the header like list locally, without a request. When liking, the current user is
     * put first, and a list is created if there was none. When unliking, only the first five
     * entries are searched (indexes 0 to 2 for a list of three), and the first match for the
     * current user is removed.
     */
    public void updateLikeList(boolean addOrCancel) {
        if (!viewModel.getAdapter().hasLikeList()) return;
        if (addOrCancel) {
            List<UserBean> likes = viewModel.getAdapter().getHeaderItem().getUsers();
            if (likes == null) likes = new ArrayList<>();
            // The UserManager's user object itself is inserted at index 0.
            likes.add(0, UserManager.getInstance().getUser());
            viewModel.getAdapter().setHeaderUsers(likes);
        } else {
            List<UserBean> likes = viewModel.getAdapter().getHeaderItem().getUsers();
            if (likes == null) return;
            for (int i = 0; i < (likes.size() < 5 ? likes.size() : 5); ++i) {
                if (likes.get(i).getUser_id().equals(UserManager.getInstance().getUser().getUser_id())) {
                    likes.remove(i);
                    break;
                }
            }
            viewModel.getAdapter().setHeaderUsers(likes);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus_details;
    }

    /**
     * The more and share ids share one branch that shows the lazily built share dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
            case R.id.share_layout: {
                if (shareDialog == null) {
                    // The share text includes the author's username at the time the dialog is
                    // first built; later clicks reuse it.
                    String content = information.getAuthor().getUsername() + "在摩圈发布了一个追焦活动，快来看这周去哪追焦！";
                    shareDialog = new ShareDialog();
                    shareDialog.setUserId(information.getUser_id() + "");
                    shareDialog.setNewsType(information.getNews_type());
                    shareDialog.setOnItemClickListener(target -> shareTo(content, target));
                }
                shareDialog.show(getSupportFragmentManager(), "shared");
            }
            break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.like_layout:
                // Without a token the user is sent to login and nothing local changes.
                if (UserManager.getInstance().isTokenEmpty()) {
                    LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
                    return;
                }
                // Local like state, icon, count and colour are updated before the request is sent.
                // The request then carries the toggled is_like value.
                information.setLike();
                binding.commentLayout.getLikeIcon().setSelected(information.isLike());
                binding.commentLayout.getLikeText().setText(information.getLike_count());
                if (information.isLike()) {
                    binding.commentLayout.getLikeText().setTextColor(getResources().getColor(R.color.colorStyle));
                } else {
                    binding.commentLayout.getLikeText().setTextColor(getResources().getColor(R.color.title));
                }
                // The header like list changes only when the adapter has one.
                updateLikeList(information.isLike());
                viewModel.like("post", focusId, information.getIs_like());
                break;
        }
    }

    /**
     * Runs on the main thread. For code 49 the comment-count label shows the number, or the fixed
     * text when the count is zero or negative.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if (event.code == 49) {
            binding.commentLayout.getBindingView().commentCount.setText(information.getComment_num() <= 0
                    ? "评论" : information.getComment_num() + "");
        }
    }

    @Override
    public boolean isStatusBarDarkMode() {
        // Paired with the white icons chosen while the title bar is transparent.
        return false;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration at the start of initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
