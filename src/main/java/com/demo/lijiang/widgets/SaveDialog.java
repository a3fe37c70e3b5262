/*
 * Mirrors the release popup but inflates the savedialog layout: one shared instance shows a
 * message with two buttons and forwards each tap to the registered listener. The expected order is
 * getInstance, then setDialogClickListener, then showDialog, and dialogClose to hide it. The
 * dialog field only tracks the popup from the latest showDialog call, so closing affects that one
 * alone.
 */
package com.demo.lijiang.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.demo.lijiang.R;

public class SaveDialog {
    private DialogDesign dialog = null;
    private static SaveDialog dialogUtils;
    private DialogClickListener dialogClickListener;
    private Context context;

    public interface DialogClickListener {
        void ok();

        void quxiao();
    }

    private SaveDialog() {
    }

    /**
     * Double-checked creation under the class lock ensures only one SaveDialog is built even when
     * first calls race.
     */
    public static SaveDialog getInstance() {
        if (dialogUtils == null) {
            synchronized (SaveDialog.class) {
                if (dialogUtils == null) {
                    dialogUtils = new SaveDialog();
                }
            }
        }
        return dialogUtils;
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public void showDialog(final Activity activity, String str, int type) {
        View view = LayoutInflater.from(activity).inflate(R.layout.savedialog, null);
        // 设置我们自己定义的布局文件作为弹出框的Content
        TextView btnOk = view.findViewById(R.id.btn_ok);
        TextView btnCancel = view.findViewById(R.id.quxiao);
        TextView contentTextView = view.findViewById(R.id.documentContent);
        contentTextView.setText(str);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both button handlers use the listener field as it stands at tap time, so setting
                // a new listener also redirects taps on a popup already open.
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
        // The popup is shown only while its activity is not finishing.
        if (!dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }
    public void dialogClose() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
