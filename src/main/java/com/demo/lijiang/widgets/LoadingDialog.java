/*
 * Builds a loading dialog from a Builder that collects the message and two cancel flags. create()
 * inflates the layout, shows or hides the message line, makes the dialog in R.style.loading_dialog
 * and applies the flags. The constructor is private, so every instance comes from create(). Each
 * call inflates a new view, so one Builder can make several separate dialogs.
 */
package com.demo.lijiang.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.demo.lijiang.R;

/**
 * Loading dialog (a spinner and an optional message, R.layout.loading_dialog) made through its
 * Builder.
 */
public class LoadingDialog extends Dialog {

    /**
     * Private, so the content view and cancel rules are always set by Builder.create() and never
     * left at the Dialog defaults.
     */
    private LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private final Context context;
        private String message;
        private boolean isShowMessage = true;
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Whether the message is shown under the spinner (it is by default).
         */
        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        /**
         * Whether back closes the dialog (not by default).
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * Whether a touch outside closes the dialog (not by default).
         */
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public LoadingDialog create() {
            View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
            TextView messageTextView = view.findViewById(R.id.loading_message);
            // A message never set is null, and setText(null) shows an empty line rather than
            // hiding it; only setShowMessage(false) removes the line.
            if (isShowMessage) {
                messageTextView.setText(message);
                messageTextView.setVisibility(View.VISIBLE);
            } else {
                messageTextView.setVisibility(View.GONE);
            }
            LoadingDialog dialog = new LoadingDialog(context, R.style.loading_dialog);
            dialog.setContentView(view);
            // With both flags at their false defaults, neither back nor an outside touch closes
            // the dialog, so the caller must dismiss it.
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }
    }
}
