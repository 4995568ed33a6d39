/*
 * Each playback state reported by the base player maps to one fixed visibility set for the poster,
 * loading spinner, top and bottom bars, start button, thin progress bar, replay layer and retry
 * layer. The thin bar also follows play and buffer progress. A tap flips the bars between shown
 * and cleared for the current state. A 2.5 s timer, held in one static field for all players,
 * clears them again by posting back to the UI thread. Pausing, completing and dragging the seek
 * bar cancel that timer, and releasing the seek bar restarts it. updateStartImage runs after most
 * visibility sets and may override the start button they chose.
 */
package com.dorbetra.mediaplayer.weight;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorbetra.mediaplayer.JZDataSource;
import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 标准播放控件：海报、加载、顶部栏和底部栏、重播和重试层，以及控件的自动隐藏。
 * Each state change shows its controls through a changeUiTo* method; subclasses restyle by
 * overriding those. Fields are set in init and so have no initialisers (see Jzvd.init).
 */
public abstract class JzvdStd extends Jzvd {

    /**
     * Shared by every player: starting the hide timer on one cancels a pending hide on another.
     */
    public static Timer DISMISS_CONTROL_VIEW_TIMER;

    /**
     * Visible only in fullscreen.
     */
    public ImageView backButton;
    /**
     * bottomProgressBar is the thin bar left on screen while playing with the bars cleared.
     * loadingProgressBar is visible only in the preparing layout.
     */
    public ProgressBar bottomProgressBar, loadingProgressBar;
    public TextView titleTextView;
    public ImageView posterImageView;
    public ImageView tinyBackImageView;
    public View batteryTimeLayout;
    public TextView videoCurrentTime;
    public TextView clarity;
    /**
     * List of clarities to switch between. The app's sources have one address each, so no list is
     * shown and this stays null.
     */
    public PopupWindow clarityPopWindow;
    /**
     * replayView is shown only by updateStartImage in the auto-complete state, and mRetryLayout
     * only by changeUiToError.
     */
    public AlphaFrameLayout replayView;
    public AlphaFrameLayout mRetryLayout;
    public TextView mRetryBtn;
    /**
     * The task this player scheduled. The Timer running it is the static one, so cancelling from
     * any player drops every pending hide.
     */
    protected DismissControlViewTimerTask mDismissControlViewTimerTask;

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Every id must exist in the layout: a missing view leaves its field null, and the
        // listener calls below then throw.
        backButton = findViewById(R.id.back);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        loadingProgressBar = findViewById(R.id.loading);
        titleTextView = findViewById(R.id.title);
        posterImageView = findViewById(R.id.poster);
        tinyBackImageView = findViewById(R.id.back_tiny);
        batteryTimeLayout = findViewById(R.id.battery_time_layout);
        videoCurrentTime = findViewById(R.id.video_current_time);
        clarity = findViewById(R.id.clarity);
        replayView = findViewById(R.id.replay_layout);
        mRetryLayout = findViewById(R.id.retry_layout);
        mRetryBtn = findViewById(R.id.retry_btn);

        posterImageView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        tinyBackImageView.setOnClickListener(this);
        mRetryBtn.setOnClickListener(this);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
        // jzDataSource must be non-null, and its title is written again on each setUp.
        titleTextView.setText(jzDataSource.title);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        changeUiToNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        changeUiToPreparing();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        changeUiToPlayingClear();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        changeUiToPauseShow();
        // Cancelled after the pause layout is applied, so the controls stay up until the user
        // acts.
        cancelDismissControlViewTimer();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        changeUiToError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        changeUiToComplete();
        cancelDismissControlViewTimer();
        // The thin bar is forced full at completion whatever progress was reported last; 100 is
        // the ProgressBar default maximum.
        bottomProgressBar.setProgress(100);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        bottomProgressBar.setProgress(progress);
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        bottomProgressBar.setSecondaryProgress(bufferProgress);
    }

    @Override
    public void resetProgressAndTime() {
        super.resetProgressAndTime();
        // Both layers are cleared, so a new source starts from an empty bar.
        bottomProgressBar.setProgress(0);
        bottomProgressBar.setSecondaryProgress(0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        // Keeps the bars up while the seek bar is dragged; releasing it restarts the full 2.5 s
        // countdown.
        cancelDismissControlViewTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        startDismissControlViewTimer();
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        backButton.setVisibility(View.GONE);
        // The tiny back button and clarity are hidden in both screen modes, so only backButton and
        // the battery/time layout differ between them.
        tinyBackImageView.setVisibility(View.INVISIBLE);
        batteryTimeLayout.setVisibility(View.GONE);
        clarity.setVisibility(View.GONE);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        backButton.setVisibility(View.VISIBLE);
        tinyBackImageView.setVisibility(View.INVISIBLE);
        batteryTimeLayout.setVisibility(View.VISIBLE);
        clarity.setVisibility(View.GONE);
        setSystemTimeAndBattery();
    }

    // 点击画面：显示或隐藏控件
    public void onClickUiToggle() {
        // The clock is refreshed only when the bars are about to appear.
        if (bottomContainer.getVisibility() != View.VISIBLE) {
            setSystemTimeAndBattery();
        }
        // The bottom bar's visibility stands for the whole control state. Example: playing with
        // the bar hidden gives shown false and changeUiToPlayingShow, and a second tap clears it.
        // Error and complete are left unchanged.
        boolean shown = bottomContainer.getVisibility() == View.VISIBLE;
        if (state == STATE_PREPARING) {
            changeUiToPreparing();
        } else if (state == STATE_PLAYING) {
            if (shown) changeUiToPlayingClear();
            else changeUiToPlayingShow();
        } else if (state == STATE_PAUSE) {
            if (shown) changeUiToPauseClear();
            else changeUiToPauseShow();
        }
    }

    // 控件显示时隐藏它们
    public void onCLickUiToggleToClear() {
        // Acts only while the bars are up, so a timer firing after the user already hid them
        // changes nothing; unlike onClickUiToggle, this also handles the completed state.
        if (bottomContainer.getVisibility() != View.VISIBLE) return;
        if (state == STATE_PREPARING) {
            changeUiToPreparing();
        } else if (state == STATE_PLAYING) {
            changeUiToPlayingClear();
        } else if (state == STATE_PAUSE) {
            changeUiToPauseClear();
        } else if (state == STATE_AUTO_COMPLETE) {
            changeUiToComplete();
        }
    }

    /**
     * Shows the clock in the fullscreen top bar; the layout has no battery gauge.
     */
    public void setSystemTimeAndBattery() {
        videoCurrentTime.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
    }

    // Argument order: top bar, bottom bar, start button, loading, poster, thin bottom progress bar,
    // retry layout.
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        posterImageView.setVisibility(posterImg);
        bottomProgressBar.setVisibility(bottomPro);
        mRetryLayout.setVisibility(retryLayout);
    }

    public void changeUiToNormal() {
        setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    public void changeUiToPreparing() {
        // Only the poster shows, under the loading spinner.
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    public void changeUiToPlayingShow() {
        setAllControlsVisiblity(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    public void changeUiToPlayingClear() {
        // No updateStartImage here, so the start button stays invisible and only the thin bar
        // remains.
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    public void changeUiToPauseShow() {
        // Pause reuses the playing layouts; updateStartImage tells them apart by icon, pause_icon
        // while playing and video_play otherwise.
        changeUiToPlayingShow();
    }

    public void changeUiToPauseClear() {
        changeUiToPlayingClear();
    }

    public void changeUiToComplete() {
        // The start button set VISIBLE here is turned GONE by updateStartImage in the
        // auto-complete state, leaving replayView in its place.
        setAllControlsVisiblity(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    public void changeUiToError() {
        // updateStartImage then makes the start button INVISIBLE in the error state, so only the
        // retry layout stays.
        setAllControlsVisiblity(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
        updateStartImage();
    }

    public void updateStartImage() {
        // Overrides the start button's visibility in the playing, error and complete states; the
        // last branch only swaps the icon and keeps the visibility the caller chose.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.pause_icon);
            replayView.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayView.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(GONE);
            replayView.setVisibility(VISIBLE);
        } else {
            startButton.setImageResource(R.drawable.video_play);
            replayView.setVisibility(GONE);
        }
    }

    public void changeStartButtonSize(int size) {
        // The start button and the spinner get the same square size in pixels, written into their
        // existing layout params.
        ViewGroup.LayoutParams lp = startButton.getLayoutParams();
        lp.height = size;
        lp.width = size;
        lp = loadingProgressBar.getLayoutParams();
        lp.height = size;
        lp.width = size;
    }

    // 移动网络下播放前的提示
    public void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("您当前正在使用移动网络，继续播放将消耗流量")
                .setPositiveButton("继续播放", (dialog, which) -> {
                    WIFI_TIP_DIALOG_SHOWED = true;
                    startVideo();
                })
                .setNegativeButton("停止播放", null)
                .show();
    }

    // 2.5秒后自动隐藏控件
    public void startDismissControlViewTimer() {
        // A cancelled java.util.Timer cannot schedule again, so a new one is made each time;
        // cancelling first keeps at most one hide pending for all players.
        cancelDismissControlViewTimer();
        DISMISS_CONTROL_VIEW_TIMER = new Timer();
        mDismissControlViewTimerTask = new DismissControlViewTimerTask();
        DISMISS_CONTROL_VIEW_TIMER.schedule(mDismissControlViewTimerTask, 2500);
    }

    public void cancelDismissControlViewTimer() {
        // The null checks cover the first call, before any timer exists; cancelling an already
        // cancelled timer or task does nothing.
        if (DISMISS_CONTROL_VIEW_TIMER != null) DISMISS_CONTROL_VIEW_TIMER.cancel();
        if (mDismissControlViewTimerTask != null) mDismissControlViewTimerTask.cancel();
    }

    /**
     * Runs on the timer thread, so the change is posted to the UI thread.
     */
    public void dissmissControlView() {
        // The bars' visibility is read when the posted call runs, not when the timer fires.
        post(this::onCLickUiToggleToClear);
    }

    public class DismissControlViewTimerTask extends TimerTask {
        @Override
        public void run() {
            dissmissControlView();
        }
    }
}
