/*
 * Tests the 我的 tab and the account screens it leads to: its counters and unread badge, calling
 * customer service, profile edits, avatar upload, password change, settings and log-out, the web
 * pages and the WeChat share callback. Tests seed state through the backend (post, call), drive
 * the screens, then verify through toasts, started intents and a fresh log-in through logIn().
 * That way each check covers what the backend kept, not only what a screen showed. The tests that
 * log in each use a different phone number.
 */
package com.demo.lijiang.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.http.constants.ActivityWebUrl;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.view.activity.ChangePasswordActivity;
import com.demo.lijiang.view.activity.EditEmailActivity;
import com.demo.lijiang.view.activity.EditNicknameActivity;
import com.demo.lijiang.view.activity.GroupIntroductionActivity;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.activity.LoginActivity;
import com.demo.lijiang.view.activity.MeassageActivity;
import com.demo.lijiang.view.activity.MessageDetialActivity;
import com.demo.lijiang.view.activity.MessageNotification;
import com.demo.lijiang.view.activity.PrivacyActivity;
import com.demo.lijiang.view.activity.SettingActivity;
import com.demo.lijiang.view.activity.UserInfoActivity;
import com.demo.lijiang.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import org.junit.Test;

/** The 我的 tab (T46) and the screens it opens for the account: profile, password, settings, about. */
public class PersonalCentreTest extends Screens {

    @Test
    public void personalTabShowsTheUserAndTheUnreadBadge() throws Exception {
        // other is logged in only so that it can like user's travel note through the API.
        UserInfo other = loggedIn("13990000100");
        UserInfo user = loggedIn("13990000101");
        // what the tourist did before: a ticket booked and not paid, a travel note published, which another tourist liked
        post(user, "getsaveOrder", "{\"orderItemsList\":[{\"productOnlyNo\":\"JQMP60401\",\"saleSum\":1,\"arriveDT\":\""
                + java.time.LocalDate.now() + "\"}],\"orderTackTicketName\":\"张三\",\"orderTackTicketPhone\":\"13800138001\"}");
        // The travelsId from the response is the id that other's like call refers to.
        String note = post(user, "addTravels", "{\"travelsTitle\":\"雪山徒步记\",\"content\":\"蓝月谷\",\"mainPhotoURL\":\"\","
                + "\"destinationID\":\"102\",\"destinationType\":\"JD\",\"keyWordsStr\":\"#HW\"}").getAsJsonObject("data").get("travelsId").getAsString();
        post(other, "userActionInterface/likeCountUp", "{\"id\":\"" + note + "\"}");
        Main2Activity main = personalTab();
        // getText returns a CharSequence, hence contentEquals. The wait ends once the unpaid order
        // shows as a pending-payment count of one.
        assertTrue(Host.idleUntil(() -> "待支付(1)".contentEquals(((TextView) main.findViewById(R.id.waiting_pay_order)).getText())));
        assertEquals("全部订单(1)", ((TextView) main.findViewById(R.id.all_order)).getText().toString());
        // With nothing waiting to be used, the label carries no count.
        assertEquals("待使用", ((TextView) main.findViewById(R.id.waiting_use_order)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.fabus)).getText().toString());
        // fabus and dianzans count the published note and its one like.
        assertEquals("1", ((TextView) main.findViewById(R.id.dianzans)).getText().toString());
        View tab = main.findViewById(R.id.user_layout);
        assertEquals(View.VISIBLE, tab.getVisibility());
        // The user view is visible and shows the placeholder for an unset nickname.
        assertTrue(Host.texts(tab).contains("未设置昵称"));
        // two of the stand-in's three messages are unread
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.xiaoxi).getVisibility() == View.VISIBLE));
        // No forward was made, so the forward count is "0".
        assertTrue(Host.idleUntil(() -> "0".contentEquals(((TextView) main.findViewById(R.id.zhuanfas)).getText())));
        // Opening the tab also asks the backend for the app version configuration.
        assertNotNull(backend.lastRequest("v1_0/findAppVersionConfig"));
    }

    @Test
    public void customerServiceIsCalledOnceThePhonePermissionIsGranted() throws Exception {
        loggedIn("13990000102");
        Main2Activity main = personalTab();
        // The test waits for the customer-service request and idles 200 ms, so the number is
        // loaded before the entry is tapped.
        assertTrue(Host.idleUntil(() -> backend.lastRequest("getCustomerServer") != null));
        Host.idleFor(200);
        tap(main, R.id.fm_ps_ll_customer_service);
        dialog().findViewById(R.id.btn_ok).performClick();

        // The first permission requested after the dialog must be CALL_PHONE. Once it is granted,
        // the tab starts an ACTION_CALL intent with the number from the backend.
        String[] asked = answerPermissions(main, true);
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertNotNull(call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0888-5116666", call.getDataString());
    }

    /** The tourist's stored profile as the next log-in returns it. */
    private static JsonObject logIn(String phone, String password) throws Exception {
        // The login is called with no logged-in user. Callers read data for profile fields, and
        // success or msg for password checks.
        return call(null, "v1_0/login", "{\"userName\":\"" + phone + "\",\"password\":\"" + password + "\"}");
    }

    @Test
    public void nicknameAndEmailEditedFromTheProfileAreKept() throws Exception {
        loggedIn("13990000103");
        Main2Activity main = personalTab();
        // The profile is reached through settings, then the profile row.
        tap(main, R.id.psFM_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        tap(setting, R.id.setting_userinfo_ll);
        UserInfoActivity profile = next(setting, UserInfoActivity.class);

        tap(profile, R.id.user_nickname_ll);
        EditNicknameActivity nickname = next(profile, EditNicknameActivity.class);
        type(nickname, R.id.edit_nickname_et, "玉龙行者");
        // The save button is found by its text on the window's decor view.
        tap(nickname.getWindow().getDecorView(), "保存");
        assertTrue(Host.idleUntil(nickname::isFinishing));
        // Returning to the profile lets it show the new nickname before its text is checked.
        comeBackTo(profile);
        assertTrue(texts(profile).contains("玉龙行者"));

        tap(profile, R.id.user_email_ll);
        EditEmailActivity email = next(profile, EditEmailActivity.class);
        type(email, R.id.edit_email_et, "xingzhe@example.com");
        tap(email.getWindow().getDecorView(), "保存");
        assertTrue(Host.idleUntil(email::isFinishing));
        comeBackTo(profile);
        assertTrue(texts(profile).contains("xingzhe@example.com"));

        // The tab also shows the new nickname. A fresh log-in below then confirms the backend kept
        // both fields.
        assertTrue(Host.texts(main.findViewById(R.id.user_layout)).contains("玉龙行者"));
        JsonObject kept = logIn("13990000103", "secret1").getAsJsonObject("data");
        assertEquals("玉龙行者", kept.get("nickName").getAsString());
        assertEquals("xingzhe@example.com", kept.get("email").getAsString());
    }

    @Test
    public void avatarPickedOnTheProfileIsUploadedAndSaved() throws Exception {
        loggedIn("13990000104");
        UserInfoActivity profile = open(UserInfoActivity.class);
        tap(profile, R.id.user_logo_ll);
        dialog().findViewById(R.id.tv_take_pic).performClick();
        ShadowActivity.IntentForResult pick;
        // Started activities are skipped until one with ACTION_PICK is found, since the gallery
        // pick is the one whose result is faked.
        do {
            pick = shadowOf(profile).getNextStartedActivityForResult();
        } while (!Intent.ACTION_PICK.equals(pick.intent.getAction()));
        File photo = new File(context().getCacheDir(), "avatar.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picked image comes back as the result's data URI, pointing at the 64 by 64 JPEG just
        // written.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        assertTrue(Host.idleUntil(() -> toastIs("上传成功")));
        String url = logIn("13990000104", "secret1").getAsJsonObject("data").get("userPhotoURL").getAsString();
        assertTrue(url, url.endsWith(".jpg"));
        // The uploaded URL is saved both on the backend and in the local userInfo bean in shared
        // preferences.
        assertEquals(url, SharedPreferencesUtils.getBeanByFastJson(context(), "userInfo", "userInfo", UserInfo.class).getUserPhotoURL());
    }

    @Test
    public void passwordChangedOnTheProfileAsksForANewLogIn() throws Exception {
        loggedIn("13990000105");
        UserInfoActivity profile = open(UserInfoActivity.class);
        tap(profile, R.id.user_password_ll);
        ChangePasswordActivity change = next(profile, ChangePasswordActivity.class);
        type(change, R.id.edit_old_password_et, "secret1");
        type(change, R.id.edit_new_password_et, "lijiang2");
        type(change, R.id.edit_re_new_password_et, "lijiang2");
        tap(change, R.id.edit_change_password_save);
        // The success dialog appears only after the backend replies, so the test waits for a
        // dialog with that text.
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("密码修改成功，请重新登录")));
        dialog().findViewById(R.id.btn_ok).performClick();
        Intent login = shadowOf(change).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Confirming opens LoginActivity with relogin set to true.
        assertTrue(login.getBooleanExtra("relogin", false));

        assertTrue(logIn("13990000105", "lijiang2").get("success").getAsBoolean());
        // The new password now logs in and the old one is rejected with the 密码错误 message.
        assertEquals("密码错误", logIn("13990000105", "secret1").get("msg").getAsString());
    }

    @Test
    public void settingsShowTheAgreementAndLogOut() throws Exception {
        loggedIn("13990000106");
        Main2Activity main = personalTab();
        tap(main, R.id.psFM_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        tap(setting, R.id.setting_agreement_ll);
        // The agreement dialog appears asynchronously, so the test waits for a dialog that
        // contains R.id.yinsi.
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.yinsi) != null));
        String agreement = ((TextView) dialog().findViewById(R.id.yinsi)).getText().toString();
        assertTrue(agreement, agreement.contains("欢迎使用丽江旅游"));
        // quxiao closes the agreement dialog before logging out.
        dialog().findViewById(R.id.quxiao).performClick();

        tap(setting, R.id.setting_exit_login);
        dialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(setting.isFinishing());
        // Logging out removes the stored userInfo bean.
        assertNull(SharedPreferencesUtils.getBeanByFastJson(context(), "userInfo", "userInfo", UserInfo.class));
        Host.idleFor(100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_regist_ll).getVisibility());
        // After a short idle, the tab shows the login/register block and hides the user view.
        assertEquals(View.GONE, main.findViewById(R.id.user_layout).getVisibility());
    }

    /** A photo taken for the avatar in the settings is uploaded, also when the screen was rebuilt meanwhile. */
    @Test
    public void avatarPhotographedFromTheSettingsIsUploadedAfterTheScreenIsRebuilt() throws Exception {
        loggedIn("13990000110");
        // An ActivityController is used so that the test can call recreate() on the same settings
        // screen later.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        tap(settings.get(), R.id.setting_logo_ll);
        dialog().findViewById(R.id.tv_take_photo).performClick();
        ShadowActivity.IntentForResult camera;
        // Started activities are skipped until the one with ACTION_IMAGE_CAPTURE is found.
        do {
            camera = shadowOf(settings.get()).getNextStartedActivityForResult();
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction()));
        settings.recreate();   // the phone was turned while the camera was open
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);   // under external storage
        // The photo is written to a file named after the output URI's last segment in external
        // storage, where the camera would have saved it.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data. The rebuilt screen must therefore upload from the output
        // location it set before recreate().
        shadowOf(settings.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);

        assertTrue(Host.idleUntil(() -> toastIs("上传成功")));
        String url = logIn("13990000110", "secret1").getAsJsonObject("data").get("userPhotoURL").getAsString();
        assertTrue(url, url.endsWith(".jpg"));
    }

    @Test
    public void aboutUsAndPrivacyPagesLoad() {
        // No login is needed; both pages load for a visitor.
        Main2Activity main = personalTab();
        tap(main, R.id.about);
        GroupIntroductionActivity about = next(main, GroupIntroductionActivity.class);
        WebView aboutPage = about.findViewById(R.id.web_content);
        // The about page is loaded by URL, so the shadow's last loaded URL is compared.
        assertTrue(Host.idleUntil(() -> "https://www.example.com/lijiang/companyProfile.html"
                .equals(shadowOf(aboutPage).getLastLoadedUrl())));

        tap(main, R.id.privacy);
        PrivacyActivity privacy = next(main, PrivacyActivity.class);
        WebView privacyPage = privacy.findViewById(R.id.web_content);
        // The privacy page is loaded as data with a base URL, so its HTML text is searched for the
        // agreement's opening words.
        assertTrue(Host.idleUntil(() -> shadowOf(privacyPage).getLastLoadDataWithBaseURL() != null
                && shadowOf(privacyPage).getLastLoadDataWithBaseURL().data.contains("欢迎使用丽江旅游")));
    }

    @Test
    public void myLikesForwardsPostsAndCollectionsOpenTheirPages() throws Exception {
        loggedIn("13990000107");
        Main2Activity main = personalTab();
        int[] entries = {R.id.dianzan, R.id.zhuanfa, R.id.fabu, R.id.shoucang};
        String[] pages = {"myLike.html", "dipatch.html", "myPublish.html", "collect.html"};
        // Each entry opens a new ImpressionofLijiang screen. For i = 1, tapping zhuanfa must load
        // dipatch.html under the socialPublish path.
        for (int i = 0; i < entries.length; i++) {
            tap(main, entries[i]);
            ImpressionofLijiang list = next(main, ImpressionofLijiang.class);
            WebView page = list.findViewById(R.id.webview);
            assertEquals(ActivityWebUrl.BASE_URL + "app2/pages/socialPublish/" + pages[i], shadowOf(page).getLastLoadedUrl());
        }
    }

    @Test
    public void messageCentreOpensTheNoticePage() throws Exception {
        loggedIn("13990000108");
        Main2Activity main = personalTab();
        // The message centre entry is tapped by its text.
        tap(main.getWindow().getDecorView(), "消息中心");
        MeassageActivity messages = next(main, MeassageActivity.class);
        WebView page = messages.findViewById(R.id.webview);
        assertEquals(ActivityWebUrl.BASE_URL + "app2/pages/socialPublish/notice.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void nativeMessageListOpensAMessage() {
        // The native message list is opened without a login.
        MessageNotification list = open(MessageNotification.class);
        RecyclerView rows = list.findViewById(R.id.message_recycle);
        assertTrue(Host.idleUntil(() -> rows.getAdapter().getItemCount() >= 3));
        // List titles carry a "1." numbering prefix, while the detail screen shows the title
        // without it.
        assertTrue(rows(rows).contains("1.玉龙雪山索道检修公告"));
        row(rows, 0).performClick();
        MessageDetialActivity detail = next(list, MessageDetialActivity.class);
        assertTrue(texts(detail).contains("玉龙雪山索道检修公告"));
        // The detail's texts are passed as the assertion message, so a failure shows what the
        // screen held.
        assertTrue(texts(detail).toString(), texts(detail).stream().anyMatch(t -> t.contains("已购票游客可改乘云杉坪索道")));
    }

    @Test
    public void aWeChatShareIsReportedAsAForward() throws Exception {
        loggedIn("13990000109");
        Main2Activity main = personalTab();
        tap(main, R.id.zhuanfa);
        ImpressionofLijiang page = next(main, ImpressionofLijiang.class);
        // the page's share button calls the forward bridge with what it shows
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("forward");
        // The bridge method takes four strings. setAccessible lets invoke run even if the bridge's
        // class is not public.
        Method forward = bridge.getClass().getMethod("forward", String.class, String.class, String.class, String.class);
        forward.setAccessible(true);
        // The first two arguments are the join type "1" and the object id "10001", which come back
        // in the reported forward below.
        forward.invoke(bridge, "1", "10001", "", "");
        dialog().findViewById(R.id.weixinhaoyou).performClick();
        // WeChat is not installed under Robolectric, so choosing a WeChat friend only shows the
        // not-installed toast.
        assertEquals("您还未安装微信客户端", toast());

        // WeChat answers through its callback screen: the share went through
        WXEntryActivity wechat = open(WXEntryActivity.class);
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        // ERR_OK makes the response a successful share.
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        wechat.onResp(shared);
        // The callback screen finishes once it has handled the response, then reports the forward
        // and shows the 转发成功 toast.
        assertTrue(wechat.isFinishing());
        assertTrue(Host.idleUntil(() -> toastIs("转发成功")));
        JsonObject reported = new Gson().fromJson(backend.lastRequest("userActionInterface/forwardCollection")
                .getBody().clone().readUtf8(), JsonObject.class);
        // The reported forward carries the object id and join type that the page passed to the
        // bridge.
        assertEquals("10001", reported.get("objId").getAsString());
        assertEquals("1", reported.get("forwardingCollectionJoinType").getAsString());

        comeBackTo(main);
        TextView forwards = main.findViewById(R.id.zhuanfas);
        // After coming back, the tab reloads its counts and the forward count becomes "1".
        assertTrue(Host.idleUntil(() -> "1".equals(forwards.getText().toString())));
    }
}
