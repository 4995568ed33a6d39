package com.pritario.talmenex.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritario.talmenex.StubUsers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import unnamed.AppInitializer;
import unnamed.RetrofitClient;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class UserDetailsActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(RetrofitClient.BASE_URL_SETTING, "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(RetrofitClient.BASE_URL_SETTING);
    }

    @Test
    public void followAndFans() throws Exception {
        AppInitializer.getInstance().init();
        String b = StubUsers.login(server, "13800000002", false);
        StubUsers.login(server, "13800000001", true);
        String bid = "" + unnamed.ApiService.ApiServiceFactory.create().getMyProfile(b).blockingFirst().getData().getUser_id();

        com.pritario.talmenex.MainActivity main = Robolectric.buildActivity(com.pritario.talmenex.MainActivity.class).setup().get();
        UserDetailsActivity.start(main, "B", bid);
        Intent intent = shadowOf(main).getNextStartedActivity();
        UserDetailsActivity details = Robolectric.buildActivity(UserDetailsActivity.class, intent).setup().get();
        try { StubUsers.await(() -> false); } catch (AssertionError e) {}
        dump(details.getWindow().getDecorView(), "");
    }

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + (v.getVisibility() == 0 ? "" : " [hidden]") + t);
        if (v instanceof ViewGroup && v.getVisibility() == 0) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
}
