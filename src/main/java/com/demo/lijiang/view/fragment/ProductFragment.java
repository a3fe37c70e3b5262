/*
 * Lists bookable products of one product type for the scenic spot and business organisation held
 * in PublicConfig, and starts booking for a tapped row. initData creates the presenter and
 * requests today's products of productType. getProductFragmentSuccess appends the rows to the
 * adapter built in initView. A tap checks the stored login before the presenter looks for an
 * unpaid order. queryUnpaidOrderSuccess then opens the order form or the unpaid order's details
 * for the row recorded in positions, and ButterKnife bindings live from onCreateView to
 * onDestroyView.
 */
package com.demo.lijiang.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.ProductFragmentAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.config.ScrollLinearLayoutManager;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.presenter.ProductFragmentPresenter;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.activity.LoginActivity;
import com.demo.lijiang.view.activity.OrderDetailsActivity;
import com.demo.lijiang.view.activity.WriteOrderActivity;
import com.demo.lijiang.view.iView.IProductFragment;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductFragment extends BaseFragment implements IProductFragment {
    RecyclerView listRecycler;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private volatile List<ProductFragmentReponse> list_item = new ArrayList<>();
    private ProductFragmentPresenter productFragmentPresenter;
    private View inflate;
    private String businessOrgId;
    /**
     * Index of the last tapped row, kept because the unpaid-order callback receives only an order
     * id string and must find the same product in baseAdapter's data.
     */
    private int positions;
    private Dialog dialog;
    private String destinationID;
    private String scenicSpotsId;
    private UserInfo userInfo = null;
    private String datess;
    /**
     * Default product type; the one-argument constructor replaces it, and the empty constructor
     * keeps it.
     */
    private String productType = "JQMP";
    private ProductFragmentAdapter baseAdapter;

    public ProductFragment() {

    }

    public ProductFragment(String productType) {
        // Stored only in a field, not in the fragment arguments, so an instance recreated through
        // the empty constructor uses the default type.
        this.productType = productType;
    }

    @Override
    public void initView() {
        listRecycler = view.findViewById(R.id.list_recycler);
        listRecycler.setLayoutManager(new ScrollLinearLayoutManager(getActivity()));
        // initView starts from a fresh empty list, so the adapter always begins with no rows,
        // whatever list_item held before.
        list_item = new ArrayList<>();
        baseAdapter = new ProductFragmentAdapter(R.layout.list_item, list_item, new BaseAdapterListener<ProductFragmentReponse>() {
            @Override
            public void convertView(BaseViewHolder helper, ProductFragmentReponse item) {
                TextView price = helper.getView(R.id.original_price);
                // setFlags replaces the paint's whole flag set with the strike-through flag, so
                // each row's original price is drawn crossed out.
                price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
        // 预订：登录后先查未支付订单，回调里进入填写订单
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                positions = position;
                // Login is re-read from stored preferences on every tap, so a login just finished
                // in LoginActivity counts on the next tap.
                userInfo = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfo", "userInfo", UserInfo.class);
                if (userInfo == null) {
                    ToastUtil.shortToast(getActivity(), "请先登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // Keyed by the tapped product's type and unique number; the result comes back
                    // in queryUnpaidOrderSuccess or queryUnpaidOrderError.
                    productFragmentPresenter.queryUnpaidOrder(baseAdapter.getData().get(position).productType, baseAdapter.getData().get(position).productOnlyNO);
                }
            }
        });
        listRecycler.setAdapter(baseAdapter);
    }

    @Override
    public View setView(LayoutInflater inflater) {
        View inflates = inflater.inflate(R.layout.fragment_product, null);
        return inflates;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void initData() {

        productFragmentPresenter = new ProductFragmentPresenter(this);
        businessOrgId = PublicConfig.businessOrgId;
        scenicSpotsId = PublicConfig.scenicSpotsId;
        // Today's date from the device clock in year-month-day form, so only products for the
        // current local day are requested.
        datess = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        productFragmentPresenter.getProductFragment(businessOrgId, scenicSpotsId, datess, "7", productType);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view returned by BaseFragment's onCreateView; the Unbinder is kept so
        // onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder; it runs after the base class has torn down
        // the view.
        unbinder.unbind();
    }

    @Override
    public void getProductFragmentSuccess(List<ProductFragmentReponse> productFragmentReponses) {
        list_item = productFragmentReponses;
        // baseAdapter is made in initView, which runs right after initData sends the request.
        if (baseAdapter != null) {
            baseAdapter.addData(productFragmentReponses);
            // Fewer than five rows ends loading. For example, 4 rows call loadMoreEnd, while 5 or
            // more call loadMoreComplete.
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


        // A non-empty string is used as the unpaid order batch id. Null or empty means no unpaid
        // order, and booking goes straight to the order form.
        if (!TextUtils.isEmpty(data)) {
            DialogUtils.getInstance().showDialog(getActivity(), "存在未支付的订单，是否继续支付？", 2);
            // Cancel starts a new order for the tapped product; ok opens the existing unpaid
            // order. Both close the shared dialog first.
            DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                @Override
                public void cancel() {
                    DialogUtils.getInstance().dialogClose();
                    Intent intent = new Intent(getActivity(), WriteOrderActivity.class);
                    // Both the "product" and "position" extras carry the tapped product object,
                    // found again through positions.
                    intent.putExtra("product", (Serializable) baseAdapter.getData().get(positions));
                    intent.putExtra("position", (Serializable) baseAdapter.getData().get(positions));
                    startActivity(intent);
                }

                @Override
                public void ok() {
                    DialogUtils.getInstance().dialogClose();
                    Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                    intent.putExtra("orderBatchId", data);
                    // The existing order is opened by its batch id, with the type extra fixed at
                    // "3".
                    intent.putExtra("type", "3");
                    startActivity(intent);
                }
            });


        } else {
            // Same intent as the dialog's cancel branch, sent without asking because no unpaid
            // order exists.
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
        // Shows the presenter's error text unchanged; no screen is opened.
        ToastUtil.shortToast(getActivity(), throwable);
    }
}
