/*
 * Publishes a car review (口碑) through the release menu. The brand, series and variant screens pick
 * a car, and the review page gets text, five star ratings and one picture; the post's details are
 * then checked against these. Screens are chained with the helpers from
 * ReleaseDynamicActivityTest, whose Album rule serves the single picture to the picker. The
 * fragment helper waits for a screen's fragment of a given type, because the series and variant
 * lists are attached after the activity is set up.
 */
package com.pritario.talmenex.view.released.public_praise;

import static com.pritario.talmenex.StubUsers.await;
import static com.pritario.talmenex.view.released.dynamic.ReleaseDynamicActivityTest.back;
import static com.pritario.talmenex.view.released.dynamic.ReleaseDynamicActivityTest.next;
import static com.pritario.talmenex.view.released.dynamic.ReleaseDynamicActivityTest.pick;
import static com.pritario.talmenex.view.released.dynamic.ReleaseDynamicActivityTest.picture;
import static com.pritario.talmenex.view.released.dynamic.ReleaseDynamicActivityTest.tap;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.gallery.picker.NewGalleryActivity;
import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.view.posts.PostsDetailsActivity;
import com.pritario.talmenex.view.released.SelectCarBrandActivity;
import com.pritario.talmenex.view.released.SelectCarModelActivity;
import com.pritario.talmenex.view.released.SelectCarModelTypeActivity;
import com.pritario.talmenex.view.released.dynamic.ReleaseDynamicActivityTest;
import com.pritario.talmenex.weight.RatingBar1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CarListFragment2;
import unnamed.CarSeriesFragment;
import unnamed.NewsListFragment;
import unnamed.PublishManager;

@RunWith(RobolectricTestRunner.class)
public class ReleasePublicPraiseActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Rule public final ReleaseDynamicActivityTest.Album album = new ReleaseDynamicActivityTest.Album();

    /** A review of a chosen model with a picture and five ratings. */
    @Test
    public void publishesCarReview() throws Exception {
        picture("a.png", 80, 60);
        StubUsers.login(app.server, "13800000023", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.releaseButton.performClick();
        StubUsers.click(main.binding.releaseView, "口碑");
        SelectCarBrandActivity brands = next(main, SelectCarBrandActivity.class);
        tap(brands.binding.recyclerView, "百骏");
        SelectCarModelActivity series = next(brands, SelectCarModelActivity.class);
        CarSeriesFragment seriesList = fragment(series, CarSeriesFragment.class);
        tap(seriesList.getView(), "V9 巡航");
        SelectCarModelTypeActivity variants = next(series, SelectCarModelTypeActivity.class);
        // The variant pager gets its adapter only after its data loads, so its list fragment is
        // looked up after that.
        await(() -> variants.binding.viewPager.getAdapter() != null);
        CarListFragment2 cars = fragment(variants, CarListFragment2.class);
        // The car rows arrive from the stub server, so the first one is tapped only once the list
        // has children.
        await(() -> cars.binding.recyclerView.getChildCount() > 0);
        cars.binding.recyclerView.getChildAt(0).performClick();
        ReleasePublicPraiseActivity page = next(variants, ReleasePublicPraiseActivity.class);

        page.binding.content.setText("舒服");
        RatingBar1[] bars = {page.binding.firstStar, page.binding.secondStar, page.binding.thirdStar, page.binding.fourthStar,
                page.binding.fifthStar};
        for (int i = 0; i < 5; i++) {
            // Sends a lift at x = width × (i + 1) / 5 − 1, just inside the right end of the (i +
            // 1)th fifth of bar i. For a 100-pixel bar this is 19 on the first bar and 99 on the
            // fifth, and the final assertion expects ratings 1.0 to 5.0 in bar order.
            bars[i].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bars[i].getWidth() * (i + 1) / 5f - 1, 1, 0));
        }
        // The first image cell opens the gallery; back then passes the picked picture to the
        // review page.
        page.binding.imageList.getChildAt(0).findViewById(R.id.image).performClick();
        NewGalleryActivity gallery = next(page, NewGalleryActivity.class);
        pick(gallery, 1);
        back(page, gallery);
        // The header's right text publishes the review; the wait that follows covers both the page
        // closing and the upload finishing.
        page.rootBinding.headerBinding.rightText.performClick();
        await(() -> page.isFinishing() && PublishManager.getInstance().isIdle());

        NewsListFragment feed = (NewsListFragment) main.homeFragment.viewModel.getFragments().get(0);
        await(() -> feed.viewModel.ensureAdapter().getList().get(0).getStatus() == 2);
        feed.binding.recyclerView.getChildAt(0).performClick();
        PostsDetailsActivity details = next(main, PostsDetailsActivity.class);
        await(() -> StubUsers.shown(details.getWindow().getDecorView(), "舒服") != null);
        InformationBean post = details.information;
        assertEquals("舒服", post.getContent());
        // The post's car must be the variant tapped first in the list, which the page holds as
        // carDetail.
        assertEquals(page.carDetail.getCarId(), post.getCar().getCarId());
        assertEquals("1.0 2.0 3.0 4.0 5.0", post.getShow() + " " + post.getPower() + " " + post.getOperate() + " " + post.getConfig()
                + " " + post.getComfort());
    }

    private static <T> T fragment(FragmentActivity page, Class<T> type) {
        // Waits until any attached fragment has the type, then returns the first such fragment;
        // the cast holds because the filter keeps only instances of that type.
        await(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(page.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }
}
