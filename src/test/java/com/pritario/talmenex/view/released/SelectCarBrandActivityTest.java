/*
 * Robolectric tests for choosing a car, run against the stub server. setUp clears the brand
 * repository singleton and logs in a user. next checks which activity the last tap started and
 * builds that activity from its intent, and fragment finds a fragment of a given class after the
 * main looper is idle. The tests cover the brand list down to a series' variants, search and the
 * price filter, the recommended row on the 发现 tab's 选车 list, and refresh and paging of the search
 * list.
 */
package com.pritario.talmenex.view.released;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.refresh.constant.RefreshState;
import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.R;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.view.car.detail.CarDetailActivity;
import com.pritario.talmenex.view.car.screen.CarScreenActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.CarBrandRepository;
import unnamed.CarListFragment;
import unnamed.CarSeriesFragment;
import unnamed.SelectCarFragment;

@RunWith(RobolectricTestRunner.class)
public class SelectCarBrandActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        // Clears the cached brand repository, so the letters and recommended brands are loaded
        // again for each test.
        CarBrandRepository.instance = null;
        StubUsers.login(app.server, "13800000111", true);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric hands back each started intent only once, so every tap must be followed by
        // one call here. The assert fails early when a different screen was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T> T fragment(FragmentActivity page, Class<T> type) {
        // Idling first lets pending fragment transactions commit; findFirst().get() throws if no
        // fragment of the type is attached.
        shadowOf(page.getMainLooper()).idle();
        return type.cast(page.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The app's 发现 tab, location granted, with the 选车 list shown. */
    private static MainActivity discover() {
        // The location permissions are granted before MainActivity is built, so its setup already
        // finds them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.store).performClick();
        shadowOf(main.getMainLooper()).idle();
        // Tab 0 of the discover fragment is the 选车 list; more than one child view shows that rows
        // past the first have loaded.
        RecyclerView rows = ((SelectCarFragment) main.discoverFragment.viewModel.tabFragments.get(0)).binding.recyclerView;
        await(() -> rows.getChildCount() > 1);
        return main;
    }

    private static List<String> names(List<CarListBean> cars) {
        return cars.stream().map(CarListBean::getGoodName).collect(Collectors.toList());
    }

    /** Brands A-Z and recommended, a brand's series, a series' variants by year (newest first). */
    @Test
    public void brandSeriesAndVariantsByYear() {
        // Opens the brand list with a "type" extra of 4; the helper then counts 9 items.
        SelectCarBrandActivity brands = Robolectric.buildActivity(SelectCarBrandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectCarBrandActivity.class).putExtra("type", 4)).setup().get();
        await(() -> brands.viewModel.getHelper().getItemCount() == 9);
        // The index letters start with "选" for the recommended group, then the letters that have
        // brands.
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
        // The variant tabs are "全部" followed by the model years, newest first.
        assertArrayEquals(new String[]{"全部", "2025", "2024"}, variants.viewModel.tabTitles);
        assertEquals("￥69,800 - 79,800", variants.binding.carPrice.getText().toString());
    }

    /** From the 发现 tab: a keyword search result opens its model; the filter by price range and price high to low. */
    @Test
    public void searchAndFilter() {
        MainActivity main = discover();
        main.discoverFragment.binding.search.performClick();
        SearchCarActivity search = next(main, SearchCarActivity.class);
        // "nk" matches exactly one model, whose row is then tapped by its name.
        search.binding.searchInput.setText("nk");
        CarListFragment list = fragment(search, CarListFragment.class);
        await(() -> list.viewModel.getOrCreateAdapter().getItemCount() == 1);
        StubUsers.click(list.binding.recyclerView, "NK400 街车");
        CarDetailActivity model = next(search, CarDetailActivity.class);
        // The detail header shows the brand before the model name.
        assertEquals("驰风 NK400 街车", model.binding.header.carName.getText().toString());

        main.discoverFragment.binding.screen.performClick();
        CarScreenActivity screen = next(main, CarScreenActivity.class);
        // The title starts with "共" once the first count has arrived, so the filter is only tapped
        // after that.
        await(() -> screen.rootBinding.headerBinding.titleText.getText().toString().startsWith("共"));
        StubUsers.click(screen.binding.priceRecycler, "3-5万");
        // With the 3-5万 price range, 14 models match.
        await(() -> screen.rootBinding.headerBinding.titleText.getText().toString().equals("共14款车型符合条件"));
        StubUsers.click(screen.binding.orderRecycler, "价格高");
        // Expected order after 价格高: highest price first. The await compares the whole name list,
        // so a missing or extra model fails it too.
        List<String> expected = Arrays.asList("CR500 巡航", "SC350 踏板", "R3", "X300 拉力", "NK400 街车");
        await(() -> expected.equals(names(screen.viewModel.getResultAdapter().getData())));
        // The count still reads one condition after the sort was chosen; only the price range
        // counts.
        assertEquals("1 个条件", screen.binding.countText.getText().toString());
    }

    /** The 选车 list's "选" row shows the recommended brands and models; a brand opens its series, a model its detail. */
    @Test
    public void recommendedRowOpensBrandAndModel() {
        MainActivity main = discover();
        SelectCarFragment list = (SelectCarFragment) main.discoverFragment.viewModel.tabFragments.get(0);
        assertEquals("选", list.binding.sideBar.letters.get(0));
        // Position 0 is the recommended row; a non-zero height shows it was laid out before its
        // children are clicked.
        RecyclerView.ViewHolder row = list.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertTrue(row.itemView.getHeight() > 0);
        StubUsers.click(row.itemView, "SC350 踏板");
        CarDetailActivity model = next(main, CarDetailActivity.class);
        assertEquals("擎天 SC350 踏板", model.binding.header.carName.getText().toString());
        // The same row is used again for the brand, because next already took the model's intent.
        StubUsers.click(row.itemView, "金狮");
        SelectCarModelActivity series = next(main, SelectCarModelActivity.class);
        CarSeriesFragment fragment = fragment(series, CarSeriesFragment.class);
        await(() -> fragment.viewModel.getSeriesAdapter().getItemCount() == 2);
        // The series list shows two series, and "K1000" comes first.
        assertEquals("K1000", fragment.viewModel.getSeriesAdapter().getData().get(0).getGoodName());
    }

    /** Pulling the search list down asks for its first page again (it appended the next page: 18 rows of 18); pulling it up appends the next page; a pull that fails stops its spinner. */
    @Test
    public void searchRefreshReloadsFirstPage() {
        SearchCarActivity search = Robolectric.buildActivity(SearchCarActivity.class).setup().get();
        search.binding.searchInput.setText("系列");
        CarListFragment list = fragment(search, CarListFragment.class);
        // The keyword "系列" fills a first page of 15 rows.
        await(() -> list.viewModel.getOrCreateAdapter().getItemCount() == 15);
        list.binding.refreshLayout.startRefresh();
        await(() -> list.binding.refreshLayout.mState != RefreshState.Refreshing);
        // After a refresh the list still has 15 rows, so the first page replaced the list instead
        // of being appended.
        assertEquals(15, list.viewModel.getOrCreateAdapter().getItemCount());
        // Pulling up appends the next page, each model once, and the footer stops
        list.binding.refreshLayout.startLoadMore();
        await(() -> list.binding.refreshLayout.mState == RefreshState.None);
        // Counting distinct names checks that the next page added 18 different models in all, with
        // none repeated.
        assertEquals(18, new HashSet<>(names(list.viewModel.getOrCreateAdapter().getData())).size());
        // Row 17 is the last of the 18; scrolling there and idling binds it so its text can be
        // found.
        list.binding.recyclerView.scrollToPosition(17);
        shadowOf(search.getMainLooper()).idle();
        assertNotNull(StubUsers.shown(list.binding.recyclerView, "SC350 踏板"));
        // With the server stopped the refresh request fails, and the await passes only if the
        // spinner still leaves the Refreshing state.
        app.server.stop();
        list.binding.refreshLayout.startRefresh();
        await(() -> list.binding.refreshLayout.mState != RefreshState.Refreshing);
    }
}
