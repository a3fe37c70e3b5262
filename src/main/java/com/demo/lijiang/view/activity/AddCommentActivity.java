/*
 * Lets the user review one ordered product: it shows the product's name, price and quantity,
 * collects text, a star rating and up to three picked media items, and sends them through
 * AddCommentPresenter. The product comes from one of two serializable intent extras. Both initData
 * and the save handler read that extra and fill the shared AddCommentRequest. With media selected,
 * the presenter uploads them first and uploadingCommentImgSuccess then sends the comment;
 * otherwise the comment is sent at once. On success it posts an AddCommentEvents on AppBus, which
 * it joins only between onStart and onStop, and closes.
 */
package com.demo.lijiang.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.adapter.GridImageAdapter;
import com.demo.lijiang.entity.request.AddCommentRequest;
import com.demo.lijiang.entity.response.OrderInfoResponse;
import com.demo.lijiang.entity.response.OrderManagerResponse;
import com.demo.lijiang.event.AddCommentEvents;
import com.demo.lijiang.manager.FullyGridLayoutManager;
import com.demo.lijiang.presenter.AddCommentPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.fragment.AllFragment;
import com.demo.lijiang.view.iView.IEditCommentActivity;
import com.demo.lijiang.widgets.AndroidBug5497Workaround;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.StarBarView;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 添加评论
 */
public class AddCommentActivity extends AppCompatActivity implements IEditCommentActivity {
    private TextView xuxian, names, chanpinjiage, nums;
    private RecyclerView recyclerView;
    private GridImageAdapter adapter;
    /**
     * Shared with GridImageAdapter and used to decide whether images are uploaded before the
     * comment; replaced by the picker result in onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Caps both the picker (maxSelectNum) and the adapter's grid (setSelectMax).
     */
    private int maxSelectNum = 3;
    private int chooseMode = PictureMimeType.ofAll();
    private int themeId;
    private AddCommentPresenter presenter;
    private LosLoadDialog losLoadDialog;
    private AddCommentRequest request;
    private EditText content;
    private StarBarView sbv_starbar;
    /**
     * 订单详情
     */
    private OrderInfoResponse.DataListBean orderInfos;
    /**
     * 再次提交
     */
    private OrderManagerResponse managerResponse;
    /**
     * Order batch id sent with the comment when the order came in as an OrderManagerResponse.
     */
    private String orderBatchIdx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The steps below depend on order: recyclerView is found before initAdapter attaches the
        // adapter, and initData creates the presenter and request before the save button can use
        // them.
        setContentView(R.layout.activity_add_comment);
        AndroidBug5497Workaround.assistActivity(this);
        themeId = R.style.picture_default_style;
        recyclerView = findViewById(R.id.add_comment_img);
        losLoadDialog = new LosLoadDialog(this);
        CommonTitleBar titleBar = findViewById(R.id.add_comment_titlebar);
        //左侧点击事件
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    AddCommentActivity.this.finish();
                }
            }
        });
        //设置网格布局管理器
        FullyGridLayoutManager phoneManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(phoneManager);

        //图标添加
        initAdapter();
        //数据
        initData();

        initView();
        //获取读写存储权限
        initPermision();

        content = findViewById(R.id.content);
        sbv_starbar = findViewById(R.id.sbv_starbar);
        // throttleFirst(3, SECONDS) ignores further taps for three seconds after one is handled,
        // so a quick double tap sends one request.
        RxView.clicks(findViewById(R.id.add_comment_save)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (content.getEditableText().toString().trim().length() == 0) {
                    ToastUtil.shortToast(AddCommentActivity.this, "请输入评论内容");
                } else {
                    // If both extras were supplied, the managerResponse block runs second and its
                    // values overwrite these.
                    if (orderInfos != null) {
                        request.setOrderBatchId(orderInfos.orderBatchId);
                        // Only the first entry of cusOrderResultList supplies the product type and
                        // id.
                        request.setProductType(orderInfos.cusOrderResultList.get(0).productType);
                        request.setObjId(orderInfos.cusOrderResultList.get(0).productId);
                    }
                    if (managerResponse != null) {
                        request.setOrderBatchId(orderBatchIdx);
                        request.setProductType(managerResponse.productType);
                        request.setObjId(managerResponse.productId);
                    }
                    request.setCommenContent(content.getEditableText().toString().trim());
                    // The cast drops the fraction before conversion to text, e.g. a rating of 3.5
                    // is sent as "3".
                    request.setCommentLevel((int)sbv_starbar.getStarRating()+"");
                    request.setIp("");
                    request.setLongitude("30.33");
                    request.setLatitude("120.33");
                    request.setPicturePath("");
                    // The dialog stays up until a presenter callback dismisses it.
                    if (selectList.size() > 0) {
                        losLoadDialog.show();
                        presenter.uploadingCommentImg(selectList);
                    } else {
                        losLoadDialog.show();
                        presenter.uploadingComment(request);
                    }
                }
            }
        });
    }

    /**
     * 初始化
     */
    private void initView() {
        xuxian = findViewById(R.id.xuxian);
        xuxian.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * 加载数据
     */
    private void initData() {
        // The presenter gets this activity as its IEditCommentActivity and reports results through
        // the uploading* callbacks below.
        presenter = new AddCommentPresenter(this);
        request = new AddCommentRequest();
        Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns null for a missing key, so only the block for the extra
            // actually passed fills the header.
            orderInfos = (OrderInfoResponse.DataListBean) intent.getSerializableExtra("orderInfos");
            managerResponse = (OrderManagerResponse) intent.getSerializableExtra("orderManagerResponse");
            orderBatchIdx = intent.getStringExtra("orderBatchIdx");
        }
        names = findViewById(R.id.names);
        nums = findViewById(R.id.nums);
        chanpinjiage = findViewById(R.id.chanpinjiage);
        if (orderInfos != null) {
            chanpinjiage.setText(orderInfos.cusOrderResultList.get(0).salePriceAmount);
            nums.setText("数量 x" + orderInfos.totalSum);
            names.setText(orderInfos.cusOrderResultList.get(0).productName);
        }
        // Runs after the orderInfos block, so with both extras present these values are the ones
        // shown.
        if (managerResponse != null) {
            chanpinjiage.setText(managerResponse.acountPayAmount);
            nums.setText("数量 x" + managerResponse.saleSum);
            names.setText(managerResponse.productName);
        }

    }

    /**
     * 获取读写存储权限
     */
    private void initPermision() {
        //获取读写存储权限
        RxPermissions rxPermissions = new RxPermissions(AddCommentActivity.this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // On grant the picture library's cache directory is cleared; on refusal a
                        // toast is shown and the activity carries on.
                        if (aBoolean) {
                            // 全部权限已经申请成功
                            PictureFileUtils.deleteCacheDirFile(AddCommentActivity.this);
                        } else {
                            Toast.makeText(AddCommentActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }

                    // Errors and completion of the permission request are ignored.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initAdapter() {
        adapter = new GridImageAdapter(AddCommentActivity.this, onAddPicClickListener, "3");
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards the get below when there is nothing to preview.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // The switch handles results 1, 2 and 3 as image, video and audio preview; any
                    // other value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片 可自定长按保存路径
                            PictureSelector.create(AddCommentActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(AddCommentActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(AddCommentActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * This field initializer runs before onCreate, so the listener already exists when initAdapter
     * passes it to the adapter.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //选择图片    参数说明: chooseMode  全部类型
            // theme：样式 maxSelectNum：可选择图片的数量
            //selectionMode：单选或多选 previewImage：是否可预览图片
            // previewVideo：是否可预览视频 enablePreviewAudio：是否可播放音频
            // isCamera：是否显示拍照按钮 isZoomAnim：
            // 图片列表点击 缩放效果 isGif：是否显示gif图片 glideOverride(160, 160)：图片大小(以px为单位，只比例压缩)
            //withAspectRatio：图片裁剪比例 hideBottomControls：是否显示uCrop工具栏（包括旋转和缩放等）
            //freeStyleCropEnabled：裁剪框是否可拖拽
            //circleDimmedLayer：是否圆形裁剪
            //showCropFrame：是否显示裁剪框（建议关闭硬件加速）
            //showCropGrid：是否显示裁剪框网格（建议关闭硬件加速）
            // openClickSound：拍照是否开启声音
            //cropCompressQuality：裁剪压缩质量
            //minimumCompressSize：小于100kb的图片不压缩
            //minSelectNum  多选最小数
            PictureSelector.create(AddCommentActivity.this).openGallery(chooseMode)
                    .theme(themeId) //样式
                    .maxSelectNum(maxSelectNum)  //     可选择图片的数量
                    .minSelectNum(1)  //     多选最小数
                    .imageSpanCount(3)  //     每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)  //     单选或多选
                    .previewImage(true)  //     是否可预览图片
                    .previewVideo(true) //   是否可预览视频
                    .enablePreviewAudio(true)  // 是否可播放音频
                    .isCamera(true)  //    是否显示拍照按钮
                    .isZoomAnim(true) //   图片列表点击 缩放效果
                    .enableCrop(false)  //     是否裁剪
                    .compress(true)  //     是否压缩
                    .synOrAsy(true)  //同步true或异步false 压缩
                    .compressSavePath(getPath())  //       自定义压缩存储地址
                    .glideOverride(160, 160)  //      glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1) //        裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false) //       裁剪工具栏隐藏 底部工具
                    .isGif(true)  //            是否显示gif图片
                    .freeStyleCropEnabled(true) //        裁剪框是否可拖拽
                    .circleDimmedLayer(false)  //        是否圆形裁剪
                    .showCropFrame(true)  //       是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false) //       是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false) // 是否开启点击声音 true或false
                    .cropCompressQuality(4)  // 裁剪压缩质量
                    .minimumCompressSize(100)  //  小于100kb的图片不压缩
                    .forResult(188);
        }
    };

    /**
     * Handles only RESULT_OK with request code 188, the code used by the gallery launch, so a
     * cancelled pick keeps the current selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                //图片选择器返回的回调
                if (requestCode == 188) {
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectLists = PictureSelector.obtainMultipleResult(data);
                    // Replaces the list object instead of filling it, so the adapter still refers
                    // to the old list until setList below.
                    selectList = selectLists;
                    //图片路径
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    adapter.setList(selectList);
                    // Redraws the grid so it shows the new selection.
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 自定义压缩存储地址
     */
    private String getPath() {
        // Compressed picks are written to Demo/image under the external storage root.
        String path = Environment.getExternalStorageDirectory() + "/Demo/image/";
        File file = new File(path);
        // Both branches return the same path, whether mkdirs created the directories or not.
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here and removal in onStop keep the subscription tied to the visible
        // lifetime.
        AppBus.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppBus.getInstance().unregister(this);
    }

    @Override
    public void uploadingCommentSuccess() {
        losLoadDialog.dismiss();
        // Sets the static flag on AllFragment before the event is posted and the activity
        // finishes.
        AllFragment.isFirst = true;
        ToastUtil.shortToast(this, "评论成功");
        AppBus.getInstance().post(new AddCommentEvents(""));
        finish();
    }

    @Override
    public void uploadingCommentError(String msg) {
        losLoadDialog.dismiss();
        ToastUtil.shortToast(this, msg);
    }

    @Override
    public void uploadingCommentImgSuccess(String[] imgUrl) {
        losLoadDialog.dismiss();
        if (imgUrl.length > 1) {
            // Only the first returned URL is stored as the comment's picture path before the
            // comment is sent.
            request.setPicturePath(imgUrl[0]);
            presenter.uploadingComment(request);
        } else {
            ToastUtil.shortToast(this, "添加评论图片失败");
        }
    }

    @Override
    public void uploadingCommentImgError(String msg) {
        losLoadDialog.dismiss();
        ToastUtil.shortToast(this, msg);
    }
}
