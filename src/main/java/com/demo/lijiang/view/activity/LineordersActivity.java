/*
 * Runs the order form for a tourist route product. Once the product id comes in through the
 * intent, it loads the customer service phone, then the product's packages with their dated
 * prices, then the route name and purchase notice, and each request is started from the previous
 * one's success or error callback. The user picks a package, an arrival date, adult and child
 * counts, real-name tourists from saved contacts and a pickup contact, and the screen keeps the
 * total and the visible sections in step with those choices. State is shared through fields rather
 * than passed along: pos selects the package in routeResponse, saleSum1 and saleSum2 with
 * selectjiage and selectjiage1 give the total, and touristInfoList1 holds the tourists. Submission
 * runs in a fixed order: the submit click validates and builds lineordersResponse, getGroup
 * fetches the captcha setting, then a confirmation and an optional captcha follow, and
 * getsaveOrder's success opens the next order screen and closes this one.
 */
package com.demo.lijiang.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.SetYoukexinxiAdapter;
import com.demo.lijiang.adapter.SetmealAdapter;
import com.demo.lijiang.adapter.YoukexinxiAdapter;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.CalendarinformationResponse;
import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.ContactsPersonInfoss;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.LineordersResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.entity.response.TouristRouteResponse;
import com.demo.lijiang.entity.response.lineRouteResponse;
import com.demo.lijiang.event.ContactEvent;
import com.demo.lijiang.event.WriteorderEvent;
import com.demo.lijiang.presenter.LineordersPresenter;
import com.demo.lijiang.presenter.iPresenter.TakePhotoPopWinListener;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.DateUtils;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.Dialog_TimeUtils;
import com.demo.lijiang.utils.MapUtils;
import com.demo.lijiang.utils.ShowPopUtils;
import com.demo.lijiang.utils.SubmDialog;
import com.demo.lijiang.view.iView.ILineordersActivity;
import com.demo.lijiang.widgets.CounterViews;
import com.demo.lijiang.widgets.Dialog_click;
import com.demo.lijiang.widgets.IChangeCoutCallback;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MyToast;
import com.demo.lijiang.widgets.SureDissDialog;
import com.demo.lijiang.widgets.TakePhotoPopWin;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.squareup.otto.Subscribe;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import rx.functions.Action1;

/**
 *生成线路订单
 */

public class LineordersActivity extends AppCompatActivity implements View.OnClickListener, ILineordersActivity, YoukexinxiAdapter.onSlidingViewClickListener, Dialog_click.DialogClickListener, TakePhotoPopWin.CallBack {

    /**
     * Created in onCreate before the views are bound, and replaced with a fresh instance whenever
     * a ContactEvent arrives. Every network request on this screen goes through it, and the
     * overridden Success and Error methods below are where the screen reacts to the results.
     */
    LineordersPresenter presenter;
    /**
     * The three day chips (today_item, tomorrow_item, aftertomorrow_item) and select_date form one
     * exclusive choice. Every selection gives the chosen one the choose_datebg background with
     * white text, and gives the others choose_date_white with the ziti colour.
     */
    private LinearLayout linehetong,linehetong1,linehetong2,today_item,tomorrow_item,aftertomorrow_item,select_date,top_contacts,calendarLin,new_real_name;
    private TextView tody_money,tody_money1, mingxi,tomorrow_money,tomorrow_money1,riqi1,riqi2,riqi3,aftertomorrow_money,aftertomorrow_money1,
            chengrenpiao,ertongpiao,chanpinjiage,money_count,xuxian,chanpinname,shiming,textView1,select_day,select_days;
    private EditText content, jieshoudingdan, qupiaorenname;
    private CheckBox tongyi;
    private RecyclerView youke_list, taocan,contactsRecycleView;
    private SetmealAdapter adapters;
    private LineordersResponse lineordersResponse;
    private SetYoukexinxiAdapter setYoukexinxiAdapter;
    /**
     * dialog is shared by the amount detail sheet and the purchase notice sheet, and each tap
     * replaces it. dialog1 is the contact picker sheet, which ischeckorderSuccess also closes.
     */
    private Dialog dialog,dialog1;
    /**
     * Loading indicator shown while the captcha setting is fetched and while a contact is checked
     * before editing. The matching success and error callbacks dismiss it.
     */
    private LosLoadDialog iosLoadDialog;
    private View inflate;
    private NestedScrollView scroll;
    private CounterViews cv_counter,cv_counters;
    /**
     * Index of the contact whose delete or edit button was last tapped in the picker.
     * ischeckorderSuccess reads it to choose the contact to edit, so it has to be set before
     * getcheckorder is sent.
     */
    private int positions;
    /**
     * Unit prices for the chosen date. selectjiage comes from strategy index 0 and is multiplied
     * by the adult count saleSum1. selectjiage1 comes from index 1 and is multiplied by the child
     * count saleSum2.
     */
    private float selectjiage,selectjiage1;
    /**
     * lastSingleDatea is the arrival date sent with the order and changes with every date choice.
     * cpxz holds the notice HTML from lineRouteSuccess. noSenseCaptchaId is the captcha setting
     * from getGroupSuccess. touristRouteProductId comes from the intent.
     */
    private String datess,certificateTypeId,certificateTypeNo,phoneNumber,certificateName,cpxz,createOrderUuid,noSenseCaptchaId,lastSingleDatea,touristRouteProductId;
    /**
     * Adult (saleSum1) and child (saleSum2) ticket counts. They follow the two counters through
     * callback and callback1, or are set to minTicketSum when a package defines one. An order with
     * both at zero is refused on submit.
     */
    private int saleSum1=0,saleSum2=0;
    /**
     * Sequence handed to beforeTextChanged of the remark box. afterTextChanged checks its length
     * to enforce the 50 character limit.
     */
    private CharSequence temp;
    private int editStart;
    /**
     * One "yes" or "no" flag per contact in the picker, at the same index as the response list. It
     * is rebuilt as all "no" each time the list loads and reset to "no" after a successful
     * confirm.
     */
    List<String> isIscontain;
    /**
     * Set during submit when the pickup contact's name and phone both match one of the chosen
     * tourists.
     */
    private boolean iscontain;
    private int editEnd;
    /**
     * Real-name tourists attached to this order. They are added from the contact picker, cleared
     * when another package is picked, and shown by setYoukexinxiAdapter. On submit each one is
     * copied into a certificate item of the adult order item.
     */
    private List<ContactsPersonInfoss> touristInfoList1=new ArrayList<>();
    /**
     * Records which date choice is active: 0, 1 or 2 for the chips counted from the first price
     * date, and 3 after doSomeThing supplies a date.
     */
    private int selectindex;
    /**
     * Row to remove from the contact list once delectContactSuccess confirms that the deletion
     * went through.
     */
    private int positionTag=0;
    /**
     * Customer service number from getCustomServerSuccess. It stays empty if that request fails.
     * It is used by the title bar dialog, by the call in ok() and by the contract screen.
     */
    String phone = "";
    /**
     * Reused on every submission. It is cleared and refilled before being attached to a new
     * request object.
     */
    List<LineordersResponse.OrderItemsList.OrderCertificateItemsList> certificateItemsLists=new ArrayList<>();
    private List<ContactlistResponse> datas;
    List<LineordersResponse.OrderItemsList> orderItemsLists=new ArrayList<>();
    List<CalendarinformationResponse.ProductPriceListBean> list_item1;
    /**
     * Dates of the selected package's price list, in list order, so indexOf(date) gives the index
     * of that date's price entry. rilimoney holds the strategy index 0 price of each entry at the
     * same index.
     */
    private List<String> rilidate = new ArrayList<>();
    private List<String> rilimoney = new ArrayList<>();
    /**
     * Price list of the selected package. It is replaced in TouristRouteSuccess and on package
     * title taps, and the date chips rebuild rilidate from it.
     */
    private volatile List<TouristRouteResponse.ProductPriceListBean> list_item2 = new ArrayList<>();
    ProductDetailsResponses Productresponses;
    /**
     * Packages returned by TouristRoute. routeResponse.get(pos) is the selected package for every
     * later check, so the handlers that read it depend on TouristRouteSuccess having run.
     */
    private List<TouristRouteResponse> routeResponse;
    /**
     * Kept as a field so the captcha configuration can be built from inside the listener objects.
     */
    private final Context context = this;
    private String ip = "";
    private ContactlistResponse contactsPersonInfo;
    private YoukexinxiAdapter contactsPersonListAdapter;
    /**
     * Day offset added to the first price date for the first chip. The second and third chips use
     * beforedays + 1 and beforedays + 2, so with 0 they show the first price date and the two days
     * after it.
     */
    private int beforedays = 0;
    /**
     * Real-name flag of the selected package, read by the adult counter callback. "Y" means that
     * when adults are ordered, tourists and a pickup contact who is one of them are required.
     */
    private String whetherRealNames;
    /**
     * Built once in initDataListener and passed to every captcha configuration, so a passed
     * captcha always ends in getsaveOrder with the returned token.
     */
    private CaptchaListener captchaListener;
    /**
     * Last location fix from MyLonLatListener, sent along with the browse statistics report.
     */
    private double longitude, latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lineorders);
        // Registering lets the @Subscribe method ContactEvent receive bus posts. onDestroy removes
        // the registration.
        AppBus.getInstance().register(this);

        // The captcha listener has to exist before any submission can reach getGroupSuccess, which
        // hands it to the captcha configuration.
        initDataListener();
        // The location is delivered later to MyLonLatListener, which reports a browse statistic
        // through presenter.
        new MapUtils().getLonLat(this, new MyLonLatListener());

            // Must be assigned before intview runs, because intview ends with
            // presenter.getCustomServer(), which starts the chain of loads.
            presenter = new LineordersPresenter(this);
            Intent intent = getIntent();
            if (intent != null) {
                // Every route, statistics and line request sends this id. Without an intent it
                // stays null.
                touristRouteProductId = intent.getStringExtra("touristRouteProductId");
            }
        iosLoadDialog = new LosLoadDialog(LineordersActivity.this);
        new TakePhotoPopWin(this);
        // intview binds the views and starts loading, and intdata then wires the throttled
        // buttons. Both rely on setContentView having run above.
        intview();
        intdata();
        CommonTitleBar titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        // The left text closes the screen. The right button opens the contact dialog with the
        // service phone, and this activity receives its ok() and no() answers.
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case CommonTitleBar.ACTION_RIGHT_TEXT:
                        break;
                    case CommonTitleBar.ACTION_LEFT_TEXT:
                        finish();
                        break;
                    case CommonTitleBar.ACTION_LEFT_BUTTON:
                        break;
                    case CommonTitleBar.ACTION_RIGHT_BUTTON:
                        Dialog_click.getInstance().showDialog(LineordersActivity.this, phone, 2);
                        Dialog_click.getInstance().setDialogClickListener(LineordersActivity.this);
                        break;
                }
            }
        });
        // The first date chip starts out highlighted. This matches TouristRouteSuccess, which sets
        // lastSingleDatea to the first price date.
        today_item.setBackgroundResource(R.drawable.choose_datebg);
        tody_money.setTextColor(getResources().getColor(R.color.white));
        tody_money1.setTextColor(getResources().getColor(R.color.white));
        riqi1.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Binds the views, attaches listeners and the package list adapter, then asks for the customer
     * service info. That request starts the load chain: service info, then packages, then route
     * details.
     */
    public void intview() {
        linehetong = (LinearLayout) findViewById(R.id.linehetong);
        linehetong1 = (LinearLayout) findViewById(R.id.linehetong1);
        linehetong2 = (LinearLayout) findViewById(R.id.linehetong2);
        today_item = (LinearLayout) findViewById(R.id.today_item);
        tody_money = (TextView) findViewById(R.id.tody_money);
        tody_money1 = (TextView) findViewById(R.id.tody_money1);
        riqi1 = (TextView) findViewById(R.id.riqi1);
        today_item.setOnClickListener(this);
        tomorrow_item = (LinearLayout) findViewById(R.id.tomorrow_item);
        tomorrow_money = (TextView) findViewById(R.id.tomorrow_money);
        tomorrow_money1 = (TextView) findViewById(R.id.tomorrow_money1);
        riqi2 = (TextView) findViewById(R.id.riqi2);
        tomorrow_item.setOnClickListener(this);
        aftertomorrow_item = (LinearLayout) findViewById(R.id.aftertomorrow_item);
        aftertomorrow_money = (TextView) findViewById(R.id.aftertomorrow_money);
        aftertomorrow_money1 = (TextView) findViewById(R.id.aftertomorrow_money1);
        riqi3 = (TextView) findViewById(R.id.riqi3);
        aftertomorrow_item.setOnClickListener(this);
        select_date = (LinearLayout) findViewById(R.id.select_date);
        select_day = (TextView) findViewById(R.id.select_day);
        select_days = (TextView) findViewById(R.id.select_days);
        select_date.setOnClickListener(this);
        // The adult counter reports to callback and the child counter to callback1. Both callbacks
        // recompute the displayed total from the stored unit prices.
        cv_counter.setCallback(callback);
        cv_counters.setCallback(callback1);
        xuxian = (TextView) findViewById(R.id.xuxian);
        xuxian.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        qupiaorenname = (EditText) findViewById(R.id.qupiaorenname);
        jieshoudingdan = (EditText) findViewById(R.id.jieshoudingdan);
        youke_list = (RecyclerView) findViewById(R.id.youke_list);
        taocan = (RecyclerView) findViewById(R.id.taocan);
        taocan.setLayoutManager(new LinearLayoutManager(this));
        // space is a field initialised to 8 before onCreate runs, so the package rows are 8 apart
        // here.
        taocan.addItemDecoration(new SpaceItemDecoration(space));
        adapters = new SetmealAdapter(this, R.layout.setmeal_item);
        taocan.setAdapter(adapters);
        shiming = (TextView) findViewById(R.id.shiming);
        top_contacts = (LinearLayout) findViewById(R.id.top_contacts);
        new_real_name = (LinearLayout) findViewById(R.id.new_real_name);
        chanpinname = (TextView) findViewById(R.id.chanpinname);
        calendarLin = (LinearLayout) findViewById(R.id.commodity_lin);
        money_count = (TextView) findViewById(R.id.money_count);
        chanpinjiage = (TextView) findViewById(R.id.chanpinjiage);
        //获取系统日期
        datess = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        tongyi = (CheckBox) findViewById(R.id.tongyi);
        scroll = (NestedScrollView) findViewById(R.id.scroll);
        //备注
        content = (EditText) findViewById(R.id.content);//备注
        content.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        textView1 = (TextView) findViewById(R.id.textView1);//备注显示编辑数量
        // Strips quotes as the user types. setText re-enters this watcher, but on the second pass
        // there is nothing left to strip, so it stops there.
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = content.getText().toString();
                String str = stringFilter(editable.toString());
                if (!editable.equals(str)) {
                    content.setText(str);
                    //设置新的光标所在位置
                    content.setSelection(str.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Remembers the text as it was before the edit, for the length check in
                // afterTextChanged.
                temp = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the count as typed/limit, for example 12/50 after twelve characters.
                textView1.setText(String.valueOf(s.length()) + "/" + 50);
                editStart = content.getSelectionStart();
                editEnd = content.getSelectionEnd();
                // Once the text before the edit had reached 51 characters, the range from one
                // before the selection start to the selection end is deleted. The text is then
                // written back and the cursor is put at the saved start.
                if (temp.length() >= 51) {
                    Toast.makeText(LineordersActivity.this, "最多输入50个字", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    content.setText(s);
                    content.setSelection(tempSelection);
                }
            }
        });
        // Applies the same quote stripping as the remark box to the pickup name.
        qupiaorenname.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String editable = qupiaorenname.getText().toString();
                String str = stringFilter(editable.toString());
                if (!editable.equals(str)) {
                    qupiaorenname.setText(str);
                    //设置新的光标所在位置
                    qupiaorenname.setSelection(str.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts the load chain. Both the success and the error callback go on to request the
        // packages.
        presenter.getCustomServer();
    }
    //过滤单引号
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 清除掉单引号
        String regEx = "['']";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops bus events from reaching a finished screen. The DialogUtils
        // singleton's dialog is closed along with the activity.
        AppBus.getInstance().unregister(this);
        DialogUtils.getInstance().dialogClose();
        super.onDestroy();
    }

    //注册接收消息事件
    @Subscribe
    public void ContactEvent(ContactEvent event) {
        presenter = new LineordersPresenter(LineordersActivity.this);
        presenter.Contactlist();
    }

    /**
     * Prepares the captcha callbacks. Only onValidate continues the order, and onError reports the
     * code and message. Cancel, close and ready do nothing.
     */
    private void initDataListener() {
        captchaListener = new CaptchaListener() {

            @Override
            public void onValidate(String result, String validate, String msg) {
                // An empty token means the check was not passed, so nothing is sent. A token is
                // attached to the request that the submit click built, so that request must
                // already exist.
                if (!TextUtils.isEmpty(validate)) {
                    lineordersResponse.validate = validate;
                    presenter.getsaveOrder(lineordersResponse);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                Log.e("Captcha", "验证出错，错误码:" + errorCode + " 错误信息:" + message);
                Toast.makeText(getApplicationContext(), "验证出错，错误码:" + errorCode + " 错误信息:" + message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onClose() {

            }


            @Override
            public void onReady() {

            }

        };
    }

    /**
     * Wires the form buttons. Each one goes through RxView clicks throttled to the first tap in
     * any 3 second window, so a double tap on submit starts only one submission.
     */
    public void intdata() {
        //金额明细
        RxView.clicks(findViewById(R.id.mingxi)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dialog = new Dialog(LineordersActivity.this, R.style.ActionSheetDialogStyle);
                // The sheet has no dim behind it, fills the screen and is anchored to the bottom.
                dialog.getWindow().setDimAmount(0f);
                inflate = LayoutInflater.from(LineordersActivity.this).inflate(R.layout.jine_mingxi_dialog, null);
                // The pattern ###.### keeps up to three decimals and drops trailing zeros: 120.5
                // shows as 120.5 and 99.0 as 99.
                DecimalFormat df = new DecimalFormat("###.###");
                String adultPrice = df.format(selectjiage);
                textView1.setText(saleSum1 + "x￥" + adultPrice);
                RelativeLayout dialog_bg = (RelativeLayout) inflate.findViewById(R.id.dialog_bg);
                // Tapping the backdrop closes the sheet.
                dialog_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                TextView quxiao = (TextView) inflate.findViewById(R.id.quxiao);
                quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                LinearLayout contentclick = (LinearLayout) inflate.findViewById(R.id.contentclick);
                contentclick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the content only turns off cancelling with the back key. The
                        // backdrop and the cancel label still close the sheet.
                        dialog.setCancelable(false);
                    }
                });
                dialog.setContentView(inflate);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                dialog.show();
            }
        });
        //购买须知
        RxView.clicks(findViewById(R.id.goumai)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dialog = new Dialog(LineordersActivity.this, R.style.ActionSheetDialogStyle);
                inflate = LayoutInflater.from(LineordersActivity.this).inflate(R.layout.goumaixuzhi, null);
                TextView contents = (TextView) inflate.findViewById(R.id.contents);
                // The notice HTML comes from lineRouteSuccess. Until then the sheet opens with the
                // layout's own text. LinkMovementMethod makes the links in the notice tappable.
                if (cpxz != null) {
                    contents.setText(Html.fromHtml(cpxz));
                    contents.setMovementMethod(LinkMovementMethod.getInstance());
                }
                TextView quxiao = (TextView) inflate.findViewById(R.id.quxiao);
                quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(inflate);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                // The height is 70% of the display height, for example 1344 px on a display 1920
                // px tall.
                lp.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的0.7
                dialogWindow.setAttributes(lp);
                dialog.show();
            }
        });
        //常用联系人
        RxView.clicks(findViewById(R.id.top_contacts)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The list comes back in ContactlistSuccess, which builds and shows the picker
                // sheet.
                presenter.Contactlist();
            }
        });
        //新增实名信息
        RxView.clicks(findViewById(R.id.new_real_name)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the contact creation screen in type "1" mode, passing the selected
                // package's face photo flag.
                Intent intent = new Intent(LineordersActivity.this, ContactsPeopleActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("faceCollectionFlag", routeResponse.get(pos).strategyRealName.faceCollectionFlag);
                startActivity(intent);
            }
        });
        //线路合同
        RxView.clicks(findViewById(R.id.hetong)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the contract screen with the selected package's contract text, the
                // purchase notice and the service phone.
                Intent intent = new Intent(LineordersActivity.this, agreementActivity.class);
                intent.putExtra("routeContractContent", routeResponse.get(pos).routeContractContent);
                intent.putExtra("cpxz", cpxz);
                intent.putExtra("phone", phone);
                startActivity(intent);
            }
        });
        //选择取票人
        RxView.clicks(findViewById(R.id.select_youke)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the pickup person chooser. The chosen contact comes back in
                // onActivityResult, which fills the name and phone fields.
                Intent intent = new Intent();
                intent.setClass(LineordersActivity.this, TianxieQupiaorenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 1);
            }
        });
        //提交订单
        RxView.clicks(findViewById(R.id.zhifu)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Checks run in this order and stop at the first failure: enough tourists, contact
                // filled in, contact is one of the tourists, no mix of ID card and other
                // documents, phone format. The zero-ticket and contract checks run after the
                // request is built.
                certificateName = qupiaorenname.getText().toString().trim();
                phoneNumber = jieshoudingdan.getText().toString().trim();
                // For real-name packages every adult needs a tourist, so 3 adults with 2 tourists
                // is refused.
                if (routeResponse.get(pos).whetherRealName.equals("Y") && saleSum1 > touristInfoList1.size()) {
                    new MyToast(LineordersActivity.this, "请将游客信息填写完整");
                    return;
                }
                if (routeResponse.get(pos).whetherRealName.equals("Y") && (certificateName.equals("") || phoneNumber.equals(""))) {
                    new MyToast(LineordersActivity.this, "请将联系人信息填写完整");
                    return;
                }
                // When adults are ordered on a real-name package, the pickup contact must equal
                // some tourist in both name and phone.
                if (routeResponse.get(pos).whetherRealName.equals("Y") && saleSum1 != 0) {
                    iscontain = false;
                    for (int i = 0; i < touristInfoList1.size(); i++) {
                        if (touristInfoList1.get(i).getFrequentContactsName().equals(certificateName) && touristInfoList1.get(i).getFrequentContactsPhone().equals(phoneNumber)) {
                            iscontain = true;
                        }
                    }
                    if (!iscontain) {
                        new MyToast(LineordersActivity.this, "联系人信息必须是游客信息中的1人！");
                        return;
                    }
                }
                // A certificate type name of "身份证" counts as an ID card and any other name counts
                // as another document. One tourist of each kind refuses the order.
                boolean isQts = false;
                boolean isSfz = false;
                for (int i = 0; i < touristInfoList1.size(); i++) {
                    if (touristInfoList1.get(i).getCertificateTypeName().equals("身份证")) {
                        isSfz = true;
                    } else {
                        isQts = true;
                    }
                }
                if (isQts && isSfz) {
                    new MyToast(LineordersActivity.this, "身份证和其它证件不能同时购票");
                    return;
                }
                // Accepts exactly 11 digits whose first digit is 1. An empty phone passes this
                // check, and for real-name packages it was already refused above.
                Matcher m = Pattern.compile("^1\\d{10}$").matcher(phoneNumber);
                if (!phoneNumber.equals("") && !m.find()) {
                    new MyToast(LineordersActivity.this, "手机号格式不正确");
                    return;
                }
                // A new request object is made for every attempt, so values from an earlier
                // attempt do not carry over. The captcha and save callbacks later read this field.
                lineordersResponse = new LineordersResponse();
                lineordersResponse.certificateTypeNo = "";
                //订单唯一标识：当前时间 + 8位随机数
                StringBuilder sb = new StringBuilder();
                Random random = new Random();
                for (int i = 0; i < 8; i++) {
                    sb.append(random.nextInt(10));
                }
                // Parsing as an int drops leading zeros, so the digits 00421937 append 421937 and
                // the suffix can be shorter than eight digits. Eight digits always fit in an int.
                int randomNum = Integer.parseInt(sb.toString());
                createOrderUuid = String.valueOf(System.currentTimeMillis()) + String.valueOf(randomNum);
                lineordersResponse.createOrderUuid = createOrderUuid;
                lineordersResponse.arriveDT = lastSingleDatea;
                lineordersResponse.orderNetType = "ADAPPGP";
                lineordersResponse.remark = content.getText().toString();
                lineordersResponse.orderTackTicketName = certificateName;
                lineordersResponse.orderTackTicketPhone = phoneNumber;
                certificateItemsLists.clear();
                // The child item is added only when children are ordered, and it goes first. The
                // adult item is always added last and carries every tourist's certificate details.
                LineordersResponse.OrderItemsList adultItem = new LineordersResponse.OrderItemsList();
                LineordersResponse.OrderItemsList childItem = new LineordersResponse.OrderItemsList();
                orderItemsLists.clear();
                adultItem.arriveDT = lastSingleDatea;
                adultItem.productOnlyNo = routeResponse.get(pos).productOnlyNO;
                adultItem.productType = "LYXL";
                adultItem.saleSum = saleSum1;
                adultItem.touristTicketCategoryType = "adultTicket";
                if (saleSum2 > 0) {
                    childItem.arriveDT = lastSingleDatea;
                    childItem.productOnlyNo = routeResponse.get(pos).productOnlyNO;
                    childItem.productType = "LYXL";
                    childItem.saleSum = saleSum2;
                    childItem.touristTicketCategoryType = "childTicket";
                    orderItemsLists.add(childItem);
                }
                // Each tourist becomes one certificate item with name, face photo path, document
                // number, phone and document type id.
                for (int i = 0; i < touristInfoList1.size(); i++) {
                    LineordersResponse.OrderItemsList.OrderCertificateItemsList certificateItem = new LineordersResponse.OrderItemsList.OrderCertificateItemsList();
                    certificateItem.certificateName = touristInfoList1.get(i).getFrequentContactsName();
                    certificateItem.facePicPath = touristInfoList1.get(i).getPhotoUrl();
                    certificateItem.certificateNo = touristInfoList1.get(i).getCertificateNo();
                    certificateItem.phoneNumber = touristInfoList1.get(i).getFrequentContactsPhone();
                    certificateItem.certificateTypeId = touristInfoList1.get(i).getCertificateTypeId();
                    certificateItemsLists.add(certificateItem);
                }
                adultItem.orderCertificateItemsList = certificateItemsLists;
                orderItemsLists.add(adultItem);
                lineordersResponse.orderItemsList = orderItemsLists;
                // This check runs after the request is built, so a refused attempt still leaves a
                // new lineordersResponse in place.
                if (saleSum1 == 0 && saleSum2 == 0) {
                    new MyToast(LineordersActivity.this, "请选择购买产品");
                    return;
                }
                // A package with contract text requires the agreement box to be ticked. Otherwise
                // the page scrolls to its end and submission stops.
                if (routeResponse.get(pos).routeContractContent != null && !tongyi.isChecked()) {
                    new MyToast(LineordersActivity.this, "请先阅读并同意线路合同!");
                    scroll.fullScroll(View.FOCUS_DOWN);
                    return;
                }
                iosLoadDialog.show();
                // Fetches the captcha setting for this config key. getGroupSuccess hides the
                // loader and continues the submission. getGroupError hides it and shows the
                // message.
                presenter.getGroup("intelligent.non.aware.verification.param");
            }
        });
    }

    @Override
    public void ContactlistSuccess(final List<ContactlistResponse> responses) {
        // Every contact starts unticked, with its flag at the same index as its entry in
        // responses.
        isIscontain=new ArrayList<>();
        for (int i=0;i<responses.size();i++){
            isIscontain.add("no");
        }
        dialog1 = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.lianxiren_dialog, null);
        contactsRecycleView =  inflate.findViewById(R.id.contacts_people_list);
        TextView queren = (TextView) inflate.findViewById(R.id.queren);
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm counts the ticked contacts. If none are ticked it shows a prompt and
                // keeps the sheet open.
                int firms=0;
                for (int i=0;i<isIscontain.size();i++){
                    if (isIscontain.get(i).contains("yes")){
                        firms++;
                    }
                }
                if (firms==0){
                    new MyToast(LineordersActivity.this,"请选择");
                    return;
                }
                boolean isSfz = false;
                boolean isQts = false;
                // For each ticked contact, a document number and type id that match an existing
                // tourist abort the confirm as a duplicate. The document kinds of the ticked
                // contacts and of the existing tourists are also gathered for the mix check.
                for (int i=0;i<isIscontain.size();i++){
                    if (isIscontain.get(i).contains("yes")){
                        if (responses.get(i).certificateTypeName.equals("身份证")){
                            isSfz = true;
                        }else{
                            isQts = true;
                        }
                        for (int j=0;j<touristInfoList1.size();j++){
                            if (responses.get(i).certificateNo.equals(touristInfoList1.get(j).certificateNo)&&responses.get(i).certificateTypeId.equals(touristInfoList1.get(j).certificateTypeId)){
                                new MyToast(LineordersActivity.this,"选择联系人重复");
                                return;
                            }
                            if (touristInfoList1.get(j).certificateTypeName.equals("身份证")){
                                isSfz = true;
                            }else{
                                isQts = true;
                            }
                        }
                    }
                }
                if (isQts==true&&isSfz==true){
                    new MyToast(LineordersActivity.this,"身份证和其它证件不能同时购票");
                    return;
                }
                // Existing plus ticked tourists may not exceed the adult count. With 2 adults, 1
                // tourist already added and 2 ticked, 3 is more than 2, so the confirm is refused.
                if (saleSum1<((firms+touristInfoList1.size()))){
                    new MyToast(LineordersActivity.this,"游客数量不能超过购票数量");
                    return;
                }
                // The mix check is repeated over the ticked contacts on their own.
                boolean isSfzs = false;
                boolean isQtss = false;
                for (int i=0;i<isIscontain.size();i++){
                    if (isIscontain.get(i).contains("yes")){
                        if (responses.get(i).certificateTypeName.equals("身份证")){
                            isSfzs = true;
                        }else{
                            isQtss = true;
                        }
                    }
                }
                if (isQtss==true&&isSfzs==true){
                    new MyToast(LineordersActivity.this,"身份证和其它证件不能同时购票");
                    return;
                }
                // Only after every check has passed are the ticked contacts copied into the
                // tourist list, in the picker's order.
                for (int i=0;i<isIscontain.size();i++){
                    if (isIscontain.get(i).contains("yes")){
                        ContactsPersonInfoss infoss = new ContactsPersonInfoss();
                        infoss.setFrequentContactsName(responses.get(i).frequentContactsName);
                        infoss.setPhotoUrl(responses.get(i).photoUrl);
                        infoss.setCertificateTypeId(responses.get(i).certificateTypeId);
                        infoss.setCertificateNo(responses.get(i).certificateNo);
                        infoss.setFrequentContactsPhone(responses.get(i).frequentContactsPhone);
                        infoss.setCertificateTypeName(responses.get(i).certificateTypeName);
                        touristInfoList1.add(infoss);
                    }
                }

                setYoukexinxiAdapter.notifyDataSetChanged();
                // The flags are reset so the same list shows up unticked when the sheet is used
                // again.
                for (int i=0;i<isIscontain.size();i++){
                    isIscontain.set(i,"no");
                }
                dialog1.dismiss();
            }
        });
        TextView quxiaolianxiren = (TextView) inflate.findViewById(R.id.quxiaolianxiren);
        quxiaolianxiren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        // The tourist list under the form is set up here, so it is bound once the contact list has
        // loaded.
        youke_list.setLayoutManager(new LinearLayoutManager(this));
        youke_list.addItemDecoration(new SpaceItemDecoration(2));
        setYoukexinxiAdapter = new SetYoukexinxiAdapter(R.layout.tourise_persons_item, this,touristInfoList1);
        youke_list.setAdapter(setYoukexinxiAdapter);
        setYoukexinxiAdapter.setNewData(touristInfoList1);
        setYoukexinxiAdapter.notifyDataSetChanged();
        // The remove icon on a tourist row drops that tourist from the list.
        setYoukexinxiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.check_status_img) {
                    setYoukexinxiAdapter.notifyDataSetChanged();
                    setYoukexinxiAdapter.removeData(position);
                }
            }
        });
        contactsRecycleView.setLayoutManager(new LinearLayoutManager(this));

        contactsPersonListAdapter = new YoukexinxiAdapter(R.layout.youkexinxi_list_item, this);
        contactsPersonListAdapter.setOnItemClick(new YoukexinxiAdapter.onItemClick() {
            @Override
            public void setOnItemClick(CheckBox checkBox,int position) {
                // The click toggles the box first, and the checks below can undo it. A face photo
                // is required when the package flag is "Y" and the contact's photo url is empty.
                checkBox.setChecked(!checkBox.isChecked());
                if (routeResponse.get(pos).strategyRealName.faceCollectionFlag.equals("Y")&&responses.get(position).photoUrl.equals("")){
                    checkBox.setChecked(false);
                    new MyToast(LineordersActivity.this,"该产品需要人脸照片，请先上传人脸");
                    return;
                }
                // Walks the package's allowed certificate types. A match records the box state as
                // "yes" or "no". Reaching the last type with no match unticks the box and names
                // the unsupported type.
                for (int i=0;i<routeResponse.get(pos).strategyRealName.certificateTypeList.size();i++){
                    if (routeResponse.get(pos).strategyRealName.certificateTypeList.get(i).certificateTypeId.equals(responses.get(position).certificateTypeId)){
                        if (checkBox.isChecked()==false){
                            isIscontain.set(position,"no");
                        }else{
                            isIscontain.set(position,"yes");
                        }
                        return;
                    }else if (i==routeResponse.get(pos).strategyRealName.certificateTypeList.size()-1){
                        checkBox.setChecked(false);
                        new MyToast(LineordersActivity.this,"该产品不支持"+responses.get(position).certificateTypeName);
                        return;
                    }
                }
            }
        });
        contactsPersonListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Remembers the list and the index so that ischeckorderSuccess can open the right
                // contact.
                datas = adapter.getData();
                positions = position;
                switch (view.getId()) {
                    case R.id.delete:
                        // Delete asks for confirmation first. On ok the row index is kept in
                        // positionTag for delectContactSuccess, and the contact's id is sent for
                        // deletion.
                        DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {

                            @Override
                            public void cancel() {
                                DialogUtils.getInstance().dialogClose();
                            }

                            @Override
                            public void ok() {
                                positionTag = position;
                                DialogUtils.getInstance().dialogClose();
                                presenter.deleteContact(datas.get(position).individualFrequentContactsId);

                            }
                        });
                        DialogUtils.getInstance().showDialog(LineordersActivity.this, "是否删除此联系人", 2);
                        break;
                    case R.id.update:
                        // Edit shows the loader and checks the certificate number first.
                        // ischeckorderSuccess opens the editor, and ischeckorderError shows the
                        // message.
                        iosLoadDialog.show();
                        presenter.getcheckorder(datas.get(position).certificateNo);
                        break;
                }

            }
        });
        contactsRecycleView.setAdapter(contactsPersonListAdapter);
        contactsPersonListAdapter.setNewData(responses);
        contactsRecycleView.setItemAnimator(new DefaultItemAnimator());
        contactsPersonListAdapter.notifyDataSetChanged();
        // Swipe callbacks from the picker rows go to onDeleteBtnCilck and onItemClick below, which
        // do nothing.
        contactsPersonListAdapter.setOnSlidListener(this);
        dialog1.setContentView(inflate);
        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        // The height is half the display height, for example 960 px on a display 1920 px tall.
        // Tapping outside closes the sheet.
        lp.height = (int) (d.getHeight() * 0.5); // 高度设置为屏幕的0.5
        dialogWindow.setAttributes(lp);
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.show();



    }

    @Override
    public void ContactlistError(String errorMsg) {
        new MyToast(this,errorMsg);

    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse response) {
        phone = response.getServiceTel();
        presenter.TouristRoute(touristRouteProductId,"APPSJ");

    }

    @Override
    public void getCustomServerError() {
        presenter.TouristRoute(touristRouteProductId,"APPSJ");
    }

    @Override
    public void TouristRouteSuccess(final List<TouristRouteResponse> responses) {
        routeResponse = responses;
        if (responses.size() > 0) {
            adapters.setNewData(responses);

        }
        // A tap on a package title rebuilds, for that package, the same state as the first-package
        // setup below. It clears the tourists, highlights the first chip, shows or hides the
        // contract rows according to whether the package has contract text, and sets pos.
        adapters.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {


                switch (view.getId()) {
                    case R.id.title:
                        whetherRealNames = responses.get(position).whetherRealName;
                        // Tourists chosen under the previous package are dropped.
                        touristInfoList1.clear();
                        adapters.setSelectPos(position);
                        today_item.setBackgroundResource(R.drawable.choose_datebg);
                        tody_money.setTextColor(getResources().getColor(R.color.white));
                        tody_money1.setTextColor(getResources().getColor(R.color.white));
                        riqi1.setTextColor(getResources().getColor(R.color.white));
                        tomorrow_item.setBackgroundResource(R.drawable.choose_date_white);
                        tomorrow_money.setTextColor(getResources().getColor(R.color.ziti));
                        tomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
                        riqi2.setTextColor(getResources().getColor(R.color.ziti));
                        aftertomorrow_item.setBackgroundResource(R.drawable.choose_date_white);
                        aftertomorrow_money.setTextColor(getResources().getColor(R.color.ziti));
                        aftertomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
                        riqi3.setTextColor(getResources().getColor(R.color.ziti));
                        select_date.setBackgroundResource(R.drawable.choose_date_white);
                        select_day.setTextColor(getResources().getColor(R.color.ziti));
                        select_days.setTextColor(getResources().getColor(R.color.ziti));
                        if (routeResponse.size() > 0){
                            if (responses.get(position).routeContractContent == null) {
                                linehetong.setVisibility(View.GONE);
                                linehetong1.setVisibility(View.GONE);
                                linehetong2.setVisibility(View.GONE);
                            } else {
                                linehetong.setVisibility(View.VISIBLE);
                                linehetong1.setVisibility(View.VISIBLE);
                                linehetong2.setVisibility(View.VISIBLE);
                            }
                        }

                        // From here on, every read of routeResponse.get(pos) refers to the tapped
                        // package.
                        pos = position;
                        // A package with no real-name flag or no prices cannot be bought. The
                        // dialog's ok closes the whole screen.
                        if (responses.get(position).whetherRealName==null){
                            SureDissDialog.getInstance().showDialog(LineordersActivity.this, "该产品暂不支持购买", 2);
                            SureDissDialog.getInstance().setDialogClickListener(new SureDissDialog.DialogClickListener() {
                                @Override
                                public void ok() {
                                    SureDissDialog.getInstance().dialogClose();
                                    finish();
                                }
                            });
                            return;
                        }
                        if (responses.get(position).productPriceList.size() == 0) {
                            SureDissDialog.getInstance().showDialog(LineordersActivity.this, "该产品暂不支持购买", 2);
                            SureDissDialog.getInstance().setDialogClickListener(new SureDissDialog.DialogClickListener() {
                                @Override
                                public void ok() {
                                    SureDissDialog.getInstance().dialogClose();
                                    finish();
                                }
                            });
                            return;
                        } else {
                            list_item2 = responses.get(position).productPriceList;
                        }
                        // The three chips show the first price date plus 0, 1 and 2 days, and the
                        // arrival date defaults to the first price date.
                        riqi1.setText(DateUtils.getDateStrs(responses.get(position).productPriceList.get(0).date, beforedays, "yyyy-MM-dd"));
                        lastSingleDatea = responses.get(position).productPriceList.get(0).date;
                        riqi2.setText(DateUtils.getDateStrs(responses.get(position).productPriceList.get(0).date, beforedays + 1, "yyyy-MM-dd"));
                        riqi3.setText(DateUtils.getDateStrs(responses.get(position).productPriceList.get(0).date, beforedays + 2, "yyyy-MM-dd"));
                        rilidate.clear();
                        for (int a = 0; a < responses.get(position).productPriceList.size(); a++) {
                            rilidate.add(responses.get(position).productPriceList.get(a).date);

                        }
                        rilimoney.clear();
                        for (int b = 0; b < responses.get(position).productPriceList.size(); b++) {
                            rilimoney.add(responses.get(position).productPriceList.get(b).touristTicketChildStrategyList.get(0).price);
                        }
                        //判断数据源集合中如果有该时间字符串的话
                        if (rilidate.contains(responses.get(position).productPriceList.get(0).date)) {

                           tody_money1.setText(responses.get(position).productPriceList.get(rilidate.indexOf(responses.get(position).productPriceList.get(0).date)).touristTicketChildStrategyList.get(0).price);
                            selectjiage = Float.parseFloat(responses.get(position).productPriceList.get(rilidate.indexOf(responses.get(position).productPriceList.get(0).date)).touristTicketChildStrategyList.get(0).price);
                            selectjiage1 = Float.parseFloat(responses.get(position).productPriceList.get(rilidate.indexOf(responses.get(position).productPriceList.get(0).date)).touristTicketChildStrategyList.get(1).price);
                            // With a minimum set, both counters start at it and the total assumes
                            // that many adults and children: adult 100, child 50 and a minimum of
                            // 2 give 300.0.
                            if (responses.get(position).minTicketSum != null) {
                                int minSum = Integer.parseInt(responses.get(position).minTicketSum);
                                float money = selectjiage * 100 * minSum / 100 + selectjiage1 * 100 * minSum / 100;
                                money_count.setText(money + "");
                                float jiage = selectjiage * 100;
                                float jiages = selectjiage1 * 100;
                                chanpinjiage.setText(jiage / 100 + "");
                                chengrenpiao.setText(jiage / 100 + "");
                                ertongpiao.setText(jiages / 100 + "");
                                cv_counter.setMinValue(Integer.parseInt(responses.get(position).minTicketSum));
                                cv_counters.setMinValue(Integer.parseInt(responses.get(position).minTicketSum));
                                saleSum1 = Integer.parseInt(responses.get(position).minTicketSum);
                                saleSum2 = Integer.parseInt(responses.get(position).minTicketSum);
                            } else {
                                cv_counter.setMinValue(0);
                                cv_counters.setMinValue(0);
                                float money = selectjiage * 100 * saleSum1 / 100 + selectjiage1 * 100 * saleSum2 / 100;
                                money_count.setText(money + "");
                                chanpinjiage.setText(responses.get(position).productPriceList.get(rilidate.indexOf(responses.get(position).productPriceList.get(0).date)).touristTicketChildStrategyList.get(0).price);
                                chengrenpiao.setText(responses.get(position).productPriceList.get(rilidate.indexOf(responses.get(position).productPriceList.get(0).date)).touristTicketChildStrategyList.get(0).price);
                                ertongpiao.setText(responses.get(position).productPriceList.get(rilidate.indexOf(responses.get(position).productPriceList.get(0).date)).touristTicketChildStrategyList.get(1).price);
                            }


                            // Each counter's maximum defaults to 900 when the package sets none.
                            if (responses.get(position).maxTicketSum != null) {
                                cv_counter.setMaxValue(Integer.parseInt(responses.get(position).maxTicketSum));
                                cv_counters.setMaxValue(Integer.parseInt(responses.get(position).maxTicketSum));
                            } else {
                                cv_counter.setMaxValue(900);
                                cv_counters.setMaxValue(900);

                            }
                        } else {
                            tody_money1.setText("不可订");
                            today_item.setClickable(false);
                            tody_money1.setTextColor(getResources().getColor(R.color.ziti));
                        }

                        // The next two chips show the adult price when their date has an entry.
                        // Otherwise they read 不可订 in the ziti colour and stop taking clicks.
                        if (rilidate.contains(DateUtils.getDateStrs(responses.get(position).productPriceList.get(0).date, 1, "yyyy-MM-dd"))) {

                            tomorrow_money1.setText(responses.get(position).productPriceList.get(rilidate.indexOf(DateUtils.getDateStrs(responses.get(position).productPriceList.get(0).date, 1, "yyyy-MM-dd"))).touristTicketChildStrategyList.get(0).price);

                        } else {
                            tomorrow_money1.setText("不可订");
                            tomorrow_item.setClickable(false);
                            tomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
                        }
                        if (rilidate.contains(DateUtils.getDateStrs(responses.get(position).productPriceList.get(0).date, 2, "yyyy-MM-dd"))) {

                            aftertomorrow_money1.setText(responses.get(position).productPriceList.get(rilidate.indexOf(DateUtils.getDateStrs(responses.get(position).productPriceList.get(0).date, 2, "yyyy-MM-dd"))).touristTicketChildStrategyList.get(0).price);
                        } else {
                            aftertomorrow_money1.setText("不可订");
                            aftertomorrow_item.setClickable(false);
                            aftertomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));

                        }
                        // The real-name sections appear only for real-name packages with at least
                        // one adult.
                        if (responses.get(position).whetherRealName.equals("Y")&&saleSum1!=0) {
                            shiming.setVisibility(View.VISIBLE);
                            top_contacts.setVisibility(View.VISIBLE);
                            new_real_name.setVisibility(View.VISIBLE);
                        } else {
                            shiming.setVisibility(View.GONE);
                            top_contacts.setVisibility(View.GONE);
                            new_real_name.setVisibility(View.GONE);
                        }

                        adapters.notifyDataSetChanged();
                        break;
                }

            }
        });
        // Runs the same purchase checks and setup for the first package, which is the one
        // preselected.
        if (responses.get(0).whetherRealName == null) {
            SureDissDialog.getInstance().showDialog(LineordersActivity.this, "该产品暂不支持购买", 2);
            SureDissDialog.getInstance().setDialogClickListener(new SureDissDialog.DialogClickListener() {
                @Override
                public void ok() {
                    SureDissDialog.getInstance().dialogClose();
                    finish();
                }
            });
            return;
        }
        if (responses.get(0).productPriceList.size() == 0) {
            SureDissDialog.getInstance().showDialog(LineordersActivity.this, "该产品暂不支持购买", 2);
            SureDissDialog.getInstance().setDialogClickListener(new SureDissDialog.DialogClickListener() {
                @Override
                public void ok() {
                    SureDissDialog.getInstance().dialogClose();
                    finish();
                }
            });
            return;
        } else {
            list_item2 = responses.get(0).productPriceList;
        }
        riqi1.setText(DateUtils.getDateStrs(responses.get(0).productPriceList.get(0).date, beforedays, "yyyy-MM-dd"));
        lastSingleDatea = responses.get(0).productPriceList.get(0).date;
        riqi2.setText(DateUtils.getDateStrs(responses.get(0).productPriceList.get(0).date, beforedays + 1, "yyyy-MM-dd"));
        riqi3.setText(DateUtils.getDateStrs(responses.get(0).productPriceList.get(0).date, beforedays + 2, "yyyy-MM-dd"));
        rilidate.clear();
        for (int a = 0; a < responses.get(0).productPriceList.size(); a++) {
            rilidate.add(responses.get(0).productPriceList.get(a).date);

        }
        rilimoney.clear();
        for (int b = 0; b < responses.get(0).productPriceList.size(); b++) {
            rilimoney.add(responses.get(0).productPriceList.get(b).touristTicketChildStrategyList.get(0).price);
        }
        //判断数据源集合中如果有该时间字符串的话
        if (rilidate.contains(responses.get(0).productPriceList.get(0).date)) {

            tody_money1.setText(responses.get(0).productPriceList.get(rilidate.indexOf(responses.get(0).productPriceList.get(0).date)).touristTicketChildStrategyList.get(0).price);
            selectjiage = Float.parseFloat(responses.get(0).productPriceList.get(rilidate.indexOf(responses.get(0).productPriceList.get(0).date)).touristTicketChildStrategyList.get(0).price);
            selectjiage1 = Float.parseFloat(responses.get(0).productPriceList.get(rilidate.indexOf(responses.get(0).productPriceList.get(0).date)).touristTicketChildStrategyList.get(1).price);
            if (responses.get(0).minTicketSum != null) {
                int minSum = Integer.parseInt(responses.get(0).minTicketSum);
                float money = selectjiage * 100 * minSum / 100 + selectjiage1 * 100 * minSum / 100;
                money_count.setText(money + "");
                float jiage = selectjiage * 100;
                float jiages = selectjiage1 * 100;
                chanpinjiage.setText(jiage / 100 + "");
                chengrenpiao.setText(jiage / 100 + "");
                ertongpiao.setText(jiages / 100 + "");
                cv_counters.setMinValue(Integer.parseInt(responses.get(0).minTicketSum));
                cv_counter.setMinValue(Integer.parseInt(responses.get(0).minTicketSum));
                saleSum1 = Integer.parseInt(responses.get(0).minTicketSum);
                saleSum2 = Integer.parseInt(responses.get(0).minTicketSum);
            } else {
                float money = selectjiage * 100 * saleSum1 / 100 + selectjiage1 * 100 * saleSum2 / 100;
                money_count.setText(money + "");
                chanpinjiage.setText(responses.get(0).productPriceList.get(rilidate.indexOf(responses.get(0).productPriceList.get(0).date)).touristTicketChildStrategyList.get(0).price);
                chengrenpiao.setText(responses.get(0).productPriceList.get(rilidate.indexOf(responses.get(0).productPriceList.get(0).date)).touristTicketChildStrategyList.get(0).price);
                ertongpiao.setText(responses.get(0).productPriceList.get(rilidate.indexOf(responses.get(0).productPriceList.get(0).date)).touristTicketChildStrategyList.get(1).price);
            }


            if (responses.get(0).maxTicketSum != null) {
                cv_counter.setMaxValue(Integer.parseInt(responses.get(0).maxTicketSum));
                cv_counters.setMaxValue(Integer.parseInt(responses.get(0).maxTicketSum));
            } else {
                cv_counter.setMaxValue(900);
                cv_counters.setMaxValue(900);
            }
        } else {
            tody_money1.setText("不可订");
            today_item.setClickable(false);
            tody_money1.setTextColor(getResources().getColor(R.color.ziti));
        }

        if (rilidate.contains(DateUtils.getDateStrs(responses.get(0).productPriceList.get(0).date, 1, "yyyy-MM-dd"))) {

            tomorrow_money1.setText(responses.get(0).productPriceList.get(rilidate.indexOf(DateUtils.getDateStrs(responses.get(0).productPriceList.get(0).date, 1, "yyyy-MM-dd"))).touristTicketChildStrategyList.get(0).price);

        } else {
            tomorrow_money1.setText("不可订");
            tomorrow_item.setClickable(false);
            tomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
        }
        if (rilidate.contains(DateUtils.getDateStrs(responses.get(0).productPriceList.get(0).date, 2, "yyyy-MM-dd"))) {

            aftertomorrow_money1.setText(responses.get(0).productPriceList.get(rilidate.indexOf(DateUtils.getDateStrs(responses.get(0).productPriceList.get(0).date, 2, "yyyy-MM-dd"))).touristTicketChildStrategyList.get(0).price);
        } else {
            aftertomorrow_money1.setText("不可订");
            aftertomorrow_item.setClickable(false);
            aftertomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));

        }
        if (responses.get(0).whetherRealName.equals("Y")&&saleSum1!=0) {
            shiming.setVisibility(View.VISIBLE);
            top_contacts.setVisibility(View.VISIBLE);
            new_real_name.setVisibility(View.VISIBLE);
        } else {
            shiming.setVisibility(View.GONE);
            top_contacts.setVisibility(View.GONE);
            new_real_name.setVisibility(View.GONE);
        }
        whetherRealNames = responses.get(0).whetherRealName;
        // pos is 0 unless a title tap has changed it, so on first load this reads the first
        // package's contract text.
        if (routeResponse.get(pos).routeContractContent == null) {
            linehetong.setVisibility(View.GONE);
            linehetong1.setVisibility(View.GONE);
            linehetong2.setVisibility(View.GONE);
        } else {
            linehetong.setVisibility(View.VISIBLE);
            linehetong1.setVisibility(View.VISIBLE);
            linehetong2.setVisibility(View.VISIBLE);
        }
        // Last step of the load chain: the route name and purchase notice.
        presenter.lineRoute(touristRouteProductId,"1001", "APPSJ ");
    }

    @Override
    public void TouristRouteError(String errorMsg) {
        // A failed package load still goes on to load the route details.
        new MyToast(this,errorMsg);
        presenter.lineRoute(touristRouteProductId,"1001", "APPSJ ");

    }

    @Override
    public void ischeckorderSuccess(String result) {
        // Opens the editor in type "2" mode for the contact at positions, passing the package's
        // face flag, and closes the picker sheet.
        iosLoadDialog.dismiss();
        Intent intent = new Intent(this, EditContactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("contact", datas.get(positions));
        intent.putExtra("args", bundle);
        intent.putExtra("faceCollectionFlag",routeResponse.get(pos).strategyRealName.faceCollectionFlag);
        intent.putExtra("types", "2");
        startActivity(intent);
        dialog1.dismiss();
    }

    @Override
    public void ischeckorderError(String errorMsg) {
        iosLoadDialog.dismiss();
        new MyToast(this,errorMsg);

    }

    @Override
    public void delectContactSuccess() {
        // Removes the row remembered in positionTag when the delete was confirmed.
        contactsPersonListAdapter.remove(positionTag);
        contactsPersonListAdapter.notifyDataSetChanged();
        new MyToast(this,"删除联系人成功");

    }

    @Override
    public void delectContactError(String errorMsg) {
        new MyToast(this,errorMsg);

    }

    @Override
    public void getGroupSuccess(String captchaIdString) {
        noSenseCaptchaId = captchaIdString;

        iosLoadDialog.dismiss();
        if (routeResponse.get(pos).whetherRealName.equals("Y")) {
            if (saleSum1 != 0) {
                if (routeResponse.get(pos).strategyRealName.faceCollectionFlag.equals("N")) {
                    SubmDialog.getInstance().showDialog(this, "请确认实名制信息是否正确，订单提交成功后将不支持修改!", 1);

                }else{
                    SubmDialog.getInstance().showDialog(this, "请确认实名制及人脸照片信息是否正确，订单提交成功后将不支持修改!", 1);

                }
                SubmDialog.getInstance().setDialogClickListener(new SubmDialog.DialogClickListener() {
                    @Override
                    public void quxiao() {
                        SubmDialog.getInstance().dialogClose();
                    }

                    @Override
                    public void ok() {
                        SubmDialog.getInstance().dialogClose();
                        // A setting containing "Y" turns the captcha on, and the captcha id is the
                        // setting from its third character on. The result reaches
                        // captchaListener.onValidate, which saves the order.
                        if (noSenseCaptchaId.contains("Y")) {
                            CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                                    .captchaId(noSenseCaptchaId.substring(2))
                                    .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                                    .listener(captchaListener)
                                    .build(context);
                            Captcha.getInstance().init(config).validate();

                        } else {
                            // Without a captcha the order is saved with an empty validate.
                            lineordersResponse.validate="";
                            presenter.getsaveOrder(lineordersResponse);
                        }

                    }
                });
            } else {
                // A real-name order with no adults skips the confirmation.
                if (noSenseCaptchaId.contains("Y")) {
                    CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                            .captchaId(noSenseCaptchaId.substring(2))
                            .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                            .listener(captchaListener)
                            .build(context);
                    Captcha.getInstance().init(config).validate();

                } else {
                    lineordersResponse.validate="";
                    presenter.getsaveOrder(lineordersResponse);
                }

            }
            return;
        }
        // Orders for packages that are not real-name go straight to the captcha or the save.
        if (noSenseCaptchaId.contains("Y")) {
            CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                    .captchaId(noSenseCaptchaId.substring(2))
                    .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                    .listener(captchaListener)
                    .build(context);
            Captcha.getInstance().init(config).validate();

        } else {
            lineordersResponse.validate="";
            presenter.getsaveOrder(lineordersResponse);
        }
    }

    @Override
    public void getGroupError(String errorMsg) {
        // Shows the message and hides the loader. The submission stops here, and the user can tap
        // submit again.
        new MyToast(this,errorMsg);
        iosLoadDialog.dismiss();

    }

    @Override
    public void queryUnpaidOrderSuccess(final String Data) {
        iosLoadDialog.dismiss();
        if (!TextUtils.isEmpty(Data)) {
            DialogUtils.getInstance().showDialog(LineordersActivity.this, "存在未支付的订单，是否继续支付？", 2);
            DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                @Override
                public void cancel() {
                    DialogUtils.getInstance().dialogClose();
                    // This mirrors getGroupSuccess: confirmation only for real-name orders with
                    // adults, then the captcha or the save.
                    if (routeResponse.get(pos).whetherRealName.equals("Y")) {
                        if (saleSum1 != 0) {
                            if (routeResponse.get(pos).strategyRealName.faceCollectionFlag.equals("N")) {
                                DialogUtils.getInstance().showDialog(LineordersActivity.this, "请确认实名制信息是否正确，订单提交成功后将不支持修改!", 2);

                            }else{
                                DialogUtils.getInstance().showDialog(LineordersActivity.this, "请确认实名制及人脸照片信息是否正确，订单提交成功后将不支持修改!", 2);

                            }
                            DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                                @Override
                                public void cancel() {
                                    DialogUtils.getInstance().dialogClose();
                                    return;
                                }

                                @Override
                                public void ok() {
                                    DialogUtils.getInstance().dialogClose();
                                    if (noSenseCaptchaId.contains("Y")) {
                                        CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                                                .captchaId(noSenseCaptchaId.substring(2))
                                                .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                                                .listener(captchaListener)
                                                .build(context);
                                        Captcha.getInstance().init(config).validate();

                                    } else {
                                        lineordersResponse.validate="";
                                        presenter.getsaveOrder(lineordersResponse);
                                    }
                                }
                            });
                        } else {
                            if (noSenseCaptchaId.contains("Y")) {
                                CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                                        .captchaId(noSenseCaptchaId.substring(2))
                                        .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                                        .listener(captchaListener)
                                        .build(context);
                                Captcha.getInstance().init(config).validate();

                            } else {
                                lineordersResponse.validate="";
                                presenter.getsaveOrder(lineordersResponse);
                            }

                        }
                    }else{
                        if (noSenseCaptchaId.contains("Y")) {
                            CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                                    .captchaId(noSenseCaptchaId.substring(2))
                                    .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                                    .listener(captchaListener)
                                    .build(context);
                            Captcha.getInstance().init(config).validate();

                        } else {
                            lineordersResponse.validate="";
                            presenter.getsaveOrder(lineordersResponse);
                        }

                    }
                }

                @Override
                public void ok() {
                    DialogUtils.getInstance().dialogClose();
                    Intent intent = new Intent(LineordersActivity.this,OrderDetailsActivity.class);
                    // Opens the unpaid order in type "3" mode and leaves this screen open.
                    intent.putExtra("orderBatchId",Data);
                    intent.putExtra("type","3");
                    startActivity(intent);

                }
            });
            return;
        }
        if (TextUtils.isEmpty(Data)) {
            // Same branching as the cancel path above, reached when there is no unpaid order.
            if (routeResponse.get(pos).whetherRealName.equals("Y")) {
                if (saleSum1 != 0) {
                    if (routeResponse.get(pos).strategyRealName.faceCollectionFlag.equals("N")) {
                        DialogUtils.getInstance().showDialog(LineordersActivity.this, "请确认实名制信息是否正确，订单提交成功后将不支持修改!", 2);

                    }else{
                        DialogUtils.getInstance().showDialog(LineordersActivity.this, "请确认实名制及人脸照片信息是否正确，订单提交成功后将不支持修改!", 2);

                    }
                    DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public void cancel() {
                            DialogUtils.getInstance().dialogClose();
                            return;
                        }

                        @Override
                        public void ok() {
                            DialogUtils.getInstance().dialogClose();
                            if (noSenseCaptchaId.contains("Y")) {
                                CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                                        .captchaId(noSenseCaptchaId.substring(2))
                                        .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                                        .listener(captchaListener)
                                        .build(context);
                                Captcha.getInstance().init(config).validate();

                            } else {
                                lineordersResponse.validate="";
                                presenter.getsaveOrder(lineordersResponse);
                            }
                        }
                    });
                } else {
                    if (noSenseCaptchaId.contains("Y")) {
                        CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                                .captchaId(noSenseCaptchaId.substring(2))
                                .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                                .listener(captchaListener)
                                .build(context);
                        Captcha.getInstance().init(config).validate();

                    } else {
                        lineordersResponse.validate="";
                        presenter.getsaveOrder(lineordersResponse);
                    }

                }
                return;
            }else{
                if (noSenseCaptchaId.contains("Y")) {
                    CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                            .captchaId(noSenseCaptchaId.substring(2))
                            .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                            .listener(captchaListener)
                            .build(context);
                    Captcha.getInstance().init(config).validate();

                } else {
                    lineordersResponse.validate="";
                    presenter.getsaveOrder(lineordersResponse);
                }

            }
        }
    }

    @Override
    public void queryUnpaidOrderError(String errorMsg) {
        iosLoadDialog.dismiss();
        new MyToast(this,errorMsg);

    }

    @Override
    public void getsaveOrderSuccess(SaveOrderResponse response) {
        iosLoadDialog.dismiss();
        // Closes the Dialog_TimeUtils singleton's dialog, both here and on error.
        Dialog_TimeUtils.getInstance().dialogClose();
        Intent intent = new Intent(this, MaketOrderActivity.class);
        intent.putExtra("orderBatchNO", response.orderBatchNO);
        intent.putExtra("orderAutoTime", response.orderAutoTime);
        intent.putExtra("orderBatchId", response.orderBatchId);
        intent.putExtra("actualPayAmout", response.actualPayAmout);
        intent.putExtra("type", "2");
        startActivity(intent);

        AppBus.getInstance().post(new WriteorderEvent(""));
        finish();
    }

    @Override
    public void getsaveOrderError(String errorMsg) {
        // Hides the loader and shows the message. The form stays as it was, so the user can submit
        // again.
        iosLoadDialog.dismiss();
        Dialog_TimeUtils.getInstance().dialogClose();
        new MyToast(this,errorMsg);

    }

    @Override
    public void lineRouteSuccess(lineRouteResponse response) {
        chanpinname.setText(response.touristRouteName);
       cpxz =response.productNotice;
    }

    @Override
    public void lineRouteError(String errorMsg) {
    }

    @Override
    public void no() {
        Intent intentServer = new Intent(this, CustomerserviceActivity.class);
        startActivity(intentServer);
    }

    @Override
    public void ok() {
        Intent intent;
        if (ContextCompat.checkSelfPermission(LineordersActivity.this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(LineordersActivity.this, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(LineordersActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                //跳转到系统设置权限页面
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } else {
                //请求权限方法
                ActivityCompat.requestPermissions(LineordersActivity.this,
                        new String[]{Manifest.permission.CALL_PHONE}, 1);//自己规定一个请求码
            }
        } else {
            intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    public void doSomeThing(String date, String jiage) {
        riqi1.setText(DateUtils.getDateStrs(date, beforedays, "yyyy-MM-dd"));
        tody_money1.setText(jiage);
        float money = (Float.parseFloat(jiage) * 100) * saleSum1 / 100 + selectjiage1 * 100 * saleSum2 / 100;
        money_count.setText(money + "");
        chanpinjiage.setText(jiage);
        chengrenpiao.setText(jiage);
        lastSingleDatea = date;
        selectjiage = Float.parseFloat(jiage);
        selectindex = 3;
        today_item.setBackgroundResource(R.drawable.choose_datebg);
        tody_money.setTextColor(getResources().getColor(R.color.white));
        tody_money1.setTextColor(getResources().getColor(R.color.white));
        riqi1.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }



    /**
     * Gap passed to the package list's item decoration.
     */
    private int space = 8;
    /**
     * Index of the selected package in routeResponse. It starts at 0, the package set up in
     * TouristRouteSuccess, and only a package title tap changes it.
     */
    private int pos = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                contactsPersonInfo = (ContactlistResponse) data.getSerializableExtra("ContactsPersonInfo");
                if (contactsPersonInfo != null) {
                        qupiaorenname.setText(contactsPersonInfo.frequentContactsName);
                        jieshoudingdan.setText(contactsPersonInfo.frequentContactsPhone);
                        certificateTypeNo = contactsPersonInfo.certificateNo;
                        certificateTypeId = contactsPersonInfo.certificateTypeId;
                        phoneNumber = contactsPersonInfo.frequentContactsPhone;
                        certificateName = contactsPersonInfo.frequentContactsName;
                }
                break;
        }
    }

    //成人票数量变化回调
    private IChangeCoutCallback callback = new IChangeCoutCallback() {
        @Override
        public void change(int num) {
            saleSum1 = num;
            // whetherRealNames is the flag of the selected package, set in TouristRouteSuccess or
            // on a title tap.
            if (whetherRealNames.equals("Y") && saleSum1 != 0) {
                shiming.setVisibility(View.VISIBLE);
                top_contacts.setVisibility(View.VISIBLE);
                new_real_name.setVisibility(View.VISIBLE);
            } else {
                shiming.setVisibility(View.GONE);
                top_contacts.setVisibility(View.GONE);
                new_real_name.setVisibility(View.GONE);
            }
            float money = selectjiage * 100 * saleSum1 / 100 + selectjiage1 * 100 * saleSum2 / 100;
            DecimalFormat df = new DecimalFormat("###.###");
            String pricema = df.format(money);
            money_count.setText(pricema);
        }
    };
    //儿童票数量变化回调
    private IChangeCoutCallback callback1 = new IChangeCoutCallback() {
        @Override
        public void change(int num) {
            saleSum2 = num;
            float money = selectjiage * 100 * saleSum1 / 100 + selectjiage1 * 100 * saleSum2 / 100;
            DecimalFormat df = new DecimalFormat("###.###");
            String pricema = df.format(money);

            money_count.setText(pricema);
        }
    };

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.today_item:
                today_item.setBackgroundResource(R.drawable.choose_datebg);
                tody_money.setTextColor(getResources().getColor(R.color.white));
                tody_money1.setTextColor(getResources().getColor(R.color.white));
                riqi1.setTextColor(getResources().getColor(R.color.white));
                tomorrow_item.setBackgroundResource(R.drawable.choose_date_white);
                tomorrow_money.setTextColor(getResources().getColor(R.color.ziti));
                tomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
                riqi2.setTextColor(getResources().getColor(R.color.ziti));
                aftertomorrow_item.setBackgroundResource(R.drawable.choose_date_white);
                aftertomorrow_money.setTextColor(getResources().getColor(R.color.ziti));
                aftertomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
                riqi3.setTextColor(getResources().getColor(R.color.ziti));
                select_date.setBackgroundResource(R.drawable.choose_date_white);
                select_day.setTextColor(getResources().getColor(R.color.ziti));
                select_days.setTextColor(getResources().getColor(R.color.ziti));
                selectindex = 0;
                lastSingleDatea = routeResponse.get(pos).productPriceList.get(0).date;
                rilidate.clear();
                // rilidate and rilimoney are rebuilt from list_item2 on every chip tap, so they
                // follow the selected package.
                for (int a = 0; a < list_item2.size(); a++) {
                    rilidate.add(list_item2.get(a).date);

                }
                rilimoney.clear();
                for (int b = 0; b < list_item2.size(); b++) {
                    rilimoney.add(list_item2.get(b).touristTicketChildStrategyList.get(0).price);
                }
                //判断数据源集合中如果有该时间字符串的话
                if (rilidate.contains(routeResponse.get(pos).productPriceList.get(0).date)) {

                    selectjiage = Float.parseFloat(list_item2.get(rilidate.indexOf(routeResponse.get(pos).productPriceList.get(0).date)).touristTicketChildStrategyList.get(0).price);
                    selectjiage1 = Float.parseFloat(list_item2.get(rilidate.indexOf(routeResponse.get(pos).productPriceList.get(0).date)).touristTicketChildStrategyList.get(1).price);
                    float money = selectjiage * 100 * saleSum1 / 100 + selectjiage1 * 100 * saleSum2 / 100;
                    money_count.setText(money + "");
                    float jiage = selectjiage * 100;
                    float jiages = selectjiage1 * 100;
                    chanpinjiage.setText(jiage / 100 + "");
                    chengrenpiao.setText(jiage / 100 + "");
                    ertongpiao.setText(jiages / 100 + "");
                }

                break;
            case R.id.tomorrow_item:
                tomorrow_item.setBackgroundResource(R.drawable.choose_datebg);
                tomorrow_money.setTextColor(getResources().getColor(R.color.white));
                tomorrow_money1.setTextColor(getResources().getColor(R.color.white));
                riqi2.setTextColor(getResources().getColor(R.color.white));
                today_item.setBackgroundResource(R.drawable.choose_date_white);
                tody_money.setTextColor(getResources().getColor(R.color.ziti));
                tody_money1.setTextColor(getResources().getColor(R.color.ziti));
                riqi1.setTextColor(getResources().getColor(R.color.ziti));
                aftertomorrow_item.setBackgroundResource(R.drawable.choose_date_white);
                aftertomorrow_money.setTextColor(getResources().getColor(R.color.ziti));
                aftertomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
                riqi3.setTextColor(getResources().getColor(R.color.ziti));
                select_date.setBackgroundResource(R.drawable.choose_date_white);
                select_day.setTextColor(getResources().getColor(R.color.ziti));
                select_days.setTextColor(getResources().getColor(R.color.ziti));
                selectindex = 1;

                // The arrival date is the first price date plus one day.
                lastSingleDatea = DateUtils.getDateStrs(routeResponse.get(pos).productPriceList.get(0).date, 1, "yyyy-MM-dd");

                rilidate.clear();
                for (int a = 0; a < list_item2.size(); a++) {
                    rilidate.add(list_item2.get(a).date);

                }
                rilimoney.clear();
                for (int b = 0; b < list_item2.size(); b++) {
                    rilimoney.add(list_item2.get(b).touristTicketChildStrategyList.get(0).price);
                }

                //判断数据源集合中如果有该时间字符串的话
                if (rilidate.contains(routeResponse.get(pos).productPriceList.get(0).date)) {


                    // Prices come from the entry for the next day's date, found by its position in
                    // rilidate.
                    selectjiage = Float.parseFloat(list_item2.get(rilidate.indexOf(DateUtils.getDateStrs(routeResponse.get(pos).productPriceList.get(0).date, 1, "yyyy-MM-dd"))).touristTicketChildStrategyList.get(0).price);
                    selectjiage1 = Float.parseFloat(list_item2.get(rilidate.indexOf(DateUtils.getDateStrs(routeResponse.get(pos).productPriceList.get(0).date, 1, "yyyy-MM-dd"))).touristTicketChildStrategyList.get(1).price);
                    float money = selectjiage * 100 * saleSum1 / 100 + selectjiage1 * 100 * saleSum2 / 100;
                    money_count.setText(money + "");
                    float jiage = selectjiage * 100;
                    float jiages = selectjiage1 * 100;
                    chanpinjiage.setText(jiage / 100 + "");
                    chengrenpiao.setText(jiage / 100 + "");
                    ertongpiao.setText(jiages / 100 + "");
                }

                break;
            case R.id.aftertomorrow_item:
                aftertomorrow_item.setBackgroundResource(R.drawable.choose_datebg);
                aftertomorrow_money.setTextColor(getResources().getColor(R.color.white));
                aftertomorrow_money1.setTextColor(getResources().getColor(R.color.white));
                riqi3.setTextColor(getResources().getColor(R.color.white));
                today_item.setBackgroundResource(R.drawable.choose_date_white);
                tody_money.setTextColor(getResources().getColor(R.color.ziti));
                tody_money1.setTextColor(getResources().getColor(R.color.ziti));
                riqi1.setTextColor(getResources().getColor(R.color.ziti));
                tomorrow_item.setBackgroundResource(R.drawable.choose_date_white);
                tomorrow_money.setTextColor(getResources().getColor(R.color.ziti));
                tomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
                riqi2.setTextColor(getResources().getColor(R.color.ziti));
                select_date.setBackgroundResource(R.drawable.choose_date_white);
                select_day.setTextColor(getResources().getColor(R.color.ziti));
                select_days.setTextColor(getResources().getColor(R.color.ziti));
                selectindex = 2;

                aftertomorrow_item.setClickable(true);

                // The arrival date is the first price date plus two days.
                lastSingleDatea = DateUtils.getDateStrs(routeResponse.get(pos).productPriceList.get(0).date, 2, "yyyy-MM-dd");
                rilidate.clear();
                for (int a = 0; a < list_item2.size(); a++) {
                    rilidate.add(list_item2.get(a).date);

                }
                rilimoney.clear();
                for (int b = 0; b < list_item2.size(); b++) {
                    rilimoney.add(list_item2.get(b).touristTicketChildStrategyList.get(0).price);
                }
                //判断数据源集合中如果有该时间字符串的话
                if (rilidate.contains(routeResponse.get(pos).productPriceList.get(0).date)) {

                    // Prices come from the entry two days after the first price date, found by its
                    // position in rilidate.
                    selectjiage = Float.parseFloat(list_item2.get(rilidate.indexOf(DateUtils.getDateStrs(routeResponse.get(pos).productPriceList.get(0).date, 2, "yyyy-MM-dd"))).touristTicketChildStrategyList.get(0).price);
                    selectjiage1 = Float.parseFloat(list_item2.get(rilidate.indexOf(DateUtils.getDateStrs(routeResponse.get(pos).productPriceList.get(0).date, 2, "yyyy-MM-dd"))).touristTicketChildStrategyList.get(1).price);
                    float money = selectjiage * 100 * saleSum1 / 100 + selectjiage1 * 100 * saleSum2 / 100;
                    money_count.setText(money + "");
                    float jiage = selectjiage * 100;
                    float jiages = selectjiage1 * 100;
                    chanpinjiage.setText(jiage / 100 + "");
                    chengrenpiao.setText(jiage / 100 + "");
                    ertongpiao.setText(jiages / 100 + "");
                }

                break;
            case R.id.select_date:
                select_date.setBackgroundResource(R.drawable.choose_datebg);
                select_day.setTextColor(getResources().getColor(R.color.white));
                select_days.setTextColor(getResources().getColor(R.color.white));

                tomorrow_item.setBackgroundResource(R.drawable.choose_date_white);
                tomorrow_money.setTextColor(getResources().getColor(R.color.ziti));
                tomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
                riqi2.setTextColor(getResources().getColor(R.color.ziti));
                today_item.setBackgroundResource(R.drawable.choose_date_white);
                tody_money.setTextColor(getResources().getColor(R.color.ziti));
                tody_money1.setTextColor(getResources().getColor(R.color.ziti));
                riqi1.setTextColor(getResources().getColor(R.color.ziti));
                aftertomorrow_item.setBackgroundResource(R.drawable.choose_date_white);
                aftertomorrow_money.setTextColor(getResources().getColor(R.color.ziti));
                aftertomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
                riqi3.setTextColor(getResources().getColor(R.color.ziti));


                // Opens a bottom popup anchored on calendarLin with the selected package and its
                // price list. The listener passed here does nothing.
                ShowPopUtils utils = new ShowPopUtils();
                utils.showPopFormBottom(LineordersActivity.this, list_item1, Productresponses, list_item2, routeResponse.get(pos), calendarLin, new TakePhotoPopWinListener() {
                    @Override
                    public void onClick(View v) {

                    }

                });

                break;
        }
    }

    @Override
    public void browseStatisticsSuccess(String End) {

    }

    @Override
    public void browseStatisticsError(String eroor) {

    }

    /**
     * Receives the device location. A fix with error code 0 is stored and reported as a browse
     * statistic with code "1002" for this product and the configured network ip. Any other code is
     * only logged.
     */
    class MyLonLatListener implements MapUtils.LonLatListener {

        @Override
        public void getLonLat(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    aMapLocation.getLocationType();//获取当前定位结果来源
                    latitude = aMapLocation.getLatitude();//获取纬度
                    longitude = aMapLocation.getLongitude();//获取经度
                    aMapLocation.getAccuracy();//获取精度信息
                    // Latitude and longitude are sent as decimal strings built by string
                    // concatenation.
                    presenter.browseStatistics("1002", touristRouteProductId, PublicConfig.netip, longitude + "", latitude + "");
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    }
}
