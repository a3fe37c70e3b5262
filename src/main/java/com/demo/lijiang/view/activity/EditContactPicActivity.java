/*
 * Previews a captured photo at the size passed in, and lets the user retake it or upload it as the
 * contact's face picture. A retake reopens this screen for the new picture and closes the current
 * one. A successful upload stores the first returned URL in the static PublicConfig.photoUrls,
 * posts a ShowPicEvent on the AppBus and closes, so EditContactActivity shows the new picture.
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
import com.demo.lijiang.presenter.EditContactPicPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.CameraUtil;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IEditContactPicActivity;
import com.demo.lijiang.widgets.LosLoadDialog;

import java.io.File;

public class EditContactPicActivity extends Activity implements IEditContactPicActivity {


    private TextView reset_camera;
    private TextView up_img;
    private LosLoadDialog iosLoadDialog;
    private EditContactPicPresenter presenter;
    private ImageView img;

    private int picWidth;
    private int picHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_contact_pic);
        reset_camera = findViewById(R.id.reset_camera);
        up_img = findViewById(R.id.up_img);
        iosLoadDialog = new LosLoadDialog(this);
        reset_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new capture comes back to onActivityResult here, not to the edit screen.
                CameraUtil.getInstance().camera(EditContactPicActivity.this);
            }
        });
        up_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A presenter is created on each upload tap; the result arrives in
                // uploadImgfaceSuccess or uploadImgfaceError, both of which dismiss the loading
                // dialog.
                presenter = new EditContactPicPresenter(EditContactPicActivity.this);
                String imgPath = getIntent().getStringExtra("IMG_PATH");
                File fileImg = new File(imgPath);
                  presenter.uploadImgface(fileImg);
                iosLoadDialog.show();
            }
        });

        //调整分辨率，酌情初始化
        picWidth = getIntent().getIntExtra("PIC_WIDTH", 0);
        picHeight = getIntent().getIntExtra("PIC_HEIGHT", 0);

        img = findViewById(R.id.img);
        img.setImageURI(Uri.parse(getIntent().getStringExtra("IMG_PATH")));
        // The width comes from the intent, but the height does not use picHeight.
        img.setLayoutParams(new RelativeLayout.LayoutParams(picWidth, 1440));
    }

    // Capture result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // Opens a fresh preview for the new picture and closes this one, so only one
                    // preview stays on the back stack.
                    case 0:
                        String path = data.getStringExtra("IMG_PATH");
                        int picWidth = data.getIntExtra("PIC_WIDTH", 0);
                        int picHeight = data.getIntExtra("PIC_HEIGHT", 0);
                        Intent intent = new Intent(this, EditContactPicActivity.class);
                        intent.putExtra("PIC_WIDTH", picWidth);
                        intent.putExtra("PIC_HEIGHT", picHeight);
                        intent.putExtra("IMG_PATH", path);
                        startActivity(intent);
                        finish();
                        break;
                }
                break;
            default:
                // Any result other than RESULT_OK, such as a cancelled retake, also closes the
                // preview.
                finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This activity is registered only while resumed; events posted while it is paused do not
        // reach it.
        AppBus.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppBus.getInstance().unregister(this);
    }

    @Override
    public void uploadImgfaceSuccess(FaceResponse faceResponse) {
        iosLoadDialog.dismiss();
        // Only the first preview URL is kept; EditContactActivity reads it on ShowPicEvent and
        // again at submit.
        PublicConfig.photoUrls=faceResponse.initialPreview.get(0);
        AppBus.getInstance().post(new ShowPicEvent(""));
        finish();
    }

    @Override
    public void uploadImgfaceError(String errMsg) {
        ToastUtil.shortToast(EditContactPicActivity.this,errMsg);
        iosLoadDialog.dismiss();
    }


}
