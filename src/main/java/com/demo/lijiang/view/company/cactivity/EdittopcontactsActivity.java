/*
 * Lets the user edit one frequent contact that arrives in the launching Intent under the
 * "Edittopcontacts" extra. onCreate reads that object, initView binds the three input fields, and
 * initData fills them and wires the save button. On save, the ID number, name and phone are
 * checked in that order, a load dialog is shown, and the presenter is asked to update the contact
 * using the org, certificate type and contact ids taken unchanged from the passed object. The
 * presenter answers through updateBusinessSuccess or updateBusinessError, and success also posts
 * an AddBusinessEvent on AppBus before closing.
 */
package com.demo.lijiang.view.company.cactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.cpresenter.EdittopcontactsPresent;
import com.demo.lijiang.entity.cresponse.TopcontactsResponse;
import com.demo.lijiang.event.AddBusinessEvent;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.IDCardUtils;
import com.demo.lijiang.view.ciView.IEdittopcontactsActivity;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MyToast;
import com.jakewharton.rxbinding.view.RxView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class EdittopcontactsActivity extends AppCompatActivity implements IEdittopcontactsActivity {
    private EditText ceter_number,user_name,phone_number;
    //单位id 证件类型 证件号 姓名 电话号码 常联系人id

   private TopcontactsResponse topcontactsResponse;
    private LosLoadDialog iosLoadDialog;
    private EdittopcontactsPresent present;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edittopcontacts);
        // Paired with the unregister in onDestroy, so the activity is on the bus only while it
        // exists.
        AppBus.getInstance().register(this);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.add_title_bar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 1 is the title bar event this screen treats as back; any other action is
                // ignored.
                if (action == 1) {
                    finish();
                }
            }
        });

        Intent intent = getIntent();
        if (intent!=null){
            // topcontactsResponse stays null if the extra is absent, and initData reads its fields
            // directly, so callers must always put this extra.
            topcontactsResponse = (TopcontactsResponse) intent.getSerializableExtra("Edittopcontacts");
        }
        // initView must run before initData, because initData writes into the EditText fields that
        // initView looks up.
        initView();
        initData();

        iosLoadDialog = new LosLoadDialog(this);
        present = new EdittopcontactsPresent(this);

    }

    private void initView() {
        ceter_number = (EditText) findViewById(R.id.ceter_number);
        user_name = (EditText) findViewById(R.id.user_name);
        phone_number = (EditText) findViewById(R.id.phone_number);
    }

    private void initData() {
        ceter_number.setText(topcontactsResponse.certificateNo);
        user_name.setText(topcontactsResponse.frequentContactsName);
        phone_number.setText(topcontactsResponse.frequentContactsPhone);



        //保存
        RxView.clicks(findViewById(R.id.baocun)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            // throttleFirst lets the first tap through and drops further taps for three seconds,
            // so a quick double tap sends at most one update request.
            @Override
            public void call(Void aVoid) {
                String  ceter_numbers = ceter_number.getEditableText().toString().trim();

                // Checks stop at the first failing field, each with its own toast, so the user
                // sees one message at a time; trimming makes spaces-only input count as empty.
                if (ceter_numbers.equals("")){
                    new  MyToast(EdittopcontactsActivity.this,"请输入身份证号");
                    return;
                }
                //验证身份证的合法性
                boolean valid = IDCardUtils.validateCard(ceter_numbers);
                // The format check runs only after the empty check, so an empty field gets the
                // input prompt rather than the format message.
                if (!valid){
                    new MyToast(EdittopcontactsActivity.this,"身份证格式不正确");
                    return;
                }
                String user_names = user_name.getEditableText().toString().trim();
                if (user_names.equals("")){
                    new MyToast(EdittopcontactsActivity.this,"请输入姓名");
                    return;
                }

                String phone_numbers  = phone_number.getEditableText().toString().trim();
                if (phone_numbers.equals("")){
                    new MyToast(EdittopcontactsActivity.this,"请输入手机号");
                    return;
                }
                // Needs exactly 11 characters: a 1, one character from the bracket class, then
                // nine digits. For example, 13812345678 matches, while the ten-digit 1381234567
                // fails on the {9} count.
                Pattern p = Pattern.compile("(^1[3|4|5|6|7|8|9][0-9]{9}$)");
                Matcher matcher = p.matcher(phone_numbers);

                if (!(phone_numbers.equals(""))) {
                    if (!(matcher.find())) {
                        new MyToast(EdittopcontactsActivity.this, "手机号格式不正确");
                        return;
                    }
                }
                // The dialog is dismissed in both presenter callbacks.
                iosLoadDialog.show();
                // Numeric ids become strings by concatenation; only the certificate number, name
                // and phone come from the form.
                present.updateBusiness(topcontactsResponse.businessOrgId+"",topcontactsResponse.certificateTypeId+"",ceter_numbers,user_names,phone_numbers,topcontactsResponse.businessFrequentContactsId+"","");

            }
        });
    }
    @Override
    protected void onDestroy() {
        // Dismisses a dialog still showing from an unfinished request so it is not left on a
        // window that is going away.
        if (iosLoadDialog!=null && iosLoadDialog.isShowing()){
            iosLoadDialog.dismiss();
        }
        AppBus.getInstance().unregister(this);
        super.onDestroy();
    }


    @Override
    public void updateBusinessSuccess(String tokens) {
        iosLoadDialog.dismiss();
        // Posting before finish lets subscribers registered on AppBus react to the changed
        // contact.
        AppBus.getInstance().post(new AddBusinessEvent(""));
        new MyToast(EdittopcontactsActivity.this,"常用联系人修改成功");
        finish();

    }

    @Override
    public void updateBusinessError(String error) {
        iosLoadDialog.dismiss();
        // The presenter's error text is shown as-is, and the screen stays open with the input kept
        // so the user can retry.
        new MyToast(EdittopcontactsActivity.this,error);
    }
}
