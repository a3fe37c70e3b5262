/*
 * Edits an existing frequent contact: it fills a form from the contact passed in the launching
 * intent, lets the user pick a certificate type and retake a face photo, validates the input, and
 * submits an EditContactRequest through EditContactPresenter, which answers through the
 * IEditContactActivity callbacks. Submitting runs in stages: the confirm click validates and, when
 * a photo exists, asks for confirmation; then getGroup decides whether a captcha must pass; only
 * then is editContact sent. A new photo arrives through the static PublicConfig.photoUrls, which
 * EditContactPicActivity fills before posting a ShowPicEvent on the AppBus.
 */
package com.demo.lijiang.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.demo.lijiang.entity.request.EditContactRequest;
import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.CredentialsInfo;
import com.demo.lijiang.event.ContactEvent;
import com.demo.lijiang.event.ShowPicEvent;
import com.demo.lijiang.presenter.EditContactPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.CameraUtil;
import com.demo.lijiang.utils.IDCardUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IEditContactActivity;
import com.demo.lijiang.widgets.CustomPopupWindow;
import com.demo.lijiang.widgets.ImageDialogUtil;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MyToast;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.squareup.otto.Subscribe;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import rx.functions.Action1;

public class EditContactActivity extends AppCompatActivity implements IEditContactActivity {

    private EditText contactName;
    private EditText contactIdNo;
    private EditText contactPhone;
    private LinearLayout contactIdTypeLL;
    private TextView contactIdType;
    /**
     * Starts as "1" and is replaced by the passed contact's type or by a popup selection; this id,
     * not the visible label, is what gets submitted.
     */
    private String contactIdTypeId = "1";
    private CustomPopupWindow popupWindow;
    /**
     * Contact deserialized from the intent; submit reads its individualFrequentContactsId and its
     * existing photoUrl from here.
     */
    private ContactlistResponse datas;
    private EditContactPresenter editContactPresenter;
    /**
     * Built fresh on each confirm click and finished later, in the captcha listener or in
     * getGroupSuccess, once the photo URL is known.
     */
    private EditContactRequest request;
    private LosLoadDialog iosLoadDialog;
    private CaptchaListener captchaListener;
    private String isverification;
    private ImageView contactLogo;
    private LinearLayout add_contact_id_ll;
    private LinearLayout add_contact_logo_ll;

    private String types;
    private Uri uri;

    /**
     * Request code that onActivityResult treats as a finished camera capture.
     */
    private static final int CAMERA_RESULT_CODE = 0;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    private static final int CROP_RESULT_CODE = 2;
    private static final int REQUEST_CODE = 2;
    private File cameraSavePath;
    private String photoUrls;
    private String contactsPersonIn;
    private TextView idNumber;
    private LinearLayout contactIdCardLL;
    private LinearLayout contactLogoLL;
    private TextView tishi;
    private String faceCollectionFlag;
    private String noSenseCaptchaId;
    private final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_contact);
        // Registering on the AppBus lets the ShowPicEvent handler receive uploads made in
        // EditContactPicActivity; onDestroy unregisters.
        AppBus.getInstance().register(this);
        // The subscription only reads the form fields when a click arrives, so it is fine that
        // initView assigns them later.
        initClickListener(context);
        initDataListener();
        iosLoadDialog = new LosLoadDialog(this);
        CommonTitleBar add_title_bar = findViewById(R.id.add_title_bar);
        add_title_bar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left text action closes the screen; other title bar actions are
                // ignored.
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            }
        });
        // initData must come before initView, because initView reads faceCollectionFlag and datas,
        // and initViewData fills the form from datas.
        initData();
        initView();
    }

    private void initView() {
        contactName = findViewById(R.id.add_contact_name);
        contactIdNo = findViewById(R.id.add_contact_id_num);
        contactPhone = findViewById(R.id.add_contact_phone);
        contactIdTypeLL = findViewById(R.id.add_contact_id_type);
        contactIdType = findViewById(R.id.add_contact_id_type_text);
        contactLogo = findViewById(R.id.add_contact_logo);
        add_contact_logo_ll = findViewById(R.id.add_contact_logo_ll);
        add_contact_id_ll = findViewById(R.id.add_contact_id_ll);
        tishi = findViewById(R.id.tishi);

        // With flag "N" the hint is hidden, and the photo row is hidden too if the contact has no
        // photo; with a null flag both keep their layout defaults.
        if (faceCollectionFlag != null) {
            if (faceCollectionFlag.equals("N")) {
                tishi.setVisibility(View.GONE);
            } else {
                tishi.setVisibility(View.VISIBLE);
            }

            if (faceCollectionFlag.equals("N") && datas.photoUrl.equals("")) {
                add_contact_logo_ll.setVisibility(View.GONE);
            } else {
                add_contact_logo_ll.setVisibility(View.VISIBLE);
            }
        }

        // Clearing the shared URL means a non-null value at submit time can only come from a photo
        // uploaded while this screen is open.
        PublicConfig.photoUrls = null;
        initViewData();
    }

    /**
     * Otto subscriber; the URL is taken from PublicConfig.photoUrls, not from the event, so it
     * shows whatever EditContactPicActivity stored before posting.
     */
    @Subscribe
    public void ShowPicEvent(ShowPicEvent event) {
        Glide.with(this).load(PublicConfig.photoUrls).placeholder(R.mipmap.nonetouxiang)
                .error(R.mipmap.nonetouxiang).into(contactLogo);
    }

    private void initViewData() {
        contactIdTypeLL.setOnClickListener(clickListener);
        add_contact_logo_ll.setOnClickListener(clickListener);
        // Without a passed contact the fields stay empty and contactIdTypeId keeps its default.
        if (datas != null) {
            contactIdTypeId = datas.certificateTypeId;
            contactName.setText(datas.frequentContactsName);
            // Places the cursor after the prefilled name.
            contactName.setSelection(datas.frequentContactsName.length());
            contactIdNo.setText(datas.certificateNo);
            contactPhone.setText(datas.frequentContactsPhone);
            contactIdType.setText(datas.certificateTypeName);
            Glide.with(this).load(datas.photoUrl).placeholder(R.mipmap.nonetouxiang)
                    .error(R.mipmap.nonetouxiang).into(contactLogo);


        }

        contactName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters the whole field, not just the changed range; setText fires this watcher
                // again, but the second pass finds nothing to change, so it stops.
                String str = contactName.getText().toString();
                String str_new = stringFilter(str.toString());
                if (!str.equals(str_new)) {
                    contactName.setText(str_new);
                    contactName.setSelection(str_new.length());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        add_contact_id_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }



    /**
     * Removes every single quote and trims the ends, e.g. " O'Neil " becomes "ONeil"; because it
     * trims, a trailing space typed into the name is removed at once.
     */
    public static   String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "['']";   //效果：去掉单引号
        //替换与模式匹配的此字符串中的每个子字符串。
        return Pattern.compile(regEx).matcher(str).replaceAll("").trim();

    }

    private void initClickListener(Context context) {
        // throttleFirst passes the first tap and drops further taps for the next three seconds, so
        // one tap starts only one submit flow.
        RxView.clicks(findViewById(R.id.queren)).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                request = new EditContactRequest();
                String localContactName = contactName.getEditableText().toString().trim();
                if (localContactName.equals("")) {
                    new MyToast(EditContactActivity.this, "请输入联系人姓名");
                    return;
                }
                request.setFrequentContactsName(localContactName);

                String certificateNo = contactIdNo.getEditableText().toString().trim();
                if (certificateNo.equals("")) {
                    new MyToast(EditContactActivity.this, "请输入证件号");
                    return;
                }

                String contactIdTypeStr = contactIdType.getText().toString();
                //到底是校验身份证还是军官证还是其它证件号码
                if (contactIdTypeStr.contains("身份证")) {
                    if (!IDCardUtils.validateCard(certificateNo)) {
                        new MyToast(EditContactActivity.this,"身份证格式不正确");
                        return;
                    }
                }

                //请填写手机号码
                String contactPhoneStr = contactPhone.getText().toString().trim();
                if (contactPhoneStr.equals("")) {
                    new MyToast(EditContactActivity.this, "请填写手机号码");
                    return;
                }

                // The whole string must be a 1 followed by ten digits: "12345678901" passes, while
                // "1234567890" (ten characters) or one with a space fails.
                Pattern phonePattern = Pattern.compile("^1\\d{10}$");
                Matcher matcherPhoneStr = phonePattern.matcher(contactPhoneStr);
                //如果手机号码校验不通过则提示
                if (!(contactPhoneStr.equals(""))) {
                    if (!matcherPhoneStr.find()) {
                        new MyToast(EditContactActivity.this,"手机号格式不正确");
                        return;
                    }
                }

                request.setCertificateNo(certificateNo);
                request.setFrequentContactsPhone(contactPhoneStr);

                String certificateTypeId = contactIdTypeId;
                request.setCertificateTypeId(certificateTypeId);

                request.setIndividualFrequentContactsId(datas.individualFrequentContactsId);
                // Defaults to the existing photo; the captcha listener or getGroupSuccess replaces
                // it with a newly uploaded URL when there is one.
                request.setPhotoUrl(datas.photoUrl);

                // The photo confirmation dialog is skipped only when nothing was uploaded and the
                // existing URL is exactly empty; a null existing URL still shows it.
                if (!(PublicConfig.photoUrls == null && "".equals(datas.photoUrl))) {
                    ImageDialogUtil.getInstance().showDialog(EditContactActivity.this, "", 2, PublicConfig.photoUrls, datas.photoUrl);
                    ImageDialogUtil.getInstance().setDialogClickListener(new ImageDialogUtil.DialogClickListener() {
                        @Override
                        public void ok() {
                            ImageDialogUtil.getInstance().dialogClose();
                            ImageDialogUtil.getInstance().dialogClose();
                            iosLoadDialog.show();
                            // The result arrives in getGroupSuccess or getGroupError, both of
                            // which dismiss the loading dialog shown just before.
                            editContactPresenter.getGroup("intelligent.non.aware.verification.param");

                        }

                        @Override
                        public void again() {
                            ImageDialogUtil.getInstance().dialogClose();
                            // The retaken picture returns through onActivityResult and goes on to
                            // the preview screen again.
                            CameraUtil.getInstance().camera(EditContactActivity.this);
                        }
                    });
                } else {
                    iosLoadDialog.show();
                    editContactPresenter.getGroup("intelligent.non.aware.verification.param");

                }

            }
        });

    }


    private void initDataListener() {
        //网易易盾的Listener
      captchaListener = new CaptchaListener() {
            @Override
            public void onReady() {

            }

            @Override
            public void onValidate(String result, String validate, String msg) {
                // Only a non-empty validate token continues the edit; otherwise nothing is sent,
                // and the loading dialog was already dismissed in getGroupSuccess.
                if (!TextUtils.isEmpty(validate)) {
                    //验证成功,可继续后续的流程
                    request.setValidate(validate);

                    // Prefers a photo uploaded on this screen and falls back to the contact's
                    // existing photo.
                    if (PublicConfig.photoUrls == null) {
                        request.setPhotoUrl(datas.photoUrl);
                    } else {
                        request.setPhotoUrl(PublicConfig.photoUrls);
                    }
                    editContactPresenter.editContact(request);

                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("Captcha", "验证出错，错误码:" + code + " 错误信息:" + msg);
                Toast.makeText(getApplicationContext(), "验证出错，错误码:" + code + " 错误信息:" + msg, Toast.LENGTH_LONG).show();
                } 




            @Override
            public void onCancel() {

            }

            @Override
            public void onClose() {

            }


        };
    } 

    //点击空白的地方隐藏的事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so a drag or a lift does not close the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed on, so the touched view still handles it after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * rectangle; the comparisons are strict, so a touch exactly on an edge, e.g. x equal to left,
     * counts as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // A view without a window token has no keyboard to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 3 is the one used for the CAMERA request in clickListener.
        switch (requestCode) {
            case 3:
                // Only one permission is requested, so the first result decides it.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.longToast(EditContactActivity.this, "授权");
                    CameraUtil.getInstance().camera(EditContactActivity.this);
                } else {
                    ToastUtil.longToast(EditContactActivity.this, "拒绝授权");

                }
                break;
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.add_contact_id_type:
                    // The types list comes back in getCredentialsSuccess, which shows the
                    // selection popup.
                    editContactPresenter.getCredentials("ADAPPGP");
                    break;
                case R.id.add_contact_logo_ll:

                    //兼容6.0权限处理
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(EditContactActivity.this,
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(EditContactActivity.this,
                                    new String[]{Manifest.permission.CAMERA}, 3);
                        } else {
                            CameraUtil.getInstance().camera(EditContactActivity.this);

                        }
                    }
                    break;

            }

        }
    };

    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("args");
        if (bundle != null) {
            // The contact is read from a bundle nested under "args", under the key "contact".
            datas = (ContactlistResponse) bundle.getSerializable("contact");
        }
        Intent intentids = getIntent();

        if (intentids != null) {
            types = intentids.getStringExtra("types");

            // Both extras stay null when the launching intent lacks them.
            faceCollectionFlag = intentids.getStringExtra("faceCollectionFlag");
        }

        // The presenter is created here in onCreate, before any click or callback can reach it.
        editContactPresenter = new EditContactPresenter(this);

    }

    // Capture result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK returns before super.onActivityResult is called.
        switch (resultCode) {
            case RESULT_OK:

                switch (requestCode) {
                    case CAMERA_RESULT_CODE:

                        // Passes the captured path and size on unchanged to the preview screen,
                        // which uploads the picture and reports back through the AppBus.
                        String path = data.getStringExtra("IMG_PATH");
                        int picWidth = data.getIntExtra("PIC_WIDTH", 0);
                        int picHeight = data.getIntExtra("PIC_HEIGHT", 0);
                        Intent intent = new Intent(this, EditContactPicActivity.class);
                        intent.putExtra("PIC_WIDTH", picWidth);
                        intent.putExtra("PIC_HEIGHT", picHeight);
                        intent.putExtra("IMG_PATH", path);
                        startActivity(intent);
                        break;

                }
                break;

            default:
                return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed first.
        if (iosLoadDialog != null && iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }

        AppBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void editContactSuccess() {
        // Tells AppBus subscribers of ContactEvent that the contact changed before the screen
        // closes.
        AppBus.getInstance().post(new ContactEvent(""));
        new MyToast(this, "修改成功");
        if (types.equals("2")) {
            finish();
        } else {
            finish();
        }

    }

    @Override
    public void editContactError(String errMsg) {
        new MyToast(this, errMsg);
    }

    @Override
    public void getCredentialsSuccess(List<CredentialsInfo> credentialsInfos) {
        popupWindow = new CustomPopupWindow(EditContactActivity.this, credentialsInfos, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupWindow.dismiss();
                // Label and id are updated together, so the label-based ID-card check and the
                // submitted type id refer to the same certificate type.
                contactIdType.setText(credentialsInfos.get(position).getCertificateTypeName());
                contactIdTypeId = credentialsInfos.get(position).getCertificateTypeId();
            }
        });
        popupWindow.showAtLocation(contactIdTypeLL, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.backgroundAlpha(EditContactActivity.this, 5);

            }
        });
    }


    @Override
    public void getCredentialsError(String errMsg) {
        new MyToast(this, errMsg);
    }

    @Override
    public void uploadingImgError(String errMsg) {
        iosLoadDialog.dismiss();
    }

    @Override
    public void getGroupError(String errMsg) {
        iosLoadDialog.dismiss();
    }

    @Override
    public void verificationSuccess(String result) {
        iosLoadDialog.dismiss();
        // Stores the verification result in isverification.
        isverification = result;
    }

    @Override
    public void verificationError(String errMsg) {
        iosLoadDialog.dismiss();
    }

    @Override
    public void uploadingLogoUrlSuccess(String url) {

    }

    @Override
    public void uploadingLogoUrlError(String errMsg) {

    }

    @Override
    public void uploadingImgSuccess(String[] imgIds) {
        // Uses the second returned entry as the picture URL, so the array needs at least two
        // elements.
        Glide.with(this).load(imgIds[1]).placeholder(R.mipmap.nonetouxiang)
                .error(R.mipmap.nonetouxiang).into(contactLogo);
        iosLoadDialog.dismiss();
        contactsPersonIn = imgIds[1];
        new MyToast(this, "上传成功");
    }

    @Override
    public void getGroupSuccess(String group) {
        iosLoadDialog.dismiss();
        // Any "Y" in the returned group turns on the captcha; the captcha id is the group without
        // its first two characters.
        if (group.contains("Y")) {
           noSenseCaptchaId = group.substring(2);
            CaptchaConfiguration.Builder builder = new CaptchaConfiguration.Builder();
            //captchaId为编号ID
            CaptchaConfiguration configuration = builder.captchaId(noSenseCaptchaId)
                    .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                    .listener(captchaListener)
                    .build(this);
            // validate() shows the captcha, and the edit continues only from
            // captchaListener.onValidate.
            Captcha.getInstance().init(configuration).validate();

        } else {
            // Without a captcha the edit is sent at once, with the same choice of photo as the
            // captcha path.
            if (PublicConfig.photoUrls == null) {
                request.setPhotoUrl(datas.photoUrl);
            } else {
                request.setPhotoUrl(PublicConfig.photoUrls);
            }
            editContactPresenter.editContact(request);
        }


    }


}
