/*
 * Tests the stock review list and its approval detail against the backend. The list screen is
 * opened from the home grid and refetched on each filter change: start date, status tab, business
 * unit and partner. Tests check both the row ids read from the adapter and the JSON of the latest
 * "StockVerify" request. Filters left unchanged are expected to carry into the next query.
 * Approving a row goes through findVerifyActivity, and the test then reads the stored application
 * back from the backend with a direct post. Refused inputs are shown to send no request by
 * comparing the recorded request object before and after.
 */
package com.demo.lijiang.companytrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.StockVerifyResponse;
import com.demo.lijiang.entity.response.queryBusinesResponse;
import com.demo.lijiang.view.company.ToexamineActivity.ToexamineActivity;
import com.demo.lijiang.view.company.ToexamineActivity.findVerifyActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/** 库存审核 (C14): the stock applications, filtered, and one approved from its detail. */
public class StockReviewTest extends CompanyPortal {

    @Before
    public void logIn() throws Exception {
        companyLoggedIn();
    }

    /**
     * The screen asks on opening and shows a dialog while it waits. The test waits for both the
     * first recorded query and no dialog showing, so later assertions see a settled list.
     */
    private static ToexamineActivity openFromTheGrid() {
        tapGrid(home(), "库存审核");
        ToexamineActivity review = Robolectric.buildActivity(ToexamineActivity.class, started()).setup().get();
        assertTrue(Host.idleUntil(() -> backend.lastRequest("StockVerify") != null && !loading(review)));
        return review;
    }

    /**
     * Any latest dialog that is still showing counts as loading, whichever screen owns it.
     */
    private static boolean loading(ToexamineActivity review) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /**
     * The ids come from the adapter's data, not from views, so rows that are not laid out still
     * count.
     */
    @SuppressWarnings("unchecked")
    private static List<String> ids(ToexamineActivity review) {
        RecyclerView list = review.findViewById(R.id.datalist);
        List<String> ids = new ArrayList<>();
        for (StockVerifyResponse.RowsBean row : ((BaseQuickAdapter<StockVerifyResponse.RowsBean, ?>) list.getAdapter()).getData()) {
            ids.add(row.orgSaleStockVerifyId);
        }
        return ids;
    }

    /**
     * The body is cloned so that reading it does not drain the recorded buffer, and repeated calls
     * parse the same JSON.
     */
    private static JsonObject lastQuery() {
        return GSON.fromJson(backend.lastRequest("StockVerify").getBody().clone().readUtf8(), JsonObject.class);
    }

    /** Waits for the list to show exactly these applications. */
    private static void shows(ToexamineActivity review, String... ids) {
        // The comparison is ordered and exact, so with no ids it waits for an empty list. On
        // timeout the message shows the ids that were actually there.
        List<String> wanted = java.util.Arrays.asList(ids);
        assertTrue("shown: " + ids(review), Host.idleUntil(() -> ids(review).equals(wanted)));
    }

    /** Turns the date dialog's wheels to the day and confirms it. */
    private static void pick(Dialog dialog, int year, int month, int day) {
        // The first three NumberPickers in tree order are taken as year, month and day, and
        // callers pass the month as 1 to 12, as with Calendar.MONTH + 1.
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        clickable(find(dialog.getWindow().getDecorView(), "确定")).performClick();
    }

    /**
     * Walks the tree depth first and does not look inside a NumberPicker's own children.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /**
     * Uses the default time zone and the same yyyy-MM-dd form that the query's startDate has.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    }

    @Test
    public void pendingApplicationsOfAUnitAreFilteredAndOneIsApproved() throws Exception {
        ToexamineActivity review = openFromTheGrid();
        // It opens on today's applications: none.
        assertEquals(today(), lastQuery().get("startDate").getAsString());
        shows(review);

        review.findViewById(R.id.start_date).performClick();
        // Moving the start back to 2026-11-01 widens the list from none to four applications.
        pick(ShadowDialog.getLatestDialog(), 2026, 11, 1);
        shows(review, "9101", "9102", "9103", "9104");

        clickable(find(review.getWindow().getDecorView(), "待审核")).performClick();
        shows(review, "9101", "9104");

        // Choosing the second of the two units adds its businessOrgId. The query still holds the
        // pending tab's verifyStatus and the start date picked earlier.
        review.findViewById(R.id.business_layout).performClick();
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.listview) != null));
        ListView units = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        assertEquals(2, units.getAdapter().getCount());
        assertEquals("印象丽江", ((queryBusinesResponse) units.getAdapter().getItem(1)).businessOrgShortName);
        units.performItemClick(null, 1, 1);
        shows(review, "9104");
        assertEquals("印象丽江", ((TextView) review.findViewById(R.id.jinyin)).getText().toString());
        JsonObject query = lastQuery();
        assertEquals("0", query.get("verifyStatus").getAsString());
        assertEquals("4003", query.get("businessOrgId").getAsString());
        assertEquals("2026-11-01", query.get("startDate").getAsString());

        // 审核 on the row opens its detail; approving it refreshes the list, where it no longer is pending.
        RecyclerView list = review.findViewById(R.id.datalist);
        // After filtering only 9104 is left, so child 0 is its row, and that row's 审核 button
        // starts the detail screen.
        list.getChildAt(0).findViewById(R.id.shenhe).performClick();
        Intent detail = started();
        findVerifyActivity verify = Robolectric.buildActivity(findVerifyActivity.class, detail).setup().get();
        assertTrue(Host.idleUntil(() -> "待审核".equals(((TextView) verify.findViewById(R.id.verifyStatus)).getText().toString())));
        assertEquals("印象丽江15:30场", ((TextView) verify.findViewById(R.id.multiTypeName)).getText().toString());
        ((EditText) verify.findViewById(R.id.content)).setText("同意投放15:30场");
        // Submitting finishes the detail screen and shows the toast. The list's refreshed query no
        // longer includes 9104, because it is no longer pending.
        verify.findViewById(R.id.shenhe).performClick();
        assertTrue(Host.idleUntil(verify::isFinishing));
        assertEquals("审核成功", toast());
        shows(review);

        // Reads the application straight from the backend to prove that the status, the remark
        // typed above and the logged-in user were stored.
        JsonObject approved = GSON.fromJson(post("findVerify", "{\"orgSaleStockVerifyId\":\"9104\"}").get("data"), JsonObject.class);
        assertEquals("1", approved.get("verifyStatus").getAsString());
        assertEquals("同意投放15:30场", approved.get("remark").getAsString());
        assertEquals("gucheng01", approved.get("updatedUser").getAsString());
    }

    @Test
    public void filtersKeepTheirOrder() {
        ToexamineActivity review = openFromTheGrid();
        // The request object is kept so that assertSame can prove no new query was recorded.
        RecordedRequest before = backend.lastRequest("StockVerify");
        // A start after the end is refused and nothing is asked.
        review.findViewById(R.id.start_date).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // A start of tomorrow is later than the end date, so the screen refuses it with a toast.
        pick(ShadowDialog.getLatestDialog(), tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1,
                tomorrow.get(Calendar.DAY_OF_MONTH));
        // Gives the toast time to appear before it is read.
        Host.idleFor(200);
        assertEquals("开始日期不能大于结束日期", toast());
        assertSame(before, backend.lastRequest("StockVerify"));
        // Partners are those of a business unit, so the unit comes first.
        review.findViewById(R.id.hezuolayout).performClick();
        Host.idleFor(200);
        assertEquals("请先选经营单位", toast());
    }

    @Test
    public void theUnitSearchNarrowsTheChoice() {
        ToexamineActivity review = openFromTheGrid();
        review.findViewById(R.id.business_layout).performClick();
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.listview) != null));
        Dialog units = ShadowDialog.getLatestDialog();
        // The search button reveals archView, whose first child is the input. The list filters on
        // each text change with no idling, and clearing the text brings back both units.
        units.findViewById(R.id.btn_dialog_select_search).performClick();
        View box = units.findViewById(R.id.archView);
        assertEquals(View.VISIBLE, box.getVisibility());
        EditText input = (EditText) ((ViewGroup) box).getChildAt(0);
        input.setText("印象");
        ListView list = units.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("印象丽江", ((queryBusinesResponse) list.getAdapter().getItem(0)).businessOrgShortName);
        input.setText("");
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void aRejectionNeedsARemark() throws Exception {
        // The detail is built directly from a bean that carries only the id, and the screen loads
        // the rest itself.
        StockVerifyResponse.RowsBean pending = new StockVerifyResponse.RowsBean();
        pending.orgSaleStockVerifyId = "9101";
        findVerifyActivity verify = Robolectric.buildActivity(findVerifyActivity.class,
                new Intent(context(), findVerifyActivity.class).putExtra("verifyResponse", pending)).setup().get();
        assertTrue(Host.idleUntil(() -> "待审核".equals(((TextView) verify.findViewById(R.id.verifyStatus)).getText().toString())));
        RecordedRequest before = backend.lastRequest("verifyOperation");
        // Rejecting with an empty remark toasts, records no "verifyOperation" request and leaves
        // the screen open.
        verify.findViewById(R.id.chakan).performClick();
        Host.idleFor(200);
        assertEquals("请输入审核内容", toast());
        assertSame(before, backend.lastRequest("verifyOperation"));
        assertTrue(!verify.isFinishing());
    }
}
