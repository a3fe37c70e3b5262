/*
 * Fetches the logged-in user's profile through UserDetailedPresenter and fills a read-only details
 * page. onCreate reads the stored UserInfos from shared preferences, shows the loader and requests
 * by user id and organisation id. The presenter answers through UserDetailedSuccess, which writes
 * each text field, or UserDetailedError, which toasts the message; both first dismiss the loader.
 */
package com.demo.lijiang.view.company.cactivity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.cpresenter.UserDetailedPresenter;
import com.demo.lijiang.entity.cresponse.UserDetailedResponse;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IUserDetailedInformation;
import com.demo.lijiang.widgets.LosLoadDialog;

/**
 * Loads the user's details on open and shows them, or the error.
 */
public class UserDetailedInformation extends AppCompatActivity implements IUserDetailedInformation {
    private UserDetailedPresenter presenter;
    private LosLoadDialog iosLoadDialog;
    private UserInfos userInfo1 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detailed_information);
        presenter = new UserDetailedPresenter(this);
        iosLoadDialog = new LosLoadDialog(this);
        // Reads the user object saved as JSON under the "userInfos" key; its ids drive the request
        // below.
        userInfo1 = SharedPreferencesUtils.getBeanByFastJson(this, "userInfos", "userInfos", UserInfos.class);
        iosLoadDialog.show();
        // Both ids are sent as strings, e.g. userId 7 becomes "7"; the loader shown just before is
        // closed by whichever callback the presenter makes.
        presenter.userdetailed(userInfo1.userId + "", userInfo1.businessOrgId + "");

    }

    /**
     * Gender "MAN" shows 男 and any other value, null included, shows 女; flag "Y" shows 启用 and
     * anything else shows 停用. The constant is the receiver of equals, so null fields do not throw
     * there.
     */
    @Override
    public void UserDetailedSuccess(UserDetailedResponse userDetailedResponse) {
        iosLoadDialog.dismiss();
        ((TextView) findViewById(R.id.user_detail_name)).setText(userDetailedResponse.userName);
        ((TextView) findViewById(R.id.user_detail_real_name)).setText(userDetailedResponse.userRealName);
        ((TextView) findViewById(R.id.user_detail_gender)).setText("MAN".equals(userDetailedResponse.gender) ? "男" : "女");
        ((TextView) findViewById(R.id.user_detail_role)).setText(userDetailedResponse.roleName);
        ((TextView) findViewById(R.id.user_detail_state)).setText("Y".equals(userDetailedResponse.flag) ? "启用" : "停用");
        ((TextView) findViewById(R.id.user_detail_certificate_type)).setText(userDetailedResponse.certificateTypeName);
        ((TextView) findViewById(R.id.user_detail_certificate_no)).setText(userDetailedResponse.certificateNo);
        ((TextView) findViewById(R.id.user_detail_cellphone)).setText(userDetailedResponse.cellphone);
        ((TextView) findViewById(R.id.user_detail_telephone)).setText(userDetailedResponse.telephone);
        ((TextView) findViewById(R.id.user_detail_email)).setText(userDetailedResponse.email);
        ((TextView) findViewById(R.id.user_detail_address)).setText(userDetailedResponse.address);
    }

    @Override
    public void UserDetailedError(String s) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, s);
    }
}
