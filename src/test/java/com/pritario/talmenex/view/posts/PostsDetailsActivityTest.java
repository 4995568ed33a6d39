package com.pritario.talmenex.view.posts;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pritario.talmenex.StubUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import unnamed.RetrofitClient;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class PostsDetailsActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(RetrofitClient.BASE_URL_SETTING, "http://127.0.0.1:" + server.port());
        UserManager.instance = null;
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(RetrofitClient.BASE_URL_SETTING);
    }

    private PostsDetailsActivity open(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("id", id);
        PostsDetailsActivity page = Robolectric.buildActivity(PostsDetailsActivity.class, intent).setup().get();
        await(() -> page.binding.contentLayout.getVisibility() == View.VISIBLE);
        return page;
    }

    /** J7: a reader comments, likes, favourites and follows; the post shows it all when opened again. */
    @Test
    public void readerCommentsLikesFavouritesAndFollows() {
        String author = StubUsers.login(server, "13800000011", false);
        long id = StubUsers.publish(author, 1, "标题", "正文");
        StubUsers.login(server, "13800000012", true);
        PostsDetailsActivity page = open(id);
        PostsCommentLayout bar = page.getCommentLayout();
        bar.binding.commentBar.performClick();
        bar.binding.commentInput.setText("好文");
        bar.binding.sendButton.performClick();
        bar.binding.likeButton.performClick();
        bar.binding.collectButton.performClick();

        await(() -> bar.binding.collectButton.isEnabled());
        page.binding.followButton.performClick();
        await(() -> page.information.isFollow());

        PostsDetailsActivity again = open(id);
        assertTrue(again.information.isLike() && again.information.isFavorites() && again.information.isFollow());
        assertEquals(1, again.information.getComment_num());
    }
}
