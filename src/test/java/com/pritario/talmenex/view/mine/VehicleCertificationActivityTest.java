/*
 * Covers an owner certifying a car from their own profile. The profile header's bind-car button
 * must start brand selection with type 6. The test then builds the model-type screen itself, with
 * the first car of brand 1 from ApiService, and picks a variant. That opens
 * VehicleCertificationActivity, where both licence pages are supplied through the photo helper
 * before the request is sent. Afterwards the profile header counts one pending car. Only
 * Catalogue.reviewCarAuth on the server turns it into an approved entry.
 */
package com.pritario.talmenex.view.mine;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.model.AcCarBean;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.view.released.SelectCarBrandActivity;
import com.pritario.talmenex.view.released.SelectCarModelTypeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.Catalogue;
import unnamed.ApiService;
import unnamed.PublishManager;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class VehicleCertificationActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        // Clears the shared static instance so publishing state from an earlier test does not
        // carry over.
        PublishManager.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static Intent next(Activity from, Class<?> type) {
        // Runs posted main-looper work first, so a startActivity call made from a posted task is
        // already recorded. The returned intent is consumed, so a second call sees the next one.
        shadowOf(from.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A driving-licence page picked from the gallery, as the gallery hands its path back. */
    private static void photo(VehicleCertificationActivity page, View add, String name) throws Exception {
        add.performClick();
        shadowOf(page.getMainLooper()).idle();
        StubUsers.click(page.photoSourceDialog.getDialog().getWindow().getDecorView(), "相册选择");
        File file = new File(page.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
    }

    /** From the own profile, a car is picked (type 6), both licence pages uploaded and the request sent; the profile lists it. */
    @Test
    public void ownerCertifiesCarFromProfile() throws Exception {
        String token = StubUsers.login(app.server, "13800000151", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.messageTab.performClick();
        shadowOf(main.getMainLooper()).idle();
        main.messageFragment.mBinding.header.tvBindCar.performClick();
        // The type extra defaults to 0 here, so a missing extra fails this check.
        assertEquals(6, next(main, SelectCarBrandActivity.class).getIntExtra("type", 0));

        // Takes the first car that the server lists for brand 1; its "bean" and type 6 are what
        // the brand screen passes on.
        CarListBean r3 = ApiService.ApiServiceFactory.create().getBrandGoods(token, StubUsers.json("{\"brand_id\":1}")).blockingFirst().getData().get(0);
        SelectCarModelTypeActivity variants = Robolectric.buildActivity(SelectCarModelTypeActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), SelectCarModelTypeActivity.class).putExtra("bean", r3).putExtra("type", 6)).setup().get();
        // Waits until the pager has an adapter and the first fragment has a view; clicking earlier
        // would find no variant rows.
        await(() -> variants.binding.viewPager.getAdapter() != null && variants.viewModel.fragments.get(0).getView() != null);
        StubUsers.click(variants.viewModel.fragments.get(0).getView(), "R3 ABS版");
        VehicleCertificationActivity page = Robolectric.buildActivity(VehicleCertificationActivity.class,
                next(variants, VehicleCertificationActivity.class)).setup().get();
        assertEquals("R3 ABS版", page.binding.tvModelName.getText().toString());
        photo(page, page.binding.ivFrontAdd, "front.jpg");
        photo(page, page.binding.ivBackAdd, "back.jpg");
        page.binding.tvStore.performClick();
        // The page finishes only after the upload and request succeed.
        await(page::isFinishing);

        assertEquals(View.VISIBLE, main.messageFragment.mBinding.header.carAuthLayout.getVisibility());
        assertEquals("1", main.messageFragment.mBinding.header.tvCarAuthCount.getText().toString());
        // Submission alone does not mark the car as passed.
        assertFalse(UserManager.getInstance().isCarAuthPassed());
        Catalogue.reviewCarAuth(app.server, "13800000151", true);
        List<AcCarBean> cars = ApiService.ApiServiceFactory.create().getMyProfile(token).blockingFirst().getData().getCar_auth();
        // After approval the server profile lists car 1002 with status 1.
        assertEquals(1002, cars.get(0).getCarId());
        assertEquals(1, cars.get(0).getStatus());
    }
}
