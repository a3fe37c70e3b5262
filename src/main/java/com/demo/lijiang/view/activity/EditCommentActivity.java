/*
 * Lets the user edit an existing destination comment. It fills four rating bars, the text field
 * and a picture grid from a comment passed in the intent's "args" bundle, lets the user pick or
 * preview media, and on save decides which request to hand to EditCommentPresenter. The presenter
 * answers through the IEditCommentActivity callbacks. A picture upload result leads to a second
 * request carrying the text and the first returned URL, and a successful text upload shows a
 * dialog that opens MyCommentActivity. selectList is shared with the grid adapter, so onCreate
 * must run initAdapter, then initData, then initView.
 */
package com.demo.lijiang.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.adapter.GridImageAdapter;
import com.demo.lijiang.entity.request.EditCommentRequest;
import com.demo.lijiang.entity.response.MyCommentInfo;
import com.demo.lijiang.manager.FullyGridLayoutManager;
import com.demo.lijiang.presenter.EditCommentPresenter;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.utils.TranformUtil;
import com.demo.lijiang.view.iView.IEditCommentActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.PictureSelector;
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
 * Serves as the view side of EditCommentPresenter, which reports each upload result through the
 * four callback methods at the end.
 */
public class EditCommentActivity extends AppCompatActivity implements IEditCommentActivity {
    private TextView editCommentScenicName ;//景点名称
    private RatingBar booking,scenicServer,playExperience, costPerformance;
    private EditText editCommentContent;//编辑评论
    private RecyclerView recyclerView;
    private GridImageAdapter adapter;
    /**
     * Caps gallery selection at 4; the adapter is given this value plus one, so 5, as its limit.
     */
    private int maxSelectNum = 4;
    /**
     * Holds the comment's existing pictures, as LocalMedia objects with only a path set, and later
     * picker results; the adapter holds this same object until onActivityResult swaps it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int themeId;
    private int chooseMode = PictureMimeType.ofAll();
    private EditCommentPresenter presenter;

    /**
     * Opens the gallery with request code 188, which must match the case in onActivityResult or
     * the chosen media is never shown.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(EditCommentActivity.this)
                    .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)// 主题样式设置
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(5)// 每行显示个数 int
                    .selectionMode(2)// 多选
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩
                    .compressSavePath(getPath())//压缩图片保存地址
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)// int 裁剪比例
                    .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                    .isGif(true)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .cropCompressQuality(4)// 裁剪压缩质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_comment);
        themeId = R.style.picture_default_style;
        recyclerView = findViewById(R.id.edit_comment_img);
        CommonTitleBar edit_comment_titlebar = findViewById(R.id.edit_comment_titlebar);
        edit_comment_titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 1 closes the screen; every other title bar action is ignored.
                if (action== 1)
                    finish();
            }
        });
        // Lays the picture grid out in four columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        // The adapter must exist before initView, because initViewData calls notifyDataSetChanged
        // on it; initData must set comment before initView reads it.
        initAdapter();

        initData();

        initView();

        initPermision();

        // Taps within 3 seconds of a handled tap are dropped, so rapid tapping cannot start
        // duplicate uploads.
        RxView.clicks(findViewById(R.id.edit_comment_save))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Text that is empty or only whitespace stops the save; if no comment was
                        // passed in, nothing happens after this check either.
                        if (editCommentContent.getEditableText().toString().trim().length() == 0) {
                            ToastUtil.shortToast(EditCommentActivity.this,"请输入评论内容");
                        } else if (comment != null) {
                            // flag is true when the trimmed text equals the stored comment text,
                            // meaning the text is unchanged.
                            boolean flag = comment.getCommenContent().equals(editCommentContent.getEditableText().toString().trim());
                            boolean flagImage = true ;
                            // With equal counts, paths are compared position by position. For old
                            // [a, b] and new [a, c], index 1 differs, so the whole list is
                            // uploaded and flagImage stays false. Neither branch below then runs,
                            // and the text is sent later from uploadingCommentImgSuccess.
                            if (comment.getCommentPicList().size() == selectList.size()){
                                for (int i = 0; i < selectList.size(); i++) {
                                    flagImage = comment.getCommentPicList().get(i).getPicturePath().equals(selectList.get(i).getPath());
                                    if (!flagImage) {
                                        presenter.uploadingCommentImg(selectList);
                                        break;
                                    }
                                }
                                if (flagImage && !flag) {
                                    // Only the text changed: it is sent with no new pictures.
                                    presenter.uploadingComment(new EditCommentRequest(comment.getTouristDestinationCommentId(),
                                            editCommentContent.getEditableText().toString().trim(), null));
                                } else if (flag && flagImage) {
                                    // Both the text and every picture path match, so no request is
                                    // made.
                                    ToastUtil.shortToast(EditCommentActivity.this,"内容图片没有做修改");
                                }
                            } else {
                                // A different picture count, such as 2 stored against 3 selected,
                                // always uploads the whole selected list, old paths included.
                                presenter.uploadingCommentImg(selectList);
                            }
                        }
                    }
                });

    }

    private void initView() {
        editCommentScenicName = findViewById(R.id.edit_comment_scenic_name);
        booking = findViewById(R.id.booking);
        scenicServer=findViewById(R.id.scenic_server);
        playExperience=findViewById(R.id.play_experience);
        costPerformance=findViewById(R.id.cost_performance);
        editCommentContent = findViewById(R.id.edit_comment_content_et);
        initViewData();
    }

    /**
     * Runs only when a comment was passed in; the rating strings are turned into floats by
     * TranformUtil.str2float.
     */
    private void initViewData() {
        if (comment!=null){
            editCommentScenicName.setText(comment.getDestinationName());
            booking.setRating(TranformUtil.str2float(comment.getConvenientReservationFraction()));
            scenicServer.setRating(TranformUtil.str2float(comment.getScenicServerFraction()));
            playExperience.setRating(TranformUtil.str2float(comment.getPlayExperienceFraction()));
            costPerformance.setRating(TranformUtil.str2float(comment.getCostPerformance()));
            editCommentContent.setText(comment.getCommenContent());
            // Adds to the list the adapter already holds, so notifyDataSetChanged is enough to
            // show these pictures.
            for (int i = 0; i < comment.getCommentPicList().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(comment.getCommentPicList().get(i).getPicturePath());
                selectList.add(localMedia);
            }
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Stays null when the activity starts without an "args" bundle or without a "comment" entry in
     * it; the fields then stay empty.
     */
    private MyCommentInfo.RowsBean comment = null;
    private void initData() {
        Intent intent = getIntent();
        Bundle args = intent.getBundleExtra("args");
        if (args!=null) {
            comment = (MyCommentInfo.RowsBean) args.getSerializable("comment");
        }

        presenter = new EditCommentPresenter(this);
    }

    private void initPermision() {
        // 权限申请
        final RxPermissions rxPermissions = new RxPermissions(this);
        // If the permission is granted, the picker's cache directory is cleared; if it is denied,
        // a toast is shown. Errors and completion are ignored.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(EditCommentActivity.this);
                        } else {
                            Toast.makeText(EditCommentActivity.this,
                                    getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initAdapter() {
        // Gives the adapter selectList itself rather than a copy of it, so changes to the list
        // show after a notify call.
        adapter = new GridImageAdapter(this, onAddPicClickListener,"2");
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum + 1);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The size check keeps get(position) from being called on an empty list.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    // pictureToVideo sorts the item into image (1), video (2) or audio (3)
                    // preview; any other value opens nothing.
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(EditCommentActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(EditCommentActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(EditCommentActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 188 is handled, so a cancelled picker leaves the current
        // selection as it was.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 188:
                        // 图片选择结果回调
                        selectList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia media : selectList) {
                            Log.i("图片-----》", media.getPath());
                        }
                        adapter.setList(selectList);
                        adapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    //获取自定义压缩存储地址
    private String getPath() {
        // The directory is built under external storage and created if missing; mkdirs returns
        // false when it already exists, and the path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Demo/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    @Override
    public void uploadingCommentImgSuccess(String[] imgUrls) {
        // An array of zero or one URL is reported as a failure; otherwise the comment is sent with
        // the uploaded pictures, as AddCommentActivity does.
        if (imgUrls.length<=1){
            ToastUtil.shortToast(this,"修改评论图片失败");
        } else {
            // comment is non-null here, because picture uploads are only started inside the
            // comment != null branch of the save handler; only the first URL is passed on.
            presenter.uploadingComment(new EditCommentRequest(comment.getTouristDestinationCommentId(),
                    editCommentContent.getEditableText().toString().trim(), imgUrls[0]));
        }
    }

    @Override
    public void uploadingCommentImgError(String message) {
        // Shows the presenter's error message as a short toast, and the selection stays as it is.
        ToastUtil.shortToast(this,message);
    }

    @Override
    public void uploadingCommentSuccess() {
        // The listener is set on the shared DialogUtils instance before showDialog, so the OK
        // button opens MyCommentActivity and closes this screen; cancel does nothing.
        DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
            @Override
            public void ok() {
                Intent intent = new Intent(EditCommentActivity.this, MyCommentActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void cancel() {

            }
        });
        DialogUtils.getInstance().showDialog(this, "修改评论成功", 1);
    }

    @Override
    public void uploadingCommentError(String message) {
        // Shows the presenter's message; the screen stays open so the user can try again.
        ToastUtil.shortToast(this, message);
    }
}
