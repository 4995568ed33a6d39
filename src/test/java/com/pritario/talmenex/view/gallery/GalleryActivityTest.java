/*
 * Tests the older gallery picker on pictures made by ReleaseDynamicActivityTest's picture helper
 * and served by its MediaStoreStandIn provider. The picker is opened with a cap of two and "完成" as
 * the done label. The test picks the first two grid items, checks the counter, opens and closes
 * the folder panel, and reads the result list back. ReleaseDynamicActivityTest.MEDIA is static
 * state shared with that class, so tearDown clears it after each test.
 */
package com.pritario.talmenex.view.gallery;

import static com.pritario.talmenex.StubUsers.await;
import static com.pritario.talmenex.view.released.dynamic.ReleaseDynamicActivityTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pritario.talmenex.gallery.LocalMedia;
import com.pritario.talmenex.view.released.dynamic.ReleaseDynamicActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import unnamed.MediaSelectAdapter;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @After
    public void tearDown() {
        // Clearing MEDIA keeps this test's pictures out of later tests that read the same static
        // list.
        ReleaseDynamicActivityTest.MEDIA.clear();
    }

    /** The old picker, opened for two pictures: the device's pictures in the grid, two picked and handed back. */
    @Test
    public void picksTwoPicturesFromTheFolder() throws Exception {
        Robolectric.setupContentProvider(ReleaseDynamicActivityTest.MediaStoreStandIn.class, "media");
        File first = picture("a.png", 60, 40);
        File second = picture("b.png", 30, 50);
        // A third picture makes the grid hold three items, one more than the cap, and it is never
        // picked.
        picture("c.png", 40, 40);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("max_length", 2).putExtra("right_text", "完成");
        GalleryActivity page = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        await(() -> page.binding.mediaList.getChildCount() == 3);

        assertEquals(View.VISIBLE, page.binding.folderSelector.getVisibility());
        assertEquals("全部图片", page.binding.folderName.getText().toString());
        assertTrue(page.binding.mediaList.getChildAt(0).getMeasuredHeight() > 0);
        // Done stays disabled while nothing is picked.
        assertEquals(false, page.binding.doneButton.isEnabled());
        MediaSelectAdapter.MediaHolder a = (MediaSelectAdapter.MediaHolder) page.binding.mediaList.findViewHolderForAdapterPosition(0);
        MediaSelectAdapter.MediaHolder b = (MediaSelectAdapter.MediaHolder) page.binding.mediaList.findViewHolderForAdapterPosition(1);
        a.binding.mediaLayout.performClick();
        b.binding.mediaLayout.performClick();
        // The second pick shows its mark, with its pick order "2" in durationText.
        await(() -> b.binding.markView.getVisibility() == View.VISIBLE && "2".contentEquals(b.binding.durationText.getText()));
        // The label is right_text plus picked over max_length: 2 picked of a cap of 2 gives
        // "完成(2/2)".
        assertEquals("完成(2/2)", page.binding.doneButton.getText().toString());
        page.binding.folderSelector.performClick();
        assertEquals(View.VISIBLE, page.binding.folderPanel.getVisibility());
        assertEquals(2, page.binding.folderList.getAdapter().getItemCount());

        // Tapping the mask closes the folder panel before done is pressed.
        page.binding.maskView.performClick();
        page.binding.doneButton.performClick();
        await(page::isFinishing);
        List<LocalMedia> picked = shadowOf(page).getResultIntent().getParcelableArrayListExtra("list");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The result keeps the order of the taps: the first tapped picture comes first.
        assertEquals(first.getPath(), picked.get(0).getPath());
        assertEquals(second.getPath(), picked.get(1).getPath());
    }
}
