/*
 * A Robolectric test of a post's like list. Two users like a post through ApiService, and a third
 * opens LikeListActivity, follows the newest liker and reopens the list to check that the follow
 * was kept. UserManager's singleton is cleared before the test, so no user cached by an earlier
 * test carries over.
 */
package com.pritario.talmenex.viewmodel.released;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.weight.FollowButton;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.ApiService;
import unnamed.BaseViewHolder;
import unnamed.ItemMineFansBinding;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class LikeListActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        UserManager.instance = null;
    }

    /**
     * Starts the list from a bare activity with type 2 and the post id, builds it from the started
     * intent and waits for both likers. The caller must already be signed in as the reader.
     */
    private LikeListActivity open(long postId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        LikeListActivity.start(from, 2, postId, "");
        LikeListActivity page = Robolectric.buildActivity(LikeListActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        await(() -> page.viewModel.getAdapter().getItemCount() == 2);
        return page;
    }

    /** The likers of a post, newest first; the reader follows one from the list. */
    @Test
    public void listsLikersAndFollowsOne() {
        String author = StubUsers.login(app.server, "13800000021", false);
        long id = StubUsers.publish(author, 1, "标题", "正文");
        for (String phone : new String[]{"13800000022", "13800000023"}) {
            // Each phone signs in and sends one like on the post with status 1, and blockingFirst
            // finishes it before the next login.
            ApiService.ApiServiceFactory.create().operateLike(StubUsers.login(app.server, phone, false), RequestBody.create(
                    MediaType.parse("application/json"), "{\"type\":\"post\",\"type_id\":" + id + ",\"status\":1}")).blockingFirst();
        }
        // The reader signs in last, so the list is opened as this user and not as a liker.
        StubUsers.login(app.server, "13800000024", true);
        LikeListActivity page = open(id);
        assertEquals("2人赞过", page.rootBinding.headerBinding.titleText.getText().toString());
        // Row 0 is the user who liked last, since likers are listed newest first.
        String newest = page.viewModel.getAdapter().getData().get(0).getUser_id();
        FollowButton follow = ((ItemMineFansBinding) ((BaseViewHolder) page.binding.recyclerView
                .findViewHolderForAdapterPosition(0)).binding).followButton;
        follow.performClick();
        // The follow request is finished once the button's loading view is no longer shown.
        await(() -> !follow.loadingView.isShown());

        // A freshly built list loads again from the server, so a follow kept only in the old row
        // would not show here.
        LikeListActivity again = open(id);
        assertEquals(newest, again.viewModel.getAdapter().getData().get(0).getUser_id());
        assertTrue(again.viewModel.getAdapter().getData().get(0).isFollow());
    }
}
