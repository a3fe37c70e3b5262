/*
 * Shows a single message passed in the Intent as the serializable "message" extra: its title,
 * creation date and HTML content. The title bar's back action finishes the screen.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.UserMessageInfo;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 消息详情页面
 */

public class MessageDetialActivity extends AppCompatActivity {

    private TextView title;
    private TextView date;
    private TextView content;

    private UserMessageInfo.RowsBean data = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detial);
        CommonTitleBar mCommonTitleBar = (CommonTitleBar) findViewById(R.id.message_detail_titlebar);
        mCommonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    finish();
                }
            }
        });
        // initData must run first because initView reads the extra it stores.
        initData();
        initView();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.message_detail_title);
        date = (TextView) findViewById(R.id.message_detail_date);
        content = (TextView) findViewById(R.id.message_detail_content);
        // Without the extra, the three views keep their layout text.
        if (data != null) {
            title.setText(data.getDocumentTitle());
            date.setText(data.getCreatedDate());
            // Html.fromHtml turns the HTML body into displayable text, which is prefixed with four
            // tabs as indentation.
            content.setText("\t\t\t\t" + Html.fromHtml(data.getDocumentContent()));
        }
    }

    private void initData() {
        Intent intent = getIntent();
        data = (UserMessageInfo.RowsBean) intent.getSerializableExtra("message");
    }

}
