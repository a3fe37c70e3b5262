/*
 * Shows one notice and reports it read. onCreate wires the title bar, builds the presenter, then
 * runs initData, which takes the notice from the intent and the saved user, and initView, which
 * fills the three text views and sends the read mark. The presenter answers through
 * updateReadSuccess or updateReadError, and neither changes the screen.
 */
package com.demo.lijiang.view.company.cactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.cpresenter.CMessageDetialPresenter;
import com.demo.lijiang.entity.cresponse.MessageNotifiReponse;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.view.ciView.ICMessageDetialActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 公告详情: shows the notice passed as "messages" (a row of the notice list, from
 * CMessageNotification or the dashboard's notice ticker) and marks it read for the signed-in user.
 */
public class CMessageDetialActivity extends AppCompatActivity implements ICMessageDetialActivity {

    private TextView title;
    private TextView date;
    private TextView content;

    private MessageNotifiReponse.RowsBean data = null;
    private CMessageDetialPresenter presenter;
    private UserInfos userInfo1 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_activity_cmessage_detial);
        CommonTitleBar mTitleBar = (CommonTitleBar) findViewById(R.id.message_detail_titlebar);
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the bar's left text closes the screen; other title bar actions are ignored.
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            }
        });
        presenter = new CMessageDetialPresenter(this);
        // initData must run first, because initView reads data and userInfo1; the other way round
        // both are still null, so the screen stays blank and nothing is marked read.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        data = (MessageNotifiReponse.RowsBean) intent.getSerializableExtra("messages");
        userInfo1 = SharedPreferencesUtils.getBeanByFastJson(this, "userInfos", "userInfos", UserInfos.class);
    }

    private void initView() {
        title = (TextView) findViewById(R.id.message_detail_title);
        date = (TextView) findViewById(R.id.message_detail_date);
        content = (TextView) findViewById(R.id.message_detail_content);
        // Without a "messages" extra, the views stay empty and no read mark is sent.
        if (data == null) {
            return;
        }
        title.setText(data.documentTitle);
        date.setText(data.createdDate);
        if (data.documentContent != null) {
            // The notice body is HTML, rendered as styled text; null content leaves the body
            // blank.
            content.setText(Html.fromHtml(data.documentContent));
        }
        // Opening the notice is what marks it read.
        if (userInfo1 != null) {
            // Both ids go as strings, so a documentContentId of 42 is sent as "42".
            presenter.updateRead(data.documentContentId + "", userInfo1.userId + "");
        }
    }

    /**
     * Nothing to update, since the notice is already on screen.
     */
    @Override
    public void updateReadSuccess(String message) {
    }

    /**
     * The notice is on screen either way; a failed mark only leaves it unread in the list.
     */
    @Override
    public void updateReadError(String message) {
        Log.e("CMessageDetial", "updateRead: " + message);
    }
}
