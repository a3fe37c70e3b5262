package com.demo.lijiang.order;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import okhttp3.mockwebserver.RecordedRequest;

/** What the order tests do on the screens: find and click views by their text, answer dialogs, read toasts. */
final class Screens {

    private Screens() {
    }

    /** The shown view below root whose text is text (a TextView, or the row holding it). */
    static TextView withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        assertTrue("no view shows \"" + text + "\" in " + Host.texts(root), !found.isEmpty());
        return found.get(0);
    }

    static boolean shows(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return !found.isEmpty();
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found);
            }
        }
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The dialog shown last, once it is showing. */
    static Dialog dialog() {
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a dialog saying message and presses its 确定 (btn_ok). */
    static void confirm(String message) {
        assertTrue("no dialog says " + message, Host.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), message);
        }));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    /** The text of the toast shown last (MyToast's custom view or a plain toast), or null. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView custom = toast.getView().findViewById(R.id.text_toast);
            if (custom != null) {
                return custom.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until a toast says text. */
    static boolean toastSays(String text) {
        return Host.idleUntil(() -> text.equals(toast()));
    }

    /** The screen from starts next, once it has started it. */
    static Intent next(Activity from) {
        assertTrue(Host.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** The JSON body of the last request the app sent to path, once it has sent one. */
    static JsonObject sent(Backend backend, String path) {
        assertTrue("nothing sent to " + path, Host.idleUntil(() -> backend.lastRequest(path) != null));
        RecordedRequest request = backend.lastRequest(path);
        return JsonParser.parseString(request.getBody().clone().readUtf8()).getAsJsonObject();
    }
}
