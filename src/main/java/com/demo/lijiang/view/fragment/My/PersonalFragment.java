/*
 * Shows the account tab. It reads the stored user from SharedPreferences to choose between the
 * logged-in header and the login/register prompt, and wires each entry to its screen, sending
 * users with no stored login to LoginActivity. Data loads as a chain of PersonalFragmentPresenter
 * callbacks: getCustomServer stores the service phone; then, only when a user is stored,
 * queryCustomer fills the four counters, and its success starts the unread-message and order-count
 * queries. onResume also starts a version check that can offer an update. Otto events from AppBus,
 * registered in setView and released in onDestroy, redraw the header after login changes.
 */
package com.demo.lijiang.view.fragment.My;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.demo.lijiang.BuildConfig;
import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.QueryCustomerResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.entity.response.findAppVersionConfigResponse;
import com.demo.lijiang.entity.response.queryAllOrderCountResponse;
import com.demo.lijiang.event.PersonalEvent;
import com.demo.lijiang.event.ReloginEvent;
import com.demo.lijiang.event.ReloginEvents;
import com.demo.lijiang.event.ReloginEventss;
import com.demo.lijiang.presenter.PersonalFragmentPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.activity.CustomerserviceActivity;
import com.demo.lijiang.view.activity.GovernmentActivity;
import com.demo.lijiang.view.activity.GroupIntroductionActivity;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.activity.LoginActivity;
import com.demo.lijiang.view.activity.MeassageActivity;
import com.demo.lijiang.view.activity.MyOrderActivity;
import com.demo.lijiang.view.activity.PrivacyActivity;
import com.demo.lijiang.view.activity.ReceiptActivity;
import com.demo.lijiang.view.activity.SettingActivity;
import com.demo.lijiang.view.activity.TianxieQupiaorenActivity;
import com.demo.lijiang.view.fragment.AllFragment;
import com.demo.lijiang.view.iView.IPersonalFragment;
import com.demo.lijiang.widgets.CircleImageView;
import com.demo.lijiang.widgets.Dialog_click;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PersonalFragment extends BaseFragment implements IPersonalFragment, View.OnClickListener, Dialog_click.DialogClickListener {

    /**
     * Also works as a marker in setUserVisibleHint: it is non-null only after initView has run, so
     * a fetch started there has views to write into.
     */
    private LinearLayout ll_contact;
    private LinearLayout ll_cs;
    private ImageView img_setting;
    /**
     * Cached so that setView inflates the layout only once and returns the same view on later
     * calls.
     */
    protected View rootView;
    private LinearLayout user_layout;
    private LinearLayout login_regist_ll;
    private CircleImageView userLogo;
    private TextView userName;
    private TextView nickName;
    /**
     * The stored login read from SharedPreferences, where null means logged out. Every gated click
     * handler and the fetch chain test it when they run, so they see the value from the latest
     * initView or ReloginEvent.
     */
    private UserInfo userInfo = null;
    /**
     * Replaced by a new instance on each onResume, on a visible hint and on ReloginEventss. The
     * callbacks call back into whichever instance was assigned last.
     */
    private PersonalFragmentPresenter presenter;
    private TextView dianzans;
    private TextView zhuanfas;
    private TextView fabus;
    private TextView shoucangs;
    /**
     * Service number set by getCustomServerSuccess. Until that callback arrives, it is the initial
     * value for both the dialog and the dial.
     */
    String phone = "";
    /**
     * Unread-message badge. It is hidden when logged out, and NoReadMessageSuccess shows or hides
     * it.
     */
    TextView xiaoxi;
    /**
     * Registers with AppBus each time it runs, before returning the view. The layout is inflated
     * without a parent, and only when no cached root exists.
     */
    @Override
    public View setView(LayoutInflater inflater) {
        //注册事件
        AppBus.getInstance().register(this);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_personal, null);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑事件
        AppBus.getInstance().unregister(this);
    }

    /**
     * The hint can arrive before the views exist. In that case ll_contact is still null and
     * nothing is fetched.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && ll_contact != null) {
            presenter = new PersonalFragmentPresenter(this);
            presenter.getCustomServer();

        }
    }

    /**
     * Main2Activity shows its tabs with replace, which never calls setUserVisibleHint, so the fetch
     * chain and the version check start here, each time the tab is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A fresh presenter on every resume. The version check below runs alongside the
        // customer-service chain and does not depend on it.
        presenter = new PersonalFragmentPresenter(this);
        presenter.getCustomServer();
        presenter.findAppVersionConfig(APP_TYPE);
    }

    /**
     * Looks up the views from the inflated view and sets the two plain click listeners. It also
     * re-reads the stored user, which is how the event handlers pick up a login or logout made on
     * another screen.
     */
    @Override
    public void initView() {
        ll_contact = (LinearLayout) view.findViewById(R.id.fm_ps_ll_contact);
        ll_cs = (LinearLayout) view.findViewById(R.id.fm_ps_ll_customer_service);
        img_setting = (ImageView) view.findViewById(R.id.psFM_setting);
        user_layout = (LinearLayout) view.findViewById(R.id.user_layout);
        login_regist_ll = (LinearLayout) view.findViewById(R.id.login_regist_ll);
        userLogo = (CircleImageView) view.findViewById(R.id.touxiang);
        userName = (TextView) view.findViewById(R.id.user_name);
        nickName = (TextView) view.findViewById(R.id.nickname_tv);
        dianzans = (TextView) view.findViewById(R.id.dianzans);
        zhuanfas = (TextView) view.findViewById(R.id.zhuanfas);
        fabus = (TextView) view.findViewById(R.id.fabus);
        xiaoxi = (TextView) view.findViewById(R.id.xiaoxi);
        shoucangs = (TextView) view.findViewById(R.id.shoucangs);
        ll_cs.setOnClickListener(this);
        img_setting.setOnClickListener(this);
        // The user bean is stored as JSON under the "userInfo" file and key, and is read back with
        // FastJson.
        userInfo = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfo", "userInfo", UserInfo.class);
        // When logged out, the counters are set to "0" and the badge is hidden, because the fetch
        // chain will not reach queryCustomer or NoReadMessage.
        if (userInfo == null) {
            user_layout.setVisibility(View.GONE);
            login_regist_ll.setVisibility(View.VISIBLE);
            dianzans.setText("0");
            zhuanfas.setText("0");
            fabus.setText("0");
            shoucangs.setText("0");
            xiaoxi.setVisibility(View.GONE);
        } else {
            login_regist_ll.setVisibility(View.GONE);
            user_layout.setVisibility(View.VISIBLE);
            initUserInfo();
        }

    }

    /**
     * Picks the avatar and name for a stored user. PublicConfig.photoUrlss, when set, takes
     * precedence over the stored photo URL, and Glide shows user_icons if the load fails.
     */
    private void initUserInfo() {
        if (userInfo != null) {
            if (PublicConfig.photoUrlss != null) {
                Glide.with(this).load(PublicConfig.photoUrlss).error(R.mipmap.user_icons).into(userLogo);
            } else {
                Glide.with(this).load(userInfo.getUserPhotoURL()).error(R.mipmap.user_icons).into(userLogo);
            }

            // An empty stored nickname shows placeholder text. Otherwise PublicConfig.nickname,
            // when set, takes precedence over the stored one. userName ends up hidden in both
            // branches.
            if (userInfo.getNickName().equals("")) {
                nickName.setText("未设置昵称");
                nickName.setTextColor(getResources().getColor(R.color.white));
                nickName.setVisibility(View.VISIBLE);
                userName.setText(userInfo.getUserName());
                userName.setVisibility(View.GONE);
            } else {
                if (PublicConfig.nickname != null) {
                    nickName.setText(PublicConfig.nickname);
                } else {
                    nickName.setText(userInfo.getNickName());
                }
                nickName.setTextColor(getResources().getColor(R.color.white));
                nickName.setVisibility(View.VISIBLE);
                userName.setVisibility(View.GONE);
            }
        } else {
            Glide.with(this).load("").error(R.mipmap.user_icons).into(userLogo);
        }
    }

    /**
     * Each entry is wired through RxView clicks with throttleFirst(3 s). The first tap passes and
     * further taps in the next three seconds are dropped, so a quick double tap opens one screen.
     * Gated entries check userInfo at tap time.
     */
    @Override
    public void initData() {
        RxView.clicks(view.findViewById(R.id.login_btn)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // The login button sends "type" "2", while the register link below opens the same
                // LoginActivity with no extra.
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
        RxView.clicks(view.findViewById(R.id.register)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });
        // Both branches send "type" "3": to TianxieQupiaorenActivity when logged in, to
        // LoginActivity otherwise.
        RxView.clicks(view.findViewById(R.id.fm_ps_ll_contact)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (userInfo != null) {
                    Intent intent = new Intent(getActivity(), TianxieQupiaorenActivity.class);
                    intent.putExtra("type", "3");
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("type", "3");
                    startActivity(intent);
                }

            }
        });
        // A logged-out tap goes to LoginActivity with "type" "4" and returns early, so
        // MeassageActivity opens only for a stored user.
        RxView.clicks(view.findViewById(R.id.meassage_from)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (userInfo == null) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("type", "4");

                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(getActivity(), MeassageActivity.class);
                startActivity(intent);
            }
        });

        // The four order entries differ only in tabsPosition: all orders 0, waiting_pay 1,
        // waiting_use 2, waiting_estimate 3. Each sets AllFragment.isFirst to true before calling
        // showNext with the bundle.
        RxView.clicks(view.findViewById(R.id.all_order)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Logged out: a short toast, then LoginActivity with no extra, and the
                // MyOrderActivity branch is not reached.
                if (userInfo == null) {
                    ToastUtil.shortToast(getActivity(),"请先登录");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("tabsPosition", 0);
                    AllFragment.isFirst = true;
                    showNext(MyOrderActivity.class,bundle);
                }
            }
        });
        RxView.clicks(view.findViewById(R.id.waiting_pay_order)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (userInfo == null) {
                    ToastUtil.shortToast(getActivity(),"请先登录");

                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("tabsPosition", 1);
                    AllFragment.isFirst = true;

                    showNext(MyOrderActivity.class,bundle);
                }
            }
        });
        RxView.clicks(view.findViewById(R.id.waiting_use_order)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (userInfo == null ) {
                    ToastUtil.shortToast(getActivity(),"请先登录");

                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    AllFragment.isFirst = true;

                    bundle.putInt("tabsPosition", 2);
                    showNext(MyOrderActivity.class,bundle);
                }
            }
        });
        RxView.clicks(view.findViewById(R.id.waiting_estimate_order)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (userInfo == null ) {
                    ToastUtil.shortToast(getActivity(),"请先登录");

                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("tabsPosition", 3);
                    AllFragment.isFirst = true;

                    showNext(MyOrderActivity.class,bundle);
                }
            }
        });
        // The dianzan, zhuanfa, fabu and shoucang entries all open ImpressionofLijiang, sending
        // "type" "1", "2", "3" and "4" respectively.
        RxView.clicks(view.findViewById(R.id.dianzan)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (userInfo == null ) {
                    ToastUtil.shortToast(getActivity(),"请先登录");

                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), ImpressionofLijiang.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }

            }
        });
        RxView.clicks(view.findViewById(R.id.zhuanfa)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (userInfo == null ) {
                    ToastUtil.shortToast(getActivity(),"请先登录");

                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), ImpressionofLijiang.class);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }

            }
        });
        RxView.clicks(view.findViewById(R.id.fabu)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (userInfo == null ) {
                    ToastUtil.shortToast(getActivity(),"请先登录");

                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), ImpressionofLijiang.class);
                    intent.putExtra("type", "3");
                    startActivity(intent);
                }

            }
        });
        RxView.clicks(view.findViewById(R.id.shoucang)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (userInfo == null ) {
                    ToastUtil.shortToast(getActivity(),"请先登录");

                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), ImpressionofLijiang.class);
                    intent.putExtra("type", "4");
                    startActivity(intent);
                }

            }
        });
        // Gated like the order entries: logged-out users get the toast and LoginActivity instead
        // of GovernmentActivity.
        RxView.clicks(view.findViewById(R.id.government)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (userInfo == null ) {
                    ToastUtil.shortToast(getActivity(),"请先登录");

                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), GovernmentActivity.class);
                    startActivity(intent);
                }

            }
        });
        // About and privacy are open to everyone, with no userInfo check.
        RxView.clicks(view.findViewById(R.id.about)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getActivity(), GroupIntroductionActivity.class);
                startActivity(intent);
            }
        });
        RxView.clicks(view.findViewById(R.id.privacy)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getActivity(), PrivacyActivity.class);
                startActivity(intent);
            }
        });
        // Gated by the if/else alone, without an early return, since nothing follows the branches.
        RxView.clicks(view.findViewById(R.id.receipt)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (userInfo == null ) {
                    ToastUtil.shortToast(getActivity(),"请先登录");

                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ReceiptActivity.class);
                    startActivity(intent);
                }

            }
        });

    }

    /**
     * The only event handler that restarts the fetch chain with a new presenter, so counters,
     * badge and order counts follow the new login. initView re-reads the stored user before the
     * header is redrawn.
     */
    @Subscribe
    public void ReloginEventss(ReloginEventss reloginEvents) {
        presenter = new PersonalFragmentPresenter(this);
        presenter.getCustomServer();
        initView();
        initUserInfo();
    }

    /**
     * Redraws the header only. initView re-reads the stored user, then initUserInfo reapplies the
     * photo and nickname with their PublicConfig overrides.
     */
    @Subscribe
    public void ReloginEvents(ReloginEvents reloginEvents) {
        initView();
        initUserInfo();
    }

    /**
     * Reads the stored user itself, and initView then reads it again before the redraw.
     */
    @Subscribe
    public void ReloginEvent(ReloginEvent reloginEvent) {
        userInfo = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfo", "userInfo", UserInfo.class);
        initView();
        initUserInfo();

    }

    /**
     * Same header redraw as ReloginEvents, with no network calls.
     */
    @Subscribe
    public void PersonalEvent(PersonalEvent personalEvents) {
        initView();
        initUserInfo();

    }

    /**
     * First link of the chain. It keeps the service phone for the dialog and the dial, and goes on
     * to queryCustomer only for a stored user. Otherwise it resets the four counters to "0".
     */
    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse customerServerInfoResponse) {
        phone = customerServerInfoResponse.getServiceTel();
        if (userInfo != null) {
            presenter.queryCustomer();
        } else {
            dianzans.setText("0");
            zhuanfas.setText("0");
            fabus.setText("0");
            shoucangs.setText("0");
        }
    }

    /**
     * Left empty: a failure here ends the chain, and the views keep what they already show.
     */
    @Override
    public void getCustomServerError() {

    }

    @Override
    public void NoReadMessageSuccess(String customerServerInfoResponse) {
        // The response must be a numeric string, otherwise parseInt throws. Zero hides the badge.
        if (Integer.parseInt(customerServerInfoResponse) == 0) {
            xiaoxi.setVisibility(View.GONE);
        } else {
            xiaoxi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void NoReadMessageError(String s) {

    }

    /**
     * The four counts are turned into text by concatenating with "". For a stored user, the unread
     * query and the order-count query then both start; they write separate views, so neither waits
     * on the other.
     */
    @Override
    public void queryCustomerSuccess(QueryCustomerResponse s) {
        dianzans.setText(s.goodTimes + "");
        zhuanfas.setText(s.forwardingTimes + "");
        fabus.setText(s.releaseTimes + "");
        shoucangs.setText(s.collectionTimes + "");
        if (userInfo != null) {
            presenter.NoReadMessage("SKSJAPP");
            presenter.queryAllOrderCount();
        }

    }

    /**
     * Empty: on failure the counters keep their earlier text, and neither follow-up query starts.
     */
    @Override
    public void queryCustomerError(String s) {

    }

    /**
     * The counts follow the order entries' names, e.g. "待支付(2)"; an entry with none shows its
     * name only.
     */
    @Override
    public void queryAllOrderCountSuccess(queryAllOrderCountResponse queryAllOrderCountResponse) {
        showCount(R.id.all_order, "全部订单", queryAllOrderCountResponse.allOrderCount);
        showCount(R.id.waiting_pay_order, "待支付", queryAllOrderCountResponse.paidCount);
        showCount(R.id.waiting_use_order, "待使用", queryAllOrderCountResponse.usedCount);
        showCount(R.id.waiting_estimate_order, "待评价", queryAllOrderCountResponse.evaluatedCount);
    }

    /**
     * The id must name a TextView in the layout. Example: allOrderCount 5 gives "全部订单(5)", while a
     * count of 0 or below leaves the bare name.
     */
    private void showCount(int id, String name, int count) {
        ((TextView) view.findViewById(id)).setText(count > 0 ? name + "(" + count + ")" : name);
    }

    /**
     * Empty: on failure the order entries keep whatever text they had.
     */
    @Override
    public void queryAllOrderCountError(String s) {

    }

    //安装包地址，交给浏览器下载
    @Override
    public void downloadSuccess(String file) {
        try {
            // If no app can handle ACTION_VIEW for this address, startActivity throws
            // ActivityNotFoundException, which is caught here and shown as the failure toast.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(file)));
        } catch (Exception e) {
            ToastUtil.shortToast(getActivity(), "下载失败");
        }
    }

    @Override
    public void downloadError(String s) {
        // A null or empty message falls back to the generic failure text.
        ToastUtil.shortToast(getActivity(), s == null || s.length() == 0 ? "下载失败" : s);
    }

    /*版本检查的应用类型*/
    private static final String APP_TYPE = "android";
    /*安装包下载地址的配置项*/
    private static final String APK_URL_KEY = "android.apk.download.url";

    //版本检查：服务端的当前版本与本应用不同时提示更新
    @Override
    public void findAppVersionConfigSuccess(findAppVersionConfigResponse findAppVersionConfigResponse) {
        // This is an exact string comparison with BuildConfig.VERSION_NAME, so any difference,
        // older or newer, shows the dialog. For example, a server "1.2.0" against an app "1.2"
        // counts as different. A null version skips the check.
        if (findAppVersionConfigResponse.version == null || findAppVersionConfigResponse.version.equals(BuildConfig.VERSION_NAME)) {
            return;
        }
        // DialogUtils is used through getInstance, and this listener is set before showDialog. ok
        // closes the dialog and asks the presenter for the APK_URL_KEY setting, which comes back
        // in downloadSuccess or downloadError; cancel only closes it.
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
        DialogUtils.getInstance().showDialog(getActivity(), "发现新版本" + findAppVersionConfigResponse.version, 2);
    }

    @Override
    public void findAppVersionConfigError(String s) {

    }

    @Override
    public void onClick(View view) {
        // Only the customer-service row and the settings icon use this listener. Every other entry
        // is wired through RxView in initData.
        switch (view.getId()) {
            case R.id.fm_ps_ll_customer_service://联系客服
                //弹窗
                Dialog_click.getInstance().showDialog(getActivity(), phone, 2);
                Dialog_click.getInstance().setDialogClickListener(this);
                break;
            case R.id.psFM_setting://设置
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The dialog's other choice: it opens CustomerserviceActivity instead of placing a call.
     */
    @Override
    public void no() {
        Intent intent = new Intent(getActivity(), CustomerserviceActivity.class);
        startActivity(intent);
    }

    /**
     * Three outcomes. If CALL_PHONE is granted, ACTION_CALL dials "tel:" plus phone directly. If
     * the user refused before and a rationale is due, a toast appears and the app's settings page
     * opens. Otherwise the system asks for the permission.
     */
    @Override
    public void ok() {
        //联系客服
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale
                    (getActivity(), Manifest.permission.CALL_PHONE)) {
                Toast.makeText(getActivity(), "请授权！", Toast.LENGTH_LONG).show();
                // This action string opens the settings details page, and the package URI built
                // from this app's package name selects this app's own page.
                Intent i = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                i.setData(Uri.fromParts("package",
                        getActivity().getPackageName(), null));
                startActivity(i);
            } else {
                // Request code 1 is used here. The fragment asks, so the answer comes back to its
                // onRequestPermissionsResult, which dials once it is granted.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with the first result granted re-enters ok(), which now takes the
        // granted branch and dials. A denial does nothing more.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ok();
        }
    }
}
