/*
 * Robolectric tests that drive the post details screen against the stub server rule. Each test
 * logs in stub users, publishes posts through StubUsers, and opens PostsDetailsActivity either
 * from a feed tap or with an "id" extra. The first test checks that a reader's comment, like,
 * favourite and follow survive reopening the post. The second test checks an author's actions:
 * replying to a comment, deleting it, decoding the shared link and deleting the post.
 */
package com.pritario.talmenex.view.posts;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.model.result.CommentBean;
import com.pritario.talmenex.model.result.ReplyBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

import unnamed.AesUtil;
import unnamed.ApiService;
import unnamed.RecommendListFragment;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class PostsDetailsActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        // Drops the static UserManager instance, so a user set by an earlier test in the same JVM
        // does not carry into this one.
        UserManager.instance = null;
    }

    /**
     * Builds the activity from an intent whose "id" extra is the post id. It returns only after
     * the content layout is visible, so callers can read the page's fields right away.
     */
    private PostsDetailsActivity open(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("id", id);
        PostsDetailsActivity page = Robolectric.buildActivity(PostsDetailsActivity.class, intent).setup().get();
        await(() -> page.binding.contentLayout.getVisibility() == View.VISIBLE);
        return page;
    }

    /** A reader taps a dynamic in 推荐 and sees its text; comments, likes, favourites and follows; the screen and the post opened again show it all, its end above the comment bar; the author's other post shows the follow. */
    @Test
    public void readerCommentsLikesFavouritesAndFollows() {
        String author = StubUsers.login(app.server, "13800000011", false);
        // The titled type-1 post is published first and the untitled dynamic second; only the
        // dynamic's id is kept and reopened later.
        StubUsers.publish(author, 1, "标题", "正文");
        long id = StubUsers.publish(author, 0, null, "今天跑山");
        StubUsers.login(app.server, "13800000012", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 of the home fragments is the 推荐 list; the await below expects both published
        // posts in it.
        RecommendListFragment recommend = (RecommendListFragment) main.homeFragment.viewModel.getFragments().get(1);
        await(() -> recommend.viewModel.ensureAdapter().getItemCount() == 2);
        // Under Robolectric the list has no child views until it is measured and laid out, and
        // getChildAt would return null; 720x1280 gives room for both rows.
        recommend.binding.recyclerView.measure(0, 0);
        recommend.binding.recyclerView.layout(0, 0, 720, 1280);
        recommend.binding.recyclerView.getChildAt(0).performClick();
        // The tap only records the start intent, so the details activity is built from that intent
        // here.
        PostsDetailsActivity page = Robolectric.buildActivity(PostsDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        // The post's reload ends with the empty comment list (state 103); it would overwrite a follow tapped before it.
        await(() -> StubUsers.shown(root, "今天跑山") != null
                && Integer.valueOf(103).equals(page.viewModel.getAdapter().getData().get(page.viewModel.getAdapter().getItemCount() - 1)));
        // The comment, like and favourite are sent back to back; the await then needs all three
        // results before the follow.
        PostsCommentLayout bar = page.getCommentLayout();
        bar.binding.commentBar.performClick();
        bar.binding.commentInput.setText("好文");
        bar.binding.sendButton.performClick();
        bar.binding.likeButton.performClick();
        bar.binding.collectButton.performClick();
        // The like count must read "1", and the collect button must be enabled again before the
        // test goes on.
        await(() -> StubUsers.shown(root, "好文") != null && "1".contentEquals(bar.binding.likeText.getText()) && bar.binding.collectButton.isEnabled());
        page.binding.followButton.performClick();
        await(() -> page.information.isFollow());

        // A fresh activity reloads the post from the server, so these flags prove the actions were
        // stored there and not only in the first screen.
        PostsDetailsActivity again = open(id);
        assertTrue(again.information.isLike() && again.information.isFavorites() && again.information.isFollow());
        assertEquals(1, again.information.getComment_num());
        // Scrolled to the end, the comment and the end row below it lie above the comment bar.
        // (the comments may arrive after the post: scroll again until the end row is there)
        await(() -> {
            again.binding.recyclerView.scrollToPosition(again.viewModel.getAdapter().getItemCount() - 1);
            return StubUsers.shown(again.binding.recyclerView, "好文") != null && StubUsers.shown(again.binding.recyclerView, "没有更多了") != null;
        });
        View end = StubUsers.shown(again.binding.recyclerView, "没有更多了");
        // Both positions are in window coordinates, so they can be compared directly. For example,
        // an end row at y 1100 that is 60 high ends at 1160 and passes against a bar at 1180.
        int[] endAt = new int[2], barAt = new int[2];
        end.getLocationInWindow(endAt);
        again.getCommentLayout().binding.commentBar.getLocationInWindow(barAt);
        assertTrue(endAt[1] + end.getHeight() <= barAt[1]);

        // The author's other post, from the feed loaded before the follow: the reload shows it, and a tap unfollows.
        recommend.binding.recyclerView.getChildAt(1).performClick();
        // The feed rows were loaded before the follow, so "已关注" must come from the details reload.
        // It is expected both on the header button and on a row inside the list.
        PostsDetailsActivity other = Robolectric.buildActivity(PostsDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> "已关注".contentEquals(other.binding.followButton.textView.getText())
                && StubUsers.shown(other.binding.recyclerView, "已关注") != null);
        // The tap goes to the list row's button, not the header one, and the header text is then
        // awaited to flip back to "关注".
        StubUsers.click(other.binding.recyclerView, "已关注");
        await(() -> "关注".contentEquals(other.binding.followButton.textView.getText()));
        // The follow belongs to the author, so unfollowing from the other post clears it on the
        // first post too.
        assertFalse(open(id).information.isFollow());
    }

    /** The author replies to a reader's comment, deletes it, copies the share link and deletes the post. */
    @Test
    public void authorRepliesDeletesCommentSharesAndDeletesPost() throws Exception {
        String reader = StubUsers.login(app.server, "13800000013", false);
        // The author logs in after the reader, and the activity opened below runs for the author.
        String author = StubUsers.login(app.server, "13800000014", true);
        long id = StubUsers.publish(author, 1, "标题", "正文");
        // The comment goes straight through the API as the reader; its content is the Base64 of
        // the UTF-8 text, and the adapter later shows it decoded (see the assert on getContent).
        ApiService.ApiServiceFactory.create().publishComment(reader, StubUsers.json("{\"post_id\":" + id + ",\"content\":\""
                + Base64.getEncoder().encodeToString("沙发".getBytes(StandardCharsets.UTF_8)) + "\"}")).blockingFirst();
        PostsDetailsActivity page = open(id);
        // The awaits below read this reference and rely on it reflecting the adapter's later
        // inserts and removals.
        List<Object> items = page.viewModel.getAdapter().getData();
        await(() -> items.stream().anyMatch(o -> o instanceof CommentBean));
        CommentBean comment = (CommentBean) items.stream().filter(o -> o instanceof CommentBean).findFirst().get();
        assertEquals("沙发", comment.getContent());
        int position = items.indexOf(comment);

        // Calls the reply entry directly, as a tap on the comment would, so the bar's input
        // targets this comment.
        page.onCommentComment(comment, position);
        page.getCommentLayout().binding.commentInput.setText("谢谢");
        page.getCommentLayout().binding.sendButton.performClick();
        // Advances the main looper's clock 300 ms, so tasks posted with a delay up to that run
        // before the reply is awaited.
        shadowOf(page.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The reply counts only once a ReplyBean with a non-null created_at is in the list.
        await(() -> items.stream().anyMatch(o -> o instanceof ReplyBean && ((ReplyBean) o).getCreated_at() != null));
        page.showCommentMenu(comment, position);
        // The menu dialog is shown through the main looper; idling it makes the dialog's window
        // exist before its 删除 entry is clicked.
        shadowOf(page.getMainLooper()).idle();
        StubUsers.click(page.commentMoreDialog.getDialog().getWindow().getDecorView(), "删除");
        await(() -> !items.contains(comment));

        page.getCommentLayout().binding.shareButton.performClick();
        shadowOf(page.getMainLooper()).idle();
        StubUsers.click(page.shareDialog.getDialog().getWindow().getDecorView(), "复制链接");
        // The token is everything after the last "cn?" in the copied text, and decoding it must
        // give back the post id as a string.
        String token = page.sharePopup.content.substring(page.sharePopup.content.lastIndexOf("cn?") + 3);
        assertEquals(String.valueOf(id), AesUtil.decodeShareToken(token).getValue());
        // The share dialog is opened again because the first one was used for the copy; its 删除
        // entry removes the post and finishes the page.
        page.getCommentLayout().binding.shareButton.performClick();
        shadowOf(page.getMainLooper()).idle();
        StubUsers.click(page.shareDialog.getDialog().getWindow().getDecorView(), "删除");
        await(page::isFinishing);
        // Asking for the deleted post's details afterwards returns code 3001 instead of the post.
        assertEquals(3001, ApiService.ApiServiceFactory.create().getInformationDetail(author,
                StubUsers.json("{\"post_id\":" + id + "}")).blockingFirst().getCode());
    }
}
