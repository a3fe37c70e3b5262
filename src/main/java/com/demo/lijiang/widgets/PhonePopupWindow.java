package com.demo.lijiang.widgets;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.demo.lijiang.R;

/**
 * The customer-service phone card of a scenic spot (ImpressionLijiangActivity): it shows the
 * number with "取消" and "拨打" buttons. The caller shows it above its bottom bar (the anchor) with
 * showAsDropDown and a y offset of minus three bar heights, so the card is as wide as the bar and
 * two bars high, which puts it right on top of the bar.
 * "拨打" calls the number once CALL_PHONE is granted to packageName; otherwise it asks for the
 * permission, or, when the user has refused it before, opens the app's settings page.
 */
public class PhonePopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private Activity mActivity;
    private String mPhone;
    private String mPackageName;

    public PhonePopupWindow(Context context, View anchor, String phone, Activity activity, String packageName) {
        this.mContext = context;
        this.mActivity = activity;
        this.mPhone = phone;
        this.mPackageName = packageName;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_phone, null);
        TextView number = (TextView) view.findViewById(R.id.popup_phone_number);
        // An empty number shows the "none" text rather than a blank card.
        number.setText(TextUtils.isEmpty(phone) ? context.getString(R.string.popups_phone_none) : phone);
        view.findViewById(R.id.popup_phone_cancel).setOnClickListener(this);
        view.findViewById(R.id.popup_phone_call).setOnClickListener(this);
        this.setContentView(view);
        // Before the bar has been laid out its size is 0; the card then takes the screen width and
        // its own height.
        this.setWidth(anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
        // With a 56 px bar the card is 112 px high; the caller's y offset of -168 then puts its
        // top 112 px above the bar's top, so its bottom sits on the bar's top.
        this.setHeight(anchor.getHeight() > 0 ? anchor.getHeight() * 2 : ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // The transparent background lets the card's own layout show, and having a background lets
        // taps outside and the back key dismiss it.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.popup_phone_cancel) {
            dismiss();
        } else if (id == R.id.popup_phone_call) {
            // The card is dismissed before the dialer, the settings page or the permission prompt
            // appears.
            dismiss();
            callPhone();
        }
    }

    private void callPhone() {
        // The number comes from the customer-service request; until it answers there is none.
        if (TextUtils.isEmpty(mPhone)) {
            Toast.makeText(mContext, mContext.getString(R.string.popups_phone_none), Toast.LENGTH_SHORT).show();
            return;
        }
        PackageManager pm = mContext.getPackageManager();
        if (pm.checkPermission(Manifest.permission.CALL_PHONE, mPackageName) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // For example, "12345" becomes "tel:12345".
            intent.setData(Uri.parse("tel:" + mPhone));
            mActivity.startActivity(intent);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CALL_PHONE)) {
            // 用户已拒绝过一次，跳转到应用设置页
            Toast.makeText(mContext, "请授权拨打电话权限！", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", mPackageName, null));
            mActivity.startActivity(intent);
        } else {
            // The answer comes back to the activity's onRequestPermissionsResult with request code
            // 1.
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
    }
}
