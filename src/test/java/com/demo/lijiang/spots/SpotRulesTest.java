/*
 * Robolectric tests that open the scenic-spot screens, read the text shown in their list rows and
 * check the values the screens send with their requests. moreSpots writes the visitor's location
 * into the static PublicConfig fields before building the more-spots list, so the screen reads
 * that location while it is created. rowOfAny searches the whole window for a row, so it also
 * finds rows in lists on pager pages. It retries through waitFor, which lets asynchronously loaded
 * rows appear before the test fails.
 */
package com.demo.lijiang.spots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.view.activity.ProductDetailsActivity;
import com.demo.lijiang.view.activity.Scenicspot_ticketingActivity;
import com.demo.lijiang.view.activity.Spots_MoreListActivity;
import com.demo.lijiang.view.activity.UserCommentsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** The rules the scenic-spot screens rest on: prices, dates, distances and paging. */
public class SpotRulesTest extends SpotsTest {

    /** The more-spots list as the tab's 更多 opens it, with the tab's location (longitude, latitude). */
    static Spots_MoreListActivity moreSpots(String longitude, String latitude) {
        // These assignments must come before setup(), because setup() runs the activity's creation
        // and the screen reads the location from these fields.
        PublicConfig.longitude = longitude;
        PublicConfig.latitude = latitude;
        return Robolectric.buildActivity(Spots_MoreListActivity.class).setup().get();
    }

    /** A row holding text in any of the lists with this id below the screen (pages of a pager). */
    static View rowOfAny(Activity screen, int listId, String text) {
        // A lambda can only capture effectively final locals, so this one-element array carries
        // the found row out of the waitFor lambda.
        View[] found = new View[1];
        assertTrue("no row " + text, waitFor(() -> find(screen.getWindow().getDecorView(), listId, text, found)));
        return found[0];
    }

    /**
     * This is a depth-first walk and the first match in tree order wins. Only rows a RecyclerView
     * currently holds as children are checked, so a row that has not been laid out is not found
     * until scrolling or layout adds it.
     */
    private static boolean find(View view, int listId, String text, View[] found) {
        if (view.getId() == listId && view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Host.texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
        }
        // This branch is also reached when a list has the right id but no matching row, so a list
        // nested inside a row is still searched.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (find(group.getChildAt(i), listId, text, found)) {
                    return true;
                }
            }
        }
        // A leaf view, or a subtree without a match, gives false, and waitFor then tries the whole
        // search again.
        return false;
    }

    @Test
    public void pricesDropTrailingZerosAndTheSpotListsShowTheCheapestTicket() {
        Scenicspot_ticketingActivity tickets = ScenicTicketsTest.ticketList();
        // The ticket list shows the spot's first ticket (冰川公园大索道 120; its cheapest is 100).
        assertEquals("120", text(row(tickets.findViewById(R.id.recycler), "玉龙雪山"), R.id.price));
        Spots_MoreListActivity more = moreSpots("100.2270", "26.8550");
        assertEquals("100", text(row(more.findViewById(R.id.recycler), "玉龙雪山"), R.id.ljfm_rl_tv_price));

        // The details screen shows each ticket's own price rather than the spot's cheapest. The
        // combo's 398.5 keeps its fraction, while a whole price such as 120 loses its trailing
        // zeros.
        row(tickets.findViewById(R.id.recycler), "玉龙雪山").performClick();
        ProductDetailsActivity details = follow(tickets, ProductDetailsActivity.class);
        View ticket = rowOfAny(details, R.id.list_recycler, "冰川公园大索道");
        assertEquals("￥120", text(ticket, R.id.price));
        assertEquals("￥140", text(ticket, R.id.original_price));
        View combo = rowOfAny(details, R.id.list_recycler, "雪山门票+大索道+印象丽江");
        assertEquals("￥398.5", text(combo, R.id.price));
    }

    @Test
    public void theListsAskForTodaysTickets() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        ProductDetailsActivity details = ScenicTicketsTest.details("玉龙雪山", "96%");
        assertEquals(today, sent("getScenicspot_ticketing", "date"));
        // Waiting for this row means the product list has been loaded, so its request exists
        // before its date is checked.
        rowOfAny(details, R.id.list_recycler, "玉龙雪山进山门票");
        assertEquals(today, sent("getProductFragment", "date"));
    }

    @Test
    public void distancesAreMeasuredFromTheVisitorAndFarOnesCapped() {
        Spots_MoreListActivity more = moreSpots("100.2270", "26.8550");
        RecyclerView list = more.findViewById(R.id.recycler);
        String shuhe = text(row(list, "束河古镇"), R.id.juli);   // about 7.4 km north of the visitor
        // The label's prefix and unit are stripped before parsing, so "距离您7.4km" parses to 7.4.
        // Checking a range of 7 to 8 leaves room for rounding.
        double km = Double.parseDouble(shuhe.replace("距离您", "").replace("km", ""));
        assertTrue(shuhe, km > 7 && km < 8);
        assertEquals("距离您>100km", text(row(list, "泸沽湖"), R.id.juli));   // about 108 km away
    }

    /** Opened before any location is known, the list still shows the spots, with no distance (0.0) as before a fix. */
    @Test
    public void theListShowsBeforeAnyLocationIsKnown() {
        Spots_MoreListActivity more = moreSpots(null, null);
        assertEquals("距离您0.0km", text(row(more.findViewById(R.id.recycler), "束河古镇"), R.id.juli));
    }

    @Test
    public void commentsComeFivePerPageUntilAllAreShown() {
        ProductDetailsActivity details = ScenicTicketsTest.details("玉龙雪山", "96%");
        details.findViewById(R.id.pingjia).performClick();
        UserCommentsActivity comments = follow(details, UserCommentsActivity.class);
        RecyclerView list = comments.findViewById(R.id.usercontent);
        RecyclerView.Adapter<?> adapter = waitForAdapter(list);
        // The first page has arrived once at least five items are shown.
        assertTrue(waitFor(() -> adapter.getItemCount() >= 5));
        assertEquals("1", sent("getUserComment", "page"));
        assertEquals("5", sent("getUserComment", "pagesize"));
        // Scrolled to the end, the list asks for page 2 and shows all 7 comments.
        assertTrue(waitFor(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return ((BaseQuickAdapter<?, ?>) adapter).getData().size() == 7;
        }));
        assertEquals("2", sent("getUserComment", "page"));
        // At the end no further page is asked for (the list waits 1.5 s before it would ask).
        for (int i = 0; i < 20; i++) {
            list.scrollToPosition(adapter.getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Host.idleFor(300);
        assertEquals("2", sent("getUserComment", "page"));
        assertEquals(7, ((BaseQuickAdapter<?, ?>) adapter).getData().size());
    }

    /**
     * The adapter may be attached after the screen opens, so this polls until the list has one.
     */
    static RecyclerView.Adapter<?> waitForAdapter(RecyclerView list) {
        assertTrue(waitFor(() -> list.getAdapter() != null));
        return list.getAdapter();
    }
}
