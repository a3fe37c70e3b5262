/*
 * Shows a paged list of stock verification records and lets the user narrow it by status tab,
 * start and end date, operating unit, partner unit and stock type. Every filter lives in one
 * shared ToexamineRequest. Each filter change edits that request, resets page to 1 and sends it
 * through the presenter, while scrolling to the end raises page and sends it again. Replies reach
 * StockVerifySuccess, which replaces the list for page 1 and appends later pages, or
 * StockVerifyError, which rolls back a failed later page. The three pickers fetch their option
 * lists through the presenter and show them in a SerachSelectDialog; the partner picker needs an
 * operating unit chosen first.
 */
package com.demo.lijiang.view.company.ToexamineActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.demo.lijiang.R;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.StockVerifyResponse;
import com.demo.lijiang.entity.response.queryBusinesResponse;
import com.demo.lijiang.event.resetInvoiceEvent;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.DateUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.company.ToexamineActivity.Adapter.MenuAdapter;
import com.demo.lijiang.view.company.ToexamineActivity.Adapter.StockVerifyAdapter;
import com.demo.lijiang.view.company.ToexamineActivity.Presenter.ToexaminePresenter;
import com.demo.lijiang.view.company.ToexamineActivity.Request.ToexamineRequest;
import com.demo.lijiang.view.company.ToexamineActivity.Utils.SerachSelectDialog;
import com.demo.lijiang.view.company.ToexamineActivity.iView.IToexamineActivity;
import com.demo.lijiang.widgets.CustomLoadMoreView;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Serves as the presenter's view. Each request shows losLoadDialog, and each Success or Error
 * override below dismisses it before touching the UI.
 */
public class ToexamineActivity extends AppCompatActivity implements IToexamineActivity {
    private RecyclerView menu_rv;
    private MenuAdapter adapter;
    private RecyclerView Recyclerlist;
    private List<String> dataList;
    private StockVerifyAdapter verifyAdapter;
    /**
     * Current 1-based page. Load-more raises it, any filter change sets it back to 1, and a failed
     * later page lowers it again.
     */
    private int page = 1;
    /**
     * Page size kept as a string because it goes into the request as text; it is parsed back to an
     * int only for the end-of-data check.
     */
    private String pagesize = "10";
    private ToexaminePresenter presenter;
    private ToexamineRequest toexamineRequest;
    private LinearLayout start_date, end_date, business_layout, hezuolayout;
    private TextView start_riqi, end_riqi;
    /**
     * starttime and endtime hold the chosen range as yyyy-MM-dd strings so each date picker can
     * check its pick against the other end; ids is the chosen operating unit and gates the partner
     * picker.
     */
    private String starttime, endtime, datess, ids, codeKeys, partnerIds;
    private LinearLayout jindianlayout;
    private ImageView jindianimg;
    private ImageView fangxiang;
    private ImageView hezuoimg;
    private TextView jinyin;
    /**
     * Total rows the server reports for the current filters, taken from each reply; load-more
     * compares it with page times page size.
     */
    private int recordCount;
    private TextView hezuot;
    private TextView jindian;
    private LosLoadDialog losLoadDialog;
    /**
     * Wait in milliseconds between the adapter asking for more rows and the page check that may
     * send the next request.
     */
    private static final int DELAY_MILLIS = 1500;
    /**
     * One flag shared by all three picker clicks, each of which flips it; its value picks the down
     * or up arrow icon.
     */
    private boolean isGone = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toexamine);
        // Registered here and unregistered in onDestroy, so resetInvoiceEvent only runs while this
        // screen exists.
        AppBus.getInstance().register(this);
        presenter = new ToexaminePresenter(this);
        losLoadDialog = new LosLoadDialog(this);
        toexamineRequest = new ToexamineRequest();
        CommonTitleBar add_title_bar = (CommonTitleBar) findViewById(R.id.add_title_bar);
        add_title_bar
                .setListener(new CommonTitleBar.OnTitleBarListener() {
                    @Override
                    public void onClicked(View v, int action, String extra) {
                        // Only title bar action 1 closes the screen; every other action is
                        // ignored.
                        if (action == 1) {
                            finish();
                        }
                    }
                });
        // initView fills the request with today's date and sends the first query. initData then
        // wires the status menu, the pickers and the list adapter.
        initView();
        initData();
    }

    public void initView() {
        menu_rv = (RecyclerView) findViewById(R.id.menu_rv);
        start_date = (LinearLayout) findViewById(R.id.start_date);
        end_date = (LinearLayout) findViewById(R.id.end_date);
        start_riqi = (TextView) findViewById(R.id.start_riqi);
        end_riqi = (TextView) findViewById(R.id.end_riqi);
        business_layout = (LinearLayout) findViewById(R.id.business_layout);
        hezuolayout = (LinearLayout) findViewById(R.id.hezuolayout);
        Recyclerlist = (RecyclerView) findViewById(R.id.datalist);
        jindianlayout = (LinearLayout) findViewById(R.id.jindianlayout);
        jindianimg = (ImageView) findViewById(R.id.jindianimg);
        jinyin = (TextView) findViewById(R.id.jinyin);
        jindian = (TextView) findViewById(R.id.jindian);
        hezuot = (TextView) findViewById(R.id.hezuo);
        fangxiang = (ImageView) findViewById(R.id.fangxiang);
        hezuoimg = (ImageView) findViewById(R.id.hezuoimg);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        datess = df.format(new Date(System.currentTimeMillis()));// new Date()为获取当前系统时间
        // Both ends start at today, so the first query covers one day and each date picker has a
        // value to compare its pick against.
        starttime = datess;
        endtime = datess;
        start_riqi.setText(datess);
        end_riqi.setText(datess);
        // The request carries page and size as strings, so both are concatenated with an empty
        // string.
        toexamineRequest.setPage(page + "");
        toexamineRequest.setPagesize(pagesize + "");
        toexamineRequest.setStartDate(datess);
        toexamineRequest.setEndDate(datess);
        losLoadDialog.show();
        presenter.StockVerify(toexamineRequest);
    }

    /**
     * Reloads with the request exactly as it stands, keeping every filter and the current page
     * value.
     */
    @Subscribe
    public void resetInvoiceEvent(resetInvoiceEvent event){
        losLoadDialog.show();
        presenter.StockVerify(toexamineRequest);
    }
    public void initData() {
        // Tabs come from the menu string array; positions 0 to 3 map to the status values in the
        // click handler below.
        dataList = Arrays.asList(getResources().getStringArray(R.array.menu));
        adapter = new MenuAdapter(dataList);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置横向排列
        menu_rv.setLayoutManager(mLayoutManager);
        menu_rv.addItemDecoration(new SpaceItemDecoration(4));//设置每一项间的间隔
        menu_rv.setAdapter(adapter);
        adapter.setItemOnClick(new MenuAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter.setSelectPos(position);
                // A new status tab starts again from page 1, so the reply replaces the list
                // instead of being appended.
                page = 1;
                toexamineRequest.setPage(page + "");
                switch (position) {
                    case 0:
                        losLoadDialog.show();
                        // Position 0 clears the status filter with an empty string, and positions
                        // 1, 2 and 3 send status 0, 1 and 2. Any other position only resets the
                        // page and sends no request.
                        toexamineRequest.setVerifyStatus("");
                        presenter.StockVerify(toexamineRequest);
                        break;
                    case 1:
                        losLoadDialog.show();
                        toexamineRequest.setVerifyStatus("0");
                        presenter.StockVerify(toexamineRequest);
                        break;
                    case 2:
                        losLoadDialog.show();
                        toexamineRequest.setVerifyStatus("1");
                        presenter.StockVerify(toexamineRequest);
                        break;
                    case 3:
                        losLoadDialog.show();
                        toexamineRequest.setVerifyStatus("2");
                        presenter.StockVerify(toexamineRequest);
                        break;
                }
            }
        });
        // Each picker click stream keeps only the first click per second, so a quick double tap
        // opens one dialog or sends one request.
        RxView.clicks(start_date)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showDatePickDialog(DateType.TYPE_YMD);
                    }
                });
        RxView.clicks(end_date)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showDatePickDialogs(DateType.TYPE_YMD);
                    }
                });
        RxView.clicks(hezuolayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        isGone = !isGone;
                        // 动态改变
                        if (isGone) {
                            fangxiang.setBackgroundResource(R.mipmap.xiaqu);
                        } else {
                            fangxiang.setBackgroundResource(R.mipmap.xiangshang);
                        }
                        // Partner units are queried for the chosen operating unit, so without one
                        // the click only shows a toast and sends nothing.
                        if (ids != null && !ids.equals("")){
                            losLoadDialog.show();
                            presenter.BusinessSelect(ids);
                        }else{
                            ToastUtil.shortToast(ToexamineActivity.this,"请先选经营单位");
                        }
                    }
                });
        RxView.clicks(business_layout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        isGone = !isGone;
                        // 动态改变
                        if (isGone) {
                            hezuoimg.setBackgroundResource(R.mipmap.xiaqu);
                        } else {
                            hezuoimg.setBackgroundResource(R.mipmap.xiangshang);
                        }
                        // Operating units are fetched with no argument; the list comes back in
                        // queryBusinessSuccess.
                        losLoadDialog.show();
                        presenter.queryBusiness();
                    }
                });
        RxView.clicks(jindianlayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        isGone = !isGone;
                        // 动态改变
                        if (isGone) {
                            jindianimg.setBackgroundResource(R.mipmap.xiaqu);
                        } else {
                            jindianimg.setBackgroundResource(R.mipmap.xiangshang);
                        }
                        // Stock types are fetched with no argument, and StockTypeSelectSuccess
                        // shows them.
                        losLoadDialog.show();
                        presenter.StockTypeSelect();
                    }
                });
        Recyclerlist.setLayoutManager(new LinearLayoutManager(ToexamineActivity.this));
        Recyclerlist.addItemDecoration(new SpaceItemDecoration(8));//设置每一项间的间隔
        verifyAdapter = new StockVerifyAdapter(ToexamineActivity.this, R.layout.verify_item);
        Recyclerlist.setAdapter(verifyAdapter);
        // The view is inflated with a null parent, so MATCH_PARENT params are set explicitly
        // before the adapter gets it as its empty view.
        if (getApplicationContext() != null) {
            View view = getLayoutInflater().inflate(R.layout.none_order, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            verifyAdapter.setEmptyView(view);
        }
        /**
         * 加载下一页数据start
         */
        verifyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page check runs after DELAY_MILLIS on the current thread's looper. With
                // pagesize 10 and recordCount 25: page 1 gives 10 < 25 and requests page 2, page 2
                // gives 20 < 25 and requests page 3, and page 3 gives 30 >= 25 and ends loading.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (page * Integer.parseInt(pagesize) >= recordCount) {
                            //数据全部加载完毕
                            verifyAdapter.loadMoreEnd();
                        } else {
                            // page is raised before the reply arrives, so StockVerifySuccess sees
                            // page > 1 and appends; if the request fails, StockVerifyError lowers
                            // it again.
                            page++;
                            toexamineRequest.setPage(page + "");
                            presenter.StockVerify(toexamineRequest);
                        }
                    }
                }, DELAY_MILLIS);
            }
        }, Recyclerlist);
        verifyAdapter.setLoadMoreView(new CustomLoadMoreView());
        /**
         * 加载下一页数据end
         */
    }

    /**
     * Picks the start date while the end date stays fixed. Passing null for the message format and
     * change listener leaves those to the dialog's own handling.
     */
    private void showDatePickDialog(DateType type) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(20);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(type);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat(null);
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                String riqi = df.format(date);
                // The pick is kept only when isDateOneBigger(endtime, riqi) holds, with the end
                // date as the first argument. Otherwise starttime, the label and the request stay
                // unchanged and a toast refuses the date.
                if (DateUtils.isDateOneBigger(endtime, riqi)) {
                    starttime = riqi;
                    start_riqi.setText(riqi);
                    toexamineRequest.setStartDate(riqi);
                    verifyFromFirstPage();
                } else {
                    ToastUtil.shortToast(ToexamineActivity.this, "开始日期不能大于结束日期");
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        AppBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Mirrors showDatePickDialog for the end date. Here the pick is the first argument checked
     * against starttime, and when accepted it sets endtime, the label and the request's end date.
     */
    private void showDatePickDialogs(DateType type) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(20);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(type);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat(null);
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                String riqi = df.format(date);
                if (DateUtils.isDateOneBigger(riqi, starttime)) {
                    endtime = riqi;
                    end_riqi.setText(riqi);
                    toexamineRequest.setEndDate(riqi);
                    verifyFromFirstPage();
                } else {
                    ToastUtil.shortToast(ToexamineActivity.this, "结束日期不能小于开始日期");
                }
            }
        });
        dialog.show();
    }

    @Override
    public void StockVerifySuccess(StockVerifyResponse response) {
        losLoadDialog.dismiss();
        // recordCount is refreshed from every reply so the load-more check follows the current
        // filters.
        recordCount = response.page.recordCount;
        // Both the chakan and shenhe buttons open findVerifyActivity with the clicked row as the
        // verifyResponse extra. The cast requires the row type to be Serializable, or a
        // ClassCastException is thrown.
        verifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.chakan:
                        Intent intent = new Intent(ToexamineActivity.this, findVerifyActivity.class);
                        intent.putExtra("verifyResponse", (Serializable) adapter.getData().get(position));
                        startActivity(intent);
                        break;
                    case R.id.shenhe:
                        intent = new Intent(ToexamineActivity.this, findVerifyActivity.class);
                        intent.putExtra("verifyResponse", (Serializable) adapter.getData().get(position));
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        if (response != null) {
            if (response.rows.size() > 0) {
                // Only page 1 replaces the list; any later page is appended. Changing a filter or
                // a date resets page to 1, so a filtered result replaces the old rows.
                if (page == 1) {
                    verifyAdapter.setNewData(response.rows);
                } else {
                    verifyAdapter.addData(response.rows);
                }
            } else {
                // A reply with no rows replaces the data with that empty list, so the adapter
                // shows the none_order empty view.
                verifyAdapter.setNewData(response.rows);
            }
        }
        // After refreshing, load-more is marked complete so that the next scroll to the bottom can
        // ask for another page.
        verifyAdapter.notifyDataSetChanged();
        //成功获取更多数据
        verifyAdapter.loadMoreComplete();
    }

    @Override
    public void StockVerifyError(String message) {
        losLoadDialog.dismiss();
        // Only a failed later page is rolled back. If page 3 fails, page returns to 2, so the next
        // load-more raises it to 3 and retries the same rows. A failed page 1 only shows the
        // message.
        if (page > 1) {
            page--;
            toexamineRequest.setPage(page + "");
            verifyAdapter.loadMoreFail();
        }
        ToastUtil.shortToast(this, message);
    }

    @Override
    public void queryBusinessSuccess(List<queryBusinesResponse> data) {
        losLoadDialog.dismiss();
        // The dialog lists the operating units. Choosing one stores its id, which filters the list
        // and enables the partner picker.
        final SerachSelectDialog.Builder builder = new SerachSelectDialog.Builder(this);//属性设置与其它dialog设置方法相同
        builder.setListData(data);
        builder.setSelectedListiner(new SerachSelectDialog.Builder.OnSelectedListiner() {
            @Override
            public void onSelected(String name, String id, String parterName, String parerid, String partnerId, String code) {
                // With an empty name the label falls back to its placeholder text.
                if(name.equals("")){
                    jinyin.setText("经营单位");
                }else{
                    jinyin.setText(name);
                }
                // ids is kept so the partner picker can query partners of this unit. The request
                // filter gets the same id, and the list restarts at page 1.
                ids = id;
                toexamineRequest.setBusinessOrgId(ids);
                verifyFromFirstPage();
                fangxiang.setBackgroundResource(R.mipmap.xiangshang);
            }
        });
        //设置弹框宽和高 参数百分比
        builder.show().setDialogWindowAttr(0.9, 0.9, this);
    }

    /**
     * Only closes the loading dialog and shows the message; the filters and the list are left as
     * they were.
     */
    @Override
    public void queryBusinessError(String message) {
        losLoadDialog.dismiss();
        ToastUtil.shortToast(this, message);
    }

    @Override
    public void BusinessSelectSuccess(List<queryBusinesResponse> data) {
        losLoadDialog.dismiss();
        SerachSelectDialog.Builder builder = new SerachSelectDialog.Builder(this);//属性设置与其它dialog设置方法相同
        builder.setListData(data);
        builder.setSelectedListiner(new SerachSelectDialog.Builder.OnSelectedListiner() {
            @Override
            public void onSelected(String name, String id, String parterName, String parerid, String partnerId, String code) {
                // The partner dialog reports its label in parterName and its id in partnerId, and
                // only the id goes into the partner filter.
                if(parterName.equals("")){
                    hezuot.setText("合作单位");
                }else{
                    hezuot.setText(parterName);
                }
                partnerIds = partnerId;
                toexamineRequest.setPartnerShipBusinessOrgId(partnerIds);
                verifyFromFirstPage();
                hezuoimg.setBackgroundResource(R.mipmap.xiangshang);
            }
        });
        //设置弹框宽和高 参数百分比
        builder.show().setDialogWindowAttr(0.9, 0.9, this);
    }

    /**
     * Same as queryBusinessError, for the partner list: the dialog closes and the message is
     * shown.
     */
    @Override
    public void BusinessSelectsError(String message) {
        losLoadDialog.dismiss();
        ToastUtil.shortToast(this, message);
    }

    @Override
    public void StockTypeSelectSuccess(List<queryBusinesResponse> data) {
        losLoadDialog.dismiss();
        SerachSelectDialog.Builder builder = new SerachSelectDialog.Builder(this);//属性设置与其它dialog设置方法相同
        builder.setListData(data);
        builder.setSelectedListiner(new SerachSelectDialog.Builder.OnSelectedListiner() {
            @Override
            public void onSelected(String name, String id, String parterName, String parerid, String partnerId, String code) {
                // For stock types, parerid supplies the label and code is the value sent as the
                // multi-level stock type filter.
                if (parerid.equals("")){
                    jindian.setText("合作单位");
                }else{
                    jindian.setText(parerid);
                }
                codeKeys = code;
                toexamineRequest.setMultiLevelStockType(codeKeys);
                verifyFromFirstPage();
                jindianimg.setBackgroundResource(R.mipmap.xiangshang);
            }
        });
        //设置弹框宽和高 参数百分比
        builder.show().setDialogWindowAttr(0.9, 0.9, this);
    }

    /**
     * Closes the loading dialog and shows the message; the stock type filter keeps its previous
     * value.
     */
    @Override
    public void StockTypeSelectError(String message) {
        losLoadDialog.dismiss();
        ToastUtil.shortToast(this, message);
    }

    /** Asks for the first page under the filters as they stand, so the reply replaces the list. */
    private void verifyFromFirstPage() {
        // page must be 1 before sending, because StockVerifySuccess reads it to choose between
        // replacing and appending the rows.
        page = 1;
        toexamineRequest.setPage(page + "");
        presenter.StockVerify(toexamineRequest);
    }
}
