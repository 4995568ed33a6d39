/*
 * Follows a first launch with no stored consent. After the welcome delay the privacy dialog shows.
 * Confirming it stores the consent flag and starts MainActivity, while the welcome screen
 * finishes. MainActivity is then built from that intent, and it must show a visible HomeFragment
 * in its container.
 */
package com.pritario.talmenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Test
    public void newUserAcceptsPrivacyAndReachesHomeTab() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // 1700 ms of clock lets the welcome screen's delayed step run and show the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        privacy.findViewById(R.id.agreement_confirm).performClick();
        // Gives the confirm handler 300 ms of clock before the flag and the next activity are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // This is the same preference file and key the auto-login test writes to skip the dialog.
        assertTrue(welcome.getSharedPreferences(WelcomeActivity.class.getName(), 0).getBoolean("privacy_privileges", false));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs pending main looper work so the fragment transaction completes before the container
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof HomeFragment);
        assertTrue(shown.isVisible());
    }
}
