/*
 * Shows the privacy policy in a WebView. initView wires the back action, creates PrivacyPresenter
 * and requests the document at once, and DocumentSuccess renders the result. DocumentError does
 * nothing, so the page stays blank when the request fails.
 */
package com.demo.lijiang.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.DocumentResponse;
import com.demo.lijiang.presenter.PrivacyPresenter;
import com.demo.lijiang.utils.htmlUtils;
import com.demo.lijiang.view.iView.IPrivacyActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/*
* todo    隐私政策界面
* */
public class PrivacyActivity extends AppCompatActivity implements IPrivacyActivity {
//todo    获取到视图WebView控件
    private WebView web_content;
//todo    iPresenter层对象调用
    private PrivacyPresenter presenter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
//todo 绑定视图
        initView();
    }

    private void initView() {
//todo 标题栏绑定点击事件
        CommonTitleBar titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            }
        });
//todo 获取视图控件
        web_content = findViewById(R.id.web_content);
        presenter = new PrivacyPresenter(this);
    // Sent only after web_content is bound, since DocumentSuccess writes into it.
    presenter.Document();
    }

    //隐私政策信息成功返回数据
    @Override
    public void DocumentSuccess(List<DocumentResponse> documentResponses) {
    // Only the first document is rendered, after htmlUtils.turnHTML converts its content. A null
    // base URL makes the WebView use about:blank as the page origin, and an empty list makes
    // get(0) throw.
    web_content.loadDataWithBaseURL(null,htmlUtils.turnHTML(documentResponses.get(0).documentContent),"text/html", "UTF-8",null);
    }

    //隐私政策信息返回出错
    @Override
    public void DocumentError(String error) {
    }
}
