/*
 * Collects a phone number and password to pay an order, shows the amount passed in, and sends the
 * payment through FuDianPresenter.payOrderss. The launching Intent supplies actualPayAmout,
 * orderBatchNO and paymentTypeId as string extras. The password is DES-encrypted before it is
 * handed to the presenter. On success, the returned order batch id and amount go to
 * OnlinepayActivity and this screen closes; on error, the message is toasted and the form stays.
 */
package com.demo.lijiang.view.company.cactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.cpresenter.FuDianPresenter;
import com.demo.lijiang.entity.cresponse.WaitpayforResponse;
import com.demo.lijiang.utils.DES;
import com.demo.lijiang.view.ciView.IFuDianActivity;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MyToast;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FuDianActivity extends AppCompatActivity implements IFuDianActivity {
    private TextView jine,confirmpay;
    private EditText phone_number,password;
    private String orderBatchNO,paymentTypeId,actualPayAmout;
    private FuDianPresenter presenter;
    private LosLoadDialog iosLoadDialog;
    private CheckBox eyeCheck;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fu_dian);
        Intent intent = getIntent();
        if (intent!=null){
            actualPayAmout = intent.getStringExtra("actualPayAmout");
            orderBatchNO = intent.getStringExtra("orderBatchNO");
            paymentTypeId = intent.getStringExtra("paymentTypeId");
        }
        // The views are bound and listeners set before the presenter and dialog exist; the click
        // handler uses them only when tapped, after onCreate has finished.
        intview();
        intdata();
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1){
                    finish();
                }
            }
        });
        presenter = new FuDianPresenter(this);
        iosLoadDialog = new LosLoadDialog(this);
    }

    private void intview() {
        jine = (TextView) findViewById(R.id.jine);
        phone_number = (EditText) findViewById(R.id.phone_number);
        eyeCheck = (CheckBox) findViewById(R.id.eye);
        password = (EditText) findViewById(R.id.password);
        confirmpay = (TextView) findViewById(R.id.confirmpay);
    }

    private void intdata() {
        // With a missing extra, string concatenation displays "￥null".
        jine.setText("￥"+actualPayAmout);
         /*
         * 眼睛点击事件
         * */
        eyeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // Checked shows the characters; unchecked restores the masked text class and
                    // password variation pair.
                    password.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                }else {
                    password.setInputType(EditorInfo.TYPE_CLASS_TEXT |EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);

                }
                // Puts the cursor back at the end of the text after the input type change.
                password.setSelection(password.getText() == null ? 0 : password.getText().length());
            }
        });

        confirmpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  password1 = password.getEditableText().toString().trim();
                String  phone = phone_number.getEditableText().toString().trim();
                // Phone is checked before password, each empty field stops with its own toast, and
                // trimming makes spaces-only input count as empty.
                if (phone == null || phone.length() == 0) {
                    new MyToast(FuDianActivity.this, "手机号码不能为空");
                    return;
                }

                if (password1==null || password1.length()==0){
                    new MyToast(FuDianActivity.this,"密码不能为空");
                    return;
                }

                try {
                    // The trimmed password is encrypted with the fixed key string passed here, and
                    // only the result goes to the presenter.
                    String password2 = DES.encrypt(password1, "DES_KEY_PLACEHOLDER");
                    iosLoadDialog.show();
                    presenter.payOrderss(orderBatchNO,paymentTypeId,phone,password2);
                } catch (Exception e) {
                    e.printStackTrace();
                }



            }
        });
    }

    @Override
    public void getpayOrderSuccess(WaitpayforResponse response) {
        iosLoadDialog.dismiss();
        Intent intent1 = new Intent(this,OnlinepayActivity.class);
        // Forwards the response's values rather than this screen's Intent extras, and finish keeps
        // back navigation from returning to this form.
        intent1.putExtra("orderBatchId",response.orderBatchId);/*订单的主key*/
        intent1.putExtra("actualPayAmout",response.actualPayAmout);
        startActivity(intent1);
        finish();

    }

    @Override
    public void getpayOrderError(String error) {
        // The form keeps its input so the user can correct it and tap again.
        iosLoadDialog.dismiss();
        new MyToast(FuDianActivity.this,error);
    }
}
