/*
 * Drives ordering of a tour-route product: the user picks a package, a visit date from three day
 * tiles or a calendar popup, ticket counts and real-name tourists per ticket kind, and contact
 * details, then submits. Loading runs as a presenter chain: getCustomServer, then TouristRoute,
 * whose success fills packages, dates and ticket kinds, then lineRoute for name, price range and
 * notice. Package and date clicks refill touristTicketChildStrategyListBean in place, which
 * ProceNumberAdapter shares, and mirror it into jinErMingxidata. Submitting validates that mirror,
 * builds lineordersResponse, fetches a captcha setting through getGroup, then saves through
 * getsaveOrder and opens the payment page.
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
import com.demo.lijiang.adapter.ProceNumberAdapter;
import com.demo.lijiang.adapter.SetYoukexinxiAdapter;
import com.demo.lijiang.adapter.SetmealAdapter;
import com.demo.lijiang.adapter.ShowJinerMingXiAdapter;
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
import com.demo.lijiang.presenter.LineordersNewPresenter;
import com.demo.lijiang.presenter.iPresenter.TakePhotoPopWinListener;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.DateUtils;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.Dialog_TimeUtils;
import com.demo.lijiang.utils.MapUtils;
import com.demo.lijiang.utils.ShowPopUtils;
import com.demo.lijiang.utils.SubmDialog;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.ILineordersActivity;
import com.demo.lijiang.widgets.Dialog_click;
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

import java.math.BigDecimal;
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

import me.jessyan.autosize.utils.LogUtils;

import rx.functions.Action1;

/**
 * Presenter results arrive through the ILineordersActivity methods below, and each relies on state
 * that earlier steps left behind: getGroupSuccess and queryUnpaidOrderSuccess read
 * lineordersResponse, which only the pay click builds, and nearly every handler reads
 * routeResponse, which only TouristRouteSuccess sets.
 */
public class LineordersNewActivity extends AppCompatActivity implements View.OnClickListener, ILineordersActivity, YoukexinxiAdapter.onSlidingViewClickListener, Dialog_click.DialogClickListener, TakePhotoPopWin.CallBack {
    private YoukexinxiAdapter contactsPersonListAdapter;
    private String certificateTypeNo;
    private String certificateName;
    private LinearLayout aftertomorrow_item;
    private TextView aftertomorrow_money;
    private TextView aftertomorrow_money1;
    private int selectindex;
    private LinearLayout tomorrow_item;
    private TextView tomorrow_money;
    private TextView tomorrow_money1;
    private LinearLayout today_item;
    private TextView tody_money;
    private TextView tody_money1;
    private TextView riqi1;
    private TextView riqi2;
    private TextView riqi3;
    private LinearLayout linehetong;
    private LinearLayout linehetong1;
    private LinearLayout linehetong2;
    private String cpxz;
    private String lastSingleDatea;//最终用来下订单的时间
    private TextView xuxian;
    private String datess;
    private TextView chanpinname;
    private TextView chanpinjiage;//产品价
    private TextView hasTicket;//门票
    private RecyclerView proceNumber;
    private ProceNumberAdapter proceNumberAdapter;
    /**
     * Ticket kinds of the chosen package and date, one row each in ProceNumberAdapter. The adapter
     * receives this list object once in intview, so every reload clears and refills it in place;
     * assigning a new list to the field would leave the adapter showing the old rows.
     */
    private List<TouristRouteResponse.ProductPriceListBean.TouristTicketChildStrategyListBean> touristTicketChildStrategyListBean;
    /**
     * Second list holding the same ticket-kind objects as touristTicketChildStrategyListBean.
     * ArrayList.addAll copies references, so counts and tourists written to a row are visible here
     * too; the amount-details dialog and the pay-click validation read this list.
     */
    List<TouristRouteResponse.ProductPriceListBean.TouristTicketChildStrategyListBean> jinErMingxidata;
    private RecyclerView taocan;
    private TextView money_count;//合计
    private RecyclerView youke_list;
    private TextView mingxi;
    private android.app.Dialog dialog;
    private android.app.Dialog dialog1;
    private View inflate;
    private SetmealAdapter adapters;
    private LinearLayout select_date;
    private TextView select_day;
    private TextView select_days;
    private LinearLayout calendarLin;
    private CheckBox tongyi;
    private String touristRouteProductId;
    private NestedScrollView scroll;
    private String productType;
    private CaptchaListener captchaListener;
    private String phoneNumber;
    private String certificateTypeId;
    private SetYoukexinxiAdapter setYoukexinxiAdapter;
    private float selectjiage;
    private float selectjiage1;
    private EditText qupiaorenname;
    private EditText jieshoudingdan;
    private EditText content;
    private TextView textView1;
    private LosLoadDialog iosLoadDialog;
    private RecyclerView contactsRecycleView;
    private List<ContactlistResponse> datas;
    /**
     * Row of the contact whose edit button was tapped; together with datas it tells
     * ischeckorderSuccess which contact to hand to the editor.
     */
    private int positions;
    /**
     * Day offset applied to the first price date when labelling riqi1, riqi2 and riqi3 (offsets 0,
     * +1, +2). It stays 0 in this code, so riqi1 carries the first price date itself, and the
     * date-tile handlers match price entries against these labels.
     */
    private int beforedays = 0;
    /**
     * Text captured in beforeTextChanged of the remark field; afterTextChanged checks its length
     * against the 50-character limit.
     */
    private CharSequence temp;
    private int editStart;
    private int editEnd;
    private String noSenseCaptchaId;
    /**
     * Minimum-count amounts of the first and second ticket kinds, summed into money_count when
     * packages load or a package is tapped.
     */
    private double i1;
    private double i2;
    /**
     * One "yes" or "no" flag per row of the contact picker, in the same order as the contact list
     * it was built from, marking which contacts are selected.
     */
    List<String> isIscontain;
    private boolean iscontain;

    /**
     * minTicketSum of the package shown by showDate, set only when that package's first date is
     * found. A non-zero value makes real-name submissions show a confirmation dialog before the
     * captcha or the save.
     */
    private int saleSum1 = 0;
    private int saleSum2 = 0;
    private List<ContactsPersonInfoss> touristInfoList1 = new ArrayList<>();
    private ContactlistResponse contactsPersonInfo;
    /**
     * Row index waiting for deletion; delectContactSuccess removes this row from the adapter and
     * from isIscontain once the server confirms.
     */
    private int positionTag = 0;
    LineordersNewPresenter presenter;
    String phone = "";
    List<LineordersResponse.OrderItemsList> orderItemsLists = new ArrayList<>();
    private String createOrderUuid;//订单唯一号
    /**
     * Packages returned by TouristRoute. Handlers index it with pos or taoCanSeleteNumber, so they
     * can only work after TouristRouteSuccess has stored it.
     */
    private List<TouristRouteResponse> routeResponse;
    /**
     * Package index the date tiles and the calendar callback use to find price entries; the
     * package click sets it and pos to the same value.
     */
    private int taoCanSeleteNumber = 0;
    /**
     * Dates of the current price entries in list order, so rilidate.indexOf(date) is also the
     * index of that date's entry in list_item2 and productPriceList. rilimoney holds each entry's
     * first ticket-kind price at the same index.
     */
    private List<String> rilidate = new ArrayList<>();
    private List<String> rilimoney = new ArrayList<>();
    /**
     * Price entries of the current package, replaced by showDate and TouristRouteSuccess and
     * handed to the calendar popup.
     */
    private volatile List<TouristRouteResponse.ProductPriceListBean> list_item2 = new ArrayList<>();
    /**
     * The activity itself, kept as a field so anonymous listeners can pass it to the captcha
     * builder and the details adapter.
     */
    private final Context context = this;
    private String ip = "";
    ProductDetailsResponses Productresponses;
    List<CalendarinformationResponse.ProductPriceListBean> list_item1;
    private int space = 8;
    //是否支持实名制
    private String whetherRealNames = "N";
    private double latitude;
    private double longitude;
    /**
     * Index of the selected package; read for the contract text, face-photo flag, real-name flag,
     * certificate types and order date.
     */
    private int pos = 0;
    /**
     * Ticket-kind row whose contact button was tapped; the picker's confirm button replaces that
     * row's tourists.
     */
    private int selectProducePosition = 0;
    /**
     * Remaining stock of the selected date's price entry; the date tiles and package changes
     * reload it, and the count listener compares it with ticketNumber.
     */
    private int stockCount = 0;
    private LineordersResponse lineordersResponse;
    /**
     * True while ticketNumber exceeds stockCount; the pay click refuses to submit while it is set.
     */
    private boolean isOverNumber = false;
    /**
     * Set during pay-click validation when a tourist of a real-name kind has the contact phone, or
     * when any kind is not real-name; the check that the contact is one of the tourists reads it.
     */
    private boolean isHavePhone = false;
    private int saleAllNumber = 0;
    /**
     * Number of real-name persons the chosen tickets need: ticketNumber × realNameCount, summed
     * over kinds that have a realNameCount and a deductionStockCount other than "0". Example: 2
     * tickets of a kind with realNameCount "3" add 6.
     */
    private int ticketNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lineorders_new);
        // Registers with the Otto bus so ContactEvent reaches the subscriber below; onDestroy
        // unregisters.
        AppBus.getInstance().register(this);
        // The captcha listener has to exist before any submit reaches getGroupSuccess, which
        // passes it into the captcha configuration.
        initDataListener();
        // Starts a location lookup; MyLonLatListener sends a successful fix to the presenter as
        // browse statistics.
        new MapUtils().getLonLat(this, new MyLonLatListener());
        presenter = new LineordersNewPresenter(this);
        Intent intent = getIntent();
        // Extras are read before intview, because intview starts the load chain whose TouristRoute
        // request uses touristRouteProductId; productType later goes into every order item.
        if (intent != null) {
            touristRouteProductId = intent.getStringExtra("touristRouteProductId");
            productType = intent.getStringExtra("productType");

        }
        iosLoadDialog = new LosLoadDialog(this);
        new TakePhotoPopWin(this);
        intview();
        intdata();
        CommonTitleBar titleBar = findViewById(R.id.titlebar);

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {

                // Action 1 closes the screen; action 4 opens Dialog_click with the service phone
                // and makes this activity its click listener.
                if (action == 1) {
                    finish();
                }
                if (action == 4) {

                    // phone is still empty here if the customer-service request has not returned
                    // yet or has failed.
                    Dialog_click.getInstance().showDialog(LineordersNewActivity.this, phone, 2);
                    Dialog_click.getInstance().setDialogClickListener(LineordersNewActivity.this);
                }

            }

        });

        // Highlights the first tile, matching lastSingleDatea, which TouristRouteSuccess and
        // showDate set to the first price date.
        today_item.setBackgroundResource(R.drawable.choose_datebg);
        tody_money.setTextColor(getResources().getColor(R.color.white));
        tody_money1.setTextColor(getResources().getColor(R.color.white));
        riqi1.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Binds the views, builds the package and ticket-kind lists with their adapters, installs the
     * text filters and the count listener, and starts loading with getCustomServer. Presenter
     * callbacks touch the views bound here, so this has to run before any of them.
     */
    public void intview() {
        linehetong = findViewById(R.id.linehetong);
        linehetong1 = findViewById(R.id.linehetong1);
        linehetong2 = findViewById(R.id.linehetong2);
        today_item = findViewById(R.id.today_item);
        tody_money = findViewById(R.id.tody_money);
        tody_money1 = findViewById(R.id.tody_money1);
        riqi1 = findViewById(R.id.riqi1);
        today_item.setOnClickListener(this);
        tomorrow_item = findViewById(R.id.tomorrow_item);
        tomorrow_money = findViewById(R.id.tomorrow_money);
        tomorrow_money1 = findViewById(R.id.tomorrow_money1);
        riqi2 = findViewById(R.id.riqi2);
        tomorrow_item.setOnClickListener(this);
        aftertomorrow_item = findViewById(R.id.aftertomorrow_item);
        aftertomorrow_money = findViewById(R.id.aftertomorrow_money);
        aftertomorrow_money1 = findViewById(R.id.aftertomorrow_money1);
        riqi3 = findViewById(R.id.riqi3);
        aftertomorrow_item.setOnClickListener(this);
        select_date = findViewById(R.id.select_date);
        select_day = findViewById(R.id.select_day);
        select_days = findViewById(R.id.select_days);
        select_date.setOnClickListener(this);
        xuxian = findViewById(R.id.xuxian);
        // A software layer type makes this view draw without hardware acceleration.
        xuxian.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //请输入取票人信息
        qupiaorenname = findViewById(R.id.qupiaorenname);
        //接收订单信息电话
        jieshoudingdan = findViewById(R.id.jieshoudingdan);
        //游客信息
        youke_list = findViewById(R.id.youke_list);
        //套餐列表
        taocan = findViewById(R.id.taocan);
        // Package list; its item-child clicks are wired in TouristRouteSuccess once packages
        // exist.
        taocan.setLayoutManager(new LinearLayoutManager(this));
        taocan.addItemDecoration(new SpaceItemDecoration(space));
        adapters = new SetmealAdapter(this, R.layout.setmeal_item);
        taocan.setAdapter(adapters);
        // The field starts as null, so it is created here before ProceNumberAdapter takes it; all
        // later reloads reuse this same object.
        if (touristTicketChildStrategyListBean == null) {
            touristTicketChildStrategyListBean = new ArrayList<>();
        }
        if (jinErMingxidata == null) {
            jinErMingxidata = new ArrayList<>();
        }
        if (touristInfoList1 == null) {
            touristInfoList1 = new ArrayList<>();
        }
        for (int i = 0; i < touristTicketChildStrategyListBean.size(); i++) {
            if (touristTicketChildStrategyListBean.get(i).contactsPersonInfoss == null) {
                touristTicketChildStrategyListBean.get(i).contactsPersonInfoss = new ArrayList<>();
            }
        }
        proceNumber = (RecyclerView) findViewById(R.id.rv_proce_number);
        // ProceNumberAdapter keeps this list; count changes made in its rows come back through the
        // DataChangeListener set below.
        proceNumberAdapter = new ProceNumberAdapter(LineordersNewActivity.this, touristTicketChildStrategyListBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LineordersNewActivity.this);
        proceNumber.setLayoutManager(linearLayoutManager);
        proceNumber.setAdapter(proceNumberAdapter);
        chanpinname = findViewById(R.id.chanpinname);
        hasTicket = findViewById(R.id.tv_has_ticket);
        calendarLin = findViewById(R.id.commodity_lin);
        money_count = findViewById(R.id.money_count);
        chanpinjiage = findViewById(R.id.chanpinjiage);
        // Device's current date in yyyy-MM-dd form.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        datess = formatter.format(date);
        tongyi = findViewById(R.id.tongyi);
        scroll = (NestedScrollView) findViewById(R.id.scroll);
        content = findViewById(R.id.content);
        content.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        textView1 = findViewById(R.id.textView1);
        // Strips characters matched by stringFilter while the remark is typed. Setting the
        // filtered text fires this watcher again, but the second pass finds nothing to strip, so
        // the equality check ends the recursion; the cursor then moves to the end.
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
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against 50, such as "12/50".
                textView1.setText(s.length() + "/50");
                editStart = content.getSelectionStart();
                editEnd = content.getSelectionEnd();
                // At 51 characters or more, deletes from one before the selection start to the
                // selection end, which removes the character just typed at a plain cursor: with
                // the cursor at 51 the range 50 to 51 is deleted.
                if (temp.length() >= 51) {
                    Toast.makeText(LineordersNewActivity.this, "最多输入50个字", Toast.LENGTH_SHORT).show();
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    content.setText(s);
                    content.setSelection(tempSelection);
                }
            }
        });
        // Same stringFilter pass for the ticket-taker name; because it trims, leading and trailing
        // spaces are removed as they are typed.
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
        // Starts loading: both getCustomServerSuccess and getCustomServerError go on to
        // TouristRoute, which fills the packages.
        presenter.getCustomServer();

        // Remembers which ticket-kind row asked for contacts; ContactlistSuccess then opens the
        // picker whose confirm button fills that row.
        proceNumberAdapter.setGeneralPeopleListener(new ProceNumberAdapter.GeneralPeopleListener() {
            @Override
            public void showGeneralPeople(int position) {
                presenter.Contactlist();
                selectProducePosition = position;

            }
        });
        // Opens the contact editor with the current package's face-photo flag; reading
        // routeResponse.get(pos) needs the routes to be loaded.
        proceNumberAdapter.setAddPeopleListener(new ProceNumberAdapter.AddPeopleListener() {
            @Override
            public void showAddlPeople(int position) {
                Intent intent = new Intent(LineordersNewActivity.this, ContactsPeopleActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("faceCollectionFlag", routeResponse.get(pos).strategyRealName.faceCollectionFlag);
                startActivity(intent);
            }
        });

        // 购票人人数变化监听
        proceNumberAdapter.setDataChangeListener(new ProceNumberAdapter.DataChangeListener() {
            @Override
            public void update(List<TouristRouteResponse.ProductPriceListBean.TouristTicketChildStrategyListBean> list) {
                // Pattern "###.###" prints up to three decimals without trailing zeros: 227.50
                // shows as "227.5" and 100.0 as "100".
                String form = "###.###";
                DecimalFormat decimalFormat = new DecimalFormat(form);
                double countMoeny = 0;
                ticketNumber = 0;
                for (int i = 0; i < list.size(); i++) {
                    // Kinds with no realNameCount, or with deductionStockCount "0", add nothing to
                    // ticketNumber but still add to the amount below.
                    if (list.get(i).realNameCount != null && !list.get(i).deductionStockCount.equals("0")) {
                        ticketNumber = ticketNumber + list.get(i).ticketNumber * Integer.parseInt(list.get(i).realNameCount);
                    }
                    // The amount is price × count over all kinds: 2 × "88.5" + 1 × "50" gives 227.
                    countMoeny = countMoeny + (Double.parseDouble(list.get(i).price) * list.get(i).ticketNumber);
                }
                // Same stock check as the date tiles; the flag it sets blocks the pay click until
                // counts drop back within stock.
                if (stockCount < ticketNumber) {
                    ToastUtil.shortToast(LineordersNewActivity.this, "所选票总数超出剩余可订票总数，请确认票数");
                    isOverNumber = true;
                } else {
                    isOverNumber = false;
                }
                saleAllNumber =ticketNumber;
                // Mirrors the adapter's list so the details dialog and the pay click see the new
                // counts.
                jinErMingxidata.clear();
                jinErMingxidata.addAll(list);
                money_count.setText("" + decimalFormat.format(countMoeny));
            }
        });

    }

    /**
     * Removes each character in the bracket class from str and trims surrounding whitespace; the
     * pattern is compiled on every call. Both text watchers compare their text with this result to
     * decide whether to rewrite it.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "['']";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus to pair with onCreate, and closes any dialog the DialogUtils
        // singleton still shows for this screen.
        AppBus.getInstance().unregister(this);
        DialogUtils.getInstance().dialogClose();
        super.onDestroy();
    }

    /**
     * Otto delivers ContactEvent here; a fresh presenter requests the contacts, and
     * ContactlistSuccess then opens a new picker dialog with them.
     */
    @Subscribe
    public void ContactEvent(ContactEvent event) {
        presenter = new LineordersNewPresenter(this);
        presenter.Contactlist();
    }

    private void initDataListener() {
        // Listener for the captcha started from getGroupSuccess or queryUnpaidOrderSuccess. Errors
        // only show their code and message; close, ready and cancel do nothing, so in those cases
        // no order is saved.
        captchaListener = new CaptchaListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onError(int code, String message) {
                Log.e("Captcha", "验证出错，错误码:" + code + " 错误信息:" + message);
                Toast.makeText(getApplicationContext(), "验证出错，错误码:" + code + " 错误信息:" + message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onReady() {
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onValidate(String result, String validate, String message) {
                // A non-empty validate token is attached to the order the pay click built, and the
                // order is saved; an empty token saves nothing.
                if (!TextUtils.isEmpty(validate)) {
                    lineordersResponse.validate = validate;
                    presenter.getsaveOrder(lineordersResponse);
                }
            }
        };


    }


    /**
     * Wires the throttled click streams for amount details, purchase notice, contract page,
     * contact chooser and the pay button. throttleFirst passes the first click and drops the rest
     * within 3 seconds, so quick double taps do not open two dialogs or submit twice.
     */
    public void intdata() {
        RxView.clicks(findViewById(R.id.mingxi)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {

            @Override
            public void call(Void avoid) {

                // The dialog field is shared with the notice dialog; the dismiss listeners read
                // the field, so they close whichever dialog was created last.
                LineordersNewActivity.this.dialog = new Dialog(LineordersNewActivity.this, R.style.ActionSheetDialogStyle);
                LineordersNewActivity.this.dialog.getWindow().setDimAmount(0.0f);
                inflate = LayoutInflater.from(LineordersNewActivity.this).inflate(R.layout.jine_mingxi_dialog, null);
                RecyclerView rvDetailMoney = inflate.findViewById(R.id.rv_detail_money);
                if (jinErMingxidata == null) {
                    jinErMingxidata = new ArrayList<>();
                }
                // The adapter reads jinErMingxidata as it stands, so counts entered before opening
                // appear in the details.
                ShowJinerMingXiAdapter showJinerMingXiAdapter = new ShowJinerMingXiAdapter(context, jinErMingxidata);
                rvDetailMoney.setLayoutManager(new LinearLayoutManager(LineordersNewActivity.this));
                rvDetailMoney.setAdapter(showJinerMingXiAdapter);
                ((RelativeLayout) inflate.findViewById(R.id.dialog_bg)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                TextView tvselect = (TextView) inflate.findViewById(R.id.quxiao);
                tvselect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                final LinearLayout contentclick = (LinearLayout) inflate.findViewById(R.id.contentclick);
                contentclick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After a tap on the content, setCancelable(false) stops the back key and
                        // outside touches from closing this dialog; dialog_bg and quxiao still
                        // dismiss it.
                        dialog.setCancelable(false);
                    }
                });

                LineordersNewActivity.this.dialog.setContentView(inflate);
                Window dialogWindow = LineordersNewActivity.this.dialog.getWindow();
                //让dialog 在底部弹出
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                Display d = LineordersNewActivity.this.getWindowManager().getDefaultDisplay();

                // Full-screen window; with the dim amount set to 0.0f above, the page behind is
                // not darkened.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                LineordersNewActivity.this.dialog.show();
            }
        });

        RxView.clicks(findViewById(R.id.goumai)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {

            @Override
            public void call(Void avoid) {
                LineordersNewActivity.this.dialog = new Dialog(LineordersNewActivity.this, R.style.ActionSheetDialogStyle);
                inflate = LayoutInflater.from(LineordersNewActivity.this).inflate(R.layout.goumaixuzhi, null);
                TextView viewById = inflate.findViewById(R.id.contents);
                // cpxz arrives with lineRouteSuccess; before that the notice dialog opens with its
                // layout's default text.
                if (cpxz != null) {
                    // Renders the notice as HTML; LinkMovementMethod makes its links respond to
                    // taps.
                    viewById.setText(Html.fromHtml(cpxz));
                    viewById.setMovementMethod(LinkMovementMethod.getInstance());
                }
                ((TextView) inflate.findViewById(R.id.quxiao)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                LineordersNewActivity.this.dialog.setContentView(inflate);
                Window dialogWindow = LineordersNewActivity.this.dialog.getWindow();
                //让dialog 在底部弹出
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                Display d = LineordersNewActivity.this.getWindowManager().getDefaultDisplay();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Dialog height is 70% of the display height, for example 1400 px on a 2000 px
                // screen.
                lp.height = (int) (d.getHeight() * 0.7);
                dialogWindow.setAttributes(lp);
                LineordersNewActivity.this.dialog.show();
            }
        });

        RxView.clicks(findViewById(R.id.hetong)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void avoid) {
                // Sends the current package's contract, the notice and the service phone; reading
                // routeResponse.get(pos) needs the routes to be loaded.
                Intent intent = new Intent(LineordersNewActivity.this, agreementActivity.class);
                intent.putExtra("routeContractContent", routeResponse.get(pos).routeContractContent);
                intent.putExtra("cpxz", cpxz);
                intent.putExtra("phone", phone);
                startActivity(intent);
            }
        });


        RxView.clicks(findViewById(R.id.select_youke)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {

            @Override
            public void call(Void avoid) {
                Intent intent = new Intent();
                intent.setClass(LineordersNewActivity.this, TianxieQupiaorenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 1; onActivityResult checks only resultCode and copies the chosen
                // contact into the contact fields.
                startActivityForResult(intent, 1);
            }
        });


        RxView.clicks(findViewById(R.id.zhifu_new)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // Checks run in this order, and each failure shows a message and returns: stock,
                // real-name counts per kind, at least one ticket, contact fields filled, contact
                // among the tourists, certificate mix, phone format, contract consent.
                certificateName = qupiaorenname.getText().toString().trim();
                phoneNumber = jieshoudingdan.getText().toString().trim();
                if (isOverNumber) {
                    ToastUtil.shortToast(LineordersNewActivity.this, "实名制订单以超出可销售范围，请确定票数");
                    return;
                }
                if (jinErMingxidata == null) {
                    new MyToast(LineordersNewActivity.this, "请先选择套餐");
                    return;
                }
                int ticket = 0;
                int zfuan = 0;
                int sfz = 0;
                // For a real-name kind (ShowSMZ "Y") the attached tourists must equal ticketNumber
                // × realNameCount: 2 tickets × "1" with 3 tourists reports too many, with 1
                // tourist too few. When the count matches, the tourists are scanned for the
                // contact phone and for ID card ("身份证") versus other certificate types.
                for (int i = 0; i < jinErMingxidata.size(); i++) {
                    ticket = ticket + jinErMingxidata.get(i).ticketNumber;
                    if (jinErMingxidata.get(i).ShowSMZ.equals("Y")) {
                        if (jinErMingxidata.get(i).ticketNumber * Integer.parseInt(jinErMingxidata.get(i).realNameCount) > jinErMingxidata.get(i).contactsPersonInfoss.size()) {
                            ToastUtil.shortToast(LineordersNewActivity.this, jinErMingxidata.get(i).touristTicketCategoryTypeName + "实名制人数不够，应该为" + (jinErMingxidata.get(i).ticketNumber * Integer.parseInt(jinErMingxidata.get(i).realNameCount)) + "人");
                            return;
                        } else if (jinErMingxidata.get(i).ticketNumber * Integer.parseInt(jinErMingxidata.get(i).realNameCount) < jinErMingxidata.get(i).contactsPersonInfoss.size()) {
                            ToastUtil.shortToast(LineordersNewActivity.this, jinErMingxidata.get(i).touristTicketCategoryTypeName + "实名制人数超出需实名制人数，应该为" + jinErMingxidata.get(i).ticketNumber * Integer.parseInt(jinErMingxidata.get(i).realNameCount) + "人");
                            return;
                        } else {
                            for (int j = 0; j < jinErMingxidata.get(i).contactsPersonInfoss.size(); j++) {
                                if (jinErMingxidata.get(i).contactsPersonInfoss.get(j).frequentContactsPhone.equals(phoneNumber)) {
                                    isHavePhone = true;
                                }
                                if (jinErMingxidata.get(i).contactsPersonInfoss.get(j).certificateTypeName.equals("身份证")) {
                                    sfz = 1;
                                } else {
                                    zfuan = 1;
                                }
                            }
                        }
                    } else {
                        // A kind that is not real-name needs no tourist match, so the
                        // contact-among-tourists check passes.
                        isHavePhone = true;
                    }
                }
                if (ticket == 0) {
                    ToastUtil.shortToast(LineordersNewActivity.this, "必须要选择一种票种才可提交订单");
                    return;
                }
                if (certificateName.equals("") || phoneNumber.equals("")) {
                    new MyToast(LineordersNewActivity.this, "请将联系人信息填写完整");
                    return;
                }
                if (!isHavePhone) {
                    ToastUtil.shortToast(LineordersNewActivity.this, "联系人信息必须是游客信息中的1人！");
                    return;
                }
                // An order cannot mix ID cards with other certificate types across its tourists.
                if (zfuan == 1 && sfz == 1) {
                    new MyToast(LineordersNewActivity.this, "身份证和其它证件不能同时购票");
                    return;
                }
                // Requires 11 digits starting with 1: "13800000000" passes, "23800000000" fails.
                // The empty case was already refused above.
                String regex = "^1\\d{10}$";
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(phoneNumber); // 手机号验证
                if (!phoneNumber.equals("") && !m.find()) {
                    new MyToast(LineordersNewActivity.this, "手机号格式不正确");
                    return;
                }
                lineordersResponse = new LineordersResponse();
                lineordersResponse.certificateTypeNo = "";
                StringBuilder sbf = new StringBuilder();
                // createOrderUuid is the current milliseconds followed by eight random digits;
                // parsing the digits as an int drops leading zeros, so "00418263" adds only
                // "418263".
                Random r = new Random();
                for (int i = 0; i < 8; i++) {
                    sbf.append(r.nextInt(10));
                }
                int n = Integer.parseInt(sbf.toString());
                long time = System.currentTimeMillis();
                createOrderUuid = String.valueOf(time) + String.valueOf(n);
                lineordersResponse.createOrderUuid = createOrderUuid;
                lineordersResponse.arriveDT = lastSingleDatea;
                lineordersResponse.orderNetType = "ADAPPGP";
                lineordersResponse.remark = content.getText().toString();
                lineordersResponse.orderTackTicketName = certificateName;
                lineordersResponse.orderTackTicketPhone = phoneNumber;
                // Rebuilt on each submit after clear, so a repeat tap does not keep items from an
                // earlier attempt. Only kinds with a count above 0 become items, and each attached
                // tourist becomes one certificate entry.
                if (orderItemsLists == null) {
                    orderItemsLists = new ArrayList<>();
                }
                orderItemsLists.clear();
                for (int i = 0; i < jinErMingxidata.size(); i++) {
                    if (jinErMingxidata.get(i).ticketNumber > 0) {
                        LineordersResponse.OrderItemsList orderItemsList = new LineordersResponse.OrderItemsList();
                        orderItemsList.arriveDT = lastSingleDatea;
                        orderItemsList.productOnlyNo = jinErMingxidata.get(i).ticketType;// 票类型
                        orderItemsList.productType = productType;// 产品类型
                        orderItemsList.saleSum = jinErMingxidata.get(i).ticketNumber;
                        orderItemsList.touristTicketCategoryType = jinErMingxidata.get(i).touristTicketCategoryType;//票种类型
                        if (orderItemsList.orderCertificateItemsList == null) {
                            orderItemsList.orderCertificateItemsList = new ArrayList<>();
                        }
                        for (int j = 0; j < jinErMingxidata.get(i).contactsPersonInfoss.size(); j++) {
                            LineordersResponse.OrderItemsList.OrderCertificateItemsList orderCertificateItemsList = new LineordersResponse.OrderItemsList.OrderCertificateItemsList();
                            orderCertificateItemsList.certificateName = jinErMingxidata.get(i).contactsPersonInfoss.get(j).getFrequentContactsName();
                            orderCertificateItemsList.facePicPath = jinErMingxidata.get(i).contactsPersonInfoss.get(j).getPhotoUrl();
                            orderCertificateItemsList.certificateNo = jinErMingxidata.get(i).contactsPersonInfoss.get(j).getCertificateNo();
                            orderCertificateItemsList.phoneNumber = jinErMingxidata.get(i).contactsPersonInfoss.get(j).getFrequentContactsPhone();
                            orderCertificateItemsList.certificateTypeId = jinErMingxidata.get(i).contactsPersonInfoss.get(j).getCertificateTypeId();
                            orderItemsList.orderCertificateItemsList.add(orderCertificateItemsList);

                        }

                        orderItemsLists.add(orderItemsList);
                    }

                }
                lineordersResponse.orderItemsList = orderItemsLists;

                LogUtils.d("zyf1:" + lineordersResponse.toString());
                LogUtils.d("zyf2:" + lineordersResponse + "");
                // A package with contract content needs the consent box ticked; otherwise the page
                // scrolls to the bottom and nothing is sent. When allowed, getGroup fetches the
                // captcha setting handled in getGroupSuccess, and the loading dialog stays up
                // until that callback.
                if (routeResponse.get(pos).routeContractContent != null && !tongyi.isChecked()) {
                    new MyToast(LineordersNewActivity.this, "请先阅读并同意线路合同!");
                    scroll.fullScroll(View.FOCUS_DOWN);
                } else {
                    iosLoadDialog.show();
                    presenter.getGroup("intelligent.non.aware.verification.param");
                }

            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Fills the contact name and phone from the chosen contact and keeps its certificate
            // fields; the pay click later rereads name and phone from the text fields, so edits
            // made after choosing win.
            contactsPersonInfo = (ContactlistResponse) data.getSerializableExtra("ContactsPersonInfo");
            if (contactsPersonInfo != null) {
                qupiaorenname.setText(contactsPersonInfo.frequentContactsName);
                jieshoudingdan.setText(contactsPersonInfo.frequentContactsPhone);
                certificateTypeNo = contactsPersonInfo.certificateNo;
                certificateTypeId = contactsPersonInfo.certificateTypeId;
                phoneNumber = contactsPersonInfo.frequentContactsPhone;
                certificateName = contactsPersonInfo.frequentContactsName;
            }
        }

    }

    /**
     * Date tiles 0, 1 and 2 read price entries 0, 1 and 2 of package taoCanSeleteNumber for their
     * stock, so a tile matches its entry only when the entries start at riqi1's date with one per
     * consecutive day. Each tile reloads its ticket kinds with zero counts and highlights itself;
     * select_date opens the calendar instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.today_item:
                hasTicket.setText("确认订单 (" + routeResponse.get(taoCanSeleteNumber).productPriceList.get(0).stockCount + ")");
                stockCount = routeResponse.get(taoCanSeleteNumber).productPriceList.get(0).stockCount;
                // Checks the previous ticketNumber against the new date's stock before the counts
                // below are reset.
                if (stockCount < ticketNumber) {
                    ToastUtil.shortToast(LineordersNewActivity.this, "所选票总数超出剩余可订票总数，请确认票数");
                    isOverNumber = true;
                } else {
                    isOverNumber = false;
                }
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
                // Order date for the first tile is the first price date, which equals riqi1's
                // label while beforedays is 0.
                lastSingleDatea = routeResponse.get(pos).productPriceList.get(0).date;
                // Rebuilds the date and first-price lists from list_item2 so the index lookups
                // below match the current package.
                rilidate.clear();
                for (int i = 0; i < list_item2.size(); i++) {
                    rilidate.add(list_item2.get(i).date);
                }
                rilimoney.clear();
                for (int i = 0; i < list_item2.size(); i++) {
                    rilimoney.add(list_item2.get(i).touristTicketChildStrategyList.get(0).price);
                }

                // Finds the entry whose date equals the tile's label and reloads its ticket kinds:
                // count 0, minimum from minTicketSum (0 if absent), maximum from maxTicketSum
                // (1000 if absent), plus the package's real-name flag and product number. Tourists
                // already on those objects stay. With no matching entry the previous kinds stay as
                // well.
                List<TouristRouteResponse.ProductPriceListBean> productPriceList = routeResponse.get(taoCanSeleteNumber).productPriceList;
                for (int i = 0; i < productPriceList.size(); i++) {
                    if (productPriceList.get(i).date.equals(riqi1.getText().toString())) {
                        if (routeResponse.get(taoCanSeleteNumber).productPriceList.get(i).touristTicketChildStrategyList.size() > 0) {
                            touristTicketChildStrategyListBean.clear();
                            touristTicketChildStrategyListBean.addAll(routeResponse.get(taoCanSeleteNumber).productPriceList.get(i).touristTicketChildStrategyList);
                            for (int k = 0; k < touristTicketChildStrategyListBean.size(); k++) {
                                if (touristTicketChildStrategyListBean.get(k).contactsPersonInfoss == null) {
                                    touristTicketChildStrategyListBean.get(k).contactsPersonInfoss = new ArrayList<>();
                                }
                                touristTicketChildStrategyListBean.get(k).ticketNumber = 0;
                                if (routeResponse.get(taoCanSeleteNumber).minTicketSum != null) {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMin = Integer.parseInt(routeResponse.get(taoCanSeleteNumber).minTicketSum);
                                } else {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMin = 0;
                                }

                                if (routeResponse.get(taoCanSeleteNumber).maxTicketSum != null) {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMax = Integer.parseInt(routeResponse.get(taoCanSeleteNumber).maxTicketSum);
                                } else {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMax = 1000;
                                }
                                touristTicketChildStrategyListBean.get(k).ShowSMZ = routeResponse.get(taoCanSeleteNumber).whetherRealName;
                                touristTicketChildStrategyListBean.get(k).ticketType = routeResponse.get(taoCanSeleteNumber).productOnlyNO;
                            }
                        }
                    }
                }
                jinErMingxidata.clear();
                jinErMingxidata.addAll(touristTicketChildStrategyListBean);
                // The adapter redraws the refilled shared list; jinErMingxidata mirrors it for the
                // details dialog and the pay click.
                proceNumberAdapter.notifyDataSetChanged();

                //识别日期
                if (rilidate.contains(routeResponse.get(pos).productPriceList.get(0).date)) {
                    selectjiage = Float.parseFloat(list_item2.get(rilidate.indexOf(routeResponse.get(pos).productPriceList.get(0).date)).touristTicketChildStrategyList.get(0).price);
                    if ((list_item2.get(rilidate.indexOf(routeResponse.get(pos).productPriceList.get(0).date)).touristTicketChildStrategyList.size() > 1)) {
                        selectjiage1 = Float.parseFloat(list_item2.get(rilidate.indexOf(routeResponse.get(pos).productPriceList.get(0).date)).touristTicketChildStrategyList.get(1).price);
                    }
                }
                break;
            case R.id.tomorrow_item:
                hasTicket.setText("确认订单 (" + routeResponse.get(taoCanSeleteNumber).productPriceList.get(1).stockCount + ")");
                stockCount = routeResponse.get(taoCanSeleteNumber).productPriceList.get(1).stockCount;
                if (stockCount < ticketNumber) {
                    ToastUtil.shortToast(LineordersNewActivity.this, "所选票总数超出剩余可订票总数，请确认票数");
                    isOverNumber = true;
                } else {
                    isOverNumber = false;
                }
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
                // Same getDateStrs call with offset 1 that labels riqi2 while beforedays is 0, so
                // the order date matches the tile.
                lastSingleDatea = DateUtils.getDateStrs(routeResponse.get(pos).productPriceList.get(0).date, 1, "yyyy-MM-dd");

                rilidate.clear();
                for (int i = 0; i < list_item2.size(); i++) {
                    rilidate.add(list_item2.get(i).date);
                }
                rilimoney.clear();
                for (int i = 0; i < list_item2.size(); i++) {
                    rilimoney.add(list_item2.get(i).touristTicketChildStrategyList.get(0).price);
                }

                List<TouristRouteResponse.ProductPriceListBean> productPriceList1 = routeResponse.get(taoCanSeleteNumber).productPriceList;
                for (int i = 0; i < productPriceList1.size(); i++) {
                    if (productPriceList1.get(i).date.equals(riqi2.getText().toString())) {
                        if (routeResponse.get(taoCanSeleteNumber).productPriceList.get(i).touristTicketChildStrategyList.size() > 0) {
                            touristTicketChildStrategyListBean.clear();
                            touristTicketChildStrategyListBean.addAll(routeResponse.get(taoCanSeleteNumber).productPriceList.get(i).touristTicketChildStrategyList);
                            for (int k = 0; k < touristTicketChildStrategyListBean.size(); k++) {
                                if (touristTicketChildStrategyListBean.get(k).contactsPersonInfoss == null) {
                                    touristTicketChildStrategyListBean.get(k).contactsPersonInfoss = new ArrayList<>();
                                }
                                touristTicketChildStrategyListBean.get(k).ticketNumber = 0;
                                if (routeResponse.get(taoCanSeleteNumber).minTicketSum != null) {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMin = Integer.parseInt(routeResponse.get(taoCanSeleteNumber).minTicketSum);
                                } else {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMin = 0;
                                }

                                if (routeResponse.get(taoCanSeleteNumber).maxTicketSum != null) {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMax = Integer.parseInt(routeResponse.get(taoCanSeleteNumber).maxTicketSum);
                                } else {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMax = 1000;
                                }

                                touristTicketChildStrategyListBean.get(k).ShowSMZ = routeResponse.get(taoCanSeleteNumber).whetherRealName;
                                touristTicketChildStrategyListBean.get(k).ticketType = routeResponse.get(taoCanSeleteNumber).productOnlyNO;
                            }
                        }
                    }
                }
                jinErMingxidata.clear();
                jinErMingxidata.addAll(touristTicketChildStrategyListBean);
                proceNumberAdapter.notifyDataSetChanged();

                //识别日期
                if (rilidate.contains(routeResponse.get(pos).productPriceList.get(0).date)) {
                    selectjiage = Float.parseFloat(list_item2.get(rilidate.indexOf(DateUtils.getDateStrs(routeResponse.get(pos).productPriceList.get(0).date,
                            1, "yyyy-MM-dd"))).touristTicketChildStrategyList.get(0).price);

                    if ((list_item2.get(rilidate.indexOf(DateUtils.getDateStrs(routeResponse.get(pos).productPriceList.get(0).date, 1,
                            "yyyy-MM-dd"))).touristTicketChildStrategyList.size() > 1)) {
                        selectjiage1 = Float.parseFloat(list_item2.get(rilidate.indexOf(DateUtils.getDateStrs(routeResponse.get(pos).productPriceList.get(0).date,
                                1, "yyyy-MM-dd"))).touristTicketChildStrategyList.get(1).price);
                    }
                }
                break;

            case R.id.aftertomorrow_item:
                hasTicket.setText("确认订单 (" + routeResponse.get(taoCanSeleteNumber).productPriceList.get(2).stockCount + ")");
                stockCount = routeResponse.get(taoCanSeleteNumber).productPriceList.get(2).stockCount;
                if (stockCount < ticketNumber) {
                    ToastUtil.shortToast(LineordersNewActivity.this, "所选票总数超出剩余可订票总数，请确认票数");
                    isOverNumber = true;
                } else {
                    isOverNumber = false;
                }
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
                // Same getDateStrs call with offset 2 that labels riqi3 while beforedays is 0, so
                // the order date matches the tile.
                lastSingleDatea = DateUtils.getDateStrs(routeResponse.get(pos).productPriceList.get(0).date, 2, "yyyy-MM-dd");

                rilidate.clear();
                for (int i = 0; i < list_item2.size(); i++) {
                    rilidate.add(list_item2.get(i).date);
                }
                rilimoney.clear();
                for (int i = 0; i < list_item2.size(); i++) {
                    rilimoney.add(list_item2.get(i).touristTicketChildStrategyList.get(0).price);
                }

                List<TouristRouteResponse.ProductPriceListBean> productPriceList2 = routeResponse.get(taoCanSeleteNumber).productPriceList;
                for (int i = 0; i <productPriceList2.size(); i++) {
                    if (productPriceList2.get(i).date.equals(riqi3.getText().toString())) {
                        if (routeResponse.get(taoCanSeleteNumber).productPriceList.get(i).touristTicketChildStrategyList.size() > 0) {
                            touristTicketChildStrategyListBean.clear();
                            touristTicketChildStrategyListBean.addAll(routeResponse.get(taoCanSeleteNumber).productPriceList.get(i).touristTicketChildStrategyList);
                            for (int k = 0; k < touristTicketChildStrategyListBean.size(); k++) {
                                if (touristTicketChildStrategyListBean.get(k).contactsPersonInfoss == null) {
                                    touristTicketChildStrategyListBean.get(k).contactsPersonInfoss = new ArrayList<>();
                                }
                                touristTicketChildStrategyListBean.get(k).ticketNumber = 0;
                                if (routeResponse.get(taoCanSeleteNumber).minTicketSum != null) {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMin = Integer.parseInt(routeResponse.get(taoCanSeleteNumber).minTicketSum);
                                } else {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMin = 0;
                                }

                                if (routeResponse.get(taoCanSeleteNumber).maxTicketSum != null) {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMax = Integer.parseInt(routeResponse.get(taoCanSeleteNumber).maxTicketSum);
                                } else {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMax = 1000;
                                }

                                touristTicketChildStrategyListBean.get(k).ShowSMZ = routeResponse.get(taoCanSeleteNumber).whetherRealName;
                                touristTicketChildStrategyListBean.get(k).ticketType = routeResponse.get(taoCanSeleteNumber).productOnlyNO;
                            }
                        }
                    }
                }
                jinErMingxidata.clear();
                jinErMingxidata.addAll(touristTicketChildStrategyListBean);
                proceNumberAdapter.notifyDataSetChanged();

                if (rilidate.contains(routeResponse.get(pos).productPriceList.get(0).date)) {
                    selectjiage = Float.parseFloat(list_item2.get(rilidate.indexOf(DateUtils.getDateStrs(routeResponse.get(pos).productPriceList.get(0).date, 2,
                            "yyyy-MM-dd"))).touristTicketChildStrategyList.get(0).price);
                    if ((list_item2.get(rilidate.indexOf(DateUtils.getDateStrs(routeResponse.get(pos).productPriceList.get(0).date, 2,
                            "yyyy-MM-dd"))).touristTicketChildStrategyList.size() > 1)) {
                        selectjiage1 = Float.parseFloat(list_item2.get(rilidate.indexOf(DateUtils.getDateStrs(routeResponse.get(pos).productPriceList.get(0).date,
                                2, "yyyy-MM-dd"))).touristTicketChildStrategyList.get(1).price);
                    }
                }
                break;
            // Highlights the calendar tile and opens the popup with the current package's price
            // entries; the chosen date and price come back through doSomeThing. The listener
            // passed to the popup does nothing.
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
                ShowPopUtils utils = new ShowPopUtils();
                utils.showPopFormBottom(LineordersNewActivity.this, list_item1, Productresponses, list_item2, routeResponse.get(pos), calendarLin, new TakePhotoPopWinListener() {
                    @Override
                    public void onClick(View v) {

                    }


                });
                break;

        }
    }



    /**
     * Builds a new bottom dialog for each contact list received. Selections live in isIscontain,
     * index-aligned with responses, and confirm copies the selected contacts into ticket-kind row
     * selectProducePosition. Because that row object is also in jinErMingxidata, the pay-click
     * validation counts these tourists.
     */
    @Override
    public void ContactlistSuccess(List<ContactlistResponse> responses) {

        isIscontain = new ArrayList<>();
        for (int i = 0; i < responses.size(); i++) {
            isIscontain.add("no");
        }

        dialog1 = new Dialog(LineordersNewActivity.this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(LineordersNewActivity.this).inflate(R.layout.lianxiren_dialog, null);
        contactsRecycleView = (RecyclerView) inflate.findViewById(R.id.contacts_people_list);
        TextView queren = (TextView) inflate.findViewById(R.id.queren);
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the selected rows; with none, the dialog stays open and shows a prompt.
                int ww = 0;
                for (int i = 0; i < isIscontain.size(); i++) {
                    if (isIscontain.get(i).contains("yes")) {
                        ww = ww + 1;
                    }
                }
                if (ww == 0) {
                    new MyToast(LineordersNewActivity.this, "请选择");
                    return;
                }
                // Refuses a selection that mixes ID cards with other certificate types.
                int sfz = 0;
                int zfuan = 0;
                for (int i = 0; i < isIscontain.size(); i++) {
                    if (isIscontain.get(i).contains("yes")) {
                        if (responses.get(i).certificateTypeName.equals("身份证")) {
                            sfz = 1;
                        } else {
                            zfuan = 1;
                        }
                    }
                }

                if (zfuan == 1 && sfz == 1) {
                    new MyToast(LineordersNewActivity.this, "身份证和其它证件不能同时购票");
                    return;
                }

                int zfu = 0;
                int sf = 0;
                for (int i = 0; i < isIscontain.size(); i++) {
                    if (isIscontain.get(i).contains("yes")) {
                        if (responses.get(i).certificateTypeName.equals("身份证")) {
                            sf = 1;
                        } else {
                            zfu = 1;
                        }
                    }
                }

                if (zfu == 1 && sf == 1) {
                    new MyToast(LineordersNewActivity.this, "身份证和其它证件不能同时购票");
                    return;
                }

                // touristInfoList1 is reused: cleared, filled with new ContactsPersonInfoss copies
                // of the selected contacts, then copied into the row's own list.
                touristInfoList1.clear();
                for (int i = 0; i < isIscontain.size(); i++) {
                    if (isIscontain.get(i).contains("yes")) {
                        ContactsPersonInfoss contactsPersonInfoss = new ContactsPersonInfoss();
                        contactsPersonInfoss.setFrequentContactsName(responses.get(i).frequentContactsName);
                        contactsPersonInfoss.setPhotoUrl(responses.get(i).photoUrl);
                        contactsPersonInfoss.setCertificateTypeId(responses.get(i).certificateTypeId);
                        contactsPersonInfoss.setCertificateNo(responses.get(i).certificateNo);
                        contactsPersonInfoss.setFrequentContactsPhone(responses.get(i).frequentContactsPhone);
                        contactsPersonInfoss.setCertificateTypeName(responses.get(i).certificateTypeName);
                        touristInfoList1.add(contactsPersonInfoss);
                    }
                }
                touristTicketChildStrategyListBean.get(selectProducePosition).contactsPersonInfoss.clear();
                touristTicketChildStrategyListBean.get(selectProducePosition).contactsPersonInfoss.addAll(touristInfoList1);
                proceNumberAdapter.notifyDataSetChanged();
                // Selection flags reset after confirm; the dialog closes, and the next contact
                // request builds a new one.
                for (int i = 0; i < isIscontain.size(); i++) {
                    isIscontain.set(i, "no");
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
        contactsRecycleView.setLayoutManager(new LinearLayoutManager(LineordersNewActivity.this));
        contactsPersonListAdapter = new YoukexinxiAdapter(R.layout.youkexinxi_list_item, LineordersNewActivity.this);
        contactsPersonListAdapter.setOnItemClick(new YoukexinxiAdapter.onItemClick() {
            @Override
            public void setOnItemClick(CheckBox textView, int pos) {

                // Toggles the box first, then may undo it: a package with faceCollectionFlag "Y"
                // refuses a contact whose photoUrl is empty. The certificate loop then either
                // records the box state for a supported certificate type or, on reaching the last
                // type without a match, unchecks the box and names the unsupported type; both
                // paths return.
                textView.setChecked(!textView.isChecked());
                if (routeResponse.size()>0){
                    if ( routeResponse.get(LineordersNewActivity.this.pos).strategyRealName.faceCollectionFlag!=null &&
                            routeResponse.get(LineordersNewActivity.this.pos).strategyRealName.faceCollectionFlag.equals("Y")){
                        if (responses.get(pos).photoUrl.equals("")){
                            textView.setChecked(false);
                            ToastUtil.shortToast(LineordersNewActivity.this,"该产品需要人脸照片，请先上传人脸");
                            return;
                        }
                    }
                }
                for (int i = 0; i < routeResponse.get(LineordersNewActivity.this.pos).strategyRealName.certificateTypeList.size(); i++) {
                    if (routeResponse.get(LineordersNewActivity.this.pos).strategyRealName.certificateTypeList.get(i).certificateTypeId.equals(responses.get(pos).certificateTypeId)) {
                        if (textView.isChecked() == false) {
                            isIscontain.set(pos, "no");
                        } else {
                            isIscontain.set(pos, "yes");
                        }
                        return;
                    } else if (i == routeResponse.get(LineordersNewActivity.this.pos).strategyRealName.certificateTypeList.size() - 1) {
                        textView.setChecked(false);
                        ToastUtil.shortToast(LineordersNewActivity.this, "该产品不支持" + responses.get(pos).certificateTypeName);
                        return;
                    }
                }
                // Reached only when certificateTypeList is empty, since the loop returns on a
                // match or at its last entry; the flag is then flipped with no certificate check.
                if (isIscontain.get(pos).equals("no")) {
                    isIscontain.set(pos, "yes");
                } else {
                    isIscontain.set(pos, "no");
                }

            }
        });
        // datas and positions are stored so later callbacks, the delete confirmation and
        // ischeckorderSuccess, know which contact was meant.
        contactsPersonListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                datas = adapter.getData();
                positions = position;
                switch (view.getId()) {
                    case R.id.delete:
                        DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                            @Override
                            public void cancel() {
                                DialogUtils.getInstance().dialogClose();
                            }

                            @Override
                            public void ok() {
                                // Remembered for delectContactSuccess, which removes the row only
                                // after the server confirms the delete.
                                positionTag = position;
                                DialogUtils.getInstance().dialogClose();
                                presenter.deleteContact(datas.get(position).individualFrequentContactsId);
                            }

                        });
                        DialogUtils.getInstance().showDialog(LineordersNewActivity.this, "是否删除此联系人", 2);
                        break;
                    case R.id.update:
                        // The loading dialog stays until ischeckorderSuccess or ischeckorderError
                        // dismisses it; success opens the editor for this contact.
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
        contactsPersonListAdapter.setOnSlidListener(this);
        dialog1.setContentView(inflate);
        Window dialogWindow = dialog1.getWindow();
        //让dialog 在底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = getWindowManager().getDefaultDisplay();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        // Half the display height, for example 1000 px on a 2000 px screen; touching outside
        // closes the dialog.
        lp.height = (int) (d.getHeight() * 0.5);
        dialogWindow.setAttributes(lp);
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.show();
    }

    @Override
    public void ContactlistError(String message) {
        ToastUtil.shortToast(this, message);
    }

    @Override
    public void browseStatisticsSuccess(String data) {

    }

    @Override
    public void browseStatisticsError(String message) {

    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse response) {
        // phone feeds the title-bar call dialog, the contract page and ok(); routes are requested
        // only after this, and the error path requests them without a phone.
        phone = response.getServiceTel();
        presenter.TouristRoute(touristRouteProductId, "APPSJ");
    }

    @Override
    public void getCustomServerError() {
        presenter.TouristRoute(touristRouteProductId, "APPSJ");
    }

    /**
     * Assumes at least one package, each price entry with at least one ticket kind. A first package
     * without a real-name flag or price entries is refused before its prices are read.
     */
    @Override
    public void TouristRouteSuccess(List<TouristRouteResponse> touristRouteResponse) {
        routeResponse = touristRouteResponse;
        // Only package 0 is checked here, and the dialog's ok closes the screen; other packages
        // are checked when tapped.
        if (routeResponse.get(0).whetherRealName == null) {
            SureDissDialog.getInstance().showDialog(LineordersNewActivity.this, "该产品暂不支持购买", 2);
            SureDissDialog.getInstance().setDialogClickListener(new SureDissDialog.DialogClickListener() {
                @Override
                public void ok() {
                    SureDissDialog.getInstance().dialogClose();
                    finish();
                }
            });
            return;
        } else if (routeResponse.get(0).productPriceList.size() == 0) {
            SureDissDialog.getInstance().showDialog(LineordersNewActivity.this, "该产品暂不支持购买", 2);
            SureDissDialog.getInstance().setDialogClickListener(new SureDissDialog.DialogClickListener() {
                @Override
                public void ok() {
                    SureDissDialog.getInstance().dialogClose();
                    finish();
                }
            });
            return;
        }
        if (routeResponse.size() > 0) {
            adapters.setNewData(touristRouteResponse);
            // Stock of package 0's first date, the date the first tile starts on.
            stockCount = touristRouteResponse.get(0).productPriceList.get(0).stockCount;
        }
        showDate(touristRouteResponse, 0);
        // The initial total is each of the first two kinds' price × minTicketSum: prices "100" and
        // "60" with minimum "2" give 200 + 120. Without minTicketSum the multiplier is 0.
        String minsaleSum1 = "0";
        if (touristRouteResponse.get(0).minTicketSum != null) {
            minsaleSum1 = touristRouteResponse.get(0).minTicketSum;
        }
        double jiage1 = Double.parseDouble(touristRouteResponse.get(0).productPriceList.get(0).touristTicketChildStrategyList.get(0).price);
        i1 = jiage1 * Integer.parseInt(minsaleSum1);
        if (touristRouteResponse.get(0).productPriceList.get(0).touristTicketChildStrategyList.size() > 1) {
            double jiage2 = Double.parseDouble(touristRouteResponse.get(0).productPriceList.get(0).touristTicketChildStrategyList.get(1).price);
            i2 = jiage2 * Integer.parseInt(minsaleSum1);
        }

        // Adding through BigDecimal built from Double.toString keeps decimal sums short: 0.1 + 0.2
        // as doubles prints 0.30000000000000004, but through BigDecimal it prints 0.3.
        BigDecimal b1 = new BigDecimal(Double.toString(i1));
        BigDecimal b2 = new BigDecimal(Double.toString(i2));
        money_count.setText(b1.add(b2).doubleValue() + "");
        // 套餐信息显示
        if (touristRouteResponse.get(0).productPriceList.get(0).touristTicketChildStrategyList.size() > 0) {
            touristTicketChildStrategyListBean.clear();
            touristTicketChildStrategyListBean.addAll(touristRouteResponse.get(0).productPriceList.get(0).touristTicketChildStrategyList);
            for (int k = 0; k < touristTicketChildStrategyListBean.size(); k++) {
                if (touristTicketChildStrategyListBean.get(k).contactsPersonInfoss == null) {
                    touristTicketChildStrategyListBean.get(k).contactsPersonInfoss = new ArrayList<>();
                }
                touristTicketChildStrategyListBean.get(k).ticketNumber = 0;
                if (touristRouteResponse.get(0).minTicketSum != null) {
                    touristTicketChildStrategyListBean.get(k).ticketNumberMin = Integer.parseInt(touristRouteResponse.get(0).minTicketSum);
                } else {
                    touristTicketChildStrategyListBean.get(k).ticketNumberMin = 0;
                }

                if (touristRouteResponse.get(0).maxTicketSum != null) {
                    touristTicketChildStrategyListBean.get(k).ticketNumberMax = Integer.parseInt(touristRouteResponse.get(0).maxTicketSum);
                } else {
                    touristTicketChildStrategyListBean.get(k).ticketNumberMax = 1000;
                }

                touristTicketChildStrategyListBean.get(k).ShowSMZ = routeResponse.get(0).whetherRealName;
                touristTicketChildStrategyListBean.get(k).ticketType = routeResponse.get(0).productOnlyNO;
            }
        }
        jinErMingxidata.clear();
        jinErMingxidata.addAll(touristTicketChildStrategyListBean);
        proceNumberAdapter.notifyDataSetChanged();
        hasTicket.setText("确认订单 (" + touristRouteResponse.get(0).productPriceList.get(0).stockCount + ")");

        // Package taps refuse packages without a real-name flag or price entries (closing the
        // screen on ok). Otherwise they select the package and reset everything built from the
        // previous one: total, date tiles, contract rows, ticket kinds with their tourists, stock,
        // ticketNumber and isOverNumber.
        adapters.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.title:
                        if (routeResponse.get(position).whetherRealName == null) {
                            SureDissDialog.getInstance().showDialog(LineordersNewActivity.this, "该产品暂不支持购买", 2);
                            SureDissDialog.getInstance().setDialogClickListener(new SureDissDialog.DialogClickListener() {
                                @Override
                                public void ok() {
                                    SureDissDialog.getInstance().dialogClose();
                                    finish();
                                }
                            });
                            return;
                        } else if (routeResponse.get(position).productPriceList.size() == 0) {
                            SureDissDialog.getInstance().showDialog(LineordersNewActivity.this, "该产品暂不支持购买", 2);
                            SureDissDialog.getInstance().setDialogClickListener(new SureDissDialog.DialogClickListener() {
                                @Override
                                public void ok() {
                                    SureDissDialog.getInstance().dialogClose();
                                    finish();
                                }
                            });
                            return;
                        }
                        touristInfoList1.clear();
                        // setSelectPos marks the tapped package in SetmealAdapter;
                        // adapters.notifyDataSetChanged at the end redraws it.
                        adapters.setSelectPos(position);
                        proceNumberAdapter.notifyDataSetChanged();
                        String minsaleSum = "0";
                        if (touristRouteResponse.get(position).minTicketSum != null) {
                            minsaleSum = touristRouteResponse.get(position).minTicketSum;
                        }
                        double jiage = Double.parseDouble(touristRouteResponse.get(position).productPriceList.get(0).touristTicketChildStrategyList.get(0).price);
                        i1 = jiage * Integer.parseInt(minsaleSum);
                        if (touristRouteResponse.get(position).productPriceList.get(0).touristTicketChildStrategyList.size() > 1) {
                            double jiage3 = Double.parseDouble(touristRouteResponse.get(position).productPriceList.get(0).touristTicketChildStrategyList.get(1).price);
                            i2 = jiage3 * Integer.parseInt(minsaleSum);
                        }
                        BigDecimal b1 = new BigDecimal(Double.toString(i1));
                        BigDecimal b2 = new BigDecimal(Double.toString(i2));
                        money_count.setText(b1.add(b2).doubleValue() + "");
                        // Set before showDate and the kind reload; pos is set at the end, so both
                        // end up equal to position.
                        taoCanSeleteNumber = position;
                        showDate(touristRouteResponse, position);
                        if (routeResponse.size() > 0) {
                            if (routeResponse.get(position).routeContractContent == null) {
                                linehetong.setVisibility(View.GONE);
                                linehetong1.setVisibility(View.GONE);
                                linehetong2.setVisibility(View.GONE);
                            } else {
                                linehetong.setVisibility(View.VISIBLE);
                                linehetong1.setVisibility(View.VISIBLE);
                                linehetong2.setVisibility(View.VISIBLE);
                            }
                        }
                        if (jinErMingxidata == null) {
                            jinErMingxidata = new ArrayList<>();
                        }
                        jinErMingxidata.clear();
                        // 套餐信息显示
                        if (touristRouteResponse.get(position).productPriceList.get(0).touristTicketChildStrategyList.size() > 0) {
                            touristTicketChildStrategyListBean.clear();
                            touristTicketChildStrategyListBean.addAll(touristRouteResponse.get(position).productPriceList.get(0).touristTicketChildStrategyList);
                            for (int k = 0; k < touristTicketChildStrategyListBean.size(); k++) {
                                if (touristTicketChildStrategyListBean.get(k).contactsPersonInfoss == null) {
                                    touristTicketChildStrategyListBean.get(k).contactsPersonInfoss = new ArrayList<>();
                                } else {
                                    // Unlike a date change, a package change clears tourists
                                    // already attached to reused kind objects.
                                    touristTicketChildStrategyListBean.get(k).contactsPersonInfoss.clear();
                                }
                                touristTicketChildStrategyListBean.get(k).ticketNumber = 0;
                                if (touristRouteResponse.get(position).minTicketSum != null) {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMin = Integer.parseInt(touristRouteResponse.get(position).minTicketSum);
                                } else {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMin = 0;
                                }

                                if (touristRouteResponse.get(position).maxTicketSum != null) {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMax = Integer.parseInt(touristRouteResponse.get(position).maxTicketSum);
                                } else {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMax = 1000;
                                }

                                touristTicketChildStrategyListBean.get(k).ShowSMZ = routeResponse.get(position).whetherRealName;
                                touristTicketChildStrategyListBean.get(k).ticketType = routeResponse.get(position).productOnlyNO;
                            }
                        }
                        jinErMingxidata.clear();
                        jinErMingxidata.addAll(touristTicketChildStrategyListBean);
                        proceNumberAdapter.notifyDataSetChanged();
                        hasTicket.setText("确认订单 (" + touristRouteResponse.get(position).productPriceList.get(0).stockCount + ")");
                        stockCount = touristRouteResponse.get(position).productPriceList.get(0).stockCount;
                        // ticketNumber and isOverNumber reset because all counts are now 0; the
                        // next count change recomputes them.
                        ticketNumber = 0;
                        isOverNumber = false;
                        pos = position;
                        adapters.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Labels the three tiles from package 0's first price date at offsets beforedays, +1 and
        // +2, and sets the order date to that first date.
        list_item2 = touristRouteResponse.get(0).productPriceList;
        riqi1.setText(DateUtils.getDateStrs(routeResponse.get(0).productPriceList.get(0).date, beforedays, "yyyy-MM-dd"));
        lastSingleDatea = routeResponse.get(0).productPriceList.get(0).date;
        riqi2.setText(DateUtils.getDateStrs(routeResponse.get(0).productPriceList.get(0).date, beforedays + 1, "yyyy-MM-dd"));
        riqi3.setText(DateUtils.getDateStrs(routeResponse.get(0).productPriceList.get(0).date, beforedays + 2, "yyyy-MM-dd"));

        // Rebuilds rilidate and rilimoney from package 0's entries, index-aligned with
        // productPriceList.
        rilidate.clear();
        for (int i = 0; i < routeResponse.get(0).productPriceList.size(); i++) {
            rilidate.add(routeResponse.get(0).productPriceList.get(i).date);
        }
        rilimoney.clear();
        for (int i = 0; i < routeResponse.get(0).productPriceList.size(); i++) {
            rilimoney.add(routeResponse.get(0).productPriceList.get(i).touristTicketChildStrategyList.get(0).price);
        }
        if (rilidate.contains(routeResponse.get(0).productPriceList.get(0).date)) {
            today_item.setClickable(true);
        } else {
            tody_money1.setText("不可订");
            today_item.setClickable(false);
            tody_money1.setTextColor(getResources().getColor(R.color.ziti));
        }

        // A tile is bookable when rilidate contains the date getDateStrs derives for it; its price
        // is then that entry's first kind, found through rilidate.indexOf. With no such entry the
        // tile shows "不可订", stops taking clicks and uses the ziti color.
        if (rilidate.contains(DateUtils.getDateStrs(routeResponse.get(0).productPriceList.get(0).date, 1, "yyyy-MM-dd"))) {
            tomorrow_money1.setText(routeResponse.get(0).productPriceList.get(rilidate.indexOf(DateUtils.getDateStrs(routeResponse.get(0).productPriceList.get(0).date, 1, "yyyy-MM-dd"))).touristTicketChildStrategyList.get(0).price);
            tomorrow_item.setClickable(true);
        } else {
            tomorrow_money1.setText("不可订");
            tomorrow_item.setClickable(false);
            tomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
        }

        if (rilidate.contains(DateUtils.getDateStrs(routeResponse.get(0).productPriceList.get(0).date, 2, "yyyy-MM-dd"))) {
            aftertomorrow_money1.setText(routeResponse.get(0).productPriceList.get(rilidate.indexOf(DateUtils.getDateStrs(routeResponse.get(0).productPriceList.get(0).date, 2, "yyyy-MM-dd"))).touristTicketChildStrategyList.get(0).price);
            aftertomorrow_item.setClickable(true);
        } else {
            aftertomorrow_money1.setText("不可订");
            aftertomorrow_item.setClickable(false);
            aftertomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
        }
        // Real-name flag of package 0.
        whetherRealNames = routeResponse.get(0).whetherRealName;

        // Contract rows show only when the package at pos has contract content; the pay click
        // demands consent under the same condition.
        if (routeResponse.get(pos).routeContractContent == null) {
            linehetong.setVisibility(View.GONE);
            linehetong1.setVisibility(View.GONE);
            linehetong2.setVisibility(View.GONE);
        } else {
            linehetong.setVisibility(View.VISIBLE);
            linehetong1.setVisibility(View.VISIBLE);
            linehetong2.setVisibility(View.VISIBLE);
        }

        // Product name, price range and notice come from lineRoute, requested last;
        // TouristRouteError requests it as well.
        presenter.lineRoute(touristRouteProductId, "1001", "APPSJ ");
    }


    /**
     * Resets the highlight to the first tile and relabels the tiles for package position:
     * list_item2, tile dates, rilidate and rilimoney, each tile's price or "不可订", and saleSum1 and
     * saleSum2 from minTicketSum. It reads routeResponse, so it needs TouristRouteSuccess to have
     * stored it, and the package needs at least one price entry.
     */
    private void showDate(List<TouristRouteResponse> touristRouteResponse, int position) {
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

        list_item2 = touristRouteResponse.get(position).productPriceList;
        riqi1.setText(DateUtils.getDateStrs(routeResponse.get(position).productPriceList.get(0).date, beforedays, "yyyy-MM-dd"));
        lastSingleDatea = routeResponse.get(position).productPriceList.get(0).date;
        riqi2.setText(DateUtils.getDateStrs(routeResponse.get(position).productPriceList.get(0).date, beforedays + 1, "yyyy-MM-dd"));
        riqi3.setText(DateUtils.getDateStrs(routeResponse.get(position).productPriceList.get(0).date, beforedays + 2, "yyyy-MM-dd"));
        rilidate.clear();
        for (int i = 0; i < routeResponse.get(position).productPriceList.size(); i++) {
            rilidate.add(routeResponse.get(position).productPriceList.get(i).date);
        }
        rilimoney.clear();
        for (int i = 0; i < routeResponse.get(position).productPriceList.size(); i++) {
            rilimoney.add(routeResponse.get(position).productPriceList.get(i).touristTicketChildStrategyList.get(0).price);
        }
        if (rilidate.contains(routeResponse.get(position).productPriceList.get(0).date)) {
            tody_money1.setText(routeResponse.get(position).productPriceList.get(rilidate.indexOf(routeResponse.get(position).productPriceList.get(0).date)).touristTicketChildStrategyList.get(0).price);
            selectjiage = Float.parseFloat(routeResponse.get(position).productPriceList.get(rilidate.indexOf(routeResponse.get(position).productPriceList.get(0).date)).touristTicketChildStrategyList.get(0).price);

            if ((routeResponse.get(position).productPriceList.get(rilidate.indexOf(routeResponse.get(position).productPriceList.get(0).date)).touristTicketChildStrategyList.size() > 1)) {
                selectjiage1 = Float.parseFloat(routeResponse.get(position).productPriceList.get(rilidate.indexOf(routeResponse.get(position).productPriceList.get(0).date)).touristTicketChildStrategyList.get(1).price);
            }

            // saleSum1 set here decides, in getGroupSuccess and queryUnpaidOrderSuccess, whether a
            // real-name confirmation appears.
            if (routeResponse.get(position).minTicketSum != null) {
                saleSum1 = Integer.parseInt(routeResponse.get(position).minTicketSum);
                saleSum2 = Integer.parseInt(routeResponse.get(position).minTicketSum);
            }
            today_item.setClickable(true);
        } else {
            tody_money1.setText("不可订");
            tody_money1.setTextColor(getResources().getColor(R.color.ziti));
        }

        if (rilidate.contains(DateUtils.getDateStrs(routeResponse.get(position).productPriceList.get(0).date, 1, "yyyy-MM-dd"))) {
            tomorrow_money1.setText(routeResponse.get(position).productPriceList.get(rilidate.indexOf(DateUtils.getDateStrs(routeResponse.get(position).productPriceList.get(0).date, 1, "yyyy-MM-dd"))).touristTicketChildStrategyList.get(0).price);
            tomorrow_item.setClickable(true);
        } else {
            tomorrow_money1.setText("不可订");
            tomorrow_item.setClickable(false);
            tomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
        }

        if (rilidate.contains(DateUtils.getDateStrs(routeResponse.get(position).productPriceList.get(0).date, 2, "yyyy-MM-dd"))) {
            aftertomorrow_money1.setText(routeResponse.get(position).productPriceList.get(rilidate.indexOf(DateUtils.getDateStrs(routeResponse.get(position).productPriceList.get(0).date, 2, "yyyy-MM-dd"))).touristTicketChildStrategyList.get(0).price);
            aftertomorrow_item.setClickable(true);
        } else {
            aftertomorrow_money1.setText("不可订");
            aftertomorrow_item.setClickable(false);
            aftertomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
        }

    }

    @Override
    public void TouristRouteError(String message) {
        // Even with the routes failed, lineRoute still fills the name, price range and notice.
        ToastUtil.shortToast(this, message);
        presenter.lineRoute(touristRouteProductId, "1001", "APPSJ ");
    }

    /**
     * The server allowed editing: opens EditContactActivity for the contact stored at the update
     * tap, with the package's face flag, and closes the picker.
     */
    @Override
    public void ischeckorderSuccess(String data) {
        iosLoadDialog.dismiss();
        Intent intent = new Intent(this, EditContactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("contact", datas.get(positions));
        intent.putExtra("args", bundle);
        intent.putExtra("faceCollectionFlag", routeResponse.get(pos).strategyRealName.faceCollectionFlag);
        intent.putExtra("types", "2");
        startActivity(intent);
        dialog1.dismiss();
    }

    @Override
    public void ischeckorderError(String message) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, message);
    }

    @Override
    public void delectContactSuccess() {
        // Removes the row from both the adapter and isIscontain so the flags stay index-aligned
        // with the rows.
        contactsPersonListAdapter.remove(positionTag);
        isIscontain.remove(positionTag);
        contactsPersonListAdapter.notifyDataSetChanged();
        ToastUtil.shortToast(this, "删除联系人成功");
    }

    @Override
    public void delectContactError(String message) {
        ToastUtil.shortToast(this, message);
    }

    /**
     * The group value decides the captcha: when it contains "Y", the text after its first two
     * characters is the captcha ID, and the captcha's onValidate saves the order; otherwise the
     * order is saved with an empty validate. Real-name packages with non-zero saleSum1 first ask
     * for confirmation in SubmDialog, worded for face photos unless faceCollectionFlag is null or
     * "N". Needs lineordersResponse from the pay click.
     */
    @Override
    public void getGroupSuccess(String data) {
        noSenseCaptchaId = data;
        iosLoadDialog.dismiss();
        if (routeResponse.get(pos).whetherRealName.equals("Y")) {
            if (saleSum1 != 0) {
                if (routeResponse.get(pos).strategyRealName.faceCollectionFlag == null || routeResponse.get(pos).strategyRealName.faceCollectionFlag.equals("N")) {
                    SubmDialog.getInstance().showDialog(LineordersNewActivity.this, "请确认实名制信息是否正确，订单提交成功后将不支持修改!", 1);
                } else {
                    SubmDialog.getInstance().showDialog(LineordersNewActivity.this, "请确认实名制及人脸照片信息是否正确，订单提交成功后将不支持修改!", 1);
                }
                SubmDialog.getInstance().setDialogClickListener(new SubmDialog.DialogClickListener() {
                    @Override
                    public void quxiao() {
                        SubmDialog.getInstance().dialogClose();
                    }

                    @Override
                    public void ok() {
                        SubmDialog.getInstance().dialogClose();
                        if (noSenseCaptchaId.contains("Y")) {
                            CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                                    .captchaId(noSenseCaptchaId.substring(2))
                                    .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                                    .listener(captchaListener)
                                    .build(context);
                            // validate() starts the check; the result reaches captchaListener,
                            // which saves the order on a non-empty token.
                            Captcha.getInstance().init(configuration).validate();
                        } else {
                            lineordersResponse.validate = "";
                            presenter.getsaveOrder(lineordersResponse);
                        }
                    }
                });
            } else {
                if (noSenseCaptchaId.contains("Y")) {
                    CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                            .captchaId(noSenseCaptchaId.substring(2))
                            .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                            .listener(captchaListener)
                            .build(context);
                    Captcha.getInstance().init(configuration).validate();
                } else {
                    lineordersResponse.validate = "";
                    presenter.getsaveOrder(lineordersResponse);
                }
            }
        } else {
            if (noSenseCaptchaId.contains("Y")) {
                CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                        .captchaId(noSenseCaptchaId.substring(2))
                        .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                        .listener(captchaListener)
                        .build(context);
                Captcha.getInstance().init(configuration).validate();
            } else {
                lineordersResponse.validate = "";
                presenter.getsaveOrder(lineordersResponse);
            }
        }
    }

    @Override
    public void getGroupError(String message) {
        ToastUtil.shortToast(this, message);
        iosLoadDialog.dismiss();
    }

    /**
     * A non-empty Data is passed as orderBatchId: ok opens OrderDetailsActivity for that order,
     * and cancel continues with the same confirmation, captcha and save steps as getGroupSuccess,
     * shown through DialogUtils. Empty Data goes straight to those steps. It reads
     * noSenseCaptchaId and lineordersResponse, so both must already be set.
     */
    @Override
    public void queryUnpaidOrderSuccess(String Data) {
        iosLoadDialog.dismiss();
        if (!TextUtils.isEmpty(Data)) {
            DialogUtils.getInstance().showDialog(this, "存在未支付的订单，是否继续支付？", 2);
            DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                @Override
                public void cancel() {
                    DialogUtils.getInstance().dialogClose();
                    if (routeResponse.get(pos).whetherRealName.equals("Y")) {
                        if (saleSum1 != 0) {
                            if (routeResponse.get(pos).strategyRealName.faceCollectionFlag.equals("N")) {
                                DialogUtils.getInstance().showDialog(LineordersNewActivity.this, "请确认实名制信息是否正确，订单提交成功后将不支持修改!", 2);
                            } else {
                                DialogUtils.getInstance().showDialog(LineordersNewActivity.this, "请确认实名制及人脸照片信息是否正确，订单提交成功后将不支持修改!", 2);
                            }
                            DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                                @Override
                                public void cancel() {
                                    DialogUtils.getInstance().dialogClose();
                                }

                                @Override
                                public void ok() {
                                    DialogUtils.getInstance().dialogClose();
                                    if (noSenseCaptchaId.contains("Y")) {
                                        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                                                .captchaId(noSenseCaptchaId.substring(2))
                                                .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                                                .listener(captchaListener)
                                                .build(context);
                                        Captcha.getInstance().init(configuration).validate();
                                    } else {
                                        lineordersResponse.validate = "";
                                        presenter.getsaveOrder(lineordersResponse);
                                    }
                                }
                            });


                        } else {
                            if (noSenseCaptchaId.contains("Y")) {
                                CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                                        .captchaId(noSenseCaptchaId.substring(2))
                                        .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                                        .listener(captchaListener)
                                        .build(context);
                                Captcha.getInstance().init(configuration).validate();
                            } else {
                                lineordersResponse.validate = "";
                                presenter.getsaveOrder(lineordersResponse);
                            }
                        }
                    } else {
                        if (noSenseCaptchaId.contains("Y")) {
                            CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                                    .captchaId(noSenseCaptchaId.substring(2))
                                    .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                                    .listener(captchaListener)
                                    .build(context);
                            Captcha.getInstance().init(configuration).validate();
                        } else {
                            lineordersResponse.validate = "";
                            presenter.getsaveOrder(lineordersResponse);
                        }
                    }

                }

                @Override
                public void ok() {
                    DialogUtils.getInstance().dialogClose();
                    Intent payintent = new Intent(LineordersNewActivity.this, OrderDetailsActivity.class);
                    payintent.putExtra("orderBatchId", Data);
                    payintent.putExtra("type", "3");
                    startActivity(payintent);
                }
            });


        } else if (TextUtils.isEmpty(Data)) {
            if (routeResponse.get(pos).whetherRealName.equals("Y")) {
                if (saleSum1 != 0) {
                    if (routeResponse.get(pos).strategyRealName.faceCollectionFlag.equals("N")) {
                        DialogUtils.getInstance().showDialog(LineordersNewActivity.this, "请确认实名制信息是否正确，订单提交成功后将不支持修改!", 2);
                    } else {
                        DialogUtils.getInstance().showDialog(LineordersNewActivity.this, "请确认实名制及人脸照片信息是否正确，订单提交成功后将不支持修改!", 2);
                    }
                    DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public void cancel() {
                            DialogUtils.getInstance().dialogClose();
                        }

                        @Override
                        public void ok() {
                            DialogUtils.getInstance().dialogClose();
                            if (noSenseCaptchaId.contains("Y")) {
                                CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                                        .captchaId(noSenseCaptchaId.substring(2))
                                        .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                                        .listener(captchaListener)
                                        .build(context);
                                Captcha.getInstance().init(configuration).validate();
                            } else {
                                lineordersResponse.validate = "";
                                presenter.getsaveOrder(lineordersResponse);
                            }
                        }
                    });


                } else {
                    if (noSenseCaptchaId.contains("Y")) {
                        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                                .captchaId(noSenseCaptchaId.substring(2))
                                .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                                .listener(captchaListener)
                                .build(context);
                        Captcha.getInstance().init(configuration).validate();
                    } else {
                        lineordersResponse.validate = "";
                        presenter.getsaveOrder(lineordersResponse);
                    }
                }
            } else {
                if (noSenseCaptchaId.contains("Y")) {
                    CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                            .captchaId(noSenseCaptchaId.substring(2))
                            .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                            .listener(captchaListener)
                            .build(context);
                    Captcha.getInstance().init(configuration).validate();
                } else {
                    lineordersResponse.validate = "";
                    presenter.getsaveOrder(lineordersResponse);
                }
            }
        }
    }

    @Override
    public void queryUnpaidOrderError(String message) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, message);
    }

    @Override
    public void getsaveOrderSuccess(SaveOrderResponse menusb) {
        // Closes the loading and time dialogs, opens MaketOrderActivity with the saved batch
        // number, ID, auto time and amount, and posts WriteorderEvent on the bus; finishing means
        // back does not return to the filled form.
        iosLoadDialog.dismiss();
        Dialog_TimeUtils.getInstance().dialogClose();
        Intent intent = new Intent(this, MaketOrderActivity.class);
        intent.putExtra("orderBatchNO", menusb.orderBatchNO);
        intent.putExtra("orderAutoTime", menusb.orderAutoTime);
        intent.putExtra("orderBatchId", menusb.orderBatchId);
        intent.putExtra("actualPayAmout", menusb.actualPayAmout);
        intent.putExtra("type", "2");
        startActivity(intent);
        AppBus.getInstance().post(new WriteorderEvent(""));
        finish();
    }

    @Override
    public void getsaveOrderError(String message) {
        // On failure the form and lineordersResponse stay, so the user can tap pay again, which
        // builds a new uuid.
        iosLoadDialog.dismiss();
        Dialog_TimeUtils.getInstance().dialogClose();
        ToastUtil.shortToast(this, message);
    }

    @Override
    public void lineRouteSuccess(lineRouteResponse s) {
        // cpxz feeds the notice dialog and the contract page; the price range reads "min--max".
        chanpinname.setText(s.touristRouteName);
        cpxz = s.productNotice;

        chanpinjiage.setText(s.minPrice + "--" + s.maxPrice);
    }

    @Override
    public void lineRouteError(String message) {

    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {

    }

    @Override
    public void onItemClick(View view, int position) {


    }


    @Override
    public void no() {
        // no() opens the in-app customer-service screen.
        Intent intent = new Intent(this, CustomerserviceActivity.class);
        startActivity(intent);
    }



    @Override
    public void ok() {
        // Calls the service phone directly with ACTION_CALL, which needs CALL_PHONE. Without the
        // permission, if the system says a rationale should be shown, a toast and the app's
        // settings page appear; otherwise a permission request with code 1 is made.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 先判断有没有权限
            // 没有权限，申请权限。
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();
                // 用户拒绝过这个权限了，跳转到应用设置页
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }

    }



    // 日历选择日期后的回调
    @Override
    public void doSomeThing(String data, String money) {

        // A calendar pick overrides the first tile: riqi1 shows the chosen date, tody_money1 its
        // price, and that tile is highlighted. money must parse as a float, or Float.parseFloat
        // throws.
        riqi1.setText(DateUtils.getDateStrs(data, beforedays, "yyyy-MM-dd"));
        tody_money1.setText(money);
        Float aFloat = Float.parseFloat(money);
        lastSingleDatea = data;
        selectjiage = Float.parseFloat(money);
        selectindex = 3;
        today_item.setBackgroundResource(R.drawable.choose_datebg);
        tody_money.setTextColor(getResources().getColor(R.color.white));
        tody_money1.setTextColor(getResources().getColor(R.color.white));
        riqi1.setTextColor(getResources().getColor(R.color.white));

        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise; the block reloads ticket kinds for the entry matching riqi1, as the tiles do,
        // keeping attached tourists.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                List<TouristRouteResponse.ProductPriceListBean> productPriceList3 = routeResponse.get(taoCanSeleteNumber).productPriceList;
                for (int i = 0; i < productPriceList3.size(); i++) {
                    if (productPriceList3.get(i).date.equals(riqi1.getText().toString())) {
                        if (routeResponse.get(taoCanSeleteNumber).productPriceList.get(i).touristTicketChildStrategyList.size() > 0) {
                            touristTicketChildStrategyListBean.clear();
                            touristTicketChildStrategyListBean.addAll(routeResponse.get(taoCanSeleteNumber).productPriceList.get(i).touristTicketChildStrategyList);
                            for (int k = 0; k < touristTicketChildStrategyListBean.size(); k++) {
                                if (touristTicketChildStrategyListBean.get(k).contactsPersonInfoss == null) {
                                    touristTicketChildStrategyListBean.get(k).contactsPersonInfoss = new ArrayList<>();
                                }
                                touristTicketChildStrategyListBean.get(k).ticketNumber = 0;
                                if (routeResponse.get(taoCanSeleteNumber).minTicketSum != null) {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMin = Integer.parseInt(routeResponse.get(taoCanSeleteNumber).minTicketSum);
                                } else {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMin = 0;
                                }

                                if (routeResponse.get(taoCanSeleteNumber).maxTicketSum != null) {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMax = Integer.parseInt(routeResponse.get(taoCanSeleteNumber).maxTicketSum);
                                } else {
                                    touristTicketChildStrategyListBean.get(k).ticketNumberMax = 1000;
                                }

                                touristTicketChildStrategyListBean.get(k).ShowSMZ = routeResponse.get(taoCanSeleteNumber).whetherRealName;
                                touristTicketChildStrategyListBean.get(k).ticketType = routeResponse.get(taoCanSeleteNumber).productOnlyNO;
                            }
                        }
                    }
                }

                jinErMingxidata.clear();
                jinErMingxidata.addAll(touristTicketChildStrategyListBean);
                proceNumberAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Receives the AMap location. Error code 0 counts as a fix, which is sent with
     * PublicConfig.netip to browseStatistics; its callbacks here do nothing. Other codes are only
     * logged.
     */
    class MyLonLatListener implements MapUtils.LonLatListener {

        @Override
        public void getLonLat(AMapLocation mapLocation) {
            if (mapLocation != null) {
                if (mapLocation.getErrorCode() == 0) {
                    mapLocation.getLocationType();//定位类型
                    latitude = mapLocation.getLatitude();//得到纬度
                    longitude = mapLocation.getLongitude();//获取经度

                    mapLocation.getAccuracy();//获取精确度
                    presenter.browseStatistics("1002", touristRouteProductId, PublicConfig.netip, longitude + "", latitude + "");

                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + mapLocation.getErrorCode() + ", errInfo:"
                            + mapLocation.getErrorInfo());
                }
            }
        }

    }

}
