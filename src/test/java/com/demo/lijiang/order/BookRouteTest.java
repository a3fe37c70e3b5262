/*
 * Drives route booking under Robolectric: openForm builds a route's H5 page, calls its lineBooking
 * bridge and builds LineordersNewActivity from the Intent it starts, waiting for the route name
 * when one is given. plus, visitors and contact fill the ticket counts, visitor pickers and
 * contact fields, and realNameForm chains them for the real-name route 7002. Tests submit with
 * zhifu_new and then check either the payment Intent and the getsaveOrder body, or that no request
 * went out, by comparing the last recorded request before and after. servedRoutes wraps the
 * backend's TouristRoute handler to edit packages, and each test using it puts the returned
 * handler back in finally.
 */
package com.demo.lijiang.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.RouteResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.activity.LineordersNewActivity;
import com.demo.lijiang.view.activity.MaketOrderActivity;
import com.demo.lijiang.view.activity.agreementActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Map;
import java.util.function.Consumer;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;

/** T24: booking a tour route on LineordersNewActivity (with its contract, agreementActivity), opened from a route's page. */
public class BookRouteTest extends AppTest {

    /** The form of route 7001 (玉龙雪山·蓝月谷一日游, package 7101). */
    static LineordersNewActivity openForm() throws Exception {
        // Passing the route name makes openForm wait until the form has loaded route 7001.
        return openForm("7001", "7101", "玉龙雪山·蓝月谷一日游");
    }

    /** The route form as the route's H5 page opens it: lineBooking.goToLineBooking(touristRouteProductId, productType); with a name, once it shows the route's name. */
    static LineordersNewActivity openForm(String touristRouteId, String touristRouteProductId, String name) throws Exception {
        // Only touristRouteId is set on the bean; the page gets its route from the routeResponse
        // extra, not from a URL.
        RouteResponse.DataListBean route = new RouteResponse.DataListBean();
        route.touristRouteId = touristRouteId;
        ImpressionofLijiang page = Robolectric.buildActivity(ImpressionofLijiang.class,
                new Intent(context(), ImpressionofLijiang.class).putExtra("routeResponse", route)).setup().get();
        Screens.js(page, "lineBooking", "goToLineBooking", touristRouteProductId, "LYXL");
        Intent form = Screens.next(page);
        assertEquals(LineordersNewActivity.class.getName(), form.getComponent().getClassName());
        LineordersNewActivity screen = Robolectric.buildActivity(LineordersNewActivity.class, form).setup().get();
        // A null name skips the wait, for forms that close before any name shows; otherwise the
        // wait has to succeed or the assertion fails.
        assertTrue(name == null || Host.idleUntil(() -> name.equals(Screens.text(screen, R.id.chanpinname))));
        return screen;
    }

    /** Presses + of the ticket kind at row times times. */
    static void plus(LineordersNewActivity screen, int row, int times) {
        RecyclerView kinds = screen.findViewById(R.id.rv_proce_number);
        // Ticket rows are created after loading, so this waits until row exists; getChildAt
        // returns null for a missing child.
        assertTrue(Host.idleUntil(() -> kinds.getChildCount() > row));
        for (int i = 0; i < times; i++) {
            // Each pass is one press on that row's counter, so times 21 means 21 separate presses.
            BookTicketsTest.plus(kinds.getChildAt(row).findViewById(R.id.vn_min_max_number), 1);
        }
    }

    /** The 常用联系人 button of the ticket kind at row, which a real-name package shows once the kind has tickets. */
    static View visitors(LineordersNewActivity screen, int row) {
        View button = ((RecyclerView) screen.findViewById(R.id.rv_proce_number)).getChildAt(row).findViewById(R.id.ll_general_people);
        // Failing here points straight at a hidden button, instead of a later tap on a view that
        // is not shown.
        assertEquals(View.VISIBLE, button.getVisibility());
        return button;
    }

    static void contact(LineordersNewActivity screen) {
        ((EditText) screen.findViewById(R.id.qupiaorenname)).setText("张三");
        ((EditText) screen.findViewById(R.id.jieshoudingdan)).setText("13800138001");
    }

    @Test
    public void bookAdultsAndAChildAfterReadingTheContract() throws Exception {
        loggedIn("13970000241");
        LineordersNewActivity screen = openForm();
        View root = screen.getWindow().getDecorView();
        assertTrue(Screens.shows(root, "成人票"));
        assertTrue(Screens.shows(root, "儿童票"));
        // Two adults on row 0 and one child on row 1 give the 1394 that money_count shows and that
        // is later sent as actualPayAmout.
        plus(screen, 0, 2);
        plus(screen, 1, 1);
        assertEquals("1394", Screens.text(screen, R.id.money_count));
        contact(screen);

        // Opens the contract, builds it from the launched Intent, and checks its title and notice
        // before closing it and ticking the box.
        screen.findViewById(R.id.hetong).performClick();
        Intent read = Screens.next(screen);
        agreementActivity contract = Robolectric.buildActivity(agreementActivity.class, read).setup().get();
        // The contract text arrives after loading, so the test waits until any text on the screen
        // starts with the contract title.
        assertTrue(Host.idleUntil(() -> Host.texts(contract.getWindow().getDecorView()).stream()
                .anyMatch(t -> t.startsWith("丽江市旅游线路合同"))));
        assertTrue(Screens.shows(contract.getWindow().getDecorView(), "预订须知"));
        contract.finish();

        ((CheckBox) screen.findViewById(R.id.tongyi)).setChecked(true);
        screen.findViewById(R.id.zhifu_new).performClick();
        Intent pay = Screens.next(screen);
        assertEquals(MaketOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1394", pay.getStringExtra("actualPayAmout"));
        JsonArray items = Screens.sent(backend, "getsaveOrder").getAsJsonArray("orderItemsList");
        // One item per ticket kind with tickets, adults first with saleSum 2.
        assertEquals(2, items.size());
        JsonObject adults = items.get(0).getAsJsonObject();
        assertEquals("LYXL7001", adults.get("productOnlyNo").getAsString());
        assertEquals("CR", adults.get("touristTicketCategoryType").getAsString());
        assertEquals(2, adults.get("saleSum").getAsInt());
    }

    /** The contract must be agreed to before the order goes out. */
    @Test
    public void noOrderWithoutAgreeingToTheContract() throws Exception {
        loggedIn("13970000242");
        LineordersNewActivity screen = openForm();
        plus(screen, 0, 1);
        contact(screen);
        // The last getGroup request is kept; assertSame after a 300 ms idle shows the tap sent
        // none, since a new request would replace it.
        RecordedRequest before = backend.lastRequest("getGroup");
        screen.findViewById(R.id.zhifu_new).performClick();
        assertTrue(Screens.toastSays("请先阅读并同意线路合同!"));
        Host.idleFor(300);
        assertSame(before, backend.lastRequest("getGroup"));
    }

    /** Ticket counts: no more tickets than the day has left (20). */
    @Test
    public void noMoreTicketsThanTheDayHasLeft() throws Exception {
        loggedIn("13970000243");
        LineordersNewActivity screen = openForm();
        // The confirm button shows 20 tickets left for the day, so 21 presses on adults go one
        // past it.
        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "确认订单 (20)"));
        plus(screen, 0, 21);
        // The over-count is flagged at the press, and the submit below is then refused with its
        // own notice and no getGroup request.
        assertTrue(Screens.toastSays("所选票总数超出剩余可订票总数，请确认票数"));
        contact(screen);
        ((CheckBox) screen.findViewById(R.id.tongyi)).setChecked(true);
        RecordedRequest before = backend.lastRequest("getGroup");
        screen.findViewById(R.id.zhifu_new).performClick();
        assertTrue(Screens.toastSays("实名制订单以超出可销售范围，请确定票数"));
        Host.idleFor(300);
        assertSame(before, backend.lastRequest("getGroup"));
    }

    /**
     * The form of the real-name route 7002 (泸沽湖两日游, package 7102) for the tourist with that phone:
     * two adult tickets, the named contacts of the tourist's own ticked as visitors, the contact given
     * and the contract agreed to.
     */
    private static LineordersNewActivity realNameForm(String phone, String... visitors) throws Exception {
        // The tourist's contacts are added to the account before the form opens, so the visitor
        // sheet can list them.
        BookTicketsTest.addTourists(loggedIn(phone));
        LineordersNewActivity screen = openForm("7002", "7102", "泸沽湖两日游");
        plus(screen, 0, 2);
        // Visitors are ticked only after two adult tickets exist, because the button is shown only
        // then.
        BookTicketsTest.pickTourists(visitors(screen, 0), visitors);
        contact(screen);
        ((CheckBox) screen.findViewById(R.id.tongyi)).setChecked(true);
        return screen;
    }

    /** A real-name route (泸沽湖两日游): each ticket's visitor is ticked among the tourist's own contacts. */
    @Test
    public void bookARealNameRouteForTwoOfTheTouristsContacts() throws Exception {
        LineordersNewActivity screen = realNameForm("13970000244", "赵六", "孙七");
        screen.findViewById(R.id.zhifu_new).performClick();

        Intent pay = Screens.next(screen);
        assertEquals(MaketOrderActivity.class.getName(), pay.getComponent().getClassName());
        // Two adult tickets of package 7102 total 1560; each ticked visitor becomes one entry of
        // orderCertificateItemsList, in the order checked below.
        assertEquals("1560", pay.getStringExtra("actualPayAmout"));
        JsonObject adults = Screens.sent(backend, "getsaveOrder").getAsJsonArray("orderItemsList").get(0).getAsJsonObject();
        assertEquals("LYXL7002", adults.get("productOnlyNo").getAsString());
        JsonArray visitors = adults.getAsJsonArray("orderCertificateItemsList");
        assertEquals(2, visitors.size());
        assertEquals("530702199001011234", visitors.get(0).getAsJsonObject().get("certificateNo").getAsString());
        assertEquals("530702199202022345", visitors.get(1).getAsJsonObject().get("certificateNo").getAsString());
    }

    /** A quick second tap on a visitor's delete, while the first removal runs, takes off that visitor only. */
    @Test
    public void aDoubleTapOnDeleteTakesOffOneVisitor() throws Exception {
        LineordersNewActivity screen = realNameForm("13970000246", "赵六", "孙七");
        // Ticked visitors are listed in a nested list inside the adult row.
        RecyclerView shown = ((RecyclerView) screen.findViewById(R.id.rv_proce_number)).getChildAt(0)
                .findViewById(R.id.rv_show_youke_list);
        assertTrue(Host.idleUntil(() -> shown.getChildCount() == 2));
        View delete = shown.getChildAt(0).findViewById(R.id.check_status_img);
        // The two clicks have no idle between them, so the second lands while the first removal is
        // pending; only the first visitor, 赵六, may go.
        delete.performClick();
        delete.performClick();
        assertTrue(Host.idleUntil(() -> shown.getChildCount() == 1));
        assertTrue(Screens.shows(shown, "孙七"));
        assertFalse(Screens.shows(shown, "赵六"));
    }

    /** A real-name route needs a visitor for each ticket. */
    @Test
    public void noRealNameOrderWithTooFewVisitors() throws Exception {
        // One visitor for two adult tickets; the notice names the required count, 2, and no new
        // getsaveOrder request follows.
        LineordersNewActivity screen = realNameForm("13970000245", "赵六");
        RecordedRequest before = backend.lastRequest("getsaveOrder");
        screen.findViewById(R.id.zhifu_new).performClick();
        assertTrue(Screens.toastSays("成人票实名制人数不够，应该为2人"));
        Host.idleFor(300);
        assertSame(before, backend.lastRequest("getsaveOrder"));
    }

    /** Serves TouristRoute as the stand-in does, with change applied to its packages; returns the stand-in's own handler to put back after. */
    private static Backend.Handler servedRoutes(Consumer<JsonArray> change) throws ReflectiveOperationException {
        // Backend keeps its handlers in a private map named routes, so reflection reads the
        // current TouristRoute handler in order to wrap it.
        Field routes = Backend.class.getDeclaredField("routes");
        routes.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, Backend.Handler> handlers = (Map<String, Backend.Handler>) routes.get(backend);
        Backend.Handler plain = handlers.get("TouristRoute");
        backend.on("TouristRoute", req -> {
            // The original handler runs first and its JSON array is edited in place, so the
            // response is the normal one with change applied.
            JsonArray packages = (JsonArray) plain.handle(req);
            change.accept(packages);
            return packages;
        });
        // Returned so the caller can register it again under TouristRoute and undo the wrapper.
        return plain;
    }

    /**
     * A real-name route whose packages sell at least one ticket of each kind: the adults the tourist
     * raised to two stay two after ticking their visitors, and both kinds are ordered. (A tall screen
     * lets the contact sheet show all three contacts.)
     */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void aRaisedCountAboveTheMinimumStaysAfterTickingVisitors() throws Exception {
        // minTicketSum 1 on every package means each kind starts with tickets, so row 1 shows its
        // visitor button without any press.
        Backend.Handler plain = servedRoutes(packages -> {
            for (JsonElement pack : packages) {
                pack.getAsJsonObject().addProperty("minTicketSum", "1");
            }
        });
        try {
            UserInfo user = loggedIn("13970000246");
            BookTicketsTest.addTourists(user);
            Screens.addContact(user, "周八", "13800138003", "530702201503033456");
            LineordersNewActivity screen = openForm("7002", "7102", "泸沽湖两日游");
            // One press takes adults from the minimum of 1 to 2, and ticking two visitors must
            // leave that count at 2, which saleSum checks below.
            plus(screen, 0, 1);
            BookTicketsTest.pickTourists(visitors(screen, 0), "赵六", "孙七");
            BookTicketsTest.pickTourists(visitors(screen, 1), "周八");
            contact(screen);
            ((CheckBox) screen.findViewById(R.id.tongyi)).setChecked(true);
            screen.findViewById(R.id.zhifu_new).performClick();
            // Real-name orders ask for a confirmation first; accepting it lets getsaveOrder go
            // out.
            Screens.confirm("请确认实名制信息是否正确，订单提交成功后将不支持修改!");

            JsonArray items = Screens.sent(backend, "getsaveOrder").getAsJsonArray("orderItemsList");
            assertEquals(2, items.size());
            assertEquals(2, items.get(0).getAsJsonObject().get("saleSum").getAsInt());
            assertEquals(2, items.get(0).getAsJsonObject().getAsJsonArray("orderCertificateItemsList").size());
            assertEquals(1, items.get(1).getAsJsonObject().get("saleSum").getAsInt());
        } finally {
            // Placed in finally so that a failed assertion still restores the original handler.
            backend.on("TouristRoute", plain);
        }
    }

    /**
     * A real-name package of six ticket kinds, more rows than a rebind keeps holders for: the
     * visitors ticked for the adults are listed under the adults only.
     */
    @Test
    public void eachTicketKindListsItsOwnVisitors() throws Exception {
        Backend.Handler plain = servedRoutes(packages -> {
            // For each price of the first package, four copies of the kind at index 1 are appended
            // under new names; with the two kinds already there this gives six rows.
            for (JsonElement price : packages.get(0).getAsJsonObject().getAsJsonArray("productPriceList")) {
                JsonArray kinds = price.getAsJsonObject().getAsJsonArray("touristTicketChildStrategyList");
                for (String name : new String[] {"老人票", "学生票", "教师票", "军人票"}) {
                    // deepCopy gives each new kind its own object; adding one shared object four
                    // times would let the last name overwrite the others.
                    JsonObject kind = kinds.get(1).getAsJsonObject().deepCopy();
                    kind.addProperty("touristTicketCategoryTypeName", name);
                    kinds.add(kind);
                }
            }
        });
        try {
            LineordersNewActivity screen = realNameForm("13970000247", "赵六", "孙七");
            RecyclerView kinds = screen.findViewById(R.id.rv_proce_number);
            // Waits until all six rows exist and row 0 lists 赵六; rows 1 to 5 must then not list
            // that visitor.
            assertTrue(Host.idleUntil(() -> kinds.getChildCount() == 6
                    && Screens.shows(kinds.getChildAt(0).findViewById(R.id.rv_show_youke_list), "赵六")));
            for (int row = 1; row < 6; row++) {
                assertFalse(Screens.shows(kinds.getChildAt(row).findViewById(R.id.rv_show_youke_list), "赵六"));
            }
        } finally {
            backend.on("TouristRoute", plain);
        }
    }

    /** A package without prices can't be bought: 该产品暂不支持购买 closes the form, when it comes first and when it is picked. */
    @Test
    public void aPackageWithoutPricesClosesTheForm() throws Exception {
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // see the mode switched between the two openings.
        boolean[] unpricedFirst = {true};
        Backend.Handler plain = servedRoutes(packages -> {
            // The unpriced package is a copy of the first with an empty productPriceList, and it
            // either replaces the first package or is appended as a second one.
            JsonObject unpriced = packages.get(0).getAsJsonObject().deepCopy();
            unpriced.add("productPriceList", new JsonArray());
            if (unpricedFirst[0]) {
                packages.set(0, unpriced);
            } else {
                packages.add(unpriced);
            }
        });
        try {
            loggedIn("13970000249");
            // No name is passed because this form closes before it shows one.
            LineordersNewActivity first = openForm("7001", "7101", null);
            Screens.confirm("该产品暂不支持购买");
            assertTrue(first.isFinishing());

            unpricedFirst[0] = false;
            // With the unpriced copy appended, the form opens on the priced package and lists two
            // packages; tapping the second must close it.
            LineordersNewActivity picked = openForm();
            RecyclerView packages = picked.findViewById(R.id.taocan);
            assertTrue(Host.idleUntil(() -> packages.getChildCount() == 2));
            packages.getChildAt(1).findViewById(R.id.title).performClick();
            Screens.confirm("该产品暂不支持购买");
            assertTrue(picked.isFinishing());
        } finally {
            backend.on("TouristRoute", plain);
        }
    }

    /** A route whose first price comes without a date: 更多日期 opens the calendar on this month. */
    @Test
    public void moreDatesOpenOnThisMonthWithoutAStartDate() throws Exception {
        Backend.Handler plain = servedRoutes(packages -> {
            // Removing date from the first price of the first package leaves the calendar with no
            // start date to open on.
            packages.get(0).getAsJsonObject().getAsJsonArray("productPriceList").get(0).getAsJsonObject().remove("date");
        });
        try {
            loggedIn("13970000248");
            LineordersNewActivity screen = openForm();
            screen.findViewById(R.id.select_date).performClick();
            // The calendar is a popup window; Robolectric's shadow of the application returns the
            // latest one shown.
            View calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            LocalDate today = LocalDate.now();
            // The expected header is built from LocalDate.now(), so the check holds in any month.
            assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", ((TextView) calendar.findViewById(R.id.currentMonth)).getText().toString().trim());
        } finally {
            backend.on("TouristRoute", plain);
        }
    }
}
