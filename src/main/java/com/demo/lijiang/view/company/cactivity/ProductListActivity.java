/*
 * Lists the products one supplier sells for one destination and leads from a chosen product to
 * CompanyOrderActivity. onCreate reads the three request extras, wires the adapter's two row
 * callbacks, attaches the adapter and then sends the request, and the reply refills the list the
 * adapter already holds. A row's notice button opens a bottom sheet with the product's text. A
 * row's booking button parses the product's ordering rules, asks for a day of use, checks it
 * against today and the booking window, and passes the product and day on as extras.
 */
package com.demo.lijiang.view.company.cactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.ProductListAdapter;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.resutl.RealNameStringBean;
import com.demo.lijiang.entity.resutl.findCooperativeProductResult;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.utils.StringUtil;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.google.gson.Gson;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 产品列表: the products a cooperative supplier sells for one destination, opened from a row of
 * the 订票 tab (CompanyBookRvAdapter) with "businessOrgId", "destinationType" and "destinationID",
 * which are sent as they are to findCooperativeProduct. 购买须知 shows the product's notice;
 * 立即预订 asks for the day of use and opens CompanyOrderActivity for that product and day.
 */
public class ProductListActivity extends AppCompatActivity {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one: SUNDAY is 1, giving index 0 and 周日, and SATURDAY
     * is 7, giving index 6 and 周六.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private RecyclerView productRv;
    private TextView emptyView;
    private ProductListAdapter adapter;
    /**
     * This list is the adapter's backing list, so it is only cleared and refilled, never
     * reassigned; a new list here would leave the adapter showing the old rows.
     */
    private List<findCooperativeProductResult> data = new ArrayList<>();
    private LosLoadDialog iosLoadDialog;
    /**
     * Read once in onCreate and sent unchanged with every product request; each is null when the
     * opener did not pass it.
     */
    private String businessOrgId, destinationType, destinationID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_activity_product_list);
        Intent intent = getIntent();
        businessOrgId = intent.getStringExtra("businessOrgId");
        destinationType = intent.getStringExtra("destinationType");
        destinationID = intent.getStringExtra("destinationID");

        CommonTitleBar titleBar = findViewById(R.id.product_list_titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            }
        });
        // Created before findCooperativeProduct runs, because that method shows it and both reply
        // callbacks dismiss it.
        iosLoadDialog = new LosLoadDialog(this);
        emptyView = findViewById(R.id.product_list_empty);
        productRv = findViewById(R.id.product_list_rv);
        productRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductListAdapter(this, data);
        // Both callbacks must be set before the first row can be tapped.
        adapter.setbuyNowListener(new ProductListAdapter.buyNowListener() {
            @Override
            public void buyNowOnClickPosition(int postion) {
                // The position indexes data, which is the same list the adapter draws, so the row
                // tapped is the product passed on.
                chooseUseDate(data.get(postion));
            }
        });
        adapter.setbuyKnowListener(new ProductListAdapter.buyKnowListener() {
            @Override
            public void buyKnowOnClickPosition(int position) {
                showBuyKnow(data.get(position));
            }
        });
        productRv.setAdapter(adapter);
        // Sent last, so the reply finds the adapter attached and notifyDataSetChanged redraws real
        // rows.
        findCooperativeProduct();
    }

    /**
     * Shows the loading dialog, sends the three ids as JSON, and on a reply replaces the rows. A
     * null result counts as empty and shows the empty view. On error the old rows are kept, so the
     * empty view appears only if nothing had loaded before.
     */
    private void findCooperativeProduct() {
        HttpSubscriberOnNextListener<List<findCooperativeProductResult>> listener = new HttpSubscriberOnNextListener<List<findCooperativeProductResult>>() {
            @Override
            public void onNext(List<findCooperativeProductResult> results) {
                iosLoadDialog.dismiss();
                // The adapter holds this same list, so it is refilled in place.
                data.clear();
                if (results != null) {
                    data.addAll(results);
                }
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String str) {
                iosLoadDialog.dismiss();
                emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                ToastUtil.shortToast(ProductListActivity.this, str);
            }
        };
        // LinkedHashMap keeps the insertion order, so the JSON keys always come out as
        // businessOrgId, destinationType, destinationID.
        Map<String, String> request = new LinkedHashMap<>();
        request.put("businessOrgId", businessOrgId);
        request.put("destinationType", destinationType);
        request.put("destinationID", destinationID);
        // Company requests are signed with the JSON kept in PublicConfig.jsons.
        PublicConfig.jsons = new Gson().toJson(request);
        // The body is built from the same string just stored in PublicConfig.jsons, so the sent
        // text and the stored text match.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), PublicConfig.jsons);
        iosLoadDialog.show();
        HttpFactory.getInstance().findCooperativeProduct(new HttpProgressSubscriber<>(listener, this, false), body);
    }

    /**
     * 购买须知 in a bottom sheet, the one CompanyOrderActivity shows for the same product: its
     * description, or its booking conditions when it has none.
     */
    private void showBuyKnow(findCooperativeProductResult product) {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflateKnow = LayoutInflater.from(this).inflate(R.layout.goumaixuzhi, null);
        TextView tv = (TextView) inflateKnow.findViewById(R.id.contents);
        // An empty or null description falls back to the booking conditions. When both are
        // missing, an empty string is rendered rather than passing null to Html.fromHtml.
        String html = !StringUtil.isNullOrEmpty(product.getProductDescription())
                ? product.getProductDescription() : product.getAdvanceBookingConditions();
        tv.setText(Html.fromHtml(html == null ? "" : html));
        // LinkMovementMethod makes links in the HTML tappable inside the sheet.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        inflateKnow.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflateKnow);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Seventy percent of the screen height, cast down to an int: a 2000 px screen gives a 1400
        // px sheet.
        lp.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.7);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * The product's ordering rules (productDggz, the RealNameStringBean JSON that
     * CompanyOrderActivity reads as "whetherRealName") say how many days ahead it can be booked;
     * the day of use must be today or later and inside that window.
     */
    private void chooseUseDate(final findCooperativeProductResult product) {
        // Three cases end in the same toast and stop: no rules text, text that Gson cannot parse,
        // and text that parses to null.
        if (StringUtil.isNullOrEmpty(product.getProductDggz())) {
            ToastUtil.shortToast(this, "该产品暂不可预订");
            return;
        }
        final RealNameStringBean rules;
        try {
            rules = new Gson().fromJson(product.getProductDggz(), RealNameStringBean.class);
        } catch (Exception e) {
            ToastUtil.shortToast(this, "该产品暂不可预订");
            return;
        }
        if (rules == null) {
            ToastUtil.shortToast(this, "该产品暂不可预订");
            return;
        }
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setYearLimt(1);
        dialog.setTitle("选择使用日期");
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat(null);
        dialog.setOnChangeLisener(null);
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Midnight at the start of today. Any time on today passes the check, and only
                // earlier days are refused.
                Calendar today = Calendar.getInstance();
                today.set(Calendar.HOUR_OF_DAY, 0);
                today.set(Calendar.MINUTE, 0);
                today.set(Calendar.SECOND, 0);
                today.set(Calendar.MILLISECOND, 0);
                if (date.before(today.getTime())) {
                    ToastUtil.shortToast(ProductListActivity.this, "使用日期不能早于今天");
                    return;
                }
                // A window of zero or less sets no upper limit. With 3 days, last is midnight
                // three days ahead, so that day is allowed if the picked time is exactly midnight,
                // and the day after is refused.
                if (rules.getBookWithInDays() > 0) {
                    Calendar last = (Calendar) today.clone();
                    last.add(Calendar.DAY_OF_MONTH, rules.getBookWithInDays());
                    if (date.after(last.getTime())) {
                        ToastUtil.shortToast(ProductListActivity.this, "只能预订" + rules.getBookWithInDays() + "天内的票");
                        return;
                    }
                }
                toOrder(product, date);
            }
        });
        dialog.show();
    }

    /**
     * Sends the picked day in three forms, yyyy-MM-dd, MM月dd日 and the weekday, together with the
     * product fields CompanyOrderActivity needs.
     */
    private void toOrder(findCooperativeProductResult product, Date date) {
        // Used only to read the weekday; for a Monday DAY_OF_WEEK is 2, giving WEEK[1], 周一.
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Intent intent = new Intent(this, CompanyOrderActivity.class);
        intent.putExtra("rilidate", new SimpleDateFormat("yyyy-MM-dd").format(date));
        intent.putExtra("rilidateStr", new SimpleDateFormat("MM月dd日").format(date));
        intent.putExtra("riliWeek", WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]);
        // The raw rules JSON is passed on, not the parsed object, so the order screen parses it
        // again.
        intent.putExtra("whetherRealName", product.getProductDggz());
        // CompanyOrderActivity removes entries from this list, so it gets its own copy.
        ArrayList<findCooperativeProductResult.ScenicSpotsResultListBean> spots = new ArrayList<>();
        if (product.getScenicSpotsResultList() != null) {
            spots.addAll(product.getScenicSpotsResultList());
        }
        // The copy is made even when the product has no spots, so the extra is always an empty or
        // filled list and never null.
        intent.putParcelableArrayListExtra("scenicSpotsResultList", spots);
        intent.putExtra("ticketFristName", product.getDestinationName());
        intent.putExtra("ticketSecondName", product.getProductName());
        intent.putExtra("settlementPrice", product.getSettlementPrice());
        intent.putExtra("productOnlyNo", product.getProductOnlyNO());
        intent.putExtra("productType", product.getProductType());
        intent.putExtra("productDescription", product.getProductDescription());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so a dialog still showing for an unfinished request
        // does not outlive the activity's window.
        if (iosLoadDialog != null && iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
        super.onDestroy();
    }
}
