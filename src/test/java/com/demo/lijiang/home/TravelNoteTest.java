/*
 * Walks publishing a travel note from the home page's top button through SaveTravelsActivity:
 * text, one photo from the picker, a place from ShareLocationActivity, the confirm dialog, the
 * upload request, and the home page turning to 我的发布 where the note shows. Results are injected
 * with ShadowActivity.receiveResult using the intent each step started. The second test checks the
 * refusals in turn, empty text, no login, no photo, and that the typed text is still there in a
 * new SaveTravelsActivity.
 */
package com.demo.lijiang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.view.activity.LoginActivity;
import com.demo.lijiang.view.activity.Main2Activity;
import com.demo.lijiang.view.activity.SaveTravelsActivity;
import com.demo.lijiang.view.activity.ShareLocationActivity;
import com.demo.lijiang.view.fragment.Home.HomePageFragment;
import com.demo.lijiang.view.fragment.Home.MyReleaseFragment;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import okhttp3.mockwebserver.RecordedRequest;

/** T9 publishing a travel note with a photo and a place; it waits for review under 我的发布. */
public class TravelNoteTest extends HomeTest {

    /** What the picture picker hands back for one photo on the phone. */
    private static Intent pickedPhoto() throws Exception {
        // A real temp file, so the path handed back exists; the same path serves as the original
        // and the compressed copy.
        File photo = File.createTempFile("lanyuegu", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // Marked compressed with a compress path set, then put as a one-item list under the
        // picker's result-selection extra.
        LocalMedia media = new LocalMedia(photo.getPath(), "image/jpeg", PictureMimeType.ofImage());
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
    }

    /**
     * Clicks publish and returns the dialog only if it asks to confirm; empty text gives null.
     */
    private static Dialog confirmPublish(SaveTravelsActivity note) {
        note.findViewById(R.id.add_comment).performClick();
        // No waiting here: the dialog must already show right after the click.
        Dialog confirm = showingDialogWith(R.id.documentContent);
        return confirm != null && shows(confirm.getWindow().getDecorView(), "确定发布该游记吗") ? confirm : null;
    }

    @Test
    public void publishANoteWithAPhotoAndAPlace() throws Exception {
        loggedIn("13950000901");
        Main2Activity main = startMain();
        homePage(main).findViewById(R.id.top_btn).performClick();
        SaveTravelsActivity note = Robolectric.buildActivity(SaveTravelsActivity.class, started(SaveTravelsActivity.class)).setup().get();
        ((EditText) note.findViewById(R.id.content)).setText("蓝月谷的水像宝石一样");

        RecyclerView photos = note.findViewById(R.id.add_comment_img);
        // Before any photo the list holds only the add tile.
        assertTrue(until(() -> photos.getChildCount() == 1));
        photos.getChildAt(0).performClick();                  // the add tile opens the picker
        ShadowActivity.IntentForResult picker = shadowOf(note).getNextStartedActivityForResult();
        // The picker is started for result with request code 188; receiveResult sends the photo
        // back under that same request.
        assertEquals(188, picker.requestCode);
        shadowOf(note).receiveResult(picker.intent, Activity.RESULT_OK, pickedPhoto());

        note.findViewById(R.id.dingwei).performClick();
        ShadowActivity.IntentForResult place = shadowOf(note).getNextStartedActivityForResult();
        assertEquals(ShareLocationActivity.class.getName(), place.intent.getComponent().getClassName());
        // ShareLocationActivity.RESULT_ADDRESS is the result code, and the place name comes in
        // "addressName".
        shadowOf(note).receiveResult(place.intent, ShareLocationActivity.RESULT_ADDRESS,
                new Intent().putExtra("addressName", "蓝月谷"));
        assertEquals("蓝月谷", ((TextView) note.findViewById(R.id.dingwei)).getText().toString());

        Dialog confirm = confirmPublish(note);
        assertNotNull(confirm);
        confirm.findViewById(R.id.btn_ok).performClick();
        // Waits until the note closes itself after a successful publish.
        assertTrue(until(note::isFinishing));
        assertEquals("发布成功", Host.latestToast());
        RecordedRequest sent = backend.lastRequest("uploadingComment");
        assertEquals("蓝月谷的水像宝石一样", field(sent, "content"));
        assertEquals("蓝月谷", field(sent, "address"));
        // The terminal is sent as "SJD".
        assertEquals("SJD", field(sent, "publishingTerminal"));
        // The picture path must start with "upload/img/", the path the image upload gave back.
        assertTrue(field(sent, "picturePathStr").startsWith("upload/img/"));

        // home turns to 我的发布, where the note waits for review
        ViewPager feeds = homePage(main).findViewById(R.id.fragments);
        // Pager index 3 is 我的发布.
        assertTrue(until(() -> feeds.getCurrentItem() == 3));
        // Keeps the view of the last MyReleaseFragment found; it is then copied to a final local
        // so the lambda can use it.
        View mine = null;
        for (Fragment tab : ((HomePageFragment) shownTab(main)).getChildFragmentManager().getFragments()) {
            if (tab instanceof MyReleaseFragment) {
                mine = tab.getView();
            }
        }
        View posts = mine;
        assertTrue(until(() -> shows(posts, "蓝月谷的水像宝石一样")));
        // The place name is shown with the post.
        assertTrue(shows(posts, "蓝月谷"));
    }

    @Test
    public void aNoteNeedsTextALogInAndAPhotoAndKeepsItsDraft() throws Exception {
        // Built without an intent, not logged in and with empty text, so no confirm dialog comes.
        SaveTravelsActivity empty = Robolectric.buildActivity(SaveTravelsActivity.class).setup().get();
        assertNull(confirmPublish(empty));
        assertEquals("请输入游记内容", Host.latestToast());

        SaveTravelsActivity loggedOut = Robolectric.buildActivity(SaveTravelsActivity.class).setup().get();
        ((EditText) loggedOut.findViewById(R.id.content)).setText("虎跳峡的水声");
        // With text the confirm shows even logged out, and confirming leads to the login screen.
        confirmPublish(loggedOut).findViewById(R.id.btn_ok).performClick();
        assertNotNull(started(LoginActivity.class));

        // Logged in only now; the last upload request is held by reference for the check at the
        // end.
        loggedIn("13950000902");
        RecordedRequest uploadsBefore = backend.lastRequest("uploadImg");
        SaveTravelsActivity noPhoto = Robolectric.buildActivity(SaveTravelsActivity.class).setup().get();
        assertEquals("虎跳峡的水声", ((EditText) noPhoto.findViewById(R.id.content)).getText().toString());  // the kept draft
        // Confirming without a photo stops with a toast.
        confirmPublish(noPhoto).findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择图片", Host.latestToast());
        settle(300);
        // assertSame shows no image upload was sent after the refusal.
        assertSame(uploadsBefore, backend.lastRequest("uploadImg"));
    }
}
