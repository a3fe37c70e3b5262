/*
 * Keeps one confirmation dialog for the whole app. getInstance hands out the single shared object,
 * and showDialog builds and shows a new dialog each time after closing any earlier one.
 * dialogClose dismisses the dialog and forgets it. The listener set with setDialogClickListener
 * stays on the shared object across showings, so the last listener set gets every ok.
 */
package com.demo.lijiang.widgets;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.demo.lijiang.R;

/**
 * Singleton confirmation with one "确定" button from R.layout.confirmation_message_dialog, shown
 * after a contact was added from an order: the given text, or the layout's own message when the
 * text is empty. The button reports ok; the caller closes it. type is not read.
 */
public class Confirmation_message_dialog {

    private static Confirmation_message_dialog dialogUtils;

    private DialogDesign dialog = null;
    private DialogClickListener dialogClickListener;

    private Confirmation_message_dialog() {
    }

    public static Confirmation_message_dialog getInstance() {
        if (dialogUtils == null) {
            synchronized (Confirmation_message_dialog.class) {
                if (dialogUtils == null) {
                    dialogUtils = new Confirmation_message_dialog();
                }
            }
        }
        return dialogUtils;
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public void showDialog(Activity activity, String content, int type) {
        // Only one dialog is held at a time, so a second showDialog replaces the first instead of
        // stacking on it.
        dialogClose();
        View view = LayoutInflater.from(activity).inflate(R.layout.confirmation_message_dialog, null);
        TextView contentTextView = view.findViewById(R.id.documentContent);
        if (!TextUtils.isEmpty(content)) {
            contentTextView.setText(content);
        }
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.ok();
                } else {
                    dialogClose();
                }
            }
        });
        // The new dialog is stored even when a finishing activity keeps it from being shown, so a
        // later dialogClose still clears the reference.
        dialog = new DialogDesign(activity, 0, 0, view, R.style.DialogTheme);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dialogClose() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public interface DialogClickListener {
        void ok();
    }
}
