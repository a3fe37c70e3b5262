/*
 * Tests the notices of the home page for logged-in users: the popup with the newest unread notice,
 * the unread count on the fourth menu tile, the notice list screen and the detail screen. menu()
 * waits for all five tiles, badge() reads tile 3, and noticePopup() finds the dialog holding
 * R.id.layouts. The second test starts Main2Activity once per unread notice, so each start asks
 * the backend again and must show the next notice and a count one lower.
 */
package com.demo.lijiang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UserMessageInfo;
import com.demo.lijiang.view.activity.Main2Activity;
import com.demo.lijiang.view.activity.MessageDetialActivity;
import com.demo.lijiang.view.activity.SpotNoticeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.mockwebserver.RecordedRequest;

/** T5 notices: the popup of the newest unread one, the unread badge, the list and the detail. */
public class NoticesTest extends HomeTest {

    /**
     * Returns the menu even if until gives up, so a missing tile fails later at getChildAt.
     */
    private static RecyclerView menu(Main2Activity main) {
        RecyclerView menu = homePage(main).findViewById(R.id.menu_rv);
        until(() -> menu.getChildCount() == 5);
        return menu;
    }

    /** The unread badge on 看公告. */
    private static TextView badge(Main2Activity main) {
        // Child 3 is the notices tile; this relies on menu() having waited for all five children.
        return menu(main).getChildAt(3).findViewById(R.id.waiting_estimate_xiaoxi);
    }

    /** The notice popup (two buttons: 知道了, 查看详情). */
    private static Dialog noticePopup() {
        // Waits up to until's limit and gives null if no dialog with that view shows.
        return dialogWith(R.id.layouts);
    }

    @Test
    public void popupBadgeListAndDetail() throws Exception {
        loggedIn("13950000501");
        Main2Activity main = startMain();
        Dialog popup = noticePopup();
        assertNotNull(popup);
        assertTrue(shows(popup.getWindow().getDecorView(), "玉龙雪山大索道将于10月15日停运检修一天"));
        TextView badge = badge(main);
        // Visible and reading "3", the number of unread notices for this user.
        assertTrue(until(() -> badge.getVisibility() == View.VISIBLE && "3".contentEquals(badge.getText())));

        popup.findViewById(R.id.quxiao).performClick();       // 查看详情
        assertTrue(until(() -> backend.lastRequest("readFlag") != null));
        // Opening the detail marks the shown notice read by its documentContentId, here "3003".
        assertEquals("3003", field(backend.lastRequest("readFlag"), "documentContentId"));
        Intent opened = started(MessageDetialActivity.class);
        // Robolectric only records the start, so the detail is built from the recorded intent.
        MessageDetialActivity detail = Robolectric.buildActivity(MessageDetialActivity.class, opened).setup().get();
        View shown = detail.getWindow().getDecorView();
        assertTrue(shows(shown, "玉龙雪山索道检修公告"));
        assertTrue(shows(shown, "2019-10-12 09:30:00"));
        assertTrue(shows(shown, "已购票游客可改乘云杉坪索道"));

        menu(main).getChildAt(3).performClick();              // 看公告
        SpotNoticeActivity list = Robolectric.buildActivity(SpotNoticeActivity.class, started(SpotNoticeActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.message_recycle);
        // Rows are numbered in list order, "1." to "3.".
        assertTrue(until(() -> shows(rows, "3.丽江古城维护费缴纳说明")));
        assertTrue(shows(rows, "1.玉龙雪山索道检修公告"));
        assertTrue(shows(rows, "2.国庆假期景区限流通知"));
        assertFalse(shows(rows, "旅行社结算系统升级"));        // a notice for the travel agencies' app
        // This list asks for page "0" first, while the route list starts at "1".
        assertEquals("0", field(backend.lastRequest("getMessage"), "page"));
        // The second row opens the second notice, whose bean is passed under "message".
        rows.getChildAt(1).performClick();
        UserMessageInfo.RowsBean message = (UserMessageInfo.RowsBean)
                started(MessageDetialActivity.class).getSerializableExtra("message");
        assertEquals("国庆假期景区限流通知", message.getDocumentTitle());
    }

    @Test
    public void aReadNoticeMakesWayForTheNextAndTheBadgeGoesAtNone() throws Exception {
        loggedIn("13950000502");
        // Popups come newest first: with unread at 3 the index 3 - unread is 0, then 1, then 2.
        String[] newestFirst = {"玉龙雪山大索道将于10月15日停运检修一天", "国庆期间玉龙雪山每日限流2.2万人", "进入古城的游客请缴纳古城维护费80元"};
        for (int unread = 3; unread > 0; unread--) {
            Main2Activity main = startMain();
            Dialog popup = noticePopup();
            assertTrue(shows(popup.getWindow().getDecorView(), newestFirst[3 - unread]));
            TextView badge = badge(main);
            String count = String.valueOf(unread);
            assertTrue(until(() -> badge.getVisibility() == View.VISIBLE && count.contentEquals(badge.getText())));
            // Held by reference so a new readFlag request shows as a different object.
            RecordedRequest before = backend.lastRequest("readFlag");
            popup.findViewById(R.id.btn_ok).performClick();     // 知道了 marks it read too
            assertFalse(popup.isShowing());
            assertTrue(until(() -> backend.lastRequest("readFlag") != before));
        }
        // Captured before the fourth start, so the wait below sees that start's own unread query.
        RecordedRequest before = backend.lastRequest("NoReadMessage");
        Main2Activity main = startMain();
        assertTrue(until(() -> backend.lastRequest("NoReadMessage") != before));
        // The unread query is sent before its reply is applied, so a short settle lets the badge
        // update.
        settle(300);
        // With none unread, the badge is hidden and no popup shows.
        assertEquals(View.GONE, badge(main).getVisibility());
        assertNull(showingDialogWith(R.id.layouts));
    }
}
