/*
 * Shows one video post: it plays the video and shows the author, first topic, address, likers and
 * comments, and it handles follow, share, report and delete actions. The static starters put ids
 * into the Intent, and initView reads them along with an optional parcelable bean. With a bean,
 * the page renders at once and either builds its own player (from == 2) or takes over the global
 * current player and animates it from the caller's rectangle, then refreshes from the view model.
 * Without a bean, it shows a loading state and binds everything in onDetailResult. On back, the
 * page either animates to fromViewAttr and notifies the originating list, or leaves directly, and
 * stopOnPause decides whether onPause stops playback.
 */
package com.pritario.talmenex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dorbetra.mediaplayer.JZDataSource;
import com.dorbetra.mediaplayer.DorbeTraMediaPlayer;
import com.dorbetra.mediaplayer.ProxyCacheManager;
import com.dorbetra.mediaplayer.R;
import com.dorbetra.mediaplayer.ScreenRotateUtils;
import com.dorbetra.mediaplayer.weight.Jzvd;
import com.dorbetra.mediaplayer.weight.DorbeTraPlayerView;
import com.pritario.base.BaseActivity;
import com.pritario.base.bean.SharedBean;
import com.pritario.base.utils.EncryptType;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.UserBean;
import com.pritario.talmenex.model.WxShareImageBean;
import com.pritario.talmenex.model.result.InformationDetailResult;
import com.pritario.talmenex.utils.HeadViewUtils;
import com.pritario.talmenex.utils.ViewAttr;
import com.pritario.talmenex.utils.ViewMoveHelper;
import com.pritario.talmenex.view.message.UserDetailsActivity;
import com.pritario.talmenex.view.mine.user.LoginActivity;
import com.pritario.talmenex.view.report.ReportWebActivity;
import com.pritario.talmenex.view.topic.TopicDetailsActivity;
import com.pritario.talmenex.viewmodel.released.LikeListActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityVideoDetailsNewBinding;
import unnamed.ActivityStackManager;
import unnamed.ApiResult;
import unnamed.AesUtil;
import unnamed.CarInfoHelper;
import unnamed.DensityUtil;
import unnamed.EventMessage;
import unnamed.FollowListFragment;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.PostDetailViewModel;
import unnamed.NoticeManager;
import unnamed.PostListFragment;
import unnamed.ShareDialog;
import unnamed.SharePopup;
import unnamed.StatusBarUtils;
import unnamed.ThirdPartyAuthManager;
import unnamed.TimeFormatter;
import unnamed.ToastDialog;
import unnamed.TopicPostListFragment;
import unnamed.UserManager;
import unnamed.VideoListFragment;
import org.greenrobot.eventbus.EventBus;

public class NewVideoDetailsActivity extends BaseActivity<PostDetailViewModel, ActivityVideoDetailsNewBinding> implements ScreenRotateUtils.OrientationChangeListener, View.OnClickListener {
    /**
     * Post being shown, null until it comes from the Intent bean or a successful load; most
     * binding, click and share code dereferences it, so it only runs after this is set.
     */
    public InformationBean information;
    public CarInfoHelper detailAdapter;
    public long informationId;
    public long commentId;
    /**
     * Intent extra "from", defaulting to 1. A value of 2 makes the page build its own player. With
     * a bean, any other value takes over Jzvd.CURRENT_JZVD. Values 3, 4 and 5 pick the list
     * fragment that notifyAndFinish updates, and they stop onDestroy from releasing playback.
     */
    public int from;
    public DorbeTraPlayerView playerView;
    /**
     * Window rectangle of the caller's view; when non-null, entry and back both use the move
     * animation instead of a plain transition.
     */
    public ViewAttr fromViewAttr;
    public ViewAttr toViewAttr;
    /**
     * Liker list edited by updateLikes; this class only creates it there, lazily, when a like is
     * added.
     */
    public List<UserBean> users;
    /**
     * Share panel created on the first share click and reused; its item listener captures the
     * share text built at that moment.
     */
    public ShareDialog sharePanel;
    public SharePopup shareDialog;
    public LoadingDialog loadingDialog;
    /**
     * Set to true on each onResume; animateExit clears it so that onPause leaves rotation tracking
     * and playback running while the page animates away.
     */
    public boolean stopOnPause;

    /**
     * Sets only "id" plus a null "user_id", so the comment, reply and delete getters fall back to
     * 0 and false.
     */
    public static void startById(Activity activity, long id) {
        startWithUser(activity, id, null);
    }

    /**
     * Passes 0 for both the current reply id and the reply id.
     */
    public static void startWithComment(Activity activity, long id, long commentId, boolean isDelete) {
        startWithReply(activity, id, commentId, 0, 0, isDelete);
    }

    /**
     * Passes 0 as the current reply id and the given replyId into the "reply_id" extra.
     */
    public static void startWithCurrentReply(Activity activity, long id, long commentId, long replyId, boolean isDelete) {
        startWithReply(activity, id, commentId, 0, replyId, isDelete);
    }

    /**
     * Writes the five extras that getCommentId, getCurrentReplyId, getReplyId and getIsDelete read
     * back. No bean or view rectangle is passed, so initView always takes the loading path for
     * these launches.
     */
    public static void startWithReply(Activity activity, long id, long commentId, long currentReplyId, long replyId, boolean isDelete) {
        Intent intent = new Intent(activity, NewVideoDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("comment_id", commentId);
        intent.putExtra("current_reply_id", currentReplyId);
        intent.putExtra("reply_id", replyId);
        intent.putExtra("is_delete", isDelete);
        activity.startActivity(intent);
    }

    /**
     * The "user_id" extra is read back by getPostUserId.
     */
    public static void startWithUser(Activity activity, long id, String userId) {
        Intent intent = new Intent(activity, NewVideoDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("user_id", userId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The status bar colour is set here, as a side effect, before the layout id is returned.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        return R.layout.activity_video_details_new;
    }

    @Override
    public void initView() {
        // The bean must be read before getInformationId, because that getter falls back to the
        // bean's id. For example, with no "id" extra and a bean with id 42 the page uses 42; with
        // neither it uses 0.
        information = this.getIntent().getParcelableExtra("bean");
        from = this.getIntent().getIntExtra("from", 1);
        fromViewAttr = this.getIntent().getParcelableExtra("view_attr");
        informationId = getInformationId();
        getPostUserId();
        commentId = getCommentId();
        // A single non-cancelable dialog is shared by delete and share-image building, so its
        // deleting message also appears while a share image is being built.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("删除中...");
        adjustTopPadding();
        // Creates detailAdapter, which the bean branch below uses right away.
        initLoadingViews();
        bindClickListeners();
        if (information != null) {
            detailAdapter.setInformation(information);
            showContent();
            if (from == 2) {
                getWindow().setBackgroundDrawableResource(R.color.white);
                setupPlayer();
            } else {
                // The video area height is computed from the bean's video width and height and
                // becomes the content's top margin, so the content starts below where the moving
                // video will land.
                int smallVideoHeight = binding.swipeView.resolveTargetHeight(information.getVideo_width(), information.getVideo_height());
                setupPreDraw(smallVideoHeight);
            }
            // A fresh copy is fetched even when a bean was passed; onDetailResult then rebinds
            // only the details, because the player already exists.
            viewModel.loadPostInformation(informationId).observe(this, this::onDetailResult);
        } else {
            showLoading();
            loadDetail();
        }
    }

    public final void bindClickListeners() {
        binding.reloadButton.setOnClickListener(this);
        binding.errorBackButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.followButton.setOnClickListener(this);
        binding.headImage.setOnClickListener(this);
        binding.toolbarBackButton.setOnClickListener(this);
        binding.username.setOnClickListener(this);
        binding.moreButton.setOnClickListener(this);
        binding.topicLayout.setOnClickListener(this);
        binding.likeCountText.setOnClickListener(this);
    }

    /**
     * Grows the toolbar by the status bar height and pushes its content down by the same amount.
     * For example, a 48 px toolbar under a 24 px status bar becomes 72 px tall with 24 px top
     * padding. stateLayout receives the same LayoutParams object, so both share that height.
     */
    public final void adjustTopPadding() {
        int statusBar = StatusBarUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.toolbarLayout.getLayoutParams();
        layoutParams.height = layoutParams.height + statusBar;
        binding.toolbarLayout.setLayoutParams(layoutParams);
        binding.toolbarLayout.setPadding(0, statusBar, 0, 0);
        binding.stateLayout.setLayoutParams(layoutParams);
        binding.stateLayout.setPadding(0, statusBar, 0, 0);
    }

    public final void initLoadingViews() {
        binding.loadingView.setStrokeWidth(2.0F);
        binding.loadingView.setColor(getResources().getColor(R.color.colorStyle));
        binding.loadingView.startAnimation();
        detailAdapter = new CarInfoHelper(this);
        binding.commentView.setLoadMoreLayout(binding.loadMoreLayout);
        binding.commentView.initPopupMenu(getSupportFragmentManager());
        // The same 46 dp bottom padding goes on both the load-more layout and the comment view,
        // converted to pixels once.
        int padding = DensityUtil.dp2px(46.0F);
        binding.loadMoreLayout.setFooterPadding(padding);
        binding.commentView.setFooterPadding(padding);
    }

    /**
     * The temporary top margin holds the content below the video until the move animation ends.
     * The pre-draw listener is needed because videoContainer has no measured position or size
     * until layout has run.
     */
    public final void setupPreDraw(final int smallVideoHeight) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        layoutParams.setMargins(0, smallVideoHeight, 0, 0);
        binding.contentLayout.setLayoutParams(layoutParams);

        // Takes over the player that is already playing and animates it into place
        binding.videoContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes this body run for one frame only; returning
                // true lets that frame draw.
                binding.videoContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                // Jzvd.CURRENT_JZVD is the player already playing on the previous screen. It must
                // leave its old parent before it can be added here, and adding it at index 0 puts
                // it under the container's other children.
                ViewParent parent = Jzvd.CURRENT_JZVD.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(Jzvd.CURRENT_JZVD);
                }
                playerView = (DorbeTraPlayerView) Jzvd.CURRENT_JZVD;
                playerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                binding.videoContainer.addView(playerView, 0);
                // The target rectangle is taken in window coordinates, the same frame as
                // fromViewAttr, so the move runs from the caller's view to this container.
                toViewAttr = new ViewAttr();
                int[] location = new int[2];
                binding.videoContainer.getLocationInWindow(location);
                toViewAttr.setX(location[0]);
                toViewAttr.setY(location[1]);
                toViewAttr.setWidth(binding.videoContainer.getMeasuredWidth());
                toViewAttr.setHeight(binding.videoContainer.getMeasuredHeight());
                // Runs a 250 ms move. When it ends, the content is anchored below the toolbar and
                // the temporary margin is cleared, so later layout no longer depends on
                // smallVideoHeight.
                new ViewMoveHelper(binding.videoContainer, fromViewAttr, toViewAttr, 250, () -> {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
                    layoutParams.setMargins(0, 0, 0, 0);
                    binding.contentLayout.setLayoutParams(layoutParams);
                }).startAnim();
                // Content and toolbar fade in over the same 250 ms as the move.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(250);
                binding.contentLayout.setAnimation(alphaAnimation);
                binding.toolbarLayout.setAnimation(alphaAnimation);
                alphaAnimation.start();
                // The white window background is applied only after 300 ms, which is after the 250
                // ms move has finished.
                playerView.postDelayed(() -> getWindow().setBackgroundDrawableResource(R.color.white), 300);
                playerView.setVideoSize(information.getVideo_width(), information.getVideo_height());
                playerView.setVideoDetail();
                bindDetails();
                return true;
            }
        });
    }

    /**
     * Used when from == 2, and also after a load that started without a bean. With no entry
     * animation, the content is anchored below the toolbar directly, and the player is created,
     * sized, started and then bound.
     */
    public final void setupPlayer() {
        binding.swipeView.resolveTargetHeight(information.getVideo_width(), information.getVideo_height());
        playerView = new DorbeTraPlayerView(this);
        binding.videoContainer.addView(playerView, 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
        layoutParams.setMargins(0, 0, 0, 0);
        binding.contentLayout.setLayoutParams(layoutParams);
        playerView.setVideoSize(information.getVideo_width(), information.getVideo_height());
        initPlayer();
        bindDetails();
    }

    public long getInformationId() {
        // The "id" extra takes precedence, and the bean's id is only the default when that extra
        // is missing.
        return this.getIntent().getLongExtra("id", information == null ? 0 : information.getId());
    }

    /**
     * Each of these getters returns 0 or false when its extra is absent, which is the case for
     * startById and for bean-based launches.
     */
    public long getCommentId() {
        return this.getIntent().getLongExtra("comment_id", 0);
    }

    public long getReplyId() {
        return this.getIntent().getLongExtra("reply_id", 0);
    }

    public long getCurrentReplyId() {
        return this.getIntent().getLongExtra("current_reply_id", 0);
    }

    public boolean getIsDelete() {
        return this.getIntent().getBooleanExtra("is_delete", false);
    }

    public String getPostUserId() {
        return this.getIntent().getStringExtra("user_id");
    }

    /**
     * Requires information and detailAdapter to be set. The topic and address rows are only ever
     * switched to visible here, never hidden, and only the first topic is shown.
     */
    public final void bindDetails() {
        bindAuthor();
        if (information.getTopics() != null && information.getTopics().size() >= 1) {
            binding.tagLayout.setVisibility(View.VISIBLE);
            binding.topicLayout.setVisibility(View.VISIBLE);
            binding.topicText.setText(information.getTopics().get(0).getTopic());
        }
        if (!TextUtils.isEmpty(information.getAddress())) {
            binding.tagLayout.setVisibility(View.VISIBLE);
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.addressText.setText(information.getAddress());
        }

        detailAdapter.bindCarInfo(binding.likeUsersLayout);
        binding.commentView.setBaseCommentActivity(this);
        binding.commentView.setInformationBean(information);
        binding.commentView.setSwipeView(binding.swipeView);
        // The Intent's comment and reply ids go to the comment list, so a launch from a comment or
        // reply can target that entry; plain launches pass zeros.
        binding.commentView.setFilterAndReload(informationId, commentId, getCurrentReplyId(), getReplyId(), getIsDelete());

        binding.commentView.setCommentLayout(binding.commentBar, binding.commentInput);
        binding.commentBar.getBindingView().shareIcon.setOnClickListener(this);
        // The like icon starts from the post's own like flag.
        binding.commentBar.getLikeIcon().setSelected(information.isLike());
    }

    public final void bindAuthor() {
        // The follow button is shown when nobody is logged in or the logged-in user is not the
        // author. The ids are compared as strings, so user "17" and author id 17 count as the same
        // person and the button is hidden.
        if (UserManager.getInstance().isTokenEmpty() || !UserManager.getInstance().getUser().getUser_id().equals(String.valueOf(information.getUser_id()))) {
            binding.followButton.setFollow(information.isFollow(), false, false);
            binding.followButton.setVisibility(View.VISIBLE);
        } else {
            binding.followButton.setVisibility(View.GONE);
        }
        binding.username.setText(information.getAuthor().getUsername());
        binding.contentText.setText(information.getContent());
        binding.timeText.setText(new TimeFormatter(information.getCreated_at()).format());
        HeadViewUtils.setHead(information.getAuthor(), binding.headImage, GlideManager.ImageType.THUMB);
        information.getAuthor().setAuthText(binding.authText);
    }

    public void showContent() {
        binding.stateLayout.setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.loadMoreLayout.setVisibility(View.VISIBLE);
        binding.commentBar.setVisibility(View.VISIBLE);
    }

    public void showErrorPage() {
        binding.stateLayout.setVisibility(View.VISIBLE);
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    public void showNetworkError() {
        binding.stateLayout.setVisibility(View.VISIBLE);
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingView.stopAnimation();
        binding.networkErrorLayout.setVisibility(View.VISIBLE);
    }

    public final void showLoading() {
        binding.stateLayout.setVisibility(View.VISIBLE);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.loadingView.startAnimation();
        binding.networkErrorLayout.setVisibility(View.GONE);
        binding.commentBar.setVisibility(View.GONE);
        binding.loadMoreLayout.setVisibility(View.GONE);
    }

    /**
     * Runs 250 ms after animateExit starts. For from values 3, 4 and 5, it pushes the post, with
     * any like or follow changes, into the matching list fragment's static instance. It then posts
     * event 41 with the post, as the plain back path also does, and finishes with the window
     * transition turned off, since the custom move has already played.
     */
    private void notifyAndFinish() {
        // Lets the list this page was opened from update its item
        if (from == 3) {
            VideoListFragment.instance.onVideoReturned(information);
        }
        if (from == 4) {
            PostListFragment.instance.updateItem(information);
        }
        if (from == 5) {
            TopicPostListFragment.instance.updateItem(information);
        }
        EventBus.getDefault().post(new EventMessage(41, information));
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * When the adapter is commentable, the liker list is edited locally. An unlike removes the
     * current user only if they are among the first five entries, and a like puts them at the
     * front. Otherwise only the count label is updated, for example " · 3人赞过" for 3 likes, and it
     * is hidden when the count is 0.
     */
    public void updateLikes(boolean like) {
        if (detailAdapter.isCommentable()) {
            if (!like) {
                for (int i = 0; i < users.size() && i < 5; i++) {
                    if (users.get(i).getUser_id().equals(UserManager.getInstance().getUser().getUser_id())) {
                        users.remove(i);
                        break;
                    }
                }
                detailAdapter.onUsersLoaded(users);
            } else {
                if (users == null) {
                    users = new ArrayList<>();
                }
                users.add(0, UserManager.getInstance().getUser());
                detailAdapter.onUsersLoaded(users);
            }
        } else {
            if (information.getLikeCount() >= 1) {
                binding.likeCountText.setVisibility(View.VISIBLE);
                binding.likeCountText.setText(MessageFormat.format(" · {0}人赞过", information.getLikeCount()));
            } else {
                binding.likeCountText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The view ids are grouped so that several views share one action. The first group opens
        // the author's profile, the second behaves like back, and the third toggles follow.
        switch (v.getId()) {
            case 2131296540:
            case 2131296541:
                UserDetailsActivity.startWithParams(this, information.getAuthor().getHead_img(), information.getAuthor().getUsername(), information.getAuthor().getUser_id());
                break;
            case 2131296573:
            case 2131296628:
            case 2131297466:
                onBackPressed();
                break;
            // A logged-out user is sent to login on the top activity and nothing changes.
            // Otherwise the follow state is flipped locally before the request, the new state is
            // sent, and onFollowResult flips it back if the request fails.
            case 2131296659:
                if (UserManager.getInstance().isTokenEmpty()) {
                    LoginActivity.start(ActivityStackManager.getInstance().peekActivity());
                    return;
                }
                binding.followButton.showLoading();
                information.setFollow();
                NoticeManager.getInstance().setFollowStatus(String.valueOf(information.getUser_id()), information.getIs_follow()).observe(this, this::onFollowResult);
                break;
            // The panel and its share text are built once, from the author name at the first
            // click, and later clicks reshow the same panel.
            case R.id.share:
            case R.id.right_button:
                if (sharePanel == null) {
                    sharePanel = new ShareDialog();
                    String sharedText = "「" + information.getAuthor().getUsername() + "」在摩圈发布了作品，快来看看吧！";
                    sharePanel.setUserId(information.getUser_id() + "");
                    sharePanel.setOnItemClickListener(s -> handleShare(sharedText, s));
                }
                sharePanel.show(getSupportFragmentManager(), "shared");
                break;
            // Opens the first topic; the topic row is only made visible when at least one topic
            // exists.
            case 2131296979:
                TopicDetailsActivity.start(this, information.getTopics().get(0));
                break;
            // Reload goes through the same load path as a launch without a bean.
            case R.id.reload:
                showLoading();
                loadDetail();
                break;
            case R.id.like_count_text:
                LikeListActivity.start(this, information.getLikeCount(), information.getId(), information.getUser_id() + "");
                break;
            default:
                break;
        }
    }

    /**
     * A failed load shows the deleted page when the code equals ApiResult.CODE_DELETE, and the
     * network error page for any other code. hadBean is taken before information is overwritten,
     * because afterwards it can no longer tell whether a player already exists.
     */
    public final void onDetailResult(InformationDetailResult result) {
        if (!result.isSuccess()) {
            if (result.getCode() == ApiResult.CODE_DELETE) {
                showErrorPage();
            } else {
                showNetworkError();
            }
            return;
        }
        // A bean passed in means the player is already set up, so only the details are rebound.
        boolean hadBean = information != null;
        showContent();
        information = result.getData();
        detailAdapter.setInformation(information);
        if (hadBean) {
            bindDetails();
        } else {
            setupPlayer();
        }
    }

    /**
     * On failure, setFollow runs again to restore the earlier state, and the toast text is chosen
     * from that restored state: if the user is now following, the failed request was an unfollow.
     */
    public final void onFollowResult(ApiResult result) {
        if (!result.isSuccess()) {
            information.setFollow();
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(information.isFollow() ? "取消关注失败" : "关注失败");
            toast.show();
        }
        binding.followButton.setFollow(information.isFollow());
    }

    /**
     * Dismisses the dialog shown by the DELETE branch. Failure shows the server message and keeps
     * the page. Success posts event 16 and finishes without the exit animation or any list
     * notification.
     */
    public final void onDeleteResult(ApiResult result) {
        loadingDialog.dismiss();
        if (!result.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
            return;
        }
        EventBus.getDefault().post(new EventMessage(16, 0, Boolean.FALSE));
        finish();
    }

    /**
     * Chooses between the two image-based share targets by the enum carried in the result, then
     * dismisses the loading dialog that handleShare showed.
     */
    public final void onShareImageResult(WxShareImageBean shareBean) {
        if (shareBean.getSharedBean() == SharedBean.WECHAT_FRIEND) {
            ThirdPartyAuthManager.getInstance().shareToWechatFriend(information.getId(), shareBean.getImgBs(), information.getSharedText(), shareBean.getDescription(), information.getNews_type());
        } else {
            ThirdPartyAuthManager.getInstance().shareToWechatMoments(information.getId(), shareBean.getImgBs(), information.getSharedText(), shareBean.getDescription(), information.getNews_type());
        }
        loadingDialog.dismiss();
    }

    /**
     * The panel closes before any target runs. COPY_LINK builds an encrypted token from the post
     * id and shows the link text in the copy popup; if building the token throws, only a toast
     * appears. The image-based targets wait for onShareImageResult, DELETE waits for
     * onDeleteResult, and the other targets hand off directly.
     */
    private void handleShare(String sharedText, SharedBean sharedBean) {
        sharePanel.dismiss();
        String shareToken;
        switch (sharedBean) {
            case COPY_LINK:
                try {
                    shareToken = AesUtil.encodeShareToken(EncryptType.POSTS, information.getId() + "");
                    Logger.log(shareToken);
                    // The focus label is inserted only when the post's news type equals
                    // InformationBean.TYPE_FOCUS; otherwise that part of the text is empty.
                    lastClipText = "【摩圈】复制打开摩圈App，查看「" + information.getAuthor().getUsername() + "的" + (information.getNews_type() == InformationBean.TYPE_FOCUS ? "追焦" : "") + "作品」" + information.getShortSharedText() + " http://v.app.example?" + shareToken;
                    share(lastClipText, sharedBean, true);
                } catch (Exception e) {
                    ToastDialog toast = ToastDialog.create();
                    toast.setMessage("获取分享口令失败！");
                    toast.show();
                }
                return;
            case WECHAT_FRIEND:
            case WECHAT_FRIENDSHIP_CIRCLE:
                loadingDialog.show();
                // The image is built asynchronously from the cover path and the share text, and
                // the dialog stays up until the result arrives.
                viewModel.buildShareImage(sharedBean, information.getCover_image().getPath(), sharedText).observe(this, this::onShareImageResult);
                break;
            case QQ_FRIEND:
                ThirdPartyAuthManager.getInstance().shareToQQFriend(this, information.getId(), information.getCover_image().getPath(), information.getContent(), sharedText);
                break;
            case QQ_ZONE:
                ThirdPartyAuthManager.getInstance().shareToQZone(this, information.getId(), information.getCover_image().getPath(), information.getContent(), sharedText);
                break;
            case WEIBO:
                ThirdPartyAuthManager.getInstance().shareToWeibo(this, information.getId(), information.getCover_image().getPath(), information.getContent(), sharedText);
                break;
            case REPORT:
                ReportWebActivity.startWithIdAndType(this, "https://www.app.example/report/reportType", String.valueOf(information.getId()), "post");
                break;
            case DELETE:
                loadingDialog.show();
                viewModel.deletePost(information.getId(), information.getNews_type()).observe(this, this::onDeleteResult);
                break;
            case MORE:
                ThirdPartyAuthManager.getInstance().shareMore(this, String.valueOf(information.getId()), information.getSharedText(), information.getNews_type());

                break;
        }
    }

    /**
     * The popup is created once and reused; each call replaces its text, copy flag and target
     * before showing it.
     */
    public final void share(String text, SharedBean sharedBean, boolean copyLink) {
        if (shareDialog == null) {
            shareDialog = new SharePopup(this);
        }
        shareDialog.setContent(text);
        shareDialog.setCopyEnabled(copyLink);
        shareDialog.setSharedBean(sharedBean);
        shareDialog.show();
    }

    /**
     * Sends the same request initView sends, and the result always goes to onDetailResult.
     */
    public final void loadDetail() {
        viewModel.loadPostInformation(informationId).observe(this, this::onDetailResult);
    }

    /**
     * Loads the author avatar into both head views and sets the cover as the thumbnail background.
     * Cover URLs on one specific image host get GlideManager's medium suffix, and all others get a
     * 480 by 480 resize query. The listener callbacks do nothing.
     */
    public final void initPlayer() {
        GlideManager.getInstance().loadTypedImage(information.getAuthor().getHead_img(), GlideManager.ImageType.THUMB, playerView.getHead());
        GlideManager.getInstance().loadTypedImage(information.getAuthor().getHead_img(), GlideManager.ImageType.THUMB, playerView.getFullHead());
        playerView.setAuthor(information.getAuthor().getUsername());
        String bg = information.getCover_image().getPicturePath() + (information.getCover_image().getPicturePath().startsWith("http://image.app.example/") ? GlideManager.ImageLoadType.MEDIUM.suffix : "?x-oss-process=image/resize,w_480,h_480");
        playerView.setThumbBg(bg);
        playerView.setJzVideoListener(new DorbeTraPlayerView.JzVideoListener() {
            @Override
            public void backClick() {

            }

            @Override
            public void throwingScreenClick() {

            }

            @Override
            public void speedClick() {

            }

            @Override
            public void selectPartsClick() {

            }

            @Override
            public void nextClick() {

            }
        });

        // The video URL is passed through the proxy cache before being used as the data source.
        JZDataSource jzDataSource = new JZDataSource(ProxyCacheManager.instance().convertUrl(information.getVideoPath()));

        playerView.setUp(jzDataSource, 0, DorbeTraMediaPlayer.class);
        playerView.startVideo();
        // setVideoDetail is delayed 100 ms after the video starts; the taken-over player path
        // calls it at once instead.
        playerView.postDelayed(this::showVideoDetail, 100);
    }

    private void showVideoDetail() {
        playerView.setVideoDetail();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation listener is registered on an application-context singleton, so onDestroy
        // clears it, except when from is 3, 4 or 5.
        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        stopOnPause = true;
        ScreenRotateUtils.getInstance(this).start(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // When animateExit has cleared the flag, both rotation tracking and pausing are skipped,
        // so the player keeps running during the exit.
        if (!stopOnPause) {
            return;
        }
        ScreenRotateUtils.getInstance(this).stop();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // CURRENT_JZVD is a static shared by all players, so it is pointed back at this page's
        // player before playback resumes.
        if (playerView != null) {
            Jzvd.CURRENT_JZVD = playerView;
            playerView.playVideos();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // For from values 3, 4 and 5, releasing is skipped and the orientation listener is left in
        // place for the originating list.
        if (from != 3 && from != 4 && from != 5) {
            Jzvd.releaseAllVideos();
            ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(null);
        }
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the page stays open.
        if (Jzvd.backPress()) {
            return;
        }
        if (fromViewAttr != null) {
            animateExit();
        } else {
            // The plain exit keeps onPause's normal stopping and posts the same event 41 as the
            // animated path.
            stopOnPause = true;
            EventBus.getDefault().post(new EventMessage(41, information));
            super.onBackPressed();
        }
    }

    /**
     * Clears stopOnPause and makes the window transparent, then measures the container's current
     * rectangle and moves it back to fromViewAttr over 250 ms. Content and toolbar are hidden at
     * once, and notifyAndFinish is posted after the same 250 ms.
     */
    public final void animateExit() {
        stopOnPause = false;
        toViewAttr = new ViewAttr();
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        int[] location = new int[2];
        binding.videoContainer.getLocationInWindow(location);
        toViewAttr.setX(location[0]);
        toViewAttr.setY(location[1]);
        toViewAttr.setWidth(binding.videoContainer.getMeasuredWidth());
        toViewAttr.setHeight(binding.videoContainer.getMeasuredHeight());
        new ViewMoveHelper(binding.videoContainer, toViewAttr, fromViewAttr, 250).startAnim();
        binding.contentLayout.setVisibility(View.GONE);
        binding.toolbarLayout.setVisibility(View.GONE);
        playerView.setVideoNotDetail();
        binding.contentLayout.postDelayed(this::notifyAndFinish, 250);
    }

    /**
     * These base-class switches all return false, turning off the base toolbar, the dark status
     * bar mode and swipe-back for this page.
     */
    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public boolean isStatusBarDarkMode() {
        return false;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Orientation changes from the rotation helper are received but ignored.
     */
    @Override
    public void orientationChange(int adaptation) {
    }
}
