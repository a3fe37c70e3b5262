/*
 * Checks the fast ticket screen against the backend, once with an ID card number returned from the
 * scan screen and once with a typed ticket code. Each test opens the screen the way a user does,
 * by tapping its grid cell on a newly built company home and building FastTicketActivity from the
 * intent that tap started. The ID-card test sends the scanner's result back by hand. It then
 * checks the shown fields and the request body the backend recorded. The ticket-code test checks
 * the same code twice and relies on the backend remembering the first check within the test.
 */
package com.demo.lijiang.companytrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.view.company.cactivity.FastTicketActivity;
import com.demo.lijiang.view.company.cactivity.ScanIdActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;

/** 快速检票 (C13): a ticket code or an ID card, typed or scanned, checked at the user's gate. */
public class FastTicketTest extends CompanyPortal {

    /**
     * Each test needs the company user that companyLoggedIn posts to the login endpoint and saves
     * under "userInfos" before any screen is built.
     */
    @Before
    public void logIn() throws Exception {
        companyLoggedIn();
    }

    /**
     * started() fails the test when the tap started no activity, and building from that intent
     * gives FastTicketActivity whatever extras the home put on it.
     */
    private static FastTicketActivity openFromTheGrid() {
        tapGrid(home(), "快速检票");
        return Robolectric.buildActivity(FastTicketActivity.class, started()).setup().get();
    }

    /**
     * The view under id must be a TextView, or the cast throws.
     */
    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aScannedIdCardIsCheckedAtTheUsersGate() throws Exception {
        FastTicketActivity check = openFromTheGrid();
        // The gate name is on screen as soon as setup returns, before any check is made.
        assertEquals("1号检票口", shown(check, R.id.checkName));
        check.findViewById(R.id.seach_idcard).performClick();
        // The ID button starts ScanIdActivity for a result, and the same intent is used to build
        // the scanner so that its result can later be matched to this request by receiveResult.
        Intent scan = shadowOf(check).getNextStartedActivityForResult().intent;
        assertEquals(ScanIdActivity.class.getName(), scan.getComponent().getClassName());

        // The recogniser (a device here) reads the card; the scan screen hands the number back.
        ScanIdActivity scanner = Robolectric.buildActivity(ScanIdActivity.class, scan).setup().get();
        // onActivityResult is protected on Activity, so it is reached by reflection, and invoke
        // still dispatches to ScanIdActivity's override. Request code 2 and the "OCRResult" JSON
        // are the reply the scanner is fed.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(scanner, 2, Activity.RESULT_OK,
                new Intent().putExtra("OCRResult", "{\"name\":\"木丽\",\"num\":\"530702198805052222\"}"));
        // Robolectric does not pass results between activities built separately, so the finished
        // scanner's result code and intent are given to the check screen with receiveResult.
        assertTrue(scanner.isFinishing());
        shadowOf(check).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        // The check runs on a reply, so the test waits for the message instead of asserting at
        // once.
        assertTrue(Host.idleUntil(() -> "快速检票成功!".equals(shown(check, R.id.meassage))));
        assertEquals("530702198805052222", shown(check, R.id.fangshi));
        assertEquals("丽江古城维护费(团队)", shown(check, R.id.xinxi));
        assertEquals("1", shown(check, R.id.renshu));
        // The recorded body shows that the user's gate number and this path's searchDataType went
        // out with the scanned number.
        String sent = backend.lastRequest("fastOrderCheck").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"gateNo\":\"JP001\"") && sent.contains("\"searchDataType\":\"2\""));
    }

    @Test
    public void aTicketCodePassesOnce() {
        FastTicketActivity first = openFromTheGrid();
        ((EditText) first.findViewById(R.id.qrc_Code)).setText("JP20261201001");
        first.findViewById(R.id.queren).performClick();
        assertTrue(Host.idleUntil(() -> "快速检票成功!".equals(shown(first, R.id.meassage))));
        assertEquals("玉龙雪山进山票(团队)", shown(first, R.id.xinxi));
        assertEquals("12", shown(first, R.id.renshu));

        // A second screen from a second home checks the same code again. The backend has kept the
        // first check, so no checkable ticket is found and the people count stays empty.
        FastTicketActivity again = openFromTheGrid();
        ((EditText) again.findViewById(R.id.qrc_Code)).setText("JP20261201001");
        again.findViewById(R.id.queren).performClick();
        assertTrue(Host.idleUntil(() -> "未查询到可检票信息".equals(shown(again, R.id.meassage))));
        assertEquals("", shown(again, R.id.renshu));
    }
}
