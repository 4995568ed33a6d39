/*
 * Drives the image-post release flow end to end under Robolectric, from the main screen's release
 * menu through the gallery picker, type choice, topic, place, car and cover screens, to the
 * published post's details. It then checks the stored fields and the uploaded bytes. Pictures are
 * written to the cache directory and listed in the static MEDIA table, which MediaStoreStandIn
 * serves to MediaStore queries once the Album rule has registered it. Album clears MEDIA after
 * each test. Each screen is built from the intent its predecessor started (next), and results are
 * handed back by hand (back), so a screen can only be built after the step that starts it. The
 * static helpers are also used by the other release tests.
 */
package com.pritario.talmenex.view.released.dynamic;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.gallery.picker.NewGalleryActivity;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.view.SelectCoverActivity;
import com.pritario.talmenex.view.map.SearchLocationActivity;
import com.pritario.talmenex.view.posts.PostsDetailsActivity;
import com.pritario.talmenex.view.released.SelectCarBrandActivity;
import com.pritario.talmenex.view.released.SelectCarModelActivity;
import com.pritario.talmenex.view.topic.TopicListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.CarSeriesFragment;
import unnamed.NewsListFragment;
import unnamed.PublishManager;

@RunWith(RobolectricTestRunner.class)
public class ReleaseDynamicActivityTest {
    /** The device's MediaStore: rows of _id, mime_type, _data, width, height. */
    public static final List<Object[]> MEDIA = new ArrayList<>();
    /**
     * Supplies the stub backend: its server handle, which the logins use, and its host, which is
     * used to rebuild uploaded URLs for download.
     */
    @Rule public final StubServerRule app = new StubServerRule();

    @Rule public final Album album = new Album();

    @Before
    public void setUp() throws Exception {
        // Grants both location permissions before each test, so permission checks on the place
        // step report them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The device's album for a publishing test: the MediaStore stand-in, storage granted, no upload left over; emptied after. */
    public static class Album extends ExternalResource {
        @Override
        protected void before() {
            // Drops the PublishManager singleton, so upload state from an earlier test does not
            // carry into this one.
            PublishManager.instance = null;
            Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        @Override
        protected void after() {
            // MEDIA is static, so without this the rows from one test would still be listed in the
            // next test's album.
            MEDIA.clear();
        }
    }

    /** From the release menu two pictures are picked as a long dynamic, with a topic, a place and a car. */
    @Test
    public void publishesLongPhotoDynamic() throws Exception {
        picture("a.png", 60, 40);
        // The second picture is kept because it becomes the cover, and its bytes are compared with
        // the upload at the end.
        File second = picture("b.png", 30, 50);
        StubUsers.login(app.server, "13800000021", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.releaseButton.performClick();
        StubUsers.click(main.binding.releaseView, "图片");
        // Runs main-looper work posted up to 400 ms ahead; the menu tap needs this before the
        // gallery's start intent can be peeked.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(400));
        NewGalleryActivity gallery = next(main, NewGalleryActivity.class);
        pick(gallery, 2);
        ReleaseDynamicTypeActivity type = next(gallery, ReleaseDynamicTypeActivity.class);
        type.onTabItemClick(1);
        type.binding.next.performClick();
        ReleaseDynamicActivity page = next(type, ReleaseDynamicActivity.class);
        page.binding.content.setText("周末自驾");
        page.binding.selectTopic.performClick();
        TopicListActivity topics = next(page, TopicListActivity.class);
        // The topic list loads from the stub server asynchronously, so its first row is tapped
        // only once the adapter holds items; the place list below is waited on the same way.
        await(() -> topics.viewModel.getAdapter().getItemCount() > 0);
        topics.binding.rlv.getChildAt(0).performClick();
        // Delivers the topic screen's result to the release page; without it the page would never
        // see the chosen topic that is asserted later.
        back(page, topics);
        page.binding.selectLocation.performClick();
        SearchLocationActivity places = next(page, SearchLocationActivity.class);
        await(() -> places.viewModel.ensureAdapter().getItemCount() > 0);
        places.binding.recyclerView.getChildAt(0).performClick();
        back(page, places);
        page.binding.selectCar.performClick();
        SelectCarBrandActivity brands = next(page, SelectCarBrandActivity.class);
        tap(brands.binding.recyclerView, "百骏");
        SelectCarModelActivity series = next(brands, SelectCarModelActivity.class);
        // Idles the model screen's looper so its series fragment is attached before
        // getFragments().get(0) reads it.
        shadowOf(series.getMainLooper()).idle();
        CarSeriesFragment models = (CarSeriesFragment) series.getSupportFragmentManager().getFragments().get(0);
        tap(models.getView(), "V9 巡航");
        // The second picture is made the cover.
        page.binding.imageList.getChildAt(0).findViewById(R.id.image_cover).performClick();
        SelectCoverActivity covers = next(page, SelectCoverActivity.class);
        // Waits until the cover list has pad cells and is laid out beyond position padCount + 1.
        // The first picture sits at padCount and the second right after it, so with padCount 2 the
        // tap below goes to position 3.
        await(() -> covers.padCount > 0 && covers.binding.recyclerView.getChildCount() > covers.padCount + 1);
        ((LinearLayoutManager) covers.binding.recyclerView.getLayoutManager()).findViewByPosition(covers.padCount + 1)
                .findViewById(R.id.select_cover_image).performClick();
        // Gives the cover list one second of looper time to settle on the tapped picture before
        // the choice is confirmed.
        shadowOf(covers.getMainLooper()).idleFor(Duration.ofSeconds(1));
        covers.binding.selectButton.performClick();
        back(page, covers);
        page.binding.publish.performClick();
        // While the pictures upload, the release menu does not open again.
        main.binding.releaseButton.performClick();
        assertEquals(View.GONE, main.binding.releaseView.getVisibility());
        // The upload runs in PublishManager after the page closes, so the checks below wait for
        // both the page finishing and the manager going idle.
        await(() -> page.isFinishing() && PublishManager.getInstance().isIdle());

        // The home feed shows the post at the top; a tap opens its details.
        NewsListFragment feed = (NewsListFragment) main.homeFragment.viewModel.getFragments().get(0);
        // The new post heads the feed; the wait lasts until its status reaches 2, the value the
        // other release tests also wait for before opening a post.
        await(() -> feed.viewModel.ensureAdapter().getList().get(0).getStatus() == 2);
        feed.binding.recyclerView.getChildAt(0).performClick();
        PostsDetailsActivity details = next(main, PostsDetailsActivity.class);
        // The two pictures come first; the text shows below them.
        await(() -> details.information != null);
        // Scrolls to position 2, past the two picture rows, so the text row gets bound and can be
        // found on screen.
        details.binding.recyclerView.scrollToPosition(2);
        await(() -> StubUsers.shown(details.getWindow().getDecorView(), "周末自驾") != null);
        InformationBean post = details.information;
        assertEquals(feed.viewModel.ensureAdapter().getList().get(0).getId(), post.getId());
        assertEquals("周末自驾", post.getContent());
        assertEquals(page.topic.getId(), post.getTopics().get(0).getId());
        assertEquals(5, post.getNews_type());
        assertEquals(page.location.getTitle(), post.getAddress());
        assertEquals("V9 巡航", post.getCarInfo().getGoodName());
        assertEquals(2, post.getImagePath().size());
        // The cover's path must equal the second picture's path, the one chosen on the cover
        // screen.
        assertEquals(post.getImagePath().get(1).getPath(), post.getCover_image().getPath());
        // Keeps only the path of the stored URL and puts it on app.host, so the download goes to
        // the stub server. The bytes must match the second PNG that picture wrote.
        try (InputStream in = new URL(app.host + new URL(post.getImagePath().get(1).getPath()).getPath()).openStream()) {
            assertArrayEquals(Files.readAllBytes(second.toPath()), in.readAllBytes());
        }
    }

    /** Ticks the first count cells of the picker's grid once it shows them and taps its done button. */
    public static void pick(NewGalleryActivity gallery, int count) {
        // Needs more than count cells shown before ticking; for count 2 that means at least three
        // children, so none of the ticked cells is still missing from the grid.
        await(() -> gallery.albumFragment != null && gallery.albumFragment.binding.recyclerView.getChildCount() > count);
        for (int i = 0; i < count; i++) {
            gallery.albumFragment.binding.recyclerView.getChildAt(i).findViewById(R.id.album_check_area).performClick();
        }
        gallery.doneButton.performClick();
    }

    /** Taps the text once a list shows it. */
    public static void tap(View root, String text) {
        // StubUsers.click throws NullPointerException while the text is not in the list yet; await
        // keeps retrying until a click goes through.
        await(() -> {
            try {
                StubUsers.click(root, text);
                return true;
            } catch (NullPointerException notShownYet) {
                return false;
            }
        });
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    public static void back(Activity from, Activity to) {
        // Takes the for-result intent that from started, so the request code matches, and replays
        // the result code and data that to set. Robolectric does not pass results between
        // activities built separately.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent, shadowOf(to).getResultCode(),
                shadowOf(to).getResultIntent());
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Peeks at the started intent rather than taking it, which leaves it in place for back to
        // take with getNextStartedActivityForResult when the screen returns a result.
        return Robolectric.buildActivity(type, shadowOf(from).peekNextStartedActivity()).setup().get();
    }

    /**
     * Writes a blank width by height PNG into the cache directory and lists it in MEDIA with the
     * next id, so the first call gets 1 and the second gets 2. The file is returned so its bytes
     * can be compared with the upload.
     */
    public static File picture(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MEDIA.add(new Object[]{MEDIA.size() + 1L, "image/png", file.getPath(), width, height});
        return file;
    }

    /** Answers every MediaStore query with MEDIA, in the columns asked for. */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor uses the caller's projection, so every column the picker asks for exists.
            // The selection, arguments and order are ignored, and each MEDIA row is returned in
            // insertion order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : MEDIA) {
                MatrixCursor.RowBuilder builder = cursor.newRow();
                for (String column : projection) {
                    // Fills each requested column from the row by name: bucket columns get Camera,
                    // _size gets 1000, and any other column gets 0. For the projection {_id,
                    // _data, date_added}, the first picture's row reads {1, its path, 0}.
                    builder.add(column.equals("_id") ? row[0] : column.equals("mime_type") ? row[1] : column.equals("_data") ? row[2]
                            : column.equals("width") ? row[3] : column.equals("height") ? row[4]
                            : column.startsWith("bucket") ? "Camera" : column.equals("_size") ? 1000 : 0);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
