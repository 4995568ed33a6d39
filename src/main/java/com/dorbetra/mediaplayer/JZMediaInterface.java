package com.dorbetra.mediaplayer;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.TextureView;

import com.dorbetra.mediaplayer.weight.Jzvd;

/**
 * 播放内核接口：Jzvd 通过它控制播放器，播放器通过 jzvd 回调状态。
 * Subclasses need a public constructor taking the Jzvd, which Jzvd.startVideo calls by reflection.
 */
public abstract class JZMediaInterface implements TextureView.SurfaceTextureListener {

    /**
     * The texture the player draws into, kept across texture views so a re-added view shows the
     * same picture.
     */
    public static SurfaceTexture SAVED_SURFACE;
    public HandlerThread mMediaHandlerThread;
    public Handler mMediaHandler;
    public Handler handler;
    public Jzvd jzvd;

    public JZMediaInterface(Jzvd jzvd) {
        this.jzvd = jzvd;
    }

    public abstract void start();

    public abstract void prepare();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void setSpeed(float speed);

    public abstract void setSurface(Surface surface);
}
