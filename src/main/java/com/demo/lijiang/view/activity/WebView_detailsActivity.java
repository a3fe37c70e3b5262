/*
 * Shows HTML text from the Intent extra "zhuyicontent" in a MyWebView, after passing it through
 * htmlUtils.turnHTML. The "title" extra becomes the title bar's centre text, and the bar's left
 * text closes the screen.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.utils.htmlUtils;
import com.demo.lijiang.widgets.MyWebView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class WebView_detailsActivity extends AppCompatActivity {

    private MyWebView details_content;
    private String web_content;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_details);
        details_content=(MyWebView)findViewById(R.id.details_content);
        CommonTitleBar bar=findViewById(R.id.titlebar);
        Intent intent = getIntent();
        if (intent != null) {
            web_content = intent.getStringExtra("zhuyicontent");
            title=intent.getStringExtra("title");
        }
        // With a null base URL the content loads as about:blank, so relative links or image paths
        // in it have nothing to resolve against.
        details_content.loadDataWithBaseURL(null, htmlUtils.turnHTML(web_content), "text/html", "UTF-8", null);
        bar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (CommonTitleBar.ACTION_LEFT_TEXT == action) {
                    finish();
                }
            }
        });
        // This is set after the Intent is read; a missing title extra leaves the centre text
        // empty.
        bar.getCenterTextView().setText(title);
    }
}
