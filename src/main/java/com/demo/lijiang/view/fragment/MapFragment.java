/*
 * Shows the entries of navigationServerSportsResponeList for one group type. When a row is tapped,
 * it posts that row's converted coordinates, name and code key on AppBus as a MapEvent. setView
 * inflates and caches the root view once, registers this fragment on AppBus and creates the
 * loading dialog; initData builds the RecyclerView and its empty view. A load starts from setView
 * while the static isFirst flag is set, and again each time the fragment becomes visible after
 * initData has run. onDestroy resets the flag and unregisters from AppBus.
 */
package com.demo.lijiang.view.fragment;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.LijiangRecommandAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.event.MapEvent;
import com.demo.lijiang.presenter.MapFragmentPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.view.activity.Map.Adapter.sportListAdapter;
import com.demo.lijiang.view.activity.Map.response.SportInfoResponse;
import com.demo.lijiang.view.iView.IMapFragment;
import com.demo.lijiang.widgets.LosLoadDialog;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends BaseFragment implements IMapFragment {
    protected View rootView;
    private RecyclerView listcontent;
    private sportListAdapter adapter;
    private MapFragmentPresenter presenter;
    private LosLoadDialog iosLoadDialog;
    /**
     * Set only by the one-argument constructor; a fragment made through the empty constructor
     * sends null as the group type.
     */
    private String groupType;
    private int space = 8;
    /**
     * Static, so it is shared by all MapFragment instances. Only the first setView after start, or
     * after any instance's onDestroy, triggers a load from setView.
     */
    public static boolean isFirst = true;


    public MapFragment() {

    }

    @SuppressLint("ValidFragment")
    public MapFragment(String type) {

        groupType = type;

    }

    @Override
    public void initView() {


    }

    @Override
    public View setView(LayoutInflater inflater) {

        // Later setView calls return the same cached view, so inflation, AppBus registration and
        // dialog creation happen once per instance.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_map, null);
            AppBus.getInstance().register(this);
            iosLoadDialog = new LosLoadDialog(getActivity());

        }
        // Created on every setView, and before the isFirst check, because onFragmentVisibleChange
        // calls the presenter right away.
        presenter = new MapFragmentPresenter(this);
        if (isFirst) {
            isFirst = false;
            onFragmentVisibleChange(true);
        }

        return rootView;

    }

    @Override
    public void initData() {
        listcontent = (RecyclerView) view.findViewById(R.id.listcontent);
        listcontent.setLayoutManager(new LinearLayoutManager(mActivity));
        listcontent.addItemDecoration(new SpaceItemDecoration(space));
        adapter = new sportListAdapter(mActivity, R.layout.sportlist_item);
        listcontent.setAdapter(adapter);
        // The none_order empty view fills the whole list area, and is set only when the fragment
        // is attached to an activity.
        if (getActivity() != null) {
            View inflate = getLayoutInflater().inflate(R.layout.none_order, null);
            ViewGroup.LayoutParams linearParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            inflate.setLayoutParams(linearParams);
            adapter.setEmptyView(inflate);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // listcontent is null until initData runs, so visibility changes before then send no
        // request.
        if (isVisibleToUser && listcontent != null) {

            onFragmentVisibleChange(true);

        }

    }

    protected void onFragmentVisibleChange(boolean b) {

        // Every request shows the dialog; SportInfoSuccess and SportInfoError both dismiss it.
        iosLoadDialog.show();
        // Only groupType varies between instances; the other four arguments are the same for every
        // request.
        presenter.SportInfo(
                "10000000000002",
                ""  ,
                groupType,
                "N",
                "Y");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the next MapFragment created load from its own setView.
        isFirst = true;
        AppBus.getInstance().unregister(this);

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 运动列表接口成功回调
     *
     * @param list
     */
    @Override
    public void SportInfoSuccess(SportInfoResponse list) {
        iosLoadDialog.dismiss();
        // An empty response keeps the previous rows and the listener that matches them.
        if (list.navigationServerSportsResponeList.size() == 0) {
            return;
        }
        // The listener captures this response, so taps read coordinates, names and code keys from
        // the latest non-empty response.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                adapter.setSelectPos(position);


                // latiLongitude is split on commas, with the first part taken as latitude and the
                // second as longitude. For example, "10.0,20.0" gives latitude "10.0" and na
                // "20.0", and baidu2AMap receives (20.0, 10.0). A value with fewer than two parts
                // throws at strs.get(1), and a non-number throws NumberFormatException.
                String[] data = list.navigationServerSportsResponeList.get(position).latiLongitude.split(",");
                List<String> strs = new ArrayList<>();

                for (String s : data) {
                    strs.add(s);
                }
                String latitude = strs.get(0);
                String na = strs.get(1);


                double[] doubles = LijiangRecommandAdapter.baidu2AMap(Double.parseDouble(na), Double.parseDouble(latitude));
                List<Double> strs2 = new ArrayList<>();

                for (double s : doubles) {
                    strs2.add(s);
                }

                // The converted array is read as latitude at index 0 and longitude at index 1.
                Double Latitude2 = strs2.get(0);
                Double Longitude2 = strs2.get(1);

                // codeKey comes from codeJoinResponses at the same position, so that list must
                // hold at least as many entries as the row list.
                AppBus.getInstance().post(new MapEvent(
                        Latitude2,
                        Longitude2,
                        list.navigationServerSportsResponeList.get(position).serverSportsName,
                        list.codeJoinResponses.get(position).codeKey
                ));

            }
        });
        if (list.navigationServerSportsResponeList.size() > 0) {
            // setNewData replaces the rows with this response's list.
            adapter.setNewData(list.navigationServerSportsResponeList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 运动列表接口失败回调
     *
     * @param throwable
     */
    @Override
    public void SportInfoError(String throwable) {
        iosLoadDialog.dismiss();
    }
}
