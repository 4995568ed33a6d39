/*
 * A Robolectric test of the car configuration table and the compare list, against the server that
 * StubServerRule runs. A table is opened for three ids, and a car picked in
 * SelectCarModelTypeActivity with type 5 joins it. CarCompareActivity, opened with a list of cars,
 * gets a second car through type 4, starts a compare of both and then removes one. The
 * BadgeManager singleton is cleared and a user signed in before the test, and the stored token is
 * used for every direct ApiService call.
 */
package com.pritario.talmenex.weight.carConfig;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.model.CarDetailBean;
import com.pritario.talmenex.model.CarListBean;
import com.pritario.talmenex.view.car.detail.CarConfigActivity;
import com.pritario.talmenex.view.released.SelectCarBrandActivity;
import com.pritario.talmenex.view.released.SelectCarModelTypeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.BadgeManager;
import unnamed.CarConfigFragment;

@RunWith(RobolectricTestRunner.class)
public class CarCompareActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();
    private String token;

    @Before
    public void setUp() throws Exception {
        BadgeManager.instance = null;
        token = StubUsers.login(app.server, "13800000131", true);
    }

    /**
     * Runs the main looper so pending fragment transactions are applied, then returns the first
     * attached fragment of that type. get() fails the test if there is none.
     */
    private static <T> T fragment(FragmentActivity page, Class<T> type) {
        shadowOf(page.getMainLooper()).idle();
        return type.cast(page.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * Takes the next intent the activity started and fails unless it targets the given class.
     */
    private static Intent next(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The last step of the car picker of the given type: a variant of 奥途 R3 tapped. */
    private void pick(int type, String car) {
        // The first series that brand 1 returns is the one the picker is opened on.
        CarListBean r3 = ApiService.ApiServiceFactory.create().getBrandGoods(token, StubUsers.json("{\"brand_id\":1}")).blockingFirst().getData().get(0);
        // The picker is built directly with the series and type, skipping the brand screen, and
        // the click on the named variant finishes the pick.
        SelectCarModelTypeActivity variants = Robolectric.buildActivity(SelectCarModelTypeActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), SelectCarModelTypeActivity.class).putExtra("bean", r3).putExtra("type", type)).setup().get();
        // The named variant can be clicked only after the pager has an adapter and its first page
        // has a view.
        await(() -> variants.binding.viewPager.getAdapter() != null);
        await(() -> variants.viewModel.fragments.get(0).getView() != null);
        StubUsers.click(variants.viewModel.fragments.get(0).getView(), car);
    }

    private static String count(CarConfigFragment table) {
        return table.binding.configHeader.countText.getText().toString();
    }

    /** A series' configuration table (the cars on sale), a car added to it (picker type 5), the compare list (type 4), compare and remove. */
    @Test
    public void configTableAndCompareList() {
        CarConfigActivity config = Robolectric.buildActivity(CarConfigActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CarConfigActivity.class).putExtra("id", "2001,2002,2003")).setup().get();
        CarConfigFragment table = fragment(config, CarConfigFragment.class);
        await(() -> "2".equals(count(table)));
        // With type 5 the picked car joins the open table, so the count goes from 2 to 3 and the
        // car is at index 2.
        pick(5, "R3 标准版");
        await(() -> "3".equals(count(table)));
        assertEquals("R3 标准版", table.viewModel.getCarConfigData().get(2).getCarName());

        // The cars returned for good_id 201 become the compare page's list extra.
        ArrayList<CarDetailBean> v9 = new ArrayList<>(ApiService.ApiServiceFactory.create().getCars(token,
                StubUsers.json("{\"good_id\":201}")).blockingFirst().getData());
        CarCompareActivity compare = Robolectric.buildActivity(CarCompareActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CarCompareActivity.class).putExtra("list", v9)).setup().get();
        // The avatar opens the brand picker with type 4, and the test then drives the variant step
        // itself.
        compare.binding.imageAvatar.performClick();
        assertEquals(4, next(compare, SelectCarBrandActivity.class).getIntExtra("type", 0));
        pick(4, "R3 ABS版");
        // After the pick there are two rows, ids 2001 and 1002 as the compare intent below shows.
        await(() -> compare.adapter.getItemCount() == 2);
        // Selecting both rows puts the count in the title. Clicking the title then opens the table
        // for the selected ids, joined with commas in row order, with type true.
        compare.binding.recyclerUsers.getChildAt(0).performClick();
        compare.binding.recyclerUsers.getChildAt(1).performClick();
        assertEquals("开始对比(2)", compare.binding.textTitle.getText().toString());
        compare.binding.textTitle.performClick();
        Intent table2 = next(compare, CarConfigActivity.class);
        assertEquals("2001,1002", table2.getStringExtra("id"));
        assertTrue(table2.getBooleanExtra("type", false));

        // After textAction, a click on the first row and a click on the title drop car 2001, from
        // the list and from BadgeManager, while 1002 stays.
        compare.binding.textAction.performClick();
        // The looper runs first, so the change from textAction is applied before the row click.
        shadowOf(compare.getMainLooper()).idle();
        compare.binding.recyclerUsers.getChildAt(0).performClick();
        compare.binding.textTitle.performClick();
        await(() -> compare.adapter.getItemCount() == 1);
        assertTrue(BadgeManager.getInstance().contains(1002) && !BadgeManager.getInstance().contains(2001));
    }
}
