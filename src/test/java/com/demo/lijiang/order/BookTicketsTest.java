/*
 * Drives the scenic ticket form under Robolectric. openForm starts it the way a scenic spot's page
 * does, through the page's "booking" script call and the intent that page then starts, and waits
 * for the form's first replies. The tests log a user in, sometimes save contacts for them, and
 * then work the form through shared helpers: a time slot from the date row's dialog, the ticket
 * counter, tourists ticked in the contact sheet, and the ticket taker's fields, before pressing
 * pay. The assertions check what the form shows, the toasts it raises, the order body sent to
 * getsaveOrder and the payment screen's intent.
 */
package com.demo.lijiang.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.activity.MaketOrderActivity;
import com.demo.lijiang.view.activity.Submission_lineActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/** T23: booking scenic tickets on Submission_lineActivity, opened from a scenic spot's page ("预订"). */
public class BookTicketsTest extends AppTest {

    /** The ticket form as the scenic spot's H5 page opens it: booking.schedule(productOnlyNO, ..., productType). */
    static Submission_lineActivity openForm(String productOnlyNO) throws Exception {
        // startForm returns before any reply lands, so both conditions are needed: the
        // getCustomerServer request shows the form asked, and a non-empty today price shows the
        // price reply was drawn; a false result from idleUntil fails the test here.
        Submission_lineActivity screen = startForm(productOnlyNO);
        assertTrue(Host.idleUntil(() -> backend.lastRequest("getCustomerServer") != null
                && !Screens.text(screen, R.id.tody_money1).isEmpty()));
        return screen;
    }

    /** The form just started, before its replies arrive. */
    static Submission_lineActivity startForm(String productOnlyNO) throws Exception {
        // The page only needs a spot id in its "responses" extra; setup() takes it through create,
        // start and resume so its script bridge can be called.
        ScenicspotsResponse spot = new ScenicspotsResponse();
        spot.scenicSpotsId = "10000000001001";
        ImpressionofLijiang page = Robolectric.buildActivity(ImpressionofLijiang.class,
                new Intent(context(), ImpressionofLijiang.class).putExtra("responses", spot)).setup().get();
        // Calls the page's "booking" object's "schedule" method with the product number, two empty
        // arguments and the product type "JQMP", as the page's script would.
        Screens.js(page, "booking", "schedule", productOnlyNO, "", "", "JQMP");
        Intent form = Screens.next(page);
        // Checking the started class makes the test fail if the page routes this product to
        // another screen.
        assertEquals(Submission_lineActivity.class.getName(), form.getComponent().getClassName());
        // The form is built from the intent the page started, so it gets exactly the extras the
        // page put there.
        return Robolectric.buildActivity(Submission_lineActivity.class, form).setup().get();
    }

    /** user's frequent contacts 赵六 and 孙七 (a precondition of picking tourists). */
    static void addTourists(UserInfo user) throws Exception {
        // Each call saves one contact with name, phone and ID number for the given user; other
        // users' sheets should not offer them.
        Screens.addContact(user, "赵六", "13800138001", "530702199001011234");
        Screens.addContact(user, "孙七", "13800138002", "530702199202022345");
    }

    /** Ticks the named contacts in the contact sheet the button opens, and confirms them; the texts the sheet offered. */
    static List<String> pickTourists(Submission_lineActivity screen, String... names) {
        return pickTourists(screen.findViewById(R.id.top_contacts), names);
    }

    /** The same with the contact sheet that button opens (a route form's ticket kind has one). */
    static List<String> pickTourists(View button, String... names) {
        button.performClick();
        Dialog sheet = Screens.dialog();
        RecyclerView contacts = sheet.findViewById(R.id.contacts_people_list);
        // The returned row is unused: the call only makes sure row 0 is present before the offered
        // texts are read.
        Screens.row(contacts, 0);
        List<String> offered = Host.texts(contacts);
        // Each name is matched against every visible row's "姓名 " label, and each matching row is
        // clicked; a name with no row is passed over without error.
        for (String name : names) {
            for (int i = 0; i < contacts.getChildCount(); i++) {
                View item = contacts.getChildAt(i);
                if (Screens.shows(item, "姓名 " + name)) {
                    // The tick goes to the row's layout_left child, not to the row itself.
                    item.findViewById(R.id.layout_left).performClick();
                }
            }
        }
        // offered was read before confirming, so it holds what the sheet listed, not what was
        // picked.
        sheet.findViewById(R.id.queren).performClick();
        return offered;
    }

    /**
     * The third child of the counter view acts as its plus button. The count starts at 1, so times
     * 1 gives 2 tickets and times 2 gives 3.
     */
    static void plus(View counter, int times) {
        for (int i = 0; i < times; i++) {
            ((ViewGroup) counter).getChildAt(2).performClick();
        }
    }

    /**
     * Only fills the ticket taker's name and phone; pressing pay is left to the caller.
     */
    static void ticketTaker(Submission_lineActivity screen, String name, String phone) {
        ((EditText) screen.findViewById(R.id.qupiaorenname)).setText(name);
        ((EditText) screen.findViewById(R.id.jieshoudingdan)).setText(phone);
    }

    @Test
    public void bookTwoTicketsForTwoTouristsAndGoToPay() throws Exception {
        // 王五 is saved for a different user, so the sheet of the user who books must not offer it.
        Screens.addContact(loggedIn("13970000230"), "王五", "13800138009", "530702198803033456");   // another tourist's
        addTourists(loggedIn("13970000231"));
        Submission_lineActivity screen = openForm("JQMP60101");
        assertEquals("玉龙雪山进山门票", Screens.text(screen, R.id.chanpinname));
        assertEquals("100", Screens.text(screen, R.id.tody_money1));

        // 玉龙雪山 sells by time slot: its row asks the slots of the day, and the sold-out one can't be taken
        Screens.row(screen.findViewById(R.id.product_date), 0).performClick();
        // The first slot is the sold-out one: clicking it leaves the dialog open, while the second
        // slot closes it and puts its range on the form.
        Dialog slots = Screens.dialog();
        RecyclerView times = slots.findViewById(R.id.timelist);
        Screens.row(times, 0).performClick();
        assertTrue(slots.isShowing());
        Screens.row(times, 1).performClick();
        assertFalse(slots.isShowing());
        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "10:00-12:00"));

        // 1 + 1 = 2 tickets at 100 each. The form shows the total as "200.0", while the payment
        // intent carries "200".
        plus(screen.findViewById(R.id.cv_counter), 1);
        assertEquals("200.0", Screens.text(screen, R.id.money_count));
        List<String> offered = pickTourists(screen, "赵六", "孙七");
        assertTrue(offered.contains("姓名 赵六"));
        assertFalse(offered.contains("姓名 王五"));              // the tourist's own contacts only
        ticketTaker(screen, "赵六", "13800138001");
        screen.findViewById(R.id.zhifu).performClick();
        // Pay first asks for a real-name confirmation, and the order is only sent after
        // Screens.confirm accepts it.
        Screens.confirm("请确认实名制信息是否正确，订单提交成功后将不支持修改!");

        Intent pay = Screens.next(screen);
        assertEquals(MaketOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("200", pay.getStringExtra("actualPayAmout"));
        JsonObject order = Screens.sent(backend, "getsaveOrder");
        // The one order item holds the product number, two tickets, today as the arrival day and
        // one certificate entry per picked tourist; the slot goes in orderTimeControlList.
        JsonObject item = order.getAsJsonArray("orderItemsList").get(0).getAsJsonObject();
        assertEquals("JQMP60101", item.get("productOnlyNo").getAsString());
        assertEquals(2, item.get("saleSum").getAsInt());
        assertEquals(LocalDate.now().toString(), item.get("arriveDT").getAsString());
        assertEquals(2, item.getAsJsonArray("orderCertificateItemsList").size());
        assertEquals("5102", order.getAsJsonArray("orderTimeControlList").get(0).getAsJsonObject()
                .get("timeControlDetailId").getAsString());
        // The form finishes once it hands over to the payment screen.
        assertTrue(screen.isFinishing());
    }

    /** Date limits: the three day tiles offer only the days the price calendar sells. */
    @Test
    public void aDayTheCalendarDoesNotSellCannotBeChosen() throws Exception {
        loggedIn("13970000232");
        Submission_lineActivity screen = openForm("JQMP60101");
        assertEquals(LocalDate.now().plusDays(1).toString(), Screens.text(screen, R.id.riqi2));
        assertEquals("100", Screens.text(screen, R.id.tomorrow_money1));
        assertTrue(screen.findViewById(R.id.tomorrow_item).isClickable());
        // The day after tomorrow shows 不可订 and its tile is not clickable, so it cannot be chosen.
        assertEquals("不可订", Screens.text(screen, R.id.aftertomorrow_money1));
        assertFalse(screen.findViewById(R.id.aftertomorrow_item).isClickable());
    }

    /** A time slot is the day's: another day tile drops it, and the order asks for a slot of the new day. */
    @Test
    public void anotherDayDropsTheSlotPickedForTheFirst() throws Exception {
        loggedIn("13970000235");
        Submission_lineActivity screen = openForm("JQMP60101");
        Screens.row(screen.findViewById(R.id.product_date), 0).performClick();
        Screens.row(Screens.dialog().findViewById(R.id.timelist), 1).performClick();
        // Switching to tomorrow drops the slot picked for today, so pay stops at a toast instead
        // of sending the order.
        screen.findViewById(R.id.tomorrow_item).performClick();
        assertFalse(Screens.shows(screen.getWindow().getDecorView(), "10:00-12:00"));
        screen.findViewById(R.id.zhifu).performClick();
        assertTrue(Screens.toastSays("请选择玉龙雪山时段"));
    }

    /** Ticket counts: between the product's least and most tickets (1..5), and one tourist per real-name ticket. */
    @Test
    public void realNameTicketsNeedATouristEach() throws Exception {
        addTourists(loggedIn("13970000233"));
        Submission_lineActivity screen = openForm("JQMP60101");
        Screens.row(screen.findViewById(R.id.product_date), 0).performClick();
        Screens.row(Screens.dialog().findViewById(R.id.timelist), 1).performClick();

        // With the count still 1, two tourists are refused by a toast, and the sheet is closed
        // with its cancel button.
        pickTourists(screen, "赵六", "孙七");
        assertTrue(Screens.toastSays("游客数量不能超过购票数量"));
        Screens.dialog().findViewById(R.id.quxiaolianxiren).performClick();

        View counter = screen.findViewById(R.id.cv_counter);
        // Ten clicks stop at the maximum of 5, so the total is 5 x 100 = 500.0.
        plus(counter, 10);
        assertTrue(Screens.shows(counter, "5"));
        assertEquals("500.0", Screens.text(screen, R.id.money_count));
        ticketTaker(screen, "张三", "13800138001");
        // The last getGroup request is kept to show that a pay with five tickets and no tourists
        // sends nothing new.
        RecordedRequest before = backend.lastRequest("getGroup");
        screen.findViewById(R.id.zhifu).performClick();
        assertTrue(Screens.toastSays("请将实名信息填写完整"));
        Host.idleFor(300);
        // After 300 ms idle the same request object is still the last one, so the missing
        // real-name data stopped the submission.
        assertSame(before, backend.lastRequest("getGroup"));
    }

    /** Totals: the form's total is price x count, and the order charges the same (a ticket 泸沽湖's page lists). */
    @Test
    public void theTotalIsPriceTimesTicketsAndTheOrderChargesIt() throws Exception {
        loggedIn("13970000234");
        Submission_lineActivity screen = openForm("JQMP60401");
        // JQMP60401 costs 70 at the starting count of 1; two clicks give 3 x 70 = 210.0, and no
        // tourists are picked.
        assertEquals("70", Screens.text(screen, R.id.money_count));
        plus(screen.findViewById(R.id.cv_counter), 2);
        assertEquals("210.0", Screens.text(screen, R.id.money_count));
        ticketTaker(screen, "王五", "13800138009");
        screen.findViewById(R.id.zhifu).performClick();
        Intent pay = Screens.next(screen);
        assertEquals("210", pay.getStringExtra("actualPayAmout"));
    }
}
