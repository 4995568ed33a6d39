package com.pritario.talmenex;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Looper;

import com.dorbetra.mediaplayer.DorbeTraMediaPlayer;
import com.dorbetra.mediaplayer.weight.Jzvd;
import com.pritario.talmenex.model.ImageBean;
import com.pritario.talmenex.model.UploadImageBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.StubServer;
import unnamed.ApiService;
import unnamed.PublishManager;
import unnamed.RetrofitClient;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class NewVideoDetailsActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(RetrofitClient.BASE_URL_SETTING, "http://127.0.0.1:" + server.port());
        UserManager.instance = null;
    }

    @After
    public void stopServer() {
        Jzvd.releaseAllVideos();
        server.stop();
        System.clearProperty(RetrofitClient.BASE_URL_SETTING);
    }

    /** J8: a video post opened by id shows its author and text and plays in the detail player; a tap pauses it. */
    @Test
    public void videoPostPlaysAndPauses() {
        String author = StubUsers.login(server, "13800000051", false);
        UploadImageBean video = new UploadImageBean();
        video.setUrl("http://127.0.0.1:" + server.port() + "/videos/v1.mp4");
        video.setWidth(720);
        video.setHeight(405);
        String params = PublishManager.getInstance().buildImageParams(new ImageBean("cover.jpg"), "骑行视频", video, null, null, null);
        long id = ApiService.ApiServiceFactory.create().publishInformation(author,
                RequestBody.create(MediaType.parse("application/json"), params)).blockingFirst().getData().getId();
        UserManager.getInstance().init();

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NewVideoDetailsActivity.startById(from, id);
        NewVideoDetailsActivity page = Robolectric.buildActivity(NewVideoDetailsActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        await(() -> page.playerView != null);
        assertEquals("骑行视频", page.binding.contentText.getText().toString());
        assertTrue(page.playerView.jzDataSource.getCurrentUrl().toString().endsWith("v1.mp4"));

        SurfaceTexture surface = new SurfaceTexture(false);
        page.playerView.textureView.setSurfaceTexture(surface);
        page.playerView.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 720, 405);
        DorbeTraMediaPlayer player = (DorbeTraMediaPlayer) page.playerView.mediaInterface;
        for (int i = 0; i < 3; i++) {
            shadowOf(player.mMediaHandlerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Jzvd.STATE_PLAYING, page.playerView.state);
        page.playerView.startButton.performClick();
        assertEquals(Jzvd.STATE_PAUSE, page.playerView.state);
    }
}
