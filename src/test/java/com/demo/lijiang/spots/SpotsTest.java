package com.demo.lijiang.spots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.view.activity.Main2Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * What the tests of the scenic-spot screens share: the 走进丽江 tab as the user reaches it, the screen
 * a tap opens (started with the intent the app made), and reading and tapping list rows.
 */
abstract class SpotsTest extends AppTest {

    /** Waits for the condition, running the main looper and moving its clock (layout, delayed posts). */
    static boolean waitFor(BooleanSupplier condition) {
        // Each poll first advances the main looper's clock by 50 ms, so posts delayed by the
        // screen come due while waiting.
        return Host.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    static List<String> texts(Activity screen) {
        return Host.texts(screen.getWindow().getDecorView());
    }

    static boolean shows(Activity screen, String text) {
        return texts(screen).contains(text);
    }

    /** The text of the view with this id below root. */
    static String text(View root, int id) {
        // This throws if no view has the id or if that view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Main2Activity (the launcher) with its 走进丽江 tab selected and loaded. */
    static Main2Activity lijiangTab() {
        // setup() runs the activity through create, start and resume, so the tab bar exists before
        // a tab is picked.
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.nav_bar)).selectTab(1);
        assertTrue(waitFor(() -> shows(main, "推荐景区") && shows(main, "丽江文化")));
        return main;
    }

    /** The intent of the screen the last tap on from opened, which must be of class screen. */
    static Intent opened(Activity from, Class<? extends Activity> screen) {
        // Permission-request intents are dropped first, so the intent taken next is the screen the
        // tap opened.
        peekOpened(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened from " + from.getClass().getSimpleName(), intent);
        // An intent with no component is compared as null, so an implicit intent fails here, with
        // the intent shown in the message.
        assertEquals(intent.toString(), screen.getName(), intent.getComponent() == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen the last tap on from opened, with the app's intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, opened(from, screen)).setup().get();
    }

    /** The row of the list holding text, once the list shows it (bringing each position into view in turn). */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        // Positions are visited in turn, wrapping at the item count. With 3 items, the scrolls go
        // to 0, 1, 2, 0 and so on, until the row is laid out.
        int[] next = {0};
        assertTrue("no row " + text, waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Host.texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            // Nothing is scrolled until the adapter has items.
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            if (count > 0) {
                list.scrollToPosition(next[0]++ % count);
            }
            return false;
        }));
        return found[0];
    }

    /**
     * The next screen the app has asked to open, without taking it off the queue (null: none). The
     * system's permission requests (Main2Activity asks for the camera and storage) are passed over.
     */
    static Intent peekOpened(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        // Several permission requests may be queued ahead of the screen, so all of them are
        // skipped.
        while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            shadowOf(from).getNextStartedActivity();
            next = shadowOf(from).peekNextStartedActivity();
        }
        return next;
    }

    /** A field of the JSON body (or a query parameter) of the last request the app sent to path. */
    static String sent(String path, String field) {
        RecordedRequest request = backend.lastRequest(path);
        assertNotNull("nothing sent to " + path, request);
        // Reading a clone leaves the recorded body intact, so the same request can be read again
        // by a later call.
        String body = request.getBody().clone().readUtf8();
        // An empty body means the fields travelled in the URL's query.
        if (!body.isEmpty()) {
            JsonElement value = JsonParser.parseString(body).getAsJsonObject().get(field);
            // A missing field and a JSON null both give null. Numbers come back as text, so 5
            // becomes "5".
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
        return request.getRequestUrl().queryParameter(field);
    }

    /** The first view with this id below root that is shown (pages of a pager may share ids). */
    static View shown(View root, int id) {
        // isShown() is false when the view or any ancestor is hidden, which passes over the other
        // pages of a pager that share ids.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
