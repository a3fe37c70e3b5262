/*
 * Adds a frequent contact identified by an ID card number, name and phone. On creation it shows a
 * loading dialog and asks the presenter for certificate types. PersonalDataSuccess then keeps the
 * id of the type named exactly 身份证, which addBusiness sends later. The save button is throttled
 * and validates input before calling the presenter. Every presenter callback hides the dialog, and
 * a successful add posts AddBusinessEvent on AppBus and closes the screen. Registration with
 * AppBus in onCreate is undone in onDestroy.
 */
package com.demo.lijiang.view.company.cactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.cpresenter.NewtopcontactsPresenter;
import com.demo.lijiang.entity.cresponse.PersonalDataResponse;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.event.AddBusinessEvent;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.IDCardUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.view.ciView.INewtopcontactsActivity;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MyToast;
import com.jakewharton.rxbinding.view.RxView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class NewtopcontactsActivity extends AppCompatActivity implements INewtopcontactsActivity {

    private EditText ceter_number, user_name, phone_number;
    private NewtopcontactsPresenter presenter;
    private LosLoadDialog iosLoadDialog;
    private UserInfos userInfo1 = null;
    /**
     * Null until PersonalDataSuccess finds the ID type; the save button does not check it, so a
     * save before that answer sends null.
     */
    private String certificateTypeId;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newtopcontacts);
        // Paired with the unregister call in onDestroy.
        AppBus.getInstance().register(this);
        CommonTitleBar commonTitleBar = findViewById(R.id.add_title_bar);
        commonTitleBar.setListener(new CommonTitleBar. OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {

                if (action ==  1) {
                    finish();
                }
            }
        });
        iosLoadDialog = new LosLoadDialog(this);
        presenter = new NewtopcontactsPresenter(this);
        iosLoadDialog.show();
        // Asynchronous; the answer comes back through PersonalDataSuccess or PersonalDataError,
        // both of which close the dialog shown just above.
        presenter.PersonalData();
        userInfo1 = (UserInfos) SharedPreferencesUtils.getBeanByFastJson(NewtopcontactsActivity.this, "userInfos", "userInfos", UserInfos.class);
        initView();
    }

    private void initView() {
        ceter_number = findViewById(R.id.ceter_number);
        user_name = findViewById(R.id.user_name);
        phone_number = findViewById(R.id.phone_number);
        // throttleFirst passes the first click and drops further clicks for 3 seconds. Clicks at 0
        // s and 2 s save once; a click at 4 s saves again.
        RxView.clicks(findViewById(R.id.baocun)).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String number = ceter_number.getEditableText().toString().trim();
                        if (number.equals("")) {
                            new MyToast(NewtopcontactsActivity.this, "请输入身份证号");
                            return;
                        }else if (!IDCardUtils.validateCard(number)){
                            new MyToast(NewtopcontactsActivity.this, "身份证格式不正确");
                            return;
                        }
                        String name = user_name.getEditableText().toString().trim();
                        if (name.equals("")) {
                            new MyToast(NewtopcontactsActivity.this, "请输入姓名");
                            return;
                        }

                        String phone = phone_number.getEditableText().toString().trim();
                        if (phone.equals("")) {
                            new MyToast(NewtopcontactsActivity.this, "请输入手机号");
                            return;
                        }

                        // The pattern is anchored at both ends and needs exactly 11 digits
                        // starting with 1. For example, "13812345678" passes, while "1381234567"
                        // (10 digits) and "12812345678" fail.
                        String match = "(^1[3|4|5|6|7|8|9][0-9]{9}$)";
                        Pattern pattern = Pattern.compile(match);
                        Matcher m = pattern.matcher(phone);
                        if (!phone.equals("") && !m.find()) {
                            new MyToast(NewtopcontactsActivity.this, "手机号格式不正确");
                            return;
                        }

                        iosLoadDialog.show();
                        // businessOrgId is turned into a string before being handed to the
                        // presenter.
                        presenter.addBusiness(userInfo1.businessOrgId + "", certificateTypeId, number, name, phone);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before the activity is destroyed.
        if (iosLoadDialog != null && iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
        AppBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void PersonalDataSuccess(List<PersonalDataResponse> list) {
        iosLoadDialog.dismiss();
        for (int i = 0; i < list.size(); i++) {
            // Exact match only; if several entries are named 身份证, the last one's id is kept.
            if (list.get(i).certificateTypeName.equals("身份证")) {
                certificateTypeId = list.get(i).certificateTypeId;
            }
        }
    }

    @Override
    public void PersonalDataError(String error) {
        iosLoadDialog.dismiss();
        new MyToast(NewtopcontactsActivity.this, error);
    }

    @Override
    public void addBusinessSuccess(String s) {
        iosLoadDialog.dismiss();
        // The event is posted before finish so registered listeners hear about the new contact.
        AppBus.getInstance().post(new AddBusinessEvent(""));
        new MyToast(NewtopcontactsActivity.this, "添加联系人信息成功");
        finish();
    }

    @Override
    public void addBusinessError(String error) {
        iosLoadDialog.dismiss();
        new MyToast(NewtopcontactsActivity.this, error);
    }
}
