package com.pritario.talmenex.view.order;

import static com.pritario.talmenex.StubUsers.await;
import static com.pritario.talmenex.StubUsers.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.model.FocusMediaBean;
import com.pritario.talmenex.model.ShopCartBean;
import com.pritario.talmenex.view.focus.FocusPictureActivityTest;
import com.pritario.talmenex.view.mine.wallet.MineWalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.WechatPayNotice;
import unnamed.ApiService;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    /** The order page for the photos, paid from the balance (the confirm dialog accepted); returns the finished page. */
    private OrderDetailsActivity payFromBalance(Activity host, List<FocusMediaBean> photos) {
        List<ShopCartBean> list = new ArrayList<>();
        for (FocusMediaBean photo : photos) {
            ShopCartBean bean = new ShopCartBean();
            bean.setCartable_id(photo.getId());
            bean.setCartable(photo);
            list.add(bean);
        }
        OrderDetailsActivity.startWithCartList(host, list);
        OrderDetailsActivity page = FocusPictureActivityTest.next(host, OrderDetailsActivity.class);
        assertEquals(View.VISIBLE, page.binding.balanceLayout.getVisibility());
        page.binding.balanceLayout.performClick();
        page.binding.consentCheck.performClick();
        page.binding.submit.performClick();
        shadowOf(page.getMainLooper()).idle();
        page.promptDialog.binding.confirm.performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        await(() -> page.isFinishing() || ShadowToast.getTextOfLatestToast() != toast);
        return page;
    }

    /** J26: a photographer pays another's photos from the balance: 5004 short, then paid, 5001 bought, 5005 gone. */
    @Test
    public void balancePayRules() throws Exception {
        long sold = FocusPictureActivityTest.publishFocus(app.server, "13800000041");
        String buyer = StubUsers.login(app.server, "13800000042", false);
        String orderNo = ApiService.ApiServiceFactory.create().focusBuy(buyer, json("{\"media_ids\":["
                + FocusPictureActivityTest.photos(buyer, sold).get(0).getId() + "],\"pay_method\":\"wechat\"}")).blockingFirst().getData().getOrder_no();
        WechatPayNotice.send(app.server, orderNo);
        long post = FocusPictureActivityTest.publishFocus(app.server, "13800000043");
        String seller = StubUsers.login(app.server, "13800000043", false);
        StubUsers.login(app.server, "13800000041", true);
        List<FocusMediaBean> photos = FocusPictureActivityTest.photos(buyer, post);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        OrderDetailsActivity page = payFromBalance(host, photos);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.binding.rechargeTip.getVisibility());
        assertTrue(payFromBalance(host, photos.subList(0, 1)).isFinishing());
        FocusPictureActivityTest.next(host, MineWalletActivity.class);
        payFromBalance(host, photos.subList(0, 1));
        assertEquals("已经购买过此照片", ShadowToast.getTextOfLatestToast());
        ApiService.ApiServiceFactory.create().deletePost(seller, json("{\"post_id\":" + post + "}")).blockingFirst();
        payFromBalance(host, photos.subList(1, 2));
        assertEquals("订单已失效，请重新下单", ShadowToast.getTextOfLatestToast());
    }
}
