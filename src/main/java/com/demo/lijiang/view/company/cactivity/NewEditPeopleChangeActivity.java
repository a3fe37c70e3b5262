/*
 * Edits an existing frequent contact. The form is prefilled from the contact passed in the intent,
 * and the user can change the name, certificate number, phone, certificate type and face photo.
 * Certificate types are fetched from the server when the view is built and kept in findTypeList.
 * When the ID-scan button is used, a type list passed by the caller in whetherRealName is searched
 * instead of that list. Scanned ID data fills the name and number fields. A camera result with
 * request code 0 is forwarded to ShowPicActivity, whose face URL comes back through
 * onActivityResult or the static listener set in onStart. Submitting checks the required fields,
 * posts a JSON update and closes the screen on success.
 */
package com.demo.lijiang.view.company.cactivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.crequest.EdittopcontactsRequest;
import com.demo.lijiang.entity.cresponse.TopcontactsResponse;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.entity.resutl.RealNameMessageBean;
import com.demo.lijiang.entity.resutl.RealNameStringBean;
import com.demo.lijiang.entity.resutl.findCertificateTypeResultBean;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.utils.CameraUtil;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.StringUtil;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.activity.ShowPicActivity;
import com.demo.lijiang.widgets.CustomPopupAddPeopleSecondWindow;
import com.demo.lijiang.widgets.CustomPopupAddPeopleWindow;
import com.google.gson.Gson;
import com.msd.ocr.idcard.LibraryInitOCR;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewEditPeopleChangeActivity extends AppCompatActivity {
    private CommonTitleBar commonTitleBar;
    private EditText peopleName, peopleid,peoplePhone;
    private TextView tvAddType;
    /**
     * Id of the chosen certificate type, held as a string. It stays null until the intent contact,
     * the type popup or the ID-scan button sets it, and the submit button refuses to send while it
     * is null or empty.
     */
    private String certificateTypeId;
    private LinearLayout llType, llIdKnow, face;
    private UserInfos userInfo1 = null;
    private Button btConfig;
    private ImageView faceShow;
    /**
     * Face photo URL sent with the update. It starts empty and only changes when ShowPicActivity
     * returns a URL, so an edit without a new photo sends the empty string, not the contact's
     * photoUrl.
     */
    private String faceUrl = "";
    private CustomPopupAddPeopleSecondWindow popupSecondWindow;
    private CustomPopupAddPeopleWindow popupWindow;
    private TopcontactsResponse topcontactsResponse;
    /**
     * Passed to the OCR scanner in its bundle and matched again in onActivityResult to read the
     * scan result.
     */
    private static final int REQUEST_CODE = 2;//身份证识别
    /**
     * Request code for ShowPicActivity; its result carries the uploaded face URL under "faceUrl".
     */
    private static int TAKEPHOTO = 123;//大头照
    private RealNameMessageBean realNameMessageBean;
    //是否能实名认证
    private ArrayList<RealNameStringBean.StrategyRealNameBean.CertificateTypeListBean> whetherRealName;
    /**
     * Certificate types from the server. The field stays null until the findCertificateTypeAndShow
     * response arrives, and the ID-scan button checks for that null before searching it.
     */
    private List<findCertificateTypeResultBean> findTypeList;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeStatusBarTransparent(this);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_edit_people_change);
        // The stored user's businessOrgId is sent with every update.
        userInfo1 = (UserInfos) SharedPreferencesUtils.getBeanByFastJson(NewEditPeopleChangeActivity.this, "userInfos", "userInfos", UserInfos.class);
        // Contact being edited. initView prefills the form from it, and submit reads its
        // businessFrequentContactsId.
        topcontactsResponse = (TopcontactsResponse) getIntent().getSerializableExtra("Edittopcontacts");
        commonTitleBar = findViewById(R.id.add_title_bar);
        commonTitleBar.setListener(new CommonTitleBar. OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {

                if (action ==  1) {
                    finish();
                }
            }
        });
        // Read before initView and initDate so the scan button's click handler already sees it.
        whetherRealName = getIntent().getParcelableArrayListExtra("whetherRealName");
        initView();
        initDate();
    }

    private void initView() {
        peopleName = findViewById(R.id.et_add_people_name);
        peopleid = findViewById(R.id.et_add_people_id);
        peoplePhone = findViewById(R.id.et_add_people_phone);
        llType = findViewById(R.id.ll_add_people_type);
        tvAddType = findViewById(R.id.tv_add_people_type);
        btConfig = findViewById(R.id.et_add_people_comfig);
        llIdKnow = findViewById(R.id.ll_add_people_id_know);
        face = findViewById(R.id.ll_add_people_face);
        faceShow = findViewById(R.id.iv_face_change_show);
        // Asynchronous request; findTypeList stays null until it answers, so opening the type
        // popup before then hands the popup a null list.
        findCertificateTypeAndShow();//查询证件类型
        if (topcontactsResponse!=null){
            peopleName.setText(topcontactsResponse.frequentContactsName);
            peopleid.setText(topcontactsResponse.certificateNo);
            peoplePhone.setText(topcontactsResponse.frequentContactsPhone);
            tvAddType.setText(topcontactsResponse.certificateTypeName);
            // Appending "" turns the contact's type id into the string form the rest of the screen
            // uses.
            certificateTypeId=topcontactsResponse.certificateTypeId+"";
            // Only shows the existing photo; faceUrl is left empty, so this photo is not resent on
            // submit.
            Glide.with(this).load(topcontactsResponse.photoUrl).into(faceShow);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is static on ShowPicActivity, so registering it on every start points it at
        // this instance. It updates faceUrl the same way the TAKEPHOTO result branch does.
        ShowPicActivity.setAgainFaceUrlListener(new ShowPicActivity.againFaceUrlListener() {
            @Override
            public void FaceUrl(String url) {
                faceUrl = url;
                Glide.with(NewEditPeopleChangeActivity.this).load(faceUrl).into(faceShow);
            }
        });
    }

    private void initDate() {
        llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeItem();
            }
        });
        llIdKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop does not break, so when several type names contain 身份证, the last match
                // sets both the label and the id.
                if (whetherRealName!=null) {
                    for (int i = 0; i < whetherRealName.size(); i++) {
                        if (whetherRealName.get(i).getCertificateTypeName().contains("身份证")) {
                            tvAddType.setText(whetherRealName.get(i).getCertificateTypeName());
                            certificateTypeId=whetherRealName.get(i).getCertificateTypeId()+"";
                        }
                    }
                }else{
                    // Without a caller list, the server list must have arrived first; otherwise
                    // the click only shows a toast.
                    if (findTypeList==null){
                        ToastUtil.longToast(NewEditPeopleChangeActivity.this,"请先选择证件类型");
                        return;
                    }
                    for (int i=0;i<findTypeList.size();i++){
                        if (findTypeList.get(i).getCertificateTypeName().contains("身份证")){
                            tvAddType.setText(findTypeList.get(i).getCertificateTypeName());
                            certificateTypeId=findTypeList.get(i).getCertificateTypeId()+"";
                        }
                    }
                }
                // Only a missing id blocks the scan. When no entry matched, the id chosen earlier
                // is kept and the scanner still starts.
                if (StringUtil.isNullOrEmpty(certificateTypeId)){
                    ToastUtil.longToast(NewEditPeopleChangeActivity.this,"无身份证类型");
                }else{
                    // Because requestCode is REQUEST_CODE, the scanner's result is handled by the
                    // REQUEST_CODE branch of onActivityResult.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("saveImage", false);
                    bundle.putBoolean("showSelect", true);
                    bundle.putBoolean("showCamera", true);
                    bundle.putInt("requestCode", REQUEST_CODE);
                    bundle.putInt("type", 0); //扫描身份证
                    LibraryInitOCR.startScan(NewEditPeopleChangeActivity.this, bundle);
                }
            }
        });

        face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On M and above, camera permission is checked at runtime. If it is missing, it is
                // requested with code 3, and the grant result only shows a toast, so the user must
                // tap again to open the camera.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(NewEditPeopleChangeActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(NewEditPeopleChangeActivity.this, new String[]{Manifest.permission.CAMERA}, 3);
                    } else {
                        CameraUtil.getInstance().camera(NewEditPeopleChangeActivity.this);
                    }
                }
            }
        });
        btConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name, certificate number and type are required, checked in that order, and the
                // first missing one stops the submit. Phone may be empty.
                if (StringUtil.isNullOrEmpty(peopleName.getText().toString().trim())) {
                    ToastUtil.shortToast(NewEditPeopleChangeActivity.this, "请先输入姓名");
                    return;
                }
                if (StringUtil.isNullOrEmpty(peopleid.getText().toString().trim())) {
                    ToastUtil.shortToast(NewEditPeopleChangeActivity.this, "请先输入证件号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(certificateTypeId)) {
                    ToastUtil.shortToast(NewEditPeopleChangeActivity.this, "请选择证件类型");
                    return;
                }
                realNameMessageBean = new RealNameMessageBean(faceUrl,
                        peopleName.getText().toString().trim(),
                        peopleid.getText().toString().trim(),//证件号
                        certificateTypeId,
                        peoplePhone.getText().toString().trim());
                // All text values are trimmed before sending. The certificate type is not passed
                // here; updateBusinessFrequentContacts reads it from the field.
                updateBusinessFrequentContacts( userInfo1.businessOrgId,peopleid.getText().toString().trim(),peopleName.getText().toString().trim(),peoplePhone.getText().toString().trim(),topcontactsResponse.businessFrequentContactsId+"",faceUrl);
            }
        });
    }

    /* *
     *  修改常用联系人
     */
    private void updateBusinessFrequentContacts(String businessOrgId, String certificateNo, String frequentContactsName,String frequentContactsPhone, String businessFrequentContactsId,String photoUrl) {
        // The response body is ignored; any successful reply counts as saved and closes the
        // screen.
        HttpSubscriberOnNextListener<String> listener = new HttpSubscriberOnNextListener<String>() {

            @Override
            public void onNext(String list) {
                ToastUtil.longToast(NewEditPeopleChangeActivity.this, "常用联系人修改成功");
                finish();
            }

            @Override
            public void onError(String error) {
                ToastUtil.longToast(NewEditPeopleChangeActivity.this,error);

            }
        };

        // certificateTypeId comes from the activity field rather than a parameter, so it reflects
        // the last type chosen on this screen.
        EdittopcontactsRequest requestBody = new EdittopcontactsRequest(businessOrgId, certificateTypeId, certificateNo, frequentContactsName,frequentContactsPhone, businessFrequentContactsId,photoUrl);
        // The JSON text is also stored in the shared static PublicConfig.jsons before being
        // wrapped as a UTF-8 JSON body.
        PublicConfig.jsons = new Gson().toJson(requestBody);
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(JSON, PublicConfig.jsons);
        HttpFactory.getInstance().updateBusiness(new HttpProgressSubscriber<String>(listener, this, false), body);
    }

    /* *
     *  展现证件类型
     */
    private void showTypeItem() {
        // A new popup is built on each open from the current findTypeList, and the clicked
        // position indexes straight into that list.
        popupSecondWindow = new CustomPopupAddPeopleSecondWindow(NewEditPeopleChangeActivity.this, findTypeList,
                new BaseQuickAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        popupSecondWindow.dismiss();
                        tvAddType.setText(findTypeList.get(position).getCertificateTypeName());
                        certificateTypeId=findTypeList.get(position).getCertificateTypeId()+"";
                        // Picking a type whose name lacks 身份证 clears the certificate number;
                        // picking an ID type keeps what was typed or scanned.
                        if(!tvAddType.getText().toString().contains("身份证")){
                            peopleid.setText("");
                        }
                    }
                });
        popupSecondWindow.showAtLocation(llType, Gravity.BOTTOM, 0, 0);
        //设置弹窗关闭事件
        popupSecondWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                popupSecondWindow.backgroundAlpha(NewEditPeopleChangeActivity.this, 1f);
            }
        });
    }

    //查询证件类型集合
    private void findCertificateTypeAndShow() {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<List<findCertificateTypeResultBean>>() {
            @Override
            public void onNext(List<findCertificateTypeResultBean> resultBeans) {
                // Each response replaces the whole list.
                findTypeList = resultBeans;
            }

            @Override
            public void onError(String error) {
                ToastUtil.longToast(NewEditPeopleChangeActivity.this, error);
            }
        };
        HttpFactory.getInstance().findCertificateType(new HttpProgressSubscriber<List<findCertificateTypeResultBean>>(listener, this, false));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode != Activity.RESULT_OK)
            return;
        // A request code 0 result brings a photo path and size. They are forwarded to
        // ShowPicActivity, whose reply arrives as TAKEPHOTO, and a missing width or height is sent
        // as 0.
        if (requestCode == 0) {
            String path = data.getStringExtra("IMG_PATH");
            int width = data.getIntExtra("PIC_WIDTH", 0);
            int height = data.getIntExtra("PIC_HEIGHT", 0);
            Intent intent = new Intent(NewEditPeopleChangeActivity.this, ShowPicActivity.class);
            intent.putExtra("NewAddPeopleOutActivity", "NewAddPeopleOutActivity");
            intent.putExtra("PIC_WIDTH", width);
            intent.putExtra("PIC_HEIGHT", height);
            intent.putExtra("IMG_PATH", path);
            startActivityForResult(intent, TAKEPHOTO);
        }

        if (requestCode== TAKEPHOTO){
            faceUrl = data.getStringExtra("faceUrl");
            Glide.with(this).load(faceUrl).into(faceShow);
        }
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                // 识别成功回调，取出身份证信息
                String idCamera = data.getStringExtra("OCRResult");
                // A malformed scan result only prints a stack trace and leaves the name and number
                // fields unchanged.
                try {
                    JSONObject obj = new JSONObject(idCamera);
                    // optString returns an empty string for a missing key, so a result without
                    // "num" or "name" sets empty text.
                    String idCard = obj.optString("num");
                    String name = obj.optString("name");
                    peopleName.setText(name);
                    peopleid.setText(idCard);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            //相机权限
            case 3:
                // Granting only shows a toast; the camera opens on the next tap of the face area.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.longToast(this, "授权");
                } else {
                    ToastUtil.longToast(this, "拒绝授权");
                }
                break;
            default:
        }
    }

    //设置沉浸式
    public void makeStatusBarTransparent(@NonNull Activity activity) {
        // Before KitKat the window is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return;
        Window w = activity.getWindow();
        // On Lollipop and above, the layout extends under a transparent status bar. KitKat falls
        // back to the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = w.getDecorView();
            int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            w.setStatusBarColor(Color.TRANSPARENT);
        } else {
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
