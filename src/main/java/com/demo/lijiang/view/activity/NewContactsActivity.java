/*
 * Lists contacts from NewContactsPresenter a page at a time, ten per page, into a
 * BaseQuickAdapter; page says which page the next reply belongs to. Pull to refresh and
 * ContactEvent reset page to 1 and replace the list, while load more raises page and appends. The
 * row buttons store their row in position before starting a delete or an order check, and the
 * later callbacks act on that row. An edit that is allowed copies the row into a
 * ContactlistResponse through Gson and opens EditContactActivity.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.ContactsPersonInfo;
import com.demo.lijiang.event.ContactEvent;
import com.demo.lijiang.presenter.NewContactsPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.INewContactsActivity;
import com.demo.lijiang.widgets.MyToast;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 常用联系人 (legacy list, on ContactsPersonInfo; TianxieQupiaorenActivity is the list in use).
 * Lists the frequent contacts page by page (pull to refresh, more on scrolling), deletes one after a confirmation, and edits one once
 * getcheckorder says its certificate is not held by an order; 新增 opens ContactsPeopleActivity, and
 * ContactEvent (a contact added or edited) reloads the list.
 */
public class NewContactsActivity extends AppCompatActivity implements INewContactsActivity, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private ContactsAdapter adapter;
    private NewContactsPresenter presenter;
    /**
     * Page of the request in flight, or of the last one loaded. getContactsSuccess uses it to
     * choose between replacing and appending, and getContactsError rolls it back.
     */
    private int page = 1;
    /**
     * Kept as text for the request and parsed in getContactsSuccess to spot the last page.
     */
    private final String pagesize = "10";
    /** Row of the contact being deleted or edited, for the callbacks that arrive later. */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_contacts);
        AppBus.getInstance().register(this);
        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            }
        });
        refreshLayout = findViewById(R.id.new_contacts_refresh);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = findViewById(R.id.new_contacts_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(2));
        adapter = new ContactsAdapter();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, final int pos) {
                // Stored before either action, because deleteContactSuccess and
                // ischeckorderSuccess arrive later with no row of their own and act on the row
                // tapped last.
                position = pos;
                final ContactsPersonInfo info = adapter.getData().get(pos);
                if (view.getId() == R.id.shanchu) {
                    // The listener is set on the shared DialogUtils instance before the dialog is
                    // shown, so ok and cancel act for this row; each closes the dialog itself.
                    DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public void ok() {
                            DialogUtils.getInstance().dialogClose();
                            presenter.deleteContact(info.individualFrequentContactsId);
                        }

                        @Override
                        public void cancel() {
                            DialogUtils.getInstance().dialogClose();
                        }
                    });
                    DialogUtils.getInstance().showDialog(NewContactsActivity.this, "是否删除此联系人", 2);
                } else if (view.getId() == R.id.xiugai) {
                    // Edit does not open directly. The certificate number is checked first, and
                    // only ischeckorderSuccess opens the editor; on error the message is shown.
                    presenter.getcheckorder(info.certificateNo);
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; getContactsError lowers it again if that page fails.
                page++;
                load();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        // throttleFirst passes the first tap and drops further taps for 3 seconds, so a double tap
        // opens only one add screen.
        RxView.clicks(findViewById(R.id.new_contacts_add))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        startActivity(new Intent(NewContactsActivity.this, ContactsPeopleActivity.class));
                    }
                });
        presenter = new NewContactsPresenter(this);
        load();
    }

    /**
     * The presenter's two arguments are the page and the page size (GetContactsRequest).
     */
    private void load() {
        presenter.getContacts(page + "", pagesize);
    }

    @Subscribe
    public void ContactEvent(ContactEvent event) {
        // A contact added or edited on another screen reloads the list from page 1, replacing
        // every row.
        page = 1;
        load();
    }

    @Override
    public void onRefresh() {
        page = 1;
        load();
    }

    @Override
    public void getContactsSuccess(List<ContactsPersonInfo> contactsPersonInfoList) {
        refreshLayout.setRefreshing(false);
        // Page 1 replaces all rows, so a refresh drops any later pages that were loaded before.
        if (page == 1) {
            adapter.setNewData(contactsPersonInfoList);
            if (contactsPersonInfoList == null || contactsPersonInfoList.isEmpty()) {
                ToastUtil.shortToast(this, "暂时没有联系人");
            }
        } else if (contactsPersonInfoList != null) {
            adapter.addData(contactsPersonInfoList);
        }
        // A page shorter than the page size is the last one.
        if (contactsPersonInfoList == null || contactsPersonInfoList.size() < Integer.parseInt(pagesize)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void getContactsError(String meg) {
        refreshLayout.setRefreshing(false);
        // If page 1 fails, the current rows stay and only the spinner stops, besides the toast.
        if (page > 1) {
            // Loading stops here; a pull to refresh starts over from page 1.
            page--;
            adapter.loadMoreEnd();
        }
        ToastUtil.shortToast(this, meg);
    }

    @Override
    public void deleteContactSuccess() {
        // Removes the row at the stored position locally instead of reloading the list.
        adapter.remove(position);
        ToastUtil.shortToast(this, "删除成功");
    }

    @Override
    public void deleteContactError(String meg) {
        ToastUtil.shortToast(this, meg);
    }

    /**
     * The contact may be edited: EditContactActivity reads a ContactlistResponse, which has the same
     * fields, so the row is copied into one.
     */
    @Override
    public void ischeckorderSuccess(String sting) {
        Gson gson = new Gson();
        // The JSON round trip copies fields whose names match. Anything the target class lacks is
        // dropped.
        ContactlistResponse contact = gson.fromJson(gson.toJson(adapter.getData().get(position)), ContactlistResponse.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("contact", contact);
        Intent intent = new Intent(this, EditContactActivity.class);
        // EditContactActivity reads the contact from the "args" bundle under the key "contact".
        intent.putExtra("args", bundle);
        intent.putExtra("types", "2");
        startActivity(intent);
    }

    @Override
    public void ischeckorderError(String meg) {
        new MyToast(this, meg);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops ContactEvent from reaching a finished screen.
        AppBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * One contact per row, in the row layout of the contact list in use; 修改 and 删除 go to the
     * child click listener.
     */
    private class ContactsAdapter extends BaseQuickAdapter<ContactsPersonInfo, BaseViewHolder> {

        ContactsAdapter() {
            super(R.layout.contacts_people_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ContactsPersonInfo item) {
            // A missing photo or a failed download shows the default avatar.
            Glide.with(NewContactsActivity.this).load(item.photoUrl)
                    .placeholder(R.mipmap.nonetouxiang)
                    .error(R.mipmap.nonetouxiang)
                    .into((ImageView) helper.getView(R.id.contacts_people_logo));
            helper.setText(R.id.contacts_people_name, item.frequentContactsName);
            helper.setText(R.id.contacts_people_id, item.certificateNo);
            helper.setText(R.id.zhengjiantype, item.certificateTypeName);
            helper.setText(R.id.contacts_people_phone, item.frequentContactsPhone);
            // Registering both ids sends their taps to the child click listener set in onCreate.
            helper.addOnClickListener(R.id.xiugai);
            helper.addOnClickListener(R.id.shanchu);
        }
    }
}
