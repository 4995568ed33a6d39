/*
 * Robolectric tests that drive two player widgets end to end: the detail player, built through the
 * module's binding mapper, and the list player, built by a builder and tracked by MqVideoManager.
 * Each test starts playback and hands the texture view a surface. It then drains the player's
 * handler thread and the main looper in turns, so that callbacks passed between the two threads
 * are delivered. Virtual time moves forward through the paused main looper, and the assertions
 * read the players' state fields between steps.
 */
package com.dorbetra.mediaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;

import com.dorbetra.mediaplayer.databinding.ActivityDemoBinding;
import com.dorbetra.mediaplayer.manage.MqVideoManager;
import com.dorbetra.mediaplayer.weight.DorbeTraPlayerView;
import com.dorbetra.mediaplayer.weight.Jzvd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The players' state rules through the ijkplayer stand-in: a started video plays once the first
 * frame comes, a tap pauses and resumes it, the detail player loops, a list player without loop
 * completes and replays from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerStateTest {

    Activity activity;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so it has a window to host
        // the content views.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Gives the new picture its surface, as the device does once the texture view is drawn.
     */
    private void surfaceReady(TextureView textureView) {
        SurfaceTexture surface = new SurfaceTexture(false);
        textureView.setSurfaceTexture(surface);
        // Nothing draws under Robolectric, so the player's own surface listener is called by hand
        // with the new texture.
        textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 720, 405);
    }

    /**
     * Runs what the player thread and the main thread have queued, back and forth.
     */
    private void settle(HandlerThread playerThread) {
        // A message handled on one thread can post work to the other. Three alternating passes
        // deliver chains that deep, and anything deeper would stay queued.
        for (int i = 0; i < 3; i++) {
            shadowOf(playerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void playFor(Duration duration, HandlerThread playerThread) {
        // Idling the main looper moves the shared virtual clock forward. settle then runs whatever
        // has become due on both threads.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        settle(playerThread);
    }

    @Test
    public void detailPlayerPlaysPausesAndLoops() {
        // the layout and binding as this module's mapper builds them
        View root = activity.getLayoutInflater().inflate(R.layout.activity_demo, null);
        // The binding comes from DataBinderMapperImpl for the inflated root, which is how the app
        // obtains it.
        ActivityDemoBinding binding = (ActivityDemoBinding) new DataBinderMapperImpl().getDataBinder(null, root, R.layout.activity_demo);
        activity.setContentView(root);
        DorbeTraPlayerView player = binding.player;
        player.setUp(new JZDataSource("http://localhost/video.mp4"), Jzvd.SCREEN_NORMAL, DorbeTraMediaPlayer.class);
        assertEquals(Jzvd.STATE_NORMAL, player.state);

        player.startVideo();
        // The player stays in the preparing state until it has a surface and the player thread has
        // reported that it is prepared.
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        assertSame(player, Jzvd.CURRENT_JZVD);
        surfaceReady(player.textureView);
        // The player thread is reached through the media interface, so its queue can be drained.
        DorbeTraMediaPlayer mp = (DorbeTraMediaPlayer) player.mediaInterface;
        settle(mp.mMediaHandlerThread);
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        assertTrue(mp.isPlaying());
        assertEquals(IjkMediaPlayer.DURATION, player.getDuration());

        // The start button toggles the state: a click while playing pauses, and the next click
        // resumes.
        player.startButton.performClick();
        assertEquals(Jzvd.STATE_PAUSE, player.state);
        assertFalse(mp.isPlaying());
        player.startButton.performClick();
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        assertTrue(mp.isPlaying());

        // Sixty-one seconds runs past the end of the clip. Still playing with a position under two
        // seconds shows the detail player looped instead of completing.
        playFor(Duration.ofSeconds(61), mp.mMediaHandlerThread);
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        assertTrue(mp.getCurrentPosition() < 2000);

        // CURRENT_JZVD is static, so releasing here keeps the state from leaking into other tests.
        Jzvd.releaseAllVideos();
        assertEquals(Jzvd.STATE_NORMAL, player.state);
        assertNull(Jzvd.CURRENT_JZVD);
    }

    @Test
    public void listPlayerWithoutLoopCompletesAndReplays() {
        MyMqIjkPlayerView view = new MyMqIjkPlayerView.Builder(activity)
                .setPlaySource("http://localhost/video.mp4")
                .setPlayerType(MyMqIjkPlayerView.PlayerType.LIST)
                .build();
        activity.setContentView(view);
        view.play();
        assertSame(view, MqVideoManager.getInstance().getCurrentPlayerView());
        surfaceReady(view.getSurfaceView());
        // The list player's MqIjkPlayer serves as the texture view's surface listener, so it is
        // reached through that view.
        MqIjkPlayer mp = (MqIjkPlayer) view.getSurfaceView().getSurfaceTextureListener();
        settle(mp.mMediaHandlerThread);
        assertEquals(MqIjkPlayer.PLAYER_STARTED, mp.playState);
        assertTrue(view.isPlaying());

        // changePlayStatus toggles between pause and resume. A pause made this way sets the
        // active-pause flag.
        mp.changePlayStatus();
        assertTrue(view.isPause());
        assertTrue(mp.isActivePause());
        mp.changePlayStatus();
        assertEquals(MqIjkPlayer.PLAYER_STARTED, mp.playState);

        // The list player is built without looping, so playing past the end leaves it completed
        // with its position at the clip's full duration.
        playFor(Duration.ofSeconds(61), mp.mMediaHandlerThread);
        assertEquals(MqIjkPlayer.PLAYER_COMPLETION, mp.playState);
        assertFalse(view.isPlaying());
        assertEquals(IjkMediaPlayer.DURATION, mp.getCurrentPosition());

        // From the completed state, changePlayStatus starts again from the beginning.
        mp.changePlayStatus();
        assertTrue(view.isPlaying());
        assertTrue(mp.getCurrentPosition() < 1000);

        // Releasing the player clears the current view, so continuePlay afterwards finds no player
        // and does not resume.
        MqVideoManager.getInstance().releasePlayer();
        assertNull(MqVideoManager.getInstance().getCurrentPlayerView());
        // the page comes back (onRestart) after another video took its player
        view.continuePlay();
        assertFalse(view.isPlaying());
    }
}
