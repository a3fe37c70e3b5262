/*
 * Drives a photo step and a customer-service call from one screen. The confirm button, throttled
 * to one tap per 3 seconds, opens the camera through CameraUtil and asks for CAMERA permission
 * first when needed. A camera result with request code 0 is passed on to ShowPicActivity, and this
 * screen closes. Action 4 on the title bar opens Dialog_click with the service number; its ok()
 * places a call and its no() opens the customer-service screen. The number comes from the
 * presenter's getCustomServer, started at the end of onCreate.
 */
package com.demo.lijiang.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.presenter.GuidePresenter;
import com.demo.lijiang.utils.CameraUtil;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IGuideActivity;
import com.demo.lijiang.widgets.Dialog_click;
import com.jakewharton.rxbinding.view.RxView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class GuideActivity extends AppCompatActivity implements Dialog_click.DialogClickListener,IGuideActivity {

    private GuidePresenter presenter;
    /**
     * The service number stays empty until getCustomServerSuccess sets it, so a dialog or call
     * made before then uses an empty number.
     */
    private String phone="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        CommonTitleBar bar = (CommonTitleBar)findViewById(R.id.titlebar);
        bar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    finish();
                }
                if(action==4){
                    Dialog_click.getInstance().showDialog(GuideActivity.this,phone,2);
                    // The dialog is a shared instance; registering this activity as its listener
                    // sends its buttons to ok() and no() below.
                    Dialog_click.getInstance().setDialogClickListener(GuideActivity.this);
                }
            }
        });

        RxView.clicks(findViewById(R.id.queren))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Below API 23 the permission is granted at install time, so the camera opens directly.
                        if (Build.VERSION.SDK_INT >= 23) {
                            //检查权限
                            if (ContextCompat.checkSelfPermission(GuideActivity.this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                //请求权限
                                ActivityCompat.requestPermissions(GuideActivity.this, new String[]{Manifest.permission.CAMERA}, 3);
                            } else {// 已经授予权限
                                // 调用方法
                                CameraUtil.getInstance().camera(GuideActivity.this);
                            }
                        } else {
                            CameraUtil.getInstance().camera(GuideActivity.this);
                        }
                    }
                });
        presenter = new GuidePresenter(this);
        presenter.getCustomServer();
    }

    /**
     * 权限回调授权
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 3 is handled here; the CALL_PHONE request made with code 1 in ok() gets no
        // follow-up, so the call waits for the next ok().
        if (requestCode == 3) {
            // An empty grantResults array, as when the request is interrupted, counts as a
            // refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The toast confirms the grant and the camera opens at once, as for a tap with the
                // permission already granted.
                ToastUtil.longToast(this,"\u6388\u6743");
                CameraUtil.getInstance().camera(GuideActivity.this);
            } else {
                ToastUtil.longToast(this,"\u62d2\u7edd\u6388\u6743");
            }
        }
    }

    /**
     * 拍照返回后显示图片
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return early, before the call to super.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 0) {
            // The camera screen returns the file path and the picture size; width and height
            // default to 0 when they are missing.
            String imgPath = data.getStringExtra("IMG_PATH");
            int imgPath_with = data.getIntExtra("PIC_WIDTH",0);
            int imgPath_height = data.getIntExtra("PIC_HEIGHT",0);
            Intent intent=new Intent(GuideActivity.this,ShowPicActivity.class);
            intent.putExtra("PIC_WIDTH",imgPath_with);
            intent.putExtra("PIC_HEIGHT",imgPath_height);
            intent.putExtra("IMG_PATH",imgPath);
            startActivity(intent);
            // Finishing here takes the guide off the back stack, so Back from the preview does not
            // return to it.
            finish();
        }
        super.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void no() {
        Intent intent = new Intent(GuideActivity.this,CustomerserviceActivity.class);
        startActivity(intent);
    }

    @Override
    public void ok() {
        // There are three outcomes. If the permission is held, the call is placed at once. After a
        // prior refusal where a rationale applies, a toast shows and this app's settings page
        // opens. Otherwise the system prompt is shown.
        if (ContextCompat.checkSelfPermission(GuideActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //禁止为前提
            if (ActivityCompat.shouldShowRequestPermissionRationale(GuideActivity.this, Manifest.permission.CALL_PHONE)) {
                //提示请求权限
                Toast.makeText(GuideActivity.this, "\u8bf7\u6388\u6743\uff01", Toast.LENGTH_LONG).show();
                //跳转到应用设置
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", GuideActivity.this.getPackageName(), null);
                intent.setData(uri);
                GuideActivity.this.startActivity(intent);
            } else {
                //申请权限
                ActivityCompat.requestPermissions(GuideActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // For a number such as 12345 the URI becomes tel:12345, which ACTION_CALL dials
            // directly with no dialer step.
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * 获取信息成功的回调
     *
     * @param customerServerInfoResponse customerServerInfoResponse
     */
    @Override
    public void getCustomServerSuccess(CustomerServerInfoResponse customerServerInfoResponse) {
        phone = customerServerInfoResponse.getServiceTel();
    }

    /**
     * 获取信息出错的回调
     */
    @Override
    public void getCustomServerError() {

    }
}
