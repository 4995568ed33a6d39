/*
 * Drives an IjkMediaPlayer for a Jzvd view through the JZMediaInterface methods it overrides.
 * prepare() tears down any earlier player, starts a dedicated HandlerThread, builds the player on
 * it in initPlayer(), and binds handler to the calling thread's Looper. Each player callback logs
 * and then posts a matching jzvd notification through handler, so jzvd hears about preparation,
 * errors, info, seeks and size changes on the thread that called prepare(). release() hands the
 * old player, Surface and thread to the media thread for teardown and clears the fields at once.
 * The inherited static SAVED_SURFACE decides whether a newly available texture starts a fresh
 * prepare() or is just set back on the view.
 */
package com.dorbetra.mediaplayer;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.dorbetra.mediaplayer.weight.Jzvd;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

import unnamed.Logger;

/**
 * 业务：IjkPlayer视频播放管理类
 */
public class DorbeTraMediaPlayer extends JZMediaInterface
        implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnTimedTextListener {

    /**
     * Applied in initPlayer() and checked in onCompletion(); it is private and never reassigned
     * here, so it stays true.
     */
    private boolean isLoop = true;

    /**
     * Null until initPlayer() has run on the media thread, and null again right after release();
     * getDuration, seekTo and start return 0 or do nothing while it is null.
     */
    public IjkMediaPlayer ijkMediaPlayer;

    /**
     * Volatile because initPlayer() writes it on the media thread while release() reads and clears
     * it on the caller's thread.
     */
    private volatile Surface mSurface;

    public DorbeTraMediaPlayer(Jzvd jzvd) {
        super(jzvd);
    }

    /**
     * 更新加载进度百分比
     */
    private void updateBufferProgress(int percent) {
        // Reports above 94 count as full, so 95 becomes 100 while 94 passes through unchanged.
        if (percent > 94) {
            percent = 100;
        }
        jzvd.setBufferProgress(percent);
    }

    private void notifyCompletion() {
        jzvd.onCompletion();
    }

    private void notifyError(int what, int extra) {
        jzvd.onError(what, extra);
    }


    private void notifyInfo(int what, int extra) {
        jzvd.onInfo(what, extra);
    }

    /**
     * 通知准备播放
     */
    private void notifyPrepared() {
        jzvd.onPrepared();
    }

    /**
     * 通知完成Seek
     */
    private void notifySeekComplete() {
        jzvd.onSeekComplete();
    }

    /**
     * 通知分辨率改变
     */
    private void notifyVideoSizeChanged(IMediaPlayer iMediaPlayer) {
        // The size is read back from the player instead of the callback's width and height, and
        // the sample aspect ratio is not forwarded.
        jzvd.onVideoSizeChanged(iMediaPlayer.getVideoWidth(), iMediaPlayer.getVideoHeight());
    }

    /**
     * 初始化IjkPlayer
     */
    private void initPlayer() {
        // Runs on the media thread, posted by prepare(). Every option is set before
        // setDataSource() and prepareAsync(), which is when the player reads them.
        ijkMediaPlayer = new IjkMediaPlayer();
        ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L);//设置最大解析时长
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240L);//设置最大解析大小
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L);

        //跳帧处理(放CPU处理较慢)
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 100L);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1L);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1L);//开启硬解码
        // 10 * 1024 * 1024L is computed as a long: 10,485,760.
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 10 * 1024 * 1024L);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1L);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1L);

        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");

        ijkMediaPlayer.setLooping(isLoop);

        // Every callback lands on this object, which forwards it to jzvd through handler.
        ijkMediaPlayer.setOnPreparedListener(this);
        ijkMediaPlayer.setOnVideoSizeChangedListener(this);
        ijkMediaPlayer.setOnCompletionListener(this);
        ijkMediaPlayer.setOnErrorListener(this);
        ijkMediaPlayer.setOnInfoListener(this);
        ijkMediaPlayer.setOnBufferingUpdateListener(this);
        ijkMediaPlayer.setOnSeekCompleteListener(this);
        ijkMediaPlayer.setOnTimedTextListener(this);

        try {
            ijkMediaPlayer.setDataSource(jzvd.jzDataSource.getCurrentUrl().toString());
            ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            ijkMediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync() returns at once, and readiness arrives later through onPrepared().
            ijkMediaPlayer.prepareAsync();
            // The Surface wraps the view's current SurfaceTexture and is kept in mSurface so
            // release() can free it.
            mSurface = new Surface(jzvd.textureView.getSurfaceTexture());
            ijkMediaPlayer.setSurface(mSurface);
        } catch (IOException e) {
            // An IOException from setDataSource() is only printed. The player is never prepared,
            // no Surface is attached, and jzvd gets no error callback.
            e.printStackTrace();
        }
    }

    @Override
    public long getCurrentPosition() {
        return ijkMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // Returns 0 before initPlayer() has run or after release().
        if (ijkMediaPlayer == null) {
            return 0;
        }
        return ijkMediaPlayer.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return ijkMediaPlayer.isPlaying();
    }

    /**
     * 更新缓冲进度
     */
    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        Logger.debug("-----  onBufferingUpdate  " + percent);
        // Posted so that the Jzvd update runs on handler's thread, not on the thread that
        // delivered the callback.
        handler.post(() -> {
            updateBufferProgress(percent);
        });
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        Logger.debug("-----  onCompletion");
        // When looping, playback is restarted here and jzvd is not told; otherwise completion is
        // posted to it.
        if (!isLoop) {
            handler.post(() -> {
                notifyCompletion();
            });
        } else {
            start();
        }
    }

    /**
     * 缓冲出错
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        Logger.debug("-----  onError");
        handler.post(() -> {
            notifyError(what, extra);
        });
        // Returning true reports the error to the player as handled.
        return true;
    }

    /**
     * 播放信息
     */
    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        Logger.debug("-----  onInfo");
        handler.post(() -> {
            notifyInfo(what, extra);
        });
        return false;
    }

    /**
     * 播放器预加载
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        Logger.debug("-----  onPrepared");
        handler.post(() -> {
            notifyPrepared();
        });
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        Logger.debug("-----  onSeekComplete");
        handler.post(() -> {
            notifySeekComplete();
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // On the first availability, the texture is stored in the shared static slot and playback
        // setup starts. When a texture is already saved, it is set back on the view instead of
        // preparing again.
        if (JZMediaInterface.SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(JZMediaInterface.SAVED_SURFACE);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false keeps the SurfaceTexture alive after the view lets it go, so
        // SAVED_SURFACE can be reattached later; release() clears that slot.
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
        Logger.debug("-----  onVideoSizeChanged");
        handler.post(() -> {
            notifyVideoSizeChanged(iMediaPlayer);
        });
    }

    @Override
    public void pause() {
        ijkMediaPlayer.pause();

    }

    @Override
    public void prepare() {
        // Any previous player is torn down first. release() only acts when a media thread exists,
        // so the first call does nothing.
        release();
        Logger.debug("执行了两边吗？？？？");
        // A new thread and Handler are made for each prepare(), because release() quits the old
        // thread.
        mMediaHandlerThread = new HandlerThread("DorbeTraMediaPlayer");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // new Handler() binds to the calling thread's Looper, so prepare() must run on a thread
        // that has one; every callback notification is posted there.
        handler = new Handler();

        // A release() before this runs drops the thread, and then no player is made on it.
        HandlerThread initThread = mMediaHandlerThread;
        mMediaHandler.post(() -> {
            synchronized (DorbeTraMediaPlayer.this) {
                if (initThread == mMediaHandlerThread) {
                    initPlayer();
                }
            }
        });
    }

    @Override
    public synchronized void release() {
        // Both fields are set only by prepare(), and mMediaHandlerThread is nulled below, so a
        // second release() without a new prepare() does nothing.
        if (mMediaHandler != null && mMediaHandlerThread != null) {
            // The current player, Surface and thread are captured because the fields are cleared
            // before the queued teardown runs.
            HandlerThread tmpHandlerThread = mMediaHandlerThread;
            IjkMediaPlayer tmpMediaPlayer = ijkMediaPlayer;
            Surface tmpSurface = mSurface;
            mSurface = null;
            // Teardown is queued behind any pending initPlayer(). Both this method and that task
            // lock this object, so either the task has already finished and its player is captured
            // here, or it runs later, sees its thread replaced and builds nothing.
            mMediaHandler.post(() -> {
                if (tmpMediaPlayer != null) {
                    tmpMediaPlayer.setSurface(null);
                    tmpMediaPlayer.release();
                }
                if (tmpSurface != null) {
                    tmpSurface.release();
                }
                // The thread quits only after the player and Surface are released, so teardown is
                // its last task.
                tmpHandlerThread.quit();
            });
            // Clearing the saved texture makes the next onSurfaceTextureAvailable() call prepare()
            // again.
            SAVED_SURFACE = null;
            ijkMediaPlayer=null;
            mMediaHandlerThread = null;
        }

    }

    @Override
    public void seekTo(long time) {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.seekTo(time);
        }
    }

    @Override
    public void setSpeed(float speed) {
        ijkMediaPlayer.setSpeed(speed);
    }

    @Override
    public void setSurface(Surface surface) {
        ijkMediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        ijkMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void start() {
        // Does nothing until initPlayer() has run, and again after release().
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.start();
        }
    }
}
