/*
 * Covers QQ binding, a password change, account deletion and a phone change, each behind SMS
 * verification. The verify helper opens the VerifyPhoneActivity that was just started, resets
 * toasts and asks for a code. The verified helper also types the code the server last sent and
 * builds the step started after it. Entering the code alone is enough to move on, which is why the
 * helpers wait for a started activity or dialog rather than press a button. Both tests log in with
 * the same phone.
 */
package com.pritario.talmenex.view.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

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

/** Bind and unbind QQ, change the password after SMS verification (then log in with it), delete the account; change the phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndSecurityActivityTest {
    private static final String PHONE = "13800138005";
    @Rule public final StubServerRule app = new StubServerRule();

    /**
     * Waits for the latest toast to equal the text; an older toast with that text also passes,
     * which is why the callers reset toasts first.
     */
    private static void toast(String text) {
        StubUsers.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the verify screen the activity started and sends the SMS code it asks for. */
    private VerifyPhoneActivity verify(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class, intent).setup().get();
        // Reset before sending, so a "验证码已发送" toast left from an earlier step cannot pass the
        // wait.
        ShadowToast.reset();
        verify.binding.sendCodeButton.performClick();
        toast("验证码已发送");
        return verify;
    }

    /** Verifies the account on the screen the activity started; the step that screen opens next. */
    private VerifyPhoneActivity verified(Activity from) throws Exception {
        VerifyPhoneActivity verify = verify(from);
        verify.binding.codeEdit.setText(app.server.lastCode(PHONE));
        // Entering the code alone starts the next screen, so the helper waits for it without
        // pressing anything.
        StubUsers.await(() -> shadowOf(verify).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(VerifyPhoneActivity.class, shadowOf(verify).getNextStartedActivity()).setup().get();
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
        VerifyPhoneActivity change = verified(account);
        change.binding.passwordEdit.setText("abc12345");
        change.binding.confirmButton.performClick();
        StubUsers.await(change::isFinishing);
        // A successful password change finishes with result code 200.
        assertEquals(200, shadowOf(change).getResultCode());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.agreementCheck.setChecked(true, true);
        login.binding.loginTypeText.performClick();
        // The phone number is typed with spaces and logs in as the same account.
        login.binding.phoneEdit.setText("138 0013 8005");
        login.binding.passwordEdit.setText("abc12345");
        login.binding.loginButton.performClick();
        StubUsers.await(login::isFinishing);

        account.binding.rlCancelAccount.performClick();
        VerifyPhoneActivity cancel = verify(account);
        cancel.binding.codeEdit.setText(app.server.lastCode(PHONE));
        // For deletion, entering the code opens a confirmation dialog instead of starting a new
        // screen.
        StubUsers.await(() -> cancel.cancelDialog.getDialog() != null);
        cancel.cancelDialog.getDialog().findViewById(R.id.confirm).performClick();
        StubUsers.await(cancel::isFinishing);
        // Deleting the account also finishes the settings screen behind it and clears the stored
        // token.
        assertTrue(account.isFinishing());
        assertNull(UserManager.getInstance().getToken());
    }

    /** Settings' phone row changes the phone only with the code sent to the new one. */
    @Test
    public void changesPhoneWithTheNewPhonesCode() throws Exception {
        StubUsers.login(app.server, PHONE, true);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.binding.phoneRow.performClick();
        StubUsers.await(() -> setting.confirmDialog.getDialog() != null && setting.confirmDialog.isResumed());
        ((DialogFragment) setting.confirmDialog).getDialog().findViewById(R.id.confirm).performClick();
        VerifyPhoneActivity change = verified(setting);
        change.binding.phoneEdit.setText("138 0013 8006");
        ShadowToast.reset();
        change.binding.sendCodeButton.performClick();
        toast("验证码已发送");
        String code = app.server.lastCode("13800138006");
        // A wrong code is built from the real one: "0420" parses to 420, adding 1 gives 421, and
        // "%04d" makes it "0421". "9999" wraps to "0000" through the modulo.
        change.binding.codeEdit.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        toast("验证码错误");
        assertFalse(change.isFinishing());
        change.binding.codeEdit.setText(code);
        StubUsers.await(change::isFinishing);
        // The new number is shown masked, keeping the first three and last four digits.
        assertEquals("138****8006", setting.binding.phoneRow.getValueText());
    }
}
