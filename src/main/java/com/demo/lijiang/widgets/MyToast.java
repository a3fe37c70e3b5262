/*
 * Shows a short toast with the given text, centred on screen and using a custom layout. The toast
 * appears as soon as the object is constructed.
 */
package com.demo.lijiang.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.demo.lijiang.R;

public class MyToast {
    private Toast toast;
    public MyToast(Context context,String text) {
        View view = LayoutInflater.from(context).inflate(R.layout
                .view_toast, null);
        TextView textView = view.findViewById(R.id.text_toast);
        textView.setText(text);
        if(this.toast != null){
            this.toast.cancel();
        }
        this.toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        // Gravity.CENTER with zero offsets places the toast in the middle of the screen instead of
        // its default position near the bottom.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();


    }


}
