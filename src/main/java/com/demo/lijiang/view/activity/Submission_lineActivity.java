/*
 * Runs the ticket booking screen for one product. The user picks a visit day and its price from a
 * price calendar, a ticket count, a time period or performance slot for spots that need one,
 * real-name tourists and a contact person, then submits. onCreate reads the product from the
 * intent and asks the presenter for the calendar. getcalendarinformationSuccess fills the three
 * day tiles and the total. The submit click builds the order body and a reserve-check request,
 * then runs a callback chain: getGroupSuccess, queryUnpaidOrderSuccess, reserveCheckSuccess,
 * optionally the captcha's onValidate, then getsaveOrderSuccess, which opens the payment screen.
 * The chosen day, count, price, tourist list and slot ids live in fields that these callbacks
 * share.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.ChangciTimeListAdapter;
import com.demo.lijiang.adapter.ProductDateSelectAdapter;
import com.demo.lijiang.adapter.ProductDateSelectAdapters;
import com.demo.lijiang.adapter.SetYoukexinxiAdapter;
import com.demo.lijiang.adapter.TimeListAdapter;
import com.demo.lijiang.adapter.YoukexinxiAdapter;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.cresponse.PayResponse;
import com.demo.lijiang.entity.response.CalendarinformationResponse;
import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.ContactsPersonInfoss;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.FormanceTimeResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.entity.response.ProductFragmentReponseresult;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.entity.response.SelectionperiodResponse;
import com.demo.lijiang.entity.response.SubmitorderResponse;
import com.demo.lijiang.entity.response.TouristRouteResponse;
import com.demo.lijiang.entity.response.productDggzResponse;
import com.demo.lijiang.entity.response.reserveCheckRes;
import com.demo.lijiang.entity.response.reserveCheckResponse;
import com.demo.lijiang.event.ContactEvent;
import com.demo.lijiang.event.WriteorderEvent;
import com.demo.lijiang.presenter.SubmissionlinePresenter;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.presenter.iPresenter.TakePhotoPopWinListener;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.DateUtils;
import com.demo.lijiang.utils.Dialog_Erro;
import com.demo.lijiang.utils.Dialog_TimeUtils;
import com.demo.lijiang.utils.MapUtils;
import com.demo.lijiang.utils.ShowPopUtils;
import com.demo.lijiang.utils.SubmDialog;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.ISubmissionlineActivity;
import com.demo.lijiang.widgets.CounterView;
import com.demo.lijiang.widgets.Dialog_click;
import com.demo.lijiang.widgets.IChangeCoutCallback;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MyToast;
import com.demo.lijiang.widgets.SureDissDialog;
import com.demo.lijiang.widgets.TakePhotoPopWin;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.squareup.otto.Subscribe;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import rx.functions.Action1;

/**
 * Receives presenter results through ISubmissionlineActivity. Handles taps on the three day tiles
 * and the calendar tile through onClick. The title-bar service dialog reports back through ok and
 * no, because the activity registers itself as that dialog's listener.
 */
public class Submission_lineActivity extends AppCompatActivity implements View.OnClickListener, ISubmissionlineActivity, YoukexinxiAdapter.onSlidingViewClickListener, TakePhotoPopWin.CallBack , Dialog_click.DialogClickListener {

    private EditText content;
    private TextView tody_money;
    private TextView tomorrow_money;
    private TextView aftertomorrow_money;
    private TextView tody_money1;
    private TextView tomorrow_money1;
    private TextView aftertomorrow_money1;
    private LinearLayout today_item;
    private LinearLayout tomorrow_item;
    private LinearLayout aftertomorrow_item;
    private LinearLayout select_date;
    private TextView select_day;
    private TextView select_days;
    private TextView textView1;
    private CounterView cv_counter;
    private RelativeLayout dingdantijiao;
    private TextView riqi1;
    private TextView riqi2;
    private TextView riqi3;
    private SubmissionlinePresenter presenter;
    private ProductFragmentReponseresult reponseresult;
    /**
     * Day offset added to the product start date when the tile labels are built. It stays 0 here,
     * so the tiles show the start date, the next day and the day after.
     */
    private int beforedays = 0;
    /**
     * Price-calendar entries from the last calendar response, each with a date and salePrice. The
     * day tiles look prices up in it, and the calendar popup receives it.
     */
    private volatile List<CalendarinformationResponse.ProductPriceListBean> list_item1 = new ArrayList<CalendarinformationResponse.ProductPriceListBean>();
    private List<TouristRouteResponse.ProductPriceListBean> list_item2;
    private TouristRouteResponse touristRouteResponse;
    private LinearLayout calendarLin;
    /**
     * Number of tickets being bought. The counter callback sets it, and
     * getcalendarinformationSuccess sets it to the minimum ticket count when there is one. It
     * feeds the total, the orderItemsList saleSum and the tourist-count checks.
     */
    private int saleSum1 = 1;
    private String phoneNumber;
    private String certificateName;
    private Dialog dialog;
    private View inflate;
    /**
     * Dates and prices copied from list_item1 in the same order, so an index found in rilidate
     * also indexes list_item1.
     */
    private List<String> rilidate = new ArrayList<String>();
    private List<String> rilimoney = new ArrayList<String>();
    private TextView money_count;
    /**
     * Unit price of the chosen day as a float. The total is always computed from this field and
     * saleSum1.
     */
    private float selectjiage;
    private String datess;
    /**
     * Which date control was used last: 0, 1 and 2 for the three day tiles, and 3 when a date
     * comes back from the calendar popup through doSomeThing.
     */
    private int selectindex;
    private RecyclerView youke_list;
    private LinearLayout new_real_name;
    private TextView mingxi;
    private EditText qupiaorenname;
    private EditText jieshoudingdan;
    private Dialog dialog1;
    private YoukexinxiAdapter contactsPersonListAdapter;
    private RecyclerView contactsRecycleView;
    /**
     * Tourists added for real-name booking. Each entry becomes one certificate item in the order
     * and one in the reserve check, and its size is checked against saleSum1.
     */
    private List<ContactsPersonInfoss> touristInfoList1 = new ArrayList<>();
    private List<ContactlistResponse> datas;
    private int positions;
    private SetYoukexinxiAdapter setYoukexinxiAdapter;
    /**
     * Row index in the saved-contact list whose delete was confirmed. delectContactSuccess removes
     * that same index from the adapter and from isIscontain.
     */
    private int positionTag = 0;
    private LinearLayout top_contacts;
    private ScenicspotsResponse scenicspotsResponse;
    private RecyclerView productDateLV;
    private List<String> productDataList;
    private List<ProductDetailsResponses.ScenicSpotsResultListBean> topItemDatas = new ArrayList<>();
    private ProductDateSelectAdapter productDateSelectAdapter;
    private ProductDateSelectAdapters productDateSelectAdapters;
    /**
     * Performance-slot state, set by getformanceTimeSuccess and its up variant, then sent in the
     * order's time-control list.
     */
    private String stadiumsAreaIds;
    private String changciID;
    private Dialog selecttime_dialog;
    /**
     * Id of the performance plan detail the user picked. It stays null until a slot with remaining
     * tickets is tapped.
     */
    private String changcitime;
    private TextView xuxian;
    private String week;
    private LosLoadDialog iosLoadDialog;
    /**
     * Cursor positions captured in afterTextChanged of the remark box, used to delete the
     * character that pushed the text past the limit.
     */
    private int editStart;
    private int editEnd;
    /**
     * Text object captured in beforeTextChanged of the remark box. afterTextChanged checks its
     * length against the 50-character limit.
     */
    private CharSequence temp;
    private ProductDetailsResponses Productresponses;
    private final Context context = this;
    private CaptchaListener captchaListener;
    private String noSenseCaptchaId;
    private String certificateTypeId;
    private SubmitorderResponse body;
    private String certificateTypeNo;
    /**
     * Certificate items for the order. The field is reused by every submit attempt and is cleared
     * at the start of each one.
     */
    List<SubmitorderResponse.OrderItemsList.OrderCertificateItemsList> certificateItemsLists = new ArrayList<>();
    /**
     * Client-side order id, built from the current time in milliseconds followed by random digits
     * at each submit.
     */
    private String createOrderUuid;
    /**
     * Time-period state. shiduanid is the spot id, set when the period dialog opens. shiduantime
     * is the picked timeControlDetailId.
     */
    private String shiduantime;
    private String shiduanid;
    /**
     * Tickets left in the slot picked last, computed as totalSum minus saleSum. A row tap resets
     * it to 0. At submit, a 0 here together with a row still showing its prompt text means no slot
     * was picked for that row.
     */
    private int piaoshu;
    /**
     * Index of the spot row tapped last. The slot dialogs write the picked time into this row.
     */
    private int postion;
    private int postions;
    /**
     * Customer-service number from getCustomServerSuccess. It stays empty until that call returns
     * and is used by the title-bar dialog and the call intent.
     */
    String phone = "";
    private boolean iscontain;
    private ContactlistResponse contactsPersonInfo;
    /**
     * One "yes"/"no" flag per saved contact, in the same order as the contact list shown in the
     * picker. It marks which contacts are ticked.
     */
    List<String> isIscontain;
    private productDggzResponse productDggzResponse;
    private String ip = "";
    /**
     * Time of the last ACTION_DOWN that isFastDoubleClick looked at, in milliseconds.
     */
    private long clicktime=System.currentTimeMillis();
    /**
     * Certificate type and number pairs for the reserve check. Like certificateItemsLists, it is
     * cleared and refilled on each submit.
     */
    List<reserveCheckRes.orderCertificateItemsList> orderCertificateItemslist = new ArrayList<>();
    private reserveCheckRes checkRes;
    /**
     * The single order item of the order. It is a field, so the copy held in body.orderItemsList
     * is this same object, and reserveCheckSuccess can change the product number and type after
     * the body is built.
     */
    SubmitorderResponse.OrderItemsList orderItemsList = new SubmitorderResponse.OrderItemsList();
    /**
     * Recomputes the total whenever the counter changes. The price is scaled by 100 before
     * multiplying and divided back for display. For example, a price of 12.5 with a count of 3
     * gives 3750, shown as 37.5.
     */
    private IChangeCoutCallback callback = new IChangeCoutCallback() {
        @Override
        public void change(int count) {

            saleSum1 = count;
            float money_count1 = selectjiage * 100 * saleSum1;
            money_count.setText(money_count1 / 100 + "");
        }
    };
    /**
     * Chosen visit day as yyyy-MM-dd. getcalendarinformationSuccess sets it to the product start
     * date, and setOrderDay changes it after that. It is the arriveDT of the order and the day
     * sent with every slot query.
     */
    private String lastSingleDatea;
    private Button select_time;
    /**
     * Last location fix from MyLonLatListener, stored as latitude and longitude.
     */
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submission_line);
        // Registers on the event bus so the @Subscribe ContactEvent handler receives events.
        // onDestroy unregisters.
        AppBus.getInstance().register(this);
        // Must run before any submit, because the captcha configuration built in
        // reserveCheckSuccess passes this listener.
        initDataListener();

        if (productDataList != null)
            productDataList.clear();
        iosLoadDialog = new LosLoadDialog(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The product extra is required. It is dereferenced right below and in almost every
            // method without a null check.
            Productresponses = (ProductDetailsResponses) intent.getSerializableExtra("responses");
            scenicspotsResponse = (ScenicspotsResponse) intent.getSerializableExtra("scenicspotsResponse");
        }
        Gson gson1 = new Gson();
        // productDggz is a JSON string inside the product. The parsed whetherRealName and
        // strategyRealName.faceCollectionFlag decide the real-name and face-photo rules throughout
        // the screen.
        productDggzResponse = gson1.fromJson(Productresponses.productDggz, com.demo.lijiang.entity.response.productDggzResponse.class);

        new TakePhotoPopWin(this);
        // intview runs first because it finds the views, including productDateLV and money_count,
        // that intdata and the presenter callbacks use. It also creates the presenter and starts
        // the calendar request.
        intview();
        intdata();
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title-bar action 1 closes the screen. Action 4 opens the service dialog with the
                // current phone value, which is empty if the customer-service request has not
                // returned yet.
                if (action == 1) {
                    Submission_lineActivity.this.finish();
                }
                if (action == 4) {
                    Dialog_click.getInstance().showDialog(Submission_lineActivity.this,phone, 2);
                    Dialog_click.getInstance().setDialogClickListener(Submission_lineActivity.this);

                }
            }
        });
        // Starts with the first day tile highlighted, matching lastSingleDatea being set to the
        // start date when the calendar arrives.
        today_item.setBackgroundResource(R.drawable.choose_datebg);
        tody_money.setTextColor(getResources().getColor(R.color.white));
        tody_money1.setTextColor(getResources().getColor(R.color.white));
        riqi1.setTextColor(getResources().getColor(R.color.white));
    }

    public void intview() {


        // Starts a location request. The listener sends a browse statistic through presenter once
        // a fix arrives; presenter is assigned at the end of this method.
        MapUtils mapUtils = new MapUtils();
        Context mcontext = this;
        MyLonLatListener listener = new MyLonLatListener();


        mapUtils.getLonLat(mcontext, listener);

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
        cv_counter = (CounterView) findViewById(R.id.cv_counter);
        cv_counter.setCallback(callback);
        xuxian = (TextView) findViewById(R.id.xuxian);
        xuxian.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        content = (EditText) findViewById(R.id.content);
        content.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        textView1 = (TextView) findViewById(R.id.textView1);
        // Remark box watcher. It strips quotes and trims on every change and shows a live count
        // out of 50.
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText with the filtered string fires this watcher again. The second
                // pass filters text that is already clean, gets an equal string back and stops, so
                // the recursion goes only one level deep.
                String editable = content.getText().toString();
                String str = stringFilter(editable.toString());
                if (!editable.equals(str)) {
                    content.setText(str);
                    //设置新的光标所在位置
                    content.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 12 characters show as 12/50.
                textView1.setText(String.valueOf(s.length()) + "/50");
                editStart = content.getSelectionStart();
                editEnd = content.getSelectionEnd();
                // When the captured text reaches 51 characters, the character before the cursor is
                // removed. Typing a 51st character at the end leaves the cursor at 51, and
                // delete(50, 51) brings the text back to 50.
                if (temp.length() >= 51) {
                    Toast.makeText(Submission_lineActivity.this, "最多输入50个字", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    content.setText(s);
                    content.setSelection(tempSelection);

                }
            }
        });
        mingxi = (TextView) findViewById(R.id.mingxi);
        dingdantijiao = (RelativeLayout) findViewById(R.id.dingdantijiao);
        top_contacts = (LinearLayout) findViewById(R.id.top_contacts);
        top_contacts.setOnClickListener(this);
        new_real_name = (LinearLayout) findViewById(R.id.new_real_name);

        money_count = (TextView) findViewById(R.id.money_count);
        calendarLin = (LinearLayout) findViewById(R.id.commodity_lin);
        qupiaorenname = (EditText) findViewById(R.id.qupiaorenname);
        jieshoudingdan = (EditText) findViewById(R.id.jieshoudingdan);

        youke_list = (RecyclerView) findViewById(R.id.youke_list);
        productDateLV = (RecyclerView) findViewById(R.id.product_date);

        TextView chanpinname = (TextView) findViewById(R.id.chanpinname);
        chanpinname.setText(Productresponses.productName);
        TextView chanpinjiage = (TextView) findViewById(R.id.chanpinjiage);
        chanpinjiage.setText(Productresponses.salePrice);
        TextView biaozhunpiao = (TextView) findViewById(R.id.biaozhunpiao);
        biaozhunpiao.setText(Productresponses.salePrice);
        TextView shiming = (TextView) findViewById(R.id.shiming);
        // Same quote-and-trim filter as the remark box, applied to the contact name. Because of
        // the trim, a trailing space disappears as soon as it is typed.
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
        // Real-name products show the tourist section: the label, the saved-contact picker and the
        // add-new button. The submit click applies the same flag to require one tourist per
        // ticket.
        if (productDggzResponse.whetherRealName.equals("Y")) {
            shiming.setVisibility(View.VISIBLE);
            top_contacts.setVisibility(View.VISIBLE);
            new_real_name.setVisibility(View.VISIBLE);
        } else {
            shiming.setVisibility(View.GONE);
            top_contacts.setVisibility(View.GONE);
            new_real_name.setVisibility(View.GONE);
        }
        presenter = new SubmissionlinePresenter(this);
        // Platform "7" and the product's start and end dates request the price calendar. The reply
        // arrives in getcalendarinformationSuccess or getcalendarinformationError.
        presenter.getcalendarinformation("7", Productresponses.startDate, Productresponses.endDate, Productresponses.productOnlyNO);


    }

    /**
     * Builds the captcha listener before any submit. Only onValidate continues the order, and
     * onError reports the failure.
     */
    private void initDataListener() {
        captchaListener = new CaptchaListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onValidate(String result, String validate, String message) {
                // A non-empty validate token is attached to the body built by the last submit
                // click, and the order is saved. An empty token leaves the order unsent.
                if (!TextUtils.isEmpty(validate)) {
                    body.validate = validate;
                    presenter.getsaveOrder(body);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                Log.e("Captcha", "验证出错，错误码:" + errorCode + " 错误信息:" + message);
                Toast.makeText(getApplicationContext(), "验证出错，错误码:" + errorCode + " 错误信息:" + message,
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onReady() {
            }
        };
    }

    /**
     * 去除单引号并去掉首尾空白
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "['']";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // The result is also trimmed, so leading and trailing whitespace goes along with the
        // quotes.
        return m.replaceAll("").trim();
    }

    /**
     * Every ACTION_DOWN passes through the double-tap filter. A press counted as too fast returns
     * true, so no view in the screen sees that touch at all. Other actions pass through unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isFastDoubleClick()) {
                    return true;
                }

                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    // 与上次按下间隔不超过300毫秒视为快速连点
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - clicktime;
        // The time is stored even for rejected presses, so the window restarts with every tap. For
        // example, presses at 0, 200 and 400 ms are 200 ms apart each, so the second and third are
        // both dropped.
        clicktime = time;
        return timeD <= 300;
    }

    /**
     * Wires the throttled click streams: the price detail sheet, the purchase notes, the
     * saved-contact picker, the add-tourist screen, the contact picker and the submit button. It
     * also builds the list of spot rows. Each stream takes at most one click every three seconds.
     */
    public void intdata() {

        RxView.clicks(findViewById(R.id.mingxi))
                .throttleFirst(3, TimeUnit.SECONDS)//三秒钟之内只取一个点击事件，防抖操作
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A new dialog is built on each click, with the screen dim turned off,
                        // showing the product name and the unit price times the count.
                        dialog = new Dialog(Submission_lineActivity.this, R.style.ActionSheetDialogStyle);
                        dialog.getWindow().setDimAmount(0f);
                        inflate = LayoutInflater.from(Submission_lineActivity.this).inflate(R.layout.jine_mingxi_dialogs, null);
                        TextView productNames = (TextView) inflate.findViewById(R.id.productNames);
                        productNames.setText(Productresponses.productName);
                        TextView jine = (TextView) inflate.findViewById(R.id.jine);
                        int i = saleSum1;
                        // For example, a price of 12.5 and 3 tickets read 12.5x3.
                        jine.setText(selectjiage + "x" + i);
                        RelativeLayout dialog_bg = inflate.findViewById(R.id.dialog_bg);
                        dialog_bg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        TextView quxiao1 = (TextView) inflate.findViewById(R.id.quxiao);
                        quxiao1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        LinearLayout contetclick = (LinearLayout) inflate.findViewById(R.id.contentclick);
                        contetclick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // After a tap inside the content area, the back key no longer
                                // dismisses the sheet. The background and cancel taps still do.
                                dialog.setCancelable(false);
                            }
                        });
                        dialog.setContentView(inflate);
                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        WindowManager m = getWindowManager();
                        Display d = m.getDefaultDisplay();
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        dialogWindow.setAttributes(lp);
                        dialog.show();

                    }
                });
        // Starts the 300 ms double-tap window from this point, so a touch arriving right after
        // setup is treated as fast and dropped.
        clicktime = System.currentTimeMillis();
        RxView.clicks(findViewById(R.id.goumai))
                .throttleFirst(3, TimeUnit.SECONDS)//三秒钟之内只取一个点击事件，防抖操作
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        dialog = new Dialog(Submission_lineActivity.this, R.style.ActionSheetDialogStyle);
                        inflate = LayoutInflater.from(Submission_lineActivity.this).inflate(R.layout.goumaixuzhi, null);
                        TextView contents = (TextView) inflate.findViewById(R.id.contents);
                        String productDescription = Productresponses.productDescription;
                        if (productDescription != null) {
                            // The product description is HTML, and links in it become clickable
                            // through LinkMovementMethod.
                            contents.setText(Html.fromHtml(productDescription));
                            contents.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                        TextView quxiao1 = (TextView) inflate.findViewById(R.id.quxiao);
                        quxiao1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                            }
                        });
                        dialog.setContentView(inflate);
                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        WindowManager m = getWindowManager();
                        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp.height = (int) (d.getHeight() *0.7); //高度设置为屏幕的0.7
                        dialogWindow.setAttributes(lp);
                        dialog.show();
                    }
                });

        // One entry per scenic spot, in the order of scenicSpotsResultList. FSDGP spots get an
        // empty label and all other spots get their short name. The row index therefore matches
        // the spot index that the row click uses.
        productDataList = new ArrayList<>();
        topItemDatas = Productresponses.scenicSpotsResultList;
        for (int i = 0; i < topItemDatas.size(); i++) {
            if (Productresponses.scenicSpotsResultList.get(i).scenicSpotsProperty.equals("FSDGP")) {
                productDataList.add("");
            } else if (Productresponses.scenicSpotsResultList.get(i).scenicSpotsProperty.equals("CCGP")) {

                productDataList.add(Productresponses.scenicSpotsResultList.get(i).scenicSpotsShortName);
            } else {
                productDataList.add(Productresponses.scenicSpotsResultList.get(i).scenicSpotsShortName);
            }
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        productDateLV.setLayoutManager(layoutManager);
        productDateSelectAdapter = new ProductDateSelectAdapter(R.layout.product_date_item, productDataList, Productresponses);
        // Tapping a row remembers its index and clears piaoshu. CCGP spots then request
        // performance slots and SDGP spots request time periods, both for lastSingleDatea. Rows of
        // any other property do nothing. The replies open the slot dialogs in
        // getformanceTimeSuccess and getSelectionperiodSuccess.
        productDateSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                postion = position;
                piaoshu = 0;
                if (Productresponses.scenicSpotsResultList.get(position).scenicSpotsProperty.equals("CCGP")) {
                    String businessOrgId = Productresponses.scenicSpotsResultList.get(position).businessOrgId;
                    String scenicSpotsId = Productresponses.scenicSpotsResultList.get(position).scenicSpotsId;
                    String stadiumsAreaId = Productresponses.scenicSpotsResultList.get(position).stadiumsAreaId;
                    presenter.getformanceTime(businessOrgId, lastSingleDatea, "ADAPPGP", scenicSpotsId, stadiumsAreaId,"XSSKKC");
                }
                if (Productresponses.scenicSpotsResultList.get(position).scenicSpotsProperty.equals("SDGP")) {
                    String businessOrgId = Productresponses.scenicSpotsResultList.get(position).businessOrgId;
                    String scenicSpotsId = Productresponses.scenicSpotsResultList.get(position).scenicSpotsId;
                    presenter.getSelectionperiod(businessOrgId, lastSingleDatea, "ADAPPGP", scenicSpotsId,"XSSKKC");
                }
            }
        });
        productDateLV.setAdapter(productDateSelectAdapter);

        RxView.clicks(findViewById(R.id.top_contacts))
                .throttleFirst(3, TimeUnit.SECONDS)//三秒钟之内只取一个点击事件，防抖操作
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The reply opens the multi-select contact sheet in ContactlistSuccess.
                        presenter.Contactlist();
                    }
                });

        RxView.clicks(findViewById(R.id.new_real_name))
                .throttleFirst(3, TimeUnit.SECONDS)//三秒钟之内只取一个点击事件，防抖操作
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the add-contact screen, passing whether a face photo is required
                        // for this product.
                        Intent intent = new Intent(Submission_lineActivity.this, ContactsPeopleActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("faceCollectionFlag", productDggzResponse.strategyRealName.faceCollectionFlag);
                        startActivity(intent);

                    }
                });
        RxView.clicks(findViewById(R.id.select_youke))
                .throttleFirst(3, TimeUnit.SECONDS)//三秒钟之内只取一个点击事件，防抖操作
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent2 = new Intent();
                        intent2.setClass(Submission_lineActivity.this, TianxieQupiaorenActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // Request code 1. onActivityResult copies the chosen contact into the name
                        // and phone boxes and does not check the request code.
                        startActivityForResult(intent2, 1);
                    }
                });
        RxView.clicks(findViewById(R.id.zhifu))
                .throttleFirst(3, TimeUnit.SECONDS)//三秒钟之内只取一个点击事件，防抖操作
                .subscribe(new Action1<Void>() {
                    // Submit. It builds the order body and reserve check from the current fields,
                    // then runs local checks in this order: phone format, required performance
                    // slot, required time period, tourist count, contact filled in, contact being
                    // one of the tourists, and no mix of ID cards with other certificates. If all
                    // pass, it starts the presenter chain.
                    @Override
                    public void call(Void aVoid) {
                        certificateName = qupiaorenname.getText().toString().trim();
                        phoneNumber = jieshoudingdan.getText().toString().trim();
                        // The phone must be 1 followed by exactly ten digits, such as 12345678901.
                        // An empty phone passes here and is caught later by the
                        // contact-completeness check.
                        Pattern p = Pattern.compile("^1\\d{10}$");
                        Matcher m = p.matcher(phoneNumber);
                        if (!phoneNumber.equals("") && !m.find()) {
                            new MyToast(Submission_lineActivity.this, "手机号格式不正确");
                        } else {
                            // The body and checkRes are new for each attempt. orderItemsList and
                            // the two certificate lists are fields that are reset here, so a
                            // second submit does not duplicate tourists.
                            body = new SubmitorderResponse();
                            checkRes = new reserveCheckRes();
                            checkRes.platform = "7";
                            checkRes.arriveDT = lastSingleDatea;
                            checkRes.productOnlyNo = Productresponses.productOnlyNO;
                            orderCertificateItemslist.clear();
                            body.certificateTypeNo = "";
                            body.arriveDT = lastSingleDatea;
                            certificateItemsLists.clear();

                            List<SubmitorderResponse.OrderItemsList> orderItemsLists = new ArrayList<>();
                            orderItemsLists.clear();
                            orderItemsList.productType = Productresponses.productType;
                            orderItemsList.productOnlyNo = Productresponses.productOnlyNO;
                            orderItemsList.saleSum = saleSum1;
                            orderItemsList.arriveDT = lastSingleDatea;
                            // Each tourist produces a full certificate item for the order, with
                            // name, face photo, number, phone and type, and a type-plus-number
                            // pair for the reserve check. Both lists keep the order of
                            // touristInfoList1.
                            for (int i = 0; i < touristInfoList1.size(); i++) {
                                Map<Integer, SubmitorderResponse.OrderItemsList.OrderCertificateItemsList> objectObjectHashMap = new HashMap<>();
                                Map<Integer, reserveCheckRes.orderCertificateItemsList> orderCertificateItemsListMap = new HashMap<>();

                                SubmitorderResponse.OrderItemsList.OrderCertificateItemsList orderCertificateItemsList = new SubmitorderResponse.OrderItemsList.OrderCertificateItemsList();
                                reserveCheckRes.orderCertificateItemsList orderCertificateItemsList1 = new reserveCheckRes.orderCertificateItemsList();
                                orderCertificateItemsList.certificateName = touristInfoList1.get(i).getFrequentContactsName();
                                orderCertificateItemsList.facePicPath = touristInfoList1.get(i).getPhotoUrl();
                                orderCertificateItemsList.certificateNo = touristInfoList1.get(i).getCertificateNo();
                                orderCertificateItemsList.phoneNumber = touristInfoList1.get(i).getFrequentContactsPhone();
                                orderCertificateItemsList.certificateTypeId = touristInfoList1.get(i).getCertificateTypeId();

                                orderCertificateItemsList1.certificateTypeId = touristInfoList1.get(i).getCertificateTypeId();
                                orderCertificateItemsList1.certificateNo = touristInfoList1.get(i).getCertificateNo();

                                objectObjectHashMap.put(0, orderCertificateItemsList);
                                certificateItemsLists.add(objectObjectHashMap.get(0));
                                orderCertificateItemsListMap.put(0, orderCertificateItemsList1);
                                orderCertificateItemslist.add(orderCertificateItemsListMap.get(0));
                            }
                            checkRes.orderCertificateItemsList = orderCertificateItemslist;
                            orderItemsList.orderCertificateItemsList = certificateItemsLists;
                            orderItemsLists.add(orderItemsList);
                            body.orderItemsList = orderItemsLists;

                            // Holds at most two entries: one time period if a period spot was
                            // opened, and one performance slot with its area id if a performance
                            // spot was opened.
                            List<SubmitorderResponse.OrderTimeControlList> orderTimeControlLists = new ArrayList<>();
                            if (!TextUtils.isEmpty(shiduanid)) {
                                SubmitorderResponse.OrderTimeControlList orderTimeControlList = new SubmitorderResponse.OrderTimeControlList();
                                orderTimeControlList.scenicSpotsId = shiduanid;
                                orderTimeControlList.timeControlDetailId = shiduantime;
                                orderTimeControlLists.add(orderTimeControlList);
                            }
                            if (!TextUtils.isEmpty(changciID)) {
                                SubmitorderResponse.OrderTimeControlList orderTimeControlList = new SubmitorderResponse.OrderTimeControlList();
                                orderTimeControlList.scenicSpotsId = changciID;
                                orderTimeControlList.stadiumsAreaId = stadiumsAreaIds;
                                orderTimeControlList.timeControlDetailId = changcitime;
                                orderTimeControlLists.add(orderTimeControlList);
                            }
                            body.orderTimeControlList = orderTimeControlLists;
                            StringBuilder str = new StringBuilder();//定义变长字符串
                            Random random = new Random();
                            //随机生成数字，并添加到字符串
                            for (int j = 0; j < 8; j++) {
                                str.append(random.nextInt(10));
                            }
                            // Eight random digits are parsed as an int, so leading zeros are lost.
                            // For example, 1234 ms and the digits 00420153 give the uuid
                            // 1234420153, which has fewer digits than the time plus eight.
                            int numberr = Integer.parseInt(str.toString());
                            long timeMillis = System.currentTimeMillis();
                            createOrderUuid = String.valueOf(timeMillis) + String.valueOf(numberr);
                            body.createOrderUuid = createOrderUuid;
                            EditText trim = (EditText) findViewById(R.id.content);
                            body.remark = trim.getText().toString();
                            body.orderNetType = "ADAPPGP";
                            body.orderTackTicketName = certificateName;
                            body.orderTackTicketPhone = phoneNumber;
                            // Finds whether the product has any performance spot (CCGP) and any
                            // time-period spot (SDGP), and keeps the first name of each for the
                            // prompt messages.
                            boolean type = false;
                            boolean sports = false;
                            String CCscenicSpotsShortName = null;
                            String SDscenicSpotsShortName = null;
                            if (Productresponses != null) {
                                for (int i = 0; i < Productresponses.scenicSpotsResultList.size(); i++) {
                                    if (Productresponses.scenicSpotsResultList.get(i).scenicSpotsProperty.equals("CCGP")) {
                                        type = true;
                                        CCscenicSpotsShortName = Productresponses.scenicSpotsResultList.get(i).scenicSpotsShortName;
                                        break;
                                    }
                                }

                                for (int i = 0; i < Productresponses.scenicSpotsResultList.size(); i++) {
                                    if (Productresponses.scenicSpotsResultList.get(i).scenicSpotsProperty.equals("SDGP")) {
                                        sports = true;
                                        SDscenicSpotsShortName = Productresponses.scenicSpotsResultList.get(i).scenicSpotsShortName;
                                        break;
                                    }
                                }


                            }

                            // changciID is already set when the slot dialog opens. It only counts
                            // as picked once a slot with tickets has changed the tapped row's text
                            // and piaoshu, so an opened but unused dialog is discarded here.
                            if (productDateSelectAdapter.getitemView(postion).getText().toString().contains("请选择场次") && piaoshu == 0) {
                                changciID = null;
                            }
                            // A product with a performance spot cannot be submitted without a
                            // slot. The message names that spot.
                            if (type && TextUtils.isEmpty(changciID)) {
                                String s = "请选择" + CCscenicSpotsShortName + "场次";
                                new MyToast(Submission_lineActivity.this, s);
                                return;
                            }

                            // Same rule for time periods: an opened but unpicked period dialog
                            // does not count.
                            if (productDateSelectAdapter.getitemView(postion).getText().toString().contains("请选择时段") && piaoshu == 0) {
                                shiduanid = null;
                            }
                            if (sports && TextUtils.isEmpty(shiduanid)) {
                                String s = "请选择" + SDscenicSpotsShortName + "时段";
                                new MyToast(Submission_lineActivity.this, s);
                                return;
                            }


                            // Real-name products need at least one tourist per ticket. For
                            // example, 3 tickets and 2 tourists are refused.
                            if (productDggzResponse.whetherRealName.equals("Y")) {
                                if (saleSum1 > touristInfoList1.size()) {
                                    new MyToast(Submission_lineActivity.this, "请将实名信息填写完整");
                                    return;
                                }
                            }

                            if (certificateName.equals("") || phoneNumber.equals("")) {

                                new MyToast(Submission_lineActivity.this, "请将联系人信息填写完整");

                            } else {

                                // For real-name products, the contact must exactly match the name
                                // and phone of one of the tourists.
                                if (productDggzResponse.whetherRealName.equals("Y")) {
                                    iscontain = false;
                                    for (int i = 0; i < touristInfoList1.size(); i++) {
                                        if (touristInfoList1.get(i).getFrequentContactsName().equals(certificateName) && touristInfoList1.get(i).getFrequentContactsPhone().equals(phoneNumber)) {
                                            iscontain = true;
                                        }
                                    }
                                    if (!iscontain) {
                                        new MyToast(Submission_lineActivity.this, "联系人信息必须是游客信息中的1人！");
                                        return;
                                    }
                                }

                                // Tourists holding the ID card type ("身份证") cannot be mixed with
                                // tourists holding any other certificate type in one order.
                                boolean sdzhen = false;
                                boolean otherzhen = false;

                                for (int i = 0; i < touristInfoList1.size(); i++) {
                                    if (touristInfoList1.get(i).getCertificateTypeName().equals("身份证")) {
                                        sdzhen = true;
                                    } else {
                                        otherzhen = true;
                                    }
                                }

                                if (otherzhen == true && sdzhen == true) {
                                    new MyToast(Submission_lineActivity.this, "身份证和其它证件不能同时购票");
                                    return;
                                }

                                iosLoadDialog.show();
                                // The loading dialog stays up while the chain runs.
                                // getGroupSuccess continues with the unpaid-order query, and each
                                // error callback dismisses the dialog.
                                presenter.getGroup("intelligent.non.aware.verification.param");
                            }
                        }
                    }
                });


    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus, and closes the shared confirm dialog so it does not stay tied
        // to this finished screen.
        AppBus.getInstance().unregister (this);
        SubmDialog.getInstance().dialogClose();
        super.onDestroy();
    }

    /**
     * Another screen posts this event when contacts change. A fresh presenter reloads them, and
     * ContactlistSuccess opens the picker again with the new list.
     */
    @Subscribe
    public void ContactEvent(ContactEvent event) {
        presenter = new SubmissionlinePresenter(this);
        presenter.Contactlist();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The data intent is read without a null check in that case.
        if (resultCode == -1) {
            contactsPersonInfo = (ContactlistResponse) data.getSerializableExtra("ContactsPersonInfo");
            if (contactsPersonInfo != null) {

                qupiaorenname.setText(contactsPersonInfo.frequentContactsName);
                jieshoudingdan.setText(contactsPersonInfo.frequentContactsPhone);
                certificateTypeNo = contactsPersonInfo.certificateNo;
                certificateTypeId = contactsPersonInfo.certificateTypeId;
                // The phone and name fields are also set directly here, although the submit click
                // reads both again from the edit boxes.
                phoneNumber = contactsPersonInfo.frequentContactsPhone;
                certificateName = contactsPersonInfo.frequentContactsName;
            }
        }
    }

    /**
     * Each date tile highlights itself and greys the others, sets the order day to the start date
     * plus its offset, rebuilds the date and price lists, and recomputes the total. Tiles whose
     * date had no price were made unclickable when the calendar loaded.
     */
    @Override
    public void onClick(View view) {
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
                // The first tile always books the product start date itself, even though
                // doSomeThing may have changed its label.
                setOrderDay(Productresponses.startDate);
                rilidate.clear();
                for (int i = 0; i < list_item1.size(); i++) {
                    rilidate.add(list_item1.get(i).date);
                }
                rilimoney.clear();
                for (int i = 0; i < list_item1.size(); i++) {
                    rilimoney.add(list_item1.get(i).salePrice);
                }
                // If the start date is not in the calendar, the price and total keep their
                // previous values.
                int indexOf = rilidate.indexOf(Productresponses.startDate);
                if (rilidate.contains(Productresponses.startDate)) {
                    selectjiage = Float.parseFloat(list_item1.get(indexOf).salePrice);
                    float money_count1 = selectjiage * 100 * saleSum1;
                    money_count.setText(money_count1 / 100 + "");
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
                // The second tile is the start date plus one day, formatted as yyyy-MM-dd. The
                // price is then looked up by that exact string.
                setOrderDay(DateUtils.getDateStrs(Productresponses.startDate, 1, "yyyy-MM-dd"));
                rilidate.clear();
                for (int i = 0; i < list_item1.size(); i++) {
                    rilidate.add(list_item1.get(i).date);
                }
                rilimoney.clear();
                for (int i = 0; i < list_item1.size(); i++) {
                    rilimoney.add(list_item1.get(i).salePrice);
                }
                int indexOf1 = rilidate.indexOf(DateUtils.getDateStrs(Productresponses.startDate, 1, "yyyy-MM-dd"));
                if (indexOf1 >= 0) {
                    selectjiage = Float.parseFloat(list_item1.get(indexOf1).salePrice);
                    float money_count1 = selectjiage * 100 * saleSum1;
                    money_count.setText(money_count1 / 100 + "");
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
                // The third tile is the start date plus two days. Through setOrderDay, a day
                // change clears any picked slots.
                setOrderDay(DateUtils.getDateStrs(Productresponses.startDate, 2, "yyyy-MM-dd"));
                rilidate.clear();
                for (int i = 0; i < list_item1.size(); i++) {
                    rilidate.add(list_item1.get(i).date);
                }
                rilimoney.clear();
                for (int i = 0; i < list_item1.size(); i++) {
                    rilimoney.add(list_item1.get(i).salePrice);
                }
                int indexOf2 = rilidate.indexOf(DateUtils.getDateStrs(Productresponses.startDate, 2, "yyyy-MM-dd"));
                if (indexOf2 >= 0) {
                    selectjiage = Float.parseFloat(list_item1.get(indexOf2).salePrice);
                    float money_count1 = selectjiage * 100 * saleSum1;
                    money_count.setText(money_count1 / 100 + "");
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

                // Opens the bottom calendar popup with the full price list. A date chosen there
                // comes back through doSomeThing.
                ShowPopUtils showPopUtils = new ShowPopUtils();
                showPopUtils.showPopFormBottom(this, list_item1, Productresponses, list_item2, touristRouteResponse, calendarLin, new TakePhotoPopWinListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                break;
        }

    }

    /**
     * Builds the saved-contact bottom sheet and the tourist list on the main page. The sheet ticks
     * contacts through isIscontain, which has one entry per contact, all starting as "no". Confirm
     * validates the ticked contacts against the current tourists and appends them.
     */
    @Override
    public void ContactlistSuccess(List<ContactlistResponse> responses) {
        isIscontain = new ArrayList<>();
        for (int i = 0; i < responses.size(); i++) {
            isIscontain.add("no");
        }
        dialog1 = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.lianxiren_dialog, null);
        contactsRecycleView = (RecyclerView) inflate.findViewById(R.id.contacts_people_list);
        TextView queren = (TextView) inflate.findViewById(R.id.queren);
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Counts ticked contacts. With none ticked, confirm only shows a prompt and the
                // sheet stays open.
                int scount = 0;
                for (int i = 0; i < isIscontain.size(); i++) {
                    if (isIscontain.get(i).contains("yes")) {
                        scount += 1;

                    }
                }
                if (scount != 0) {
                    boolean qi = false;
                    boolean sd = false;

                    for (int i = 0; i < isIscontain.size(); i++) {
                        if (isIscontain.get(i).contains("yes")) {
                            if (responses.get(i).certificateTypeName.equals("身份证")) {
                                sd = true;
                            } else {
                                qi = true;
                            }

                            // Every ticked contact is compared with every current tourist. The
                            // same certificate number with the same type id aborts with a
                            // duplicate message, and nothing is added. The loop also records
                            // whether ID cards and other types would end up mixed.
                            for (int j = 0; j < touristInfoList1.size(); j++) {
                                if (!responses.get(i).certificateNo.equals(touristInfoList1.get(j).certificateNo) || !responses.get(i).certificateTypeId.equals(touristInfoList1.get(j).certificateTypeId)) {
                                    if (touristInfoList1.get(j).certificateTypeName.equals("身份证")) {
                                        sd = true;
                                    } else {
                                        qi = true;
                                    }

                                } else {
                                    new MyToast(Submission_lineActivity.this, "选择联系人重复");
                                    return;
                                }
                            }


                        }
                    }
                    if (qi == true && sd == true) {
                        new MyToast(Submission_lineActivity.this, "身份证和其它证件不能同时购票");
                        return;
                    }
                    // Tourists after adding may not exceed the ticket count. For example, 3
                    // tickets, 2 existing tourists and 2 ticked contacts give 4 and are refused.
                    if (saleSum1 < scount + touristInfoList1.size()) {
                        new MyToast(Submission_lineActivity.this, "游客数量不能超过购票数量");
                        return;
                    }

                    boolean sdzhen = false;
                    boolean otherzhen = false;

                    for (int i = 0; i < isIscontain.size(); i++) {
                        if (isIscontain.get(i).contains("yes")) {
                            if (responses.get(i).certificateTypeName.equals("身份证")) {
                                sdzhen = true;
                            } else {
                                otherzhen = true;
                            }


                        }

                    }

                    if (otherzhen == true && sdzhen == true) {
                        new MyToast(Submission_lineActivity.this, "身份证和其它证件不能同时购票");
                        return;
                    }


                    // Copies each ticked contact into a new tourist entry with name, photo,
                    // certificate type and number, phone and type name.
                    for (int i = 0; i < isIscontain.size(); i++) {
                        if (isIscontain.get(i).contains("yes")) {
                            ContactsPersonInfoss contactsPersonInfos = new ContactsPersonInfoss();
                            contactsPersonInfos.setFrequentContactsName(responses.get(i).frequentContactsName);
                            contactsPersonInfos.setPhotoUrl(responses.get(i).photoUrl);
                            contactsPersonInfos.setCertificateTypeId(responses.get(i).certificateTypeId);
                            contactsPersonInfos.setCertificateNo(responses.get(i).certificateNo);
                            contactsPersonInfos.setFrequentContactsPhone(responses.get(i).frequentContactsPhone);
                            contactsPersonInfos.setCertificateTypeName(responses.get(i).certificateTypeName);
                            touristInfoList1.add(contactsPersonInfos);

                        }
                    }

                    setYoukexinxiAdapter.notifyDataSetChanged();
                    // Unticks all flags so the next confirm starts from an empty selection.
                    for (int i = 0; i < isIscontain.size(); i++) {
                        isIscontain.set(i, "no");
                    }
                    dialog1.dismiss();
                } else {
                    new MyToast(Submission_lineActivity.this, "请选择");

                }
            }
        });
        TextView quxiaolianxiren = (TextView) inflate.findViewById(R.id.quxiaolianxiren);
        quxiaolianxiren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();

            }
        });


        youke_list.setLayoutManager(new LinearLayoutManager(this));
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(2);
        youke_list.addItemDecoration(spaceItemDecoration);
        // The main-page tourist list is built over touristInfoList1, so what it shows is the list
        // that the submit click reads.
        setYoukexinxiAdapter = new SetYoukexinxiAdapter(R.layout.tourise_persons_item, this,
                touristInfoList1);
        youke_list.setAdapter(setYoukexinxiAdapter);

        setYoukexinxiAdapter.setNewData(touristInfoList1);
        setYoukexinxiAdapter.notifyDataSetChanged();
        setYoukexinxiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a tourist's status icon removes that tourist through the adapter's
                // removeData.
                if (view.getId() == R.id.check_status_img) {
                    setYoukexinxiAdapter.notifyDataSetChanged();
                    setYoukexinxiAdapter.removeData(position);
                }
            }
        });
        contactsRecycleView.setLayoutManager(new LinearLayoutManager(this));
        contactsPersonListAdapter = new YoukexinxiAdapter(R.layout.youkexinxi_list_item, this);
        // Toggles the tapped contact. The toggle is undone when the product needs a face photo and
        // the contact has none, or when the contact's certificate type is not in the product's
        // certificateTypeList. Only a supported type records the new tick state in isIscontain.
        // With an empty certificateTypeList the loop does not run, so the box toggles but the flag
        // stays as it was.
        contactsPersonListAdapter.setOnItemClick(new YoukexinxiAdapter.onItemClick() {
            @Override
            public void setOnItemClick(CheckBox check, int position) {
                check.setChecked(!check.isChecked());
                if (productDggzResponse.strategyRealName.faceCollectionFlag.equals("Y")) {
                    if (responses.get(position).photoUrl.equals("")) {
                        check.setChecked(false);
                        new MyToast(Submission_lineActivity.this, "该产品需要人脸照片，请先上传人脸");
                        return;
                    }
                }


                for (int i = 0; i < Productresponses.certificateTypeList.size(); i++) {

                    if (Productresponses.certificateTypeList.get(i).certificateTypeId.equals(responses.get(position).certificateTypeId)) {
                        if (!check.isChecked()) {
                            isIscontain.set(position, "no");
                        } else {
                            isIscontain.set(position, "yes");
                        }
                        return;
                    } else {
                        // Reaching the last type without a match means the product does not accept
                        // this certificate.
                        if (i == Productresponses.certificateTypeList.size() - 1) {
                            check.setChecked(false);
                            new MyToast(Submission_lineActivity.this, "该产品不支持" + responses.get(position).certificateTypeName);
                            return;
                        }
                    }
                }
            }
        });
        contactsPersonListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the list and the row for ischeckorderSuccess, which opens the edit screen
                // for datas.get(positions).
                datas = adapter.getData();
                positions = position;
                switch (view.getId()) {
                    case R.id.delete:
                        SubmDialog.getInstance().setDialogClickListener(new SubmDialog.DialogClickListener() {
                            @Override
                            public void quxiao() {
                                SubmDialog.getInstance().dialogClose();
                            }

                            @Override
                            public void ok() {
                                positionTag = position;
                                SubmDialog.getInstance().dialogClose();
                                // The row index is kept in positionTag so that
                                // delectContactSuccess removes the same row once the server
                                // confirms.
                                presenter.deleteContact(datas.get(position).individualFrequentContactsId);
                            }
                        });
                        SubmDialog.getInstance().showDialog(Submission_lineActivity.this, "是否删除此联系人", 1);


                        break;
                    case R.id.update:
                        iosLoadDialog.show();
                        // Checks the contact's certificate number through the presenter first. The
                        // edit screen opens only from ischeckorderSuccess.
                        presenter.getcheckorder(datas.get(position).certificateNo);

                        break;

                }


            }
        });
        contactsRecycleView.setAdapter(contactsPersonListAdapter);
        // The adapter shows responses in their own order, which keeps row i aligned with
        // isIscontain[i].
        contactsPersonListAdapter.setNewData(responses);
        contactsRecycleView.setItemAnimator(new DefaultItemAnimator());
        contactsPersonListAdapter.notifyDataSetChanged();
        contactsPersonListAdapter.setOnSlidListener(Submission_lineActivity.this);
        dialog1.setContentView(inflate);
        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // The sheet is half the screen height and closes on an outside touch.
        lp.height = (int) (d.getHeight() * 0.5); //高度设置为屏幕的0.5
        dialogWindow.setAttributes(lp);
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.show();
    }

    @Override
    public void ContactlistError(String error) {
        new MyToast(Submission_lineActivity.this, error);

    }

    /**
     * Order saved. Passes the batch number, batch id, auto-close time and amount to the payment
     * screen, posts WriteorderEvent on the bus and closes this screen.
     */
    @Override
    public void getsaveOrderSuccess(SaveOrderResponse orderResponse) {
        iosLoadDialog.dismiss();
        Dialog_TimeUtils.getInstance().dialogClose();
        Intent intent = new Intent(Submission_lineActivity.this, MaketOrderActivity.class);
        intent.putExtra("orderBatchNO", orderResponse.orderBatchNO);
        intent.putExtra("orderAutoTime", orderResponse.orderAutoTime);
        intent.putExtra("orderBatchId", orderResponse.orderBatchId);
        intent.putExtra("actualPayAmout", orderResponse.actualPayAmout);
        intent.putExtra("type", "1");
        startActivity(intent);

        AppBus.getInstance().post(new WriteorderEvent(""));
        finish();
    }

    @Override
    public void getsaveOrderError(String orderError) {
        iosLoadDialog.dismiss();
        Dialog_TimeUtils.getInstance().dialogClose();
        // PublicConfig.code holds the code of the last response. 51001 shows the message in the
        // confirm dialog, null shows a toast, and any other code shows nothing.
        String code = PublicConfig.code;
        if (code != null) {
            if (code.equals("51001")) {
                SubmDialog.getInstance().showDialog(this, orderError, 2);
                SubmDialog.getInstance().setDialogClickListener(new SubmDialog.DialogClickListener() {
                    @Override
                    public void quxiao() {

                    }

                    @Override
                    public void ok() {
                        SubmDialog.getInstance().dialogClose();
                    }
                });
            }
        } else {
            new MyToast(this, orderError);
        }

    }

    /**
     * Opens the time-period sheet for the spot row tapped last. shiduanid is set as soon as the
     * sheet opens, and shiduantime only after a period with tickets left is tapped.
     */
    @Override
    public void getSelectionperiodSuccess(SelectionperiodResponse selectionperiodResponse) {
        shiduanid = selectionperiodResponse.scenicSpotsId;

        selecttime_dialog = new Dialog(Submission_lineActivity.this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(Submission_lineActivity.this).inflate(R.layout.time_dialog, null);
        RecyclerView timelist = (RecyclerView) inflate.findViewById(R.id.timelist);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        timelist.setLayoutManager(layoutManager);
        TextView quxiao = (TextView) inflate.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selecttime_dialog.dismiss();


            }
        });
        selecttime_dialog.setContentView(inflate);
        Window dialogWindow = selecttime_dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = (int) (d.getHeight() * 0.5); //高度设置为屏幕的0.5
        dialogWindow.setAttributes(lp);
        selecttime_dialog.show();

        TimeListAdapter timeListAdapter = new TimeListAdapter(R.layout.timelist_item, selectionperiodResponse.timeDetailList, new BaseAdapterListener<SelectionperiodResponse.TimeDetailListBean>() {
            @Override
            public void convertView(BaseViewHolder baseViewHolder, SelectionperiodResponse.TimeDetailListBean timeDetailListBean) {

            }
        });
        timelist.setAdapter(timeListAdapter);

        timelist.addItemDecoration(new DividerItemDecoration(Submission_lineActivity.this,
                DividerItemDecoration.VERTICAL));
        timeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remaining tickets equal totalSum minus saleSum. For example, 100 and 97 leave 3,
                // so the row shows the period and its button reads 修改时间. At 0 or fewer, the tap
                // does nothing and the sheet stays open.
                piaoshu = Integer.parseInt(selectionperiodResponse.timeDetailList.get(position).totalSum) - Integer.parseInt(selectionperiodResponse.timeDetailList.get(position).saleSum);
                if (piaoshu > 0) {
                    TextView viewByPosition = productDateSelectAdapter.getitemView(postion);
                    viewByPosition.setText(selectionperiodResponse.timeDetailList.get(position).controlTimeSlot);

                    TextView viewByPositions = productDateSelectAdapter.getitemViews(postion);
                    viewByPositions.setText("修改时间");

                    shiduantime = selectionperiodResponse.timeDetailList.get(position).timeControlDetailId;

                    selecttime_dialog.dismiss();
                }


            }
        });

    }

    @Override
    public void getSelectionperiodError(String error) {
        new MyToast(Submission_lineActivity.this, error);

    }

    /**
     * Same flow as the period sheet, but for performance slots. It also records the stadium area,
     * and the picked performancePlanDetailId becomes changcitime.
     */
    @Override
    public void getformanceTimeSuccess(FormanceTimeResponse formanceTimeResponse) {
        changciID = formanceTimeResponse.scenicSpotsId;
        stadiumsAreaIds = formanceTimeResponse.stadiumsAreaId;

        selecttime_dialog = new Dialog(Submission_lineActivity.this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(Submission_lineActivity.this).inflate(R.layout.time_dialog, null);
        RecyclerView timelist = (RecyclerView) inflate.findViewById(R.id.timelist);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        timelist.setLayoutManager(layoutManager);
        TextView quxiao = (TextView) inflate.findViewById(R.id.quxiao);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selecttime_dialog.dismiss();


            }
        });
        selecttime_dialog.setContentView(inflate);
        Window dialogWindow = selecttime_dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = (int) (d.getHeight() * 0.5); //高度设置为屏幕的0.5
        dialogWindow.setAttributes(lp);
        selecttime_dialog.show();

        ChangciTimeListAdapter timeListAdapter = new ChangciTimeListAdapter(R.layout.timelist_item, formanceTimeResponse.timeDetailList,
                new BaseAdapterListener<FormanceTimeResponse.TimeDetailListBean>() {
                    @Override
                    public void convertView(BaseViewHolder baseViewHolder, FormanceTimeResponse.TimeDetailListBean timeDetailListBean) {

                    }
                });
        timelist.setAdapter(timeListAdapter);

        timelist.addItemDecoration(new DividerItemDecoration(Submission_lineActivity.this,
                DividerItemDecoration.VERTICAL));
        timeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same remaining-ticket rule as the period sheet. Only a slot with at least one
                // ticket left is written into the tapped row.
                piaoshu = Integer.parseInt(formanceTimeResponse.timeDetailList.get(position).totalSum) - Integer.parseInt(formanceTimeResponse.timeDetailList.get(position).saleSum);
                if (piaoshu > 0) {
                    TextView viewByPosition = productDateSelectAdapter.getitemView(postion);
                    viewByPosition.setText(formanceTimeResponse.timeDetailList.get(position).controlTimeSlot);

                    TextView viewByPositions = productDateSelectAdapter.getitemViews(postion);
                    viewByPositions.setText("修改时间");

                    changcitime = formanceTimeResponse.timeDetailList.get(position).performancePlanDetailId;


                    selecttime_dialog.dismiss();
                }

            }
        });
    }

    @Override
    public void getformanceTimeError(String error) {
        new MyToast(Submission_lineActivity.this, error);

    }

    /**
     * Stores the calendar and labels the three tiles with the start date plus 0, 1 and 2 days. The
     * order day is set straight to the start date, without going through setOrderDay. Prices are
     * filled in, and any date missing from the calendar is marked 不可订 and made unclickable.
     * Finally the customer-service phone is requested.
     */
    @Override
    public void getcalendarinformationSuccess(CalendarinformationResponse calendarinformationResponse) {


        list_item1 = calendarinformationResponse.productPriceList;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        datess = sdf.format(new Date(System.currentTimeMillis()));
        riqi1.setText(DateUtils.getDateStrs(Productresponses.startDate, beforedays, "yyyy-MM-dd"));
        lastSingleDatea = Productresponses.startDate;
        riqi2.setText(DateUtils.getDateStrs(Productresponses.startDate, beforedays + 1, "yyyy-MM-dd"));
        riqi3.setText(DateUtils.getDateStrs(Productresponses.startDate, beforedays + 2, "yyyy-MM-dd"));

        rilidate.clear();
        for (int i = 0; i < calendarinformationResponse.productPriceList.size(); i++) {
            rilidate.add(calendarinformationResponse.productPriceList.get(i).date);
        }
        rilimoney.clear();
        for (int i = 0; i < calendarinformationResponse.productPriceList.size(); i++) {
            rilimoney.add(calendarinformationResponse.productPriceList.get(i).salePrice);
        }
        int indexOf1 = rilidate.indexOf(Productresponses.startDate);
        if (rilidate.contains(Productresponses.startDate)) {
            tody_money1.setText(calendarinformationResponse.productPriceList.get(indexOf1).salePrice);
            selectjiage = Float.parseFloat(calendarinformationResponse.productPriceList.get(indexOf1).salePrice);
            Gson gson1 = new Gson();
            // productDggz is parsed again, this time for minTicketSum and maxTicketSum.
            reponseresult = gson1.fromJson(Productresponses.productDggz, ProductFragmentReponseresult.class);
            if (reponseresult.minTicketSum != null) {
                // A minimum sets the count, the counter's lower bound and the total. For example,
                // a minimum of 2 at 50 gives 10000, shown as 100.0.
                int i = Integer.parseInt(reponseresult.minTicketSum);
                float money_count1 = selectjiage * 100 * i;
                money_count.setText(money_count1 / 100 + "");
                cv_counter.setMinValue(Integer.parseInt(reponseresult.minTicketSum));
                saleSum1 = Integer.parseInt(reponseresult.minTicketSum);
            } else {
                // Without a minimum, the total shows the price string as it is, and the count is
                // 1.
                money_count.setText(calendarinformationResponse.productPriceList.get(indexOf1).salePrice);
                saleSum1 = 1;
            }
            if (reponseresult.maxTicketSum != null) {
            cv_counter.setMaxValue(Integer.parseInt(reponseresult.maxTicketSum));
        } else {
                // With no maximum given, the counter is capped at 900.
                cv_counter.setMaxValue(900);
            }
        } else {
            tody_money1.setText("不可订");
            today_item.setClickable(false);
            ((TextView) tody_money1).setTextColor(getResources().getColor(R.color.ziti));
        }

        // Tomorrow's and the day after's tiles only show their price here. selectjiage changes
        // when such a tile is tapped.
        if (rilidate.contains(DateUtils.getDateStrs(Productresponses.startDate, 1, "yyyy-MM-dd"))) {
            int indexOf2 = rilidate.indexOf(DateUtils.getDateStrs(Productresponses.startDate, 1, "yyyy-MM-dd"));
            tomorrow_money1.setText(calendarinformationResponse.productPriceList.get(indexOf2).salePrice);

        } else {
            tomorrow_money1.setText("不可订");
            tomorrow_item.setClickable(false);
            ((TextView) tomorrow_money1).setTextColor(getResources().getColor(R.color.ziti));
        }

        if (rilidate.contains(DateUtils.getDateStrs(Productresponses.startDate, 2, "yyyy-MM-dd"))) {
            int indexOf3 = rilidate.indexOf(DateUtils.getDateStrs(Productresponses.startDate, 2, "yyyy-MM-dd"));
            aftertomorrow_money1.setText(calendarinformationResponse.productPriceList.get(indexOf3).salePrice);

        } else {
            aftertomorrow_money1.setText("不可订");
            aftertomorrow_item.setClickable(false);
            ((TextView) aftertomorrow_money1).setTextColor(getResources().getColor(R.color.ziti));
        }
        presenter.getCustomServer();
    }

    @Override
    public void getcalendarinformationError(String error) {
        // This exact message means the product has no price calendar. The screen then offers only
        // a dialog that closes it. Other messages become a toast, and a null error is ignored.
        if (error != null) {
            if (error.equals("未查找到产品价格日历信息")) {
                SureDissDialog.getInstance().showDialog(this, "该产品暂不支持购买", 2);
                SureDissDialog.getInstance().setDialogClickListener(new SureDissDialog.DialogClickListener() {
                    @Override
                    public void ok() {
                        SureDissDialog.getInstance().dialogClose();
                        Submission_lineActivity.this.finish();
                    }
                });
            } else {
                ToastUtil.shortToast(this, error);
            }
        }
    }

    @Override
    public void browseStatisticsError(String error) {
    }

    @Override
    public void browseStatisticsSuccess(String statisticsResponse) {

    }

    @Override
    public void getCustomServerError() {
    }

    @Override
    public void findCreateOrderResultError(String orderError) {
    }

    /**
     * The certificate check passed, so the chosen contact opens in the edit screen, the face-photo
     * flag is passed along, and the picker closes.
     */
    @Override
    public void ischeckorderSuccess(String checkorderResponse) {
        iosLoadDialog.dismiss();
        Intent intent = new Intent(Submission_lineActivity.this, EditContactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("contact", datas.get(positions));
        intent.putExtra("args", bundle);
        intent.putExtra("faceCollectionFlag", productDggzResponse.strategyRealName.faceCollectionFlag);
        intent.putExtra("types", "2");
        startActivity(intent);
        dialog1.dismiss();
    }

    @Override
    public void ischeckorderError(String checkorderError) {
        iosLoadDialog.dismiss();
        new MyToast(Submission_lineActivity.this, checkorderError);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
    }

    /**
     * Removes the confirmed row from both the adapter and isIscontain, so that the flags stay
     * aligned with the rows.
     */
    @Override
    public void delectContactSuccess() {
        contactsPersonListAdapter.remove(positionTag);
        isIscontain.remove(positionTag);
        contactsPersonListAdapter.notifyDataSetChanged();
        new MyToast(Submission_lineActivity.this, "删除联系人成功");
    }

    @Override
    public void delectContactError(String delectContactError) {

        new MyToast(Submission_lineActivity.this, delectContactError);
    }

    /**
     * Same as getSelectionperiodSuccess, except that the sheet has no cancel button wired and the
     * row's button label is left unchanged.
     */
    @Override
    public void getSelectionperiodupSuccess(SelectionperiodResponse selectionperiodResponse) {
        shiduanid = selectionperiodResponse.scenicSpotsId;
        selecttime_dialog = new Dialog(Submission_lineActivity.this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(Submission_lineActivity.this).inflate(R.layout.time_dialog, null);
        RecyclerView timelist = (RecyclerView) inflate.findViewById(R.id.timelist);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        timelist.setLayoutManager(layoutManager);
        selecttime_dialog.setContentView(inflate);
        Window dialogWindow = selecttime_dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = (int) (d.getHeight() * 0.5); //高度设置为屏幕的0.5
        dialogWindow.setAttributes(lp);
        selecttime_dialog.show();

        TimeListAdapter timeListAdapter = new TimeListAdapter(R.layout.timelist_item, selectionperiodResponse.timeDetailList, new BaseAdapterListener<SelectionperiodResponse.TimeDetailListBean>() {
            @Override
            public void convertView(BaseViewHolder baseViewHolder, SelectionperiodResponse.TimeDetailListBean timeDetailListBean) {

            }
        });
        timelist.setAdapter(timeListAdapter);

        timelist.addItemDecoration(new DividerItemDecoration(Submission_lineActivity.this,
                DividerItemDecoration.VERTICAL));
        timeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                piaoshu = Integer.parseInt(selectionperiodResponse.timeDetailList.get(position).totalSum) - Integer.parseInt(selectionperiodResponse.timeDetailList.get(position).saleSum);
                if (piaoshu > 0) {
                    // The "up" variants write into the row the user last tapped, like the others.
                    TextView viewByPosition = productDateSelectAdapter.getitemView(postion);
                    viewByPosition.setText(selectionperiodResponse.timeDetailList.get(position).controlTimeSlot);
                    shiduantime = selectionperiodResponse.timeDetailList.get(position).timeControlDetailId;


                    selecttime_dialog.dismiss();
                }


            }
        });

    }

    @Override
    public void getSelectionperiodupError(String error) {
        new MyToast(Submission_lineActivity.this, error);

    }

    /**
     * Same as getformanceTimeSuccess, with the same two differences as the other up variant.
     */
    @Override
    public void getformanceTimeupSuccess(FormanceTimeResponse formanceTimeResponse) {
        changciID = formanceTimeResponse.scenicSpotsId;
        stadiumsAreaIds = formanceTimeResponse.stadiumsAreaId;

        selecttime_dialog = new Dialog(Submission_lineActivity.this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(Submission_lineActivity.this).inflate(R.layout.time_dialog, null);
        RecyclerView timelist = (RecyclerView) inflate.findViewById(R.id.timelist);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        timelist.setLayoutManager(layoutManager);
        selecttime_dialog.setContentView(inflate);
        Window dialogWindow = selecttime_dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = (int) (d.getHeight() * 0.5); //高度设置为屏幕的0.5
        dialogWindow.setAttributes(lp);
        selecttime_dialog.show();

        ChangciTimeListAdapter timeListAdapter = new ChangciTimeListAdapter(R.layout.timelist_item, formanceTimeResponse.timeDetailList,
                new BaseAdapterListener<FormanceTimeResponse.TimeDetailListBean>() {
                    @Override
                    public void convertView(BaseViewHolder baseViewHolder, FormanceTimeResponse.TimeDetailListBean timeDetailListBean) {

                    }
                });
        timelist.setAdapter(timeListAdapter);

        timelist.addItemDecoration(new DividerItemDecoration(Submission_lineActivity.this,
                DividerItemDecoration.VERTICAL));
        timeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                piaoshu = Integer.parseInt(formanceTimeResponse.timeDetailList.get(position).totalSum) - Integer.parseInt(formanceTimeResponse.timeDetailList.get(position).saleSum);
                if (piaoshu > 0) {
                    TextView viewByPosition = productDateSelectAdapter.getitemView(postion);
                    viewByPosition.setText(formanceTimeResponse.timeDetailList.get(position).controlTimeSlot);
                    changcitime = formanceTimeResponse.timeDetailList.get(position).performancePlanDetailId;


                    selecttime_dialog.dismiss();
                }


            }
        });

    }

    @Override
    public void getformanceTimeupError(String error) {
        new MyToast(Submission_lineActivity.this, error);

    }

    /**
     * The returned string decides the captcha step. reserveCheckSuccess uses the captcha when it
     * contains "Y" and takes the captcha id from its third character onward. The next step is the
     * unpaid-order check for this product.
     */
    @Override
    public void getGroupSuccess(String formanceTimeResponse) {
        noSenseCaptchaId = formanceTimeResponse;
        presenter.queryUnpaidOrder(Productresponses.productType, Productresponses.productOnlyNO);

    }

    /**
     * Stops the submit chain after hiding the loading dialog. The user has to press submit again.
     */
    @Override
    public void getGroupError(String error) {
        iosLoadDialog.dismiss();
    }

    /**
     * Non-empty data means an unpaid order exists. Its value is passed to the order details screen
     * when the user chooses to pay it. Choosing to go on with a new order continues to the reserve
     * check. For real-name products, a confirmation that the details cannot be changed comes
     * first, and its text mentions face photos unless faceCollectionFlag is "N".
     */
    @Override
    public void queryUnpaidOrderSuccess(String Data) {
        iosLoadDialog.dismiss();
        if (!TextUtils.isEmpty(Data)) {
            SubmDialog.getInstance().showDialog(this, "存在未支付的订单，是否继续支付？", 1);
            SubmDialog.getInstance().setDialogClickListener(new SubmDialog.DialogClickListener() {
                @Override
                public void quxiao() {
                    SubmDialog.getInstance().dialogClose();

                    if (productDggzResponse.whetherRealName.equals("Y")) {
                        int lastindex = 0;
                        for (int i = 0; i < isIscontain.size(); i++) {
                            if (isIscontain.get(i).contains("yes")) {
                                lastindex = i;
                            }
                        }
                        if (productDggzResponse.strategyRealName.faceCollectionFlag.equals("N")) {
                            SubmDialog.getInstance().showDialog(Submission_lineActivity.this, "请确认实名制信息是否正确，订单提交成功后将不支持修改!", 1);

                        } else {
                            SubmDialog.getInstance().showDialog(Submission_lineActivity.this, "请确认实名制及人脸照片信息是否正确，订单提交成功后将不支持修改!", 1);
                        }
                        SubmDialog.getInstance().setDialogClickListener(new SubmDialog.DialogClickListener() {
                            @Override
                            public void quxiao() {
                                SubmDialog.getInstance().dialogClose();
                            }

                            @Override
                            public void ok() {
                                SubmDialog.getInstance().dialogClose();

                                presenter.reserveCheck(checkRes);
                            }
                        });
                    } else {
                        presenter.reserveCheck(checkRes);
                    }

                }

                @Override
                public void ok() {
                    SubmDialog.getInstance().dialogClose();
                    Intent intent = new Intent(Submission_lineActivity.this, OrderDetailsWebActivity.class);
                    intent.putExtra("orderBatchIds", Data);
                    intent.putExtra("type", "1");
                    startActivity(intent);

                }
            });

        } else {
            if (TextUtils.isEmpty(Data)) {

                // No unpaid order. The same real-name confirmation, or a direct reserve check,
                // follows.
                if (productDggzResponse.whetherRealName.equals("Y")) {

                    if (productDggzResponse.strategyRealName.faceCollectionFlag.equals("N")) {
                        SubmDialog.getInstance().showDialog(this, "请确认实名制信息是否正确，订单提交成功后将不支持修改!", 1);

                    } else {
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

                            presenter.reserveCheck(checkRes);
                        }
                    });
                } else {
                    presenter.reserveCheck(checkRes);
                }


            }


        }

    }

    @Override
    public void queryUnpaidOrderError(String error) {
        iosLoadDialog.dismiss();
    }

    @Override
    public void findCreateOrderResultSuccess(PayResponse orderResponse) {
        // A code containing 51006 shows the error dialog and clears the code so it does not affect
        // the next response. Otherwise the current body is saved.
        if (PublicConfig.code != null) {
            if (PublicConfig.code.contains("51006")) {
                Dialog_Erro.getInstance().showDialog(this, "", 2);
                PublicConfig.code = null;
                return;
            }

        }

        new MyToast(this,"");
        presenter.getsaveOrder(body);

    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse customerServerInfoResponse) {

        phone = customerServerInfoResponse.getServiceTel();

    }

    /**
     * Continues only for two codes. 52028 asks whether to book a different product: on OK, the
     * order item switches to the product number from the response and type JQMP. 200 goes on
     * directly. Both paths then run the captcha when required, or save the order at once. Any
     * other code ends the chain silently.
     */
    @Override
    public void reserveCheckSuccess(reserveCheckResponse reserveCheckResponse) {

        if (PublicConfig.code != null) {
            if (PublicConfig.code.equals("52028")) {

                SubmDialog.getInstance().showDialog(this, "所有证件已预定环保车门票，是否预定索道门票?", 1);
                SubmDialog.getInstance().setDialogClickListener(new SubmDialog.DialogClickListener() {
                    @Override
                    public void ok() {
                        SubmDialog.getInstance().dialogClose();
                        // body already holds this same orderItemsList object, so these assignments
                        // change the order that is about to be saved.
                        orderItemsList.productOnlyNo = reserveCheckResponse.productOnlyNO;
                        orderItemsList.productType = "JQMP";


                        if (noSenseCaptchaId.contains("Y")) {
                            CaptchaConfiguration mConfigPara = new CaptchaConfiguration.Builder()
                                    .captchaId(noSenseCaptchaId.substring(2))
                                    .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                                    .listener(captchaListener).build(context);
                            Captcha mCaptcha = Captcha.getInstance().init(mConfigPara);
                            // validate shows the captcha. A successful check arrives in
                            // captchaListener.onValidate, which attaches the token and saves the
                            // order.
                            mCaptcha.validate();
                        } else {
                            presenter.getsaveOrder(body);
                        }

                    }

                    @Override
                    public void quxiao() {
                        SubmDialog.getInstance().dialogClose();
                    }
                });
            }
            if (PublicConfig.code.equals("200")) {
                if (noSenseCaptchaId.contains("Y")) {
                    CaptchaConfiguration mConfigPara = new CaptchaConfiguration.Builder()
                            .captchaId(noSenseCaptchaId.substring(2))
                            .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                            .listener(captchaListener).build(context);
                    Captcha mCaptcha = Captcha.getInstance().init(mConfigPara);
                    mCaptcha.validate();
                } else {
                    presenter.getsaveOrder(body);
                }

            }
        }


    }

    @Override
    public void reserveCheckError(String s) {


        // Only code 52029 is shown to the user, in the confirm dialog with the server's message.
        if (PublicConfig.code != null) {
            if (PublicConfig.code.equals("52029")) {
                SubmDialog.getInstance().showDialog(this, s, 2);
                SubmDialog.getInstance().setDialogClickListener(new SubmDialog.DialogClickListener() {
                    @Override
                    public void ok() {
                        SubmDialog.getInstance().dialogClose();
                    }

                    @Override
                    public void quxiao() {

                    }
                });
            }
        }

    }

    /**
     * Sets the day the order is for. A time period or performance slot is picked for one day, so
     * a new day clears the picked ids and puts the spot rows back to their unpicked texts.
     */
    private void setOrderDay(String day) {
        if (!TextUtils.equals(day, lastSingleDatea)) {
            shiduanid = null;
            shiduantime = null;
            changciID = null;
            changcitime = null;
            // Only rows that are currently laid out as children of the list are reset. Their
            // select_date and select_time text views belong to each row.
            for (int i = 0; i < productDateLV.getChildCount(); i++) {
                ((TextView) productDateLV.getChildAt(i).findViewById(R.id.select_date)).setText("选择日期");
                ((TextView) productDateLV.getChildAt(i).findViewById(R.id.select_time)).setText("选择时间");
            }
        }
        // The day is stored even when it is unchanged. Every later slot query and the order's
        // arriveDT use it.
        lastSingleDatea = day;
    }

    /**
     * Receives a date and price from the calendar popup. The first tile shows and highlights that
     * date, and the price becomes the unit price. The total is set to the price string itself, for
     * one ticket, until the counter next changes.
     */
    @Override
    public void doSomeThing(String lastSingleDate, String price) {
        riqi1.setText(DateUtils.getDateStrs(lastSingleDate, beforedays, "yyyy-MM-dd"));
        tody_money1.setText(price);
        money_count.setText(price);
        setOrderDay(lastSingleDate);
        selectjiage = Float.parseFloat(price);

        selectindex =3;

        today_item.setBackgroundResource(R.drawable.choose_datebg);
        tody_money.setTextColor(getResources().getColor(R.color.white));
        tody_money1.setTextColor(getResources().getColor(R.color.white));
        riqi1.setTextColor(getResources().getColor(R.color.white));
    }



    /**
     * 拨打客服电话
     */
    @Override
    public void ok() {
        // Without the CALL_PHONE permission, a user who has already declined is sent to this app's
        // settings page, and otherwise the permission is requested with code 1. With the
        // permission, the customer-service number is dialled.
        if (ContextCompat.checkSelfPermission(Submission_lineActivity.this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 未授予权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(Submission_lineActivity.this,
                    Manifest.permission.CALL_PHONE)) {
                Toast.makeText(Submission_lineActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                // 用户已拒绝过一次，跳转到应用设置页
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                // 申请授权
                ActivityCompat.requestPermissions(Submission_lineActivity.this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        1);
            }
        } else {
            // 已授权
            Intent intent = new Intent(Intent.ACTION_CALL);
            // An empty phone gives the URI tel: with no number.
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }

    }

    @Override
    public void no() {
        // The other choice in the service dialog opens the in-app customer service screen.
        Intent intent1 = new Intent(Submission_lineActivity.this, CustomerserviceActivity.class);
        startActivity(intent1);
    }

    /**
     * Receives the location result for intview. A null result is ignored, and a non-zero error
     * code is only logged.
     */
    class MyLonLatListener implements MapUtils.LonLatListener {

        @Override
        public void getLonLat(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    aMapLocation.getLocationType();//获取当前定位结果来源
                    // With error code 0, the coordinates are kept and a browse statistic with code
                    // 1008 is sent, carrying the product id, PublicConfig.netip, the longitude and
                    // the latitude as strings.
                    latitude = aMapLocation.getLatitude();//获取纬度
                    longitude = aMapLocation.getLongitude();//获取经度
                    float accuracy = aMapLocation.getAccuracy();//获取精度信息

                    // 统计
                    presenter.browseStatistics("1008", Productresponses.productId, PublicConfig.netip, longitude + "", latitude + "");
                } else {
                    //定位失败: errCode 错误码, errInfo 错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());

                }
            }
        }

    }

}
