/*
 * Shows a paged list of topic items for one group type, with pull-to-refresh and load-more, and
 * lets the user preview a row's pictures, like or unlike it, share or copy its link, or open its
 * detail page. Queries and like, unlike and forward calls go through the presenter, which answers
 * by calling this fragment's success and error methods. The index of the last child-tapped row is
 * kept in one field, and the later callbacks, the share-event handler and the clipboard copy all
 * read it. The event-bus subscription is live only between onStart and onStop.
 */
package com.demo.lijiang.view.fragment.PartyMember;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import com.demo.lijiang.presenter.myPinglunPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.utils.WxShareUtils;
import com.demo.lijiang.view.activity.DangfenxiangActivity;
import com.demo.lijiang.view.iView.ImyPinglunFragment;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MyToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the refresh listener, so the same object receives both the
 * network results and the swipe gesture.
 */
public class myPinglunFragment extends BaseFragment implements ImyPinglunFragment, SwipeRefreshLayout.OnRefreshListener {
    protected View rootView;
    private Dialog dialog;
    private View inflate;
    private myPinglunPresenter presenter;
    private TopicAdapter adapter;
    private RecyclerView recyclerView;
    private LosLoadDialog iosLoadDialog;
    /**
     * One-based page number; it is reset to 1 on refresh or when the fragment becomes visible,
     * raised by load-more, and lowered again when a later page fails.
     */
    private int page = 1;
    /**
     * Kept as a string because it goes straight into the query; load-more parses it back to an int
     * for the end-of-list check.
     */
    private String pagesize = "10";
    /**
     * Total number of records reported by the last successful query; load-more compares it against
     * page times page size.
     */
    private int recordCount;
    /**
     * Set on every child tap and read later by asynchronous callbacks, so a response updates
     * whichever row was tapped last, not necessarily the row that made the request.
     */
    private int pos;
    private int space = 8;
    private int themeId;
    /**
     * Static, so it is shared by every instance of this fragment; onDestroy sets it back to true.
     */
    public static boolean isFirst = true;
    /**
     * Wait in milliseconds between the load-more trigger and the end-of-list check or the next
     * page request.
     */
    private static final int DELAY_MILLIS = 1500;
    private SwipeRefreshLayout orderRefresh;
    private List<LocalMedia> selectList = new ArrayList<>();
    private String groupType;

    public myPinglunFragment() {

    }

    /**
     * Saves the group type with keepArgument as well as in the field, so that setView can read it
     * back through keptArgument when the fragment is rebuilt with the no-argument constructor.
     */
    public myPinglunFragment(String groupType) {
        this.groupType = groupType;
        keepArgument("groupType", groupType);
    }

    @Override
    public View setView(LayoutInflater inflater) {
        themeId = R.style.picture_default_style;
        groupType = keptArgument("groupType", groupType);
        // The root view and its loading dialog are created only once and reused when setView runs
        // again, but a new presenter is made on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_dianzan, null);
            iosLoadDialog = new LosLoadDialog(getActivity());
        }
        presenter = new myPinglunPresenter(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        isFirst = true;
        super.onDestroy();
    }

    @Subscribe
    public void WXsharedang(WXsharedang dang) {

        // groupType comes from the one-argument constructor, or from the arguments when the
        // fragment is recreated; only the "3" fragment counts the forward.
        if ("3".equals(groupType)) {
            if (getUserVisibleHint()) {
                presenter = new myPinglunPresenter(this);
                // Forwards the row at pos, so the share event counts against the last row whose
                // share button was tapped; the visibility check keeps other fragments of this type
                // that are not on screen from also sending it.
                presenter.forwardDangd(adapter.getData().get(pos).govInfoId, adapter.getData().get(pos).userId);
            }
        }
    }

    @Override
    public void onStart() {
        // Registering here and unregistering in onStop means share events that arrive while the
        // fragment is stopped are never delivered to it.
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

        // recyclerView is null until initView has run, so a visibility change before that sends no
        // query. Each time the fragment becomes visible it reloads from the first page.
        if (isVisibleToUser && recyclerView != null) {
            iosLoadDialog.show();
            page = 1;
            // The loading dialog shown just above is dismissed in both queryGovTopicSuccess and
            // queryGovTopicError.
            presenter.queryGovTopic(groupType, page + "", pagesize + "");
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        recyclerView = view.findViewById(R.id.order_list_recycler);

        orderRefresh = this.view.findViewById(R.id.order_refresh);

        orderRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        orderRefresh.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
        adapter = new TopicAdapter(R.layout.topic_item, mActivity);
        recyclerView.setAdapter(adapter);
        // The empty-state view is added only while the fragment is attached to an activity.
        if (getActivity() != null) {
            View inflate1 = getLayoutInflater().inflate(R.layout.none_ordersd, null);
            inflate1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.setEmptyView(inflate1);
        }
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Example: on page 2 with page size 10, a record count of 20 gives 20 >=
                        // 20, so the list is marked finished; a record count of 25 gives 20 < 25,
                        // so page 3 is requested.
                        if (page * Integer.parseInt(pagesize) >= recordCount) {
                            adapter.loadMoreEnd();
                        } else {
                            page++;
                            presenter.queryGovTopic(groupType, page + "", pagesize + "");
                            // The load-more spinner is released when the result or the error
                            // arrives, not as soon as the request is sent.
                        }

                    }
                }, DELAY_MILLIS);
            }
        }, recyclerView);
    }

    @Override
    public void queryGovTopicSuccess(queryGovTopicResponse data) {

        iosLoadDialog.dismiss();
        // Concatenating with an empty string lets the count be parsed whatever its declared type;
        // a value that is not a whole number throws NumberFormatException.
        recordCount = Integer.parseInt(data.recordCount + "");
        // Both item listeners are set again on every successful query and replace the earlier
        // ones; they read the adapter's data at click time rather than this response.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<queryGovTopicResponse.DataListBean> data1 = adapter.getData();
                // The picture list is rebuilt from the tapped row before the switch, so every
                // branch sees that row's pictures; a row with a null picList throws here, even for
                // a like or share tap.
                selectList.clear();
                List<String> picList = data1.get(position).picList;
                for (int h = 0; h < picList.size(); h++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(picList.get(h));
                    selectList.add(media);
                }
                pos = position;
                switch (view.getId()) {
                    // Each image slot opens the preview at its own index, 0 to 8, into the list
                    // built above.
                    case R.id.contentimg:
                        // 图片预览
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId).openExternalPreview(0, selectList);
                        break;
                    case R.id.contentimg1:
                        // 图片预览
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId).openExternalPreview(1, selectList);
                        break;
                    case R.id.contentimg2:
                        // 图片预览
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId).openExternalPreview(2, selectList);
                        break;
                    case R.id.contentimg3:
                        // 图片预览
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId).openExternalPreview(3, selectList);
                        break;
                    case R.id.contentimg4:
                        // 图片预览
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(4, selectList);
                        break;
                    case R.id.contentimg5:
                        // 图片预览
                        PictureSelector.create(getActivity())
                                .themeStyle(themeId)
                                .openExternalPreview(5, selectList);
                        break;
                    case R.id.contentimg6:
                        // 图片预览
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
                        queryGovTopicResponse.DataListBean dataListBean = myPinglunFragment.this.adapter.getData().get(position);
                        // A value of "Y" marks the row as already liked, so the tap cancels the
                        // like; any other value sends a new like. A null value throws here.
                        if (dataListBean.govGoods.equals("Y")) {
                            presenter.cancelGovGoods(myPinglunFragment.this.adapter.getData().get(position).govInfoId);
                        } else {
                            presenter.govGoods(myPinglunFragment.this.adapter.getData().get(position).govInfoId, myPinglunFragment.this.adapter.getData().get(position).userId);
                        }
                        break;
                    case R.id.fengxiang:

                        // A new dialog and layout are built on every share tap and overwrite the
                        // previous fields.
                        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
                        //填充对话框的布局
                        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.ushare, null);
                        //初始化控件

                        LinearLayout weixinhaoyou = (LinearLayout) inflate.findViewById(R.id.weixinhaoyou);
                        weixinhaoyou.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Resources r = getActivity().getResources();
                                Bitmap bmp = BitmapFactory.decodeResource(r, R.mipmap.danwei_icon);
                                // Both share buttons make the same call with the row's id and
                                // title; only the final argument differs, "1" here and "2" for the
                                // second button.
                                WxShareUtils.shareWeb(getActivity(), "YOUR_WECHAT_APP_ID", "http://gov-portal.example:8802/app2/pages/government/noticeDetail.html?govInfoId=" + myPinglunFragment.this.adapter.getData().get(position).govInfoId, myPinglunFragment.this.adapter.getData().get(position).govInfoTitle, "", bmp, "1");
                                dialog.dismiss();
                            }
                        });
                        LinearLayout pengyouquan = (LinearLayout) inflate.findViewById(R.id.pengyouquan);
                        pengyouquan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Resources r = getActivity().getResources();
                                Bitmap bmp = BitmapFactory.decodeResource(r, R.mipmap.danwei_icon);
                                WxShareUtils.shareWeb(getActivity(), "YOUR_WECHAT_APP_ID", "http://gov-portal.example:8802/app2/pages/government/noticeDetail.html?govInfoId=" + myPinglunFragment.this.adapter.getData().get(position).govInfoId, myPinglunFragment.this.adapter.getData().get(position).govInfoTitle, "", bmp, "2");
                                dialog.dismiss();
                            }
                        });
                        LinearLayout fuzhilianjie = (LinearLayout) inflate.findViewById(R.id.fuzhilianjie);
                        TextView fuzhi = (TextView) inflate.findViewById(R.id.fuzhi);

                        fuzhilianjie.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The copy helper reads pos rather than position, which is the
                                // same row because pos was set just before the dialog opened; the
                                // text view is passed in but not used by init.
                                new CopyButtonLibrary(getActivity(), fuzhi).init();

                            }
                        });
                        //将布景加载到对话框
                        dialog.setContentView(inflate);
                        //获取对话框的窗口
                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setGravity(Gravity.BOTTOM);  //底部模式
                        //获取对话框布局结构参数
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        //获取屏幕管理对象
                        Display d = getActivity().getWindowManager().getDefaultDisplay();
                        lp.width = (int) WindowManager.LayoutParams.MATCH_PARENT;
                        // The sheet spans the full width and half the display height, so a
                        // 1920-pixel-high display gives a 960-pixel sheet.
                        lp.height = (int) (d.getHeight() * 0.5);
                        //为窗口布局设置参数
                        dialogWindow.setAttributes(lp);
                        //显示对话框
                        dialog.show();

                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), DangfenxiangActivity.class);
                intent.putExtra("govInfoId", myPinglunFragment.this.adapter.getData().get(position).govInfoId + "");
                intent.putExtra("wordUserId", myPinglunFragment.this.adapter.getData().get(position).userId + "");
                startActivity(intent);
            }
        });
        // A first page, even an empty one, replaces the list and stops the refresh spinner; later
        // pages are appended. An empty later page leaves the adapter as it was, and a null list is
        // passed to setNewData.
        if (data.dataList != null) {
            if (data.dataList.size() > 0 || page == 1) {
                if (page == 1) {
                    adapter.setNewData(data.dataList);
                    orderRefresh.setRefreshing(false);
                } else {
                    adapter.addData(data.dataList);
                }
            }
        } else {
            adapter.setNewData(data.dataList);
        }
        // Runs on every success, so the load-more footer is released even when an empty later page
        // added nothing.
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
    }

    @Override
    public void queryGovTopicError(String error) {
        iosLoadDialog.dismiss();
        // A failed page is asked for again when the footer is tapped.
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void govGoodsSuccess(String data) {
        ToastUtil.shortToast(getActivity(), "点赞成功");
        // Updates both the on-screen views and the row's data, so a later rebind shows the liked
        // state and the new count. For example, a count of "12" becomes "13"; a count that is not
        // a whole number throws NumberFormatException.
        adapter.getitemimgView(pos).setImageResource(R.mipmap.yidianzand);
        adapter.getData().get(pos).setGovGoods("Y");
        int s = Integer.parseInt(adapter.getData().get(pos).goodTimesStr);
        adapter.getData().get(pos).setGoodTimesStr(String.valueOf(s + 1));
        adapter.getitemView(pos).setText(adapter.getData().get(pos).getGoodTimesStr());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void govGoodsError(String error) {
        ToastUtil.shortToast(getActivity(), error);
    }

    @Override
    public void cancelGovGoodsSuccess(String data) {
        ToastUtil.shortToast(getActivity(), "取消点赞成功");
        adapter.getitemimgView(pos).setImageResource(R.mipmap.dianzand);
        adapter.getData().get(pos).setGovGoods("N");
        int l = Integer.parseInt(adapter.getData().get(pos).goodTimesStr);
        // Same as the like case in reverse: "13" becomes "12", and the row is marked "N" so the
        // next tap sends a like again.
        adapter.getData().get(pos).setGoodTimesStr(String.valueOf(l - 1));
        adapter.getitemView(pos).setText(adapter.getData().get(pos).getGoodTimesStr());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelGovGoodsError(String error) {
        ToastUtil.shortToast(getActivity(), error);
    }

    @Override
    public void forwardSuccess(String data) {
        new MyToast(getActivity(), "转发成功");
        // Adds one to the row's forward count string; unlike the like callbacks, this one does not
        // call notifyDataSetChanged.
        int s1 = Integer.parseInt(adapter.getData().get(pos).forwardingTimesStr);
        adapter.getData().get(pos).setForwardingTimesStr(String.valueOf(s1 + 1));
        adapter.fenxiangitemView(pos).setText(adapter.getData().get(pos).getForwardingTimesStr());
    }

    @Override
    public void forwardError(String error) {
        new MyToast(getActivity(), error);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.queryGovTopic(groupType, page + "", pagesize + "");
        // The spinner is stopped as soon as the request is sent, and no loading dialog is shown; a
        // first-page success also stops it.
        orderRefresh.setRefreshing(false);
    }

    /**
     * An inner class rather than a static one, so init can read the fragment's adapter and pos
     * directly.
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
            myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            String text;
            text = "http://gov-portal.example:8802/app2/pages/government/noticeDetail.html?govInfoId=" +
                    adapter.getData().get(pos).govInfoId;

            // Places the row's link as plain text labelled "text" on the clipboard, replacing
            // whatever was there before.
            myClip = ClipData.newPlainText("text", text);
            myClipboard.setPrimaryClip(myClip);
            ToastUtil.shortToast(context, "复制成功");
        }
    }
}
