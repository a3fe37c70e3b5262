/*
 * Collects buyer details for an invoice request (invoice subject "1") and submits them through
 * InvoicePersonPresenter.makeBatch. initData does nothing when response is null; otherwise it
 * looks up the form fields, shows response.totalAmount and wires three throttled clicks. One click
 * folds the optional rows, one shows response.invoiceDetailList in a bottom sheet, and one
 * validates the form and submits it. initView pushes the host activity onto SystemManager's stack.
 * When the success dialog is confirmed, resetInvoiceEvent is posted and that activity is popped.
 * The bus registration lasts from onStart to onStop.
 */
package com.demo.lijiang.view.fragment.Invoice;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.demo.lijiang.presenter.InvoicePersonPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.SystemManager;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IInvoicePersonFragment;
import com.demo.lijiang.widgets.MeassagenoticeDialogs;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class InvoicePersonFragment extends BaseFragment implements IInvoicePersonFragment {
    private TextView mores, xuxixan, xuxixan1, xuxixan2, xuxixan3, xuxixan4, jine, xuxixan5, xuxixan6;
    private LinearLayout shuihao, lianxidizhi, kaihuhang, beizhu, isshouqi;
    private ImageView fangxiang;
    /**
     * Starts true and is flipped before it is applied, so the first tap on isshouqi shows the
     * extra rows and the second hides them again.
     */
    private boolean isGone = true;
    private Dialog dialog;
    private RecyclerView recyclerView;
    /**
     * Spacing given to SpaceItemDecoration for the invoice detail list in the bottom sheet.
     */
    private int space = 8;
    private InvoicePersonAdapter adapter;
    private View inflate;
    private EditText taitou, buyerTaxNum, buyerTel, email, buyerAddress, buyerAccount, remark;
    private InvoicePersonPresenter presenter;

    private InvoicePersonRequest personRequest;
    /**
     * Loaded from shared preferences in initData; its user id goes into each submitted request.
     */
    private UserInfo userInfo = null;
    private findBatchOrderResponse response;
    private String searchData;

    /**
     * response and searchData arrive only through this constructor; if the fragment is recreated
     * with the no-arg one they are null and initData leaves its form unwired; the host activity
     * replaces it with a new one built from its intent.
     */
    @SuppressLint("ValidFragment")
    public InvoicePersonFragment(findBatchOrderResponse response, String searchData) {
        this.response = response;
        this.searchData = searchData;
    }

    public InvoicePersonFragment() {
    }

    @Override
    public void initView() {
        // Registers the host activity so that popRemoveActivity in makeBatchSuccess can close it
        // after a successful submit.
        SystemManager.get().pushRemoveActivity(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means bus events reach this fragment
        // only while it is started.
        AppBus.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppBus.getInstance().unregister(this);
    }

    @Override
    public void initData() {
        if (response == null) {
            return;
        }
        presenter = new InvoicePersonPresenter(this);
        userInfo = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfo", "userInfo", UserInfo.class);

        xuxixan = (TextView) view.findViewById(R.id.xuxixan);
        xuxixan1 = (TextView) view.findViewById(R.id.xuxixan1);
        xuxixan2 = (TextView) view.findViewById(R.id.xuxixan2);
        xuxixan3 = (TextView) view.findViewById(R.id.xuxixan3);
        xuxixan4 = (TextView) view.findViewById(R.id.xuxixan4);
        xuxixan5 = (TextView) view.findViewById(R.id.xuxixan5);
        xuxixan6 = (TextView) view.findViewById(R.id.xuxixan6);

        taitou = (EditText) view.findViewById(R.id.taitou);
        buyerTaxNum = (EditText) view.findViewById(R.id.buyerTaxNum);
        buyerTel = (EditText) view.findViewById(R.id.buyerTel);
        email = (EditText) view.findViewById(R.id.email);
        buyerAddress = (EditText) view.findViewById(R.id.buyerAddress);
        buyerAccount = (EditText) view.findViewById(R.id.buyerAccount);
        remark = (EditText) view.findViewById(R.id.remark);


        jine = (TextView) view.findViewById(R.id.jine);
        jine.setText(response.totalAmount);

        xuxixan.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        xuxixan1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        xuxixan2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        xuxixan3.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        xuxixan4.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        xuxixan5.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        xuxixan6.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        shuihao = (LinearLayout) view.findViewById(R.id.shuihao);
        lianxidizhi = (LinearLayout) view.findViewById(R.id.lianxidizhi);
        kaihuhang = (LinearLayout) view.findViewById(R.id.kaihuhang);
        beizhu = (LinearLayout) view.findViewById(R.id.beizhu);

        mores = (TextView) view.findViewById(R.id.mores);
        fangxiang = (ImageView) view.findViewById(R.id.fangxiang);

        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // quick double tap toggles only once; the other two buttons use the same guard.
        RxView.clicks(view.findViewById(R.id.isshouqi)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                isGone = !isGone;
                if (isGone) {
                    // Hides the address, bank and remark rows and separators 4 to 6; the tax
                    // number row and the other separators stay visible.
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

        RxView.clicks(view.findViewById(R.id.mingxi)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A new dialog, RecyclerView and adapter are built on every tap, so the item
                // decoration is added to a fresh list each time and never stacks.
                dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
                //填充对话框的布局
                inflate = LayoutInflater.from(getActivity()).inflate(R.layout.yudingxuzhidialog, null);
                recyclerView = inflate.findViewById(R.id.reDetails);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.addItemDecoration(new SpaceItemDecoration(space));
                adapter = new InvoicePersonAdapter(getActivity(), R.layout.invoiceperson_item);
                recyclerView.setAdapter(adapter);

                adapter.setNewData(response.invoiceDetailList);

                TextView shouqi = inflate.findViewById(R.id.shouqimingxi);
                shouqi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                //将布局设置给Dialog
                dialog.setContentView(inflate);
                //获取Dialog所在的窗体
                Window dialogWindow = dialog.getWindow();
                //设置Dialog从窗体底部弹出
                dialogWindow.setGravity(Gravity.BOTTOM);
                //获得窗体的属性
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                Display d = getActivity().getWindowManager().getDefaultDisplay();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Example: on a display 1920 pixels tall, the sheet is (int)(1920 × 0.6) = 1152
                // pixels high.
                lp.height = (int) (d.getHeight() * 0.6); // 高度设置为屏幕的0.6
                //将属性设置给窗体
                dialogWindow.setAttributes(lp);
                dialog.show();
            }
        });
        RxView.clicks(view.findViewById(R.id.tijiao)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The request is filled from every field before any check runs, but it is only
                // sent when all checks pass.
                personRequest = new InvoicePersonRequest();
                personRequest.setInvoiceSubject("1");
                personRequest.setBuyerName(taitou.getText().toString());
                personRequest.setBuyerTaxNum(buyerTaxNum.getText().toString());
                personRequest.setBuyerTel(buyerTel.getText().toString());
                String emailStr = email.getText().toString().trim();
                personRequest.setEmail(emailStr);
                personRequest.setInvoiceCreateUserId(userInfo.getUserId());
                personRequest.setSearchData(searchData);
                personRequest.setBuyerAddress(buyerAddress.getText().toString());
                personRequest.setBuyerAccount(buyerAccount.getText().toString());
                personRequest.setRemark(remark.getText().toString());
                // Checks run in the order name, tax number, phone, then email; the first one that
                // fails shows its toast and stops.
                if (taitou.getEditableText().toString().trim().equals("")) {
                    ToastUtil.shortToast(getActivity(), "请输入企业名称或开票代码");
                    return;

                } else {
                    String s = buyerTaxNum.getEditableText().toString().trim();
                    if (s.equals("")) {
                        ToastUtil.shortToast(getActivity(), "请输入6-20位企业税号");
                        return;
                    } else {
                        // Only the minimum of 6 is checked here; the field's maxLength (20)
                        // keeps longer numbers out.
                        if (s.length() < 6) {
                            ToastUtil.shortToast(getActivity(), "企业税号不得小于6位");
                            return;
                        } else {
                            String tel = buyerTel.getText().toString().trim();
                            if (tel.equals("")) {
                                ToastUtil.shortToast(getActivity(), "请输入手机号码");
                                return;
                            }
                            // Matches exactly 11 digits starting with 1: 13812345678 passes, while
                            // 2381234567 or a 10-digit number fails.
                            Pattern p = Pattern.compile("^1\\d{10}$");
                            Matcher m = p.matcher(tel);
                            if (tel.equals("") || m.find()) {
                                String emails = email.getEditableText().toString().trim();
                                Matcher m1 = Pattern.compile("^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$").matcher(emails);
                                // An empty email gets its own message before the format check
                                // runs.
                                if (email.getEditableText().toString() == null || "".equals(email.getEditableText().toString().trim())) {
                                    ToastUtil.shortToast(getActivity(), "请输入邮箱");
                                    return;
                                }
                                if (m1.find()) {
                                    presenter.makeBatch(personRequest);
                                } else {
                                    ToastUtil.shortToast(getActivity(), "邮箱格式不正确");
                                }

                            } else {
                                ToastUtil.shortToast(getActivity(), "手机号格式不正确");
                                return;
                            }

                        }

                    }
                }

            }
        });

    }


    @Override
    public View setView(LayoutInflater inflater) {
        View viewRoot = inflater.inflate(R.layout.invoicefragment, null);
        return viewRoot;
    }

    @Override
    public void makeBatchSuccess(String response) {
        MeassagenoticeDialogs.getInstance().showDialog(getActivity(), "尊敬的用户，您已成功提交了申请！", 1);
        // Listener for the notice dialog shown above: ok closes it, posts the reset event and
        // closes the activity; quxiao only closes the dialog and stays on the form.
        MeassagenoticeDialogs.getInstance().setDialogClickListener(new MeassagenoticeDialogs.DialogClickListener() {
            @Override
            public void ok() {
                MeassagenoticeDialogs.getInstance().dialogClose();
                // Posted while this fragment is still registered, before the activity is popped
                // off SystemManager's stack.
                AppBus.getInstance().post(new resetInvoiceEvent(""));
                SystemManager.get().popRemoveActivity();
            }

            @Override
            public void quxiao() {
                MeassagenoticeDialogs.getInstance().dialogClose();
            }
        });
    }

    @Override
    public void makeBatchError(String error) {
        // On failure only a toast is shown, and the form keeps its input so the user can submit
        // again.
        ToastUtil.shortToast(getActivity(), error);
    }


}
