/*
 * Shows a page with a title bar whose action code 1 closes the screen.
 */
package com.demo.lijiang.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class Snow_MountainActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snow__mountain);

        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.order_detail_titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar actions other than 1 are ignored.
                if (action == 1) {
                    finish();
                }
            }
        });
    }
}
