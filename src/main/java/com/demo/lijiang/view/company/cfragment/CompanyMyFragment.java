/*
 * Shows the signed-in company user and the entries of the 我的 page, and runs the version check and
 * the logout. initData builds the presenter and reads the saved user; initView needs both of them,
 * filling the header from the user and sending the presenter's requests from the taps. A version
 * check goes out through the presenter and comes back in findAppVersionConfigSuccess or
 * findAppVersionConfigError. Accepting the update asks the presenter for the package address,
 * which arrives in downloadSuccess and is handed to ACTION_VIEW. The logout and update dialogs
 * both go through the shared DialogUtils instance, each setting its own click listener when it is
 * shown.
 */
package com.demo.lijiang.view.company.cfragment;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.demo.lijiang.BuildConfig;
import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.cpresenter.CompanyMyPresenter;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.entity.response.findAppVersionConfigResponse;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.ciView.ICompanyMyFragment;
import com.demo.lijiang.view.company.cactivity.CLoginActivity;
import com.demo.lijiang.view.company.cactivity.CMessageNotification;
import com.demo.lijiang.view.company.cactivity.ChangePasswordActivityc;
import com.demo.lijiang.view.company.cactivity.PersonalDataActivity;
import com.demo.lijiang.view.company.cactivity.TopcontactsActivity;
import com.demo.lijiang.view.company.cactivity.UserDetailedInformation;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 企业"我的": the signed-in user (name, account, unit; a tap opens the user's details), and the
 * entries 个人资料, 消息通知, 常用联系人, 修改密码, 检查更新 and 退出登录. The version check asks for
 * the current version of the app type; when it differs from this build, a dialog offers the update
 * and the package address (a property read through getGroup) opens in the browser.
 */
public class CompanyMyFragment extends BaseFragment implements ICompanyMyFragment {

    /*版本检查的应用类型*/
    private static final String APP_TYPE = "android";
    /*安装包下载地址的配置项*/
    private static final String APK_URL_KEY = "android.apk.download.url";

    private TextView realName;
    private TextView account;
    private TextView orgName;
    private TextView versionText;
    private CompanyMyPresenter presenter;
    /**
     * Stays null when nothing has been saved under "userInfos"; the header then keeps the layout's
     * own text.
     */
    private UserInfos userInfo1 = null;

    @Override
    public View setView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.company_fragment_my, null);
    }

    @Override
    public void initData() {
        presenter = new CompanyMyPresenter(this);
        // The same "userInfos" store that logout cleans, so after a logout a new fragment finds no
        // user.
        userInfo1 = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfos", "userInfos", UserInfos.class);
    }

    @Override
    public void initView() {
        realName = (TextView) view.findViewById(R.id.company_my_name);
        account = (TextView) view.findViewById(R.id.company_my_account);
        orgName = (TextView) view.findViewById(R.id.company_my_org);
        versionText = (TextView) view.findViewById(R.id.company_my_version_text);
        if (userInfo1 != null) {
            realName.setText(userInfo1.userRealName);
            account.setText("账号：" + userInfo1.userName);
            orgName.setText(userInfo1.businessOrgAllName);
        }
        // The build's version name with a leading "v", the same value the version check compares
        // against.
        versionText.setText("v" + BuildConfig.VERSION_NAME);

        // throttleFirst lets the first tap through and drops the next ones for a second, so a
        // double tap does not open a screen twice.
        RxView.clicks(view.findViewById(R.id.company_my_personal_data)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(getActivity(), PersonalDataActivity.class));
            }
        });
        RxView.clicks(view.findViewById(R.id.company_my_header)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(getActivity(), UserDetailedInformation.class));
            }
        });
        RxView.clicks(view.findViewById(R.id.company_my_messages)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(getActivity(), CMessageNotification.class));
            }
        });
        RxView.clicks(view.findViewById(R.id.company_my_contacts)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Tells the contacts screens they were opened from here, not to pick a visitor for
                // an order: TopcontactsActivity passes it on to NewAddPeopleOutActivity, which
                // closes once the new contact is saved.
                Intent intent = new Intent(getActivity(), TopcontactsActivity.class);
                intent.putExtra("CompanyMyFragment", "CompanyMyFragment");
                startActivity(intent);
            }
        });
        RxView.clicks(view.findViewById(R.id.company_my_change_password)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(getActivity(), ChangePasswordActivityc.class));
            }
        });
        RxView.clicks(view.findViewById(R.id.company_my_version)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Only sends the request; the answer is handled in findAppVersionConfigSuccess or
                // findAppVersionConfigError.
                presenter.findAppVersionConfig(APP_TYPE);
            }
        });
        RxView.clicks(view.findViewById(R.id.company_my_logout)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener is set again on every tap because the same DialogUtils instance
                // also serves the update prompt, whose listener would otherwise answer this
                // dialog.
                DialogUtils.getInstance().showDialog(getActivity(), "是否退出登录", 2);
                DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public void cancel() {
                        DialogUtils.getInstance().dialogClose();
                    }

                    @Override
                    public void ok() {
                        DialogUtils.getInstance().dialogClose();
                        // Without the saved user the company requests are no longer signed, so
                        // the portal goes back to its login.
                        SharedPreferencesUtils.clean(getActivity(), "userInfos");
                        // The login screen is started before the host activity finishes, so the
                        // back button cannot return to the signed-out portal.
                        startActivity(new Intent(getActivity(), CLoginActivity.class));
                        getActivity().finish();
                    }
                });
            }
        });
    }

    //版本检查：服务端的当前版本与本应用不同时提示更新
    @Override
    public void findAppVersionConfigSuccess(findAppVersionConfigResponse appVersionConfigResponse) {
        // A plain string comparison: only an exact match with this build's version name counts as
        // current. A null reply or a null version is also treated as up to date. Any other value,
        // even one naming an older build, leads to the update prompt.
        if (appVersionConfigResponse == null || appVersionConfigResponse.version == null
                || appVersionConfigResponse.version.equals(BuildConfig.VERSION_NAME)) {
            ToastUtil.shortToast(getActivity(), "已是最新版本");
            return;
        }
        String content = "发现新版本" + appVersionConfigResponse.version;
        // The update notes go on a new line, and only when they are non-empty.
        if (appVersionConfigResponse.updateContent != null && appVersionConfigResponse.updateContent.length() > 0) {
            content = content + "\n" + appVersionConfigResponse.updateContent;
        }
        // Unlike the logout dialog, the listener is set before showDialog here. OK closes the
        // dialog and asks for the package address stored under APK_URL_KEY.
        DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
            @Override
            public void ok() {
                DialogUtils.getInstance().dialogClose();
                presenter.getdownload(APK_URL_KEY);
            }

            @Override
            public void cancel() {
                DialogUtils.getInstance().dialogClose();
            }
        });
        DialogUtils.getInstance().showDialog(getActivity(), content, 2);
    }

    @Override
    public void findAppVersionConfigError(String message) {
        // An empty or null error message is replaced by the default text.
        ToastUtil.shortToast(getActivity(), message == null || message.length() == 0 ? "检查更新失败" : message);
    }

    //安装包地址，交给浏览器下载
    @Override
    public void downloadSuccess(String message) {
        try {
            // The reply is used directly as the address. A null address, or one no installed app
            // can open, throws here and shows the download failure toast instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message)));
        } catch (Exception e) {
            ToastUtil.shortToast(getActivity(), "下载失败");
        }
    }

    @Override
    public void downloadError(String message) {
        ToastUtil.shortToast(getActivity(), message == null || message.length() == 0 ? "下载失败" : message);
    }
}
