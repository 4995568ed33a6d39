/*
 * Walks a photographer through publishing a focus post from the main screen: text fields, a place
 * from the map screen, a date and time slot, a cover and one grid photo, then publish. Each
 * picker's result is delivered by hand with receiveResult, using the intent that its click
 * started. After publishing, the test repeats the information-list request until the post appears.
 * It then checks the stored fields against the page's focusDate and startTime and the map's
 * location, and opens the post's details page. The token for those requests comes from the second
 * login, after certification.
 */
package com.pritario.talmenex.view.focus;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.view.posts.focuus.FocusNewDetailsActivity;
import com.pritario.talmenex.view.released.focus.FocusSelectLocationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.Shop;
import unnamed.ApiService;
import unnamed.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class ReleaseFocusActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    /** A photographer picks the place on the map, a date, a time slot and a cover, and publishes the preview. */
    @Test
    public void photographerPublishesShootPreview() throws Exception {
        AppInitializer.getInstance().init();
        StubUsers.login(app.server, "13800000121", false);
        Shop.certify(app.server, "13800000121", "追焦摄影师");
        String token = StubUsers.login(app.server, "13800000121", true);
        // Location and storage permissions are granted up front, so the map and picker code finds
        // them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.release).performClick();
        StubUsers.click(main.binding.releaseView, "追焦");
        // The "追焦" entry of the release view is expected to start ReleaseFocusActivity, which is
        // built from that intent.
        ReleaseFocusActivity page = Robolectric.buildActivity(ReleaseFocusActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        page.binding.etTitle.setText("周末长安街追焦");
        page.binding.etContent.setText("欢迎来拍");
        page.binding.etRemark.setText("长安街");

        page.binding.llSelectAddress.performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        FocusSelectLocationActivity map = Robolectric.buildActivity(FocusSelectLocationActivity.class, pick).setup().get();
        // The map must have a location before confirm, so that its result intent carries one; the
        // test later compares the post's address with it.
        await(() -> map.location != null);
        map.binding.confirm.performClick();
        // The map's result goes back to the release page under the intent of the original request.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());

        page.binding.llDateSelect.performClick();
        // Idling makes the date picker dialog exist before its wheel is touched.
        shadowOf(Looper.getMainLooper()).idle();
        // Item 2 of the wheel is chosen; the page's focusDate then holds that date and is compared
        // with the post below.
        page.datePicker.binding.wheelView.setCurrentItem(2);
        page.datePicker.binding.confirm.performClick();
        page.binding.llSelectTime.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The time slot is confirmed at its default.
        page.timeSlotPicker.binding.confirm.performClick();

        page.binding.ivUpload.performClick();
        // A real 60 by 40 PNG is written so the post's cover width can later be checked as 60.
        File cover = new File(page.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The cover picker's result carries the file path under "path".
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("path", cover.getPath()));
        // The grid's add slot adds the picked photos to the grid and leaves the cover.
        page.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("list",
                new ArrayList<>(List.of(new Item(1, "image/png", 0, 0, cover.getPath(), 60, 40)))));
        // The grid holds one photo: the added one. The cover stays out of the grid.
        assertEquals(1, page.viewModel.getAdapter().getData().size());
        page.binding.btnPublish.performClick();
        // Publishing finishes the page; the post is checked for afterwards.
        await(page::isFinishing);

        // The post goes out after the page closes, once the cover is in OSS.
        List<InformationBean> found = new ArrayList<>();
        // addAll returns true only when it added items, so await repeats the request until the
        // post is listed.
        await(() -> found.addAll(ApiService.ApiServiceFactory.create().getInformation(token,
                StubUsers.json("{\"news_type\":[6],\"city\":\"北京市\",\"page\":1,\"per_page\":15}")).blockingFirst().getData()));
        InformationBean post = found.get(0);
        assertEquals("周末长安街追焦", post.getTitle());
        assertEquals("长安街", post.getExtra().getHighway_name());
        assertEquals(page.focusDate, post.getExtra().getDate());
        // start_hour is expected to be the chosen date plus the slot's start.
        assertEquals(page.focusDate + page.startTime, post.getExtra().getStart_hour());
        assertEquals(map.location.getAddress(), post.getAddress());
        assertEquals(60, post.getCover_image().getWidth());

        // With no photos yet, its details page opens on the preview, not on a network error.
        FocusNewDetailsActivity.start(main, post.getId());
        // No idling is needed here, because start has already queued the intent.
        FocusNewDetailsActivity details = FocusPictureActivityTest.next(main, FocusNewDetailsActivity.class);
        await(() -> details.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("周末长安街追焦", details.binding.headerLayout.titleText.getText().toString());
        // and shares without photos.
        assertTrue(details.binding.shareLight.isShown());
        details.binding.shareLight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(details.shareDialog.getDialog().isShowing());
    }
}
