package com.pritario.talmenex.view.car.detail;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Catalogue;
import unnamed.ApiService;
import unnamed.CarPictureListFragment;
import unnamed.PublishManager;

@RunWith(RobolectricTestRunner.class)
public class CarDetailActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        shadowOf(from.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** J20: a series with an owner's review and a certified owner: header, like, pictures (list and pager), reviews, owners. */
    @Test
    public void detailOpensPicturesReviewsAndOwners() {
        String owner = StubUsers.login(app.server, "13800000121", true);
        CarDetailBean car = new CarDetailBean();
        car.setGoodId(201);
        car.setCarId(2001);
        ImageBean cover = new ImageBean("cover.jpg");
        ApiService api = ApiService.ApiServiceFactory.create();
        api.publishInformation(owner, StubUsers.json(PublishManager.getInstance().buildCarParams(cover, "好车", null, car, 4, 5, 4, 3, 4)))
                .blockingFirst();
        api.carAuth(owner, StubUsers.json("{\"car_id\":2001,\"driving_license_front\":\"f.jpg\",\"driving_license_back\":\"b.jpg\"}"))
                .blockingFirst();
        Catalogue.reviewCarAuth(app.server, "13800000121", true);

        CarListBean bean = api.getBrandGoods(owner, StubUsers.json("{\"brand_id\":2}")).blockingFirst().getData().get(0);
        CarDetailActivity page = Robolectric.buildActivity(CarDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("bean", bean)).setup().get();
        await(() -> page.viewModel.getCarList() != null);
        assertEquals("巡航", page.binding.header.typeValue.getText().toString());
        assertEquals("883", page.binding.header.firstValue.getText().toString());
        assertEquals("2001,2002,2003", page.viewModel.getCarSeriesId());
        page.binding.like.performClick();
        await(() -> api.getCarDetails(owner, StubUsers.json("{\"good_id\":201}")).blockingFirst().getData().isLike());

        page.binding.header.imageCount.performClick();
        CarPictureListActivity pictures = next(page, CarPictureListActivity.class);
        CarPictureListFragment tab = fragment(pictures, CarPictureListFragment.class);
        await(() -> tab.viewModel.getImageAdapter().getItemCount() > 0);
        pictures.openPictureDetail(0);
        CarBigPictureActivity big = next(pictures, CarBigPictureActivity.class);
        await(() -> " / 48".equals(big.binding.photoTotal.getText().toString()));

        page.binding.header.publicEntry.performClick();
        CarPublicPraiseActivity reviews = next(page, CarPublicPraiseActivity.class);
        await(() -> reviews.viewModel.getAdapter().getItemCount() == 1);
        await(() -> "4".equals(reviews.binding.header.scoreText.getText().toString()));
        assertEquals("5.0", reviews.binding.header.powerScore.getText().toString());

        page.binding.header.ownerEntry.performClick();
        VehicleOwnerListActivity owners = next(page, VehicleOwnerListActivity.class);
        await(() -> owners.viewModel.getOwnerAdapter().getItemCount() == 1);
    }

    private static <T> T fragment(FragmentActivity page, Class<T> type) {
        shadowOf(page.getMainLooper()).idle();
        return type.cast(page.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }
}
