/*
 * Manages an IjkMediaPlayer for a MyMqIjkPlayerView and keeps a playState value that both the
 * play/pause toggle and the player callbacks update. As the view's TextureView listener, it keeps
 * the first available texture in the static SAVED_SURFACE and calls prepare(). prepare() recreates
 * a media HandlerThread, builds the player there in initPlayer(), and binds handler to the calling
 * thread's Looper. Player callbacks change playState directly and post view updates, such as the
 * loading indicator, play icon and video size, through handler. release() queues the old player,
 * Surface and thread for teardown on the media thread and clears the fields at once.
 */
package com.dorbetra.mediaplayer;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

import unnamed.Logger;

/**
 * 作用: ijkplayer 管理类
 */
public class MqIjkPlayer
        implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnTimedTextListener,
        TextureView.SurfaceTextureListener {

    // 播放状态
    public static final int PLAYER_IDLE = 0, PLAYER_INIT = 1, PLAYER_PREPARED = 2, PLAYER_STARTED = 3, PLAYER_PAUSED = 4, PLAYER_STOPPED = 5, PLAYER_COMPLETION = 6, PLAYER_ERROR = 7;

    /**
     * Set by seekTo() and cleared when the first frame after the seek renders. While it is set,
     * onInfo() ignores buffering start and end, so the loading indicator that seekTo() showed
     * stays up.
     */
    private boolean isSeekTo;

    /**
     * Static, so one texture is shared by every MqIjkPlayer: whichever instance sees a texture
     * first stores it, and release() on any instance clears it.
     */
    public static SurfaceTexture SAVED_SURFACE;//保存播放过的最新的画面

    public MyMqIjkPlayerView mqPlayView;//播放ui

    /**
     * Null before initPlayer() runs on the media thread and after release(); each public method
     * that touches it checks for null first.
     */
    public IjkMediaPlayer ijkMediaPlayer;

    private Surface mSurface;


    /**
     * Holds one of the PLAYER_ constants, starting at PLAYER_IDLE. It is written by the player
     * callbacks, by changePlayStatus() and by a failed initPlayer().
     */
    public int playState = PLAYER_IDLE;//视频播放状态
    /**
     * 主动点击暂停
     */
    public boolean isActivePause;//主动点击暂停

    /**
     * Runs on mMediaHandlerThread; player creation and teardown are posted here.
     */
    public Handler mMediaHandler;

    public HandlerThread mMediaHandlerThread;

    /**
     * Bound to the Looper of the thread that called prepare(); view updates from callbacks are
     * posted to it.
     */
    public Handler handler;


    public MqIjkPlayer(MyMqIjkPlayerView mqPlayView) {
        this.mqPlayView = mqPlayView;
    }

    private void onStarted() {
        mqPlayView. setStarted(true);
        mqPlayView. changePlayIcon(true);
        mqPlayView. hideLoading();
    }

    /**
     * 显示加载中进度条
     */
    private void showLoadingView() {
        mqPlayView.showLoading();
    }

    /**
     * 通知准备播放
     */
    private void notifyPrepared() {
        mqPlayView.onPrepared();
    }



    /**
     * 通知分辨率改变
     */
    private void notifyVideoSizeChanged(IMediaPlayer iMediaPlayer) {
        mqPlayView.onVideoSizeChanged(iMediaPlayer.getVideoWidth(), iMediaPlayer.getVideoHeight());
    }

    /**
     * 初始化IjkPlayer
     */
    private void initPlayer() {

        // Runs on the media thread. Every option is set before setDataSource() and prepareAsync().
        ijkMediaPlayer = new IjkMediaPlayer();
        ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        //设置最大解析时长
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L);
        //设置最大解析大小
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L);
        //跳帧处理(放CPU处理较慢)
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1L);
        //处理声音
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 100L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1L);

        //开启硬解码
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1L);

        // 10 * 1024 * 1024L evaluates to 10,485,760 as a long.
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 10 * 1024 * 1024L);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1L);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1L);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");

        //设置最大输出帧速率
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 30L);

        // Looping is read from the view when the player is built, and it is set again after
        // setDataSource() below.
        ijkMediaPlayer.setLooping(mqPlayView.isLoopPlay());

        ijkMediaPlayer.setOnPreparedListener(this);
        ijkMediaPlayer.setOnVideoSizeChangedListener(this);
        ijkMediaPlayer.setOnCompletionListener(this);
        ijkMediaPlayer.setOnErrorListener(this);
        ijkMediaPlayer.setOnInfoListener(this);
        ijkMediaPlayer.setOnBufferingUpdateListener(this);
        ijkMediaPlayer.setOnSeekCompleteListener(this);
        ijkMediaPlayer.setOnTimedTextListener(this);

        try {
            // The path is read from the view at build time, so a new path takes effect only on the
            // next prepare().
            ijkMediaPlayer.setDataSource(mqPlayView.getPlayPath());
            ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            ijkMediaPlayer.setScreenOnWhilePlaying(true);
            ijkMediaPlayer.setLooping(mqPlayView.isLoopPlay());
            ijkMediaPlayer.prepareAsync();
            // The Surface wraps the view's current SurfaceTexture and is kept so release() can
            // free it.
            mSurface = new Surface(mqPlayView.getSurfaceView().getSurfaceTexture());
            ijkMediaPlayer.setSurface(mSurface);
        } catch (IOException e) {
            e.printStackTrace();
            // When the data source fails, no Surface is made, the state becomes PLAYER_ERROR, and
            // the loading indicator and paused icon are set on handler's thread.
            playState = PLAYER_ERROR;
            handler.post(() -> {
                mqPlayView.hideLoading();
                mqPlayView.changePlayIcon(false);
            });
        }
    }

    /**
     * 改变播放状态
     * 改变ui状态
     * 播放逻辑 暂停 开始
     */
    public void changePlayStatus() {
        // Any state other than PLAYER_STARTED, such as PLAYER_PAUSED, PLAYER_PREPARED or
        // PLAYER_COMPLETION, takes the play branch. isActivePause records whether the user chose
        // to pause.
        if (playState == PLAYER_STARTED) {//点击暂停
            isActivePause = true;
            playState = PLAYER_PAUSED;
            mqPlayView.changePlayIcon(false);
            // playState changes before pause() and start() run, so it reflects the request even
            // when those calls find no player.
            pause();
            mqPlayView.clearKeepScreenOn();
        } else {//点击播放
            isActivePause = false;
            playState = PLAYER_STARTED;
            mqPlayView.changePlayIcon(true);
            mqPlayView.startDismissControlViewTimer();
            start();
            mqPlayView.keepScreenOn();
        }
    }

    public long getCurrentPosition() {
        if (ijkMediaPlayer == null) {
            return 0;
        }
        return ijkMediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        if (ijkMediaPlayer == null) {
            return 0;
        }
        return ijkMediaPlayer.getDuration();
    }

    public boolean isActivePause() {
        return isActivePause;
    }

    public boolean isIdle() {
        return playState == PLAYER_IDLE;
    }

    public boolean isPause() {
        return playState == PLAYER_PAUSED;
    }

    public boolean isPlaying() {
        // Not playing before initPlayer has run on the media thread and after release().
        return ijkMediaPlayer != null && ijkMediaPlayer.isPlaying();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // Without looping, only playState changes and the view is not told. With looping, start()
        // also restarts the view's dismiss timer.
        if (!mqPlayView.isLoopPlay()) {
            playState = PLAYER_COMPLETION;
        }else{
            start();
        }
    }

    /**
     * 缓冲出错
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Returns false, reporting the error as not handled; playState is left as it was.
        return false;
    }

    /**
     * 播放信息
     */
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Each case posts its view change through handler, while playState and isSeekTo are
        // changed directly on the callback's thread.
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                // Loading is shown only for buffering during playback, not while paused or while a
                // seek is pending.
                if (!isSeekTo) {
                    if (playState == PLAYER_STARTED) {
                        handler.post(() -> {
                            showLoadingView();
                        });
                    }
                }
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (!isSeekTo) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mqPlayView.hideLoading();
                        }
                    });
                }
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_SEEK_RENDERING_START:
                // The first frame after a seek ends the seek window and hides any loading that
                // seekTo() showed.
                isSeekTo = false;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mqPlayView.hideLoading();
                    }
                });
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                //视频开始回调
                playState = PLAYER_STARTED;
                handler.post(() -> {
                    onStarted();
                });
                break;
        }
        // Returns false for every what value.
        return false;
    }

    /**
     * 播放器预加载
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // Only records the state and tells the view; playback is not started here.
        playState = PLAYER_PREPARED;
        handler.post(() -> {
            notifyPrepared();
        });
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        Logger.debug("-----  onSeekComplete");
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // On the first availability, the texture is saved in the shared static slot and prepare()
        // runs. Later, the saved texture is set back on the view without preparing again.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            mqPlayView.getSurfaceView().setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false keeps the texture alive after the view lets it go, so SAVED_SURFACE can
        // be reattached; release() clears that slot.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {

    }

    /**
     * 视频大小改变
     */
    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        handler.post(() -> {
            notifyVideoSizeChanged(iMediaPlayer);
        });
    }

    public void pause() {
        // Besides pausing, this shows the control view; with no player, neither happens.
        if(ijkMediaPlayer!=null) {
            ijkMediaPlayer.pause();
            mqPlayView.showControlView();
        }
    }
    public void prepare() {
        // Any earlier player is released first. A fresh media thread is then started, because
        // release() quits the old one.
        release();
        Logger.debug("执行了两边？？？？");
        mMediaHandlerThread = new HandlerThread("MqIjkPlayer");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // Created on the calling thread, which must have a Looper; callbacks post view updates to
        // it.
        handler = new Handler();

        // Only the init posted for this thread may build a player. If release() nulls
        // mMediaHandlerThread, or a later prepare() replaces it, before the task runs, the
        // identity check fails.
        HandlerThread initThread = mMediaHandlerThread;
        mMediaHandler.post(() -> {
            synchronized (MqIjkPlayer.this) {
                if (initThread == mMediaHandlerThread) {
                    initPlayer();
                }
            }
        });
    }

    public synchronized void release() {
        // Acts only after prepare(). mMediaHandlerThread is nulled below, so repeated calls do
        // nothing until the next prepare().
        if (mMediaHandler != null && mMediaHandlerThread != null) {
            HandlerThread tmpHandlerThread = mMediaHandlerThread;
            IjkMediaPlayer tmpMediaPlayer = ijkMediaPlayer;
            Surface tmpSurface = mSurface;
            // Queued behind any pending initPlayer(). Because this method and that task both lock
            // this object, the captured player is either the one that task built or null, and in
            // the null case the task later skips building.
            mMediaHandler.post(() -> {
                if (tmpMediaPlayer != null) {
                    tmpMediaPlayer.setSurface(null);
                    tmpMediaPlayer.release();
                }
                if (tmpSurface != null) {
                    tmpSurface.release();
                }
                tmpHandlerThread.quit();
            });
            // Clearing the shared texture makes the next available texture start prepare() again.
            SAVED_SURFACE = null;
            ijkMediaPlayer=null;
            mSurface = null;
            mMediaHandlerThread = null;
        }

    }

    public void seekTo(long time) {
        if (ijkMediaPlayer == null) {
            return;
        }
        // Loading is shown only while playing, but the seek flag below is set either way.
        if (isPlaying()) {
            mqPlayView.showLoading();
        }
        isSeekTo = true;
        // Negative targets clamp to the start, so -500 becomes 0.
        if(time <=0){
            time=0;
        }
        ijkMediaPlayer.seekTo(time);
    }

    public void setSpeed(float speed) {
        if (ijkMediaPlayer == null) {
            return;
        }
        ijkMediaPlayer.setSpeed(speed);
    }

    public void start() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.start();
            // Each start, including the loop restart in onCompletion(), calls the view's
            // startDismissControlViewTimer().
            mqPlayView.startDismissControlViewTimer();
        }
    }
}
