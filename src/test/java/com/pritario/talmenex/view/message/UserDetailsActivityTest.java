/*
 * Checks following, the fans count, the privacy rule on the fans list, and removing a fan. B's
 * fans-list visibility is set through ApiService with B's token before anything is shown. A's side
 * runs in a UserDetailsActivity started from MainActivity. After logout the test logs in as B,
 * builds a fresh MainActivity, and removes A from FollowActivity. The count is then confirmed on
 * the server. Each user id is read from the server profile rather than written into the test.
 */
package com.pritario.talmenex.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.view.mine.follow.FollowActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import okhttp3.MediaType;
import okhttp3.RequestBody;
import unnamed.ApiService;
import unnamed.AppInitializer;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class UserDetailsActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    /** A follows B (whose lists only mutual follows may see); B finds A among the fans and removes A. */
    @Test
    public void followShowsAmongFansAndTheFanCanBeRemoved() {
        AppInitializer.getInstance().init();
        ApiService api = ApiService.ApiServiceFactory.create();
        String b = StubUsers.login(app.server, "13800000002", false);
        // blockingFirst waits for the server's reply, so the setting is in place before A opens
        // B's page.
        api.updateUser(b, RequestBody.create(MediaType.parse("application/json"), "{\"pri_hfl_visible\":2}")).blockingFirst();
        StubUsers.login(app.server, "13800000001", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // B's user id comes from the server profile, so the started details page shows the account
        // just created.
        UserDetailsActivity.start(main, "B", api.getMyProfile(b).blockingFirst().getData().getUser_id());
        UserDetailsActivity details = Robolectric.buildActivity(UserDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The username is read only after the profile result has arrived; before that the view is
        // empty.
        StubUsers.await(() -> details.detailFragment.userInfoResult != null);
        assertEquals("用户0002", text(details, R.id.tv_username));
        details.findViewById(R.id.tvFollow).performClick();
        // The follow button text changes only after the server replies, so the fans count is read
        // after this wait.
        StubUsers.await(() -> "已关注".equals(text(details, R.id.tvFollow)));
        assertEquals("1", text(details, R.id.tv_fans_count));
        details.findViewById(R.id.tvFollowNum).performClick();
        assertEquals("由于该用户隐私设置，粉丝列表不可见", ShadowToast.getTextOfLatestToast());
        // The refused tap starts no activity, so the fans list stays closed while the toast is the
        // only reaction.
        assertNull(shadowOf(details).getNextStartedActivity());

        // Logs out first so that the next MainActivity runs under B's login.
        UserManager.getInstance().logout();
        StubUsers.login(app.server, "13800000002", true);
        MainActivity mainB = Robolectric.buildActivity(MainActivity.class).setup().get();
        mainB.findViewById(R.id.message).performClick();
        StubUsers.await(() -> "1".equals(text(mainB, R.id.tv_fans_count)));
        mainB.findViewById(R.id.tvFollowNum).performClick();
        Activity fans = Robolectric.buildActivity(FollowActivity.class, shadowOf(mainB).getNextStartedActivity()).setup().get();
        View root = fans.getWindow().getDecorView();
        StubUsers.await(() -> find(root, "移除") != null);
        assertNotNull(find(root, "用户0001"));
        find(root, "移除").performClick();
        // Runs pending main-looper work so the removal dialog is showing before its container is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.remove_fans_container).performClick();
        StubUsers.await(() -> find(root, "用户0001") == null);
        // Checks the server-side count, not only the list on screen.
        assertEquals(0, api.getMyProfile(b).blockingFirst().getData().getFans_count());
    }

    /**
     * Throws ClassCastException if the id does not belong to a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown text view with this text, or null. */
    private static View find(View view, String text) {
        // Depth-first and in child order, so the first matching view in layout order wins. isShown
        // also requires every ancestor to be visible. contentEquals compares characters only, so
        // spans in the text do not matter.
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
