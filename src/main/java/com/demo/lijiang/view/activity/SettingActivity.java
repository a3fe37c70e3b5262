/*
 * Runs the settings screen: avatar, profile, agreement document, about page, cache clearing and
 * log-out. onResume rereads the stored user and the cache size, and each row's clicks are
 * throttled to one per second. The avatar goes from camera or album to onActivityResult, then
 * Compressor on an IO thread, SettingPresenter.uploadImg, uploadingImgSuccess, and finally
 * EditUserInfoPresenter.saveLogo. saveLogo's reply closes the loading dialog and posts
 * ReloginEvent. The camera file path is saved in onSaveInstanceState, so the camera result is
 * still found if the activity is recreated.
 */
package com.demo.lijiang.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.DocumentResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.event.ReloginEvent;
import com.demo.lijiang.event.ReloginEvents;
import com.demo.lijiang.presenter.EditUserInfoPresenter;
import com.demo.lijiang.presenter.SettingPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.ImgSelectDialogUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.utils.getPhotoFromPhotoAlbum;
import com.demo.lijiang.view.iView.ISetting;
import com.demo.lijiang.widgets.CircleImageView;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import id.zelory.compressor.Compressor;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import rx.functions.Action1;

/**
 * 设置
 * Opened from the gear of the 我的 tab. It changes the avatar (photo or album, compressed, uploaded
 * through SettingPresenter, then saved to the profile through EditUserInfoPresenter.saveLogo), opens
 * the profile (UserInfoActivity), shows the user agreement / privacy document (SettingPresenter
 * .Document), opens 关于我们, clears the cache and logs out. Logged out, the avatar and profile rows
 * ask for a login and the log-out button is hidden.
 */
public class SettingActivity extends AppCompatActivity implements ISetting {

    /**
     * Request codes that tell onActivityResult which picker answered.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    private CircleImageView settingLogo;
    private TextView cacheSize;
    private View exitLogin;
    private SettingPresenter presenter;
    private EditUserInfoPresenter editUserInfoPresenter;
    private LosLoadDialog iosLoadDialog;
    /**
     * Null when logged out; onResume refreshes it and logout clears it.
     */
    private UserInfo userInfo;
    /**
     * The camera's output file. It is chosen before the camera opens and read back on return,
     * possibly in a recreated activity.
     */
    private File cameraSavePath;
    /**
     * The URI handed to the camera for its output: a FileProvider content URI on Android 7.0 and
     * later, a file URI before.
     */
    private Uri uri;
    private Dialog documentDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Restores the camera target if the system killed the activity while the camera app was in
        // front.
        String savedPath = savedInstanceState != null ? savedInstanceState.getString("cameraSavePath") : null;
        if (savedPath != null) {
            cameraSavePath = new File(savedPath);
        }
        iosLoadDialog = new LosLoadDialog(this);
        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            }
        });
        presenter = new SettingPresenter(this);
        // The logo results of this presenter come back to this screen (uploadingLogoUrlSuccess).
        editUserInfoPresenter = new EditUserInfoPresenter(this);
        settingLogo = findViewById(R.id.setting_logo);
        cacheSize = findViewById(R.id.setting_cache_size);
        exitLogin = findViewById(R.id.setting_exit_login);
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return: the user may have logged in, out, or changed the profile.
        userInfo = SharedPreferencesUtils.getBeanByFastJson(this, "userInfo", "userInfo", UserInfo.class);
        // Shows the avatar and toggles the log-out button for the user state just read.
        initUserInfo();
        // Adds the internal and external cache directories; a missing directory counts as 0.
        cacheSize.setText(formatSize(folderSize(getCacheDir()) + folderSize(getExternalCacheDir())));
    }

    private void initUserInfo() {
        if (userInfo != null) {
            // A session avatar in PublicConfig.photoUrlss wins over the stored URL, so a picture
            // just uploaded shows at once.
            String photo = PublicConfig.photoUrlss != null ? PublicConfig.photoUrlss : userInfo.getUserPhotoURL();
            Glide.with(this).load(photo).placeholder(R.mipmap.user_icon).error(R.mipmap.user_icon).into(settingLogo);
            exitLogin.setVisibility(View.VISIBLE);
        } else {
            // With an empty path, the default icon is supplied through the error drawable.
            Glide.with(this).load("").error(R.mipmap.user_icon).into(settingLogo);
            exitLogin.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // double tap opens one picker.
        RxView.clicks(findViewById(R.id.setting_logo_ll)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (needLogin()) {
                    return;
                }
                // Asked for when missing; the picker opens either way, like the profile screen's.
                if (ContextCompat.checkSelfPermission(SettingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Code 1 here equals REQUEST_CAMERA, but permission results and activity
                    // results come back through separate callbacks, so the two do not clash.
                    ActivityCompat.requestPermissions(SettingActivity.this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                // The listener is set before showing, so the picker's two entries lead to goCamera
                // and goPhotoAlbum.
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
                ImgSelectDialogUtils.getInstance().showDialog(SettingActivity.this);
            }
        });
        RxView.clicks(findViewById(R.id.setting_userinfo_ll)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (needLogin()) {
                    return;
                }
                startActivity(new Intent(SettingActivity.this, UserInfoActivity.class));
            }
        });
        RxView.clicks(findViewById(R.id.setting_agreement_ll)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Shown until DocumentSuccess or DocumentError dismisses it.
                iosLoadDialog.show();
                presenter.Document();
            }
        });
        RxView.clicks(findViewById(R.id.setting_about_ll)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(SettingActivity.this, GroupIntroductionActivity.class));
            }
        });
        RxView.clicks(findViewById(R.id.setting_cache_ll)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener is set before the dialog is shown: ok closes and clears the cache,
                // cancel only closes.
                DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public void ok() {
                        DialogUtils.getInstance().dialogClose();
                        clearCache();
                    }

                    @Override
                    public void cancel() {
                        DialogUtils.getInstance().dialogClose();
                    }
                });
                DialogUtils.getInstance().showDialog(SettingActivity.this, "是否清除缓存", 2);
            }
        });
        RxView.clicks(exitLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                    @Override
                    public void ok() {
                        DialogUtils.getInstance().dialogClose();
                        logout();
                    }

                    @Override
                    public void cancel() {
                        DialogUtils.getInstance().dialogClose();
                    }
                });
                DialogUtils.getInstance().showDialog(SettingActivity.this, "是否退出", 2);
            }
        });
    }

    /**
     * Logged out: says so and opens the login screen; returns whether it did.
     */
    private boolean needLogin() {
        // Checks the field refreshed in onResume rather than storage, so it reflects the state as
        // of the last resume.
        if (userInfo == null) {
            ToastUtil.shortToast(this, "请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        }
        return false;
    }

    /**
     * Same log-out as the profile screen: the stored user goes and ReloginEvents tells the tabs. The
     * avatar kept for this session belongs to that user, so it goes too.
     */
    private void logout() {
        SharedPreferencesUtils.clean(this, "userInfo");
        PublicConfig.photoUrlss = null;
        userInfo = null;
        AppBus.getInstance().post(new ReloginEvents(""));
        ToastUtil.shortToast(this, "已退出登录");
        finish();
    }

    /**
     * Empties both cache directories but keeps the directories themselves, also clears Glide's
     * memory cache, then measures and shows the size again.
     */
    private void clearCache() {
        deleteContents(getCacheDir());
        deleteContents(getExternalCacheDir());
        Glide.get(this).clearMemory();
        cacheSize.setText(formatSize(folderSize(getCacheDir()) + folderSize(getExternalCacheDir())));
        ToastUtil.shortToast(this, "清除成功");
    }

    /**
     * Depth-first: a directory's children go before the directory itself, because File.delete
     * fails on a non-empty directory. Failed deletes are ignored.
     */
    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles gives null for a non-directory or on an I/O error; both end the walk here.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    /**
     * Recursive sum of file lengths. Example: a 1000-byte file plus a subdirectory holding a
     * 2000-byte file gives 3000.
     */
    private static long folderSize(File dir) {
        if (dir == null) {
            return 0;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            // When listFiles gives null, the path's own length is counted instead.
            return dir.length();
        }
        long size = 0;
        for (File file : files) {
            size += file.isDirectory() ? folderSize(file) : file.length();
        }
        return size;
    }

    /**
     * e.g. 0 → "0K", 2048 → "2.00K", 3 MB → "3.00M".
     */
    private static String formatSize(long bytes) {
        if (bytes <= 0) {
            return "0K";
        }
        // Example: 500 bytes gives kb 0.488, shown as "0.49K". 3145728 bytes gives kb 3072, which
        // is not under 1024, so 3.0 is shown as "3.00M".
        double kb = bytes / 1024d;
        if (kb < 1024) {
            return String.format(Locale.CHINA, "%.2fK", kb);
        }
        return String.format(Locale.CHINA, "%.2fM", kb / 1024d);
    }

    //打开相机
    private void goCamera() {
        // A millisecond-timestamp name puts each shot in a new file at the root of external
        // storage.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.demo.lijiang.fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The picture is written to cameraSavePath, not returned in data; onActivityResult uploads
        // that file.
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    //打开相册
    private void goPhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraSavePath != null) {
            outState.putString("cameraSavePath", cameraSavePath.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker returns here without uploading.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            upload(cameraSavePath);
        } else if (requestCode == REQUEST_ALBUM && data != null) {
            // Converts the picked URI to a file path. A null path ends the flow without a message.
            String photoPath = getPhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());
            if (photoPath != null) {
                upload(new File(photoPath));
            }
        }
    }

    /**
     * Compresses on an IO thread, then uploads from the main thread.
     */
    private void upload(File file) {
        // A compression failure only shows a toast. The loading dialog appears only once a
        // compressed file exists.
        new Compressor(this).compressToFileAsFlowable(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File compressed) {
                        iosLoadDialog.show();
                        presenter.uploadImg(compressed);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtil.shortToast(SettingActivity.this, "图片处理失败");
                    }
                });
    }

    //头像上传成功：返回的数组第二项是图片地址
    @Override
    public void uploadingImgSuccess(String[] response) {
        String url = response[1];
        // The stored user is updated only when one exists. The session URL in PublicConfig is set
        // either way, so initUserInfo picks it up.
        if (userInfo != null) {
            userInfo.setUserPhotoURL(url);
            SharedPreferencesUtils.saveBeanByFastJson(this, "userInfo", "userInfo", userInfo);
        }
        PublicConfig.photoUrlss = url;
        Glide.with(this).load(url).placeholder(R.mipmap.user_icon).error(R.mipmap.user_icon).into(settingLogo);
        // The loading dialog stays up until the profile has the new logo (uploadingLogoUrl*).
        editUserInfoPresenter.saveLogo(url);
    }

    @Override
    public void uploadingImgError(String error) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, error);
    }

    @Override
    public void uploadingLogoUrlSuccess(String response) {
        iosLoadDialog.dismiss();
        // ReloginEvent makes the tabs read the stored user again, which now has the new avatar.
        AppBus.getInstance().post(new ReloginEvent(""));
        ToastUtil.shortToast(this, "上传成功");
    }

    @Override
    public void uploadingLogoUrlError(String error) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, error);
    }

    //用户协议与隐私政策：第一篇文档在底部弹窗里显示，链接可点
    @Override
    public void DocumentSuccess(List<DocumentResponse> response) {
        iosLoadDialog.dismiss();
        // A null or empty document list ends with a toast and no dialog.
        if (response == null || response.isEmpty()) {
            ToastUtil.shortToast(this, "暂无内容");
            return;
        }
        // A new dialog is built on each success; the field holds the latest one so onDestroy can
        // close it.
        documentDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.privacy, null);
        TextView yinsi = inflate.findViewById(R.id.yinsi);
        // Only the first document is shown. A null body leaves the text view with its layout text.
        if (response.get(0).documentContent != null) {
            yinsi.setText(Html.fromHtml(response.get(0).documentContent));
            // LinkMovementMethod makes the HTML links in the document clickable.
            yinsi.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The close and cancel views share one listener that dismisses the dialog.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                documentDialog.dismiss();
            }
        };
        inflate.findViewById(R.id.quite).setOnClickListener(close);
        inflate.findViewById(R.id.quxiao).setOnClickListener(close);
        documentDialog.setContentView(inflate);
        Window window = documentDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width, set after setGravity(BOTTOM), makes the dialog a bottom sheet.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        documentDialog.show();
    }

    @Override
    public void DocumentError(String error) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(this, error);
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed before destruction so their windows do not outlive the
        // activity.
        if (documentDialog != null && documentDialog.isShowing()) {
            documentDialog.dismiss();
        }
        if (iosLoadDialog != null && iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
        super.onDestroy();
    }
}
