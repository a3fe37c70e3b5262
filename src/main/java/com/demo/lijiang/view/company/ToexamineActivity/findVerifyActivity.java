/*
 * Shows one stock verification request and lets the user approve or reject it. onCreate reads the
 * RowsBean passed as the "verifyResponse" extra and looks up the views, then initData asks
 * findVerifyPresenter for the full record by orgSaleStockVerifyId. The presenter answers through
 * findVerifySuccess, which fills the fields and decides whether the remark box and action row stay
 * editable, or through the error callbacks. Approve and reject both send the remark through
 * verifyOperation; on success a resetInvoiceEvent is posted on AppBus and the screen closes.
 */
package com.demo.lijiang.view.company.ToexamineActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.StockVerifyResponse;
import com.demo.lijiang.entity.response.findVerifyResponse;
import com.demo.lijiang.event.resetInvoiceEvent;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.company.ToexamineActivity.Presenter.findVerifyPresenter;
import com.demo.lijiang.view.company.ToexamineActivity.iView.IfindVerifyActivity;
import com.demo.lijiang.widgets.CustomRoundAngleImageView;
import com.jakewharton.rxbinding.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class findVerifyActivity extends AppCompatActivity implements IfindVerifyActivity {
    private TextView businessName,partnerName,multiTypeName,
            playDate,stockPlaySum,verifyStatus,shenhe,chakan;

    private CustomRoundAngleImageView filePathShow;

    private EditText content;

    private LinearLayout isgone;

    private List<LocalMedia> selectList = new ArrayList<>();

    private int themeId;

    /**
     * Image path from the last findVerifySuccess; the preview click reads it, so it is null until
     * the record has loaded.
     */
    private String imgs;

    private StockVerifyResponse.RowsBean verifyResponse;

    private findVerifyPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        AppBus.getInstance().register(this);
        setContentView(R.layout.activity_find_verify);
        themeId = R.style.picture_default_style;
        presenter = new findVerifyPresenter(this);
        CommonTitleBar titlebar = (CommonTitleBar) findViewById(R.id.add_title_bar);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 1 closes the screen; other title bar actions do nothing.
                if (action == 1) {
                    finish();
                }
            }
        });
        Intent intent = getIntent();
        if (intent!=null){
            // initData dereferences this bean, so the launching screen must pass the extra.
            verifyResponse = (StockVerifyResponse.RowsBean) intent.getSerializableExtra("verifyResponse");
        }
        // initView must run before initData, which uses the views it looks up.
        initView();
        initData();
    }

    public void initView(){
        businessName=(TextView) findViewById(R.id.businessName);
        partnerName=(TextView) findViewById(R.id.partnerName);
        multiTypeName=(TextView) findViewById(R.id.multiTypeName);
        playDate=(TextView) findViewById(R.id.playDate);
        stockPlaySum=(TextView) findViewById(R.id.stockPlaySum);
        filePathShow=(CustomRoundAngleImageView) findViewById(R.id.filePathShow);
        verifyStatus=(TextView) findViewById(R.id.verifyStatus);
        shenhe=(TextView) findViewById(R.id.shenhe);
        chakan=(TextView) findViewById(R.id.chakan);
        isgone = (LinearLayout)findViewById(R.id.isgone);
        content=(EditText)findViewById(R.id.content);

    }

    public void initData(){
        presenter.findVerify(verifyResponse.orgSaleStockVerifyId);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns at 50 or more characters; the text itself is not cut or blocked here.
                if (s.length() >= 50){
                    Toast.makeText(findVerifyActivity.this,"只能输入50个字",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // double tap sends one request.
        RxView.clicks(shenhe)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (content.getText().toString().length() > 0){
                            // "1" is the approval code, matching the status that findVerifySuccess
                            // shows as approved.
                            presenter.verifyOperation("1",verifyResponse.orgSaleStockVerifyId,content.getText().toString());

                        }else if (content.getText().toString().length() <= 0){
                            ToastUtil.shortToast(findVerifyActivity.this,"请输入审核内容");
                        }
                    }
                });

        RxView.clicks(chakan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                       // Like an approval, a rejection needs a non-empty remark.
                       if (content.getText().toString().length() <= 0){
                           ToastUtil.shortToast(findVerifyActivity.this,"请输入审核内容");
                            }else {
                                // "2" marks a rejection, the status that findVerifySuccess shows
                                // in red.
                                presenter.verifyOperation("2",verifyResponse.orgSaleStockVerifyId,content.getText().toString());
                            }
                    }
                });

        filePathShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = imgs;
                // The preview list is rebuilt on each click, so it holds just the one current
                // image at index 0.
                selectList.clear();
                LocalMedia file = new LocalMedia();
                file.setPath(url);
                selectList.add(file);
                PictureSelector.create(findVerifyActivity.this)
                        .themeStyle(themeId)
                        .openExternalPreview(0, selectList);
            }
        });
    }
    @Override
    public void findVerifySuccess(findVerifyResponse response) {
        if (response!=null){
            businessName.setText(response.businessOrgShortName);
            partnerName.setText(response.partnerShipBusinessOrgShortName);
            multiTypeName.setText(response.multiLevelStockTypeName);
            playDate.setText(response.playDate);
            stockPlaySum.setText(response.stockPlaySum);
            // The server remark prefills the box, so on a pending record the user edits it rather
            // than typing from scratch.
            content.setText(response.remark);
            Glide.with(this)
                    .load(response.filePathShow)
                    .placeholder(R.mipmap.none_content)
                    .error(R.mipmap.none_content)
                    .into(filePathShow);
            // Kept so a tap on the thumbnail can open the full image in PictureSelector's preview.
            imgs = response.filePathShow;

            if (response.verifyStatus.equals("0")){
                verifyStatus.setText("待审核");
            }
            if (response.verifyStatus.equals("1")){
                verifyStatus.setText("审核通过");
            }
            if (response.verifyStatus.equals("2")){
                verifyStatus.setText("审核不通过");
                verifyStatus.setTextColor(Color.RED);
            }
            // Once a decision exists (1 or 2), the isgone row is hidden and the remark box loses
            // focusability, making it read-only; status 0 or any other value shows the row and
            // lets the box take focus again.
            if (response.verifyStatus.equals("2") || response.verifyStatus.equals("1")){
                isgone.setVisibility(View.GONE);
                content.setFocusable(false);
            }else {
                isgone.setVisibility(View.VISIBLE);
                content.setFocusable(true);
            }
        }
    }

    @Override
    public void findVerifyError(String error) {
        ToastUtil.shortToast(this,error);
    }

    @Override
    protected void onDestroy() {
        AppBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void verifyOperationSuccess(String response) {
        // Posted before finish so other AppBus subscribers learn that the review went through.
        AppBus.getInstance().post(new resetInvoiceEvent(""));
        ToastUtil.shortToast(this,"审核成功");
        finish();
    }

    @Override
    public void verifyOperationError(String error) {
        // Shows the presenter's error text as is; the screen stays open so the user can try again.
        ToastUtil.shortToast(this,error);
    }
}
