/*
 * Shows a paged list of topics for one group type, loaded through the presenter, with
 * pull-to-refresh, delayed load-more, and per-row actions for liking, sharing, copying a link,
 * previewing images and opening a detail screen. Requests go out through myFabuPresenter, and
 * results come back through the ImyFabuFragment callbacks, which fill or change the TopicAdapter.
 * The fields page and recordCount decide whether a response replaces or extends the list and when
 * paging stops. The field pos records the row last touched, and the like, unlike, forward and copy
 * handlers all act on that row, so each one depends on pos still pointing at it.
 */
package com.demo.lijiang.view.fragment.PartyMember;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.R.id;
import com.demo.lijiang.adapter.TopicAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.queryGovTopicResponse;
import com.demo.lijiang.event.WXsharedang;
import com.demo.lijiang.presenter.myFabuPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.utils.WxShareUtils;
import com.demo.lijiang.view.activity.DangfenxiangActivity;
import com.demo.lijiang.view.iView.ImyFabuFragment;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MyToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the swipe-refresh listener and as the view the presenter calls back. It is also
 * registered on the AppBus while started, so it can receive share events.
 */
public class myFabuFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ImyFabuFragment {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout orderRefresh;
    private TopicAdapter adapter;
    /**
     * Each load-more request waits this many milliseconds before it runs.
     */
    private static final int DELAY_MILLIS = 1500;
    /**
     * The page number starts at 1. The success callback replaces the list for page 1 and appends
     * for any later page.
     */
    private int page = 1;
    private myFabuPresenter presenter;

    private String groupType;
    /**
     * The page size is kept as text because it is sent to the presenter as a string. The load-more
     * check parses it back to an int.
     */
    private String pagesize = "10";
    protected View rootView;
    private LosLoadDialog iosLoadDialog;
    /**
     * Holds the total record count from the latest response. Load-more compares it with page times
     * page size to decide whether to stop.
     */
    private int recordCount;
    private int space = 8;
    /**
     * Holds the index of the row whose child view was last clicked. The presenter callbacks and
     * the copy helper read it later, after the request returns.
     */
    private int pos;
    private Dialog dialog;
    private View inflate;
    public myFabuFragment() {
    }
    /**
     * Rebuilt from the clicked row's picture paths on every child click. It is the list handed to
     * the image preview.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int themeId;
    @SuppressLint("ValidFragment")
    public myFabuFragment(String groupType ) {
        this.groupType = groupType;
        keepArgument("groupType", groupType);
    }

    @Override
    public View setView(LayoutInflater inflater) {
         // Holds the preview theme used by every PictureSelector call below.
         themeId = R.style.picture_default_style;
        groupType = keptArgument("groupType", groupType);
        // The layout and the loading dialog are created only once and then reused when the view is
        // rebuilt. The presenter, by contrast, is recreated on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_dianzan, null);
            iosLoadDialog = new LosLoadDialog(getActivity());

        }
        presenter = new myFabuPresenter(this);
        return rootView;
    }
    public static boolean isFirst = true;

    @Override
    public void onDestroy() {
        isFirst = true;
        super.onDestroy();
    }

    @Subscribe
    public void WXsharedang(WXsharedang WXsharedang) {
        if (!"4".equals(groupType)) {
            return;
        }
        if (getUserVisibleHint()) {
            presenter = new myFabuPresenter(this);
            presenter.forwardDangd(adapter.getData().get(pos).govInfoId, adapter.getData().get(pos).userId);
        }

    }

    @Override
    public void onStart() {
        // Because registration runs from onStart to onStop, bus events reach this fragment only
        // while it is started.
        AppBus.getInstance().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        AppBus.getInstance().unregister(this);
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // recyclerView is null until initView has run. A visibility change before then
            // therefore skips the load, and the dialog is never shown without a request behind it.
            if (recyclerView != null) {
                iosLoadDialog.show();
                // page is reset here, so becoming visible again reloads the first page and
                // replaces the list.
                page = 1;
                presenter.queryGovTopic(groupType, "" + page, "" + pagesize);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // `view` is the inflated root supplied by BaseFragment, so this method must run after
        // setView.
        recyclerView = (RecyclerView) view.findViewById(id.order_list_recycler);
        orderRefresh = (SwipeRefreshLayout) view.findViewById(id.order_refresh);
        orderRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        orderRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Adds the 8-unit spacing from `space` between rows.
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) space));
        adapter = new TopicAdapter(R.layout.topic_item, mActivity);
        recyclerView.setAdapter(adapter);
        // The empty-state view shows when the adapter has no data. It is attached only when the
        // fragment is attached to an activity.
        if (getActivity() != null) {
            View view1 = getLayoutInflater().inflate(R.layout.none_ordersd, null);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view1.setLayoutParams(lp);
            adapter.setEmptyView(view1);
        }
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @SuppressLint("ResourceType")
                    @Override
                    public void run() {
                        // Worked case with page size 10 and recordCount 25. On page 1, 10 < 25, so
                        // page 2 is requested. On page 2, 20 < 25, so page 3 is requested. On page
                        // 3, 30 >= 25, so loadMoreEnd stops further paging.
                        if (page * Integer.parseInt(pagesize) >= recordCount) {
                            adapter.loadMoreEnd();
                        } else {
                            // The page is advanced before the request is sent, so
                            // queryGovTopicSuccess sees page > 1 and appends instead of replacing.
                            // loadMoreComplete is called when the response lands, not right away.
                            page = page + 1;
                            presenter.queryGovTopic(groupType, "" + page, "" + pagesize);
                        }
                    }
                }, DELAY_MILLIS);
            }
        }, recyclerView);
    }

    @Override
    public void queryGovTopicSuccess(queryGovTopicResponse queryGovTopicResponse) {
        iosLoadDialog.dismiss();
        // Builds text from recordCount and parses it. A value that is not an integer throws
        // NumberFormatException here.
        recordCount = Integer.parseInt(queryGovTopicResponse.recordCount + "");
        // Both click listeners are set again on every successful load, and each replaces the one
        // before. Clicks are not handled until the first response arrives.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<queryGovTopicResponse.DataListBean> data = adapter.getData();
                selectList.clear();
                List<String> picList = data.get(position).picList;

                // Copies each picture path into a LocalMedia, in order, so preview index N matches
                // the Nth picture of the row.
                for (int i = 0; i < picList.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(picList.get(i));
                    selectList.add(localMedia);
                }
                // pos is set before any action runs, so the later presenter callbacks update this
                // row.
                pos = position;
                switch (view.getId()) {
                    case id.dianzans:
                        // "Y" is the value govGoodsSuccess stores after a like. A row already
                        // marked "Y" sends an unlike, and any other value sends a like.
                        if (myFabuFragment.this.adapter.getData().get(position).govGoods.equals("Y")) {
                            presenter.cancelGovGoods(myFabuFragment.this.adapter.getData().get(position).govInfoId);

                        } else {
                            presenter.govGoods(myFabuFragment.this.adapter.getData().get(position).govInfoId, myFabuFragment.this.adapter.getData().get(position).userId);

                        }
                        //点赞
                        break;
                    case id.fengxiang:
                        //转发
                        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
                        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.ushare, null);
                        LinearLayout weixinhaoyou = (LinearLayout) inflate.findViewById(id.weixinhaoyou);
                        weixinhaoyou.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.danwei_icon);
                                // Shares a detail link built from the row's govInfoId, with its
                                // title and a bundled icon. The two share buttons differ only in
                                // the last argument, "1" here and "2" below.
                                WxShareUtils.shareWeb(getActivity(), "YOUR_WECHAT_APP_ID", "http://203.0.113.10:8802/app2/pages/government/noticeDetail.html?govInfoId=" + myFabuFragment.this.adapter.getData().get(position).govInfoId, myFabuFragment.this.adapter.getData().get(position).govInfoTitle, "", bitmap, "" + 1);
                                dialog.dismiss();

                            }
                        });
                        LinearLayout pengyouquan = (LinearLayout) inflate.findViewById(id.pengyouquan);
                        pengyouquan.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.danwei_icon);
                                WxShareUtils.shareWeb(getActivity(), "YOUR_WECHAT_APP_ID", "http://203.0.113.10:8802/app2/pages/government/noticeDetail.html?govInfoId=" + myFabuFragment.this.adapter.getData().get(position).govInfoId, myFabuFragment.this.adapter.getData().get(position).govInfoTitle, "", bitmap, "" + 2);
                                dialog.dismiss();
                            }
                        });
                        LinearLayout fuzhilianjie = (LinearLayout) inflate.findViewById(id.fuzhilianjie);
                        TextView fuzhi = (TextView) inflate.findViewById(id.fuzhi);
                        fuzhilianjie.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The copy helper receives the fuzhi text view, but init copies a
                                // link built from the row at pos, not the view's text.
                                CopyButtonLibrary copyButtonLibrary = new CopyButtonLibrary(getActivity(), fuzhi);
                                copyButtonLibrary.init();
                            }
                        });
                        dialog.setContentView(inflate);
                        Window dialogWindow = dialog.getWindow();
                        // Pins the dialog to the bottom of the screen at full width.
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        Display d = getActivity().getWindowManager().getDefaultDisplay();
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        // The dialog height is half the display height. On a 1920-pixel display it
                        // is 960.
                        lp.height = (int) (d.getHeight() * 0.5); // 高度设置为屏幕的一半
                        dialogWindow.setAttributes(lp);
                        dialog.show();
                        break;
                    // Each image slot from contentimg to contentimg8 opens the preview at its
                    // matching index, 0 to 8, within selectList.
                    case id.contentimg:
                        //内容图图
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(0, selectList);

                        break;
                    case id.contentimg1:
                        //内容图图
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(1, selectList);

                        break;
                    case id.contentimg2:
                        //内容图图
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(2, selectList);

                        break;
                    case id.contentimg3:
                        //内容图图
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(3, selectList);

                        break;
                    case id.contentimg4:
                        //内容图图
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(4, selectList);

                        break;
                    case id.contentimg5:
                        //内容图图
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(5, selectList);

                        break;
                    case id.contentimg6:
                        //内容图图
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(6, selectList);

                        break;
                    case id.contentimg7:
                        //内容图图
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(7, selectList);

                        break;
                    case id.contentimg8:
                        //内容图图
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(8, selectList);
                        break;
                    default:
                        break;
                }
            }
        });
        // A tap on the row itself opens the detail activity. govInfoId and userId are passed as
        // strings.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), DangfenxiangActivity.class);
                intent.putExtra("govInfoId", "" + myFabuFragment.this.adapter.getData().get(position).govInfoId);
                intent.putExtra("wordUserId", "" + myFabuFragment.this.adapter.getData().get(position).userId);
                startActivity(intent);
            }
        });
        // A null list clears the adapter. Page 1 replaces the data, even when it is empty; later
        // pages are appended, and an empty one changes nothing.
        if (queryGovTopicResponse.dataList != null) {
            if (queryGovTopicResponse.dataList.size() > 0 || page == 1) {
                if (page == 1) {
                    adapter.setNewData(queryGovTopicResponse.dataList);
                    orderRefresh.setRefreshing(false);
                } else {
                    adapter.addData(queryGovTopicResponse.dataList);
                }
            }
        } else {
            adapter.setNewData(queryGovTopicResponse.dataList);
        }
        // loadMoreComplete runs after every successful load, which ends the load-more spinner that
        // the delayed request left open.
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
    }

    @Override
    public void queryGovTopicError(String msg) {
        iosLoadDialog.dismiss();
        if (page > 1) {
            page = page - 1;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void govGoodsSuccess(String msg) {
        ToastUtil.shortToast(getActivity(), "点赞成功");
        adapter.getitemimgView(pos).setImageResource(R.mipmap.yidianzand);
        adapter.getData().get(pos).setGovGoods("Y");
        int i = Integer.parseInt(adapter.getData().get(pos).goodTimesStr);
        adapter.getData().get(pos).setGoodTimesStr(String.valueOf(i + 1));
        adapter.getitemView(pos).setText(adapter.getData().get(pos).getGoodTimesStr());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void govGoodsError(String msg) {
        ToastUtil.shortToast(getActivity(), msg);
    }

    @Override
    public void cancelGovGoodsSuccess(String msg) {
        ToastUtil.shortToast(getActivity(), "取消点赞成功");
        adapter.getitemimgView(pos).setImageResource(R.mipmap.dianzand);
        adapter.getData().get(pos).setGovGoods("N");

        int i = Integer.parseInt(adapter.getData().get(pos).goodTimesStr);
        adapter.getData().get(pos).setGoodTimesStr(String.valueOf(i - 1));
        adapter.getitemView(pos).setText(adapter.getData().get(pos).getGoodTimesStr());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelGovGoodsError(String msg) {
        ToastUtil.shortToast(getActivity(), msg);
    }

    @Override
    public void forwardSuccess(String msg) {
        new MyToast(getActivity(), "转发成功");
        int i = Integer.parseInt(adapter.getData().get(pos).forwardingTimesStr);
        adapter.getData().get(pos).setForwardingTimesStr(String.valueOf(i + 1));
        adapter.fenxiangitemView(pos).setText(adapter.getData().get(pos).getForwardingTimesStr());
        String forwardingTimesStr = adapter.getData().get(pos).getForwardingTimesStr();
    }

    @Override
    public void forwardError(String msg) {
        new MyToast(getActivity(), msg);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.queryGovTopic(groupType, "" + page, "" + pagesize);
        orderRefresh.setRefreshing(false);
    }

    /**
     * An inner, non-static class, so it can read the enclosing fragment's adapter and pos when it
     * builds the link.
     */
    public class CopyButtonLibrary {
        private Context context;
        private ClipboardManager myClipboard;
        private ClipData myClip;
        private TextView textView;

        public CopyButtonLibrary(Context context, TextView textView) {
            this.context = context;
            this.textView = textView;
        }

        public void init() {

            // The clipboard is looked up through the context passed in, which here is the hosting
            // activity.
            myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied link uses the govInfoId of the row at pos, which the child click set just
            // before the dialog opened.
            myClip = ClipData.newPlainText("text", "http://203.0.113.10:8802/app2/pages/government/noticeDetail.html?govInfoId=" + adapter.getData().get(pos).govInfoId);
            myClipboard.setPrimaryClip(myClip);
            ToastUtil.shortToast(context, "复制成功");
        }
    }
}
