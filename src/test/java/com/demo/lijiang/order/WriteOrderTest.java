/*
 * Runs the simple order entry screen end to end for a fresh login with three saved contacts,
 * opened with an empty recommended-product bean and a product that carries only its product
 * number. On that one screen instance, the test ticks visitors in the contacts sheet, raises the
 * ticket counter, opens the title bar's service dialog, picks tomorrow and presses pay. Those
 * choices are then checked in two places: the saveOrder body the backend recorded and the intent
 * handed to MaketOrderActivity. Each step runs after the earlier ones, so every check sees the
 * state they left.
 */
package com.demo.lijiang.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.entity.response.FindRecommendRespone;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.view.activity.MaketOrderActivity;
import com.demo.lijiang.view.activity.WriteOrderActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

/** T26: the simple order entry, WriteOrderActivity, as a recommended product's "预订" opens it. */
public class WriteOrderTest extends AppTest {

    @Test
    public void theTickedVisitorsTicketsAndDayAreOrderedAndPaidFor() throws Exception {
        UserInfo user = loggedIn("13970000261");
        // The three contacts are the three rows the sheet is expected to list.
        for (String[] visitor : new String[][]{{"张三", "13800138001", "530702199001011234"},
                {"李四", "13800138002", "530702199202022345"}, {"王五", "13800138003", "530702198803033456"}}) {
            Screens.addContact(user, visitor[0], visitor[1], visitor[2]);
        }
        ProductFragmentReponse product = new ProductFragmentReponse();
        product.productOnlyNO = "JQMP60102";
        Intent intent = new Intent(context(), WriteOrderActivity.class)
                .putExtra("findRecommendRespone", new FindRecommendRespone.CooperativeProductResultListBean())
                .putExtra("product", product);
        // setup() takes the activity through create, start and resume, so its views can be found
        // and clicked right away.
        WriteOrderActivity screen = Robolectric.buildActivity(WriteOrderActivity.class, intent).setup().get();

        screen.findViewById(R.id.top_contacts).performClick();
        Dialog sheet = Screens.dialog();
        RecyclerView contacts = sheet.findViewById(R.id.contacts_people_list);
        Screens.row(contacts, 1);
        View first = contacts.getChildAt(0);
        assertEquals(3, contacts.getAdapter().getItemCount());
        assertTrue(Screens.shows(first, "姓名 张三"));
        assertTrue(Screens.shows(contacts.getChildAt(1), "身份证 530702199202022345"));
        CheckBox ticked = first.findViewById(R.id.tv_upper);
        assertFalse(ticked.isChecked());
        first.findViewById(R.id.layout_left).performClick();
        assertTrue(ticked.isChecked());
        // Ticking 李四 and then unticking 张三 leaves 李四 as the only chosen visitor, which the order
        // body confirms further down.
        contacts.getChildAt(1).findViewById(R.id.layout_left).performClick();
        first.findViewById(R.id.layout_left).performClick();
        assertFalse(ticked.isChecked());
        sheet.dismiss();

        View counter = screen.findViewById(R.id.cv_counter);
        // Twelve presses still show 10, so the counter stops at ten tickets.
        BookTicketsTest.plus(counter, 12);
        assertTrue(Screens.shows(counter, "10"));

        // the customer-service line the screen loaded, offered by the title bar's service button
        assertTrue(Host.idleUntil(() -> backend.lastRequest("getCustomerServer") != null));
        // Seeing the request recorded does not mean the screen has used its answer; this extra
        // idle time lets that answer reach the screen before the button is pressed.
        Host.idleFor(200);
        Screens.clickRightButton(screen.findViewById(R.id.titlebar));
        assertTrue(Screens.shows(Screens.dialog().getWindow().getDecorView(), "0888-5116666"));
        Screens.dialog().dismiss();

        screen.findViewById(R.id.tomorrow_item).performClick();
        screen.findViewById(R.id.zhifu).performClick();

        // the order saved on the stand-in, handed on to the payment screen: 10 × ￥120 for tomorrow, 李四 alone
        Intent pay = Screens.next(screen);
        assertEquals(MaketOrderActivity.class.getName(), pay.getComponent().getClassName());
        // Ten tickets at 120 each give 1200, compared as a string with no decimals.
        assertEquals("1200", pay.getStringExtra("actualPayAmout"));
        JsonObject order = Screens.sent(backend, "getsaveOrder");
        // Choosing tomorrow sends today plus one day in LocalDate's yyyy-MM-dd form.
        assertEquals(LocalDate.now().plusDays(1).toString(), order.get("arriveDT").getAsString());
        assertEquals("李四", order.get("orderTackTicketName").getAsString());
        // The first order item's certificate list holds one entry per chosen visitor.
        JsonArray visitors = order.getAsJsonArray("orderItemsList").get(0).getAsJsonObject().getAsJsonArray("orderCertificateItemsList");
        assertEquals(1, visitors.size());
        assertEquals("530702199202022345", visitors.get(0).getAsJsonObject().get("certificateNo").getAsString());
        // The entry screen closes itself once it has handed the order on to payment.
        assertTrue(screen.isFinishing());
    }
}
