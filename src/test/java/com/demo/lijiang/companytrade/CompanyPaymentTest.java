/*
 * Covers paying a placed company order on WaitPayforActivity and the corporate path through
 * FuDianActivity. placedOrder creates an order on the mocked backend, payScreen opens the payment
 * screen as CompanyOrderActivity would, and payAgain posts payOrder directly to learn the order's
 * state on the backend afterwards. Tests cover instant payment, a wallet payment left unpaid,
 * automatic cancellation when the pay time runs out and the corporate password check, including
 * how DES.encrypt encodes that password.
 */
package com.demo.lijiang.companytrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.cresponse.PayResponse;
import com.demo.lijiang.utils.DES;
import com.demo.lijiang.view.company.cactivity.Company_home_Activity;
import com.demo.lijiang.view.company.cactivity.FuDianActivity;
import com.demo.lijiang.view.company.cactivity.GasthausBuyTicketActivity;
import com.demo.lijiang.view.company.cactivity.OnlinepayActivity;
import com.demo.lijiang.view.company.cactivity.WaitPayforActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/** Paying a company order (C18) and the corporate payment through FuDian (C19). */
public class CompanyPaymentTest extends CompanyPortal {

    /**
     * Key passed to DES.encrypt for the expected password value, and used as both DES key and IV
     * when the tests decrypt.
     */
    private static final String FUDIAN_KEY = "DES_KEY_PLACEHOLDER";

    @Before
    public void logIn() throws Exception {
        companyLoggedIn();
    }

    /** WaitPayforActivity as CompanyOrderActivity opens it, once it shows the payment types offered. */
    private static ActivityController<WaitPayforActivity> payScreen(PayResponse order) {
        // The extras match those CompanyOrderActivity puts on its Intent to the payment screen.
        ActivityController<WaitPayforActivity> pay = Robolectric.buildActivity(WaitPayforActivity.class,
                new Intent(context(), WaitPayforActivity.class).putExtra("reponseresult", order)
                        .putExtra("CompanyOrderActivity", "CompanyOrderActivity")).setup();
        // The pay type rows appear only after the backend says which types are offered, so the
        // screen is returned once the shouxinzhifu row is visible.
        assertTrue(until(() -> pay.get().findViewById(R.id.shouxinzhifu).getVisibility() == View.VISIBLE));
        return pay;
    }

    /**
     * Asks the backend to pay the order once more and returns its msg: one message means already
     * paid, another cancelled, and 操作成功 means it was still payable.
     */
    private static String payAgain(PayResponse order, String type) throws Exception {
        return post("payOrder", "{\"orderBatchNO\":\"" + order.orderBatchNO + "\",\"paymentTypeId\":\"" + type + "\"}")
                .get("msg").getAsString();
    }

    @Test
    public void creditPaysTheOrderAtOnce() throws Exception {
        // Two tickets of CP4002001 at 40 each give the ￥80.00 the screen must show.
        PayResponse order = placedOrder("CP4002001", 2);
        WaitPayforActivity pay = payScreen(order).get();
        String shown = texts(pay);
        assertTrue(shown, shown.contains(order.orderBatchNO) && shown.contains("￥80.00"));
        // All five other payment rows must be offered as well, not only the one used below.
        for (int row : new int[]{R.id.weixinzhifu, R.id.zhifubaozhifu, R.id.wangyinzhifu, R.id.duigongzhifu, R.id.qiandan}) {
            assertEquals(View.VISIBLE, pay.findViewById(row).getVisibility());
        }

        // A type row is selected first; lijipay then pays with the selected type.
        pay.findViewById(R.id.shouxinzhifu).performClick();
        pay.findViewById(R.id.lijipay).performClick();
        Intent paid = startedAfterReply();
        assertEquals(OnlinepayActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals("80.00", paid.getStringExtra("actualPayAmout"));
        OnlinepayActivity result = Robolectric.buildActivity(OnlinepayActivity.class, paid).setup().get();
        assertTrue(texts(result).contains("￥80.00"));
        // A second payment being refused as already paid shows that the first went through on the
        // backend.
        assertEquals("订单已支付", payAgain(order, "5"));
    }

    @Test
    public void alipayThroughChinaUmsLeavesTheOrderUnpaid() throws Exception {
        PayResponse order = placedOrder("CP4002001", 1);
        ActivityController<WaitPayforActivity> screen = payScreen(order);
        WaitPayforActivity pay = screen.get();
        pay.findViewById(R.id.zhifubaozhifu).performClick();
        pay.findViewById(R.id.lijipay).performClick();
        // The payOrder request must carry this order's batch number; it is cloned because it is
        // read again below.
        assertTrue(until(() -> backend.lastRequest("payOrder") != null
                && backend.lastRequest("payOrder").getBody().clone().readUtf8().contains(order.orderBatchNO)));
        // Gives the screen time to hand the payment over before it is brought back.
        Host.idleFor(300);
        // Back from the wallet: the screen asks whether the order was paid; it was not.
        screen.pause().resume();
        assertTrue(until(() -> "订单未支付".equals(toast())));
        // Type 3 is the type id the status check sends for this row.
        assertTrue(backend.lastRequest("PayOrderStatus").getBody().readUtf8().contains("\"paymentTypeId\":\"3\""));
        assertNull(shadowOf(pay.getApplication()).getNextStartedActivity());
        // The order can still be paid afterwards with type 10, showing it was left unpaid.
        assertEquals("操作成功", payAgain(order, "10"));

        // back leaves the payment screen for the guesthouse ticket screen.
        pay.findViewById(R.id.back).performClick();
        assertEquals(GasthausBuyTicketActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void anOrderLeftUnpaidIsCancelledWhenItsTimeRunsOut() throws Exception {
        PayResponse order = placedOrder("CP4002001", 1);
        // orderAutoTime is set to 3 before the screen opens, so the countdown it starts runs out
        // within the four seconds idled below.
        order.orderAutoTime = 3;
        payScreen(order);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "订单系统自动取消成功") != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent home = started();
        assertEquals(Company_home_Activity.class.getName(), home.getComponent().getClassName());
        // After the cancellation the app returns home with userloginflag set to 1.
        assertEquals(1, home.getIntExtra("userloginflag", 0));
        assertEquals("订单已取消", payAgain(order, "5"));
    }

    /** WaitPayforActivity's 对公 opens FuDianActivity for the order. */
    private static FuDianActivity fuDianFor(PayResponse order) {
        WaitPayforActivity pay = payScreen(order).get();
        // Selecting duigongzhifu and paying opens FuDianActivity for the same order with payment
        // type 8.
        pay.findViewById(R.id.duigongzhifu).performClick();
        pay.findViewById(R.id.lijipay).performClick();
        Intent corporate = started();
        assertEquals(FuDianActivity.class.getName(), corporate.getComponent().getClassName());
        assertEquals("8", corporate.getStringExtra("paymentTypeId"));
        return Robolectric.buildActivity(FuDianActivity.class, corporate).setup().get();
    }

    @Test
    public void corporatePaymentThroughFuDianPaysWithTheAccountsPassword() throws Exception {
        PayResponse order = placedOrder("CP4003001", 1);
        FuDianActivity fuDian = fuDianFor(order);
        // CP4003001 at 190 each, one ticket, gives ￥190.00.
        assertTrue(texts(fuDian).contains("￥190.00"));
        ((EditText) fuDian.findViewById(R.id.phone_number)).setText("13912000001");
        ((EditText) fuDian.findViewById(R.id.password)).setText("fd2026");
        fuDian.findViewById(R.id.confirmpay).performClick();
        Intent paid = startedAfterReply();
        assertEquals(OnlinepayActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals("190.00", paid.getStringExtra("actualPayAmout"));
        JsonObject sent = GSON.fromJson(backend.lastRequest("payOrder").getBody().clone().readUtf8(), JsonObject.class);
        assertEquals("13912000001", sent.get("userPhone").getAsString());
        // The password must be sent exactly as DES.encrypt gives it for that key. The comparison
        // only holds because encryption with a fixed IV gives the same text for the same input
        // each time.
        assertEquals(DES.encrypt("fd2026", FUDIAN_KEY), sent.get("userPassword").getAsString());
        assertEquals("订单已支付", payAgain(order, "5"));
    }

    @Test
    public void aWrongFuDianPasswordPaysNothing() throws Exception {
        PayResponse order = placedOrder("CP4003001", 1);
        FuDianActivity fuDian = fuDianFor(order);
        ((EditText) fuDian.findViewById(R.id.phone_number)).setText("13912000001");
        ((EditText) fuDian.findViewById(R.id.password)).setText("fd2025");
        fuDian.findViewById(R.id.confirmpay).performClick();
        // The wrong password is refused with a toast, no screen follows, and the order is still
        // payable afterwards.
        assertTrue(until(() -> "支付密码错误".equals(toast())));
        assertNull(shadowOf(fuDian.getApplication()).getNextStartedActivity());
        assertEquals("操作成功", payAgain(order, "5"));
    }

    @Test
    public void theFuDianPasswordGoesDesEncodedOnOneBase64Line() throws Exception {
        // The key's UTF-8 bytes serve as the DES key, and its first 8 bytes as the CBC IV, the
        // scheme this test checks DES.encrypt against.
        byte[] key = FUDIAN_KEY.getBytes(StandardCharsets.UTF_8);
        Cipher des = Cipher.getInstance("DES/CBC/PKCS5Padding");
        des.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                new IvParameterSpec(key, 0, 8));
        String encoded = DES.encrypt("fd2026", FUDIAN_KEY);
        assertNotEquals("fd2026", encoded);
        // Decoding the Base64 text and decrypting it must give back the exact password.
        assertEquals("fd2026", new String(des.doFinal(Base64.getDecoder().decode(encoded)), StandardCharsets.UTF_8));
        // A long password still goes as one line of the JSON string.
        String longPassword = "支付密码-0123456789-0123456789-0123456789-0123456789-0123456789";
        String longEncoded = DES.encrypt(longPassword, FUDIAN_KEY);
        // Some Base64 encoders wrap long output with line breaks; a break inside the JSON string
        // would corrupt the sent password, so the long input must still come out as one line.
        assertFalse(longEncoded.contains("\n"));
        assertEquals(longPassword, new String(des.doFinal(Base64.getDecoder().decode(longEncoded)), StandardCharsets.UTF_8));
    }
}
