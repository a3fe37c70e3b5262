/*
 * Shows a captured photo and lets the user either retake it or upload it as a face image. Intent
 * extras supply the image path and width, plus two markers: NewAddPeopleOutActivity selects which
 * camera call and upload route are used, and again marks an instance started for a retake. Without
 * the marker, the upload goes through ShowPicPresenter, which reports back through
 * uploadImgfaceSuccess or uploadImgfaceError. With the marker, the activity posts a multipart
 * request itself and returns the first URL as an activity result. The loading dialog is shown when
 * an upload starts and dismissed in each success or error callback and in onDestroy.
 */
package com.demo.lijiang.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.FaceResponse;
import com.demo.lijiang.event.ShowPicEvent;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.presenter.ShowPicPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.CameraUtil;
import com.demo.lijiang.utils.StringUtil;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IShowPicActivity;
import com.demo.lijiang.widgets.LosLoadDialog;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShowPicActivity extends Activity implements IShowPicActivity {
    private ShowPicPresenter presenter;
    private int picWidth;
    private int picHeight;
    private TextView reset_camera;
    private TextView up_img;
    private LosLoadDialog iosLoadDialog;
    /**
     * Read from the intent in onCreate and replaced in onActivityResult; when it is null or empty,
     * the plain camera call and the presenter upload are used.
     */
    private String newAddPeopleOutActivity;
    /**
     * Non-empty only for instances launched from onActivityResult, which sets it to "again".
     */
    private String again;
    private ImageView img;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic);
        reset_camera = (TextView) findViewById(R.id.reset_camera);
        up_img = (TextView) findViewById(R.id.up_img);
        iosLoadDialog = new LosLoadDialog(ShowPicActivity.this);
        reset_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The marker is passed on to the camera call only when one was given.
                if (StringUtil.isNullOrEmpty(newAddPeopleOutActivity)) {
                    CameraUtil.getInstance().camera(ShowPicActivity.this);
                } else {
                    CameraUtil.getInstance().camera(ShowPicActivity.this, newAddPeopleOutActivity);
                }
            }
        });
        up_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new presenter is created on each tap, and the path is read again from the
                // launching intent each time.
                presenter = new ShowPicPresenter(ShowPicActivity.this);
                String filePath = getIntent().getStringExtra("IMG_PATH");
                File file = new File(filePath);
                if (StringUtil.isNullOrEmpty(newAddPeopleOutActivity)) {
                    presenter.uploadImgface(file);
                    iosLoadDialog.show();
                } else {
                    uploadDetectLiveFace4Hotel(file);
                    iosLoadDialog.show();
                }
            }
        });
        picWidth = getIntent().getIntExtra("PIC_WIDTH", 0);
        picHeight = getIntent().getIntExtra("PIC_HEIGHT", 0);
        newAddPeopleOutActivity = getIntent().getStringExtra("NewAddPeopleOutActivity");
        again = getIntent().getStringExtra("again");
        img = (ImageView) findViewById(R.id.img);
        img.setImageURI(Uri.parse(getIntent().getStringExtra("IMG_PATH")));
        // The width comes from PIC_WIDTH (0 when the extra is absent), while the height is fixed
        // at 1440 pixels; picHeight is read but not used here.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(picWidth, 1440);
        img.setLayoutParams(layoutParams);
        if (iosLoadDialog == null) {
            iosLoadDialog = new LosLoadDialog(ShowPicActivity.this);
        }
    }

    private void uploadDetectLiveFace4Hotel(File file) {
        HttpSubscriberOnNextListener<FaceResponse> listener = new HttpSubscriberOnNextListener<FaceResponse>() {
            @Override
            public void onNext(FaceResponse faceResponse) {
                iosLoadDialog.dismiss();
                // Only the first preview URL is used; for a retake instance (again non-empty) it
                // is also handed to the static listener before being returned in the faceUrl
                // extra.
                String faceUrl = faceResponse.initialPreview.get(0);
                if (!StringUtil.isNullOrEmpty(again)) {
                    againFaceUrlListener.FaceUrl(faceUrl);
                }
                Intent data = new Intent();
                data.putExtra("faceUrl", faceUrl);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onError(String s) {
                iosLoadDialog.dismiss();
                ToastUtil.shortToast(ShowPicActivity.this, s);
            }
        };
        // Builds a single-part form whose field is named file and carries the file's own name with
        // the image/jpeg type.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        HttpFactory.getInstance().uploadDetectLiveFace4Hotel(
                new HttpProgressSubscriber<>(listener, this, true), multipartBody);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result closes this screen as well.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        // Request code 0 is handled as a fresh capture: its path, size and marker are forwarded to
        // a new instance flagged again, and this instance then finishes.
        if (requestCode == 0) {
            String filePath = data.getStringExtra("IMG_PATH");
            int picWidth = data.getIntExtra("PIC_WIDTH", 0);
            int picHeight = data.getIntExtra("PIC_HEIGHT", 0);
            newAddPeopleOutActivity = data.getStringExtra("NewAddPeopleOutActivity");
            Intent intent = new Intent(ShowPicActivity.this, ShowPicActivity.class);
            intent.putExtra("PIC_WIDTH", picWidth);
            intent.putExtra("PIC_HEIGHT", picHeight);
            intent.putExtra("IMG_PATH", filePath);
            intent.putExtra("NewAddPeopleOutActivity", newAddPeopleOutActivity);
            intent.putExtra("again", "again");
            startActivityForResult(intent, 123);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume but unregistered only in onDestroy.
        AppBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (iosLoadDialog != null && iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
        AppBus.getInstance().unregister(this);
    }

    @Override
    public void uploadImgfaceSuccess(FaceResponse faceResponse) {
        iosLoadDialog.dismiss();
        // The URL is stored in the shared PublicConfig.photoUrls field and the posted ShowPicEvent
        // carries an empty string, so receivers read the URL from the field, not from the event.
        PublicConfig.photoUrls = faceResponse.initialPreview.get(0);
        AppBus.getInstance().post(new ShowPicEvent(""));
        finish();
    }

    @Override
    public void uploadImgfaceError(String msg) {
        ToastUtil.shortToast(ShowPicActivity.this, msg);
        iosLoadDialog.dismiss();
    }


    /**
     * Static, so it outlives any single instance; it must be set through setAgainFaceUrlListener
     * before a retake upload succeeds.
     */
    private static againFaceUrlListener againFaceUrlListener;

    public interface againFaceUrlListener {
        void FaceUrl(String faceUrl);
    }

    public static void setAgainFaceUrlListener(againFaceUrlListener listener) {
        againFaceUrlListener = listener;
    }

}
