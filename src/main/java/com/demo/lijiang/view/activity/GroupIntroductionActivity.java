/*
 * Shows a web page whose address the presenter looks up from the key company.profile.url, and
 * loads it into a WebView once getGroupSuccess delivers it. intview must run before intdata so
 * that the view exists when the answer arrives.
 */
package com.demo.lijiang.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.presenter.GroupIntroductionPresenter;
import com.demo.lijiang.view.iView.IGroupIntroductionActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class GroupIntroductionActivity extends AppCompatActivity implements IGroupIntroductionActivity{

    private WebView web_content;
    private GroupIntroductionPresenter groupIntroductionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_introduction);

        CommonTitleBar top_bar = (CommonTitleBar)findViewById(R.id.order_detail_titlebar);

        top_bar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action code 1 from the title bar closes the screen; all other codes are
                // ignored.
                if(action == 1){
                    finish();
                }
            }
        });

        intview();

        intdata();


    }


    public void intview(){
        web_content = (WebView)findViewById(R.id.web_content);
    }


    public void intdata(){
        groupIntroductionPresenter = new GroupIntroductionPresenter(this);
        groupIntroductionPresenter.getGroup("company.profile.url");
    }

    /**
     * On error nothing is loaded and the WebView stays empty.
     */
    @Override
    public void getGroupError(String error) {
    }

    @Override
    public void getGroupSuccess(String url) {
        WebSettings settings = web_content.getSettings();
        // JavaScript is turned on, and the wide viewport with overview mode scales the page to fit
        // the screen width before the URL loads.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        web_content.loadUrl(url);
    }
}
