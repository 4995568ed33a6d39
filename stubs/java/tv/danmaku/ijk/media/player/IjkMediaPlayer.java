package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;

/**
 * Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media:ijkplayer-java, not served; it
 * decodes with native ffmpeg). Nothing is decoded: prepareAsync reports prepared and, like the real
 * player unless option start-on-prepared is 0, starts; the first start reports the first frame
 * (MEDIA_INFO_VIDEO_RENDERING_START), and start/pause/seekTo/setSpeed drive a clock over a clip of
 * DURATION ms. At the end the clip loops, or reports completion.
 * Callbacks arrive, like the real player's, on the looper of the thread that made the player.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_PLAYER = 4;
    /** Length of every source: without decoding the real length is unknown. */
    public static final long DURATION = 60_000;

    private final Handler handler;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnSeekCompleteListener onSeekComplete;
    private OnInfoListener onInfo;
    private boolean looping, prepared, rendered, playing, startOnPrepared = true;
    private long position, startedAt;
    private float speed = 1f;
    private final Runnable end = this::reachEnd;

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void setOption(int category, String name, long value) {
        if ("start-on-prepared".equals(name)) startOnPrepared = value != 0;
    }

    public void setOption(int category, String name, String value) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    /**
     * The surface is ignored and nothing is drawn, whereas ijkplayer renders decoded frames into
     * it.
     */
    public void setSurface(Surface surface) {
    }

    public void setVolume(float left, float right) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * Only a null or empty path is refused, and the path is kept nowhere; ijkplayer opens and
     * plays the source it names.
     */
    public void setDataSource(String path) throws IOException {
        if (path == null || path.isEmpty()) throw new IOException("no data source");
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletion = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekComplete = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfo = l;
    }

    /**
     * The error, buffering, video-size and timed-text listeners are dropped here, so those
     * callbacks never fire, unlike ijkplayer, which calls them during playback.
     */
    public void setOnErrorListener(OnErrorListener l) {
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
    }

    public void setOnTimedTextListener(OnTimedTextListener l) {
    }

    public void prepareAsync() {
        handler.post(() -> {
            prepared = true;
            if (startOnPrepared) start();
            if (onPrepared != null) onPrepared.onPrepared(this);
        });
    }

    public void start() {
        if (!prepared || playing) return;
        if (position >= DURATION) position = 0;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        scheduleEnd();
        if (!rendered) {
            rendered = true;
            handler.post(() -> info(MEDIA_INFO_VIDEO_RENDERING_START));
        }
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(end);
    }

    public void seekTo(long msec) {
        position = Math.max(0, Math.min(msec, DURATION));
        startedAt = SystemClock.uptimeMillis();
        scheduleEnd();
        handler.post(() -> {
            if (onSeekComplete != null) onSeekComplete.onSeekComplete(this);
            info(MEDIA_INFO_VIDEO_SEEK_RENDERING_START);
        });
    }

    public void setSpeed(float speed) {
        position = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
        scheduleEnd();
    }

    public long getCurrentPosition() {
        if (!playing) return position;
        return Math.min(DURATION, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    public long getDuration() {
        return prepared ? DURATION : 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Always 0 here, unlike ijkplayer, which reports the decoded video's size once known, so views
     * sized from these values see zero.
     */
    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    public void release() {
        playing = false;
        prepared = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void scheduleEnd() {
        handler.removeCallbacks(end);
        if (playing) handler.postDelayed(end, (long) ((DURATION - getCurrentPosition()) / speed));
    }

    private void reachEnd() {
        if (looping) {
            position = 0;
            startedAt = SystemClock.uptimeMillis();
            scheduleEnd();
            return;
        }
        position = DURATION;
        playing = false;
        if (onCompletion != null) onCompletion.onCompletion(this);
    }

    private void info(int what) {
        if (onInfo != null) onInfo.onInfo(this, what, 0);
    }
}
