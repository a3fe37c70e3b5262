package com.demo.lijiang.widgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.demo.lijiang.R;

/**
 * Singleton notice with one "确定" button (R.layout.sure_items, as MeassagesureDialog), used when
 * a product can't be bought: the button reports ok and the screen closes itself. type is not read.
 */
public class SureDissDialog {

    private static SureDissDialog dialogUtils;

    private DialogDesign dialog = null;
    private DialogClickListener dialogClickListener;

    private SureDissDialog() {
    }

    public static SureDissDialog getInstance() {
        if (dialogUtils == null) {
            synchronized (SureDissDialog.class) {
                if (dialogUtils == null) {
                    dialogUtils = new SureDissDialog();
                }
            }
        }
        return dialogUtils;
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public void showDialog(Activity activity, String content, int type) {
        dialogClose();
        View view = LayoutInflater.from(activity).inflate(R.layout.sure_items, null);
        TextView contentTextView = view.findViewById(R.id.documentContent);
        contentTextView.setText(content);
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
