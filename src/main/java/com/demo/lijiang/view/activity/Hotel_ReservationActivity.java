/*
 * Runs the hotel booking page. The hotel, supplier, distributor, product and stay dates arrive as
 * Intent extras and go through the presenter to query the hotel. The first returned product fills
 * the labels, the price total and the room counter limits. Tapping pay checks the form, builds the
 * order in the `responses` field and starts a fixed chain of callbacks: getGroup, then
 * queryUnpaidOrder, then either an unpaid-order prompt or the captcha or a direct getsaveOrder. A
 * successful save opens the payment page and closes this one.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.HotelallMoneyAdapter;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.request.HotelReservationRequest;
import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.HotelSubmitResponse;
import com.demo.lijiang.entity.response.QueryHotelResponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.event.WriteorderEvent;
import com.demo.lijiang.presenter.Hotel_ReservationPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.DateUtils;
import com.demo.lijiang.utils.Dialog_TimeUtils;
import com.demo.lijiang.utils.Liststatus;
import com.demo.lijiang.utils.MapUtils;
import com.demo.lijiang.utils.SubmDialog;
import com.demo.lijiang.view.iView.IHotel_ReservationActivity;
import com.demo.lijiang.widgets.CounterView;
import com.demo.lijiang.widgets.Dialog_click;
import com.demo.lijiang.widgets.IChangeCoutCallback;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MyToast;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import rx.functions.Action1;

/**
 * 酒店预订
 */
public class Hotel_ReservationActivity extends AppCompatActivity implements Dialog_click.DialogClickListener, IHotel_ReservationActivity {

    private TextView hotelShortName, roomType, hotelRoomDescribe, average, moveInDates, weeks,
            moveOutDates, weeks1, nights, salePrices, jine, money_count;
    /**
     * Copied from the launching Intent in onCreate. queryHotelSuccess parses moveInDate and
     * moveOutDate with the pattern yyyy-MM-dd to count the nights.
     */
    private String hotelId, supplierBusinessOrgId, distributorBusinessOrgId, moveInDate, moveOutDate, productOnlyNO;
    private Hotel_ReservationPresenter presenter;
    private CounterView cv_counter;
    private EditText jieshoudingdan, content, qupiaorenname;
    private TextView textView1;
    private double latitude, longitude;
    /**
     * Customer service number, filled only by getCustomServerSuccess. Until that callback runs,
     * ok() dials "tel:" with nothing after it.
     */
    String phone = "";
    /**
     * Built in intview from the Intent values and sent once to presenter.queryHotel.
     */
    private HotelReservationRequest reservationRequest;
    private String certificateName;
    private String certificateTypeNo, certificateTypeId;
    private String phoneNumber;
    private LosLoadDialog iosLoadDialog;
    private String ip;
    /**
     * Room count, starting at 1. It is overwritten by the counter callback and by the minimum that
     * queryHotelSuccess reads, and it multiplies every nightly price in the total.
     */
    private int saleSum = 1;
    /**
     * createOrderUuid is the current milliseconds followed by a random number. noSenseCaptchaId
     * holds the value that getGroupSuccess receives; if it contains "Y", the captcha id is that
     * string with its first two characters removed.
     */
    private String createOrderUuid,noSenseCaptchaId;
    /**
     * Cleared on every pay tap before the single new item is added, so each submitted order
     * carries exactly one item.
     */
    List<HotelSubmitResponse.OrderItemsList> orderItemsLists = new ArrayList<>();
    /**
     * Order payload made on each pay tap. The captcha listener and the unpaid-order handlers read
     * it later, set validate and pass it to getsaveOrder, so it must exist before those callbacks
     * fire.
     */
    private HotelSubmitResponse responses;
    private final Context context = this;
    private HotelallMoneyAdapter hotelallMoneyAdapter;
    private RelativeLayout dingdantijiao;
    private List<String> moneys = new ArrayList<>();
    /**
     * Nightly price list of the first product. It stays an empty list until queryHotelSuccess
     * replaces it, so the price detail dialog shows nothing before the query succeeds.
     */
    List<QueryHotelResponse.ProductListBean.ProductPriceListBean> queryHotel = new ArrayList<>();
    /**
     * Null until the hotel query succeeds. The purchase notice click and the counter callback both
     * return early while it is null.
     */
    List<QueryHotelResponse> queryHotelResponsess;

    /**
     * Price of the night being added. It is scaled by 100 before summing so the total is kept in
     * hundredths.
     */
    private float cuonts = 0.00f;
    /**
     * Running total in hundredths. For prices 200.5 and 180 with saleSum 2: 20050*2 + 18000*2 =
     * 76100, shown as 76100/100 = 761.0.
     */
    private float allmoneys = 0.00f;
    private int moneynum;
    /**
     * The purchase notice dialog and its view are fields, so the cancel listener created inside
     * the click handler dismisses the dialog currently shown.
     */
    private Dialog dialog;
    private View inflate;
    /**
     * Created in initDataListener during onCreate, before any captcha can be started from
     * queryUnpaidOrderSuccess.
     */
    private CaptchaListener captchaListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel__reservation);
        // Registered for the activity's life; onDestroy unregisters it.
        AppBus.getInstance().register(this);
        initDataListener();
        CommonTitleBar titlebar = findViewById(R.id.order_detail_titlebar);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 1 closes the page. Action 4 opens the contact dialog with the current
                // service number, and that dialog's ok and no choices call back into this class.
                if (action == 1) {
                    finish();
                }
                if (action == 4) {
                    Dialog_click.getInstance().showDialog(Hotel_ReservationActivity.this, phone, 2);
                    Dialog_click.getInstance().setDialogClickListener(Hotel_ReservationActivity.this);
                }
            }
        });

        // The extras "startDates" and "endDates" become moveInDate and moveOutDate. If the Intent
        // is null, every field stays null.
        Intent intent = getIntent();
        if (intent != null) {
            hotelId = intent.getStringExtra("hotelId");
            supplierBusinessOrgId = intent.getStringExtra("supplierBusinessOrgId");
            distributorBusinessOrgId = intent.getStringExtra("distributorBusinessOrgId");
            moveInDate = intent.getStringExtra("startDates");
            moveOutDate = intent.getStringExtra("endDates");
            productOnlyNO = intent.getStringExtra("productOnlyNO");
        }
        iosLoadDialog = new LosLoadDialog(this);
        presenter = new Hotel_ReservationPresenter(this);
        intview();
        intdata();
    }

    public void intview() {
        // Asks for the device location. The result arrives in MyLonLatListener, which reports a
        // browse statistic.
        new MapUtils().getLonLat(this, new MyLonLatListener());
        TextView xuxian = (TextView) findViewById(R.id.xuxian);
        dingdantijiao = findViewById(R.id.dingdantijiao);
        xuxian.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        hotelShortName = (TextView) findViewById(R.id.hotelShortName);
        roomType = (TextView) findViewById(R.id.roomType);
        hotelRoomDescribe = (TextView) findViewById(R.id.hotelRoomDescribe);
        average = (TextView) findViewById(R.id.average);
        moveInDates = (TextView) findViewById(R.id.moveInDates);
        weeks = (TextView) findViewById(R.id.weeks);
        moveOutDates = (TextView) findViewById(R.id.moveOutDates);
        weeks1 = (TextView) findViewById(R.id.weeks1);
        nights = (TextView) findViewById(R.id.nights);
        salePrices = (TextView) findViewById(R.id.salePrices);
        jine = (TextView) findViewById(R.id.jine);
        money_count = (TextView) findViewById(R.id.money_count);
        cv_counter = findViewById(R.id.cv_counter);
        // Every counter change goes to callback, which stores the new count and recomputes the
        // total.
        cv_counter.setCallback(callback);
        qupiaorenname = (EditText) findViewById(R.id.qupiaorenname);
        jieshoudingdan = (EditText) findViewById(R.id.jieshoudingdan);
        content = (EditText) findViewById(R.id.content);
        content.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        textView1 = (TextView) findViewById(R.id.textView1);
        // Strips single quotes and surrounding spaces as the user types. The setText call runs
        // this watcher again, but the second pass finds nothing to change, so it stops. For
        // example, typing "ab " leaves "ab", because trim removes the trailing space at once.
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
                // Shows the current length against the 50-character limit.
                textView1.setText("" + s.length() + "/50");
                editStart = content.getSelectionStart();
                editEnd = content.getSelectionEnd();
                // The check uses the text after the edit, so it fires as soon as the new text
                // passes 50 characters.
                if (s.length() > 50 && editStart > 0) {

                    //删除多余输入的字（不会显示出来）
                    Toast.makeText(Hotel_ReservationActivity.this, "最多输入50个字", Toast.LENGTH_SHORT).show();
                    // Removes the character just before the cursor and writes the text back.
                    // setText runs this watcher again, so a paste that reaches 52 characters loses
                    // one character per pass until 50 remain, or until the cursor reaches position
                    // 0.
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    content.setText(s);
                    content.setSelection(tempSelection);
                }
            }
        });
        // Applies the same quote-and-trim filter to the guest name as to the remark field.
        qupiaorenname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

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
            public void afterTextChanged(Editable s) {

            }
        });
        /**
         * 旅游传递的字段
         * "orderNetType","hotelId"
         * "supplierBusinessOrgId"
         * "distributorBusinessOrgId","moveInDate","moveOutDate","productOnlyNO"
         */
        reservationRequest = new HotelReservationRequest();

        // The same order channel value is set again on the submitted order in the pay handler.
        reservationRequest.setOrderNetType("ADAPPGP");
        reservationRequest.setHotelId(hotelId);
        reservationRequest.setSupplierBusinessOrgId(supplierBusinessOrgId);
        reservationRequest.setDistributorBusinessOrgId(distributorBusinessOrgId);
        reservationRequest.setMoveInDate(moveInDate);
        reservationRequest.setMoveOutDate(moveOutDate);
        reservationRequest.setProductOnlyNO(productOnlyNO);
        // The answer arrives in queryHotelSuccess or queryHotelError, and both of them then fetch
        // the customer service number.
        presenter.queryHotel(reservationRequest);
    }

    private CharSequence temp;//监听前的文本
    private int editStart;//光标开始位置
    private int editEnd;//光标结束位置

    /**
     * The listener passed to the captcha in queryUnpaidOrderSuccess. Only a non-empty validate
     * value sends the order; a cancel, a close or an error submits nothing.
     */
    private void initDataListener() {
        captchaListener = new CaptchaListener() {
            @Override
            public void onValidate(String result, String validate, String message) {

                if (!TextUtils.isEmpty(validate)) {

                    //验证码校验成功，提交订单

                    responses.validate = validate;

                    // Sends the payload built on the last pay tap, now holding the captcha result.
                    presenter.getsaveOrder(responses);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {

                // Logs the error and shows it; no order is sent on this path.
                Log.e("Captcha", "验证出错，错误码:" + errorCode + " 错误信息:" + errorMsg);

                Toast.makeText(getApplicationContext(), "验证出错，错误码:" + errorCode + " 错误信息:" + errorMsg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onReady() {

            }
        };
    }
    //正则表达式 过滤输入框中的单引号

    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "['']"; // 清除掉单引号
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Wires four buttons. throttleFirst keeps only the first tap in any 3-second window, so a
     * quick double tap cannot open two dialogs or submit twice.
     */
    public void intdata() {
        RxView.clicks(findViewById(R.id.mingxi))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Builds a new bottom sheet on each tap. The adapter receives the price
                        // list and the room count as they stand at that moment.
                        final Dialog dialog = new Dialog(Hotel_ReservationActivity.this, R.style.ActionSheetDialogStyle);
                        dialog.getWindow().setDimAmount(0.00f);
                        View inflate = LayoutInflater.from(Hotel_ReservationActivity.this).inflate(R.layout.hotel_dialog, null);
                        RelativeLayout dialog_bg = (RelativeLayout) inflate.findViewById(R.id.dialog_bg);
                        TextView quxiao = (TextView) inflate.findViewById(R.id.quxiao);
                        RecyclerView all_moneylist = (RecyclerView) inflate.findViewById(R.id.all_Moneylist);
                        all_moneylist.setLayoutManager(new LinearLayoutManager(Hotel_ReservationActivity.this));
                        all_moneylist.addItemDecoration(new SpaceItemDecoration(2));
                        hotelallMoneyAdapter = new HotelallMoneyAdapter(R.layout.hotel_moneyitem, Hotel_ReservationActivity.this, queryHotel, saleSum);
                        all_moneylist.setAdapter(hotelallMoneyAdapter);
                        hotelallMoneyAdapter.setNewData(queryHotel);
                        hotelallMoneyAdapter.notifyDataSetChanged();

                        quxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog_bg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        LinearLayout contentclick = (LinearLayout) inflate.findViewById(R.id.contentclick);
                        // This listener takes the taps inside the content area, so they do not
                        // reach dialog_bg and close the sheet. After such a tap, the Back key no
                        // longer cancels the dialog either.
                        contentclick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.setCancelable(false);
                            }
                        });
                        dialog.setContentView(inflate);
                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        Display d = getWindowManager().getDefaultDisplay();
                        // The window fills the screen, so dialog_bg covers the area around the
                        // content and a tap there dismisses the dialog.
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                        dialogWindow.setAttributes(lp);
                        dialog.show();
                    }
                });
        RxView.clicks(findViewById(R.id.Buying))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The notice text comes from the hotel query, so the tap does nothing
                        // before that query succeeds.
                        if (queryHotelResponsess == null) {
                            return;
                        }
                        // Kept in a field so the cancel listener below dismisses this dialog.
                        dialog = new Dialog(Hotel_ReservationActivity.this, R.style.ActionSheetDialogStyle);
                        inflate = LayoutInflater.from(Hotel_ReservationActivity.this).inflate(R.layout.goumaixuzhi, null);
                        TextView contents = (TextView) inflate.findViewById(R.id.contents);

                        // Reads the first response; the notice is only shown once the hotel query
                        // has succeeded.
                        String richText = queryHotelResponsess.get(0).richText;
                        if (richText != null) {
                            // 用Html.fromHtml()方法转换html片段
                            contents.setText(Html.fromHtml(richText));
                            // 解决超链接跳转问题，否则不能点击超链接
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
                        Display d = getWindowManager().getDefaultDisplay();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        // The sheet is 70% of the display height; a 1920-pixel display gives
                        // (int)(1344.0) = 1344.
                        lp.height = (int) (d.getHeight() * 0.7);
                        dialogWindow.setAttributes(lp);
                        dialog.show();
                    }
                });
        RxView.clicks(findViewById(R.id.zhifu))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        // The checks run in a fixed order: the name must not be empty and must
                        // pass Liststatus.fuhaolist, the phone is optional but must match if
                        // given, and then the remark is checked. The first failure shows a MyToast
                        // and stops the submission.
                        certificateName = qupiaorenname.getText().toString().trim();
                        if (certificateName.equals("")) {
                            MyToast myToast = new MyToast(Hotel_ReservationActivity.this, "入住人不能为空");
                            return;
                        }
                        if (Liststatus.fuhaolist(certificateName)) {
                            MyToast myToast = new MyToast(Hotel_ReservationActivity.this, "入住人姓名不支持特殊符号");
                            return;
                        }
                        phoneNumber = jieshoudingdan.getText().toString().trim();
                        // Accepts exactly 11 digits that start with 1, so "13800000000" passes and
                        // a 10-digit value fails. An empty phone number skips this check.
                        Pattern pattern = Pattern.compile("^1\\d{10}$");
                        Matcher matcher = pattern.matcher(phoneNumber);
                        boolean matches = matcher.find();
                        if (!phoneNumber.equals("")) {
                            if (!matches) {
                                MyToast myToast = new MyToast(Hotel_ReservationActivity.this, "手机号格式不正确");
                                return;
                            }
                        }
                        String remarks = content.getText().toString().trim();
                        if (Liststatus.fuhaolist(remarks)) {
                            MyToast myToast = new MyToast(Hotel_ReservationActivity.this, "备注信息不支持特殊符号");
                            return;
                        }
                        responses = new HotelSubmitResponse();
                        responses.certificateTypeNo = "";
                        StringBuilder sb = new StringBuilder();
                        // Eight random digits, each 0–9. parseInt drops leading zeros, so
                        // "01234567" becomes 1234567 and the uuid gets seven digits after the
                        // milliseconds instead of eight. The largest value, 99999999, still fits
                        // in an int.
                        Random rd = new Random();
                        for (int i = 0; i < 8; i++) {
                            sb.append(rd.nextInt(10));

                        }
                        int code = Integer.parseInt(sb.toString());
                        long currentTimeMillis = System.currentTimeMillis();
                        createOrderUuid = String.valueOf(currentTimeMillis) + String.valueOf(code);
                        responses.createOrderUuid = createOrderUuid;
                        responses.orderNetType = "ADAPPGP";
                        responses.remark = content.getText().toString();
                        responses.orderTackTicketName = certificateName;
                        responses.orderTackTicketPhone = phoneNumber;

                        HotelSubmitResponse.OrderItemsList lists = new HotelSubmitResponse.OrderItemsList();
                        // The shared list is emptied first so it holds only this tap's item.
                        orderItemsLists.clear();
                        lists.productOnlyNo = productOnlyNO;
                        lists.saleSum = saleSum;
                        // The same product type code is passed to queryUnpaidOrder in
                        // getGroupSuccess.
                        lists.productType = "JDKZ";
                        lists.startDate = moveInDate;
                        lists.endDate = moveOutDate;
                        orderItemsLists.add(lists);
                        responses.orderItemsList = orderItemsLists;
                        // The loading dialog stays up through the chain. getGroupError, both
                        // queryUnpaidOrder callbacks and both save callbacks dismiss it.
                        iosLoadDialog.show();


                            // Starts the submission chain, which continues in getGroupSuccess.
                            presenter.getGroup("intelligent.non.aware.verification.param");

                    }
                });

        // Opens the contact picker with request code 1; the chosen contact returns through
        // onActivityResult.
        RxView.clicks(findViewById(R.id.select_youke))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent();
                        intent.setClass(Hotel_ReservationActivity.this, TianxieQupiaorenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(intent, 1);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus and closes the SubmDialog singleton, which may still hold this
        // activity as the host of its prompt.
        AppBus.getInstance().unregister(this);
        SubmDialog.getInstance().dialogClose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK fills the form, whatever the request code. Setting the name text also runs
        // the name watcher's quote filter.
        if (resultCode == RESULT_OK) {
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
     * Recomputes the total from zero on every call, which makes it safe to call repeatedly.
     * queryHotelSuccess calls it after its own summing so the displayed total reflects the minimum
     * room count.
     */
    private IChangeCoutCallback callback = new IChangeCoutCallback() {
        @Override
        public void change(int cout) {
            // The count is stored even before the hotel query returns, so the first total uses
            // whatever value the counter last reported.
            saleSum = cout;
            if (queryHotelResponsess == null) {
                return;
            }
            allmoneys = 0.00f;
            // Only the first hotel response and its first product are used; the total is only
            // recounted once queryHotelSuccess has filled queryHotelResponsess.
            for (int i = 0; i < queryHotelResponsess.get(0).productList.get(0).productPriceList.size(); i++) {
                moneynum = queryHotelResponsess.get(0).productList.get(0).productPriceList.size();
                cuonts = queryHotelResponsess.get(0).productList.get(0).productPriceList.get(i).price;

                // Each night adds its price, scaled to hundredths, times the room count. Prices
                // 99.9 and 120 with 3 rooms give 29970 + 36000 = 65970, shown as 659.7.
                allmoneys = allmoneys + cuonts*100 * saleSum;
            }
            money_count.setText(allmoneys/100 + "");
        }
    };

    private ContactlistResponse contactsPersonInfo;

    /**
     * The contact dialog's "no" choice opens the customer service page instead of calling.
     */
    @Override
    public void no() {
        Intent intent = new Intent(this, CustomerserviceActivity.class);
        startActivity(intent);
    }

    @Override
    public void ok() {
        // Without CALL_PHONE there are two cases. If the system reports that a rationale should be
        // shown, a toast appears and the app's settings page opens; otherwise the system
        // permission prompt is shown with request code 1. Only when the permission is already
        // granted does the call go out.
        if (ContextCompat.checkSelfPermission(Hotel_ReservationActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 如果没有授予该权限，就去提示用户请求
            if (ActivityCompat.shouldShowRequestPermissionRationale(Hotel_ReservationActivity.this, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(Hotel_ReservationActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                // 打开设置页面
                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(localIntent);
            } else {
                // 只需要执行这一句就有系统自动弹出权限申请对话框
                ActivityCompat.requestPermissions(Hotel_ReservationActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // Uses phone as it stands when tapped; the number is empty until the customer service
            // query has answered.
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse response) {
        phone = response.getServiceTel();
    }

    @Override
    public void getCustomServerError() {

    }

    /**
     * Reads only the first response and its first product, so both lists must hold at least one
     * entry. It also keeps the whole response so later clicks can check for null and use it.
     */
    @Override
    public void queryHotelSuccess(List<QueryHotelResponse> response) {
        queryHotel = response.get(0).productList.get(0).productPriceList;
        queryHotelResponsess = response;
        for (int i = 0; i < response.get(0).productList.get(0).productPriceList.size(); i++) {
            moneynum = response.get(0).productList.get(0).productPriceList.size();
            cuonts = response.get(0).productList.get(0).productPriceList.get(i).price;

            // Adds onto whatever allmoneys already holds. The callback.change call below resets
            // the total and recomputes it with the minimum room count, so that result is what
            // stays on screen.
            allmoneys = allmoneys + cuonts*100 * saleSum;
        }
        money_count.setText(allmoneys/100 + "");
        hotelShortName.setText(response.get(0).productList.get(0).productHotelName);
        roomType.setText(response.get(0).hotelRoomTypeName);
        hotelRoomDescribe.setText(response.get(0).hotelRoomDescribe);
        if (response.get(0).productList.get(0).isAveragePrice != null) {
            // Only the value "Y" selects the average-price label; when the field is null the label
            // keeps its layout text.
            if (response.get(0).productList.get(0).isAveragePrice.equals("Y")) {
                average.setText("价格均");
            } else {
                average.setText("价格");
            }
        }
        moveInDates.setText(DateUtils.getDateStrs(moveInDate, 0, "MM.dd"));
        weeks.setText("(" + DateUtils.getWeekStrs(moveInDate) + ")");
        moveOutDates.setText(DateUtils.getDateStrs(moveOutDate, 0, "MM.dd"));

        weeks1.setText("(" + DateUtils.getWeekStrs(moveOutDate) + ")");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Calendar calendar = new GregorianCalendar();
        try {
            Date date = df.parse(moveOutDate);
            Date date1 = df.parse(moveInDate);
            // The night count is the difference in milliseconds divided by one day. Dates three
            // days apart give 259200000 / 86400000 = 3 nights. A parse failure only leaves the
            // night count unset.
            long time = date.getTime() - date1.getTime();
            nights.setText("共 " + (time / (24 * 60 * 60 * 1000)) + " 晚");//+通过时间秒毫秒数判断出入住多少晚 1天=24小时 1小时=60分钟 1分钟=60秒 1秒=1000毫秒
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The server minimum becomes both the counter floor and the starting room count. Without a
        // minimum the count falls back to 1, and without a maximum the counter is capped at 900.
        if (response.get(0).minTicketSum != null) {
            cv_counter.setMinValue(Integer.parseInt(response.get(0).minTicketSum));
            saleSum = Integer.parseInt(response.get(0).minTicketSum);
        } else {
            saleSum = 1;
        }
        callback.change(saleSum);
        if (response.get(0).maxTicketSum != null) {
            cv_counter.setMaxValue(Integer.parseInt(response.get(0).maxTicketSum));
        } else {
            cv_counter.setMaxValue(900);
        }

        salePrices.setText(response.get(0).productList.get(0).salePrice);
        jine.setText(response.get(0).productList.get(0).salePrice);

        // Fetches the service number after both success and failure, so the call button gets a
        // number either way.
        presenter.getCustomServer();

    }

    @Override
    public void queryHotelError(String errmsg) {
        presenter.getCustomServer();
        MyToast myToast = new MyToast(Hotel_ReservationActivity.this, errmsg);

    }

    /**
     * Stores the captcha setting for queryUnpaidOrderSuccess and then asks whether an unpaid order
     * exists for this product.
     */
    @Override
    public void getGroupSuccess(String response) {
        noSenseCaptchaId=response;
        presenter.queryUnpaidOrder("JDKZ", productOnlyNO);
    }

    @Override
    public void getGroupError(String errmsg) {
        // Ends the chain here and closes the loading dialog.
        MyToast myToast = new MyToast(Hotel_ReservationActivity.this, errmsg);
        iosLoadDialog.dismiss();
    }

    @Override
    public void queryUnpaidOrderSuccess(String Data) {
        iosLoadDialog.dismiss();
        // A non-empty Data means there are unpaid orders, and it is passed on as "orderBatchIds".
        // The prompt's quxiao choice continues with the new order through the captcha or a direct
        // save; its ok choice opens the existing order instead.
        if (!TextUtils.isEmpty(Data)) {
            SubmDialog.getInstance().showDialog(this, "存在未支付的订单，是否继续支付？", 1);
            SubmDialog.getInstance().setDialogClickListener(new SubmDialog.DialogClickListener() {
                @Override
                public void quxiao() {
                    SubmDialog.getInstance().dialogClose();
                    SubmDialog.getInstance().dialogClose();

                    // When the setting contains "Y", the captcha is started with the id that
                    // follows its first two characters, and onValidate later submits the order.
                    // Otherwise validate is set to empty and the order is saved directly.
                    if (noSenseCaptchaId.contains("Y")) {
                        CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                                .captchaId(noSenseCaptchaId.substring(2))
                                .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                                .listener(captchaListener)
                                .build(context);

                        Captcha.getInstance().init(config).validate();
                    } else {
                        responses.validate = "";
                        presenter.getsaveOrder(responses);
                    }

                }

                @Override
                public void ok() {
                    SubmDialog.getInstance().dialogClose();
                    Intent intent = new Intent(Hotel_ReservationActivity.this, OrderDetailsWebActivity.class);
                    intent.putExtra("orderBatchIds",Data);
                    intent.putExtra("type","3");
                    startActivity(intent);
                }
            });
        } else {
            // With no unpaid order, the new order goes straight to the captcha or to the save,
            // without a prompt.
            if (TextUtils.isEmpty(Data)){
                SubmDialog.getInstance().dialogClose();
                if (noSenseCaptchaId.contains("Y")) {
                    CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                            .captchaId(noSenseCaptchaId.substring(2))
                            .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                            .listener(captchaListener)
                            .build(context);

                    Captcha.getInstance().init(config).validate();
                } else {
                    presenter.getsaveOrder(responses);
                }
            }
        }
    }

    @Override
    public void queryUnpaidOrderError(String errmsg) {
        iosLoadDialog.dismiss();
        MyToast myToast = new MyToast(Hotel_ReservationActivity.this, errmsg);
    }

    @Override
    public void getsaveOrderSuccess(SaveOrderResponse response) {
        // Closes the dialogs, hands the order batch details and the amount to the payment page,
        // and posts WriteorderEvent on the bus. The activity then finishes, so Back does not
        // return to this form.
        iosLoadDialog.dismiss();
        Dialog_TimeUtils.getInstance().dialogClose();
        Intent intent = new Intent(Hotel_ReservationActivity.this, MaketOrderActivity.class);
        intent.putExtra("orderBatchNO", response.orderBatchNO);
        intent.putExtra("orderAutoTime", response.orderAutoTime);
        intent.putExtra("orderBatchId", response.orderBatchId);
        intent.putExtra("actualPayAmout", response.actualPayAmout);
        intent.putExtra("type", "3");
        startActivity(intent);
        AppBus.getInstance().post(new WriteorderEvent(""));
        finish();
    }

    @Override
    public void getsaveOrderError(String errmsg) {
        // Closes both dialogs and shows the server message; the form stays filled in, so the user
        // can tap pay again.
        iosLoadDialog.dismiss();
        Dialog_TimeUtils.getInstance().dialogClose();
        MyToast myToast = new MyToast(Hotel_ReservationActivity.this, errmsg);
    }
    /**
     * Browse statistics results are ignored on both success and failure.
     */
    @Override
    public void browseStatisticsSuccess(String response) {

    }
    @Override
    public void browseStatisticsError(String errmsg) {

    }

    /**
     * Handles the single location result. With error code 0 it stores the coordinates and reports
     * a browse statistic with type "1005" and the hotel id; any other code is only logged.
     */
    class MyLonLatListener implements MapUtils.LonLatListener {

        @Override
        public void getLonLat(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                //解析定位结果
                if (aMapLocation.getErrorCode() == 0) {
                    // The location type and the accuracy are read here but their values are
                    // discarded.
                    aMapLocation.getLocationType();//获取当前定位结果来源
                    latitude = aMapLocation.getLatitude();//获取纬度
                    longitude = aMapLocation.getLongitude();//获取经度
                    aMapLocation.getAccuracy();//获取精度信息
                    presenter.browseStatistics("1005",hotelId,"",longitude+"",latitude+"");
                } else {
                    //定位失败:
                    //错误码:errCode 错误信息:errInfo
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    }
}
