/*
 * Plays a URL video through an AliPlayer drawn onto a TextureView, with a play button, a seek bar
 * showing position and buffer, time labels, a cover image and a loading spinner. setDataSource
 * builds a new player and attaches the surface if the surface already exists, and
 * onSurfaceTextureAvailable attaches it otherwise, so either order works. Playback is lazy: while
 * prepared is false, startPlayback calls start() to prepare, and onPrepared fills in the duration
 * and calls startPlayback again to play. The playing, prepared and seeking flags are shared by
 * gestures, seek-bar callbacks and player callbacks. stopPlayback and errors clear prepared, so
 * the next start prepares the source again.
 */
package com.pritario.talmenex.weight.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.pritario.talmenex.R;
import com.dorbetra.loading.MQLoading;
import com.dorbetra.mediaplayer.weight.MQTextureView;
import com.pritario.base.weight.FingerPanState;
import com.pritario.talmenex.weight.pirceseekbar.FocusVideoSeekBar;

import com.bumptech.glide.Glide;
import unnamed.Logger;
import unnamed.PlayerHost;
import unnamed.RangeChangeListener;
import unnamed.SeekChangedListener;
import unnamed.TimeFormatter;
import unnamed.ToastDialog;

public class FocusPlayerView extends FrameLayout implements PlayerHost, TextureView.SurfaceTextureListener, IPlayer.OnPreparedListener, IPlayer.OnInfoListener,IPlayer.OnVideoSizeChangedListener {

    /**
     * A single tap is reported only once it is confirmed not to be part of a double tap; double
     * taps are handled inside the view as play and pause.
     */
    public interface PlayerClickListener {
        void onPlayerLongClick(FocusPlayerView playerView);

        void onPlayerClick(FocusPlayerView playerView);
    }

    private MQTextureView textureView;
    private ImageView playButton;
    private AliPlayer player;
    /**
     * True from startPlayback until a pause, stop, release or error; the play button and double
     * tap use it to choose between pausing and starting.
     */
    private boolean playing;
    /**
     * Set while the user drags the seek bar so periodic CurrentPosition updates do not move the
     * thumb under the finger.
     */
    private boolean seeking;
    /**
     * Set in onPrepared and cleared by stop, release or error; startPlayback checks it to choose
     * between preparing and starting.
     */
    private boolean prepared;
    private TextView currentTimeView, durationView;
    private FocusVideoSeekBar seekBar;
    private ImageView coverView;
    private Context context;
    private FrameLayout seekBarContainer;
    private MQLoading loadingView;
    private GestureDetector gestureDetector;
    /**
     * Marks a pause made by pauseIfPlaying, so resumeIfPaused restarts only a pause it made and
     * not one the user chose.
     */
    private boolean pausedExternally;
    private PlayerClickListener playerClickListener;
    private View tipLayout;
    private SeekChangedListener seekChangedListener;
    /**
     * Wraps the TextureView's SurfaceTexture and is kept so a player created later can be attached
     * to it; it is released when the texture is destroyed.
     */
    private Surface videoSurface;


    public FocusPlayerView(Context context) {
        super(context);
        initView(context);
    }

    public FocusPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context= context;
        gestureDetector= new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles playback only once setDataSource has created a player; both
                // paths return the superclass's onDoubleTapEvent result.
                if(player == null) {
                    return super.onDoubleTapEvent(e);
                }
                if(playing) {
                    pausePlayback();
                } else {
                    startPlayback();
                }
                return super.onDoubleTapEvent(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if(playerClickListener != null) {
                    playerClickListener.onPlayerClick(FocusPlayerView.this);
                }
                // Returning true consumes the tap even when no listener is set.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if(playerClickListener != null) {
                    playerClickListener.onPlayerLongClick(FocusPlayerView.this);
                }
            }
        });
        // Inflating with this view as the root attaches the layout's children directly to this
        // frame, so the lookups below find them.
        View.inflate(context, R.layout.player_layout,this);
        textureView= findViewById(R.id.texture_view);
        playButton= findViewById(R.id.play_iv);
        tipLayout= findViewById(R.id.tip_layout);
        seekBarContainer= findViewById(R.id.seek_bar_container);
        currentTimeView= findViewById(R.id.video_current_time_tv);
        durationView= findViewById(R.id.video_duration_tv);
        coverView= findViewById(R.id.cover_video);
        seekBar= findViewById(R.id.seek_bar);
        loadingView= findViewById(R.id.video_loading_view);
        textureView.setSurfaceTextureListener(this);
        playButton.setOnClickListener(this::onPlayClicked);
        seekBar.setOnRangeChangedListener(new RangeChangeListener() {

            @Override
            public void onStartTrackingTouch(FocusVideoSeekBar view, float currentRange) {
                // The flag is set before the player check, and onStopTrackingTouch clears it in
                // the same way, so the two stay paired.
                seeking= true;
                if(player == null) {
                    return;
                }
                if(seekChangedListener != null) {
                    seekChangedListener.onSeeking(true);
                }
                tipLayout.setAnimation(AnimationUtils.loadAnimation(context, com.pritario.talmenex.R.anim.fade_out));
                tipLayout.setVisibility(VISIBLE);
                // The range is in the same units as the player duration, because onPrepared made
                // the duration the seek bar's maximum.
                currentTimeView.setText(TimeFormatter.formatTime((long) currentRange));
            }

            @Override
            public void onProgressChanged(FocusVideoSeekBar view, float currentRange) {
                if(player == null) {
                    return;
                }
                tipLayout.setVisibility(VISIBLE);
                currentTimeView.setText(TimeFormatter.formatTime((long) currentRange));
            }

            @Override
            public void onStopTrackingTouch(FocusVideoSeekBar view, float currentRange) {
                seeking= false;
                if(player == null) {
                    return;
                }
                if(seekChangedListener != null) {
                    seekChangedListener.onSeeking(false);
                }
                tipLayout.setAnimation(AnimationUtils.loadAnimation(context, com.pritario.talmenex.R.anim.fade_in));
                tipLayout.setVisibility(GONE);
                // The cast drops any fraction, so 1234.9 becomes 1234; if the duration is 60000
                // and the thumb is released at the very end, 60000 equals the duration and the
                // seek goes to 0.
                long wantedSeekPos= (long) currentRange;
                long duration= player.getDuration();
                // dragging to the very end restarts from the beginning
                if(wantedSeekPos == duration) {
                    wantedSeekPos= 0;
                }
                player.seekTo(wantedSeekPos, IPlayer.SeekMode.Accurate);
                // Releasing the thumb also resumes playback; if prepared is false, this prepares
                // the source and playback begins in onPrepared.
                if(!playing) {
                    startPlayback();
                }
            }
        });
    }

    @Override
    public float getScale() {
        return 0;
    }

    @Override
    public float getMinScale() {
        return 0;
    }

    @Override
    public int getMaxTouchCount() {
        return 0;
    }

    @Override
    public boolean isPanEnabled() {
        return true;
    }

    @Override
    public void onFingerPanStateChanged(FingerPanState status) {
        // Pan states show or hide the seek bar, and CLOSE releases the player; other states are
        // ignored.
        switch (status) {
            case SHOW_OTHER_VIEW:
                seekBar.setVisibility(VISIBLE);
                break;
            case HIDE_OTHER_VIEW:
                seekBar.setVisibility(GONE);
                break;
            case CLOSE:
                releasePlayer();
                break;
        }
    }

    @Override
    public void stop() {
        if(player == null) {
            return;
        }
        stopPlayback();
    }

    @Override
    public void onInfo(InfoBean infoBean) {
        // Updates arrive at the 100 ms interval set in setDataSource; both values are narrowed to
        // int for the seek bar, and other info codes are ignored.
        switch (infoBean.getCode()) {
            case CurrentPosition:
                if(seeking) {
                    return;
                }
                long currentPosition= infoBean.getExtraValue();
                seekBar.setProgress((int) currentPosition);
                break;
            case BufferedPosition:
                long bufferedPosition= infoBean.getExtraValue();
                seekBar.setBufferProgress((int) bufferedPosition);
                break;
        }
    }

    @Override
    public void onPrepared() {
        // With autoplay off, playback begins only through the startPlayback call below, which now
        // sees prepared as true and calls player.start.
        prepared= true;
        long duration= player.getDuration();
        durationView.setText(TimeFormatter.formatTime(duration));
        seekBar.setMaxProgress(duration);
        seekBar.setProgress(0);
        seekBar.setVisibility(VISIBLE);
        startPlayback();
        hideLoading();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A player created after the surface became available is attached in setDataSource.
        videoSurface= new Surface(surface);
        if(player != null) {
            player.setSurface(videoSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        if(player == null) {
            return;
        }
        player.surfaceChanged();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if(player != null) {
            player.setSurface(null);
        }
        if(videoSurface != null) {
            videoSurface.release();
            videoSurface= null;
        }
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture detector and is consumed, so the detector receives the
        // full sequence it needs to recognise double taps and long presses.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        textureView.setVideoSize(width, height);
    }

    public void pauseIfPlaying() {
        // Does nothing unless playback is running; the flag lets resumeIfPaused restart only this
        // pause.
        if(!playing) {
            return;
        }
        pausedExternally= true;
        player.pause();
    }

    public void resumeIfPaused() {
        // Resumes only after pauseIfPlaying, and clears the flag so a second call does nothing.
        if(!pausedExternally) {
            return;
        }
        pausedExternally= false;
        startPlayback();
    }

    public void setCover(String coverUrl) {
        // Glide ties the request to the context stored in initView.
        Glide.with(context).load(coverUrl)
                .into(coverView);
    }

    public void setOnPlayerClickListener(PlayerClickListener clickListener) {
        this.playerClickListener= clickListener;
    }

    public void setOnPlayerSeekChangedListener(SeekChangedListener seekChangedListener) {
        this.seekChangedListener= seekChangedListener;
    }

    public void setSeekBarPadding(int padding) {
        if(seekBarContainer == null) {
            return;
        }
        // Equal left and right padding is applied to the seek-bar row; the top and bottom stay at
        // zero.
        seekBarContainer.setPadding(padding, 0, padding, 0);
    }

    @Override
    public void start() {
        // Logs a message, then prepares the source; it does nothing until setDataSource has
        // created a player, and onPrepared starts playback afterwards.
        Logger.log("第一次就进来了？ ");
        if(player == null) {
            return;
        }
        player.prepare();
    }

    public void pausePlayback() {
        // Shows the start icon and slides the button in only when it was hidden, so repeated
        // pauses do not replay the animation.
        playing= false;
        player.pause();
        playButton.setImageResource(R.mipmap.movie_player_start_icon);
        if(playButton.getVisibility() != View.VISIBLE) {
            playButton.setAnimation(AnimationUtils.loadAnimation(context, com.pritario.talmenex.R.anim.slide_out_right));
            playButton.setVisibility(View.VISIBLE);
        }
    }

    public void startPlayback() {
        // Before preparation, a start request becomes prepare(); onPrepared then calls this method
        // again with prepared true.
        if(!prepared) {
            start();
            return;
        }
        playing= true;
        player.start();
        // The fade-out runs only when the button is not already gone.
        if(playButton.getVisibility() != View.GONE) {
            playButton.setAnimation(AnimationUtils.loadAnimation(context, com.pritario.talmenex.R.anim.fade_in));
            playButton.setVisibility(View.GONE);
        }
    }

    private void onPlayClicked(View view) {
        if(player == null) {
            return;
        }
        if(playing) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    private void onPlayError(ErrorInfo errorInfo) {
        // On failure a toast is shown and the view returns to a stopped, unprepared state, so the
        // next tap prepares the source again; the spinner is hidden and the play button shown.
        ToastDialog toast= ToastDialog.create();
        toast.setMessage("播放失败");
        toast.show();
        prepared= false;
        stopPlayback();
        hideLoading();
        playButton.setImageResource(R.mipmap.movie_player_start_icon);
        if(playButton.getVisibility() != View.VISIBLE) {
            playButton.setAnimation(AnimationUtils.loadAnimation(context, com.pritario.talmenex.R.anim.slide_out_right));
            playButton.setVisibility(View.VISIBLE);
        }
    }

    public void setDataSource(String dataSource) {
        // Each call creates a new player; the previous instance is stopped and released first.
        if(player != null) {
            releasePlayer();
        }
        // Each player is configured from scratch, and an existing surface is attached at once
        // because onSurfaceTextureAvailable will not fire again for it.
        player= AliPlayerFactory.createAliPlayer(context);
        if(videoSurface != null) {
            player.setSurface(videoSurface);
        }
        PlayerConfig playerConfig = player.getConfig();
        // Sets how often CurrentPosition and BufferedPosition info reach onInfo, and so how
        // smoothly the seek bar moves.
        playerConfig.mPositionTimerIntervalMs = 100;
        player.setConfig(playerConfig);
        // Looping restarts the video at its end; autoplay is off so that onPrepared controls when
        // playback starts.
        player.setLoop(true);
        player.setAutoPlay(false);
        player.setOnInfoListener(this);
        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnErrorListener(info -> onPlayError(info));
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(dataSource);
        player.setDataSource(urlSource);
    }

    public void setVideo(String coverUrl, String dataSource) {
        setCover(coverUrl);
        setDataSource(dataSource);
    }

    private void hideLoading() {
        // The early return keeps stopSpinning from being called again once the spinner is hidden.
        if(loadingView.getVisibility() == GONE) {
            return;
        }
        loadingView.setVisibility(GONE);
        loadingView.stopSpinning();
    }

    public void releasePlayer() {
        // Both flags are cleared and the player reference is set to null, so setDataSource must
        // run again before any playback.
        playing= false;
        prepared= false;
        player.stop();
        player.release();
        player= null;
    }

    public void stopPlayback() {
        playing= false;
        player.stop();
        // prepared is cleared, so a later startPlayback prepares the source again.
        prepared= false;
        // The seek bar is reset and hidden until onPrepared shows it again with the new duration.
        seekBar.setProgress(0);
        seekBar.setVisibility(GONE);
    }

}
