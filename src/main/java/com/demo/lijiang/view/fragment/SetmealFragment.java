/*
 * Lists package products of type "ZHTC" for the business and scenic spot stored in PublicConfig,
 * and starts booking from that list. initData creates the presenter and requests products for
 * today's date, and the presenter answers through getProductFragmentSuccess, which appends the
 * results to the adapter. Tapping an item needs a saved login, then asks the presenter about
 * unpaid orders. queryUnpaidOrderSuccess either offers to resume the unpaid order or opens the
 * order form for the tapped item, whose index is kept in positions between the tap and the
 * callback.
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
import com.demo.lijiang.presenter.SetmealFragmentPresenter;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.activity.LoginActivity;
import com.demo.lijiang.view.activity.OrderDetailsActivity;
import com.demo.lijiang.view.activity.WriteOrderActivity;
import com.demo.lijiang.view.iView.ISetmealFragment;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SetmealFragment extends BaseFragment implements ISetmealFragment {
    RecyclerView listRecycler;
    // 响应接受数据
    private volatile List<ProductFragmentReponse> list_item = new ArrayList<>();
    private ProductFragmentAdapter baseAdapter;
    private SetmealFragmentPresenter presenter;
    private String businessOrgId;
    private String scenicSpotsId;
    private String datess;
    /**
     * Index of the last tapped item, written on click and read in queryUnpaidOrderSuccess to pick
     * the product sent to WriteOrderActivity.
     */
    private int positions;
    private UserInfo userInfo = null;
    /**
     * Product type code sent with every product query from this fragment.
     */
    private String productType = "ZHTC";
    private Dialog dialog;
    private View inflate;
    private String destinationID;

    @Override
    public View setView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_setmeal, null);
    }

    @Override
    public void initView() {
        listRecycler = view.findViewById(R.id.list_recycler);
        listRecycler.setLayoutManager(new ScrollLinearLayoutManager(getActivity()));
        baseAdapter = new ProductFragmentAdapter(R.layout.list_item, list_item, new BaseAdapterListener<ProductFragmentReponse>() {
            @Override
            public void convertView(BaseViewHolder helper, ProductFragmentReponse item) {
                TextView price = helper.getView(R.id.original_price);
                // Sets the strike-through flag on the original-price text's paint so that price
                // draws crossed out.
                price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        });
        // 预订：登录后先查未支付订单，回调里进入填写订单
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                positions = position;
                // The saved UserInfo is reloaded from shared preferences on every tap, so a login
                // finished in LoginActivity counts on the next tap without rebuilding the
                // fragment.
                userInfo = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfo", "userInfo", UserInfo.class);
                if (userInfo == null) {
                    ToastUtil.shortToast(getActivity(), "请先登录");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // Sends the tapped item's productType and productOnlyNO; the reply comes back
                    // in queryUnpaidOrderSuccess or queryUnpaidOrderError.
                    presenter.queryUnpaidOrder(baseAdapter.getData().get(position).productType, baseAdapter.getData().get(position).productOnlyNO);
                }
            }
        });
        listRecycler.setAdapter(baseAdapter);
    }

    @Override
    public void initData() {
        presenter = new SetmealFragmentPresenter(this);
        businessOrgId = PublicConfig.businessOrgId;
        scenicSpotsId = PublicConfig.scenicSpotsId;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date in yyyy-MM-dd form, in the device's default time zone, is kept in datess
        // and sent with the query along with "7" and productType.
        String date = format.format(new Date(System.currentTimeMillis()));
        datess = date;
        presenter.getProductFragment(businessOrgId, scenicSpotsId, date, "7", productType);
    }

    @Override
    public void getProductFragmentSuccess(List<ProductFragmentReponse> reponses) {
        // Results are appended to the adapter made in initView, which runs right after initData
        // sends the request.
        list_item = reponses;
        if (baseAdapter != null) {
            baseAdapter.addData(reponses);
            // Fewer than 5 results ends paging. For example, 3 items call loadMoreEnd, while 5 or
            // more call loadMoreComplete, which leaves further loading possible.
            if (reponses.size() < 5) {
                baseAdapter.loadMoreEnd();
            } else {
                baseAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void queryUnpaidOrderSuccess(String Data) {

        // Non-empty Data is treated as an unpaid order batch id and is passed to
        // OrderDetailsActivity as orderBatchId.
        if (!TextUtils.isEmpty(Data)) {
            DialogUtils.getInstance().showDialog(getActivity(), "存在未支付的订单，是否继续支付？", 2);
            // The listener is set on the shared DialogUtils instance after showDialog. Each button
            // closes the dialog before starting the next screen.
            DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                @Override
                public void ok() {
                    DialogUtils.getInstance().dialogClose();
                    Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                    intent.putExtra("orderBatchId", Data);
                    intent.putExtra("type", "3");
                    startActivity(intent);
                }

                @Override
                public void cancel() {
                    // Declining to resume the old order goes on to a new booking for the tapped
                    // item, the same path as when no unpaid order exists.
                    DialogUtils.getInstance().dialogClose();
                    // 获取当前的Context
                    Intent intent = new Intent(getActivity(), WriteOrderActivity.class);
                    // The same product object is sent under both "product" and "position". The
                    // cast means the item must be Serializable or this line throws
                    // ClassCastException.
                    intent.putExtra("product", (Serializable) baseAdapter.getData().get(positions));
                    intent.putExtra("position", (Serializable) baseAdapter.getData().get(positions));
                    startActivity(intent);
                }
            });

        } else {
            // 获取当前的Context
            Intent intent = new Intent(getActivity(), WriteOrderActivity.class);
            intent.putExtra("product", (Serializable) baseAdapter.getData().get(positions));
            intent.putExtra("position", (Serializable) baseAdapter.getData().get(positions));
            startActivity(intent);
        }
    }

    @Override
    public void queryUnpaidOrderError(String error) {
        // The presenter's error text is shown to the user as a short toast.
        ToastUtil.shortToast(getActivity(), error);
    }

    @Override
    public void getProductFragmentError(String error) {

    }
}
