/*
 * Wraps an MqIjkPlayer in a video view that inflates a control overlay around a TextureView
 * surface and turns player callbacks into text and progress bar updates. The player reports
 * progress, buffering, preparation and completion through the public methods, which format times
 * as text and set three progress bars on a 0 to 1000 scale. Touches on the surface container pass
 * through a GestureDetector: a horizontal drag previews a seek target in a dialog and seeks on
 * release or fling, a long press plays faster until the finger lifts, and a single tap toggles the
 * overlay. Shared flags (touchingProgressBar, changePosition, longTouch, showControlView) link the
 * gesture listener, onTouch and the progress updates. A static Timer hides the overlay 2.5 seconds
 * after it is shown, but only while playing, and the keep-screen-on window flag follows play,
 * pause and completion.
 */
package com.dorbetra.mediaplayer.weight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorbetra.mediaplayer.MqIjkPlayer;
import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.LoadingImageView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

import java.text.MessageFormat;
import java.util.Formatter;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.DensityUtil;
import unnamed.Logger;
import unnamed.StatusBarUtils;

/**
 * Receives its own SeekBar, click and touch callbacks, which initListener wires to the inflated
 * child views.
 */
public class MqIjkPlayView extends AlphaFrameLayout
    implements SeekBar.OnSeekBarChangeListener, View.OnClickListener,
    View.OnTouchListener {

  /**
   * 显示控制界面
   */
  private View layoutControl;
  /**
   * 播放图标
   */
  private ImageView playStatusIcon;

  /**
   * 加载图标/缓冲图标
   */
  private View layoutLoading;
  /**
   * Animated loading indicator; its animation is started and stopped together with the visibility
   * of layoutLoading.
   */
  private LoadingImageView loadingImg;
  /**
   * 错误布局
   */
  private View layoutError;
  /**
   * 快进或快退
   */
  private View layoutProgressDialog;
  /**
   * 快进或快退 - 播放滑动的时间进度
   */
  private TextView dialogCurrent;
  /**
   * 快进或快退 - 播放视频时长
   */
  private TextView dialogDuration;

  /**
   * 顶部控制布局
   */
  private View layoutTitleBar;
  /**
   * 播放进度
   */
  private TextView playProgress;
  /**
   * 进度条
   */
  private SeekBar touchSeekBar;
  /**
   * 快进或快退 - 播放滑动的进度
   */
  private ProgressBar progressDialog;
  /**
   * Thin progress bar shown only while the control overlay is hidden, so playback progress stays
   * visible.
   */
  private ProgressBar bottomProgress;

  /**
   * 视频播放
   */
  private MqIjkPlayer mqIjkPlayer;
  /**
   * Parent of the TextureView and the view whose touches feed the gesture detector.
   */
  private FrameLayout surfaceContainer;
  /**
   * Replaced on every addTextureView call; null until play has run, which is what
   * onVideoSizeChanged checks.
   */
  private TextureView textureView;

  /**
   * 手势识别
   */
  private GestureDetector detector;

  /**
   * 返回按钮
   */
  private ImageView titleBarBack;
  /**
   * 分享按钮
   */
  private ImageView titleBarShared;
  /**
   * 长按快速播放加2.8倍速播放视频并显示
   */
  private TextView fastPlayTTv;
  /**
   * 全屏按钮，横竖屏
   */
  private ImageView fullscreen;
  /**
   * 错误时的重试按钮
   */
  private TextView retry;
  /**
   * 封面图
   */
  private ImageView coverImg;
  //屏幕宽高
  public int mScreenHeight, mScreenWidth;
  //静音、自动播放、循环播放、播放资源路径
  private boolean mute, autoPlay, loopPlay;
  private String playPath;

  /**
   * Minimum drag distance, in touch coordinates measured from the down point, before a horizontal
   * scroll counts as seeking.
   */
  public static final int THRESHOLD = 20;
  /**
   * Full scale of every progress bar; positions map as position * 1000 / duration.
   */
  public static final int MAX_PROGRESS = 1000;
  private boolean  isLock;
  /**
   * Playback speed applied for the length of a long press and reset to 1 when the finger lifts.
   */
  public static final float LONG_TOUCH_SPEED = 2.8f;
  /**
   * 自动隐藏底部控制布局的Timer
   */
  public static Timer DISMISS_CONTROL_VIEW_TIMER;
  /**
   * 播放音频、视频的总进度
   */
  private String allProgress;
  /**
   * Status bar height, also applied to the status_view spacer in initView.
   */
  public int statusHeight;
  /**
   * True while the user drags the SeekBar or scrubs the surface; setProgress ignores player
   * updates then, so the preview is not overwritten.
   */
  private boolean touchingProgressBar;
  /**
   * 音量、亮度、进度，是否改变过
   */
  private boolean changeVolume, changeBrightness, changePosition;
  /**
   * 是否显示控制视图
   */
  private boolean showControlView;
  /**
   * Task of the current dismiss timer, kept so it can be cancelled before a new one is scheduled.
   */
  private DismissControlViewTimerTask dismissControlViewTimerTask;
  /**
   * Set by onLongPress and cleared by onDown; onTouch uses it to restore normal speed on release,
   * and onScroll to ignore drags.
   */
  private boolean longTouch;
  public Context mqContext;
  /**
   * Divisor on screen width in the seek formula: a full screen-width drag moves by half the
   * duration at the value 2.
   */
  public static float PROGRESS_DRAG_RATE = 2f;
  public static MqIjkPlayView CURRENT_PLAYER;

  private int videoWidth;
  private int videoHeight;

  public MqIjkPlayView(Context context) {
    super(context);
    init(context);
  }

  public MqIjkPlayView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public MqIjkPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * The layout must be inflated before initView looks up children, and initView must run before
   * initListener attaches to them.
   */
  private void init(Context context) {
    View.inflate(context, R.layout.mq_media_player, this);
    mqContext = context;
    mScreenWidth = DensityUtil.getScreenWidth();
    mScreenHeight = DensityUtil.getScreenHeight();
    detector = new GestureDetector(context, new MqOnGestureListener());
    initView();
    initListener();
  }

  @SuppressLint("ClickableViewAccessibility")
  private void initListener() {
    retry.setOnClickListener(this);
    playStatusIcon.setOnClickListener(this);

    touchSeekBar.setOnSeekBarChangeListener(this);
    surfaceContainer.setOnClickListener(this);
    surfaceContainer.setOnTouchListener(this);
  }

  private void initView() {
    surfaceContainer = findViewById(R.id.surface_container);
    layoutControl = findViewById(R.id.layout_control);
    playProgress = findViewById(R.id.play_progress);
    touchSeekBar = findViewById(R.id.touch_seek_bar);
    playStatusIcon = findViewById(R.id.play_status_icon);
    bottomProgress = findViewById(R.id.bottom_progress);
    layoutLoading = findViewById(R.id.layout_loading);
    loadingImg = findViewById(R.id.loading_img);
    layoutError = findViewById(R.id.layout_error);
    fullscreen = (ImageView) findViewById(R.id.fullscreen);
    layoutTitleBar = findViewById(R.id.layout_title_bar);
    titleBarBack = findViewById(R.id.title_bar_back);
    titleBarShared = findViewById(R.id.title_bar_shared);
    layoutProgressDialog = findViewById(R.id.layout_progress_dialog);
    dialogCurrent = findViewById(R.id.dialog_current);
    dialogDuration = findViewById(R.id.dialog_duration);
    progressDialog = findViewById(R.id.progress_dialog);
    coverImg = findViewById(R.id.cover_img);
    retry = findViewById(R.id.retry);

    View statusView = findViewById(R.id.status_view);
    statusHeight = StatusBarUtils.getStatusBarHeight(getContext());
    // The cast requires status_view to sit in a RelativeLayout in mq_media_player.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
    layoutParams.height = statusHeight;
    statusView.setLayoutParams(layoutParams);

    layoutLoading.setVisibility(View.VISIBLE);
    loadingImg.setColor();
    loadingImg.startLoading();

    // Same scale as MAX_PROGRESS, so one computed value fits all three bars.
    touchSeekBar.setMax(1000);
    bottomProgress.setMax(1000);
    progressDialog.setMax(1000);

    changePlayIcon(false);
  }

  /**
   * Walks the ContextWrapper chain until an Activity is found, returning null if the chain ends
   * without one; a view inflated with a themed wrapper around an Activity still resolves to that
   * Activity.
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
   * The fullscreen button is shown only for landscape video; a square video such as 720x720 is not
   * wider than tall, so the button is hidden.
   */
  public void setVideoSize(int width, int height) {
    videoWidth = width;
    videoHeight = height;
    boolean isHorizontal = width > height;
    fullscreen.setVisibility(isHorizontal ? View.VISIBLE : View.GONE);

  }

  public boolean isAutoPlay() {
    return autoPlay;
  }

  public void setAutoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
  }

  public boolean isLoopPlay() {
    return loopPlay;
  }

  public void setLoopPlay(boolean loopPlay) {
    this.loopPlay = loopPlay;
  }

  public boolean isMute() {
    return mute;
  }

  public void setMute(boolean mute) {
    this.mute = mute;
  }

  public void setUrlSource(String playPath) {
    this.playPath = playPath;
  }

  public String getPlayPath() {
    return playPath;
  }

  /**
   * 设置播放中的进度
   */
  public void setProgress(int focusProgress, long duration) {
    // Here duration is the current position in milliseconds, shown on the left of the
    // "current/total" text.
    if (touchingProgressBar) return;
    allProgress = stringForTime(mqIjkPlayer.getDuration());
    this.playProgress
        .setText(MessageFormat.format("{0}/{1}", stringForTime(duration), allProgress));
    this.touchSeekBar.setProgress(focusProgress);
    this.bottomProgress.setProgress(focusProgress);
  }

  /**
   * 设置缓冲的进度
   */
  public void setBufferProgress(int secondaryProgress) {
    // The buffered amount is drawn as secondary progress on both bars, using the same 0 to 1000
    // scale.
    this.touchSeekBar.setSecondaryProgress(secondaryProgress);
    this.bottomProgress.setSecondaryProgress(secondaryProgress);
  }

  public void setOnBackClickListener(OnClickListener observer) {
    titleBarBack.setOnClickListener(observer);
  }

  public void setOnSharedClickListener(OnClickListener observer) {
    titleBarShared.setOnClickListener(observer);
  }

  public void setCoverImg(String sourcePath) {
    // Loads the image as a Bitmap and sets it on coverImg once ready.
    Glide.with(coverImg).asBitmap().load(sourcePath).into(new SimpleTarget<Bitmap>() {
      @Override
      public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        coverImg.setImageBitmap(resource);
      }
    });
  }

  public void changePlayIcon(boolean isPlay) {
    playStatusIcon.setImageResource(isPlay ? R.drawable.pause_icon : R.drawable.video_play);
  }

  /**
   * 更新播放进度
   */
  public void updateProgress(int focusProgress, long currentProgress) {
    // The shorter overloads default to updating the SeekBar and not showing the seek dialog.
    updateProgress(focusProgress, currentProgress, true);
  }

  /**
   * 更新播放进度
   */
  public void updateProgress(int focusProgress, long currentProgress, boolean seekBarUpdate) {
    updateProgress(focusProgress, currentProgress, seekBarUpdate, false);
  }

  /**
   * 更新播放进度，可同时更新快进或快退提示
   */
  public void updateProgress(int focusProgress, long currentProgress, boolean seekBarUpdate, boolean dialogShow) {
    // Total time is reformatted on every call, so a duration that becomes known later is shown
    // without extra calls.
    this.allProgress = stringForTime(mqIjkPlayer.getDuration());
    String currentTime = stringForTime(currentProgress);
    this.playProgress
        .setText(MessageFormat.format("{0}/{1}", currentTime, allProgress));
    bottomProgress.setProgress(focusProgress);
    if (seekBarUpdate) {
      this.touchSeekBar.setProgress(focusProgress);
    }

    // The dialog values are only set here; making the dialog visible is up to the caller, which is
    // onScroll.
    if (dialogShow) {
      this.dialogCurrent.setText(currentTime);
      this.dialogDuration.setText(MessageFormat.format(" / {0}", allProgress));
      bottomProgress.setProgress(focusProgress);
      progressDialog.setProgress(focusProgress);
    }
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (fromUser) {
      // Maps the bar position back to milliseconds, e.g. progress 250 with a 200000 ms duration
      // gives 50000 ms, shown as 00:50. The SeekBar is not set again because the user already
      // moved it.
      long currentProgress = progress * mqIjkPlayer.getDuration() / 1000;
      updateProgress(progress, (int) currentProgress, false);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    // Blocks player progress updates and keeps the overlay up while dragging.
    touchingProgressBar = true;
    cancelDismissControlViewTimer();
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    int progressValue = seekBar.getProgress();
    // Seeks only when the drag ends, using the same mapping as onProgressChanged, then lets player
    // updates resume and restarts the hide timer.
    long progress = progressValue * mqIjkPlayer.getDuration() / 1000;
    mqIjkPlayer.seekTo(progress);
    touchingProgressBar = false;
    startDismissControlViewTimer();
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // The detector sees each event first; a drag that ends without a fling is not consumed, so the
    // seek is applied here on ACTION_UP instead.
    boolean sendTouch = false;

    if (view == surfaceContainer) {
      sendTouch = detector.onTouchEvent(event);
      if (!sendTouch && event.getAction() == MotionEvent.ACTION_UP) {
        //如果是移动抬起，并且没有触发 onFling
        if (changePosition) {
          Logger.log(" 如果是移动抬起，并且没有触发 onFling ");
          layoutProgressDialog.setVisibility(GONE);
          mqIjkPlayer.seekTo(seekTimePosition);
          long duration = mqIjkPlayer.getDuration();
          long currentPosition = seekTimePosition;

          // The divisor is replaced by 1 when duration is 0, so an unknown length cannot cause
          // division by zero.
          updateProgress((int) (currentPosition * MAX_PROGRESS / (duration == 0 ? 1 : duration)),
              seekTimePosition);
          touchingProgressBar = false;
          // Brings the overlay back only if it was visible when the drag began.
          if (showControlView) {
            showControlView();
          }
          sendTouch = true;

        } else if (longTouch) {
          fastPlayTTv.setVisibility(GONE);
          mqIjkPlayer.setSpeed(1f);
          sendTouch = true;
        }
      }
    } else {
      // Touches on any other view go to this view's own onTouchEvent.
      return super.onTouchEvent(event);
    }
    return sendTouch;
  }

  //滑动过程中获取偏移时间与当前进度，滑动结束时更新
  public long seekTimePosition;

  /**
   * @param width           视频宽度
   * @param height          视频高度
   */
  public void onVideoSizeChanged(int width, int height) {
    if (textureView == null) return;
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * 格式化时间
   */
  public static String stringForTime(long timeMs) {

    // Values of zero or less, and values of a full day or more, show as 00:00.
    if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
      return "00:00";
    }
    // For example 3725000 ms is 3725 s, giving 1 hour, 2 minutes and 5 seconds, shown as 1:02:05;
    // 65000 ms has no hours and is shown as 01:05.
    long totalSeconds = timeMs / 1000;

    int seconds = (int) (totalSeconds % 60);
    int minutes = (int) ((totalSeconds / 60) % 60);
    int hours = (int) (totalSeconds / 3600);
    String result;
    StringBuilder mFormatBuilder = new StringBuilder();
    Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
    if (hours > 0) {
      result = mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
    } else {
      result = mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }
    return result;
  }

  @Override public void onClick(View view) {
    if (view == playStatusIcon) {

    } else if (view == retry) {
      // Retry asks the player to prepare the source again.
      mqIjkPlayer.prepare();
    }
  }

  public void play() {
    // Keeps the screen on during playback; this needs the view's context to unwrap to an Activity.
    scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Playback starts through the surface: the player listens to the new TextureView and receives
    // its surface when it becomes available.
    addTextureView();
  }

  public void continuePlay() {
    scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    mqIjkPlayer.start();
  }

  public void pausePlayer() {
    mqIjkPlayer.pause();
    // Pausing and completion clear the keep-screen-on flag that play and continuePlay add.
    scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  public void releasePlayer() {
    mqIjkPlayer.release();
  }

  public void addTextureView() {
    // Removes the previous TextureView, so the container holds only one surface.
    if (null != textureView) {
      surfaceContainer.removeView(textureView);
    }
    textureView = new MQTextureView(getContext().getApplicationContext());
    textureView.setSurfaceTextureListener(mqIjkPlayer);
    final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    surfaceContainer.addView(textureView, layoutParams);
  }

  public TextureView getSurfaceView() {
    return textureView;
  }

  /**
   * Resets the displayed progress to zero with the now-known duration as the total.
   */
  public void onPrepared() {
    Logger.log("onPrepared");
    allProgress = stringForTime(mqIjkPlayer.getDuration());
    setProgress(0, 0);
  }

  public void onCompletion() {
    scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override public void requestLayout() {
    super.requestLayout();
  }

  public void showLoading() {
    loadingImg.startLoading();
    layoutLoading.setVisibility(View.VISIBLE);
  }

  public void hideLoading() {
    loadingImg.stopLoading();
    layoutLoading.setVisibility(View.GONE);
  }

  /**
   * 显示底部控制布局
   */
  public void showControlView() {
    layoutTitleBar.setVisibility(VISIBLE);
    layoutControl.setVisibility(VISIBLE);
    bottomProgress.setVisibility(GONE);
    startDismissControlViewTimer();
  }

  /**
   * 2.5秒后隐藏底部控制布局
   */
  public void startDismissControlViewTimer() {
    // No timer is started while the overlay is already hidden.
    if (layoutControl.getVisibility() == GONE) {
      return;
    }
    // A cancelled Timer cannot be reused, so a new one is made each time after the old one is
    // cancelled. The timer field is static, so starting it here cancels one started by another
    // instance.
    cancelDismissControlViewTimer();
    DISMISS_CONTROL_VIEW_TIMER = new Timer();
    dismissControlViewTimerTask = new DismissControlViewTimerTask();
    DISMISS_CONTROL_VIEW_TIMER.schedule(dismissControlViewTimerTask, 2500);
  }

  /**
   * 结束底部布局隐藏的Task
   */
  public void cancelDismissControlViewTimer() {
    if (DISMISS_CONTROL_VIEW_TIMER != null) {
      DISMISS_CONTROL_VIEW_TIMER.cancel();
    }
    if (dismissControlViewTimerTask != null) {
      dismissControlViewTimerTask.cancel();
    }
  }

  /**
   * 隐藏底部控制布局
   */
  public void dismissControlView() {
    // TimerTask.run executes on the Timer thread, so hiding is posted to the UI thread.
    layoutControl.post(this::hideControlView);
  }

  private void hideControlView() {
    layoutTitleBar.setVisibility(GONE);
    layoutControl.setVisibility(GONE);
    bottomProgress.setVisibility(VISIBLE);
  }

  public class MqOnGestureListener extends GestureDetector.SimpleOnGestureListener {
    private long gestureDownPosition;
    private long totalTimeDuration;

    /**
     * Resets every gesture flag and records the duration and position at touch-down, which
     * onScroll uses as the base for the seek target.
     */
    @Override public boolean onDown(MotionEvent motionEvent) {
      longTouch = false;
      showControlView = false;
      changeVolume = false;
      changePosition = false;
      changeBrightness = false;
      totalTimeDuration = mqIjkPlayer.getDuration();
      gestureDownPosition = mqIjkPlayer.getCurrentPosition();
      return super.onDown(motionEvent);
    }

    @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      // A fling after a horizontal drag commits the seek, like the ACTION_UP branch in onTouch,
      // and is returned as consumed so onTouch does not seek again.
      if (changePosition) {
        layoutProgressDialog.setVisibility(GONE);
        mqIjkPlayer.seekTo(seekTimePosition);
        long duration = totalTimeDuration;
        long currentPosition = seekTimePosition;

        updateProgress((int) (currentPosition * MAX_PROGRESS / (duration == 0 ? 1 : duration)),
            seekTimePosition);
        touchingProgressBar = false;
        if (showControlView) {
          showControlView();
        }
        return true;
      }

      return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override public void onLongPress(MotionEvent motionEvent) {
      // A long press is ignored once a drag seek has started.
      if (changePosition) {
        return;
      }
      // 长按时加速播放
      requestDisallowInterceptTouchEvent(true);
      longTouch = true;
      // Records whether the overlay was visible so it can come back after the gesture.
      showControlView = layoutControl.getVisibility() == View.VISIBLE;
      cancelDismissControlViewTimer();
      if (showControlView) {
        dismissControlView();
      }
      mqIjkPlayer.setSpeed(LONG_TOUCH_SPEED);
      fastPlayTTv.setVisibility(VISIBLE);
      Logger.log("长按啊啊啊 =======  onLongPress");
    }

    @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      //长按状态有冲突哦
      if (longTouch) {
        return false;
      }
      // Deltas are measured from the down event e1, not from the previous move, so the target
      // always comes from the total drag.
      float deltaX = e2.getX() - e1.getX();
      float deltaY = e2.getY() - e1.getY();
      float absDeltaX = Math.abs(deltaX);
      float absDeltaY = Math.abs(deltaY);

      float x = e1.getX();
      // Drags starting beyond the screen width are ignored.
      if (x > mScreenWidth) {
        return false;
      }

      if (!changePosition) {
        Logger.log("进来几次？ changePosition changePosition");
        // Vertical drags past the threshold change no state here; seeking starts only when the
        // horizontal distance reaches 20.
        if ((absDeltaX > THRESHOLD || absDeltaY > THRESHOLD)) {
          if (absDeltaX >= THRESHOLD) {
            requestDisallowInterceptTouchEvent(true);
            changePosition = true;
            showControlView = layoutControl.getVisibility() == View.VISIBLE;
            cancelDismissControlViewTimer();
            if (showControlView) {
              dismissControlView();
            }
            layoutProgressDialog.setVisibility(VISIBLE);
          }
        }
      }
      if (changePosition) {
        touchingProgressBar = true;
        // For example a 60000 ms start, a 540 px drag, a 600000 ms duration and a 1080 px screen
        // give 60000 + 540 * 600000 / 2160 = 210000 ms.
        float seekTime = gestureDownPosition + deltaX * totalTimeDuration / (mScreenWidth * PROGRESS_DRAG_RATE);
        seekTimePosition = (int) seekTime;
        // A target at or past the end is set to the duration, and a negative target is set to 0,
        // so the result is always in [0, duration].
        if (seekTimePosition >= totalTimeDuration) {
          seekTimePosition = totalTimeDuration;
        }
        if (seekTimePosition <= 0) {
          seekTimePosition = 0;
        }
        Logger.log("time = " + seekTimePosition);
        // A duration of zero or less maps to 0; otherwise 210000 ms of 600000 ms gives 350 out of
        // 1000.
        int currentTimePosition =
            (totalTimeDuration <= 0) ? 0 : (int) (seekTimePosition * MAX_PROGRESS / totalTimeDuration);
        updateProgress(currentTimePosition, seekTimePosition, true, true);
        return true;
      }

      return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
      // Tapping toggles the overlay; showing it also starts the hide timer.
      if (layoutControl.getVisibility() == View.VISIBLE) {
        dismissControlView();
      } else {
        showControlView();
        startDismissControlViewTimer();
      }
      return true;
    }

    @Override public boolean onDoubleTap(MotionEvent motionEvent) {
      // Double taps are consumed without any action.
      return true;
    }

    @Override public void onShowPress(MotionEvent motionEvent) {

    }
  }

  /**
   * 底部控制栏定时隐藏Task
   */
  public class DismissControlViewTimerTask extends TimerTask {
    /**
     * The overlay is hidden only while the player is playing; when paused it stays visible.
     */
    @Override public void run() {
      if (!mqIjkPlayer.isPlaying()) {
        return;
      }
      dismissControlView();
    }
  }

}
