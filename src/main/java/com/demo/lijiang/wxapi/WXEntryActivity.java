package com.demo.lijiang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.demo.lijiang.event.WXshare;
import com.demo.lijiang.event.WXsharedang;
import com.demo.lijiang.event.WXsharexiangqing;
import com.demo.lijiang.utils.AppBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调
 * WeChat starts this class (the SDK requires it in the package's wxapi) with the answer to a share
 * that WxShareUtils handed it. A share that went through is told to the screen that shared it:
 * WXshare for the tourist screens and the topic list, WXsharedang for the party lists,
 * WXsharexiangqing for a party post's detail page; each reports its forward. The screen shows nothing of its own and closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** The id the share screens register with WeChat (a placeholder, as in those callers). */
    private static final String APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // An intent that is not a WeChat answer closes the screen at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so getIntent() returns this answer rather than the first
        // one.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a completed share is reported. A cancelled or failed one just closes the screen.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // All three events are posted because the answer does not say which screen shared;
            // each screen listens only for its own.
            AppBus.getInstance().post(new WXshare(""));
            AppBus.getInstance().post(new WXsharedang(""));
            AppBus.getInstance().post(new WXsharexiangqing(""));
        }
        finish();
    }
}
