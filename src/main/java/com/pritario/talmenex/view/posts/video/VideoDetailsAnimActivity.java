/*
 * Shows a video post's detail screen, which takes over the shared player view from the screen that
 * opened it, stretches it from the starting bounds into the detail header and shrinks it back on
 * exit. start packs the post, those starting bounds and a source code into the intent, and
 * readIntentExtras reads them back. initView binds the comment list and, when a post is present,
 * schedules the enter animation in a one-shot pre-draw listener. The playing flag decides whether
 * onPause pauses the player. finishAfterAnim notifies the list matching fromSource before
 * finishing, and onDestroy releases the shared player only when fromSource is not 3, 4 or 5.
 */
package com.pritario.talmenex.view.posts.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dorbetra.mediaplayer.MyMqIjkPlayerView;
import com.dorbetra.mediaplayer.R;
import com.dorbetra.mediaplayer.manage.MqVideoManager;
import com.pritario.base.BaseApplication;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.utils.ViewAttr;
import com.pritario.talmenex.utils.ViewMoveHelper;
import com.pritario.talmenex.view.posts.BasePostsActivity;
import com.pritario.talmenex.view.posts.PostsCommentLayout;
import com.pritario.talmenex.weight.FollowButton;

import unnamed.ActivityVideoDetailsAnimBinding;
import unnamed.ApiResult;
import unnamed.DensityUtil;
import unnamed.EventMessage;
import unnamed.LoadingDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.NoticeManager;
import unnamed.PostDetailViewModel;
import unnamed.PostListFragment;
import unnamed.RecommendListFragment;
import unnamed.RefreshLayout;
import unnamed.ToastDialog;
import unnamed.VideoListFragment;

/**
 * 资讯（视频）详情页面
 */
public class VideoDetailsAnimActivity extends BasePostsActivity<PostDetailViewModel, ActivityVideoDetailsAnimBinding> implements MyMqIjkPlayerView.OnMqVideoListener {

    public int fromSource; // 来源页面，是哪种类型的列表打开进来的
    /**
     * The shared player, moved into videoHolder inside the pre-draw listener; onBackPressed,
     * onPause and onRestart all use it.
     */
    public MyMqIjkPlayerView playerView;
    /**
     * Window bounds of the view the detail opened from; when null, back closes normally with no
     * shrink animation.
     */
    public ViewAttr startAttr;
    /**
     * Rebuilt from videoHolder's window location and measured size each time an enter or exit
     * animation starts.
     */
    public ViewAttr endAttr;
    /**
     * True after onResume and false once the exit animation starts, so pausing the activity while
     * it finishes does not pause the player being handed back.
     */
    public boolean playing;


    /**
     * @param activity   源活动
     * @param bean       数据实体类
     * @param startAttr 出场视图的属性
     * @param from       数据来源
     */
    public static void start(Activity activity, InformationBean bean, ViewAttr startAttr, int from) {
        // The "view_attr" and "from" keys must match the ones read in readIntentExtras.
        Intent i = new Intent(activity, VideoDetailsAnimActivity.class);
        i.putExtra("bean", bean);
        i.putExtra("view_attr", startAttr);
        i.putExtra("from", from);
        activity.startActivity(i);
    }

    @Override
    public void initView() {
        super.initView();
        // Runs before bindInformation so loadingDialog exists before anything else is bound.
        initPresenter();
        bindInformation();

        if (null != information) {
            // The value computed from the video's width and height becomes the top margin of
            // videoContainer during the enter animation.
            int toTop = binding.contentView.resolveTargetHeight(information.getVideo_width(), information.getVideo_height());
            prepareEnterAnim(toTop);
        }
        initBottomListeners();
    }

    @Override
    public void onTokenExpired() {

    }

    @Override
    public void onInformationError() {

    }

    @Override
    public int getLayoutId() {
        return com.dorbetra.mediaplayer.R.layout.activity_video_details_anim;
    }

    @Override
    public boolean shouldHideKeyboardOnTouch() {
        return false;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public boolean isStatusBarDarkMode() {
        return false;
    }

    @Override
    public PostsCommentLayout getCommentLayout() {
        return binding.commentLayout;
    }

    @Override
    public void readIntentExtras() {
        super.readIntentExtras();
        // Defaults to 1 when absent; 1 matches no list case in finishAfterAnim, and onDestroy then
        // releases the player.
        fromSource = getIntent().getIntExtra("from", 1);
        startAttr = getIntent().getParcelableExtra("view_attr");
        ViewAttr attr = getIntent().getParcelableExtra("view_attr");
    }

    @Override
    public void initBottomListeners() {
        super.initBottomListeners();
        viewModel.getAdapter().setOnPostsListener(this);
        binding.commentLayout.setOnCommentListener(this);
    }

    @Override
    public void bindInformation() {
        binding.commentLayout.setInformationBean(information);
        // Shows the placeholder "评论" when there is no post or the count is zero or negative; a
        // count of 12 shows "12".
        binding.commentLayout.binding.commentCount.setText(information == null || information.getComment_num() <= 0 ? "评论" : "" + information.getComment_num());
        binding.commentLayout.setSwipeView(binding.contentView);

        // Both start disabled; onCommentsLoaded turns load-more on or off from each successful
        // result.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setFooterPadding(DensityUtil.dp(46.0F));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadComments(refreshLayout));

        binding.recyclerView.setLayoutManager(viewModel.createLayoutManager(this));
        binding.recyclerView.setAdapter(viewModel.getAdapter());

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Source 3 updates the post list item, 4 and 5 hand the post back to their video lists; event
     * 41 is posted for every source.
     */
    private void finishAfterAnim() {
        if (fromSource == 3) {
            PostListFragment.instance.updateItem(information);
        }
        if (fromSource == 4) {
            VideoListFragment.instance.onVideoReturned(information);
        }
        if (fromSource == 5) {
            RecommendListFragment.instance.onVideoReturned(information);
        }

        EventBus.getDefault().post(new EventMessage(41, information));

        finish();
        // Suppresses the system transition, since the shrink animation has already played.
        overridePendingTransition(0, 0);
    }

    /**
     * 准备进入动画，在 onPreDraw 中把当前播放器移入详情页并执行拉伸动画
     *
     * @param contentTop 视频容器的顶部边距
     */
    public final void prepareEnterAnim(int contentTop) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.videoContainer.getLayoutParams();
        // Temporary offset; resetListMargin replaces it with a rule placing the container below
        // head_container.
        params.setMargins(0, contentTop, 0, 0);
        binding.videoContainer.setLayoutParams(params);
        binding.videoHolder.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the body runs once; returning true lets this frame draw.
                binding.videoHolder.getViewTreeObserver().removeOnPreDrawListener(this);
                // Android refuses to add a view that still has a parent, so the player is detached
                // from its old container before addView.
                ViewGroup vp = (ViewGroup) MqVideoManager.getInstance().getCurrentPlayerView().getParent();
                if (vp != null) {
                    vp.removeView(MqVideoManager.getInstance().getCurrentPlayerView());
                }
                playerView = MqVideoManager.getInstance().getCurrentPlayerView();
                playerView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                playerView.setOnMqVideoListener(VideoDetailsAnimActivity.this);
                // Index 0 places the player beneath any other children of videoHolder.
                binding.videoHolder.addView(playerView, 0);
                endAttr = new ViewAttr();
                int[] xy = new int[2];
                // Measured here rather than in initView because videoHolder's position and size
                // are only known once layout has run.
                binding.videoHolder.getLocationInWindow(xy);
                endAttr.setX(xy[0]);
                endAttr.setY(xy[1]);
                endAttr.setWidth(binding.videoHolder.getMeasuredWidth());
                endAttr.setHeight(binding.videoHolder.getMeasuredHeight());
                // 拉伸进场动画
                ViewMoveHelper moveHelper = new ViewMoveHelper(binding.videoHolder,
                        startAttr,
                        endAttr,
                        250L,
                        () -> resetListMargin());
                // Moves videoHolder from startAttr to endAttr over 250 ms, with resetListMargin
                // passed as the callback for when it ends.
                moveHelper.startAnim();
                // 透明度动画
                AlphaAnimation anim = new AlphaAnimation(0f, 1f);
                // The container fades in over the same 250 ms as the stretch.
                anim.setDuration(250L);
                binding.videoContainer.setAnimation(anim);
                anim.start();
                // 延迟恢复窗体背景色
                playerView.postDelayed(() -> restoreWindowBackground(), 300L);
                // 传递视频大小，给到 IJK 的 render
                playerView.setVideoSize(information.getVideo_width(), information.getVideo_height());
                // 切换到详情模式
                playerView.setPlayerType(MyMqIjkPlayerView.PlayerType.DETAIL);
                // Post details load only after the player is in place.
                loadInformation();
                return true;
            }

            /**
             * 拉伸动画结束后，重置视频容器的布局约束
             */
            private void resetListMargin() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.videoContainer.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, com.dorbetra.mediaplayer.R.id.head_container);
                params.setMargins(0, 0, 0, 0);
                binding.videoContainer.setLayoutParams(params);
            }

            /**
             * 恢复窗口背景颜色
             */
            private void restoreWindowBackground() {
                getWindow().setBackgroundDrawableResource(R.color.white);
            }
        });
    }

    /**
     * 加载评论列表
     */
    private void loadComments(RefreshLayout refreshLayout) {
        // The result arrives in onCommentsLoaded while this activity is the lifecycle owner.
        viewModel.loadComments(information.getId()).observe(this, this::onCommentsLoaded);
    }

    @Override
    public void onCommentsLoaded(ApiResult result) {
        // Both are finished, whichever gesture started the request.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (!result.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            toast.setMessage(result.getMessage());
            toast.show();
        } else {
            // A Boolean true payload marks the first page, which scrolls the list to the adapter's
            // footer position.
            if (null != result.getObj() && result.getObj() instanceof Boolean) {
                boolean isFirstLoad = (boolean) result.getObj();
                if (isFirstLoad) {
                    binding.recyclerView.smoothScrollToPosition(viewModel.getAdapter().getFooterPosition());
                }
            }
            // Load-more follows the result only on success; a failure leaves the previous setting.
            binding.refreshLayout.setEnableLoadMore(result.isLoadMore());
        }
    }


    @Override
    public void onBackClick() {
        // With the comment input open, back only hides it.
        if (binding.commentLayout.isInputVisible()) {
            binding.commentLayout.hideInputLayer();
        } else {
            onBackPressed();
        }
    }

    /**
     * 有入场视图属性时走退出动画，否则直接正常关闭
     */
    @Override
    public void onBackPressed() {
        // If the player handles back itself, nothing else happens.
        if (playerView.backPress()) {
            return;
        }
        if (startAttr != null) {
            startExitAnim();
        } else {
            // Without start bounds, the player keeps its playing state, listeners get event 41,
            // and the activity closes through the normal path.
            playing = true;
            EventBus.getDefault().post(new EventMessage(41, information));
            super.onBackPressed();
        }
    }

    public final void startExitAnim() {
        playing = false;
        endAttr = new ViewAttr();
        // A transparent window lets the screen underneath show while videoHolder shrinks.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // 变形动画
        int[] xy = new int[2];
        binding.videoHolder.getLocationInWindow(xy);
        endAttr.setX(xy[0]);
        endAttr.setY(xy[1]);
        endAttr.setWidth(binding.videoHolder.getMeasuredWidth());
        endAttr.setHeight(binding.videoHolder.getMeasuredHeight());
        // 恢复出场属性
        ViewMoveHelper mover = new ViewMoveHelper(binding.videoHolder, endAttr, startAttr, 250L);
        mover.startAnim();
        // The comments and details disappear at once; only the shrinking video stays visible.
        binding.videoContainer.setVisibility(View.GONE);
        // 取消回调，因为已经退出了
        playerView.setOnMqVideoListener(null);
        // The player is switched back to list mode and its detail controls hidden before it
        // returns to its list.
        playerView.setPlayerType(MyMqIjkPlayerView.PlayerType.LIST);
        playerView.dismissControlView();
        playerView.hideTitle();
        // Delay matches the 250 ms shrink so the activity finishes after the animation ends.
        binding.videoContainer.postDelayed(() -> finishAfterAnim(), 250L);
    }

    @Override
    public void handleFollow(FollowButton button) {
        // Kept so onFollowResult can update the same button.
        this.followButton = button;
        button.showLoading();
        // The post's follow state changes before the request, getIs_follow sends the new value,
        // and onFollowResult calls setFollow again on failure.
        information.setFollow();
        NoticeManager.getInstance().setFollowStatus(String.valueOf(information.getUser_id()),
                information.getIs_follow()).observe(this, this::onFollowResult);
    }

    public final void onFollowResult(ApiResult result) {
        if (!result.isSuccess()) {
            ToastDialog toast = ToastDialog.create();
            // The message names the action that was attempted: follow if the state now reads
            // followed, unfollow otherwise.
            toast.setMessage(information.isFollow() ? "关注失败" : "取消关注失败");
            toast.show();
            information.setFollow();
        }
        // Runs on success and failure alike, so the button leaves its loading state showing the
        // final follow state.
        followButton.setFollow(information.isFollow());
    }

    @Override
    public void onStartUserActivity() {
        onUserClick(information.getAuthor().getHead_img(),
                information.getAuthor().getUsername(),
                information.getAuthor().getUser_id());
    }

    @Override
    public void onLongClick() {
        Vibrator vibrator = (Vibrator) BaseApplication.context.getSystemService(Context.VIBRATOR_SERVICE);
        // An 8 ms pulse as long-press feedback.
        vibrator.vibrate(8);
    }


    @Override
    public void onSharedClick() {
        binding.commentLayout.hideInputLayer();
        // Reuses the inherited click handling for the share view after closing the input.
        onClick(binding.commentLayout.binding.shareView);
    }

    @Override
    public void scrollToPosition(int position) {
        binding.recyclerView.smoothScrollToPosition(position);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sources 3, 4 and 5 are the lists notified in finishAfterAnim; they keep the shared
        // player, so it is released only for other sources.
        boolean openedFromList = fromSource == 3 ||
                fromSource == 4 ||
                fromSource == 5;

        if (!openedFromList) { // 从列表打开时不销毁
            // 销毁播放器
            MqVideoManager.getInstance().releasePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 推开一个 Activity 时，这里都会触发
        if (!playing) {
            return;
        }
        playerView.pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        playing = true;
    }

    @Override
    public void onRestart() {
        // Playback resumes before the base class's onRestart runs.
        playerView.continuePlay();
        super.onRestart();
    }

    /**
     * 初始化工具类
     */
    public final void initPresenter() {
        loadingDialog = new LoadingDialog(this);
    }

}
