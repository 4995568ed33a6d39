/*
 * Exercises the video detail screens against the rule's server. A video is posted through the
 * app's publish API, then opened by id or from the 推荐 feed. The player is driven by handing its
 * texture view a surface, then pumping the media handler thread and the main looper in turn.
 * Further tests cover the like count that opens the likes list, a comment taken back when sending
 * fails, and CommentAdapter rows rebound to unsent items. UserManager is cleared before each test,
 * and all Jzvd players are released through a static call after each one.
 */
package com.pritario.talmenex;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.dorbetra.mediaplayer.DorbeTraMediaPlayer;
import com.dorbetra.mediaplayer.MqIjkPlayer;
import com.dorbetra.mediaplayer.weight.Jzvd;
import com.pritario.talmenex.model.BaseCommentBean;
import com.pritario.talmenex.model.ImageBean;
import com.pritario.talmenex.model.UploadImageBean;
import com.pritario.talmenex.model.result.CommentBean;
import com.pritario.talmenex.model.result.ReplyBean;
import com.pritario.talmenex.utils.DateUtils;
import com.pritario.talmenex.view.posts.video.VideoDetailsActivity;
import com.pritario.talmenex.view.posts.video.VideoDetailsAnimActivity;
import com.pritario.talmenex.viewmodel.released.LikeListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.ApiService;
import unnamed.BaseViewHolder;
import unnamed.CommentAdapter;
import unnamed.HomeFragment;
import unnamed.PublishManager;
import unnamed.RecommendListFragment;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class NewVideoDetailsActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        UserManager.instance = null;
    }

    @After
    public void tearDown() {
        Jzvd.releaseAllVideos();
    }

    /** A video post opened by id shows its author and text and plays in the detail player; a tap pauses it. */
    @Test
    public void videoPostPlaysAndPauses() {
        long id = publishVideo(StubUsers.login(app.server, "13800000051", false));
        UserManager.getInstance().init();

        // startById needs a calling activity; the intent it starts is read back and used to build
        // the detail page.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NewVideoDetailsActivity.startById(from, id);
        NewVideoDetailsActivity page = Robolectric.buildActivity(NewVideoDetailsActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // playerView is set only after the post has loaded, so the test waits for it before
        // reading the text and the URL.
        await(() -> page.playerView != null);
        assertEquals("骑行视频", page.binding.contentText.getText().toString());
        assertTrue(page.playerView.jzDataSource.getCurrentUrl().toString().endsWith("v1.mp4"));

        // Robolectric makes no real surface, so the test gives the texture view one and calls its
        // listener itself, which sets the player preparing.
        SurfaceTexture surface = new SurfaceTexture(false);
        page.playerView.textureView.setSurfaceTexture(surface);
        page.playerView.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 720, 405);
        // The media interface is cast to DorbeTraMediaPlayer so its handler thread's looper can be
        // reached.
        DorbeTraMediaPlayer player = (DorbeTraMediaPlayer) page.playerView.mediaInterface;
        // Preparing and starting pass messages between the media handler thread and the main
        // thread; three alternating rounds let that exchange reach the playing state.
        for (int i = 0; i < 3; i++) {
            shadowOf(player.mMediaHandlerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Jzvd.STATE_PLAYING, page.playerView.state);
        // A tap on the start button while playing pauses the player.
        page.playerView.startButton.performClick();
        assertEquals(Jzvd.STATE_PAUSE, page.playerView.state);
    }

    /** A video tapped in 推荐 opens with its author row (the home page pausing behind it) and plays, and goes back, a second one before it plays; the 关注 video page opens too. */
    @Test
    public void videoOpensFromRecommendFeed() {
        publishVideo(StubUsers.login(app.server, "13800000052", false));
        UserManager.getInstance().init();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Index 1 of the home fragments is the recommend list.
        RecommendListFragment recommend = (RecommendListFragment) home.viewModel.getFragments().get(1);
        // Once loaded, the feed holds just the one published video.
        await(() -> recommend.viewModel.ensureAdapter().getItemCount() == 1);
        // measure and layout create the recycler view's children; without them getChildAt(0) has
        // no row to tap.
        recommend.binding.recyclerView.measure(0, 0);
        recommend.binding.recyclerView.layout(0, 0, 720, 1280);
        recommend.binding.recyclerView.getChildAt(0).performClick();
        // Pausing the main controller puts the home page behind the new screen, as on a device.
        controller.pause();
        VideoDetailsAnimActivity page = Robolectric.buildActivity(VideoDetailsAnimActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Waits until the page's list holds more than one item before laying it out, so its rows
        // exist.
        await(() -> page.binding.recyclerView.getAdapter().getItemCount() > 1);
        page.binding.recyclerView.layout(0, 0, 720, 1280);
        assertEquals("骑行视频", page.information.getContent());
        SurfaceTexture surface = new SurfaceTexture(false);
        page.playerView.getSurfaceView().setSurfaceTexture(surface);
        // Here the texture's listener is the MqIjkPlayer itself, so the test calls it directly.
        MqIjkPlayer player = (MqIjkPlayer) page.playerView.getSurfaceView().getSurfaceTextureListener();
        player.onSurfaceTextureAvailable(surface, 720, 405);
        for (int i = 0; i < 3; i++) {
            shadowOf(player.mMediaHandlerThread.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.playerView.isPlaying());
        // Back must finish the page; await polls isFinishing until it is true.
        page.onBackPressed();
        await(page::isFinishing);
        // A second video left before its player has a surface; the home page resumes and pauses.
        controller.resume();
        recommend.binding.recyclerView.getChildAt(0).performClick();
        controller.pause();
        VideoDetailsAnimActivity second = Robolectric.buildActivity(VideoDetailsAnimActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Waits only for the surface view to exist, so back is pressed before any surface is given
        // and before the player starts.
        await(() -> second.playerView != null && second.playerView.getSurfaceView() != null);
        second.onBackPressed();
        await(second::isFinishing);
        // The home page resumes and pauses again, and this must not throw once the second page is
        // gone.
        controller.resume().pause();

        // Reuses the post information loaded by the first page to start VideoDetailsActivity with
        // 2; the started intent builds the screen whose play path is checked.
        VideoDetailsActivity.start(main, page.information, 2);
        VideoDetailsActivity followed = Robolectric.buildActivity(VideoDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> followed.binding.recyclerView.getAdapter().getItemCount() > 1);
        followed.binding.recyclerView.layout(0, 0, 720, 1280);
        assertTrue(followed.player.getPlayPath().endsWith("v1.mp4"));
    }

    /** A reader likes a video; its " · 1人赞过" opens the post's likes list, which shows the reader. */
    @Test
    public void likeCountOpensLikesList() {
        String author = StubUsers.login(app.server, "13800000053", false);
        long id = publishVideo(author);
        // Comments hidden from others: the page shows the like count instead of the likers.
        ApiService.ApiServiceFactory.create().updateUser(author, StubUsers.json("{\"pri_pl_visible\":0}")).blockingFirst();
        // current is true, so the reader holds the app's session and the like is the reader's.
        StubUsers.login(app.server, "13800000054", true);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NewVideoDetailsActivity.startById(from, id);
        NewVideoDetailsActivity page = Robolectric.buildActivity(NewVideoDetailsActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The comment bar shows only after the post loads, so the like button is tapped once it is
        // visible.
        await(() -> page.binding.commentBar.isShown());
        page.binding.commentBar.binding.likeButton.performClick();
        View root = page.getWindow().getDecorView();
        // shown needs the text view laid out with a height, so this wait covers both the like
        // answer and the layout.
        await(() -> StubUsers.shown(root, " · 1人赞过") != null);
        StubUsers.click(root, " · 1人赞过");
        LikeListActivity likes = Robolectric.buildActivity(LikeListActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        View list = likes.getWindow().getDecorView();
        // The list must show the count and the reader, expected under the name 用户0054.
        await(() -> StubUsers.shown(list, "1人赞过") != null && StubUsers.shown(list, "用户0054") != null);
    }

    /** A comment that cannot be sent (no network) is taken back before it shows: the list and the count stay as they were. */
    @Test
    public void unsentCommentIsTakenBack() {
        long id = publishVideo(StubUsers.login(app.server, "13800000055", false));
        StubUsers.login(app.server, "13800000056", true);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NewVideoDetailsActivity.startById(from, id);
        NewVideoDetailsActivity page = Robolectric.buildActivity(NewVideoDetailsActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        await(() -> page.binding.commentBar.isShown());
        // Stopping the server after the page has loaded makes only the send fail.
        app.server.stop();
        page.binding.commentBar.binding.commentInput.setText("好视频");
        page.binding.commentBar.binding.sendButton.performClick();
        // A toast marks the failed send; the extra second lets the pending row be removed.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The row added while sending is gone, and the count text is back to 评论 with no number.
        assertEquals(0, page.binding.commentView.adapter.getItemCount());
        assertEquals("评论", page.binding.commentBar.binding.commentCountText.getText().toString());
    }

    /** A reply or comment row reused for one still being sent drops the tap and long press of the row it showed before. */
    @Test
    public void sendingRowKeepsNoOldRowActions() {
        StubUsers.login(app.server, "13800000057", true);
        // A dynamic proxy records every listener method the adapter calls by name, so any call at
        // all fails the final check.
        List<String> calls = new ArrayList<>();
        CommentAdapter adapter = new CommentAdapter();
        adapter.setOnItemClickListener((CommentAdapter.OnItemClickListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CommentAdapter.OnItemClickListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        // The first pass adds items with the current time, and the second adds items with a null
        // time, the still-sending case. The data becomes: 0 sent reply, 1 sent comment, 2 sending
        // reply, 3 sending comment.
        for (String time : new String[]{DateUtils.getNowTime(), null}) {
            ReplyBean reply = new ReplyBean();
            reply.setReply_type("comment");
            CommentBean comment = new CommentBean();
            comment.setCreated_at(time);
            reply.setCreated_at(time);
            for (BaseCommentBean item : new BaseCommentBean[]{reply, comment}) {
                item.setFrom_user(UserManager.getInstance().getUser());
                adapter.getData().add(item);
            }
        }
        FrameLayout list = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());
        // Type 2 binds position 0 then 2, the two replies; type 1 binds 1 then 3, the two
        // comments. Each row first shows a sent item and is then rebound to an unsent one.
        for (int type = 2; type >= 1; type--) {
            BaseViewHolder row = adapter.onCreateViewHolder(list, type);
            list.addView(row.itemView);
            // An empty payload list asks for a full bind.
            adapter.onBindViewHolder(row, 2 - type, Collections.emptyList());
            adapter.onBindViewHolder(row, 4 - type, Collections.emptyList());
            // Only the reply row is tapped, while both rows are long pressed; neither action may
            // reach the listener.
            if (type == 2) row.itemView.performClick();
            row.itemView.performLongClick();
        }
        assertEquals(Collections.emptyList(), calls);
    }

    /**
     * Publishes a 720 by 405 video served from the rule's host, with a cover and the text 骑行视频,
     * through the same builder the app uses, and returns the new post's id.
     */
    private long publishVideo(String author) {
        UploadImageBean video = new UploadImageBean();
        video.setUrl(app.host + "/videos/v1.mp4");
        video.setWidth(720);
        video.setHeight(405);
        String params = PublishManager.getInstance().buildImageParams(new ImageBean("cover.jpg"), "骑行视频", video, null, null, null);
        return ApiService.ApiServiceFactory.create().publishInformation(author,
                RequestBody.create(MediaType.parse("application/json"), params)).blockingFirst().getData().getId();
    }
}
