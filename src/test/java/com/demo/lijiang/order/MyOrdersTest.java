/*
 * Opens the order list screen on a chosen tab the way the personal page does: the tab index goes
 * in a "tabsPosition" entry of an "args" bundle. Each tab's RecyclerView is read from the fragment
 * the ViewPager tagged for that position. Orders are placed and paid through Screens helpers
 * before the screen opens, and rows are told apart by their price: 70 and 140 for one and two
 * tickets of JQMP60401, and 100 for the paid JQMP60101. The tests check state labels, cancelling,
 * the handover to payment and per-tab filtering, also after the screen is recreated.
 */
package com.demo.lijiang.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.view.activity.MaketOrderActivity;
import com.demo.lijiang.view.activity.MyOrderActivity;
import com.demo.lijiang.view.fragment.AllFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

/** T29: my orders, MyOrderActivity with its four tabs (全部, 待支付, 待使用, 待评价), as 我的's order entries open it. */
public class MyOrdersTest extends AppTest {

    /** My orders opened on tab, as PersonalFragment's entries open it (showNext with "args"). */
    static MyOrderActivity open(int tab) {
        Bundle args = new Bundle();
        args.putInt("tabsPosition", tab);
        // isFirst is static, so it keeps its value between tests; it is set back to true before
        // each screen is built.
        AllFragment.isFirst = true;
        return Robolectric.buildActivity(MyOrderActivity.class, new Intent(context(), MyOrderActivity.class)
                .putExtra("args", args)).setup().get();
    }

    /** The order list of tab. */
    static RecyclerView list(MyOrderActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.fragments);
        AtomicReference<Fragment> page = new AtomicReference<>();
        assertTrue(Host.idleUntil(() -> {
            // Pager pages are looked up by the "android:switcher:<pager id>:<position>" tag. The
            // loop idles until that page exists and has a view, since pages may not be created yet
            // when the screen opens.
            page.set(screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab));
            return page.get() != null && page.get().getView() != null;
        }));
        return page.get().getView().findViewById(R.id.order_list_recycler);
    }

    /** The orders a list shows. */
    static int orders(RecyclerView list) {
        // Counts the adapter's data, not the laid-out children, so rows off screen are counted
        // too.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void listCancelAndPayOrders() throws Exception {
        UserInfo user = loggedIn("13970000291");
        // The batch number in this reply is what the cancel request must name later.
        JsonObject toCancel = Screens.placeOrder(user, "JQMP60401", 1);
        JsonObject toPay = Screens.placeOrder(user, "JQMP60401", 2);
        Screens.pay(user, Screens.placeOrder(user, "JQMP60101", 1));

        MyOrderActivity screen = open(0);
        RecyclerView all = list(screen, 0);
        View paid = Screens.row(all, "100");
        assertTrue(Screens.shows(paid, "待使用"));
        assertTrue(Screens.shows(paid, "玉龙雪山进山门票"));
        assertTrue(Screens.shows(paid, "退款"));
        View cancel = Screens.row(all, "70");
        assertTrue(Screens.shows(cancel, "待支付"));
        assertTrue(Screens.shows(cancel, "数量 x1"));

        cancel.findViewById(R.id.orderCancelShowFlag).performClick();
        Screens.confirm("尊敬的用户，您正在发起订单取消，你确定要取消订单吗?");
        assertTrue(Screens.toastSays("取消订单成功"));
        assertEquals(toCancel.get("orderBatchNO").getAsString(), Screens.sent(backend, "cancelOrder").get("orderBatchNO").getAsString());
        // The cancelled 70 order stays in 全部 but is redrawn with the 已取消 state once the list
        // reloads.
        assertTrue(Host.idleUntil(() -> Screens.shows(Screens.row(all, "70"), "已取消")));

        Screens.row(all, "140").findViewById(R.id.orderPayShowFlag).performClick();
        Intent pay = Screens.next(screen);
        assertEquals(MaketOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen gets the batch number of the 140 order and its amount, 2 x 70.
        assertEquals(toPay.get("orderBatchNO").getAsString(), pay.getStringExtra("orderBatchNO"));
        assertEquals("140", pay.getStringExtra("actualPayAmout"));
    }

    /** Order states: each tab lists the orders in its state only, and a cancelled order leaves 待支付. */
    @Test
    public void theTabsListTheOrdersByState() throws Exception {
        UserInfo user = loggedIn("13970000292");
        Screens.placeOrder(user, "JQMP60401", 2);
        Screens.pay(user, Screens.placeOrder(user, "JQMP60101", 1));

        MyOrderActivity screen = open(1);
        RecyclerView toPay = list(screen, 1);
        assertNotNull(Screens.row(toPay, "140"));
        // Idling 300 ms after the first row appears lets later replies arrive, so a count of 1
        // shows the paid 100 order is kept out of 待支付.
        Host.idleFor(300);
        assertEquals(1, orders(toPay));
        Screens.row(toPay, "140").findViewById(R.id.orderCancelShowFlag).performClick();
        Screens.confirm("尊敬的用户，您正在发起订单取消，你确定要取消订单吗?");
        assertTrue(Host.idleUntil(() -> orders(toPay) == 0));                 // the empty page 1 clears the list

        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(2).select();
        RecyclerView toUse = list(screen, 2);
        assertTrue(Screens.shows(Screens.row(toUse, "100"), "待使用"));
        // 待使用 holds the paid 100 order alone; the unpaid 140 order is not shown.
        assertFalse(Screens.shows(toUse, "140"));
        assertEquals(1, orders(toUse));

        // the phone turned: the restored tabs still ask for their own state
        MyOrderActivity turned = Robolectric.buildActivity(MyOrderActivity.class, screen.getIntent()).setup().recreate().get();
        ((TabLayout) turned.findViewById(R.id.tabs)).getTabAt(2).select();
        // The recreated screen's tab 2 is read afresh, and it must again list only the paid order
        // after further replies have had time to arrive.
        RecyclerView toUseAgain = list(turned, 2);
        assertNotNull(Screens.row(toUseAgain, "100"));
        Host.idleFor(300);
        assertEquals(1, orders(toUseAgain));
    }
}
