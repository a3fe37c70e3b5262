package com.demo.lijiang.order;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.view.activity.MaketOrderActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.unionpay.UPPayAssistEx;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;

/** What the order tests do on the screens: find and click views by their text, answer dialogs, wait for toasts. */
final class Screens {

    private Screens() {
    }

    /** The shown view below root whose text is text (a TextView, or the row holding it). */
    static TextView withText(View root, String text) {
        // Matches are collected in depth-first order, and the first one is returned.
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        // The failure message lists every text shown, to make a near miss visible.
        assertTrue("no view shows \"" + text + "\" in " + Host.texts(root), !found.isEmpty());
        return found.get(0);
    }

    static boolean shows(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return !found.isEmpty();
    }

    private static void collect(View view, String text, List<TextView> found) {
        // A hidden view hides its whole subtree, so nothing under it can match.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text is compared exactly after trimming, so "数量 x1" does not match "x1".
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found);
            }
        }
    }

    /** Clicks the right-hand button of a title bar (customer service on the order screens). */
    static void clickRightButton(View titleBar) {
        ViewGroup bar = (ViewGroup) titleBar;
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            // The cast throws ClassCastException unless the title bar lays out as a
            // RelativeLayout. getRule gives 0 when ALIGN_PARENT_RIGHT is not set.
            if (child instanceof ImageButton && child.getVisibility() == View.VISIBLE
                    && ((RelativeLayout.LayoutParams) child.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_RIGHT) != 0) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("the title bar has no right button");
    }

    /** The row at position of list, once laid out. */
    static View row(RecyclerView list, int position) {
        // The position counts laid-out children, not adapter positions, so only rows already on
        // screen can be reached.
        assertTrue(Host.idleUntil(() -> list.getChildCount() > position));
        return list.getChildAt(position);
    }

    /** The row of list showing text (e.g. an amount), scrolled into view, once shown. */
    static View row(RecyclerView list, String text) {
        AtomicReference<View> row = new AtomicReference<>();
        assertTrue("no order row shows " + text, Host.idleUntil(() -> {
            // Each position is scrolled to and idled so its holder gets bound; an unbound position
            // gives a null holder. idleUntil repeats the whole scan until the data has arrived.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder != null && Screens.shows(holder.itemView, text)) {
                    row.set(holder.itemView);
                    return true;
                }
            }
            return false;
        }));
        return row.get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The dialog shown last, once it is showing. */
    static Dialog dialog() {
        // Only the latest dialog counts; an earlier one still showing is ignored.
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a dialog saying message and presses its 确定 (btn_ok). */
    static void confirm(String message) {
        assertTrue("no dialog says " + message, Host.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), message);
        }));
        // The dialog's layout must hold a view with the id btn_ok, or this throws a
        // NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    /** Waits until a toast says text. */
    static boolean toastSays(String text) {
        // The latest toast must equal the text exactly.
        return Host.idleUntil(() -> text.equals(Host.latestToast()));
    }

    /** The screen from starts next, once it has started it. */
    static Intent next(Activity from) {
        // Peek waits without consuming. get then removes the intent, so the next call sees the
        // start after it.
        assertTrue(Host.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Calls method of the JavaScript interface iface of the screen's web view, as its H5 page does. */
    static void js(Activity page, String iface, String method, String... args) throws Exception {
        WebView web = page.findViewById(R.id.webview);
        Object bridge = shadowOf(web).getJavascriptInterface(iface);
        // Every parameter is taken as a String. getDeclaredMethod finds only methods declared on
        // the bridge class itself, not inherited ones.
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method call = bridge.getClass().getDeclaredMethod(method, types);
        call.setAccessible(true);
        call.invoke(bridge, (Object[]) args);
    }

    /** What the stand-in answers user for a request to path with json (a precondition made without the screens). */
    static JsonObject post(UserInfo user, String path, String json) throws IOException {
        return AppTest.post(user, path, json);
    }

    /** A visitor kept among user's frequent contacts, as the contact screens add it (a precondition). */
    static void addContact(UserInfo user, String name, String phone, String certificateNo) throws IOException {
        post(user, "addContactsInfo", "{\"frequentContactsName\":\"" + name + "\",\"frequentContactsPhone\":\"" + phone
                + "\",\"certificateTypeId\":\"1\",\"certificateNo\":\"" + certificateNo + "\"}");
    }

    /** An order of tickets user saved for today, as the ticket form saves it: the SaveOrderResponse. */
    static JsonObject placeOrder(UserInfo user, String productOnlyNo, int tickets) throws IOException {
        // saleSum is sent as a number, not a string. arriveDT is today as yyyy-mm-dd.
        return post(user, "getsaveOrder", "{\"orderItemsList\":[{\"productOnlyNo\":\"" + productOnlyNo
                + "\",\"productType\":\"JQMP\",\"saleSum\":" + tickets + ",\"arriveDT\":\"" + LocalDate.now()
                + "\"}],\"orderTackTicketName\":\"张三\",\"orderTackTicketPhone\":\"13800138001\",\"remark\":\"\"}")
                .getAsJsonObject("data");
    }

    /** Pays a saved order with UnionPay, the user paying in UnionPay's control (a precondition). */
    static void pay(UserInfo user, JsonObject saved) throws IOException {
        JsonObject payment = post(user, "getpayOrder", "{\"orderBatchNO\":\"" + saved.get("orderBatchNO").getAsString()
                + "\",\"paymentTypeId\":\"4\"}").getAsJsonObject("data");
        // redirectUrl is itself a JSON string, and tn is read from inside it.
        String tn = JsonParser.parseString(payment.get("redirectUrl").getAsString()).getAsJsonObject().get("tn").getAsString();
        UPPayAssistEx.setAnswerPaid(true);
        try {
            UPPayAssistEx.startPay(null, null, null, tn, "00");
        } finally {
            UPPayAssistEx.setAnswerPaid(false);
        }
        // The check uses the same paymentTypeId "4" and the tn from the pay answer.
        post(user, "getcheckPayOrderStatus", "{\"orderPayBatchNO\":\"" + payment.get("orderPayBatchNO").getAsString()
                + "\",\"thirdPaymentOrderNo\":\"" + tn + "\",\"paymentTypeId\":\"4\"}");
    }

    /** The payment screen as the ticket form opens it after saving. */
    static Intent payScreen(JsonObject saved) {
        // All extras are strings, type included.
        return new Intent(RuntimeEnvironment.getApplication(), MaketOrderActivity.class)
                .putExtra("orderBatchNO", saved.get("orderBatchNO").getAsString())
                .putExtra("orderAutoTime", saved.get("orderAutoTime").getAsString())
                .putExtra("orderBatchId", saved.get("orderBatchId").getAsString())
                .putExtra("actualPayAmout", saved.get("actualPayAmout").getAsString())
                .putExtra("type", "1");
    }

    /** The JSON body of the last request the app sent to path, once it has sent one. */
    static JsonObject sent(Backend backend, String path) {
        assertTrue("nothing sent to " + path, Host.idleUntil(() -> backend.lastRequest(path) != null));
        RecordedRequest request = backend.lastRequest(path);
        // The body buffer is cloned so that reading it does not consume it, and a second call for
        // the same request still reads the whole body.
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
    }
}
