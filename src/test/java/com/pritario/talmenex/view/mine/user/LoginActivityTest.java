/*
 * Drives LoginActivity from MainActivity's 登录 entry to a finished SMS-code login, with the server
 * from StubServerRule sending and checking codes and serving the agreement pages. The page helper
 * taps an agreement link, builds the AgreementActivity it started, and fetches the loaded url to
 * compare the page's heading with its title. The single test keeps one order: empty-form checks,
 * both links, toggling the agreement, requesting a code, a wrong code that raises the agreement
 * dialog, then the right code.
 */
package com.pritario.talmenex.view.mine.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.R;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.viewmodel.mine.setting.AgreementActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import unnamed.UserManager;

/**
 * SMS-code login from the main screen's 登录. The empty form cannot be sent, both agreement links
 * open their pages, the agreement must be accepted, a wrong code shows the server's message and the
 * code typed digit by digit logs in at once.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        // UserManager.init runs before each test, ahead of building MainActivity.
        UserManager.getInstance().init();
    }

    /** Taps the link; the title of the page it opens, which the web host answers with that title. */
    private static String page(LoginActivity login, String link) throws Exception {
        StubUsers.click(login.getWindow().getDecorView(), link);
        // The agreement page is built from the intent the login screen started for the tapped
        // link.
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        String title = page.rootBinding.headerBinding.titleText.getText().toString();
        // The url the WebView last loaded is fetched again with a plain OkHttp call, so the check
        // reads the HTML the server sends.
        String html = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(page.webView).getLastLoadedUrl()).build()).execute().body().string();
        // The heading must be the title inside h3 tags, for example <h3>用户协议</h3>.
        assertTrue(html.contains("<h3>" + title + "</h3>"));
        return title;
    }

    @Test
    public void logsInBySmsCodeAfterAgreement() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubUsers.click(main.getWindow().getDecorView(), "登录");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View screen = login.getWindow().getDecorView();
        // With nothing typed, the login button is disabled and the send-code button is gone.
        assertFalse(login.binding.loginButton.isEnabled());
        assertEquals(View.GONE, login.binding.sendCodeButton.getVisibility());
        assertEquals("用户协议", page(login, "《用户协议》"));
        assertEquals("隐私政策", page(login, "《隐私政策》"));
        StubUsers.click(screen, "我已阅读并同意");
        assertTrue(login.binding.agreementCheck.isChecked());
        StubUsers.click(screen, "我已阅读并同意");
        // A second tap on the agreement text clears the box again, so the code step below meets an
        // unticked agreement.
        assertFalse(login.binding.agreementCheck.isChecked());

        login.binding.phoneEdit.setText("138 0013 8001");
        StubUsers.click(screen, "获取验证码");
        StubUsers.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        // A wrong code with the agreement unticked first raises the agreement dialog. Confirming
        // the dialog ticks the box, and the login then goes to the server, which rejects the code
        // with its message.
        login.binding.codeEdit.setText("000000");
        StubUsers.await(() -> login.agreementDialog.getDialog() != null);
        login.agreementDialog.getDialog().findViewById(R.id.agreement_confirm).performClick();
        assertTrue(login.binding.agreementCheck.isChecked());
        StubUsers.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // Resetting the toast lets the null check at the end show that the right code raised no
        // toast at all.
        ShadowToast.reset();
        login.binding.codeEdit.setText("");
        // Each digit of the code the server last sent is appended separately. Login fires once the
        // code is complete, and the partial codes raise no error toast.
        for (char digit : app.server.lastCode("13800138001").toCharArray()) {
            login.binding.codeEdit.append(String.valueOf(digit));
        }
        StubUsers.await(login::isFinishing);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNotNull(UserManager.getInstance().getToken());
        StubUsers.await(() -> UserManager.getInstance().getUser() != null);
        assertEquals("13800138001", UserManager.getInstance().getUser().getPhone());
    }
}
