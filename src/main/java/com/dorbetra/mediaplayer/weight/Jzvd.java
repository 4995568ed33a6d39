package com.dorbetra.mediaplayer.weight;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorbetra.mediaplayer.JZDataSource;
import com.dorbetra.mediaplayer.JZMediaInterface;
import com.dorbetra.mediaplayer.JZUtils;
import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频播放控件基类：播放状态、画面、进度、手势和全屏。
 * startVideo makes the player core from the class given to setUp; the core reports back through
 * onPrepared, onInfo, onError, onCompletion and the other callbacks on the main thread. Subclasses
 * give the layout (getLayoutId) and handle clicks and touches on it (onClick, onTouch).
 */
public abstract class Jzvd extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {

    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;
    public static final int SCREEN_TINY = 2;

    public static final int STATE_IDLE = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARING_CHANGE_URL = 2;
    public static final int STATE_PREPARING_PLAYING = 3;
    public static final int STATE_PREPARED = 4;
    public static final int STATE_PLAYING = 5;
    public static final int STATE_PAUSE = 6;
    public static final int STATE_AUTO_COMPLETE = 7;
    public static final int STATE_ERROR = 8;

    /**
     * Drag distance in px that starts a seek, volume or brightness gesture.
     */
    public static final int THRESHOLD = 80;
    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * The view playing now. startVideo takes the place and resets the view that had it.
     */
    public static Jzvd CURRENT_JZVD;
    /**
     * Set once the user agreed to play over a mobile network; the prompt is not shown again.
     */
    public static boolean WIFI_TIP_DIALOG_SHOWED = false;
    /**
     * State CURRENT_JZVD had when goOnPlayOnPause paused it. playVideos does not resume a video the
     * user had paused.
     */
    public static int ON_PLAY_PAUSE_TMP_STATE = STATE_NORMAL;

    public int state = STATE_IDLE;
    public int screen = SCREEN_NORMAL;
    public JZDataSource jzDataSource;
    public Class mediaInterfaceClass;
    public JZMediaInterface mediaInterface;
    /**
     * Position to seek to once prepared, in ms; 0 plays from the start.
     */
    public long seekToInAdvance;

    public ImageView startButton;
    public SeekBar progressBar;
    public ImageView fullscreenButton;
    public TextView currentTimeTextView, totalTimeTextView;
    public AlphaFrameLayout textureViewContainer;
    public ViewGroup topContainer, bottomContainer;
    public MQTextureView textureView;

    protected Timer UPDATE_PROGRESS_TIMER;
    protected ProgressTimerTask mProgressTimerTask;
    protected int mScreenWidth;
    protected int mScreenHeight;
    protected AudioManager mAudioManager;
    protected boolean mTouchingProgressBar;
    protected float mDownX;
    protected float mDownY;
    protected boolean mChangeVolume;
    protected boolean mChangePosition;
    protected boolean mChangeBrightness;
    protected long mGestureDownPosition;
    protected int mGestureDownVolume;
    protected float mGestureDownBrightness;
    protected long mSeekTimePosition;

    private int backUpBufferState = -1;
    // 全屏前所在的位置，退出全屏时放回
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalLayoutParams;

    public Jzvd(Context context) {
        super(context);
        init(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    /**
     * Runs from the constructor, before the fields of subclasses are initialised: fields set here
     * or in an override must not have initialisers.
     */
    public void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        startButton = findViewById(R.id.start);
        fullscreenButton = findViewById(R.id.fullscreen);
        progressBar = findViewById(R.id.bottom_seek_progress);
        currentTimeTextView = findViewById(R.id.current);
        totalTimeTextView = findViewById(R.id.total);
        bottomContainer = findViewById(R.id.layout_bottom);
        textureViewContainer = findViewById(R.id.surface_container);
        topContainer = findViewById(R.id.layout_top);

        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
        progressBar.setOnTouchListener(this);
        bottomContainer.setOnClickListener(this);
        textureViewContainer.setOnClickListener(this);
        textureViewContainer.setOnTouchListener(this);

        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        this.jzDataSource = jzDataSource;
        this.mediaInterfaceClass = mediaInterfaceClass;
        onStateNormal();
        if (screen == SCREEN_FULLSCREEN) {
            setScreenFullscreen();
        } else {
            setScreenNormal();
        }
    }

    public Context getApplicationContext() {
        return getContext().getApplicationContext();
    }

    public void startVideo() {
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) {
            CURRENT_JZVD.reset();
        }
        CURRENT_JZVD = this;
        try {
            mediaInterface = (JZMediaInterface) mediaInterfaceClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("the player class needs a public constructor taking a Jzvd", e);
        }
        // The player prepares once the new texture view has its surface.
        addTextureView();
        JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onStatePreparing();
    }

    /**
     * Plays another address with the same player; playback starts at seekToInAdvance.
     */
    public void changeUrl(JZDataSource jzDataSource, long seekToInAdvance) {
        state = STATE_PREPARING_CHANGE_URL;
        this.seekToInAdvance = seekToInAdvance;
        this.jzDataSource = jzDataSource;
        mediaInterface.prepare();
    }

    public void addTextureView() {
        if (textureView != null) {
            textureViewContainer.removeView(textureView);
        }
        textureView = new MQTextureView(getContext().getApplicationContext());
        textureView.setSurfaceTextureListener(mediaInterface);
        textureViewContainer.addView(textureView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Back to the normal state: timers stopped, player released, picture removed.
     */
    public void reset() {
        cancelProgressTimer();
        dismissProgressDialog();
        dismissVolumeDialog();
        dismissBrightnessDialog();
        onStateNormal();
        textureViewContainer.removeAllViews();
        JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void onStateNormal() {
        state = STATE_NORMAL;
        cancelProgressTimer();
        if (mediaInterface != null) mediaInterface.release();
    }

    public void onStatePreparing() {
        state = STATE_PREPARING;
        resetProgressAndTime();
    }

    public void onStatePreparingPlaying() {
        state = STATE_PREPARING_PLAYING;
    }

    public void onStatePlaying() {
        state = STATE_PLAYING;
        startProgressTimer();
    }

    public void onStatePause() {
        state = STATE_PAUSE;
        startProgressTimer();
    }

    public void onStateError() {
        state = STATE_ERROR;
        cancelProgressTimer();
    }

    public void onStateAutoComplete() {
        state = STATE_AUTO_COMPLETE;
        cancelProgressTimer();
        progressBar.setProgress(100);
        currentTimeTextView.setText(totalTimeTextView.getText());
    }

    /**
     * The player is ready: it starts at once, and the state becomes playing with the first frame
     * (onInfo).
     */
    public void onPrepared() {
        state = STATE_PREPARED;
        mediaInterface.start();
        if (seekToInAdvance != 0) {
            mediaInterface.seekTo(seekToInAdvance);
            seekToInAdvance = 0;
        }
    }

    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            if (state == STATE_PREPARED || state == STATE_PREPARING_CHANGE_URL || state == STATE_PREPARING_PLAYING) {
                onStatePlaying();
            }
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            backUpBufferState = state;
            onStatePreparingPlaying();
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && backUpBufferState != -1) {
            // Buffering over: back to the state it interrupted.
            if (state == STATE_PAUSE) {
                // Paused while buffering: it stays paused.
            } else if (backUpBufferState == STATE_PLAYING) {
                onStatePlaying();
            } else {
                state = backUpBufferState;
            }
            backUpBufferState = -1;
        }
    }

    public void onError(int what, int extra) {
        onStateError();
        mediaInterface.release();
    }

    public void onCompletion() {
        cancelProgressTimer();
        dismissProgressDialog();
        dismissVolumeDialog();
        dismissBrightnessDialog();
        onStateAutoComplete();
        mediaInterface.release();
        JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Nothing to do here: the progress timer picks up the new position.
     */
    public void onSeekComplete() {
    }

    public void onVideoSizeChanged(int width, int height) {
        if (textureView != null) textureView.setVideoSize(width, height);
    }

    public void setBufferProgress(int bufferProgress) {
        progressBar.setSecondaryProgress(bufferProgress);
    }

    /**
     * progress is in hundredths of the duration, position and duration in ms.
     */
    public void onProgress(int progress, long position, long duration) {
        if (!mTouchingProgressBar) progressBar.setProgress(progress);
        currentTimeTextView.setText(JZUtils.stringForTime(position));
        totalTimeTextView.setText(JZUtils.stringForTime(duration));
    }

    public void resetProgressAndTime() {
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(0);
        currentTimeTextView.setText(JZUtils.stringForTime(0));
        totalTimeTextView.setText(JZUtils.stringForTime(0));
    }

    public void startProgressTimer() {
        cancelProgressTimer();
        UPDATE_PROGRESS_TIMER = new Timer();
        mProgressTimerTask = new ProgressTimerTask();
        UPDATE_PROGRESS_TIMER.schedule(mProgressTimerTask, 0, 300);
    }

    public void cancelProgressTimer() {
        if (UPDATE_PROGRESS_TIMER != null) UPDATE_PROGRESS_TIMER.cancel();
        if (mProgressTimerTask != null) mProgressTimerTask.cancel();
    }

    public long getCurrentPositionWhenPlaying() {
        if (state == STATE_PLAYING || state == STATE_PAUSE || state == STATE_PREPARING_PLAYING) {
            return mediaInterface.getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        return mediaInterface == null ? 0 : mediaInterface.getDuration();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        cancelProgressTimer();
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        startProgressTimer();
        getParent().requestDisallowInterceptTouchEvent(false);
        if (state != STATE_PLAYING && state != STATE_PAUSE) return;
        mediaInterface.seekTo(seekBar.getProgress() * getDuration() / 100);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            currentTimeTextView.setText(JZUtils.stringForTime(progress * getDuration() / 100));
        }
    }

    /**
     * A drag on the picture: once it passes THRESHOLD it becomes a seek (horizontal), or a change of
     * brightness (left half) or volume (right half). Brightness and volume follow the drag here;
     * the seek position is left to the caller's onTouch.
     */
    public void touchActionMove(float x, float y) {
        float deltaX = x - mDownX;
        float deltaY = y - mDownY;
        if (!mChangePosition && !mChangeVolume && !mChangeBrightness
                && (Math.abs(deltaX) > THRESHOLD || Math.abs(deltaY) > THRESHOLD)) {
            cancelProgressTimer();
            if (Math.abs(deltaX) >= THRESHOLD) {
                if (state != STATE_ERROR) {
                    mChangePosition = true;
                    mGestureDownPosition = getCurrentPositionWhenPlaying();
                }
            } else if (mDownX < mScreenWidth * 0.5f) {
                mChangeBrightness = true;
                float brightness = JZUtils.getWindow(getContext()).getAttributes().screenBrightness;
                // A negative window brightness follows the system setting (0..255).
                mGestureDownBrightness = brightness < 0
                        ? Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 127)
                        : brightness * 255;
            } else {
                mChangeVolume = true;
                mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        }
        // Dragging up raises; a drag of a third of the screen height covers the whole range.
        if (mChangeVolume) {
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + (int) (max * -deltaY * 3 / mScreenHeight), 0);
        }
        if (mChangeBrightness) {
            WindowManager.LayoutParams params = JZUtils.getWindow(getContext()).getAttributes();
            float value = (mGestureDownBrightness + 255 * -deltaY * 3 / mScreenHeight) / 255;
            params.screenBrightness = Math.max(0.01f, Math.min(1f, value));
            JZUtils.getWindow(getContext()).setAttributes(params);
        }
    }

    // 拖动时的提示由子类显示
    public void showProgressDialog(float deltaX, String seekTime, long seekTimePosition,
                                   String totalTime, long totalTimeDuration) {
    }

    public void dismissProgressDialog() {
    }

    public void dismissVolumeDialog() {
    }

    public void dismissBrightnessDialog() {
    }

    public void setScreenNormal() {
        screen = SCREEN_NORMAL;
    }

    public void setScreenFullscreen() {
        screen = SCREEN_FULLSCREEN;
    }

    /**
     * Moves the view from its parent onto the activity's decor view, in landscape without system
     * bars. gotoNormalScreen puts it back at the same index with the same layout params.
     */
    public void gotoFullscreen() {
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalLayoutParams = getLayoutParams();
        normalParent.removeView(this);
        Activity activity = JZUtils.scanForActivity(getContext());
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setRequestedOrientation(FULLSCREEN_ORIENTATION);
        JZUtils.hideSystemUI(getContext());
        setScreenFullscreen();
    }

    public void gotoNormalScreen() {
        Activity activity = JZUtils.scanForActivity(getContext());
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(this);
        normalParent.addView(this, normalIndex, normalLayoutParams);
        activity.setRequestedOrientation(NORMAL_ORIENTATION);
        JZUtils.showSystemUI(getContext());
        setScreenNormal();
    }

    // 退出全屏或小窗
    public void clearFloatScreen() {
        if (screen != SCREEN_NORMAL) gotoNormalScreen();
    }

    /**
     * Resumes this view after goOnPlayOnPause, unless the user had paused it.
     */
    public void playVideos() {
        if (state == STATE_PAUSE && ON_PLAY_PAUSE_TMP_STATE != STATE_PAUSE) {
            mediaInterface.start();
            onStatePlaying();
        }
    }

    /**
     * Leaves fullscreen if the current video is in it; true when the back press was used so.
     */
    public static boolean backPress() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.screen == SCREEN_FULLSCREEN && CURRENT_JZVD.normalParent != null) {
            CURRENT_JZVD.gotoNormalScreen();
            return true;
        }
        return false;
    }

    public static void releaseAllVideos() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.reset();
            CURRENT_JZVD = null;
        }
    }

    /**
     * For the page's onPause: a playing video pauses (playVideos resumes it), a finished, idle or
     * failed one is released, one still preparing is left alone.
     */
    public static void goOnPlayOnPause() {
        if (CURRENT_JZVD == null) return;
        Jzvd jzvd = CURRENT_JZVD;
        if (jzvd.state == STATE_AUTO_COMPLETE || jzvd.state == STATE_NORMAL || jzvd.state == STATE_ERROR) {
            releaseAllVideos();
        } else if (jzvd.state != STATE_PREPARING && jzvd.state != STATE_PREPARING_CHANGE_URL) {
            ON_PLAY_PAUSE_TMP_STATE = jzvd.state;
            jzvd.mediaInterface.pause();
            jzvd.onStatePause();
        }
    }

    // 每300毫秒更新一次进度
    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            if (state == STATE_PLAYING || state == STATE_PAUSE || state == STATE_PREPARING_PLAYING) {
                post(() -> {
                    long position = getCurrentPositionWhenPlaying();
                    long duration = getDuration();
                    onProgress((int) (position * 100 / (duration == 0 ? 1 : duration)), position, duration);
                });
            }
        }
    }
}
