/*
 * Drives the car-price calculation screens end to end against the stub server that StubServerRule
 * provides. priceOf fetches one series of a brand through the API, opens its detail page, waits
 * for the detail bean, taps the price entry, asserts which activity that starts and builds it. The
 * single test covers three cases in order: the web variant's URL and JavaScript bridge, the native
 * variant's figures and trim switching, and the native screen's failure path. The failure path
 * stops the server, so that part has to stay last.
 */
package com.pritario.talmenex.view.car.calculation;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.view.car.detail.CarDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ActivityCarCalculationWebBinding;
import unnamed.ApiService;

@RunWith(RobolectricTestRunner.class)
public class CarCalculationActivityTest {
    /**
     * The test reads the rule's server, for logging in and for stopping it, and its host, the
     * expected prefix of the web page's URL.
     */
    @Rule public final StubServerRule app = new StubServerRule();

    /** The detail of the brand's series at index, its price entry tapped; returns the screen it opens. */
    private static <T extends Activity> T priceOf(String token, int brand, int index, Class<T> type) {
        // The brand filter is sent as a JSON body, and blockingFirst waits for the first response,
        // so the bean exists before the detail page starts. If index is past the end of the
        // returned list, get throws.
        CarListBean bean = ApiService.ApiServiceFactory.create().getBrandGoods(token, StubUsers.json("{\"brand_id\":" + brand + "}"))
                .blockingFirst().getData().get(index);
        CarDetailActivity page = Robolectric.buildActivity(CarDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("bean", bean)).setup().get();
        // The price entry is tapped only once the detail bean has loaded; tapping earlier would
        // race that load.
        await(() -> page.viewModel.getCarDetailBean() != null);
        page.binding.header.priceEntry.performClick();
        // getNextStartedActivity takes the intent that the click queued. The class check makes a
        // wrong route fail here rather than later in the test.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from that same intent, so it receives the extras the detail page
        // attached.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** 购车计算 of a series on sale opens the web page (host from the setting), one coming soon the native screen; its failure shows. */
    @Test
    public void webPageForSeriesOnSaleNativeForComingSoon() {
        String token = StubUsers.login(app.server, "13800000141", true);
        // Brand 2 at index 0 is the series expected to take the web route; a native route would
        // fail priceOf's class check.
        CarCalculationWebActivity web = priceOf(token, 2, 0, CarCalculationWebActivity.class);
        WebView webView = ((ActivityCarCalculationWebBinding) web.binding).webView;
        ShadowWebView shadow = shadowOf(webView);
        assertTrue(shadow.getLastLoadedUrl().startsWith(app.host + "/car/carPriceCalculate?titleHeight="));
        // Robolectric's WebView loads nothing, so onPageFinished is called by hand. The page's
        // client then issues the initCar call, which becomes the last loaded URL.
        shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:initCar(") && shadow.getLastLoadedUrl().contains("V9 标准版"));
        // The bridge registered under the name "android" is taken from the shadow so that
        // page-side JavaScript calls can be made directly.
        CarCalculationWebActivity.JsBridge page = (CarCalculationWebActivity.JsBridge) shadow.getJavascriptInterface("android");
        page.initComplete("{\"title\":\"购车计算\",\"titleBgColor\":\"FFFFFF\"}");
        page.showCarWindow();
        // Running the posted main-thread work makes the car window dialog exist before its view
        // tree is searched.
        shadowOf(web.getMainLooper()).idle();
        assertEquals(View.VISIBLE, webView.getVisibility());
        StubUsers.click(web.carWindow.getDialog().getWindow().getDecorView(), "V9 旅行版");
        assertTrue(shadow.getLastLoadedUrl().contains("V9 旅行版") && shadow.getLastLoadedUrl().contains("百骏"));

        // Brand 3 at index 3 is expected to take the native route, so priceOf asserts
        // CarCalculationActivity.
        CarCalculationActivity calc = priceOf(token, 3, 3, CarCalculationActivity.class);
        await(() -> calc.binding.rlMain.getVisibility() == View.VISIBLE);
        assertEquals("驰风 GT650 标准版", calc.binding.tvCarNameAndCarDetail.getText().toString());
        assertEquals("4,938", calc.binding.tvPurchaseTax.getText().toString());
        assertEquals("60,738", calc.binding.tvPriceParticular.getText().toString());
        calc.binding.tvMoreCar.performClick();
        // Idling lets the select dialog be created before it is searched for the trim label.
        shadowOf(calc.getMainLooper()).idle();
        StubUsers.click(calc.selectDialog.getDialog().getWindow().getDecorView(), "GT650 快排版");
        assertEquals("驰风 GT650 快排版", calc.binding.tvCarNameAndCarDetail.getText().toString());
        assertEquals("65,092", calc.binding.tvPriceParticular.getText().toString());

        // With the server down the figures can't load: the spinner stops and the failure shows.
        app.server.stop();
        // The same intent asks for the same car again, this time with no server to answer.
        CarCalculationActivity failed = Robolectric.buildActivity(CarCalculationActivity.class, calc.getIntent()).setup().get();
        await(() -> failed.binding.loading.getVisibility() == View.GONE);
        assertEquals("计算失败！", ShadowToast.getTextOfLatestToast());
    }
}
