/*
 * Turns on one notification switch and one privacy switch on their screens, then checks what the
 * server stored for them. The test signs in against the server started by StubServerRule and flips
 * one switch on NotifySettingActivity and one on PrivacySettingActivity. It then refreshes
 * UserManager's user and compares the fetched fields, and a newly built privacy screen, with what
 * was tapped.
 */
package com.pritario.talmenex.view.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.model.UserBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserManager;

/** A notification switch and a privacy switch are saved on the server and read back. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Test
    public void switchesAreSavedAndReadBack() throws Exception {
        StubUsers.login(app.server, "13800138004", true);
        UserManager account = UserManager.getInstance();
        NotifySettingActivity notify = Robolectric.buildActivity(NotifySettingActivity.class).setup().get();
        // The like switch's starting state is kept so the expected stored value can be worked out.
        // If it starts on, the click turns it off and getNotify_like should read 0; otherwise it
        // should read 1.
        boolean like = notify.binding.likeSwitch.isSwitchOn();
        notify.binding.likeSwitch.performClick();
        PrivacySettingActivity privacy = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        assertFalse(privacy.binding.hlVisibleSwitch.isSwitchOn());
        privacy.binding.hlVisibleSwitch.performClick();
        // The fixed pause gives both switch saves time to reach the server. The await below only
        // waits for a new user object, not for the saves.
        Thread.sleep(1000);

        UserBean before = account.getUser();
        account.refreshUserInfo();
        // refreshUserInfo replaces the user object, so a different reference from before shows
        // that the fetch has landed.
        StubUsers.await(() -> account.getUser() != before);
        assertEquals(like ? 0 : 1, account.getUser().getNotify_like());
        // The stored privacy flag is false after the switch was turned on, while a new screen
        // shows the switch on. The switch therefore shows the opposite of isPriHlVisible.
        assertFalse(account.getUser().isPriHlVisible());
        assertTrue(Robolectric.buildActivity(PrivacySettingActivity.class).setup().get().binding.hlVisibleSwitch.isSwitchOn());
    }
}
