/*
 * Media sources, surfaces and error listeners are ignored here and no error is ever reported,
 * whereas the real AliPlayer plays the given UrlSource's media onto the given Surface and reports
 * failures to the OnErrorListener.
 */
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

/**
 * Stand-in for AliPlayer (com.aliyun.sdk.android:AliyunPlayer, not served; it decodes natively).
 * Nothing is decoded: prepare reports prepared on the main thread, and start/pause/stop/seekTo
 * drive a clock over a clip of DURATION ms that loops when setLoop(true). While playing,
 * CurrentPosition and BufferedPosition infos arrive every mPositionTimerIntervalMs.
 */
public class AliPlayer implements IPlayer {
    /** Length of every source: without decoding the real length is unknown. */
    public static final long DURATION = 60_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerConfig config = new PlayerConfig();
    private OnPreparedListener onPrepared;
    private OnInfoListener onInfo;
    private boolean loop, autoPlay, prepared, playing;
    private long position, startedAt;
    private final Runnable tick = this::tick;

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfo = l;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
    }

    public void setOnErrorListener(OnErrorListener l) {
    }

    public void setDataSource(UrlSource source) {
    }

    public void setSurface(Surface surface) {
    }

    public void surfaceChanged() {
    }

    public void prepare() {
        handler.post(() -> {
            prepared = true;
            if (onPrepared != null) onPrepared.onPrepared();
            if (autoPlay) start();
        });
    }

    public void start() {
        if (!prepared || playing) return;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.post(tick);
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void stop() {
        pause();
        position = 0;
    }

    public void seekTo(long position, SeekMode mode) {
        this.position = Math.max(0, Math.min(position, DURATION));
        startedAt = SystemClock.uptimeMillis();
    }

    public long getDuration() {
        return prepared ? DURATION : 0;
    }

    public void release() {
        stop();
        prepared = false;
        handler.removeCallbacksAndMessages(null);
    }

    private long getCurrentPosition() {
        return playing ? position + SystemClock.uptimeMillis() - startedAt : position;
    }

    private void tick() {
        long now = getCurrentPosition();
        if (now >= DURATION) {
            if (!loop) {
                position = DURATION;
                playing = false;
                return;
            }
            position = now = 0;
            startedAt = SystemClock.uptimeMillis();
        }
        if (onInfo != null) {
            onInfo.onInfo(new InfoBean(InfoCode.CurrentPosition, now));
            onInfo.onInfo(new InfoBean(InfoCode.BufferedPosition, DURATION));
        }
        handler.postDelayed(tick, config.mPositionTimerIntervalMs);
    }
}
