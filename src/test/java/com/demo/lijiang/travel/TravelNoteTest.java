/*
 * Exercises the travel-guide tab and the note screens in Robolectric. It covers the latest and
 * recommended note lists, a note's view and like counts, a note's paged comments and posting one,
 * writing a note with an uploaded cover, the notice pager and the strategy web viewer. Each screen
 * is built either from the intent the previous screen started, taken with getNextStartedActivity,
 * or from an intent made here with the extras the screen reads. Host.idleUntil polls until backend
 * replies reach the views. Request checks parse the JSON body the app posted to the mock backend.
 * The backend keeps state between activities, so a like or view made from one activity shows in
 * the next one built from the same intent.
 */
package com.demo.lijiang.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.CommentBytravelResponse;
import com.demo.lijiang.entity.response.TravelGuideResponse;
import com.demo.lijiang.entity.response.TravelsListResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.hotel.HotelTest;
import com.demo.lijiang.http.constants.ActivityWebUrl;
import com.demo.lijiang.view.activity.CommentBytravel_Activity;
import com.demo.lijiang.view.activity.Main2Activity;
import com.demo.lijiang.view.activity.TouriststrategyActivity;
import com.demo.lijiang.view.activity.TravelLatestdealiActivity;
import com.demo.lijiang.view.activity.TravelNotesActivity;
import com.demo.lijiang.view.activity.WebView_detailsActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/** T36–T39: travel-guide lists, note detail with likes and comments, writing a note, notices, the strategy viewer. */
public class TravelNoteTest extends AppTest {

    /** The text of the latest toast (the app's own toasts carry it in their view). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // For a toast with a custom view, the text comes from its text_toast view. Otherwise, or
        // if that view is absent, the text ShadowToast recorded is returned.
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.text_toast);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first shown view below root whose text is text, or null. */
    public static View withText(View root, String text) {
        // Searches depth-first, children in order. The whole text must be equal, and visibility is
        // not checked.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TravelGuideResponse.RowsBean row(String json) {
        // Builds a RowsBean from JSON so a test can put it in an intent extra the way the list
        // would.
        return new Gson().fromJson(json, TravelGuideResponse.RowsBean.class);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void scrollToEnd(RecyclerView list) {
        // Scrolling to the last position lets the list's load-more fire. The 100 ms idle lets
        // layout and posts run.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.idleFor(100);
    }

    private static JsonObject body(String path) {
        // Parses the last body posted to path. clone() keeps the recorded buffer unread for later
        // reads.
        return new Gson().fromJson(backend.lastRequest(path).getBody().clone().readUtf8(), JsonObject.class);
    }

    /** T36: the tab's latest notes open a note; its view is counted and one like is kept. */
    @Test
    public void latestNoteOpensWithItsCountsAndTakesOneLike() {
        Main2Activity main = HotelTest.hotelTab();
        RecyclerView latest = main.findViewById(R.id.tr_rl_latest);
        assertTrue(Host.idleUntil(() -> Host.texts(latest).contains("泸沽湖环湖骑行")));
        TravelGuideResponse.RowsBean lugu = null;
        for (Object row : ((BaseQuickAdapter<?, ?>) latest.getAdapter()).getData()) {
            // Keeps the row whose travelsId is 3002 from the adapter's data. It is only checked
            // after the tab switch below.
            if ("3002".equals(((TravelGuideResponse.RowsBean) row).getTravelsId())) {
                lugu = (TravelGuideResponse.RowsBean) row;
            }
        }
        main.findViewById(R.id.travel_recommend_tab).performClick();
        // The recommend tab moves the guide pager to page 1. Its list must then hold exactly the
        // two recommended titles, in that order.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.travel_guide_pager)).getCurrentItem());
        RecyclerView recommended = main.findViewById(R.id.tr_rl);
        assertTrue(Host.idleUntil(() -> recommended.getAdapter() != null));
        List<String> titles = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) recommended.getAdapter()).getData()) {
            titles.add(((TravelGuideResponse.RowsBean) row).getTravelsTitle());
        }
        assertEquals(Arrays.asList("丽江古城三日慢游", "玉龙雪山一日游攻略"), titles);   // the recommended ones

        View item = withText(latest, "泸沽湖环湖骑行");
        // withText returns the title TextView. Climbing parents until the direct child of the list
        // gives the row view whose click opens the note.
        while (item.getParent() != latest) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent opener = shadowOf(main).getNextStartedActivity();
        assertEquals(TravelLatestdealiActivity.class.getName(), opener.getComponent().getClassName());
        // The intent carries the tapped row's bean, identified by travelsId.
        assertEquals("3002", ((TravelGuideResponse.RowsBean) opener.getSerializableExtra("TravelGuideResponse")).getTravelsId());
        assertTrue(lugu != null);

        TravelLatestdealiActivity note = Robolectric.buildActivity(TravelLatestdealiActivity.class, opener).setup().get();
        assertTrue(Host.idleUntil(() -> "泸沽湖环湖骑行".equals(text(note, R.id.title))));
        assertEquals("89", text(note, R.id.liulans));      // 88 + this view
        assertEquals("5", text(note, R.id.dianzannum));
        note.findViewById(R.id.dianzan_image).performClick();
        // Liking raises the count from 5 to 6, shows a toast and disables the like image, so this
        // screen takes only one like.
        assertTrue(Host.idleUntil(() -> "6".equals(text(note, R.id.dianzannum))));
        assertEquals("点赞成功", lastToast());
        assertFalse(note.findViewById(R.id.dianzan_image).isEnabled());

        // A second screen built from the same intent sees the stored like as loves 6 and adds its
        // own view: 89 + 1 = 90.
        TravelLatestdealiActivity again = Robolectric.buildActivity(TravelLatestdealiActivity.class, opener).setup().get();
        assertTrue(Host.idleUntil(() -> "6".equals(text(again, R.id.loves))));
        assertEquals("90", text(again, R.id.liulans));
    }

    /** T36: the note's comment page lists its comments, newest first; a comment posted joins the top. */
    @Test
    public void commentPostedShowsAtTheTopOfTheNotesComments() throws Exception {
        loggedIn("13980000101");
        TravelLatestdealiActivity note = Robolectric.buildActivity(TravelLatestdealiActivity.class,
                new Intent(context(), TravelLatestdealiActivity.class).putExtra("TravelGuideResponse",
                        row("{\"travelsId\":\"3003\",\"travelsTitle\":\"玉龙雪山一日游攻略\"}"))).setup().get();
        note.findViewById(R.id.comment_image).performClick();
        Intent opener = shadowOf(note).getNextStartedActivity();
        // The comment button passes the note's id on as tTravelsId.
        assertEquals("3003", opener.getStringExtra("tTravelsId"));

        CommentBytravel_Activity comments = Robolectric.buildActivity(CommentBytravel_Activity.class, opener).setup().get();
        // The note's title reaches the comment screen through the intent and heads it.
        assertEquals("玉龙雪山一日游攻略", text(comments, R.id.user_name));
        // With no comments on the note, the empty reply produces this toast.
        assertTrue(Host.idleUntil(() -> "暂时没有评论".equals(lastToast())));
        ((EditText) comments.findViewById(R.id.edit_details)).setText("记得带氧气");
        comments.findViewById(R.id.endorse_details).performClick();
        RecyclerView list = comments.findViewById(R.id.comment_content);
        assertTrue(Host.idleUntil(() -> Host.texts(list).contains("记得带氧气")));
        CommentBytravelResponse.RowsBean mine = (CommentBytravelResponse.RowsBean)
                ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("13980000101", mine.nickName);
        assertEquals("", text(comments, R.id.edit_details));
    }

    /** Comment paging: pages of 6 go on while the reply's record count says more are left, then end. */
    @Test
    public void commentPagesStopAtTheRecordCount() {
        // Opening note 3001 gives a first page of 6. Paging on adds 1, for 7 in total. After that
        // the record count stops any third request.
        CommentBytravel_Activity comments = Robolectric.buildActivity(CommentBytravel_Activity.class,
                new Intent(context(), CommentBytravel_Activity.class).putExtra("tTravelsId", "3001")
                        .putExtra("TravelsTitle", "丽江古城三日慢游")).setup().get();
        RecyclerView list = comments.findViewById(R.id.comment_content);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(Host.idleUntil(() -> adapter.getData().size() == 6));
        assertEquals("下个月就去", ((CommentBytravelResponse.RowsBean) adapter.getData().get(0)).commentContent);

        scrollToEnd(list);
        // Advances the main looper's clock by two seconds so a delayed load-more post runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Host.idleUntil(() -> adapter.getData().size() == 7));
        assertEquals("2", body("findCommentBytravelId").get("page").getAsString());
        // The request object is kept and compared by identity: a third page request would make
        // lastRequest return a different object.
        RecordedRequest second = backend.lastRequest("findCommentBytravelId");

        scrollToEnd(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Host.idleUntil(() -> Host.texts(list).contains("没有更多数据了")));
        assertTrue(second == backend.lastRequest("findCommentBytravelId"));
    }

    /** A comment posted after paging on heads the list again, and no comment is listed twice. */
    @Test
    public void commentPostedAfterPagingOnIsListedOnce() throws Exception {
        UserInfo user = loggedIn("13980000104");
        for (int i = 1; i <= 7; i++) {
            // Posts seven comments straight to the backend as this user before the screen opens,
            // so the first page fills with 6 and paging on adds the seventh.
            post(user, "addTravelsComment", "{\"travelsId\":\"3002\",\"commentContent\":\"第" + i + "条\"}");
        }
        CommentBytravel_Activity comments = Robolectric.buildActivity(CommentBytravel_Activity.class,
                new Intent(context(), CommentBytravel_Activity.class).putExtra("tTravelsId", "3002")
                        .putExtra("TravelsTitle", "泸沽湖环湖骑行")).setup().get();
        RecyclerView list = comments.findViewById(R.id.comment_content);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(Host.idleUntil(() -> adapter.getData().size() == 6));
        scrollToEnd(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Host.idleUntil(() -> adapter.getData().size() == 7));

        ((EditText) comments.findViewById(R.id.edit_details)).setText("第8条");
        comments.findViewById(R.id.endorse_details).performClick();
        // The new comment must head the list after paging.
        assertTrue(Host.idleUntil(() -> "第8条".equals(((CommentBytravelResponse.RowsBean) adapter.getData().get(0)).commentContent)));
        List<String> listed = new ArrayList<>();
        for (Object row : adapter.getData()) {
            String content = ((CommentBytravelResponse.RowsBean) row).commentContent;
            // Fails on any content seen twice in the adapter's data.
            assertFalse(content, listed.contains(content));
            listed.add(content);
        }
    }

    /** T37: 写游记 on the tab: destination, keywords, a cover from the album, title and text, then 发布; 最新 shows it. */
    @Test
    public void noteWrittenFromTheTabIsPublished() throws Exception {
        loggedIn("13980000102");
        Main2Activity main = HotelTest.hotelTab();
        main.findViewById(R.id.write_travel_note).performClick();
        Intent opener = shadowOf(main).getNextStartedActivity();
        TravelNotesActivity form = Robolectric.buildActivity(TravelNotesActivity.class, opener).setup().get();
        TagFlowLayout destinations = form.findViewById(R.id.id_flowlayout);
        TagFlowLayout keyWords = form.findViewById(R.id.guanjian_flowlayout);
        // Waits for both tag lists to be filled from their replies: three destinations and four
        // keywords.
        assertTrue(Host.idleUntil(() -> destinations.getChildCount() == 3 && keyWords.getChildCount() == 4));
        destinations.getChildAt(1).performClick();          // 玉龙雪山
        keyWords.getChildAt(2).performClick();              // 户外
        keyWords.getChildAt(3).performClick();              // 攻略

        form.findViewById(R.id.ll_user).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.tv_take_pic).performClick();
        // The chooser dialog's tv_take_pic starts an ACTION_PICK for a result.
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File photo = new File(context().getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 320×240 JPEG is written to the cache, and its file Uri is handed back as the
            // picker's result.
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(Host.idleUntil(() -> "上传成功".equals(lastToast())));

        ((EditText) form.findViewById(R.id.title_youji)).setText("雪山徒步记");
        ((EditText) form.findViewById(R.id.youji_content)).setText("蓝月谷的水真蓝");
        withText(form.findViewById(R.id.titlebar), "发布").performClick();
        // The form finishes once publishing succeeds.
        assertTrue(Host.idleUntil(form::isFinishing));
        assertEquals("发表成功", lastToast());
        JsonObject sent = body("addTravels");
        assertEquals("雪山徒步记", sent.get("travelsTitle").getAsString());
        // The body holds the picked destination's id and the two picked keywords joined into one
        // string.
        assertEquals("102", sent.get("destinationID").getAsString());
        assertEquals("#HW#GL", sent.get("keyWordsStr").getAsString());
        String cover = sent.get("mainPhotoURL").getAsString();
        // The cover URL lies under the backend's upload path, so the uploaded address was sent
        // rather than the local file.
        assertTrue(cover, cover.startsWith(ActivityWebUrl.BASE_URL + "upload/"));
        // back on the tab, 最新 lists the note without the tab being left
        RecyclerView latest = main.findViewById(R.id.tr_rl_latest);
        assertTrue(Host.idleUntil(() -> Host.texts(latest).contains("雪山徒步记")));
    }

    /** Writing a note: nothing is sent until a cover is uploaded. */
    @Test
    public void noteWithoutCoverIsNotSent() throws Exception {
        loggedIn("13980000103");
        TravelNotesActivity form = Robolectric.buildActivity(TravelNotesActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.title_youji)).setText("没有封面");
        ((EditText) form.findViewById(R.id.youji_content)).setText("正文");
        // before is the last addTravels request so far, or null. Comparing it by identity after 发布
        // shows that no new request was made.
        RecordedRequest before = backend.lastRequest("addTravels");
        withText(form.findViewById(R.id.titlebar), "发布").performClick();
        // A fixed idle is used, because the test waits for nothing to be sent.
        Host.idleFor(200);
        assertEquals("请选择上传封面图", lastToast());
        assertTrue(before == backend.lastRequest("addTravels"));
        assertFalse(form.isFinishing());
    }

    /** T38: the tab's notices show a notice; letting go of it opens its full text. */
    @Test
    public void noticeOpensItsFullText() {
        Main2Activity main = HotelTest.hotelTab();
        assertTrue(Host.idleUntil(() -> Host.texts(main.findViewById(R.id.travel_notice_pager)).contains("入园须知")));
        WebView notice = main.findViewById(R.id.travel_notice_pager).findViewById(R.id.zhuyicontent);
        long now = SystemClock.uptimeMillis();
        notice.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A down and then an up at the same point, 50 ms apart, are dispatched straight to the web
        // view. The up event is the one that starts the detail screen.
        notice.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent opener = shadowOf(main).getNextStartedActivity();
        assertEquals(WebView_detailsActivity.class.getName(), opener.getComponent().getClassName());

        WebView_detailsActivity full = Robolectric.buildActivity(WebView_detailsActivity.class, opener).setup().get();
        assertTrue(Host.texts(full.getWindow().getDecorView()).contains("入园须知"));
        // The full text is loaded as HTML with a base URL, and its data must hold the notice's
        // body.
        String shown = shadowOf((WebView) full.findViewById(R.id.details_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("请携带身份证入园"));
    }

    /** T39: the strategy viewer shows the note page of the travels row it is opened with. */
    @Test
    public void strategyViewerShowsTheTravelsPage() {
        // Only travelsId is set. The viewer's URL is BASE_URL plus the page path, with that id as
        // the query.
        TravelsListResponse.DataListBean travels = new Gson().fromJson("{\"travelsId\":\"3001\"}",
                TravelsListResponse.DataListBean.class);
        TouriststrategyActivity viewer = Robolectric.buildActivity(TouriststrategyActivity.class,
                new Intent(context(), TouriststrategyActivity.class).putExtra("listResponse", travels)).setup().get();
        WebView web = viewer.findViewById(R.id.webview);
        assertEquals(ActivityWebUrl.BASE_URL + "app2/pages/socialPublish/raidersDetails.html?travelsId=3001",
                shadowOf(web).getLastLoadedUrl());
        viewer.findViewById(R.id.tv_close).performClick();
        // Tapping close finishes the viewer.
        assertTrue(viewer.isFinishing());
    }
}
