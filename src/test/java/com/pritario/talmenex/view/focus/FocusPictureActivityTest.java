/*
 * Tests buying focus photos. A photographer publishes a paid focus post, then a buyer opens one of
 * its photos, fills and trims the cart, checks out by WeChat and downloads the originals. The cart
 * lives in ShopCartManager.getInstance(), and the test polls it to know when adds and deletions
 * have landed. An order stays unpaid until WechatPayNotice.send reports it to the stub server.
 * Only after that does the cart empty and download return the unwatermarked address for the bought
 * photo. publishFocus, photos and next are public static.
 */
package com.pritario.talmenex.view.focus;

import static com.pritario.talmenex.StubUsers.await;
import static com.pritario.talmenex.StubUsers.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.model.FocusMediaBean;
import com.pritario.talmenex.model.ImageBean;
import com.pritario.talmenex.model.UploadImageBean;
import com.pritario.talmenex.model.result.FocusUrlResult;
import com.pritario.talmenex.view.order.FocusOrderActivity;
import com.pritario.talmenex.view.posts.focuus.FocusNewDetailsActivity;
import com.pritario.talmenex.view.shopCart.ShopCartActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Shop;
import stubserver.StubServer;
import stubserver.WechatPayNotice;
import unnamed.ApiService;
import unnamed.FocusMediaViewHolder;
import unnamed.PublishManager;
import unnamed.ShopCartAdapter;
import unnamed.ShopCartManager;

@RunWith(RobolectricTestRunner.class)
public class FocusPictureActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    /** A photographer's focus post with two photos at 5 yuan, published as the app sends it; returns its id. */
    public static long publishFocus(StubServer server, String phone) throws Exception {
        // The publisher logs in and is certified with "追焦摄影师" before publishing.
        String token = StubUsers.login(server, phone, false);
        Shop.certify(server, phone, "追焦摄影师");
        List<UploadImageBean> images = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            UploadImageBean image = new UploadImageBean();
            // Each photo URL points at the stub server's own port, e.g. /focus0.jpg and
            // /focus1.jpg, and the download assertions later match these names.
            image.setUrl("http://127.0.0.1:" + server.port() + "/focus" + i + ".jpg");
            images.add(image);
        }
        // One seconds timestamp serves as both date and start_hour. With need_pay 1 and
        // charge_amount 5, buying one photo gives an order total of "5.0元".
        long day = System.currentTimeMillis() / 1000;
        JSONObject extra = new JSONObject().put("date", day).put("start_hour", day).put("need_pay", 1).put("charge_amount", 5);
        String params = PublishManager.getInstance().buildParams(6, "追焦", "高速", null, images, new ImageBean("cover.jpg"),
                null, null, null, 0, 0, 0, 0, 0, extra);
        return ApiService.ApiServiceFactory.create().publishInformation(token, json(params)).blockingFirst().getData().getId();
    }

    /** The post's photos as its details page lists them (the 全部 group). */
    public static List<FocusMediaBean> photos(String token, long id) {
        // get(0) takes the first group; an empty group list throws IndexOutOfBoundsException.
        return ApiService.ApiServiceFactory.create().getFocusChannel(token, json("{\"focus_id\":" + id + "}")).blockingFirst()
                .getData().get(0).getList();
    }

    /** The post's details page shows its two photos, under 全部 and under their hour; a tap on the first opens the picture screen. */
    private FocusPictureActivity open(long id) {
        // A bare Activity serves only as the context that starts the details page.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FocusNewDetailsActivity.start(home, id);
        FocusNewDetailsActivity details = next(home, FocusNewDetailsActivity.class);
        await(() -> details.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("全部照片 2", details.binding.headerLayout.countText.getText().toString());
        // The screen at index 1 is chosen by clicking its type label.
        StubUsers.click(details.binding.screenIndicator, details.viewModel.getCarScreens().get(1).getType());
        // Position 1 holding a FocusMediaViewHolder shows that the photo rows are bound before
        // position 0 is tapped.
        await(() -> details.binding.recyclerView.findViewHolderForAdapterPosition(1) instanceof FocusMediaViewHolder);
        View photo = details.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // isShown and a positive height confirm the click goes to a visible, laid-out view.
        assertTrue(photo.isShown() && photo.getHeight() > 0);
        photo.performClick();
        return next(details, FocusPictureActivity.class);
    }

    /**
     * Unlike CarDetailActivityTest's next, this one does not idle the looper. Callers must make
     * sure the start has already happened, as open does by awaiting and the cart step does with
     * peekNextStartedActivity.
     */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The original's address the app downloads: only a buyer gets the photo without watermark. */
    private static String download(int mediaId) {
        // A one-element array lets the observer lambda store its result, since a captured local
        // must be effectively final.
        FocusUrlResult[] url = new FocusUrlResult[1];
        // observeForever needs no lifecycle owner, so a test with no started activity can still
        // receive the value.
        ShopCartManager.getInstance().getDownloadUrl(mediaId).observeForever(r -> url[0] = r);
        await(() -> url[0] != null);
        return url[0].getData();
    }

    /** A buyer opens a photo from the post's details, fills the cart, deletes a photo, checks out by WeChat (unpaid until its notice) and gets the original. */
    @Test
    public void buyerAddsToCartChecksOutAndDownloads() throws Exception {
        long id = publishFocus(app.server, "13800000031");
        StubUsers.login(app.server, "13800000032", true);
        FocusPictureActivity page = open(id);
        page.binding.addCartButton.performClick();
        // Each add is confirmed through the manager before the pager moves, so the second tap adds
        // the second photo.
        await(() -> ShopCartManager.getInstance().containsMedia(page.mediaList.get(0).getId()));
        page.binding.viewPager.setCurrentItem(1);
        page.binding.addCartButton.performClick();
        await(() -> ShopCartManager.getInstance().getCountText().equals("2"));
        page.binding.payCartButton.performClick();
        ShopCartActivity cart = next(page, ShopCartActivity.class);
        assertEquals(View.VISIBLE, cart.binding.cartLayout.getVisibility());
        // The header's right text is tapped before the select and submit below. The count then
        // falls from 2 to 1, showing the submit deleted a photo.
        cart.rootBinding.headerBinding.rightText.performClick();
        ((ShopCartAdapter.CartHolder) cart.binding.recyclerView.findViewHolderForAdapterPosition(1)).binding.selectText.performClick();
        cart.binding.submitButton.performClick();
        await(() -> ShopCartManager.getInstance().getCountText().equals("1"));
        assertEquals("购物车(1)", cart.rootBinding.headerBinding.titleText.getText().toString());
        ((ShopCartAdapter.CartHolder) cart.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.selectText.performClick();
        cart.binding.submitButton.performClick();
        // Submit starts the order screen asynchronously, so the test waits for its intent before
        // next takes it.
        await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        FocusOrderActivity order = next(cart, FocusOrderActivity.class);
        assertEquals("5.0元", order.binding.totalText.getText().toString());
        order.binding.selectAllBox.setChecked(true);
        order.binding.editButton.performClick();
        // With no payment notice yet, the first pay attempt ends with the cancelled toast.
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());

        // The notice marks order.orderNo paid on the stub server. The second tap and the direct
        // onRestart call then refresh the order screen.
        WechatPayNotice.send(app.server, order.orderNo);
        order.binding.editButton.performClick();
        order.onRestart();
        await(() -> order.binding.footerLayout.getVisibility() == View.VISIBLE);
        await(() -> ShopCartManager.getInstance().isEmpty());
        // Photo 1, which was kept and bought, downloads plain. Photo 0, deleted from the cart and
        // never bought, gets the watermark style suffix.
        assertTrue(download(page.mediaList.get(1).getId()).endsWith("/focus1.jpg"));
        assertTrue(download(page.mediaList.get(0).getId()).endsWith("/focus0.jpg?x-oss-process=style/watermark"));
        page.binding.addCartButton.performClick();
        // A second add of a bought photo is refused with a toast, but the button stays enabled.
        await(() -> "已购买过此焦片".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.binding.addCartButton.isEnabled());
    }
}
