/*
 * Shows one party post's detail page and lets the user share it through WeChat, then counts a
 * successful share as a forward. onCreate reads the two ids and builds the presenter and title bar
 * before initWebView builds detailUrl and loads it. onPageFinished keeps the page title, so the
 * share sheet sends detailUrl with the title of the last finished page, which is null until a page
 * finishes. The bus registration lasts only from onStart to onStop, so a share result posted while
 * the screen is stopped is not counted.
 */
package com.demo.lijiang.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.event.WXsharexiangqing;
import com.demo.lijiang.http.constants.ActivityWebUrl;
import com.demo.lijiang.presenter.DangfenxiangPresenter;
import com.demo.lijiang.utils.AppBus;
import com.demo.lijiang.utils.AppPageClient;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.utils.WxShareUtils;
import com.demo.lijiang.view.iView.IDangfenxiangActivity;
import com.demo.lijiang.widgets.MyToast;
import com.squareup.otto.Subscribe;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 政务话题详情与分享
 * Opened from a row of the party feeds with the post's "govInfoId" and its author's "wordUserId"
 * (both as strings). Shows the post's detail page (noticeDetail.html) and, from the title bar's
 * 分享, the share sheet: WeChat friend, moments, or copy the link. A WeChat share that went through
 * arrives as WXsharexiangqing and is counted as a forward of the post (forwardDang).
 */
public class DangfenxiangActivity extends AppCompatActivity implements IDangfenxiangActivity {

    private WebView mWebView;
    private CommonTitleBar titleBar;
    private DangfenxiangPresenter presenter;
    private String govInfoId;
    private String wordUserId;
    private String detailUrl;
    private String title;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dangfenxiang);
        if (getIntent() != null) {
            govInfoId = getIntent().getStringExtra("govInfoId");
            // A missing extra leaves its id null. The detail address then ends in "null", and a
            // later forward falls into the parse failure.
            wordUserId = getIntent().getStringExtra("wordUserId");
        }
        presenter = new DangfenxiangPresenter(this);
        titleBar = findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left text goes back. The right text opens the share sheet.
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    onBackPressed();
                } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    showShare();
                }
            }
        });
        mWebView = findViewById(R.id.webview);
        initWebView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the pair balanced across every start
        // and stop.
        AppBus.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        AppBus.getInstance().unregister(this);
        super.onStop();
    }

    private void initWebView() {
        new AppPageClient(this, titleBar.getCenterTextView()) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page's title is kept as the title of the share.
                title = view.getTitle();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null or non-http(s) link returns true, so the WebView does not load it and
                // nothing else opens. http(s) links load in place.
                return url == null || !(url.startsWith("http:") || url.startsWith("https:"));
            }
        }.attach(mWebView);
        // This same address is the one that gets shared, so the shared link is always the post
        // detail page, even after the user has navigated away from it.
        detailUrl = ActivityWebUrl.BASE_URL + "app2/pages/government/noticeDetail.html?govInfoId=" + govInfoId;
        mWebView.loadUrl(detailUrl);
    }

    /**
     * The share sheet of the party feeds: "1" shares to a WeChat friend, "2" to the moments.
     */
    private void showShare() {
        // The dialog is kept so that onDestroy can close it if it is still open.
        dialog = WxShareUtils.showShareSheet(this, "YOUR_WECHAT_APP_ID", detailUrl, title);
    }

    //分享成功后记一次转发
    @Subscribe
    public void WXsharexiangqing(WXsharexiangqing event) {
        try {
            // Long.parseLong throws NumberFormatException for a null or non-numeric id, so a
            // missing id gives the 转发失败 toast and no request.
            presenter.forwardDang(Long.parseLong(govInfoId), Long.parseLong(wordUserId));
        } catch (NumberFormatException e) {
            ToastUtil.shortToast(this, "转发失败");
        }
    }

    @Override
    public void forwardSuccess(String success) {
        new MyToast(this, "转发成功");
    }

    @Override
    public void forwardError(String meg) {
        new MyToast(this, meg);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history before it closes the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The share sheet is closed before the activity goes away, so it is not left attached to a
        // finished window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The WebView is destroyed last and is not touched afterwards.
        mWebView.destroy();
        super.onDestroy();
    }
}
