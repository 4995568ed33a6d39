/*
 * Robolectric tests of the topic flow against the server that StubServerRule runs. A topic picked
 * in TopicListActivity comes back as an activity result, posts are published with it through
 * ApiService, and the topic row of NewVideoDetailsActivity opens TopicDetailsActivity, whose
 * fragment lists the topic's posts. Each screen is built from the intent its predecessor started,
 * read back from the Robolectric shadow, so the screens must be driven in this order.
 */
package com.pritario.talmenex.view.topic;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.dorbetra.mediaplayer.weight.Jzvd;
import com.pritario.talmenex.NewVideoDetailsActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.model.ImageBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.TopicBean;
import com.pritario.talmenex.model.UploadImageBean;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import unnamed.ApiService;
import unnamed.PublishManager;
import unnamed.TopicPostListFragment;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailsActivityTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own rule and server, which
     * StubUsers.login is given.
     */
    @Rule public final StubServerRule app = new StubServerRule();

    @After
    public void tearDown() {
        // The call is static, so it releases players opened by any activity of the test, which
        // would otherwise carry into the next test.
        Jzvd.releaseAllVideos();
    }

    /**
     * Publishes a video post under the given token, with a fixed 1920×1080 clip, a cover and the
     * text 提车, tagged with topic (null for none). It returns the new post's id from the response
     * data.
     */
    private static long publishVideo(String token, TopicBean topic) {
        UploadImageBean video = new UploadImageBean();
        video.setUrl("posts/v.mp4");
        video.setWidth(1920);
        video.setHeight(1080);
        // blockingFirst waits for the response, so the id exists before the caller goes on.
        return ApiService.ApiServiceFactory.create().publishInformation(token, StubUsers.json(PublishManager.getInstance()
                .buildImageParams(new ImageBean("cover.jpg"), "提车", video, null, null, topic))).blockingFirst().getData().getId();
    }

    /** A topic picked from the topic list goes with a video and a dynamic; the video's topic opens the topic's page counting both and listing the video. */
    @Test
    public void pickedTopicLeadsFromTheVideoToTheTopicPage() {
        String author = StubUsers.login(app.server, "13800001411", true);
        // A bare activity serves only as the launcher whose started intents are read back.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TopicListActivity.start(from);
        // start launches the list for a result, so its intent is read with
        // getNextStartedActivityForResult.
        TopicListActivity list = Robolectric.buildActivity(TopicListActivity.class,
                shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
        // The click must wait until all five topics are listed, or the named row may not exist
        // yet.
        await(() -> list.viewModel.getAdapter().getItemCount() == 5);
        StubUsers.click(list.binding.rlv, "#我的爱车");
        // 547 is the result code the list sets for the pick, and the topic comes back as the
        // parcelable extra bean.
        assertEquals(547, shadowOf(list).getResultCode());
        TopicBean topic = shadowOf(list).getResultIntent().getParcelableExtra("bean");
        long id = publishVideo(author, topic);
        // A second video with no topic, which the topic page must neither count nor list.
        publishVideo(author, null);
        // A post built with buildParams and the same topic, counted with the video in 2篇帖子.
        ApiService.ApiServiceFactory.create().publishInformation(author, StubUsers.json(PublishManager.getInstance().buildParams(0, null,
                "动态", null, null, null, null, topic, null, 0, 0, 0, 0, 0, null))).blockingFirst();

        NewVideoDetailsActivity.startById(from, id);
        NewVideoDetailsActivity video = Robolectric.buildActivity(NewVideoDetailsActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The topic row is shown only once the post has loaded, so the click waits for it.
        await(() -> video.binding.topicLayout.getVisibility() == View.VISIBLE);
        video.binding.topicLayout.performClick();
        TopicDetailsActivity page = Robolectric.buildActivity(TopicDetailsActivity.class,
                shadowOf(video).getNextStartedActivity()).setup().get();
        assertEquals("我的爱车", page.binding.topicText.getText().toString());
        assertEquals("2篇帖子", page.binding.countText.getText().toString());
        TopicPostListFragment posts = (TopicPostListFragment) page.getSupportFragmentManager().findFragmentById(R.id.topic_list_container);
        await(() -> posts.viewModel.getAdapter().getItemCount() > 0);
        // Items of news_type 100 are dropped before comparing, and what remains must be only the
        // topic's video.
        List<Long> ids = posts.viewModel.getAdapter().getData().stream().filter(p -> p.getNews_type() != 100)
                .map(InformationBean::getId).collect(Collectors.toList());
        assertEquals(List.of(id), ids);
    }

    /** A first load that fails (no session) shows the error page; reload after logging in lists the topics. */
    @Test
    public void failedFirstLoadShowsReload() {
        // Built with no intent and before any login, so the first load runs without a session.
        TopicListActivity list = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        await(() -> list.binding.errorContainer.getVisibility() == View.VISIBLE);
        StubUsers.login(app.server, "13800001413", true);
        // Reload is clicked only after the login, so the second load has a session.
        list.binding.reload.performClick();
        await(() -> list.viewModel.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, list.binding.errorContainer.getVisibility());
    }
}
