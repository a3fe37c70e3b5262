package com.demo.lijiang.widgets;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;

import java.util.List;

/**
 * Bottom popup that lists certificate (ID document) types by name, one row each, under the title
 * "选择证件类型" and above a "取消" row that closes it. A tapped row goes to the caller's listener
 * with its position in the list given to the constructor; the caller closes the popup itself.
 * While shown, the activity's window is dimmed; the callers restore it with backgroundAlpha from
 * their dismiss listener. The four CustomPopup*Window classes are this popup for the four kinds of
 * type entry the screens hold; each only says how an entry's name is read.
 */
public abstract class CertificateTypePopupWindow<T> extends PopupWindow {

    /**
     * Alpha of the activity window while the popup is shown.
     */
    private static final float DIM_ALPHA = 0.5f;

    /**
     * Its window is dimmed on show and restored by backgroundAlpha.
     */
    private Activity mActivity;

    public CertificateTypePopupWindow(Activity context, List<T> items, BaseQuickAdapter.OnItemClickListener itemsOnClick) {
        this.mActivity = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_certificate_type, null);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.popup_certificate_type_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<T, BaseViewHolder> adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.popup_certificate_type_item, items) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                helper.setText(R.id.popup_certificate_type_name, getTypeName(item));
            }
        };
        // No header is added, so the position the listener gets is the index into items.
        adapter.setOnItemClickListener(itemsOnClick);
        list.setAdapter(adapter);
        view.findViewById(R.id.popup_certificate_type_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the back key and a touch outside close it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Even a transparent background drawable is what lets older platform versions close the
        // popup on an outside touch.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
    }

    /**
     * The name shown for one entry.
     */
    protected abstract String getTypeName(T item);

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Only this show method dims; showAsDropDown, which isn't overridden, shows the popup
        // undimmed.
        backgroundAlpha(mActivity, DIM_ALPHA);
    }

    /**
     * Sets the alpha of the activity's window: below 1 dims it, 1 restores it.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Changing lp alone has no effect; setting the attributes back applies the alpha.
        context.getWindow().setAttributes(lp);
    }
}
