/*
 * Seeds a returning user by hand, then checks the launch path. A token from a real login is
 * written into UserManager's preferences, with privacy consent already stored. WelcomeActivity
 * then starts with no dialog and hands over to MainActivity, and the user manager logs in again in
 * the background. The test waits for the user id, then checks that the token was replaced both in
 * memory and in preferences.
 */
package com.pritario.talmenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.UserManager;

/** A later launch (consent given, token saved) goes to the main screen and logs in again. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Test
    public void savedTokenIsRefreshedOnLaterLaunch() throws Exception {
        // current is false, so the app holds no session yet; its only session comes from the
        // preferences written below.
        String saved = StubUsers.login(app.server, "13800138000", false);
        // From here the name app is the application context, which hides the rule field of the
        // same name.
        Context app = RuntimeEnvironment.getApplication();
        // The consent flag in WelcomeActivity's preference file keeps the privacy dialog from
        // showing, as the null check below asserts.
        app.getSharedPreferences(WelcomeActivity.class.getName(), 0).edit().putBoolean("privacy_privileges", true).commit();
        app.getSharedPreferences(UserManager.class.getName(), 0).edit().putString("token", saved)
                .putString("user_data", "{\"phone\":\"13800138000\"}").commit();

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Moves the main looper's clock on so the welcome screen's delayed step runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        UserManager user = UserManager.getInstance();
        // The id arrives only once the background login answers, so polling it is how the test
        // knows the refresh finished.
        StubUsers.await(() -> user.getUser().getUser_id() != null);
        assertNotEquals(saved, user.getToken());
        assertEquals(user.getToken(), app.getSharedPreferences(UserManager.class.getName(), 0).getString("token", null));
        // Expects the name the server gives, 用户 followed by the phone's last four digits.
        assertEquals("用户8000", user.getUser().getUsername());
    }
}
