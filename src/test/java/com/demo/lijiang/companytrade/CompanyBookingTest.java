/*
 * Drives the company booking flow end to end against the mocked backend: the 订票 tab lists
 * suppliers, a supplier row opens ProductListActivity, and a product's book button plus the day
 * dialog start CompanyOrderActivity. orderFor, pickFirstSlot and the small view helpers share that
 * path, so each order test starts from a freshly built order screen. Most tests then fill the
 * form, tap zhifu_new and read both the Intent that follows and the createOrder body the backend
 * recorded. Refusal cases compare the last recorded createOrder request before and after the tap
 * to show that nothing new was sent.
 */
package com.demo.lijiang.companytrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.cresponse.PayResponse;
import com.demo.lijiang.view.company.cactivity.CompanyOrderActivity;
import com.demo.lijiang.view.company.cactivity.Company_home_Activity;
import com.demo.lijiang.view.company.cactivity.GasthausBuyTicketActivity;
import com.demo.lijiang.view.company.cactivity.ProductListActivity;
import com.demo.lijiang.view.company.cactivity.TobeauditedActivity;
import com.demo.lijiang.view.company.cactivity.TopcontactsActivity;
import com.demo.lijiang.view.company.cactivity.WaitPayforActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

/** 订票 (C16) and the group ticket order (C17): suppliers, their products, the order form. */
public class CompanyBookingTest extends CompanyPortal {

    /**
     * Runs before every test so each screen below is built for a logged-in company user.
     */
    @Before
    public void logIn() throws Exception {
        companyLoggedIn();
    }

    /** The product list of a supplier row (the row's extras), its only product booked for today. */
    private static CompanyOrderActivity orderFor(String businessOrgId, String destinationType, String destinationID) {
        // The three extras are the ones a supplier row on the 订票 tab puts on its Intent, as
        // suppliersOfTheBookTabOpenTheirProducts checks.
        Intent products = new Intent(context(), ProductListActivity.class)
                .putExtra("businessOrgId", businessOrgId)
                .putExtra("destinationType", destinationType)
                .putExtra("destinationID", destinationID);
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, products).setup().get();
        RecyclerView rows = list.findViewById(R.id.product_list_rv);
        // The list fills after the backend replies, so the row count is awaited rather than read
        // at once; exactly one row means the supplier offers a single product.
        assertTrue(until(() -> rows.getChildCount() == 1));
        rows.getChildAt(0).findViewById(R.id.bt_pro_list_ad_price_book_now).performClick();
        // The book button opens a day dialog, and 确定 confirms the day it already shows.
        Dialog day = ShadowDialog.getLatestDialog();
        clickable(find(day.getWindow().getDecorView(), "确定")).performClick();
        // started() is taken as the next activity the app launched; it must be
        // CompanyOrderActivity before that Intent is used to build the order screen.
        Intent order = started();
        assertEquals(CompanyOrderActivity.class.getName(), order.getComponent().getClassName());
        return Robolectric.buildActivity(CompanyOrderActivity.class, order).setup().get();
    }

    private static String shown(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The body is cloned before reading because readUtf8 drains an Okio Buffer, and a later read
     * of the same recorded request would otherwise get nothing.
     */
    private static JsonObject lastOrder() {
        return GSON.fromJson(backend.lastRequest("createOrder").getBody().clone().readUtf8(), JsonObject.class);
    }

    /** Picks the first slot or session offered for the order's first spot. */
    private static void pickFirstSlot(CompanyOrderActivity order) {
        // Each child of rv_time_select is one scenic spot of the product, and its rl_select_time
        // opens the dialog listing that spot's slots.
        RecyclerView spots = order.findViewById(R.id.rv_time_select);
        spots.getChildAt(0).findViewById(R.id.rl_select_time).performClick();
        // The dialog and its list both depend on a backend reply, so the check waits until the
        // latest dialog exists and its timelist holds at least one row.
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.timelist) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.timelist)).getChildCount() > 0));
        RecyclerView slots = ShadowDialog.getLatestDialog().findViewById(R.id.timelist);
        slots.getChildAt(0).performClick();
    }

    @Test
    public void suppliersOfTheBookTabOpenTheirProducts() {
        Company_home_Activity home = home();
        clickable(find(home.getWindow().getDecorView(), "订票")).performClick();
        // The tab's RecyclerView only exists after the switch and fills after the supplier reply;
        // three rows are what the mocked backend serves.
        assertTrue(until(() -> home.findViewById(R.id.rv_company_book) != null
                && ((RecyclerView) home.findViewById(R.id.rv_company_book)).getChildCount() == 3));
        RecyclerView suppliers = home.findViewById(R.id.rv_company_book);
        String shown = texts(home);
        assertTrue(shown, shown.contains("玉龙雪山") && shown.contains("¥100.0") && shown.contains("¥130.0")
                && shown.contains("印象丽江") && shown.contains("¥190.0"));
        // Checks that the supplier query was sent with platform 7.
        assertEquals("7", GSON.fromJson(backend.lastRequest("findCooperativeSupplierAndProduct").getBody().readUtf8(),
                JsonObject.class).get("platform").getAsString());

        // Tapping the first supplier row must open ProductListActivity with that supplier's org id
        // and destination.
        suppliers.getChildAt(0).performClick();
        Intent products = started();
        assertEquals(ProductListActivity.class.getName(), products.getComponent().getClassName());
        assertEquals("4001", products.getStringExtra("businessOrgId"));
        assertEquals("101", products.getStringExtra("destinationID"));
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, products).setup().get();
        assertTrue(until(() -> texts(list).contains("玉龙雪山进山票(团队)")));
    }

    @Test
    public void aRealNameOrderWithASlotAndAPickedVisitorGoesToPayment() {
        // Supplier 4001 at destination 101 sells the real-name team ticket, which needs both a
        // time slot and named visitors before it can be ordered.
        CompanyOrderActivity order = orderFor("4001", "JQ", "101");
        assertEquals("玉龙雪山进山票(团队)", shown(order, R.id.tv_order_ticket_select_name));
        // One ticket is selected at the start, so the total equals the single ticket price.
        assertEquals("100.0", shown(order, R.id.money_count));

        pickFirstSlot(order);
        assertEquals("08:00-10:00", shown(order, R.id.tv_order_ticket_select_time).trim());

        // The visitor comes from the frequent contacts, picked there.
        order.findViewById(R.id.tv_order_ticket_add_already_people).performClick();
        // The add-visitor link opens TopcontactsActivity for a result, and the reply is delivered
        // by hand further down.
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(TopcontactsActivity.class.getName(), pick.getComponent().getClassName());
        assertSame(pick, started());    // forgotten, so that only the payment screen comes after the reply
        TopcontactsActivity contacts = Robolectric.buildActivity(TopcontactsActivity.class, pick).setup().get();
        RecyclerView people = contacts.findViewById(R.id.contacts_people_list);
        assertTrue(until(() -> people.getChildCount() == 2));
        people.getChildAt(0).findViewById(R.id.contacts_people_item).performClick();
        assertTrue(contacts.isFinishing());
        // Hands the contact screen's result code and Intent back to the order screen as if
        // TopcontactsActivity had finished normally.
        shadowOf(order).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        // The counter compares visitors required, one per ticket, with visitors already filled.
        assertEquals("需填写1位游客信息，已经填写了1位", shown(order, R.id.tv_order_ticket_must_select));

        type(order, R.id.et_link_message_name, "和丽华");
        type(order, R.id.et_link_message_phone, "13912000099");
        order.findViewById(R.id.zhifu_new).performClick();
        // The payment screen opens only after the createOrder reply, so it is taken after the
        // reply has come rather than at once.
        Intent pay = startedAfterReply();
        assertEquals(WaitPayforActivity.class.getName(), pay.getComponent().getClassName());
        // The placed order travels as a serializable PayResponse under the key spelled
        // reponseresult, and the CompanyOrderActivity extra marks where the payment screen was
        // opened from.
        PayResponse placed = (PayResponse) pay.getSerializableExtra("reponseresult");
        assertEquals("100.00", placed.settlementPayAmount);
        assertEquals("CompanyOrderActivity", pay.getStringExtra("CompanyOrderActivity"));

        JsonObject sent = lastOrder();
        JsonObject item = sent.getAsJsonArray("orderItemsList").get(0).getAsJsonObject();
        assertEquals("CP4001001", item.get("productOnlyNo").getAsString());
        JsonObject visitor = item.getAsJsonArray("orderCertificateItemsList").get(0).getAsJsonObject();
        assertEquals("木春花", visitor.get("certificateName").getAsString());
        assertEquals("530702199001011234", visitor.get("certificateNo").getAsString());
        // orderTimeControlList holds the slot picked for each spot: the spot id and the slot
        // detail id of the first timelist row.
        JsonObject slot = sent.getAsJsonArray("orderTimeControlList").get(0).getAsJsonObject();
        assertEquals("5001", slot.get("scenicSpotsId").getAsString());
        assertEquals("60011", slot.get("timeControlDetailId").getAsString());
    }

    @Test
    public void theTotalFollowsTheTicketCountAndLocalVisitorsGiveTheirRegion() {
        // Supplier 4002's product is not real-name, so the visitor section stays hidden and only
        // the count and the region matter.
        CompanyOrderActivity order = orderFor("4002", "JQ", "102");
        assertEquals(View.GONE, order.findViewById(R.id.rl_real_name_show).getVisibility());
        // In the ticket counter, child 0 lowers the count and child 2 raises it. Starting at 1
        // ticket, two raises give 3 tickets and a total of 120.0, so each ticket is 40; one
        // lowering gives 2 tickets and 80.0, and the last raise returns the count to 3.
        ViewGroup count = order.findViewById(R.id.tv_order_ticket_Number);
        count.getChildAt(2).performClick();
        count.getChildAt(2).performClick();
        assertEquals("120.0", shown(order, R.id.money_count));
        count.getChildAt(0).performClick();
        assertEquals("80.0", shown(order, R.id.money_count));
        count.getChildAt(2).performClick();

        // 本地 (the default) asks for the region: province, then its cities, then the districts.
        order.findViewById(R.id.rl_location).performClick();
        // The region picker is a PopupWindow, and the shadow application records the latest one
        // that was shown.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View confirm = picker.getContentView().findViewById(R.id.city_picker_confirm);
        assertTrue(until(() -> {
            confirm.performClick();     // does nothing until every level has come
            return !shown(order, R.id.tv_location_show).isEmpty();
        }));
        // The shown text joins the province, city and district names without separators.
        assertEquals("云南省昆明市五华区", shown(order, R.id.tv_location_show));

        type(order, R.id.et_link_message_name, "和丽华");
        type(order, R.id.et_link_message_phone, "13912000099");
        order.findViewById(R.id.zhifu_new).performClick();
        PayResponse placed = (PayResponse) startedAfterReply().getSerializableExtra("reponseresult");
        assertEquals("120.00", placed.settlementPayAmount);
        // With no coupon, the settlement and actual amounts both equal 3 × 40.
        assertEquals("120.00", placed.actualPayAmout);
        JsonObject sent = lastOrder();
        // saleSum carries the final count of 3. Type 1 is sent for the local destination, with the
        // picked region's province, city and district ids.
        assertEquals("3", sent.getAsJsonArray("orderItemsList").get(0).getAsJsonObject().get("saleSum").getAsString());
        assertEquals("1", sent.get("touristDestinationType").getAsString());
        assertEquals("53", sent.get("provinceId").getAsString());
        assertEquals("5301", sent.get("cityId").getAsString());
        assertEquals("530102", sent.get("districtId").getAsString());
    }

    @Test
    public void aRealNameOrderWaitsForItsSlotAndVisitors() {
        CompanyOrderActivity order = orderFor("4001", "JQ", "101");
        // This is the last createOrder request recorded so far; it may be from another test or
        // null, and only its identity is compared later.
        RecordedRequest before = backend.lastRequest("createOrder");
        order.findViewById(R.id.zhifu_new).performClick();
        // Each required step blocks payment with its own toast: first the slot of the named spot,
        // then the visitors.
        assertEquals("请选择甘海子时段", toast());
        pickFirstSlot(order);
        order.findViewById(R.id.zhifu_new).performClick();
        assertEquals("请将实名制信息填写完整", toast());
        // Idling lets any request that was started anyway reach the backend before the last
        // recorded request is compared again.
        Host.idleFor(100);
        assertSame(before, backend.lastRequest("createOrder"));
    }

    @Test
    public void aRealNameOrderWithMoreVisitorsThanTicketsIsNotSent() {
        CompanyOrderActivity order = orderFor("4001", "JQ", "101");
        pickFirstSlot(order);
        ViewGroup count = order.findViewById(R.id.tv_order_ticket_Number);
        // Raises the count from 1 to 2 so that two visitors are required.
        count.getChildAt(2).performClick();
        // two visitors for the two tickets, both picked from the frequent contacts
        for (int i = 0; i < 2; i++) {
            order.findViewById(R.id.tv_order_ticket_add_already_people).performClick();
            Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
            // Drops the pending started Intent so each loop round reads only its own pick.
            started();
            TopcontactsActivity contacts = Robolectric.buildActivity(TopcontactsActivity.class, pick).setup().get();
            RecyclerView people = contacts.findViewById(R.id.contacts_people_list);
            assertTrue(until(() -> people.getChildCount() == 2));
            // Row i of the contact list is picked, so the two rounds add two different contacts.
            people.getChildAt(i).findViewById(R.id.contacts_people_item).performClick();
            shadowOf(order).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        }
        assertEquals("需填写2位游客信息，已经填写了2位", shown(order, R.id.tv_order_ticket_must_select));
        // then one ticket less
        count.getChildAt(0).performClick();

        type(order, R.id.et_link_message_name, "和丽华");
        type(order, R.id.et_link_message_phone, "13912000099");
        RecordedRequest before = backend.lastRequest("createOrder");
        order.findViewById(R.id.zhifu_new).performClick();
        assertEquals("请将实名制信息填写完整", toast());
        Host.idleFor(100);
        assertSame(before, backend.lastRequest("createOrder"));
    }

    @Test
    public void anOrderToBeReviewedShowsItsAmountsAndLeadsBackToBuying() {
        // The review screen is built straight from a PayResponse, the same way
        // CompanyOrderActivity passes one, without placing an order.
        PayResponse placed = new PayResponse();
        placed.orderBatchNO = "GP202612130099";
        placed.settlementPayAmount = "380.00";
        placed.couponPayAmount = "0.00";
        placed.actualPayAmout = "380.00";
        TobeauditedActivity review = Robolectric.buildActivity(TobeauditedActivity.class,
                new Intent(context(), TobeauditedActivity.class).putExtra("reponseresult", placed)
                        .putExtra("CompanyOrderActivity", "CompanyOrderActivity")).setup().get();
        String shown = texts(review);
        // The amount is shown with the full-width yuan sign and two decimals, as it came in.
        assertTrue(shown, shown.contains("GP202612130099") && shown.contains("￥380.00"));
        review.findViewById(R.id.tobeaudited_continue).performClick();
        // The continue button leads to the guesthouse ticket screen, not back to the order form.
        assertEquals(GasthausBuyTicketActivity.class.getName(), started().getComponent().getClassName());
    }
}
