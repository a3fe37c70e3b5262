package com.demo.lijiang.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;

import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.view.activity.Main2Activity;

import org.junit.Test;

/** The 我的 tab (T46) and the screens it opens for the account: profile, password, settings, about. */
public class PersonalCentreTest extends Screens {

    @Test
    public void personalTabShowsTheUserAndTheUnreadBadge() throws Exception {
        loggedIn("13990000101");
        Main2Activity main = personalTab();
        assertTrue(Host.idleUntil(() -> backend.lastRequest("queryAllOrderCount") != null));
        View tab = main.findViewById(R.id.user_layout);
        assertEquals(View.VISIBLE, tab.getVisibility());
        assertTrue(Host.texts(tab).contains("未设置昵称"));
        // two of the stand-in's three messages are unread
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.xiaoxi).getVisibility() == View.VISIBLE));
        assertEquals("0", ((android.widget.TextView) main.findViewById(R.id.zhuanfas)).getText().toString());
        assertNotNull(backend.lastRequest("v1_0/findAppVersionConfig"));
    }

    @Test
    public void customerServiceIsCalledOnceThePhonePermissionIsGranted() throws Exception {
        loggedIn("13990000102");
        Main2Activity main = personalTab();
        answerPermissions(main, false);     // the start's camera and storage request
        assertTrue(Host.idleUntil(() -> backend.lastRequest("getCustomerServer") != null));
        Host.idleFor(200);
        tap(main, R.id.fm_ps_ll_customer_service);
        dialog().findViewById(R.id.btn_ok).performClick();

        String[] asked = answerPermissions(main, true);
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertNotNull(call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0888-5100000", call.getDataString());
    }
}
