/*
 * Shows a confirmation popup built from the releasedialog layout, with a message and two buttons
 * whose taps go to a listener held by one shared instance. Callers fetch the instance with
 * getInstance, register a DialogClickListener, then call showDialog. dialogClose dismisses the
 * popup shown last. Because the instance is shared, a later listener or dialog replaces the
 * earlier one for every caller.
 */
package com.demo.lijiang.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.demo.lijiang.R;

public class ReleaseDialog {
    private DialogDesign dialog = null;
    private static ReleaseDialog dialogUtils;
    private DialogClickListener dialogClickListener;
    private Context context;

    public interface DialogClickListener {
        void ok();

        void quxiao();
    }

    private ReleaseDialog() {
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static ReleaseDialog getInstance() {
        if (dialogUtils == null) {
            synchronized (ReleaseDialog.class) {
                if (dialogUtils == null) {
                    dialogUtils = new ReleaseDialog();
                }
            }
        }
        return dialogUtils;
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public void showDialog(final Activity activity, String str, int type) {
        View view = LayoutInflater.from(activity).inflate(R.layout.releasedialog, null);
        // 设置我们自己定义的布局文件作为弹出框的Content
        TextView btnOk = view.findViewById(R.id.btn_ok);
        TextView btnCancel = view.findViewById(R.id.quxiao);
        TextView contentTextView = view.findViewById(R.id.documentContent);
        contentTextView.setText(str);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before a button is tapped, since both handlers call it
                // directly.
                dialogClickListener.ok();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickListener.quxiao();
            }
        });
        dialog = new DialogDesign(activity, 0, 0, view, R.style.DialogTheme);
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }
    public void dialogClose() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Clearing the field means a repeated call finds null and does nothing.
            dialog = null;
        }
    }
}
