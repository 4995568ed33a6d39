/*
 * Sets up a sale on the server, then drives the wallet, bill and withdrawal screens for the
 * photographer who made it. One focus post is published, another user buys its first photo, and
 * WechatPayNotice reports that order as paid. The seller binds WeChat through the API before the
 * UI login. The open helper starts MineWalletActivity and waits for its wallet info. It is called
 * twice, so the second opening shows the balance after the withdrawal.
 */
package com.pritario.talmenex.view.mine.wallet;

import static com.pritario.talmenex.StubUsers.await;
import static com.pritario.talmenex.StubUsers.json;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.view.focus.FocusPictureActivityTest;
import com.pritario.talmenex.view.report.ReportWebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.WechatPayNotice;
import unnamed.ApiService;

@RunWith(RobolectricTestRunner.class)
public class MineWalletActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    /**
     * Starts the wallet from home, takes the started activity and waits until walletInfo is set,
     * which the balance asserts rely on.
     */
    private MineWalletActivity open(Activity home) {
        MineWalletActivity.start(home);
        MineWalletActivity wallet = FocusPictureActivityTest.next(home, MineWalletActivity.class);
        await(() -> wallet.walletInfo != null);
        return wallet;
    }

    /** A photographer whose photo sold sees the balance and bill, and withdraws to WeChat less the 0.6% fee. */
    @Test
    public void photographerWithdrawsBalance() throws Exception {
        long post = FocusPictureActivityTest.publishFocus(app.server, "13800000051");
        String buyer = StubUsers.login(app.server, "13800000052", false);
        WechatPayNotice.send(app.server, ApiService.ApiServiceFactory.create().focusBuy(buyer, json("{\"media_ids\":["
                + FocusPictureActivityTest.photos(buyer, post).get(0).getId() + "],\"pay_method\":\"wechat\"}")).blockingFirst().getData().getOrder_no());
        String token = StubUsers.login(app.server, "13800000051", false);
        // The WeChat binding is made through the API with this login's token, before the wallet is
        // opened.
        ApiService.ApiServiceFactory.create().userOauthBind(token, json("{\"auth_type\":\"wechat\",\"token_code\":\"wx5151\"}")).blockingFirst();
        StubUsers.login(app.server, "13800000051", true);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MineWalletActivity wallet = open(home);
        // The one sold photo leaves a balance of 5.00.
        assertEquals("¥5.00", wallet.binding.balanceText.getText().toString());
        wallet.binding.orderEntry.performClick();
        ReportWebActivity bill = FocusPictureActivityTest.next(wallet, ReportWebActivity.class);
        // The bill opens the server's /user/bill page with app_platform=android in a web screen.
        assertEquals(app.host + "/user/bill?app_platform=android", shadowOf(bill.binding.webView).getLastLoadedUrl());

        wallet.binding.withdrawButton.performClick();
        BalanceWithdrawalActivity withdraw = FocusPictureActivityTest.next(wallet, BalanceWithdrawalActivity.class);
        // An amount above the balance is replaced by the balance, so 9 becomes 5.00.
        withdraw.binding.amountEdit.setText("9");
        assertEquals("5.00", withdraw.binding.amountEdit.getText().toString());
        withdraw.binding.amountEdit.setText("3");
        // The fee is 0.6 percent of the amount: 3 × 0.006 = 0.018, shown as 0.02.
        assertEquals("0.02", withdraw.binding.feeText.getText().toString());
        withdraw.binding.withdrawButton.performClick();
        await(withdraw::isFinishing);
        // The withdrawal screen's result is handed back to the wallet by hand under request code
        // 100.
        wallet.onActivityResult(100, shadowOf(withdraw).getResultCode(), shadowOf(withdraw).getResultIntent());
        // The pending withdrawal shows the amount less the fee: 3.00 - 0.02 = 2.98.
        assertEquals("提现中 ¥2.98", wallet.binding.statusText.getText().toString());

        MineWalletActivity again = open(home);
        // The balance drops by the full 3, from 5.00 to 2.00, and the withdraw button stays hidden
        // alongside the pending status.
        assertEquals("¥2.00", again.binding.balanceText.getText().toString());
        assertEquals("提现中 ¥2.98", again.binding.statusText.getText().toString());
        assertEquals(View.GONE, again.binding.withdrawButton.getVisibility());
    }
}
