/*
 * Lists the articles of one document category and opens the tapped one in LijingDetailsActivity.
 * The category comes from the constructor and is kept in the fragment arguments. initData shows a
 * loading dialog and asks the presenter for the category's items. getIntoLijiangItemSuccess then
 * sets up the whole RecyclerView (layout manager, spacing, adapter and click handler) around the
 * returned list, so the list stays blank until a response arrives.
 */
package com.demo.lijiang.view.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.LijiangAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.IntoLijiangItemResponse;
import com.demo.lijiang.presenter.LiJiangChildFragmentPresenter;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.view.activity.LijingDetailsActivity;
import com.demo.lijiang.view.iView.ILiJiangChildFragment;
import com.demo.lijiang.widgets.LosLoadDialog;

import java.io.Serializable;
import java.util.List;

public class LiJiangChildFragment extends BaseFragment implements ILiJiangChildFragment {


    private LijiangAdapter adapter;
    private int page = 1;
    private String pagesize = "10";
    private String DocumentCatagoryNo;

    /**
     * Set only by the success callback; the adapter is built over this same list.
     */
    List<IntoLijiangItemResponse> intoLijiangItemResponses;
    RecyclerView listRecycler;
    private LosLoadDialog iosLoadDialog;
    private LiJiangChildFragmentPresenter liJiangChildFragmentPresenter;

    public LiJiangChildFragment() {

    }

    /**
     * The category number is also kept in the arguments, so initData reads it back when the
     * fragment is recreated through the empty constructor.
     */
    public LiJiangChildFragment(String documentCatagoryNo) {
        DocumentCatagoryNo = documentCatagoryNo;
        keepArgument("DocumentCatagoryNo", documentCatagoryNo);
    }

    @Override
    public void initView() {

        listRecycler = (RecyclerView) view.findViewById(R.id.list_recycler);

    }

    @Override
    public View setView(LayoutInflater inflater) {
        // The loading dialog is created here because initData shows it; initData running before
        // setView would find it null.
        iosLoadDialog = new LosLoadDialog(getActivity());
        return inflater.inflate(R.layout.fragment_lijing_child, null);
    }

    @Override
    public void initData() {
        // Done before the request below, so the request uses the restored category.
        DocumentCatagoryNo = keptArgument("DocumentCatagoryNo", DocumentCatagoryNo);
        iosLoadDialog.show();
        liJiangChildFragmentPresenter = new LiJiangChildFragmentPresenter(this);
        liJiangChildFragmentPresenter.getIntoLijiangItem(
                DocumentCatagoryNo
        );

    }

    @Override
    public void getIntoLijiangItemSuccess(List<IntoLijiangItemResponse> tails) {
        iosLoadDialog.dismiss();
        intoLijiangItemResponses = tails;
        // Layout manager and spacing are attached here, not in initView. Each successful response
        // adds another SpaceItemDecoration(4) on top of any added before.
        listRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRecycler.addItemDecoration(new SpaceItemDecoration(4));
        // The convertView hook is empty, so row binding is left to LijiangAdapter.
        adapter = new LijiangAdapter(R.layout.lijiang_list_item, intoLijiangItemResponses, new BaseAdapterListener<IntoLijiangItemResponse>() {
            @Override
            public void convertView(BaseViewHolder holder, IntoLijiangItemResponse item) {

            }
        });
        listRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(getActivity(), LijingDetailsActivity.class);
                // The item is read from the clicked adapter's data and passed as a Serializable
                // extra.
                intent.putExtra("intoLijiangItemResponse", (Serializable) baseQuickAdapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void getIntoLijiangItemError(String throwable) {
        // On failure only the dialog closes; no adapter is set and no message is shown.
        iosLoadDialog.dismiss();
    }
}
