package com.demo.lijiang.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.presenter.DriverfreePresenter;
import com.demo.lijiang.entity.response.DriverfreeResponse;
import com.demo.lijiang.utils.htmlUtils;
import com.demo.lijiang.view.iView.IDriverfreeActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * Shows a document whose title and HTML body are read from PublicConfig when the screen is
 * created, then the one getDriverfree returns, which is kept there too.
 */
public class DriverfreeActivity extends AppCompatActivity implements IDriverfreeActivity{

    private WebView web_content;
    private TextView documentTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driverfree);
        CommonTitleBar common_title = (CommonTitleBar) findViewById(R.id.order_detail_titlebar);
        web_content = (WebView) findViewById(R.id.web_content);
        documentTitle = (TextView) findViewById(R.id.documentTitle);
        common_title.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 1 on the title bar closes the screen. Every other action is ignored.
                if (action == 1) {
                    finish();
                }
            }
        });

        documentTitle.setText(PublicConfig.documentTitle);
        // A null base URL means relative links and resources in the content have no origin to
        // resolve against. The content is passed through htmlUtils.turnHTML before display.
        web_content.loadDataWithBaseURL(null, htmlUtils.turnHTML(PublicConfig.documentContent), "text/html", "UTF-8", null);
        new DriverfreePresenter(this).getDriverfree();
    }

    @Override
    public void getDriverfreeSuccess(List<DriverfreeResponse> data) {
        // The first document of the reply is the one shown; it is kept in PublicConfig like the
        // other shared documents.
        PublicConfig.documentTitle = data.get(0).documentTitle;
        PublicConfig.documentContent = data.get(0).documentContent;
        documentTitle.setText(PublicConfig.documentTitle);
        web_content.loadDataWithBaseURL(null, htmlUtils.turnHTML(PublicConfig.documentContent), "text/html", "UTF-8", null);
    }

    @Override
    public void getDriverfreeError(String error) {

    }
}
