/*
 * Runs the shared logic of a post detail screen: it reads the post and the comment-thread ids from
 * the launching intent, binds them into the view model, and drives the bottom bar of a
 * PostsCommentLayout that the subclass supplies. Taps on like, collect, share and more, and the
 * per-comment menu, become view-model calls, favorite submissions or launches of other screens.
 * Loading runs as loadInformation, then onInformationLoaded, then loadComments, whose result
 * reaches the subclass through onCommentsLoaded. The activity registers with EventBus in initView
 * and unregisters in onDestroy, and in between it re-enables the collect button or reloads the
 * post when events arrive. Subclasses provide the layout plus the bind, error, follow and scroll
 * hooks.
 */
package com.pritario.talmenex.view.posts;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.base.bean.SharedBean;
import com.pritario.base.utils.EncryptType;
import com.pritario.talmenex.model.BaseCommentBean;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.FavoriteModel;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.MoreReplyBean;
import com.pritario.talmenex.model.TopicBean;
import com.pritario.talmenex.model.WxShareImageBean;
import com.pritario.talmenex.model.result.CommentBean;
import com.pritario.talmenex.model.result.InformationDetailResult;
import com.pritario.talmenex.model.result.ReplyBean;
import com.pritario.talmenex.view.FocusMapModeActivity;
import com.pritario.talmenex.view.car.detail.CarDetailActivity;
import com.pritario.talmenex.view.focus.FocusPictureActivity;
import com.pritario.talmenex.view.message.UserDetailsActivity;
import com.pritario.talmenex.view.mine.user.LoginActivity;
import com.pritario.talmenex.view.picture.PictureDetailActivity;
import com.pritario.talmenex.view.report.ReportWebActivity;
import com.pritario.talmenex.view.topic.TopicDetailsActivity;
import com.pritario.talmenex.weight.FollowButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityStackManager;
import unnamed.AesUtil;
import unnamed.ApiResult;
import unnamed.ClipboardHelper;
import unnamed.ListBottomSheetDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.FavoriteManager;
import unnamed.InformationListener;
import unnamed.LoadingDialog;
import unnamed.Logger;
import unnamed.MenuItem2;
import unnamed.PendingRefresh;
import unnamed.PostDetailViewModel;
import unnamed.ShareDialog;
import unnamed.SharePopup;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ThirdPartyAuthManager;
import unnamed.ToastDialog;
import unnamed.UserManager;

/**
 * Every view-model call in this class goes through the inherited viewModel field, typed as a
 * PostDetailViewModel subtype.
 */
public abstract class BasePostsActivity<VM extends PostDetailViewModel, SV extends ViewDataBinding>
        extends BaseActivity<VM, SV> implements View.OnClickListener,
        InformationListener, PostsCommentLayout.CommentActionListener {
    /**
     * Post being shown; null when the intent had no "bean" extra, in which case
     * onInformationLoaded fills it from the server result. Most handlers dereference it directly,
     * so they need it to be set first.
     */
    public InformationBean information;
    /**
     * Example of how this is resolved: a bean with id 7 and no "id" extra gives 7; no bean and no
     * "id" gives 0.
     */
    public long informationId;

    public ShareDialog shareDialog;
    public FollowButton followButton;
    public SharePopup sharePopup;
    public ListBottomSheetDialog commentMoreDialog;
    /**
     * Set together with selectedCommentPosition by showCommentMenu, then read by the menu click
     * handler and showReplyInput; it holds either a CommentBean or a ReplyBean.
     */
    public BaseCommentBean selectedComment;
    public int selectedCommentPosition;

    /**
     * Cancelled before the reload triggered by event code 3; no code in this class assigns it, so
     * it is null unless a subclass sets it.
     */
    public PendingRefresh pendingRefresh;
    public LoadingDialog loadingDialog;

    @Override
    public boolean shouldHideKeyboardOnTouch() {
        return false;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void initView() {
        // Must pair with the unregister in onDestroy; onEvent is the subscriber method EventBus
        // delivers to.
        EventBus.getDefault().register(this);

        loadingDialog = new LoadingDialog(this);
        // Runs before initCommentMenu, so the view model is already bound when its menu items are
        // read.
        readIntentExtras();

        initCommentMenu();
    }

    /**
     * Passes the comment layout to the view model along with the thread anchors; missing
     * comment_id, current_reply_id and reply_id default to 0 and is_delete to false.
     */
    public void readIntentExtras() {
        final Bundle bundle = getIntent().getExtras();
        information = bundle.getParcelable("bean");
        informationId = bundle.getLong("id", information == null ? 0 : information.getId());

        bundle.getString("user_id");
        final long commentId = bundle.getLong("comment_id", 0);
        final long currentReplyId = bundle.getLong("current_reply_id", 0);
        final long replyId = bundle.getLong("reply_id", 0);
        final boolean isDelete = bundle.getBoolean("is_delete", false);
        viewModel.bind(information, getCommentLayout(), commentId, currentReplyId, replyId, isDelete);
    }

    /**
     * The sheet is built once, and its starting items from getMenuItems are replaced each time
     * showCommentMenu opens it. The handler dispatches on the item's title text, so these case
     * strings must match the titles built in showCommentMenu exactly.
     */
    public void initCommentMenu() {
        commentMoreDialog = new ListBottomSheetDialog();
        commentMoreDialog.setCancelVisible(false);
        commentMoreDialog.setItems(viewModel.getMenuItems());
        commentMoreDialog.setOnItemClickListener((action, position, item) -> {
            // No selected item means there is no target to copy, delete, report or reply to.
            if (selectedComment == null) return;
            switch (item.getTitle()) {
                case "复制": {
                    // Each branch here tests for CommentBean and treats every other type as a
                    // ReplyBean.
                    if (selectedComment instanceof CommentBean)
                        ClipboardHelper.getInstance().copyText(((CommentBean) selectedComment).getContent());
                    else
                        ClipboardHelper.getInstance().copyText(((ReplyBean) selectedComment).getContent());

                    final ToastDialog toastDialog = ToastDialog.create();
                    toastDialog.setMessage("已复制");
                    toastDialog.show();
                    break;
                }
                case "删除":
                    if (selectedComment instanceof CommentBean)
                        viewModel.deleteComment((CommentBean) selectedComment, selectedCommentPosition);
                    else
                        viewModel.deleteReply((ReplyBean) selectedComment, selectedCommentPosition);
                    break;
                case "举报":
                    // The long id is narrowed to int before it becomes a string, so ids above
                    // Integer.MAX_VALUE wrap to different numbers.
                    int id;
                    String type;
                    if (selectedComment instanceof CommentBean) {
                        id = (int) ((CommentBean) selectedComment).getId();
                        type = "comment";
                    } else {
                        id = (int) ((ReplyBean) selectedComment).getId();
                        type = "reply";
                    }
                    ReportWebActivity.startWithIdAndType(BasePostsActivity.this,
                            "https://www.postshare.example/report/reportType", String.valueOf(id), type);
                    break;
                case "回复":
                    // The reply input opens 200 ms later, posted on the comment layout, rather
                    // than inside the sheet's click callback.
                    getCommentLayout().postDelayed(this::showReplyInput, 200);
                    break;
            }
        });
    }

    private void showReplyInput() {
        // Adds 1 to the stored row, the same offset onCommentComment and onReplyComment use; a
        // comment at row 4 gives replyTo position 5.
        getCommentLayout().replyTo(selectedCommentPosition + 1, selectedComment);
    }

    @Override
    public void onWriteComment() {
        getCommentLayout().showInput("写评论");
    }

    @Override
    public void onCommentComment(CommentBean comment, int position) {
        getCommentLayout().replyTo(position + 1, comment);
    }

    @Override
    public void onReplyComment(ReplyBean reply, int position) {
        getCommentLayout().replyTo(position + 1, reply);
    }

    @Override
    public void onFollowClick(FollowButton followButton) {
        // Logged-out users are sent to login and the follow request is not made.
        if (UserManager.getInstance().isTokenEmpty()) {
            onLoginRequired();
            return;
        }
        handleFollow(followButton);
    }

    public void initData() {

    }

    @Override
    public void onMapClick(InformationBean bean) {
        FocusMapModeActivity.startWithBean(this, bean);
    }

    @Override
    public void onPictureClick(ArrayList<? extends Parcelable> uriList, String url, int position) {
        PictureDetailActivity.launchActivity(this, 1, uriList, position, true, url);
    }

    @Override
    public void onFocusPictureClick(ArrayList<? extends Parcelable> urlList, int position) {
        // Starts from the activity at the top of ActivityStackManager, not this one, and passes
        // the whole post with the tapped index.
        FocusPictureActivity.start(ActivityStackManager.getInstance().peekActivity(), position, information);
    }

    @Override
    public void onTopicClick(TopicBean topicBean) {
        TopicDetailsActivity.start(this, topicBean);
    }

    @Override
    public void onUserClick(String uid, String username, String nicheng) {
        UserDetailsActivity.startWithParams(this, uid, username, nicheng);
    }

    @Override
    public void onCarClick(CarListBean carBean) {
        CarDetailActivity.start(this, carBean);
    }

    @Override
    public void onEmptyClick() {

    }

    @Override
    public void onCommentLike(int position, CommentBean comment) {
        viewModel.submitComment(position, comment);
    }

    @Override
    public void onReplyLike(int position, ReplyBean reply) {
        viewModel.submitReply(position, reply);
    }

    @Override
    public void onLikeTarget(String target, long targetId, int position, ImageView likeIcon,
                             TextView likeText, BaseCommentBean bean) {
        viewModel.likeTarget(target, targetId, position, likeIcon, likeText, bean);
    }

    @Override
    public void onMoreReplyClick(MoreReplyBean bean, int position) {
        viewModel.loadMoreReplies(bean, position);
    }

    @Override
    public void loadComments() {
        // Requires information to be non-null; onInformationLoaded calls this only after
        // information has been set.
        viewModel.loadComments(information.getId())
                .observe(this, this::onCommentsLoaded);
    }

    @Override
    public void onBackPressed() {
        // An open share popup consumes the back press; otherwise the current post is posted with
        // event code 41 before the normal back handling runs.
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
            return;
        }
        EventBus.getDefault().post(new EventMessage(41, information));
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the binding's buttons, which initBottomListeners
        // routes here.
        if (v == getCommentLayout().binding.shareButton) {
            showShareDialog();
        } else if (v == getCommentLayout().binding.likeButton) {
            if (UserManager.getInstance().isTokenEmpty()) {
                onLoginRequired();
                return;
            }
            // The like icon doubles as a busy flag: it is disabled before the request, so repeated
            // taps do nothing until code outside this method enables it again.
            if (!getCommentLayout().binding.likeIcon.isEnabled()) return;
            getCommentLayout().binding.likeIcon.setEnabled(false);
            // The local state changes first, so getIs_like() below sends the value after the
            // change.
            information.setLike();
            viewModel.likeTarget("post", informationId, information.getIs_like(), getCommentLayout().binding.likeIcon, null, null);
        } else if (v == getCommentLayout().binding.collectButton) {
            if (UserManager.getInstance().isTokenEmpty()) {
                onLoginRequired();
                return;
            }
            // Stays disabled until onEvent sees code 56 or 57; code 57 also calls setFavorites
            // again to undo this local change.
            getCommentLayout().binding.collectButton.setEnabled(false);
            information.setFavorites();
            FavoriteManager.getInstance().submitFavorite(new FavoriteModel(information.getId(), information.getIs_favorites(), "post"));
        } else if (v == getCommentLayout().binding.moreButton) {
            final int newsType = information.getNews_type();
            // Only article, long dynamic and focus posts react to the more button, by scrolling to
            // the adapter's footer position.
            if (newsType == InformationBean.TYPE_ARTICLE || newsType == InformationBean.TYPE_LONG_DYNAMIC || newsType == InformationBean.TYPE_FOCUS) {
                scrollToPosition(viewModel.getAdapter().getFooterPosition());
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because every case touches views or starts a load that observes
     * on this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventMessage message) {
        switch (message.code) {
            case 56:
                // re-enable the collect button
                getCommentLayout().binding.collectButton.setEnabled(true);
                break;
            case 57:
                // re-enable the collect button and revert the favorite toggle
                getCommentLayout().binding.collectButton.setEnabled(true);
                information.setFavorites();
                break;
            case 3:
                // Any pending refresh is cancelled first, and the reload then also reloads
                // comments through onInformationLoaded.
                if (pendingRefresh != null) {
                    pendingRefresh.cancel();
                }
                loadInformation();
                break;
        }
    }

    @Override
    public void onLoginRequired() {
        LoginActivity.start(this);
    }

    /**
     * Called from readIntentExtras during initView and on almost every interaction, so it must be
     * available by the time initView runs.
     */
    public abstract PostsCommentLayout getCommentLayout();

    public abstract void onCommentsLoaded(final ApiResult result);

    public abstract void handleFollow(final FollowButton followButton);

    public abstract void bindInformation();

    public abstract void onInformationError();

    public abstract void onTokenExpired();

    public abstract void scrollToPosition(int index);

    /**
     * Sends the four bottom buttons to onClick, which recognises exactly these views.
     */
    public void initBottomListeners() {
        getCommentLayout().binding.likeButton.setOnClickListener(this);
        getCommentLayout().binding.shareButton.setOnClickListener(this);
        getCommentLayout().binding.collectButton.setOnClickListener(this);
        getCommentLayout().binding.moreButton.setOnClickListener(this);
    }

    /**
     * Builds a fresh menu on each press. Copy is always first. If the current user owns the post,
     * report is added unless the comment is their own, and delete is always added; otherwise
     * delete appears only on the user's own comments and report only on others'. Example: the post
     * author pressing a stranger's comment gets copy, report, delete; a non-author pressing a
     * stranger's comment gets copy, report.
     */
    @Override
    public void showCommentMenu(final BaseCommentBean comment, int position) {
        selectedComment = comment;
        selectedCommentPosition = position;
        List<MenuItem2> items = new ArrayList<>();
        items.add(new MenuItem2("复制"));
        // The post's numeric user id becomes a string so it can be compared with the logged-in
        // user's string id.
        if (String.valueOf(information.getUser_id()).equals(UserManager.getInstance().getUser().getUser_id())) {
            if (!comment.getFrom_user().getUser_id().equals(UserManager.getInstance().getUser().getUser_id())) {
                final MenuItem2 reportItem = new MenuItem2();
                reportItem.setTitle("举报");
                reportItem.setTextColor(getResources().getColor(R.color.delete_red_color));
                items.add(reportItem);
            }
            final MenuItem2 deleteItem = new MenuItem2();
            deleteItem.setTitle("删除");
            deleteItem.setTextColor(getResources().getColor(R.color.list_title));
            items.add(deleteItem);
        } else if (comment.getFrom_user().getUser_id().equals(UserManager.getInstance().getUser().getUser_id())) {
            final MenuItem2 deleteItem = new MenuItem2();
            deleteItem.setTitle("删除");
            deleteItem.setTextColor(getResources().getColor(R.color.list_title));
            items.add(deleteItem);
        } else {
            final MenuItem2 reportItem = new MenuItem2();
            reportItem.setTitle("举报");
            reportItem.setTextColor(getResources().getColor(R.color.list_title));
            items.add(reportItem);
        }
        // The sheet title takes the form "username : content".
        String content = comment.getFrom_user().getUsername() + " : ";
        if (selectedComment instanceof CommentBean)
            content += ((CommentBean) selectedComment).getContent();
        else
            content += ((ReplyBean) selectedComment).getContent();
        commentMoreDialog.setTitle(content);
        commentMoreDialog.setItems(items);
        commentMoreDialog.show(getSupportFragmentManager(), "comment_more");
    }

    public void loadInformation() {
        // The observer is attached to this activity's lifecycle, and each call adds a new observer
        // to the returned data.
        viewModel.loadPostInformation(informationId)
                .observe(this, this::onInformationLoaded);
    }

    /**
     * On failure, the code ApiResult.CODE_DELETE goes to onTokenExpired and any other code to
     * onInformationError, and comments are not loaded. On success with no post yet, the result
     * becomes the post and is bound; with an existing post, only focus posts are bound again, and
     * the follow flag is copied to both the post and the adapter. Both success paths then load
     * comments.
     */
    public final void onInformationLoaded(final InformationDetailResult result) {
        if (!result.isSuccess()) {
            if (result.getCode() == ApiResult.CODE_DELETE) {
                onTokenExpired();
                return;
            }
            onInformationError();
            return;
        }

        if (information == null) {
            information = result.getData();
            informationId = information.getId();
            bindInformation();
        } else {
            if (information.getNews_type() == InformationBean.TYPE_FOCUS) {
                bindInformation();
            }
            information.setUser_is_follow(result.getData().getIs_follow());
            viewModel.getAdapter().setFollowState(result.getData().getIs_follow());
        }
        loadComments();
    }

    public void showShareDialog() {
        // A new dialog is built on each call so it reflects the current favorite state and post
        // type; focus posts use share type 2 and all others 1.
        shareDialog = new ShareDialog();
        shareDialog.setFavorite(information.isFavorites());
        shareDialog.setNewsType(information.getNews_type());
        final String shareContent = "「" + information.getAuthor().getUsername() + "」在摩圈发布了作品，快来看看吧！";
        shareDialog.setUserId(information.getUser_id() + "");
        shareDialog.setShareType(information.getNews_type() == InformationBean.TYPE_FOCUS ? 2 : 1);
        shareDialog.setOnItemClickListener(sharedBean -> {
            shareDialog.dismiss();
            switch (sharedBean) {
                case COPY_LINK:
                    try {
                        // Any exception from encoding shows the failure toast instead of the
                        // popup; on success the token is appended to the link text.
                        final String token = AesUtil.encodeShareToken(EncryptType.POSTS, String.valueOf(information.getId()));
                        Logger.debug(token);
                        final String link = "【摩圈】复制打开摩圈App，查看「" + information.getAuthor().getUsername()
                                + "的" + (information.getNews_type() == InformationBean.TYPE_FOCUS ? "追焦" : "") + "作品」"
                                + information.getShortSharedText() + " http://v.app-share.example.cn?"
                                + token;
                        showSharePopup(link, sharedBean, true);
                    } catch (Exception e) {
                        final ToastDialog toastDialog = ToastDialog.create();
                        toastDialog.setMessage("获取分享口令失败！");
                        toastDialog.show();
                    }
                    break;
                case WECHAT_FRIEND:
                case WECHAT_FRIENDSHIP_CIRCLE:
                    // The loading dialog stays up until shareWxImage dismisses it once the image
                    // has been built.
                    loadingDialog.show();
                    viewModel.buildShareImage(sharedBean, information.getCover_image().getPath(), shareContent)
                            .observe(this, this::shareWxImage);
                    break;
                case QQ_FRIEND:
                    ThirdPartyAuthManager.getInstance().shareToQQFriend(this, information.getId(), information.getCover_image().getPath(),
                            information.getSharedText(), shareContent, information.getNews_type());
                    break;
                case QQ_ZONE:
                    ThirdPartyAuthManager.getInstance().shareToQZone(this, information.getId(), information.getCover_image().getPath(),
                            information.getSharedText(), shareContent, information.getNews_type());
                    break;
                case WEIBO:
                    ThirdPartyAuthManager.getInstance().shareToWeibo(this, information.getId(), information.getCover_image().getPath(),
                            information.getSharedText(), shareContent);
                    break;
                case REPORT:
                    // Reporting needs a login, while the other share targets do not check it here.
                    if (UserManager.getInstance().isTokenEmpty()) {
                        onLoginRequired();
                        return;
                    }
                    ReportWebActivity.startWithIdAndType(this, "https://www.postshare.example/report/reportType",
                            String.valueOf(information.getId()), "post");
                    break;
                case MORE:
                    ThirdPartyAuthManager.getInstance().shareMore(this, String.valueOf(information.getId()),
                            information.getSharedText(), information.getNews_type());
                    break;
                case DELETE:
                    // onDeleteFinished closes the loading dialog and, on success, posts event code
                    // 16 with the post type and finishes.
                    loadingDialog.setMessage("删除中...");
                    loadingDialog.show();
                    viewModel.deletePost(information.getId(), information.getNews_type()).observe(this, this::onDeleteFinished);
                    break;
                case COLLECT:
                    // Reuses the bottom collect button path, so the login check, the disabling and
                    // the favorite toggle work the same as a direct tap.
                    onClick(getCommentLayout().binding.collectButton);
                    break;
            }
        });
        shareDialog.show(getSupportFragmentManager(), "SHARED");
    }

    public final void onDeleteFinished(final ApiResult apiResult) {
        loadingDialog.dismiss();
        // On failure the server message is shown and the screen stays open.
        if (!apiResult.isSuccess()) {
            final ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage(apiResult.getMessage());
            toastDialog.show();
            return;
        }
        EventBus.getDefault().post(new EventMessage(16, information.getNews_type(), false));
        finish();
    }

    public final void shareWxImage(final WxShareImageBean imageBean) {
        // Any target other than WECHAT_FRIEND goes to moments; buildShareImage is only started for
        // the two WeChat targets.
        if (imageBean.getSharedBean() == SharedBean.WECHAT_FRIEND) {
            ThirdPartyAuthManager.getInstance().shareToWechatFriend(information.getId(), imageBean.getImgBs(), information.getSharedText(),
                    imageBean.getDescription(), information.getNews_type());
        } else {
            ThirdPartyAuthManager.getInstance().shareToWechatMoments(information.getId(), imageBean.getImgBs(), information.getSharedText(),
                    imageBean.getDescription(), information.getNews_type());
        }
        loadingDialog.dismiss();
    }

    public final void showSharePopup(final String text, final SharedBean shareBean, boolean showQrPanel) {
        // Created lazily and then reused, so onBackPressed checks the same instance that was
        // shown.
        if (sharePopup == null) {
            sharePopup = new SharePopup(this);
        }
        sharePopup.setContent(text);
        // The showQrPanel argument is what controls whether copying is enabled.
        sharePopup.setCopyEnabled(showQrPanel);
        sharePopup.setSharedBean(shareBean);
        sharePopup.show();
    }
}
