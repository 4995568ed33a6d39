/*
 * Covers the search screen reached from the home tab's search button. Posts are created directly
 * through ApiService against the stub server before the app starts, and then a second user
 * searches. The results sit in one fragment whose post, video and user pages are at view pager
 * indices 0, 1 and 2. start makes the welcome screen skip the privacy prompt and builds the main
 * screen from the intent it starts. The first test also follows the keyword history into a new
 * SearchActivity; the second stops the server to reach the error views and restarts it on the same
 * port.
 */
package com.pritario.talmenex.view.search;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.WelcomeActivity;
import com.pritario.talmenex.model.ImageBean;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.UploadImageBean;
import com.pritario.talmenex.view.posts.PostsDetailsActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import unnamed.ApiService;
import unnamed.PublishManager;
import unnamed.SearchResultFragment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

        /** The app's start for a user who accepted the privacy policy before: the welcome screen opens the main one. */
    private static MainActivity start() {
        // Stores the accepted flag in the welcome screen's preferences; commit writes it
        // synchronously, before WelcomeActivity is set up.
        RuntimeEnvironment.getApplication().getSharedPreferences(WelcomeActivity.class.getName(), 0).edit()
                .putBoolean("privacy_privileges", true).commit();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
    }

    /**
     * Publishes a 1920 × 1080 video post with cover.jpg and the given text, built from
     * PublishManager's image parameters. blockingFirst waits for the server's answer, so the post
     * exists before the app searches.
     */
    private static void publishVideo(String token, String content) {
        UploadImageBean video = new UploadImageBean();
        video.setUrl("posts/v.mp4");
        video.setWidth(1920);
        video.setHeight(1080);
        ApiService.ApiServiceFactory.create().publishInformation(token, StubUsers.json(PublishManager.getInstance()
                .buildImageParams(new ImageBean("cover.jpg"), content, video, null, null, null))).blockingFirst();
    }

    private static List<String> contents(List<InformationBean> posts) {
        // Drops rows whose type is 100, turns the rest into "type:content", and sorts them so the
        // comparison does not depend on list order; for example, a video post with 山路1401 gives
        // "2:山路1401".
        return posts.stream().filter(p -> p.getNews_type() != 100).map(p -> p.getNews_type() + ":" + p.getContent()).sorted()
                .collect(Collectors.toList());
    }

    /** From the home tab's search button a keyword finds posts of every type (a dynamic without pictures opening its details), videos and users; it is kept in the history until cleared. */
    @Test
    public void searchFindsPostsVideosAndUsersAndKeepsHistory() {
        String author = StubUsers.login(app.server, "13800001401", false);
        publishVideo(author, "山路1401");
        publishVideo(author, "别的");
        // A post with the text 晴天1401, built by buildParams with type argument 0 and no pictures;
        // it comes back as "0:晴天1401".
        ApiService.ApiServiceFactory.create().publishInformation(author, StubUsers.json(PublishManager.getInstance().buildParams(0, null,
                "晴天1401", null, null, null, null, null, null, 0, 0, 0, 0, 0, null))).blockingFirst();
        StubUsers.login(app.server, "13800001402", true);
        MainActivity main = start();
        main.homeFragment.binding.search.performClick();
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // A blank keyword leaves the suggestion fragment current; no result page is opened.
        page.binding.searchEdit.setText("  ");
        page.binding.searchButton.performClick();
        assertSame(page.suggestFragment, page.currentFragment);

        page.binding.searchEdit.setText("1401");
        page.binding.searchButton.performClick();
        SearchResultFragment result = page.resultFragment;
        await(() -> StubUsers.shown(result.postFragment.binding.recyclerView, "晴天1401") != null);
        // Only the two posts whose text contains 1401 are listed; the video titled 别的 is not.
        assertEquals(Arrays.asList("0:晴天1401", "2:山路1401"), contents(result.postFragment.viewModel.ensureAdapter().getList()));
        StubUsers.click(result.postFragment.binding.recyclerView, "晴天1401");
        assertEquals(PostsDetailsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        result.binding.viewPager.setCurrentItem(1);
        await(() -> result.videoFragment.viewModel.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("2:山路1401"), contents(result.videoFragment.viewModel.getAdapter().getData()));
        result.binding.viewPager.setCurrentItem(2);
        await(() -> result.userFragment.viewModel.getAdapter().getItemCount() > 0);
        assertEquals("用户1401", result.userFragment.viewModel.getAdapter().getData().get(0).getUsername());

        page.onBackPressed();
        // A new search screen lists the keyword kept from the first one, so the history outlives
        // the screen.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        await(() -> again.suggestFragment.adapter.getItemCount() == 1);
        StubUsers.click(again.suggestFragment.binding.recyclerView, "1401");
        assertSame(again.resultFragment, again.currentFragment);
        again.onBackPressed();
        // Clearing the history empties the suggestion list, which the next line checks.
        again.suggestFragment.binding.clearButton.performClick();
        assertEquals(0, again.suggestFragment.adapter.getItemCount());
    }

    /** A search that failed loads again, on the videos' page by its reload button and on the users' page by the next keyword. */
    @Test
    public void failedSearchLoadsAgain() throws Exception {
        MainActivity main = start();
        main.homeFragment.binding.search.performClick();
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The port is saved so that the restarted server comes back at the address the app already
        // uses.
        int port = app.server.port();
        app.server.stop();
        page.binding.searchEdit.setText("1403");
        page.binding.searchButton.performClick();
        SearchResultFragment result = page.resultFragment;
        // The result fragment's binding exists only once its view is created, so pages are
        // switched only after this.
        await(() -> result.binding != null);
        result.binding.viewPager.setCurrentItem(2);
        await(() -> result.userFragment.errorView != null);
        result.binding.viewPager.setCurrentItem(1);
        await(() -> result.videoFragment.errorView != null);

        // Restarts on the saved port, then publishes the video that the reload must find.
        app.server = StubServer.start(port);
        publishVideo(StubUsers.login(app.server, "13800001403", false), "山路1403");
        StubUsers.login(app.server, "13800001404", true);
        result.videoFragment.errorView.findViewById(R.id.reload).performClick();
        await(() -> result.videoFragment.viewModel.getAdapter().getItemCount() > 0);
        // After the reload succeeds, the list's refresh layout is visible again in place of the
        // error.
        assertEquals(View.VISIBLE, result.videoFragment.binding.refreshLayout.getVisibility());

        result.binding.viewPager.setCurrentItem(2);
        page.binding.searchEdit.setText("用户1403");
        page.binding.searchButton.performClick();
        await(() -> result.userFragment.viewModel.getAdapter().getItemCount() > 0);
        // A new keyword on the users' page hides its error view and shows the matching user.
        assertEquals(View.GONE, result.userFragment.errorView.getVisibility());
        assertNotNull(StubUsers.shown(result.userFragment.binding.recyclerView, "用户1403"));
    }
}
