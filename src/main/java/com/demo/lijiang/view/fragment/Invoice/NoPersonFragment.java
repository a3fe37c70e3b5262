/*
 * Drives the company invoice application form: the two-argument constructor supplies a batch order
 * response and a search string, and initData wires the form only when that response exists. The
 * expander shows or hides the optional address, bank and remark rows, and the detail button opens
 * a bottom dialog listing response.invoiceDetailList. The submit button builds an
 * InvoicePersonRequest, validates it, and passes it to NoPersonPresenter, which answers through
 * makeBatchSuccess or makeBatchError. The fragment stays registered on AppBus between onStart and
 * onStop.
 */
package com.demo.lijiang.view.fragment.Invoice;

import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.adapter.InvoicePersonAdapter;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.request.InvoicePersonRequest;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.entity.response.findBatchOrderResponse;
import com.demo.lijiang.event.resetInvoiceEvent;
import com.demo.lijiang.presenter.NoPersonPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.SystemManager;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.INoPersonFragment;
import com.demo.lijiang.widgets.MeassagenoticeDialogs;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

/**
 * 非个人（企业）发票申请
 */
public class NoPersonFragment extends BaseFragment implements INoPersonFragment {
    /**
     * The detail dialog and its list parts are recreated on every tap of the detail button; these
     * fields hold the latest set, so the close listener dismisses the dialog that was just built.
     */
    private Dialog dialog;
    private View inflate;
    private RecyclerView recyclerView;
    private InvoicePersonAdapter adapter;
    private LinearLayout isshouqi, lianxidizhi, kaihuhang, beizhu;
    private TextView xuxixan, xuxixan2, xuxixan3, xuxixan4, xuxixan5, xuxixan6, mores;
    private ImageView fangxiang;
    /**
     * True while the optional rows are hidden; each expander tap flips it before the views are
     * updated, so the first tap shows the rows.
     */
    private boolean isGone = true;
    private EditText taitou, buyerTel, email, buyerAddress, buyerAccount, remark;
    private TextView jine;
    /**
     * Gap value handed to SpaceItemDecoration for the detail list.
     */
    private int space = 8;
    /**
     * Loaded from SharedPreferences in initData; the submit handler reads its user id for each
     * request.
     */
    private UserInfo userInfo = null;
    /**
     * Rebuilt from the form fields on every submit tap.
     */
    private InvoicePersonRequest personRequest;

    private findBatchOrderResponse response;//发票数据
    /**
     * Passed through unchanged as the request's search data.
     */
    private String searchData;
    // 发票接口
    private NoPersonPresenter presenter;

    public NoPersonFragment() {
    }

    /**
     * The ids string is stored as searchData and copied into every InvoicePersonRequest this
     * fragment builds.
     */
    public NoPersonFragment(findBatchOrderResponse data, String ids) {
        this.response = data;
        this.searchData = ids;
    }

    @Override
    public View setView(LayoutInflater inflater) {
        // Inflating with a null root means layout attributes on the XML root element are not
        // applied against a parent here.
        return inflater.inflate(R.layout.nopersonfragment, null);
    }

    @Override
    public void initView() {
        // Registers the host activity with SystemManager; makeBatchSuccess later calls
        // popRemoveActivity on the same manager.
        SystemManager.get().pushRemoveActivity(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop limit the bus subscription to the started
        // period, so a stopped fragment does not stay registered.
        AppBus.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppBus.getInstance().unregister(this);
    }

    @Override
    public void initData() {
        // Recreated with the empty constructor, the fragment has no response and leaves its form
        // unwired; the host activity replaces it with a form built from its intent.
        if (response == null) {
            return;
        }
        // 发票接口
        presenter = new NoPersonPresenter(this);
        // Read with the keys userInfo/userInfo; the submit handler calls getUserId on this object.
        userInfo = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfo", "userInfo", UserInfo.class);
        xuxixan = (TextView) view.findViewById(R.id.xuxixan);
        xuxixan2 = (TextView) view.findViewById(R.id.xuxixan2);
        xuxixan3 = (TextView) view.findViewById(R.id.xuxixan3);
        xuxixan4 = (TextView) view.findViewById(R.id.xuxixan4);
        xuxixan5 = (TextView) view.findViewById(R.id.xuxixan5);
        xuxixan6 = (TextView) view.findViewById(R.id.xuxixan6);
        // A software layer makes each of these six views draw without hardware acceleration.
        xuxixan.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        xuxixan2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        xuxixan3.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        xuxixan4.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        xuxixan5.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        xuxixan6.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // 抬头
        taitou = (EditText) view.findViewById(R.id.taitou);
        // 手机号码
        buyerTel = (EditText) view.findViewById(R.id.buyerTel);
        // 邮箱
        email = (EditText) view.findViewById(R.id.email);
        // 地址
        buyerAddress = (EditText) view.findViewById(R.id.buyerAddress);
        // 银行账号
        buyerAccount = (EditText) view.findViewById(R.id.buyerAccount);
        // 备注
        remark = (EditText) view.findViewById(R.id.remark);
        // 金额
        jine = (TextView) view.findViewById(R.id.jine);
        // Both this line and the detail dialog read response, which only the two-argument
        // constructor sets.
        jine.setText(response.totalAmount);
        // 地址
        lianxidizhi = (LinearLayout) view.findViewById(R.id.lianxidizhi);
        // 开户行
        kaihuhang = (LinearLayout) view.findViewById(R.id.kaihuhang);
        // 备注
        beizhu = (LinearLayout) view.findViewById(R.id.beizhu);
        // 更多信息/收起
        mores = (TextView) view.findViewById(R.id.mores);
        // 箭头
        fangxiang = (ImageView) view.findViewById(R.id.fangxiang);
        // 收起/展开
        View isshouqi = view.findViewById(R.id.isshouqi);
        // throttleFirst lets the first tap in each one-second window through and drops the rest,
        // so a quick double tap toggles once rather than twice.
        RxView.clicks(isshouqi).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                isGone = !isGone;
                // The hidden state collapses three sections and the last three dividers and sets
                // the label and arrow for expanding; the else branch reverses each of these.
                if (isGone) {
                    lianxidizhi.setVisibility(View.GONE);
                    kaihuhang.setVisibility(View.GONE);
                    beizhu.setVisibility(View.GONE);
                    xuxixan4.setVisibility(View.GONE);
                    xuxixan5.setVisibility(View.GONE);
                    xuxixan6.setVisibility(View.GONE);
                    mores.setText("更多信息");
                    fangxiang.setBackgroundResource(R.mipmap.bottom_imge);
                } else {
                    lianxidizhi.setVisibility(View.VISIBLE);
                    kaihuhang.setVisibility(View.VISIBLE);
                    beizhu.setVisibility(View.VISIBLE);
                    xuxixan4.setVisibility(View.VISIBLE);
                    xuxixan5.setVisibility(View.VISIBLE);
                    xuxixan6.setVisibility(View.VISIBLE);
                    mores.setText("收起");
                    fangxiang.setBackgroundResource(R.mipmap.top_imge);
                }
            }
        });
        // 明细
        View mingxi = view.findViewById(R.id.mingxi);
        RxView.clicks(mingxi).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A new Dialog, layout and adapter are made on each tap, so the list always shows
                // the current response.invoiceDetailList.
                dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
                inflate = LayoutInflater.from(getActivity()).inflate(R.layout.yudingxuzhidialog, null);
                recyclerView = inflate.findViewById(R.id.reDetails);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.addItemDecoration(new SpaceItemDecoration(space));
                adapter = new InvoicePersonAdapter(getActivity(), R.layout.invoiceperson_item);
                recyclerView.setAdapter(adapter);
                adapter.setNewData(response.invoiceDetailList);
                TextView shouqimingxi = inflate.findViewById(R.id.shouqimingxi);
                shouqimingxi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setContentView(inflate);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams attributes = window.getAttributes();
                Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The sheet sits at the bottom at full width and takes 60 percent of the display
                // height; on a display 1920 pixels high that is (int)(1920 * 0.6) = 1152 pixels.
                attributes.height = (int) (defaultDisplay.getHeight() * 0.6);
                window.setAttributes(attributes);
                dialog.show();
            }
        });
        // 提交
        View tiJiao = view.findViewById(R.id.tijiao);
        // Throttled like the other buttons, so taps send at most one request per second.
        RxView.clicks(tiJiao).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The request is filled from the raw fields before any check; only the email is
                // trimmed here, while the checks below test trimmed copies of the title and phone.
                personRequest = new InvoicePersonRequest();
                // Every request from this form carries the literal subject "2".
                personRequest.setInvoiceSubject("2");
                personRequest.setBuyerName(taitou.getText().toString());
                personRequest.setBuyerTel(buyerTel.getText().toString());
                personRequest.setEmail(email.getText().toString().trim());
                personRequest.setInvoiceCreateUserId(userInfo.getUserId());
                personRequest.setSearchData(searchData);
                personRequest.setBuyerAddress(buyerAddress.getText().toString());
                personRequest.setBuyerAccount(buyerAccount.getText().toString());
                personRequest.setRemark(remark.getText().toString());
                // Checks run in order: title, phone presence, phone format, email presence, email
                // format. The first failure shows a toast and returns, so the presenter is called
                // only after every check passes.
                String str = taitou.getEditableText().toString().trim();
                if (str.equals("")) {
                    ToastUtil.shortToast(getActivity(), "请输入企业名称或开票代码");
                    return;
                }
                String telephone = buyerTel.getText().toString().trim();
                if (telephone.equals("")) {
                    ToastUtil.shortToast(getActivity(), "请输入手机号码");
                    return;
                }
                // Accepts exactly eleven digits beginning with 1: 13800000000 passes, while
                // 1380000000 (ten digits) and 23800000000 fail.
                String regex = "^1\\d{10}$";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(telephone);
                if (!telephone.equals("") && !matcher.find()) {
                    ToastUtil.shortToast(getActivity(), "手机号格式不正确");
                    return;
                }
                String arr = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\" +
                        ".[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
                Pattern p = Pattern.compile(arr);
                Matcher mat = p.matcher(email.getEditableText().toString().trim());
                if (email.getEditableText().toString() == null || "".equals(email.getEditableText().toString().trim())) {
                    ToastUtil.shortToast(getActivity(), "请输入邮箱");
                    return;
                }
                if (!mat.find()) {
                    ToastUtil.shortToast(getActivity(), "邮箱格式不正确");
                    return;
                }
                // The result comes back through makeBatchSuccess or makeBatchError.
                presenter.makeBatch(personRequest);
            }
        });
    }

    @Override
    public void makeBatchSuccess(String msg) {
        // The dialog is shown before its listener is set, both on the shared MeassagenoticeDialogs
        // instance.
        MeassagenoticeDialogs.getInstance().showDialog(getActivity(), "尊敬的用户，您已成功提交了申请！", 1);
        MeassagenoticeDialogs.getInstance().setDialogClickListener(new MeassagenoticeDialogs.DialogClickListener() {
            @Override
            public void ok() {
                // Confirming closes the dialog, posts a resetInvoiceEvent with an empty string on
                // AppBus, then calls popRemoveActivity.
                MeassagenoticeDialogs.getInstance().dialogClose();
                AppBus.getInstance().post(new resetInvoiceEvent(""));
                SystemManager.get().popRemoveActivity();
            }

            @Override
            public void quxiao() {
                // Cancel only closes the dialog; no event is posted and no activity is popped.
                MeassagenoticeDialogs.getInstance().dialogClose();
            }
        });
    }

    @Override
    public void makeBatchError(String msg) {
        // Shows the presenter's message as it is; the form keeps its entries, so the user can
        // submit again.
        ToastUtil.shortToast(getActivity(), msg);
    }
}
