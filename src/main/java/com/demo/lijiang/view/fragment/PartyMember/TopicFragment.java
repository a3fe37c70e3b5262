/*
 * Shows a paged, pull-to-refresh list of topic posts with a scrolling latest-message banner, and
 * handles each row's actions: image preview, like or unlike, share, copy link, comment, and
 * opening a detail screen. On every resume a new presenter first fetches the latest message. Its
 * success or error callback then requests topic page 1, and later pages are requested by the
 * adapter's load-more hook until page × page size reaches the server's record count. Results come
 * back through the ITopicFragment callbacks. The field pos, set by the last row-child click, ties
 * a like, share-forward or comment result back to the row it belongs to.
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
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.demo.lijiang.entity.response.LatestMessageResponse;
import com.demo.lijiang.entity.response.queryGovTopicResponse;
import com.demo.lijiang.event.WXshare;
import com.demo.lijiang.presenter.TopicPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.utils.WxShareUtils;
import com.demo.lijiang.view.activity.DangfenxiangActivity;
import com.demo.lijiang.view.iView.ITopicFragment;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MarqueeTextView;
import com.demo.lijiang.widgets.MyToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends BaseFragment implements ITopicFragment, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The list the adapter renders. Its load-more hook and empty view are wired in initView.
     */
    private RecyclerView usercontent;
    private TopicAdapter adapter;
    /**
     * 1-based page number of the most recent topic request. It is reset to 1 on resume and on
     * refresh, raised by load-more and lowered again when a request fails.
     */
    private int page = 1;
    /**
     * Kept as a string because it is sent as a request parameter. The load-more check parses it
     * back to an int.
     */
    private String pagesize = "10";
    private MarqueeTextView meassage_text;
    private TopicPresenter presenter;
    private SwipeRefreshLayout contactsRefresh;
    /**
     * Delay before a load-more request is evaluated.
     */
    private static final int DELAY_MILLIS = 1500;
    /**
     * Holds whichever bottom sheet, share or comment, was opened last. inflate holds that sheet's
     * layout.
     */
    private Dialog dialog;
    private View inflate;
    private LosLoadDialog iosLoadDialog;
    /**
     * Preview list for the image viewer. It is rebuilt from the clicked row's picList on every
     * child click.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int themeId;
    /**
     * Index of the row whose child view was clicked last. The like, forward and comment result
     * callbacks, the copy-link helper and the share event all act on this row.
     */
    private int pos;
    /**
     * Total record count from the last topic response. Load-more compares it against page × page
     * size to decide when to stop.
     */
    private int recordCount;

    @Override
    public View setView(LayoutInflater inflater) {
        themeId = R.style.picture_default_style;
        // The loading dialog is created here, before initView shows it. It is dismissed by either
        // topic callback.
        iosLoadDialog = new LosLoadDialog(getActivity());
        View view = inflater.inflate(R.layout.fragment_topic, null);
        return view;
    }

    @Override
    public void initView() {
        meassage_text = view.findViewById(R.id.meassage_text);
        meassage_text.resumeScroll();
        // Stays visible until the first topic request succeeds or fails.
        iosLoadDialog.show();
        usercontent = view.findViewById(R.id.usercontent);
        contactsRefresh = view.findViewById(R.id.contacts_people_refresh);
        contactsRefresh.setOnRefreshListener(this);
        contactsRefresh.setColorSchemeResources(R.color.colorAccent);
        usercontent.setLayoutManager(new LinearLayoutManager(mActivity));
        usercontent.addItemDecoration(new SpaceItemDecoration(4));
        adapter = new TopicAdapter(R.layout.topic_item, mActivity);
        usercontent.setAdapter(adapter);
        // The empty-state view is only attached when the fragment has a host activity, since
        // inflating it needs the fragment's layout inflater.
        if (getActivity() != null) {
            View view = getLayoutInflater().inflate(R.layout.none_ordersd, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.setEmptyView(view);
        }
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After the delay, the check uses the current page. For example, with recordCount
                // 25 and page size 10: page 1 gives 10 < 25, so page 2 is fetched. Page 2 gives 20
                // < 25, so page 3 is fetched. Page 3 gives 30 ≥ 25, so loading ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (page * Integer.parseInt(pagesize) >= recordCount) {
                            adapter.loadMoreEnd();
                        } else {
                            page++;
                            presenter.queryGovTopic("" + page, "" + pagesize);
                        }

                    }
                }, DELAY_MILLIS);
            }
        }, usercontent);
    }

    @Override
    public void onResume() {
        // A fresh presenter is made on each resume. The topic list is not requested here; it is
        // requested from LatestMessageSuccess or LatestMessageError, so it always follows the
        // banner request.
        presenter = new TopicPresenter(this);
        // Resetting to page 1 makes the next topic response replace the list rather than append to
        // it.
        page = 1;
        //进入页面最新评论
        presenter.LatestMessaged("YDDDZZT");
        super.onResume();
    }

    @Override
    public void onStart() {
        // Bus registration spans onStart to onStop, so share events are received only while the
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
     * On a share event from the bus, reports a forward for the row at pos, using a freshly created
     * presenter. forwardSuccess then raises that row's forward count.
     */
    @Subscribe
    public void WXshare(WXshare wxShare) {
        presenter = new TopicPresenter(this);
        presenter.forwardDang(adapter.getData().get(pos).govInfoId, adapter.getData().get(pos).userId);
    }

    @Override
    public void initData() {

    }

    @Override
    public void queryGovTopicSuccess(queryGovTopicResponse session) {
        iosLoadDialog.dismiss();
        // The record count is turned into a string and parsed back to an int, whatever type the
        // response uses for it.
        recordCount = Integer.parseInt("" + session.recordCount);
        // Both the row-child and row click listeners are reinstalled on every successful page
        // load, replacing the previous ones.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                List<queryGovTopicResponse.DataListBean> list = adapter.getData();
                selectList.clear();
                List<String> picList = list.get(position).picList;
                // The list is rebuilt for every child click, not only for image clicks. The
                // preview always shows all of the row's pictures.
                for (int i = 0; i < picList.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(picList.get(i));
                    selectList.add(localMedia);
                }
                // Records the clicked row before any request is made, so the result callbacks
                // update this row.
                pos = position;
                switch (view.getId()) {
                    //图片
                    case R.id.contentimg:
                        // Each of the nine image views opens the shared preview at its own fixed
                        // index, from 0 for contentimg up to 8 for contentimg8.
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
                    //点赞
                    case R.id.dianzans:
                        // The like state toggles on the row's govGoods flag. "Y" sends a cancel
                        // request; any other value sends a like with the row's govInfoId and
                        // userId.
                        if (TopicFragment.this.adapter.getData().get(position).getGovGoods().equals("Y")) {
                            presenter.cancelGovGoods(TopicFragment.this.adapter.getData().get(position).govInfoId);
                        } else {
                            presenter.govGoods(TopicFragment.this.adapter.getData().get(position).govInfoId, TopicFragment.this.adapter.getData().get(position).userId);
                        }
                        break;
                    case R.id.fengxiang:

                        // Builds a bottom share sheet. Its two share options call
                        // WxShareUtils.shareWeb with the row's detail page address and title, and
                        // differ only in the last argument.
                        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
                        // 加载自定义的布局文件
                        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.ushare, null);
                        //微信好友分享
                        LinearLayout weixinhaoyou = inflate.findViewById(R.id.weixinhaoyou);
                        weixinhaoyou.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog and the share call use the position captured at click
                                // time, not the pos field.
                                Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.danwei_icon);
                                String url = "http://topic.example:8802/app2/pages/government/noticeDetail.html?govInfoId=" + TopicFragment.this.adapter.getData().get(position).govInfoId;
                                WxShareUtils.shareWeb(getActivity(), "YOUR_WX_APP_ID", url, TopicFragment.this.adapter.getData().get(position).govInfoTitle, "", bmp, "1");
                                dialog.dismiss();

                            }
                        });
                        //微信朋友圈分享
                        LinearLayout pengyouquan = inflate.findViewById(R.id.pengyouquan);
                        pengyouquan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.danwei_icon);
                                String url = "http://topic.example:8802/app2/pages/government/noticeDetail.html?govInfoId=" + TopicFragment.this.adapter.getData().get(position).govInfoId;
                                WxShareUtils.shareWeb(getActivity(), "YOUR_WX_APP_ID", url, TopicFragment.this.adapter.getData().get(position).govInfoTitle, "", bmp, "2");
                                dialog.dismiss();
                            }
                        });

                        //复制链接
                        LinearLayout fuzhilianjie = inflate.findViewById(R.id.fuzhilianjie);
                        final TextView textView = inflate.findViewById(R.id.fuzhi);
                        fuzhilianjie.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copies the row's detail page address to the clipboard. It reads
                                // the row from pos, which matches the clicked row while this sheet
                                // is open.
                                CopyButtonLibrary copyButtonLibrary = new CopyButtonLibrary(getActivity(), textView);
                                copyButtonLibrary.init();
                            }
                        });
                        dialog.setContentView(inflate);
                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
                        Display d1 = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度为屏幕宽度全屏
                        // Half the display height. For example, a 1920-pixel-tall display gives a
                        // 960-pixel sheet.
                        lp.height = (int) (d1.getHeight() * 0.5); // 高度设置为屏幕的0.5
                        dialogWindow.setAttributes(lp);
                        dialog.show();
                        break;
                    //评论
                    case R.id.pinglun:
                        // Builds a bottom comment sheet. Send posts the typed text for the clicked
                        // row and closes the sheet. addCommentSuccess then raises the count of the
                        // row at pos.
                        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
                        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.topic_comment, null);
                        final EditText pinglun = inflate.findViewById(R.id.pinglun_content);
                        inflate.findViewById(R.id.pinglun_send).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.addComment(TopicFragment.this.adapter.getData().get(position).govInfoId, TopicFragment.this.adapter.getData().get(position).userId, pinglun.getText().toString());
                                dialog.dismiss();
                            }
                        });
                        dialog.setContentView(inflate);
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.show();
                        break;
                    default:
                        break;
                }
            }
        });
        // Opens the detail activity with the row's govInfoId and userId as string extras.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                Intent intent = new Intent(getActivity(), DangfenxiangActivity.class);
                intent.putExtra("govInfoId", "" + TopicFragment.this.adapter.getData().get(position).govInfoId);
                intent.putExtra("wordUserId", "" + TopicFragment.this.adapter.getData().get(position).userId);
                startActivity(intent);
            }
        });
        if (session != null) {
            List<queryGovTopicResponse.DataListBean> dataList = session.dataList;
            if (dataList.size() > 0) {
                // Page 1 replaces the list and stops the refresh spinner; later pages append. An
                // empty dataList leaves the current rows unchanged.
                if (page == 1) {
                    adapter.setNewData(dataList);
                    contactsRefresh.setRefreshing(false);
                } else {
                    adapter.addData(dataList);
                }
            }
        } else {
            adapter.setNewData(session.dataList);
        }
        adapter.notifyDataSetChanged();
        // Tells the adapter this load finished, so it can trigger load-more again when the list
        // end is reached.
        adapter.loadMoreComplete();
    }

    @Override
    public void queryGovTopicError(String message) {
        iosLoadDialog.dismiss();
        // Rolls the page back after a failed load-more. For example, if page 3 fails, page returns
        // to 2 and the next load-more asks for page 3 again.
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void govGoodsSuccess(String session) {
        ToastUtil.shortToast(getActivity(), "点赞成功");
        adapter.getitemimgView(pos).setImageResource(R.mipmap.yidianzand);
        adapter.getData().get(pos).setGovGoods("Y");
        int goodTimesStr = Integer.parseInt(adapter.getData().get(pos).goodTimesStr);
        adapter.getData().get(pos).setGoodTimesStr(String.valueOf(goodTimesStr + 1));
        adapter.getitemView(pos).setText(adapter.getData().get(pos).getGoodTimesStr());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void govGoodsError(String message) {
        ToastUtil.shortToast(getActivity(), message);
    }

    @Override
    public void cancelGovGoodsSuccess(String session) {
        ToastUtil.shortToast(getActivity(), "取消点赞成功");
        adapter.getitemimgView(pos).setImageResource(R.mipmap.dianzand);
        adapter.getData().get(pos).setGovGoods("N");
        int goodTimesStr = Integer.parseInt(adapter.getData().get(pos).goodTimesStr);
        adapter.getData().get(pos).setGoodTimesStr(String.valueOf(goodTimesStr - 1));
        adapter.getitemView(pos).setText(adapter.getData().get(pos).getGoodTimesStr());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelGovGoodsError(String message) {
        ToastUtil.shortToast(getActivity(), message);
    }

    @Override
    public void forwardSuccess(String session) {
        MyToast myToast = new MyToast(getActivity(), "转发成功");
        int forwardingTimesStr = Integer.parseInt(adapter.getData().get(pos).forwardingTimesStr);
        adapter.getData().get(pos).setForwardingTimesStr(String.valueOf(forwardingTimesStr + 1));
        adapter.fenxiangitemView(pos).setText(adapter.getData().get(pos).getForwardingTimesStr());
    }

    @Override
    public void forwardError(String message) {
        MyToast myToast = new MyToast(getActivity(), message);
    }

    @Override
    public void addCommentSuccess(String session) {
        MyToast myToast = new MyToast(getActivity(), "评论成功");
        int commentTimesStr = Integer.parseInt(adapter.getData().get(pos).commentTimesStr);
        adapter.getData().get(pos).setCommentTimesStr(String.valueOf(commentTimesStr + 1));
        adapter.pinglunitemView(pos).setText(adapter.getData().get(pos).getCommentTimesStr());
    }

    @Override
    public void addCommentError(String message) {
        MyToast myToast = new MyToast(getActivity(), message);
    }

    /**
     * 复制到剪切板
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

        /**
         * Builds the detail page address from the govInfoId of the row at pos, places it on the
         * system clipboard as plain text, and shows a toast.
         */
        public void init() {
            myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            String text;
            text = "http://topic.example:8802/app2/pages/government/noticeDetail.html?govInfoId=" + adapter.getData().get(pos).govInfoId;
            myClip = ClipData.newPlainText("text", text);
            myClipboard.setPrimaryClip(myClip);
            ToastUtil.shortToast(context, "复制成功");
        }


    }

    @Override
    public void LatestMessageSuccess(LatestMessageResponse session) {
        if (!TextUtils.isEmpty(session.documentContent)) {
            meassage_text.setText(Html.fromHtml(session.documentContent));
        }
        presenter.queryGovTopic("" + page, "" + pagesize);
    }

    @Override
    public void LatestMessageError(String message) {
        presenter.queryGovTopic("" + page, "" + pagesize);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, so the response replaces the list. The spinner is hidden
        // right away, and hidden again when page 1 arrives.
        page = 1;
        presenter.queryGovTopic("" + page, "" + pagesize);
        contactsRefresh.setRefreshing(false);
    }
}
