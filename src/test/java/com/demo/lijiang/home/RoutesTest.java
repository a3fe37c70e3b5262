/*
 * Opens the route list from the home page's youxia tile and checks it lists only that tile's
 * routes and the first page, then opens a route's detail. The tile passes its route type in the
 * "url" extra, "2" here, and both started screens are built from their recorded intents.
 */
package com.demo.lijiang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.RouteResponse;
import com.demo.lijiang.view.activity.Main2Activity;
import com.demo.lijiang.view.activity.RouteActivity;
import com.demo.lijiang.view.activity.RoutedetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** T7 the home's route tiles: the routes of the tile's type, a page at a time, and a route's detail. */
public class RoutesTest extends HomeTest {

    @Test
    public void routeTileListsItsTypeOfRoutesAndOpensOne() {
        Main2Activity main = startMain();
        homePage(main).findViewById(R.id.youxia).performClick();
        Intent opened = started(RouteActivity.class);
        // The route type travels under the "url" extra.
        assertEquals("2", opened.getStringExtra("url"));

        RouteActivity routes = Robolectric.buildActivity(RouteActivity.class, opened).setup().get();
        RecyclerView list = routes.findViewById(R.id.route_list);
        assertTrue(until(() -> shows(list, "泸沽湖两日游")));
        assertTrue(shows(list, "虎跳峡徒步一日游"));
        assertTrue(shows(list, "人气8630"));
        assertFalse(shows(list, "玉龙雪山·蓝月谷一日游"));   // a route of the other tile
        // The route list asks for page "1" first.
        assertEquals("1", field(backend.lastRequest("Route"), "page"));

        // The second row is the gorge hike; its bean id 7004 and its price must carry through to
        // the detail.
        list.getChildAt(1).performClick();
        Intent detail = started(RoutedetailsActivity.class);
        assertEquals("7004", ((RouteResponse.DataListBean) detail.getSerializableExtra("routeResponse")).touristRouteId);
        // Built from the recorded intent, since Robolectric only records the start.
        View shown = Robolectric.buildActivity(RoutedetailsActivity.class, detail).setup().get().getWindow().getDecorView();
        assertTrue(shows(shown, "虎跳峡徒步一日游"));
        assertTrue(shows(shown, "¥268起"));
    }
}
