/*
 * Covers comment notices, from the unread badge to a reply and marking them read, plus paging of
 * the notice list. Comments are posted straight through ApiService, with the content
 * Base64-encoded inside the JSON body. The first test builds MainActivity only after
 * AppInitializer has restored B's session. It reaches CommentMessageActivity through a row found
 * by its text and the row helper. Tearing that activity down with its controller is what clears
 * the badge. The second test posts sixteen notices and checks that a pull-up adds to the fifteen
 * already loaded.
 */
package com.pritario.talmenex.view.message.comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.ApiService;
import unnamed.AppInitializer;
import unnamed.ItemDetailBinding;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class CommentMessageActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    /** A comments on B's post; B sees the badge, opens the comment notices, replies inline; leaving marks them read. */
    @Test
    public void commentNoticeIsCountedRepliedToAndMarkedRead() {
        ApiService api = ApiService.ApiServiceFactory.create();
        String a = StubUsers.login(app.server, "13800000001", false);
        String b = StubUsers.login(app.server, "13800000002", true);
        long post = StubUsers.publish(b, 0, "标题", "内容");
        // The content is sent as Base64 with NO_WRAP so no line break ends up inside the JSON
        // string; blockingFirst waits until the comment exists.
        api.publishComment(a, RequestBody.create(MediaType.parse("application/json"), "{\"post_id\":" + post
                + ",\"content\":\"" + Base64.encodeToString("好车".getBytes(), Base64.NO_WRAP) + "\"}")).blockingFirst();

        AppInitializer.getInstance().init(); // the app's start with B's saved session
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.unread_count);
        // The badge is checked only once it shows "1", since it starts hidden until the unread
        // count is loaded.
        StubUsers.await(() -> badge.isShown() && "1".contentEquals(badge.getText()));
        main.findViewById(R.id.mine).performClick();
        View root = main.getWindow().getDecorView();
        StubUsers.await(() -> find(root, "用户0001 评论了你的动态") != null);
        // The click goes to the whole row, because the row, not the label, carries the listener.
        row(find(root, "评论和回复")).performClick();
        ActivityController<CommentMessageActivity> controller = Robolectric.buildActivity(CommentMessageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        CommentMessageActivity comments = controller.get();
        StubUsers.await(() -> comments.viewModel.getAdapterOrCreate().getItemCount() > 0);
        View item = row(find(comments.getWindow().getDecorView(), "好车"));
        ((ItemDetailBinding) DataBindingUtil.getBinding(item)).dividerLayout.performClick();
        assertEquals("回复给：用户0001", comments.binding.replyEdit.getHint().toString());
        comments.binding.replyEdit.setText("谢谢");
        comments.binding.send.performClick();
        StubUsers.await(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // A now has one unread comment notice: B's reply.
        assertEquals(1, api.getUnreadCount(a).blockingFirst().getCommentUnReadCount());

        // The controller is kept so the screen can be taken through pause, stop and destroy;
        // leaving it is what marks the notices read.
        controller.pause().stop().destroy();
        StubUsers.await(() -> !badge.isShown());
        // The token from UserManager is B's, the session restored by init.
        assertEquals(0, api.getUnreadCount(UserManager.getInstance().getToken()).blockingFirst().getAllUnReadCount());
    }

    /** Sixteen comment notices: the first page holds 15, a pull-up brings the 16th. */
    @Test
    public void pullUpLoadsTheNextPage() {
        long post = StubUsers.publish(StubUsers.login(app.server, "13800000004", true), 0, "标题", "内容");
        String a = StubUsers.login(app.server, "13800000003", false);
        // Sixteen comments are posted, one more than the fifteen the first page is expected to
        // hold.
        for (int i = 0; i < 16; i++) {
            ApiService.ApiServiceFactory.create().publishComment(a, StubUsers.json("{\"post_id\":" + post + ",\"content\":\""
                    + Base64.encodeToString(("好车" + i).getBytes(), Base64.NO_WRAP) + "\"}")).blockingFirst();
        }
        CommentMessageActivity comments = Robolectric.buildActivity(CommentMessageActivity.class).setup().get();
        StubUsers.await(() -> comments.viewModel.getAdapterOrCreate().getData().size() == 15);
        comments.binding.refreshLayout.startLoadMore();
        // The 16th notice follows the first page (with the end footer), instead of page 1 again.
        StubUsers.await(() -> comments.viewModel.getAdapterOrCreate().getData().size() > 15);
    }

    /**
     * Climbs parents until the parent is a RecyclerView, so the result is the list row. Call it
     * only with a view inside a RecyclerView row, since the climb has no other stop.
     */
    private static View row(View view) {
        return view.getParent() instanceof RecyclerView ? view : row((View) view.getParent());
    }

    /** The shown text view with this text, or null. */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
