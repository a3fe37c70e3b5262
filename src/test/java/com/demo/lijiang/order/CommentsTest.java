package com.demo.lijiang.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.view.activity.AddCommentActivity;
import com.demo.lijiang.view.activity.EditCommentActivity;
import com.demo.lijiang.view.activity.MyCommentActivity;
import com.demo.lijiang.view.activity.MyOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * T31 and T32: commenting on a used order (AddCommentActivity, from 待评价 in my orders), and my comments
 * (MyCommentActivity, from a commented order's 已评价; EditCommentActivity from a comment's 修改).
 */
public class CommentsTest extends AppTest {

    /** The comment screen of the first order to comment, opened from its 待评价 in my orders. */
    static AddCommentActivity commentScreen() {
        // MyOrdersTest.open and list take the same index, 3 here.
        MyOrderActivity orders = MyOrdersTest.open(3);
        View row = Screens.row(MyOrdersTest.list(orders, 3), "待评价");
        // wait_coment is the row's 待评价 button.
        row.findViewById(R.id.wait_coment).performClick();
        Intent intent = Screens.next(orders);
        assertEquals(AddCommentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AddCommentActivity.class, intent).setup().get();
    }

    /** Touches star (1..5) of a star bar. */
    static void stars(View bar, int star) {
        float size = bar.getResources().getDimensionPixelSize(R.dimen.widget_star_size);
        float spacing = bar.getResources().getDimensionPixelSize(R.dimen.widget_star_spacing);
        // Touches three quarters into the star so the point falls on it, not in a gap. With size
        // 20, spacing 4 and star 4: x = padding + 3 × 24 + 15 = padding + 87.
        float x = bar.getPaddingLeft() + (star - 1) * (size + spacing) + size * 0.75f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point and time make one tap; y = size / 2 is the middle of the
        // row.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, size / 2, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, size / 2, 0));
    }

    /** My comments, opened from the 已评价 of a commented order in my orders. */
    static MyCommentActivity myComments() {
        MyOrderActivity orders = MyOrdersTest.open(0);
        Screens.row(MyOrdersTest.list(orders, 0), "已评价").findViewById(R.id.pingjia).performClick();
        Intent intent = Screens.next(orders);
        assertEquals(MyCommentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyCommentActivity.class, intent).setup().get();
    }

    static RecyclerView commentList(MyCommentActivity screen) {
        return screen.findViewById(R.id.my_comment_rv);
    }

    @Test
    public void commentOnAUsedOrderAndFindItInMyComments() throws Exception {
        loggedIn("13970000310");
        AddCommentActivity screen = commentScreen();
        assertEquals("古城维护费", Screens.text(screen, R.id.names));
        assertEquals("数量 x2", Screens.text(screen, R.id.nums));
        ((EditText) screen.findViewById(R.id.content)).setText("水很清，适合散步。");
        stars(screen.findViewById(R.id.sbv_starbar), 4);
        screen.findViewById(R.id.add_comment_save).performClick();
        assertTrue(Screens.toastSays("评论成功"));
        JsonObject sent = Screens.sent(backend, "addComment");
        // commentLevel goes out as a string, "4" for the fourth star.
        assertEquals("4", sent.get("commentLevel").getAsString());
        assertEquals("水很清，适合散步。", sent.get("commenContent").getAsString());

        MyCommentActivity comments = myComments();
        // The comment just added is the first row.
        View comment = Screens.row(commentList(comments), 0);
        assertTrue(Screens.shows(comment, "水很清，适合散步。"));
        assertTrue(Screens.shows(comment, "丽江古城"));
    }

    /** A comment needs words: an empty one is not sent. */
    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        loggedIn("13970000311");
        AddCommentActivity screen = commentScreen();
        // before may be null. A newer addComment request would fail assertSame.
        RecordedRequest before = backend.lastRequest("addComment");
        screen.findViewById(R.id.add_comment_save).performClick();
        assertTrue(Screens.toastSays("请输入评论内容"));
        Host.idleFor(300);
        assertSame(before, backend.lastRequest("addComment"));
    }

    @Test
    public void editAndDeleteMyComments() throws Exception {
        loggedIn("13970000320");
        MyCommentActivity screen = myComments();
        RecyclerView list = commentList(screen);
        View newest = Screens.row(list, "雪山景色壮观，建议早上去。");
        // Newest first: the later comment sits at position 0.
        assertEquals(0, list.getChildAdapterPosition(newest));
        assertEquals(1, list.getChildAdapterPosition(Screens.row(list, "古城很安静，夜里的四方街很美。")));
        // The row is found again so the click goes to the view that now shows that text.
        newest = Screens.row(list, "雪山景色壮观，建议早上去。");
        newest.findViewById(R.id.edit_comment).performClick();
        Intent edit = Screens.next(screen);
        assertEquals(EditCommentActivity.class.getName(), edit.getComponent().getClassName());
        EditCommentActivity editor = Robolectric.buildActivity(EditCommentActivity.class, edit).setup().get();
        EditText text = editor.findViewById(R.id.edit_comment_content_et);
        assertEquals("雪山景色壮观，建议早上去。", text.getText().toString());
        text.setText("雪山景色壮观，建议早上八点前去。");
        editor.findViewById(R.id.edit_comment_save).performClick();
        // Only after the dialog is confirmed does the editor start MyCommentActivity.
        Screens.confirm("修改评论成功");
        assertEquals(MyCommentActivity.class.getName(), Screens.next(editor).getComponent().getClassName());
        assertEquals("雪山景色壮观，建议早上八点前去。", Screens.sent(backend, "editComment").get("commenContent").getAsString());

        // The list is the same one as before the edit and now shows the edited text.
        Screens.row(list, "古城很安静，夜里的四方街很美。").findViewById(R.id.delete_comment).performClick();
        Screens.confirm("是否删除此条评论");
        // Waits on the adapter's data, from two comments to one, not on the laid-out rows.
        assertTrue(Host.idleUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1));
        assertEquals(0, list.getChildAdapterPosition(Screens.row(list, "雪山景色壮观，建议早上八点前去。")));
    }

    /** Deleting the only comment leaves the list empty. */
    @Test
    public void deletingTheLastCommentEmptiesTheList() throws Exception {
        loggedIn("13970000302");
        AddCommentActivity screen = commentScreen();
        ((EditText) screen.findViewById(R.id.content)).setText("泸沽湖的水很蓝。");
        screen.findViewById(R.id.add_comment_save).performClick();
        assertTrue(Screens.toastSays("评论成功"));

        MyCommentActivity comments = myComments();
        RecyclerView list = commentList(comments);
        Screens.row(list, "泸沽湖的水很蓝。").findViewById(R.id.delete_comment).performClick();
        Screens.confirm("是否删除此条评论");
        // Once the last comment is gone, the screen says so by toast.
        assertTrue(Screens.toastSays("暂时没有评论信息"));
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}
