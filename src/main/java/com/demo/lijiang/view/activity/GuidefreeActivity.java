/*
 * Displays one titled HTML document, with the title in a TextView and the body in a WebView. The
 * body is converted by htmlUtils.turnHTML and loaded with no base URL. Rendering happens twice:
 * once in onCreate from the stored values, and again in getGuidefreeSuccess after the presenter's
 * answer has replaced them.
 */
package com.demo.lijiang.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.presenter.GuidefreePresenter;
import com.demo.lijiang.entity.response.GuidefreeResponse;
import com.demo.lijiang.utils.htmlUtils;
import com.demo.lijiang.view.iView.IGuidefreeActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * The page shows the document kept in PublicConfig (documentTitle1 / documentContent1) at once and
 * the one getGuidefree returns when it arrives.
 */
public class GuidefreeActivity extends AppCompatActivity implements IGuidefreeActivity {

    private WebView web_content;
    private TextView documentTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidefree);

        CommonTitleBar top_bar = (CommonTitleBar) findViewById(R.id.order_detail_titlebar);
        web_content = (WebView)findViewById(R.id.web_content);
        documentTitle = (TextView)findViewById(R.id.documentTitle);
        top_bar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if(action == 1){
                    finish();
                }
            }
        });


        documentTitle.setText(PublicConfig.documentTitle1);
        // With a null base URL the content has no origin, so relative links and images in it
        // cannot resolve against any site.
        web_content.loadDataWithBaseURL(null, htmlUtils.turnHTML(PublicConfig.documentContent1), "text/html", "UTF-8", null);
        // The presenter is not stored; this activity only hears from it through the two callbacks
        // below.
        new GuidefreePresenter(this).getGuidefree();
    }

    /**
     * On error the document already on screen stays there.
     */
    @Override
    public void getGuidefreeError(String error) {

    }

    @Override
    public void getGuidefreeSuccess(List<GuidefreeResponse> list) {
        // The first document of the reply is the one shown; it is kept in PublicConfig like the
        // other shared documents.
        PublicConfig.documentTitle1 = list.get(0).documentTitle;
        PublicConfig.documentContent1 = list.get(0).documentContent;
        documentTitle.setText(PublicConfig.documentTitle1);
        // Reloading replaces the earlier page, so the WebView shows only the newest document.
        web_content.loadDataWithBaseURL(null, htmlUtils.turnHTML(PublicConfig.documentContent1), "text/html", "UTF-8", null);
    }
}
