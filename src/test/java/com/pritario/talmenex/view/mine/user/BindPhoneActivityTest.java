/*
 * Runs a QQ sign-in from LoginActivity to BindPhoneActivity and back, with the server from
 * StubServerRule answering both the sign-in and the SMS code. On the first sign-in there is no
 * bound phone, so the login screen starts the bind screen with the type qq and the open id.
 * Entering a phone and the code the server last issued finishes both screens and stores the user.
 * After logout, a second sign-in by the same QQ user must finish the login screen without starting
 * another activity.
 */
package com.pritario.talmenex.view.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.view.mine.setting.AccountAndSecurityActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserManager;

/**
 * QQ sign-in through its stand-in; an unbound account (2003) binds a phone by SMS code, the account
 * screen shows the QQ name, and the same QQ user's next sign-in needs no binding.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        // UserManager.init runs before each test, ahead of building any screen that reads the
        // signed-in state.
        UserManager.getInstance().init();
    }

    @Test
    public void qqLoginWithoutPhoneBindsOne() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement box is ticked before the QQ button is tapped.
        login.binding.agreementCheck.setChecked(true, true);
        login.binding.qqLogin.performClick();
        // The QQ sign-in answers asynchronously, so the test polls for a started activity instead
        // of reading it right after the click.
        StubUsers.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("qq", next.getStringExtra("type"));
        String openId = next.getStringExtra("id");
        assertTrue(openId.startsWith("qq-"));

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        // no agreement text that a tap would not open
        assertNull(StubUsers.shown(bind.getWindow().getDecorView(), "《用户协议》"));
        assertNull(StubUsers.shown(bind.getWindow().getDecorView(), "《隐私政策》"));
        // The phone is typed with spaces, yet the code is looked up and the phone stored as digits
        // only, so the screen strips the spaces before sending.
        bind.binding.etPhone.setText("138 0013 8003");
        bind.binding.tvGetCode.performClick();
        StubUsers.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Setting the code alone, with no submit tap, completes the binding.
        bind.binding.etCode.setText(app.server.lastCode("13800138003"));
        StubUsers.await(bind::isFinishing);
        // Binding also finishes the login screen that started the bind screen.
        assertTrue(login.isFinishing());
        StubUsers.await(() -> UserManager.getInstance().getUser() != null);
        assertEquals("13800138003", UserManager.getInstance().getUser().getPhone());
        // The first bound oauth entry's token is the QQ open id from the bind intent.
        assertEquals(openId, UserManager.getInstance().getUser().getBound_oauth().get(0).getToken());
        AccountAndSecurityActivity account = Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
        // The account screen names the QQ binding as qq用户 plus the last four characters of the
        // open id. For an id ending in 1234, that is qq用户1234.
        assertEquals("qq用户" + openId.substring(openId.length() - 4), account.binding.ivQqLoginCheck.getValueText());

        // The same QQ user signs in again: straight in, with no phone to bind.
        UserManager.getInstance().logout();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.binding.agreementCheck.setChecked(true, true);
        again.binding.qqLogin.performClick();
        StubUsers.await(again::isFinishing);
        // No activity was started, so the already bound QQ user went straight in.
        assertNull(shadowOf(again).getNextStartedActivity());
        StubUsers.await(() -> UserManager.getInstance().getUser() != null);
        assertEquals("13800138003", UserManager.getInstance().getUser().getPhone());
    }
}
