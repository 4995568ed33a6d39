/*
 * Publishes a video post from the release menu and checks one success and two failures that each
 * end as a status-4 feed row. The video helper lists a 300 KiB file in the Album's MEDIA table and
 * gives Robolectric's metadata retriever its duration, size and two frames. The release helper
 * then logs in, picks that video, titles it, chooses the half-length frame as cover and publishes,
 * waiting until PublishManager is idle. Its keepCover flag lets a test delete the cover file
 * before publishing; the other failure redirects the OSS endpoint through a system property.
 */
package com.pritario.talmenex.view.released.video;

import static com.pritario.talmenex.StubUsers.await;
import static com.pritario.talmenex.view.released.dynamic.ReleaseDynamicActivityTest.back;
import static com.pritario.talmenex.view.released.dynamic.ReleaseDynamicActivityTest.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.NewVideoDetailsActivity;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.view.SelectVideoCoverActivity;
import com.pritario.talmenex.view.released.dynamic.ReleaseDynamicActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import unnamed.NewsListFragment;
import unnamed.PublishManager;

@RunWith(RobolectricTestRunner.class)
public class ReleaseVideoActivityTest {
    /**
     * Name of the system property through which a test points OSS uploads at another address.
     */
    private static final String OSS_ENDPOINT = "talmenex.oss.endpoint";
    @Rule public final StubServerRule app = new StubServerRule();

    @Rule public final ReleaseDynamicActivityTest.Album album = new ReleaseDynamicActivityTest.Album();

    /** A video from the album, its middle frame chosen as the cover, put in parts into OSS and published. */
    @Test
    public void publishesVideo() throws Exception {
        File video = video();
        MainActivity main = release("13800000024", true);
        NewsListFragment feed = (NewsListFragment) main.homeFragment.viewModel.getFragments().get(0);
        await(() -> feed.viewModel.ensureAdapter().getList().get(0).getStatus() == 2);
        feed.binding.recyclerView.getChildAt(0).performClick();
        NewVideoDetailsActivity details = next(main, NewVideoDetailsActivity.class);
        // created_at being set shows the details have come back from the server, not just from the
        // tapped row.
        await(() -> details.information != null && details.information.getCreated_at() != null);
        InformationBean post = details.information;
        assertEquals(2, post.getNews_type());
        assertEquals("山路", post.getContent());
        // Width 48 belongs to the frame stored at 1.5 s, so this shows the cover is the middle
        // frame and not the 64-wide frame at 0.
        assertEquals(48, post.getCover_image().getWidth());
        // Opens both stored URLs through the stub host. Only the .mp4 is compared byte for byte;
        // the cover only has to be downloadable.
        for (String url : new String[]{post.getImagePath().get(0).getPath(), post.getCover_image().getPath()}) {
            try (InputStream in = new URL(app.host + new URL(url).getPath()).openStream()) {
                if (url.endsWith(".mp4")) {
                    assertArrayEquals(Files.readAllBytes(video.toPath()), in.readAllBytes());
                }
            }
        }
    }

    /** Error path: when OSS cannot be reached, the feed's uploading row turns failed and the menu opens again. */
    @Test
    public void failedVideoUploadMarksFeedRow() throws Exception {
        video();
        System.setProperty(OSS_ENDPOINT, "http://127.0.0.1:1");
        MainActivity main = release("13800000025", true);
        NewsListFragment feed = (NewsListFragment) main.homeFragment.viewModel.getFragments().get(0);
        await(() -> feed.viewModel.ensureAdapter().getList().get(0).getStatus() == 4);
        // With the upload ended in failure, the release menu must open again instead of staying
        // blocked.
        main.binding.releaseButton.performClick();
        assertEquals(View.VISIBLE, main.binding.releaseView.getVisibility());
    }

    /** Error path: a cover that can't be put into OSS fails the publish, though the video goes up. */
    @Test
    public void failedCoverUploadMarksFeedRow() throws Exception {
        video();
        // Passing false deletes the chosen cover file before release, so the cover upload fails
        // while the video upload still goes ahead.
        MainActivity main = release("13800000026", false);
        NewsListFragment feed = (NewsListFragment) main.homeFragment.viewModel.getFragments().get(0);
        await(() -> feed.viewModel.ensureAdapter().getList().get(0).getStatus() == 4);
    }

    /** A video in the album, with what the device's codec reads from it. */
    private static File video() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4");
        // 300 × 1024 = 307,200 zero bytes; the content is never decoded, because the retriever
        // answers from the shadow data below.
        Files.write(video.toPath(), new byte[300 * 1024]);
        // Lists the video in the album as a 640 × 360 mp4 with id 7, the row the video screen
        // shows.
        ReleaseDynamicActivityTest.MEDIA.add(new Object[]{7L, "video/mp4", video.getPath(), 640, 360});
        // What the device's codec reads from the file.
        String[][] meta = {{"" + MediaMetadataRetriever.METADATA_KEY_DURATION, "3000"},
                {"" + MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640"},
                {"" + MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360"}, {"" + MediaMetadataRetriever.METADATA_KEY_BITRATE, "800000"}};
        for (String[] m : meta) {
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), Integer.parseInt(m[0]), m[1]);
        }
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        // Times are in microseconds, so 1500 × 1000 µs is 1.5 s, half of the 3000 ms duration.
        // This frame is 48 × 27, so the chosen cover can be told apart from the 64 × 36 frame at
        // 0.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1500 * 1000, Bitmap.createBitmap(48, 27, Bitmap.Config.ARGB_8888));
        return video;
    }

    /** From the release menu: the album's video, a title, the frame at half its length as cover (its file gone unless keepCover), and release; returns the main screen. */
    private MainActivity release(String phone, boolean keepCover) {
        StubUsers.login(app.server, phone, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.releaseButton.performClick();
        StubUsers.click(main.binding.releaseView, "视频");
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(400));
        CreateReleaseVideoActivity videos = next(main, CreateReleaseVideoActivity.class);
        // The video list must hold exactly one item, the MEDIA row added by video.
        await(() -> videos.viewModel.getRepository().getItemCount() == 1);
        videos.binding.next.performClick();
        ReleaseVideoActivity page = next(videos, ReleaseVideoActivity.class);
        page.binding.content.setText("山路");
        // The page first makes a default .jpg cover; the cover screen is opened only after that.
        await(() -> page.viewModel.getCoverPath() != null && page.viewModel.getCoverPath().endsWith(".jpg"));
        page.binding.coverLayout.performClick();
        SelectVideoCoverActivity covers = next(page, SelectVideoCoverActivity.class);
        // Progress 50 on the cover picker's listener; with the 3000 ms duration, the test expects
        // the 1.5 s frame, which the width-48 wait below confirms.
        covers.binding.selectCoverView.touchListener.onProgressChanged(50);
        covers.binding.doneButton.performClick();
        assertTrue(covers.isFinishing());
        back(page, covers);
        // Waits for the returned cover: width 48 shows that the middle frame was taken, and the
        // path must again end in .jpg.
        await(() -> page.viewModel.coverWidth == 48 && page.viewModel.getCoverPath() != null && page.viewModel.getCoverPath().endsWith(".jpg"));
        // With keepCover the delete is skipped by short-circuit; otherwise the file must actually
        // be deleted, or the assertion fails.
        assertTrue(keepCover || new File(page.viewModel.getCoverPath()).delete());
        page.binding.release.performClick();
        await(() -> page.isFinishing() && PublishManager.getInstance().isIdle());
        return main;
    }
}
