/*
 * Tests the invoice centre (ReceiptActivity), the application form it starts and the record
 * detail, checking toasts, screen state and the JSON the backend received. search() is the common
 * way in: it types a number into the centre's search field and fires the keyboard search action.
 * applyFor() builds on search() by waiting for the ApplyTicketActivity the centre then starts.
 * Submitted forms are inspected through lastInvoiceRequest(), which parses the last "makeBatch"
 * request body. Records are read back from the centre's RecyclerView once the form has closed.
 */
package com.demo.lijiang.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.entity.response.findBatchOrderResponse;
import com.demo.lijiang.view.activity.ApplyTicketActivity;
import com.demo.lijiang.view.activity.Main2Activity;
import com.demo.lijiang.view.activity.ReceiptActivity;
import com.demo.lijiang.view.activity.ReceiptinformationActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Invoices: the invoice centre (T56), applying for one (T57), a record and its retry (T58). */
public class InvoiceTest extends Screens {

    /** The tourist the data set has two invoice records for, one of them failed. */
    private static final String WITH_RECORDS = "13990005801";

    private static RecyclerView records(ReceiptActivity centre) {
        return centre.findViewById(R.id.reDetails);
    }

    /** Types an order or batch number into the invoice centre and presses the keyboard's search key. */
    private static void search(ReceiptActivity centre, String number) {
        EditText contents = centre.findViewById(R.id.contents);
        // Focus is requested on the view first, then also recorded on the shadow, so the centre
        // sees the field as the current focus.
        contents.requestFocus();
        shadowOf(centre).setCurrentFocus(contents);       // Robolectric's record of the focus
        contents.setText(number);
        // Firing IME_ACTION_SEARCH on the field stands for pressing the keyboard's search key,
        // which is how the centre starts a search.
        contents.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 50 ms of idling lets an immediate toast or the search request run before the caller
        // checks.
        Host.idleFor(50);
    }

    /** The invoice form for a batch, opened from the invoice centre's search. */
    private ApplyTicketActivity applyFor(ReceiptActivity centre, String number) {
        search(centre, number);
        // A search goes through the backend, so the form starts later. next() is only called once
        // a started intent exists.
        assertTrue(Host.idleUntil(() -> shadowOf(centre).peekNextStartedActivity() != null));
        return next(centre, ApplyTicketActivity.class);
    }

    private static JsonObject lastInvoiceRequest() {
        // The body is cloned before readUtf8, because reading consumes the buffer. Each call
        // therefore sees the full body again; personalInvoiceHasNoTaxNumber reads it up to three
        // times.
        return new Gson().fromJson(backend.lastRequest("makeBatch").getBody().clone().readUtf8(), JsonObject.class);
    }

    @Test
    public void invoiceCentreListsTheRecordsAndScansAnOrderBatch() throws Exception {
        loggedIn(WITH_RECORDS);
        Main2Activity main = personalTab();
        tap(main, R.id.receipt);
        ReceiptActivity centre = next(main, ReceiptActivity.class);
        // The centre loads this tourist's two records on opening; the test waits for the first
        // title and then checks the second.
        assertTrue(Host.idleUntil(() -> rows(records(centre)).contains("发票订单：束河古镇门票")));
        assertTrue(rows(records(centre)).contains("发票订单：黑龙潭公园门票"));

        // Camera and storage permissions are granted before the scan button is tapped, so the
        // scanner opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(centre, R.id.sousuo);
        assertTrue(Host.idleUntil(() -> shadowOf(centre).peekNextStartedActivityForResult() != null));
        CaptureActivity scanner = nextForResult(centre, CaptureActivity.class);
        EditText code = find(scanner);
        // Typing the batch number into the scanner's manual field takes the place of scanning a
        // code.
        code.setText("PC2024060100001");
        tap(scanner.getWindow().getDecorView(), "确定");
        // Pressing 确定 finishes the scanner at once.
        assertTrue(scanner.isFinishing());
        // The scanner's result is handed to the centre, which looks up the batch and starts the
        // form.
        answer(centre, scanner);

        assertTrue(Host.idleUntil(() -> shadowOf(centre).peekNextStartedActivity() != null));
        ApplyTicketActivity apply = next(centre, ApplyTicketActivity.class);
        findBatchOrderResponse batch = (findBatchOrderResponse) apply.getIntent().getSerializableExtra("findBatchOrderResponse");
        assertEquals("240.00", batch.totalAmount);
        // The batch of 240.00 has two detail lines, and the form shows that total in R.id.jine.
        assertEquals(2, batch.invoiceDetailList.size());
        assertEquals("PC2024060100001", apply.getIntent().getStringExtra("searchData"));
        assertEquals("240.00", ((TextView) apply.findViewById(R.id.jine)).getText().toString());
    }

    private static EditText find(CaptureActivity scanner) {
        // Only the direct children of the content view's first child are searched, and the first
        // EditText among them is taken.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof EditText) {
                return (EditText) root.getChildAt(i);
            }
        }
        // Throwing an AssertionError makes a changed scan layout fail the test with a clear
        // message instead of a null pointer.
        throw new AssertionError("no field on the scan screen");
    }

    @Test
    public void searchingAnOrderNeedsANumberTheBackendKnows() throws Exception {
        loggedIn("13990005803");
        ReceiptActivity centre = open(ReceiptActivity.class);
        // A single space counts as empty input, and the centre answers with a toast without asking
        // the backend.
        search(centre, " ");
        assertEquals("不能输入空", toast());
        search(centre, "DD1999");
        // An unknown number is rejected only after the backend replies, hence the wait.
        assertTrue(Host.idleUntil(() -> toastIs("未查询到可开票的订单")));
        ApplyTicketActivity apply = applyFor(centre, "DD2024060200003");     // an order number finds its batch
        assertEquals("120.00", ((TextView) apply.findViewById(R.id.jine)).getText().toString());
    }

    @Test
    public void companyInvoiceAppliedForShowsInTheRecords() throws Exception {
        loggedIn("13990005802");
        ReceiptActivity centre = open(ReceiptActivity.class);
        // The form is filled as a company invoice, with a title and a tax number.
        ApplyTicketActivity apply = applyFor(centre, "PC2024060100001");
        type(apply, R.id.taitou, "丽江玉龙旅行社有限公司");
        type(apply, R.id.buyerTaxNum, "91530700MA6K12345X");
        type(apply, R.id.buyerTel, "13990005802");
        type(apply, R.id.email, "caiwu@example.com");
        tap(apply, R.id.tijiao);
        // The test waits for the request to reach the backend, then idles 200 ms so the success
        // dialog can appear.
        assertTrue(Host.idleUntil(() -> backend.lastRequest("makeBatch") != null));
        Host.idleFor(200);
        assertTrue(Host.texts(dialog().getWindow().getDecorView()).contains("尊敬的用户，您已成功提交了申请！"));
        // zhidaole dismisses the success dialog and also finishes the form.
        dialog().findViewById(R.id.zhidaole).performClick();
        assertTrue(apply.isFinishing());

        JsonObject sent = lastInvoiceRequest();
        // invoiceSubject "1" marks a company invoice; personalInvoiceHasNoTaxNumber expects "2"
        // for a personal one.
        assertEquals("1", sent.get("invoiceSubject").getAsString());
        assertEquals("91530700MA6K12345X", sent.get("buyerTaxNum").getAsString());
        assertEquals("PC2024060100001", sent.get("searchData").getAsString());
        // When the form closes, the centre reloads its records. They now show the batch's lines
        // with the 开票中 status.
        assertTrue(Host.idleUntil(() -> rows(records(centre)).contains("发票订单：蓝月谷观光车")));
        assertTrue(rows(records(centre)).contains("发票订单：玉龙雪山门票"));
        assertTrue(rows(records(centre)).contains("开票中"));
    }

    /** Turned, the company invoice form is made again from the screen's intent and stays open with the batch's amount. */
    @Test
    public void invoiceFormStaysOpenWhenTurned() throws Exception {
        loggedIn("13990005802");
        ReceiptActivity centre = open(ReceiptActivity.class);
        // turn() hands back the rebuilt form, and the amount is read from that new instance.
        ApplyTicketActivity apply = turn(applyFor(centre, "PC2024060100001"));
        assertFalse(apply.isFinishing());
        assertEquals("240.00", ((TextView) apply.findViewById(R.id.jine)).getText().toString());
    }

    @Test
    public void personalInvoiceHasNoTaxNumber() throws Exception {
        loggedIn("13990005804");
        ReceiptActivity centre = open(ReceiptActivity.class);
        ApplyTicketActivity apply = applyFor(centre, "PC2024060200002");
        // gerenl switches the form to a personal invoice.
        tap(apply, R.id.gerenl);
        // The tax number field is removed from the view tree, not just hidden, so findViewById
        // returns null.
        assertTrue(apply.findViewById(R.id.buyerTaxNum) == null);
        type(apply, R.id.taitou, "张三");
        type(apply, R.id.buyerTel, "13990005804");
        type(apply, R.id.email, "zhangsan@example.com");
        tap(apply, R.id.tijiao);
        // The wait also checks the buyer name, so the request read below is this test's
        // submission.
        assertTrue(Host.idleUntil(() -> backend.lastRequest("makeBatch") != null
                && lastInvoiceRequest().get("buyerName").getAsString().equals("张三")));
        assertEquals("2", lastInvoiceRequest().get("invoiceSubject").getAsString());
        // The personal request leaves the buyerTaxNum key out entirely rather than sending it
        // empty.
        assertFalse(lastInvoiceRequest().has("buyerTaxNum"));
    }

    @Test
    public void companyInvoiceNeedsATitleAndATaxNumberOfSixToTwentyCharacters() throws Exception {
        UserInfo user = loggedIn("13990005805");
        ReceiptActivity centre = open(ReceiptActivity.class);
        // Each case has one fault; the third uses a five-character tax number, one short of the
        // six-character minimum.
        String[][] cases = {
                // title, tax number, message
                {"", "91530700MA6K12345X", "请输入企业名称或开票代码"},
                {"丽江某公司", "", "请输入6-20位企业税号"},
                {"丽江某公司", "12345", "企业税号不得小于6位"},
        };
        for (String[] c : cases) {
            // Each case opens a new form from the same centre, so no values carry over between
            // cases.
            ApplyTicketActivity apply = applyFor(centre, "PC2024060200002");
            type(apply, R.id.taitou, c[0]);
            type(apply, R.id.buyerTaxNum, c[1]);
            type(apply, R.id.buyerTel, "13990005805");
            type(apply, R.id.email, "caiwu@example.com");
            tap(apply, R.id.tijiao);
            // The toast is read straight after the tap, so the check happens in the form itself
            // and the form stays open.
            assertEquals(c[2], toast());
            assertFalse(apply.isFinishing());
        }
        // the field takes at most 20 characters
        ApplyTicketActivity apply = applyFor(centre, "PC2024060200002");
        type(apply, R.id.buyerTaxNum, "123456789012345678901234");
        // Of the 24 characters typed, the field keeps the first 20.
        assertEquals("12345678901234567890", ((EditText) apply.findViewById(R.id.buyerTaxNum)).getText().toString());
        Host.idleFor(300);
        JsonObject records = call(user, "InvoiceRecord", "{\"page\":\"1\",\"pagesize\":\"10\"}").getAsJsonObject("data");
        // After idling, the backend reports zero records for this tourist, so no case submitted an
        // invoice.
        assertEquals(0, records.get("recordCount").getAsInt());
    }

    @Test
    public void failedInvoiceIsRetriedFromItsRecord() throws Exception {
        loggedIn(WITH_RECORDS);
        ReceiptActivity centre = open(ReceiptActivity.class);
        RecyclerView rows = records(centre);
        assertTrue(Host.idleUntil(() -> rows(rows).contains("发票订单：束河古镇门票")));
        // One of the two records has failed; row 0 opens the record whose detail shows its tax
        // number.
        assertTrue(rows(rows).contains("开票失败"));
        row(rows, 0).performClick();
        ReceiptinformationActivity record = next(centre, ReceiptinformationActivity.class);
        assertTrue(texts(record).contains("91530700MA6K000000"));
        // resetInvoice retries the failed invoice, shows the success toast and finishes the record
        // screen.
        tap(record, R.id.resetInvoice);
        assertTrue(Host.idleUntil(record::isFinishing));
        assertEquals("重试成功", toast());
        // Back in the centre, no record is failed any more and the retried one shows as 开票中.
        assertTrue(Host.idleUntil(() -> !rows(rows).contains("开票失败")));
        assertTrue(rows(rows).contains("开票中"));
    }
}
