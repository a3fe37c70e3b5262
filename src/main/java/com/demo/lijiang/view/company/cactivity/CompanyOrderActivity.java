/*
 * Runs the order form for a cooperative ticket product. It reads the chosen date, price, product
 * keys and attraction list from the launching intent. The user picks a time slot or show for each
 * attraction, attaches visitors and a contact, and chooses local or out-of-town origin with a
 * cascading province-city-district picker; the form then posts one order. The attraction list is
 * shared state: the slot dialog writes picks back onto its entries, the payment check reads them,
 * and the order's time-control list is built from them. Visitors are kept in LinkPeopledata,
 * filled through onActivityResult from two helper screens opened with request code 1. Each network
 * call serializes its request into the static PublicConfig.jsons just before sending, and its
 * callback then updates the form.
 */
package com.demo.lijiang.view.company.cactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.ChangciTimeListSecondAdapter;
import com.demo.lijiang.adapter.CompanyOrderListAdapter;
import com.demo.lijiang.adapter.InventoryAdapter;
import com.demo.lijiang.adapter.ProductDateSelectAdapters;
import com.demo.lijiang.adapter.TimeSelectAdapter;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.cresponse.PayResponse;
import com.demo.lijiang.entity.cresponse.TopcontactsResponse;
import com.demo.lijiang.entity.request.CreateOrderRequest;
import com.demo.lijiang.entity.request.findCityByProvinceIdRequset;
import com.demo.lijiang.entity.request.findDistrictByCityIdRequest;
import com.demo.lijiang.entity.request.findPerformanceTimeRequset;
import com.demo.lijiang.entity.request.findScenicSpotsTimeRequset;
import com.demo.lijiang.entity.response.FormanceTimeResponse;
import com.demo.lijiang.entity.resutl.CreateOrderResult;
import com.demo.lijiang.entity.resutl.RealNameMessageBean;
import com.demo.lijiang.entity.resutl.RealNameStringBean;
import com.demo.lijiang.entity.resutl.findCityByProvinceIdResult;
import com.demo.lijiang.entity.resutl.findCooperativeProductResult;
import com.demo.lijiang.entity.resutl.findDistrictByCityIdResult;
import com.demo.lijiang.entity.resutl.findProvinceResult;
import com.demo.lijiang.entity.resutl.findScenicSpotsTimeResult;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.Inventory;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.utils.StringUtil;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.widgets.CityPickerSelfView;
import com.demo.lijiang.widgets.NumberSubAddView;
import com.demo.lijiang.widgets.SlideRecyclerView;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CompanyOrderActivity extends AppCompatActivity {

    private CommonTitleBar commonTitleBar;
    /**
     * Date from the intent that is sent to the server as the order's arrive date and as the
     * control date of both slot lookups; rilidateStr holds the text shown on screen.
     */
    private String rilidate;
    private TextView rilitime;
    private String riliWeek;
    private TextView riliWeekShwo;
    private TopcontactsResponse topcontactsResponse;//保存后返回的联系人数据
    /**
     * Index into scenicSpotsResultList of the attraction row tapped last; the slot dialog's click
     * handler writes its choice to this entry, so it must be set before that handler runs.
     */
    private int itemSelect;//时段选择判断
    private String rilidateStr;
    private TextView orderTicketName;
    private TextView orderTicketTitle;
    private TextView orderTicketTime;
    /**
     * Falls back to 10000 when the intent has no settlementPrice extra; the shown total is the
     * ticket count times this value.
     */
    private double settlementPrice;//票价格
    /**
     * Visitors attached to the order, in the order added; one certificate item per entry is sent,
     * and under real-name rules the size must equal the ticket count.
     */
    private List<RealNameMessageBean> LinkPeopledata;
    private NumberSubAddView orderTicketSelectNumber;
    private SlideRecyclerView visterNewList;
    private RecyclerView visterList;
    private CompanyOrderListAdapter companyOrderListAdapter;
    private TextView orderPeople;
    /**
     * Flag taken from the JSON in the whetherRealName extra: "N" hides the real-name block, "Y"
     * makes the visitor count check mandatory at payment.
     */
    private String whetherRealName;
    private RelativeLayout rlRealNameShow;
    private ImageView peopleDelect;//一键删除联系人
    private ImageView peopleAdd;//添加
    private ImageView peopleAlreadyAdd;//添加到联系人信息
    private ImageView linkPeopleIcon;//联系人图标
    private TextView moneyCount;
    private TextView btPay;
    private Button btIn;
    private Button btOut;
    private EditText linkPhone,linkName,linkYsdh;
    private RecyclerView rltimeSelect;
    private TimeSelectAdapter timeSelectAdapter;
    private String ticketFristName;
    private String ticketSecondName;
    /**
     * Short name of the attraction tapped last, used in the slot dialog's title.
     */
    private String ticketSelectName;
    private String productOnlyNo;//产品唯一编号
    private String productType;//产品类型
    /**
     * Created once in initView and reused on every pay tap; makePayDate sets each field it sends
     * before handing it to createOrder.
     */
    private CreateOrderRequest createOrderRequest;//下单实体类
    private RelativeLayout rlLocation;
    private TextView locationShow;
    private Dialog dialog;
    private View inflateKnow;
    private int piaoshu;//票数
    private ProductDateSelectAdapters productDateSelectAdapters;
    private List<Inventory> mInventories;
    private InventoryAdapter mInventoryAdapter;
    private Dialog selecttime_dialog;
    private View inflate;
    private String scenicSpotsId;
    private String stadiumsAreaId;
    private String businessOrgId;
    /**
     * Attractions in the product, minus those whose property contains FSD; each entry also carries
     * the slot text and slot id once the user picks one.
     */
    private ArrayList<findCooperativeProductResult.ScenicSpotsResultListBean> scenicSpotsResultList;

    private RealNameStringBean realNameStringBean;
    /**
     * Raw JSON text holding the real-name flag and the accepted certificate types.
     */
    private String whetherRealNameString;
    private String touristDestinationType = "1";//旅客目的地类型   1:本地  2:外地
    /**
     * Ids of the last location chosen in the picker, set by wheel() or the request-code-1002
     * reply; sent only when touristDestinationType is "1".
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private String html;
    private String productDescription;//购买须知
//省市区三级联动
private ProvinceBean[] proArra;

    /**
     * Picker mode with province, city and district wheels; passed into every CityConfig that
     * wheel() builds.
     */
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;
    /**
     * One picker object reused for every open; initialised with this activity in initView and fed
     * data by the three lookup methods.
     */
    CityPickerSelfView mCityPickerView = new CityPickerSelfView();
    /**
     * Start empty and are replaced whole by each city or district lookup, including the
     * one-blank-entry arrays set on a not-found error.
     */
    private CityBean[] cities = {};
    private DistrictBean[] areas = {};


    /**
     * Order matters: window flags and the no-title feature go in before setContentView, as the
     * platform requires for window features, and every intent field is read before initView, which
     * uses them to fill views and adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeStatusBarTransparent(this);//使状态栏透明
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        setContentView(R.layout.activity_company_order);

        Intent intent = getIntent();
        rilidate = intent.getStringExtra("rilidate");
        rilidateStr = intent.getStringExtra("rilidateStr");
        riliWeek = intent.getStringExtra("riliWeek");
        whetherRealNameString = intent.getStringExtra("whetherRealName");
        // This list is walked and filtered right away, so the caller must supply the extra.
        scenicSpotsResultList = intent.getParcelableArrayListExtra("scenicSpotsResultList");
        ticketFristName = intent.getStringExtra("ticketFristName");
        ticketSecondName = intent.getStringExtra("ticketSecondName");
        // The 10000 default applies only when the extra is absent.
        settlementPrice = intent.getDoubleExtra("settlementPrice",10000);
        productOnlyNo = intent.getStringExtra("productOnlyNo");
        productType = intent.getStringExtra("productType");
        productDescription = intent.getStringExtra("productDescription");
        //移除属性中含有FSD的景点
        Iterator<findCooperativeProductResult.ScenicSpotsResultListBean> iterator = scenicSpotsResultList.iterator();
        // Removal goes through the Iterator, so the list can shrink during the walk without a
        // ConcurrentModificationException. Since any property containing FSD also contains SD,
        // these entries would otherwise fall into the SD branches of the row click and of the
        // payment check.
        while (iterator.hasNext())
        {
            if(iterator.next().getScenicSpotsProperty().contains("FSD"))
            {
                iterator.remove();
            }
        }

        Gson gson =new Gson();

        // Parsed once here; whetherRealName comes from this bean, and both add-visitor buttons
        // later read its certificate type list.
        realNameStringBean =gson.fromJson(whetherRealNameString,RealNameStringBean.class);
        whetherRealName = realNameStringBean.getWhetherRealName();

        commonTitleBar = findViewById(R.id.add_title_bar);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar callback: action 1 closes the screen, action 3 opens the
                // purchase-notice sheet, any other action does nothing.
                if(action == 1)
                {
                    finish();
                }
                if(action == 3)
                {
                    // The sheet is rebuilt on each tap and kept in dialog so the cancel button's
                    // listener can dismiss it.
                    dialog = new Dialog(CompanyOrderActivity.this, R.style.ActionSheetDialogStyle);
                    inflateKnow = LayoutInflater.from(CompanyOrderActivity.this).inflate(R.layout.goumaixuzhi, null);
                    TextView tv = (TextView)inflateKnow.findViewById(R.id.contents);

                    // A missing or empty description leaves html as an empty string, so the sheet
                    // opens with blank text instead of failing.
                    if(!StringUtil.isNullOrEmpty(productDescription))
                    {
                        html = productDescription;
                    }else{
                        html ="";
                    }
                    if(null != html ) {
                        tv.setText(Html.fromHtml(html));//设置文本
                        tv.setMovementMethod(LinkMovementMethod.getInstance());//设置超链接可点击
                    }

                    TextView quxiao = (TextView)inflateKnow.findViewById(R.id.quxiao);
                    quxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    dialog.setContentView(inflateKnow);
                    Window dialogWindow = dialog.getWindow();
                    // Anchored to the bottom of the screen, full width.
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    Display d = CompanyOrderActivity.this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用

                    lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                    // Height is 70% of the display height, truncated to int: a 2000 px tall
                    // display gives a 1400 px sheet.
                    Double zuigao = d.getHeight()*0.7;
                    lp.height = zuigao.intValue(); // 高度

                    dialogWindow.setAttributes(lp);

                    dialog.show();
                }
            }
        });
        initView();
        initDate();

    }



    /**
     * 初始化控件
     */
    private void initView() {
        // Null guards keep existing data if initView runs again; on the first call both objects
        // are created here.
        if(LinkPeopledata == null)
        {
            LinkPeopledata = new ArrayList<>();
        }
        if(createOrderRequest ==null)
        {
            createOrderRequest = new CreateOrderRequest();
        }

        // The picker gets the activity before findProvince, at the end of this method, starts
        // loading its province data.
        mCityPickerView.init(this);
        rilitime = findViewById(R.id.tv_use_data_time);
        riliWeekShwo = findViewById(R.id.tv_use_data_week);
        orderTicketName = findViewById(R.id.tv_order_ticket_select_name);
        orderTicketTitle = findViewById(R.id.tv_order_ticket_select_title);
        orderTicketTime = findViewById(R.id.tv_order_ticket_select_time);
        orderTicketSelectNumber = findViewById(R.id.tv_order_ticket_Number);
        orderPeople = findViewById(R.id.tv_order_ticket_must_select);
        peopleDelect = findViewById(R.id.tv_order_ticket_delect_people);
        peopleAdd = findViewById(R.id.tv_order_ticket_add_people);
        peopleAlreadyAdd = findViewById(R.id.tv_order_ticket_add_already_people);
        rlRealNameShow = findViewById(R.id.rl_real_name_show);
        linkPeopleIcon = findViewById(R.id.iv_link_people_message);
        moneyCount = findViewById(R.id.money_count);
        btIn= findViewById(R.id.bt_in);
        btOut= findViewById(R.id.bt_out);
        btPay =findViewById(R.id.zhifu_new);
        linkName =findViewById(R.id.et_link_message_name);
        linkPhone =findViewById(R.id.et_link_message_phone);
        linkYsdh =findViewById(R.id.et_link_message_ysdh);
        rlLocation = findViewById(R.id.rl_location);
        locationShow = findViewById(R.id.tv_location_show);


        // The date and weekday come straight from the intent strings.
        rilitime.setText(rilidateStr);
        riliWeekShwo.setText(riliWeek);

        // The slot title and summary line show only when at least one attraction remains after the
        // FSD filter; INVISIBLE keeps their space in the layout.
        if(scenicSpotsResultList.size() > 0)
        {
            orderTicketTitle.setVisibility(View.VISIBLE);
            orderTicketTime.setVisibility(View.VISIBLE);
        }else{
            orderTicketTitle.setVisibility(View.INVISIBLE);
            orderTicketTime.setVisibility(View.INVISIBLE);
        }
        // The ticket name row uses the second name from the intent.
        orderTicketName.setText(ticketSecondName);
        orderTicketTime.setText("未选择时段或者场次");
        // Minimum count of 1; the price line starts at one ticket's price to match.
        orderTicketSelectNumber.setMinValue(1);
        // Concatenating a double gives its Java text form, e.g. a price of 120.0 shows as "120.0".
        moneyCount.setText(""+settlementPrice*1);
        visterList = findViewById(R.id.rl_company_order_vistor);

        visterNewList = findViewById(R.id.srl_company_order_vistor);

        // Progress line: required visitors equal the ticket count, filled equals
        // LinkPeopledata.size(); it is rewritten here, on each count change and after each visitor
        // is added.
        orderPeople.setText("需填写" + orderTicketSelectNumber.getValue() + "位游客信息，已经填写了" + LinkPeopledata.size() + "位");
        // equals is called on the parsed flag, so the JSON must carry whetherRealName.
        if(whetherRealName.equals("N")){
            rlRealNameShow.setVisibility(View.GONE);
        }

        //联系人集合适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        visterList.setLayoutManager(layoutManager);
        // The adapter is given LinkPeopledata itself; later code changes that list in place and
        // then calls notifyDataSetChanged.
        companyOrderListAdapter = new CompanyOrderListAdapter(this,LinkPeopledata);
        visterList.setAdapter(companyOrderListAdapter);

        //时段全部适配器
        rltimeSelect = findViewById(R.id.rv_time_select);
        LinearLayoutManager layoutManageTime = new LinearLayoutManager(this);
        rltimeSelect.setLayoutManager(layoutManageTime);
        // Same pattern for the attraction list: the slot dialog changes its entries in place and
        // then refreshes this adapter.
        timeSelectAdapter = new TimeSelectAdapter(this,scenicSpotsResultList);
        rltimeSelect.setAdapter(timeSelectAdapter);

        // Each count change reprices the total: 3 tickets at 120.0 shows "360.0".
        orderTicketSelectNumber.setOnAmountChangeListener(new NumberSubAddView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                orderPeople.setText("需填写" + amount + "位游客信息，已经填写了" + LinkPeopledata.size() + "位");
                moneyCount.setText(""+amount*settlementPrice);
            }
        });

        //获取 省 三级联动
        findProvince();


    }

    /**
     * 设置监听
     */
    private void initDate() {
        // Tapping an attraction row records its index, then asks the server for that attraction's
        // options on rilidate; the reply opens periodselection. SD is tested before CC, so a
        // property containing both takes the slot path, and a row whose property contains neither
        // does nothing.
        timeSelectAdapter.setTimeSelectListener(new TimeSelectAdapter.timeSelectListener() {
            @Override
            public void timeSelectOnClick(int pos) {

                itemSelect = pos;
                if(scenicSpotsResultList.get(pos).getScenicSpotsProperty().contains("SD"))
                {
                    ticketSelectName = scenicSpotsResultList.get(pos).getScenicSpotsShortName();
                    // The lookup is asynchronous; the dialog opens from its callback.
                    findScenicSpotsTime(scenicSpotsResultList.get(pos));
                }else if(scenicSpotsResultList.get(pos).getScenicSpotsProperty().contains("CC"))
                {
                    ticketSelectName = scenicSpotsResultList.get(pos).getScenicSpotsShortName();
                    findPerformanceTime(scenicSpotsResultList.get(pos));
                }

            }
        });

        //移除联系人
        peopleDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinkPeopledata.clear();
                // Clearing the whole list and refreshing empties the visitor rows at once.
                companyOrderListAdapter.notifyDataSetChanged();
            }
        });
        //添加联系人
        peopleAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding is allowed only while fewer visitors than tickets are attached; with 2
                // tickets and 2 visitors the toast shows instead.
                if(Integer.parseInt(orderTicketSelectNumber.getValue()) > LinkPeopledata.size())
                {
                    // The accepted certificate types are copied into an ArrayList because
                    // putParcelableArrayListExtra takes that type.
                    ArrayList<RealNameStringBean.StrategyRealNameBean.CertificateTypeListBean> mList = new ArrayList<>();
                    mList.clear();
                    mList.addAll(realNameStringBean.getStrategyRealName().getCertificateTypeList());


                    Intent intent = new Intent(CompanyOrderActivity.this,NewAddPeopleOutActivity.class);
                    intent.putParcelableArrayListExtra("whetherRealName",mList);
                    // Request code 1: the reply reaches onActivityResult, where result code 2 adds
                    // the returned visitor.
                    startActivityForResult(intent,1);
                }else{
                    ToastUtil.longToast(CompanyOrderActivity.this,"已经添加完毕，无法继续添加");
                }
            }

        });

        //已有联系人添加
        peopleAlreadyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same limit as the new-visitor button: no more visitors than tickets.
                if(Integer.parseInt(orderTicketSelectNumber.getValue()) > LinkPeopledata.size())
                {
                    ArrayList<RealNameStringBean.StrategyRealNameBean.CertificateTypeListBean> mList = new ArrayList<>();
                    mList.clear();
                    mList.addAll(realNameStringBean.getStrategyRealName().getCertificateTypeList());


                    Intent intent = new Intent(CompanyOrderActivity.this,TopcontactsActivity.class);
                    // A marker extra naming this screen is sent along with the certificate types;
                    // replies use the same request code 1 and so take the same path.
                    intent.putExtra("CompanyOrderActivity","CompanyOrderActivity");
                    intent.putParcelableArrayListExtra("whetherRealName",mList);
                    startActivityForResult(intent,1);
                }else{
                    ToastUtil.longToast(CompanyOrderActivity.this,"已经添加完毕，无法继续添加");
                }
            }

        });

        //跳转联系人界面
        linkPeopleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opened without extras; a reply with result code 3 fills the contact name and
                // phone fields.
                Intent intent = new Intent(CompanyOrderActivity.this,TopcontactsActivity.class);
                startActivityForResult(intent,1);
            }
        });
        //选择本地
        btIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Local origin: the location row is shown so a province, city and district can be
                // chosen; makePayDate sends those ids only in this mode.
                touristDestinationType = "1";
                btIn.setTextColor(getResources().getColor(R.color.white));
                btIn.setBackgroundResource(R.drawable.shape_corner_in);
                btOut.setTextColor(getResources().getColor(R.color.black));
                btOut.setBackgroundResource(R.drawable.shape_corner_out);
                rlLocation.setVisibility(View.VISIBLE);
            }
        });
        //选择外地
        btOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Out-of-town origin hides the location row; makePayDate then sends blank location
                // ids.
                touristDestinationType = "2";
                btOut.setTextColor(getResources().getColor(R.color.white));
                btOut.setBackgroundResource(R.drawable.shape_corner_in);
                btIn.setTextColor(getResources().getColor(R.color.black));
                btIn.setBackgroundResource(R.drawable.shape_corner_out);
                rlLocation.setVisibility(View.GONE);
            }
        });

        rlLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the cascading location picker, built fresh on each tap.
                wheel();
            }
        });

        btPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All checks and the request build happen in makePayDate; this handler only starts
                // it.
                makePayDate();
            }
        });
    }

    /**
     * Checks run in a fixed order and each failure stops with a toast: product keys, a slot for
     * every attraction, visitor count under real-name rules, then contact name and phone. Only
     * when all pass is the shared request filled and sent.
     */
    private void makePayDate() {
        if(StringUtil.isNullOrEmpty(productOnlyNo) || StringUtil.isNullOrEmpty(productType))
        {
            ToastUtil.longToast(this,"产品唯一编号或者产品类型为空，请重新选择产品");
            return;
        }

        // The first attraction with no slot text is named in the toast; SD and unrecognised
        // properties ask for a time slot, CC asks for a show.
        for (int i = 0; i < scenicSpotsResultList.size(); i++) {
            if(StringUtil.isNullOrEmpty(scenicSpotsResultList.get(i).getTimeSelect()))
            {
                if(scenicSpotsResultList.get(i).getScenicSpotsProperty().contains("SD"))
                {
                    ToastUtil.longToast(this,"请选择" + scenicSpotsResultList.get(i).getScenicSpotsShortName() + "时段");
                    return;
                }else if(scenicSpotsResultList.get(i).getScenicSpotsProperty().contains("CC")) {
                    ToastUtil.longToast(this,"请选择" + scenicSpotsResultList.get(i).getScenicSpotsShortName() + "场次");
                    return;
                }else{
                    ToastUtil.longToast(this,"请选择" + scenicSpotsResultList.get(i).getScenicSpotsShortName() + "时段");
                    return;
                }
            }
        }

        if(whetherRealName.equals("Y"))
        {

            // Under real-name rules, the visitor count must equal the ticket count. Lowering the
            // ticket count after adding visitors can leave more visitors than tickets.
            if(Integer.parseInt(orderTicketSelectNumber.getValue()) == LinkPeopledata.size())
            {

            }else{
                ToastUtil.longToast(this,"请将实名制信息填写完整");
                return;
            }
        }
        // Name and phone are trimmed before the check, so input of only spaces counts as empty;
        // the linkYsdh field is not checked.
        if(StringUtil.isNullOrEmpty(linkName.getText().toString().trim()) || StringUtil.isNullOrEmpty(linkPhone.getText().toString().trim()))
        {
            ToastUtil.longToast(this,"请将联系人信息填写完整");
            return;
        }

        createOrderRequest.setTouristDestinationType(touristDestinationType);
        // Out-of-town orders send empty location ids; local orders send the ids last stored by the
        // picker.
        if(touristDestinationType.equals("2"))
        {
            createOrderRequest.setProvinceId("");
            createOrderRequest.setCityId("");
            createOrderRequest.setDistrictId("");
        }else{
            createOrderRequest.setProvinceId(provinceId);
            createOrderRequest.setCityId(cityId);
            createOrderRequest.setDistrictId(districtId);
        }

        // The order holds exactly one item: this product on rilidate, with the ticket count text
        // as the sale sum.
        List<CreateOrderRequest.OrderItemsListBean> orderItemsList = new ArrayList<>();
        CreateOrderRequest.OrderItemsListBean orderItemsListBean = new CreateOrderRequest.OrderItemsListBean();
        orderItemsListBean.setProductOnlyNo(productOnlyNo);
        orderItemsListBean.setProductType(productType);
        orderItemsListBean.setArriveDT(rilidate);
        orderItemsListBean.setSaleSum(orderTicketSelectNumber.getValue());
        List<CreateOrderRequest.OrderItemsListBean.OrderCertificateItemsListBean> orderCertificateItemsList = new ArrayList<>();
        // One certificate entry per attached visitor, copying name, id number, certificate type,
        // phone and face picture path; without real-name rules this list may be shorter than the
        // ticket count or empty.
        for (int i = 0; i < LinkPeopledata.size(); i++) {
            CreateOrderRequest.OrderItemsListBean.OrderCertificateItemsListBean orderCertificateItemsListBean = new CreateOrderRequest.OrderItemsListBean.OrderCertificateItemsListBean();
            orderCertificateItemsListBean.setCertificateName(LinkPeopledata.get(i).getName());
            orderCertificateItemsListBean.setCertificateNo(LinkPeopledata.get(i).getId());
            orderCertificateItemsListBean.setCertificateTypeId(LinkPeopledata.get(i).getCertificateTypeId());
            orderCertificateItemsListBean.setPhoneNumber(LinkPeopledata.get(i).getPhoneNumber());
            orderCertificateItemsListBean.setFacePicPath(LinkPeopledata.get(i).getFaceUrl());
            orderCertificateItemsList.add(orderCertificateItemsListBean);
        }
        orderItemsListBean.setOrderCertificateItemsList(orderCertificateItemsList);
        orderItemsList.add(orderItemsListBean);

        createOrderRequest.setOrderItemsList(orderItemsList);

        // Fixed code values are sent as they are; the same order net type string is also used in
        // both slot lookups.
        createOrderRequest.setOrderNetType("ADJDKZGP");
        createOrderRequest.setOrderTackTicketName(linkName.getText().toString().trim());
        createOrderRequest.setOrderTackTicketPhone(linkPhone.getText().toString().trim());
        createOrderRequest.setRemark("");

        List<CreateOrderRequest.OrderTimeControlListBean> orderTimeControlList = new ArrayList<>();
        // One time-control entry per attraction, carrying the id stored by the slot dialog; the
        // stadiums area id is added only for CC attractions, matching the extra field
        // findPerformanceTime sends.
        for (int i = 0; i < scenicSpotsResultList.size(); i++) {
            CreateOrderRequest.OrderTimeControlListBean orderTimeControlListBean = new CreateOrderRequest.OrderTimeControlListBean();
            orderTimeControlListBean.setScenicSpotsId(scenicSpotsResultList.get(i).getScenicSpotsId());
            orderTimeControlListBean.setTimeControlDetailId(scenicSpotsResultList.get(i).getTimeSelectId());
            if(scenicSpotsResultList.get(i).getScenicSpotsProperty().contains("CC")){
                orderTimeControlListBean.setStadiumsAreaId(scenicSpotsResultList.get(i).getStadiumsAreaId());
            }
            orderTimeControlList.add(orderTimeControlListBean);
        }

        createOrderRequest.setOrderTimeControlList(orderTimeControlList);

        createOrderRequest.setOrderStatus("ZC");
        createOrderRequest.setCouponFlag("N");
        // The trimmed linkYsdh text, possibly empty, goes out through setOriginalOrderNo.
        createOrderRequest.setOriginalOrderNo(linkYsdh.getText().toString().trim());
        // The request object is passed on and serialized in createOrder.
        createOrder(createOrderRequest);
    }

    /**
     * Serializes the request to JSON and posts it; the reply decides the next screen. Code 52011
     * opens TobeauditedActivity, any other successful reply opens WaitPayforActivity, both with
     * the same PayResponse built from the reply data.
     */
    private void createOrder(CreateOrderRequest createOrderRequest) {
        HttpSubscriberOnNextListener<CreateOrderResult> createOrderResultHttpSubscriberOnNextListener = new HttpSubscriberOnNextListener<CreateOrderResult>() {
            @Override
            public void onNext(CreateOrderResult createOrderResult) {
                    if(createOrderResult.getCode().equals("52011")) {
                        Intent intent = new Intent(CompanyOrderActivity.this, TobeauditedActivity.class);
                        // PayResponse copies batch id and number, the settlement, coupon and
                        // actual amounts and the auto time from the reply data.
                        PayResponse payResponse = new PayResponse();
                        payResponse.orderBatchId = createOrderResult.getData().getOrderBatchId();
                        payResponse.orderBatchNO = createOrderResult.getData().getOrderBatchNO();
                        payResponse.settlementPayAmount = createOrderResult.getData().getSettlementPayAmount();
                        payResponse.couponPayAmount = createOrderResult.getData().getCouponPayAmount();
                        payResponse.actualPayAmout = createOrderResult.getData().getActualPayAmout();
                        payResponse.orderAutoTime = createOrderResult.getData().getOrderAutoTime();

                        // The payment data travels under the reponseresult key, with a marker
                        // extra naming this screen.
                        intent.putExtra("reponseresult", payResponse);
                        intent.putExtra("CompanyOrderActivity", "CompanyOrderActivity");

                        startActivity(intent);
                    }else {
                        // Same payload as the other branch; only the target screen differs.
                        Intent intent = new Intent(CompanyOrderActivity.this, WaitPayforActivity.class);
                        PayResponse payResponse = new PayResponse();
                        payResponse.orderBatchId = createOrderResult.getData().getOrderBatchId();
                        payResponse.orderBatchNO = createOrderResult.getData().getOrderBatchNO();
                        payResponse.settlementPayAmount = createOrderResult.getData().getSettlementPayAmount();
                        payResponse.couponPayAmount = createOrderResult.getData().getCouponPayAmount();
                        payResponse.actualPayAmout = createOrderResult.getData().getActualPayAmout();
                        payResponse.orderAutoTime = createOrderResult.getData().getOrderAutoTime();

                        intent.putExtra("reponseresult", payResponse);
                        intent.putExtra("CompanyOrderActivity", "CompanyOrderActivity");

                        startActivity(intent);
                    }

            }

            @Override
            public void onError(String e) {
                // A failure shows the error text briefly and leaves the form as it was, so the
                // user can tap pay again.
                ToastUtil.shortToast(CompanyOrderActivity.this,e);
        }
        };
       // PublicConfig.jsons is a static slot that every request method here overwrites; the body
       // is built from it right after it is written.
       PublicConfig.jsons = new Gson().toJson(createOrderRequest);
        RequestBody requesetBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),PublicConfig.jsons);
        HttpProgressSubscriber<CreateOrderResult> createOrderResultHttpProgressSubscriber = new HttpProgressSubscriber<CreateOrderResult>(createOrderResultHttpSubscriberOnNextListener,this,false);

        // The progress subscriber carries the callback above; the request goes out through the
        // shared HttpFactory instance.
        HttpFactory.getInstance().createOrder(createOrderResultHttpProgressSubscriber,requesetBody);
    }

    /**
     * Looks up shows for a CC attraction on rilidate; unlike the slot lookup it also sends the
     * attraction's stadiums area id. A reply opens the picker dialog in CC mode; an error shows no
     * message.
     */
    private void findPerformanceTime(findCooperativeProductResult.ScenicSpotsResultListBean scenicSpotsResultListBean) {
        HttpSubscriberOnNextListener<findScenicSpotsTimeResult> findScenicSpotsTimeResultHttpSubscriberOnNextListener = new HttpSubscriberOnNextListener<findScenicSpotsTimeResult>() {
            @Override
            public void onNext(findScenicSpotsTimeResult findScenicSpotsTimeResult) {
                // "CC" tells the dialog to store the performance plan detail id on pick.
                periodselection(findScenicSpotsTimeResult.getTimeDetailList(),"CC");

            }

            @Override
            public void onError(String e) {
            }
        };

        findPerformanceTimeRequset findPerformanceTimeRequset = new findPerformanceTimeRequset();
        findPerformanceTimeRequset.setBusinessOrgId(scenicSpotsResultListBean.getBusinessOrgId());
        findPerformanceTimeRequset.setControlDate(rilidate);
        findPerformanceTimeRequset.setScenicSpotsId(scenicSpotsResultListBean.getScenicSpotsId());
        findPerformanceTimeRequset.setStadiumsAreaId(scenicSpotsResultListBean.getStadiumsAreaId());
        // The same fixed time control type and order net type strings are sent by both slot
        // lookups.
        findPerformanceTimeRequset.setTimeControlType("JDKZKC");
        findPerformanceTimeRequset.setOrderNetType("ADJDKZGP");

        PublicConfig.jsons = new Gson().toJson(findPerformanceTimeRequset);
        RequestBody requesetBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),PublicConfig.jsons);
        HttpProgressSubscriber<findScenicSpotsTimeResult> findScenicSpotsTimeResultHttpProgressSubscriber = new HttpProgressSubscriber<findScenicSpotsTimeResult>(findScenicSpotsTimeResultHttpSubscriberOnNextListener,this,false);

        HttpFactory.getInstance().findPerformanceTime(findScenicSpotsTimeResultHttpProgressSubscriber,requesetBody);
    }

    /**
     * Looks up time slots for an SD attraction on rilidate by business org and attraction id; a
     * reply opens the picker dialog in SD mode, an error shows its text.
     */
    private void findScenicSpotsTime(findCooperativeProductResult.ScenicSpotsResultListBean scenicSpotsResultListBean) {
        HttpSubscriberOnNextListener<findScenicSpotsTimeResult> findScenicSpotsTimeResultHttpSubscriberOnNextListener = new HttpSubscriberOnNextListener<findScenicSpotsTimeResult>() {
            @Override
            public void onNext(findScenicSpotsTimeResult findScenicSpotsTimeResult) {
                // "SD" tells the dialog to store the time control detail id on pick.
                periodselection(findScenicSpotsTimeResult.getTimeDetailList(),"SD");

            }

            @Override
            public void onError(String e) {
                ToastUtil.longToast(CompanyOrderActivity.this,e.toString());
            }
        };

        findScenicSpotsTimeRequset findScenicSpotsTimeRequset = new findScenicSpotsTimeRequset();
        findScenicSpotsTimeRequset.setBusinessOrgId(scenicSpotsResultListBean.getBusinessOrgId());;
        findScenicSpotsTimeRequset.setControlDate(rilidate);
        findScenicSpotsTimeRequset.setScenicSpotsId(scenicSpotsResultListBean.getScenicSpotsId());
        findScenicSpotsTimeRequset.setTimeControlType("JDKZKC");
        findScenicSpotsTimeRequset.setOrderNetType("ADJDKZGP");

        // Overwrites the shared JSON slot; the body is built from it right after.
        PublicConfig.jsons = new Gson().toJson(findScenicSpotsTimeRequset);
        RequestBody requesetBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),PublicConfig.jsons);
        HttpProgressSubscriber<findScenicSpotsTimeResult> findScenicSpotsTimeResultHttpProgressSubscriber = new HttpProgressSubscriber<findScenicSpotsTimeResult>(findScenicSpotsTimeResultHttpSubscriberOnNextListener,this,false);

        HttpFactory.getInstance().findScenicSpotsTime(findScenicSpotsTimeResultHttpProgressSubscriber,requesetBody);
    }

    //时间选择
    public void periodselection(final List<findScenicSpotsTimeResult.TimeDetailListBean> timeDetailList, final String forms){

        // Builds a bottom sheet listing the returned options; forms says which id field to store
        // when one is picked. A new dialog is built for each lookup and kept in selecttime_dialog
        // so the click handler can close it.
        selecttime_dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(this).inflate(R.layout.have_time_dialog, null);
        TextView tv_title_time=(TextView)inflate.findViewById(R.id.tv_have_time_title);
        RecyclerView rv_timelist = (RecyclerView)inflate.findViewById(R.id.timelist);
        // The title combines the attraction name tapped last with the word for time slot, for
        // shows as well.
        tv_title_time.setText(ticketSelectName+"时段");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_timelist.setLayoutManager(linearLayoutManager);
        selecttime_dialog.setContentView(inflate);
        Window dialogWindow = selecttime_dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        // Half the display height, truncated: on a 2000 px tall display the sheet is 1000 px tall.
        Double zuigao = d.getHeight()*0.5;
        lp.height = zuigao.intValue(); // 高度
        dialogWindow.setAttributes(lp);
        selecttime_dialog.show();

        // The listener given to the adapter does nothing here.
        ChangciTimeListSecondAdapter timeAdapter = new ChangciTimeListSecondAdapter(R.layout.timelist_item,timeDetailList, new BaseAdapterListener<FormanceTimeResponse.TimeDetailListBean>() {
            @Override
            public void convertView(BaseViewHolder holder, FormanceTimeResponse.TimeDetailListBean time) {
            }
        });
        rv_timelist.setAdapter(timeAdapter);
        // Adds the platform's divider between rows.
        rv_timelist.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        //添加Android自带的分割线
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The pick is written to the attraction at itemSelect, the row tapped before the
                // lookup; makePayDate later checks this text and sends the stored id.
                scenicSpotsResultList.get(itemSelect).setTimeSelect(timeDetailList.get(position).getControlTimeSlot());

                // For CC the performance plan detail id is stored, otherwise the time control
                // detail id; adding "" turns the value into the string the bean holds.
                if(forms.equals("CC"))
                {
                    scenicSpotsResultList.get(itemSelect).setTimeSelectId(timeDetailList.get(position).getPerformancePlanDetailId()+"");
                }else{
                    scenicSpotsResultList.get(itemSelect).setTimeSelectId(timeDetailList.get(position).getTimeControlDetailId()+"");
                }

                // Refreshes the attraction rows so the new slot text shows.
                timeSelectAdapter.notifyDataSetChanged();
                // The summary starts as a placeholder and is cleared before the first pick; each
                // slot text not already in it is appended after a space. Picking 09:00-10:00 and
                // then 14:00-15:00 gives " 09:00-10:00" and then "09:00-10:00 14:00-15:00",
                // because trim drops the leading space.
                if(orderTicketTime.getText().toString().trim().contains("未选择"))
                {
                    orderTicketTime.setText("");
                }

                if(!orderTicketTime.getText().toString().trim().contains(timeDetailList.get(position).getControlTimeSlot()))
                {
                    orderTicketTime.setText(orderTicketTime.getText().toString().trim()+" "+timeDetailList.get(position).getControlTimeSlot());
                }

                // The sheet closes after each pick; a new lookup builds a new one.
                selecttime_dialog.dismiss();
            }
        });
    }

    /**
     * 返回联系人信息
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries both visitor and contact replies; the result code tells them
        // apart.
        if(requestCode ==1)
        {
            if(resultCode == 2)
            {
                // Result code 2 returns a visitor; a visitor whose name equals one already in the
                // list is rejected with a toast, since matching uses the name alone.
                RealNameMessageBean realNameMessageBean = data.getParcelableExtra("RealNameMessageBean");
                for (int i = 0; i <LinkPeopledata.size() ; i++) {
                    if(LinkPeopledata.get(i).getName().equals(realNameMessageBean.getName()))
                    {
                        ToastUtil.longToast(this,"联系人已添加,请勿重复添加");
                        return;
                    }
                }
                LinkPeopledata.add(realNameMessageBean);
                // The progress line and visitor list are refreshed after each add.
                orderPeople.setText("需填写" + orderTicketSelectNumber.getValue() + "位游客信息，已经填写了" + LinkPeopledata.size() + "位");
                companyOrderListAdapter.notifyDataSetChanged();
            }
            if (resultCode == 3){
                // Result code 3 returns a saved contact, copied into the contact name and phone
                // fields; a null intent is skipped.
                if(data!=null) {
                    topcontactsResponse = (TopcontactsResponse)data.getSerializableExtra("Edittopcontacts");
                    linkName.setText(topcontactsResponse.frequentContactsName);
                    linkPhone.setText(topcontactsResponse.frequentContactsPhone);
                }
            }
        }

        // Location reply: province, city and district beans arrive as extras. Any exception while
        // reading them is caught, so ids keep their earlier values if the failure comes before
        // they are set.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            CityBean area = data.getParcelableExtra("area");
            CityBean city = data.getParcelableExtra("city");
            CityBean pro = data.getParcelableExtra("province");
            try {

                locationShow.setText(pro.getName() +city.getName()+ area.getName());
                LogUtils.d("所选省市区城市： " + pro.getName() + " " + pro.getId() + "\n"
                        + city.getName() + " " + city.getId() + "\n"
                        + area.getName() + " " + area.getId() + "\n");
                provinceId = pro.getId();
                cityId = city.getId();
                districtId = area.getId();
            } catch (Exception e) {
            }
        }


    }

    //获取省（三级联动）
    public void findProvince(){
        // Fetches all provinces, turns each into a ProvinceBean with its id as a string, copies
        // them into proArra and gives the array to the picker. Called from initView, so the
        // request starts when the screen opens.
        HttpSubscriberOnNextListener<List<findProvinceResult>> provinceResultHttpSubscriberOnNextListener = new HttpSubscriberOnNextListener<List<findProvinceResult>>() {
            @Override
            public void onNext(List<findProvinceResult> findProvinceResults) {
                List<ProvinceBean> list = new ArrayList<ProvinceBean>();
                for (int i = 0; i < findProvinceResults.size(); i++) {
                    ProvinceBean provinceBean = new ProvinceBean();
                    provinceBean.setName(findProvinceResults.get(i).getProvinceName());
                    provinceBean.setId(findProvinceResults.get(i).getProvinceId()+"");
                    list.add(provinceBean);
                }
                proArra= new ProvinceBean[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    proArra[i] =list.get(i);
                }
                // Replaces the picker's province list with the reply.
                mCityPickerView.setProviceDate(proArra);
            }

            @Override
            public void onError(String e) {
                ToastUtil.longToast(CompanyOrderActivity.this,e);
            }
        };
        HttpProgressSubscriber<List<findProvinceResult>> provinceResultHttpProgressSubscriber = new HttpProgressSubscriber<List<findProvinceResult>>(provinceResultHttpSubscriberOnNextListener,this,false);

        HttpFactory.getInstance().findProvince(provinceResultHttpProgressSubscriber);
    }

    //根据省下市（三级联动）
    public void findCityByProvinceId(String provinceId){
        // Called when a province is picked in the wheel; replaces the picker's city list with the
        // reply, each id turned into a string.
        HttpSubscriberOnNextListener<List<findCityByProvinceIdResult>> findCityByProvinceIdHttpSubscriberOnNextListener = new HttpSubscriberOnNextListener<List<findCityByProvinceIdResult>>() {
            @Override
            public void onNext(List<findCityByProvinceIdResult> findCityByProvinceIdResults) {
                List<CityBean> list = new ArrayList<>();
                for (int i = 0; i < findCityByProvinceIdResults.size(); i++) {
                    CityBean cityBean = new CityBean();
                    cityBean.setName(findCityByProvinceIdResults.get(i).getCityName());
                    cityBean.setId(findCityByProvinceIdResults.get(i).getCityId()+"");
                    list.add(cityBean);
                }
                cities = new CityBean[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    cities[i] = list.get(i);
                }

                mCityPickerView.setCityDate(cities);

            }

            @Override
            public void onError(String e) {
                // A not-found error, whose text contains 未查询, fills both the city and district
                // wheels with one blank entry so they no longer show the previous province's data;
                // the error text is shown in every case.
                if(e.contains("未查询")){
                    CityBean cityBean = new CityBean();
                    cityBean.setName("");
                    cityBean.setId("");
                    cities = new CityBean[1];
                    cities[0] = cityBean;
                    mCityPickerView.setCityDate(cities);

                    DistrictBean districtBean = new DistrictBean();
                    districtBean.setName("");
                    districtBean.setId("");
                    areas = new DistrictBean[1];
                    areas[0] = districtBean;
                    mCityPickerView.setAreaDate(areas);
                }
                ToastUtil.longToast(CompanyOrderActivity.this,e);
            }
        };

        HttpProgressSubscriber<List<findCityByProvinceIdResult>> findCityByProvinceIdHttpProgressSubscriber = new HttpProgressSubscriber<List<findCityByProvinceIdResult>>(findCityByProvinceIdHttpSubscriberOnNextListener,this,false);
        findCityByProvinceIdRequset findCityByProvinceIdRequset = new findCityByProvinceIdRequset();
        // Overwrites the shared JSON slot with the province id and builds the body from it right
        // away.
        findCityByProvinceIdRequset.setProvinceId(provinceId);
        PublicConfig.jsons = new Gson().toJson(findCityByProvinceIdRequset);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),PublicConfig.jsons);
        HttpFactory.getInstance().findCityByProvinceId(findCityByProvinceIdHttpProgressSubscriber,requestBody);
    }

    //根据市查区（三级联动）
    public void findDistrictByCityId(String cityId){
        // Called when a city is picked; replaces the picker's district list with the reply.
        HttpSubscriberOnNextListener<List<findDistrictByCityIdResult>> findDistrictByCityIdHttpSubscriberOnNextListener = new HttpSubscriberOnNextListener<List<findDistrictByCityIdResult>>() {
            @Override
            public void onNext(List<findDistrictByCityIdResult> findDistrictByCityIdResults) {
                List<DistrictBean> list = new ArrayList<>();
                for (int i = 0; i < findDistrictByCityIdResults.size(); i++) {
                    DistrictBean districtBean = new DistrictBean();
                    districtBean.setName(findDistrictByCityIdResults.get(i).getDistrictName());
                    districtBean.setId(findDistrictByCityIdResults.get(i).getDistrictId()+"");
                    list.add(districtBean);
                }
                areas = new DistrictBean[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    areas[i] = list.get(i);
                }
                mCityPickerView.setAreaDate(areas);
            }

            @Override
            public void onError(String e) {
                // On a not-found error the district wheel gets one blank entry; the error text is
                // shown either way.
                if(e.contains("未查询")){
                    DistrictBean districtBean = new DistrictBean();
                    districtBean.setName("");
                    districtBean.setId("");
                    areas = new DistrictBean[1];
                    areas[0] = districtBean;
                    mCityPickerView.setAreaDate(areas);
                }
                ToastUtil.longToast(CompanyOrderActivity.this,e);
            }
        };

        HttpProgressSubscriber<List<findDistrictByCityIdResult>> findDistrictByCityIdHttpProgressSubscriber = new HttpProgressSubscriber<List<findDistrictByCityIdResult>>(findDistrictByCityIdHttpSubscriberOnNextListener,this,false);

        findDistrictByCityIdRequest findDistrictByCityIdRequest = new findDistrictByCityIdRequest();
        findDistrictByCityIdRequest.setCityId(cityId);
        PublicConfig.jsons = new Gson().toJson(findDistrictByCityIdRequest);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),PublicConfig.jsons);

        HttpFactory.getInstance().findDistrictByCityId(findDistrictByCityIdHttpProgressSubscriber,requestBody);
    }

    /**
     * Number of rows each wheel shows at once.
     */
    private int visibleItems = 5;//三级联动
    /**
     * Builds a fresh picker config on each tap of the location row, wires the result and cascade
     * listeners, then shows the picker. 北京市 is the starting province, and none of the three wheels
     * wraps around.
     */
    private void wheel() {
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择城市")
                .province("北京市")
                .visibleItemsCount(visibleItems)
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .setCityWheelType(mWheelType)
                .setShowGAT(false)
                .build();

        mCityPickerView.setConfig(cityConfig);

        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The builder only feeds the debug log line below.
                StringBuilder sb = new StringBuilder();
                sb.append("选择的结果：").append("\n");
                if (province != null) {
                    sb.append(province.getName() + " " + province.getId()).append("\n");
                }
                if (city != null) {
                    sb.append(city.getName() + " " + city.getId()).append("\n");
                }

                if (district != null) {
                    sb.append(district.getName() + " " + district.getId()).append("\n");
                }
                LogUtils.d("" + sb.toString());

                // The chosen ids are stored for makePayDate, and the three names are joined
                // without separators for display.
                provinceId = province.getId();
                cityId = city.getId();
                districtId = district.getId();

                locationShow.setText(province.getName() +city.getName()+ district.getName());
            }

            @Override
            public void onCancel() {
                // Cancelling keeps the earlier ids and location text.
                ToastUtil.shortToast(CompanyOrderActivity.this, "已取消");
            }
        });

        //选择省后查询市，选择市后查询区
        mCityPickerView.setProvinceSelectListener(new CityPickerSelfView.ProvinceSelectListener() {
            @Override
            public void proviceSelect(ProvinceBean province) {
                // Each province change starts a new city lookup whose reply replaces the city
                // wheel.
                findCityByProvinceId(province.getId());
            }
        });

        mCityPickerView.setCitySelectListener(new CityPickerSelfView.CitySelectListener() {
            @Override
            public void citySelect(CityBean city) {
                // Each city change starts a new district lookup whose reply replaces the district
                // wheel.
                findDistrictByCityId(city.getId());
            }
        });

        // Shows the picker with whatever province, city and district arrays it holds at this
        // moment.
        mCityPickerView.showCityPicker();
    }

    /**
     * 通过设置全屏，设置状态栏透明
     *
     * @param activity
     */
    public void makeStatusBarTransparent(Activity activity) {
        // Below API 19 the window is left as it is.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }
        Window window = activity.getWindow();

        // On API 21 and later the window draws behind the status bar: the layout flags are OR'd
        // with the current visibility flags so existing ones are kept, and the bar color is set
        // transparent. API 19 and 20 use the translucent status flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            int vis = window.getDecorView().getSystemUiVisibility();
            option = option | vis;
            window.getDecorView().setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);

        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension and returns it in pixels; if the
     * identifier lookup returns 0, getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height","dimen", "android");
        int result = resources.getDimensionPixelSize(resourceId);
        return result;
    }
}
