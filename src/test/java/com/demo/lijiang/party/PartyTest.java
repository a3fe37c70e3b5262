package com.demo.lijiang.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.entity.response.queryGovTopicResponse;
import com.demo.lijiang.event.WXshare;
import com.demo.lijiang.http.constants.ActivityWebUrl;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.view.activity.DangZhengHomeActivity;
import com.demo.lijiang.view.activity.DangfenxiangActivity;
import com.demo.lijiang.view.activity.GovernmentActivity;
import com.demo.lijiang.view.activity.Main2Activity;
import com.demo.lijiang.view.activity.ShareLocationActivity;
import com.demo.lijiang.view.fragment.PartyMember.FoundFragment;
import com.demo.lijiang.view.fragment.PartyMember.TopicFragment;
import com.demo.lijiang.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The party / government area (jobs P1-P5): the hub opened from 我的, the topic feed, publishing a
 * post, the member's home and a post's share page, against the backend stand-in's party.json
 * (approved topics 3003, 3002, 3001 newest first; 3004 still under review). A tall screen, so every
 * row of these short lists is laid out.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class PartyTest extends AppTest {

    // P1: 我的 → 政务: the unread badge, the feed as the first tab, 创建的, and the avatar to the member's home.
    @Test
    public void hubOpensFromMyTab() throws Exception {
        loggedIn("13910000001");
        Main2Activity main = open(Main2Activity.class, new Intent().putExtra("isLogin", true));
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.government) != null));
        main.findViewById(R.id.government).performClick();
        GovernmentActivity hub = open(GovernmentActivity.class, started(main, GovernmentActivity.class));

        TextView badge = hub.findViewById(R.id.waiting_estimate_xiaoxi);
        assertTrue(Host.idleUntil(() -> badge.getVisibility() == View.VISIBLE));
        assertEquals("2", badge.getText().toString());
        assertTrue(hub.getSupportFragmentManager().findFragmentByTag("fragment") instanceof TopicFragment);
        rows(hub, R.id.usercontent, 3);

        hub.findViewById(R.id.chuangjian).performClick();
        assertTrue(Host.idleUntil(() ->
                hub.getSupportFragmentManager().findFragmentByTag("foundFragment") instanceof FoundFragment));
        assertNotNull(hub.findViewById(R.id.add_comment));

        hub.findViewById(R.id.touxiangs).performClick();
        assertNotNull(started(hub, DangZhengHomeActivity.class));
    }

    // P2: the feed shows approved topics newest first; a like is kept and shows in a later feed, and can be taken back.
    @Test
    public void topicFeedLikeIsKept() throws Exception {
        loggedIn("13910000002");
        GovernmentActivity hub = hub();
        RecyclerView feed = rows(hub, R.id.usercontent, 3);
        assertEquals(Arrays.asList(3003L, 3002L, 3001L), ids(feed));     // 3004 is under review
        int likes = count(feed, 0, R.id.goodTimesStr);

        row(feed, 0).findViewById(R.id.dianzans).performClick();
        assertTrue(Host.idleUntil(() -> count(feed, 0, R.id.goodTimesStr) == likes + 1));
        assertTrue(toasts().contains("点赞成功"));

        GovernmentActivity later = hub();
        RecyclerView again = rows(later, R.id.usercontent, 3);
        assertEquals("Y", item(again, 0).govGoods);
        assertEquals(likes + 1, count(again, 0, R.id.goodTimesStr));
        row(again, 0).findViewById(R.id.dianzans).performClick();
        assertTrue(Host.idleUntil(() -> toasts().contains("取消点赞成功")));
        assertEquals(likes, count(again, 0, R.id.goodTimesStr));
        assertEquals("N", item(again, 0).govGoods);
    }

    // P2: 评论 on a row sends the comment for that topic and its author, and the row counts it.
    @Test
    public void topicFeedComment() throws Exception {
        loggedIn("13910000003");
        RecyclerView feed = rows(hub(), R.id.usercontent, 3);
        int comments = count(feed, 1, R.id.commentTimesStr);

        comment(feed, 1, "黑龙潭变干净了");

        assertTrue(Host.idleUntil(() -> toasts().contains("评论成功")));
        JsonObject sent = body("addCommentd");
        assertEquals(3002, sent.get("govInfoId").getAsLong());
        assertEquals(900002, sent.get("wordUserId").getAsLong());
        assertEquals("黑龙潭变干净了", sent.get("content").getAsString());
        assertEquals(comments + 1, count(feed, 1, R.id.commentTimesStr));
    }

    // P2: after a like has redrawn the feed, a comment on that row still shows in the row's count.
    @Test
    public void topicFeedCommentAfterALike() throws Exception {
        loggedIn("13910000009");
        RecyclerView feed = rows(hub(), R.id.usercontent, 3);
        int comments = count(feed, 0, R.id.commentTimesStr);
        row(feed, 0).findViewById(R.id.dianzans).performClick();
        assertTrue(Host.idleUntil(() -> toasts().contains("点赞成功")));

        comment(feed, 0, "很好");
        assertTrue(Host.idleUntil(() -> toasts().contains("评论成功")));
        assertEquals(comments + 1, count(feed, 0, R.id.commentTimesStr));
    }

    // P2: the share sheet: WeChat (not installed here), copy link, and WeChat's answer counted as a forward.
    @Test
    public void topicFeedShareAndForward() throws Exception {
        loggedIn("13910000004");
        GovernmentActivity hub = hub();
        RecyclerView feed = rows(hub, R.id.usercontent, 3);
        int forwards = count(feed, 2, R.id.forwardingTimesStr);

        row(feed, 2).findViewById(R.id.fengxiang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.weixinhaoyou).performClick();
        assertTrue(Host.idleUntil(() -> toasts().contains("您还未安装微信客户端")));

        row(feed, 2).findViewById(R.id.fengxiang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fuzhilianjie).performClick();
        assertTrue(clipboard().endsWith("noticeDetail.html?govInfoId=3001"));

        AppBus.getInstance().post(new WXshare(""));     // what WeChat's answer brings after a share
        assertTrue(Host.idleUntil(() -> toasts().contains("转发成功")));
        assertEquals(3001, body("userActionInterface/forwardDang").get("govInfoId").getAsLong());
        assertEquals(forwards + 1, count(feed, 2, R.id.forwardingTimesStr));
    }

    // P3: 创建的: text, a picture from the picker, a place from 所在位置, 发表 → uploaded, saved for review, back to the hub.
    @Test
    public void publishPost() throws Exception {
        loggedIn("13910000005");
        GovernmentActivity hub = hub();
        found(hub);
        ((EditText) hub.findViewById(R.id.content)).setText("古城志愿服务站今天开门了");

        RecyclerView grid = hub.findViewById(R.id.add_comment_img);
        assertTrue(Host.idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();       // the add cell
        ShadowActivity.IntentForResult gallery = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), gallery.intent.getComponent().getClassName());
        Intent picked = pick(gallery.intent, picture());
        shadowOf(hub).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        assertTrue(Host.idleUntil(() -> grid.getAdapter().getItemCount() == 2));  // the picture and the add cell

        hub.findViewById(R.id.dingwei).performClick();
        ShadowActivity.IntentForResult place = shadowOf(hub).getNextStartedActivityForResult();
        ShareLocationActivity places = open(ShareLocationActivity.class, place.intent);
        // no fix here (no location service), so the screen asks for a place name; AMap's search
        // is not reachable here, so the place comes back as its 确定 sends it
        assertTrue(Host.texts(places.getWindow().getDecorView()).contains("未获取到定位，请输入地点搜索"));
        shadowOf(hub).receiveResult(place.intent, ShareLocationActivity.RESULT_ADDRESS,
                new Intent().putExtra("addressName", "大研古城"));
        assertEquals("大研古城", ((TextView) hub.findViewById(R.id.dingwei)).getText().toString());

        hub.findViewById(R.id.add_comment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();   // 确定发布该内容吗？
        assertTrue(Host.idleUntil(() -> toasts().contains("发布成功")));
        JsonObject saved = body("saveGovTopic");
        assertEquals("古城志愿服务站今天开门了", saved.get("content").getAsString());
        assertEquals("大研古城", saved.get("address").getAsString());
        assertTrue(saved.get("picturePathStr").getAsString().startsWith("upload/"));
        assertTrue(hub.isFinishing());
        assertNotNull(started(hub, GovernmentActivity.class));
    }

    // P3 rules: no text → 请输入内容 and no dialog; text without a picture → confirmed, then 请选择图片 and nothing uploaded.
    @Test
    public void publishNeedsTextAndAPicture() throws Exception {
        loggedIn("13910000006");
        Object uploaded = backend.lastRequest("uploadImg");
        Object saved = backend.lastRequest("saveGovTopic");
        GovernmentActivity empty = hub();
        found(empty);
        Dialog before = ShadowDialog.getLatestDialog();
        empty.findViewById(R.id.add_comment).performClick();
        assertTrue(Host.idleUntil(() -> toasts().contains("请输入内容")));
        assertTrue(ShadowDialog.getLatestDialog() == before);

        GovernmentActivity noPicture = hub();
        found(noPicture);
        ((EditText) noPicture.findViewById(R.id.content)).setText("只有文字");
        noPicture.findViewById(R.id.add_comment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(Host.idleUntil(() -> toasts().contains("请选择图片")));
        assertTrue(backend.lastRequest("uploadImg") == uploaded);      // nothing sent
        assertTrue(backend.lastRequest("saveGovTopic") == saved);
    }

    /** me likes 3002, forwards 3001, comments on 3003 and publishes 我的第一条话题 (still under review). */
    private static void likeForwardCommentAndPost(UserInfo me) throws IOException {
        post(me, "userActionInterface/govGoods", "{\"govInfoId\":3002,\"wordUserId\":900002}");
        post(me, "userActionInterface/forwardDang", "{\"govInfoId\":3001,\"wordUserId\":900001}");
        post(me, "addCommentd", "{\"govInfoId\":3003,\"wordUserId\":900001,\"content\":\"好\"}");
        post(me, "saveGovTopic", "{\"picturePathStr\":\"a.png\",\"content\":\"我的第一条话题\",\"address\":\"\"}");
    }

    // P4: the member's home lists what this member liked, forwarded, commented and published (the latter still under review).
    @Test
    public void memberHomeListsMyLikesForwardsCommentsAndPosts() throws Exception {
        UserInfo me = loggedIn("13910000007");
        likeForwardCommentAndPost(me);

        GovernmentActivity hub = hub();
        hub.findViewById(R.id.touxiangs).performClick();
        DangZhengHomeActivity home = open(DangZhengHomeActivity.class, started(hub, DangZhengHomeActivity.class));
        TextView badge = home.findViewById(R.id.waiting_estimate_xiaoxi);
        assertTrue(Host.idleUntil(() -> badge.getVisibility() == View.VISIBLE));

        assertEquals(Arrays.asList(3002L), ids(tab(home, 0)));                          // 我的点赞
        RecyclerView liked = tab(home, 0);
        assertEquals("Y", item(liked, 0).govGoods);
        row(liked, 0).findViewById(R.id.dianzans).performClick();                       // unliked: the list empties
        assertTrue(Host.idleUntil(() -> data(liked).isEmpty()));
        home.findViewById(R.id.tab_zhuanfa).performClick();
        assertEquals(Arrays.asList(3001L), ids(tab(home, 1)));                          // 我的转发
        home.findViewById(R.id.tab_pinglun).performClick();
        assertEquals(Arrays.asList(3003L), ids(tab(home, 2)));                          // 我的评论
        home.findViewById(R.id.tab_fabu).performClick();
        RecyclerView mine = tab(home, 3);                                               // 我的发布
        assertEquals("我的第一条话题", item(mine, 0).content);
        assertEquals("DSH", item(mine, 0).verifyStatus);
        assertEquals(View.GONE, row(mine, 0).findViewById(R.id.allselect).getVisibility());
        // under review: not in anyone's feed
        assertFalse(ids(rows(hub(), R.id.usercontent, 3)).contains(item(mine, 0).govInfoId));
    }

    // P4 after the phone is turned: the recreated tabs still list the member's own topics.
    @Test
    public void memberHomeListsStayAfterRecreation() throws Exception {
        UserInfo me = loggedIn("13910000009");
        likeForwardCommentAndPost(me);
        ActivityController<DangZhengHomeActivity> screen = Robolectric.buildActivity(DangZhengHomeActivity.class).setup();
        screens.add(screen);
        assertEquals(Arrays.asList(3002L), ids(tab(screen.get(), 0)));
        DangZhengHomeActivity home = screen.recreate().get();
        assertEquals(Arrays.asList(3002L), ids(tab(home, 0)));                          // 我的点赞
        home.findViewById(R.id.tab_pinglun).performClick();
        assertEquals(Arrays.asList(3003L), ids(tab(home, 2)));                          // 我的评论
        home.findViewById(R.id.tab_zhuanfa).performClick();
        assertEquals(Arrays.asList(3001L), ids(tab(home, 1)));                          // 我的转发
        home.findViewById(R.id.tab_fabu).performClick();
        assertEquals("我的第一条话题", item(tab(home, 3), 0).content);                  // 我的发布
    }

    // P5: a row opens the post's page with its id and author; 分享 → copy link; WeChat's answer is counted as a forward.
    @Test
    public void postPageSharesAndCountsForward() throws Exception {
        loggedIn("13910000008");
        GovernmentActivity hub = hub();
        RecyclerView feed = rows(hub, R.id.usercontent, 3);
        row(feed, 1).performClick();
        Intent opened = started(hub, DangfenxiangActivity.class);
        assertEquals("3002", opened.getStringExtra("govInfoId"));
        assertEquals("900002", opened.getStringExtra("wordUserId"));

        screens.get(0).pause().stop();                  // the page covers the hub
        DangfenxiangActivity page = open(DangfenxiangActivity.class, opened);
        ShadowWebView web = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview));
        String url = ActivityWebUrl.BASE_URL + "app2/pages/government/noticeDetail.html?govInfoId=3002";
        assertEquals(url, web.getLastLoadedUrl());

        byText(page.findViewById(R.id.titlebar), "分享").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fuzhilianjie).performClick();
        assertEquals(url, clipboard());

        // WeChat answers through its callback screen: the share went through
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        open(WXEntryActivity.class, new Intent()).onResp(shared);
        assertTrue(Host.idleUntil(() -> toasts().contains("转发成功")));
        JsonObject sent = body("userActionInterface/forwardDang");
        assertEquals(3002, sent.get("govInfoId").getAsLong());
        assertEquals(900002, sent.get("wordUserId").getAsLong());
    }

    // ---- helpers ----

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Screens of one test end with it, so the bus no longer reaches them in the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
    }

    /** Starts a screen as its opener does (the opener's intent). */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private GovernmentActivity hub() {
        return open(GovernmentActivity.class, new Intent());
    }

    /** 创建的 on the hub: the publish tab. */
    private static FoundFragment found(GovernmentActivity hub) {
        hub.findViewById(R.id.chuangjian).performClick();
        assertTrue(Host.idleUntil(() -> hub.findViewById(R.id.add_comment) != null));
        return (FoundFragment) hub.getSupportFragmentManager().findFragmentByTag("foundFragment");
    }

    /** The list below root once it shows at least n rows (laid out). */
    private static RecyclerView rows(Activity screen, int id, int n) {
        RecyclerView list = screen.findViewById(id);
        boolean ok = Host.idleUntil(() -> data(list).size() >= n && list.findViewHolderForAdapterPosition(n - 1) != null);
        StringBuilder chain = new StringBuilder();
        for (View v = list; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            chain.append(v.getClass().getSimpleName()).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(v.isLayoutRequested() ? " LR" : "").append(" | ");
        }
        assertTrue("data=" + data(list).size() + " children=" + list.getChildCount() + " " + chain, ok);
        return list;
    }

    /** The list of the member's home tab at position (the pager's fragment), once its rows arrived. */
    private static RecyclerView tab(DangZhengHomeActivity home, int position) {
        assertTrue(Host.idleUntil(() -> home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.dang_viewpager + ":" + position) != null));
        RecyclerView list = home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.dang_viewpager + ":" + position)
                .getView().findViewById(R.id.order_list_recycler);
        assertTrue(Host.idleUntil(() -> data(list).size() >= 1 && list.findViewHolderForAdapterPosition(0) != null));
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<queryGovTopicResponse.DataListBean> data(RecyclerView list) {
        return ((BaseQuickAdapter<queryGovTopicResponse.DataListBean, ?>) list.getAdapter()).getData();
    }

    private static queryGovTopicResponse.DataListBean item(RecyclerView list, int position) {
        return data(list).get(position);
    }

    private static List<Long> ids(RecyclerView list) {
        List<Long> ids = new ArrayList<>();
        for (queryGovTopicResponse.DataListBean item : data(list)) {
            ids.add(item.govInfoId);
        }
        return ids;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A count as the row shows it. */
    /** 评论 on the row, the text typed into the sheet that opens, and sent. */
    private static void comment(RecyclerView feed, int position, String text) {
        row(feed, position).findViewById(R.id.pinglun).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.pinglun_content)).setText(text);
        sheet.findViewById(R.id.pinglun_send).performClick();
    }

    private static int count(RecyclerView list, int position, int id) {
        return Integer.parseInt(((TextView) row(list, position).findViewById(id)).getText().toString());
    }

    /** The next activity screen started of that class (skipping others it started). */
    private static Intent started(Activity screen, Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(screen).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null) {
                texts.addAll(Host.texts(toast.getView()));
            }
        }
        return texts;
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static View byText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonObject body(String path) {
        return JsonParser.parseString(backend.lastRequest(path).getBody().clone().readUtf8()).getAsJsonObject();
    }

    /** A small picture in the app's files, as the phone's gallery would hand it over. */
    private static File picture() throws IOException {
        File file = new File(context().getFilesDir(), "gallery.png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the picker the fragment opened: the gallery answers with file; returns the picker's answer. */
    private Intent pick(Intent pickerIntent, File file) {
        PictureSelectorActivity picker = open(PictureSelectorActivity.class, pickerIntent);
        ShadowActivity.IntentForResult system = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }
}
