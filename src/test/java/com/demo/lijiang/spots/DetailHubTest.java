/*
 * Checks the web detail screen ImpressionofLijiang. Each test reaches it the way a user does, from
 * a spot row or a route card of the 走进丽江 tab, and reads the URL its WebView last loaded. It then
 * drives the page's JavaScript bridges by reflection through call, and checks which app screen
 * each bridge starts and with which extras. Bookings that pass the unpaid-order check are awaited
 * with waitFor before the started intent is taken. Dialogs are told apart by a view id they hold.
 */
package com.demo.lijiang.spots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.http.constants.ActivityWebUrl;
import com.demo.lijiang.view.activity.Hotel_ReservationActivity;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.activity.LineordersNewActivity;
import com.demo.lijiang.view.activity.LoginActivity;
import com.demo.lijiang.view.activity.Main2Activity;
import com.demo.lijiang.view.activity.ReceiptActivity;
import com.demo.lijiang.view.activity.Submission_lineActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/**
 * The H5 detail hub (T22): the page it loads for what it was opened with, and the JavaScript bridge
 * the page calls (called here as the page would), which opens the app's own screens.
 */
public class DetailHubTest extends SpotsTest {

    /** Calls method of the object the page knows as name, as the page's JavaScript would. */
    static void call(WebView page, String name, String method, String... args) throws Exception {
        // Robolectric's WebView shadow keeps each object added with addJavascriptInterface under
        // its name, so null here means the page has no bridge of that name.
        Object bridge = shadowOf(page).getJavascriptInterface(name);
        assertNotNull("no bridge " + name, bridge);
        // getMethods lists public methods, inherited ones included. The first one with the right
        // name and argument count is run, so overloads that differ only in parameter types are not
        // told apart, and every argument is passed as a String.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                // Needed when the bridge's class is not public: invoking even a public method of
                // such a class through reflection would otherwise throw IllegalAccessException.
                m.setAccessible(true);
                // An exception thrown inside the bridge reaches the test wrapped in
                // InvocationTargetException.
                m.invoke(bridge, (Object[]) args);
                return;
            }
        }
        throw new AssertionError("no method " + name + "." + method);
    }

    /** The hub a tap on the recommended spot of the 走进丽江 tab opens. */
    static ImpressionofLijiang spotPage(String spot) {
        Main2Activity main = lijiangTab();
        row(main.findViewById(R.id.lijiang_spots_list), spot).performClick();
        return follow(main, ImpressionofLijiang.class);
    }

    @Test
    public void aSpotsPageLoadsAndItsBookingOpensTheOrderForm() throws Exception {
        loggedIn("13960000011");
        ImpressionofLijiang hub = spotPage("束河古镇");
        WebView page = hub.findViewById(R.id.webview);
        assertEquals(ActivityWebUrl.BASE_URL + "app2/pages/scenicSpot/singelTicketsDetail.html?platformtype=7&scenicSpotsId=10000000001004",
                shadowOf(page).getLastLoadedUrl());

        call(page, "booking", "schedule", "JQMP60501", "3105", "20105", "JQMP");
        // The booking starts Submission_lineActivity only after the queryUnpaidOrder request
        // checked at the end, so the test waits until something has been started before taking it.
        assertTrue(waitFor(() -> peekOpened(hub) != null));
        Intent order = opened(hub, Submission_lineActivity.class);
        // The form gets both the product and the spot, as serializable extras.
        assertEquals("束河古镇导览", ((ProductDetailsResponses) order.getSerializableExtra("responses")).productName);
        assertEquals("10000000001004", ((ScenicspotsResponse) order.getSerializableExtra("scenicspotsResponse")).scenicSpotsId);
        assertEquals("JQMP60501", sent("queryUnpaidOrder", "productOnlyNO"));
    }

    @Test
    public void aRoutesPageBooksTheLine() throws Exception {
        loggedIn("13960000012");
        Main2Activity main = lijiangTab();
        ViewPager routes = main.findViewById(R.id.lijiang_route_pager);
        View route = null;
        for (int i = 0; i < routes.getChildCount(); i++) {
            if (Host.texts(routes.getChildAt(i)).contains("玉龙雪山·蓝月谷一日游")) {
                route = routes.getChildAt(i);
            }
        }
        assertNotNull(route);
        route.performClick();
        ImpressionofLijiang hub = follow(main, ImpressionofLijiang.class);
        WebView page = hub.findViewById(R.id.webview);
        assertEquals(ActivityWebUrl.BASE_URL + "app2/pages/line/line.html?touristRouteId=7001", shadowOf(page).getLastLoadedUrl());

        call(page, "lineBooking", "goToLineBooking", "7101", "LYXL");
        // Taken at once, without waitFor, so the route bridge is expected to start
        // LineordersNewActivity directly, passing its two arguments as the touristRouteProductId
        // and productType extras.
        Intent order = opened(hub, LineordersNewActivity.class);
        assertEquals("7101", order.getStringExtra("touristRouteProductId"));
        assertEquals("LYXL", order.getStringExtra("productType"));
    }

    @Test
    public void theBridgeOpensTheHotelFormTheInvoicesTheMapsTheShareSheetAndTheLogIn() throws Exception {
        // With no user logged in, the same booking call opens LoginActivity instead of the order
        // form.
        ImpressionofLijiang loggedOut = spotPage("丽江古城");
        call(loggedOut.findViewById(R.id.webview), "booking", "schedule", "JQMP60201", "3102", "20102", "JQMP");
        opened(loggedOut, LoginActivity.class);

        loggedIn("13960000013");
        ImpressionofLijiang hub = spotPage("丽江古城");
        WebView page = hub.findViewById(R.id.webview);
        // Of the six string arguments, the first, second and fourth are checked below as the
        // productOnlyNO, startDates and hotelId extras.
        call(page, "hotelBooking", "gethotelBooking", "JDKZ80001", "2020-10-01", "2020-10-02", "801", "3201", "3301");
        assertTrue(waitFor(() -> peekOpened(hub) != null));
        Intent hotel = opened(hub, Hotel_ReservationActivity.class);
        assertEquals("JDKZ80001", hotel.getStringExtra("productOnlyNO"));
        assertEquals("2020-10-01", hotel.getStringExtra("startDates"));
        assertEquals("801", hotel.getStringExtra("hotelId"));
        // The hotel booking also goes through the unpaid-order check first, which is expected to
        // carry JDKZ as productType.
        assertEquals("JDKZ", sent("queryUnpaidOrder", "productType"));

        call(page, "applyForInvoice", "applyForInvoice", "LJ20201001001");
        // ReceiptActivity is awaited the same way before it is taken.
        assertTrue(waitFor(() -> peekOpened(hub) != null));
        opened(hub, ReceiptActivity.class);

        call(page, "getLocation", "findGetLocation", "云南省丽江市古城区大研街道", "100.2340,26.8765");
        // The latest dialog could still be an older one; finding R.id.gaodemap in it shows it is
        // the one the location call opened.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.gaodemap));

        call(page, "goToForward", "goToForward", "1", "10000000001002", "50", "80");
        // Likewise, R.id.weixinhaoyou tells the share dialog apart from the location dialog shown
        // just before it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.weixinhaoyou));
    }
}
