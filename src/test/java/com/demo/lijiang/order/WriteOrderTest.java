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
import com.demo.lijiang.view.activity.WriteOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** T26: the simple order entry, WriteOrderActivity, as a recommended product's "预订" opens it. */
public class WriteOrderTest extends AppTest {

    @Test
    public void visitorsComeFromTheContactsAndTheCountStopsAtTen() throws Exception {
        UserInfo user = loggedIn("13970000261");
        for (String[] visitor : new String[][]{{"张三", "13800138001", "530702199001011234"},
                {"李四", "13800138002", "530702199202022345"}, {"王五", "13800138003", "530702198803033456"}}) {
            addContact(user, visitor);
        }
        Intent intent = new Intent(context(), WriteOrderActivity.class)
                .putExtra("findRecommendRespone", new FindRecommendRespone.CooperativeProductResultListBean())
                .putExtra("product", new ProductFragmentReponse());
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
        sheet.dismiss();

        View counter = screen.findViewById(R.id.cv_counter);
        BookTicketsTest.plus(counter, 12);
        assertTrue(Screens.shows(counter, "10"));

        // the customer-service line the screen loaded, offered by the title bar's service button
        assertTrue(Host.idleUntil(() -> backend.lastRequest("getCustomerServer") != null));
        Host.idleFor(200);
        Screens.clickRightButton(screen.findViewById(R.id.titlebar));
        assertTrue(Screens.shows(Screens.dialog().getWindow().getDecorView(), "0888-5116666"));
    }

    /** The visitor kept among the tourist's frequent contacts, as the contact screens add it. */
    private static void addContact(UserInfo user, String[] visitor) throws Exception {
        String json = "{\"frequentContactsName\":\"" + visitor[0] + "\",\"frequentContactsPhone\":\"" + visitor[1]
                + "\",\"certificateTypeId\":\"1\",\"certificateNo\":\"" + visitor[2] + "\"}";
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(com.demo.lijiang.http.constants.ConstantRequestURL.BASE_URL + "addContactsInfo")
                .header("token", user.getToken())
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=UTF-8"), json)).build();
        new okhttp3.OkHttpClient().newCall(request).execute().close();
    }
}
