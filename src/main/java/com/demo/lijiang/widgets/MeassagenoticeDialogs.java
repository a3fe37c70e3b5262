/*
 * Shows a plain-text notice dialog from a shared singleton and reports taps to one registered
 * listener. It uses the same layout and the same h-based switch between button rows as the HTML
 * notice, but takes the message as a plain string. Call setDialogClickListener before showDialog,
 * and call dialogClose to dismiss the dialog shown last.
 */
package com.demo.lijiang.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.demo.lijiang.R;

public class MeassagenoticeDialogs {
    private static MeassagenoticeDialogs dialogUtils;
    private DialogDesign dialog = null;
    private Context context;
    private DialogClickListener dialogClickListener;
    private MeassagenoticeDialogs() {
    }

    /**
     * Creates the single instance lazily with a double null check around the class lock.
     */
    public static MeassagenoticeDialogs getInstance() {
        if (dialogUtils == null) {//懒汉式
            synchronized (MeassagenoticeDialogs.class) {
                if (dialogUtils == null)
                    dialogUtils = new MeassagenoticeDialogs();
            }
        }
        return dialogUtils;
    }
    public void setDialogClickListener(final DialogClickListener dialogClickListener){
        this.dialogClickListener=dialogClickListener;
    }
    //显示弹框
    public void showDialog(final Activity activity,String msgData, int h) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.meassagenotice_dialogs, null);
        TextView chongxindenglu = (TextView) view.findViewById(R.id.btn_ok);
        TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
        TextView zhidaole = (TextView) view.findViewById(R.id.zhidaole);
        LinearLayout layouts = (LinearLayout) view.findViewById(R.id.layouts);
        LinearLayout layoutss = (LinearLayout) view.findViewById(R.id.layoutss);
        // h == 1 shows layoutss and hides layouts; every other value shows layouts instead, so h =
        // 0 and h = 2 both show layouts.
        if (h == 1) {
            layouts.setVisibility(View.GONE);
            layoutss.setVisibility(View.VISIBLE);
        } else {
            layouts.setVisibility(View.VISIBLE);
            layoutss.setVisibility(View.GONE);
        }
        TextView documentContent = (TextView) view.findViewById(R.id.documentContent);
        // The message is set as plain text, so any markup in msgData appears literally.
        documentContent.setText(msgData);
        // btn_ok and zhidaole both map to ok(), so either one can acknowledge; quxiao maps to
        // quxiao().
        chongxindenglu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickListener.ok();
            }
        });
        zhidaole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickListener.ok();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickListener.quxiao();
            }
        });

        // The new dialog replaces the stored one, and it is not shown when the activity is
        // finishing.
        this.dialog = new DialogDesign(activity, Gravity.NO_GRAVITY, Gravity.NO_GRAVITY, view, R.style.DialogTheme);
        if (!this.dialog.isShowing() && !activity.isFinishing()) {
            this.dialog.show();
        }
    }

    /**
     * 关闭弹框
     */
    public void dialogClose() {
        // Nulling the field after dismiss makes a repeated close do nothing.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }
    public interface DialogClickListener{
        public void ok();
        public void quxiao();
    }
}
