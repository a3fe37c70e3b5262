/*
 * Drives the scenic-spot screens in Robolectric the way a user reaches them: it taps list rows,
 * then builds each next screen from the exact intent the app started, and checks the shown text
 * and the fields the app sent to the backend. The helper factories chain. ticketList builds the
 * ticket list. details taps a spot's row on that list and waits for the rating. orderForm taps a
 * product on the details and waits for the date chips. Each test therefore starts from the screen
 * it needs. Tests that place orders call loggedIn first, each with a different number.
 */
package com.demo.lijiang.spots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.demo.lijiang.R;
import com.demo.lijiang.adapter.CalendarAdapter;
import com.demo.lijiang.entity.response.FindRecommendRespone;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.entity.response.Scenicspot_ticketingResponse;
import com.demo.lijiang.view.activity.DetailsActivity;
import com.demo.lijiang.view.activity.Hot_RemendetailsActivity;
import com.demo.lijiang.view.activity.ImpressionLijiangActivity;
import com.demo.lijiang.view.activity.JingquIntroductionActivity;
import com.demo.lijiang.view.activity.Main2Activity;
import com.demo.lijiang.view.activity.MaketOrderActivity;
import com.demo.lijiang.view.activity.PopularActivity;
import com.demo.lijiang.view.activity.ProductDetailsActivity;
import com.demo.lijiang.view.activity.Scenicspot_ticketingActivity;
import com.demo.lijiang.view.activity.Ticket_BookingActivity;
import com.demo.lijiang.view.activity.UserCommentsActivity;
import com.demo.lijiang.view.activity.WriteOrderActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * The ticket lists (T12, T14), a spot's details (T15) with its introduction (T16), products (T17)
 * and comments (T20), the combined tickets (T18) and the Impression Lijiang show (T19).
 */
public class ScenicTicketsTest extends SpotsTest {

    /** The ticket list as the tab's 景区门票 opens it (no extras), once it shows its first spot. */
    static Scenicspot_ticketingActivity ticketList() {
        // setup() takes the activity through create, start and resume. Waiting for the first
        // spot's row means the list reply has been bound before any caller taps a row.
        Scenicspot_ticketingActivity tickets = Robolectric.buildActivity(Scenicspot_ticketingActivity.class).setup().get();
        row(tickets.findViewById(R.id.recycler), "玉龙雪山");
        return tickets;
    }

    /** A spot's details, opened by a tap on its row of the ticket list, once its reply is shown. */
    static ProductDetailsActivity details(String spot, String rate) {
        Scenicspot_ticketingActivity tickets = ticketList();
        // The tap records a start intent on the list screen. follow then builds
        // ProductDetailsActivity from that same intent, so the extras the app attached reach the
        // details screen.
        row(tickets.findViewById(R.id.recycler), spot).performClick();
        ProductDetailsActivity details = follow(tickets, ProductDetailsActivity.class);
        // The rating line is the sign that the details reply has been bound. rate carries its
        // percent sign, e.g. "96%" makes "96%的好评率".
        assertTrue(waitFor(() -> shows(details, rate + "的好评率")));
        return details;
    }

    static RecyclerView products(Activity screen) {
        // Walks the decor view for the first shown view with this id instead of using
        // findViewById, so a hidden page that shares the id is never read.
        return (RecyclerView) shown(screen.getWindow().getDecorView(), R.id.list_recycler);
    }

    @Test
    public void theTicketListOpensASpotOrTheCombinedTickets() {
        Main2Activity main = lijiangTab();
        main.findViewById(R.id.lijiang_tickets).performClick();
        Scenicspot_ticketingActivity tickets = follow(main, Scenicspot_ticketingActivity.class);
        RecyclerView list = tickets.findViewById(R.id.recycler);
        row(list, "玉龙雪山").performClick();
        // opened takes the intent off the started-activity queue. The next call therefore reads
        // the intent from the following tap. Here the extra is the tapped row's serialized bean.
        Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean spot = (Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean)
                opened(tickets, ProductDetailsActivity.class).getSerializableExtra("Scenicspot_ticketingResponse");
        assertEquals("10000000001001", spot.scenicSpotsId);
        row(list, "景区联票").performClick();
        // The intent read here comes from the 景区联票 tap, because the spot's intent was already
        // consumed above.
        assertEquals("1", opened(tickets, PopularActivity.class).getStringExtra("types"));
    }

    @Test
    public void aSupplierTicketOpensItsSpotsDetails() {
        Main2Activity main = lijiangTab();
        main.findViewById(R.id.lijiang_booking).performClick();
        Ticket_BookingActivity booking = follow(main, Ticket_BookingActivity.class);
        row(booking.findViewById(R.id.recycler), "泸沽湖景区").performClick();
        ProductDetailsActivity details = follow(booking, ProductDetailsActivity.class);
        assertTrue(waitFor(() -> shows(details, "97%的好评率")));
        assertTrue(shows(details, "泸沽湖"));
        // Only checks that the ticket row appears; the view it returns is not used.
        row(products(details), "泸沽湖门票");
        // sent reads the field from the request's JSON body, or from its query string when the
        // body is empty.
        assertEquals("10000000001003", sent("getProductFragment", "scenicSpotsId"));
    }

    @Test
    public void theDetailsShowTheSpotItsRatingAndItsTickets() {
        ProductDetailsActivity details = details("玉龙雪山", "96%");
        assertTrue(shows(details, "来自7位游客的真实评价"));
        assertTrue(shows(details, "云南省丽江市玉龙纳西族自治县玉龙雪山景区"));
        // The details request is checked by scenicId, which holds a different value from the
        // scenicSpotsId carried by the list row's bean.
        assertEquals("20101", sent("getProductDetails", "scenicId"));
        // row scrolls one position at a time until each product shows, so a product further down
        // the list is still found.
        row(products(details), "玉龙雪山进山门票");
        row(products(details), "冰川公园大索道");
    }

    @Test
    public void theIntroductionShowsTheSpotsText() {
        ProductDetailsActivity details = details("玉龙雪山", "96%");
        details.findViewById(R.id.introduction).performClick();
        JingquIntroductionActivity introduction = follow(details, JingquIntroductionActivity.class);
        assertTrue(waitFor(() -> {
            // Until HTML has been loaded into the shown web view through loadDataWithBaseURL, the
            // last load is null. The null checks keep the poll from throwing before then.
            View page = shown(introduction.getWindow().getDecorView(), R.id.jingqujiehsao);
            return page != null && shadowOf((WebView) page).getLastLoadDataWithBaseURL() != null
                    && shadowOf((WebView) page).getLastLoadDataWithBaseURL().data.contains("主峰扇子陡海拔5596米");
        }));
        assertTrue(shows(introduction, "景区介绍"));
    }

    @Test
    public void aPickedTicketGoesToTheOrderForm() throws Exception {
        loggedIn("13960000001");
        ProductDetailsActivity details = details("玉龙雪山", "96%");
        row(products(details), "冰川公园大索道").performClick();
        // The form's intent only appears after waiting, and the queryUnpaidOrder request for this
        // product is checked below. peekOpened leaves the intent queued for opened to take.
        assertTrue(waitFor(() -> peekOpened(details) != null));
        ProductFragmentReponse product = (ProductFragmentReponse) opened(details, WriteOrderActivity.class).getSerializableExtra("product");
        assertEquals("JQMP60102", product.productOnlyNO);
        assertEquals("JQMP60102", sent("queryUnpaidOrder", "productOnlyNO"));
    }

    /** The order form, as a product's 预订 on 玉龙雪山's details opens it, once its date chips are filled. */
    static WriteOrderActivity orderForm(String product) {
        ProductDetailsActivity details = details("玉龙雪山", "96%");
        row(products(details), product).performClick();
        assertTrue(waitFor(() -> peekOpened(details) != null));
        WriteOrderActivity form = follow(details, WriteOrderActivity.class);
        // Waits until the third date chip has text, which is taken as the sign that the chips are
        // filled.
        assertTrue(waitFor(() -> text(form.getWindow().getDecorView(), R.id.riqi3).length() > 0));
        return form;
    }

    @Test
    public void theOrderFormShowsTheNextThreeDaysPricesAndTheClosedDay() throws Exception {
        loggedIn("13960000003");
        View form = orderForm("玉龙雪山进山门票").getWindow().getDecorView();
        // Dates are compared as LocalDate.toString(), the ISO yyyy-MM-dd form, so the expected
        // chips depend on the clock's current date.
        LocalDate today = LocalDate.now();
        assertEquals(today.toString(), text(form, R.id.riqi1));
        assertEquals("100", text(form, R.id.tody_money1));
        assertEquals(today.plusDays(1).toString(), text(form, R.id.riqi2));
        assertEquals("100", text(form, R.id.tomorrow_money1));
        // the mountain is closed the day after tomorrow
        assertEquals(today.plusDays(2).toString(), text(form, R.id.riqi3));
        assertEquals("不可订", text(form, R.id.aftertomorrow_money1));
        // The closed day's chip shows 不可订 in place of a price, and its item cannot be tapped.
        assertFalse(form.findViewById(R.id.aftertomorrow_item).isClickable());
    }

    @Test
    public void aDayPickedFromMoreDatesIsTheOrdersDay() throws Exception {
        loggedIn("13960000004");
        WriteOrderActivity form = orderForm("冰川公园大索道");
        // Five days ahead can land in the next month, e.g. the 28th of a 30-day month gives the
        // 3rd. pickFromMoreDates pages the calendar forward for that case.
        LocalDate day = LocalDate.now().plusDays(5);
        pickFromMoreDates(form, day);
        // select_days joins the picked date and that day's price with a space.
        assertEquals(day + " 120", text(form.getWindow().getDecorView(), R.id.select_days));

        form.findViewById(R.id.zhifu).performClick();
        assertTrue(waitFor(() -> peekOpened(form) != null));
        // The payment screen gets the one-ticket price for the picked day as actualPayAmout. The
        // saved order's arriveDT is that day, not today.
        assertEquals("120", opened(form, MaketOrderActivity.class).getStringExtra("actualPayAmout"));
        assertEquals(day.toString(), sent("getsaveOrder", "arriveDT"));
    }

    @Test
    public void moreDatesClosedWithoutAPickOrdersTheDayItShows() throws Exception {
        loggedIn("13960000005");
        WriteOrderActivity form = orderForm("冰川公园大索道");
        LocalDate day = LocalDate.now().plusDays(5);
        pickFromMoreDates(form, day);
        // today is chosen, then 更多日期 again, its calendar closed without a pick
        form.findViewById(R.id.today_item).performClick();
        form.findViewById(R.id.select_date).performClick();
        // Dismissing the latest popup closes the calendar without picking any day.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // The label still shows the day picked earlier rather than today, and the order below is
        // saved for that day.
        assertEquals(day + " 120", text(form.getWindow().getDecorView(), R.id.select_days));

        form.findViewById(R.id.zhifu).performClick();
        assertTrue(waitFor(() -> peekOpened(form) != null));
        assertEquals(day.toString(), sent("getsaveOrder", "arriveDT"));
    }

    /** Picks day from the price calendar that the order form's 更多日期 opens. */
    private static void pickFromMoreDates(WriteOrderActivity form, LocalDate day) {
        form.findViewById(R.id.select_date).performClick();
        View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Pages forward once when day falls in a different month from today, which covers the
        // five-days-ahead dates used here.
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) {
            calendar.findViewById(R.id.nextMonth).performClick();
        }
        ViewFlipper months = calendar.findViewById(R.id.flipper);
        // Robolectric's ViewAnimator doesn't wrap the shown child round as Android's does when the
        // grid is added at 0, so it hides the only grid; Android shows it.
        months.setDisplayedChild(0);
        GridView month = (GridView) months.getChildAt(0);
        // Waits until the grid has a laid-out child for every adapter position, so
        // getChildAt(position) below is the cell for that position.
        assertTrue(waitFor(() -> month.getChildCount() == month.getAdapter().getCount()));
        CalendarAdapter days = (CalendarAdapter) month.getAdapter();
        int position = 0;
        // Scans from the first cell for the first enabled one whose date text starts with the
        // two-digit day and a dot, e.g. day 7 matches "07.". Disabled cells are skipped.
        while (!days.isEnabled(position) || !days.getDateByClickItem(position).startsWith(String.format("%02d.", day.getDayOfMonth()))) {
            position++;
        }
        // Passes the cell, its position, and the position again as the id to the grid's item-click
        // listener, which turns the adapter's day into the order's date.
        month.performItemClick(month.getChildAt(position), position, position);
    }

    @Test
    public void aCombinedTicketIsShownAndBooked() throws Exception {
        loggedIn("13960000002");
        Scenicspot_ticketingActivity tickets = ticketList();
        row(tickets.findViewById(R.id.recycler), "景区联票").performClick();
        PopularActivity combined = follow(tickets, PopularActivity.class);
        // The tap goes to the row's commodity_rel view, not to the row itself.
        row(combined.findViewById(R.id.remenlist), "丽江三大景区联票").findViewById(R.id.commodity_rel).performClick();
        Hot_RemendetailsActivity detail = follow(combined, Hot_RemendetailsActivity.class);
        assertTrue(shows(detail, "丽江三大景区联票"));
        assertTrue(shows(detail, "￥600"));
        detail.findViewById(R.id.yuding).performClick();
        // peekOpened leaves the intent queued, so follow below can still build the order form from
        // it.
        assertTrue(waitFor(() -> peekOpened(detail) != null));
        FindRecommendRespone.CooperativeProductResultListBean product = (FindRecommendRespone.CooperativeProductResultListBean)
                peekOpened(detail).getSerializableExtra("findRecommendRespone");
        assertEquals("ZHTC60001", product.productOnlyNO);
        assertEquals("SJDJQPWJQLPTJ", sent("gefindRecommend", "productExtensionType"));

        // the order form orders the combined ticket it was handed: 2 × ￥520
        WriteOrderActivity form = follow(detail, WriteOrderActivity.class);
        ((ViewGroup) form.findViewById(R.id.cv_counter)).getChildAt(2).performClick();
        form.findViewById(R.id.zhifu).performClick();
        assertTrue(waitFor(() -> peekOpened(form) != null));
        // 1040 confirms the raised count times the unit price (2 × 520), not the ￥600 shown on the
        // detail.
        assertEquals("1040", opened(form, MaketOrderActivity.class).getStringExtra("actualPayAmout"));
        // Reads the saved order's body directly, because sent only reads top-level fields. clone()
        // copies the recorded buffer, so the request's body stays readable later.
        JsonObject item = JsonParser.parseString(backend.lastRequest("getsaveOrder").getBody().clone().readUtf8())
                .getAsJsonObject().getAsJsonArray("orderItemsList").get(0).getAsJsonObject();
        assertEquals("ZHTC60001", item.get("productOnlyNo").getAsString());
        assertEquals("2", item.get("saleSum").getAsString());
    }

    @Test
    public void theImpressionLijiangShowHasItsOwnPage() {
        Scenicspot_ticketingActivity tickets = ticketList();
        row(tickets.findViewById(R.id.recycler), "印象丽江").performClick();
        ImpressionLijiangActivity show = follow(tickets, ImpressionLijiangActivity.class);
        assertTrue(waitFor(() -> shows(show, "3条评价")));
        assertTrue(shows(show, "云南省丽江市玉龙雪山甘海子"));
        row(products(show), "印象丽江普通票");
        BGABanner pictures = (BGABanner) show.findViewById(R.id.banner_fresco_demo_content);
        // The banner holds two pictures for this show.
        assertEquals(2, pictures.getItemCount());
        show.findViewById(R.id.xiangqing1).performClick();
        // Tapping xiangqing1 hands the details screen section index "1" as tabsPosition.
        assertEquals("1", peekOpened(show).getStringExtra("tabsPosition"));

        // the details open on that section (古道马帮): its text on its page, its number on the counter
        DetailsActivity details = follow(show, DetailsActivity.class);
        ViewPager pages = details.findViewById(R.id.bottom_viewpager);
        // The pager has to settle on page 1 and bind its text before the counter is read.
        assertTrue(waitFor(() -> pages.getCurrentItem() == 1 && shows(details, "马帮汉子赶着马队，走过茶马古道。")));
        // The counter shows the one-based number 2 for the zero-based page 1.
        assertEquals("2", ((TextView) details.findViewById(R.id.counts)).getText().toString());
    }

    @Test
    public void theCommentsShowTheScoresAndWhatVisitorsWrote() {
        ProductDetailsActivity details = details("玉龙雪山", "96%");
        details.findViewById(R.id.pingjia).performClick();
        UserCommentsActivity comments = follow(details, UserCommentsActivity.class);
        assertTrue(waitFor(() -> shows(comments, "雪山太壮观了，大索道排队半小时。")));
        assertTrue(shows(comments, "木府小和"));
        assertTrue(shows(comments, "4.6"));
        // The comment request's destinationID is the same value the details request sent as
        // scenicId.
        assertEquals("20101", sent("getUserComment", "destinationID"));
    }
}
