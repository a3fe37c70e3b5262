/*
 * Tests the company change-password screen, using the static helpers of CompanyPortalTest for the
 * session, taps, opened screens and toasts. The first test takes the home screen's path to
 * ChangePasswordActivityc and changes a seeded account's password on the backend. It then follows
 * the success dialog, the cleared saved user and a new log-in with the new password. The second
 * test submits each kind of invalid input and checks that its toast appears and that no
 * changePasswords request is sent. Last, a wrong old password is rejected by the backend while the
 * session stays saved.
 */
package com.demo.lijiang.company;

import static com.demo.lijiang.company.CompanyPortalTest.companyLoggedIn;
import static com.demo.lijiang.company.CompanyPortalTest.home;
import static com.demo.lijiang.company.CompanyPortalTest.opened;
import static com.demo.lijiang.company.CompanyPortalTest.savedCompanyUser;
import static com.demo.lijiang.company.CompanyPortalTest.screen;
import static com.demo.lijiang.company.CompanyPortalTest.tap;
import static com.demo.lijiang.company.CompanyPortalTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.view.company.cactivity.CLoginActivity;
import com.demo.lijiang.view.company.cactivity.ChangePasswordActivityc;
import com.demo.lijiang.view.company.cactivity.Company_home_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

/** The company password change (its own class: it changes a seeded account's password on the stand-in). */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CompanyPasswordTest extends AppTest {

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Fills a new change-password screen and saves (the button takes one tap per screen). */
    private static ChangePasswordActivityc submit(String old, String password, String repeat) {
        // A fresh screen per call because the save button takes one tap per screen; the caller
        // reads the outcome with toast().
        ChangePasswordActivityc change = Robolectric.buildActivity(ChangePasswordActivityc.class).setup().get();
        type(change, R.id.edit_old_password_et, old);
        type(change, R.id.edit_new_password_et, password);
        type(change, R.id.edit_re_new_password_et, repeat);
        change.findViewById(R.id.edit_change_password_save).performClick();
        return change;
    }

    /**
     * Returns the latest dialog only while it is showing and its visible texts contain text, else
     * null, so it works as an idleUntil condition.
     */
    private static Dialog shownDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                && Host.texts(dialog.getWindow().getDecorView()).contains(text) ? dialog : null;
    }

    @Test
    public void newPasswordEndsTheSessionAndLogsInAfterwards() throws Exception {
        companyLoggedIn("gucheng01", "123456");
        Company_home_Activity home = home();
        tap(screen(home), "我的");
        tap(screen(home), "修改密码");
        ChangePasswordActivityc change = opened(home, ChangePasswordActivityc.class);
        type(change, R.id.edit_old_password_et, "123456");
        type(change, R.id.edit_new_password_et, "lijiang88");
        type(change, R.id.edit_re_new_password_et, "lijiang88");
        change.findViewById(R.id.edit_change_password_save).performClick();

        // The dialog appears once the backend reply is handled; by then the saved company user
        // must already be gone.
        assertTrue(Host.idleUntil(() -> shownDialog("密码修改成功，请重新登录") != null));
        assertNull(savedCompanyUser());
        // OK on the dialog must start CLoginActivity from the change screen and finish the home
        // screen opened earlier.
        shownDialog("密码修改成功，请重新登录").findViewById(R.id.btn_ok).performClick();
        CLoginActivity login = opened(change, CLoginActivity.class);
        assertTrue(home.isFinishing());

        type(login, R.id.clogin_name_et, "gucheng01");
        type(login, R.id.clogin_pwd_et, "lijiang88");
        login.findViewById(R.id.clogin_login_bt).performClick();
        assertTrue(Host.idleUntil(() -> savedCompanyUser() != null));
        assertEquals("gucheng01", savedCompanyUser().userName);
    }

    @Test
    public void newPasswordIsCheckedBeforeAndByTheBackend() throws Exception {
        companyLoggedIn("shuhe01", "123456");
        // The last changePasswords request before the local checks; assertSame after them proves
        // the four invalid submissions sent nothing new.
        RecordedRequest before = backend.lastRequest("changePasswords");
        submit("", "abc123", "abc123");
        assertEquals("请输入旧密码", toast());
        // An all-digit new password is refused locally.
        submit("123456", "12345678", "12345678");
        assertEquals("密码格式不正确", toast());
        submit("123456", "abc123", "abc1234");
        assertEquals("两次输入的新密码不同，请重新输入", toast());
        // The new password equal to the old one is refused locally too.
        submit("abc123", "abc123", "abc123");
        assertEquals("新密码不能与原密码相同,请重新输入", toast());
        assertSame(before, backend.lastRequest("changePasswords"));

        // This one passes the local checks and reaches the backend, so its toast comes from the
        // reply and is awaited.
        submit("654321", "abc123", "abc123");
        assertTrue(Host.idleUntil(() -> "原密码错误".equals(toast())));
        // A rejected change leaves the saved session in place.
        assertNotNull(savedCompanyUser());
    }
}
