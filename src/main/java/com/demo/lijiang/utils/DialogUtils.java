package com.demo.lijiang.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.demo.lijiang.R;
import com.demo.lijiang.widgets.DialogDesign;

/**
 * Process-wide singleton confirm dialog from R.layout.dialog_utils: type 1 shows only "确定"
 * (a notice such as "密码修改成功，请重新登录"), any other type "确定" and "取消". The buttons
 * only report to the listener; the caller closes the dialog with dialogClose.
 */
public class DialogUtils {

    private static DialogUtils dialogUtils;

    private DialogDesign dialog = null;
    private DialogClickListener dialogClickListener;

    private DialogUtils() {
    }

    /**
     * Created on first use and shared by every screen, so only one such dialog exists at a time.
     */
    public static DialogUtils getInstance() {
        if (dialogUtils == null) {
            synchronized (DialogUtils.class) {
                if (dialogUtils == null) {
                    dialogUtils = new DialogUtils();
                }
            }
        }
        return dialogUtils;
    }

    /**
     * May be set before or after showDialog; the buttons read it when tapped.
     */
    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        // The listener outlives each dialog. A later showDialog without a new listener reports to
        // the previous one, and passing null makes both buttons just close.
        this.dialogClickListener = dialogClickListener;
    }

    public void showDialog(Activity activity, String content, int type) {
        // A dialog still open from an earlier call is closed, so dialogClose always reaches the
        // one on screen.
        dialogClose();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_utils, null);
        TextView btnOk = view.findViewById(R.id.btn_ok);
        TextView btnCancel = view.findViewById(R.id.quxiao);
        View buttonLine = view.findViewById(R.id.dialog_button_line);
        TextView contentTextView = view.findViewById(R.id.documentContent);
        contentTextView.setText(content);
        // The divider is hidden too, so the single "确定" button has no stray line beside it.
        if (type == 1) {
            btnCancel.setVisibility(View.GONE);
            buttonLine.setVisibility(View.GONE);
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the dialog stays open until the listener calls dialogClose.
                // Without one, the tap closes it.
                if (dialogClickListener != null) {
                    dialogClickListener.ok();
                } else {
                    dialogClose();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.cancel();
                } else {
                    dialogClose();
                }
            }
        });
        // The field is set even when the activity is finishing. The dialog is then never shown,
        // and dialogClose only drops the reference.
        dialog = new DialogDesign(activity, 0, 0, view, R.style.DialogTheme);
        // Adding a window to a finishing activity would fail.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void dialogClose() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when nothing is showing, so no reference to an earlier activity's dialog is
        // kept.
        dialog = null;
    }

    public interface DialogClickListener {
        void ok();

        void cancel();
    }
}
