/*
 * Checks reporting a post through the share panel and the report web page. One user publishes a
 * post, and a second user opens it and taps 举报, which makes the report screen load the report URL
 * with the post's id. ShadowWebView runs no page script, so the test plays the page's part. It
 * calls the WebBridge methods the page would call, posts the report itself with OkHttp and hands
 * the answer back through the bridge.
 */
package com.pritario.talmenex.view.report;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.view.posts.PostsDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class ReportWebActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        // Drops the UserManager singleton so that a user logged in during an earlier test is not
        // reused here.
        UserManager.instance = null;
    }

    /** 举报 in a post's share panel opens the report page on the web host setting; its bridge gets the token and the result. */
    @Test
    public void reportFromSharePanelThroughTheWebPage() throws Exception {
        long id = StubUsers.publish(StubUsers.login(app.server, "13800000041", false), 1, "标题", "正文");
        // The second login is the one the report page must receive; its token is the one expected
        // in setToken below.
        String token = StubUsers.login(app.server, "13800000042", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostsDetailsActivity.class).putExtra("id", id);
        PostsDetailsActivity post = Robolectric.buildActivity(PostsDetailsActivity.class, intent).setup().get();
        await(() -> post.binding.contentLayout.getVisibility() == View.VISIBLE);
        post.getCommentLayout().binding.shareButton.performClick();
        // Runs the looper so the share dialog is shown before its 举报 entry is searched for.
        shadowOf(post.getMainLooper()).idle();
        StubUsers.click(post.shareDialog.getDialog().getWindow().getDecorView(), "举报");

        // Builds the report screen from the intent the details screen started when 举报 was tapped.
        ReportWebActivity report = Robolectric.buildActivity(ReportWebActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();
        ShadowWebView web = shadowOf(report.binding.webView);
        assertEquals(app.host + "/report/reportType?id=" + id + "&type=post&app_platform=android", web.getLastLoadedUrl());
        ReportWebActivity.WebBridge bridge = (ReportWebActivity.WebBridge) web.getJavascriptInterface("android");
        bridge.initComplete("{\"title\":\"举报\",\"titleBgColor\":\"ffffff\"}");
        bridge.getToken();
        // getToken's answer reaches the web view only after the looper runs, and it arrives as a
        // javascript: URL carrying the token.
        shadowOf(report.getMainLooper()).idle();
        assertEquals("javascript:setToken('" + token + "')", web.getLastLoadedUrl());
        // what the page then posts, and hands back through the bridge
        String answer = new OkHttpClient().newCall(new Request.Builder().url(app.host + "/api/report").header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"type\":\"post\",\"type_id\":\"" + id + "\",\"reason\":1}"))
                .build()).execute().body().string();
        bridge.onReportResponse(answer);
        // 600 ms of looper time lets the screen handle the response and finish.
        shadowOf(report.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(report.isFinishing());
    }
}
