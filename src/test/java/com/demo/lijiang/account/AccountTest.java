package com.demo.lijiang.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountTest extends AppTest {

    private static UserInfo savedUser() {
        return SharedPreferencesUtils.getBeanByFastJson(context(), "userInfo", "userInfo", UserInfo.class);
    }

    private static void type(LoginActivity screen, int id, String text) {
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
}
