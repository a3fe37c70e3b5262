/*
 * Lists the user's own comments in pages of eight fetched through MyCommentPresenter, with
 * pull-to-refresh, load-more, picture preview, editing and deletion. Every path that reloads from
 * the top (onResume, refresh and a successful delete) sets page to 1 before requesting, and
 * getCommentSuccess replaces the list on page 1 and appends otherwise. recordCount, stored from
 * each successful reply, is what the load-more listener compares against to decide whether another
 * page exists. A confirmed delete remembers the row's position in positionTag so
 * deleteCommentSuccess can remove that row before reloading.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.MyCommentListAdapter;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.MyCommentInfo;
import com.demo.lijiang.presenter.MyCommentPresenter;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IMyCommentActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends AppCompatActivity implements IMyCommentActivity, SwipeRefreshLayout.OnRefreshListener {
    //加载更多延时
    private static final int DELAY_MILLIS = 1500;
    private MyCommentPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MyCommentListAdapter adapter;
    /**
     * Position of the row whose deletion was confirmed; set only in the dialog's ok callback and
     * read by deleteCommentSuccess.
     */
    private int positionTag = 0;
    private int page = 1;
    /**
     * Total record count from the latest successful reply; it stays 0 until the first reply
     * arrives.
     */
    private int recordCount;
    private String pagesize = "8";
    /**
     * Reused preview list, rebuilt from the tapped comment's pictures on each child click.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int themeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        //图片选择器样式定义
        themeId = R.style.picture_default_style;
        CommonTitleBar titlebar = findViewById(R.id.my_comment_titlebar);
        //左上角返回键
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action code 1 from the title bar closes the screen.
                if (action == 1) {
                    MyCommentActivity.this.finish();
                }
            }
        });

        // initData builds the adapter that initView attaches to the RecyclerView, so it must run
        // first.
        initData();
        initView();
    }

    /**
     * Requests the first page each time the activity returns to the foreground, for example
     * after editing a comment. The initial load happens here, not in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取评论
        page = 1;
        presenter.getMyComment(page + "", pagesize + "");
    }

    private void initData() {
        presenter = new MyCommentPresenter(this);
        adapter = new MyCommentListAdapter(R.layout.my_comment_list_item, MyCommentActivity.this);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                //item子控件点击
                //所有评论的列表
                final List<MyCommentInfo.RowsBean> data = adapter.getData();
                /**
                 * 查看评论时的图片点击
                 */
                selectList.clear();
                //准备预览图片的集合
                List<MyCommentInfo.RowsBean.CommentPicListBean> commentPicList = data.get(position).getCommentPicList();
                //转化为图片预览集合
                for (int i = 0; i < commentPicList.size(); i++) {
                    // Each server picture path is wrapped in a LocalMedia so the picture library
                    // can preview it. Order is kept, so index i in selectList is the comment's
                    // i-th picture, and the earlier clear stops pictures of a previously tapped
                    // comment from remaining.
                    LocalMedia picture = new LocalMedia();
                    picture.setPath(commentPicList.get(i).getPicturePath());
                    selectList.add(picture);
                }
                // The four image views map to start indices 0 to 3 of the same list, so the
                // preview opens on the tapped picture and can page through the others.
                switch (view.getId()) {
                    case R.id.comment_image_0://预览第一张图片
                        PictureSelector.create(MyCommentActivity.this).
                                themeStyle(themeId).
                                openExternalPreview(0, selectList);
                        break;
                    case R.id.comment_image_1://预览第二张图片
                        PictureSelector.create(MyCommentActivity.this).
                                themeStyle(themeId).
                                openExternalPreview(1, selectList);
                        break;
                    case R.id.comment_image_2://预览第三张图片
                        PictureSelector.create(MyCommentActivity.this).
                                themeStyle(themeId).
                                openExternalPreview(2, selectList);
                        break;
                    case R.id.comment_image_3://预览第四张图片
                        PictureSelector.create(MyCommentActivity.this).
                                themeStyle(themeId).
                                openExternalPreview(3, selectList);
                        break;
                    case R.id.edit_comment://修改评论
                        Intent intent = new Intent(MyCommentActivity.this, EditCommentActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole row is handed to EditCommentActivity as "comment" inside a
                        // Bundle stored under "args"; when that screen closes, onResume reloads
                        // page 1 so the edit shows.
                        bundle.putSerializable("comment", (Serializable) data.get(position));
                        intent.putExtra("args", bundle);
                        startActivity(intent);
                        break;
                    case R.id.delete_comment://删除评论
                        // DialogUtils is a shared instance, so the listener set here replaces any
                        // earlier one, and the same instance is shown below.
                        final DialogUtils dialog = DialogUtils.getInstance();
                        dialog.setDialogClickListener(new DialogUtils.DialogClickListener() {
                            @Override
                            public void cancel() {
                                //取消删除
                                dialog.dialogClose();
                            }

                            @Override
                            public void ok() {
                                // The position is kept for deleteCommentSuccess, which removes
                                // that row once the server confirms; the request itself identifies
                                // the comment by its id.
                                positionTag = position;
                                //确定删除
                                dialog.dialogClose();
                                //执行删除操作
                                presenter.deleteMyComment(data.get(position).getTouristDestinationCommentId());
                            }
                        });
                        DialogUtils.getInstance().showDialog(MyCommentActivity.this, "是否删除此条评论", 2);
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posted on a main-thread Handler, so the check and request run 1500 ms after the
                // footer asks for more.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: page 2 with size 8 covers 16 records. If recordCount is 16 or
                        // less, loading stops; otherwise page 3 is requested. loadMoreComplete is
                        // called when its reply arrives, not right after sending the request.
                        if (page * Integer.parseInt(pagesize) >= recordCount) {
                            adapter.loadMoreEnd();
                        } else {
                            // page is advanced before sending; if the request fails,
                            // getCommentError steps it back.
                            page++;
                            /**
                             * 网络请求
                             */
                            presenter.getMyComment(page + "", pagesize);
                        }
                    }
                }, DELAY_MILLIS);
            }
        }, recyclerView);
    }
    private void initView() {

        refreshLayout = findViewById(R.id.my_comment_srl);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) this);

        recyclerView = findViewById(R.id.my_comment_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //间隔
        recyclerView.addItemDecoration(new SpaceItemDecoration(4));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void getCommentSuccess(MyCommentInfo commentInfo) {
        // The record count arrives as a string; a non-numeric value makes parseInt throw
        // NumberFormatException before the list is touched.
        recordCount = Integer.parseInt(commentInfo.getPage().getRecordCount());
        if (commentInfo.getRows().size() > 0) {
            if (page == 1) {
                adapter.setNewData(commentInfo.getRows());
                // Only a page-1 reply stops the refresh spinner, so a pull-to-refresh keeps
                // spinning until its first page arrives.
                refreshLayout.setRefreshing(false);
            } else {
                adapter.addData(commentInfo.getRows());
            }
            adapter.notifyDataSetChanged();
        } else {
            // An empty reply leaves the current rows in place and only shows a toast.
            ToastUtil.shortToast(MyCommentActivity.this, "暂时没有联系人");
        }
        // Called for every successful reply, empty or not, so the footer returns to idle and
        // load-more can fire again; whether more pages exist is decided in the listener through
        // recordCount.
        adapter.loadMoreComplete();
    }

    @Override
    public void getCommentError(String msg) {
        ToastUtil.shortToast(MyCommentActivity.this, msg);
        // A failed page is asked for again when the footer is tapped.
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void deleteCommentSuccess() {
        // The deleted row goes at once: when it was the last comment, the reload below answers
        // with an error and would leave it shown.
        adapter.remove(positionTag);
        //刷新网络请求
        page = 1;
        // Reloading from page 1 brings the list and recordCount back in line with the server after
        // the delete.
        presenter.getMyComment(page + "", pagesize + "");
    }

    @Override
    public void deleteCommentError(String msg) {
        // On a failed delete the row stays in the list and only the message is shown.
        ToastUtil.shortToast(MyCommentActivity.this, msg);
    }

    @Override
    public void onRefresh() {
        //在刷新之前要改变页面且重新请求数据
        page = 1;
        // The spinner is stopped in getCommentSuccess when the page-1 reply arrives.
        presenter.getMyComment(page + "", pagesize + "");
    }
}
