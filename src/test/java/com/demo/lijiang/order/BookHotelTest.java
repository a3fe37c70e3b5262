/*
 * Drives hotel booking under Robolectric: a hotel's H5 page is built, its hotelBooking bridge is
 * called through Screens.js, and the Intent that page starts is turned into
 * Hotel_ReservationActivity or an order details page. Tests then fill the form, submit it, and
 * check both the payment Intent and the order body the backend recorded under getsaveOrder.
 * bookOnHotelPage returns the page without reading its next Intent, so each caller decides which
 * screen it expects after the call.
 */
package com.demo.lijiang.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.HotelListResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.view.activity.HotelWebActivity;
import com.demo.lijiang.view.activity.Hotel_ReservationActivity;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.activity.MaketOrderActivity;
import com.demo.lijiang.view.activity.OrderDetailsWebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

/** T25: booking a hotel room on Hotel_ReservationActivity, opened from a hotel's page ("预订"). */
public class BookHotelTest extends AppTest {

    /**
     * Check-in is tomorrow and check-out three days from today, as ISO yyyy-MM-dd strings, so
     * every run books exactly two nights (the 共 2 晚 checked below) and the order body can be
     * compared with these exact strings.
     */
    private static final String IN = LocalDate.now().plusDays(1).toString();
    private static final String OUT = LocalDate.now().plusDays(3).toString();

    /** The hotel's H5 page after hotelBooking.gethotelBooking(productOnlyNO, moveIn, moveOut, hotelId, ...). */
    static ImpressionofLijiang bookOnHotelPage() throws Exception {
        ImpressionofLijiang page = Robolectric.buildActivity(ImpressionofLijiang.class,
                new Intent(context(), ImpressionofLijiang.class).putExtra("url", "app2/pages/hotel/hotelDetail.html?hotelId=5001"))
                .setup().get();
        // Product JDKZ5101, check-in, check-out and hotel 5001 fill the bridge arguments named in
        // the comment above; the remaining two values are passed as given.
        Screens.js(page, "hotelBooking", "gethotelBooking", "JDKZ5101", IN, OUT, "5001", "2201", "2202");
        return page;
    }

    @Test
    public void bookTwoRoomsForTwoNights() throws Exception {
        loggedIn("13970000251");
        // Asserting the component before building the screen makes a wrong target fail here, not
        // as a later crash inside an unrelated activity.
        Intent form = Screens.next(bookOnHotelPage());
        assertEquals(Hotel_ReservationActivity.class.getName(), form.getComponent().getClassName());
        Hotel_ReservationActivity screen = Robolectric.buildActivity(Hotel_ReservationActivity.class, form).setup().get();
        // The form loads its hotel after setup, so the test waits for the name first; the room
        // type, nights and money fields read next are only meaningful once it has arrived.
        assertTrue(Host.idleUntil(() -> "丽江古城花间堂".equals(Screens.text(screen, R.id.hotelShortName))));
        assertEquals("古城景观大床房", Screens.text(screen, R.id.roomType));
        assertEquals("共 2 晚", Screens.text(screen, R.id.nights));
        // 1176.0 is the total for one room over the two nights.
        assertEquals("1176.0", Screens.text(screen, R.id.money_count));

        // One press on + raises rooms from one to two and doubles the total: 1176.0 × 2 = 2352.0.
        BookTicketsTest.plus(screen.findViewById(R.id.cv_counter), 1);
        assertEquals("2352.0", Screens.text(screen, R.id.money_count));
        ((EditText) screen.findViewById(R.id.qupiaorenname)).setText("李四");
        ((EditText) screen.findViewById(R.id.jieshoudingdan)).setText("13800138002");
        screen.findViewById(R.id.zhifu).performClick();

        Intent pay = Screens.next(screen);
        assertEquals(MaketOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives the amount without the decimal part: 2352.0 on the form
        // arrives as "2352".
        assertEquals("2352", pay.getStringExtra("actualPayAmout"));
        // Reads the first item of the body recorded for getsaveOrder; saleSum 2 is the room count,
        // and the dates must be IN and OUT rather than the day the order was placed.
        JsonObject item = Screens.sent(backend, "getsaveOrder").getAsJsonArray("orderItemsList").get(0).getAsJsonObject();
        assertEquals("JDKZ5101", item.get("productOnlyNo").getAsString());
        assertEquals(2, item.get("saleSum").getAsInt());
        assertEquals(IN, item.get("startDate").getAsString());
        assertEquals(OUT, item.get("endDate").getAsString());
    }

    /** A room the server cannot find: the form stays open, and its notice and room counter wait for the room. */
    @Test
    public void aRoomThatIsNotFoundLeavesTheFormUsable() throws Exception {
        loggedIn("13970000253");
        ImpressionofLijiang page = Robolectric.buildActivity(ImpressionofLijiang.class,
                new Intent(context(), ImpressionofLijiang.class).putExtra("url", "app2/pages/hotel/hotelDetail.html?hotelId=5001"))
                .setup().get();
        // JDKZ5199 is a product the backend does not find, unlike JDKZ5101 elsewhere; the page
        // still opens the form.
        Screens.js(page, "hotelBooking", "gethotelBooking", "JDKZ5199", IN, OUT, "5001", "2201", "2202");
        Hotel_ReservationActivity screen = Robolectric.buildActivity(Hotel_ReservationActivity.class, Screens.next(page)).setup().get();
        assertTrue(Screens.toastSays("未查找到酒店房型信息"));
        // Tapping Buying and the room counter with no room loaded must not end the activity, which
        // isFinishing staying false confirms.
        screen.findViewById(R.id.Buying).performClick();
        BookTicketsTest.plus(screen.findViewById(R.id.cv_counter), 1);
        assertFalse(screen.isFinishing());
    }

    /** Order states: while an order of the room waits to be paid, booking it again offers that order to pay. */
    @Test
    public void anUnpaidOrderIsOfferedInsteadOfANewOne() throws Exception {
        UserInfo user = loggedIn("13970000252");
        // Places an unpaid order for the same product and dates straight through the API as this
        // user, so the booking that follows meets it; its orderBatchId is kept for comparison with
        // the Intent.
        JsonObject unpaid = Screens.post(user, "getsaveOrder", "{\"orderItemsList\":[{\"productOnlyNo\":\"JDKZ5101\",\"productType\":\"JDKZ\","
                + "\"saleSum\":1,\"startDate\":\"" + IN + "\",\"endDate\":\"" + OUT + "\"}],\"orderTackTicketName\":\"李四\","
                + "\"orderTackTicketPhone\":\"13800138002\",\"remark\":\"\"}").getAsJsonObject("data");
        ImpressionofLijiang page = bookOnHotelPage();
        // Accepting the prompt makes the page open the existing order's details instead of a new
        // reservation form.
        Screens.confirm("存在未支付的订单，是否继续支付？");
        Intent detail = Screens.next(page);
        assertEquals(OrderDetailsWebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(unpaid.get("orderBatchId").getAsString(), detail.getStringExtra("orderBatchIds"));

        // the same from the hotel list's own web page
        HotelListResponse.ReturnHotelProductMessageResultListBean hotel = new HotelListResponse.ReturnHotelProductMessageResultListBean();
        hotel.hotelId = "5001";
        HotelWebActivity web = Robolectric.buildActivity(HotelWebActivity.class,
                new Intent(context(), HotelWebActivity.class).putExtra("hotelListResponse", hotel)).setup().get();
        // The same bridge call from this page must raise the same prompt and lead to the same
        // order batch.
        Screens.js(web, "hotelBooking", "gethotelBooking", "JDKZ5101", IN, OUT, "5001", "2201", "2202");
        Screens.confirm("存在未支付的订单，是否继续支付？");
        detail = Screens.next(web);
        assertEquals(OrderDetailsWebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(unpaid.get("orderBatchId").getAsString(), detail.getStringExtra("orderBatchIds"));
    }
}
