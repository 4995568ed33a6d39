/*
 * Extends the JzvdStd video player with its own layout, a loading animation, a seek preview panel,
 * a blurred cover backdrop, author labels and a no-Wi-Fi overlay. Taps arrive in onClick and
 * touches in onTouch. Both move the player through the state constants (normal, preparing,
 * playing, pause, auto-complete, error) and then call the changeUiTo* methods. Those methods route
 * through setAllControlsVisiblity, which takes seven visibility values. The shared fields state
 * and screen, together with the local isLock flag, decide which controls each change shows. init
 * must run before any other method because every view field is looked up there, and setVideoSize
 * should come before setVideoDetail or a fullscreen tap, since both compare width with height.
 */
package com.dorbetra.mediaplayer.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorbetra.mediaplayer.JZDataSource;
import com.dorbetra.mediaplayer.JZUtils;
import com.dorbetra.mediaplayer.R;
import com.dorbetra.mediaplayer.utils.NetworkUtils;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.HeadImageView;
import com.pritario.base.weight.LoadingImageView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

import java.text.MessageFormat;

import unnamed.BlurTransformation;
import unnamed.DensityUtil;
import unnamed.Logger;
import unnamed.StatusBarUtils;

public class DorbeTraPlayerView extends JzvdStd {

    /**
     * Loading overlay container and the animated view inside it; showProgress, hideProgress and
     * setAllControlsVisiblity start or stop the animation together with the container's
     * visibility.
     */
    private View layoutLoading;
    private LoadingImageView loadingView;

    /**
     * Seek preview panel shown while dragging horizontally on the video: current target time,
     * total time and a percent bar.
     */
    private FrameLayout progressDialog;
    private TextView seekCurrentTv;
    private TextView seekTotal;
    private ProgressBar fastProgress;

    private TextView author, username;
    private AlphaImageView head;
    private HeadImageView fullHead;
    private View layoutUser;
    private TextView replayText;
    /**
     * thumb holds the sharp cover image and thumbBg the blurred backdrop behind it; setThumbBg
     * fills both from one download.
     */
    private AlphaImageView thumb;
    private AlphaImageView thumbBg;
    private RelativeLayout videoPlayControlLayout;
    private TextView tvSpeed;
    private ImageView start_bottom;
    private AlphaFrameLayout noWifi;

    /**
     * Set only by setVideoSize; both start at 0, so until then the video does not count as
     * landscape for the fullscreen button or the fullscreen tap.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * When true, the playing and pause control toggles, the fullscreen playing controls and
     * touchActionMove in onTouch are skipped.
     */
    private boolean isLock = false;

    private boolean isNext;

    private ClickUi clickUi;
    private JzVideoListener jzVideoListener;
    private OnVideoListener onVideoListener;
    /**
     * statusView is assigned only in setVideoDetail and stays null until then, so the screen
     * setters skip it; isDetail picks the spacer height in setScreenNormal.
     */
    private View detailTop,statusView;
    private boolean isDetail;

    public DorbeTraPlayerView(Context context) {
        super(context);
    }

    public DorbeTraPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ag;
    }

    @Override
    public void init(Context context) {
        // Every field below is looked up once here, so calling another method of this class before
        // init leaves them null.
        super.init(context);
        loadingView = findViewById(R.id.player_newLoading);
        layoutLoading = findViewById(R.id.layout_loading);
        loadingView.setColor();
        loadingView.startLoading();
        progressDialog = findViewById(R.id.layout_progress_dialog);
        seekCurrentTv = findViewById(R.id.tv_current);
        seekTotal = findViewById(R.id.tv_duration);
        fastProgress = findViewById(R.id.progress_dialog);

        author = findViewById(R.id.author);
        username = findViewById(R.id.username);
        head = findViewById(R.id.head);
        fullHead = findViewById(R.id.full_head);
        layoutUser = findViewById(R.id.layout_user);
        replayText = findViewById(R.id.replay_text);
        thumbBg = findViewById(R.id.thumb_bg);
        thumb = findViewById(R.id.thumb);
        videoPlayControlLayout = findViewById(R.id.video_control_layout);
        tvSpeed = findViewById(R.id.tv_speed);
        start_bottom = findViewById(R.id.start_bottom);
        noWifi = findViewById(R.id.no_wifi_view);
        detailTop = findViewById(R.id.layout_detail_top);

        // Fixes the top bar at 55dp high with 50dp side padding and 15dp top padding; the cast
        // requires topContainer to sit in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topContainer.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(55);
        topContainer.setLayoutParams(layoutParams);

        topContainer.setPadding(DensityUtil.dp2px(50),DensityUtil.dp2px(15),DensityUtil.dp2px(50),0);
        // These four views send their clicks to this class's onClick.
        replayView.setOnClickListener(this);
        tvSpeed.setOnClickListener(this);
        start_bottom.setOnClickListener(this);
        replayText.setOnClickListener(this);

    }

    public void setOnVideoListener(OnVideoListener onVideoListener){
        this.onVideoListener = onVideoListener;
    }

    public HeadImageView getFullHead() {
        return fullHead;
    }

    public AlphaImageView getHead() {
        return head;
    }

    public void showProgress() {
        // The animation starts only when the overlay is not yet visible, so repeated calls do not
        // restart it.
        if (layoutLoading.getVisibility() != VISIBLE) {
            loadingView.startLoading();
            layoutLoading.setVisibility(VISIBLE);
        }
    }

    public void hideProgress() {
        if (layoutLoading != null) {
            // Stops the animation and takes the overlay out of layout with GONE rather than
            // INVISIBLE.
            loadingView.stopLoading();
            layoutLoading.setVisibility(GONE);
        }
    }

    @Override
    public void showProgressDialog(float deltaX,
                                   String seekTime, long seekTimePosition,
                                   String totalTime, long totalTimeDuration) {
        if (progressDialog.getVisibility() == GONE) {
            progressDialog.setVisibility(VISIBLE);
        }
        seekCurrentTv.setText(seekTime);
        seekTotal.setText(MessageFormat.format(" / {0}", totalTime));
        // Percent of the drag target within the video; for example 30000 ms of 120000 ms gives 25.
        // A zero or negative duration gives 0 instead of dividing by zero.
        int percent = totalTimeDuration > 0 ? (int) (seekTimePosition * 100 / totalTimeDuration) : 0;
        fastProgress.setProgress(percent);
        onCLickUiToggleToClear();

    }

    @Override
    public void startVideo() {
        // Once the superclass has started playback, clickUi is notified if one is set.
        super.startVideo();
        if (clickUi != null) {
            clickUi.onClickStart();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog.getVisibility() == VISIBLE) {
            progressDialog.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setThumb(String url) {
        // Loads the image straight into thumbBg with no blur; setThumbBg is the variant that fills
        // both cover views.
        Glide.with(thumbBg)
                .asBitmap()
                .load(url)
                .into(thumbBg);
    }

    public void setAuthor(String author) {
        // The same name goes into both the author label and the username label.
        this.author.setText(author);
        username.setText(author);
    }


    public void setThumbBg(String url) {
        // Placeholders go in first so an earlier cover is not shown while the new image loads.
        thumb.setImageResource(R.drawable.image_place);
        thumbBg.setImageResource(R.drawable.image_place);
        Glide.with(thumbBg)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // The sharp bitmap goes to thumb; a blurred copy made with 15 and half the
                        // width and height (1080x720 gives 540x360) goes to thumbBg.
                        thumb.setImageBitmap(bitmap);
                        Bitmap blurredBitmap = new BlurTransformation().blurBitmap(bitmap,
                                15,
                                (int) (bitmap.getWidth() * 0.5),
                                (int) (bitmap.getHeight() * 0.5));
                        thumbBg.setImageBitmap(blurredBitmap);
                    }
                });
    }

    public void setVideoSize(int width, int height) {
        // Only stores the size. setVideoDetail and the fullscreen tap read it later to decide
        // between landscape and portrait handling.
        videoWidth = width;
        videoHeight = height;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Both play buttons share one state machine: normal starts, playing
        // pauses, paused resumes and auto-complete replays.
        int i = v.getId();
        if (i == R.id.start || i == R.id.start_bottom) {
            // A missing source, an empty url map or a null current url stops here with a toast,
            // before the state checks dereference the url.
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(getContext(), "播放地址无效", Toast.LENGTH_SHORT).show();
                return;
            }
            // From the normal state, a remote url without Wi-Fi shows the Wi-Fi overlay first
            // unless WIFI_TIP_DIALOG_SHOWED is already set; onWifiConfirm then starts playback.
            if (state == STATE_NORMAL) {
                if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && //以本地文件播放，没有URL所以也不需要提示
                        !jzDataSource.getCurrentUrl().toString().startsWith("/") && //以buffingSource本地文件播放，没有URL所以也不需要提示
                        !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
                // The cover is hidden before startVideo so it does not sit over the first frames.
                thumb.setVisibility(GONE);
                startVideo();
            } else if (state == STATE_PLAYING) {
                // Pausing and resuming update the media interface first, then the state and UI
                // through onStatePause or onStatePlaying.
                mediaInterface.pause();
                onStatePause();
            } else if (state == STATE_PAUSE) {
                mediaInterface.start();
                onStatePlaying();
            } else if (state == STATE_AUTO_COMPLETE) {
                startVideo();
            }
        } else if (i == R.id.poster) {
            // A poster tap starts playback from normal like the play button, but after completion
            // it only toggles the controls instead of replaying.
            if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(getContext(), "播放地址无效", Toast.LENGTH_SHORT).show();
                return;
            }
            if (state == STATE_NORMAL) {
                if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && //以本地文件播放，没有URL所以也不需要提示
                        !jzDataSource.getCurrentUrl().toString().startsWith("/") && //以buffingSource本地文件播放，没有URL所以也不需要提示
                        !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog();
                    return;
                }
                startVideo();
            } else if (state == STATE_AUTO_COMPLETE) {
                onClickUiToggle();
            }
        } else if (i == R.id.surface_container) {
            startDismissControlViewTimer();
        } else if (i == R.id.back_tiny) {
            clearFloatScreen();
        } else if (i == R.id.retry_btn) {
            if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
                Toast.makeText(getContext(), "播放地址无效", Toast.LENGTH_SHORT).show();
                return;
            }
            // The same rule as the play button in OR form: a local path, Wi-Fi or an earlier
            // confirmation retries at once by re-adding the texture view and re-entering
            // preparing; otherwise the Wi-Fi overlay shows.
            if (jzDataSource.getCurrentUrl().toString().startsWith("file") || //以本地文件播放，没有URL所以也不需要提示
                    jzDataSource.getCurrentUrl().toString().startsWith("/") || //以buffingSource本地文件播放，没有URL所以也不需要提示
                    JZUtils.isWifiConnected(getContext()) || WIFI_TIP_DIALOG_SHOWED) {
                addTextureView();
                onStatePreparing();
                return;
            }
            showWifiDialog();
        } else if (i == R.id.replay_text) {
            // The replay text acts only after completion, hiding the cover and replay view before
            // restarting.
            if (state == STATE_AUTO_COMPLETE) {
                thumb.setVisibility(GONE);
                replayView.setVisibility(GONE);
                startVideo();
            }

        } else if (i == R.id.back) {
            Jzvd.backPress();
        } else if (i == R.id.tv_speed) {
            if (jzVideoListener != null)
                jzVideoListener.speedClick();
        } else if (i == R.id.fullscreen) {
            // Ignored after completion. Outside fullscreen, a landscape video (width greater than
            // height) enters fullscreen here; a portrait or square one, including the 0x0 default
            // before setVideoSize, goes to onVideoListener if set.
            if (state == Jzvd.STATE_AUTO_COMPLETE) return;
            if (screen == SCREEN_FULLSCREEN) {
                //quit fullscreen
                backPress();
            } else {
                if (videoWidth > videoHeight) {
                    gotoFullscreen();
                } else {
                    if (onVideoListener != null) {
                        onVideoListener.onFullClick();
                    }
                }
            }
        } else if (i == R.id.screen){
            if (jzVideoListener != null)
                jzVideoListener.throwingScreenClick();
        }
    }

    @Override
    public void changeUiToNormal() {
        // Only the normal and fullscreen screens change; any other screen value leaves the
        // controls as they are. The arguments are, in order: top bar, bottom bar, start button,
        // loading, poster, bottom progress bar and retry layout.
        switch (screen) {
            case SCREEN_NORMAL:
            case SCREEN_FULLSCREEN:
                thumb.setVisibility(View.VISIBLE);
                setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
        }
    }

    @Override
    public void changeUiToPreparing() {
        switch (screen) {
            case SCREEN_NORMAL:
            case SCREEN_FULLSCREEN:
                // Cover, title and battery/time are removed while the loading overlay and poster
                // show.
                thumb.setVisibility(View.GONE);
                titleTextView.setVisibility(View.GONE);
                batteryTimeLayout.setVisibility(View.GONE);
                setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        switch (screen) {
            case SCREEN_NORMAL:
                setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                updateConfigChanged(screen);
                break;
            case SCREEN_FULLSCREEN:
                // A locked fullscreen player keeps its current controls.
                if (!isLock) {
                    setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                    updateStartImage();
                    updateConfigChanged(screen);
                }

                break;
        }
    }

    private void updateConfigChanged(int screen) {
        String message = "updateConfigChanged state: " + (screen == SCREEN_FULLSCREEN);
    }


    @Override
    public void changeUiToPlayingClear() {
        switch (screen) {
            case SCREEN_NORMAL:
                // The final 4 is View.INVISIBLE for the retry layout. In the normal screen the
                // thin bottom progress bar stays visible while the other controls hide, whereas
                // fullscreen hides it too.
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, 4);
                break;
            case SCREEN_FULLSCREEN:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, 4);
                break;
        }
    }

    @Override
    public void changeUiToPauseShow() {
        switch (screen) {
            case SCREEN_NORMAL:
            case SCREEN_FULLSCREEN:
                setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE,
                        View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
        }
    }

    @Override
    public void changeUiToPauseClear() {
        switch (screen) {
            case SCREEN_NORMAL:
                // Unlike the playing case, the thin bottom bar stays visible in both screens while
                // paused.
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, 4);
                break;
            case SCREEN_FULLSCREEN:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, 4);
                break;
        }
    }

    @Override
    public void changeUiToComplete() {
        switch (screen) {
            case SCREEN_NORMAL:
            case SCREEN_FULLSCREEN:
                // After completion the top bar and start button show; updateStartImage then swaps
                // the start button for the replay view.
                setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.VISIBLE,
                        View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                updateStartImage();
                break;
        }
    }

    private void hideControlViews() {
        // Hides the controls directly rather than through setAllControlsVisiblity and dismisses
        // any clarity popup; the thin bottom progress bar is shown on every screen except
        // fullscreen and tiny.
        bottomContainer.setVisibility(INVISIBLE);
        topContainer.setVisibility(INVISIBLE);
        layoutUser.setVisibility(INVISIBLE);
        startButton.setVisibility(INVISIBLE);
        if (clarityPopWindow != null) {
            clarityPopWindow.dismiss();
        }
        if (screen != SCREEN_FULLSCREEN && screen != SCREEN_TINY) {
            bottomProgressBar.setVisibility(VISIBLE);
        }
    }

    @Override
    public void dissmissControlView() {
        Logger.log("");
        // Controls stay up in the normal, error and completed states. Otherwise the hiding is
        // queued with post so that it runs on the view's UI thread.
        if (state != STATE_NORMAL
                && state != STATE_ERROR
                && state != STATE_AUTO_COMPLETE) {
            post(() -> hideControlViews());
        }
    }

    @Override
    public void onCompletion() {
        Runtime.getRuntime().gc();
        // Timers and gesture dialogs are cleared before the state switches to auto-complete.
        cancelProgressTimer();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
        onStateAutoComplete();
        // Lets the screen turn off again and records 0 as the saved position for the current url.
        JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), 0);
        cancelDismissControlViewTimer();
    }

    @Override
    public void onStatePlaying() {
        // Sets the state directly instead of calling super, then starts the progress timer and
        // switches both play buttons to the pause icon; the thin bottom bar is shown only in the
        // normal screen.
        state = STATE_PLAYING;
        startProgressTimer();
        thumb.setVisibility(GONE);
        titleTextView.setVisibility(VISIBLE);
        hideProgress();
        startButton.setImageResource(R.drawable.pause_icon);
        start_bottom.setImageResource(R.drawable.pause_icon);
        replayView.setVisibility(GONE);
        if (screen == SCREEN_NORMAL)
            bottomProgressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onStatePreparingPlaying() {
        // Marks the preparing-while-playing state and shows the loading overlay.
        state = STATE_PREPARING_PLAYING;
        showProgress();
    }

    @Override
    public void setScreenNormal() {
        // Sets the screen directly instead of calling super. The status spacer gets the status bar
        // height in detail mode and 0 otherwise, whereas setScreenFullscreen always sets it to 0.
        screen = SCREEN_NORMAL;
        detailTop.setVisibility(GONE);
        if (statusView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
            layoutParams.height = isDetail ? StatusBarUtils.getStatusBarHeight(getContext()) : 0;
            statusView.setLayoutParams(layoutParams);
        }
        fullscreenButton.setVisibility(View.VISIBLE);
        thumbBg.setVisibility(View.VISIBLE);
        fullscreenButton.setImageResource(R.drawable.video_full);
        backButton.setVisibility(View.VISIBLE);
        tinyBackImageView.setVisibility(View.INVISIBLE);
        // Goes through this class's changeStartButtonSize, which takes its size from
        // jz_start_button_w_h_normal_ag.
        changeStartButtonSize((int) getResources().getDimension(R.dimen.jz_start_button_w_h_normal));
        batteryTimeLayout.setVisibility(View.GONE);
        clarity.setVisibility(View.GONE);
        // The bottom bar's side padding is 10dp here and 58dp in fullscreen.
        bottomContainer.setPadding(DensityUtil.dp2px(10),0,DensityUtil.dp2px(10),0);
        startDismissControlViewTimer();
    }

    @Override
    public void setScreenFullscreen() {
        // super runs first, so the view settings below take effect after whatever it set.
        super.setScreenFullscreen();
        detailTop.setVisibility(VISIBLE);
        if (statusView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
            layoutParams.height = 0;
            statusView.setLayoutParams(layoutParams);
        }
        fullscreenButton.setVisibility(View.GONE);
        thumbBg.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        bottomContainer.setPadding(DensityUtil.dp2px(58),0,DensityUtil.dp2px(58),0);
        // Shows the playing controls right away and restarts the hide timer.
        changeUiToPlayingShow();
        startDismissControlViewTimer();
        // A null objects array is replaced with a one-element array holding 1, as changeUrl also
        // does.
        if (jzDataSource.objects == null) {
            jzDataSource.objects = new Object[]{1};
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
    }

    @Override
    public void onClickUiToggle() {
        // The clock, battery and clarity label are refreshed only when the bottom bar is hidden,
        // that is, when the controls are about to be shown.
        if (bottomContainer.getVisibility() != View.VISIBLE) {
            setSystemTimeAndBattery();
            clarity.setText(jzDataSource.getCurrentKey().toString());
        }
        // Preparing always shows the preparing UI. Playing and pause toggle between show and clear
        // by the bottom bar's current visibility unless locked, and any other state changes
        // nothing.
        if (state == STATE_PREPARING) {
            changeUiToPreparing();
            if (bottomContainer.getVisibility() != View.VISIBLE) {
                setSystemTimeAndBattery();
            }
        } else if (state == STATE_PLAYING) {
            if (!isLock) {
                if (bottomContainer.getVisibility() == View.VISIBLE) {
                    changeUiToPlayingClear();
                } else {
                    changeUiToPlayingShow();
                }
            }
        } else if (state == STATE_PAUSE) {
            if (!isLock) {
                if (bottomContainer.getVisibility() == View.VISIBLE) {
                    changeUiToPauseClear();
                } else {
                    changeUiToPauseShow();
                }
            }
        }
    }

    private void onWifiConfirm(View view) {
        // Marks the Wi-Fi warning as accepted so the later checks in onClick pass, hides the
        // overlay, then resumes a paused video through startButton's click path or starts a fresh
        // one.
        WIFI_TIP_DIALOG_SHOWED = true;
        noWifi.setVisibility(GONE);
        if (state == STATE_PAUSE) {
            startButton.performClick();
        } else {
            startVideo();
        }
    }

    @Override
    public void showWifiDialog() {
        // A playing video is paused before the overlay covers it; the go_play listener is set
        // again on each call.
        if (mediaInterface != null && state == STATE_PLAYING) {
            mediaInterface.pause();
            onStatePause();
        }
        noWifi.setVisibility(VISIBLE);
        findViewById(R.id.go_play).setOnClickListener(this::onWifiConfirm);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        // layoutUser always follows the top bar. The loading animation is started or stopped to
        // match the loading overlay's visibility, so a hidden overlay does not keep animating.
        topContainer.setVisibility(topCon);
        layoutUser.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        if (loadingPro == VISIBLE)
            loadingView.startLoading();
        else
            loadingView.stopLoading();
        layoutLoading.setVisibility(loadingPro);
        posterImageView.setVisibility(posterImg);
        bottomProgressBar.setVisibility(bottomPro);
        mRetryLayout.setVisibility(retryLayout);

    }

    @Override
    public void changeStartButtonSize(int size) {
        // The start button and loadingProgressBar both get one square side read from
        // jz_start_button_w_h_normal_ag; their params objects are changed in place.
        int smallSize = (int) getResources().getDimension(R.dimen.jz_start_button_w_h_normal_ag);
        ViewGroup.LayoutParams lp = startButton.getLayoutParams();
        lp.height = smallSize;
        lp.width = smallSize;
        lp = loadingProgressBar.getLayoutParams();
        lp.height = smallSize;
        lp.width = smallSize;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Makes two passes over the same event: the first handles finger-up housekeeping and taps,
        // the second tracks the drag from down to up. Returns true only on a move during a
        // horizontal seek drag.
        int id = view.getId();
        Logger.log("是否点击了  onTouch");
        if (id == R.id.surface_container) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                startDismissControlViewTimer();
                // After a seek drag the thin bottom bar jumps to the target percent; a zero
                // duration divides by 1, which gives 0.
                if (state != STATE_NORMAL && mChangePosition) {
                    long duration = getDuration();
                    int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                    bottomProgressBar.setProgress(progress);
                }
                // A finger-up with no seek or volume change counts as a tap and toggles the
                // controls.
                if (!mChangePosition && !mChangeVolume) {
                    Logger.log("这里展示出来了？？？？ ");
                    onClickUiToggle();
                }
            }
        } else if (id == R.id.bottom_seek_progress) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelDismissControlViewTimer();
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    break;
            }
        }
        float x = event.getX();
        float y = event.getY();

        if (id == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each new touch records its start point and clears all gesture flags, so an
                    // earlier drag's mode does not carry over.
                    mTouchingProgressBar = true;

                    mDownX = x;
                    mDownY = y;
                    mChangeVolume = false;
                    mChangePosition = false;
                    mChangeBrightness = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = x - mDownX;
                    if (!isLock) {
                        touchActionMove(x, y);
                    }
                    if (state != STATE_NORMAL) {
                        if (mChangePosition) {
                            long duration = getDuration();
                            // Maps drag distance to time across the full screen width: starting at
                            // 10000 ms in a 100000 ms video, a 270 px drag on a 1080 px screen
                            // gives 10000 + 25000 = 35000 ms. The result is clamped to the range 0
                            // through duration.
                            mSeekTimePosition = (int) (mGestureDownPosition + duration * deltaX / mScreenWidth);
                            if (mSeekTimePosition > duration) {
                                mSeekTimePosition = duration;
                            }
                            if (mSeekTimePosition <= 0) {
                                mSeekTimePosition = 0;
                            }
                            String seekTime = JZUtils.stringForTime(mSeekTimePosition);
                            String totalTime = JZUtils.stringForTime(duration);
                            showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, duration);
                            // Keeps parents such as a scrolling list from taking over the drag,
                            // and returning true keeps this view receiving it.
                            requestDisallowInterceptTouchEvent(true);
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mTouchingProgressBar = false;
                    dismissProgressDialog();
                    dismissVolumeDialog();
                    dismissBrightnessDialog();
                    if (state != STATE_NORMAL) {
                        // Seeks only when a media interface exists, then sets progressBar to the
                        // same percent; 35000 of 100000 gives 35.
                        if (mChangePosition) {
                            if (mediaInterface != null)
                                mediaInterface.seekTo(mSeekTimePosition);
                            long duration = getDuration();
                            int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
                            progressBar.setProgress(progress);
                        }
                    }
                    // The progress timer restarts on every finger-up on the surface, whether or
                    // not a seek happened.
                    startProgressTimer();
                    break;
            }
        }
        return false;
    }

    private void moveChange(MotionEvent event) {
        // Picks a gesture mode once per drag and only in the normal or fullscreen screen; once a
        // mode flag is set, later moves return early.
        if (screen != SCREEN_NORMAL && screen != SCREEN_FULLSCREEN) {
            return;
        }
        float x = event.getX();
        float y = event.getY();
        float deltaX = x - mDownX;
        float deltaY = y - mDownY;
        float absDeltaX = Math.abs(deltaX);
        float absDeltaY = Math.abs(deltaY);

        if (mChangePosition || mChangeVolume || mChangeBrightness) return;
        // 80 px is the drag distance that starts a seek, brightness or volume gesture
        if (absDeltaX > 80 || absDeltaY > 80) {
            cancelProgressTimer();
            // Horizontal wins whenever X reaches 80, even if Y moved more, so dx 90 with dy 200
            // starts a seek. Seeking is not entered in the error state.
            if (absDeltaX >= 80) {
                if (state != STATE_ERROR) {
                    mChangePosition = true;
                    mGestureDownPosition = getCurrentPositionWhenPlaying();
                }
            } else {
                // A vertical drag that starts in the left half adjusts brightness and one in the
                // right half adjusts volume; dx 50 with dy 100 starting at x 200 on a 1080 px
                // screen picks brightness.
                if (mDownX < mScreenWidth * 0.5f) {
                    mChangeBrightness = true;
                    Window window = JZUtils.getWindow(getContext());
                    float mBrightnessData = window.getAttributes().screenBrightness;
                    // A negative window brightness means the window follows the system value, so
                    // the 0 to 255 system setting is read; otherwise the 0 to 1 window value is
                    // scaled, so 0.5 gives 127.5.
                    if (mBrightnessData < 0.0f) {
                        try {
                            mGestureDownBrightness = Settings.System.getInt(getContext().getContentResolver(),
                                    Settings.System.SCREEN_BRIGHTNESS);
                        } catch (Settings.SettingNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        mGestureDownBrightness = mBrightnessData * 255;
                    }
                } else {
                    mChangeVolume = true;
                    mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                }
            }
        }
    }

    @Override
    public void changeUrl(JZDataSource jzDataSource, long seekToInAdvance) {
        // Switches sources in place: state, seek offset and source are assigned before
        // mediaInterface.prepare runs, then the UI returns to preparing with the speed label reset
        // to 1.
        state = Jzvd.STATE_PREPARING_CHANGE_URL;
        videoPlayControlLayout.setVisibility(VISIBLE);
        this.seekToInAdvance = seekToInAdvance;
        this.jzDataSource = jzDataSource;
        if (mediaInterface != null) mediaInterface.prepare();
        titleTextView.setText(jzDataSource.title);
        startButton.setVisibility(INVISIBLE);
        replayView.setVisibility(GONE);
        mRetryLayout.setVisibility(GONE);
        if (jzDataSource.objects == null) jzDataSource.objects = new Object[]{1};
        speedChange(1);
        resetProgressAndTime();
        changeUiToPreparing();
    }

    public void speedChange(float speed) {
        // A speed of 1 shows the fixed label; any other value prints the float followed by X, so
        // 1.5 gives 1.5X and 2 gives 2.0X.
        if (speed == 1) {
            tvSpeed.setText("倍数");
        } else {
            tvSpeed.setText(speed + "X");
        }
    }

    public void setJzVideoListener(JzVideoListener jzVideoListener) {
        this.jzVideoListener = jzVideoListener;
    }

    @Override
    public void updateStartImage() {
        // Playing shows the start button with pause icons; error hides it; auto-complete removes
        // it for the replay view and brings back the backdrop; preparing only shows the back
        // button; every other state shows play icons.
        if (state == STATE_PLAYING) {
            hideProgress();
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.pause_icon);
            start_bottom.setImageResource(R.drawable.pause_icon);
            replayView.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayView.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(GONE);
            replayView.setVisibility(VISIBLE);
            thumbBg.setVisibility(View.VISIBLE);
        } else if (state == Jzvd.STATE_PREPARING) {
            backButton.setVisibility(VISIBLE);
        } else {
            startButton.setImageResource(R.drawable.video_play);
            start_bottom.setImageResource(R.drawable.video_play);
            replayView.setVisibility(GONE);
        }
    }

    public void setClickUi(ClickUi clickUi) {
        this.clickUi = clickUi;
    }

    public boolean isHaveNetWork() {
        // Reports a network only when both NetworkUtils checks pass.
        return NetworkUtils.isConnected(getApplicationContext())
                && NetworkUtils.isAvailable(getApplicationContext());
    }

    public JzVideoListener getJzVideoListener() {
        return jzVideoListener;
    }

    public void setVideoDetail(){
        // Needs init and setVideoSize first. It sizes the status spacer to the status bar, rounds
        // the cover, overlays and video container to 10dp corners, and shows the fullscreen button
        // only for landscape video.
        isDetail = true;
        statusView = findViewById(R.id.status_view);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext());
        statusView.setLayoutParams(layoutParams);

        thumb.setRadius(DensityUtil.dp2px(10));
        thumbBg.setRadius(DensityUtil.dp2px(10));
        replayView.setRadius(DensityUtil.dp2px(10));
        noWifi.setRadius(DensityUtil.dp2px(10));
        mRetryLayout.setRadius(DensityUtil.dp2px(10));

        thumb.setHideRadiusSide(3);
        thumbBg.setHideRadiusSide(3);
        replayView.setHideRadiusSide(3);
        noWifi.setHideRadiusSide(3);
        mRetryLayout.setHideRadiusSide(3);

        textureViewContainer.setRadius(DensityUtil.dp2px(10));
        textureViewContainer.setHideRadiusSide(3);

        fullscreenButton.setVisibility(videoWidth > videoHeight ? VISIBLE : GONE);
    }


    public void setVideoNotDetail() {
        // status_view goes into a local variable here, so the statusView field keeps what
        // setVideoDetail stored; setScreenNormal still resizes it, now to 0 because isDetail is
        // false. Radii return to 0 and the fullscreen button always shows.
        isDetail = false;
        View statusView = findViewById(R.id.status_view);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusView.getLayoutParams();
        layoutParams.height = 0;
        statusView.setLayoutParams(layoutParams);

        thumb.setRadius(DensityUtil.dp2px(0));
        thumbBg.setRadius(DensityUtil.dp2px(0));
        replayView.setRadius(DensityUtil.dp2px(0));
        noWifi.setRadius(DensityUtil.dp2px(0));
        mRetryLayout.setRadius(DensityUtil.dp2px(0));

        thumb.setHideRadiusSide(3);
        thumbBg.setHideRadiusSide(3);
        replayView.setHideRadiusSide(3);
        noWifi.setHideRadiusSide(3);
        mRetryLayout.setHideRadiusSide(3);

        textureViewContainer.setRadius(DensityUtil.dp2px(0));
        textureViewContainer.setHideRadiusSide(3);

        fullscreenButton.setVisibility(VISIBLE);
    }

    /**
     * Called by startVideo after the superclass has started playback.
     */
    public interface ClickUi {
        void onClickStart();
    }

    /**
     * Receives fullscreen taps for videos that are not landscape.
     */
    public interface OnVideoListener{
        void onFullClick();
    }

    /**
     * onClick calls speedClick for the speed label and throwingScreenClick for the screen id, and
     * skips both when no listener is set.
     */
    public interface JzVideoListener {
        void speedClick();
        void selectPartsClick();
        void nextClick();
        void backClick();
        void throwingScreenClick();
    }
}
