/*
 * Shows a post with its video player above and a paged comment list below, all driven by the
 * information object. initView wires the comment layout and list. Only when information is present
 * does it size the swipe view, place the content below the player, and create and start the
 * player. Comments load through the view model's LiveData. Following the author goes through
 * NoticeManager with a local state change that is undone on failure. Lifecycle callbacks pause,
 * continue and release the player.
 */
package com.pritario.talmenex.view.posts.video;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorbetra.mediaplayer.MyMqIjkPlayerView;
import com.dorbetra.mediaplayer.R;
import com.dorbetra.mediaplayer.manage.MqVideoManager;
import com.pritario.base.BaseApplication;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.utils.ViewAttr;
import com.pritario.talmenex.view.posts.BasePostsActivity;
import com.pritario.talmenex.view.posts.PostsCommentLayout;
import com.pritario.talmenex.weight.FollowButton;

import unnamed.ActivityVideoDetailsBinding;
import unnamed.ApiResult;
import unnamed.DensityUtil;
import unnamed.EventMessage;
import unnamed.LoadingDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.NoticeManager;
import unnamed.PostDetailViewModel;
import unnamed.RefreshLayout;
import unnamed.ToastDialog;

public class VideoDetailsActivity extends BasePostsActivity<PostDetailViewModel, ActivityVideoDetailsBinding> implements MyMqIjkPlayerView.OnMqVideoListener{

    public boolean paused;
    public MyMqIjkPlayerView player;
    public int from;

    /**
     * Callers pass from to mark where the screen was opened; readIntentExtras reads it back with 1
     * as the default.
     */
    public static void start(Activity activity,InformationBean bean,int from){
        Intent intent = new Intent(activity,VideoDetailsActivity.class);
        intent.putExtra("bean",bean);
        intent.putExtra("from",from);
        activity.startActivity(intent);
    }

    private void loadComments(RefreshLayout refreshLayout) {
        // The RefreshLayout argument is ignored; each call observes a new LiveData from
        // loadComments for this post's id.
        viewModel.loadComments(information.getId()).observe(this, this::onCommentsLoaded);
    }

    @Override
    public void onCommentsLoaded(ApiResult apiResult) {
        // Ends the load-more footer first so it also stops on failure; a failure leaves the
        // load-more flag as it was.
        binding.refreshLayout.finishLoadMore();

        if(!apiResult.isSuccess()){
            ToastDialog toastDialog = ToastDialog.create();
            toastDialog.setMessage(apiResult.getMessage());
            toastDialog.show();
            return;
        }

        // A Boolean true payload scrolls the list to the adapter's footer position; any other
        // payload leaves the scroll alone.
        if(apiResult.getObj()!=null&&apiResult.getObj() instanceof Boolean&&((Boolean) apiResult.getObj())){
            binding.recyclerView.smoothScrollToPosition(viewModel.getAdapter().getFooterPosition());
        }

        binding.refreshLayout.setEnableLoadMore(apiResult.isLoadMore());
    }

    @Override
    public void handleFollow(FollowButton followButton) {
        this.followButton = followButton;

        followButton.showLoading();

        // Changes the local follow state before the request, so the value sent is the requested
        // one; onFollowResult calls setFollow again on failure.
        information.setFollow();

        NoticeManager.getInstance().setFollowStatus(String.valueOf(information.getUser_id()),information.getIs_follow()).observe(this,this::onFollowResult);
    }

    @Override
    public void scrollToPosition(int pos) {
        binding.recyclerView.smoothScrollToPosition(pos);
    }

    public final void initVideoView(){

        // Video width and height set the swipe view's target height before the player exists.
        binding.swipeView.resolveTargetHeight(information.getVideo_width(),information.getVideo_height());

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.player_layout);
        params.setMargins(0,0,0,0);
        binding.contentLayout.setLayoutParams(params);

        setupPlayer();

        loadInformation();
    }

    public final void initHelper() {
        loadingDialog = new LoadingDialog(this);
    }

    public final void setupPlayer() {
        // Paths on one specific image host get the MEDIUM load suffix, and all others get a resize
        // query asking for 480 by 480.
        String cover_path = (information.getCover_image().getPicturePath().startsWith("http://image.cdn.example/") ? information.getCover_image().getPicturePath() + GlideManager.ImageLoadType.MEDIUM.suffix :
                information.getCover_image().getPicturePath() + "?x-oss-process=image/resize,w_480,h_480");

        (player = new MyMqIjkPlayerView.Builder(this)
                .setVideoWidth(information.getVideo_width())
                .setVideoHeight(information.getVideo_height())
                .setLoopPlay(true)
                .setAutoPlay(true)
                .setCoverPath(cover_path)
                .setPlaySource(information.getVideoPath())
                .setUserId(information.getAuthor().getUser_id())
                .setAvatar(information.getAuthor().getHead_img())
                .setUsername(information.getAuthor().getUsername())
                .setTitle(information.getSharedText())
                .build())
                .setOnMqVideoListener(this);

        // Index 0 puts the player beneath any children already in the container.
        binding.playerContainer.addView(player,0);

        player.play();
    }

    @Override
    public void initView() {
        super.initView();

        initHelper();

        bindInformation();

        // Without information the player is never created and stays null, which onRestart checks
        // for.
        if(information!=null) {
            getWindow().setBackgroundDrawableResource(R.color.white);

            initVideoView();
        }

        initBottomListeners();
    }

    public final void onFollowResult(ApiResult result) {
        if (!result.isSuccess()){
            ToastDialog toastDialog = ToastDialog.create();
            // The message is chosen before the state is reverted, so it names the action that was
            // attempted.
            toastDialog.setMessage(information.isFollow()?"关注失败":"取消关注失败");
            toastDialog.show();
            information.setFollow();
        }
        // Runs on both outcomes, so the button always ends showing the local state, reverted or
        // not.
        followButton.setFollow(information.isFollow());
    }

    @Override
    public void onBackClick() {
        // A visible comment input consumes the back click; only otherwise does back reach the
        // player and the activity.
        if(binding.commentLayout.isInputVisible()){
            binding.commentLayout.hideInputLayer();
            return;
        }
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, the activity stays open and no event is posted.
        if(player.backPress()) return;

        paused = true;
        // Posts the current information with code 41 to EventBus subscribers before finishing.
        EventBus.getDefault().post(new EventMessage(41,information));

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //来源为 3、4、5 时不释放播放器
        if(from!=3&&from!=4&&from!=5) {
            MqVideoManager.getInstance().releasePlayer();
        }
    }

    /**
     * Vibrates for 8 ms through the application context.
     */
    @Override
    public void onLongClick() {
        ((Vibrator) BaseApplication.context.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(8);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume and onBackPressed both set paused and nothing clears it, so once the screen has
        // resumed, every onPause pauses the player.
        if (!paused) return;
        player.pausePlayer();
    }

    @Override
    public void onRestart() {
        // Continues playback when the activity comes back from stopped, before the superclass
        // restart runs.
        if(player!=null)player.continuePlay();
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = true;
    }

    @Override
    public void onSharedClick() {
        binding.commentLayout.hideInputLayer();
        // Reuses the share view's click handling after closing the input layer.
        onClick(binding.commentLayout.binding.shareView);
    }

    @Override
    public void onStartUserActivity() {
        onUserClick(information.getAuthor().getHead_img(),information.getAuthor().getUsername(),information.getAuthor().getUser_id());
    }

    @Override
    public PostsCommentLayout getCommentLayout() {
        return binding.commentLayout;
    }

    @Override
    public void readIntentExtras() {
        super.readIntentExtras();
        from = getIntent().getIntExtra("from",1);

        ViewAttr viewAttr = getIntent().getParcelableExtra("view_attr");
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

        // Shows the count, or the placeholder label when information is null or the count is zero
        // or less.
        binding.commentLayout.binding.commentCount.setText(information==null||information.getComment_num()<=0?"评论":""+information.getComment_num());

        binding.commentLayout.setSwipeView(binding.swipeView);

        binding.refreshLayout.setEnableRefresh(false);
        // Pull-to-refresh stays off; load-more starts disabled and is switched by onCommentsLoaded
        // from each result.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setFooterPadding(DensityUtil.dp2px(46));
        binding.refreshLayout.setOnLoadMoreListener(this::loadComments);

        binding.recyclerView.setLayoutManager(viewModel.createLayoutManager(this));
        binding.recyclerView.setAdapter(viewModel.getAdapter());
    }

    @Override
    public void onTokenExpired() {

    }

    @Override
    public void onInformationError() {

    }

    @Override
    public int getLayoutId() {
        // Layout resource id given as a literal integer.
        return 2131492968;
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
}
