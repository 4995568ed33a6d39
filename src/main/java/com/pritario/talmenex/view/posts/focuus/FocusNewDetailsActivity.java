/*
 * Shows the detail page of a focus-type post: a cover header with author, time window and address,
 * a media list in grid or staggered layout, and a comment section with a bottom action bar.
 * initView reads the intent extras into the view model and shows the progress layout. loadDetail
 * then observes the post result, and onDetailLoaded stores the bean, binds the header through
 * bindDetailViews and loads comments. The information and postId fields are shared by every click,
 * share, follow and comment handler, and those listeners are bound only inside bindDetailViews,
 * after a bean is present. The grid/staggered choice is read from this activity's private
 * preferences at start and written back in onDestroy.
 */
package com.pritario.talmenex.view.posts.focuus;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.base.bean.SharedBean;
import com.pritario.base.utils.EncryptType;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.BaseCommentBean;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.CarScreenBean;
import com.pritario.talmenex.model.FavoriteModel;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.MoreReplyBean;
import com.pritario.talmenex.model.TopicBean;
import com.pritario.talmenex.model.WxShareImageBean;
import com.pritario.talmenex.model.result.CommentBean;
import com.pritario.talmenex.model.result.InformationDetailResult;
import com.pritario.talmenex.model.result.ReplyBean;
import com.pritario.talmenex.utils.DateUtils;
import com.pritario.talmenex.utils.HeadViewUtils;
import com.pritario.talmenex.view.FocusMapModeActivity;
import com.pritario.talmenex.view.focus.FocusPictureActivity;
import com.pritario.talmenex.view.message.UserDetailsActivity;
import com.pritario.talmenex.view.mine.user.LoginActivity;
import com.pritario.talmenex.view.picture.PictureDetailActivity;
import com.pritario.talmenex.view.posts.PostsCommentLayout;
import com.pritario.talmenex.view.report.ReportWebActivity;
import com.pritario.talmenex.weight.FollowButton;
import com.pritario.talmenex.weight.magicindicator.CommonNavigator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AesUtil;
import unnamed.ApiResult;
import unnamed.ActivityStackManager;
import unnamed.ClipboardHelper;
import unnamed.ListBottomSheetDialog;
import unnamed.CommonUtils;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.FavoriteManager;
import unnamed.FocusMediaAdapter2;
import unnamed.FocusNewDetailsBinding;
import unnamed.InformationListener;
import unnamed.Logger;
import unnamed.LoadingDialog;
import unnamed.MenuItem2;
import unnamed.NoticeManager;
import unnamed.PostDetailViewModel;
import unnamed.RefreshLayout;
import unnamed.ScreenCarAdapter;
import unnamed.SharePopup;
import unnamed.ShareDialog;
import unnamed.StatusBarUtils;
import unnamed.ThirdPartyAuthManager;
import unnamed.ToastDialog;
import unnamed.UserManager;

public class FocusNewDetailsActivity extends BaseActivity<PostDetailViewModel, FocusNewDetailsBinding>
        implements View.OnClickListener, InformationListener, PostsCommentLayout.CommentActionListener {

    /**
     * Post bean read by almost every handler; comes from the "bean" intent extra or the first
     * successful detail load, and is null until one of those happens.
     */
    public InformationBean information;
    /**
     * Id passed to the detail load and the like request; taken from the "id" extra, falling back
     * to the bean's id, and replaced by the loaded data's id on the first successful load.
     */
    public long postId;
    /**
     * Layout flag persisted under "is_grid"; it is handed to the view model and adapter in
     * bindDetailViews and flipped by toggleGridMode.
     */
    public boolean gridMode;
    /**
     * Editor kept open from initView so onDestroy can write the final gridMode value.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * Fraction from 0 to 1 of the first 200 dp of AppBar collapse, recomputed on every offset
     * change.
     */
    public float headerAlpha = 0;

    /**
     * Created lazily on the first copy-link share and reused afterwards; onBackPressed dismisses
     * it before leaving the page.
     */
    public SharePopup sharePopup;
    /**
     * Rebuilt on every showShareDialog call so it picks up the current favorite state and news
     * type.
     */
    public ShareDialog shareDialog;

    /**
     * Button that started the latest follow request; onFollowResult sets its final state.
     */
    public FollowButton followButton;
    /**
     * Position and comment remembered when the comment menu opens, so the menu's item callback
     * knows which entry it acts on.
     */
    public int selectedPosition;
    public BaseCommentBean selectedComment;
    /**
     * Single bottom sheet reused for every comment; onCommentMoreClick replaces its title and
     * items before each show.
     */
    public ListBottomSheetDialog commentMenu;

    /**
     * Shared by the WeChat image build and the post delete; each path dismisses it when its result
     * arrives.
     */
    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus_new_details;
    }

    @Override
    public void initView() {
        // Both calls open the same private preference file named after this class; a missing
        // "is_grid" key reads as false.
        prefsEditor = getSharedPreferences(FocusNewDetailsActivity.class.getName(), MODE_PRIVATE).edit();
        gridMode = getSharedPreferences(FocusNewDetailsActivity.class.getName(), MODE_PRIVATE).getBoolean("is_grid", false);

        loadingDialog = new LoadingDialog(this);
        // Must run before loadDetail, because it sets postId and hands the intent bean and comment
        // ids to the view model.
        readIntentExtras();
        // Starts the progress layout; error and content layouts stay hidden until a result
        // arrives.
        initProgressIndicator();
        adjustForStatusBar();
        // Refresh and load-more start disabled; onCommentsLoaded later enables load-more from the
        // server result.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        // Footer padding is 46 dp converted to pixels for the current screen density.
        binding.refreshLayout.setFooterPadding(DensityUtil.dpToPx(46));

        // Built before any data loads, so the menu exists by the time a comment's more button can
        // be tapped.
        initCommentMenu();
        loadDetail();
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public boolean shouldHideKeyboardOnTouch() {
        return false;
    }

    public final void initProgressIndicator() {
        // Stroke width and theme color are set before showLoading starts the animation.
        binding.progressIndicator.setStrokeWidth(2);
        binding.progressIndicator.setColor(getResources().getColor(R.color.colorStyle));
        binding.progressIndicator.startAnimation();
        showLoading();
    }

    /**
     * Adds the status bar height to both the toolbar and the empty layout, growing each view and
     * padding its top by the same amount. Their backgrounds then reach under the status bar while
     * their children sit below it. For example, a 48 px toolbar with a 24 px status bar becomes 72
     * px tall with 24 px of top padding.
     */
    public final void adjustForStatusBar() {
        // 为沉浸式状态栏留出空间
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams toolbarParams = (FrameLayout.LayoutParams) binding.toolbarLayout.getLayoutParams();
        toolbarParams.height += statusBarHeight;
        binding.toolbarLayout.setLayoutParams(toolbarParams);
        binding.toolbarLayout.setPadding(0, statusBarHeight, 0, 0);
        RelativeLayout.LayoutParams emptyParams = (RelativeLayout.LayoutParams) binding.emptyLayout.getLayoutParams();
        emptyParams.height += statusBarHeight;
        binding.emptyLayout.setLayoutParams(emptyParams);
        binding.emptyLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Fills the header, follow buttons, screen filter and media list from information, then
     * reveals the content. It returns without binding when there is no bean, or when the post is
     * focus-type and the view model has no time-slot media yet. For that reason onDetailLoaded
     * calls it again on later loads of focus posts.
     */
    public void bindDetailViews() {
        if (information == null) return;

        if (information.getNews_type() == InformationBean.TYPE_FOCUS) {
            if (viewModel.getTimeSlotMedia() == null)
                return;
        }

        binding.headerLayout.titleText.setText(information.getTitle());
        // The start and end hours come from the bean's extra data and are turned into display text
        // by DateUtils.convertFocusTime.
        binding.headerLayout.startTimeText.setText(DateUtils.convertFocusTime(information.getExtra().getStart_hour()));
        binding.headerLayout.endTimeText.setText(DateUtils.convertFocusTime(information.getExtra().getEnd_hour()));
        // An empty or null content string hides the text view instead of leaving a blank gap.
        if (TextUtils.isEmpty(information.getContent())) {
            binding.headerLayout.contentText.setVisibility(View.GONE);
        } else {
            binding.headerLayout.contentText.setVisibility(View.VISIBLE);
            binding.headerLayout.contentText.setText(information.getContent());
        }
        binding.headerLayout.addressText.setText(information.getAddress());
        // The view model gets the mode before createLayoutManager is called further down.
        viewModel.setStaggeredMode(gridMode);
        // When gridMode is true the toggle shows the ptr_retry icon with "瀑布流"; when false it
        // shows the grid icon with "宫格式". toggleGridMode swaps these same pairs.
        if (gridMode) {
            binding.gridIcon.setImageResource(R.drawable.ptr_retry);
            binding.gridText.setText("瀑布流");
        } else {
            binding.gridIcon.setImageResource(R.drawable.focus_details_grid);
            binding.gridText.setText("宫格式");
        }

        // 加载图片
        if (information.getCover_image().getPath().startsWith("http://image.sample.example/")) {
            GlideManager.getInstance().loadMediumImage(information.getCover_image().getPath(), binding.headerLayout.coverImage);
        } else {
            GlideManager.getInstance().loadUserBackground(information.getCover_image().getPath(), binding.headerLayout.coverImage);
        }
        // 加载关注状态
        if (UserManager.getInstance().isTokenEmpty() || !UserManager.getInstance().getUser().getUser_id().equals(String.valueOf(information.getUser_id()))) {
            binding.headerLayout.followButton.setFollow(information.isFollow(), false, false);
            binding.followTop.setFollow(information.isFollow(), false, false);
            binding.headerLayout.followButton.setVisibility(View.VISIBLE);
            binding.followTop.setVisibility(View.VISIBLE);
        } else {
            binding.headerLayout.followButton.setVisibility(View.GONE);
            binding.followTop.setVisibility(View.GONE);
        }
        // The collapsed top bar and the expanded header each get their own copy of the author
        // name, auth badge and avatar.
        binding.authorNameTop.setText(information.getAuthor().getUsername());
        binding.headerLayout.authorName.setText(information.getAuthor().getUsername());
        information.getAuthor().setAuthText(binding.headerLayout.authIcon);
        information.getAuthor().setAuthText(binding.authorAuthTop);
        HeadViewUtils.setHead(information.getAuthor(), binding.headerLayout.authorHead, GlideManager.ImageType.THUMB);
        HeadViewUtils.setHead(information.getAuthor(), binding.authorHeadTop, GlideManager.ImageType.THUMB);

        // A value of 0 from getScrollOffset hides both the floating filter container and the
        // header filter row. Any other value fills the count text and builds the filter navigator.
        if (viewModel.getScrollOffset() == 0) {
            binding.screenContainer.setVisibility(View.GONE);
            binding.headerLayout.screenLayout.setVisibility(View.GONE);
        } else {
            binding.headerLayout.countText.setText(MessageFormat.format("{0} {1}", CommonUtils.getStringRes(R.string.str_main_tab_count_hint), viewModel.getScrollOffset()));
            CommonNavigator commonNavigator = new CommonNavigator(binding.screenIndicator.getContext());
            commonNavigator.setShowMask(true);
            // Tapping a filter chip moves the indicator and filters the adapter by the chip's type
            // through selectScreenCar.
            commonNavigator.setAdapter(new ScreenCarAdapter(viewModel.getCarScreens(), (bean, index) -> {
                selectScreenCar(commonNavigator, bean, index);
            }));
            commonNavigator.setScreenCar(true);
            binding.screenIndicator.setNavigator(commonNavigator);
            // The grid toggle gets its listener only in this branch, so it does nothing when the
            // filter row is hidden.
            binding.gridToggle.setOnClickListener(this::toggleGridMode);
        }
        binding.commentLayout.setInformationBean(information);
        // Shows "评论" when the count is zero or negative and the number otherwise, so 0 gives "评论"
        // and 5 gives "5".
        binding.commentLayout.binding.commentCountText.setText((information.getComment_num() <= 0 ? "评论" : "" + information.getComment_num()));
        binding.refreshLayout.setEnableRefresh(false);
        // A refresh listener is attached, but refresh stays disabled here, so only load-more can
        // trigger it.
        binding.refreshLayout.setOnRefreshListener(this::refreshComments);
        ((FocusMediaAdapter2) viewModel.getAdapter()).setExpanded(gridMode);
        binding.recyclerView.setLayoutManager(viewModel.createLayoutManager(this));
        binding.recyclerView.setAdapter(viewModel.getAdapter());

        // Listeners are bound only after the bean is bound, which is what lets onClick and the
        // adapter callbacks read information directly.
        bindClickListeners();
        showContent();
    }

    /**
     * Routes every header, toolbar and bottom-bar button through onClick, makes this activity the
     * adapter's and comment layout's callback, and ties AppBar scrolling to the toolbar fade.
     */
    public final void bindClickListeners() {
        binding.followTop.setOnClickListener(this);
        binding.headerLayout.followButton.setOnClickListener(this);
        binding.headerLayout.mapButton.setOnClickListener(this);
        binding.backLight.setOnClickListener(this);
        binding.backDark.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.shareDark.setOnClickListener(this);
        binding.shareLight.setOnClickListener(this);
        binding.followTop.setOnClickListener(this);
        viewModel.getAdapter().setOnPostsListener(this);
        binding.commentLayout.setOnCommentListener(this);
        binding.authorHeadTop.setOnClickListener(this);
        binding.headerLayout.authorHead.setOnClickListener(this);
        binding.headerLayout.authorName.setOnClickListener(this);
        binding.headerLayout.authIcon.setOnClickListener(this);
        binding.authorNameTop.setOnClickListener(this);
        binding.authorAuthTop.setOnClickListener(this);
        binding.toolbarLayout.setOnClickListener(this);
        binding.commentLayout.binding.likeButton.setOnClickListener(this);
        binding.commentLayout.binding.shareButton.setOnClickListener(this);
        binding.commentLayout.binding.collectButton.setOnClickListener(this);
        binding.commentLayout.binding.commentButton.setOnClickListener(this);
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            updateToolbarState(appBarLayout, verticalOffset);
        });
    }

    /**
     * Each call registers a new observer on a fresh load, both from initView and from the retry
     * button.
     */
    public void loadDetail() {
        viewModel.loadPostInformation(postId).observe(this, informationDetailResult -> onDetailLoaded(informationDetailResult));
    }

    /**
     * On the first success it adopts the server bean and its id and binds the page. If the bean
     * already came from the intent, it rebinds only focus-type posts, copies the server follow
     * flag into the existing bean and notifies the adapter. Any success then loads comments. A
     * failure with CODE_DELETE shows the deleted page; every other failure shows the error page
     * with a retry button.
     */
    public final void onDetailLoaded(InformationDetailResult informationDetailResult) {
        if (informationDetailResult.isSuccess()) {
            if (information == null) {
                information = informationDetailResult.getData();
                postId = information.getId();
                bindDetailViews();
            } else {
                if (information.getNews_type() == InformationBean.TYPE_FOCUS) {
                    bindDetailViews();
                }
                // The intent bean may carry an older follow flag, so the server value overwrites
                // it.
                information.setUser_is_follow(informationDetailResult.getData().getIs_follow());

                viewModel.getAdapter().onPageLoaded(informationDetailResult.getData().getIs_follow());
            }

            loadComments();
        } else {
            if (informationDetailResult.getCode() == ApiResult.CODE_DELETE) {
                showDeletedState();
            } else {
                showErrorState();
            }
        }
    }

    /**
     * Shows only the progress layout and hides the error and content layouts.
     */
    public final void showLoading() {
        binding.progressLayout.setVisibility(View.VISIBLE);
        binding.progressIndicator.startAnimation();
        binding.errorLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
    }

    public void showErrorState() {
        // The retry listener is attached each time the error state is shown, and onRetryClick
        // returns the page to the loading state.
        binding.retryButton.setOnClickListener(this::onRetryClick);
        binding.progressLayout.setVisibility(View.GONE);
        binding.progressIndicator.stopAnimation();
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the toolbar to its transparent, light-icon look before revealing the content and the
     * bottom comment bar.
     */
    public final void showContent() {
        resetHeaderLayout();
        binding.progressLayout.setVisibility(View.GONE);
        binding.progressIndicator.stopAnimation();
        binding.emptyLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.commentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the AppBar offset, which is negative while collapsing, onto headerAlpha, capped at 200
     * dp of travel. Below 0.5 it uses the light status bar and light icons; from 0.5 up it uses
     * the dark ones. For example, an offset of -150 dp gives 0.75, dark icons and a white toolbar
     * at 75 % opacity. The title appears only at exactly 1, which means 200 dp or more of scroll.
     */
    private void updateToolbarState(AppBarLayout appBarLayout, int verticalOffset) {
        int visibleHeight = DensityUtil.dpToPx(200);
        int scrolledPixels = Math.min(Math.abs(verticalOffset), visibleHeight);
        headerAlpha = (scrolledPixels * 1f) / visibleHeight;
        if (headerAlpha < 0.5) {
            StatusBarUtils.setLightStatusBar(this);
            binding.backLight.setVisibility(View.VISIBLE);
            binding.backDark.setVisibility(View.GONE);
            binding.shareLight.setVisibility(View.VISIBLE);
            binding.shareDark.setVisibility(View.GONE);
        } else {
            StatusBarUtils.setDarkStatusBar(this);
            binding.backLight.setVisibility(View.GONE);
            binding.backDark.setVisibility(View.VISIBLE);
            binding.shareLight.setVisibility(View.GONE);
            binding.shareDark.setVisibility(View.VISIBLE);
        }
        binding.toolbarLayout.setBackgroundColor(CommonUtils.scaleColorAlpha(Color.parseColor("#FFFFFF"), headerAlpha));
        binding.titleText.setVisibility(headerAlpha == 1 ? View.VISIBLE : View.GONE);
    }

    public final void resetHeaderLayout() {
        // The status bar style is applied to whichever activity is on top of the stack manager,
        // not necessarily this instance.
        StatusBarUtils.setLightStatusBar(ActivityStackManager.getInstance().peekActivity());
        binding.toolbarLayout.setBackgroundColor(Color.TRANSPARENT);
        binding.backLight.setVisibility(View.VISIBLE);
        binding.backDark.setVisibility(View.GONE);
        binding.shareLight.setVisibility(View.VISIBLE);
        binding.shareDark.setVisibility(View.GONE);
    }

    /**
     * Dispatches by view identity. Like, collect and follow first send logged-out users to login;
     * the other branches act without that check.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.commentLayout.binding.shareButton) {
            showShareDialog();
        } else if (v == binding.commentLayout.binding.likeButton) {
            if (UserManager.getInstance().isTokenEmpty()) {
                onLoginRequired();
                return;
            }
            // The like view is disabled to block repeated taps while the request is pending.
            binding.commentLayout.binding.likeView.setEnabled(false);
            // The local like state is toggled first, and the toggled value is what gets sent to
            // the server.
            information.setLike();
            viewModel.like("post", postId, information.getIs_like());
        } else if (v == binding.commentLayout.binding.collectButton) {
            if (UserManager.getInstance().isTokenEmpty()) {
                onLoginRequired();
                return;
            }
            // Favorites follow the same pattern: disable the button, toggle the local flag, then
            // submit the new value through FavoriteManager.
            binding.commentLayout.binding.collectButton.setEnabled(false);
            information.setFavorites();
            FavoriteManager.getInstance().submitFavorite(new FavoriteModel(information.getId(), information.getIs_favorites(), "post"));
        } else if (v == binding.commentLayout.binding.commentButton) {
            // Taps are ignored while the list is still scrolling, so a second jump cannot start
            // mid-scroll.
            if (binding.recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) return;
            collapseAndScrollToTop();
        } else if (v == binding.backDark || v == binding.backLight || v == binding.backButton) {
            onBackPressed();
        } else if (v == binding.shareLight || v == binding.shareDark) {
            showShareDialog();
        } else if (v == binding.authorHeadTop || v == binding.authorNameTop
                || v == binding.authorAuthTop
                || v == binding.headerLayout.authorName || v == binding.headerLayout.authIcon || v == binding.headerLayout.authorHead) {
            onUserClick(information.getAuthor().getHead_img(), information.getAuthor().getUsername(), information.getAuthor().getUser_id());
        } else if (v == binding.followTop || v == binding.headerLayout.followButton) {
            // Both follow buttons pass the header button as the target; onFollowResult updates the
            // top button separately.
            onFollowClick(binding.headerLayout.followButton);
        } else if (v == binding.headerLayout.mapButton) {
            onMapClick(information);
        }
    }

    /**
     * Collapses the AppBar without animation, then smooth-scrolls the list to the adapter's footer
     * position.
     */
    private void collapseAndScrollToTop() {
        // 折叠 AppBar
        binding.appBarLayout.setExpanded(false, false);
        // 滚动到评论所在位置
        binding.recyclerView.smoothScrollToPosition(viewModel.getAdapter().getFooterPosition());
    }

    /**
     * Reloads the first comment page; onCommentsLoaded closes the refresh header or footer when it
     * returns.
     */
    private void refreshComments(RefreshLayout refreshLayout) {
        viewModel.loadComments(information.getId()).observe(this, this::onCommentsLoaded);
    }

    /**
     * Swaps the toggle label and icon to the opposite pair, flips gridMode and resets the adapter.
     * The new mode is saved only in onDestroy.
     */
    private void toggleGridMode(View v) {
        if (gridMode) {
            binding.gridIcon.setImageResource(R.drawable.focus_details_grid);
            binding.gridText.setText("宫格式");
        } else {
            binding.gridIcon.setImageResource(R.drawable.ptr_retry);
            binding.gridText.setText("瀑布流");
        }
        gridMode = !gridMode;
        ((FocusMediaAdapter2) viewModel.getAdapter()).onReset();
    }

    /**
     * Moves the navigator highlight to the tapped index and filters the adapter to that chip's
     * type.
     */
    private void selectScreenCar(CommonNavigator commonNavigator, CarScreenBean bean, int index) {
        commonNavigator.onPageSelected(index);
        ((FocusMediaAdapter2) viewModel.getAdapter()).onTypeSelected(bean.getType());
    }

    /**
     * Opens the focus picture viewer from the top activity at the tapped index, passing the whole
     * post bean.
     */
    @Override
    public void onPictureItemClick(ArrayList<? extends Parcelable> images, int index) {
        FocusPictureActivity.start(ActivityStackManager.getInstance().peekActivity(), index, information);
    }

    @Override
    public void onMapClick(InformationBean informationBean) {
        FocusMapModeActivity.startWithBean(this, informationBean);
    }

    @Override
    public void onPictureClick(ArrayList<? extends Parcelable> pictures, String shootParameter, int position) {
        PictureDetailActivity.launchActivity(this, 1, pictures, position, true, shootParameter);
    }

    @Override
    public void onTopicClick(TopicBean topicBean) {
    }

    /**
     * Logged-out users go to login. Otherwise both follow buttons show loading, the local follow
     * flag is toggled, and the toggled value is sent; onFollowResult keeps or reverts that toggle.
     */
    @Override
    public void onFollowClick(FollowButton button) {
        // 关注按钮
        if (UserManager.getInstance().isTokenEmpty()) {
            onLoginRequired();
            return;
        }
        followButton = button;
        followButton.showLoading();
        binding.followTop.showLoading();
        information.setFollow();
        NoticeManager.getInstance().setFollowStatus(String.valueOf(information.getUser_id()), information.getIs_follow()).observe(this, apiResult -> onFollowResult(apiResult));
    }

    @Override
    public void onLikeClick(String toSource, long startId, int likeValue, ImageView likeView, TextView likeCountText, BaseCommentBean bean) {
        viewModel.likeTarget(toSource, startId, likeValue, likeView, likeCountText, bean);
    }

    /**
     * Runs after every successful detail load; its result goes to onCommentsLoaded.
     */
    @Override
    public void loadComments() {
        viewModel.loadComments(information.getId()).observe(this, this::onCommentsLoaded);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onReplyLike(int pageIndex, ReplyBean reply) {
        viewModel.submitReply(pageIndex, reply);
    }

    @Override
    public void onCarSelected(CarListBean carBean) {
    }

    @Override
    public void onLoadMoreReplies(MoreReplyBean moreReplyBean, int pageIndex) {
        viewModel.loadMoreReplies(moreReplyBean, pageIndex);
    }

    @Override
    public void onCommentLike(int pageIndex, CommentBean comment) {
        viewModel.submitComment(pageIndex, comment);
    }

    /**
     * Builds the menu from the viewer's role. If the viewer wrote the post they get copy, delete,
     * and also a red report item when the comment is by someone else. If the viewer wrote only the
     * comment they get copy and delete. Anyone else gets copy and report. The titles must match
     * the cases in onCommentMenuItemClick.
     */
    @Override
    public void onCommentMoreClick(BaseCommentBean commentBean, int position) {
        selectedComment = commentBean;
        selectedPosition = position;
        List<MenuItem2> items = new ArrayList<>();
        MenuItem2 item;
        items.add(new MenuItem2("复制"));
        if (String.valueOf(information.getUser_id()).equals(UserManager.getInstance().getUser().getUser_id())) {
            if (!commentBean.getFrom_user().getUser_id().equals(UserManager.getInstance().getUser().getUser_id())) {
                item = new MenuItem2();
                item.setTitle("举报");
                item.setTextColor(getResources().getColor(R.color.delete_red_color));
                items.add(item);
            }
            item = new MenuItem2();
            item.setTitle("删除");
            item.setTextColor(getResources().getColor(R.color.list_title));
            items.add(item);
        } else if (commentBean.getFrom_user().getUser_id().equals(UserManager.getInstance().getUser().getUser_id())) {
            item = new MenuItem2();
            item.setTitle("删除");
            item.setTextColor(getResources().getColor(R.color.list_title));
            items.add(item);
        } else {
            item = new MenuItem2();
            item.setTitle("举报");
            item.setTextColor(getResources().getColor(R.color.list_title));
            items.add(item);
        }

        // The sheet title is "name : content", read from either a top-level comment or a reply
        // depending on the stored bean's type.
        String commentName = commentBean.getFrom_user().getUsername() + " : ";
        if (selectedComment instanceof CommentBean) {
            commentName += ((CommentBean) selectedComment).getContent();
        } else {
            commentName += ((ReplyBean) selectedComment).getContent();
        }
        commentMenu.setTitle(commentName);
        commentMenu.setItems(items);

        commentMenu.show(getSupportFragmentManager(), "comment_more");
    }

    @Override
    public void onCommentInputClick() {
        // 输入框点击
        binding.commentLayout.showInput("写评论");
    }

    /**
     * Both reply callbacks shift the position by one, the same shift replyToComment applies.
     */
    @Override
    public void onReplyReply(ReplyBean replyBean, int position) {
        binding.commentLayout.replyTo(position + 1, replyBean);
    }

    @Override
    public void onCommentReply(CommentBean commentBean, int position) {
        binding.commentLayout.replyTo(position + 1, commentBean);
    }

    @Override
    public void onUserClick(String userHead, String userName, String userId) {
        UserDetailsActivity.startWithParams(this, userHead, userName, userId);
    }

    /**
     * The starting items come from the view model; onCommentMoreClick replaces them before every
     * show.
     */
    public void initCommentMenu() {
        // 初始化评论菜单
        commentMenu = new ListBottomSheetDialog();
        commentMenu.setCancelVisible(false);
        commentMenu.setItems(viewModel.getMenuItems());
        commentMenu.setOnItemClickListener((popupItem, popupPosition, popupItemId) -> {
            onCommentMenuItemClick(popupItem, popupPosition, popupItemId);
        });
    }

    /**
     * Acts on the comment stored by onCommentMoreClick and returns if none is stored. It matches
     * on the item's title text, so renaming a title in onCommentMoreClick breaks its action. The
     * reply action runs 200 ms later on the comment layout. Report casts the comment or reply id
     * to int before building the report page request.
     */
    private void onCommentMenuItemClick(String popupItem, int popupPosition, MenuItem2 popupItemId) {
        if (selectedComment == null)
            return;
        switch (popupItemId.getTitle()) {
            case "回复":
                binding.commentLayout.postDelayed(() -> {
                    replyToComment();
                }, 200);
                break;
            case "复制":
                // Comments and replies are separate types, so copy, delete and report each branch
                // on the runtime type.
                if (selectedComment instanceof CommentBean) {
                    ClipboardHelper.getInstance().copyText(((CommentBean) selectedComment).getContent());
                } else {
                    ClipboardHelper.getInstance().copyText(((ReplyBean) selectedComment).getContent());
                }
                ToastDialog.create().setMessage("已复制").show();
                break;
            case "删除":
                if (selectedComment instanceof CommentBean) {
                    viewModel.deleteComment((CommentBean) selectedComment, selectedPosition);
                } else {
                    viewModel.deleteReply((ReplyBean) selectedComment, selectedPosition);
                }
                break;
            case "举报":
                int commentId;
                String type;
                if (selectedComment instanceof CommentBean) {
                    commentId = (int) ((CommentBean) selectedComment).getId();
                    type = "comment";
                } else {
                    commentId = (int) ((ReplyBean) selectedComment).getId();
                    type = "reply";
                }
                ReportWebActivity.startWithIdAndType(this, "https://www.sample.example/report/reportType", String.valueOf(commentId), type);
                break;
            default:
                break;
        }
    }

    private void replyToComment() {
        // 回复用户
        binding.commentLayout.replyTo(selectedPosition + 1, selectedComment);
    }

    /**
     * Closes any refresh header or footer first. On success, a Boolean true payload schedules
     * collapseAndScrollToTop 300 ms later, and load-more is enabled only if the result says more
     * pages exist. On failure the server message is shown as a toast.
     */
    public void onCommentsLoaded(ApiResult result) {
        binding.refreshLayout.closeHeaderOrFooter();
        if (result.isSuccess()) {
            if (result.getObj() != null && result.getObj() instanceof Boolean && (Boolean) result.getObj()) {
                binding.recyclerView.postDelayed(this::collapseAndScrollToTop, 300);
            }
            binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
        } else {
            ToastDialog.create().setMessage(result.getMessage()).show();
        }

    }

    /**
     * Returns to the loading state and issues a new detail request.
     */
    private void onRetryClick(View v) {
        showLoading();
        loadDetail();
    }

    private void handleBackClick(View v) {
        onBackPressed();
    }

    /**
     * Inflates the deleted-content view from its stub, sets the tip text and wires its back
     * button. A ViewStub can be inflated only once, so this state is meant to be shown a single
     * time.
     */
    public void showDeletedState() {
        binding.progressLayout.setVisibility(View.GONE);
        binding.progressIndicator.stopAnimation();

        ViewStub stub = binding.deletedStub.getViewStub();
        Objects.requireNonNull(stub);
        View deletedView = stub.inflate();
        ((TextView) deletedView.findViewById(R.id.data_tip))
                .setText("当前内容已被作者删除");
        deletedView.findViewById(R.id.go_back).setOnClickListener(this::handleBackClick);
        deletedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoginRequired() {
        LoginActivity.start(this);
    }

    /**
     * A visible share popup is dismissed first. Otherwise an EventMessage with code 41 and the
     * current bean, which may still be null, is posted before the normal back handling.
     */
    @Override
    public void onBackPressed() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
        } else {
            EventBus.getDefault().post(new EventMessage(41, information));
            super.onBackPressed();
        }
    }

    @Override
    public void onRefreshComplete() {
    }

    /**
     * On failure the message is chosen before reverting: a true follow flag means a follow was
     * attempted, giving "关注失败", while false gives "取消关注失败". Then the flag is toggled back. Both
     * buttons finally show the resulting state.
     */
    public final void onFollowResult(ApiResult result) {
        if (!result.isSuccess()) {
            ToastDialog.create()
                    .setMessage(information.isFollow() ? "关注失败" : "取消关注失败")
                    .show();
            information.setFollow();
        }
        followButton.setFollow(information.isFollow());
        binding.followTop.setFollow(information.isFollow());
    }

    /**
     * Failure shows the server message and keeps the page open. Success posts an EventMessage with
     * code 16, the news type and false, then closes the page.
     */
    public final void onDeleteResult(ApiResult result) {
        loadingDialog.dismiss();
        if (!result.isSuccess()) {
            ToastDialog.create()
                    .setMessage(result.getMessage())
                    .show();
            return;
        }
        EventBus.getDefault().post(new EventMessage(16, information.getNews_type(), Boolean.FALSE));
        finish();
    }

    /**
     * Builds the share description from the time window plus a photo count when the media list is
     * not empty, for example "时间：start - end\n照片：8" for eight items. The share type is 2 for focus
     * posts and 1 for others.
     */
    public void showShareDialog() {
        shareDialog = new ShareDialog();
        shareDialog.setFavorite(information.isFavorites());
        shareDialog.setNewsType(information.getNews_type());
        StringBuilder builder = new StringBuilder();
        builder.append("时间：");
        builder.append(DateUtils.convertFocusCardTime(information.getExtra().getStart_hour()));
        builder.append(" - ");
        builder.append(DateUtils.convertFocusCardTime(information.getExtra().getEnd_hour()));
        if (((FocusMediaAdapter2) viewModel.getAdapter()).getMediaList().size() != 0) {
            builder.append("\n");
            builder.append("照片：");
            builder.append(((FocusMediaAdapter2) viewModel.getAdapter()).getMediaList().size());
        }
        String sharedText = builder.toString();
        shareDialog.setUserId("" + information.getUser_id());
        shareDialog.setShareType(information.getNews_type() == InformationBean.TYPE_FOCUS ? 2 : 1);
        shareDialog.setOnItemClickListener((sharedBean) -> onShareItemSelected(sharedText, sharedBean));
        shareDialog.show(getSupportFragmentManager(), "SHARED");
    }

    /**
     * The dialog is dismissed before any action. WeChat targets first build a share image
     * asynchronously and finish in shareToWechat. QQ, Qzone, Weibo and more go straight to
     * ThirdPartyAuthManager. Collect reuses the onClick path, including its login check. Delete
     * and report start their own requests.
     */
    private void onShareItemSelected(String sharedText, SharedBean sharedBean) {
        shareDialog.dismiss();
        switch (sharedBean) {
            case WECHAT_FRIEND:
            case WECHAT_FRIENDSHIP_CIRCLE:
                loadingDialog.show();
                viewModel.buildShareImage(sharedBean, information.getCover_image().getPath(), sharedText).observe(FocusNewDetailsActivity.this, this::shareToWechat);
                break;
            case QQ_FRIEND:
                ThirdPartyAuthManager.getInstance().shareToQQFriend(this, information.getId(), information.getCover_image().getPath(), information.getSharedText(), sharedText, information.getNews_type());
                break;
            case QQ_ZONE:
                ThirdPartyAuthManager.getInstance().shareToQZone(FocusNewDetailsActivity.this, information.getId(), information.getCover_image().getPath(), information.getSharedText(), sharedText, information.getNews_type());
                break;
            case WEIBO:
                ThirdPartyAuthManager.getInstance().shareToWeibo(FocusNewDetailsActivity.this, information.getId(), information.getCover_image().getPath(), information.getSharedText(), sharedText);
                break;
            case COPY_LINK:
                // The copy-link text embeds a token from AesUtil; any exception while building it
                // shows a failure toast instead of the popup.
                try {
                    String hash = AesUtil.encodeShareToken(EncryptType.POSTS, String.valueOf(information.getId()));
                    Logger.info(hash);
                    lastClipText = "【摩圈】复制打开摩圈App，查看「" + information.getAuthor().getUsername() + "的"
                            + (information.getNews_type() == InformationBean.TYPE_FOCUS ? "追焦" : "") + "作品」" + information.getShortSharedText() + " http://v.sample.example?" + hash;
                    showSharePopup(lastClipText, sharedBean, true);
                } catch (Exception e) {
                    ToastDialog.create().setMessage("获取分享口令失败！").show();
                }
                break;
            case MORE:
                ThirdPartyAuthManager.getInstance().shareMore(this, String.valueOf(information.getId()), information.getSharedText(), information.getNews_type());
                break;
            case COLLECT:
                this.onClick(binding.commentLayout.binding.collectButton);
                break;
            case DELETE:
                loadingDialog.setMessage("删除中...");
                loadingDialog.show();
                viewModel.deletePost(information.getId(), information.getNews_type()).observe(FocusNewDetailsActivity.this, this::onDeleteResult);
                break;
            case REPORT:
                if (UserManager.getInstance().isTokenEmpty()) {
                    onLoginRequired();
                    return;
                }
                ReportWebActivity.startWithIdAndType(this, "https://www.sample.example/report/reportType", String.valueOf(information.getId()), "post");
                break;
            default:
                break;
        }
    }

    /**
     * Reuses one popup instance and refreshes its content, copy flag and target before each show.
     */
    public final void showSharePopup(String url, SharedBean bean, boolean copy) {
        if (sharePopup == null) {
            sharePopup = new SharePopup(this);
        }
        sharePopup.setContent(url);
        sharePopup.setCopyEnabled(copy);
        sharePopup.setSharedBean(bean);
        sharePopup.show();
    }

    /**
     * Picks friend or moments from the target stored in the built image bean, then dismisses the
     * loading dialog shown in onShareItemSelected.
     */
    public final void shareToWechat(WxShareImageBean bean) {
        if (bean.getSharedBean() == SharedBean.WECHAT_FRIEND) {
            ThirdPartyAuthManager.getInstance().shareToWechatFriend(information.getId(),
                    bean.getImgBs(), information.getSharedText(), bean.getDescription(), information.getNews_type());
        } else {
            ThirdPartyAuthManager.getInstance().shareToWechatMoments(information.getId(),
                    bean.getImgBs(), information.getSharedText(), bean.getDescription(), information.getNews_type());
        }
        loadingDialog.dismiss();
    }

    /**
     * Every id-based start method funnels into launch, with zeros for ids the caller does not
     * supply.
     */
    public static void start(Activity activity, long postId) {
        launch(activity, postId, null, 0, 0, 0, false);
    }

    public static void startWithReplyIds(Activity activity, long postId, long commentId, long originalCommentId, long replyId, boolean showDelete) {
        launch(activity, postId, null, commentId, originalCommentId, replyId, showDelete);
    }

    public static void startWithCommentIds(Activity activity, long postId, long commentId, long replyId, boolean showDelete) {
        launch(activity, postId, null, commentId, 0, replyId, showDelete);
    }

    public static void startWithCommentId(Activity activity, long postId, long commentId, boolean showDelete) {
        launch(activity, postId, null, commentId, 0, 0, showDelete);
    }

    public static void startWithUserId(Activity activity, long postId, String userId) {
        launch(activity, postId, userId, 0, 0, 0, false);
    }

    /**
     * Writes the extra keys that readIntentExtras reads back: "id", "user_id", "comment_id",
     * "current_reply_id", "reply_id" and "is_delete".
     */
    public static void launch(Activity activity, long postId, String userId, long commentId, long repliesId, long replyId, boolean showDelete) {
        Intent intent = new Intent(activity, FocusNewDetailsActivity.class);
        intent.putExtra("id", postId);
        intent.putExtra("user_id", userId);
        intent.putExtra("comment_id", commentId);
        intent.putExtra("current_reply_id", repliesId);
        intent.putExtra("reply_id", replyId);
        intent.putExtra("is_delete", showDelete);
        activity.startActivity(intent);
    }

    /**
     * Passes only the parcelable bean, so readIntentExtras falls back to the bean's id for postId.
     */
    public static void startWithBean(Activity activity, InformationBean bean) {
        Intent intent = new Intent(activity, FocusNewDetailsActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    /**
     * Every start method puts extras, so the bundle is present. postId prefers the "id" extra,
     * then the bean id, then 0. For example, startWithBean with a bean of id 42 gives 42, and
     * start with id 7 gives 7 with no bean. Missing comment and reply ids default to 0 and
     * is_delete defaults to false.
     */
    public void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        information = bundle.getParcelable("bean");
        postId = bundle.getLong("id", information == null ? 0 : information.getId());
        bundle.getString("user_id");
        long currentCommentId = bundle.getLong("comment_id", 0);
        long quotedCommentId = bundle.getLong("current_reply_id", 0);
        long newReplyId = bundle.getLong("reply_id", 0);
        boolean isDelete = bundle.getBoolean("is_delete", false);
        viewModel.bind(information, binding.commentLayout, currentCommentId, quotedCommentId, newReplyId, isDelete);
    }

    @Override
    public void onDestroy() {
        // apply writes the current layout mode asynchronously, and the next initView reads it back
        // as the starting mode.
        prefsEditor.putBoolean("is_grid", gridMode);
        prefsEditor.apply();
        super.onDestroy();
    }
}
