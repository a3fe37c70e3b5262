package com.demo.lijiang.widgets;

import android.app.Activity;

/**
 * The one-button notice of MeassagesureDialog (R.layout.sure_items) under the name the order forms
 * use when a product can't be bought: the button reports ok and the screen closes itself.
 */
public class SureDissDialog {

    private static final SureDissDialog INSTANCE = new SureDissDialog();

    private SureDissDialog() {
    }

    public static SureDissDialog getInstance() {
        return INSTANCE;
    }

    public void setDialogClickListener(final DialogClickListener dialogClickListener) {
        // Holds no state of its own: each call goes to MeassagesureDialog.getInstance(). The
        // wrapper converts that class's ok into this interface's.
        MeassagesureDialog.getInstance().setDialogClickListener(new MeassagesureDialog.DialogClickListener() {
            @Override
            public void ok() {
                // dialogClickListener is called without a null check, so it must not be null.
                dialogClickListener.ok();
            }
        });
    }

    public void showDialog(Activity activity, String content, int type) {
        MeassagesureDialog.getInstance().showDialog(activity, content, type);
    }

    public void dialogClose() {
        MeassagesureDialog.getInstance().dialogClose();
    }

    public interface DialogClickListener {
        void ok();
    }
}
