package com.demo.lijiang.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.demo.lijiang.R;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a web page to WeChat through the open SDK: to a chat ("1") or to Moments ("2"). The
 * callers pass the app id registered with WeChat, the page link, its title and description and
 * a thumbnail. WeChat answers in the app's wxapi.WXEntryActivity.
 */
public class WxShareUtils {

    /** Share to a WeChat friend or group. */
    private static final String TYPE_SESSION = "1";
    /** Share to Moments (朋友圈). */
    private static final String TYPE_TIMELINE = "2";

    /**
     * Thumbnails are scaled to a 120 × 120 px square before compression.
     */
    private static final int THUMB_SIZE = 120;

    private WxShareUtils() {
    }

    /**
     * @param appId       the WeChat app id
     * @param webpageUrl  the shared link
     * @param title       the card title
     * @param description the card text
     * @param thumb       the card picture, may be null; it is not recycled
     * @param type        "1" for a chat, "2" for Moments
     * @return whether the request was handed to WeChat
     */
    public static boolean shareWeb(Activity activity, String appId, String webpageUrl, String title,
                                   String description, Bitmap thumb, String type) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        // Without WeChat nothing is registered or sent; the user is told and false is returned.
        if (!api.isWXAppInstalled()) {
            ToastUtil.shortToast(activity, "您还未安装微信客户端");
            return false;
        }
        // The app must be registered with WeChat before sendReq.
        api.registerApp(appId);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.thumbData = thumbData(thumb);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction tag lets the response in WXEntryActivity be matched to this
        // request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any type other than "2", including null, shares to a chat.
        req.scene = TYPE_TIMELINE.equals(type)
                ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        // True only means WeChat accepted the request, not that the user finished sharing.
        return api.sendReq(req);
    }

    /**
     * The picture scaled to a small square and compressed under WeChat's thumbnail limit (32 KB).
     */
    private static byte[] thumbData(Bitmap bitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        byte[] data;
        int quality = 90;
        // Quality steps down 90, 80 … 10 until the bytes fit THUMB_LENGTH_LIMIT. The quality-10
        // result is kept whatever its size.
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            data = out.toByteArray();
            quality -= 10;
        } while (data.length > WXMediaMessage.THUMB_LENGTH_LIMIT && quality > 0);
        // createScaledBitmap can return the source itself when it is already 120 × 120. Recycling
        // then would recycle the caller's bitmap.
        if (scaled != bitmap) {
            scaled.recycle();
        }
        return data;
    }

    /**
     * The bottom share sheet of the H5 detail screens: WeChat friend, moments, or copy the page's link.
     * Returns the shown dialog, which a choice dismisses.
     */
    public static Dialog showShareSheet(final Activity activity, final String appId, final String pageUrl, final String title) {
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.ushare, null);
        View.OnClickListener share = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is decoded on each click and used as the card picture.
                Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.danwei_icon);
                // The friend button shares to a chat; the other share button shares to Moments.
                // The card has no description text.
                shareWeb(activity, appId, pageUrl, title, "", thumb, v.getId() == R.id.weixinhaoyou ? "1" : "2");
                dialog.dismiss();
            }
        };
        inflate.findViewById(R.id.weixinhaoyou).setOnClickListener(share);
        inflate.findViewById(R.id.pengyouquan).setOnClickListener(share);
        inflate.findViewById(R.id.fuzhilianjie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard gets the link as plain text; "text" is only the clip's label.
                clipboard.setPrimaryClip(ClipData.newPlainText("text", pageUrl));
                ToastUtil.shortToast(activity, "复制成功");
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is widened to the full screen width so the sheet spans the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }
}
