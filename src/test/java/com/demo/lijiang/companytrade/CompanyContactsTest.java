/*
 * Covers the company's frequent contacts: reached from the 我的 tab, listed by TopcontactsActivity,
 * added through NewAddPeopleOutActivity, edited through NewEditPeopleChangeActivity and deleted
 * from the list after a confirm dialog. The list is kept as an ActivityController so that after a
 * form finishes, pausing and resuming it reproduces coming back to it, which makes it load the
 * contacts again. Form tests check both the screen and the JSON the backend recorded.
 */
package com.demo.lijiang.companytrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.view.company.cactivity.Company_home_Activity;
import com.demo.lijiang.view.company.cactivity.NewAddPeopleOutActivity;
import com.demo.lijiang.view.company.cactivity.NewEditPeopleChangeActivity;
import com.demo.lijiang.view.company.cactivity.TopcontactsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** 常用联系人 (C20): the company's frequent contacts, listed, added, edited and deleted. */
public class CompanyContactsTest extends CompanyPortal {

    /**
     * Every test here needs a logged-in company user, whose org id the add request must carry.
     */
    @Before
    public void logIn() throws Exception {
        companyLoggedIn();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Builds the list from the given Intent and waits until at least one row has arrived from the
     * backend before returning the controller.
     */
    private static ActivityController<TopcontactsActivity> contacts(Intent opened) {
        ActivityController<TopcontactsActivity> list = Robolectric.buildActivity(TopcontactsActivity.class, opened).setup();
        // The lambda reads the RecyclerView anew each time it is evaluated, so it sees rows as
        // they arrive.
        assertTrue(until(() -> ((RecyclerView) list.get().findViewById(R.id.contacts_people_list)).getChildCount() > 0));
        return list;
    }

    /** Back on the list from a screen it opened: it asks for the contacts again. */
    private static void backTo(ActivityController<TopcontactsActivity> list, String expected) {
        // Pause then resume imitates the return from a child screen, and the expected text
        // confirms that the list reloaded.
        list.pause().resume();
        assertTrue(until(() -> texts(list.get()).contains(expected)));
    }

    @Test
    public void aNewContactAddedFromMyTabShowsInTheList() {
        Company_home_Activity home = home();
        clickable(find(home.getWindow().getDecorView(), "我的")).performClick();
        assertTrue(until(() -> home.findViewById(R.id.company_my_contacts) != null));
        home.findViewById(R.id.company_my_contacts).performClick();
        // The Intent the 我的 tab's contacts entry started is used to open the list the same way the
        // app does.
        ActivityController<TopcontactsActivity> list = contacts(started());
        String shown = texts(list.get());
        // The second name is the contact that this test is about to add, so it must be absent at
        // the start.
        assertTrue(shown, shown.contains("木春花") && !shown.contains("李大研"));

        clickable(find(list.get().getWindow().getDecorView(), "添加")).performClick();
        Intent add = started();
        assertEquals(NewAddPeopleOutActivity.class.getName(), add.getComponent().getClassName());
        NewAddPeopleOutActivity form = Robolectric.buildActivity(NewAddPeopleOutActivity.class, add).setup().get();
        type(form, R.id.et_add_people_name, "杨玉龙");
        type(form, R.id.et_add_people_id, "530702199505053333");
        type(form, R.id.et_add_people_phone, "13912000055");
        // The certificate type from the company's list.
        assertTrue(until(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup == null || !popup.isShowing()) {
                // Opens once the company's list of types has come.
                form.findViewById(R.id.ll_add_people_type).performClick();
                return false;
            }
            return find(popup.getContentView(), "身份证") != null;
        }));
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickable(find(types.getContentView(), "身份证")).performClick();
        form.findViewById(R.id.et_add_people_comfig).performClick();
        // The add form finishes itself after a successful reply, which is what this waits for.
        assertTrue(until(form::isFinishing));

        backTo(list, "杨玉龙");
        // Reading this body once, without a clone, is enough because nothing reads it again.
        // Certificate type 1 is the one behind the picked 身份证 entry.
        JsonObject sent = GSON.fromJson(backend.lastRequest("businessFrequentContactsInterface/addBusiness")
                .getBody().readUtf8(), JsonObject.class);
        assertEquals("3001", sent.get("businessOrgId").getAsString());
        assertEquals("1", sent.get("certificateTypeId").getAsString());
        assertEquals("530702199505053333", sent.get("certificateNo").getAsString());
    }

    @Test
    public void aContactIsEditedAndAnotherDeleted() {
        // Opened the way the 我的 tab opens it, identified by the CompanyMyFragment extra.
        ActivityController<TopcontactsActivity> list = contacts(
                new Intent(context(), TopcontactsActivity.class).putExtra("CompanyMyFragment", "CompanyMyFragment"));
        RecyclerView rows = list.get().findViewById(R.id.contacts_people_list);
        // The adapter's item count, not the number of visible children, is the size the deletion
        // is checked against.
        int before = rows.getAdapter().getItemCount();

        rows.getChildAt(0).findViewById(R.id.contacts_people_edit).performClick();
        Intent edit = started();
        assertEquals(NewEditPeopleChangeActivity.class.getName(), edit.getComponent().getClassName());
        NewEditPeopleChangeActivity form = Robolectric.buildActivity(NewEditPeopleChangeActivity.class, edit).setup().get();
        // The edit form opens already filled with the first row's contact.
        assertEquals("木春花", ((EditText) form.findViewById(R.id.et_add_people_name)).getText().toString());
        type(form, R.id.et_add_people_phone, "13912000077");
        form.findViewById(R.id.et_add_people_comfig).performClick();
        assertTrue(until(form::isFinishing));
        assertEquals("常用联系人修改成功", toast());
        // Rows show phone and certificate as a label, a space and the value, so the edited phone
        // must appear in that form after the reload.
        backTo(list, "手机号 13912000077");
        assertTrue(texts(list.get()).contains("身份证 530702199001011234"));

        RecyclerView shown = list.get().findViewById(R.id.contacts_people_list);
        // The second row is deleted; a confirm dialog must show the question before btn_ok sends
        // the delete.
        shown.getChildAt(1).findViewById(R.id.contacts_people_delete).performClick();
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否删除此联系人") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(until(() -> "删除联系人成功".equals(toast())));
        // The adapter loses the row at once after the success toast, before any reload; the reload
        // after backTo must still not bring it back.
        assertEquals(before - 1, shown.getAdapter().getItemCount());
        assertTrue(until(() -> !texts(list.get()).contains("和建国")));
        backTo(list, "木春花");
        assertFalse(texts(list.get()).contains("和建国"));
    }
}
