/*
 * Binds contact rows that slide open to reveal a menu, and tracks which row has its menu open.
 * Every row's RecyclerItemView reports to this adapter: onMenuIsOpen stores that row in recyclers
 * and shows the slide layout while hiding the yidong image, and onDownOrMove closes the open menu
 * when a touch starts on another row. A tap on a row's main area first reports the row's checkbox,
 * then either closes an open menu or forwards the tap to the onSlidingViewClickListener.
 */
package com.demo.lijiang.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.utils.RecyclerUtils;
import com.demo.lijiang.widgets.RecyclerItemView;

public class YoukexinxiAdapter extends BaseQuickAdapter<ContactlistResponse, BaseViewHolder> implements RecyclerItemView.onSlidingButtonListener {
    private Activity activity;
    private onSlidingViewClickListener onSvcl;
    /**
     * The row whose menu is open, or null when none is; menuIsOpen and closeMenu both depend on
     * it, and being one field it holds at most one row.
     */
    private RecyclerItemView recyclers;
    private LinearLayout slide;
    private onItemClick mOnItemClick;
    private ImageView imageView;

    public void setOnItemClick(onItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Remembering the row here is what lets a later touch elsewhere or a tap close this menu.
        recyclers = (RecyclerItemView) view;
        slide = (LinearLayout) view.findViewById(R.id.slide);
        slide.setVisibility(View.VISIBLE);
        imageView = (ImageView) view.findViewById(R.id.yidong);
        imageView.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onDownOrMove(RecyclerItemView recyclerItemView) {
        // A touch on the row that is already open leaves its menu open.
        if (menuIsOpen()) {
            if (recyclers != recyclerItemView) {
                closeMenu();
            }
        }

    }

    public YoukexinxiAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ContactlistResponse item) {
        Glide.with(activity).load(item.photoUrl)
                .placeholder(R.mipmap.nonetouxiang)
                .error(R.mipmap.nonetouxiang)
                .into((ImageView) helper.getView(R.id.contacts_people_logo));
        helper.setText(R.id.contacts_people_name, "姓名 " + item.frequentContactsName);
        helper.setText(R.id.contacts_people_id, item.certificateTypeName + " " + item.certificateNo);
        helper.setText(R.id.contacts_people_phone, "手机号 " + item.frequentContactsPhone);
        // The checkbox is disabled so it does not toggle from its own taps; the row tap hands the
        // checkbox view to the onItemClick callback instead.
        helper.getView(R.id.tv_upper).setEnabled(false);
        // update and delete become child click targets, reported through the base adapter's child
        // click listener.
        helper.addOnClickListener(R.id.update);
        helper.addOnClickListener(R.id.delete);
        RecyclerItemView recyclerItemView = (RecyclerItemView) helper.itemView;
        // The left part is sized to the full screen width, measured by RecyclerUtils, on every
        // bind.
        helper.getView(R.id.layout_left).getLayoutParams().width = RecyclerUtils.getScreenWidth(activity);
        // Each bound row reports menu events to this adapter, which keeps recyclers current.
        recyclerItemView.setSlidingButtonListener(this);
        helper.getView(R.id.layout_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs whether or not a menu is open, so the checkbox callback fires even on the
                // tap that only closes a menu.
                if (mOnItemClick != null) {
                    mOnItemClick.setOnItemClick((CheckBox) helper.getView(R.id.tv_upper), helper.getPosition());
                }
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    // onSvcl must have been set with setOnSlidListener first, since it is called
                    // here without a null check.
                    int n = helper.getLayoutPosition();
                    onSvcl.onItemClick(v, n);
                }
            }
        });

        helper.getView(R.id.yidong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Call only while a menu is open, because recyclers is used without a null check; clearing it
     * afterwards makes menuIsOpen false.
     */
    public void closeMenu() {
        //调用recylerItem关闭menu
        recyclers.closeMenu();
        recyclers = null;
    }

    public Boolean menuIsOpen() {
        if (recyclers != null) {
            return true;
        }
        return false;
    }

    public void setOnSlidListener(onSlidingViewClickListener onSlidListener) {
        this.onSvcl = onSlidListener;
    }

    /**
     * Row callbacks; onItemClick receives the tapped view and the row's layout position when no
     * menu is open.
     */
    public interface onSlidingViewClickListener {
        void onItemClick(View v, int n);

        void onDeleteBtnCilck(View v, int n);
    }


    /**
     * Receives the row's checkbox and position on every tap of the row's main area.
     */
    public interface onItemClick {
        void setOnItemClick(CheckBox tv_upper, int postion);

    }


}
