/*
 * Collects a new travel note and submits it. The presenter loads destinations and keywords into
 * two tag layouts, and tapping tags fills the selected destination fields and a "#"-joined keyword
 * string. A cover photo comes from the camera or the gallery. It is compressed off the main thread
 * and uploaded, and the returned URL is kept. Publishing is checked in a fixed order: cover,
 * title, destination, body, keywords. It shows a loading dialog until the presenter answers. On
 * success it posts a FabiaoEvent on AppBus and closes.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.AddTravelsResponse;
import com.demo.lijiang.entity.response.TravelNotesResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.event.FabiaoEvent;
import com.demo.lijiang.presenter.TravelNotesPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.ImgSelectDialogUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.utils.getPhotoFromPhotoAlbum;
import com.demo.lijiang.view.iView.ITravelNotesActivity;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Iterator;
import java.util.Set;

public class TravelNotesActivity extends AppCompatActivity implements ITravelNotesActivity {


    private TagFlowLayout mFlowLayout;
    private LinearLayout ll_user;
    /*
     * 选择的目的地名称
     * */
    private String selectdestinationName;
    private TravelNotesPresenter travelNotesPresenter;
    private LosLoadDialog iosLoadDialog;
    /**
     * Logged-in user read from shared preferences; null means nobody is logged in, and the photo
     * picker then sends the user to login.
     */
    private UserInfo userInfo = null;
    private String destinationID;
    private String destinationType;
    private TagFlowLayout guanjian_flowlayout;
    private EditText title_youji;
    private EditText youji_content;
    private TextView tianjia;
    /**
     * First the camera target file, then replaced by the compressed file that is actually
     * uploaded.
     */
    private File cameraSavePath;
    private Uri uri;
    /**
     * Set only when an image upload succeeds, so publishing is refused until the upload has come
     * back, not just when a photo is chosen.
     */
    private String mainPhotoURL;
    private ImageView fengmian;
    private ImageView tianjia_icon;
    /**
     * Selected keyword codes, each with a "#" in front; empty when no keyword is selected.
     */
    private String keyWordsStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the focused text field visible above the soft keyboard without resizing
        // the layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_travel_notes);
        userInfo = (UserInfo) SharedPreferencesUtils.getBeanByFastJson(
                TravelNotesActivity.this, "userInfo", "userInfo", UserInfo.class);
        iosLoadDialog = new LosLoadDialog(this);
        travelNotesPresenter = new TravelNotesPresenter(this);
        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        //监听导航栏左右点击事件
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
                // Action 3 from the title bar starts publishing; each check shows a toast and
                // stops at the first missing field.
                if (action == 3) {
                    //发表
                    if (TextUtils.isEmpty(mainPhotoURL)) {
                        ToastUtil.shortToast(TravelNotesActivity.this, "请选择上传封面图");
                        return;
                    }
                    if (TextUtils.isEmpty(title_youji.getText().toString())) {
                        ToastUtil.shortToast(TravelNotesActivity.this, "请输入游记标题");
                        return;
                    }
                    if (TextUtils.isEmpty(selectdestinationName)) {
                        ToastUtil.shortToast(TravelNotesActivity.this, "请选择目的地");
                        return;
                    }
                    if (TextUtils.isEmpty(youji_content.getText().toString())) {
                        ToastUtil.shortToast(TravelNotesActivity.this, "请输入正文");
                        return;
                    }
                    if (TextUtils.isEmpty(keyWordsStr)) {
                        ToastUtil.shortToast(TravelNotesActivity.this, "请选择关键词");
                        return;
                    }
                    // The loading dialog stays up until addTravelsSuccess or addTravelsError
                    // dismisses it.
                    iosLoadDialog.show();
                    travelNotesPresenter.addTravels(title_youji.getText().toString(), youji_content.getText().toString(), mainPhotoURL, destinationID, destinationType, keyWordsStr);
                }
            }
        });
        //目的地
        mFlowLayout = findViewById(R.id.id_flowlayout);
        tianjia_icon = findViewById(R.id.tianjia_icon);
        //关键词
        guanjian_flowlayout = findViewById(R.id.guanjian_flowlayout);

        title_youji = findViewById(R.id.title_youji);
        youji_content = findViewById(R.id.youji_content);
        ll_user = findViewById(R.id.ll_user);
        tianjia = findViewById(R.id.tianjia);
        fengmian = findViewById(R.id.fengmian);
        //查询数据
        travelNotesPresenter.TravelNotes();
        intdata();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while the screen is in the foreground and removed again in onPause, so
        // each register has a matching unregister.
        AppBus.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppBus.getInstance().unregister(this);
    }

    private void intdata() {
        ll_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in user, this screen is closed and the login screen is opened
                // instead of the picker.
                if (userInfo == null) {
                    ToastUtil.shortToast(TravelNotesActivity.this, "请先登录");
                    Intent intent = new Intent(TravelNotesActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // The picker is a shared instance, so its listener is set again on each tap to
                    // point at this activity before the dialog is shown.
                    ImgSelectDialogUtils.getInstance().setDialogOnItemClickListener(new ImgSelectDialogUtils.DialogOnItemClickListener() {
                        @Override
                        public void takePhote() {
                            //相机
                            goCamera();
                        }

                        @Override
                        public void takePic() {
                            //相册
                            goPhotoAlbum();
                        }
                    });
                    ImgSelectDialogUtils.getInstance().showDialog(TravelNotesActivity.this);
                }
            }
        });
    }

    //相机拍照
    private void goCamera() {
        // The photo goes to a file named by the current time in milliseconds at the top of
        // external storage, e.g. "1700000000000.jpg".
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(TravelNotesActivity.this, "com.demo.lijiang.fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 1 marks a camera result in onActivityResult.
        startActivityForResult(intent, 1);
    }

    //相册选择
    private void goPhotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 2 marks a gallery result in onActivityResult.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK, such as a cancelled camera or picker, fall through
        // untouched.
        if (requestCode == 1 && resultCode == RESULT_OK) {     //拍照
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Log.d("拍照返回图片路径:", cameraSavePath + "");
            } else {
                Log.d("拍照返回图片路径:", uri.getEncodedPath());
            }
            //压缩图片
            new Compressor(this).compressToFileAsFlowable(cameraSavePath).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            //这里传图片
                            cameraSavePath = file;
                            //上传图片
                            travelNotesPresenter.uploadImg(cameraSavePath);
                            fengmian.setVisibility(View.VISIBLE);
                            tianjia.setVisibility(View.GONE);
                            tianjia_icon.setVisibility(View.GONE);
                            // For the camera, the preview appears only after compression, using
                            // the compressed file.
                            Glide.with(TravelNotesActivity.this).load(cameraSavePath.getPath()).into(fengmian);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });

        } else if (requestCode == 2 && resultCode == RESULT_OK) {    //相册
            Uri selectedImageUri = data.getData();
            // The gallery Uri is turned into a file path, because the preview and the compressor
            // both work from a path.
            String selectedImagePath = getPhotoFromPhotoAlbum.getRealPathFromUri(this, selectedImageUri);
            fengmian.setVisibility(View.VISIBLE);
            tianjia.setVisibility(View.GONE);
            tianjia_icon.setVisibility(View.GONE);
            // For the gallery, the preview is shown at once from the original image, before
            // compression ends.
            Glide.with(TravelNotesActivity.this).load(selectedImagePath).into(fengmian);
            File upfile = new File(selectedImagePath);
            //压缩图片
            new Compressor(this).compressToFileAsFlowable(upfile).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            //这里传图片
                            cameraSavePath = file;
                            travelNotesPresenter.uploadImg(cameraSavePath);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void TravelNotesSuccess(final TravelNotesResponse travelNotesResponse) {
        //目的地
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // Each destination becomes a TextView tag showing its name, built from the tv layout.
        mFlowLayout.setAdapter(new TagAdapter<TravelNotesResponse.DestinationListBean>(travelNotesResponse.destinationList) {
            @Override
            public View getView(FlowLayout parent, int position, TravelNotesResponse.DestinationListBean travelsChannelResponse) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mFlowLayout, false);
                tv.setText(travelsChannelResponse.destinationName);
                return tv;
            }
        });
        //设置目的地监听
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped position indexes the same destinationList the adapter draws, so name,
                // id and type always come from one entry.
                TravelNotesResponse.DestinationListBean destination = travelNotesResponse.destinationList.get(position);
                selectdestinationName = destination.destinationName;
                destinationID = destination.destinationID;
                destinationType = destination.destinationType;
                return true;
            }
        });
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });

        //关键词
        guanjian_flowlayout.setAdapter(new TagAdapter<TravelNotesResponse.KeyWordListBean>(travelNotesResponse.keyWordList) {
            @Override
            public View getView(FlowLayout parent, int position, TravelNotesResponse.KeyWordListBean travelsChannelResponse) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mFlowLayout, false);
                tv.setText(travelsChannelResponse.codeValue);
                return tv;
            }
        });
        guanjian_flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The string is rebuilt from scratch on every selection change, e.g. selecting
                // keys "a" and "c" gives "#a#c", and clearing all gives "", which the publish
                // check rejects.
                keyWordsStr = "";
                Iterator<Integer> it = selectPosSet.iterator();
                while (it.hasNext())
                    keyWordsStr = keyWordsStr + "#" + travelNotesResponse.keyWordList.get(it.next()).codeKey;
            }
        });
    }

    @Override
    public void TravelNotesError(String error) {
    }

    @Override
    public void uploadingImgSuccess(String[] result) {
        ToastUtil.shortToast(TravelNotesActivity.this, "上传成功");
        // Index 1 of the upload result is kept as the cover URL sent with the note.
        mainPhotoURL = result[1];
    }

    @Override
    public void uploadingImgError(String error) {
    }

    @Override
    public void addTravelsSuccess(AddTravelsResponse result) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(TravelNotesActivity.this, "发表成功");
        // Tells AppBus subscribers that a note was published, before this screen closes.
        AppBus.getInstance().post(new FabiaoEvent(""));
        finish();
    }

    @Override
    public void addTravelsError(String error) {
        // On failure only the dialog closes; the form stays filled so the user can try again.
        iosLoadDialog.dismiss();
    }
}
