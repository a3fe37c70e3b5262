package com.demo.lijiang.utils;

import android.app.Activity;
import android.graphics.Bitmap;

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
        if (!api.isWXAppInstalled()) {
            ToastUtil.shortToast(activity, "您还未安装微信客户端");
            return false;
        }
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
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = TYPE_TIMELINE.equals(type)
                ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    /**
     * The picture scaled to a small square and compressed under WeChat's thumbnail limit (32 KB).
     */
    private static byte[] thumbData(Bitmap bitmap) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        byte[] data;
        int quality = 90;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            data = out.toByteArray();
            quality -= 10;
        } while (data.length > WXMediaMessage.THUMB_LENGTH_LIMIT && quality > 0);
        if (scaled != bitmap) {
            scaled.recycle();
        }
        return data;
    }
}
