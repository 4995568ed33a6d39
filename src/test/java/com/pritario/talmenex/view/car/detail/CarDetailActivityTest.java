/*
 * Tests the car detail page against the stub server: its header, like button, the screens it
 * opens, and its dealer tab across a city change. The first test seeds data through the API before
 * opening the page: an owner review, then a car certification that is approved. This leaves the
 * reviews and owners screens one entry each. next and fragment both idle the main looper before
 * looking, so queued activity starts and fragment transactions have happened. The second test
 * resets CityLocator's singleton, so its starting city comes from the cached location and not from
 * another test.
 */
package com.pritario.talmenex.view.car.detail;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.model.CarDetailBean;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.model.ImageBean;
import com.pritario.talmenex.view.car.CarPublicPraiseActivity;
import com.pritario.talmenex.view.car.picture.CarBigPictureActivity;
import com.pritario.talmenex.view.car.picture.CarPictureListActivity;
import com.pritario.talmenex.view.car.vehicle_owner.VehicleOwnerListActivity;
import com.pritario.talmenex.view.location.SelectCityActivity;
import com.pritario.talmenex.view.location.SelectProvinceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Catalogue;
import unnamed.ApiService;
import unnamed.CarPictureListFragment;
import unnamed.CityLocator;
import unnamed.DistributorAdapter;
import unnamed.DistributorFragment;
import unnamed.PublishManager;

@RunWith(RobolectricTestRunner.class)
public class CarDetailActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    /**
     * Idling first lets click handlers that post their startActivity run. Without it
     * getNextStartedActivity can return null, and getComponent would then throw.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        shadowOf(from.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A series with an owner's review and a certified owner: header, like, pictures (list and pager), reviews, owners. */
    @Test
    public void detailOpensPicturesReviewsAndOwners() {
        String owner = StubUsers.login(app.server, "13800000121", true);
        // Only goodId and carId are set; they tie the review to good 201 and car 2001, which the
        // later lookups use.
        CarDetailBean car = new CarDetailBean();
        car.setGoodId(201);
        car.setCarId(2001);
        ImageBean cover = new ImageBean("cover.jpg");
        ApiService api = ApiService.ApiServiceFactory.create();
        // The review parameters come from PublishManager's buildCarParams, the same builder the
        // app uses.
        api.publishInformation(owner, StubUsers.json(PublishManager.getInstance().buildCarParams(cover, "好车", null, car, 4, 5, 4, 3, 4)))
                .blockingFirst();
        api.carAuth(owner, StubUsers.json("{\"car_id\":2001,\"driving_license_front\":\"f.jpg\",\"driving_license_back\":\"b.jpg\"}"))
                .blockingFirst();
        // The certification must be approved before the owners screen is opened; that screen is
        // then expected to list exactly one owner.
        Catalogue.reviewCarAuth(app.server, "13800000121", true);

        CarListBean bean = api.getBrandGoods(owner, StubUsers.json("{\"brand_id\":2}")).blockingFirst().getData().get(0);
        CarDetailActivity page = Robolectric.buildActivity(CarDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("bean", bean)).setup().get();
        // A non-null car list means the detail data has arrived, and the header assertions below
        // read it.
        await(() -> page.viewModel.getCarList() != null);
        assertEquals("巡航", page.binding.header.typeValue.getText().toString());
        assertEquals("883", page.binding.header.firstValue.getText().toString());
        // The series' car ids are expected joined by commas.
        assertEquals("2001,2002,2003", page.viewModel.getCarSeriesId());
        page.binding.like.performClick();
        // The like is confirmed through the API, not the UI: each check sends a fresh detail
        // request until isLike is true.
        await(() -> api.getCarDetails(owner, StubUsers.json("{\"good_id\":201}")).blockingFirst().getData().isLike());

        page.binding.header.imageCount.performClick();
        CarPictureListActivity pictures = next(page, CarPictureListActivity.class);
        // fragment idles first, so the picture list fragment is attached before its view model is
        // read.
        CarPictureListFragment tab = fragment(pictures, CarPictureListFragment.class);
        await(() -> tab.viewModel.getImageAdapter().getItemCount() > 0);
        // The picture detail is opened by calling openPictureDetail(0) directly instead of tapping
        // a grid cell.
        pictures.openPictureDetail(0);
        CarBigPictureActivity big = next(pictures, CarBigPictureActivity.class);
        // The total text carries a leading " / " separator before the picture count.
        await(() -> " / 48".equals(big.binding.photoTotal.getText().toString()));

        page.binding.header.publicEntry.performClick();
        CarPublicPraiseActivity reviews = next(page, CarPublicPraiseActivity.class);
        await(() -> reviews.viewModel.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, reviews.binding.loadingView.getVisibility());
        // The score text fills in later, so it is awaited; powerScore is then read once.
        await(() -> "4".equals(reviews.binding.header.scoreText.getText().toString()));
        assertEquals("5.0", reviews.binding.header.powerScore.getText().toString());

        page.binding.header.ownerEntry.performClick();
        VehicleOwnerListActivity owners = next(page, VehicleOwnerListActivity.class);
        await(() -> owners.viewModel.getOwnerAdapter().getItemCount() == 1);
    }

    /** The 经销商 tab shows the series' two dealers, the chosen city's first; a city with none says so. */
    @Test
    public void dealersOfTheChosenCity() {
        // Clearing the singleton makes getInstance build a new locator, and restoreCachedLocation
        // sets its starting city.
        CityLocator.instance = null;
        CityLocator.getInstance().restoreCachedLocation();
        String token = StubUsers.login(app.server, "13800000122", true);
        CarListBean bean = ApiService.ApiServiceFactory.create().getBrandGoods(token, StubUsers.json("{\"brand_id\":2}")).blockingFirst().getData().get(0);
        CarDetailActivity page = Robolectric.buildActivity(CarDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("bean", bean)).setup().get();
        await(() -> page.viewModel.getCarList() != null);
        // The tab is chosen by its label text.
        StubUsers.click(page.binding.indicator, "经销商");
        DistributorFragment dealers = fragment(page, DistributorFragment.class);
        await(() -> dealers.binding.recyclerView.getChildCount() == 2);
        // Position 0 is expected to hold the local-dealer holder type and position 1 the
        // other-dealer type. Casting either to the wrong type throws ClassCastException.
        DistributorAdapter.DistributorViewHolder local = (DistributorAdapter.DistributorViewHolder) dealers.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("百骏北京海淀店", local.binding.name.getText().toString());
        assertEquals("010-68880202", local.binding.phone.getText().toString());
        // A positive height shows the row was laid out, not only bound.
        assertTrue(local.itemView.getHeight() > 0);
        DistributorAdapter.OtherDistributorViewHolder other = (DistributorAdapter.OtherDistributorViewHolder) dealers.binding.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("成都市 武侯区 人民南路四段 12 号", other.binding.address.getText().toString());
        assertEquals(View.GONE, dealers.binding.emptyText.getVisibility());

        // The city list must be loaded, with the "GPS定位" group first, before the location picker
        // is opened.
        await(() -> CityLocator.getInstance().getCityBeans().size() > 1 && "GPS定位".equals(CityLocator.getInstance().getCityBeans().get(0).getAleph()));
        page.binding.location.performClick();
        SelectProvinceActivity provinces = next(page, SelectProvinceActivity.class);
        StubUsers.click(provinces.binding.recyclerView, "安徽");
        // No result is delivered back here, yet the detail page's location text is expected to
        // change to the picked city.
        StubUsers.click(next(provinces, SelectCityActivity.class).binding.recyclerView, "合肥市");
        assertEquals("合肥市", page.binding.location.getText().toString());
        // For a city with no local dealer, the empty text shows. The list still holds two rows,
        // and position 0 now holds an other-dealer row.
        await(() -> dealers.binding.emptyText.getVisibility() == View.VISIBLE);
        assertTrue(dealers.binding.emptyText.getHeight() > 0);
        await(() -> dealers.binding.recyclerView.findViewHolderForAdapterPosition(0) instanceof DistributorAdapter.OtherDistributorViewHolder);
        assertEquals(2, dealers.binding.recyclerView.getChildCount());
    }

    /**
     * Idling commits pending fragment transactions. If no attached fragment matches the type, get
     * on the empty Optional throws NoSuchElementException.
     */
    private static <T> T fragment(FragmentActivity page, Class<T> type) {
        shadowOf(page.getMainLooper()).idle();
        return type.cast(page.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }
}
