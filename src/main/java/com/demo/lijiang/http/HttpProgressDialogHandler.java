/*
 * Shows and hides a spinning progress dialog in response to handler messages: a message with what
 * 1 creates and shows a new dialog when the show flag is set, and 2 dismisses it and drops the
 * reference.
 */
package com.demo.lijiang.http;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.demo.lijiang.http.i_http.HttpProgressCancelListener;

import dmax.dialog.SpotsDialog;

public class HttpProgressDialogHandler extends Handler {


    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private SpotsDialog pd;
    private Context context;
    private boolean cancelable;
    private boolean show;
    private HttpProgressCancelListener mHttpProgressCancelListener;


    public HttpProgressDialogHandler(Context context, HttpProgressCancelListener mHttpProgressCancelListener, boolean cancelable,   boolean show) {
        // The no-argument Handler constructor binds to the calling thread's Looper, so this object
        // must be created on a thread that has one, normally the UI thread, where the dialog is
        // then shown.
        super();
        this.context = context;
        this.mHttpProgressCancelListener = mHttpProgressCancelListener;
        this.cancelable = cancelable;
        this.show = show;

    }


    /**
     * 隐藏dialog
     */
    private void dismissProgressDialog() {
        if (pd != null ) {
            pd.dismiss();
            // Clearing the field makes a second dismiss message a no-op.
            pd = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (show) {
                    pd = new SpotsDialog(context);
                    // Back closes only this dialog and the request goes on, so a screen that waits
                    // for the answer behind a dialog of its own is still released by it.
                    pd.setCancelable(cancelable);
                    pd.show();
                }
                break;
            case 2:
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }

}
