package com.demo.lijiang.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.demo.lijiang.AppTest;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.view.activity.Main2Activity;
import com.demo.lijiang.view.fragment.Home.HomePageFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.RecordedRequest;

/** What the home-tab tests share: the start, the shown tab, started screens, dialogs, request fields. */
abstract class HomeTest extends AppTest {

    /**
     * Runs the main looper, letting its clock move on (layout passes, the lists' delayed
     * load-more), until the condition holds; replies come from the backend stand-in meanwhile.
     */
    static boolean until(BooleanSupplier condition) {
        // This is a wall-clock limit of 20 s. The looper clock moves 20 ms per pass, so delayed
        // posts run long before the limit.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            // idleFor moves the paused looper's clock on and runs every task due by then. Without
            // it, posted and delayed work never runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // A short real sleep gives threads outside the looper time to post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored for the caller, and the wait counts as failed.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // Timed out. Callers assert on this result.
        return false;
    }

    /** Runs the main looper for a while, its clock moving on, for replies a test can't wait on. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The launcher as the system starts it. */
    static Main2Activity startMain() {
        // setup() drives the activity through create, start, resume and visible.
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    /** The fragment the bottom navigation shows. */
    static Fragment shownTab(Main2Activity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_frag);
    }

    /**
     * Valid only while the home tab is shown. Any other tab makes the cast throw
     * ClassCastException.
     */
    static View homePage(Main2Activity main) {
        return ((HomePageFragment) shownTab(main)).getView();
    }

    /** The last screen of that class the app asked to start since the previous call, or null. */
    static Intent started(Class<?> screen) {
        Intent found = null;
        Intent next;
        // Drains the whole queue, so a later call sees only newer starts. Starts of other classes
        // are discarded too.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found = next;
            }
        }
        return found;
    }

    /** The first intent with that action the app asks the system to start, once one comes (null if none). */
    static Intent startedAction(String action) {
        // A one-element array, because the lambda can only capture effectively final locals.
        Intent[] found = new Intent[1];
        until(() -> {
            Intent next;
            // Draining stops once a match is found, so later intents stay queued. Non-matching
            // intents before the match are consumed.
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (action.equals(next.getAction())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The newest showing dialog holding a view with that id, once one shows (null if none comes). */
    static Dialog dialogWith(int viewId) {
        Dialog[] found = new Dialog[1];
        // The assignment inside the condition keeps the dialog that satisfied it.
        until(() -> (found[0] = showingDialogWith(viewId)) != null);
        return found[0];
    }

    static Dialog showingDialogWith(int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks newest first, so a dialog opened later wins over an older one that is still
        // showing.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    static boolean shows(View root, String text) {
        // This is a substring match: "蓝月谷" also matches any longer text containing it.
        for (String shown : Host.texts(root)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** A field of the JSON body the app sent. */
    static String field(RecordedRequest request, String name) {
        // clone() reads a copy of the body, so the same request can be read again. A missing or
        // JSON-null field yields null.
        JsonElement value = JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
