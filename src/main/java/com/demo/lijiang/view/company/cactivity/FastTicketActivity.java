/*
 * Runs a fast ticket check at a gate. The user types or scans either an ID number or a QR code,
 * and the value goes to FastTicketPresenter.fastOrderCheck as a one-element FastTicketss list
 * together with the terminal's checkTerminalNo. searchDataType is "2" for ID input and "1" for QR
 * input. The two inputs clear each other on focus, and each scan result clears the other box, so
 * normally only one holds text. The user info saved in SharedPreferences under "userInfos"
 * supplies the terminal name and number. Results return through fastOrderCheckSuccess or
 * fastOrderCheckError, which fill the result text views; fastTicket results are only stored in
 * ticketRes.
 */
package com.demo.lijiang.view.company.cactivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.demo.lijiang.R;
import com.demo.lijiang.cpresenter.FastTicketPresenter;
import com.demo.lijiang.entity.cresponse.fastTicketResponse;
import com.demo.lijiang.entity.cresponse.rightCheckResponse;
import com.demo.lijiang.entity.request.FastTicketss;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IFastTicketActivity;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class FastTicketActivity extends AppCompatActivity implements IFastTicketActivity, SwipeRefreshLayout.OnRefreshListener {
    private EditText idCard, qrc_Code;
    private FastTicketPresenter presenter;
    private LosLoadDialog iosLoadDialog;
    private TextView checkName, meassage, xinxi, renshu, fangshi;
    /**
     * Loaded in onCreate before intView reads terminalName from it, so the bean must already be
     * saved when this screen opens.
     */
    private UserInfos userInfo1 = null;
    List<FastTicketss> certificateItemsLists = new ArrayList<>();
    List<fastTicketResponse> ticketRes = new ArrayList<>();
    /**
     * Request code for the QR capture screen; the ID scan uses the literal 2, which
     * onActivityResult checks separately.
     */
    private int REQUEST_CODE_SCAN = 111;
    /**
     * Holds the request list of the most recent check; each confirm or scan replaces it.
     */
    private List<FastTicketss> fastTicketss;
    private String contents;
    final int REQUEST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_ticket);

        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.add_title_bar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    finish();
                }
            }
        });
        // Must come before intView, which reads terminalName and checkTerminalNo from it.
        userInfo1 = SharedPreferencesUtils.getBeanByFastJson(this, "userInfos", "userInfos", UserInfos.class);
        presenter = new FastTicketPresenter(this);

        iosLoadDialog = new LosLoadDialog(this);
        intView();

    }

    public void intView() {
        idCard = (EditText) findViewById(R.id.idCard);
        qrc_Code = (EditText) findViewById(R.id.qrc_Code);
        checkName = (TextView) findViewById(R.id.checkName);
        meassage = (TextView) findViewById(R.id.meassage);
        xinxi = (TextView) findViewById(R.id.xinxi);
        renshu = (TextView) findViewById(R.id.renshu);
        checkName.setText(userInfo1.terminalName);
        fangshi = (TextView) findViewById(R.id.fangshi);
        idCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing one input clears the other. Because the confirm handler prefers the ID
                // field whenever it has text, this keeps it sending the box the user typed in
                // last.
                if (hasFocus) {
                    qrc_Code.getText().clear();
                }
            }
        });
        qrc_Code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    idCard.getText().clear();
                }
            }
        });


        //扫描身份证
        RxView.clicks(findViewById(R.id.seach_idcard)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            // Each button is throttled the same way: the first tap passes and taps within the next
            // three seconds are dropped.
            @Override
            public void call(Void aVoid) {
                startIDScan();
            }
        });


        //扫描二维码
        RxView.clicks(findViewById(R.id.qrcode)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Camera and storage permissions are requested before CaptureActivity opens; its
                // result comes back to onActivityResult under REQUEST_CODE_SCAN.
                AndPermission.with(FastTicketActivity.this)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Intent intent = new Intent(FastTicketActivity.this, CaptureActivity.class);
                                ZxingConfig config = new ZxingConfig();
                                config.setFullScreenScan(false);
                                intent.putExtra("zxingConfig", config);
                                startActivityForResult(intent, REQUEST_CODE_SCAN);

                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // On denial, this package's app settings page is opened so the
                                // user can grant the permissions, and a toast explains why
                                // scanning did not start.
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                Toast.makeText(FastTicketActivity.this, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                            }
                        }).start();

            }
        });

        //确认
        RxView.clicks(findViewById(R.id.queren)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Shown before the request; both fastOrderCheck callbacks dismiss it.
                iosLoadDialog.show();
                fastTicketss = new ArrayList<>();
                certificateItemsLists.clear();
                List<FastTicketss> fastTicketList = new ArrayList<>();
                fastTicketList.clear();
                // This local shadows the list field of the same name, which is why the field is
                // assigned through FastTicketActivity.this.
                FastTicketss fastTicketss = new FastTicketss();
                //判断一下身份证和二维码那个输入框不为空 就直接相应的值就好
                if (!TextUtils.isEmpty(idCard.getText())) {
                    fastTicketss.searchData = idCard.getText().toString();
                    fastTicketss.searchDataType = "2";
                } else {
                    fastTicketss.searchData = qrc_Code.getText().toString();
                    fastTicketss.searchDataType = "1";
                }
                // gateNo ties each check to this terminal's saved number.
                fastTicketss.gateNo = userInfo1.checkTerminalNo;
                fastTicketList.add(fastTicketss);
                FastTicketActivity.this.fastTicketss = fastTicketList;
                //得到请求的数据发请求
                presenter.fastOrderCheck(fastTicketList);
            }
        });
    }


    private void startIDScan() {
        //调用扫描身份证
        Intent intent = new Intent(this, ScanIdActivity.class);
        // Request code 2 matches the ID branch in onActivityResult, which expects result code 3
        // from ScanIdActivity rather than RESULT_OK.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scanned QR value under "codedContent" is put into qrc_Code and checked at once, with
        // the same request shape as the confirm button and type "1".
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                qrc_Code.setText(content);
                iosLoadDialog.show();
                fastTicketss = new ArrayList<>();
                certificateItemsLists.clear();
                List<FastTicketss> fastTicketList = new ArrayList<>();
                fastTicketList.clear();
                FastTicketss fastTicketss = new FastTicketss();
                fastTicketss.searchData = qrc_Code.getText().toString();
                fastTicketss.searchDataType = "1";
                fastTicketss.gateNo = userInfo1.checkTerminalNo;
                fastTicketList.add(fastTicketss);
                FastTicketActivity.this.fastTicketss = fastTicketList;
                presenter.fastOrderCheck(fastTicketList);
                // The callbacks display the ID text whenever it is non-empty, so clearing it lets
                // the result show the scanned code instead of leftover ID input.
                if (idCard.getText() != null) {
                    idCard.getText().clear();
                }
            }

        }
        // Mirrors the QR branch, reading the "result" extra, sending type "2" and clearing the QR
        // box instead.
        if (requestCode == 2 && resultCode == 3) {//扫描身份证
            if (data != null) {
                String content = data.getStringExtra("result");//获取身份证扫描结果
                idCard.setText(content);
                iosLoadDialog.show();
                fastTicketss = new ArrayList<>();
                certificateItemsLists.clear();
                List<FastTicketss> fastTicketList = new ArrayList<>();
                fastTicketList.clear();
                FastTicketss fastTicketss = new FastTicketss();
                fastTicketss.searchData = idCard.getText().toString();
                fastTicketss.searchDataType = "2";
                fastTicketss.gateNo = userInfo1.checkTerminalNo;
                fastTicketList.add(fastTicketss);
                FastTicketActivity.this.fastTicketss = fastTicketList;
                presenter.fastOrderCheck(fastTicketList);
                if (qrc_Code.getText() != null) {
                    qrc_Code.getText().clear();
                }
            }

        }
    }


    public void hideKeyBoard() {
        InputMethodManager mInputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getCurrentFocus must return a view when this is called, since its window token is read
        // directly.
        mInputManager.hideSoftInputFromWindow(FastTicketActivity.this.getCurrentFocus().getWindowToken(), 2);
    }


    /**
     * Looks up s for this terminal; the list arrives in fastTicketSuccess and is only stored in
     * ticketRes.
     */
    public void searchPoi(String s) {
        iosLoadDialog.show();
        presenter.fastTicket(s, userInfo1.checkTerminalNo);

    }

    @Override
    public void fastTicketSuccess(List<fastTicketResponse> arry) {
        iosLoadDialog.dismiss();
        // Replaces the previous list rather than appending; nothing is displayed from it here.
        ticketRes = arry;
    }

    @Override
    public void fastTicketError(String respinese) {
        iosLoadDialog.dismiss();
        ToastUtil.shortToast(FastTicketActivity.this, respinese);
    }

    @Override
    public void fastOrderCheckSuccess(List<rightCheckResponse> data) {
        iosLoadDialog.dismiss();
        // Shows the value that was checked, preferring the ID text by the same rule as the confirm
        // handler.
        if (!TextUtils.isEmpty(idCard.getText())) {
            fangshi.setText(idCard.getText().toString());
        } else {
            fangshi.setText(qrc_Code.getText().toString());
        }
        meassage.setText("快速检票成功!");
        // Only the first entry is shown, and data must hold at least one element or get(0) throws.
        xinxi.setText(data.get(0).productName);
        renshu.setText(data.get(0).passPersonSum);
    }

    @Override
    public void fastOrderCheckError(String message) {
        iosLoadDialog.dismiss();
        if (!TextUtils.isEmpty(idCard.getText())) {
            fangshi.setText(idCard.getText().toString());
        } else {
            fangshi.setText(qrc_Code.getText().toString());
        }
        // Product and person count are blanked so a previous success is not left beside the error
        // message.
        meassage.setText(message);
        renshu.setText("");
        xinxi.setText("");
    }

    @Override
    public void onRefresh() {
    }
}
