/*
 * Lets a user write a post of up to 500 characters, attach gallery media and an optional place,
 * then publish it. setView starts a location lookup whose result supplies the coordinates later
 * passed to the place picker. initData binds the views, the media grid, the storage permission
 * request and the two buttons. Publishing runs in order: confirm dialog, media upload through the
 * presenter, then uploadingCommentImgSuccess saves the topic with the uploaded paths, the text and
 * addressName, and saveGovTopicSuccess opens GovernmentActivity and closes this screen. selectList
 * is shared by the picker, the grid adapter, the preview handler and the upload, and is replaced
 * each time the picker returns.
 */
package com.demo.lijiang.view.fragment.PartyMember;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.GridImageAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.manager.FullyGridLayoutManager;
import com.demo.lijiang.presenter.FoundPresenter;
import com.demo.lijiang.utils.MapUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.activity.GovernmentActivity;
import com.demo.lijiang.view.activity.ShareLocationActivity;
import com.demo.lijiang.view.iView.IFoundFragment;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.SaveDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class FoundFragment extends BaseFragment implements IFoundFragment, View.OnTouchListener {

    private FoundPresenter presenter;
    private EditText content;
    private RecyclerView recyclerView;
    private GridImageAdapter adapter;
    private List<LocalMedia> selectList = new ArrayList<>();
    private TextView dingwei;
    /**
     * Static, so all instances share it; setView replaces it with a dialog bound to the current
     * activity, and the upload callbacks dismiss whichever one is current.
     */
    private static LosLoadDialog iosLoadDialog;
    ///地理定位
    private double latitude;
    private double longitude;
    private String cityCode;
    /**
     * Empty until the place picker returns, so a post with no chosen place is saved with an empty
     * address.
     */
    private String addressName = "";
    /**
     * Starts the location lookup and creates the presenter and loading dialog each time the view
     * is inflated.
     */
    @Override
    public View setView(LayoutInflater inflater) {
        MapUtils mapUtils = new MapUtils();
        mapUtils.getLonLat(getActivity(),new MyLonLatListener());
        presenter = new FoundPresenter(this);
        iosLoadDialog = new LosLoadDialog(getActivity());
        return inflater.inflate(R.layout.fragment_found,null);
    }

    @Override
    public void initView() {

    }

    @Override
    public void uploadingCommentImgSuccess(String[] s) {
        iosLoadDialog.dismiss();
        // s[0] holds the stored paths of all uploaded images joined (s[1] is the first image's
        // URL only), so every picture is sent with the topic.
        presenter.saveGovTopic(s[0],content.getEditableText().toString(),addressName);
    }

    /**
     * Only closes the loading dialog; the selection and text are kept, so the user can publish
     * again.
     */
    @Override
    public void uploadingCommentImgError(String s) {
        iosLoadDialog.dismiss();
    }

    /**
     * Opens the topic list and closes this screen, so the back button does not return to the sent
     * form.
     */
    @Override
    public void saveGovTopicSuccess(String s) {
        ToastUtil.shortToast(getActivity(),"发布成功");
        startActivity(new Intent(getActivity(), GovernmentActivity.class));
        getActivity().finish();
    }

    @Override
    public void saveGovTopicError(String s) {
        ToastUtil.shortToast(getActivity(),s);
    }

    /**
     * While the text box has content to scroll, the parent is told not to intercept, so a vertical
     * drag scrolls the text instead of the enclosing view; ACTION_UP hands interception back.
     * Returning false leaves the event to the EditText, so typing and cursor placement still work.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.content) {
            if (canVerticalScroll(content)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }
    /**
     * 判断是否能垂直滚动
     * @param editText
     * @return
     */
    private boolean canVerticalScroll(EditText editText) {
        // scrollRange is the laid-out text height and scrollExtent the visible height inside the
        // compound padding. Example: text 800 px, view 400 px, padding 20+20 gives extent 360 and
        // difference 440, so at scrollY 0 the test 0 < 439 is true. Text shorter than the view
        // gives a negative difference, such as -100, and both tests fail at scrollY 0.
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() -
                editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }

        // scrollY > 0 means the text can still scroll up, and scrollY below difference - 1 means
        // it can still scroll down.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
    /**
     * 获取图片的 主题样式
     */
    private int themeId;


    /**
     * 自定义压缩存储地址
     *
     * @return
     */
    private String getPath() {
        // mkdirs returns false both on failure and when the directory already exists; its result
        // does not matter here, and the path string is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Demo/image/";
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }

    /**
     * 设置可以选择的最大张数
     */
    private int maxSelectNum = 9;
    /**
     * 可选择的媒体类型
     * PictureMimeType.ofImage()
     * PictureMimeType.ofAudio()
     * PictureMimeType.ofVideo()
     * PictureMimeType.ofAll()
     */
    private int chooseMode = PictureMimeType.ofAll();

    /**
     * 点击添加图片跳转
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Opens the picker with the current selection preselected, so the returned list is the
        // whole new selection, not an addition to it. Request code 188 must match the check in
        // onActivityResult, and compressSavePath calls getPath, which tries to create the
        // directory on each tap.
        @Override
        public void onAddPicClick() {
            //参数很多，根据需求添加
            PictureSelector.create(FoundFragment.this)
                    .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .theme(themeId)//主题样式设置
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .compressSavePath(getPath())//压缩图片保存地址
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否隐藏uCrop工具栏
                    .isGif(true)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)// 是否开启点击声音
                    .selectionMedia(selectList)// 是否传入已选图片
                    .cropCompressQuality(4)// 裁剪压缩质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code
        }
    };
    /**
     * Two separate checks. RESULT_OK with request 188 replaces selectList with the picker result
     * and refreshes the grid. A result code of 2, which ShareLocationActivity returns, carries the
     * chosen place name; that branch looks at the result code alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 图片、视频、音频选择结果回调
            if (requestCode == 188) {
                // 例如 LocalMedia 里面返回三种path
                // 1.media.getPath(); 为原图path
                // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                selectList = PictureSelector.obtainMultipleResult(data);
                // Logs each item's original path.
                for (LocalMedia media : selectList) {
                    Log.e("url",media.getPath());
                }
                // The adapter must be handed the new list, because selectList now points to a
                // different object than the one given in initAdapter.
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        }
        if(resultCode==2){
            addressName = data.getStringExtra("addressName");
            dingwei.setText(addressName);
        }
    }

    private TextView textView1;

    /**
     * themeId is set before initAdapter and before any picker opens, since the picker and the
     * image preview both read it.
     */
    @Override
    public void initData() {
        dingwei = view.findViewById(R.id.dingwei);
        content = view.findViewById(R.id.content);
        textView1 = view.findViewById(R.id.textView1);
        recyclerView = view.findViewById(R.id.add_comment_img);
        themeId = R.style.picture_default_style;
        content.setOnTouchListener(this);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 500; for example, 12 characters shows 12/500. At
                // 500 or more, every further change shows the toast again.
                textView1.setText(s.length()+"/500");
                if(s.length()>=500){
                    Toast.makeText(getActivity(),"上限了，亲",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Three columns in a vertical grid, matching the picker's three-per-row span.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(),
                3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        initAdapter();
        initPermision();
        // Sends the coordinates and city code from the last fix; request code 2 here, and the
        // screen's result code 2, are what onActivityResult handles.
        RxView.clicks(view.findViewById(R.id.dingwei))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent();
                        intent.putExtra("longitude",longitude);
                        intent.putExtra("latitude",latitude);
                        intent.putExtra("cityCode",cityCode);
                        intent.setClass(getActivity(), ShareLocationActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(intent,2);
                    }
                });
        // Empty or whitespace-only text is rejected before the confirm dialog. The listener is set
        // on the shared SaveDialog instance after showDialog and replaced on each tap, so the
        // latest tap decides what ok does.
        RxView.clicks(view.findViewById(R.id.add_comment))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if(content.getEditableText().toString().trim().length()==0){
                            ToastUtil.shortToast(getActivity(),"请输入内容");
                            return;
                        }
                        SaveDialog.getInstance().showDialog(getActivity(),"确定发布该内容吗？内容发表后，需要进行审核",2);
                        SaveDialog.getInstance().setDialogClickListener(new SaveDialog.DialogClickListener() {
                            @Override
                            public void ok() {
                                SaveDialog.getInstance().dialogClose();
                                // Publishing needs at least one media item; with none, nothing is
                                // uploaded and the confirm dialog has already closed.
                                if(selectList.size()>0){
                                    iosLoadDialog.show();
                                    presenter.uploadingCommentImg(selectList);
                                }else {
                                    ToastUtil.shortToast(getActivity(),"请选择图片");
                                }
                            }

                            @Override
                            public void quxiao() {
                                SaveDialog.getInstance().dialogClose();
                            }
                        });

                    }
                });

    }
    /**
     * The adapter starts with the same list object as selectList, and its limit matches the
     * picker's maximum of 9.
     */
    private void initAdapter() {
        adapter = new GridImageAdapter(getActivity(), onAddPicClickListener,"1");
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // position indexes selectList, which must be the list the adapter shows;
                // onActivityResult keeps the two in step through setList. A mediaType other than
                // 1, 2 or 3 does nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(getActivity()).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(getActivity()).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(getActivity()).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }
    /**
     * Asks for external storage write access, where getPath builds the compression directory. On
     * grant, the picker's cache directory is cleared; on denial, a toast is shown and the screen
     * stays open. onError is empty, so a failed request shows nothing.
     */
    private void initPermision() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable s) {

                    }

                    /**
                     * @param granted 是否全部同意
                     */
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // 全部允许后清理缓存目录
                            PictureFileUtils.deleteCacheDirFile(getActivity());
                        } else {
                            // 拒绝权限时提示
                            Toast.makeText(getActivity(), getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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

    /**
     * Receives the fix from MapUtils. Only error code 0 updates latitude, longitude and cityCode;
     * a failure is logged and keeps the earlier values, and a null location is ignored.
     */
    class MyLonLatListener implements MapUtils.LonLatListener{

        @Override
        public void getLonLat(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    int locationType = amapLocation.getLocationType();//获取当前定位结果来源
                    latitude = amapLocation.getLatitude();//获取纬度
                    longitude = amapLocation.getLongitude();//获取经度
                    cityCode = amapLocation.getCityCode();//城市编码
                    float accuracy = amapLocation.getAccuracy();//获取精度信息
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    }
}
