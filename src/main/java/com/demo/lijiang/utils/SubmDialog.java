package com.demo.lijiang.utils;

import android.app.Activity;

import com.demo.lijiang.widgets.SaveDialog;

/**
 * The order screens' confirm dialog ("确定" / "取消"). It is widgets.SaveDialog under this
 * package's name: every call goes to the SaveDialog singleton, so the two share one dialog on
 * screen. type is not read.
 */
public class SubmDialog {

    private static SubmDialog dialogUtils;

    private SubmDialog() {
    }

    /**
     * Double-checked creation gives one SubmDialog for the whole process.
     */
    public static SubmDialog getInstance() {
        if (dialogUtils == null) {
            synchronized (SubmDialog.class) {
                if (dialogUtils == null) {
                    dialogUtils = new SubmDialog();
                }
            }
        }
        return dialogUtils;
    }

    public void setDialogClickListener(final DialogClickListener dialogClickListener) {
        // A null listener clears SaveDialog's listener. Otherwise each click is forwarded to the
        // caller's ok or quxiao.
        SaveDialog.getInstance().setDialogClickListener(dialogClickListener == null ? null : new SaveDialog.DialogClickListener() {
            @Override
            public void ok() {
                dialogClickListener.ok();
            }

            @Override
            public void quxiao() {
                dialogClickListener.quxiao();
            }
        });
    }

    public void showDialog(Activity activity, String content, int type) {
        SaveDialog.getInstance().showDialog(activity, content, type);
    }

    public void dialogClose() {
        // This closes whatever SaveDialog shows, including a dialog opened without this class.
        SaveDialog.getInstance().dialogClose();
    }

    public interface DialogClickListener {
        void ok();

        void quxiao();
    }
}
