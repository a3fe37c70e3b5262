/*
 * Shows a fixed layout with no data or logic of its own; the left text of its title bar closes the
 * screen.
 */
package com.demo.lijiang.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class Value_MealsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_value__meals);
       CommonTitleBar commonTitleBar= findViewById(R.id.order_detail_titlebar);
        // Only ACTION_LEFT_TEXT is handled here; every other title-bar click does nothing.
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (CommonTitleBar.ACTION_LEFT_TEXT == action) {
                    finish();
                }
            }
        });
    }
}
