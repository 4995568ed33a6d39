/*
 * A Robolectric test of the home screen's two feeds against the server that StubServerRule runs.
 * An author publishes 16 posts, MainActivity opens with no reader signed in, and the 推荐 fragment
 * loads them as 15 and then 1. A reader then signs in, finds 关注 empty and is sent back to 推荐. Once
 * the author is marked followed, the 关注 list fills. UserManager's singleton is cleared before the
 * test, so no user cached by an earlier test carries over.
 */
package unnamed;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class HomeFeedsTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        UserManager.instance = null;
    }

    /** A guest pages through 推荐; a reader who follows nobody is sent from 关注 to 推荐, and after following the author sees the posts under 关注. */
    @Test
    public void recommendPagesForGuestAndFollowingShowsFollowedAuthor() {
        String author = StubUsers.login(app.server, "13800000001", false);
        // For odd i the post has type 1 and the title 标题i; for even i it has type 0 and no title.
        // All 16 carry 内容i.
        for (int i = 1; i <= 16; i++) {
            StubUsers.publish(author, i % 2, i % 2 == 1 ? "标题" + i : null, "内容" + i);
        }
        UserManager.getInstance().init();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Fragment 1 is 推荐 and fragment 0 is 关注, as the RECOMMEND_TAB check below confirms.
        RecommendListFragment recommend = (RecommendListFragment) home.viewModel.getFragments().get(1);
        InformationAdapter3 list = recommend.viewModel.ensureAdapter();
        // The first page holds 15 of the 16 posts, newest (内容16) first.
        await(() -> list.getItemCount() == 15);
        assertEquals("内容16", list.getList().get(0).getContent());
        // Loading more brings the last post, number 1, at index 15.
        recommend.binding.refreshLayout.startLoadMore();
        await(() -> list.getItemCount() == 16);
        assertEquals("标题1", list.getList().get(15).getTitle());
        NewsListFragment following = (NewsListFragment) home.viewModel.getFragments().get(0);
        // As a guest, the 关注 tab shows its login prompt.
        assertEquals(View.VISIBLE, following.binding.loginPrompt.getVisibility());

        StubUsers.login(app.server, "13800000002", true);
        // After the login, 关注 loads and shows the empty view, because the reader follows nobody.
        await(() -> following.binding.emptyView.getVisibility() == View.VISIBLE);
        StubUsers.click(home.binding.magicIndicator, "关注");
        StubUsers.click(following.binding.emptyView, "去首页看看");
        // The empty view's button switches the pager to the 推荐 tab.
        assertEquals(HomeFragment.RECOMMEND_TAB, home.binding.viewPager.getCurrentItem());
        String authorId = String.valueOf(list.getList().get(0).getUser_id());
        // Marks the author as followed through NoticeManager, after which 关注 lists the author's
        // posts, 15 of them.
        NoticeManager.getInstance().setFollowStatus(authorId, 1);
        await(() -> following.viewModel.ensureAdapter().getItemCount() == 15);
        assertEquals(View.VISIBLE, following.binding.listContainer.getVisibility());
        assertEquals(View.GONE, following.binding.networkErrorView.getVisibility());
    }
}
