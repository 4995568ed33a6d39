package com.pritario.talmenex.view.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.R;
import com.pritario.talmenex.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserManager;

/** J2: SMS-code login; the agreement must be accepted and a wrong code shows the server's message. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        UserManager.getInstance().init();
    }

    @Test
    public void logsInBySmsCodeAfterAgreement() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.phoneEdit.setText("138 0013 8001");
        login.binding.sendCodeButton.performClick();
        StubUsers.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        login.binding.codeEdit.setText("000000");
        StubUsers.await(() -> login.agreementDialog.getDialog() != null);
        login.agreementDialog.getDialog().findViewById(R.id.agreement_confirm).performClick();
        assertTrue(login.binding.agreementCheck.isChecked());
        StubUsers.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        login.binding.codeEdit.setText(app.server.lastCode("13800138001"));
        StubUsers.await(login::isFinishing);
        assertNotNull(UserManager.getInstance().getToken());
        StubUsers.await(() -> UserManager.getInstance().getUser() != null);
        assertEquals("13800138001", UserManager.getInstance().getUser().getPhone());
    }
}
