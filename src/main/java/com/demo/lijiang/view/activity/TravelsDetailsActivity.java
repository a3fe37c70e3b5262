/*
 * Shows a fixed, read-only row of three sample tags in a flow layout. Each string is drawn as a
 * TextView from the tag_flow_textview layout.
 */
package com.demo.lijiang.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;

public class TravelsDetailsActivity extends AppCompatActivity {

    TagFlowLayout tagFlowLayout;
    String[] strings = {
            "穷游",
            "美食",
            "购物",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travels_details);
        tagFlowLayout = findViewById(R.id.label);
        // A negative maximum is passed as the selection limit for the tag layout.
        tagFlowLayout.setMaxSelectCount(-1);
        // Disabling the layout and its clicks makes the tags display only.
        tagFlowLayout.setEnabled(false);
        tagFlowLayout.setClickable(false);
        tagFlowLayout.setAdapter(new TagAdapter(Arrays.asList(strings)) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // The tag is inflated with no parent, and the flow layout adds it as a child
                // itself.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tag_flow_textview, null);
                tv.setText(o.toString());
                return tv;
            }
        });
    }
}
