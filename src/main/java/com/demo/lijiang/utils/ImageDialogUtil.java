/*
 * Shows a dialog that previews an image from a URL, with a confirm button and a re-upload button,
 * and forwards each tap to a DialogClickListener. One shared instance from getInstance keeps the
 * listener and the last dialog shown, so setDialogClickListener must be called before a button is
 * tapped. The buttons do not close the dialog; closing is done through dialogClose.
 */
package com.demo.lijiang.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.demo.lijiang.R;
import com.demo.lijiang.widgets.CustomRoundAngleImageView;
import com.demo.lijiang.widgets.DialogDesign;

public class ImageDialogUtil {

    private static ImageDialogUtil dialogUtils;
    private DialogDesign dialog = null;
    private Context context;
    private ImageDialogUtil() {
    }

    /**
     * Double-checked locking builds the single instance once; later calls return it without taking
     * the lock.
     */
    public static ImageDialogUtil getInstance() {
        if (dialogUtils == null) {
            synchronized (ImageDialogUtil.class) {
                if (dialogUtils == null) {
                    dialogUtils = new ImageDialogUtil();
                }
            }
        }
        return dialogUtils;
    }

    private DialogClickListener dialogClickListener;

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public void showDialog(Activity activity, String url, int code, String imagURL) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_image, null);
        CustomRoundAngleImageView Novel_imag = inflate.findViewById(R.id.Novel_imag);
        Button ok = inflate.findViewById(R.id.confirm);
        Button again = inflate.findViewById(R.id.re_upload);
        // Glide loads the image asynchronously into the view, and its AUTOMATIC strategy decides
        // what goes into the disk cache.
        Glide.with(activity).load(imagURL).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(Novel_imag);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickListener.ok();
            }
        });
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickListener.again();
            }
        });
        // Each call builds a new dialog and overwrites the field, so dialogClose can only reach
        // the newest one.
        dialog = new DialogDesign(activity, 0, 0, inflate,
                R.style.DialogTheme);
        // Showing is skipped while the activity is finishing, so no window is attached to an
        // activity that is going away.
        if (!dialog.isShowing() && !((Activity) activity).isFinishing()) {
            dialog.show();
        }
    }
    public void dialogClose() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Clearing the reference means a second dialogClose call does nothing until showDialog
            // runs again.
            dialog = null;
        }
    }

    public interface DialogClickListener {
        void ok();
        void again();
    }
}
