/*
 * Shows notice dialogs built from a LatestMessageRespone and reports button taps to one registered
 * listener. The notice content is rendered as HTML. showDialog gives a titled notice with a single
 * OK button. showDialogs gives an untitled notice whose button row depends on h. Both store the
 * new dialog on the shared singleton for dialogClose to dismiss, and both need
 * setDialogClickListener called before any tap.
 */
package com.demo.lijiang.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.LatestMessageRespone;

public class MeassagenoticeDialog {
    private static MeassagenoticeDialog dialogUtils;
    private DialogDesign dialog = null;
    private Context context;
    private DialogClickListener dialogClickListener;

    private MeassagenoticeDialog() {
    }

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * from each creating one.
     */
    public static MeassagenoticeDialog getInstance() {
        if (dialogUtils == null) {//懒汉式
            synchronized (MeassagenoticeDialog.class) {
                if (dialogUtils == null)
                    dialogUtils = new MeassagenoticeDialog();
            }
        }
        return dialogUtils;
    }
    public void setDialogClickListener(final DialogClickListener dialogClickListener){
        this.dialogClickListener=dialogClickListener;
    }
    //显示弹框
    public void showDialog(final Activity activity, LatestMessageRespone messageRespone, int h) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.meassagenotice_dialog, null);
        TextView ok = (TextView) view.findViewById(R.id.btn_ok);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView documentContent = (TextView) view.findViewById(R.id.documentContent);
        title.setText(messageRespone.getDocumentTitle());
        // Html.fromHtml turns tags in the content into styled text, so markup shows as formatting
        // rather than as literal tags.
        documentContent.setText(Html.fromHtml(messageRespone.getDocumentContent()));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialogClickListener.ok();
            }
        });
        // Replaces the stored dialog. show is skipped if the activity is already finishing.
        this.dialog = new DialogDesign(activity, Gravity.NO_GRAVITY, Gravity.NO_GRAVITY, view, R.style.DialogTheme);
        if (!this.dialog.isShowing() && !activity.isFinishing()) {
            this.dialog.show();
        }
    }

    public void showDialogs(final Activity activity, LatestMessageRespone messageRespone, int h) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.meassagenotice_dialogs, null);
        TextView chongxindenglu = (TextView) view.findViewById(R.id.btn_ok);
        TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
        TextView zhidaole = (TextView) view.findViewById(R.id.zhidaole);
        LinearLayout layouts = (LinearLayout) view.findViewById(R.id.layouts);
        LinearLayout layoutss = (LinearLayout) view.findViewById(R.id.layoutss);


        //弹窗按钮
        chongxindenglu.setText("知道了");
        quxiao.setText("查看详情");


        // h selects the button row: 1 shows layoutss and hides layouts, and any other value (0, 2,
        // -1) does the opposite. zhidaole and btn_ok both call ok, so either of them can
        // acknowledge the notice.
        if (h == 1) {
            layouts.setVisibility(View.GONE);
            layoutss.setVisibility(View.VISIBLE);
        } else {
            layouts.setVisibility(View.VISIBLE);
            layoutss.setVisibility(View.GONE);
        }
        TextView documentContent = (TextView) view.findViewById(R.id.documentContent);


        // Unlike showDialog, no title is set here; only the HTML content is shown.
        documentContent.setText(Html.fromHtml(messageRespone.getDocumentContent()));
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
        // quxiao, labelled here as the details button, reports through quxiao() rather than ok().
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickListener.quxiao();
            }
        });

        this.dialog = new DialogDesign(activity, Gravity.NO_GRAVITY, Gravity.NO_GRAVITY, view, R.style.DialogTheme);
        if (!this.dialog.isShowing() && !activity.isFinishing()) {
            this.dialog.show();
        }
    }

    public void dialogClose() {
        // Only the dialog from the latest show call is reachable. Nulling it keeps repeat calls
        // harmless.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }

    public interface DialogClickListener {
        public void ok();

        public void quxiao();
    }
}
