/*
 * Shows the signed-in user's stored profile and lets the user change the avatar, open the
 * nickname, email and password screens, or log out. initView reads the profile from
 * SharedPreferences under "userInfo", initViewData draws it, and each resume reads it again. A new
 * avatar comes from the camera (request 1) or the gallery (request 2). onActivityResult compresses
 * it on an IO thread and uploads it through UploadImgPresenter. On success the returned URL is
 * stored locally and sent to EditUserInfoPresenter.saveLogo, whose success closes the loading
 * dialog and posts a ReloginEvents. Touch-downs that land within 300 ms of the previous one are
 * swallowed for the whole screen.
 */
package com.demo.lijiang.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseApplication;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.event.ReloginEvents;
import com.demo.lijiang.presenter.EditUserInfoPresenter;
import com.demo.lijiang.presenter.UploadImgPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.ImgSelectDialogUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.SystemManager;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.utils.getPhotoFromPhotoAlbum;
import com.demo.lijiang.view.iView.IUserInfoActivity;
import com.demo.lijiang.widgets.CircleImageView;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 个人中心
 */
public class UserInfoActivity extends AppCompatActivity implements IUserInfoActivity {

    private CircleImageView userLogo;

    private TextView userName;
    private TextView userNickName;
    private TextView userEmail;
    private TextView userPhone;


    private LinearLayout userLogoLL;
    private LinearLayout userNickNameLL;
    private LinearLayout userEmailLL;
    private LinearLayout userPasswordLL;

    /**
     * Target file for the camera shot; after compression it is replaced by the compressed file
     * that gets uploaded.
     */
    private File cameraSavePath;
    /**
     * Uri handed to the camera for the shot: a FileProvider content URI on Android 7.0 and later,
     * a plain file URI before that.
     */
    private Uri uri;
    private String names;
    private EditUserInfoPresenter presenter;
    private UserInfo userInfo = null;
    private LosLoadDialog iosLoadDialog;
    private UploadImgPresenter uploadImgPresenter;
    /**
     * Time of the last touch-down in milliseconds, read by isFastDoubleClick; it is set when the
     * object is built and again in initViewData.
     */
    private long clicktime = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseApplication.addActivity(this);
        setContentView(R.layout.activity_user_info);
        iosLoadDialog = new LosLoadDialog(this);
        SystemManager.get().pushRemoveActivity(this);
        //初始化toolbar
        CommonTitleBar commonTitleBar = findViewById(R.id.titlebar);
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (CommonTitleBar.ACTION_LEFT_TEXT == action) {
                    finish();
                }
            }
        });

        presenter = new EditUserInfoPresenter(this);
        uploadImgPresenter = new UploadImgPresenter(this);
        initView();
        initViewData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here is paired with unregistering in onPause, so bus events reach this
        // screen only while it is in the foreground.
        AppBus.getInstance().register(this);
        // The nickname and email screens save into the stored user and close: read it again so the
        // saved values show on return.
        userInfo = SharedPreferencesUtils.getBeanByFastJson(this, "userInfo", "userInfo", UserInfo.class);
        if (userInfo != null) {
            userNickName.setText(userInfo.getNickName());
            userEmail.setText(userInfo.getEmail());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppBus.getInstance().unregister(this);
    }

    //请求存储权限
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, though the check below tests only write
     * access.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A request goes out only when write access is missing; the answer arrives asynchronously
        // and nothing here waits for it.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获取到手指处的ev
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch-down that counts as a fast repeat is consumed here, so no view on the
                // screen receives it.
                if (isFastDoubleClick()) {
                    return true;
                }
                return super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isFastDoubleClick() {
        //获取系统时间，并计算同上次操作的时间差
        // 快速点击的判断条件：当这两次点击时间间隔大于300毫秒时让程序继续往下执行，否则拦截事件不操作。
        long time = System.currentTimeMillis();
        // Example: downs at 1000 and 1250 ms give 250, which is within 300, so the second is
        // swallowed. A third at 1500 also gives 250, because clicktime moved to 1250 even for the
        // swallowed tap.
        long timed = time - clicktime;
        clicktime = time;
        if (timed <= 300) {
            return true;
        }

        return false;
    }

    //初始化数据
    private void initViewData() {
        // Restarting the clock here means a tap within 300 ms after setup counts as a repeat.
        clicktime = System.currentTimeMillis();
        if (userInfo != null) {

            // photoUrlss is set after a successful upload, so when present it wins over the stored
            // URL; the placeholder shows while loading and again on failure.
            if (PublicConfig.photoUrlss != null) {
                Glide.with(this).load(PublicConfig.photoUrlss).placeholder(R.mipmap.user_icon).error(R.mipmap.user_icon).into(userLogo);
            } else {
                Glide.with(this).load(userInfo.getUserPhotoURL()).placeholder(R.mipmap.user_icon).error(R.mipmap.user_icon).into(userLogo);
            }

            userName.setText(userInfo.getUserName());
            userNickName.setText(userInfo.getNickName());
            userEmail.setText(userInfo.getEmail());
            userPhone.setText(userInfo.getCellphone());

        }


        userLogoLL.setOnClickListener(clickListener);
        userNickNameLL.setOnClickListener(clickListener);
        userEmailLL.setOnClickListener(clickListener);
        userPasswordLL.setOnClickListener(clickListener);
        View btn = findViewById(R.id.setting_exit_login);
        // throttleFirst keeps the first tap and drops further taps within the next second, so the
        // confirm dialog is not stacked.
        RxView.clicks(btn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                DialogUtils.getInstance().showDialog(UserInfoActivity.this, "是否退出", 2);
                DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public void cancel() {
                        DialogUtils.getInstance().dialogClose();

                    }

                    @Override
                    public void ok() {
                        // Logout order: the stored profile is cleared, the dialog is closed,
                        // ReloginEvents is posted to listeners, then SystemManager's
                        // popRemoveActivity runs.
                        SharedPreferencesUtils.clean(UserInfoActivity.this, "userInfo");
                        DialogUtils.getInstance().dialogClose();
                        AppBus.getInstance().post(new ReloginEvents(""));
                        SystemManager.get().popRemoveActivity();
                    }
                });

            }

        });
    }

    //初始化控件
    private void initView() {
        userLogoLL = findViewById(R.id.user_logo_ll);

        userNickNameLL = findViewById(R.id.user_nickname_ll);

        userEmailLL = findViewById(R.id.user_email_ll);

        userPasswordLL = findViewById(R.id.user_password_ll);


        userLogo = findViewById(R.id.user_info_logo);

        userName = findViewById(R.id.user_info_name);

        userNickName = findViewById(R.id.user_info_nickname);

        userEmail = findViewById(R.id.user_info_email);

        userPhone = findViewById(R.id.user_info_phone);
        userInfo = (UserInfo) SharedPreferencesUtils.getBeanByFastJson(this, "userInfo","userInfo",UserInfo.class);
    }


    //点击相关事件
    private View.OnClickListener clickListener = new View.OnClickListener() {

        Intent intent = null;

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.user_logo_ll:
                    // The picker dialog opens right away, without waiting for the permission
                    // answer.
                    verifyStoragePermissions(UserInfoActivity.this);
                    // The listener is set before showDialog, so either choice goes to goCamera or
                    // goPhotoAlbum.
                    ImgSelectDialogUtils.getInstance().setDialogOnItemClickListener(new ImgSelectDialogUtils.DialogOnItemClickListener() {
                        @Override
                        public void takePhote() {
                            goCamera();
                        }

                        @Override
                        public void takePic() {
                            goPhotoAlbum();
                        }
                    });
                    ImgSelectDialogUtils.getInstance().showDialog(UserInfoActivity.this);

                    break;
                case R.id.user_nickname_ll:
                    intent = new Intent(UserInfoActivity.this, EditNicknameActivity.class);
                    startActivity(intent);
                    break;
                case R.id.user_email_ll:
                    intent = new Intent(UserInfoActivity.this, EditEmailActivity.class);
                    startActivity(intent);
                    break;
                case R.id.user_password_ll:
                    intent = new Intent(UserInfoActivity.this, ChangePasswordActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };


    //打开相机
    private void goCamera() {
        // A timestamped name under the external storage root gives each shot a new file.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //        判断系统版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Apps targeting 7.0 or later get FileUriExposedException when handing a file URI to
            // another app, so the FileProvider authority is used; the flag grants the receiving
            // app read access.
            uri = FileProvider.getUriForFile(UserInfoActivity.this, "com.demo.lijiang.fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        // Request code 1 marks a camera result in onActivityResult.
        startActivityForResult(intent, 1);
    }

    //打开相册
    private void goPhotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 2 marks a gallery result in onActivityResult.
        startActivityForResult(intent, 2);
    }


    //图片上传回调成功
    @Override
    public void uploadingImgSuccess(String[] s) {
        // The second element of the response is used as the photo URL throughout: saved in the
        // stored profile, kept in PublicConfig.photoUrlss for initViewData, drawn, and passed to
        // saveLogo. The loading dialog stays up until saveLogo reports back.
        userInfo.setUserPhotoURL(s[1]);
        SharedPreferencesUtils.saveBeanByFastJson(this, "userInfo", "userInfo", userInfo);
        PublicConfig.photoUrlss = s[1];
        Glide.with(UserInfoActivity.this).load(s[1]).into(userLogo);
        presenter.saveLogo(s[1]);
    }

    @Override
    public void uploadingImgError(String s) {
        // The dialog is closed here because onActivityResult showed it before the upload.
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, s);
    }

    //图片上传回调（成功）
    @Override
    public void uploadingLogoUrlSuccess(String token) {
        iosLoadDialog.dismiss();
        // Posted only after saveLogo succeeds, so listeners hear of the new avatar once it is
        // recorded.
        AppBus.getInstance().post(new ReloginEvents(""));
        ToastUtil.shortToast(this, "上传成功");
    }

    @Override
    public void uploadingLogoUrlError(String s) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled camera or picker does nothing.
        if (requestCode == 1 && resultCode == -1) {
            // path is only logged; compression reads cameraSavePath directly.
            String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? cameraSavePath + "" : uri.getEncodedPath();

            Log.d("拍照返回图片路径:", path);

            // Compression runs on an IO thread and the result is handled on the main thread, where
            // the dialog is shown and the compressed file is uploaded. A compression error is only
            // printed, so no upload happens and no dialog appears.
            new Compressor(this).compressToFileAsFlowable(cameraSavePath)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            cameraSavePath = file;
                            iosLoadDialog.show();
                            uploadImgPresenter.uploadImg(cameraSavePath);

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });

        } else if (requestCode == 2 && resultCode == -1) {//相册
            // The gallery Uri is turned into a file path so the same compress-and-upload steps as
            // the camera branch can run.
            String photoPath = getPhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
            new Compressor(this).compressToFileAsFlowable(new File(photoPath))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            cameraSavePath = file;
                            iosLoadDialog.show();
                            uploadImgPresenter.uploadImg(cameraSavePath);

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

}
