/*
 * Drives the frequent-contacts screens in Robolectric against the backend that Screens provides.
 * Each test logs a tourist in, seeds contacts through the API, then works the screens with taps
 * and typed text. It checks both what the list shows and what the backend keeps, read back through
 * kept(). The managing tests enter through contactsList(), which goes through the 我的 tab with type
 * "3". The order-form tests open TianxieQupiaorenActivity directly with no type, and there a row
 * tap returns the contact as the screen's result.
 */
package com.demo.lijiang.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.utils.IDCardUtils;
import com.demo.lijiang.view.activity.ContactsPeopleActivity;
import com.demo.lijiang.view.activity.EditContactActivity;
import com.demo.lijiang.view.activity.Main2Activity;
import com.demo.lijiang.view.activity.NewContactsActivity;
import com.demo.lijiang.view.activity.ShowPicActivity;
import com.demo.lijiang.view.activity.TianxieQupiaorenActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/** Frequent contacts: the list from the 我的 tab (T52), adding (T53), editing (T54), the legacy list (T55). */
public class ContactsTest extends Screens {

    /**
     * ID_A and ID_B are 18-character numbers that IDCardUtils.validateCard accepts. ID_B ends in
     * the X check character, which also lets the ID test try it in lower case.
     */
    private static final String ID_A = "530702198805061232";
    private static final String ID_B = "53010219900101001X";
    /**
     * aContactHeldByAnUnusedOrderIsNotEdited seeds a contact with this number and expects editing
     * to be refused.
     */
    private static final String ID_IN_ORDER = "110105197503154322";    // held by an unused order (data set)

    /** The contacts list as the 我的 tab opens it, its first page shown. */
    private TianxieQupiaorenActivity contactsList() {
        Main2Activity main = personalTab();
        // The contacts entry of the 我的 tab opens the list; next() then takes the activity it
        // started.
        tap(main, R.id.fm_ps_ll_contact);
        TianxieQupiaorenActivity list = next(main, TianxieQupiaorenActivity.class);
        // Type "3" is the managing mode. orderFormsPickAContactAndThePersonalTabOnlyManages shows
        // that a row tap in this mode does not close the screen.
        assertEquals("3", list.getIntent().getStringExtra("type"));
        return list;
    }

    private static RecyclerView listOf(TianxieQupiaorenActivity screen) {
        return screen.findViewById(R.id.contacts_people_list);
    }

    private static JsonArray kept(UserInfo user) throws Exception {
        // Page 1 with ten per page is enough here, since no test that calls kept() seeds more than
        // two contacts.
        return call(user, "getContactsInfo", "{\"page\":\"1\",\"pagesize\":\"10\"}").getAsJsonArray("data");
    }

    @Test
    public void contactsListedFromThePersonalTabCanBeDeleted() throws Exception {
        UserInfo user = loggedIn("13990000201");
        contact(user, "1", ID_A, "王五", "13911110001");
        contact(user, "1", ID_B, "赵六", "13911110002");
        TianxieQupiaorenActivity list = contactsList();
        RecyclerView rows = listOf(list);
        // The list fills asynchronously, so the test idles until the second seeded contact shows.
        // After that the first one is checked without waiting.
        assertTrue(Host.idleUntil(() -> rows(rows).contains("赵六")));
        assertTrue(rows(rows).contains("王五"));

        // Row 0 belongs to the first seeded contact, as the assertion after the delete shows. The
        // delete only goes ahead once the dialog's OK button is pressed.
        withText(row(rows, 0), "删除").performClick();
        dialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(Host.idleUntil(() -> toastIs("删除成功")));
        assertFalse(rows(rows).contains("王五"));
        // The backend check proves the delete reached the server, not just the adapter. Exactly
        // the second contact must remain.
        assertEquals(1, kept(user).size());
        assertEquals("赵六", kept(user).get(0).getAsJsonObject().get("frequentContactsName").getAsString());
    }

    @Test
    public void contactAddedWithAnotherIdTypeShowsInTheList() throws Exception {
        UserInfo user = loggedIn("13990000202");
        TianxieQupiaorenActivity list = contactsList();
        // Gives the list's startup work 200 ms of idle time before the add button is tapped.
        Host.idleFor(200);
        tap(list, R.id.new_real_name);
        ContactsPeopleActivity add = next(list, ContactsPeopleActivity.class);

        tap(add, R.id.add_contact_id_type);
        // The id-type picker is a PopupWindow, so it is found through the application shadow's
        // latest popup rather than through a dialog.
        assertTrue(Host.idleUntil(() -> popup() != null && popup().isShowing()));
        RecyclerView types = popup().getContentView().findViewById(R.id.popup_certificate_type_list);
        assertTrue(Host.texts(row(types, 1)).contains("护照"));
        // Picking row 1 puts 护照 on the add screen's type label. The backend saves that choice as
        // certificateTypeId "2", as the end of the test checks.
        row(types, 1).performClick();
        assertEquals("护照", ((TextView) add.findViewById(R.id.add_contact_id_type_text)).getText().toString());

        type(add, R.id.add_contact_name, "李四");
        type(add, R.id.add_contact_id_num, "E12345678");
        type(add, R.id.add_contact_phone, "13912345678");
        tap(add, R.id.queren);
        // The add screen finishes once the save succeeds, and the toast is read only after that.
        assertTrue(Host.idleUntil(add::isFinishing));
        assertEquals("添加成功", toast());

        RecyclerView rows = listOf(list);
        // Back on the list, the new contact shows with its type label, which confirms the list
        // reloads after an add.
        assertTrue(Host.idleUntil(() -> rows(rows).contains("李四")));
        assertTrue(rows(rows).contains("护照"));
        // get(0) is safe to read because this tourist has no other contacts.
        JsonObject kept = kept(user).get(0).getAsJsonObject();
        assertEquals("2", kept.get("certificateTypeId").getAsString());
        assertEquals("E12345678", kept.get("certificateNo").getAsString());
    }

    private static PopupWindow popup() {
        // Reads the latest popup window Robolectric recorded for the application, or null if none
        // was shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void facePhotoTakenForANewContactIsSavedWithIt() throws Exception {
        UserInfo user = loggedIn("13990000203");
        // the face-photo guide was seen on an earlier visit, and the camera may be used
        context().getSharedPreferences("guideActivity", Context.MODE_PRIVATE).edit().putBoolean("firstStart", false).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The add screen is opened directly, since only the face-photo flow matters here.
        ContactsPeopleActivity add = open(ContactsPeopleActivity.class);
        tap(add, R.id.add_contact_logo_ll);

        // Tapping the photo area starts the camera screen for a result, and the request code it
        // uses is 0.
        ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(0, camera.requestCode);
        File photo = new File(context().getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 48 by 64 JPEG is written to the cache, so the result below points at a
            // readable file.
            Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result hands over the file path and its width and height through the
        // IMG_PATH, PIC_WIDTH and PIC_HEIGHT extras.
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, new Intent()
                .putExtra("IMG_PATH", photo.getAbsolutePath()).putExtra("PIC_WIDTH", 48).putExtra("PIC_HEIGHT", 64));
        ShowPicActivity preview = next(add, ShowPicActivity.class);
        // up_img accepts the preview, which then finishes and returns to the add screen with the
        // photo.
        tap(preview, R.id.up_img);
        assertTrue(Host.idleUntil(preview::isFinishing));

        type(add, R.id.add_contact_name, "钱七");
        type(add, R.id.add_contact_id_num, ID_A);
        type(add, R.id.add_contact_phone, "13912345679");
        tap(add, R.id.queren);
        dialog().findViewById(R.id.confirm).performClick();   // the face shown is the right one
        assertTrue(Host.idleUntil(add::isFinishing));
        String photoUrl = kept(user).get(0).getAsJsonObject().get("photoUrl").getAsString();
        // The URL is passed as the assertion message, so a failure prints what the backend stored.
        assertTrue(photoUrl, photoUrl.contains("/upload/face/"));
    }

    @Test
    public void contactEditedFromTheListIsKept() throws Exception {
        UserInfo user = loggedIn("13990000204");
        contact(user, "1", ID_A, "孙八", "13911110003");
        TianxieQupiaorenActivity list = contactsList();
        RecyclerView rows = listOf(list);
        assertTrue(Host.idleUntil(() -> rows(rows).contains("孙八")));
        withText(row(rows, 0), "修改").performClick();
        // The edit screen is not started at once, so the test waits for a started intent before
        // next() takes it.
        assertTrue(Host.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null));
        EditContactActivity edit = next(list, EditContactActivity.class);
        // The edit screen opens already filled with the contact's ID number.
        assertEquals(ID_A, ((TextView) edit.findViewById(R.id.add_contact_id_num)).getText().toString());

        type(edit, R.id.add_contact_phone, "13922220003");
        tap(edit, R.id.queren);
        assertTrue(Host.idleUntil(edit::isFinishing));
        assertEquals("修改成功", toast());
        // After the edit screen closes, the list shows the new phone number. The backend check
        // below confirms the change was saved and not only displayed.
        assertTrue(Host.idleUntil(() -> rows(rows).contains("13922220003")));
        assertEquals("13922220003", kept(user).get(0).getAsJsonObject().get("frequentContactsPhone").getAsString());
    }

    @Test
    public void aContactHeldByAnUnusedOrderIsNotEdited() throws Exception {
        UserInfo user = loggedIn("13990000205");
        contact(user, "1", ID_IN_ORDER, "周九", "13911110004");
        TianxieQupiaorenActivity list = contactsList();
        RecyclerView rows = listOf(list);
        assertTrue(Host.idleUntil(() -> rows(rows).contains("周九")));
        withText(row(rows, 0), "修改").performClick();
        assertTrue(Host.idleUntil(() -> toastIs("该联系人有未使用的订单，暂不能修改")));
        // No edit screen may have been started once the refusal toast shows.
        assertNull(shadowOf(list).peekNextStartedActivity());
    }

    @Test
    public void orderFormsPickAContactAndThePersonalTabOnlyManages() throws Exception {
        UserInfo user = loggedIn("13990000206");
        contact(user, "1", ID_A, "吴十", "13911110005");
        // Type "2" with a letter-prefixed number gives a contact of the same type the add test
        // saves for 护照.
        contact(user, "2", "G87654321", "郑一", "13911110006");

        // an order form opens the list with no type, for a result
        TianxieQupiaorenActivity pick = open(TianxieQupiaorenActivity.class);
        RecyclerView rows = listOf(pick);
        assertTrue(Host.idleUntil(() -> rows(rows).contains("郑一")));
        // Row 1 is the second seeded contact. In pick mode the tap finishes the screen at once,
        // with RESULT_OK.
        row(rows, 1).performClick();
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The picked contact travels back as a serializable ContactlistResponse under the
        // ContactsPersonInfo extra.
        ContactlistResponse picked = (ContactlistResponse) shadowOf(pick).getResultIntent().getSerializableExtra("ContactsPersonInfo");
        assertEquals("郑一", picked.frequentContactsName);
        assertEquals("G87654321", picked.certificateNo);

        TianxieQupiaorenActivity manage = contactsList();
        RecyclerView managed = listOf(manage);
        assertTrue(Host.idleUntil(() -> rows(managed).contains("郑一")));
        row(managed, 1).performClick();
        // The same row tap in the managing list started from the 我的 tab leaves the screen open.
        assertFalse(manage.isFinishing());
    }

    @Test
    public void anOrderFormPicksAContactOfTheSecondPage() throws Exception {
        UserInfo user = loggedIn("13990000209");
        for (int i = 1; i <= 7; i++) {
            // i runs from 1 to 7, giving seven distinct passport-type contacts whose numbers and
            // names end in 1 to 7.
            contact(user, "2", "E1000000" + i, "游客" + i, "1391111002" + i);
        }
        // six contacts a page: scrolled to its end, the list loads the seventh
        TianxieQupiaorenActivity pick = open(TianxieQupiaorenActivity.class);
        RecyclerView rows = listOf(pick);
        // Each try scrolls to the last loaded row and idles the main looper for 100 ms, so the
        // end-of-list loading can run. The loop stops when the adapter holds 7 items: a first page
        // of six plus the seventh.
        assertTrue(Host.idleUntil(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 7;
        }));
        // Row 6 is the seventh contact, the one that came from the second page.
        row(rows, 6).performClick();
        ContactlistResponse picked = (ContactlistResponse) shadowOf(pick).getResultIntent().getSerializableExtra("ContactsPersonInfo");
        assertEquals("游客7", picked.frequentContactsName);
    }

    @Test
    public void aContactNeedsNameNumberAndPhoneAndAValidIdCard() throws Exception {
        UserInfo user = loggedIn("13990000207");
        // The cases run in the order the add screen checks its fields. Each case leaves one field
        // wrong and the others valid.
        String[][] cases = {
                // name, number, phone, face flag, message
                {"", ID_A, "13911110007", null, "请输入联系人姓名"},
                {"冯二", "", "13911110007", null, "请输入证件号"},
                {"冯二", "530702198805061233", "13911110007", null, "身份证格式不正确"},
                {"冯二", ID_A, "", null, "请填写手机号码"},
                {"冯二", ID_A, "1391111000", null, "手机号格式不正确"},
                {"冯二", ID_A, "13911110007", "Y", "请上传人脸"},
        };
        // Each case opens a fresh add screen, so no text is carried over from the previous case.
        for (String[] c : cases) {
            Intent intent = new Intent(context(), ContactsPeopleActivity.class);
            // Only the last case sets faceCollectionFlag to "Y". That makes a face photo
            // compulsory, even though every other field in that case is valid.
            if (c[3] != null) {
                intent.putExtra("faceCollectionFlag", c[3]);
            }
            ContactsPeopleActivity add = open(ContactsPeopleActivity.class, intent);
            type(add, R.id.add_contact_name, c[0]);
            type(add, R.id.add_contact_id_num, c[1]);
            type(add, R.id.add_contact_phone, c[2]);
            tap(add, R.id.queren);
            // The toast is read straight after the tap, so these checks happen on the screen
            // without a backend round trip, and the screen stays open.
            assertEquals(c[4], toast());
            assertFalse(add.isFinishing());
        }
        Host.idleFor(300);
        // After 300 ms of idling the backend still holds no contacts, so none of the rejected
        // cases sent a save.
        assertEquals(0, kept(user).size());
    }

    @Test
    public void idCardNumbersAreCheckedByRegionBirthdayAndCheckDigit() {
        // Only IDCardUtils.validateCard is called here, so the test needs neither a login nor a
        // screen.
        assertTrue(IDCardUtils.validateCard(ID_A));
        assertTrue(IDCardUtils.validateCard(ID_B));
        assertTrue(IDCardUtils.validateCard(ID_B.toLowerCase()));          // x as well as X
        assertTrue(IDCardUtils.validateCard("530702880506123"));           // old 15-digit number
        assertFalse(IDCardUtils.validateCard("530702198805061233"));       // wrong check digit
        assertFalse(IDCardUtils.validateCard("990702198805061235"));       // no such region
        assertFalse(IDCardUtils.validateCard("530702199002301236"));       // 30 February
        assertFalse(IDCardUtils.validateCard("53070219880506123"));        // 17 characters
    }

    @Test
    public void legacyContactListShowsTheContacts() throws Exception {
        UserInfo user = loggedIn("13990000208");
        contact(user, "1", ID_A, "陈三", "13911110008");
        contact(user, "2", "E11112222", "褚四", "13911110009");
        // The legacy list is opened directly and shows the same backend contacts in
        // R.id.new_contacts_list.
        NewContactsActivity list = open(NewContactsActivity.class);
        RecyclerView rows = list.findViewById(R.id.new_contacts_list);
        assertTrue(Host.idleUntil(() -> rows(rows).contains("褚四")));
        List<String> texts = rows(rows);
        assertTrue(texts.contains("陈三"));
        // The type "2" contact is shown with the 护照 label, as in the new list.
        assertTrue(texts.contains("护照"));
    }
}
