package com.demo.lijiang.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The dialog under the app's singleton dialog helpers (SaveDialog, examineDialogs,
 * MeassagesureDialog, ImageDialogUtil ...): shows the given view centred, in the given style.
 * A touch outside does not close it, so the user answers through its buttons (back still does).
 */
public class DialogDesign extends Dialog {

    /**
     * @param width  window width in pixels; 0 (the helpers pass 0 or Gravity.NO_GRAVITY) keeps the
     *               layout's own width
     * @param height window height in pixels; 0 keeps the layout's own height
     * @param layout the content, already inflated and wired by the helper
     * @param style  the dialog theme, e.g. R.style.DialogTheme
     */
    public DialogDesign(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        // Back still closes the dialog, since cancelable is left as Dialog sets it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // MATCH_PARENT and WRAP_CONTENT are negative, so they are ignored here like 0, and the
            // layout's own size is kept.
            if (width > 0) {
                params.width = width;
            }
            if (height > 0) {
                params.height = height;
            }
            // The changed attributes take effect only once set back on the window.
            window.setAttributes(params);
        }
    }
}
