package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.PoiItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

/**
 * Places around the located user (AMap location and POI search stand-ins, stubs/data/places.tsv).
 */
@RunWith(RobolectricTestRunner.class)
public class PoiSearchViewModelTest {

    @Test
    public void nearbyPlacesEndBelowAFullPageAndTipsReplaceThem() throws Exception {
        // The location stand-in reports the list's first place (天安门广场) to the locator.
        AMapLocationClient client = new AMapLocationClient(RuntimeEnvironment.getApplication());
        client.setLocationListener(CityLocator.getInstance());
        client.startLocation();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市", CityLocator.getInstance().getCurrentCity());

        PoiSearchViewModel viewModel = new PoiSearchViewModel(RuntimeEnvironment.getApplication());
        PoiAdapter adapter = viewModel.ensureAdapter();
        MutableLiveData<ApiResult> result = viewModel.search(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Within 1000 m, of the listed categories (the restaurant 580 m away is not), nearest first.
        List<PoiItem> items = adapter.getData();
        assertEquals(6, items.size());
        assertEquals("天安门广场", items.get(0).getTitle());
        assertEquals("人民大会堂", items.get(5).getTitle());
        for (int i = 1; i < items.size(); i++) {
            assertTrue(items.get(i - 1).getDistance() <= items.get(i).getDistance() && items.get(i).getDistance() <= 1000);
        }
        // Fewer than 20: the list ends and the page does not advance.
        assertTrue(result.getValue().isSuccess());
        assertFalse(result.getValue().isLoadMore());
        assertTrue(adapter.ended);
        assertEquals(1, viewModel.getPageNum());

        result = viewModel.searchTips("天安");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(result.getValue().isLoadMore());
        assertEquals(2, adapter.getData().size());
        assertFalse(adapter.ended);
        assertEquals("天安门广场", adapter.getData().get(0).getTitle());
        assertEquals("北京市", adapter.getData().get(1).getCityName());
        assertEquals("北京市东城区", adapter.getData().get(1).getAdName());
    }
}
