/*
 * Shows a one-button confirmation dialog with a plain-text message. The tap is reported through a
 * single-method listener held on a shared singleton. Callers set the listener, call showDialog,
 * and close the dialog with dialogClose.
 */
package com.demo.lijiang.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.demo.lijiang.R;

public class MeassagesureDialog {
    private static MeassagesureDialog dialogUtils;
    private DialogDesign dialog = null;
    private Context context;
    private DialogClickListener dialogClickListener;

    private MeassagesureDialog() {
    }

    /**
     * Builds the instance lazily; the inner check prevents a second instance when two threads pass
     * the outer check together.
     */
    public static MeassagesureDialog getInstance() {
        if (dialogUtils == null) {//懒汉式
            synchronized (MeassagesureDialog.class) {
                if (dialogUtils == null)
                    dialogUtils = new MeassagesureDialog();
            }
        }
        return dialogUtils;
    }
    public void setDialogClickListener(final DialogClickListener dialogClickListener){
        this.dialogClickListener=dialogClickListener;
    }
    //显示弹框
    public void showDialog(final Activity activity, String msgData, int h) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.sure_items, null);
        TextView ok = (TextView) view.findViewById(R.id.btn_ok);
        TextView documentContent = (TextView) view.findViewById(R.id.documentContent);
        // msgData is shown as plain text, so markup appears literally.
        documentContent.setText(msgData);
        // The button only notifies the listener; closing the dialog is left to the caller through
        // dialogClose.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialogClickListener.ok();
            }
        });
        // Replaces any stored dialog, and skips show when the activity is finishing.
        this.dialog = new DialogDesign(activity, Gravity.NO_GRAVITY, Gravity.NO_GRAVITY, view, R.style.DialogTheme);
        if (!this.dialog.isShowing() && !activity.isFinishing()) {
            this.dialog.show();
        }
    }

    /**
     * 关闭弹框
     */
    public void dialogClose() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }
    public interface DialogClickListener{
        public void ok();
    }
}
