/*
 * Shows a dialog anchored to the bottom of the screen with three options: take photo, choose
 * picture and cancel. The first two choices are passed to a DialogOnItemClickListener. A single
 * shared instance from getInstance holds the listener and the current dialog, so the listener must
 * be set before either choice is tapped.
 */
package com.demo.lijiang.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.demo.lijiang.R;

public class ImgSelectDialogUtils {

    private static ImgSelectDialogUtils dialogUtils;

    private ImgSelectDialogUtils() {
    }

    /**
     * Double-checked locking creates the shared instance only once.
     */
    public static ImgSelectDialogUtils getInstance() {
        if (dialogUtils == null) {
            synchronized (ImgSelectDialogUtils.class) {
                if (dialogUtils == null) {
                    dialogUtils = new ImgSelectDialogUtils();
                }
            }
        }
        return dialogUtils;
    }

    private Dialog dialog;
    private DialogOnItemClickListener dialogOnItemClickListener;

    public void setDialogOnItemClickListener(DialogOnItemClickListener dialogOnItemClickListener) {
        this.dialogOnItemClickListener = dialogOnItemClickListener;
    }

    public void showDialog(Context context) {
        // A new dialog replaces the field on every call, so dialogClose acts only on the most
        // recently shown one.
        dialog = new Dialog(context, R.style.DialogTheme);
        View view = View.inflate(context, R.layout.img_select_dialog, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //dialog显示在底部
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        // WRAP_CONTENT keeps the sheet's height to that of its three options.
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);  //设置dialog宽度为屏幕的宽度

        dialog.show();
        // Listeners are attached after show; findViewById on the dialog works once setContentView
        // has run.
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//选择拍照
                // Each choice dismisses the sheet before calling the listener, so the listener can
                // open another screen with the sheet already gone.
                dialog.dismiss();
                dialogOnItemClickListener.takePhote();
            }
        });
        dialog.findViewById(R.id.tv_take_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//选择图片
                dialog.dismiss();
                dialogOnItemClickListener.takePic();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                dialog.dismiss();
            }
        });
    }

    public void dialogClose() {
        if (dialog != null && dialog.isShowing()) {
            // Unlike the buttons' dismiss, cancel also notifies any cancel listener set on the
            // dialog before dismissing it.
            dialog.cancel();
        }
    }

    public interface DialogOnItemClickListener {
        void takePhote();

        void takePic();
    }
}
