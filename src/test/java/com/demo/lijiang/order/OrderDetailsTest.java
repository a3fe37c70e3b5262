package com.demo.lijiang.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.view.activity.AddCommentActivity;
import com.demo.lijiang.view.activity.LookcodeActivity;
import com.demo.lijiang.view.activity.MaketOrderActivity;
import com.demo.lijiang.view.activity.MyOrderActivity;
import com.demo.lijiang.view.activity.OrderDetailsActivity;
import com.demo.lijiang.view.activity.OrderDetailsWebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * T30: order details. OrderDetailsActivity as the "存在未支付的订单" dialogs open it (orderBatchId, type 3),
 * OrderDetailsWebActivity as a row of my orders opens it, and LookcodeActivity from its 查看码.
 */
public class OrderDetailsTest extends AppTest {

    /**
     * Type is passed as the string "3", not an int.
     */
    static OrderDetailsActivity details(String orderBatchId) {
        OrderDetailsActivity screen = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent(context(), OrderDetailsActivity.class).putExtra("orderBatchId", orderBatchId).putExtra("type", "3"))
                .setup().get();
        // The order number stays empty until the detail has loaded, so it marks that every field
        // is filled.
        assertTrue(Host.idleUntil(() -> !Screens.text(screen, R.id.picinumber).isEmpty()));
        return screen;
    }

    @Test
    public void theDetailsOfAnOrderToPayLeadToPaying() throws Exception {
        UserInfo user = loggedIn("13970000301");
        JsonObject saved = Screens.placeOrder(user, "JQMP60401", 2);
        OrderDetailsActivity screen = details(saved.get("orderBatchId").getAsString());
        assertEquals("待支付", Screens.text(screen, R.id.order_pay_status));
        // 2 tickets × 70 = 140, shown with a ¥ sign.
        assertEquals("¥140", Screens.text(screen, R.id.order_pay_amount));
        String number = saved.get("orderBatchNO").getAsString();
        // The number is shown in groups of four, with the last group taking everything past the
        // 12th character; for example "1234567890123456" becomes "1234 5678 9012 3456". A number
        // shorter than 12 characters makes substring throw.
        assertEquals(number.substring(0, 4) + " " + number.substring(4, 8) + " " + number.substring(8, 12) + " " + number.substring(12),
                Screens.text(screen, R.id.picinumber));
        // 张三 is the ticket taker that Screens.placeOrder sends.
        assertEquals("张三", Screens.text(screen, R.id.pople_name));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.order_cancel).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lookcode).getVisibility());
        RecyclerView lines = screen.findViewById(R.id.order_detail_list_rv);
        assertTrue(Screens.shows(Screens.row(lines, 0), "泸沽湖门票"));

        screen.findViewById(R.id.order_to_pay).performClick();
        Intent pay = Screens.next(screen);
        assertEquals(MaketOrderActivity.class.getName(), pay.getComponent().getClassName());
        // Before moving on, paying asks for the order again by the same orderBatchId.
        assertEquals(saved.get("orderBatchId").getAsString(), Screens.sent(backend, "queryCusOrder").get("orderBatchId").getAsString());
        assertEquals("140", pay.getStringExtra("actualPayAmout"));
        assertEquals(number, pay.getStringExtra("orderBatchNO"));
    }

    /** Order states: an order cancelled meanwhile is not paid from its details. */
    @Test
    public void anOrderCancelledMeanwhileIsNotPaid() throws Exception {
        UserInfo user = loggedIn("13970000303");
        JsonObject saved = Screens.placeOrder(user, "JQMP60401", 1);
        OrderDetailsActivity screen = details(saved.get("orderBatchId").getAsString());
        // The cancel goes straight to the backend after the screen has loaded, so the screen still
        // shows the order as unpaid. The click must therefore learn the current state on its own.
        Screens.post(user, "cancelOrder", "{\"orderBatchNO\":\"" + saved.get("orderBatchNO").getAsString() + "\",\"type\":\"1\"}");
        screen.findViewById(R.id.order_to_pay).performClick();
        assertTrue(Screens.toastSays("该订单不是待支付订单"));
        // No payment screen is started, and the details stay open.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    /** Order states: a used order offers 评价 (and nothing to pay or cancel), which opens the comment screen. */
    @Test
    public void aUsedOrderOffersAComment() throws Exception {
        UserInfo user = loggedIn("13970000302");
        // This takes the first order the server lists under groupType "4" for this account. get(0)
        // throws if that list is empty.
        String id = Screens.post(user, "getOrderInfo", "{\"pagesize\":\"8\",\"page\":\"1\",\"groupType\":\"4\"}")
                .getAsJsonObject("data").getAsJsonArray("dataList").get(0).getAsJsonObject().get("orderBatchId").getAsString();
        OrderDetailsActivity screen = details(id);
        assertEquals("已支付", Screens.text(screen, R.id.order_pay_status));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.order_comment).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.order_to_pay).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.order_cancel).getVisibility());
        screen.findViewById(R.id.order_comment).performClick();
        assertEquals(AddCommentActivity.class.getName(), Screens.next(screen).getComponent().getClassName());
    }

    @Test
    public void aPaidOrderShowsItsCodeAndCanBeRefunded() throws Exception {
        UserInfo user = loggedIn("13970000304");
        JsonObject saved = Screens.placeOrder(user, "JQMP60101", 1);
        Screens.pay(user, saved);
        // Going through the my-orders row opens the detail exactly as a user would.
        MyOrderActivity orders = MyOrdersTest.open(0);
        Screens.row(MyOrdersTest.list(orders, 0), "100").performClick();
        Intent open = Screens.next(orders);
        assertEquals(OrderDetailsWebActivity.class.getName(), open.getComponent().getClassName());

        OrderDetailsWebActivity detail = Robolectric.buildActivity(OrderDetailsWebActivity.class, open).setup().get();
        // The action bar becomes visible only once the order has loaded, so the button checks
        // below wait for it.
        assertTrue(Host.idleUntil(() -> detail.findViewById(R.id.order_action_bar).getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_refund).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.order_pay).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.order_comment).getVisibility());

        detail.findViewById(R.id.order_look_code).performClick();
        Intent code = Screens.next(detail);
        assertEquals(LookcodeActivity.class.getName(), code.getComponent().getClassName());
        // The barcode image URL ends in "<orderBatchNO>.png".
        assertTrue(code.getStringExtra("barcodeUrl").endsWith(saved.get("orderBatchNO").getAsString() + ".png"));
        LookcodeActivity look = Robolectric.buildActivity(LookcodeActivity.class, code).setup().get();
        assertEquals(View.VISIBLE, look.findViewById(R.id.lookcode_img).getVisibility());

        detail.findViewById(R.id.order_refund).performClick();
        Screens.confirm("尊敬的用户，您正在发起订单退订，你确定要取消订单吗?");
        assertTrue(Screens.toastSays("退订成功"));
        assertTrue(Host.idleUntil(() -> detail.findViewById(R.id.order_refund).getVisibility() == View.GONE));
        // After the refund request, the order is listed as TDDSH.
        assertEquals("TDDSH", PayOrderTest.state(user, saved));
    }
}
