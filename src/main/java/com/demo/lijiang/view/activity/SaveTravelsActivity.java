/*
 * Composes and publishes a travel note: the user types text with a 500-character counter, picks up
 * to four media items, optionally picks a place, and confirms. Typed text is saved to
 * SharedPreferences under "contents" on every edit. A media pick saves a fuller draft under
 * "requests" (text, address and chosen media) and clears "contents"; onCreate restores both.
 * Publishing has two stages: the presenter uploads the media, then uploadingCommentImgSuccess puts
 * the first URL into the shared request and has the presenter post it. The public IP and the AMap
 * location arrive in the background and are only read at publish time, so they can still be empty
 * or zero then.
 */
package com.demo.lijiang.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.GridImageAdapter;
import com.demo.lijiang.entity.request.SaveTravelsRequest;
import com.demo.lijiang.entity.request.baoCunRequest;
import com.demo.lijiang.entity.request.contentCunRequest;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.event.AddCommentEvent;
import com.demo.lijiang.event.ReloginEventss;
import com.demo.lijiang.manager.FullyGridLayoutManager;
import com.demo.lijiang.presenter.SaveTravelsPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.MapUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.ISaveTravelsActivity;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.ReleaseDialog;
import com.demo.lijiang.widgets.SaveDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.squareup.otto.Subscribe;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * @功能 发表游记
 */
public class SaveTravelsActivity extends AppCompatActivity implements ISaveTravelsActivity {

    /**
     * Holds the media from the latest gallery pick. onActivityResult replaces the whole list, and
     * preview taps and the empty-editor exit check read it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The same cap goes to the gallery picker and to the grid adapter's select maximum.
     */
    private int maxSelectNum = 4;
    private int chooseMode = PictureMimeType.ofAll();
    private RecyclerView recyclerView;
    private GridImageAdapter adapter;
    private int themeId;
    /** 外网ip */
    private String ip = "";
    /**
     * Created during construction on the main thread, so handleMessage runs there. It receives
     * what GetNetIp's worker thread sends.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // GetNetIp always sends a String, possibly empty, so obj is set whenever what
                    // is 1.
                    ip = msg.obj.toString();
                    break;
            }
        }
    };

    /**
     * 声明经纬度变量  经度
     */
    private double longitude;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 字数统计与当前位置
     */
    private TextView textView1, dingwei;
    /**
     * 游记编辑框
     */
    private EditText content;
    /**
     * 登录用户信息
     */
    private UserInfo userInfo = null;
    /**
     * The field is static, so each onCreate replaces the previous dialog. It is shown before an
     * upload and dismissed by both upload callbacks.
     */
    private static LosLoadDialog iosLoadDialog;
    /**
     * 发表请求参数
     */
    private SaveTravelsRequest request;
    /**
     * 数据请求
     */
    private SaveTravelsPresenter presenter;
    /**
     * 缓存用户参数
     */
    private baoCunRequest cunRequest;
    /**
     * Text-only draft, rewritten on every edit. onCreate applies it after cunRequest's text, so it
     * wins when both exist.
     */
    private contentCunRequest contents;
    /**
     * Place name returned by ShareLocationActivity; stays null until the user picks one.
     */
    private String addressName;
    /**
     * Set by the location callback and forwarded to the place picker; stays null until a fix
     * arrives.
     */
    private String cityCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_travels);
        // Registering lets ReloginEventss refresh userInfo; onDestroy undoes the registration.
        AppBus.getInstance().register(this);
        // Null when nobody is logged in; confirming a publish then opens LoginActivity instead.
        userInfo = SharedPreferencesUtils.getBeanByFastJson(this, "userInfo", "userInfo", UserInfo.class);
        // When non-null, this media draft supplies the grid list, the posted address and the media
        // uploaded at publish.
        cunRequest = SharedPreferencesUtils.getBeanByFastJson(this,"requests","requests", baoCunRequest.class);
        contents = SharedPreferencesUtils.getBeanByFastJson(this,"contents","contents", contentCunRequest.class);
        themeId = R.style.picture_default_style;
        recyclerView = findViewById(R.id.add_comment_img);
        dingwei = findViewById(R.id.dingwei);
        iosLoadDialog = new LosLoadDialog(this);
        // Starts the IP lookup early so the value is more likely present by publish time.
        GetNetIp();
        CommonTitleBar titlebar = findViewById(R.id.titlebar);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case 1:
                        // Leaves at once only when the trimmed text and selectList are both empty.
                        // Media restored from a draft without a new pick do not count in this
                        // test.
                        if(content.getEditableText().toString().trim().length()==0&&selectList.size()==0){
                            finish();
                        }else{
                            // ok keeps both saved drafts and closes the screen. quxiao wipes the
                            // "requests" and "contents" drafts first, so the next visit starts
                            // blank.
                            ReleaseDialog.getInstance().showDialog(SaveTravelsActivity.this, "尊敬的用户，您是否还需保留此次编辑，以便下次进入继续编辑", 2);
                            ReleaseDialog.getInstance().setDialogClickListener(new ReleaseDialog.DialogClickListener() {
                                @Override
                                public void ok() {
                                    ReleaseDialog.getInstance().dialogClose();
                                    finish();
                                }

                                @Override
                                public void quxiao() {
                                    ReleaseDialog.getInstance().dialogClose();
                                    SharedPreferencesUtils.clean(SaveTravelsActivity.this,"requests");
                                    SharedPreferencesUtils.clean(SaveTravelsActivity.this,"contents");
                                    finish();
                                }
                            });

                        }
                        break;
                }
            }
        });
        MapUtils mapUtils=new MapUtils();
        // The location arrives asynchronously through MyLonLatListener; until then longitude and
        // latitude stay 0.0.
        mapUtils.getLonLat(SaveTravelsActivity.this,new MyLonLatListener());
        // content is assigned after the title bar listener that reads it. That works because the
        // listener only runs on a later click.
        content = findViewById(R.id.content);
        textView1 = findViewById(R.id.textView1);
        if(cunRequest!=null){
            content.setText(cunRequest.getContent());
        }
        if(contents!=null){
            content.setText(contents.getContent());
        }
        // The watcher is added after the restore, so the restoring setText calls do not re-save
        // the draft or update the counter.
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Each change replaces the text draft with a new object holding the trimmed text,
                // while the counter uses the untrimmed length.
                contents=new contentCunRequest();
                contents.setContent(content.getEditableText().toString().trim());
                SharedPreferencesUtils.saveBeanByFastJson(SaveTravelsActivity.this, "contents", "contents", contents);
                // Shows, for example, "120/500". At 500 or more this code only shows a toast; it
                // does not cut the text.
                textView1.setText(String.valueOf(s.length()) + "/" + 500);
                if (s.length() >= 500) {
                    Toast.makeText(SaveTravelsActivity.this, "上限了，亲", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Three-column grid for the chosen media.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        initAdapter();
        // Creates request and presenter, which the publish handler below and the upload callbacks
        // use.
        initData();
        initPermision();
        // throttleFirst keeps only the first tap in each two-second window, so rapid taps open one
        // confirm dialog.
        RxView.clicks(findViewById(R.id.add_comment)).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Text is required here; media are checked only after the user confirms.
                if(content.getEditableText().toString().trim().length()==0){
                    ToastUtil.shortToast(SaveTravelsActivity.this,"请输入游记内容");
                }else{
                    SaveDialog.getInstance().showDialog(SaveTravelsActivity.this, "确定发布该游记吗？游记发表后，需要进行审核", 2);
                    SaveDialog.getInstance().setDialogClickListener(new SaveDialog.DialogClickListener() {
                        @Override
                        public void ok() {
                            SaveDialog.getInstance().dialogClose();
                            if (userInfo != null) {
                                // ip is still "" if the lookup has not finished or did not
                                // succeed.
                                request.setIp(ip);
                                request.setTravelsTitle("");
                                request.setContent(content.getEditableText().toString().trim());
                                request.setPublishingTerminal("SJD");
                                // Coordinates are sent as strings; with no fix yet they go out as
                                // "0.0".
                                request.setLongitude(longitude + "");
                                request.setLatitude(latitude + "");
                                // The picked place name is used first. Whenever a media draft
                                // exists, the draft's address replaces it, and onActivityResult
                                // keeps that address in step with later place picks.
                                if (addressName != null) {
                                    request.setAddress(addressName);
                                }else {
                                    request.setAddress("");
                                }
                                if(cunRequest!=null){
                                    request.setAddress(cunRequest.getAddress());
                                }
                                // A draft's saved media take precedence over selectList. In either
                                // case at least one item is needed before the loading dialog shows
                                // and the upload starts.
                                if(cunRequest!=null){
                                    if (cunRequest.getSelectList().size()>0) {
                                        iosLoadDialog.show();
                                        presenter.uploadingCommentImg(cunRequest.getSelectList());
                                    } else {
                                        ToastUtil.shortToast(SaveTravelsActivity.this, "请选择图片");
                                    }
                                }else{
                                    if (selectList.size()>0) {
                                        iosLoadDialog.show();
                                        presenter.uploadingCommentImg(selectList);
                                    } else {
                                        ToastUtil.shortToast(SaveTravelsActivity.this, "请选择图片");
                                    }
                                }
                            } else {
                                // The not-logged-in path; ReloginEventss reloads userInfo after a
                                // login so a retry can proceed.
                                Intent intent = new Intent(SaveTravelsActivity.this, LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                        @Override
                        public void quxiao() {
                            SaveDialog.getInstance().dialogClose();
                        }
                    });
                }
            }
        });
    }

    @Subscribe
    public void ReloginEventss(ReloginEventss dynamicEvent) {
        userInfo = SharedPreferencesUtils.getBeanByFastJson(this, "userInfo", "userInfo", UserInfo.class);
    }

    @Override
    public void onDestroy() {
        AppBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Requests storage write access. If granted, the picker's cache directory is emptied; if not,
     * a toast explains the missing permission. onError and onComplete do nothing.
     */
    private void initPermision() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(SaveTravelsActivity.this);
                        } else {
                            Toast.makeText(SaveTravelsActivity.this,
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

    /**
     * Fetches the public IP on a new thread from a public lookup service and parses the JSON
     * object inside the reply. It takes the text from the first "{" to the first "}" and reads its
     * cip field. The result goes to the main thread through handler. A non-200 status or an I/O
     * exception sends no message, leaving ip at "".
     */
    public void GetNetIp() {
        new Thread() {
            @Override
            public void run() {
                URL infoUrl = null;
                InputStream inStream = null;
                try {
                    infoUrl = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
                    URLConnection connection = infoUrl.openConnection();
                    HttpURLConnection httpConnection = (HttpURLConnection) connection;
                    int responseCode = httpConnection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        inStream = httpConnection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "utf-8"));
                        StringBuilder strber = new StringBuilder();
                        String line = null;
                        while ((line = reader.readLine()) != null)
                            strber.append(line + "\n");
                        inStream.close();
                        //从反馈的结果中提取出IP地址
                        int startIndex = strber.indexOf("{");
                        int endIndex = strber.indexOf("}");
                        // Example: a reply like var x = {...}; yields "{...}". If either brace is
                        // missing or "}" comes before "{", json is null and ip stays "".
                        String json = (startIndex >= 0 && endIndex > startIndex) ? strber.substring(startIndex, endIndex + 1) : null;
                        String ip = "";
                        if (json != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // optString returns "" when cip is absent, so a message is still
                                // sent.
                                ip = jsonObject.optString("cip");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = ip;
                        handler.sendMessage(msg);//交给主线程保存ip
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();//开启线程
    }

    private void initData() {
        // A single request object is kept for the whole screen; each publish attempt overwrites
        // its fields before use.
        request = new SaveTravelsRequest();
        presenter = new SaveTravelsPresenter(this);
        // Opens the place picker with the current coordinates and city code. onActivityResult
        // treats result code 2 as a place result. The three-second throttle prevents repeated
        // launches.
        RxView.clicks(findViewById(R.id.dingwei)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent();
                intent.putExtra("longitude", longitude);
                intent.putExtra("latitude", latitude);
                intent.putExtra("cityCode", cityCode);
                intent.setClass(SaveTravelsActivity.this, ShareLocationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 2);
            }
        });
    }

    private long lastBackPress;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first press, not auto-repeats. Returning true consumes the key, so the
        // default back handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // Applies the same exit rule and keep/discard dialog as the title bar's action 1.
            if(content.getEditableText().toString().trim().length()==0&&selectList.size()==0){
                finish();
            }else{
                    ReleaseDialog.getInstance().showDialog(SaveTravelsActivity.this, "尊敬的用户,您是否还需保留此次编辑,以便下次进入继续编辑", 2);
                    ReleaseDialog.getInstance().setDialogClickListener(new ReleaseDialog.DialogClickListener() {
                        @Override
                        public void ok() {
                            ReleaseDialog.getInstance().dialogClose();
                            finish();
                        }

                        @Override
                        public void quxiao() {
                            ReleaseDialog.getInstance().dialogClose();
                            SharedPreferencesUtils.clean(SaveTravelsActivity.this,"requests");
                            SharedPreferencesUtils.clean(SaveTravelsActivity.this,"contents");
                            finish();
                        }
                    });
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initAdapter() {
        adapter = new GridImageAdapter(this, onAddPicClickListener, "2");
        // A restored media draft fills the grid; otherwise the live selectList is used, which is
        // empty at start.
        if(cunRequest!=null){
            adapter.setList(cunRequest.getSelectList());
        }else{
            adapter.setList(selectList);
        }
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview always reads selectList, so after a restore without a new pick this
                // guard makes taps do nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int mimeType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (mimeType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(SaveTravelsActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(SaveTravelsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(SaveTravelsActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Opens the gallery in multi-select mode with selectList preselected, so reopening edits the
     * existing pick. Results return with request code 188.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(SaveTravelsActivity.this)
                    .openGallery(chooseMode)//PictureMimeType.ofAll()、.ofImage()、.ofVideo()、.ofAudio()
                    .theme(themeId)//主题样式
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 ture or false
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .synOrAsy(true)//同步true或异步false 压缩
                    .compressSavePath(getPath())
                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                    .isGif(true)// 是否显示gif图片 true or false
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                    .cropCompressQuality(4)// 裁剪压缩质量 int
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);

                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    cunRequest=new baoCunRequest();
                    // A new media draft is built from the current state on every pick, replacing
                    // any earlier one. Coordinates are left blank, and the text is copied in, so
                    // clearing the text-only draft below loses nothing.
                    cunRequest.setIp(ip);
                    cunRequest.setTravelsTitle("");
                    cunRequest.setContent(content.getEditableText().toString().trim());
                    cunRequest.setPublishingTerminal("SJD");
                    cunRequest.setLongitude("");
                    cunRequest.setLatitude("");
                    cunRequest.setAddress(addressName);
                    cunRequest.setSelectList(selectList);

                    // The draft is saved under "requests" and "contents" is dropped, because the
                    // text now lives in the media draft; further typing recreates "contents".
                    SharedPreferencesUtils.saveBeanByFastJson(SaveTravelsActivity.this, "requests", "requests", cunRequest);
                    SharedPreferencesUtils.clean(SaveTravelsActivity.this,"contents");

                    for (LocalMedia media : selectList) {
                        Log.e("url", media.getPath());
                    }
                    // Setting the list and then notifying redraws the grid with the new pick.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
        // 选择位置返回
        if (resultCode == 2) {
            // A place result is recognised by result code 2, not by request code, so it is handled
            // outside the switch. The name is shown on the location label.
            addressName = data.getStringExtra("addressName");
            dingwei.setText(addressName);
            // The picture draft's address is the one posted (see the 发布 button).
            if (cunRequest != null) {
                cunRequest.setAddress(addressName);
            }
        }
    }

    /**
     * 保存路径
     */
    private String getPath() {
        // Builds the folder for compressed output under external storage and creates it if
        // missing. A false return from mkdirs is ignored, and the path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/" + "Demo" + "/image/";
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }

    @Override
    public void uploadingCommentImgSuccess(String[] urls) {
        iosLoadDialog.dismiss();
        if (urls.length > 1) {
            request.setPicturePathStr(urls[0]);
            presenter.uploadingComment(request);
        } else {
            ToastUtil.shortToast(this, "添加评论图片失败");
        }
    }

    @Override
    public void uploadingCommentImgError(String msg) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, msg);
    }

    @Override
    public void uploadingCommentSuccess(String msg) {
        ToastUtil.shortToast(this, "发布成功");
        // Clears only the media draft, not "contents". AddCommentEvent tells other bus subscribers
        // that a post was made.
        SharedPreferencesUtils.clean(SaveTravelsActivity.this,"requests");
        AppBus.getInstance().post(new AddCommentEvent(""));
        finish();
    }

    @Override
    public void uploadingCommentError(String msg) {
        // The loading dialog was already dismissed after the upload, so only the message is shown.
        ToastUtil.shortToast(this, msg);
    }

    /**
     * Receives the AMap fix. Error code 0 copies latitude, longitude and city code into fields,
     * other codes are logged, and a null location is ignored.
     */
    class MyLonLatListener implements MapUtils.LonLatListener {
        @Override
        public void getLonLat(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    cityCode = aMapLocation.getCityCode();//城市编码
                    aMapLocation.getAccuracy();//获取精度信息
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        }
    }

}
