/*
 * Shows a dialog with a message and a text field, and reports the typed text or a cancel tap to
 * one registered DialogClickListener. getInstance creates the single shared instance lazily under
 * a lock on the class. Call setDialogClickListener before any button is tapped, because both
 * handlers call the listener directly. The buttons do not close the dialog; the caller does that
 * through dialogClose.
 */
package com.demo.lijiang.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.demo.lijiang.R;

public class examineDialogs {

    private static examineDialogs dialogUtils;

    private DialogDesign dialog = null;

    private Context context;
    private static String remark = "";

    private examineDialogs() {
    }

    public static examineDialogs getInstance() {
        if (dialogUtils == null) {
            synchronized (examineDialogs.class) {
                if (dialogUtils == null) {
                    dialogUtils = new examineDialogs();
                }
            }
        }
        return dialogUtils;
    }

    private DialogClickListener dialogClickListener;

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public void showDialog(final Activity context, String content, final int type) {
        View v = LayoutInflater.from(context).inflate(R.layout.examine_dialogs, null);
        TextView btn_ok = (TextView) v.findViewById(R.id.btn_ok);
        TextView quxiao = (TextView) v.findViewById(R.id.quxiao);
        final EditText contentss = (EditText) v.findViewById(R.id.content);
        // Read right after inflating, so remark holds the field's starting text; the ok handler
        // reads the field again when tapped.
        remark = contentss.getText().toString();
        TextView documentContent = (TextView) v.findViewById(R.id.documentContent);
        documentContent.setText(content);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickListener.ok(contentss.getText().toString());
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickListener.quxiao();
            }
        });
        // Each call builds a new DialogDesign and replaces the stored one, so dialogClose reaches
        // only the latest. Nothing is shown while the activity is finishing.
        dialog = new DialogDesign(context, 0, 0, v, R.style.DialogTheme);
        if (!dialog.isShowing() && !context.isFinishing()) {
            dialog.show();
        }
    }


    public void dialogClose() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Clearing the field makes a second call do nothing until showDialog runs again.
            dialog = null;
        }
    }

    public interface DialogClickListener {
        void ok(String text);

        void quxiao();
    }
}
