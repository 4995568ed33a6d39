/*
 * Robolectric test for publishing an article. It uses the Album rule and the picture, pick, next
 * and back helpers from ReleaseDynamicActivityTest to make pictures, choose them in the gallery
 * and return. It starts from MainActivity's release button, is refused without a title, then fills
 * in the title and text, adds three pictures, reorders them by dragging and picks a cover. After
 * deleting one picture and publishing, it opens the post from the news feed and checks the stored
 * title, content and pictures. drag fakes a long press followed by a slow finger move.
 */
package com.pritario.talmenex.view.released.article;

import static com.pritario.talmenex.StubUsers.await;
import static com.pritario.talmenex.view.released.dynamic.ReleaseDynamicActivityTest.back;
import static com.pritario.talmenex.view.released.dynamic.ReleaseDynamicActivityTest.next;
import static com.pritario.talmenex.view.released.dynamic.ReleaseDynamicActivityTest.pick;
import static com.pritario.talmenex.view.released.dynamic.ReleaseDynamicActivityTest.picture;
import static com.pritario.talmenex.model.ReleasedArticleBean.TYPE_IMAGE;
import static com.pritario.talmenex.model.ReleasedArticleBean.TYPE_TEXT;
import static com.pritario.talmenex.model.ReleasedArticleBean.TYPE_TITLE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.gallery.picker.NewGalleryActivity;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.ReleasedArticleBean;
import com.pritario.talmenex.view.SelectCoverActivity;
import com.pritario.talmenex.view.posts.PostsDetailsActivity;
import com.pritario.talmenex.view.released.dynamic.ReleaseDynamicActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.NewsListFragment;
import unnamed.PublishManager;

@RunWith(RobolectricTestRunner.class)
public class ReleaseArticleActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Rule public final ReleaseDynamicActivityTest.Album album = new ReleaseDynamicActivityTest.Album();

    /** An article with a title, text and three pictures, the second dragged above the first, the (new) second chosen as cover, then the first deleted; without a title it is refused. */
    @Test
    @Config(qualifiers = "h900dp")
    public void publishesArticle() throws Exception {
        // The widths 80, 50 and 30 tell the pictures apart in the final asserts.
        picture("a.png", 80, 60);
        picture("b.png", 50, 40);
        picture("c.png", 30, 20);
        StubUsers.login(app.server, "13800000022", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.releaseButton.performClick();
        StubUsers.click(main.binding.releaseView, "文章");
        ReleaseArticleActivity page = next(main, ReleaseArticleActivity.class);
        // Publishing with an empty title only shows the toast and stays on the page.
        page.rootBinding.headerBinding.rightText.performClick();
        assertEquals("还未填写文章标题哦!", ShadowToast.getTextOfLatestToast());
        ((EditText) page.binding.recyclerView.getChildAt(0).findViewById(R.id.article_title)).setText("春游");
        ((EditText) page.binding.recyclerView.getChildAt(1).findViewById(R.id.text)).setText("出发了");
        page.binding.selectPictureView.performClick();
        NewGalleryActivity gallery = next(page, NewGalleryActivity.class);
        pick(gallery, 3);
        back(page, gallery);
        // The second picture, long-pressed and dragged up two rows above the first: once the finger lifts a text row stands between each two pictures again.
        drag(page.binding.recyclerView, 4, -300);
        List<Integer> rows = new ArrayList<>();
        for (ReleasedArticleBean row : page.viewModel.getAdapter().getData()) {
            rows.add(row.getType());
        }
        assertEquals(Arrays.asList(TYPE_TITLE, TYPE_TEXT, TYPE_IMAGE, TYPE_TEXT, TYPE_IMAGE, TYPE_TEXT, TYPE_IMAGE, TYPE_TEXT), rows);
        assertEquals("出发了", page.viewModel.getAdapter().getData().get(1).getText());
        page.binding.selectCoverView.performClick();
        SelectCoverActivity covers = next(page, SelectCoverActivity.class);
        shadowOf(covers.getMainLooper()).idle();
        // The strip reports the slot a person's scroll settled on: the second picture.
        covers.onScrollPosition(covers.padCount + 1);
        await(() -> covers.binding.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        covers.binding.selectButton.performClick();
        back(page, covers);
        // After the cover is chosen, the cover view's text is expected to be empty.
        assertEquals("", page.binding.selectCoverView.getText().toString());
        // Child 2 is now the first picture row, which holds b. Deleting it leaves a (width 80) and
        // c (width 30), as checked below.
        page.binding.recyclerView.getChildAt(2).findViewById(R.id.article_image_delete).performClick();
        page.rootBinding.headerBinding.rightText.performClick();
        // Both conditions are needed: the page finishes at once, and the upload goes on in
        // PublishManager.
        await(() -> page.isFinishing() && PublishManager.getInstance().isIdle());

        NewsListFragment feed = (NewsListFragment) main.homeFragment.viewModel.getFragments().get(0);
        // The feed's first item must reach status 2 before it is opened.
        await(() -> feed.viewModel.ensureAdapter().getList().get(0).getStatus() == 2);
        feed.binding.recyclerView.getChildAt(0).performClick();
        PostsDetailsActivity details = next(main, PostsDetailsActivity.class);
        await(() -> details.information != null);
        InformationBean post = details.information;
        assertEquals("春游", post.getTitle());
        // The content is the text followed by one marker for each remaining picture.
        assertEquals("出发了/8moquan8/8moquan8", post.getContent());
        assertEquals(2, post.getImagePath().size());
        assertEquals(80, post.getImagePath().get(0).getWidth());
        assertEquals(30, post.getImagePath().get(1).getWidth());
        assertEquals(80, post.getCover_image().getWidth());
    }

    /** Long-presses the row's picture, moves the finger dy pixels a frame at a time and lifts it. */
    private static void drag(RecyclerView list, int row, int dy) {
        // The touch events are handled on the main looper, whose clock this helper advances.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        // Every event is given down time and event time 0; only the looper clock moves between
        // them.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the finger down for a second of looper time lets the long press fire before any
        // move.
        looper.idleFor(Duration.ofSeconds(1));
        // Twenty moves of dy/20 each with 20 ms between them; for dy = -300 the first lands 15 px
        // up and the last 300 px up.
        for (int step = 1; step <= 20; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y + dy * step / 20f, 0));
            looper.idleFor(Duration.ofMillis(20));
        }
        // The finger lifts at the final spot, which is when the dropped picture gets its text rows
        // back.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y + dy, 0));
        looper.idle();
    }
}
