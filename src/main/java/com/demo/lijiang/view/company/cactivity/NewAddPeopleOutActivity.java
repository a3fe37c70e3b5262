/*
 * Screen for adding a frequently used contact, collecting name, certificate number, phone,
 * certificate type and an optional face photo, then posting them as JSON through
 * HttpFactory.addBusiness. Certificate types come from one of two lists: the "whetherRealName"
 * list passed in the launching Intent, or findTypeList, which findCertificateTypeAndShow fills
 * asynchronously from the server. The type picker and the ID-scan button each choose between the
 * two lists by checking whether the Intent list is present. A face photo goes camera →
 * onActivityResult (request 0) → ShowPicActivity (TAKEPHOTO) → faceUrl, and faceUrl can also be
 * pushed back through the static listener registered in onStart. On submit, the request is sent.
 * When the Intent list exists, the entered data is also handed back to the caller and the screen
 * closes immediately; otherwise it closes after a successful response only if the
 * "CompanyMyFragment" extra was present.
 */
package com.demo.lijiang.view.company.cactivity;

import android.app.Activity;
import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.crequest.NewtopcontactsRequest;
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

import me.jessyan.autosize.utils.LogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

//企事业单位新增常用联系人页面
public class NewAddPeopleOutActivity extends AppCompatActivity {
    /**
     * Built only when submit passes validation, and returned to the caller under the
     * "RealNameMessageBean" extra.
     */
    private RealNameMessageBean realNameMessageBean;
    private CommonTitleBar commonTitleBar;
    private Intent intent;
    private ImageView faceShow;
    /**
     * Request code for ShowPicActivity; its result carries the uploaded face URL under "faceUrl".
     */
    private static int TAKEPHOTO = 123;
    private EditText peopleName,peopleid,peoplePhone;
    private LinearLayout face,llIdKnow;
    private LinearLayout llType;
    /**
     * certificateTypeId holds the chosen type id as a string, and null or empty blocks both submit
     * and the OCR scan. faceUrl starts empty, so a contact saved without a photo sends an empty
     * URL.
     */
    private String certificateTypeId,faceUrl = "";
    private Button btConfig;
    private TopcontactsResponse topcontactsResponse;
    /**
     * Type list supplied by the caller; when present and non-empty it takes priority over
     * findTypeList in the type picker.
     */
    private ArrayList<RealNameStringBean.StrategyRealNameBean.CertificateTypeListBean> whetherRealName;
    private TextView tvAddType;
    /**
     * Stays null until the certificate-type request succeeds, and stays null if that request
     * fails.
     */
    private List<findCertificateTypeResultBean> findTypeList;
    private CustomPopupAddPeopleWindow popupWindow;
    private CustomPopupAddPeopleSecondWindow popupSecondWindow;//企事业单位用的公用类型弹窗
    /**
     * Loaded from shared preferences in onCreate; submit reads businessOrgId from it for the
     * request.
     */
    private UserInfos userInfo1 = null;
    private String faceUrlAgain;
    /**
     * Serves as the OCR request code and also as the result code passed to setResult on submit, so
     * the caller sees 2 rather than RESULT_OK.
     */
    private static final int REQUEST_CODE = 2;

    /**
     * Each is non-null only when the launching Intent carries that extra. comeFrom also decides
     * whether a successful save closes the screen.
     */
    private String comeFrom,comeFromOrder;//进入页面的来源
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //悬浮式沉浸状态栏
        makeStatusBarTransparent(this);
        // Window features must be requested before setContentView, which is why this precedes the
        // layout inflation.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_new_add_people_out);
        userInfo1 = SharedPreferencesUtils.getBeanByFastJson(NewAddPeopleOutActivity.this, "userInfos", "userInfos", UserInfos.class);
        comeFrom = getIntent().getStringExtra("CompanyMyFragment");
        //CompanyOrderActivity
        comeFromOrder = getIntent().getStringExtra("CompanyOrderActivity");

        commonTitleBar = (CommonTitleBar) findViewById(R.id.add_title_bar);

        // Only action code 1 from the title bar closes the screen; other actions are ignored.
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    finish();
                }
            }
        });
        // Must be read before initView, which uses this list to preselect a default type.
        whetherRealName = getIntent().getParcelableArrayListExtra("whetherRealName");

        initView();
        initDate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered each time the screen becomes visible so ShowPicActivity can deliver a new
        // face URL directly. The callback replaces faceUrl and reloads the preview image.
        ShowPicActivity.setAgainFaceUrlListener(new ShowPicActivity.againFaceUrlListener() {
            @Override
            public void FaceUrl(String _faceUrl) {
                faceUrl = _faceUrl;
                Glide.with(NewAddPeopleOutActivity.this).load(faceUrl).into(faceShow);
            }
        });
    }

    private void initView() {
        peopleName = (EditText) findViewById(R.id.et_add_people_name);
        peopleid = (EditText) findViewById(R.id.et_add_people_id);
        peoplePhone = (EditText) findViewById(R.id.et_add_people_phone);
        llType = (LinearLayout) findViewById(R.id.ll_add_people_type);
        tvAddType = (TextView) findViewById(R.id.tv_add_people_type);
        btConfig = (Button) findViewById(R.id.et_add_people_comfig);
        llIdKnow = (LinearLayout) findViewById(R.id.ll_add_people_id_know);
        face = (LinearLayout) findViewById(R.id.ll_add_people_face);
        faceShow = (ImageView) findViewById(R.id.iv_add_face_show);

        // The loop does not break, so if several type names contain the ID-card text, the last one
        // wins. For example, in a list of [passport, ID card A, ID card B], B ends up selected.
        if (whetherRealName!=null&&whetherRealName.size()>0){
            for (int i = 0; i < whetherRealName.size(); i++) {
                //默认把身份证显示在下面
                if (whetherRealName.get(i).getCertificateTypeName().contains("身份证")){
                    tvAddType.setText(whetherRealName.get(i).getCertificateTypeName());
                    certificateTypeId = whetherRealName.get(i).getCertificateTypeId()+"";
                }
            }
        }
        //获取证件类型列表
        findCertificateTypeAndShow();

        LogUtils.d("状态栏高度："+getStatusBarHeight(this));
    }

    private void initDate() {

        // Type picker: uses the caller's list when it is non-empty; otherwise it falls back to
        // findTypeList through showTypeItem.
        llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //用企事业单位首页获取的实名认证弹窗
                if (whetherRealName!=null&&whetherRealName.size()>0){
                    // Popup item positions index directly into whetherRealName, so the adapter
                    // must show that list in the same order.
                    popupWindow = new CustomPopupAddPeopleWindow(NewAddPeopleOutActivity.this,whetherRealName, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            popupWindow.dismiss();
                            tvAddType.setText(whetherRealName.get(position).getCertificateTypeName());
                            certificateTypeId = whetherRealName.get(position).getCertificateTypeId()+"";
                            // When the new type is not an ID card, the number field is cleared so
                            // a number entered or scanned for an ID card is not submitted under
                            // another type.
                            if (!tvAddType.getText().toString().contains("身份证")){
                                //如果不选择了身份证。身件号输入栏清空
                                peopleid.setText("");
                            }
                        }
                    });
                    popupWindow.showAtLocation(llType, Gravity.BOTTOM, 0, 0);
                    // Dismissing the popup restores full window alpha (1f) through the popup's own
                    // helper.
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            popupWindow.backgroundAlpha(NewAddPeopleOutActivity.this, 1f);
                        }
                    });
                }else{
                    //使用公用的证件类型弹窗
                    if (!StringUtil.isNullOrEmpty(comeFrom)){
                        //从企事业单位进入
                        if (findTypeList!=null){
                            showTypeItem();
                        }else{
                            //如果接口没返回得话，表示下拉是为空的，报错
                            ToastUtil.longToast(NewAddPeopleOutActivity.this,"证件类型列表为空，请重新选择");
                        }
                    }else if (!StringUtil.isNullOrEmpty(comeFromOrder)){//CompanyOrderActivity
                        if (findTypeList!=null){
                            showTypeItem();
                        }else{
                            //如果接口没返回得话，表示下拉是为空的，报错
                            ToastUtil.longToast(NewAddPeopleOutActivity.this,"证件类型列表为空，请重新选择");
                        }
                    }else{
                        showTypeItem();
                    }

                }

            }
        });

        // ID scan: selects the ID-card type first, then launches the OCR scanner.
        llIdKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先默认选中身份证类型，再开启身份证识别
                if (whetherRealName != null) {
                    for (int i = 0; i < whetherRealName.size(); i++) {
                        //默认把身份证显示在下面
                        if (whetherRealName.get(i).getCertificateTypeName().contains("身份证")){
                            tvAddType.setText(whetherRealName.get(i).getCertificateTypeName());
                            certificateTypeId = whetherRealName.get(i).getCertificateTypeId()+"";
                        }
                    }
                }else{
                    // Without the Intent list, scanning needs the fetched list; until it loads,
                    // the tap only shows a toast.
                    if (findTypeList==null){
                        ToastUtil.longToast(NewAddPeopleOutActivity.this,"请先选择证件类型");
                        return;
                    }else{
                        for (int i = 0; i < findTypeList.size(); i++) {
                            //默认把身份证显示在下面
                            if (findTypeList.get(i).getCertificateTypeName().contains("身份证")){
                                tvAddType.setText(findTypeList.get(i).getCertificateTypeName());
                                certificateTypeId = findTypeList.get(i).getCertificateTypeId()+"";
                            }
                        }
                    }
                }
                // The scan starts whenever any type id is set, including one left over from an
                // earlier selection if no ID-card entry was found.
                if (StringUtil.isNullOrEmpty(certificateTypeId)){
                    ToastUtil.longToast(NewAddPeopleOutActivity.this,"无身份证类型");
                }else{
                    Bundle mBundle = new Bundle();
                    // Scanner options: do not keep the scanned image, show the selection frame and
                    // camera button, and return the result under REQUEST_CODE.
                    mBundle.putBoolean("saveImage", false);//是否保存扫描到的图片
                    mBundle.putBoolean("showSelect", true);//是否显示选框
                    mBundle.putBoolean("showCamera", true);//是否显示相机按钮
                    mBundle.putInt("requestCode", REQUEST_CODE);
                    mBundle.putInt("type", 0);
                    /* 开启身份证识别的界面，请求码与onActivityResult中一致 */
                    LibraryInitOCR.startScan(NewAddPeopleOutActivity.this, mBundle);

                }

            }
        });

        face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Camera permission is requested with code 3. A grant only shows a toast in
                    // onRequestPermissionsResult, so the user must tap again to open the camera.
                    if (ContextCompat.checkSelfPermission(NewAddPeopleOutActivity.this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // Permission is not granted
                        ActivityCompat.requestPermissions(NewAddPeopleOutActivity.this, new String[]{android.Manifest.permission.CAMERA}, 3);
                    } else {
                        // Permission has already been granted
                        //打开摄像头
                        CameraUtil.getInstance().camera(NewAddPeopleOutActivity.this);
                    }
                }
            }
        });
        //提交新增联系人的表单
        btConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh result Intent is created on each tap, and it is used only when the
                // caller supplied a type list.
                intent = new Intent();
                //开始校验必须填写的数据是否真确
                if (StringUtil.isNullOrEmpty(peopleName.getText().toString().trim())){
                    ToastUtil.shortToast(NewAddPeopleOutActivity.this, "请先输入姓名");
                    return;
                }
                if (StringUtil.isNullOrEmpty(peopleid.getText().toString().trim())){
                    ToastUtil.shortToast(NewAddPeopleOutActivity.this, "请先输入证件号");
                    return;
                }
                if (StringUtil.isNullOrEmpty(certificateTypeId)) {
                    ToastUtil.shortToast(NewAddPeopleOutActivity.this, "请选择证件类型");
                    return;
                }
                // Values are trimmed before use, so input made of spaces only counts as empty in
                // the checks above.
                realNameMessageBean = new RealNameMessageBean(faceUrl,peopleName.getText().toString().trim(),peopleid.getText().toString().trim(),certificateTypeId,peoplePhone.getText().toString().trim());
                //调用业务新增常用联系人接口
                addBusinessFrequentContacts(userInfo1.businessOrgId,peopleid.getText().toString().trim(),peopleName.getText().toString().trim(),peoplePhone.getText().toString().trim());
                //有实名认证的，传回企事业单位添加
                if (whetherRealName!=null){
                    intent.putExtra("RealNameMessageBean", realNameMessageBean);
                    setResult(REQUEST_CODE, intent);
                    finish();
                }

            }

        });
    }
    //用企事业单位用的公用类型弹窗
    private void showTypeItem() {
        // Shared picker over findTypeList; item positions index into that list, mirroring the
        // first popup's handling of selection and clearing.
        popupSecondWindow = new CustomPopupAddPeopleSecondWindow(NewAddPeopleOutActivity.this,findTypeList, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupSecondWindow.dismiss();
                tvAddType.setText(findTypeList.get(position).getCertificateTypeName());
                certificateTypeId = findTypeList.get(position).getCertificateTypeId()+"";
                if (!tvAddType.getText().toString().contains("身份证")){
                    //如果不选择了身份证。身件号输入栏清空
                    peopleid.setText("");
                }
            }
        });

        popupSecondWindow.showAtLocation(llType, Gravity.BOTTOM, 0, 0);
        popupSecondWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupSecondWindow.backgroundAlpha(NewAddPeopleOutActivity.this, 1f);
            }
        });
    }

    //业务新增常用联系人接口
    private void addBusinessFrequentContacts(String businessOrgId,String certificateNumber, String realName, String mobilePhone) {
        // The response body is ignored. Success closes the screen only when comeFrom is set, and
        // errors are shown as a long toast.
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String bean) {
                //返回值不用理
                //从企事业单位我的页面进入时关闭页面
                if (comeFrom!=null){
                    finish();
                }
            }

            @Override
            public void onError(String str) {
                ToastUtil.longToast(NewAddPeopleOutActivity.this, str);
            }
        };
        // certificateTypeId and faceUrl are read from the fields at call time, so they reflect the
        // latest selection and photo.
        NewtopcontactsRequest exp = new NewtopcontactsRequest(businessOrgId,certificateTypeId,certificateNumber,realName,mobilePhone,faceUrl);
        // The serialized request is also stored in the shared static PublicConfig.jsons before
        // being wrapped as a UTF-8 JSON body.
        PublicConfig.jsons = new Gson().toJson(exp);
        RequestBody body =
                RequestBody.create(
                        MediaType.parse("application/json;charset=UTF-8"), PublicConfig.jsons);
        HttpFactory.getInstance().addBusiness(new HttpProgressSubscriber<String>(listener, NewAddPeopleOutActivity.this, false), body);
    }

    //企事业单位公用类型接口
    private void findCertificateTypeAndShow(){
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<List<findCertificateTypeResultBean>>() {
            @Override
            public void onNext(List<findCertificateTypeResultBean> bean) {
                // The list is replaced on success; on error it keeps its previous value, null on
                // first load.
                findTypeList = bean;
            }

            @Override
            public void onError(String str) {
                ToastUtil.longToast(NewAddPeopleOutActivity.this, str);
            }
        };

        HttpFactory.getInstance().findCertificateType(new HttpProgressSubscriber<List<findCertificateTypeResultBean>>(listener, this, false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        //只有点击保存后才会走该方法
        if (resultCode != RESULT_OK) {
            return;
        }

        // Request code 0 carries a captured image path and size, which are forwarded to
        // ShowPicActivity for preview and upload. The marker extra identifies this screen as the
        // caller.
        if (requestCode==0){
            //跳转到显示大图界面
            String pathImg = data.getStringExtra("IMG_PATH");
            int pictureWidth = data.getIntExtra("PIC_WIDTH", 0);
            int pictureHeight = data.getIntExtra("PIC_HEIGHT", 0);
            Intent intent1 = new Intent(this,ShowPicActivity.class);
            intent1.putExtra("NewAddPeopleOutActivity","NewAddPeopleOutActivity");
            intent1.putExtra("PIC_WIDTH", pictureWidth);
            intent1.putExtra("PIC_HEIGHT", pictureHeight);
            intent1.putExtra("IMG_PATH", pathImg);
            startActivityForResult(intent1, TAKEPHOTO);
        }

        // The face URL can arrive both here and through the onStart listener; whichever runs last
        // sets faceUrl.
        if (requestCode==TAKEPHOTO){
            //显示大图界面的点击上传后
            faceUrl = data.getStringExtra("faceUrl");
            Glide.with(this).load(faceUrl).into(faceShow);
        }

        // The OCR scan is started with REQUEST_CODE (2) in its bundle, so its result arrives here.
        // The JSON is read with getString, so a missing "num" or "name" key throws JSONException,
        // which is caught below.
        if (requestCode == REQUEST_CODE) { //OCR 识别
            // The null check guards the OCR branch only; the two photo branches above read data
            // without this check.
            if (data != null) {
                String result = data.getStringExtra("OCRResult");

                try {
                    JSONObject json = new JSONObject(result);

                    String idno = json.getString("num");
                    String sName = json.getString("name");
                    peopleName.setText(sName);
                    peopleid.setText(idno);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The superclass is notified last, after this screen has handled its own request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 3, the camera request, is handled. The first grant result is read because
        // exactly one permission was requested.
        if (requestCode==3){
            if (grantResults[0]== PackageManager.PERMISSION_GRANTED){
                ToastUtil.longToast(this,"授权");
            }else{
                ToastUtil.longToast(this,"拒绝授权");
            }
        }

    }

    //沉浸式状态栏
    public void makeStatusBarTransparent(Activity activity) {
        // Below KitKat the status bar is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        // On Lollipop and later, content is laid out under the status bar and the bar is painted
        // transparent. KitKat can only set a translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int systemUiFlags = window.getDecorView().getSystemUiVisibility(); // get current flag
            systemUiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            systemUiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(systemUiFlags); //set the new flags
            window.setStatusBarColor(Color.TRANSPARENT);  //set status bar to transparent
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    //获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        //获取status_bar_height资源的ID
        int resourceId=context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        return context.getResources().getDimensionPixelSize(resourceId);
    }

}
