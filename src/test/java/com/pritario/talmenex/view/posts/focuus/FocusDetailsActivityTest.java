/*
 * Robolectric test for FocusDetailsActivity. It publishes a focus post with the
 * FocusPictureActivityTest helper, then likes it and comments on it as a second user through
 * ApiService. It opens the page by the post's "id" extra and waits until the adapter has its like
 * list, a header item in state 100 and a CommentBean. Rows are then read through the row helper,
 * which scrolls each position into view before taking its view holder.
 */
package com.pritario.talmenex.view.posts.focuus;

import static com.pritario.talmenex.StubUsers.await;
import static com.pritario.talmenex.StubUsers.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.model.result.CommentBean;
import com.pritario.talmenex.view.focus.FocusMediaAdapter;
import com.pritario.talmenex.view.focus.FocusPictureActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import unnamed.ApiService;
import unnamed.HeaderUsersHolder;

@RunWith(RobolectricTestRunner.class)
public class FocusDetailsActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    /** The older focus details, opened by the post's id: the author, the two photos, the liker and the comment to reply to. */
    @Test
    public void showsPhotosLikerAndComment() throws Exception {
        // publishFocus logs in its own author and returns the new post's id.
        long id = FocusPictureActivityTest.publishFocus(app.server, "13800000071");
        String reader = StubUsers.login(app.server, "13800000072", true);
        ApiService api = ApiService.ApiServiceFactory.create();
        // Status 1 in the like request, sent for the reader, is what later gives the liker row its
        // single avatar.
        api.operateLike(reader, json("{\"type\":\"post\",\"type_id\":" + id + ",\"status\":1}")).blockingFirst();
        api.publishComment(reader, json("{\"post_id\":" + id + ",\"content\":\""
                + Base64.getEncoder().encodeToString("好片".getBytes(StandardCharsets.UTF_8)) + "\"}")).blockingFirst();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FocusDetailsActivity.class).putExtra("id", id);
        FocusDetailsActivity page = Robolectric.buildActivity(FocusDetailsActivity.class, intent).setup().get();
        FocusMediaAdapter list = page.viewModel.getAdapter();
        // All three parts arrive separately, and the view asserts below need every one of them.
        await(() -> list.hasLikeList() && list.getHeaderItem().getState() == 100
                && list.getData().stream().anyMatch(o -> o instanceof CommentBean));

        assertEquals(View.VISIBLE, page.binding.contentLayout.getVisibility());
        assertEquals(page.information.getAuthor().getUsername(), page.binding.userNameText.getText().toString());
        // Position 0 holds the post's information row; its title is expected to be "追焦".
        FocusMediaAdapter.InformationViewHolder info = (FocusMediaAdapter.InformationViewHolder) page.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("追焦", info.binding.titleText.getText().toString());
        // Positions 1 and 2 are the post's two photos; each must be measured square with a
        // non-zero width.
        for (int i = 1; i <= 2; i++) {
            View photo = row(page, i).itemView;
            assertTrue(photo.getMeasuredWidth() > 0 && photo.getMeasuredWidth() == photo.getMeasuredHeight());
        }
        // The liker row follows the two photos: each shows once.
        assertEquals(3, list.footerPosition);
        HeaderUsersHolder likers = (HeaderUsersHolder) row(page, list.footerPosition);
        assertEquals("1人赞过", likers.binding.likeText.getText().toString());
        assertEquals(1, likers.binding.likeUsers.getChildCount());
        // The first comment row comes right after the header's last index; a height above zero
        // shows it was laid out.
        View comment = row(page, list.getHeaderLastIndex() + 1).itemView;
        assertTrue(comment.getHeight() > 0);
        // A tap on the comment opens the bar's input to reply to it.
        StubUsers.click(comment, "好片");
        assertEquals(View.VISIBLE, page.binding.commentLayout.binding.commentInput.getVisibility());
        // The input's hint starts with "回复 " while it replies to a comment.
        assertTrue(page.binding.commentLayout.binding.commentInput.getHint().toString().startsWith("回复 "));
    }

    /** The row at the position, scrolled into view. */
    private static RecyclerView.ViewHolder row(FocusDetailsActivity page, int position) {
        // scrollToPosition only asks for the scroll; the holder exists once a layout pass has
        // bound that position, so the test polls for it.
        page.binding.recyclerView.scrollToPosition(position);
        await(() -> page.binding.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return page.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }
}
