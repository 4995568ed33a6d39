/*
 * Runs the location, place-search and map screens under Robolectric against the server that
 * StubServerRule provides. The test first has CityLocator locate before any location permission is
 * granted, and waits for its coordinates and map beans. It then grants both location permissions
 * and sets the talmenex.location system property before building the location picker. The search
 * screen's result is fed back into the picker through receiveResult. Finally MapActivity is opened
 * through its static starters, once for violations and once for the focus map. CityLocator's
 * static instance is cleared before each test and the property is cleared after it, so neither
 * carries over between tests.
 */
package com.pritario.talmenex.view.map;

import static com.pritario.talmenex.StubUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.PoiItem;
import com.pritario.talmenex.MainActivity;
import com.pritario.talmenex.StubServerRule;
import com.pritario.talmenex.StubUsers;
import com.pritario.talmenex.view.released.focus.FocusSelectLocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppInitializer;
import unnamed.CityLocator;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    @Rule public final StubServerRule app = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        // Drops any locator an earlier test left in the shared static field, so the waits below
        // depend only on this test's locate call.
        CityLocator.instance = null;
    }

    @After
    public void tearDown() {
        // The picker reads this property, so it must not stay set into a later test.
        System.clearProperty("talmenex.location");
    }

    /** Network location without permission, a device fix with it, a place tip handed back as a PoiItem, the violation map, the focus map's title. */
    @Test
    public void locationPlaceSearchAndViolationMap() {
        AppInitializer.getInstance().init();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CityLocator locator = CityLocator.getInstance();
        locator.startLocation();
        // The latitude is compared exactly, so the wait passes only once the located value has
        // been stored and the map beans have loaded as well.
        await(() -> locator.getLatitude() == 39.903182 && locator.getMapBeans() != null);
        assertEquals("北京市", locator.getCurrentCity());

        // Granted only now, so the locate call above ran without these permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("talmenex.location", "31.2397,121.49974,上海市,310115");
        FocusSelectLocationActivity picker = Robolectric.buildActivity(FocusSelectLocationActivity.class,
                new Intent(main, FocusSelectLocationActivity.class)).setup().get();
        await(() -> picker.location != null && "上海市".equals(picker.location.getCity()));
        picker.binding.search.performClick();
        // The same intent both builds the search screen and is later given to receiveResult, so
        // the picker sees the reply to the request it made.
        Intent open = shadowOf(picker).getNextStartedActivity();
        SearchLocationActivity search = Robolectric.buildActivity(SearchLocationActivity.class, open).setup().get();
        await(() -> search.viewModel.ensureAdapter().getItemCount() > 0);
        search.binding.searchEdit.setText("外滩");
        // The first wait checks only that the list is filled; this one waits for the typed text to
        // replace it with results whose first title matches.
        await(() -> search.viewModel.ensureAdapter().getData().get(0).getTitle().equals("外滩"));
        StubUsers.click(search.binding.recyclerView, "外滩");
        PoiItem poi = shadowOf(search).getResultIntent().getParcelableExtra("bean");
        // The screen answers with 200 rather than RESULT_OK, and the picker is handed that same
        // code below.
        assertEquals(200, shadowOf(search).getResultCode());
        assertEquals(31.24007, poi.getLatLonPoint().getLatitude(), 1e-6);
        shadowOf(picker).receiveResult(open, 200, shadowOf(search).getResultIntent());
        await(() -> picker.location.getAddress().endsWith("外滩"));

        MapActivity.startViolation(main, true);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> map.locationMarker != null);
        // The violation map is expected to show exactly three markers once its own location marker
        // is set; the first type-3 marker is the one clicked.
        assertEquals(3, map.viewModel.markers.size());
        Marker redLight = map.viewModel.type3Markers.get(0);
        map.markerClickListener.onMarkerClick(redLight);
        assertEquals("闯红灯抓拍", map.binding.tvMessage.getText().toString());
        assertEquals(View.VISIBLE, map.binding.layoutInfo.getVisibility());
        assertNotNull(map.selectedMarker);
        // The layer button also clears the selected marker and hides the info panel.
        map.binding.btnMapLayer.performClick();
        assertTrue(map.selectedMarker == null && map.binding.layoutInfo.getVisibility() == View.GONE);

        MapActivity.startMapActivity(main, true, MapActivity.MapType.FOCUS, null);
        MapActivity focus = Robolectric.buildActivity(MapActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("追焦地图", focus.binding.tvTitle.getText().toString());
    }
}
