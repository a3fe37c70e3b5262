/*
 * Lists the user's saved contacts six per page through TianxieQupiaorenPresenter and lets the user
 * pick, delete or edit a contact, or add a new one. Started without a "type" extra, the screen
 * acts as a picker and returns the tapped contact as its result. Presenter callbacks drive the
 * flow: each successful load fills the adapter, estimates a record count for load-more, and
 * fetches the customer-service number that ok() later dials. An AppBus event reloads the current
 * page, so the screen stays registered with the bus from creation to destruction. Quick repeat
 * presses anywhere on the screen are dropped.
 */
package com.demo.lijiang.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.ContactsPersonListAdapter;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.event.ContactEvent;
import com.demo.lijiang.presenter.TianxieQupiaorenPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.ITianxieQupiaorenActivity;
import com.demo.lijiang.widgets.Dialog_click;
import com.demo.lijiang.widgets.MyToast;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class TianxieQupiaorenActivity extends AppCompatActivity implements ITianxieQupiaorenActivity, SwipeRefreshLayout.OnRefreshListener, Dialog_click.DialogClickListener {
    private static final int DELAY_MILLIS = 1500;
    private RecyclerView contactsRecycleView;
    private SwipeRefreshLayout contactsRefresh;
    /**
     * The delete and edit handlers read rows from this list. It is set to the adapter's data on
     * every row-button tap and to the latest page in getContactsSuccess.
     */
    private List<ContactlistResponse> contactsPersonInfos1 = new ArrayList<>();
    private ContactsPersonListAdapter contactsPersonListAdapter;
    private TianxieQupiaorenPresenter tianxieQupiaorenPresenter;
    /**
     * Index of the row to remove once the presenter confirms the delete.
     */
    private int positionTag = 0;
    /**
     * Page number starting at 1. It is sent as it stands; load-more raises it and onRefresh sets
     * it back to 1.
     */
    private int page = 1;
    private String pagesize = "6";
    String type;
    /**
     * Row whose edit check is pending. ischeckorderSuccess sends the contact at this index.
     */
    private int positions;
    /**
     * This is an estimate built in getContactsSuccess, not a total from the server.
     */
    private int recordCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tianxie_qupiaoren);
        // Needed for the ContactEvent subscriber below. onDestroy unregisters it.
        AppBus.getInstance().register(this);
        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    TianxieQupiaorenActivity.this.finish();
                }
            }
        });
        // initData starts the first load, and initView builds the adapter that the reply fills.
        initData();
        initView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only presses are tested. A press that comes too soon after the last one is consumed here
        // and never reaches the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Time of the last press. It is set when the activity is constructed and set again in
     * initData.
     */
    private long clicktime = System.currentTimeMillis();

    //快速点击判断：两次按下间隔不超过300毫秒视为快速点击
    public boolean isFastDoubleClick() {
        // The stored time is updated even when a press is judged too fast, so steady tapping keeps
        // being rejected. For example, presses at 0, 200 and 450 ms give gaps of 200 and 250, and
        // both later presses are dropped.
        long time = System.currentTimeMillis();
        long timeD = time - clicktime;
        clicktime = time;
        return timeD <= 300;
    }

    private void initData() {
        // throttleFirst lets the first click through and ignores further clicks for 3 seconds, so
        // a double tap opens ContactsPeopleActivity only once.
        RxView.clicks(findViewById(R.id.new_real_name))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent=new Intent(TianxieQupiaorenActivity.this,ContactsPeopleActivity.class);
                        startActivity(intent);
                    }
                });
        // Restarts the press clock, so a press within 300 ms after setup is dropped.
        clicktime = System.currentTimeMillis();

        tianxieQupiaorenPresenter = new TianxieQupiaorenPresenter(this);
        // Requests page "1" with a page size of "6".
        tianxieQupiaorenPresenter.getContacts(page + "", pagesize);

    }


    @Override
    protected void onDestroy() {
        AppBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void ContactEvent(ContactEvent event) {
        // Makes a new presenter and fetches the current page again. When page is above 1,
        // getContactsSuccess appends the reply to the list instead of replacing it.
        tianxieQupiaorenPresenter = new TianxieQupiaorenPresenter(this);
        tianxieQupiaorenPresenter.getContacts(page + "", pagesize);
    }

    private void initView() {
        contactsRecycleView = (RecyclerView) findViewById(R.id.contacts_people_list);
        contactsRefresh = (SwipeRefreshLayout) findViewById(R.id.contacts_people_refresh);
        contactsRefresh.setOnRefreshListener(this);
        contactsRefresh.setColorSchemeResources(R.color.colorAccent);
        contactsRecycleView.setLayoutManager(new LinearLayoutManager(this));
        contactsRecycleView.addItemDecoration(new SpaceItemDecoration(2));
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
        }
        contactsPersonListAdapter = new ContactsPersonListAdapter(R.layout.contacts_people_list_item, this);
        // Without a "type" extra, tapping a row sends that contact back as RESULT_OK (-1) under
        // "ContactsPersonInfo" and closes the screen. With the extra, rows react only to their
        // child buttons.
        if (type == null) {
            contactsPersonListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(TianxieQupiaorenActivity.this, Submission_lineActivity.class);
                    intent.putExtra("ContactsPersonInfo", (Serializable) adapter.getData().get(position));
                    setResult(-1, intent);
                    finish();
                }
            });
        }
        contactsPersonListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The list is re-read from the adapter on every tap because later pages are
                // appended there, and the callbacks below index into this list by the adapter
                // position.
                contactsPersonInfos1 = adapter.getData();
                positions = position;
                switch (view.getId()) {
                    case R.id.shanchu:
                        DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                            @Override
                            public void cancel() {
                                DialogUtils.getInstance().dialogClose();
                            }

                            @Override
                            public void ok() {
                                // The index is stored only when the user confirms, and
                                // deleteContactSuccess removes that row.
                                positionTag = position;
                                DialogUtils.getInstance().dialogClose();
                                tianxieQupiaorenPresenter.deleteContact(contactsPersonInfos1.get(position).individualFrequentContactsId);
                            }
                        });
                        DialogUtils.getInstance().showDialog(TianxieQupiaorenActivity.this, "是否删除此联系人", 2);
                        break;
                    case R.id.xiugai:
                        // The editor opens only after the presenter reports success for this
                        // certificate number. positions tells ischeckorderSuccess which contact to
                        // send.
                        tianxieQupiaorenPresenter.getcheckorder(contactsPersonInfos1.get(position).certificateNo);
                        break;
                }
            }
        });
        contactsPersonListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a first page of 6 rows gives recordCount 7, and 1*6 < 7 asks
                        // for page 2. If that page has 4 rows, recordCount becomes 10, and 2*6 >=
                        // 10 closes load-more.
                        if (page * Integer.parseInt(pagesize) >= recordCount) {
                            contactsPersonListAdapter.loadMoreEnd();
                        } else {
                            page++;
                            tianxieQupiaorenPresenter.getContacts(page + "", pagesize);
                        }
                    }
                }, DELAY_MILLIS);
            }
        }, contactsRecycleView);
        contactsRecycleView.setAdapter(contactsPersonListAdapter);
    }

    @Override
    public void getContactsSuccess(List<ContactlistResponse> contactsPersonInfos) {
        contactsPersonInfos1 = contactsPersonInfos;
        if (contactsPersonInfos.size() > 0) {
            // Page 1 replaces the list and stops the refresh spinner that onRefresh leaves
            // running.
            if (page == 1) {
                contactsPersonListAdapter.setNewData(contactsPersonInfos);
                contactsRefresh.setRefreshing(false);
            } else {
                contactsPersonListAdapter.addData(contactsPersonInfos);
            }
            // A full page adds one record that does not exist, so the load-more test asks for one
            // more page. A short page makes recordCount equal to the rows held, which ends
            // load-more.
            recordCount = contactsPersonListAdapter.getData().size() + (contactsPersonInfos.size() < Integer.parseInt(pagesize) ? 0 : 1);
            contactsPersonListAdapter.notifyDataSetChanged();
            contactsPersonListAdapter.loadMoreComplete();
        } else {
            // An empty page only shows a toast. The load-more footer and recordCount stay as they
            // were.
            ToastUtil.shortToast(this, "暂时没有联系人");
        }
        // Every successful load, with rows or without, asks again for the service phone number
        // that ok() dials.
        tianxieQupiaorenPresenter.getCustomServer();
    }

    @Override
    public void getContactsError(String error) {
        // Any load failure closes load-more instead of offering a retry.
        contactsPersonListAdapter.loadMoreEnd();
        ToastUtil.shortToast(this, error);
    }

    @Override
    public void deleteContactSuccess() {
        // Removes the row at the index saved when the user confirmed.
        contactsPersonListAdapter.remove(positionTag);
        contactsPersonListAdapter.notifyDataSetChanged();
        ToastUtil.shortToast(this, "删除成功");
    }

    @Override
    public void deleteContactError(String error) {
        ToastUtil.shortToast(this, error);
    }

    @Override
    public void ischeckorderSuccess(String success) {
        Intent intent = new Intent(TianxieQupiaorenActivity.this, EditContactActivity.class);
        Bundle mBundle = new Bundle();
        // The contact goes inside a Bundle under "args", and "types" is set to "2".
        mBundle.putSerializable("contact", (Serializable) contactsPersonInfos1.get(positions));
        intent.putExtra("args", mBundle);
        intent.putExtra("types", "2");
        startActivity(intent);
    }

    @Override
    public void ischeckorderError(String error) {
        new MyToast(this, error);
    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse info) {
        // Stored for ok(). Until this callback runs, phone stays the empty string.
        phone = info.getServiceTel();
    }

    @Override
    public void getCustomServerError() {

    }

    @Override
    public void onRefresh() {
        // The reset and reload happen 1.5 seconds later. getContactsSuccess stops the spinner only
        // when page 1 comes back with rows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                tianxieQupiaorenPresenter.getContacts(page + "", pagesize);
            }
        }, DELAY_MILLIS);

    }

    @Override
    public void no() {
        // no() and ok() answer the Dialog_click dialog. no() opens the customer-service screen.
        Intent intent1 = new Intent(TianxieQupiaorenActivity.this, CustomerserviceActivity.class);
        startActivity(intent1);
    }

    String phone = "";

    @Override
    public void ok() {


        // ACTION_CALL needs the runtime CALL_PHONE grant. Without it, this tap dials nothing, and
        // the user has to tap again after granting.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // When this returns true, the user is sent to this app's settings page to grant the
            // permission there, instead of being asked again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();
                // 帮跳转到该应用的设置界面，让用户手动授权
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                // Asks for the permission with request code 1.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // Dials the number stored by getCustomServerSuccess. Before that callback runs, the
            // number is "tel:" followed by an empty string.
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }
    }
}
