/*
 * Shows the signed-in user's profile and sends edits back through PersonalDataPresenter. onCreate
 * reads the cached UserInfos from shared preferences and asks for the user's details.
 * UserDetailedSuccess fills the screen and seeds the shared UpdateUserRequest with the fields the
 * screen cannot edit. Tapping the certificate-type row fetches the type list and shows it in a
 * popup. The right title action copies the editable fields into the same request, validates them
 * and submits it. Every presenter callback dismisses the loading dialog it follows.
 */
package com.demo.lijiang.view.company.cactivity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.cpresenter.PersonalDataPresenter;
import com.demo.lijiang.entity.crequest.UpdateUserRequest;
import com.demo.lijiang.entity.cresponse.PersonalDataResponse;
import com.demo.lijiang.entity.cresponse.UserDetailedResponse;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.utils.IDCardUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.ciView.IPersonalDataActivity;
import com.demo.lijiang.widgets.CustomPopupWindows;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

/**
 * 个人资料
 */
public class PersonalDataActivity extends AppCompatActivity implements IPersonalDataActivity {
    /**
     * View references are only valid after initData binds them, so every callback below depends on
     * initData having run.
     */
    private TextView user_names, real_name, super_name, states, contactIdTypeLL;
    private CheckBox sex_nan, sex_nv;
    private EditText add_zhengjianhaoma, phone_number, phone_guding, youxiang, adress;
    private LosLoadDialog iosLoadDialog;
    private PersonalDataPresenter presenter;
    private CustomPopupWindows popupWindow;
    /**
     * Certificate type id sent with the update; it starts as "1" until the loaded details or a
     * popup choice replace it.
     */
    private String contactIdTypeId = "1";
    /**
     * One request object lives for the whole screen and collects values from the load, the gender
     * boxes, the type popup and the save action.
     */
    private UpdateUserRequest request;
    private String genders, certificateNo;
    private UserInfos userInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
        presenter = new PersonalDataPresenter(this);
        request = new UpdateUserRequest();
        iosLoadDialog = new LosLoadDialog(this);
        CommonTitleBar commonTitleBar = findViewById(R.id.titlebar);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
                if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    // The certificate number is checked as an ID card only when the shown type
                    // label contains "身份证"; other types are sent unchecked.
                    certificateNo = add_zhengjianhaoma.getEditableText().toString().trim();
                    request.setCertificateNo(certificateNo);
                    if (contactIdTypeLL.getText().toString().contains("身份证")) {
                        if (!IDCardUtils.validateCard(certificateNo)) {
                            ToastUtil.shortToast(PersonalDataActivity.this, "身份证格式不正确");
                            return;
                        }
                    }
                    String phone = phone_number.getEditableText().toString().trim();
                    request.setCellphone(phone);

                    String phone1 = phone_guding.getEditableText().toString().trim();
                    request.setTelephone(phone1);

                    String adress_address = adress.getEditableText().toString().trim();
                    request.setAddress(adress_address);
                    // An empty phone is allowed; otherwise it must be 11 characters starting with
                    // 1. For example, 13812345678 passes and 12812345678 fails on its second
                    // digit.
                    Pattern phonep = Pattern.compile("(^1[3|4|5|6|7|8|9][0-9]{9}$)");
                    Matcher mphone = phonep.matcher(phone);
                    if (!phone.equals("") && !mphone.find()) {
                        ToastUtil.shortToast(PersonalDataActivity.this, "手机号格式不正确");
                        return;
                    }
                    // The email is not trimmed, unlike the other fields, so surrounding spaces
                    // make a non-empty value fail the pattern below.
                    String youxiangs = youxiang.getEditableText().toString();
                    request.setEmail(youxiangs);
                    Pattern youxiang1 = Pattern.compile("^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$");
                    Matcher mal = youxiang1.matcher(youxiang.getEditableText().toString());
                    if (!youxiangs.equals("")) {
                        if (!mal.find()) {
                            ToastUtil.shortToast(PersonalDataActivity.this, "邮箱格式不正确");
                            return;
                        }
                    }
                    // Reached only when every check passed; the dialog stays up until
                    // updateUserSuccess or updateUserError dismisses it.
                    iosLoadDialog.show();
                    presenter.updateUser(request);
                }
            }
        });
        // Views must be bound before the detail request is sent, because its success callback
        // writes into them.
        initView();
        initData();
        userInfo = SharedPreferencesUtils.getBeanByFastJson(this,"userInfos","userInfos",UserInfos.class);
        iosLoadDialog.show();
        String userId = userInfo.userId;
        // The org id is turned into a string with + "", so a numeric 12 is sent as "12".
        presenter.userdetailed(userId,userInfo.businessOrgId+"");
    }

    private void initView() {
        // throttleFirst drops further taps for three seconds after one is handled, so a quick
        // double tap fetches the list and opens the popup only once.
        RxView.clicks(findViewById(R.id.zhengjianleixing)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                iosLoadDialog.show();
                presenter.PersonalData();
            }
        });


    }

    private void initData() {
        user_names = (TextView) findViewById(R.id.user_names);
        real_name = (TextView) findViewById(R.id.real_name);
        super_name = (TextView) findViewById(R.id.super_name);
        sex_nan = (CheckBox) findViewById(R.id.sex_nan);
        sex_nv = (CheckBox) findViewById(R.id.sex_nv);
        states = (TextView) findViewById(R.id.states);
        contactIdTypeLL = (TextView) findViewById(R.id.contactIdTypeLL);
        add_zhengjianhaoma = (EditText) findViewById(R.id.add_zhengjianhaoma);
        phone_number = (EditText) findViewById(R.id.phone_number);
        phone_guding = (EditText) findViewById(R.id.phone_guding);
        youxiang = (EditText) findViewById(R.id.youxiang);
        adress = (EditText) findViewById(R.id.adress);
    }

    @Override
    public void PersonalDataSuccess(List<PersonalDataResponse> response) {
        iosLoadDialog.dismiss();
        // A new popup is built for each fetch from the returned list, and the click position
        // indexes that same list.
        popupWindow = new CustomPopupWindows(this, response,
                new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        popupWindow.dismiss();
                        // Changing this label also changes whether the ID-card check runs on save.
                        contactIdTypeLL.setText(response.get(position).certificateTypeName);
                        contactIdTypeLL.setTextColor(getResources().getColor(R.color.colorTextTag));
                        contactIdTypeId = response.get(position).certificateTypeId;
                        request.setCertificateTypeId(contactIdTypeId);
                    }
                });
        popupWindow.showAtLocation(contactIdTypeLL, Gravity.BOTTOM, 0, 0);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //popupWindow隐藏时恢复背景
                popupWindow.backgroundAlpha(PersonalDataActivity.this, 5f);
            }
        });
    }

    @Override
    public void PersonalDataError(String error) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, error);
    }

    @Override
    public void UserDetailedSuccess(UserDetailedResponse response) {
        iosLoadDialog.dismiss();
        user_names.setText(response.userName);
        real_name.setText(response.userRealName);
        super_name.setText(response.roleName);
        // The loaded certificate type id goes into the request; picking one from the popup
        // replaces it.
        contactIdTypeId = response.certificateTypeId + "";
        request.setCertificateTypeId(contactIdTypeId);
        contactIdTypeLL.setText(response.certificateTypeName);
        contactIdTypeLL.setTextColor(getResources().getColor(R.color.colorTextTag));
        genders = response.gender;
        // Any gender other than "MAN" checks the female box.
        if (response.gender.equals("MAN")) {
            sex_nan.setChecked(true);

        } else {
            sex_nv.setChecked(true);

        }
        // Each box's click handler checks itself, unchecks the other and writes the matching
        // gender into the request, so the two boxes act as a single choice.
        sex_nan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex_nan.setChecked(true);
                sex_nv.setChecked(false);
                genders = "MAN";
                request.setGender(genders);
            }
        });
        sex_nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex_nv.setChecked(true);
                sex_nan.setChecked(false);
                genders = "WOMAN";
                request.setGender(genders);
            }
        });
        // Only the flag "Y" shows the enabled label; every other value shows the disabled one.
        if (response.flag.equals("Y")) {
            states.setText("启用");
        } else {
            states.setText("停用");
        }
        add_zhengjianhaoma.setText(response.certificateNo);
        // Stored here, but the save action rereads the number from the field, so this value is not
        // what gets sent.
        certificateNo = response.certificateNo;
        phone_number.setText(response.cellphone);
        phone_guding.setText(response.telephone);
        youxiang.setText(response.email);
        adress.setText(response.address);

        // These identity fields have no input on this screen, so the update echoes back what was
        // loaded.
        request.setUserId(response.userId + "");
        request.setBusinessOrgId(response.businessOrgId + "");
        request.setUserRealName(response.userRealName);
        request.setUserName(response.userName);
        request.setRoleId(response.roleId + "");
        request.setFlag(response.flag);
        // Setting the loaded gender here means an unchanged gender is still sent if neither box is
        // clicked.
        request.setGender(genders);
    }

    @Override
    public void UserDetailedError(String error) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, error);
    }

    @Override
    public void updateUserSuccess(String message) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, "修改用户信息成功!");
        // Closes the screen only on success; on error the user stays on the form with their edits
        // intact.
        finish();

    }

    @Override
    public void updateUserError(String error) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, error);
    }
}
