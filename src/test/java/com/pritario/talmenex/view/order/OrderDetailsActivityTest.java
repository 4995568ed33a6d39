/*
 * Checks balance payment on OrderDetailsActivity against the server's rules: from the cart, from
 * the wallet's unpaid tab, and after the post is deleted. payFromBalance builds cart items from
 * photos and opens the order page. pay selects balance, ticks consent if needed, submits, accepts
 * the prompt, and waits for the page to finish or a new toast. order places an unpaid WeChat order
 * through the API, and WechatPayNotice.send marks such an order paid, which credits the
 * photographer's balance. The single test runs in order, since each payment changes the balances
 * and orders the next step sees.
 */
package com.pritario.talmenex.view.order;

import static com.pritario.talmenex.StubUsers.await;
import static com.pritario.talmenex.StubUsers.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.model.FocusMediaBean;
import com.pritario.talmenex.model.ShopCartBean;
import com.pritario.talmenex.view.focus.FocusPictureActivityTest;
import com.pritario.talmenex.view.message.focus.FocusMessageActivity;
import com.pritario.talmenex.view.mine.wallet.MineWalletActivity;
import com.pritario.talmenex.view.picture.LargeImageActivity;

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
import unnamed.CarTabPagerAdapter;
import unnamed.CartAdapter;
import unnamed.FocusMessageAdapter;
import unnamed.FooterRecyclerAdapter;
import unnamed.OrderListFragment;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    /** The order page for the photos, paid from the balance; returns the page once it answered. */
    private OrderDetailsActivity payFromBalance(Activity host, List<FocusMediaBean> photos) {
        // Each cart entry carries the photo's id and the photo itself, which the order page reads.
        List<ShopCartBean> list = new ArrayList<>();
        for (FocusMediaBean photo : photos) {
            ShopCartBean bean = new ShopCartBean();
            bean.setCartable_id(photo.getId());
            bean.setCartable(photo);
            list.add(bean);
        }
        OrderDetailsActivity.startWithCartList(host, list);
        return pay(FocusPictureActivityTest.next(host, OrderDetailsActivity.class));
    }

    /** Pays on the order page from the balance, the terms agreed and the confirm dialog accepted. */
    private static OrderDetailsActivity pay(OrderDetailsActivity page) {
        assertEquals(View.VISIBLE, page.binding.balanceLayout.getVisibility());
        page.binding.balanceLayout.performClick();
        // Consent is ticked only when not yet agreed, since clicking a ticked box would clear it.
        if (!page.orderModel.isConsentAgreement()) {
            page.binding.consentCheck.performClick();
        }
        page.binding.submit.performClick();
        // Idling the looper lets the prompt dialog appear before its confirm button is pressed.
        shadowOf(page.getMainLooper()).idle();
        page.promptDialog.binding.confirm.performClick();
        // The latest toast is kept by reference. Either a different toast or the page finishing
        // ends the wait, so the caller can then read the server's answer from ShadowToast.
        String toast = ShadowToast.getTextOfLatestToast();
        await(() -> page.isFinishing() || ShadowToast.getTextOfLatestToast() != toast);
        return page;
    }

    /** An order of the photo by WeChat, left unpaid; returns its order_no. */
    private static String order(String token, FocusMediaBean photo) {
        return ApiService.ApiServiceFactory.create().focusBuy(token, json("{\"media_ids\":[" + photo.getId()
                + "],\"pay_method\":\"wechat\"}")).blockingFirst().getData().getOrder_no();
    }

    /**
     * A photographer pays another's photos from the balance: paid, 5001 bought, 5005 gone. An order left unpaid is
     * paid from the wallet's 待支付 tab (5004 short, then paid, no new order). The photographer sees a sale under 追焦消息.
     */
    @Test
    public void balancePayRules() throws Exception {
        // The signed-in user's phone publishes the first post, and the buyer pays for its first
        // photo by WeChat, which gives that user a balance to spend.
        long sold = FocusPictureActivityTest.publishFocus(app.server, "13800000041");
        String buyer = StubUsers.login(app.server, "13800000042", false);
        List<FocusMediaBean> mine = FocusPictureActivityTest.photos(buyer, sold);
        WechatPayNotice.send(app.server, order(buyer, mine.get(0)));
        // A second photographer publishes the post whose photos are bought from the balance below.
        // The seller token is kept to delete that post at the end.
        long post = FocusPictureActivityTest.publishFocus(app.server, "13800000043");
        String seller = StubUsers.login(app.server, "13800000043", false);
        String me = StubUsers.login(app.server, "13800000041", true);
        List<FocusMediaBean> photos = FocusPictureActivityTest.photos(buyer, post);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // The first balance payment finishes the page and starts the wallet, which is taken from
        // the host before the repeat purchase.
        assertTrue(payFromBalance(host, photos.subList(0, 1)).isFinishing());
        FocusPictureActivityTest.next(host, MineWalletActivity.class);
        payFromBalance(host, photos.subList(0, 1));
        // Buying the same photo again is refused as already bought.
        assertEquals("已经购买过此照片", ShadowToast.getTextOfLatestToast());

        // An unpaid WeChat order for the second photo is what the 待支付 tab lists.
        order(me, photos.get(1));
        MineWalletActivity.start(host);
        MineWalletActivity wallet = FocusPictureActivityTest.next(host, MineWalletActivity.class);
        await(() -> wallet.binding.viewPager.getAdapter() != null);
        StubUsers.click(wallet.binding.tabIndicator, "待支付");
        // Item 1 of the pager adapter is the unpaid order list.
        OrderListFragment unpaid = (OrderListFragment) ((CarTabPagerAdapter) wallet.binding.viewPager.getAdapter()).getItem(1);
        // Waits for the first order row, whose inner RecyclerView holds that order's photos.
        await(() -> unpaid.binding.recyclerView.findViewHolderForAdapterPosition(0) instanceof FooterRecyclerAdapter.DetailViewHolder);
        RecyclerView row = ((FooterRecyclerAdapter.DetailViewHolder) unpaid.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.recyclerView;
        ((CartAdapter.CartViewHolder) row.findViewHolderForAdapterPosition(0)).binding.itemLayout.performClick();
        OrderDetailsActivity page = FocusPictureActivityTest.next(wallet, OrderDetailsActivity.class);
        // The photos' preview keeps them out of screenshots.
        await(() -> page.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        ((CartAdapter.CartViewHolder) page.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.itemLayout.performClick();
        LargeImageActivity preview = FocusPictureActivityTest.next(page, LargeImageActivity.class);
        assertTrue((preview.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // The first attempt on the unpaid order fails for lack of balance and shows the recharge
        // tip.
        assertEquals(View.VISIBLE, pay(page).binding.rechargeTip.getVisibility());
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // Another WeChat purchase from the first post tops up the balance, so the retry on the
        // same page succeeds.
        WechatPayNotice.send(app.server, order(buyer, mine.get(1)));
        assertTrue(pay(page).isFinishing());
        unpaid.load(true);
        await(() -> unpaid.viewModel.getAdapter().getItemCount() == 0);
        // Exactly two focus orders, the first purchase and the one just paid, show that paying
        // from the unpaid tab made no new order.
        assertEquals(2, ApiService.ApiServiceFactory.create().getFocusOrder(me, json("{\"page\":1}")).blockingFirst().getData().size());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine).performClick();
        // The mine tab is opened and the looper idled before 追焦消息 is looked up by its text.
        shadowOf(main.getMainLooper()).idle();
        StubUsers.click(main.getWindow().getDecorView(), "追焦消息");
        FocusMessageActivity notices = FocusPictureActivityTest.next(main, FocusMessageActivity.class);
        await(() -> notices.binding.recyclerView.findViewHolderForAdapterPosition(0) instanceof FocusMessageAdapter.FocusViewHolder);
        assertEquals("用户0042 购买了你的焦片", ((FocusMessageAdapter.FocusViewHolder) notices.binding.recyclerView
                .findViewHolderForAdapterPosition(0)).binding.contentView.getText().toString());

        // The second post is deleted through the API, which makes a new order for its remaining
        // photo fail.
        ApiService.ApiServiceFactory.create().deletePost(seller, json("{\"post_id\":" + post + "}")).blockingFirst();
        payFromBalance(host, photos.subList(1, 2));
        assertEquals("订单已失效，请重新下单", ShadowToast.getTextOfLatestToast());
    }
}
