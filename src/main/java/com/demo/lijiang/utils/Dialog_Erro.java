package com.demo.lijiang.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.demo.lijiang.R;
import com.demo.lijiang.widgets.DialogDesign;

/**
 * Singleton error notice from R.layout.dialog_erro, shown when an order can't be created: the
 * given text, or the layout's own message when the text is empty. Its one button closes it.
 * type is not read.
 */
public class Dialog_Erro {

    private static Dialog_Erro dialogUtils;

    private DialogDesign dialog = null;

    private Dialog_Erro() {
    }

    /**
     * One shared instance, so a new error notice always replaces the one on screen.
     */
    public static Dialog_Erro getInstance() {
        if (dialogUtils == null) {
            synchronized (Dialog_Erro.class) {
                if (dialogUtils == null) {
                    dialogUtils = new Dialog_Erro();
                }
            }
        }
        return dialogUtils;
    }

    public void showDialog(Activity activity, String content, int type) {
        // Closes an earlier notice first, so the dialog field always refers to the one on screen.
        close();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_erro, null);
        TextView contentTextView = view.findViewById(R.id.documentContent);
        // An empty or null text keeps the message from the layout.
        if (!TextUtils.isEmpty(content)) {
            contentTextView.setText(content);
        }
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        dialog = new DialogDesign(activity, 0, 0, view, R.style.DialogTheme);
        // On a finishing activity the dialog is built but not shown; the next close() just drops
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
}
