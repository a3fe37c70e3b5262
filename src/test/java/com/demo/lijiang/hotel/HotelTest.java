/*
 * Robolectric tests of the hotel tab and the screens it opens. The tab is reached through
 * hotelTab, which other test classes can also call. Each later screen is built from the Intent its
 * predecessor started, so the stay dates are checked in the extras they travel in. body parses the
 * JSON the screens sent to the test backend. click taps list rows after forcing a layout. pick
 * drives the stay calendar dialog: it works out the grid cell for a date and moves the dialog
 * forward by months, using a month counter shared between calls. Most dates are built relative to
 * today with day, so the assertions hold on any run date.
 */
package com.demo.lijiang.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.HotelListAdapter;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.HotelListResponse;
import com.demo.lijiang.http.constants.ActivityWebUrl;
import com.demo.lijiang.view.activity.HotelListActivity;
import com.demo.lijiang.view.activity.HotelWebActivity;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.activity.Main2Activity;
import com.demo.lijiang.view.activity.SearchHotelActivity;
import com.demo.lijiang.view.fragment.TravelGuidesFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.RecordedRequest;

/** T33–T35: the hotel tab (list, stay dates, search), the hotel search and list screens, the hotel web page. */
public class HotelTest extends AppTest {

    /**
     * Produces stay dates as yyyy-MM-dd, the form used in request bodies and extras, for example
     * 2024-02-05; the fixed locale keeps the text the same whatever the host's default locale is.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /** The app started, on the bottom tab 旅游攻略, with its first hotel list on screen. */
    public static Main2Activity hotelTab() {
        // Tab index 2 holds TravelGuidesFragment. The helper's assertion fails unless the list has
        // at least one row, so callers can tap row 0 straight away.
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.nav_bar)).selectTab(2);
        // The tab loads its list when its pull-to-refresh's automatic refresh settles, 3 s on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // getAdapter() is checked before getItemCount() because it is null until the list has been
        // set up.
        assertTrue(Host.idleUntil(() -> hotelList(main).getAdapter() != null && hotelList(main).getAdapter().getItemCount() > 0));
        return main;
    }

    public static TravelGuidesFragment tab(Main2Activity main) {
        // The cast holds only while the hotel tab is the fragment in main_frag; once another tab
        // has replaced it, the cast would fail.
        return (TravelGuidesFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_frag);
    }

    private static RecyclerView hotelList(Main2Activity main) {
        return (RecyclerView) main.findViewById(R.id.hotel_recyclerView);
    }

    private static JsonObject body(String path) {
        // lastRequest gives the latest request to that path. clone() reads a copy, so the recorded
        // body can be read again by a later call.
        RecordedRequest request = backend.lastRequest(path);
        return new Gson().fromJson(request.getBody().clone().readUtf8(), JsonObject.class);
    }

    private static void click(RecyclerView list, int position) {
        // RecyclerView creates view holders only during layout. Measuring at 1080 wide and up to
        // 4000 high, then laying out, creates the rows that fit in that height. Without this,
        // findViewHolderForAdapterPosition returns null and performClick throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String day(int fromToday) {
        // day(0) is today and day(1) is tomorrow. Calendar.add carries over months and years, so
        // from 2023-12-31, day(1) is 2024-01-01.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, fromToday);
        return DAY.format(calendar.getTime());
    }

    /** Taps a day of the open CalendarDialog, going to the day's month first (from the shown one). */
    private static void pick(Dialog dialog, String date, int[] shownMonth) {
        // shownMonth is a one-element array so that the caller's record of the month on screen
        // carries over between picks. Months are counted as year*12 plus the zero-based month, so
        // March 2024 is 24290. The dialog only ever moves forward, so a date must not lie in a
        // month before the one shown.
        Calendar target = Calendar.getInstance();
        try {
            target.setTime(DAY.parse(date));
        } catch (java.text.ParseException e) {
            // Text that can't be parsed ends the test with the bad date as the message.
            throw new IllegalArgumentException(date);
        }
        int month = target.get(Calendar.YEAR) * 12 + target.get(Calendar.MONTH);
        // Each tap on calendar_range_next moves the dialog one month on, and the shared counter is
        // advanced to match.
        while (shownMonth[0] < month) {
            dialog.findViewById(R.id.calendar_range_next).performClick();
            shownMonth[0]++;
        }
        Calendar first = (Calendar) target.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The grid is taken to start on Sunday, with blank cells before the 1st. The cell is the
        // weekday of the month's 1st counted from Sunday, plus the day minus one. For a month
        // whose 1st is a Wednesday (DAY_OF_WEEK 4, SUNDAY 1), the 10th is cell 3 + 9 = 12.
        int position = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + target.get(Calendar.DAY_OF_MONTH) - 1;
        GridView grid = (GridView) dialog.findViewById(R.id.calendar_range_grid);
        // performItemClick with a null view still calls the grid's item listener, with both
        // position and id set to the cell.
        grid.performItemClick(null, position, position);
    }

    private static int month(String date) {
        // Uses the same month numbering as pick, read from the date text: 2024-03-05 gives 2024*12
        // + 3 - 1 = 24290. The minus one matches Calendar's zero-based months.
        return Integer.parseInt(date.substring(0, 4)) * 12 + Integer.parseInt(date.substring(5, 7)) - 1;
    }

    private static int[] thisMonth() {
        Calendar now = Calendar.getInstance();
        // Starting value of the counter for pick, on the basis that the calendar dialog opens on
        // the current month.
        return new int[]{now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH)};
    }

    /** T33: the tab lists today's hotels for today–tomorrow; the calendar sets the stay; search takes both. */
    @Test
    public void hotelTabListsHotelsPicksDatesAndSearches() {
        Main2Activity main = hotelTab();
        List<String> texts = Host.texts(hotelList(main));
        assertTrue(texts.toString(), texts.contains("丽江古城花间堂"));
        assertTrue(texts.contains("玉龙雪山度假酒店"));
        // The tab's first list request carried today and tomorrow as the default stay.
        JsonObject sent = body("HotelList");
        assertEquals(day(0), sent.get("moveInDate").getAsString());
        assertEquals(day(1), sent.get("moveOutDate").getAsString());

        // todaylin opens the calendar dialog; the short idle lets it show before getLatestDialog
        // is read.
        main.findViewById(R.id.todaylin).performClick();
        Host.idleFor(100);
        Dialog calendar = ShadowDialog.getLatestDialog();
        assertTrue(calendar.isShowing());
        int[] shown = thisMonth();
        // The first pick sets the check-in and the second sets the check-out and closes the
        // dialog. Days one to four from today make 3 nights.
        pick(calendar, day(1), shown);
        pick(calendar, day(4), shown);
        assertFalse(calendar.isShowing());
        assertEquals("共3晚", ((TextView) main.findViewById(R.id.jiwan)).getText().toString());
        // The todays label shows the check-in as MM月dd日, built here from the month and day parts
        // of day(1).
        assertEquals(day(1).substring(5, 7) + "月" + day(1).substring(8) + "日",
                ((TextView) main.findViewById(R.id.todays)).getText().toString());

        ((EditText) main.findViewById(R.id.hotel_content)).setText("束河");
        // The search Intent carries the picked dates and the typed name as extras.
        main.findViewById(R.id.img_hotel_search).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchHotelActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(day(1), search.getStringExtra("moveInDate"));
        assertEquals(day(4), search.getStringExtra("moveOutDate"));
        assertEquals("束河", search.getStringExtra("hotelShortName"));
    }

    /** T33: a hotel tapped on the tab opens with the stay picked in the calendar. */
    @Test
    public void hotelTappedOnTheTabOpensWithThePickedStay() {
        Main2Activity main = hotelTab();
        main.findViewById(R.id.todaylin).performClick();
        Host.idleFor(100);
        Dialog calendar = ShadowDialog.getLatestDialog();
        int[] shown = thisMonth();
        pick(calendar, day(2), shown);
        pick(calendar, day(5), shown);
        assertFalse(calendar.isShowing());

        // Row 0 is the first hotel listed. It opens ImpressionofLijiang with the stay picked
        // above, from two to five days after today.
        click(hotelList(main), 0);
        Intent hotel = shadowOf(main).getNextStartedActivity();
        assertEquals(ImpressionofLijiang.class.getName(), hotel.getComponent().getClassName());
        assertEquals(day(2), hotel.getStringExtra("moveInDate"));
        assertEquals(day(5), hotel.getStringExtra("moveOutDate"));
    }

    /** T34: the search screen asks for the stay and the name, and opens the hotel found with the stay. */
    @Test
    public void searchFindsTheHotelAndOpensItsPageWithTheStay() {
        // The search screen is built directly from an Intent with the extras the tab would send.
        Intent opener = new Intent(context(), SearchHotelActivity.class)
                .putExtra("moveInDate", day(2)).putExtra("moveOutDate", day(3)).putExtra("hotelShortName", "束河");
        SearchHotelActivity search = Robolectric.buildActivity(SearchHotelActivity.class, opener).setup().get();
        RecyclerView list = search.findViewById(R.id.list_recycler);
        assertTrue(Host.idleUntil(() -> Host.texts(list).contains("束河听雪客栈")));
        // The 束河 name filter keeps 束河听雪客栈 and leaves out the old-town hotel that the tab lists.
        assertFalse(Host.texts(list).contains("丽江古城花间堂"));
        assertEquals(day(2), body("HotelLists").get("moveInDate").getAsString());

        click(list, 0);
        Intent hotel = shadowOf(search).getNextStartedActivity();
        assertEquals(ImpressionofLijiang.class.getName(), hotel.getComponent().getClassName());
        // The started Intent carries the hotel bean as a Serializable; its id, 5002, ties it to
        // the row that was tapped.
        assertEquals("5002", ((HotelListResponse.ReturnHotelProductMessageResultListBean)
                hotel.getSerializableExtra("hotelListResponse")).hotelId);
        assertEquals(day(2), hotel.getStringExtra("moveInDate"));
        assertEquals(day(3), hotel.getStringExtra("moveOutDate"));
    }

    /** T34: 全部酒店 lists every hotel; with all of them on the first page, scrolling on asks for no more. */
    @Test
    public void allHotelsListsEveryHotelAndStopsAtTheRecordCount() {
        Main2Activity main = hotelTab();
        // more_item is the 全部酒店 entry, which opens HotelListActivity.
        main.findViewById(R.id.more_item).performClick();
        Intent opener = shadowOf(main).getNextStartedActivity();
        assertEquals(HotelListActivity.class.getName(), opener.getComponent().getClassName());

        HotelListActivity all = Robolectric.buildActivity(HotelListActivity.class, opener).setup().get();
        RecyclerView list = all.findViewById(R.id.list_recycler);
        assertTrue(Host.idleUntil(() -> Host.texts(list).contains("束河听雪客栈")));
        // All three hotels the backend holds arrive on the first page.
        assertEquals(3, ((HotelListAdapter) list.getAdapter()).getData().size());
        // Kept so the latest request can be compared by identity after scrolling.
        RecordedRequest first = backend.lastRequest("HotelLists");

        // Scrolled to its end row, the list asks for more; with 3 hotels of 3 on page 1 the answer is the end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The short idle lets the scroll take effect; advancing the main looper's clock by 2 s
        // then lets delayed load-more work run.
        Host.idleFor(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Host.idleUntil(() -> Host.texts(list).contains("没有更多数据了")));
        // Compared by identity, not equality: getting back the same RecordedRequest object means
        // the backend saw no later HotelLists request, so no second page was asked for.
        assertTrue(first == backend.lastRequest("HotelLists"));
    }

    /** T35: the hotel web page shows the hotel's page and hands the session's token to it. */
    @Test
    public void hotelWebPageLoadsTheHotelAndPassesTheToken() throws Exception {
        // loggedIn gives a session whose token the page must receive.
        String token = loggedIn("13980000001").getToken();
        HotelListResponse.ReturnHotelProductMessageResultListBean hotel = new Gson().fromJson(
                "{\"hotelId\":\"5001\",\"supplierBusinessOrgId\":\"7101\",\"distributorBusinessOrgId\":\"7201\",\"hotelShortName\":\"丽江古城花间堂\"}",
                HotelListResponse.ReturnHotelProductMessageResultListBean.class);
        HotelWebActivity page = Robolectric.buildActivity(HotelWebActivity.class,
                new Intent(context(), HotelWebActivity.class).putExtra("hotelListResponse", hotel)).setup().get();
        WebView web = page.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ActivityWebUrl.BASE_URL + "app2/pages/hotel/hotelDetail.html?"));
        // The page URL is the hotel detail page with the bean's three ids as query parameters, in
        // this order.
        assertTrue(url.contains("hotelId=5001&supplierBusinessOrgId=7101&distributorBusinessOrgId=7201"));

        // Calling onPageFinished by hand makes the client load a javascript: call to getToken with
        // the session token in quotes.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals("javascript:getToken(\"" + token + "\")", shadowOf(web).getLastLoadedUrl());
    }

    /** The page's share button calls the bridge on the WebView's own thread; the share sheet opens all the same. */
    @Test
    public void hotelWebPageSharesFromTheBridgeThread() throws Exception {
        loggedIn("13980000002");
        HotelListResponse.ReturnHotelProductMessageResultListBean hotel = new Gson().fromJson(
                "{\"hotelId\":\"5001\",\"supplierBusinessOrgId\":\"7101\",\"distributorBusinessOrgId\":\"7201\"}",
                HotelListResponse.ReturnHotelProductMessageResultListBean.class);
        ActivityController<HotelWebActivity> screen = Robolectric.buildActivity(HotelWebActivity.class,
                new Intent(context(), HotelWebActivity.class).putExtra("hotelListResponse", hotel)).setup();
        HotelWebActivity page = screen.get();
        // The shadow keeps each JavaScript interface under the name it was added with.
        // getDeclaredMethod together with setAccessible lets the test call goToForward whatever
        // its visibility.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("goToForward");
        Method forward = bridge.getClass().getDeclaredMethod("goToForward", String.class, String.class, String.class, String.class);
        forward.setAccessible(true);
        // A separate thread stands in for the WebView's bridge thread. join waits until the call
        // returns, and idling the main looper afterwards runs whatever the bridge posted to it,
        // including showing the share dialog.
        Thread javaBridge = new Thread(() -> {
            try {
                forward.invoke(bridge, "JDKZ80001", "丽江古城花间堂", "", "");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        javaBridge.start();
        javaBridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share != null && share.isShowing());
        // The weixinhaoyou view shows that the latest dialog is the share sheet and not some other
        // dialog.
        assertTrue(share.findViewById(R.id.weixinhaoyou) != null);

        // with no GPS fix the share asked the network provider for updates; leaving the page stops them
        LocationManager locations = (LocationManager) page.getSystemService(Context.LOCATION_SERVICE);
        // While the page is open, at least one location listener is registered.
        assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        // Pausing, stopping and destroying the page must remove every location listener.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    /** Leaving the tab and coming back shows it again, with its hotels and travel guides. */
    @Test
    public void tabComesBackAfterAnotherTab() {
        Main2Activity main = hotelTab();
        BottomNavigationBar nav = main.findViewById(R.id.nav_bar);
        // Leaves for tab 4 and returns to tab 2. The condition requires both lists to be back, and
        // the guides list tr_rl_latest to show its entry again.
        nav.selectTab(4);
        Host.idleFor(300);
        nav.selectTab(2);
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.hotel_recyclerView) != null
                && main.findViewById(R.id.tr_rl_latest) != null
                && Host.texts(main.findViewById(R.id.tr_rl_latest)).contains("丽江古城三日慢游")));
    }

    /** Stay dates: the day after a month's or year's last day, and the nights the calendar shows. */
    @Test
    public void stayDatesRollOverMonthsAndCountNights() {
        // getLastDateStr adds days to a yyyy-MM-dd string. 2024 is a leap year, so 28 Feb plus one
        // is 29 Feb, and 31 Dec carries over into the next year.
        assertEquals("2024-02-01", TravelGuidesFragment.getLastDateStr("2024-01-31", 1));
        assertEquals("2024-02-29", TravelGuidesFragment.getLastDateStr("2024-02-28", 1));
        assertEquals("2024-01-01", TravelGuidesFragment.getLastDateStr("2023-12-31", 1));

        Main2Activity main = hotelTab();
        // doSomeThing sets the stay directly. 27 Feb to 2 Mar 2024 passes through 28 Feb, 29 Feb
        // and 1 Mar, which makes 4 nights, and both dates are stored in PublicConfig.
        tab(main).doSomeThing("2024-02-27", "2024-03-02");
        assertEquals("共4晚", ((TextView) main.findViewById(R.id.jiwan)).getText().toString());
        assertEquals("02月27日", ((TextView) main.findViewById(R.id.todays)).getText().toString());
        assertEquals("2024-02-27", PublicConfig.startDate);
        assertEquals("2024-03-02", PublicConfig.endDate);
    }

    /** The calendar: past days can't be picked; a check-out on or before the check-in starts the stay again. */
    @Test
    public void calendarRefusesPastDaysAndRestartsOnAnEarlierCheckOut() {
        Main2Activity main = hotelTab();
        main.findViewById(R.id.todaylin).performClick();
        Host.idleFor(100);
        Dialog calendar = ShadowDialog.getLatestDialog();
        int[] shown = thisMonth();
        pick(calendar, day(5), shown);
        pick(calendar, day(3), shown);       // earlier: the new check-in
        // The dialog stays open, because only a check-out after the check-in ends the stay.
        assertTrue(calendar.isShowing());
        // pick only moves forward, so yesterday can be tapped only when it falls in the month on
        // screen; on the 1st of a month this check is skipped.
        if (month(day(-1)) == shown[0]) {
            pick(calendar, day(-1), shown);  // yesterday: not taken
            assertTrue(calendar.isShowing());
        }
        // Day six is after the check-in on day three, so it ends the stay: 3 nights, with both
        // dates stored in PublicConfig.
        pick(calendar, day(6), shown);
        assertFalse(calendar.isShowing());
        assertEquals("共3晚", ((TextView) main.findViewById(R.id.jiwan)).getText().toString());
        assertEquals(day(3), PublicConfig.startDate);
        assertEquals(day(6), PublicConfig.endDate);
    }
}
