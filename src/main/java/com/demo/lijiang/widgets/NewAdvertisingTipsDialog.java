/*
 * Singleton that shows the home page's advertising popup in a DialogDesign. showTipDialog first
 * closes any popup it showed before, then builds a new one from the first tip only, hiding the
 * picture and each text whose value is empty. Both buttons close the popup through close(), which
 * also forgets it, so at most one popup from this helper is open at a time. The listener lives on
 * the singleton and is read when the button is tapped, not when the popup is built.
 */
package com.demo.lijiang.widgets;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.NewAdvertisingTipsResult;

import java.util.List;

/**
 * Singleton home-page advertising popup (R.layout.new_advertising_tips_dialog) for the first
 * entry of the list: its picture, tip and text, a "立即查看" button that closes the popup and
 * reports goToSchedule, and a close button. An empty list shows nothing.
 */
public class NewAdvertisingTipsDialog {

    /**
     * Created on the first getInstance() call and then shared by every caller for the life of the
     * process.
     */
    private static NewAdvertisingTipsDialog dialogUtils;

    /**
     * The popup now shown, or null; replaced on each showTipDialog and cleared by close().
     */
    private DialogDesign dialog = null;
    /**
     * One listener for all callers; it stays set across popups until a caller replaces it.
     */
    private DialogButtonClickListener dialogClickListener;

    private NewAdvertisingTipsDialog() {
    }

    public static NewAdvertisingTipsDialog getInstance() {
        if (dialogUtils == null) {
            synchronized (NewAdvertisingTipsDialog.class) {
                if (dialogUtils == null) {
                    dialogUtils = new NewAdvertisingTipsDialog();
                }
            }
        }
        return dialogUtils;
    }

    /**
     * The home page sets it after showTipDialog; the button reads it when tapped.
     */
    public void setDialogClickListener(DialogButtonClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public void showTipDialog(Activity activity, List<NewAdvertisingTipsResult> tips) {
        // Closing comes before the checks, so an earlier popup goes away even when this call then
        // shows nothing.
        close();
        // Nothing is shown for a null or empty list, or a missing or finishing activity.
        if (tips == null || tips.isEmpty() || activity == null || activity.isFinishing()) {
            return;
        }
        // Only the first tip is shown; any further entries are ignored.
        NewAdvertisingTipsResult tip = tips.get(0);
        View view = LayoutInflater.from(activity).inflate(R.layout.new_advertising_tips_dialog, null);
        ImageView picture = view.findViewById(R.id.advertising_picture);
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.documentContent);
        // No picture path hides the image view; otherwise Glide loads the picture into it, tied to
        // the activity's lifecycle.
        if (TextUtils.isEmpty(tip.getAdvertisingPicturePath())) {
            picture.setVisibility(View.GONE);
        } else {
            Glide.with(activity).load(tip.getAdvertisingPicturePath())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(picture);
        }
        showOrHide(title, tip.getAdvertisingTips());
        showOrHide(content, tip.getAdvertisingContent());
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the listener runs, so whatever the listener opens
                // does not sit under this popup.
                close();
                if (dialogClickListener != null) {
                    dialogClickListener.goToSchedule();
                }
            }
        });
        view.findViewById(R.id.advertising_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // Width and height 0 let DialogDesign keep the layout's own size.
        dialog = new DialogDesign(activity, 0, 0, view, R.style.DialogTheme);
        dialog.show();
    }

    /**
     * Needs no branch that makes the view visible again, because each popup inflates a fresh
     * layout.
     */
    private static void showOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }

    private void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was no longer showing, so a later close() has nothing left
        // to dismiss.
        dialog = null;
    }

    public interface DialogButtonClickListener {
        void goToSchedule();
    }
}
