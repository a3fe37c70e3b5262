/*
 * Shows a paged, pull-to-refresh list of topics for one group type. From the list the user can
 * preview a topic's pictures, like or unlike it, share or copy its link, or open its detail
 * screen. Pages are requested through the presenter's queryGovTopic, and the answer comes back in
 * queryGovTopicSuccess or queryGovTopicError; page, pagesize and recordCount decide whether
 * load-more asks for another page. The row index of the last child click is kept in pos, and the
 * like, unlike, forward and copy paths all read their row through it. Between onStart and onStop
 * the fragment listens on AppBus, where a share event starts a forward request for that row.
 */
package com.demo.lijiang.view.fragment.PartyMember;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.TopicAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.queryGovTopicResponse;
import com.demo.lijiang.event.WXsharedang;
import com.demo.lijiang.presenter.myZhuanfaPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.utils.WxShareUtils;
import com.demo.lijiang.view.activity.DangfenxiangActivity;
import com.demo.lijiang.view.iView.ImyZhuanfaFragment;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MyToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class myZhuanfaFragment extends BaseFragment implements  SwipeRefreshLayout.OnRefreshListener, ImyZhuanfaFragment {
    private TopicAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * One-based number of the last page requested. Becoming visible or refreshing sets it to 1,
     * load-more raises it, and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Kept as text because the presenter takes it as a string; the load-more check parses it back
     * to the number 10.
     */
    private String pagesize = "10";
    /**
     * Total row count reported by the latest response, compared with page times pagesize to decide
     * whether more pages exist.
     */
    private int recordCount;
    private Dialog dialog;
    private View inflate;
    /**
     * Index of the row whose child view was clicked last. The like, unlike and forward callbacks,
     * the bus handler and the copy helper all act on this row.
     */
    private int pos;
    protected View rootView;
    private int space = 8;
    /**
     * Static, so one value is shared by every instance of the class; this file only writes it,
     * setting it back to true in onDestroy.
     */
    public static boolean isFirst = true;
    /**
     * Rebuilt from the clicked row's picList on every child click, so preview index n is the n-th
     * picture of that row.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int themeId;
    private String groupType;
    private myZhuanfaPresenter presenter;
    /**
     * Delay in milliseconds between a load-more request and the end-of-data check that follows it.
     */
    private static final int DELAY_MILLIS = 1500;
    private SwipeRefreshLayout orderRefresh;
    private LosLoadDialog iosLoadDialog;

    public myZhuanfaFragment() {
    }

    /**
     * Stores the group type in the field and also through keepArgument under "groupType", the same
     * key setView reads it back with.
     */
    public myZhuanfaFragment(String groupType) {
        super();
        this.groupType=groupType;
        keepArgument("groupType", groupType);
    }

    @Override
    public View setView(LayoutInflater inflater) {
        themeId = R.style.picture_default_style;
        // Reads groupType back under the key used in the constructor, passing the current field
        // value as the second argument.
        groupType = keptArgument("groupType", groupType);
        // The root view and loading dialog are created only on the first call; later calls return
        // the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_dianzan, null);
            iosLoadDialog = new LosLoadDialog(getActivity());
        }
        // A new presenter bound to this view is made on every setView call, replacing any earlier
        // one.
        presenter=new myZhuanfaPresenter(this);
        return rootView;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        isFirst=true;
        super.onDestroy();
    }

    /**
     * Acts only when the group type is "2" and the fragment is the visible page, and forwards the
     * row in pos. A success raises that row's forward count in forwardSuccess.
     */
    @Subscribe
    public void WXsharedang(WXsharedang wXsharedang){
        if("2".equals(groupType)&&getUserVisibleHint()){
            presenter=new myZhuanfaPresenter(this);
            presenter.forwardDangd(adapter.getData().get(pos).govInfoId, adapter.getData().get(pos).userId);
        }
    }

    @Override
    public void onStart() {
        // Registering here and unregistering in onStop means bus events are handled only while the
        // fragment is started.
        AppBus.getInstance().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        AppBus.getInstance().unregister(this);
        super.onStop();
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        recyclerView=(RecyclerView)view.findViewById(R.id.order_list_recycler);
        orderRefresh=(SwipeRefreshLayout)view.findViewById(R.id.order_refresh);
        // 设置下拉刷新的按钮的颜色
        orderRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        orderRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Adds spacing between rows using the space field (8).
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
        adapter = new TopicAdapter(R.layout.topic_item,mActivity);
        recyclerView.setAdapter(adapter);
        if (getActivity()!=null) {
            // Shown by the adapter in place of rows when its data is empty; it is attached only
            // while the fragment has an activity.
            View view = getLayoutInflater().inflate(R.layout.none_ordersd, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.setEmptyView(view);
        }
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with page 2, pagesize 10 and recordCount 25, 20 < 25, so page 3
                        // is requested. On the next call 30 >= 25, so the footer is ended instead.
                        if (page*Integer.parseInt(pagesize)>=recordCount){
                            adapter.loadMoreEnd();
                        }else {
                            page++;
                            presenter.queryGovTopic(groupType,""+page,""+pagesize);
                        }
                    }
                }, DELAY_MILLIS);
            }
        }, recyclerView);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断是否在当前页可见
        if (isVisibleToUser&&recyclerView!=null){
            iosLoadDialog.show();
            page = 1;
            presenter.queryGovTopic(groupType,""+page,""+pagesize);
        }
    }

    @Override
    public void queryGovTopicSuccess(queryGovTopicResponse queryGovTopicResponse) {
        iosLoadDialog.dismiss();
        // The string concatenation lets parseInt accept recordCount whatever its declared type; a
        // value that is not plain integer text throws NumberFormatException.
        recordCount = Integer.parseInt(queryGovTopicResponse.recordCount + "");
        // Both click listeners are set again on every successful load; each call replaces the
        // earlier listener.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<queryGovTopicResponse.DataListBean> datas = adapter.getData();
                //图片集合
                selectList.clear();
                // The row's picture list must not be null, because size() is called on it.
                List<String> pics = datas.get(position).picList;
                for (int i = 0; i < pics.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(pics.get(i));
                    selectList.add(localMedia);
                }
                // Stored before the switch so later callbacks for like, unlike, forward or copy
                // act on this row.
                pos = position;
                int id = view.getId();
                switch (id) {
                    // The nine image views contentimg to contentimg8 open the preview at start
                    // index 0 to 8 in selectList.
                    case R.id.contentimg:
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(0, selectList);
                        break;
                    case R.id.contentimg1:
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(1, selectList);
                        break;
                    case R.id.contentimg2:
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(2, selectList);
                        break;
                    case R.id.contentimg3:
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(3, selectList);
                        break;
                    case R.id.contentimg4:
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(4, selectList);
                        break;
                    case R.id.contentimg5:
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(5, selectList);
                        break;
                    case R.id.contentimg6:
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(6, selectList);
                        break;
                    case R.id.contentimg7:
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(7, selectList);
                        break;
                    case R.id.contentimg8:
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(8, selectList);
                        break;
                    case R.id.dianzans:
                        // A govGoods value of "Y" means the row is already liked, so the tap
                        // unlikes it; any other value likes it. The results are applied in
                        // govGoodsSuccess or cancelGovGoodsSuccess.
                        if (myZhuanfaFragment.this.adapter.getData().get(position).govGoods.equals("Y")) {
                            presenter.cancelGovGoods(myZhuanfaFragment.this.adapter.getData().get(position).govInfoId);
                        } else {
                            presenter.govGoods(myZhuanfaFragment.this.adapter.getData().get(position).govInfoId, myZhuanfaFragment.this.adapter.getData().get(position).userId);
                        }
                        break;
                    case R.id.fengxiang:
                        // Builds a bottom sheet with two share options and a copy-link option. A
                        // new dialog is made on every tap of the share view.
                        dialog = new Dialog(myZhuanfaFragment.this.getActivity(), R.style.ActionSheetDialogStyle);
                        inflate = LayoutInflater.from(myZhuanfaFragment.this.getActivity()).inflate(R.layout.ushare, null);
                        LinearLayout weixinhaoyou = (LinearLayout) inflate.findViewById(R.id.weixinhaoyou);
                        weixinhaoyou.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bitmap thumb = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.danwei_icon);
                                // Shares a web link carrying the row's govInfoId, with the row's
                                // title and the app icon as thumbnail. The two share options
                                // differ only in the last argument, "1" here and "2" below.
                                WxShareUtils.shareWeb(getActivity(), "YOUR_WECHAT_APP_ID", "http://192.168.18.33:8802/app2/pages/government/noticeDetail.html?govInfoId=" + myZhuanfaFragment.this.adapter.getData().get(position).govInfoId, myZhuanfaFragment.this.adapter.getData().get(position).govInfoTitle, "", thumb, "1");
                                dialog.dismiss();
                            }
                        });
                        LinearLayout pengyouquan = (LinearLayout) inflate.findViewById(R.id.pengyouquan);
                        pengyouquan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bitmap thumb = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.danwei_icon);
                                WxShareUtils.shareWeb(getActivity(), "YOUR_WECHAT_APP_ID", "http://192.168.18.33:8802/app2/pages/government/noticeDetail.html?govInfoId=" + myZhuanfaFragment.this.adapter.getData().get(position).govInfoId, myZhuanfaFragment.this.adapter.getData().get(position).govInfoTitle, "", thumb, "2");
                                dialog.dismiss();
                            }
                        });
                        LinearLayout fuzhilianjie = (LinearLayout) inflate.findViewById(R.id.fuzhilianjie);
                        TextView fuzhi = (TextView) inflate.findViewById(R.id.fuzhi);
                        fuzhilianjie.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copies the link of the row in pos, which this click has just
                                // set, and not the text of the fuzhi view.
                                CopyButtonLibrary copyButtonLibrary = new CopyButtonLibrary(getActivity(), fuzhi);
                                copyButtonLibrary.init();
                            }
                        });
                        dialog.setContentView(inflate);
                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        Display d = getActivity().getWindowManager().getDefaultDisplay();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        // The sheet spans the full width and half the display height; for example,
                        // a 1920-pixel-high display gives a 960-pixel sheet.
                        lp.height = (int) (d.getHeight() * 0.5);
                        dialogWindow.setAttributes(lp);
                        dialog.show();
                        break;

                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the topic's detail screen, passing govInfoId and the author's userId as
                // strings under the extras "govInfoId" and "wordUserId".
                Intent intent = new Intent(getActivity(), DangfenxiangActivity.class);
                intent.putExtra("govInfoId", ""+myZhuanfaFragment.this.adapter.getData().get(position).govInfoId);
                intent.putExtra("wordUserId", ""+myZhuanfaFragment.this.adapter.getData().get(position).userId);
                startActivity(intent);
            }
        });
        // A first page, even an empty one, replaces the list and ends the refresh spinner. Later
        // pages are appended, and an empty one leaves the data unchanged. A null list goes
        // straight to setNewData.
        if (queryGovTopicResponse.dataList!=null){
            if (queryGovTopicResponse.dataList.size()>0||page==1){
                if (page==1){
                    adapter.setNewData(queryGovTopicResponse.dataList);
                    orderRefresh.setRefreshing(false);
                }else {
                    adapter.addData(queryGovTopicResponse.dataList);
                }
            }
        }else {
            adapter.setNewData(queryGovTopicResponse.dataList);
        }
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
    }
    /**
     * 复制当前条目链接到剪切板
     */
    public class CopyButtonLibrary {
        private Context context;
        private TextView textView;
        private ClipboardManager myClipboard;
        private ClipData myClip;
        // 有参的构造方法  上下文对象和textView的实例上下文初始化
        public CopyButtonLibrary(Context context, TextView textView){
            this.context = context;
            this.textView = textView;
        }
        // 发送剪贴数据到剪切板
        public void init() {
            // 获取剪切板
            myClipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Labelled "text", the clip holds the link for the row in pos when init runs.
            myClip = ClipData.newPlainText("text", "http://192.168.18.33:8802/app2/pages/government/noticeDetail.html?govInfoId=" + adapter.getData().get(pos).govInfoId);
            myClipboard.setPrimaryClip(myClip);
            ToastUtil.shortToast(this.context,"复制成功");
        }
    }
    @Override
    public void queryGovTopicError(String errorMsg) {
        // On error the loading dialog is closed and a failed later page is given back, so a tap
        // on the footer asks for it again. The list stays as it was.
        iosLoadDialog.dismiss();
        if (page>1){
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void govGoodsSuccess(String msg) {
        ToastUtil.shortToast(getActivity(),"点赞成功");
        // Marks the row liked in both the icon and the model, then raises its count by one, for
        // example "12" to "13". The count text must parse as an integer or parseInt throws.
        adapter.getitemimgView(pos).setImageResource(R.mipmap.yidianzand);
        adapter.getData().get(pos).setGovGoods("Y");
        int text = Integer.parseInt(adapter.getData().get(pos).goodTimesStr);
        adapter.getData().get(pos).setGoodTimesStr(String.valueOf(text+1));
        adapter.getitemView(pos).setText(adapter.getData().get(pos).getGoodTimesStr());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void govGoodsError(String msg) {
        // Only the server message is shown; the row keeps its state, so the next tap on the like
        // view tries the same action again.
        ToastUtil.shortToast(getActivity(), msg);
    }

    @Override
    public void cancelGovGoodsSuccess(String msg) {
        ToastUtil.shortToast(getActivity(), "取消点赞成功");
        // Mirrors the like path: the icon and flag go back to unliked and the count drops by one,
        // for example "13" to "12".
        adapter.getitemimgView(pos).setImageResource(R.mipmap.dianzand);
        adapter.getData().get(pos).setGovGoods("N");
        int text = Integer.parseInt(adapter.getData().get(pos).goodTimesStr);
        adapter.getData().get(pos).setGoodTimesStr(String.valueOf(text-1));
        adapter.getitemView(pos).setText(adapter.getData().get(pos).getGoodTimesStr());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelGovGoodsError(String msg) {
        // As with a failed like, nothing on the row changes.
        ToastUtil.shortToast(getActivity(), msg);
    }

    @Override
    public void forwardSuccess(String successMsg) {
        MyToast toast=new MyToast(getActivity(),"转发成功");
        // Raises the forward count of the row in pos by one, for example "4" to "5", in the model
        // and in that row's count view. Unlike the like paths, no notifyDataSetChanged follows.
        int text = Integer.parseInt(adapter.getData().get(pos).forwardingTimesStr);
        adapter.getData().get(pos).setForwardingTimesStr(String.valueOf(text+1));
        adapter.fenxiangitemView(pos).setText(adapter.getData().get(pos).getForwardingTimesStr());
        adapter.getData().get(pos).getForwardingTimesStr();
    }

    @Override
    public void forwardError(String errormsg) {
        // The only feedback for a failed forward is a MyToast built with the error message; the
        // count is left as it was.
        MyToast toast=new MyToast(getActivity(),errormsg);
    }

    @Override
    public void onRefresh() {
        // Restarts paging, so a successful reply goes through the page-1 branch and replaces the
        // whole list.
        page = 1;
        presenter.queryGovTopic(groupType,""+page,""+pagesize);
        orderRefresh.setRefreshing(false);
    }
}
