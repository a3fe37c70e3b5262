package com.demo.lijiang.widgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.demo.lijiang.R;

/**
 * Singleton "联系客服" dialog from R.layout.dialog_click: shows the service phone number and lets
 * the user call it (ok), open the online service instead (no) or close it. Every button closes
 * the dialog first. type is not read.
 */
public class Dialog_click {

    private static Dialog_click dialogUtils;

    private DialogDesign dialog = null;
    private DialogClickListener dialogClickListener;

    private Dialog_click() {
    }

    public static Dialog_click getInstance() {
        if (dialogUtils == null) {
            synchronized (Dialog_click.class) {
                if (dialogUtils == null) {
                    dialogUtils = new Dialog_click();
                }
            }
        }
        return dialogUtils;
    }

    /**
     * The screens set themselves after showDialog; the buttons read the listener when tapped.
     */
    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * type is not read. phone is shown as given, and a null phone leaves the field empty.
     */
    public void showDialog(Activity activity, String phone, int type) {
        close();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_click, null);
        TextView phoneTextView = view.findViewById(R.id.documentContent);
        phoneTextView.setText(phone);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses the dialog before calling the listener, so the screen
                // dials or opens the service with no dialog left over it.
                close();
                if (dialogClickListener != null) {
                    dialogClickListener.ok();
                }
            }
        });
        view.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                if (dialogClickListener != null) {
                    dialogClickListener.no();
                }
            }
        });
        // Cancel only closes the dialog and tells the listener nothing.
        view.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        dialog = new DialogDesign(activity, 0, 0, view, R.style.DialogTheme);
        // On a finishing activity the dialog is built but not shown, and the next close just drops
        // it.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    private void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public interface DialogClickListener {
        /**
         * Call the number shown.
         */
        void ok();

        /**
         * Go to the online customer service.
         */
        void no();
    }
}
