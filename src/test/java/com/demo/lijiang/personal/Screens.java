package com.demo.lijiang.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.http.constants.ConstantRequestURL;
import com.demo.lijiang.view.activity.Main2Activity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What the personal-centre tests share: screens opened the way the app opens them (and destroyed
 * after each test, so no screen of one test hears the bus events of the next), the 我的 tab, taps
 * on texts, the last toast and dialog, and direct calls to the stand-in for preconditions.
 */
public abstract class Screens extends AppTest {

    /**
     * Opening order, kept so that teardown runs from the newest screen back.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Keyed by instance, so that turn() can swap in the screen recreate() makes.
     */
    private final Map<Activity, ActivityController<?>> controllers = new IdentityHashMap<>();

    @After
    public void closeScreens() {
        // Newest first, so that a screen is torn down before the one that opened it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app
            }
        }
        // Static fields outlive the test; cleared so no photo list carries over into the next one.
        PublicConfig.photoUrls = null;
        PublicConfig.photoUrlss = null;
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the screen through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        controllers.put(controller.get(), controller);
        // Lets whatever the screen posted on creation run.
        Host.idleFor(50);
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(context(), type));
    }

    /** The screen that from started last (it must be a type), opened with the intent it was given. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** As next, for a screen started for a result; the request is kept to answer it with answer(). */
    protected <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result from " + from.getClass().getSimpleName(), started);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // Robolectric records a start for a result in both queues. The plain copy is drained so
        // that a later next() doesn't take it; filterEquals compares action, data and component
        // but not extras.
        Intent plain = shadowOf(from).peekNextStartedActivity();
        if (plain != null && plain.filterEquals(started.intent)) {
            shadowOf(from).getNextStartedActivity();        // it is recorded as started too
        }
        // Only the latest is kept, and answer() always answers that one.
        lastForResult = started;
        return open(type, started.intent);
    }

    private ShadowActivity.IntentForResult lastForResult;

    /** Hands the result the screen opened with nextForResult finished with back to from. */
    protected void answer(Activity from, Activity finished) {
        shadowOf(from).receiveResult(lastForResult.intent, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /**
     * Answers the permission request screen made last (the system's dialog), granting or refusing
     * all it asked for; returns the permissions asked for.
     */
    protected static String[] answerPermissions(Activity screen, boolean grant) {
        ShadowActivity.IntentForResult asked;
        // For-result starts that aren't permission requests are skipped. The test fails if the
        // queue runs out first.
        do {
            asked = shadowOf(screen).getNextStartedActivityForResult();
            assertNotNull("no permission asked for", asked);
        } while (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.intent.getAction()));
        // The same double record as in nextForResult.
        Intent started = shadowOf(screen).peekNextStartedActivity();
        if (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
            shadowOf(screen).getNextStartedActivity();      // it is recorded as started too
        }
        String[] names = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        // Every permission gets the same result: two names granted give [GRANTED, GRANTED].
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Also granted on the application, so later permission checks see it. A refusal leaves the
        // grants as they were.
        if (grant) {
            shadowOf(screen.getApplication()).grantPermissions(names);
        }
        // Delivered the way the system's dialog returns to onRequestPermissionsResult.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        Host.idleFor(50);
        return names;
    }

    /** Turns the device: the system makes the screen again from its saved state; returns the new one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T turn(T screen) {
        // The old instance is gone after recreate(), so its key is replaced by the new one.
        ActivityController<T> controller = (ActivityController<T>) controllers.remove(screen);
        controller.recreate();
        controllers.put(controller.get(), controller);
        Host.idleFor(50);
        return controller.get();
    }

    /** Comes back to a screen that another one covered: pause and resume it. */
    protected void comeBackTo(Activity screen) {
        // The screen must have been opened through open(), next() or nextForResult().
        controllers.get(screen).pause().resume();
        Host.idleFor(50);
    }

    /**
     * Main2Activity, the start, with its camera and storage request answered (refused) and its
     * 我的 tab chosen; returns the start.
     */
    protected Main2Activity personalTab() {
        Main2Activity main = open(Main2Activity.class);
        // The start asks for camera and storage at once, and this is refused here.
        answerPermissions(main, false);
        ((BottomNavigationBar) main.findViewById(R.id.nav_bar)).selectTab(4);
        // Tab 4 is 我的; the idle lets it load.
        Host.idleFor(100);
        return main;
    }

    /** The shown text view below root whose text is text. */
    protected static TextView withText(View root, String text) {
        TextView found = find(root, text);
        assertNotNull("no \"" + text + "\" on screen", found);
        return found;
    }

    private static TextView find(View view, String text) {
        // A hidden view and everything below it are never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Compared after trimming; the first match in depth-first order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void tap(View root, String text) {
        withText(root, text).performClick();
        Host.idleFor(50);
    }

    protected static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Host.idleFor(50);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    protected static List<String> texts(Activity screen) {
        return Host.texts(screen.getWindow().getDecorView());
    }

    private static void layOut(RecyclerView list) {
        // Rows are bound only on layout. A 1080 × 10000 exact size binds every row within that
        // height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
    }

    /** The row at position of a list, laid out. */
    protected static View row(RecyclerView list, int position) {
        layOut(list);
        // Null, and a failed test, for a position not laid out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The texts of a list's rows, laid out. */
    protected static List<String> rows(RecyclerView list) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        // Only the bound child views count.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.addAll(Host.texts(list.getChildAt(i)));
        }
        return texts;
    }

    /** The text of the last toast (ToastUtil's text or MyToast's view). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // MyToast shows its text in text_toast. Otherwise the toast's plain text is used, and null
        // when there has been no toast.
        View view = toast.getView();
        if (view != null && view.findViewById(R.id.text_toast) != null) {
            return ((TextView) view.findViewById(R.id.text_toast)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    protected static boolean toastIs(String text) {
        return text.equals(toast());
    }

    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // The latest dialog must still be showing; a dismissed one fails.
        assertTrue("the dialog is not showing", dialog.isShowing());
        return dialog;
    }

    // ---- the stand-in, for preconditions and to read back what it kept ----

    /** Posts json to path as the logged-in user does (with the token header); the reply. */
    protected static JsonObject call(UserInfo user, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(ConstantRequestURL.BASE_URL + path)
                .post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json));
        // With no user no token is sent, as for a log-in.
        if (user != null) {
            request.header("token", user.getToken());
        }
        // try-with-resources closes the response once its body is read.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** A frequent contact added for user on the stand-in. */
    protected static void contact(UserInfo user, String typeId, String number, String name, String phone) throws IOException {
        JsonObject added = call(user, "addContactsInfo", "{\"certificateTypeId\":\"" + typeId + "\",\"certificateNo\":\""
                + number + "\",\"frequentContactsName\":\"" + name + "\",\"frequentContactsPhone\":\"" + phone
                + "\",\"photoUrl\":\"\",\"validate\":\"\"}");
        // Fails with the whole reply as its message.
        assertTrue(added.toString(), added.get("success").getAsBoolean());
    }
}
