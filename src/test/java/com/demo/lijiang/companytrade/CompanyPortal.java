package com.demo.lijiang.companytrade;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.cresponse.PayResponse;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.http.constants.ConstantRequestURL;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.view.company.cactivity.Company_home_Activity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The company side's tests: the seeded company account (stubs/data/accounts.json) logged in
 * through the stand-in and saved as CLoginActivity saves it, and what the tests do on its screens.
 */
public abstract class CompanyPortal extends AppTest {

    protected static final Gson GSON = new Gson();

    /** gucheng01 logged in on the stand-in and saved under "userInfos", as CLoginActivity does. */
    protected static UserInfos companyLoggedIn() throws IOException {
        JsonObject reply = post("v1_0/logins",
                "{\"userName\":\"gucheng01\",\"password\":\"123456\",\"terminalType\":\"2\",\"validate\":\"\"}");
        // Only the reply's "data" object becomes the saved user.
        UserInfos user = GSON.fromJson(reply.get("data"), UserInfos.class);
        save(user);
        return user;
    }

    protected static void save(UserInfos user) {
        // Saved under name "userInfos" and key "userInfos", which is where the screens read the
        // login. It must run before a screen is built.
        SharedPreferencesUtils.saveBeanByFastJson(context(), "userInfos", "userInfos", user);
    }

    /**
     * An order placed on the stand-in as CompanyOrderActivity places it, and the PayResponse it
     * hands to WaitPayforActivity (the precondition of the payment jobs; ordering is tested
     * through its screen).
     */
    protected static PayResponse placedOrder(String productOnlyNo, int tickets) throws IOException {
        // saleSum carries the ticket count as a string, and no certificate items are sent.
        JsonObject reply = post("createOrder", "{\"orderItemsList\":[{\"productOnlyNo\":\"" + productOnlyNo
                + "\",\"productType\":\"MP\",\"arriveDT\":\"2026-12-20\",\"saleSum\":\"" + tickets
                + "\",\"orderCertificateItemsList\":[]}],\"orderNetType\":\"ADJDKZGP\",\"orderTackTicketName\":\"和丽华\","
                + "\"orderTackTicketPhone\":\"13912000099\",\"orderStatus\":\"ZC\",\"couponFlag\":\"N\"}");
        JsonObject data = reply.getAsJsonObject("data");
        // Only these fields are filled. The rest of PayResponse keeps its defaults.
        PayResponse pay = new PayResponse();
        pay.orderBatchId = data.get("orderBatchId").getAsString();
        pay.orderBatchNO = data.get("orderBatchNO").getAsString();
        pay.settlementPayAmount = data.get("settlementPayAmount").getAsString();
        pay.couponPayAmount = data.get("couponPayAmount").getAsString();
        pay.actualPayAmout = data.get("actualPayAmout").getAsString();
        pay.orderAutoTime = data.get("orderAutoTime").getAsLong();
        return pay;
    }

    protected static JsonObject post(String path, String json) throws IOException {
        Request request = new Request.Builder().url(ConstantRequestURL.BASE_URL + path)
                .post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)).build();
        // A new client per call, run synchronously. try-with-resources closes the response after
        // its body is read once.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return GSON.fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** The company home as CLoginActivity opens it, on its 首页 with the function grid filled. */
    protected static Company_home_Activity home() {
        Company_home_Activity home = Robolectric.buildActivity(Company_home_Activity.class).setup().get();
        // Either label shows the grid has filled. Which one appears depends on the account's
        // functions.
        assertTrue(Host.idleUntil(() -> find(home.getWindow().getDecorView(), "快速检票") != null
                || find(home.getWindow().getDecorView(), "订单查询") != null));
        return home;
    }

    /** Taps the grid entry labelled label (its whole cell, as a finger does). */
    protected static void tapGrid(Activity home, String label) {
        View text = find(home.getWindow().getDecorView(), label);
        if (text == null) {
            // Below the screen's edge: scrolled to, as a finger does.
            RecyclerView grid = home.findViewById(R.id.menu_rv);
            // Scrolls once to the last entry, and the idle lets the newly shown cells bind. A
            // label still not found fails the assert below.
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            Host.idleFor(50);
            text = find(home.getWindow().getDecorView(), label);
        }
        assertNotNull(label, text);
        View cell = text;
        // Climbs to the grid item's root, where the tap is handled. The label must sit inside a
        // RecyclerView, or the climb leaves the view tree and the cast fails.
        while (!(cell.getParent() instanceof RecyclerView)) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
    }

    /** The first shown text view below root whose text is text, or null. */
    protected static TextView find(View root, String text) {
        // An INVISIBLE or GONE view hides its whole subtree, children included.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is on the whole text after trimming. The search is depth-first, so the first
        // match in child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nearest view from v up that reacts to a tap (a row, a tab). */
    protected static View clickable(View v) {
        View view = v;
        // There must be a listener on the way up. Otherwise the climb leaves the view tree and the
        // cast fails.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    protected static String texts(Activity activity) {
        return Host.texts(activity.getWindow().getDecorView()).toString();
    }

    /**
     * Host.idleUntil that also lets the screen's clock move on, so lists filled by a reply get
     * their layout pass (the frames are timed on that clock).
     */
    protected static boolean until(BooleanSupplier condition) {
        return Host.idleUntil(() -> {
            // Every poll moves the main looper's clock by 20 ms before testing the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The next screen the app starts, once a reply has made it start one (and forgets it). */
    protected static Intent startedAfterReply() {
        // getNextStartedActivity removes the intent it returns, so the lambda stores it here for
        // returning.
        Intent[] next = new Intent[1];
        assertTrue("no screen was started", Host.idleUntil(() ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return next[0];
    }

    /** The activity the app started last (and forgets it), failing when there is none. */
    protected static Intent started() {
        // Does not wait, so it suits only starts that happened synchronously.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /** The text of the latest toast, a plain one or the app's MyToast (its own view), or null. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        // MyToast sets its own view, whose text sits in text_toast. A custom view without it gives
        // null rather than the shadow's text.
        if (view != null) {
            TextView text = view.findViewById(R.id.text_toast);
            return text == null ? null : text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
