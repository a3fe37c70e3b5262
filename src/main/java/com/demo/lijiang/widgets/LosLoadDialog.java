package com.demo.lijiang.widgets;

import android.content.Context;

import com.demo.lijiang.R;

/**
 * The loading dialog shown while a request runs ("加载中..." with a turning spinner). It is
 * MyProgressDialog with fixed text and animation, so back and outside touches don't close it: the
 * screen dismisses it when the answer or the error arrives.
 */
public class LosLoadDialog extends MyProgressDialog {

    public LosLoadDialog(Context context) {
        // The text is read when the dialog is built, so it follows the context's locale at that
        // moment.
        super(context, context.getString(R.string.dialog_loading), R.drawable.dialog_loading_anim);
    }
}
