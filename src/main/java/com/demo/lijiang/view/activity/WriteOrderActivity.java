/*
 * Collects a ticket order and saves it for payment. onCreate reads the product or the combined
 * ticket from the intent. intview binds the views and asks the presenter for the service phone and
 * the price calendar. getcalendarinformationSuccess fills the three date chips and keeps the
 * prices for the 更多日期 calendar, and doSomeThing records the day picked there. The shared fields
 * day, pickedDay, saleSum, visitors and the remark are read only when the throttled pay button
 * builds the order in orderBody. A saved order goes to MaketOrderActivity, and the title bar's
 * service dialog either dials the fetched number or opens CustomerserviceActivity.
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
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.adapter.YoukexinxiAdapter;
import com.demo.lijiang.entity.cresponse.PayResponse;
import com.demo.lijiang.entity.response.CalendarinformationResponse;
import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.ContactsPersonInfo;
import com.demo.lijiang.entity.response.CreateOrderBody;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.FindRecommendRespone;
import com.demo.lijiang.entity.response.FormanceTimeResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.entity.response.SelectionperiodResponse;
import com.demo.lijiang.presenter.CalendarinformationPresenter;
import com.demo.lijiang.presenter.iPresenter.TakePhotoPopWinListener;
import com.demo.lijiang.utils.DateUtils;
import com.demo.lijiang.utils.ShowPopUtils;
import com.demo.lijiang.view.iView.IWriteOrderActivity;
import com.demo.lijiang.widgets.CounterView;
import com.demo.lijiang.widgets.Dialog_click;
import com.demo.lijiang.widgets.IChangeCoutCallback;
import com.demo.lijiang.widgets.MyToast;
import com.demo.lijiang.widgets.TakePhotoPopWin;
import com.jakewharton.rxbinding.view.RxView;
import com.jmf.addsubutils.AddSubUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Order-entry screen: date chips, visitor contact picker, amount-detail sheet, customer-service
 * call, and the order saved for payment. It is the view for CalendarinformationPresenter, and most
 * other callbacks from that interface are left empty here, so their results are dropped.
 */
public class WriteOrderActivity extends AppCompatActivity implements View.OnClickListener ,IWriteOrderActivity, AddSubUtils.OnChangeValueListener, TakePhotoPopWin.CallBack, YoukexinxiAdapter.onSlidingViewClickListener, Dialog_click.DialogClickListener {
    /**
     * Holds the most recently inflated sheet layout. periodselection, getContactsSuccess and show
     * each overwrite it, so it is valid only for the sheet built last.
     */
    private View inflate;

    /**
     * The contacts picker sheet. getContactsSuccess builds a new one on every contacts response.
     */
    private Dialog dialog1;
    /**
     * The amount-detail sheet built by show, which its own background and 取消 views dismiss.
     */
    private Dialog dialog;
    private View temp;
    /**
     * Rebuilt with each contacts sheet. The rows it hands out through getItem are the objects that
     * visitors holds.
     */
    private YoukexinxiAdapter contactsPersonListAdapter;

    private RecyclerView contactsRecycleView;
    /**
     * The half-screen sheet built by periodselection.
     */
    private Dialog selecttime_dialog;
    private RelativeLayout dingdantijiao;
    private LinearLayout select_date;
    private LinearLayout new_real_name;
    private TextView aftertomorrow;
    private TextView aftertomorrow_money;
    private TextView aftertomorrow_money1;
    private TextView riqi3;
    private LinearLayout aftertomorrow_item;
    private TextView riqi2;
    private LinearLayout tomorrow_item;
    private TextView tomorrow_money1;
    private TextView tomorrow_money;
    private TextView tomorrow;
    private TextView riqi1;
    private TextView tody_money1;
    private TextView tody_money;
    private TextView today;
    private LinearLayout today_item;
    private LinearLayout top_contacts;
    /**
     * Capped at 10 in intview; every count it reports lands in saleSum.
     */
    private CounterView cv_counter;
    private TextView xuxian;
    private EditText content;
    private TextView select_day;
    private TextView select_days;
    private Button select_time;
    /**
     * Stays empty until getCustomServerSuccess. The title bar passes its current value to the
     * service dialog, and ok dials it.
     */
    String phone="";
    private TextView mingxi;
    /**
     * Created in intview and replaced on every contacts tap. The pay button reads the field when
     * it is clicked, so saves go through whichever presenter was made last.
     */
    private CalendarinformationPresenter calendarinformationPresenter;
    /** The product the list's 预订 hands on ("product"), ordered by 提交订单. */
    private ProductFragmentReponse product;
    /** The combined ticket the recommendation details' 预订 hands on ("findRecommendRespone") instead. */
    private FindRecommendRespone.CooperativeProductResultListBean recommend;
    /** The chosen date chip: days after today (0 today, 1 tomorrow, 2 the day after), 3 the day picked from 更多日期 (none until one is picked). */
    private int day;
    /** The day picked from the price calendar (更多日期). */
    private String pickedDay;
    /**
     * Fixed when the activity is created, in year-month-day form with dashes. The calendar
     * request, the chip dates and arriveDT all count from it, so they keep that day for as long as
     * the screen lives.
     */
    private final String todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /** The product's price calendar from today, the days it sells. */
    private List<CalendarinformationResponse.ProductPriceListBean> prices = new ArrayList<>();
    /**
     * Starts at 1 to match one ticket, then follows the counter's callback. It is independent of
     * how many visitors are ticked.
     */
    private int saleSum = 1;
    /** The contacts ticked in the picker sheet, the order's visitors. */
    private final List<ContactlistResponse> visitors = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Panning instead of resizing keeps the focused field, such as the remark box, in view
        // when the keyboard opens without relayouting the chips.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_write_order);
        // At least one of the two extras must be present. intview and orderBody fall back to
        // recommend whenever product is null, so with neither extra they throw
        // NullPointerException. When both are present, product wins.
        product = (ProductFragmentReponse) getIntent().getSerializableExtra("product");
        recommend = (FindRecommendRespone.CooperativeProductResultListBean) getIntent().getSerializableExtra("findRecommendRespone");
        // The price calendar reports the day picked from 更多日期 to doSomeThing.
        new TakePhotoPopWin(this);
        // intview creates the presenter and starts both requests. intdata only wires the pay
        // button, which reaches the presenter at click time.
        intview();
        intdata();
        // Highlights the today chip at start so the screen matches day's default of 0.
        today_item.setBackgroundResource(R.drawable.choose_datebg);
        today.setTextColor(getResources().getColor(R.color.white));
        tody_money.setTextColor(getResources().getColor(R.color.white));
        tody_money1.setTextColor(getResources().getColor(R.color.white));
        riqi1.setTextColor(getResources().getColor(R.color.white));
        CommonTitleBar tb = (CommonTitleBar) findViewById(R.id.titlebar);
        tb.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar action 1 closes the screen. Action 4 opens the shared Dialog_click in
                // mode 2 with the phone value as it stands at that moment.
                if(action==1){
                   finish();
                }
                if(action==4){
                    // Dialog_click is a shared instance. The listener is set right after showing,
                    // so its ok and no buttons report back to this activity.
                    Dialog_click.getInstance().showDialog(WriteOrderActivity.this,phone,2);
                    Dialog_click.getInstance().setDialogClickListener(WriteOrderActivity.this);
                }
            }
        });

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example from the contacts or settings screens,
        // so a keyboard left open by the remark field is closed.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void intview() {
        today_item = (LinearLayout)findViewById(R.id.today_item);
        today = (TextView)findViewById(R.id.today);
        tody_money = (TextView)findViewById(R.id.tody_money);
        tody_money1 = (TextView)findViewById(R.id.tody_money1);
        riqi1 = (TextView)findViewById(R.id.riqi1);
        today_item.setOnClickListener(this);
        tomorrow_item = (LinearLayout)findViewById(R.id.tomorrow_item);
        tomorrow = (TextView)findViewById(R.id.tomorrow);
        tomorrow_money = (TextView)findViewById(R.id.tomorrow_money);
        tomorrow_money1 = (TextView)findViewById(R.id.tomorrow_money1);
        riqi2 = (TextView)findViewById(R.id.riqi2);
        tomorrow_item.setOnClickListener(this);
        aftertomorrow_item = (LinearLayout)findViewById(R.id.aftertomorrow_item);
        aftertomorrow = (TextView)findViewById(R.id.aftertomorrow);
        aftertomorrow_money = (TextView)findViewById(R.id.aftertomorrow_money);
        aftertomorrow_money1 = (TextView)findViewById(R.id.aftertomorrow_money1);
        riqi3 = (TextView)findViewById(R.id.riqi3);
        aftertomorrow_item.setOnClickListener(this);
        select_date = (LinearLayout)findViewById(R.id.select_date);
        select_day = (TextView)findViewById(R.id.select_day);
        select_days = (TextView)findViewById(R.id.select_days);
        select_date.setOnClickListener(this);
      cv_counter=(CounterView)findViewById(R.id.cv_counter);
        // At most 10 tickets can be ordered, because saleSum only takes values the counter
        // reports.
        cv_counter.setMaxValue(10);
        cv_counter.setCallback(new IChangeCoutCallback() {
            @Override
            public void change(int count) {
                saleSum = count;
            }
        });
        xuxian = (TextView)findViewById(R.id.xuxian);
        xuxian.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        content = (EditText)findViewById(R.id.content);
        content.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mingxi = (TextView)findViewById(R.id.mingxi);
        mingxi.setOnClickListener(this);
        dingdantijiao =findViewById(R.id.dingdantijiao);
        top_contacts = (LinearLayout)findViewById(R.id.top_contacts);
        top_contacts.setOnClickListener(this);
        select_time = (Button)findViewById(R.id.select_time);
        select_time.setOnClickListener(this);
        new_real_name = (LinearLayout)findViewById(R.id.new_real_name);
        new_real_name.setOnClickListener(this);
        calendarinformationPresenter=new CalendarinformationPresenter(this);
        // The reply arrives asynchronously in getCustomServerSuccess. A service dialog opened
        // before then receives an empty number.
        calendarinformationPresenter.getCustomServer();
        // The chips' dates and prices come from the product's (or combined ticket's) price calendar from today.
        calendarinformationPresenter.getcalendarinformation("7", todayDate, product != null ? product.endDate : recommend.endDate,
                product != null ? product.productOnlyNO : recommend.productOnlyNO);
    }

    @Override
    public void onClick(View v) {
        // Each chip case sets day, gives its own chip the choose_datebg background with white
        // text, and resets the other three to choose_date_white with ziti text. Chips that
        // getcalendarinformationSuccess made unclickable never reach this switch.
        switch (v.getId()){
            case R.id.select_time:
                periodselection();
                break;
            case R.id.top_contacts:
                // The result comes back in getContactsSuccess, which builds the picker sheet. This
                // new presenter also replaces the one the pay button will use.
                calendarinformationPresenter=new CalendarinformationPresenter(this);
                calendarinformationPresenter.getContacts("0", "10");
                break;
            case R.id.today_item:
                day = 0;
                today_item.setBackgroundResource(R.drawable.choose_datebg);
                today.setTextColor(getResources().getColor(R.color.white));
                tody_money.setTextColor(getResources().getColor(R.color.white));
                tody_money1.setTextColor(getResources().getColor(R.color.white));
                riqi1.setTextColor(getResources().getColor(R.color.white));
                tomorrow_item.setBackgroundResource(R.drawable.choose_date_white);
                tomorrow.setTextColor(getResources().getColor(R.color.ziti));
                tomorrow_money.setTextColor(getResources().getColor(R.color.ziti));
                tomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
               riqi2.setTextColor(getResources().getColor(R.color.ziti));
                aftertomorrow_item.setBackgroundResource(R.drawable.choose_date_white);
                aftertomorrow.setTextColor(getResources().getColor(R.color.ziti));
                aftertomorrow_money.setTextColor(getResources().getColor(R.color.ziti));
                aftertomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
                riqi3.setTextColor(getResources().getColor(R.color.ziti));
                select_date.setBackgroundResource(R.drawable.choose_date_white);
                select_day.setTextColor(getResources().getColor(R.color.ziti));
                select_days.setTextColor(getResources().getColor(R.color.ziti));
                break;
            case R.id.tomorrow_item:
                day = 1;
                tomorrow_item.setBackgroundResource(R.drawable.choose_datebg);
                tomorrow.setTextColor(getResources().getColor(R.color.white));
                tomorrow_money.setTextColor(getResources().getColor(R.color.white));
                tomorrow_money1.setTextColor(getResources().getColor(R.color.white));
                riqi2.setTextColor(getResources().getColor(R.color.white));
                today_item.setBackgroundResource(R.drawable.choose_date_white);
                today.setTextColor(getResources().getColor(R.color.ziti));
                tody_money.setTextColor(getResources().getColor(R.color.ziti));
                tody_money1.setTextColor(getResources().getColor(R.color.ziti));
                riqi1.setTextColor(getResources().getColor(R.color.ziti));
                aftertomorrow_item.setBackgroundResource(R.drawable.choose_date_white);
                aftertomorrow.setTextColor(getResources().getColor(R.color.ziti));
                aftertomorrow_money.setTextColor(getResources().getColor(R.color.ziti));
                aftertomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
                riqi3.setTextColor(getResources().getColor(R.color.ziti));
                select_date.setBackgroundResource(R.drawable.choose_date_white);
                select_day.setTextColor(getResources().getColor(R.color.ziti));
                select_days.setTextColor(getResources().getColor(R.color.ziti));
                break;
            case R.id.aftertomorrow_item:
                day = 2;
                aftertomorrow_item.setBackgroundResource(R.drawable.choose_datebg);
                aftertomorrow.setTextColor(getResources().getColor(R.color.white));
                aftertomorrow_money.setTextColor(getResources().getColor(R.color.white));
                aftertomorrow_money1.setTextColor(getResources().getColor(R.color.white));
                riqi3.setTextColor(getResources().getColor(R.color.white));
                today_item.setBackgroundResource(R.drawable.choose_date_white);
                today.setTextColor(getResources().getColor(R.color.ziti));
                tody_money.setTextColor(getResources().getColor(R.color.ziti));
                tody_money1.setTextColor(getResources().getColor(R.color.ziti));
                riqi1.setTextColor(getResources().getColor(R.color.ziti));
                tomorrow_item.setBackgroundResource(R.drawable.choose_date_white);
                tomorrow.setTextColor(getResources().getColor(R.color.ziti));
                tomorrow_money.setTextColor(getResources().getColor(R.color.ziti));
                tomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
                riqi2.setTextColor(getResources().getColor(R.color.ziti));
                select_date.setBackgroundResource(R.drawable.choose_date_white);
                select_day.setTextColor(getResources().getColor(R.color.ziti));
                select_days.setTextColor(getResources().getColor(R.color.ziti));
                break;
            case R.id.select_date:
                // Day 3 is set before any day comes back. pickedDay keeps its earlier value, null
                // on the first time, and orderBody sends that value until doSomeThing replaces it.
                day = 3;
                select_date.setBackgroundResource(R.drawable.choose_datebg);
                select_day.setTextColor(getResources().getColor(R.color.white));
                select_days.setTextColor(getResources().getColor(R.color.white));
                tomorrow_item.setBackgroundResource(R.drawable.choose_date_white);
                tomorrow.setTextColor(getResources().getColor(R.color.ziti));
                tomorrow_money.setTextColor(getResources().getColor(R.color.ziti));
                tomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
                riqi2.setTextColor(getResources().getColor(R.color.ziti));
                today_item.setBackgroundResource(R.drawable.choose_date_white);
                today.setTextColor(getResources().getColor(R.color.ziti));
                tody_money.setTextColor(getResources().getColor(R.color.ziti));
                tody_money1.setTextColor(getResources().getColor(R.color.ziti));
                riqi1.setTextColor(getResources().getColor(R.color.ziti));
                aftertomorrow_item.setBackgroundResource(R.drawable.choose_date_white);
                aftertomorrow.setTextColor(getResources().getColor(R.color.ziti));
                aftertomorrow_money.setTextColor(getResources().getColor(R.color.ziti));
                aftertomorrow_money1.setTextColor(getResources().getColor(R.color.ziti));
                riqi3.setTextColor(getResources().getColor(R.color.ziti));
                // The calendar opens on today's month; the day picked comes back to doSomeThing.
                ProductDetailsResponses from = new ProductDetailsResponses();
                from.startDate = todayDate;
                // prices is the list stored by getcalendarinformationSuccess. It is still the
                // empty starting list if that response has not arrived yet.
                new ShowPopUtils().showPopFormBottom(this, prices, from, null, null, select_date, new TakePhotoPopWinListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                break;
            case R.id.new_real_name:
                // Starts ContactsPeopleActivity without waiting for a result. The next contacts
                // tap fetches the list again, which picks up any change made there.
                Intent intent2 = new Intent(WriteOrderActivity.this, ContactsPeopleActivity.class);
                startActivity(intent2);
                break;
            case R.id.mingxi:
                show(v);
                break;
        }
    }

//    选择时间
    public void periodselection() {
        // Builds a bottom sheet from time_dialog and wires no listeners inside it, so the sheet
        // only displays.
        selecttime_dialog = new Dialog(WriteOrderActivity.this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.time_dialog, null);

        selecttime_dialog.setContentView(inflate);

        Window dialogWindow = selecttime_dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the default display's pixel height, truncated by the cast. For example, a
        // 1921-pixel display gives 960.5, which becomes 960.
        lp.height = (int) (d.getHeight() * 0.5);
        dialogWindow.setAttributes(lp);

        selecttime_dialog.show();
    }
    @Override
    public void getSelectionperiodError(String err) {
        new MyToast(this,err);
    }

    @Override
    public void getSelectionperiodSuccess(SelectionperiodResponse selectionperiodResponse) {

    }

    @Override
    public void getformanceTimeError(String err) {
        new MyToast(this,err);
    }

    @Override
    public void getformanceTimeSuccess(FormanceTimeResponse formanceTimeResponse) {

    }

    @Override
    public void getContactsSuccess(List<ContactsPersonInfo> list) {
        // A new dialog and adapter are built for each response; the earlier dialog1 is replaced
        // here without being dismissed.
        dialog1 = new Dialog(WriteOrderActivity.this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.lianxiren_dialog, null);
        contactsRecycleView = (RecyclerView)inflate.findViewById(R.id.contacts_people_list);
        contactsRecycleView.setLayoutManager(new LinearLayoutManager(this));
        contactsPersonListAdapter = new YoukexinxiAdapter(R.layout.youkexinxi_list_item, this);
        // Clearing keeps visitors in step with the new sheet, so only ticks made in this sheet go
        // into the order.
        visitors.clear();
        // The contacts come as the contact-list rows the adapter shows (getContactsInfo).
        contactsPersonListAdapter.setNewData((List) list);
        contactsPersonListAdapter.setOnItemClick(new YoukexinxiAdapter.onItemClick() {
            @Override
            public void setOnItemClick(CheckBox img, int positon) {
                // Tapping a row flips its checkbox, and the contact joins or leaves the visitors.
                img.setChecked(!img.isChecked());
                // getItem is typed ContactlistResponse, so the elements of list must really be
                // that type, or this assignment throws ClassCastException.
                ContactlistResponse visitor = contactsPersonListAdapter.getItem(positon);
                if (img.isChecked()) {
                    visitors.add(visitor);
                } else {
                    // The add or remove follows the checkbox state that was just flipped. A tick
                    // followed by an untick of the same row leaves visitors as it was.
                    visitors.remove(visitor);
                }
            }
        });
        contactsRecycleView.setAdapter(contactsPersonListAdapter);
        contactsRecycleView.setItemAnimator(new DefaultItemAnimator());
        contactsPersonListAdapter.notifyDataSetChanged();
        // The slide callbacks land in onItemClick and onDeleteBtnCilck.
        contactsPersonListAdapter.setOnSlidListener(this);
        dialog1.setContentView(inflate);

        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (d.getHeight() * 0.5);
        dialogWindow.setAttributes(lp);
        // Dismissing by an outside tap keeps the ticks in visitors, so a later pay tap still uses
        // them.
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.show();

    }

    @Override
    public void getContactsError(String err) {
        new MyToast(this,err);
    }

    @Override
    public void deleteContactSuccess() {

    }

    @Override
    public void deleteContactError(String err) {
        new MyToast(this,err);
    }

    @Override
    public void getsaveOrderSuccess(SaveOrderResponse saveOrderResponse) {
        // The saved order goes to the payment screen, as the other order forms hand it on.
        Intent intent = new Intent(WriteOrderActivity.this, MaketOrderActivity.class);
        // The payment screen receives the batch number, auto time, batch id, amount and type "1".
        intent.putExtra("orderBatchNO", saveOrderResponse.orderBatchNO);
        intent.putExtra("orderAutoTime", saveOrderResponse.orderAutoTime);
        intent.putExtra("orderBatchId", saveOrderResponse.orderBatchId);
        intent.putExtra("actualPayAmout", saveOrderResponse.actualPayAmout);
        intent.putExtra("type", "1");
        startActivity(intent);
        // finish removes the order form, so going back from the payment screen does not return to
        // a form whose order is already saved.
        finish();
    }

    @Override
    public void getsaveOrderError(String err) {
        new MyToast(this,err);
    }

    @Override
    public void getcalendarinformationSuccess(CalendarinformationResponse calendarinformationResponse) {
        // Each chip shows its day and that day's price, or 不可订 and can't be chosen when the day isn't sold.
        prices = calendarinformationResponse.productPriceList;
        List<String> dates = new ArrayList<>();
        // dates runs parallel to prices, so an index found in dates points at the matching price.
        // Matching is exact string equality, so price.date must use the same yyyy-MM-dd form as
        // todayDate.
        for (CalendarinformationResponse.ProductPriceListBean price : prices) {
            dates.add(price.date);
        }
        LinearLayout[] items = {today_item, tomorrow_item, aftertomorrow_item};
        TextView[] money = {tody_money1, tomorrow_money1, aftertomorrow_money1};
        TextView[] riqi = {riqi1, riqi2, riqi3};
        for (int i = 0; i < items.length; i++) {
            // Chip i shows today plus i days. For example, if tomorrow's string is found at index
            // 4 in dates, chip 1 shows prices.get(4).salePrice.
            String date = DateUtils.getDateStrs(todayDate, i, "yyyy-MM-dd");
            riqi[i].setText(date);
            int index = dates.indexOf(date);
            if (index >= 0) {
                money[i].setText(prices.get(index).salePrice);
            } else {
                money[i].setText("不可订");
                // setClickable(false) comes after intview's setOnClickListener, so the chip
                // ignores taps from here on. The today chip keeps its start-up highlight and day
                // stays 0 even when today is unsold, because only clicks are blocked.
                items[i].setClickable(false);
                money[i].setTextColor(getResources().getColor(R.color.ziti));
            }
        }
    }

    @Override
    public void getcalendarinformationError(String err) {

    }

    @Override
    public void verificationSuccess(String response) {

    }

    @Override
    public void verificationError(String err) {

    }

    @Override
    public void findCreateOrderResultSuccess(PayResponse response) {

    }

    @Override
    public void findCreateOrderResultError(String err) {

    }

    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse customerServerInfoResponse) {
        // Only dialogs opened after this point get the number, because showDialog receives the
        // value current at the time of the tap.
        this.phone=customerServerInfoResponse.getServiceTel();
    }

    @Override
    public void getCustomServerError() {

    }

    @Override
    public void getGroupError(String e) {

    }

    @Override
    public void getGroupSuccess(String s) {

    }

    @Override
    public void queryUnpaidOrderError(String err) {

    }

    @Override
    public void queryUnpaidOrderSuccess(String result) {

    }

    @Override
    public void ischeckorderSuccess(String response) {

    }

    @Override
    public void ischeckorderError(String err) {
        new MyToast(this,err);
    }
//列表确认按钮
    public void intdata() {
        // throttleFirst passes the first click and ignores the rest for 3 seconds, so fast
        // repeated taps save the order only once; getsaveOrderSuccess opens MaketOrderActivity.
        RxView.clicks(this.findViewById(R.id.zhifu))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // orderBody runs on each passed click, so it reads the day, count,
                        // visitors and remark current at that tap.
                        calendarinformationPresenter.getsaveOrder(orderBody());
                    }
                });
    }

    /** The order of saleSum tickets of the product (or combined ticket) for the chosen day, with the ticked visitors. */
    private CreateOrderBody orderBody() {
        CreateOrderBody body = new CreateOrderBody();
        // Days 0 to 2 shift todayDate by that many days, so day 2 gives the date two days after
        // creation. Day 3 sends pickedDay as it stands.
        body.arriveDT = day == 3 ? pickedDay : DateUtils.getDateStrs(todayDate, day, "yyyy-MM-dd");
        // A constant code sent with every order from this screen.
        body.orderNetType = "ADAPPGP";
        body.remark = content.getText().toString();
        CreateOrderBody.OrderItemsList item = new CreateOrderBody.OrderItemsList();
        // Uses the same product source as the calendar request, so the order and the prices shown
        // refer to one product.
        item.productOnlyNo = product != null ? product.productOnlyNO : recommend.productOnlyNO;
        // Sent as a string. Three tickets with one ticked visitor give saleSum "3" and a single
        // certificate entry.
        item.saleSum = String.valueOf(saleSum);
        item.orderCertificateItemsList = new ArrayList<>();
        for (ContactlistResponse visitor : visitors) {
            CreateOrderBody.OrderItemsList.OrderCertificateItemsList certificate = new CreateOrderBody.OrderItemsList.OrderCertificateItemsList();
            certificate.certificateName = visitor.frequentContactsName;
            certificate.certificateNo = visitor.certificateNo;
            certificate.certificateTypeId = visitor.certificateTypeId;
            certificate.CertificateTypeName = visitor.certificateTypeName;
            certificate.phoneNumber = visitor.frequentContactsPhone;
            item.orderCertificateItemsList.add(certificate);
        }
        // The ticket taker is the first visitor in tick order. With none ticked, both fields stay
        // unset.
        if (!visitors.isEmpty()) {
            body.orderTackTicketName = visitors.get(0).frequentContactsName;
            body.orderTackTicketPhone = visitors.get(0).frequentContactsPhone;
        }
        // The body always carries exactly one item, in a list that cannot be changed.
        body.orderItemsList = Collections.singletonList(item);
        return body;
    }
//明细详情
    public void show(View view) {
        dialog = new Dialog(WriteOrderActivity.this, R.style.ActionSheetDialogStyle);
        // No dimming behind the sheet; its full-screen dialog_bg layout covers the screen instead.
        dialog.getWindow().setDimAmount(0f);
        inflate = LayoutInflater.from(this).inflate(R.layout.jine_mingxi_dialog, null);
        RelativeLayout dialog_bg =(RelativeLayout)inflate.findViewById(R.id.dialog_bg);
        dialog_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout contentclick = (LinearLayout) inflate.findViewById(R.id.contentclick);
       TextView quxiao =(TextView) inflate.findViewById(R.id.quxiao);
       quxiao.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dialog.dismiss();
           }
       });
       contentclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a tap on the content, the back key and outside touches no longer cancel
                // the dialog. The background and 取消 still close it, because they call dismiss
                // directly.
                dialog.setCancelable(false);
            }
        });
        dialog.setContentView(inflate);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full height lets dialog_bg fill the screen, so a tap anywhere outside the content
        // reaches its dismiss listener.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);

        dialog.show();
    }

    @Override
    public void onChangeValue(int value, int buyMax) {

    }

    @Override
    public void doSomeThing(String lastSingleDate, String price) {
        // The day picked from the price calendar and its price show on 更多日期, and the order goes to that day.
        day = 3;
        // The chips are not repainted here; the 更多日期 chip was already highlighted by the tap that
        // opened the calendar. A later tap on another chip changes day, but pickedDay and this
        // label keep the picked values.
        pickedDay = lastSingleDate;
        // The label joins the date and price with a space. For example, a price of 80 shows as the
        // date, a space, then 80.
        select_days.setText(lastSingleDate + " " + price);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {

    }

    @Override
    public void no() {
        // The dialog's no button leads to the in-app service screen instead of a call.
        Intent intent = new Intent(WriteOrderActivity.this, CustomerserviceActivity.class);
        startActivity(intent);
    }

    @Override
    public void ok() {
        // Without CALL_PHONE, the code either sends the user to settings or requests the
        // permission with request code 1. The call is placed only on an ok tap made while the
        // permission is held.
        if(ContextCompat.checkSelfPermission(WriteOrderActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
            // 申请授权。
            if (ActivityCompat.shouldShowRequestPermissionRationale(WriteOrderActivity.this, Manifest.permission.CALL_PHONE)) {
                // 返回值：
                // 如果app之前请求过该权限,被用户拒绝, 这个方法就会返回true.
                // 如果用户之前拒绝权限的时候勾选了对话框中”Don’t ask again”的选项,那么这个方法会返回false.
                // 如果设备策略禁止应用拥有这条权限, 这个方法也返回false.
                // 弹窗需要解释为何需要该权限，再次请求授权
                Toast.makeText(WriteOrderActivity.this, "请授权！", Toast.LENGTH_LONG).show();
                // 帮跳转到该应用的设置界面，让用户手动授权
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI makes Settings open this app's own details page, where the
                // permission can be turned on.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }else{
                // 不需要解释为何需要该权限，直接请求授权
                ActivityCompat.requestPermissions(WriteOrderActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        }else {
            // 已经获得授权。
            Intent call_phone = new Intent(Intent.ACTION_CALL);
            // ACTION_CALL places the call directly instead of opening the dialer. An empty phone
            // gives a bare "tel:" URI.
            call_phone.setData(Uri.parse("tel:" + phone));
            startActivity(call_phone);
        }


    }
}
