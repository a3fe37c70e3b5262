package com.demo.lijiang.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.view.activity.Cancleorder_Activity;
import com.demo.lijiang.view.activity.MaketOrderActivity;
import com.demo.lijiang.view.activity.OnlinepaySucess_activity;
import com.demo.lijiang.view.activity.OrderDetailsWebActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * T27, T28 and the payment result: paying on MaketOrderActivity (opened as the booking screens open
 * it after saving), the order cancelled when its time runs out (Cancleorder_Activity), and
 * OnlinepaySucess_activity once paid.
 */
public class PayOrderTest extends AppTest {

    /**
     * The plugin's answer is static. It is reset after every test so that a "paid" answer does not
     * carry into the next one.
     */
    @After
    public void payersAnswerUnpaidAgain() {
        UnifyPayPlugin.setAnswerPaid(false);
    }

    static ActivityController<MaketOrderActivity> payScreen(JsonObject saved) {
        ActivityController<MaketOrderActivity> controller = Robolectric.buildActivity(MaketOrderActivity.class, Screens.payScreen(saved)).setup();
        MaketOrderActivity screen = controller.get();
        // The pay options appear only after the order has loaded, so clicks before this would miss
        // them.
        assertTrue(Host.idleUntil(() -> screen.findViewById(R.id.yinlianpay).getVisibility() == View.VISIBLE));
        return controller;
    }

    /** Lets the main looper's clock run on second by second (the countdown reposts itself each second). */
    static void seconds(long count) {
        for (long i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** The state of the user's order with orderBatchId as "my orders" lists it. */
    static String state(UserInfo user, JsonObject saved) throws Exception {
        // Only the first page of 8 orders under groupType "1" is searched.
        JsonObject list = Screens.post(user, "getOrderInfo", "{\"pagesize\":\"8\",\"page\":\"1\",\"groupType\":\"1\"}").getAsJsonObject("data");
        for (com.google.gson.JsonElement row : list.getAsJsonArray("dataList")) {
            if (row.getAsJsonObject().get("orderBatchId").getAsString().equals(saved.get("orderBatchId").getAsString())) {
                return row.getAsJsonObject().get("operateStatus").getAsString();
            }
        }
        // Returns null when the order is not on that first page.
        return null;
    }

    @Test
    public void aUnionPayPaymentThatIsNotMadeLeavesTheOrderToPay() throws Exception {
        UserInfo user = loggedIn("13970000271");
        JsonObject saved = Screens.placeOrder(user, "JQMP60401", 2);
        ActivityController<MaketOrderActivity> controller = payScreen(saved);
        MaketOrderActivity screen = controller.get();
        // 2 × 70 = 140, shown without a currency sign.
        assertEquals("140", Screens.text(screen, R.id.price_tvs));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.zhifubaopay).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.weixinpay).getVisibility());
        seconds(1);
        // After one second the countdown reads 14:59. The minutes and colon are in shengyutime and
        // the seconds in shengyutimes.
        assertEquals("14:", Screens.text(screen, R.id.shengyutime));
        assertEquals("59", Screens.text(screen, R.id.shengyutimes));

        screen.findViewById(R.id.yinlianpay).performClick();
        screen.findViewById(R.id.querenzhifu).performClick();
        assertTrue(Host.idleUntil(() -> backend.lastRequest("getpayOrder") != null));
        // The request has been sent; the extra idle lets its answer be handled before the return.
        Host.idleFor(300);
        controller.pause().resume();    // back from UnionPay's control
        assertTrue(Screens.toastSays("订单未支付"));
        assertFalse(screen.isFinishing());
        // DZF: the order is still waiting to be paid.
        assertEquals("DZF", state(user, saved));
    }

    @Test
    public void anAlipayPaymentMadeShowsTheResultAndTheOrderIsToUse() throws Exception {
        UserInfo user = loggedIn("13970000272");
        JsonObject saved = Screens.placeOrder(user, "JQMP60401", 2);
        ActivityController<MaketOrderActivity> controller = payScreen(saved);
        MaketOrderActivity screen = controller.get();
        // This must be set before the click so that the plugin already answers paid when it is
        // called.
        UnifyPayPlugin.setAnswerPaid(true);      // the tourist pays in the wallet app
        screen.findViewById(R.id.zhifubaopay).performClick();
        screen.findViewById(R.id.querenzhifu).performClick();
        assertTrue(Host.idleUntil(() -> backend.lastRequest("getpayOrder") != null));
        Host.idleFor(300);
        controller.pause().resume();

        Intent result = Screens.next(screen);
        assertEquals(OnlinepaySucess_activity.class.getName(), result.getComponent().getClassName());
        // DSY: the order is paid and waiting to be used.
        assertEquals("DSY", state(user, saved));
        OnlinepaySucess_activity paid = Robolectric.buildActivity(OnlinepaySucess_activity.class, result).setup().get();
        // This is the fullwidth ￥, not the ¥ of the details screen; the comparison is exact.
        assertEquals("￥140", Screens.text(paid, R.id.pay_amount));
        paid.findViewById(R.id.look_order).performClick();
        Intent order = Screens.next(paid);
        assertEquals(OrderDetailsWebActivity.class.getName(), order.getComponent().getClassName());
        // The extra's key is "orderBatchIds", with a trailing s.
        assertEquals(saved.get("orderBatchId").getAsString(), order.getStringExtra("orderBatchIds"));
    }

    @Test
    public void whenTheTimeToPayRunsOutTheOrderIsCancelled() throws Exception {
        UserInfo user = loggedIn("13970000281");
        JsonObject saved = Screens.placeOrder(user, "JQMP60401", 1);
        MaketOrderActivity screen = payScreen(saved).get();
        // Runs the clock for the whole orderAutoTime the server gave, in seconds, parsed from its
        // string.
        seconds(Long.parseLong(saved.get("orderAutoTime").getAsString()));
        Intent cancelled = Screens.next(screen);
        assertEquals(Cancleorder_Activity.class.getName(), cancelled.getComponent().getClassName());
        // YQX: the order is cancelled.
        assertEquals("YQX", state(user, saved));

        Cancleorder_Activity result = Robolectric.buildActivity(Cancleorder_Activity.class, cancelled).setup().get();
        assertTrue(Screens.toastSays("订单已取消"));
        // The cancel request must carry this order's batch number.
        assertEquals(saved.get("orderBatchNO").getAsString(), Screens.sent(backend, "cancelOrder").get("orderBatchNO").getAsString());
        result.findViewById(R.id.look_order).performClick();
        Intent order = Screens.next(result);
        assertEquals(OrderDetailsWebActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(saved.get("orderBatchId").getAsString(), order.getStringExtra("orderBatchIds"));
    }

    /** Order states: an order paid meanwhile is not cancelled when the time runs out; the result screen shows instead. */
    @Test
    public void anOrderPaidMeanwhileIsNotCancelled() throws Exception {
        UserInfo user = loggedIn("13970000282");
        JsonObject saved = Screens.placeOrder(user, "JQMP60401", 1);
        MaketOrderActivity screen = payScreen(saved).get();
        // The order is paid on the backend while the countdown runs. When time runs out, the
        // screen must see the payment rather than cancel.
        Screens.pay(user, saved);
        seconds(Long.parseLong(saved.get("orderAutoTime").getAsString()));
        Intent result = Screens.next(screen);
        assertEquals(OnlinepaySucess_activity.class.getName(), result.getComponent().getClassName());
        assertEquals("DSY", state(user, saved));
    }
}
