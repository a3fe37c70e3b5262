/*
 * Shows a modal dialog with one image and two buttons, and passes button taps to one registered
 * listener. Callers get the shared instance from getInstance, register a DialogClickListener, then
 * call showDialog. dialogClose dismisses the dialog that was shown most recently. The listener and
 * the last dialog live on the singleton, so every caller shares them.
 */
package com.demo.lijiang.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.demo.lijiang.R;

public class ImageDialogUtil {
    private static ImageDialogUtil dialogUtils;
    private DialogDesign dialog = null;
    private Context context;
    private DialogClickListener dialogClickListener;

    private ImageDialogUtil() {
    }

    /**
     * Double-checked lock: the outer null test avoids locking once the instance exists, and the
     * inner test stops two threads that both saw null from each building an instance.
     */
    public static ImageDialogUtil getInstance() {
        if (dialogUtils == null) {//懒汉式
            synchronized (ImageDialogUtil.class) {
                if (dialogUtils == null)
                    dialogUtils = new ImageDialogUtil();
            }
        }
        return dialogUtils;
    }
    /**
     * Replaces any earlier listener. It must be set before a button is tapped, because the click
     * handlers call it without a null check.
     */
    public void setDialogClickListener(final DialogClickListener dialogClickListener){
        this.dialogClickListener=dialogClickListener;
    }
    //显示图片弹框
    public void showDialog(final Activity activity, String str, int h, String imgUrl,String url) {
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_image, null);

        CustomRoundAngleImageView imageView=view.findViewById(R.id.Novel_imag);
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView re_upload = (TextView) view.findViewById(R.id.re_upload);


        // A non-null imgUrl is loaded even when url is also given. url is used only when imgUrl is
        // null; for example, imgUrl null with url set loads url.
        if (imgUrl!=null){
            Glide.with(activity).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
        }else {
            Glide.with(activity).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);


        }


        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialogClickListener.ok();
            }
        });
        re_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickListener.again();
            }
        });
        // Overwrites the stored dialog, so dialogClose can reach only this one. show is skipped
        // when the activity is finishing, since a dialog cannot attach to a window that is going
        // away.
        this.dialog = new DialogDesign(activity, Gravity.NO_GRAVITY, Gravity.NO_GRAVITY, view, R.style.DialogTheme);
        if (!this.dialog.isShowing() && !activity.isFinishing()) {
            this.dialog.show();
        }
    }

    /**
     * 关闭弹框
     */
    public void dialogClose() {
        // Clearing the field after dismiss makes a second call do nothing.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }
    public interface DialogClickListener{
        public void ok();
        public void again();
    }
}
