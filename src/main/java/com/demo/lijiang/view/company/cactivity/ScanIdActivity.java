package com.demo.lijiang.view.company.cactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.utils.ToastUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.msd.ocr.idcard.LibraryInitOCR;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 扫描身份证 for the fast ticket check: runs the ID-card OCR (front side, camera or album, as the
 * contact screens do) and returns the card number to FastTicketActivity as "result" with result
 * code 3. The scan starts when the screen opens; 重新扫描 starts it again, the back arrow leaves
 * without a number.
 */
public class ScanIdActivity extends AppCompatActivity {

    /**
     * Passed to the OCR in the bundle. Results with any other code are ignored.
     */
    private static final int REQUEST_CODE = 2;
    /**
     * FastTicketActivity reads the number only with this result code.
     */
    private static final int RESULT_ID = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_activity_scan_id);
        CommonTitleBar titleBar = findViewById(R.id.scan_id_titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            }
        });
        // Taps within one second of the first start only one scan.
        RxView.clicks(findViewById(R.id.scan_id_start))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        startScan();
                    }
                });
        // A scan starts only on first creation. After recreation the running scan still delivers
        // its result.
        if (savedInstanceState == null) {
            startScan();
        }
    }

    private void startScan() {
        Bundle bundle = new Bundle();
        // 保存图片
        bundle.putBoolean("saveImage", false);
        // 是否可以从相册选择图片
        bundle.putBoolean("showSelect", true);
        // 是否可以拍照
        bundle.putBoolean("showCamera", true);
        // The result comes back to onActivityResult with this request code.
        bundle.putInt("requestCode", REQUEST_CODE);
        // OCR的识别类型：身份证正面
        bundle.putInt("type", 0);
        LibraryInitOCR.startScan(this, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel or a failed scan the screen stays open for 重新扫描.
        if (requestCode != REQUEST_CODE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The OCR result is JSON; "num" is the card number.
        String result = data.getStringExtra("OCRResult");
        String idno = null;
        if (result != null) {
            try {
                // A missing "num" gives null rather than an empty string.
                idno = new JSONObject(result).optString("num", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // An empty number is treated as not read. The screen stays open.
        if (idno == null || idno.length() == 0) {
            ToastUtil.shortToast(this, "未识别到身份证号，请重新扫描");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("result", idno);
        // Sent with RESULT_ID (3), not RESULT_OK, since that is the code FastTicketActivity
        // checks.
        setResult(RESULT_ID, intent);
        finish();
    }
}
