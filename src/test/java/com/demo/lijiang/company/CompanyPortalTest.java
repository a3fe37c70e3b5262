/*
 * Exercises the company portal: log-in, the home's tabs, the dashboard's grid, banner and notices,
 * permission checks, request signing, personal data, user details, notices and the my tab. Static
 * helpers, shared with CompanyPasswordTest, create a session by calling the log-in endpoint over
 * HTTP and saving the reply's data as the app does. They also read toasts from the app's custom
 * toast view and walk screens by visible text. tap clicks the nearest clickable ancestor of an
 * exact text, opened builds the activity a screen last started with that intent, and shown finds
 * the visible fragment of a class. Requests are checked from the backend's record of them.
 */
package com.demo.lijiang.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.company_http.company_constants.ConstantRequestURLs;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.view.company.cactivity.CLoginActivity;
import com.demo.lijiang.view.company.cactivity.CMessageDetialActivity;
import com.demo.lijiang.view.company.cactivity.CMessageNotification;
import com.demo.lijiang.view.company.cactivity.Company_home_Activity;
import com.demo.lijiang.view.company.cactivity.PersonalDataActivity;
import com.demo.lijiang.view.company.cactivity.Reportquery_Activity;
import com.demo.lijiang.view.company.cactivity.UserDetailedInformation;
import com.demo.lijiang.view.company.cactivity.UsersAdmin_Activity;
import com.demo.lijiang.view.company.cfragment.CHomePageFragment;
import com.demo.lijiang.view.company.cfragment.CompanyBookFragment;
import com.demo.lijiang.view.company.cfragment.CompanyMyFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/**
 * The company portal from its entry: log-in, home, dashboard, my tab and the account screens. The
 * company calls go over TLS to the stand-in, whose server side cannot start a handshake with
 * Robolectric's Conscrypt provider installed (it rejects the JDK's F2m curves): the JDK's own run it.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CompanyPortalTest extends AppTest {

    /**
     * A company account logged in on the stand-in and saved as CLoginActivity saves it (the log-in
     * itself is tested through its screen).
     */
    static UserInfos companyLoggedIn(String userName, String password) throws IOException {
        // User name and password are spliced into the JSON unescaped, so callers pass plain values
        // without quotes or backslashes; terminalType "2" is what the log-in screen sends, as the
        // first test checks.
        Request request = new Request.Builder().url(ConstantRequestURLs.BASE_URL + "v1_0/logins")
                .post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                        "{\"userName\":\"" + userName + "\",\"password\":\"" + password + "\",\"terminalType\":\"2\",\"validate\":\"\"}"))
                .build();
        // A synchronous call on the test thread, so no looper idling is needed; try-with-resources
        // closes the response.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = new Gson().fromJson(response.body().string(), JsonObject.class);
            // Only the reply's "data" member becomes UserInfos; it is saved under the "userInfos"
            // file and key, the same place savedCompanyUser reads.
            UserInfos user = new Gson().fromJson(reply.get("data"), UserInfos.class);
            SharedPreferencesUtils.saveBeanByFastJson(context(), "userInfos", "userInfos", user);
            return user;
        }
    }

    static UserInfos savedCompanyUser() {
        return SharedPreferencesUtils.getBeanByFastJson(context(), "userInfos", "userInfos", UserInfos.class);
    }

    /**
     * Reads R.id.text_toast inside the latest toast's own view, so it expects toasts built with
     * the app's custom layout; null when no toast has been shown.
     */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_toast)).getText().toString();
    }

    /** Taps the shown text as a user would: the nearest view around it that takes clicks. */
    static void tap(View root, String text) {
        // find searches depth first and returns the first visible TextView whose whole text equals
        // text.
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" on screen", view);
        // Climbs parents until one has a click listener, so a label inside a row or wrapping
        // layout clicks the row; the label itself is clicked when it has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // 50 ms of looper time lets work posted by the click, such as a tab's fragment change, run
        // before the caller's next check.
        Host.idleFor(50);
    }

    private static View find(View view, String text) {
        // Hidden and gone subtrees are skipped, so text in a hidden tab or field is never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The screen from's last startActivity opened, started with that intent. */
    static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // getNextStartedActivity pops the intent, so each started intent can be consumed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the started intent passes its extras to the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment of the class that exists but is hidden is not returned, which lets the
            // tab test tell which tab is selected.
            if (page.isInstance(fragment) && fragment.isVisible()) {
                return page.cast(fragment);
            }
        }
        return null;
    }

    /** The company home as the log-in opens it, its dashboard loaded. */
    static Company_home_Activity home() {
        Company_home_Activity home = Robolectric.buildActivity(Company_home_Activity.class).setup().get();
        // tv_banner1 gets text once the dashboard's reply is handled, so waiting on it means the
        // home has loaded before tests read the grid or the recorded requests.
        View ticker = shown(home, CHomePageFragment.class).getView().findViewById(R.id.tv_banner1);
        assertTrue(Host.idleUntil(() -> !Host.texts(ticker).isEmpty()));
        return home;
    }

    static List<String> grid(Company_home_Activity home) {
        // The grid labels as Host.texts gives them: visible, non-empty, in layout order.
        return Host.texts(shown(home, CHomePageFragment.class).getView().findViewById(R.id.menu_rv));
    }

    static String body(RecordedRequest request) {
        // Reading a clone leaves the recorded body buffer unread, so the same request's body can
        // be read again.
        return request.getBody().clone().readUtf8();
    }

    @Test
    public void logInSavesTheCompanyUserAndOpensTheHome() {
        CLoginActivity login = Robolectric.buildActivity(CLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.clogin_name_et)).setText("gucheng01");
        ((EditText) login.findViewById(R.id.clogin_pwd_et)).setText("123456");
        login.findViewById(R.id.clogin_login_bt).performClick();

        assertTrue(Host.idleUntil(() -> savedCompanyUser() != null));
        assertEquals("丽江古城国际旅行社有限公司", savedCompanyUser().businessOrgAllName);
        assertEquals("4f2a9c61d8e34b7a", savedCompanyUser().interfaceKey);
        assertEquals(15, savedCompanyUser().actionBizBeanList.size());
        RecordedRequest sent = backend.lastRequest("v1_0/logins");
        // The company log-in goes over https, which is why the class runs with Conscrypt off.
        assertEquals("https", sent.getRequestUrl().scheme());
        assertTrue(body(sent).contains("\"terminalType\":\"2\""));
        // Fails unless the log-in started Company_home_Activity.
        opened(login, Company_home_Activity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void homeSwitchesBetweenItsTabs() throws Exception {
        companyLoggedIn("gucheng01", "123456");
        Company_home_Activity home = home();
        assertNotNull(shown(home, CHomePageFragment.class));

        // Tapping a bottom tab label swaps the visible fragment, so the dashboard is no longer
        // returned by shown.
        tap(screen(home), "订票");
        assertNotNull(shown(home, CompanyBookFragment.class));
        assertNull(shown(home, CHomePageFragment.class));
        tap(screen(home), "首页");
        // The dashboard's 订单查询 switches the home (its GlobalParms holder) to tab 2.
        tap(screen(home), "订单查询");
        // The dashboard's order entry lands on the my tab, which shows the account as "账号：" plus
        // the user name.
        assertNotNull(shown(home, CompanyMyFragment.class));
        assertTrue(Host.texts(screen(home)).contains("账号：gucheng01"));

        // WaitPayforActivity reopens the home on 订票 after cancelling an unpaid order.
        Company_home_Activity reopened = Robolectric.buildActivity(Company_home_Activity.class,
                new Intent().putExtra("userloginflag", 1)).setup().get();
        // Started with userloginflag 1, the home opens on its book tab instead of the dashboard.
        assertNotNull(shown(reopened, CompanyBookFragment.class));
    }

    @Test
    public void dashboardShowsTheFunctionsBannerAndNotices() throws Exception {
        companyLoggedIn("gucheng01", "123456");
        Company_home_Activity home = home();
        View page = shown(home, CHomePageFragment.class).getView();

        // For gucheng01 the grid holds every entry of R.array.homepage_option, in that order;
        // shuhe01 below gets a subset.
        assertEquals(Arrays.asList(home.getResources().getStringArray(R.array.homepage_option)), grid(home));
        // The banner holds two items from the backend's reply.
        assertEquals(2, ((BGABanner) page.findViewById(R.id.banner_fresco_demo_content)).getItemCount());
        assertTrue(Host.texts(page).contains("玉龙雪山团队票预订"));
        assertTrue(Host.texts(page).contains("关于春节期间玉龙雪山景区团队预约的通知"));

        tap(page, "关于春节期间玉龙雪山景区团队预约的通知");
        CMessageDetialActivity detail = opened(home, CMessageDetialActivity.class);
        assertTrue(Host.texts(screen(detail)).contains("2024-01-20 09:30:00"));

        tap(page, "用户管理");
        // Only the started intent is checked; UsersAdmin_Activity itself is not built here.
        assertEquals(UsersAdmin_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridShowsOnlyPermittedFunctionsAndOpensTheTappedOne() throws Exception {
        companyLoggedIn("shuhe01", "123456");
        Company_home_Activity home = home();
        // shuhe01's permissions reduce the grid to these five functions, in this order.
        assertEquals(Arrays.asList("订单查询", "用户管理", "报表查询", "快速检票", "客栈购票"), grid(home));

        tap(screen(home), "报表查询");
        assertEquals(Reportquery_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // 快速检票 also needs a check terminal bound to the account.
        tap(screen(home), "快速检票");
        // Read right after tap returns, with no idleUntil, so this refusal must be shown within
        // tap's 50 ms of looper time.
        assertEquals("请联系管理员绑定检票终端", toast());
        // Nothing was started, so the queue of started intents is empty.
        assertNull(shadowOf(home).getNextStartedActivity());

        // 订单查询 is always shown; its permission is checked when it is tapped.
        tap(screen(home), "订单查询");
        assertEquals("无权限", toast());
        // The home stays on its dashboard after the refusal.
        assertNotNull(shown(home, CHomePageFragment.class));
    }

    @Test
    public void companyRequestsAreSignedWithTheSavedAccountsKey() throws Exception {
        UserInfos user = companyLoggedIn("gucheng01", "123456");
        home();
        RecordedRequest sent = backend.lastRequest("getMessageS");
        // requestTime is a local timestamp in the form year-month-day hour:minute:second, as the
        // regex checks.
        String time = sent.getHeader("requestTime");
        assertTrue(time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("gucheng01", sent.getHeader("accountId"));
        // The sign is the hex MD5 of accountId, requestTime, the request body and interfaceKey
        // joined with no separators; the test recomputes it from the recorded request and the
        // saved key.
        assertEquals(ByteString.encodeUtf8("gucheng01" + time + body(sent) + user.interfaceKey).md5().hex(),
                sent.getHeader("sign"));
        // The banner request is signed over its own body too.
        RecordedRequest banner = backend.lastRequest("getTopBannerImgs");
        assertEquals(ByteString.encodeUtf8("gucheng01" + banner.getHeader("requestTime") + body(banner) + user.interfaceKey).md5().hex(),
                banner.getHeader("sign"));

        // A key the account was not given signs nothing the backend takes.
        user.interfaceKey = "0000000000000000";
        // The backend keeps the key it issued, so signing with a different saved key makes the
        // next signed request, sent by UserDetailedInformation, come back with the "签名错误" toast.
        SharedPreferencesUtils.saveBeanByFastJson(context(), "userInfos", "userInfos", user);
        Robolectric.buildActivity(UserDetailedInformation.class).setup();
        assertTrue(Host.idleUntil(() -> "签名错误".equals(toast())));
    }

    @Test
    public void personalDataIsShownAndSaved() throws Exception {
        companyLoggedIn("shuhe01", "123456");
        Company_home_Activity home = home();
        tap(screen(home), "我的");
        tap(screen(home), "个人资料");
        PersonalDataActivity data = opened(home, PersonalDataActivity.class);
        assertTrue(Host.idleUntil(() -> Host.texts(screen(data)).contains("木永春")));
        assertTrue(Host.texts(screen(data)).contains("客栈操作员"));

        tap(screen(data), "证件类型");
        // The ID-type choice opens in a PopupWindow, and tapping an option in its content view
        // must close it.
        assertTrue(Host.idleUntil(() -> popup() != null && popup().isShowing()));
        tap(popup().getContentView(), "护照");
        assertFalse(popup().isShowing());
        ((EditText) data.findViewById(R.id.phone_number)).setText("13988000111");
        ((EditText) data.findViewById(R.id.youxiang)).setText("muyc@shuhe-inn.cn");
        tap(screen(data), "保存");
        // Saving finishes the screen once the reply is handled; the success toast is checked after
        // that.
        assertTrue(Host.idleUntil(data::isFinishing));
        assertEquals("修改用户信息成功!", toast());

        // A new screen must show the saved phone, e-mail and ID type once its load completes,
        // proving the change reached the backend.
        PersonalDataActivity again = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        assertTrue(Host.idleUntil(() -> "13988000111".equals(((EditText) again.findViewById(R.id.phone_number)).getText().toString())));
        assertEquals("muyc@shuhe-inn.cn", ((EditText) again.findViewById(R.id.youxiang)).getText().toString());
        assertEquals("护照", ((TextView) again.findViewById(R.id.contactIdTypeLL)).getText().toString());
    }

    private static PopupWindow popup() {
        // Taken from the application's shadow, so it finds the latest popup whichever activity
        // opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void userDetailsShowTheSignedInUser() throws Exception {
        companyLoggedIn("gucheng01", "123456");
        Company_home_Activity home = home();
        tap(screen(home), "我的");
        // The my tab shows the user's display name, and tapping it opens the details screen.
        tap(screen(home), "和丽华");
        UserDetailedInformation details = opened(home, UserDetailedInformation.class);
        // Waits for the details to load before reading all texts at once.
        assertTrue(Host.idleUntil(() -> Host.texts(screen(details)).contains("旅行社管理员")));
        List<String> texts = Host.texts(screen(details));
        assertTrue(texts.containsAll(Arrays.asList("gucheng01", "和丽华", "女", "启用", "身份证", "530702198512152026")));
    }

    @Test
    public void noticesAreListedAndAnOpenedOneIsMarkedRead() throws Exception {
        companyLoggedIn("gucheng01", "123456");
        Company_home_Activity home = home();
        tap(screen(home), "我的");
        tap(screen(home), "消息通知");
        CMessageNotification list = opened(home, CMessageNotification.class);
        assertTrue(Host.idleUntil(() -> Host.texts(screen(list)).contains("检票终端升级维护公告")));
        List<String> texts = Host.texts(screen(list));
        assertTrue(texts.containsAll(Arrays.asList("关于春节期间玉龙雪山景区团队预约的通知", "古城维护费缴纳方式调整")));
        assertFalse(texts.contains("网页端合作伙伴对账说明"));   // shown on the web portal only

        tap(screen(list), "古城维护费缴纳方式调整");
        CMessageDetialActivity detail = opened(list, CMessageDetialActivity.class);
        assertTrue(Host.texts(screen(detail)).contains("自2月1日起，团队古城维护费统一在订票时随票款缴纳。"));
        // Opening a notice sends updateRead in the background; its JSON body names the notice and
        // the reading user.
        assertTrue(Host.idleUntil(() -> backend.lastRequest("updateRead") != null));
        JsonObject read = new Gson().fromJson(body(backend.lastRequest("updateRead")), JsonObject.class);
        // getAsString accepts the ids whether the body sends them as strings or numbers.
        assertEquals("502", read.get("documentContentId").getAsString());
        assertEquals("20001", read.get("userId").getAsString());
    }

    @Test
    public void myTabChecksTheVersionAndLogsOut() throws Exception {
        companyLoggedIn("gucheng01", "123456");
        Company_home_Activity home = home();
        tap(screen(home), "我的");
        tap(screen(home), "检查更新");
        assertTrue(Host.idleUntil(() -> "已是最新版本".equals(toast())));
        // The version check identifies the app type in its JSON body.
        assertTrue(body(backend.lastRequest("v1_0/findAppVersionConfig")).contains("\"appType\":\"android\""));

        tap(screen(home), "退出登录");
        // Logging out asks for confirmation in a dialog; its OK button is clicked directly.
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否退出登录"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // No idling follows the click, so the saved company user must be cleared during the click
        // itself.
        assertNull(savedCompanyUser());
        opened(home, CLoginActivity.class);
        assertTrue(home.isFinishing());
    }
}
