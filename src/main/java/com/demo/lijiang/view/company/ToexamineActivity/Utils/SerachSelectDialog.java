/*
 * Shows a dialog that lists business records, lets the user filter them by a typed name and
 * reports the chosen row through a callback. Callers give a Builder a title, the list and an
 * OnSelectedListiner, then call show, which runs create to bind the adapter and click handlers
 * before displaying the dialog. The Builder owns the inflated layout and the single dialog it
 * wraps, and every click handler dismisses that dialog. Query changes go through searchItem and
 * updateLayout, which swaps in a new adapter and re-binds the handlers to it.
 */
package com.demo.lijiang.view.company.ToexamineActivity.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.BusinessSelectResponse;
import com.demo.lijiang.entity.response.queryBusinesResponse;
import com.demo.lijiang.view.company.ToexamineActivity.Adapter.SearchSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 自定义选择搜索框
 */
public class SerachSelectDialog extends Dialog {

    public SerachSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** 设置Dialog窗口属性：底部显示，宽度铺满，高度为屏幕高度的一半
     * @param widthScale 宽度比例，取值0-1，超出范围时不做设置；
     * @param heightScale 高度比例，取值0-1，超出范围时不做设置；
     * @param activity Dialog所属的Activity；
     * */
    public void setDialogWindowAttr(double widthScale, double heightScale, Activity activity) {
        if(widthScale >=0 && widthScale <=1 && heightScale >=0 && heightScale <=1){
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            WindowManager windowManager = activity.getWindowManager();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            Display d = windowManager.getDefaultDisplay();
            // The variable named density holds the display height in pixels, not a density; for a
            // 1920-pixel-high display, lp.height becomes 960.
            double density = d.getHeight();
            window.setGravity(Gravity.BOTTOM);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the width always fills the screen and
            // widthScale and heightScale only gate whether any change is made.
            lp.width = (-1); //设置宽度
            lp.height = (int)(density*0.5); //设置为屏幕高度的一半
            this.getWindow().setAttributes(lp);
        }
    }



    /**
     * Builds and drives one SerachSelectDialog; the constructor creates the dialog and its views,
     * and show must be called last so create can wire them.
     */
    public static class Builder {
        private Context context;
        private String title;
        TextView  titleView;
        private View contentView;
        ListView listView;
        private String positiveButtonText;
        TextView quanbu;
        private String negativeButtonText;
        private String singleButtonText;//单个按钮
        private View layout;
        private SerachSelectDialog dialog;
        private View.OnClickListener positiveButtonClickListener;
        private View.OnClickListener negativeButtonClickListener;
        private View.OnClickListener singleButtonClickListener;
        SearchView searchView;
        ImageButton closeBtn;
        ImageButton searchBtn;
        /**
         * Full, unfiltered list; create binds it and searchItem filters it, so it must be set
         * before show or before any query is typed.
         */
        private List<queryBusinesResponse> listData;
        private List<BusinessSelectResponse> listDatah;
        /**
         * Tracks whether the search view is shown; starting false means the first tap on searchBtn
         * reveals it.
         */
        private boolean state=false;
        /**
         * Inflates dialog_select_search once and caches its child views, so the setters and create
         * all act on these same instances inside the dialog built with the selectDialog style.
         */
        public Builder(Context context) {
            this.context = context;
            dialog = new SerachSelectDialog(context, R.style.selectDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.dialog_select_search, null);
            listView=layout.findViewById(R.id.listview);
            searchView=layout.findViewById(R.id.archView);
            searchBtn=layout.findViewById(R.id.btn_dialog_select_search);
            closeBtn=layout.findViewById(R.id.imb_dialog_select_close);
            titleView=layout.findViewById(R.id.tv_dialog_select_title);
            quanbu=layout.findViewById(R.id.quanbu);
            dialog.addContentView(layout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        /**
         * 设置dialog的标题
         *
         * @param title 参数为String类型
         * @return 返回本类对象，方便调用本类方法
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置dialog显示的View对象
         *
         * @param v View类型的参数
         * @return 返回本类对象，方便调用本类方法
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Returns void, unlike the other setters, so it cannot be chained and has to be called on
         * its own.
         */
        public void setListData(List<queryBusinesResponse> listData) {
            this.listData = listData;
        }

        /**
         * 设置dialog确定按钮的信息
         *
         * @param posiButtonText 确定按钮显示的内容
         * @param li       监听
         * @return 返回本类对象，方便调用本类方法
         */
        public Builder setPositiveButton(String posiButtonText,
                                         android.view.View.OnClickListener li) {
            this.positiveButtonText = posiButtonText;
            this.positiveButtonClickListener = li;
            return this;
        }

        /**
         * 设置dialog取消按钮的信息
         *
         * @param negaButtonText 取消按钮显示的内容
         * @param li       监听
         * @return 返回本类对象，方便调用本类方法
         */
        public Builder setNegativeButton(String negaButtonText,
                                         android.view.View.OnClickListener li) {
            this.negativeButtonText = negaButtonText;
            this.negativeButtonClickListener = li;
            return this;
        }
        /**
         * Handlers in create and updateLayout call this without a null check, so it must be set
         * before the user taps a row or quanbu.
         */
        private OnSelectedListiner selectedListiner;
        /**
         * 创建dialog
         * @return 创建好的dialog
         */
        private SerachSelectDialog create() {

            // 设置标题
            titleView.setText(title);
            // The adapter is final so the item-click handler below can read rows from the same
            // adapter that is bound to listView.
            final SearchSelectAdapter sa=new SearchSelectAdapter(context,listData);
            listView.setAdapter(sa);
            listView.invalidate();
            // Each tap flips state and the search view's visibility together, so the two stay in
            // step.
            searchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!state){
                        searchView.setVisibility(View.VISIBLE);
                        state=true;
                    }else {
                        searchView.setVisibility(View.GONE);
                        state=false;
                    }
                }
            });
            searchView.setSearchViewListener(new SearchView.onSearchViewListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Filters on every keystroke and rebuilds the list; returning false leaves
                    // further handling of the text change to the search view.
                    updateLayout(searchItem(newText));
                    return false;
                }
            });
             closeBtn.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     dialog.dismiss();
                 }
             });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });
             quanbu.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // Reports six empty strings instead of a row's values and then closes the
                     // dialog.
                     selectedListiner.onSelected("", "", "","", "","");
                     dialog.dismiss();
                 }
             });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Arguments follow the listener's parameter order: short name, business id,
                    // manager short name, code value, partnership id, code key.
                    selectedListiner.onSelected(sa.getItem(i).businessOrgShortName,
                            sa.getItem(i).businessOrgId,sa.getItem(i).managerOrgShortName,
                            sa.getItem(i).codeValue,
                            sa.getItem(i).partnerShipBusinessOrgId, sa.getItem(i).codeKey);
                    dialog.dismiss();
                }
            });
            // Cancelable and cancel-on-outside-touch let Back or a tap outside the window close
            // the dialog as well as closeBtn.
            dialog.setContentView(layout);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
        /**
         * Matches by substring: an item whose businessOrgShortName is "CAb" matches the query "Ab"
         * because indexOf returns 1. The returned list keeps the items in their original order.
         */
        public List<queryBusinesResponse> searchItem(String name){
            List<queryBusinesResponse>  records=new ArrayList<>();
            for (int i = 0; i < listData.size(); i++) {
                int index;
                // Items without a businessOrgShortName are matched on managerOrgShortName instead.
                if(listData.get(i).businessOrgShortName==null){
                     index= listData.get(i).managerOrgShortName.indexOf(name);
                }else {
                    index = listData.get(i).businessOrgShortName.indexOf(name);
                }
                if (index != -1) {
                    records.add(listData.get(i));
                }
            }
            return records;
        }

        /**
         * Binds a new adapter over the filtered list; the old one is dropped.
         */
        public void updateLayout(List<queryBusinesResponse> list){
            final SearchSelectAdapter sa=new SearchSelectAdapter(context,list);
            listView.setAdapter(sa);
            // Must be rebound because the handler set in create reads rows from the old adapter;
            // if it were left in place, position i in the filtered view would pick the i-th item
            // of the full list.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    selectedListiner.onSelected(sa.getItem(i).businessOrgShortName,
                            sa.getItem(i).businessOrgId,sa.getItem(i).managerOrgShortName,
                            sa.getItem(i).codeValue,
                            sa.getItem(i).partnerShipBusinessOrgId, sa.getItem(i).codeKey);
                    dialog.dismiss();
                }
            });
            quanbu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedListiner.onSelected("", "", "","", "","");
                    dialog.dismiss();
                }
            });
        }
        public void setSelectedListiner(OnSelectedListiner selectedListiner) {
            this.selectedListiner = selectedListiner;
        }

        /**
         * Each call reruns create, so the list goes back to the full listData and the handlers are
         * bound again before the dialog appears.
         */
        public SerachSelectDialog show() {
            create ();
            dialog.show ();
            return dialog;
        }

        /**
         * Callback receiving the chosen row's six string fields, or six empty strings when quanbu
         * is tapped.
         */
        public  static  abstract class OnSelectedListiner
        {
            public abstract void onSelected(String businessOrgShortName, String businessOrgId, String managerOrgShortName, String codevalue, String partnershipbuessid, String codekey);
        }
    }


}
