/*
 * Shows a paged, pull-to-refresh list of topics for one group type, loaded through
 * myDianzanPresenter, and lets the user like or unlike a topic, preview its pictures, open its
 * detail screen, or share or copy its detail link. Queries go out with a page number and a page
 * size of 10. queryGovTopicSuccess replaces the list for page 1 and appends later pages, while
 * queryGovTopicError steps the page back. The page, recordCount and pos fields are shared by the
 * load-more callback, the presenter callbacks and the click handlers, and pos ties a share to the
 * later forward count update. The fragment listens on AppBus only between onStart and onStop.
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
import com.demo.lijiang.presenter.myDianzanPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.utils.WxShareUtils;
import com.demo.lijiang.view.activity.DangfenxiangActivity;
import com.demo.lijiang.view.iView.ImyDianzanFragment;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MyToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class myDianzanFragment extends BaseFragment implements ImyDianzanFragment, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static, so one flag is shared by every instance. Only the first setView while it is set (at
     * start, or after any instance's onDestroy) runs the initial load there; other views load
     * through setUserVisibleHint.
     */
    public static boolean isFirst = true;
    private myDianzanPresenter presenter;
    private String groupType;
    private SwipeRefreshLayout orderRefresh;
    private RecyclerView recyclerView;
    protected View rootView;
    private TopicAdapter adapter;
    private Dialog dialog;
    /**
     * Page number of the last query, starting at 1. Load-more moves it forward, an error moves it
     * back, and refresh, like changes and visibility reset it to 1.
     */
    private int page = 1;
    /**
     * Page size kept as a string; load-more parses it to compare page * size with recordCount.
     */
    private String pagesize = "10";
    private int space = 8;
    private static final int DELAY_MILLIS = 1500;
    private View inflate;
    /**
     * Adapter position of the last child-view click. The forward event, forwardSuccess and
     * CopyButtonLibrary all act on the item at this position, so it must still point to the shared
     * item when they run.
     */
    private int pos;
    private int themeId;
    /**
     * Total record count from the last successful query, used to decide when load-more has reached
     * the end.
     */
    private int recordCount;
    private LosLoadDialog iosLoadDialog;
    /**
     * Picture list of the last clicked item, rebuilt on each child click and handed to the
     * preview.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    public myDianzanFragment() {
        //一定要写上这个空构造函数，否则会出崩溃异常的
    }

    /**
     * Also keeps groupType as an argument; setView reads it back through keptArgument before the
     * first query uses it.
     */
    public myDianzanFragment(String groupType) {
        this.groupType = groupType;
        keepArgument("groupType", groupType);
    }

    @Override
    public View setView(LayoutInflater inflater) {
        //此处修改主题
        themeId = R.style.picture_default_style;
        // groupType is restored here, before the presenter is built and before any query is sent.
        groupType = keptArgument("groupType", groupType);
        // The layout and loading dialog are made only once and reused when the view is created
        // again, while the presenter is rebuilt on every call.
        if (rootView == null) {
            //加载布局
            rootView = inflater.inflate(R.layout.fragment_my_dianzan, null);
            iosLoadDialog = new LosLoadDialog(getActivity());
        }
        presenter = new myDianzanPresenter(this);
        // Only the first call while the shared flag is set loads data here.
        // onFragmentVisibleChange needs iosLoadDialog and presenter, and both are set above.
        if (isFirst) {
            isFirst = false;
            onFragmentVisibleChange(true);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Clears the shared flag, so the next view this class creates loads its first page in
        // setView.
        isFirst = true;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // Registered only while started, so WXsharedang events are received only between onStart
        // and onStop.
        AppBus.getInstance().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        AppBus.getInstance().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void WXsharedang(WXsharedang event) {
        // Only the visible fragment of group "1" reports the forward, and it does so for the item
        // at pos. The presenter is rebuilt before use.
        if ("1".equals(groupType) && getUserVisibleHint()) {
            presenter = new myDianzanPresenter(this);
            presenter.forwardDangd(adapter.getData().get(pos).govInfoId, adapter.getData().get(pos).userId);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // recyclerView is null until initView has run, so a hint that arrives earlier does not
        // load. Each later show reloads page 1.
        if (isVisibleToUser && recyclerView != null) {
            onFragmentVisibleChange(true);
        }
    }

    /**
     * The isVisible argument is not read; every call shows the loading dialog and queries the
     * first page, which replaces the list.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
        iosLoadDialog.show();
        page = 1;
        presenter.queryGovTopic(groupType, page + "", pagesize + "");
    }

    @Override
    public void initView() {
        recyclerView = view.findViewById(R.id.order_list_recycler);
        orderRefresh = view.findViewById(R.id.order_refresh);
        //设置显示圈圈的颜色
        orderRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        orderRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        //设置条目间距
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
        // The adapter is made here, so setUserVisibleHint and the presenter callbacks rely on
        // initView having run first.
        adapter = new TopicAdapter(R.layout.topic_item, mActivity);
        recyclerView.setAdapter(adapter);
        if (getActivity() != null) {
            View view = getLayoutInflater().inflate(R.layout.none_ordersd, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.setEmptyView(view);
        }
        // Load-more waits DELAY_MILLIS before deciding. Example: with pagesize 10 and recordCount
        // 25, on page 2 the check finds 20 < 25 and requests page 3; on page 3 it finds 30 >= 25
        // and calls loadMoreEnd.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 如果完全已经加载完毕
                        if (page * Integer.parseInt(pagesize) >= recordCount) {
                            // 加载完毕，显示没有更多数据布局
                            adapter.loadMoreEnd();
                        } else {
                            // page moves forward before the query, so the success handler sees
                            // page > 1 and appends the result.
                            page++;
                            // 还需要请求网络获取更多数据然后更新适配器的数据.
                            presenter.queryGovTopic(groupType, page + "", pagesize + "");
                            // Loading is marked complete or failed when the result or the
                            // error arrives, not when the query is sent.
                        }
                    }
                }, DELAY_MILLIS);
            }
        }, recyclerView);
    }


    @Override
    public void initData() {
    }

    @Override
    public void queryGovTopicSuccess(queryGovTopicResponse queryGovTopicResponse) {
        iosLoadDialog.dismiss();
        // recordCount is converted through its string form, so whatever numeric type the response
        // holds ends up as an int.
        recordCount = Integer.parseInt(queryGovTopicResponse.recordCount + "");
        // The click listeners are set again on every successful load, and each one replaces the
        // one before.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item's picture paths become LocalMedia entries, so each contentimg
                // view opens the preview at its own index in this list.
                List data = adapter.getData();
                selectList.clear();
                List<String> picList = ((queryGovTopicResponse.DataListBean) data.get(position)).picList;
                for (int i = 0; i < picList.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(picList.get(i));
                    selectList.add(localMedia);
                }
                // pos is saved on every child click, before the switch, so a later share or copy
                // from this item's dialog is matched to this position.
                pos = position;
                switch (view.getId()) {
                    case R.id.dianzans:
                        // govGoods "Y" means the item is already liked, so the tap cancels the
                        // like; any other value sends a like.
                        if (myDianzanFragment.this.adapter.getData().get(position).govGoods.equals("Y")) {
                            presenter.cancelGovGoods(myDianzanFragment.this.adapter.getData().get(position).govInfoId);
                        } else {
                            presenter.govGoods(myDianzanFragment.this.adapter.getData().get(position).govInfoId, myDianzanFragment.this.adapter.getData().get(position).userId);
                        }
                        break;
                    // contentimg through contentimg8 open the preview at indexes 0 to 8 of
                    // selectList.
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
                    case R.id.fengxiang:
                        // Builds a bottom sheet with three actions: share to a WeChat friend (last
                        // argument "1"), share to moments ("2") and copy the link.
                        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
                        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.ushare, null);
                        LinearLayout weixinhaoyou = inflate.findViewById(R.id.weixinhaoyou);
                        weixinhaoyou.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bitmap thumb = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.danwei_icon);
                                // The link carries the item's govInfoId, and the share title is
                                // its govInfoTitle.
                                WxShareUtils.shareWeb(getActivity(), "YOUR_WX_APP_ID", "http://app.example:8802/app2/pages/government/noticeDetail.html?govInfoId=" + myDianzanFragment.this.adapter.getData().get(position).govInfoId, myDianzanFragment.this.adapter.getData().get(position).govInfoTitle, "", thumb, "1");
                                dialog.dismiss();
                            }
                        });
                        LinearLayout pengyouquan = inflate.findViewById(R.id.pengyouquan);
                        pengyouquan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bitmap thumb = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.danwei_icon);
                                WxShareUtils.shareWeb(getActivity(), "YOUR_WX_APP_ID", "http://app.example:8802/app2/pages/government/noticeDetail.html?govInfoId=" + myDianzanFragment.this.adapter.getData().get(position).govInfoId, myDianzanFragment.this.adapter.getData().get(position).govInfoTitle, "", thumb, "2");
                                dialog.dismiss();
                            }
                        });
                        LinearLayout fuzhilianjie = inflate.findViewById(R.id.fuzhilianjie);
                        TextView fuzhi = inflate.findViewById(R.id.fuzhi);
                        fuzhilianjie.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Copies the link for the item at pos, which was set to this
                                // item's position when the share dialog was opened.
                                new CopyButtonLibrary(getActivity(), fuzhi).init();
                            }
                        });

                        dialog.setContentView(inflate);
                        Window dialogWindow = dialog.getWindow();
                        // The window is pinned to the bottom at full width and half the screen's
                        // height. For example, on a 1920-pixel-high display lp.height is 960.
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                        // 获取屏幕尺寸
                        Display d = getActivity().getWindowManager().getDefaultDisplay();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                        lp.height = (int) (d.getHeight() * 0.5); // 高度设置为屏幕的0.5
                        dialogWindow.setAttributes(lp);
                        dialog.show();//显示对话框
                        break;
                }
            }
        });
        // A tap on the row itself opens DangfenxiangActivity with the item's govInfoId and userId
        // as strings.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), DangfenxiangActivity.class);
                intent.putExtra("govInfoId", myDianzanFragment.this.adapter.getData().get(position).govInfoId + "");
                intent.putExtra("wordUserId", myDianzanFragment.this.adapter.getData().get(position).userId + "");
                startActivity(intent);
            }
        });

        if (queryGovTopicResponse.dataList != null) {
            // A first page replaces the data, even an empty one, so the empty view shows; later
            // pages are appended, and an empty later page changes nothing.
            if (queryGovTopicResponse.dataList.size() > 0 || page == 1) {
                if (page == 1) {
                    adapter.setNewData(queryGovTopicResponse.dataList);
                    // The refresh spinner is turned off when a first page arrives.
                    orderRefresh.setRefreshing(false);
                } else {
                    adapter.addData(queryGovTopicResponse.dataList);
                }
            }
        } else {
            // A null list is passed to setNewData as is.
            adapter.setNewData(queryGovTopicResponse.dataList);
        }
        adapter.notifyDataSetChanged();
        // 本次加载完成
        adapter.loadMoreComplete();
    }

    @Override
    public void queryGovTopicError(String errorMsg) {
        // page is moved back on error, so a tap on the footer asks for the failed page again.
        iosLoadDialog.dismiss();
        // Page 1 is never stepped below 1.
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void govGoodsSuccess(String successMsg) {
        ToastUtil.shortToast(getActivity(), "点赞成功");
        // After a like, the "1" group reloads from the first page to show the new state.
        if (groupType.equals("1")) {
            page = 1;
            presenter.queryGovTopic(groupType, page + "", pagesize + "");
        }
    }

    @Override
    public void govGoodsError(String errorMsg) {
        ToastUtil.shortToast(getActivity(), errorMsg);
    }

    @Override
    public void cancelGovGoodsSuccess(String successMsg) {
        ToastUtil.shortToast(getActivity(), "取消点赞成功");
        // Works like govGoodsSuccess: group "1" reloads from page 1, and other groups do not
        // reload.
        if (groupType.equals("1")) {
            page = 1;
            presenter.queryGovTopic(groupType, page + "", pagesize + "");
        }
    }

    @Override
    public void cancelGovGoodsError(String errorMsg) {
        ToastUtil.shortToast(getActivity(), errorMsg);
    }

    @Override
    public void forwardSuccess(String successMsg) {
        new MyToast(getActivity(), "转发成功");
        // The count is kept as a string. It is parsed, raised by one and written back, and then
        // the visible row's text is updated; for example, "4" becomes "5".
        int forwardingTimesStr = Integer.parseInt(adapter.getData().get(pos).forwardingTimesStr);
        adapter.getData().get(pos).setForwardingTimesStr(String.valueOf(forwardingTimesStr + 1));
        TextView fenxiangitemView = adapter.fenxiangitemView(pos);
        fenxiangitemView.setText(adapter.getData().get(pos).getForwardingTimesStr());
    }

    @Override
    public void forwardError(String errorMsg) {
        new MyToast(getActivity(), errorMsg);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.queryGovTopic(groupType, page + "", pagesize + "");
        // The spinner is stopped right after the query is sent, and a first-page result stops it
        // again in queryGovTopicSuccess.
        orderRefresh.setRefreshing(false);
    }

    /**
     * An inner class, so it reads the outer adapter and pos. The copied link is built from the
     * item at pos, not from the text view it is given.
     */
    public class CopyButtonLibrary {
        private Context context;
        private TextView textView;
        private ClipboardManager myClipboard;
        private ClipData myClip;

        public CopyButtonLibrary(Context context, TextView textView) {
            this.context = context;
            this.textView = textView;
        }

        public void init() {
            // Each init call replaces the primary clip with the link under the label "text".
            myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            myClip = ClipData.newPlainText("text", "http://app.example:8802/app2/pages/government/noticeDetail.html?govInfoId=" + adapter.getData().get(pos).govInfoId);
            myClipboard.setPrimaryClip(myClip);
            ToastUtil.shortToast(context, "复制成功");
        }
    }

}
