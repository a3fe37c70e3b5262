/*
 * Shows the business's frequent contacts in a list and lets the user delete, edit or pick one.
 * onCreate reads the caller's extras and registers on the event bus, then runs initData (loader,
 * stored user, presenter) and initView (list and click handling). onResume asks the presenter for
 * the list by businessOrgId, and the presenter answers through the success and error callbacks,
 * each of which dismisses the loader. Picking a row ends the screen with a result whose form
 * depends on whether the CompanyOrderActivity extra was given. Deletes share positionTag between
 * the confirm dialog and deleteContactSuccess.
 */
package com.demo.lijiang.view.company.cactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.TopcontactsAdapter;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.cpresenter.TopcontactsPresenter;
import com.demo.lijiang.entity.cresponse.TopcontactsResponse;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.entity.resutl.RealNameMessageBean;
import com.demo.lijiang.entity.resutl.RealNameStringBean;
import com.demo.lijiang.event.AddBusinessEvent;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.StringUtil;
import com.demo.lijiang.utils.SubmDialog;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.ciView.ITopcontactsActivity;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.squareup.otto.Subscribe;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 常用联系人
 */
public class TopcontactsActivity extends AppCompatActivity implements ITopcontactsActivity {
    private RecyclerView contactsRecycleView;
    private TopcontactsAdapter adapter;
    private TopcontactsPresenter presenter;
    private LosLoadDialog iosLoadDialog;
    private static final int DELAY_MILLIS = 1500;
    /**
     * Set from the CompanyMyFragment extra and only forwarded to the add-contact screen.
     */
    private String ComeFrom;
    /**
     * Null unless the caller passed the CompanyOrderActivity extra; null makes a picked row return
     * result code 3, non-null makes it return result code 2 after a certificate-type check.
     */
    private String comeFromOrder;
    //更改常用联系人position
    private int positionTag = 0;
    //实名认证类型集集合
    private ArrayList<RealNameStringBean.StrategyRealNameBean.CertificateTypeListBean> listBeans;
    //返回的实名信息
    private RealNameMessageBean realNameMessageBean;
    /**
     * Time of the last touch-down, whether accepted or rejected; isFastDoubleClick compares
     * against it and initData resets it.
     */
    private long clicktime = System.currentTimeMillis();
    private UserInfos userInfo1 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topcontacts);
        ComeFrom = getIntent().getStringExtra("CompanyMyFragment");
        //获取跳转类型标识
        comeFromOrder = getIntent().getStringExtra("CompanyOrderActivity");
        //获取实名认证
        listBeans = getIntent().getParcelableArrayListExtra("whetherRealName");
        // Created before initData runs, because initData shows it at once.
        iosLoadDialog = new LosLoadDialog(this);
        // Registered here and unregistered in onDestroy, so AddBusinessEvent is delivered only
        // between the two.
        AppBus.getInstance().register(this);
        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 1 closes the screen; action 3 opens the add-contact form and passes on
                // whichever origin extras are non-empty.
                if (action == 1) {
                    finish();
                }
                if (action == 3) {
                    Intent intent = new Intent(TopcontactsActivity.this, NewAddPeopleOutActivity.class);
                    if (!StringUtil.isNullOrEmpty(ComeFrom)) {
                        intent.putExtra("CompanyMyFragment", ComeFrom);
                    }
                    if (!StringUtil.isNullOrEmpty(comeFromOrder)) {
                        intent.putExtra("CompanyOrderActivity", comeFromOrder);
                    }
                    startActivity(intent);
                }
            }
        });
        // initData creates the presenter and user info that onResume relies on, and onCreate
        // always runs before onResume.
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed first.
        if (iosLoadDialog != null && iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
        AppBus.getInstance().unregister(this);
    }

    /**
     * Re-runs initData when a contact is added elsewhere: the loader shows and the presenter is
     * rebuilt, but the list is fetched again only in onResume, whose callback then dismisses the
     * loader.
     */
    @Subscribe
    public void AddBusinessEvent(AddBusinessEvent event) {
        initData();
    }

    private void initData() {
        iosLoadDialog.show();
        clicktime = System.currentTimeMillis();
        userInfo1 = SharedPreferencesUtils.getBeanByFastJson(this, "userInfos", "userInfos", UserInfos.class);
        presenter = new TopcontactsPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list refreshes after the add or edit screens
        // close; the id becomes a string by concatenation, e.g. 42 becomes "42".
        presenter.Topcontacts(userInfo1.businessOrgId + "");
    }

    /**
     * A touch-down within 300 ms of the previous one is consumed here and never reaches the views;
     * other actions pass straight through.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when at most 300 ms have passed since clicktime, and always moves clicktime to
     * now, so rapid taps keep blocking each other. Example: clicktime 700 and downs at 1000, 1250
     * and 1500 give gaps of 300, 250 and 250, so all three are blocked; a next down at 1900 (gap
     * 400) passes.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - clicktime;
        clicktime = time;
        if (timeD <= 300) {
            return true;
        }
        return false;
    }

    private void initView() {
        contactsRecycleView = findViewById(R.id.contacts_people_list);
        contactsRecycleView.setLayoutManager(new LinearLayoutManager(this));
        contactsRecycleView.addItemDecoration(new SpaceItemDecoration(2));
        adapter = new TopcontactsAdapter(R.layout.topcontacts_list_item, this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's list is read at click time, so position indexes the rows as they
                // are currently shown.
                final List<TopcontactsResponse> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.contacts_people_delete:
                        SubmDialog.getInstance().setDialogClickListener(new SubmDialog.DialogClickListener() {
                            @Override
                            public void quxiao() {
                                SubmDialog.getInstance().dialogClose();
                            }

                            @Override
                            public void ok() {
                                // Stored so deleteContactSuccess knows which row to remove once
                                // the server answers; only the latest confirmed delete is
                                // remembered.
                                positionTag = position;
                                SubmDialog.getInstance().dialogClose();
                                iosLoadDialog.show();
                                // The contact id goes to the presenter as a string; the row stays
                                // in the list until deleteContactSuccess.
                                presenter.deleteContact(data.get(position).businessFrequentContactsId + "");
                            }
                        });
                        SubmDialog.getInstance().showDialog(TopcontactsActivity.this, "是否删除此联系人", 2);
                        break;
                    case R.id.contacts_people_edit:
                        Intent intent = new Intent(TopcontactsActivity.this, NewEditPeopleChangeActivity.class);
                        intent.putExtra("Edittopcontacts", (Serializable) data.get(position));
                        startActivity(intent);
                        break;
                    case R.id.contacts_people_item:
                        // Without an order origin, the whole contact is returned under
                        // "Edittopcontacts" with result code 3.
                        if (comeFromOrder == null) {
                            // The launching intent is reused as the result, so its own extras go
                            // back along with the added one.
                            Intent getResultIntent = getIntent();
                            getResultIntent.putExtra("Edittopcontacts", (Serializable) data.get(position));
                            setResult(3, getResultIntent);
                            finish();
                        } else {
                            // Builds the allowed certificate type names from listBeans; a contact
                            // whose certificateTypeName is not among them is refused with a toast
                            // and the screen stays open. Example: with allowed names A and B, a
                            // contact of type C shows the toast.
                            List<String> typeTitle = new ArrayList<>();
                            for (int i = 0; i < listBeans.size(); i++) {
                                typeTitle.add(listBeans.get(i).getCertificateTypeName());
                            }
                            if (!typeTitle.contains(data.get(position).certificateTypeName)) {
                                ToastUtil.longToast(TopcontactsActivity.this, "该证件类型无法选择");
                                return;
                            }
                            // Sends back photo, name, certificate number, type id as a string and
                            // phone as a RealNameMessageBean under result code 2.
                            Intent topcontactsActivity = getIntent();
                            //构造返回的实名信息
                            realNameMessageBean = new RealNameMessageBean(data.get(position).photoUrl,
                                    data.get(position).frequentContactsName,
                                    data.get(position).certificateNo,
                                    data.get(position).certificateTypeId + "",
                                    data.get(position).frequentContactsPhone);
                            topcontactsActivity.putExtra("RealNameMessageBean", realNameMessageBean);
                            setResult(2, topcontactsActivity);
                            finish();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        contactsRecycleView.setAdapter(adapter);
    }

    @Override
    public void TopcontactsSuccess(List<TopcontactsResponse> topcontactsResponseList) {
        iosLoadDialog.dismiss();
        // An empty list leaves whatever rows were already shown untouched.
        if (topcontactsResponseList.size() > 0) {
            adapter.setNewData(topcontactsResponseList);
        }
    }

    @Override
    public void TopcontactsError(String s) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, s);
    }

    @Override
    public void deleteContactSuccess() {
        iosLoadDialog.dismiss();
        // Removes the row recorded in positionTag when the delete was confirmed.
        adapter.remove(positionTag);
        adapter.notifyDataSetChanged();
        ToastUtil.shortToast(this, "删除联系人成功");
    }

    @Override
    public void deleteContactError(String s) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
