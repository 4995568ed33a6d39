package com.pritario.talmenex.view.released;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.view.car.screen.CarScreenActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.CarBrandRepository;
import unnamed.CarListFragment;
import unnamed.CarSeriesFragment;

@RunWith(RobolectricTestRunner.class)
public class SelectCarBrandActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        CarBrandRepository.instance = null;
        StubUsers.login(app.server, "13800000111", true);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T> T fragment(FragmentActivity page, Class<T> type) {
        shadowOf(page.getMainLooper()).idle();
        return type.cast(page.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static List<String> names(List<CarListBean> cars) {
        return cars.stream().map(CarListBean::getGoodName).collect(Collectors.toList());
    }

    /** J19: brands A-Z and recommended, a brand's series, a series' variants by year (newest first). */
    @Test
    public void brandSeriesAndVariantsByYear() {
        SelectCarBrandActivity brands = Robolectric.buildActivity(SelectCarBrandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectCarBrandActivity.class).putExtra("type", 4)).setup().get();
        await(() -> brands.viewModel.getHelper().getItemCount() == 9);
        assertEquals(Arrays.asList("选", "A", "B", "C", "F", "H", "J"), CarBrandRepository.getInstance().getIndexLetters().subList(0, 7));
        await(() -> CarBrandRepository.getInstance().getRecommendedCars() != null);
        assertEquals(5, CarBrandRepository.getInstance().getRecommendedBrands().size());
        StubUsers.click(brands.binding.recyclerView, "百骏");
        SelectCarModelActivity series = next(brands, SelectCarModelActivity.class);
        CarSeriesFragment fragment = fragment(series, CarSeriesFragment.class);
        await(() -> fragment.viewModel.getSeriesAdapter().getItemCount() == 2);
        StubUsers.click(fragment.getView(), "V9 巡航");
        SelectCarModelTypeActivity variants = next(series, SelectCarModelTypeActivity.class);
        await(() -> variants.binding.viewPager.getAdapter() != null);
        assertArrayEquals(new String[]{"全部", "2025", "2024"}, variants.viewModel.tabTitles);
        assertEquals("￥69,800 - 79,800", variants.binding.carPrice.getText().toString());
    }

    /** J19: keyword search, then the filter screen by price range and price high to low. */
    @Test
    public void searchAndFilter() {
        SearchCarActivity search = Robolectric.buildActivity(SearchCarActivity.class).setup().get();
        search.binding.searchInput.setText("nk");
        CarListFragment list = fragment(search, CarListFragment.class);
        await(() -> list.viewModel.getOrCreateAdapter().getItemCount() == 1);
        assertEquals("NK400 街车", list.viewModel.getOrCreateAdapter().getData().get(0).getGoodName());

        CarScreenActivity screen = Robolectric.buildActivity(CarScreenActivity.class).setup().get();
        await(() -> screen.rootBinding.headerBinding.titleText.getText().toString().startsWith("共"));
        StubUsers.click(screen.binding.priceRecycler, "3-5万");
        await(() -> screen.rootBinding.headerBinding.titleText.getText().toString().equals("共14款车型符合条件"));
        StubUsers.click(screen.binding.orderRecycler, "价格高");
        List<String> expected = Arrays.asList("CR500 巡航", "SC350 踏板", "R3", "X300 拉力", "NK400 街车");
        await(() -> expected.equals(names(screen.viewModel.getResultAdapter().getData())));
        assertEquals("1 个条件", screen.binding.countText.getText().toString());
    }
}
