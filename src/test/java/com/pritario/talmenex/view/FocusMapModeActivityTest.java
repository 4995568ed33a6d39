/*
 * Covers the 追焦 tab of MainActivity and its map mode. Previews are published through
 * PublishManager's focus builder. The tab lists one city's previews and filters them by date and
 * road with bottom-sheet wheels, and map mode puts them on markers. A card opens
 * FocusNewDetailsActivity, whose map action reopens map mode on the preview's place. A second test
 * checks the no-city state and a map with only past previews, collecting RxJava errors so that an
 * error sent to RxJava's global handler still fails the test.
 */
package com.pritario.talmenex.view;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.model.FocusLocationBean;
import com.pritario.talmenex.model.ImageBean;
import com.pritario.talmenex.view.posts.focuus.FocusNewDetailsActivity;
import com.pritario.talmenex.weight.bottomsheet.FocusCitySelectFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import io.reactivex.plugins.RxJavaPlugins;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import stubserver.Shop;
import unnamed.ApiService;
import unnamed.FocusFragment;
import unnamed.ItemMapModeInfomationBinding;
import unnamed.PublishManager;

@RunWith(RobolectricTestRunner.class)
public class FocusMapModeActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    /** A preview as ReleaseFocusActivity sends it, day days from today, with one photo shot at its start. */
    private long preview(String token, String title, String city, double lat, double lng, int day, String road) throws Exception {
        // The date is midnight today moved by day days, so 1 is tomorrow and -7 is a week ago.
        Calendar date = Calendar.getInstance();
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.add(Calendar.DAY_OF_MONTH, day);
        FocusLocationBean place = new FocusLocationBean();
        place.setCity(city);
        place.setAddress(road + "边");
        place.setLatitude(lat);
        place.setLongitude(lng);
        ImageBean cover = new ImageBean("cover.jpg");
        // The day goes in as epoch seconds, and the two times as 9 × 3600 = 32400 and 12 × 3600 =
        // 43200 seconds.
        JSONObject params = new JSONObject(PublishManager.getInstance().buildFocusParams(cover, title, "", road, place,
                date.getTimeInMillis() / 1000, 9 * 3600, 12 * 3600));
        // The builder's images are replaced by one 30 by 20 photo named after the title; the
        // details check counts this photo.
        params.put("images", new JSONArray().put(new JSONObject().put("url", "/focus/" + title + ".jpg").put("width", 30).put("height", 20)));
        return ApiService.ApiServiceFactory.create().publishInformation(token, StubUsers.json(params.toString())).blockingFirst().getData().getId();
    }

    private static void pick(FocusCitySelectFragment<?> sheet, int index) {
        // Idles so the sheet is shown and bound before its wheel is set.
        shadowOf(Looper.getMainLooper()).idle();
        sheet.binding.wheelView.setCurrentItem(index);
        sheet.binding.confirmButton.performClick();
    }

    /** The 追焦 tab lists Beijing's previews by date and road; map mode puts them on markers; a card opens its photos. */
    @Test
    public void focusFeedFiltersMapAndDetails() throws Exception {
        StubUsers.login(app.server, "13800000241", false);
        // The first login makes the account that Shop.certify marks as a 追焦摄影师; the token from the
        // second login publishes the previews.
        Shop.certify(app.server, "13800000241", "追焦摄影师");
        String token = StubUsers.login(app.server, "13800000241", false);
        // Beijing gets previews for tomorrow and the day after, and Shanghai one for tomorrow, so
        // the Beijing list holds two.
        long first = preview(token, "长安街", "北京市", 39.9075, 116.405, 1, "长安街");
        preview(token, "京藏", "北京市", 40.01, 116.35, 2, "京藏高速");
        preview(token, "外滩", "上海市", 31.24, 121.49, 1, "中山东一路");
        // A different user holds the session and views the author's previews.
        StubUsers.login(app.server, "13800000242", true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FocusFragment feed = (FocusFragment) main.homeFragment.viewModel.getFragments().get(2);
        main.homeFragment.binding.viewPager.setCurrentItem(2);
        await(() -> feed.viewModel.getInformationAdapter().getItemCount() == 2);
        assertEquals("北京", feed.binding.titleText.getText().toString());
        // errorView opens the date sheet; index 0 picks tomorrow, which leaves only 长安街.
        feed.binding.errorView.performClick();
        pick(feed.dateFilter, 0);
        await(() -> feed.viewModel.getInformationAdapter().getItemCount() == 1);
        assertEquals(first, feed.viewModel.getInformationAdapter().getData().get(0).getId());
        // contentFrame opens the road sheet; index 1 keeps 长安街 as the shown road, with one item.
        feed.binding.contentFrame.performClick();
        pick(feed.highwayFilter, 1);
        await(() -> !feed.loadingDialog.isShowing());
        assertEquals("长安街", feed.binding.commentText.getText().toString());
        assertEquals(1, feed.viewModel.getInformationAdapter().getItemCount());

        // headerFrame starts map mode from the main activity.
        feed.binding.headerFrame.performClick();
        FocusMapModeActivity map = Robolectric.buildActivity(FocusMapModeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Map mode shows the last upcoming date of the city: the day after tomorrow (京藏高速).
        await(() -> map.markers.size() == 1 && !map.loadingDialog.isShowing() && map.binding.loadingLayout.getVisibility() != View.VISIBLE);
        // selectedMarker is checked at latitude 40.01, the 京藏 preview.
        map.selectMarker(map.markers.get(0), true);
        assertEquals(40.01, map.selectedMarker.getOptions().getPosition().latitude, 1e-6);
        map.binding.llCity.performClick();
        // Index 1 of the city wheel is 上海, whose one preview becomes the only marker.
        pick(map.cityFragment, 1);
        await(() -> map.markers.size() == 1 && !map.loadingDialog.isShowing());
        assertEquals("上海", map.binding.tvCity.getText().toString());
        map.selectMarker(map.markers.get(0), true);
        shadowOf(Looper.getMainLooper()).idle();
        // Cards in the view pager are bound views; the one titled 外滩 is tapped through its
        // clickArea.
        for (int i = 0; i < map.binding.viewPager.getChildCount(); i++) {
            ItemMapModeInfomationBinding card = DataBindingUtil.getBinding(map.binding.viewPager.getChildAt(i));
            if ("外滩".contentEquals(card.titleText.getText())) {
                card.clickArea.performClick();
            }
        }
        FocusNewDetailsActivity details = Robolectric.buildActivity(FocusNewDetailsActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();
        await(() -> details.viewModel.getTimeSlotMedia() != null && "外滩".contentEquals(details.binding.headerLayout.titleText.getText()));
        // The first time slot holds the single photo that preview added.
        assertEquals(1, details.viewModel.getTimeSlotMedia().values().iterator().next().size());
        // onMapClick opens map mode for this preview's place, titled 摄影师位置 and at the Shanghai
        // longitude.
        details.onMapClick(details.information);
        FocusMapModeActivity place = Robolectric.buildActivity(FocusMapModeActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        await(() -> place.markers.size() == 1);
        assertEquals("摄影师位置", place.binding.tvTitle.getText().toString());
        assertEquals(121.49, place.markers.get(0).getOptions().getPosition().longitude, 1e-6);
    }

    /** With no focus city the tab shows its reload view; map mode with only past previews has no date to select. */
    @Test
    public void noCityAndNoUpcomingDate() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava would send to its global handler are collected here, and the list must
        // still be empty at the end.
        RxJavaPlugins.setErrorHandler(crashes::add);
        StubUsers.login(app.server, "13800000243", false);
        Shop.certify(app.server, "13800000243", "追焦摄影师");
        String token = StubUsers.login(app.server, "13800000243", false);
        StubUsers.login(app.server, "13800000244", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FocusFragment feed = (FocusFragment) main.homeFragment.viewModel.getFragments().get(2);
        main.homeFragment.binding.viewPager.setCurrentItem(2);
        // With no previews the tab has no city and shows its empty view, which holds the reload
        // button.
        await(() -> feed.emptyView != null && feed.emptyView.getVisibility() == View.VISIBLE);

        // A preview from a week ago gives Beijing a post but no upcoming date.
        preview(token, "上周", "北京市", 39.9075, 116.405, -7, "长安街");
        feed.emptyView.findViewById(R.id.reload).performClick();
        await(() -> feed.viewModel.getInformationAdapter().getItemCount() == 1);
        feed.binding.headerFrame.performClick();
        FocusMapModeActivity map = Robolectric.buildActivity(FocusMapModeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Waits for the date list, then idles once more so any handling of the empty date set runs
        // before the checks.
        await(() -> map.viewModel.getDateList() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), crashes);
        assertTrue(map.markers.isEmpty());
    }
}
