/*
 * Lists the user's invoice records page by page, and finds a batch order from a typed or scanned
 * code. ReceiptPresenter makes the requests and answers through the IReceiptActivity callbacks.
 * Pull-to-refresh, load-more and the resetInvoiceEvent from the bus all set page and ask for a
 * page; InvoiceRecordSuccess replaces the list when page is 1 and appends otherwise. A search
 * result opens ApplyTicketActivity. Tapping a record opens ReceiptinformationActivity, whose
 * successful retry posts the event that reloads this list. A touch that comes within 300 ms of the
 * previous one is swallowed before it reaches any view.
 */
package com.demo.lijiang.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.ReceiptAdapter;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.InvoiceResponse;
import com.demo.lijiang.entity.response.findBatchOrderResponse;
import com.demo.lijiang.event.resetInvoiceEvent;
import com.demo.lijiang.presenter.ReceiptPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IReceiptActivity;
import com.demo.lijiang.widgets.CustomLoadMoreView;
import com.demo.lijiang.widgets.RefreshLayout;
import com.demo.lijiang.widgets.ShopView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ReceiptActivity extends AppCompatActivity implements IReceiptActivity {

    private RecyclerView recyclerView;
    private ReceiptAdapter adapter;
    /**
     * 1-based number of the page last requested. Refresh, the bus event and load-more move it, and
     * an error on a later page steps it back.
     */
    private int page = 1;
    /**
     * Sent to the server as text, but also parsed as an int for the end-of-list test.
     */
    private String pagesize = "10";
    /**
     * Total record count from the last successful page; compared with page * pagesize to decide
     * whether more pages exist.
     */
    private int recordCount;
    private RefreshLayout contactsRefresh;
    private int space = 8;
    /**
     * Time of the last ACTION_DOWN; isFastDoubleClick reads it and overwrites it.
     */
    private long clicktime = System.currentTimeMillis();
    /**
     * Request code passed to the scanner and checked again in onActivityResult.
     */
    private int REQUEST_CODE_SCAN = 111;
    private EditText contents;
    private String key;
    private ReceiptPresenter presenter;
    /**
     * Wait before a load-more request is handled.
     */
    private static final int DELAY_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        // Registered before any event can arrive and unregistered in onDestroy; resetInvoiceEvent
        // is delivered only while registered.
        AppBus.getInstance().register(this);

        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            }
        });

        // intview must run first, because it assigns contents, on which intdata sets a listener.
        intview();
        intdata();
    }

    private void intview() {
        contents = (EditText) findViewById(R.id.contents);
        presenter = new ReceiptPresenter(this);
        presenter.InvoiceRecord("" + page, "" + pagesize);
        recyclerView = (RecyclerView) findViewById(R.id.reDetails);
        contactsRefresh = findViewById(R.id.contacts_people_refresh);
        if (contactsRefresh != null) {
            contactsRefresh.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The 3000 ms delay keeps the refresh header visible; the reload starts again
                    // from page 1 so the list is rebuilt.
                    contactsRefresh.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            contactsRefresh.refreshComplete();
                            if (presenter != null) {
                                page = 1;
                                presenter.InvoiceRecord("" + page, "" + pagesize);
                            }
                        }
                    }, 3000);
                }
            });

            ShopView shopView = new ShopView(this);
            contactsRefresh.setRefreshHeader(shopView);
            contactsRefresh.autoRefresh();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
        adapter = new ReceiptAdapter(this, R.layout.receipt_item);
        recyclerView.setAdapter(adapter);
        /**
         * 空布局
         */
        if (this.getApplicationContext() != null) {
            View nullView = getLayoutInflater().inflate(R.layout.none_order, null);
            nullView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.setEmptyView(nullView);
        }
        // Resets the double-tap clock to setup time, so a touch within 300 ms of the screen being
        // built is swallowed.
        clicktime = System.currentTimeMillis();

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with pagesize 10, page 2 and recordCount 20, 20 >= 20 ends
                        // loading; with recordCount 25, page becomes 3 and the third page is
                        // requested.
                        if (page * Integer.parseInt(pagesize) >= recordCount) {
                            adapter.loadMoreEnd();
                        } else {
                            page = page + 1;
                            presenter.InvoiceRecord("" + page, "" + pagesize);
                            // Marked complete when the data arrives, not right after the request
                            // is sent.
                        }
                    }
                }, DELAY_MILLIS);

            }
        }, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A swallowed down is reported as handled, so no view receives that touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The result comes from the gap since the previous down, and the current time is recorded
     * either way, so a quick run of taps keeps being swallowed: downs at 0, 200 and 450 ms have
     * gaps of 200 and 250, both within 300, so both later downs are dropped.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - clicktime;
        clicktime = time;
        return timeD <= 300;
    }

    @Override
    public void onDestroy() {
        AppBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered through AppBus while this activity is registered. ReceiptinformationActivity posts
     * it after a successful retry, and this handler does not read the event's content.
     */
    @Subscribe
    public void resetInvoiceEvent(resetInvoiceEvent event) {
        // A new presenter is created for each event; the reload goes back to page 1.
        presenter = new ReceiptPresenter(this);
        page = 1;
        presenter.InvoiceRecord("" + page, "" + pagesize);
    }

    private void intdata() {
        contents.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false leaves every other
                // action to its default behaviour.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    key = contents.getText().toString().trim();
                    searchPoi(key);
                    //隐藏键盘
                    hideKeyBoard();
                    return true;
                }
                return false;
            }
        });

        // Each press that passes the throttle asks for camera and external-storage read
        // permission, and the scanner starts only in the granted branch.
        RxView.clicks(findViewById(R.id.sousuo)).
                //三秒内重复点击过滤
                        throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                AndPermission.with(ReceiptActivity.this)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Intent intent = new Intent(ReceiptActivity.this, CaptureActivity.class);
                                ZxingConfig config = new ZxingConfig();
                                // The scanner runs in its partial-screen mode, and its result
                                // comes back through onActivityResult under REQUEST_CODE_SCAN.
                                config.setFullScreenScan(false);
                                intent.putExtra("zxingConfig", config);
                                startActivityForResult(intent, REQUEST_CODE_SCAN);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // On refusal, the app's system settings page opens so the
                                // permission can be granted there, and a toast says that scanning
                                // needs it.
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                Toast.makeText(ReceiptActivity.this, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                            }
                        }).start();

            }
        });
    }

    public void searchPoi(String key) {
        // A key that is empty after trimming only shows a toast. Otherwise the search reads and
        // trims the input box again instead of using the argument.
        if (key.equals("")) {
            ToastUtil.shortToast(this, "不能输入空");
        } else {
            presenter.findBatchOrder(contents.getText().toString().trim());
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                // The scanned text replaces the input box content and is searched untrimmed,
                // without the empty check that searchPoi applies.
                String content = data.getStringExtra("codedContent");
                //扫描结果
                contents.setText(content);
                presenter.findBatchOrder(contents.getText().toString());
            }
        }
    }

    @Override
    public void InvoiceRecordSuccess(InvoiceResponse response) {
        // Set again on every successful page, replacing the previous listener; it passes the
        // tapped record to the detail screen as a Serializable extra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ReceiptActivity.this, ReceiptinformationActivity.class);
                intent.putExtra("invoiceResponse", (Serializable) adapter.getData().get(position));
                startActivity(intent);
            }
        });
        recordCount = response.recordCount;
        if (null != response) {
            // An empty result list leaves the shown data unchanged. Page 1 replaces the list and
            // later pages append; with pagesize 10, page 3 adds records 21 to 30.
            if (response.findOrderInvoiceRecordResultList.size() > 0) {
                if(page==1){
                    adapter.setNewData(response.findOrderInvoiceRecordResultList);
                }else{
                    adapter.addData(response.findOrderInvoiceRecordResultList);
                }
            }
        } else {
            adapter.setNewData(response.findOrderInvoiceRecordResultList);
        }
        adapter.notifyDataSetChanged();
        // Re-arms load-more, so the next scroll to the bottom can ask for another page.
        adapter.loadMoreComplete();
    }

    @Override
    public void InvoiceRecordError(String msg) {
        ToastUtil.shortToast(this, msg);
        // A failed page is asked for again when the footer is tapped.
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void findBatchOrderSuccess(findBatchOrderResponse response) {
        // The next screen receives the current input text along with the search result.
        Intent intent = new Intent(ReceiptActivity.this, ApplyTicketActivity.class);
        intent.putExtra("findBatchOrderResponse",response);
        intent.putExtra("searchData",contents.getText().toString());
        startActivity(intent);
    }

    @Override
    public void findBatchOrderError(String msg) {
        ToastUtil.shortToast(this, msg);
    }
}
