/*
 * Runs the registration screen: phone number, SMS code, password and confirmation, plus a privacy
 * document shown when the page becomes visible. Requesting a code first asks the presenter for a
 * verification setting. getGroupSuccess then either starts a NetEase drag captcha, whose
 * onValidate callback continues the request, or asks for the code at once. Both paths check the
 * phone format, disable the code button and start the 60-second countdown. The presenter reports
 * back through the IRegistFragment callbacks, which reset the countdown on a code error and close
 * the activity after a successful registration; the timer and the code button are shared by the
 * captcha listener, the error callback and the lifecycle methods.
 */
package com.demo.lijiang.view.fragment.My;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.entity.request.RegistRequest;
import com.demo.lijiang.entity.response.DocumentResponse;
import com.demo.lijiang.presenter.RegistFragmentPresenter;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IRegistFragment;
import com.demo.lijiang.widgets.MyToast;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class RegistFragment extends BaseFragment implements IRegistFragment {

    /**
     * Static, so every instance shares it: setView clears it on the first inflation and onDestroy
     * sets it back, so onFragmentVisibleChange(true) runs once per create-and-destroy cycle rather
     * than on every inflation.
     */
    public static boolean isFirst = true;
    private TextView getCheckCode;
    private EditText phone_et;
    private EditText check_code;
    private EditText password;
    private EditText re_password;
    private View inflate;
    @Override
    public View setView(LayoutInflater inflater) {

        if(isFirst){
            isFirst=false;
            onFragmentVisibleChange(true);
        }
        return inflater.inflate(R.layout.fragment_regist,null);
    }
    /**
     * Replaced by a new instance on every visible setUserVisibleHint call; the click handlers and
     * callbacks read this field when they run, so they always use the latest presenter.
     */
    private RegistFragmentPresenter presenter;
   private CaptchaListener captchaListener;
    /**
     * Captcha ID cut from the getGroup response; set only on the drag-captcha path.
     */
    private String noSenseCaptchaId;
    /**
     * The presenter is created before the click listeners so a tap on the code button always finds
     * one; the views are looked up afterwards, which still works because the handlers read these
     * fields only when clicked.
     */
    @Override
    public void initView() {
        presenter = new RegistFragmentPresenter(this);
        initClickListener(getActivity());
        getCheckCode = view.findViewById(R.id.get_check_code);
        phone_et = view.findViewById(R.id.phone_et);
        check_code = view.findViewById(R.id.check_code_et);
        password = view.findViewById(R.id.password_et);
        re_password = view.findViewById(R.id.re_password_et);
        initClick();
    }

    /**
     * Can run before initView, so the getCheckCode null check holds back the document request
     * until the views exist; after that, each time the page is shown a new presenter fetches the
     * privacy document again and DocumentSuccess shows its dialog again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(getCheckCode!=null){
                presenter = new RegistFragmentPresenter(this);
                presenter.Document();
            }
        }

    }

    /**
     * Empty hook, called from setView only on the first inflation.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isFirst = true;
    }

    /**
     * 注册页点击事件
     */
    private void initClick() {
        // throttleFirst lets the first tap through and drops further taps for 3 seconds, so one
        // press sends at most one registration request; the checks run in order: code present,
        // both passwords present, passwords equal.
        RxView.clicks(view.findViewById(R.id.regist_bt))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String phone = phone_et.getEditableText().toString().trim();
                        String checkCode = check_code.getEditableText().toString().trim();
                        String pwd = password.getEditableText().toString().trim();
                        String rePwd = re_password.getEditableText().toString().trim();
                        if(checkCode.length()==0){
                            new MyToast(getActivity(),"验证码不能为空");
                            return;
                        }
                        if(pwd.length()==0||rePwd.length()==0){
                            new MyToast(getActivity(),"密码不能为空");
                            return;
                        }
                        // Compared after trimming, so " abc12" and "abc12" count as the same
                        // password.
                        if(!pwd.equals(rePwd)){
                            new MyToast(getActivity(),"密码与确认密码要相同");
                            return;
                        }
                        presenter.regist(new RegistRequest(phone,pwd,checkCode));
                    }
                });
        // Cancel closes the whole host activity, not just this page.
        RxView.clicks(view.findViewById(R.id.quxiaozhuce))
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getActivity().finish();

                    }
                });


    }

    /**
     * Only checks that the phone is non-empty here; the format check happens later, on either
     * branch of getGroupSuccess, once the server has said whether a captcha is needed.
     */
    private void initClickListener(final Context context) {
        RxView.clicks(view.findViewById(R.id.get_check_code))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String phone = phone_et.getEditableText().toString().trim();
                        if(phone.length()==0){
                            new MyToast(getActivity(),"手机号不能为空");
                            return;
                        }
                        // The string is a parameter key sent to the presenter; its answer arrives
                        // in getGroupSuccess or getGroupError.
                        presenter.getGroup("intelligent.non.aware.verification.param");
                    }
                });
    }

    @Override
    public void initData() {
        // Must exist before a getGroupSuccess response containing "Y", because that path hands
        // this listener to the captcha configuration.
        captchaListener = new CaptchaListener() {

            @Override
            public void onReady() {

            }

            @Override
            public void onValidate(String result, String validate, String message) {
              // An empty validate token means the captcha was not passed, so nothing is sent and
              // the button stays usable.
              if(!TextUtils.isEmpty(validate)){
                 String phone = phone_et.getEditableText().toString().trim();
                  // Requires the whole trimmed input to be 1, one character from the bracketed
                  // set, then nine digits: "13812345678" matches, while "12812345678" and the
                  // ten-digit "1381234567" do not.
                  String s="(^1[3|4|5|6|7|8|9][0-9]{9}$)";
                  Pattern pattern = Pattern.compile(s);
                  Matcher matcher = pattern.matcher(phone);
                  if(matcher.find()){
                      presenter.getCheckCode(phone,validate);
                      // The button is disabled before the countdown starts; onFinish,
                      // getCheckCodeError or onResume make it clickable again.
                      getCheckCode.setClickable(false);
                      timer.start();
                  }else {
                      new MyToast(getActivity(),"手机号格式不正确");
                  }

              }
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onError(int error,String message) {

            }

            @Override
            public void onCancel() {

            }

        };
    }
    /**
     * Counts 60 seconds in 1-second ticks; onTick shows whole seconds left by integer division, so
     * 59987 ms remaining shows 59.
     */
    CountDownTimer timer = new CountDownTimer(60*1000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCheckCode.setText("验证码("+millisUntilFinished/1000+")");
        }

        @Override
        public void onFinish() {
            getCheckCode.setText("验证码");
            getCheckCode.setClickable(true);
        }
    };
    /**
     * Last error text passed to getCheckCodeError.
     */
    private String meassage;//获取验证码错误的反馈信息
    /**
     * Calling onFinish directly restores the label and re-enables the button at once, and cancel
     * then stops the ticks that would overwrite the label. Both branches do this, the second also
     * resets the label text, and the server message is always toasted.
     */
    @Override
    public void getCheckCodeError(String s) {
        meassage = s;
        if(s.contains("手机号已被注册")){
            timer.onFinish();
            timer.cancel();
        }else {
            timer.onFinish();
            timer.cancel();
            getCheckCode.setText("验证码");
        }
        new MyToast(getActivity(),s);
    }

    /**
     * Closes the host activity right after the toast, so the user leaves the registration screen.
     */
    @Override
    public void registorSuccess() {
        new MyToast(getActivity(),"注册成功");
        getActivity().finish();
    }

    @Override
    public void registorError(String s) {
        new MyToast(getActivity(),s);
    }

    /**
     * Set by verificationSuccess.
     */
    private String isverification;
    /**
     * Any response containing "Y" takes the captcha path, and everything from index 2 onward
     * becomes the captcha ID, so "Y,abc123" gives "abc123". The captcha reports through
     * captchaListener, whose onValidate repeats the phone check and code request of the else
     * branch, with its token in place of the empty string.
     */
    @Override
    public void getGroupSuccess(String s) {
        if(s.contains("Y")){
            //表示需要拖动验证
             noSenseCaptchaId = s.substring(2);
            CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                    .captchaId(noSenseCaptchaId)
                    .mode(CaptchaConfiguration.ModeType.MODE_CAPTCHA)
                    .listener(captchaListener)
                    .build(getActivity());
            // The object from getInstance() is re-initialised with this configuration on every
            // request before validate() shows the challenge.
            Captcha captcha = Captcha.getInstance().init(config);
            captcha.validate();
        }else {
            //不需要拖动
         String phone = phone_et.getEditableText().toString().trim();
            String s1="(^1[3|4|5|6|7|8|9][0-9]{9}$)";
            Pattern pattern = Pattern.compile(s1);
            Matcher matcher = pattern.matcher(phone);
            if(matcher.find()){
                presenter.getCheckCode(phone,"");
                getCheckCode.setClickable(false);
                timer.start();
            }else {
                new MyToast(getActivity(),"手机号格式不正确");
            }
        }

    }

    @Override
    public void getGroupError(String s) {

    }

    @Override
    public void verificationSuccess(String s) {
        isverification = s;

    }

    @Override
    public void verificationError(String s) {
    }

    /**
     * Only the first entry's documentContent is shown, and an empty list is reported as a network
     * timeout. The content is parsed as HTML, and LinkMovementMethod makes its links tappable; if
     * it is null, the text view keeps its layout text.
     */
    @Override
    public void DocumentSuccess(List<DocumentResponse> data) {
        if(data.size()!=0){
            dialog = new Dialog(getActivity(),R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            inflate = LayoutInflater.from(getActivity()).inflate(R.layout.privacy, null);
            // The close control and quxiao both just dismiss the dialog; neither leaves the page.
            RxView.clicks(inflate.findViewById(R.id.quite))
                    .throttleFirst(3, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            dialog.dismiss();
                        }
                    });
            TextView quxiao = inflate.findViewById(R.id.quxiao);
            TextView yinsi = inflate.findViewById(R.id.yinsi);
            String documentContent = data.get(0).documentContent;
            if(documentContent!=null){
                yinsi.setText(Html.fromHtml(documentContent));
                yinsi.setMovementMethod(LinkMovementMethod.getInstance());
            }

            quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            //将布局设置给Dialog
            dialog.setContentView(inflate);
            //获取对话框的窗体
            Window dialogWindow = dialog.getWindow();
            //设置Dialog从窗体底部弹出
            dialogWindow.setGravity(Gravity.BOTTOM);
            //获得窗体的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            //将属性设置给窗体
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // MATCH_PARENT width together with bottom gravity makes the sheet span the full screen
            // width along the bottom edge.
            dialogWindow.setAttributes(lp);
            //显示对话框
            dialog.show();
        }else{
            ToastUtil.shortToast(getActivity(),"网络超时 请稍后重试");
        }
    }
    /**
     * Rebuilt on every DocumentSuccess; the dismiss handlers read this field, so they act on the
     * newest dialog.
     */
    private Dialog dialog;

    @Override
    public void DocumentError(String s) {
        ToastUtil.shortToast(getActivity(),s);
    }

    /**
     * Re-enables the code button on every resume; because onStop cancels the timer, a countdown
     * cut short by leaving the page does not keep the button locked.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCheckCode.setText("验证码");
        getCheckCode.setClickable(true);

    }

    @Override
    public void onStop() {
        super.onStop();
        timer.cancel();
    }
}
