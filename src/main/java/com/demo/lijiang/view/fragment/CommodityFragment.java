/*
 * Lists bookable products for the scenic spot and business organisation held in PublicConfig, and
 * starts booking for a tapped row. initData creates the presenter and requests today's products.
 * getProductFragmentSuccess appends the returned rows to the adapter. A tap checks the stored
 * login before asking the presenter about unpaid orders. queryUnpaidOrderSuccess then opens either
 * the order form or the unpaid order's details, finding the tapped row through the positions field
 * that the click handler set.
 */
package com.demo.lijiang.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.ProductFragmentAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.config.ScrollLinearLayoutManager;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.presenter.CommodityFragmentPresenter;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.activity.LoginActivity;
import com.demo.lijiang.view.activity.OrderDetailsActivity;
import com.demo.lijiang.view.activity.WriteOrderActivity;
import com.demo.lijiang.view.iView.ICommodityFragment;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommodityFragment extends BaseFragment implements ICommodityFragment {
    RecyclerView listRecycler;
    /**
     * Handed to the adapter in initView. The success callback later reassigns this field, but
     * addData appends to the adapter's own list rather than to the newly assigned one.
     */
    private volatile List<ProductFragmentReponse> list_item = new ArrayList<>();
    private CommodityFragmentPresenter presenter;
    private View inflate;
    private String businessOrgId;
    /**
     * Index of the last tapped row. The unpaid-order callback gets only an order id string, so it
     * uses this index to find the same product in baseAdapter's data.
     */
    private int positions;
    private Dialog dialog;
    private String destinationID;
    private String scenicSpotsId;
    private UserInfo userInfo = null;
    private String datess;
    private ProductFragmentAdapter baseAdapter;
    /**
     * Product type sent with every product request; this class never changes it.
     */
    private String productType = "JQMP";


    @Override
    public void initView() {
        listRecycler = view.findViewById(R.id.list_recycler);
        listRecycler.setLayoutManager(new ScrollLinearLayoutManager(getActivity()));
        baseAdapter = new ProductFragmentAdapter(R.layout.list_item, list_item, new BaseAdapterListener<ProductFragmentReponse>() {
            @Override
            public void convertView(BaseViewHolder helper, ProductFragmentReponse item) {
                TextView price = helper.getView(R.id.original_price);
                // setFlags replaces the paint's whole flag set with the strike-through flag, so
                // every bound row shows its original price crossed out.
                price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
        // 预订：登录后先查未支付订单，回调里进入填写订单
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                positions = position;
                // Login state is re-read from stored preferences on every tap, so a login finished
                // in LoginActivity counts on the next tap without reloading this fragment.
                userInfo = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfo", "userInfo", UserInfo.class);
                if (userInfo == null) {
                    ToastUtil.shortToast(getActivity(), "请先登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // The query is keyed by the tapped product's type and unique number; the
                    // answer arrives in queryUnpaidOrderSuccess or queryUnpaidOrderError.
                    presenter.queryUnpaidOrder(baseAdapter.getData().get(position).productType, baseAdapter.getData().get(position).productOnlyNO);
                }
            }
        });
        listRecycler.setAdapter(baseAdapter);
    }

    @Override
    public View setView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_commodity, null);
    }

    @Override
    public void initData() {

        presenter = new CommodityFragmentPresenter(this);
        businessOrgId = PublicConfig.businessOrgId;
        scenicSpotsId = PublicConfig.scenicSpotsId;
        // Date from the device clock in year-month-day form, so the request asks for products of
        // the current local day.
        datess = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        presenter.getProductFragment(businessOrgId, scenicSpotsId, datess, "7", productType);

    }

    @Override
    public void getProductFragmentSuccess(List<ProductFragmentReponse> productFragmentReponses) {
        // initView builds the adapter over whatever list_item holds, so rows stored here while
        // baseAdapter is still null are shown once the adapter is built.
        list_item = productFragmentReponses;
        // baseAdapter is made in initView, which runs right after initData sends the request.
        if (baseAdapter != null) {
            baseAdapter.addData(productFragmentReponses);
            // Fewer than five rows marks the list as fully loaded. For example, 3 rows call
            // loadMoreEnd, while 5 or more call loadMoreComplete.
            if (productFragmentReponses.size() < 5) {
                baseAdapter.loadMoreEnd();
            } else {
                baseAdapter.loadMoreComplete();
            }
        }


    }

    @Override
    public void getProductFragmentError(String throwable) {

    }


    /**
     * 判断是否存在尚未支付订单 回调方法
     *
     * @param data
     */
    @Override
    public void queryUnpaidOrderSuccess(String data) {


        // A non-empty string is passed on as the unpaid order batch id. Null or empty means there
        // is no unpaid order, and booking goes straight to the order form.
        if (!TextUtils.isEmpty(data)) {
            DialogUtils.getInstance().showDialog(getActivity(), "存在未支付的订单，是否继续支付？", 2);
            // The user's choice comes back through this listener: cancel starts a new order for
            // the tapped product, and ok opens the existing unpaid order.
            DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                @Override
                public void cancel() {
                    DialogUtils.getInstance().dialogClose();
                    Intent intent = new Intent(getActivity(), WriteOrderActivity.class);
                    // Both the "product" and "position" extras carry the tapped product object
                    // itself, found again through positions.
                    intent.putExtra("product", (Serializable) baseAdapter.getData().get(positions));
                    intent.putExtra("position", (Serializable) baseAdapter.getData().get(positions));
                    startActivity(intent);
                }

                @Override
                public void ok() {
                    DialogUtils.getInstance().dialogClose();
                    Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                    intent.putExtra("orderBatchId", data);
                    // Opens the existing order by its batch id, with the type extra fixed at "3".
                    intent.putExtra("type", "3");
                    startActivity(intent);
                }
            });


        } else {
            // Same intent as the dialog's cancel branch, built without asking because there is no
            // unpaid order.
            Intent intent = new Intent(getActivity(), WriteOrderActivity.class);
            intent.putExtra("product", (Serializable) baseAdapter.getData().get(positions));
            intent.putExtra("position", (Serializable) baseAdapter.getData().get(positions));
            startActivity(intent);
        }


    }

    /**
     * 判断是否存在尚未支付订单 回调方法
     *
     * @param throwable
     */
    @Override
    public void queryUnpaidOrderError(String throwable) {
        // The presenter's error text is shown to the user as is, and no screen is opened.
        ToastUtil.shortToast(getActivity(), throwable);
    }
}
