/*
 * Shows today's one-day thematic routes as a tappable list. initView builds the list and its
 * adapter, shows the loading dialog and asks the presenter for routes dated today. The presenter
 * answers through ThematicroutesSuccess or ThematicroutesError; both close the dialog and show the
 * empty view only when the adapter ends up with no rows. Tapping a row opens ImpressionofLijiang
 * with that route.
 */
package com.demo.lijiang.view.fragment.Travel;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.ThematicroutesResponse;
import com.demo.lijiang.presenter.OnedaytourPresenter;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.iView.IOnedaytourFragment;
import com.demo.lijiang.widgets.LosLoadDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 单日游: today's thematic routes of the one-day type; a tap opens the route page.
 */
public class OnedaytourFragment extends BaseFragment implements IOnedaytourFragment {

    /*APP平台*/
    private static final String PLATFORM = "7";
    /*主题线路的浏览编码*/
    private static final String ROUTE_PAGE_CODE = "1001";
    /*线路类型：单日游*/
    private static final String ONE_DAY = "1";

    private RecyclerView list;
    private View empty;
    /**
     * Created in setView, shown just before the request and dismissed by either callback.
     */
    private LosLoadDialog losLoadDialog;
    /**
     * Set in initData; initView needs it already set, since its last step calls it.
     */
    private OnedaytourPresenter presenter;
    private BaseQuickAdapter<ThematicroutesResponse, BaseViewHolder> adapter;

    @Override
    public View setView(LayoutInflater inflater) {
        losLoadDialog = new LosLoadDialog(getActivity());
        return inflater.inflate(R.layout.tourist1_fragment_onedaytour, null);
    }

    @Override
    public void initView() {
        list = view.findViewById(R.id.onedaytour_list);
        empty = view.findViewById(R.id.onedaytour_empty);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(new SpaceItemDecoration(8));
        adapter = new BaseQuickAdapter<ThematicroutesResponse, BaseViewHolder>(R.layout.tourist1_item_route, new ArrayList<ThematicroutesResponse>()) {
            @Override
            protected void convert(BaseViewHolder helper, ThematicroutesResponse item) {
                // With no picture list, or an empty one, the model is null, and the none_content
                // drawable is left to show.
                String picture = item.picturePathBizBeanList == null || item.picturePathBizBeanList.isEmpty()
                        ? null : item.picturePathBizBeanList.get(0).picturePath;
                Glide.with(mContext).load(picture).placeholder(R.mipmap.none_content).error(R.mipmap.none_content)
                        .centerCrop().into((ImageView) helper.getView(R.id.route_img));
                helper.setText(R.id.route_name, item.touristRouteName);
                helper.setText(R.id.route_phrases, item.promotionalPhrases);
                // A missing count reads as 人气0 rather than 人气null.
                helper.setText(R.id.route_renqi, "人气" + (item.browseTimesStr == null ? "0" : item.browseTimesStr));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ImpressionofLijiang.class);
                // The whole route is passed on. The cast throws on tap unless
                // ThematicroutesResponse implements Serializable.
                intent.putExtra("thematicroutesResponses", (Serializable) adapter.getItem(position));
                startActivity(intent);
            }
        });
        list.setAdapter(adapter);
        losLoadDialog.show();
        // Today in the device's local time, formatted as yyyy-MM-dd.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        presenter.thematicroute(date, PLATFORM, ROUTE_PAGE_CODE, ONE_DAY);
    }

    @Override
    public void initData() {
        presenter = new OnedaytourPresenter(this);
    }

    @Override
    public void ThematicroutesSuccess(List<ThematicroutesResponse> thematicroutesResponse) {
        losLoadDialog.dismiss();
        // A null answer is handled like an empty list, so the empty view shows instead of stale
        // rows staying.
        List<ThematicroutesResponse> routes = thematicroutesResponse == null
                ? new ArrayList<ThematicroutesResponse>() : thematicroutesResponse;
        adapter.setNewData(routes);
        empty.setVisibility(routes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void ThematicroutesError(String meg) {
        losLoadDialog.dismiss();
        // On failure the rows already loaded stay; the empty view appears only if none were loaded
        // before.
        empty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
