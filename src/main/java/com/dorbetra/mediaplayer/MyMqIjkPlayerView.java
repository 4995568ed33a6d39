/*
 * Embeds a video player view, configured through a Builder, that inflates its layout, binds the
 * controls and drives an MqIjkPlayer created by play(). play() registers the view with
 * MqVideoManager, adds a fresh MQTextureView whose surface listener is the player, and starts a
 * 300 ms timer whose task posts progress updates to the UI thread. Once started is set, touches on
 * the surface container go through a GestureDetector: a single tap toggles the controls, a
 * horizontal drag seeks, a long press plays at double speed and a double tap toggles play and
 * pause. gotoFullscreen moves the view into the top activity's decor view and gotoNormalScreen
 * puts it back, so the two must be called in that order.
 */
package com.dorbetra.mediaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorbetra.mediaplayer.manage.MqVideoManager;
import com.dorbetra.mediaplayer.model.SpeedBean;
import com.dorbetra.mediaplayer.weight.DoubleSpeedView;
import com.dorbetra.mediaplayer.weight.MQTextureView;
import com.pritario.base.weight.LoadingImageView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

import java.text.MessageFormat;
import java.util.Formatter;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ActivityStackManager;
import unnamed.BlurTransformation;
import unnamed.DensityUtil;
import unnamed.Logger;
import unnamed.StatusBarUtils;

/**
 * Serves as its own seek bar, click and touch listener for every bound control, and each handler
 * tells the sources apart by comparing view references.
 */
public class MyMqIjkPlayerView extends AlphaFrameLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {
    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;
    /**
     * Pixels of horizontal movement that onScroll needs before a drag is taken as a seek gesture.
     */
    public static final int THRESHOLD = 20;
    /**
     * Scale for all seek and progress bars, so progress is per-mille of the duration: 30000 ms of
     * 120000 ms gives 250. The position conversions in this class use the literal 1000, so they
     * stay in step with the bars only while this value is 1000.
     */
    public static final int MAX_PROGRESS = 1000;
    /**
     * Playback rate applied while a long press lasts; on release the rate goes back to
     * currentSpeed.
     */
    public static final float LONG_TOUCH_SPEED = 2.0f;
    /**
     * Static and shared by all instances; addToBaseView requests this orientation and
     * removeToBaseView requests the one below.
     */
    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;//全屏显示
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//竖屏显示
    /**
     * Divisor in the drag-seek formula: a drag across width times this rate covers the whole
     * duration, so with a width of 1080 and a rate of 2, 2160 px span the full video.
     */
    public static float PROGRESS_DRAG_RATE = 2f;
    /**
     * Static, so every instance shares one auto-hide timer and starting it in one view cancels the
     * one another view scheduled.
     */
    public static Timer DISMISS_CONTROL_VIEW_TIMER;
    /**
     * Recreated on each start, because a cancelled java.util.Timer cannot schedule again.
     */
    public Timer UPDATE_PROGRESS_TIMER;
    /**
     * Read once in init; in fullscreen the code uses mScreenHeight as the horizontal extent, since
     * the screen is then in landscape.
     */
    public int mScreenWidth;
    public int mScreenHeight;
    /**
     * Captured from the original parent in gotoFullscreen and passed to the JZUtils system UI
     * calls on entering and leaving fullscreen.
     */
    public Context parentContext;
    /**
     * Duration in milliseconds of the speed panel's slide in and out.
     */
    private final long ANIM_DURATION = 280;
    private View statusView;
    private AlphaFrameLayout surfaceContainer, layoutCover;
    private View layoutControl, layoutFullTitle, layoutFullBottom, itemControl, layoutSpeed, layoutLoading, layoutError, layoutTitleBar, layoutProgressDialog;
    private TextView playProgress, username, retry, itemCurrent, itemTotal, dialogCurrent, dialogDuration;
    private TextView[] speedTvs;
    private TextView fullTitle, setSpeed;
    private SeekBar touchSeekBar, itemTouchSeekBar, fullTouchSeekBar;
    private ImageView playStatusIcon, fullPlayStatusIcon, fullscreen, fullBack, fullHead, coverImg, coverBg, centerStart, titleBarBack, titleBarShared;
    private ProgressBar bottomProgress, progressDialog;
    private LoadingImageView loadingImg;
    private DoubleSpeedView doubleSpeedView;
    private boolean started;
    /**
     * Holds SCREEN_NORMAL or SCREEN_FULLSCREEN and is changed by addToBaseView and
     * removeToBaseView.
     */
    public int screen = SCREEN_NORMAL;
    /**
     * Rate picked in the speed panel; a long press overrides it and ACTION_UP in onTouch restores
     * it.
     */
    private float currentSpeed = 1.f;
    /**
     * playerViewParent, blockLayoutParams and blockIndex are saved in gotoFullscreen so that
     * gotoNormalScreen can re-add the view at the same place with the same layout.
     */
    private ViewGroup playerViewParent;
    public ViewGroup.LayoutParams blockLayoutParams;

    private int videoWidth, videoHeight;
    private MQTextureView textureView;
    /**
     * True while the user drags a seek bar or a drag seek is running; setProgress does nothing
     * then, so the thumb is not pulled back.
     */
    private boolean touchingProgressBar;
    /**
     * Formatted total duration, recomputed from the player on each progress update.
     */
    private String allProgress;
    private ProgressTimerTask progressTimerTask;
    private DismissControlViewTimerTask dismissControlViewTimerTask;
    /**
     * Tracks whether the controls are shown; showControlView sets it and dismissControlView clears
     * it, and a single tap uses it to decide which one to call.
     */
    private boolean showControl;
    /**
     * showControlView records whether the controls were up when a seek drag or long press began,
     * so they can be shown again when it ends; longTouch marks an active long press and stops
     * onScroll from seeking.
     */
    private boolean showControlView, longTouch;
    public int blockIndex;
    /**
     * Null until play() and again after releasePlayer(); onDown, onLongPress, onDoubleTap and the
     * seek bar callbacks call it without a null check, so those paths require play() to have run.
     */
    private MqIjkPlayer mqMediaPlayer;

    // 2d手势  横向滑动
    private boolean changePosition;
    private boolean changeVolume;
    private boolean changeBrightness;
    /**
     * Target position in milliseconds worked out during a drag seek, and applied on fling or on
     * ACTION_UP.
     */
    public long seekTimePosition;

    // 沉浸式状态栏
    public int statusHeight;
    private GestureDetector detector;

    /**
     * Layout width of the speed panel, used as the translationX that keeps it off to the right
     * while hidden.
     */
    private int speedViewWidth;

    private OnVideoStartListener onVideoStartListener;
    private OnMqVideoListener onMqVideoListener;

    /**
     * Holds the configuration for the life of the view; setPlayPath, setPlayerType and setCoverImg
     * write back into it after construction.
     */
    private final Builder builder;

    /**
     * Reached through Builder.build(); init() reads the builder's fields, so they must be set
     * before build().
     */
    public MyMqIjkPlayerView(Builder builder) {
        super(builder.context);
        this.builder = builder;
        init();
    }

    /**
     * Called with the view already detached (gotoFullscreen removes it first), since an Android
     * view cannot be added while it still has a parent. Each step looks up the top activity
     * through ActivityStackManager: add match-parent to its decor view, hide the status bar, then
     * request landscape.
     */
    private void addToBaseView() {
        screen = SCREEN_FULLSCREEN;
        ViewGroup decorView = (ViewGroup) ActivityStackManager.getInstance().peekActivity().getWindow().getDecorView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        decorView.addView(this, lp);
        StatusBarUtils.hideStatusBar(ActivityStackManager.getInstance().peekActivity());
        ActivityStackManager.getInstance().peekActivity().setRequestedOrientation(FULLSCREEN_ORIENTATION);
        JZUtils.hideSystemUI(parentContext);
    }

    /**
     * Must run after the layout is inflated in init; initSpeed is called here, and it assigns
     * layoutSpeed, which initListener later needs.
     */
    private void bindView() {
        statusView = findViewById(R.id.status_view);
        surfaceContainer = findViewById(R.id.surface_container);
        layoutControl = findViewById(R.id.layout_control);

        playProgress = findViewById(R.id.play_progress);
        touchSeekBar = findViewById(R.id.touch_seek_bar);

        playStatusIcon = findViewById(R.id.play_status_icon);
        fullPlayStatusIcon = findViewById(R.id.full_play_status_icon);
        bottomProgress = findViewById(R.id.bottom_progress);

        layoutLoading = findViewById(R.id.layout_loading);
        loadingImg = findViewById(R.id.loading_img);

        layoutError = findViewById(R.id.layout_error);
        fullscreen = findViewById(R.id.fullscreen);
        layoutTitleBar = findViewById(R.id.layout_title_bar);
        titleBarBack = findViewById(R.id.title_bar_back);
        titleBarShared = findViewById(R.id.title_bar_shared);

        layoutProgressDialog = findViewById(R.id.layout_progress_dialog);
        dialogCurrent = findViewById(R.id.dialog_current);
        dialogDuration = findViewById(R.id.dialog_duration);
        progressDialog = findViewById(R.id.progress_dialog);

        coverImg = findViewById(R.id.cover_img);
        coverBg = findViewById(R.id.cover_bg);
        retry = findViewById(R.id.retry);

        layoutCover = findViewById(R.id.layout_cover);
        centerStart = findViewById(R.id.center_start);
        itemControl = findViewById(R.id.item_control_layout);
        itemCurrent = findViewById(R.id.item_current);
        itemTotal = findViewById(R.id.item_total);
        itemTouchSeekBar = findViewById(R.id.item_touch_seek_bar);

        doubleSpeedView = (DoubleSpeedView) findViewById(R.id.double_speed);

        layoutFullTitle = findViewById(R.id.layout_full_title);
        layoutFullBottom = findViewById(R.id.layout_full_bottom);
        fullBack = findViewById(R.id.full_back);
        fullTouchSeekBar = findViewById(R.id.full_touch_seek_bar);
        fullTitle = findViewById(R.id.full_title);
        username = findViewById(R.id.username);
        fullHead = findViewById(R.id.full_head);
        setSpeed = findViewById(R.id.set_speed);

        initSpeed();

        RelativeLayout.LayoutParams tempParams;
        View layoutFullTitleTop = findViewById(R.id.layout_full_title_top);
        View layoutUser = findViewById(R.id.layout_user);
        // Sizes the fullscreen title, user and bottom bars to the portrait width times 16/9, the
        // landscape width of a 16:9 area, so 1080 px gives 1919 px.
        int widthByScale = (int) (mScreenWidth * 1.777777f);
        tempParams = (RelativeLayout.LayoutParams) layoutFullTitleTop.getLayoutParams();
        tempParams.width = widthByScale;
        layoutFullTitleTop.setLayoutParams(tempParams);

        tempParams = (RelativeLayout.LayoutParams) layoutUser.getLayoutParams();
        tempParams.width = widthByScale;
        layoutUser.setLayoutParams(tempParams);

        tempParams = (RelativeLayout.LayoutParams) layoutFullBottom.getLayoutParams();
        tempParams.width = widthByScale;
        layoutFullBottom.setLayoutParams(tempParams);
    }

    // 隐藏所有控件
    private void hideControls() {
        // Fullscreen also hides the thin bottom progress bar, while normal screen shows it in
        // place of the controls; the detail title bar is hidden only while playing, so it stays
        // visible over a paused video.
        if (isFullScreen()) {
            layoutFullTitle.setVisibility(GONE);
            layoutFullBottom.setVisibility(GONE);
            layoutControl.setVisibility(GONE);
            itemControl.setVisibility(GONE);
            centerStart.setVisibility(GONE);
            bottomProgress.setVisibility(GONE);
            layoutTitleBar.setVisibility(GONE);
        } else {
            layoutFullTitle.setVisibility(GONE);
            layoutFullBottom.setVisibility(GONE);
            layoutControl.setVisibility(GONE);
            itemControl.setVisibility(GONE);
            centerStart.setVisibility(GONE);
            bottomProgress.setVisibility(VISIBLE);
            if (builder.playerType == PlayerType.DETAIL && isPlaying()) {
                layoutTitleBar.setVisibility(GONE);
            }
        }
    }

    /**
     * Update callback for startTranslation; each animated value becomes the panel's horizontal
     * offset.
     */
    private void setSpeedTranslation(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        layoutSpeed.setTranslationX(value);
    }

    /**
     * List appearance: collapses the status spacer, drops the rounded corners and shows the centre
     * start button in place of the small play icon.
     */
    private void hideTitleBar() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
        lp.height = 0;
        statusView.setLayoutParams(lp);
        surfaceContainer.setRadius(0);
        surfaceContainer.setHideRadiusSide(3);
        layoutCover.setRadius(0);
        layoutCover.setHideRadiusSide(3);
        centerStart.setVisibility(VISIBLE);
        playStatusIcon.setVisibility(GONE);
    }

    //初始化
    private void init() {
        // Order matters: the layout must exist before bindView, initView needs bound views,
        // setVideoSize toggles the fullscreen button, and initListener needs layoutSpeed from
        // initSpeed.
        View.inflate(builder.context, R.layout.mq_media_player, this);
        mScreenWidth = DensityUtil.getScreenWidth();
        mScreenHeight = DensityUtil.getScreenHeight();
        detector = new GestureDetector(builder.context, new MqOnGestureListener());
        statusHeight = StatusBarUtils.getStatusBarHeight(getContext());
        bindView();
        initView();
        setVideoSize(builder.videoWidth, builder.videoHeight);
        initListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        retry.setOnClickListener(this);
        fullscreen.setOnClickListener(this);
        fullBack.setOnClickListener(this);
        titleBarBack.setOnClickListener(this);
        titleBarShared.setOnClickListener(this);
        centerStart.setOnClickListener(this);
        playStatusIcon.setOnClickListener(this);
        fullPlayStatusIcon.setOnClickListener(this);
        touchSeekBar.setOnSeekBarChangeListener(this);
        itemTouchSeekBar.setOnSeekBarChangeListener(this);
        fullTouchSeekBar.setOnSeekBarChangeListener(this);
        surfaceContainer.setOnClickListener(this);
        surfaceContainer.setOnTouchListener(this);
        username.setOnClickListener(this);
        fullHead.setOnClickListener(this);
        setSpeed.setOnClickListener(this);
        // onClick has no branch for the speed panel, so registering it makes taps on the panel get
        // consumed without effect.
        layoutSpeed.setOnClickListener(this);
    }

    private SpeedBean[] speeds;

    /**
     * speeds[i] pairs with speedTvs[i] by index and onSpeedClick depends on that pairing; the 1x
     * entry starts selected, and the panel starts shifted right by its own width so it is
     * off-view.
     */
    private void initSpeed() {
        layoutSpeed = findViewById(R.id.layout_speed);
        ViewGroup.LayoutParams lp = layoutSpeed.getLayoutParams();
        speedViewWidth = lp.width;
        speeds = new SpeedBean[4];
        speedTvs = new TextView[4];
        speeds[0] = new SpeedBean("2倍", 2f, false);
        speedTvs[0] = findViewById(R.id.speed_2);
        speeds[1] = new SpeedBean("1.5倍", 1.5f, false);
        speedTvs[1] = findViewById(R.id.speed_1_5);
        speeds[2] = new SpeedBean("正常", 1f, true);
        speedTvs[2] = findViewById(R.id.speed_1);
        speeds[3] = new SpeedBean("0.5倍", 0.5f, false);
        speedTvs[3] = findViewById(R.id.speed_0_5);

        for (int i = 0; i < speedTvs.length; i++) {
            speedTvs[i].setText(speeds[i].getText());
            speedTvs[i].setTextColor(speeds[i].getTextColor());
            speedTvs[i].setOnClickListener(onSpeedClick);
        }
        layoutSpeed.setTranslationX(speedViewWidth);
    }

    // 初始化页面显示
    private void initView() {
        // Applies the player type's appearance, loads the cover, sets every bar to the
        // 0..MAX_PROGRESS scale, fills the fullscreen title and user row, and loads the avatar
        // cropped to a circle.
        loadingImg.setStrokeWidth(4.0f);
        loadingImg.setColor(Color.parseColor("#ffcc33"));

        if (builder.playerType == PlayerType.DETAIL) {
            showTitleBar();
        } else {
            hideTitleBar();
        }

        setCoverImg();

        touchSeekBar.setMax(MAX_PROGRESS);
        itemTouchSeekBar.setMax(MAX_PROGRESS);
        fullTouchSeekBar.setMax(MAX_PROGRESS);
        bottomProgress.setMax(MAX_PROGRESS);
        progressDialog.setMax(MAX_PROGRESS);

        fullTitle.setText(builder.title);
        username.setText(builder.username);

        // A non-empty avatar gets the suffix "!headThumb" appended; the default head drawable
        // serves as placeholder and as error image.
        String avatarPath = TextUtils.isEmpty(builder.avatar) ? "" : builder.avatar + "!headThumb";
        BaseRequestOptions avatarRequest = Glide.with(fullHead.getContext()).load(avatarPath);
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) avatarRequest.placeholder(R.drawable.default_head)).error(R.drawable.default_head);
        requestBuilder.centerCrop();
        requestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        requestBuilder.into(fullHead);

        // Starts with play icons on all three buttons, because nothing is playing yet.
        changePlayIcon(false);
    }

    /**
     * Reverses addToBaseView: removes the view from the top activity's decor view, shows the
     * status bar and requests portrait.
     */
    private void removeToBaseView() {
        screen = SCREEN_NORMAL;
        ViewGroup decorView = (ViewGroup) ActivityStackManager.getInstance().peekActivity().getWindow().getDecorView();
        decorView.removeView(this);
        StatusBarUtils.showStatusBar(ActivityStackManager.getInstance().peekActivity());
        ActivityStackManager.getInstance().peekActivity().setRequestedOrientation(NORMAL_ORIENTATION);
        JZUtils.showSystemUI(parentContext);
    }

    /**
     * Follows the ContextWrapper chain to the underlying Activity; returns null when there is
     * none, which keepScreenOn and clearKeepScreenOn then dereference.
     */
    private Activity scanForActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Detail appearance: status spacer at the status bar height, corners rounded to 10 dp and the
     * small play icon in place of the centre button.
     */
    private void showTitleBar() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
        layoutParams.height = statusHeight;
        statusView.setLayoutParams(layoutParams);
        surfaceContainer.setRadius(DensityUtil.dp2px(10.0f));
        surfaceContainer.setHideRadiusSide(3);
        layoutCover.setRadius(DensityUtil.dp2px(10.0f));
        layoutCover.setHideRadiusSide(3);
        centerStart.setVisibility(GONE);
        playStatusIcon.setVisibility(VISIBLE);
    }

    /**
     * Values of 0 or less, and of 24 hours or more, give "00:00". 3725000 ms gives 3725 s, so 1 h
     * 2 min 5 s, formatted "1:02:05"; 65000 ms has no hours and gives "01:05".
     */
    public static String stringForTime(long timeMs) {
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = timeMs / 1000;
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);
        int hours = (int) (totalSeconds / 3600);
        StringBuilder sb = new StringBuilder();
        Formatter mFormatter = new Formatter(sb, Locale.getDefault());
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    // 重新添加textureView
    public void addTextureView() {
        if (textureView != null) surfaceContainer.removeView(textureView);
        textureView = new MQTextureView(getContext().getApplicationContext());
        textureView.setSurfaceTextureListener(mqMediaPlayer);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        surfaceContainer.addView(textureView, lp);
    }

    // 返回物理键
    public boolean backPress() {
        // 非全屏下点击返回键即退出画面
        if (isFullScreen()) {
            gotoNormalScreen();
            return true;
        }
        return false;
    }

    //取消自动隐藏控制画面显示的定时器
    public void cancelDismissControlViewTimer() {
        // Cancels both the timer and its task, because startDismissControlViewTimer always builds
        // fresh ones.
        if (DISMISS_CONTROL_VIEW_TIMER != null) {
            DISMISS_CONTROL_VIEW_TIMER.cancel();
        }
        if (dismissControlViewTimerTask != null) {
            dismissControlViewTimerTask.cancel();
        }
    }

    // 取消更新进度的定时器
    public void cancelUpdateProgressTimer() {
        if (UPDATE_PROGRESS_TIMER != null) {
            UPDATE_PROGRESS_TIMER.cancel();
        }
        if (progressTimerTask != null) {
            progressTimerTask.cancel();
        }
    }

    // 切换开始与暂停按钮
    public void changePlayIcon(boolean isPlay) {
        // Keeps the three play and pause buttons in step: a pause image while playing, a play
        // image otherwise.
        playStatusIcon.setImageResource(isPlay ? R.drawable.pause_icon : R.drawable.video_play);
        fullPlayStatusIcon.setImageResource(isPlay ? R.drawable.pause_icon : R.drawable.video_play);
        centerStart.setImageResource(isPlay ? R.drawable.pause_icon : R.drawable.video_play);

    }

    //清除屏幕高亮
    public void clearKeepScreenOn() {
        Activity activity = scanForActivity(getContext());
        activity.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // 继续播放
    public void continuePlay() {
        // Does nothing without a player or when isActivePause reports true; otherwise restarts
        // progress updates, keeps the screen on and resumes.
        if (mqMediaPlayer == null || mqMediaPlayer.isActivePause()) return;
        startUpdateProgressTimer();
        keepScreenOn();
        mqMediaPlayer.start();
    }

    // 隐藏除提示外的所有视图
    public void dismissControlView() {
        // Often called from a Timer thread, so the view changes are posted to the UI thread; the
        // flag changes at once so the next tap sees the controls as hidden.
        showControl = false;
        layoutControl.post(() -> hideControls());
    }

    public String getPlayPath() {
        return builder.playPath;
    }

    public TextureView getSurfaceView() {
        return textureView;
    }

    //全屏
    public void gotoFullscreen() {
        // The parent, context, layout params and index are saved before removeView, since they
        // cannot be read after detaching. The blurred cover background is hidden and the status
        // spacer collapsed to 0 for fullscreen.
        cancelDismissControlViewTimer();
        playerViewParent = (ViewGroup) getParent();
        parentContext = playerViewParent.getContext();
        blockLayoutParams = getLayoutParams();
        blockIndex = playerViewParent.indexOfChild(this);
        playerViewParent.removeView(this);
        coverBg.setVisibility(GONE);
        addToBaseView();
        dismissControlView();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
        lp.height = 0;
        statusView.setLayoutParams(lp);
    }

    //退出全屏
    public void gotoNormalScreen() {
        // Requires a prior gotoFullscreen, because playerViewParent, blockIndex and
        // blockLayoutParams are set only there; the view goes back at its old index with its old
        // layout params.
        cancelDismissControlViewTimer();
        removeToBaseView();
        dismissControlView();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
        lp.height = statusHeight;
        statusView.setLayoutParams(lp);
        coverBg.setVisibility(VISIBLE);
        playerViewParent.addView(this, blockIndex, blockLayoutParams);
    }

    // 隐藏加载条
    public void hideLoading() {
        // Returns early when already hidden, so stopLoading is not repeated; in list mode, if the
        // item controls are up, the centre button returns now that loading has finished.
        if (layoutLoading.getVisibility() == GONE) return;
        loadingImg.stopLoading();
        layoutLoading.setVisibility(GONE);
        if (builder.playerType == PlayerType.LIST && itemControl.getVisibility() == VISIBLE) {
            centerStart.setVisibility(VISIBLE);
        }
    }

    // 隐藏标题栏
    public void hideTitle() {
        layoutTitleBar.setVisibility(GONE);
    }

    public boolean isAutoPlay() {
        return builder.autoPlay;
    }

    public boolean isFullScreen() {
        return screen == SCREEN_FULLSCREEN;
    }

    // 是否重复播放
    public boolean isLoopPlay() {
        return builder.loopPlay;
    }

    // 是否静音
    public boolean isMute() {
        return builder.mute;
    }

    public boolean isPause() {
        // Both checks report false when there is no player yet.
        return mqMediaPlayer != null && mqMediaPlayer.isPause();
    }

    public boolean isPlaying() {
        return mqMediaPlayer != null && mqMediaPlayer.isPlaying();
    }

    //保持屏幕高亮
    public void keepScreenOn() {
        Activity activity = scanForActivity(getContext());
        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // 点击事件
    @Override
    public void onClick(View view) {
        // Avatar and name taps, as well as back and share, only notify onMqVideoListener when one
        // is set.
        if (view == username || view == fullHead) {
            if (onMqVideoListener != null) onMqVideoListener.onStartUserActivity();
        } else if (view == playStatusIcon || view == fullPlayStatusIcon) {
            mqMediaPlayer.changePlayStatus();
        } else if (view == retry) {
            mqMediaPlayer.prepare();
        } else if (view == centerStart) {
            // The first tap on the centre button, before any player exists, notifies the start
            // listener and starts playback; later taps toggle play and pause.
            if (mqMediaPlayer == null) {
                if (onVideoStartListener != null) onVideoStartListener.onStart();
                play();
            } else mqMediaPlayer.changePlayStatus();
        } else if (view == titleBarBack || view == fullBack) {
            if (onMqVideoListener != null) onMqVideoListener.onBackClick();
        } else if (view == titleBarShared) {
            if (onMqVideoListener != null) onMqVideoListener.onSharedClick();
        } else if (view == fullscreen) {
            if (isFullScreen()) gotoNormalScreen();
            else gotoFullscreen();
        } else if (view == setSpeed) {
            // Hides the controls and their auto-hide timer before sliding the speed panel in from
            // the right.
            cancelDismissControlViewTimer();
            dismissControlView();
            startTranslation(true);
        }
    }

    // 准备完毕 设置总进度
    public void onPrepared() {
        // Caches the formatted duration and resets every bar and label to the start.
        allProgress = stringForTime(mqMediaPlayer.getDuration());
        setProgress(0, 0);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Returns early on programmatic setProgress calls. While dragging, only the texts and the
        // bottom bar update (local is false), so the dragged bars are not set again; progress 250
        // over 120000 ms gives 30000 ms, shown as "00:30".
        if (!fromUser) {
            return;
        }
        long newPosition = progress * mqMediaPlayer.getDuration() / 1000;
        updateProgress(progress, (int) newPosition, false);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops both timers so that the progress task cannot move the thumb and the controls
        // cannot hide mid-drag.
        touchingProgressBar = true;
        cancelDismissControlViewTimer();
        cancelUpdateProgressTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the released thumb's per-mille position, then clears the drag flag and restarts
        // both timers.
        int progress = seekBar.getProgress();
        long newPosition = progress * mqMediaPlayer.getDuration() / 1000;
        mqMediaPlayer.seekTo(newPosition);
        touchingProgressBar = false;
        startDismissControlViewTimer();
        startUpdateProgressTimer();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Handles the surface container only after setStarted(true); the detector sees each event
        // first. An ACTION_UP the detector did not consume either commits a drag seek (the same
        // steps as onFling) or ends a long press by restoring the chosen speed. Other views fall
        // through to this layout's own onTouchEvent.
        if (view == surfaceContainer && started) {
            boolean consumed = detector.onTouchEvent(event);
            if (!consumed && event.getAction() == MotionEvent.ACTION_UP) {
                if (changePosition) {
                    Logger.log("修改进度妈妈妈妈妈妈");
                    if (showControlView) showControlView();
                    layoutProgressDialog.setVisibility(GONE);
                    mqMediaPlayer.seekTo(seekTimePosition);
                    long duration = mqMediaPlayer.getDuration();
                    // Per-mille of the target, with a zero duration treated as 1; 45000 ms of
                    // 90000 ms gives 500.
                    int progress = (int) (seekTimePosition * 1000 / (duration == 0 ? 1 : duration));
                    updateProgress(progress, seekTimePosition);
                    touchingProgressBar = false;
                    startUpdateProgressTimer();
                } else if (longTouch) {
                    doubleSpeedView.hide();
                    mqMediaPlayer.setSpeed(currentSpeed);
                } else return consumed;
                consumed = true;
            }
            return consumed;
        }
        return super.onTouchEvent(event);
    }

    public void onVideoSizeChanged(int width, int height) {
        // Ignored until addTextureView has created the surface.
        if (textureView == null) return;
        textureView.setVideoSize(width, height);
    }

    // 暂停播放
    public void pausePlayer() {
        // Stops progress updates and releases the keep-screen-on flag before pausing, and works
        // with or without a player.
        cancelUpdateProgressTimer();
        clearKeepScreenOn();
        if (mqMediaPlayer != null) mqMediaPlayer.pause();
    }

    public void play() {
        // Registers this view as current, creates the player, shows the loading spinner and adds
        // the texture view, which needs the player as its surface listener, then starts playback
        // and progress polling.
        setCurrentPlayer();
        mqMediaPlayer = new MqIjkPlayer(this);
        centerStart.setVisibility(GONE);
        layoutLoading.setVisibility(VISIBLE);
        loadingImg.startLoading();
        keepScreenOn();
        addTextureView();
        mqMediaPlayer.start();
        startUpdateProgressTimer();
    }

    //停止播放器
    public void releasePlayer() {
        // Clears the screen flag and both timers before releasing; the field is set to null so the
        // isPlaying and isPause checks report false afterwards.
        clearKeepScreenOn();
        cancelDismissControlViewTimer();
        cancelUpdateProgressTimer();
        if (mqMediaPlayer != null) {
            mqMediaPlayer.release();
            mqMediaPlayer = null;
        }
    }

    //重置控件
    public void reset() {
        // Removes the surface and clears started so that gestures are ignored, restores the idle
        // appearance with the centre play button and an empty bottom bar, then releases the
        // player.
        surfaceContainer.removeAllViews();
        started = false;
        centerStart.setImageResource(R.drawable.video_play);
        centerStart.setVisibility(VISIBLE);
        loadingImg.stopLoading();
        layoutLoading.setVisibility(GONE);
        itemControl.setVisibility(GONE);
        layoutProgressDialog.setVisibility(GONE);
        layoutError.setVisibility(GONE);
        doubleSpeedView.hide();

        bottomProgress.setProgress(0);
        releasePlayer();
    }

    // 设置封面
    public void setCoverImg() {
        // Clears the cover images and reloads from the path already stored in the builder.
        setCoverImg(null);
    }

    //设置此播放器为当前播放器
    public void setCurrentPlayer() {
        MqVideoManager.getInstance().setCurrentPlayerView(this);
    }

    public void setOnMqVideoListener(OnMqVideoListener onMqVideoListener) {
        this.onMqVideoListener = onMqVideoListener;
    }

    public void setOnVideoStartListener(OnVideoStartListener onVideoStartListener) {
        this.onVideoStartListener = onVideoStartListener;
    }

    public void setPlayPath(String playPath) {
        // Runs the path through ProxyCacheManager.convertUrl, as Builder.setPlaySource does.
        builder.playPath = ProxyCacheManager.instance().convertUrl(playPath);
    }

    /**
     * Stores the type and switches the appearance; RELEASE has no branch here, so the current look
     * stays.
     */
    public void setPlayerType(PlayerType playerType) {
        builder.playerType = playerType;
        switch (playerType) {
            case LIST:
                hideTitleBar();
                break;
            case DETAIL:
                showTitleBar();
                break;
        }
    }

    // 设置进度
    public void setProgress(int progress, long position) {
        // 不要在拉进度时改变
        if (touchingProgressBar) {
            return;
        }

        allProgress = stringForTime(mqMediaPlayer.getDuration());

        String currentProgress = stringForTime(position);

        itemCurrent.setText(currentProgress);
        itemTotal.setText(allProgress);

        playProgress.setText(MessageFormat.format("{0}/{1}", currentProgress, allProgress));

        touchSeekBar.setProgress(progress);
        itemTouchSeekBar.setProgress(progress);
        fullTouchSeekBar.setProgress(progress);
        bottomProgress.setProgress(progress);
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * The fullscreen button appears only for landscape sizes: 1920x1080 shows it, while 720x1280,
     * equal sizes and 0x0 hide it.
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        fullscreen.setVisibility(videoWidth > videoHeight ? VISIBLE : GONE);
    }

    // 显示所有控件
    public void showControlView() {
        // Fullscreen shows the full title and bottom bars. Normal detail shows the title bar and
        // the main control bar, and normal list shows the item bar, plus the centre button unless
        // loading. The thin bottom bar is hidden while controls are up, and the auto-hide timer is
        // always restarted.
        showControl = true;
        Animation showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.control_show);
        Animation hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.control_hide);
        if (isFullScreen()) {
            layoutFullTitle.setAnimation(showAnim);
            layoutFullTitle.setVisibility(VISIBLE);

            layoutFullBottom.setAnimation(showAnim);
            layoutFullBottom.setVisibility(VISIBLE);
        } else {
            layoutFullTitle.setVisibility(GONE);
            layoutFullBottom.setVisibility(GONE);

            if (builder.playerType == PlayerType.DETAIL) {
                if (layoutTitleBar.getVisibility() == GONE) {
                    layoutTitleBar.setAnimation(showAnim);
                    layoutTitleBar.setVisibility(VISIBLE);
                }
                layoutControl.setAnimation(showAnim);
                layoutControl.setVisibility(VISIBLE);
                itemControl.setVisibility(GONE);
            } else {
                if (layoutLoading.getVisibility() == GONE) centerStart.setVisibility(VISIBLE);
                layoutControl.setAnimation(hideAnim);
                layoutControl.setVisibility(GONE);
                itemControl.setAnimation(showAnim);
                itemControl.setVisibility(VISIBLE);
            }

            bottomProgress.setVisibility(GONE);
        }
        startDismissControlViewTimer();
    }

    // 显示加载条
    public void showLoading() {
        // Returns early when already visible, so startLoading is not repeated; the centre button
        // is hidden so it does not overlap the spinner.
        if (layoutLoading.getVisibility() == VISIBLE) return;
        loadingImg.startLoading();
        layoutLoading.setVisibility(VISIBLE);
        centerStart.setVisibility(GONE);
    }

    public void start() {
        if (mqMediaPlayer != null) mqMediaPlayer.start();
    }

    //开始自动隐藏控制画面显示的定时器
    public void startDismissControlViewTimer() {
        // In normal screen with both control bars gone there is nothing to hide, so no timer is
        // scheduled. Otherwise the old timer is replaced by a single run after 2500 ms.
        if (!isFullScreen() && layoutControl.getVisibility() == GONE && itemControl.getVisibility() == GONE)
            return;
        cancelDismissControlViewTimer();
        DISMISS_CONTROL_VIEW_TIMER = new Timer();
        dismissControlViewTimerTask = new DismissControlViewTimerTask();
        DISMISS_CONTROL_VIEW_TIMER.schedule(dismissControlViewTimerTask, 2500);
    }

    /**
     * Showing animates translationX from the panel width to 0, sliding in from the right, after
     * making it visible so the slide can be seen; hiding animates back and sets GONE only when the
     * animation ends.
     */
    public void startTranslation(boolean show) {
        if (show)
            layoutSpeed.setVisibility(VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(show ? (float) speedViewWidth : 0, show ? 0 : (float) speedViewWidth).setDuration(ANIM_DURATION);
        animator.addUpdateListener(a -> setSpeedTranslation(a));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!show)
                    layoutSpeed.setVisibility(GONE);
            }
        });
        animator.start();
    }

    //开始更新进度的定时器
    public void startUpdateProgressTimer() {
        // Cancels any earlier timer so that only one runs per view; the task fires at once and
        // then every 300 ms.
        cancelUpdateProgressTimer();
        UPDATE_PROGRESS_TIMER = new Timer();
        progressTimerTask = new ProgressTimerTask();
        UPDATE_PROGRESS_TIMER.schedule(progressTimerTask, 0, 300);
    }

    /**
     * Defaults to local updates, which also move the three seek bars.
     */
    public void updateProgress(int progress, long position) {
        updateProgress(progress, position, true);
    }

    public void updateProgress(int progress, long position, boolean local) {
        updateProgress(progress, position, local, false);
    }

    /**
     * Does nothing without a player. local false leaves the seek bars alone while the user holds
     * one; showDialog also fills the drag-seek dialog's time texts and its bar. This variant does
     * not check touchingProgressBar.
     */
    public void updateProgress(int progress, long position, boolean local, boolean showDialog) {
        if (mqMediaPlayer == null) return;
        allProgress = stringForTime(mqMediaPlayer.getDuration());
        String currentProgress = stringForTime(position);
        playProgress.setText(MessageFormat.format("{0}/{1}", currentProgress, allProgress));
        itemCurrent.setText(currentProgress);
        itemTotal.setText(allProgress);
        bottomProgress.setProgress(progress);
        if (local) {
            touchSeekBar.setProgress(progress);
            itemTouchSeekBar.setProgress(progress);
            fullTouchSeekBar.setProgress(progress);
        }
        if (showDialog) {
            dialogCurrent.setText(currentProgress);
            dialogDuration.setText(MessageFormat.format(" / {0}", allProgress));
            bottomProgress.setProgress(progress);
            progressDialog.setProgress(progress);
        }
    }

    /**
     * Both images are cleared first, so a failed load leaves them empty. A non-empty path is
     * stored in the builder, while null or empty reuses the stored one; the placeholder stays in
     * the background until the bitmap arrives.
     */
    public void setCoverImg(String path) {
        coverImg.setImageBitmap(null);
        coverBg.setImageBitmap(null);
        if (!TextUtils.isEmpty(path)) this.builder.setCoverPath(path);
        if (!TextUtils.isEmpty(builder.coverPath)) {
            coverBg.setImageResource(R.drawable.image_place);
            Glide.with(coverImg).asBitmap().load(builder.coverPath).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    coverImg.setImageBitmap(resource);
                    // The blurred background is built at half the loaded size, so an 800x600 cover
                    // gives a 400x300 blur.
                    Bitmap blurredBitmap = new BlurTransformation().blurBitmap(resource, 15, (int) (resource.getWidth() * 0.5), (int) (resource.getHeight() * 0.5));
                    coverBg.setImageBitmap(blurredBitmap);
                }
            });
        }

    }

    /**
     * Callbacks for user actions the view cannot handle itself; onLongClick fires as the
     * double-speed long press begins.
     */
    public interface OnMqVideoListener {
        void onBackClick();

        void onSharedClick();

        void onStartUserActivity();

        void onLongClick();
    }

    /**
     * Fired when the centre button starts playback for the first time, before play() runs.
     */
    public interface OnVideoStartListener {
        void onStart();
    }

    /**
     * DETAIL gets the title bar and rounded corners. initView treats every other type like LIST,
     * while setPlayerType changes nothing for RELEASE.
     */
    public enum PlayerType {
        DETAIL, LIST, RELEASE
    }

    /**
     * Collects the settings; playerType defaults to DETAIL, and build() reads the fields
     * immediately, so later changes must go through the view's own setters.
     */
    public static class Builder {
        private Context context;
        private MyMqIjkPlayerView mqPlayView;

        private String playPath;
        private String title, username, coverPath, userId, avatar;
        private boolean loopPlay, autoPlay, mute;//循环播放、自动播放、静音
        private int videoWidth, videoHeight;
        private PlayerType playerType = PlayerType.DETAIL;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call builds a new view sharing this same builder, and mqPlayView keeps the latest
         * one.
         */
        public MyMqIjkPlayerView build() {
            mqPlayView = new MyMqIjkPlayerView(this);
            return mqPlayView;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Builder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder setCoverPath(String coverPath) {
            this.coverPath = coverPath;
            return this;
        }

        public Builder setLoopPlay(boolean loopPlay) {
            this.loopPlay = loopPlay;
            return this;
        }

        public Builder setMute(boolean mute) {
            this.mute = mute;
            return this;
        }

        /**
         * Stores the converted URL that ProxyCacheManager returns, not the path given.
         */
        public Builder setPlaySource(String path) {
            this.playPath = ProxyCacheManager.instance().convertUrl(path);
            return this;
        }

        public Builder setPlayerType(PlayerType playerType) {
            this.playerType = playerType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder setVideoHeight(int videoHeight) {
            this.videoHeight = videoHeight;
            return this;
        }

        public Builder setVideoWidth(int videoWidth) {
            this.videoWidth = videoWidth;
            return this;
        }
    }

    //自动隐藏控制画面，显示的timerTask类
    public class DismissControlViewTimerTask extends TimerTask {
        @Override
        public void run() {
            if (!isPlaying()) return;
            dismissControlView();
        }
    }

    //更新进度，显示的timerTask类
    public class ProgressTimerTask extends TimerTask {

        @Override
        public void run() {
            MqIjkPlayer player = mqMediaPlayer;
            if (player == null) return;
            long currentPosition = player.getCurrentPosition();
            long duration = player.getDuration();
            int primaryProgress = (int) (currentPosition * 1000 / (duration == 0 ? 1 : duration));
            post(() -> updateTimedProgress(primaryProgress, currentPosition));
        }

        private void updateTimedProgress(int progress, long position) {
            updateProgress(progress, position);
        }
    }

    /**
     * onDown takes a snapshot of the duration and position for each gesture, and onScroll, onFling
     * and onLongPress work from that snapshot and from flags shared with onTouch.
     */
    public class MqOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        private long totalTimeDuration;
        private long gestureDownPosition;

        @Override
        public void onLongPress(MotionEvent e) {
            if (!changePosition && mqMediaPlayer.isPlaying()) {
                if (onMqVideoListener != null) onMqVideoListener.onLongClick();
                // The parent is asked not to intercept, so a scrolling list cannot steal the press
                // while speed is doubled.
                requestDisallowInterceptTouchEvent(true);
                longTouch = true;
                showControlView = showControl;
                cancelDismissControlViewTimer();
                if (showControlView) dismissControlView();
                mqMediaPlayer.setSpeed(LONG_TOUCH_SPEED);
                doubleSpeedView.show();
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Touches starting past the horizontal screen extent (the height in fullscreen) are
            // ignored.
            if (longTouch) return false;
            if (e1 == null || e2 == null) return false;
            float mOldX = e2.getX() - e1.getX(), mOldY = e2.getY() - e1.getY();
            float absX = Math.abs(mOldX);
            float absY = Math.abs(mOldY);
            if (e1.getX() > (isFullScreen() ? mScreenHeight : mScreenWidth)) {
                return false;
            }
            if (!changePosition) {
                //触发进度条拖动事件
                if ((absX > THRESHOLD || absY > THRESHOLD) && absX >= THRESHOLD) {
                    requestDisallowInterceptTouchEvent(true);
                    changePosition = true;
                    showControlView = showControl;
                    cancelDismissControlViewTimer();
                    cancelUpdateProgressTimer();
                    if (showControlView) dismissControlView();
                    layoutProgressDialog.setVisibility(VISIBLE);
                }
            }
            if (changePosition) {
                touchingProgressBar = true;
                int screenWidth = isFullScreen() ? mScreenHeight : mScreenWidth;
                // Offset from the position at touch-down. With a start of 60000 ms, a duration of
                // 600000 ms, a width of 1080, a rate of 2 and a drag of 540 px: 60000 +
                // 540*600000/2160 = 210000 ms, then clamped to 0..duration.
                seekTimePosition = (int) (gestureDownPosition
                        + mOldX * totalTimeDuration / (screenWidth * PROGRESS_DRAG_RATE));
                if (seekTimePosition > totalTimeDuration) {
                    seekTimePosition = totalTimeDuration;
                }
                if (seekTimePosition < 0) {
                    seekTimePosition = 0;
                }
                // A local per-mille value that hides the field of the same name; it is 0 when the
                // duration is unknown.
                int gestureDownPosition = totalTimeDuration <= 0 ? 0 : (int) (seekTimePosition * 1000 / totalTimeDuration);
                updateProgress(gestureDownPosition, seekTimePosition, true, true);
                return true;
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // When the speed panel is open, a tap only closes it; otherwise it toggles the
            // controls, and showControlView already starts the timer, so the second call just
            // reschedules it.
            if (layoutSpeed.getVisibility() == VISIBLE) {
                startTranslation(false);
                return true;
            }
            if (showControl) dismissControlView();
            else {
                showControlView();
                startDismissControlViewTimer();
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Clears the flags left by the previous gesture and takes the duration and start
            // position that the drag seek works from.
            longTouch = false;
            showControlView = false;
            changeVolume = false;
            changePosition = false;
            changeBrightness = false;
            totalTimeDuration = mqMediaPlayer.getDuration();
            gestureDownPosition = mqMediaPlayer.getCurrentPosition();
            return super.onDown(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Commits a drag seek right away; because this returns true, the detector consumes the
            // ACTION_UP and onTouch does not commit it twice.
            if (changePosition) {
                layoutProgressDialog.setVisibility(GONE);
                if (showControlView) showControlView();
                if (seekTimePosition > totalTimeDuration) seekTimePosition = totalTimeDuration;
                mqMediaPlayer.seekTo(seekTimePosition);
                long duration = totalTimeDuration;
                int progress = (int) (seekTimePosition * 1000 / (duration == 0 ? 1 : duration));
                updateProgress(progress, seekTimePosition);
                touchingProgressBar = false;
                startUpdateProgressTimer();
                return true;
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Toggles play and pause; because it consumes the event, double taps do not toggle the
            // controls.
            mqMediaPlayer.changePlayStatus();
            return true;
        }
    }

    /**
     * Marks the tapped entry selected and all the others unselected, refreshes each label's colour
     * from its bean, applies the new rate to the player and the bottom label, then slides the
     * panel out.
     */
    private final View.OnClickListener onSpeedClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < speeds.length; i++) {
                if (v == speedTvs[i]) {
                    speeds[i].setSelect(true);
                    speedTvs[i].setTextColor(speeds[i].getTextColor());
                    currentSpeed = speeds[i].getSpeed();
                    mqMediaPlayer.setSpeed(currentSpeed);
                    setSpeed.setText(speeds[i].getBottomText());
                } else {
                    speeds[i].setSelect(false);
                    speedTvs[i].setTextColor(speeds[i].getTextColor());
                }
            }
            startTranslation(false);
        }
    };
}
