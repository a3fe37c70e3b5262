package com.demo.lijiang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.MD5Utils;
import com.demo.lijiang.view.activity.LoginActivity;
import com.demo.lijiang.view.activity.Main2Activity;
import com.demo.lijiang.view.activity.RetrievePasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

public class AccountTest extends AppTest {

    private static UserInfo savedUser() {
        return SharedPreferencesUtils.getBeanByFastJson(context(), "userInfo", "userInfo", UserInfo.class);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity register = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(register, R.id.phone_et, "13800000001");
        register.findViewById(R.id.get_check_code).performClick();
        assertTrue(Host.idleUntil(() -> backend.lastCheckCode("13800000001") != null));
        type(register, R.id.check_code_et, backend.lastCheckCode("13800000001"));
        type(register, R.id.password_et, "lijiang1");
        type(register, R.id.re_password_et, "lijiang1");
        register.findViewById(R.id.regist_bt).performClick();
        assertTrue(Host.idleUntil(register::isFinishing));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.name_et, "13800000001");
        type(login, R.id.pwd_et, "lijiang1");
        login.findViewById(R.id.login_bt).performClick();
        assertTrue(Host.idleUntil(() -> savedUser() != null));
        assertNotNull(savedUser().getToken());
        assertEquals("13800000001", savedUser().getCellphone());
    }

    @Test
    public void wrongPasswordKeepsTheUserOut() throws Exception {
        loggedIn("13800000002");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(savedUser()); // the log-in screen forgets any saved session
        type(login, R.id.name_et, "13800000002");
        type(login, R.id.pwd_et, "wrong");
        login.findViewById(R.id.login_bt).performClick();
        Host.idleUntil(() -> backend.lastRequest("v1_0/login") != null);
        Host.idleFor(500);
        assertNull(savedUser());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void aLoggedInUserSendsTokenAndSign() throws Exception {
        UserInfo user = loggedIn("13800000003");
        Robolectric.buildActivity(Main2Activity.class).setup();
        assertTrue(Host.idleUntil(() -> backend.lastRequest("getTopBannerImg") != null));
        RecordedRequest banner = backend.lastRequest("getTopBannerImg");
        assertEquals(user.getToken(), banner.getHeader("token"));
        assertEquals(MD5Utils.getMd5Value(user.getToken()), banner.getHeader("sign"));
        assertNull(backend.lastRequest("v1_0/login").getHeader("sign")); // v1_0/ calls are not signed
    }

    @Test
    public void retrievePasswordThenLogInWithTheNewOne() throws Exception {
        loggedIn("13800000004");
        RetrievePasswordActivity retrieve = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        type(retrieve, R.id.phone_et, "13800000004");
        retrieve.findViewById(R.id.get_check_code).performClick();
        assertTrue(Host.idleUntil(() -> backend.lastCheckCode("13800000004") != null));
        type(retrieve, R.id.check_code_et, backend.lastCheckCode("13800000004"));
        type(retrieve, R.id.password_et, "newpass2");
        type(retrieve, R.id.re_password_et, "newpass2");
        retrieve.findViewById(R.id.retrieve_bt).performClick();
        assertTrue(Host.idleUntil(retrieve::isFinishing));
        assertEquals("密码重置成功", Host.latestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.name_et, "13800000004");
        type(login, R.id.pwd_et, "newpass2");
        login.findViewById(R.id.login_bt).performClick();
        assertTrue(Host.idleUntil(() -> savedUser() != null));
    }

    @Test
    public void aStaleSessionIsClearedAndLogInOpens() {
        UserInfo stale = new com.google.gson.Gson().fromJson("{\"token\":\"expired\",\"nickName\":\"\"}", UserInfo.class);
        SharedPreferencesUtils.saveBeanByFastJson(context(), "userInfo", "userInfo", stale);
        Robolectric.buildActivity(Main2Activity.class).setup();
        assertTrue(Host.idleUntil(() -> savedUser() == null));
        Intent next;
        do {
            next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
        assertEquals("1", next.getStringExtra("shixiao"));
    }

    @Test
    public void withoutNetworkNothingIsSentAndTheUserIsTold() {
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RetrievePasswordActivity retrieve = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        type(retrieve, R.id.phone_et, "13800000005");
        retrieve.findViewById(R.id.get_check_code).performClick();
        assertTrue(Host.idleUntil(() -> Host.latestToast() != null));
        assertEquals("网络超时 请稍后重试", Host.latestToast());
        assertNull(backend.lastCheckCode("13800000005"));
    }
}
