package com.pritario.talmenex.view.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.R;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.view.mine.user.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserManager;

/** J4: bind and unbind QQ, change the password after SMS verification (then log in with it), delete the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndSecurityActivityTest {
    private static final String PHONE = "13800138005";
    @Rule public final StubServerRule app = new StubServerRule();

    private static void toast(String text) {
        StubUsers.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the verify screen the activity started and sends the SMS code it asks for. */
    private VerifyPhoneActivity verify(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class, intent).setup().get();
        ShadowToast.reset();
        verify.binding.sendCodeButton.performClick();
        toast("验证码已发送");
        return verify;
    }

    @Test
    public void bindsChangesPasswordAndDeletesAccount() throws Exception {
        StubUsers.login(app.server, PHONE, true);
        AccountAndSecurityActivity account = Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
        assertEquals("点击绑定", account.binding.ivQqLoginCheck.getValueText());
        account.binding.ivQqLoginCheck.performClick();
        toast("绑定成功");
        assertTrue(account.binding.ivQqLoginCheck.getValueText().startsWith("qq用户"));
        account.binding.ivQqLoginCheck.performClick();
        StubUsers.await(() -> account.unbindDialog.getDialog() != null);
        account.unbindDialog.getDialog().findViewById(R.id.confirm).performClick();
        toast("解绑成功");
        assertEquals("点击绑定", account.binding.ivQqLoginCheck.getValueText());

        account.binding.llRevise.performClick();
        VerifyPhoneActivity verify = verify(account);
        verify.binding.codeEdit.setText(app.server.lastCode(PHONE));
        StubUsers.await(() -> shadowOf(verify).peekNextStartedActivity() != null);
        VerifyPhoneActivity change = Robolectric.buildActivity(VerifyPhoneActivity.class,
                shadowOf(verify).getNextStartedActivity()).setup().get();
        change.binding.passwordEdit.setText("abc12345");
        change.binding.confirmButton.performClick();
        StubUsers.await(change::isFinishing);
        assertEquals(200, shadowOf(change).getResultCode());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.agreementCheck.setChecked(true, true);
        login.binding.loginTypeText.performClick();
        login.binding.phoneEdit.setText("138 0013 8005");
        login.binding.passwordEdit.setText("abc12345");
        login.binding.loginButton.performClick();
        StubUsers.await(login::isFinishing);

        account.binding.rlCancelAccount.performClick();
        VerifyPhoneActivity cancel = verify(account);
        cancel.binding.codeEdit.setText(app.server.lastCode(PHONE));
        StubUsers.await(() -> cancel.cancelDialog.getDialog() != null);
        cancel.cancelDialog.getDialog().findViewById(R.id.confirm).performClick();
        StubUsers.await(cancel::isFinishing);
        assertTrue(account.isFinishing());
        assertNull(UserManager.getInstance().getToken());
    }
}
