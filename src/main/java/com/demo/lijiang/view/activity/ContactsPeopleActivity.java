/*
 * Collects a frequent contact's name, certificate type and number, phone and an optional face
 * photo, checks them, and submits them through ContactsPeoplePresenter. The presenter reports back
 * through the IContactsPeopleActivity callbacks implemented here. A confirm tap first fetches the
 * verification setting (getGroupSuccess), which either starts a captcha whose listener submits the
 * contact or submits it directly. The face photo is read from the static PublicConfig.photoUrls,
 * which is cleared in initView and filled elsewhere before a ShowPicEvent arrives on AppBus. OCR
 * scanning fills the name and number fields, and the certificate popup sets the type label and id.
 */
package com.demo.lijiang.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.request.AddContactsPeopleRequest;
import com.demo.lijiang.entity.response.CredentialsInfo;
import com.demo.lijiang.entity.response.FaceResponse;
import com.demo.lijiang.event.ContactEvent;
import com.demo.lijiang.event.ShowPicEvent;
import com.demo.lijiang.presenter.ContactsPeoplePresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.CameraUtil;
import com.demo.lijiang.utils.IDCardUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IContactsPeopleActivity;
import com.demo.lijiang.widgets.Confirmation_message_dialog;
import com.demo.lijiang.widgets.CustomPopupWindow;
import com.demo.lijiang.widgets.ImageDialogUtil;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MyToast;
import com.jakewharton.rxbinding.view.RxView;
import com.msd.ocr.idcard.LibraryInitOCR;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.squareup.otto.Subscribe;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class ContactsPeopleActivity extends AppCompatActivity implements IContactsPeopleActivity {

    private EditText contactName, contactIdNo, contactPhone;
    private LinearLayout contactIdTypeLL, contactIdLL;
    private TextView contactIdType, queren, tishi;
    /**
     * Certificate type id sent with the request; it stays "1" until the user picks an entry in the
     * popup built by getCredentialsSuccess.
     */
    private String contactIdTypeId = "1";
    /**
     * iosLoadDialog covers the face upload and the verification-setting lookup; iosLoadDialog1
     * covers the add-contact request and is dismissed by both of its callbacks.
     */
    private LosLoadDialog iosLoadDialog, iosLoadDialog1;
    private ContactsPeoplePresenter presenter;
    private String photoUrls;
    private CustomPopupWindow popupWindow;
    private String frequentContactsPhone;
    /**
     * certificateNo and frequentContactsPhone are captured when confirm is tapped and read again
     * later by getGroupSuccess or the captcha listener, so they hold the values that passed
     * validation.
     */
    private String certificateNo;
    private AddContactsPeopleRequest addContactsPeopleRequest;
    private String noSenseCaptchaId;
    private String isverification;
    private ImageView contactLogo;
    private LinearLayout add_contact_logo_ll;
    private String type, faceCollectionFlag;
    /**
     * Passed to the captcha configuration builder, because inside listeners "this" would refer to
     * the anonymous class.
     */
    private final Context context = this;
    private CaptchaListener captchaListener;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Request code for the OCR scan; onActivityResult matches it to read the "OCRResult" extra.
     */
    private static final int REQUEST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_people);
        preferences = getSharedPreferences("guideActivity", MODE_PRIVATE);
        // Registration lets ShowPicEvent receive photo events; onDestroy unregisters it.
        AppBus.getInstance().register(this);
        // The captcha listener must exist before any confirm tap can reach getGroupSuccess, which
        // passes it to the captcha configuration.
        initDataListener();
        iosLoadDialog = new LosLoadDialog(this);
        presenter = new ContactsPeoplePresenter(this);
        Intent intent = getIntent();
        if (intent != null) {
            // type chooses how addContactsPeopleSuccess ends, and faceCollectionFlag is read by
            // initView, so both are read before initView runs.
            type = intent.getStringExtra("type");
            faceCollectionFlag = intent.getStringExtra("faceCollectionFlag");
        }
        // initView must come before initData, because initData binds click streams to the views it
        // looks up.
        initView();
        initData();
        iosLoadDialog1 = new LosLoadDialog(this);
        CommonTitleBar title_bar = findViewById(R.id.add_title_bar);
        title_bar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title-bar action 1 is handled; it closes the screen, and other actions are
                // ignored.
                switch (action) {
                    case 1:
                        finish();
                        break;
                }
            }
        });
    }

    private void initData() {
        // throttleFirst keeps the first tap and drops the rest for 3 seconds, so a double tap does
        // not start two submissions.
        RxView.clicks(queren).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                String contactName1 = contactName.getEditableText().toString().trim();
                if (contactName1.equals("")) {
                    new MyToast(ContactsPeopleActivity.this, "请输入联系人姓名");
                    return;
                }
                certificateNo = contactIdNo.getText().toString().trim();
                if (certificateNo.equals("")) {
                    new MyToast(ContactsPeopleActivity.this, "请输入证件号");
                    return;
                }
                // The national ID checksum test runs only when the chosen type label contains the
                // identity card text; other certificate types pass with any non-empty number.
                if (contactIdType.getText().toString().contains("身份证") && !IDCardUtils.validateCard(certificateNo)) {
                    new MyToast(ContactsPeopleActivity.this, "身份证格式不正确");
                    return;
                }
                frequentContactsPhone = contactPhone.getText().toString().trim();
                if (frequentContactsPhone.equals("")) {
                    new MyToast(ContactsPeopleActivity.this, "请填写手机号码");
                    return;
                }
                // Accepts exactly 11 digits starting with 1: "13800138000" passes, while
                // "1380013800" (10 digits) and "23800138000" fail.
                Pattern pattern = Pattern.compile("^1\\d{10}$");
                Matcher matcher = pattern.matcher(frequentContactsPhone);
                if (!frequentContactsPhone.equals("") && !matcher.find()) {
                    new MyToast(ContactsPeopleActivity.this, "手机号格式不正确");
                    return;
                }
                // No photo means the face step is mandatory only when faceCollectionFlag is "Y";
                // otherwise the request goes ahead without one.
                if (PublicConfig.photoUrls == null) {
                    if (faceCollectionFlag != null && faceCollectionFlag.equals("Y")) {
                        new MyToast(ContactsPeopleActivity.this, "请上传人脸");
                        return;
                    }
                    presenter.getGroup("intelligent.non.aware.verification.param");
                } else {
                    // With a photo, the user previews it first: ok continues to the verification
                    // lookup, and again reopens the camera to replace it.
                    ImageDialogUtil.getInstance().showDialog(ContactsPeopleActivity.this, "", 2, PublicConfig.photoUrls, "");
                    ImageDialogUtil.getInstance().setDialogClickListener(new ImageDialogUtil.DialogClickListener() {
                        @Override
                        public void ok() {
                            ImageDialogUtil.getInstance().dialogClose();
                            ImageDialogUtil.getInstance().dialogClose();
                            iosLoadDialog.show();
                            presenter.getGroup("intelligent.non.aware.verification.param");
                        }

                        @Override
                        public void again() {
                            ImageDialogUtil.getInstance().dialogClose();
                            CameraUtil.getInstance().camera(ContactsPeopleActivity.this);
                        }
                    });
                }
            }
        });

        RxView.clicks(contactIdTypeLL).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                presenter.getCredentials("ADAPPGP");
            }
        });

        RxView.clicks(findViewById(R.id.add_contact_logo_ll)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // The flag defaults to true, so the guide shows on the first tap only; commit
                // writes it synchronously before the guide opens.
                if (preferences.getBoolean("firstStart", true)) {
                    //首次使用时显示引导页，之后不再显示
                    editor = preferences.edit();
                    editor.putBoolean("firstStart", false);
                    editor.commit();

                    Intent intent = new Intent();
                    intent.setClass(ContactsPeopleActivity.this, GuideActivity.class);
                    startActivity(intent);
                } else {
                    // The camera opens only on API 23 or later; when permission is missing it is
                    // requested with code 3, which onRequestPermissionsResult handles.
                    if (android.os.Build.VERSION.SDK_INT >= 23) {
                        if (ContextCompat.checkSelfPermission(ContactsPeopleActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ContactsPeopleActivity.this, new String[]{Manifest.permission.CAMERA}, 3);
                        } else {
                            CameraUtil.getInstance().camera(ContactsPeopleActivity.this);
                        }
                    }
                }
            }
        });

        contactIdLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // 保存图片
                bundle.putBoolean("saveImage", false);
                // 是否可以从相册选择图片
                bundle.putBoolean("showSelect", true);
                // 是否可以拍照
                bundle.putBoolean("showCamera", true);
                bundle.putInt("requestCode", REQUEST_CODE);
                // OCR的识别类型
                bundle.putInt("type", 0);
                // The scan result returns through onActivityResult with requestCode REQUEST_CODE.
                LibraryInitOCR.startScan(ContactsPeopleActivity.this, bundle);
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 3:
                // Only a toast reports the outcome; the camera is not opened here, so the user
                // taps the photo row again after granting.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.longToast(ContactsPeopleActivity.this, "授权");
                } else {
                    ToastUtil.longToast(ContactsPeopleActivity.this, "拒绝授权");
                }
                break;
        }
    }

    private void initDataListener() {
        captchaListener = new CaptchaListener() {
            @Override
            public void onReady() {

            }

            @Override
            public void onValidate(String result, String validate, String message) {
                // An empty validate token means the captcha did not pass, and nothing is
                // submitted.
                if (!TextUtils.isEmpty(validate)) {
                    String contactName1 = contactName.getEditableText().toString().trim();
                    // The name is re-read at validation time, while number and phone come from the
                    // fields stored when confirm was tapped; the captcha token travels as the last
                    // argument.
                    addContactsPeopleRequest = new AddContactsPeopleRequest(contactIdTypeId, certificateNo, contactName1, frequentContactsPhone, PublicConfig.photoUrls, validate);
                    presenter.addContacts(addContactsPeopleRequest);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // Captcha errors are logged and shown in a long toast, but no request is sent.
                Log.e("Captcha", "验证出错，错误码:" + errCode + " 错误信息:" + errMsg);
                Toast.makeText(getApplicationContext(), "验证出错，错误码:" + errCode + " 错误信息:" + errMsg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onClose() {
            }
        };
    }

    private void initView() {
        queren = findViewById(R.id.queren);
        contactIdTypeLL = findViewById(R.id.add_contact_id_type);
        contactIdLL = findViewById(R.id.add_contact_id_ll);
        contactIdType = findViewById(R.id.add_contact_id_type_text);
        contactName = findViewById(R.id.add_contact_name);
        contactName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit is run through stringFilter. Setting the text fires this watcher
                // again, but the second pass finds nothing to change, so it stops. Because the
                // filter trims, a trailing space is removed as soon as it is typed: "Wang "
                // becomes "Wang".
                String editable = contactName.getText().toString();
                String str = stringFilter(editable.toString());
                if (!editable.equals(str)) {
                    contactName.setText(str);
                    //设置新的光标所在位置
                    contactName.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        contactIdNo = findViewById(R.id.add_contact_id_num);
        contactPhone = findViewById(R.id.add_contact_phone);
        contactLogo = findViewById(R.id.add_contact_logo);
        add_contact_logo_ll = findViewById(R.id.add_contact_logo_ll);
        tishi = findViewById(R.id.tishi);
        // "N" hides the photo row and its hint, any other value shows them, and a null flag leaves
        // the layout defaults.
        if (faceCollectionFlag != null) {
            if (faceCollectionFlag.equals("N")) {
                add_contact_logo_ll.setVisibility(View.GONE);
                tishi.setVisibility(View.GONE);
            } else {
                add_contact_logo_ll.setVisibility(View.VISIBLE);
                tishi.setVisibility(View.VISIBLE);
            }
        }
        // Clears the shared static photo URL so a photo from an earlier use of this screen does
        // not count for this contact; the confirm handler branches on it.
        PublicConfig.photoUrls = null;
    }

    /**
     * Removes every character in the regEx class and then trims, so "  Li  " becomes "Li".
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "['']";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing showing dialogs before the window goes away avoids leaking their windows.
        if (iosLoadDialog1 != null && iosLoadDialog1.isShowing()) {
            iosLoadDialog1.dismiss();
        }
        if (iosLoadDialog != null && iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
        AppBus.getInstance().unregister(this);
    }

    @Subscribe
    public void ShowPicEvent(ShowPicEvent event) {
        // The new photo URL has already been stored in PublicConfig.photoUrls by the time this
        // event arrives; Glide loads it into the logo view.
        Glide.with(ContactsPeopleActivity.this).load(PublicConfig.photoUrls).into(contactLogo);
        initData();
        initDataListener();
    }

    @Override
    public void addContactsPeopleSuccess() {
        iosLoadDialog1.dismiss();
        // With no type extra, the screen toasts and closes at once; otherwise it shows a
        // confirmation dialog and closes on ok. Both paths post ContactEvent so subscribers can
        // refresh.
        if (type == null) {
            new MyToast(ContactsPeopleActivity.this, "添加成功");
            AppBus.getInstance().post(new ContactEvent(""));
            finish();
        } else {
            AppBus.getInstance().post(new ContactEvent(""));
            Confirmation_message_dialog.getInstance().showDialog(ContactsPeopleActivity.this, "", 2);
            Confirmation_message_dialog.getInstance().setDialogClickListener(new Confirmation_message_dialog.DialogClickListener() {
                @Override
                public void ok() {
                    Confirmation_message_dialog.getInstance().dialogClose();
                    finish();
                }
            });
        }
    }

    @Override
    public void addContactsPeopleError(String errorMessage) {
        iosLoadDialog1.dismiss();
        new MyToast(ContactsPeopleActivity.this, errorMessage);
    }

    @Override
    public void getCredentialsSuccess(final List<CredentialsInfo> credentialsInfos) {
        popupWindow = new CustomPopupWindow(ContactsPeopleActivity.this,
                credentialsInfos, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupWindow.dismiss();
                // The label text chosen here also decides whether the ID card check runs on
                // confirm.
                contactIdType.setText(credentialsInfos.get(position).getCertificateTypeName());
                contactIdTypeId = credentialsInfos.get(position).getCertificateTypeId();
            }
        });
        popupWindow.showAtLocation(contactIdTypeLL, Gravity.BOTTOM, 0, 0);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Sets the window background alpha back to 1f when the popup closes.
                popupWindow.backgroundAlpha(ContactsPeopleActivity.this, 1f);
            }
        });
    }

    @Override
    public void getCredentialsError(String errorMessage) {
        new MyToast(ContactsPeopleActivity.this, errorMessage);
    }

    @Override
    public void uploadImgfaceSuccess(FaceResponse faceResponse) {
        iosLoadDialog.dismiss();
        // Stores the first preview URL in the instance field, which is separate from
        // PublicConfig.photoUrls, the value submission reads.
        photoUrls = faceResponse.initialPreview.get(0);
        new MyToast(ContactsPeopleActivity.this, "上传成功");
    }

    @Override
    public void uploadImgfaceError(String errorMessage) {
        iosLoadDialog.dismiss();
        new MyToast(ContactsPeopleActivity.this, errorMessage);
    }

    @Override
    public void uploadingLogoUrlSuccess(String url) {
        new MyToast(ContactsPeopleActivity.this, "上传成功");
    }

    @Override
    public void uploadingLogoUrlError(String error) {

    }

    @Override
    public void getGroupSuccess(String is_verification_flag) {
        iosLoadDialog.dismiss();
        // A flag containing "Y" carries the captcha id after its first two characters, for example
        // "Y:abc" gives "abc", so it must be at least two characters long here. The listener then
        // submits on success.
        if (is_verification_flag.contains("Y")) {
            noSenseCaptchaId = is_verification_flag.substring(2);
            CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                    .captchaId(noSenseCaptchaId)
                    .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                    .listener(captchaListener)
                    .build(context);
            Captcha.getInstance().init(config).validate();
        } else {
            // Without verification the request is sent at once with an empty captcha token, and
            // iosLoadDialog1 stays up until an add callback dismisses it.
            String contactName1 = contactName.getEditableText().toString().trim();
            addContactsPeopleRequest = new AddContactsPeopleRequest(contactIdTypeId, certificateNo, contactName1, frequentContactsPhone, PublicConfig.photoUrls, "");
            iosLoadDialog1.show();
            presenter.addContacts(addContactsPeopleRequest);
        }
    }

    @Override
    public void getGroupError(String s) {
        // On failure the loading dialog is closed and no message is shown, so the submission
        // simply stops.
        iosLoadDialog.dismiss();
    }

    @Override
    public void verificationSuccess(String msg) {
        iosLoadDialog.dismiss();
        // The verification result is only stored here; nothing else in this screen reads it.
        isverification = msg;
    }

    @Override
    public void verificationError(String errorMessage) {
        iosLoadDialog.dismiss();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results return before anything else runs, including the super call
        // at the end.
        if (resultCode != RESULT_OK) return;

        // Request code 0 is expected to carry a captured image path and its size, which are
        // forwarded to ShowPicActivity; missing sizes default to 0.
        if (requestCode == 0) {
            String filePath = data.getStringExtra("IMG_PATH");
            int width = data.getIntExtra("PIC_WIDTH", 0);
            int height = data.getIntExtra("PIC_HEIGHT", 0);

            Intent intent = new Intent(this, ShowPicActivity.class);
            intent.putExtra("PIC_WIDTH", width);
            intent.putExtra("PIC_HEIGHT", height);
            intent.putExtra("IMG_PATH", filePath);
            startActivity(intent);
        }

        if (requestCode == REQUEST_CODE && data != null) {
            String result = data.getStringExtra("OCRResult");
            //将OCR结果转换为json格式，取出证件号和姓名
            JSONObject jsonObject;
            try {
                // A result that is not valid JSON is only printed, and the name and number fields
                // keep their current text.
                jsonObject = new JSONObject(result);
                // optString returns an empty string for a missing key, so a result without "num"
                // or "name" leaves that field empty.
                String number = jsonObject.optString("num");
                String name = jsonObject.optString("name");
                contactName.setText(name);
                contactIdNo.setText(number);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
