/*
 * Robolectric tests of the scenic-area map screen and of the route lists on the home page. Every
 * map test reaches the map the way a user does, from the map entry on tab 3 via mapFromTheTab,
 * after a @Before hook resets the static first-load flags of both fragments. The service-point
 * lists sit in a ViewPager whose pages are found by scroll position (shownList) or by content
 * (pageWith), and rows are tapped through row. A tapped point posts a MapEvent, which MapEvents
 * collects, and adds a marker, which markerAt finds. Location fixes are injected by building the
 * screen's inner listener through reflection, and route-search answers by calling the screen's
 * callback directly.
 */
package com.demo.lijiang.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.LijiangRecommandAdapter;
import com.demo.lijiang.adapter.RouteAdapter;
import com.demo.lijiang.entity.response.RouteResponse;
import com.demo.lijiang.entity.response.ThematicroutesResponse;
import com.demo.lijiang.event.MapEvent;
import com.demo.lijiang.travel.TravelNoteTest;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.MapUtils;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.activity.Main2Activity;
import com.demo.lijiang.view.activity.Map.activity.Navigation_GuideActivity;
import com.demo.lijiang.view.activity.RouteActivity;
import com.demo.lijiang.view.activity.RoutedetailsActivity;
import com.google.android.material.tabs.TabLayout;
import com.demo.lijiang.view.fragment.Guide.CustomerServerCenterFragment;
import com.demo.lijiang.view.fragment.MapFragment;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** T44–T45: the scenic-area map with its service points and driving route; routes and one-day tours. */
public class MapRouteTest extends AppTest {

    /** Collects the MapEvents the service-point lists post. */
    public static class MapEvents {
        /**
         * Filled in as the bus delivers events, one per tapped point.
         */
        final List<MapEvent> events = new ArrayList<>();

        /**
         * The bus picks this handler by its annotation and its MapEvent parameter.
         */
        @Subscribe
        public void onMap(MapEvent event) {
            events.add(event);
        }
    }

    /** The row of list that shows text. */
    private static View row(RecyclerView list, String text) {
        // Climbs from the text view to the view whose parent is the list itself, which is the row
        // the list lays out. If the text is not in the list, item is null and the loop throws.
        View item = TravelNoteTest.withText(list, text);
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        return item;
    }

    /** The page of pager whose list shows text, or null. */
    private static View pageWith(ViewPager pager, String text) {
        // The pager's children are all the pages created so far, not only the one on screen, so
        // the first page in child order that contains the text is returned.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (TravelNoteTest.withText(pager.getChildAt(i), text) != null) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    private static RecyclerView shownList(ViewPager pager, int id) {
        // The page on screen is the one whose left edge equals the pager's scroll offset; if no
        // page matches, the first child is used.
        View page = pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(i);
            }
        }
        return page.findViewById(id);
    }

    private static Navigation_GuideActivity mapFromTheTab() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.nav_bar)).selectTab(3);
        // The tab's view appears through the looper, so the test waits for tv_map before tapping
        // it.
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.tv_map) != null));
        main.findViewById(R.id.tv_map).performClick();
        Intent opener = shadowOf(main).getNextStartedActivity();
        assertEquals(Navigation_GuideActivity.class.getName(), opener.getComponent().getClassName());
        return Robolectric.buildActivity(Navigation_GuideActivity.class, opener).setup().get();
    }

    /**
     * T44: the map opened from the 客服中心 tab lists the area's sights; a tapped sight is marked on the
     * map; 厕所 lists the toilets.
     */
    /** The tabs' first-load flags as a fresh start has them (the activities of earlier tests stay alive). */
    @Before
    public void freshStart() {
        // Resets both static flags so the service-centre tab and the map fragment load as on a
        // fresh start.
        CustomerServerCenterFragment.isFirst = true;
        MapFragment.isFirst = true;
    }

    @Test
    public void mapListsServicePointsByCategoryAndMarksTheOneTapped() {
        MapEvents marks = new MapEvents();
        AppBus.getInstance().register(marks);
        try {
            Navigation_GuideActivity map = mapFromTheTab();
            // The sights request carries the category code JD in its signaturenonce query
            // parameter; the toilet tab below sends CS.
            assertEquals("JD", backend.lastRequest("SportInfo").getRequestUrl().queryParameter("signaturenonce"));
            ViewPager pager = map.findViewById(R.id.viewPager);
            // The list pager starts gone; tapping isgone makes it visible.
            assertEquals(View.GONE, pager.getVisibility());
            map.findViewById(R.id.isgone).performClick();
            assertEquals(View.VISIBLE, pager.getVisibility());
            assertTrue(Host.idleUntil(() -> pager.getChildCount() > 0
                    && Host.texts(shownList(pager, R.id.listcontent)).containsAll(Arrays.asList("四方街", "木府"))));

            // Tapping the row posts a single MapEvent carrying the point's name, code and
            // converted coordinates.
            row(shownList(pager, R.id.listcontent), "木府").performClick();
            assertEquals(1, marks.events.size());
            MapEvent mark = marks.events.get(0);
            assertEquals("木府", mark.getServerSportsName());
            assertEquals("JD", mark.getCodeKey());
            // The point's Baidu "longitude,latitude" is turned into AMap latitude / longitude.
            double[] amap = LijiangRecommandAdapter.baidu2AMap(26.8750, 100.2414);
            // First an exact match against baidu2AMap applied to the backend's point (26.8750,
            // 100.2414), then a loose check, within 0.002, that the result lies near 26.869,
            // 100.235.
            assertEquals(amap[0], mark.getJindu(), 1e-9);
            assertEquals(amap[1], mark.getWeidu(), 1e-9);
            assertEquals(26.869, mark.getJindu(), 0.002);
            assertEquals(100.235, mark.getWeidu(), 0.002);

            TabLayout tabs = map.findViewById(R.id.tabs);
            // Tab index 1 is 厕所. Selecting it requests the CS category, and the page with the
            // toilet must not list the sights.
            tabs.getTabAt(1).select();
            assertTrue(Host.idleUntil(() -> pageWith(pager, "光义街公厕") != null));
            assertEquals("CS", backend.lastRequest("SportInfo").getRequestUrl().queryParameter("signaturenonce"));
            assertFalse(Host.texts(pageWith(pager, "光义街公厕")).contains("四方街"));
        } finally {
            AppBus.getInstance().unregister(marks);
        }
    }

    /** The marker on the map's screen at latitude, longitude, or null. */
    private static Marker markerAt(Navigation_GuideActivity map, double latitude, double longitude) {
        // A marker matches when both coordinates are within 1e-6 of the target, since the
        // converted positions are computed doubles.
        for (Marker marker : ((MapView) map.findViewById(R.id.mapview)).getMap().getMapScreenMarkers()) {
            if (Math.abs(marker.getPosition().latitude - latitude) < 1e-6
                    && Math.abs(marker.getPosition().longitude - longitude) < 1e-6) {
                return marker;
            }
        }
        return null;
    }

    /** A sight tapped in the list is marked where it is, and that marker opens its info window. */
    @Test
    public void theTappedSightsOwnMarkerShowsItsInfoWindow() {
        Navigation_GuideActivity map = mapFromTheTab();
        ViewPager pager = map.findViewById(R.id.viewPager);
        map.findViewById(R.id.isgone).performClick();
        assertTrue(Host.idleUntil(() -> pager.getChildCount() > 0
                && Host.texts(shownList(pager, R.id.listcontent)).contains("木府")));
        row(shownList(pager, R.id.listcontent), "木府").performClick();
        double[] amap = LijiangRecommandAdapter.baidu2AMap(26.8750, 100.2414);
        // Polls for the marker and for its open info window together.
        assertTrue(Host.idleUntil(() -> markerAt(map, amap[0], amap[1]) != null
                && markerAt(map, amap[0], amap[1]).isInfoWindowShown()));
        // The marker's snippet holds the sight's name.
        assertEquals("木府", markerAt(map, amap[0], amap[1]).getSnippet());
    }

    /** 定位 marks the location fix on the cleared map, and 景区 the scenic area. */
    @Test
    public void locateAndAreaButtonsMarkTheirPoint() throws Exception {
        Navigation_GuideActivity map = mapFromTheTab();
        // The fix must be injected before position_btn is tapped, so that there is a location to
        // mark.
        locate(map, 26.87, 100.23);
        map.findViewById(R.id.position_btn).performClick();
        assertTrue(Host.idleUntil(() -> markerAt(map, 26.87, 100.23) != null));
        map.findViewById(R.id.jinqu).performClick();
        // jinqu marks the fixed point 27.033658, 100.269399, which is also the route's target in
        // the search test.
        assertTrue(Host.idleUntil(() -> markerAt(map, 27.033658, 100.269399) != null));
    }

    /** The location fix the map's location client hands over (through MapUtils) at latitude, longitude. */
    private static void locate(Navigation_GuideActivity map, double latitude, double longitude) throws Exception {
        // MyLonLatListener is a non-static inner class, so its constructor takes the enclosing
        // activity as its parameter; setAccessible allows the call whatever the constructor's
        // visibility.
        Constructor<?> listener = Class.forName(Navigation_GuideActivity.class.getName() + "$MyLonLatListener")
                .getDeclaredConstructor(Navigation_GuideActivity.class);
        listener.setAccessible(true);
        AMapLocation fix = new AMapLocation("");
        // The success error code makes the listener accept the fix and take its coordinates.
        fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        ((MapUtils.LonLatListener) listener.newInstance(map)).getLonLat(fix);
    }

    /**
     * The driving route: 导航 asks the route search for a drive from the location fix to the area and
     * shows 正在搜索; the search's answer closes it, and an error is shown by its code.
     */
    @Test
    public void routeSearchShowsItsProgressThenItsAnswer() throws Exception {
        Navigation_GuideActivity map = mapFromTheTab();
        locate(map, 26.87, 100.23);
        // With a fix in place, 导航 starts the search and shows the searching dialog.
        map.findViewById(R.id.daohang).performClick();
        Dialog searching = ShadowDialog.getLatestDialog();
        assertTrue(searching.isShowing());
        assertTrue(Host.texts(searching.getWindow().getDecorView()).contains("正在搜索"));

        // The search service's answer (AMap's online part): a path of two steps.
        DriveStep first = new DriveStep();
        // The two steps meet at 26.95, 100.25, and the second ends at the area point that jinqu
        // marks.
        first.setPolyline(Arrays.asList(new LatLonPoint(26.87, 100.23), new LatLonPoint(26.95, 100.25)));
        DriveStep second = new DriveStep();
        second.setPolyline(Arrays.asList(new LatLonPoint(26.95, 100.25), new LatLonPoint(27.033658, 100.269399)));
        DrivePath path = new DrivePath();
        path.setSteps(Arrays.asList(first, second));
        path.setDistance(19500);
        path.setDuration(1800);
        DriveRouteResult result = new DriveRouteResult();
        result.setPaths(Arrays.asList(path));
        result.setStartPos(new LatLonPoint(26.87, 100.23));
        result.setTargetPos(new LatLonPoint(27.033658, 100.269399));
        // An answer with a result and code 1000 closes the progress dialog.
        map.onDriveRouteSearched(result, 1000);
        assertFalse(searching.isShowing());

        // A null result with code 1802 shows a toast whose text is the code.
        map.onDriveRouteSearched(null, 1802);
        assertEquals("1802", TravelNoteTest.lastToast());
    }

    /** 导航 before the first location fix asks to try again and searches no route (not one from 0,0). */
    @Test
    public void routeSearchWaitsForTheFirstFix() {
        Navigation_GuideActivity map = mapFromTheTab();
        // locate is not called here, so the screen has no fix yet.
        map.findViewById(R.id.daohang).performClick();
        assertEquals("定位中，稍后再试...", TravelNoteTest.lastToast());
        Dialog latest = ShadowDialog.getLatestDialog();
        // Fails only if a dialog is showing with 正在搜索 in it, meaning a search was started.
        assertFalse(latest != null && latest.isShowing() && Host.texts(latest.getWindow().getDecorView()).contains("正在搜索"));
    }

    /**
     * T45: the home page's route tile lists the routes of its kind; a route opens its details; 单日游
     * lists today's one-day tours, which open their route page.
     */
    @Test
    public void homeRouteTileListsRoutesAndOneDayTours() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // youshang is present only once the home page has loaded.
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.youshang) != null));
        main.findViewById(R.id.youshang).performClick();
        Intent opener = shadowOf(main).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), opener.getComponent().getClassName());
        // The url extra selects the kind of route listed; the tile sends "1".
        assertEquals("1", opener.getStringExtra("url"));

        RouteActivity routes = Robolectric.buildActivity(RouteActivity.class, opener).setup().get();
        RecyclerView list = routes.findViewById(R.id.route_list);
        assertTrue(Host.idleUntil(() -> Host.texts(list).contains("玉龙雪山·蓝月谷一日游")));
        List<String> names = new ArrayList<>();
        // Reads the names from the adapter's data, so both their set and their order are checked.
        for (Object route : ((RouteAdapter) list.getAdapter()).getData()) {
            names.add(((RouteResponse.DataListBean) route).touristRouteName);
        }
        assertEquals(Arrays.asList("玉龙雪山·蓝月谷一日游", "丽江古城+束河古镇休闲游"), names);   // not 泸沽湖两日游, of the other kind
        row(list, "玉龙雪山·蓝月谷一日游").performClick();
        Intent details = shadowOf(routes).getNextStartedActivity();
        assertEquals(RoutedetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the tapped route's bean, with id 7001.
        assertEquals("7001", ((RouteResponse.DataListBean) details.getSerializableExtra("routeResponse")).touristRouteId);

        // 单日游 in the title bar switches the screen to the one-day tour list.
        TravelNoteTest.withText(routes.findViewById(R.id.route_titlebar), "单日游").performClick();
        assertTrue(Host.idleUntil(() -> routes.findViewById(R.id.onedaytour_list) != null
                && Host.texts(routes.findViewById(R.id.onedaytour_list)).contains("玉龙雪山·蓝月谷一日游")));
        RecyclerView tours = routes.findViewById(R.id.onedaytour_list);
        assertFalse(Host.texts(tours).contains("泸沽湖两日游"));
        row(tours, "玉龙雪山·蓝月谷一日游").performClick();
        Intent page = shadowOf(routes).getNextStartedActivity();
        assertEquals(ImpressionofLijiang.class.getName(), page.getComponent().getClassName());
        // The tour page receives a ThematicroutesResponse for the same route id, 7001.
        assertEquals("7001", ((ThematicroutesResponse) page.getSerializableExtra("thematicroutesResponses")).touristRouteId);

        // Back while the one-day list is shown removes its fragment from route_oneday instead of
        // finishing the activity.
        routes.onBackPressed();
        Host.idleFor(100);
        assertTrue(routes.getSupportFragmentManager().findFragmentById(R.id.route_oneday) == null);
        assertFalse(routes.isFinishing());
    }
}
