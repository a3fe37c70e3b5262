package com.demo.lijiang.view.company.cactivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.cpresenter.UserDetailedPresenter;
import com.demo.lijiang.entity.cresponse.UserDetailedResponse;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.view.iView.IUserDetailedInformation;
import com.demo.lijiang.widgets.LosLoadDialog;

/**
 * Loads the user's details on open; both callbacks only close the loading dialog and display
 * nothing.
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
        // userInfo1 is read from stored preferences; if no user is saved, building the request
        // arguments fails.
        userInfo1 = SharedPreferencesUtils.getBeanByFastJson(this, "userInfos", "userInfos", UserInfos.class);
        iosLoadDialog.show();
        // userId and businessOrgId are sent as strings made by string concatenation.
        presenter.userdetailed(userInfo1.userId + "", userInfo1.businessOrgId + "");

    }

    @Override
    public void UserDetailedSuccess(UserDetailedResponse userDetailedResponse) {
        iosLoadDialog.dismiss();
    }

    @Override
    public void UserDetailedError(String s) {
        iosLoadDialog.dismiss();
    }
}
