package com.demo.lijiang.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.activity.MaketOrderActivity;
import com.demo.lijiang.view.activity.Submission_lineActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.time.LocalDate;

/** T23: booking scenic tickets on Submission_lineActivity, opened from a scenic page's "预订". */
public class BookTicketsTest extends AppTest {

    /** The ticket form as the scenic H5 page's booking.schedule(productOnlyNO, ...) opens it. */
    static Submission_lineActivity openForm(String productOnlyNO) throws Exception {
        ScenicspotsResponse spot = new ScenicspotsResponse();
        spot.scenicSpotsId = "101";
        ImpressionofLijiang page = Robolectric.buildActivity(ImpressionofLijiang.class,
                new Intent(context(), ImpressionofLijiang.class).putExtra("scenicspotsResponse", spot)).setup().get();
        WebView web = page.findViewById(R.id.webview);
        Object booking = shadowOf(web).getJavascriptInterface("booking");
        Method schedule = booking.getClass().getDeclaredMethod("schedule", String.class, String.class, String.class, String.class);
        schedule.setAccessible(true);
        schedule.invoke(booking, productOnlyNO, "", "", "JQMP");
        Intent form = Screens.next(page);
        assertEquals(Submission_lineActivity.class.getName(), form.getComponent().getClassName());
        Submission_lineActivity screen = Robolectric.buildActivity(Submission_lineActivity.class, form).setup().get();
        assertTrue(Host.idleUntil(() -> !Screens.text(screen, R.id.tody_money1).isEmpty()));
        return screen;
    }

    static View row(RecyclerView list, int position) {
        assertTrue(Host.idleUntil(() -> list.getChildCount() > position));
        return list.getChildAt(position);
    }

    /** Ticks the contacts named in the contact sheet and confirms it. */
    static void pickTourists(Submission_lineActivity screen, String... names) {
        screen.findViewById(R.id.top_contacts).performClick();
        Dialog sheet = Screens.dialog();
        RecyclerView contacts = sheet.findViewById(R.id.contacts_people_list);
        row(contacts, 0);
        for (String name : names) {
            for (int i = 0; i < contacts.getChildCount(); i++) {
                View item = contacts.getChildAt(i);
                if (Screens.shows(item, "姓名 " + name)) {
                    item.findViewById(R.id.layout_left).performClick();
                }
            }
        }
        sheet.findViewById(R.id.queren).performClick();
    }

    static void plus(View counter, int times) {
        for (int i = 0; i < times; i++) {
            ((ViewGroup) counter).getChildAt(2).performClick();
        }
    }

    @Test
    public void bookTwoTicketsForTwoTouristsAndGoToPay() throws Exception {
        loggedIn("13970000231");
        Submission_lineActivity screen = openForm("JQMP1101");
        assertEquals("玉龙雪山景区门票", Screens.text(screen, R.id.chanpinname));
        assertEquals("100", Screens.text(screen, R.id.tody_money1));

        // the time slot of 玉龙雪山: the row asks the slots of the day, the sold-out one can't be taken
        row(screen.findViewById(R.id.product_date), 0).performClick();
        Dialog slots = Screens.dialog();
        RecyclerView times = slots.findViewById(R.id.timelist);
        row(times, 0).performClick();
        assertTrue(slots.isShowing());
        row(times, 1).performClick();
        assertFalse(slots.isShowing());
        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "10:00-12:00"));

        plus(screen.findViewById(R.id.cv_counter), 1);
        assertEquals("200.0", Screens.text(screen, R.id.money_count));
        pickTourists(screen, "张三", "李四");
        ((EditText) screen.findViewById(R.id.qupiaorenname)).setText("张三");
        ((EditText) screen.findViewById(R.id.jieshoudingdan)).setText("13800138001");
        screen.findViewById(R.id.zhifu).performClick();
        Screens.confirm("请确认实名制信息是否正确，订单提交成功后将不支持修改!");

        Intent pay = Screens.next(screen);
        assertEquals(MaketOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("200", pay.getStringExtra("actualPayAmout"));
        JsonObject order = Screens.sent(backend, "getsaveOrder");
        JsonObject item = order.getAsJsonArray("orderItemsList").get(0).getAsJsonObject();
        assertEquals("JQMP1101", item.get("productOnlyNo").getAsString());
        assertEquals(2, item.get("saleSum").getAsInt());
        assertEquals(LocalDate.now().toString(), item.get("arriveDT").getAsString());
        assertEquals(2, item.getAsJsonArray("orderCertificateItemsList").size());
        assertEquals("5102", order.getAsJsonArray("orderTimeControlList").get(0).getAsJsonObject()
                .get("timeControlDetailId").getAsString());
        assertTrue(screen.isFinishing());
    }
}
