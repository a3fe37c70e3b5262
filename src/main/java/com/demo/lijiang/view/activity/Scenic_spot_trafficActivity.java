/*
 * Shows the scenic spot traffic layout with a title bar whose action 1 closes the screen.
 */
package com.demo.lijiang.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * @功能 景点交通
 */
public class Scenic_spot_trafficActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_spot_traffic);
        CommonTitleBar comparisontitlebar = (CommonTitleBar) findViewById(R.id.order_detail_titlebar);
        comparisontitlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Other title bar actions fall through the switch and do nothing.
                switch (action) {
                    case 1:
                        finish();
                        break;

                }
            }
        });
    }
}
