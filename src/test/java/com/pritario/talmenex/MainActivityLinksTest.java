package com.pritario.talmenex;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.pritario.base.utils.EncryptType;
import com.pritario.talmenex.view.posts.PostsDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import unnamed.AesUtil;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityLinksTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        // Drops the user manager singleton so the next getInstance builds a new one.
        UserManager.instance = null;
    }

    /**
     * Builds and sets up a MainActivity carrying the link, then returns the activity it started,
     * or null when it started none.
     */
    private Intent opened(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setData(Uri.parse(link));
        return shadowOf(Robolectric.buildActivity(MainActivity.class, intent).setup().get()).getNextStartedActivity();
    }

    /** Links with ?id=&type= links open the post or the video; a share token on the clipboard pops the post up. */
    @Test
    public void deepLinksAndClipboardTokenOpenThePost() throws Exception {
        // Logged in with current false, so the app learns of this user only through the init call
        // below.
        String author = StubUsers.login(app.server, "13800000031", false);
        long post = StubUsers.publish(author, 1, "标题", "正文");
        UserManager.getInstance().init();
        Intent details = opened("talmenex://open?id=" + post + "&type=1");
        assertEquals(PostsDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The post id is passed on as the long extra id.
        assertEquals(post, details.getLongExtra("id", 0));
        assertEquals(NewVideoDetailsActivity.class.getName(),
                opened("talmenex://open?id=" + post + "&type=2").getComponent().getClassName());
        // An id of 0 opens nothing, so no activity is started and the result is null.
        assertNull(opened("talmenex://open?id=0&type=1"));

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The share text puts the post id, encoded by AesUtil for the POSTS type, after a link
        // prefix.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "复制打开App http://v.app-share.example.cn?"
                + AesUtil.encodeShareToken(EncryptType.POSTS, String.valueOf(post))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowWindowManagerImpl wm = (ShadowWindowManagerImpl) shadowOf((WindowManager) main.getSystemService(Context.WINDOW_SERVICE));
        // Lets the activity's delayed clipboard check run.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The popup is added as a window view, so polling the window manager for a view holding
        // R.id.start waits for it to appear.
        await(() -> wm.getViews().stream().anyMatch(v -> v.findViewById(R.id.start) != null));
        List<View> views = wm.getViews();
        // The last view added is taken as the popup.
        views.get(views.size() - 1).findViewById(R.id.start).performClick();
        Intent popupOpened = shadowOf(main).getNextStartedActivity();
        assertEquals(PostsDetailsActivity.class.getName(), popupOpened.getComponent().getClassName());
    }
}
