/*
 * Shows a second travel-guide notice obtained through
 * TravelGuideNoticeFragment1Presenter.getTravelGuideNotice1, placing the title in a TextView and
 * rendering the content as HTML in a MyWebView. The request goes out from initView, and
 * getTravelGuideNoticeSuccess1 keeps the first document's content and title in fields for later
 * use. When a finger is released from the web view, WebView_detailsActivity opens with those
 * stored values; if the reply has not arrived yet, both extras are null.
 */
package com.demo.lijiang.view.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.entity.response.TravelGuideNoticeResponse;
import com.demo.lijiang.presenter.TravelGuideNoticeFragment1Presenter;
import com.demo.lijiang.utils.htmlUtils;
import com.demo.lijiang.view.activity.WebView_detailsActivity;
import com.demo.lijiang.view.iView.ITravelGuideNoticeFragment1;
import com.demo.lijiang.widgets.MyWebView;

import java.util.List;

public class TravelGuideNoticeFragment1 extends BaseFragment implements ITravelGuideNoticeFragment1 {
    private MyWebView webView;
    private String zhuyicontent;
    private TextView contenttext;
    private TravelGuideNoticeFragment1Presenter presenter;
    private String title;

    @Override
    public View setView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_travel_guide_notice_fragment1, null);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
         webView = view.findViewById(R.id.zhuyicontent);
        contenttext = view.findViewById(R.id.contenttext);
        presenter = new TravelGuideNoticeFragment1Presenter(this);
        // Requested after both views are found, since the success callback fills them.
        presenter.getTravelGuideNotice1();
        webView.setOnTouchScreenListener(new MyWebView.OnTouchScreenListener() {
            @Override
            public void onTouchScreen() {

            }

            @Override
            public void onReleaseScreen() {
                // Only release opens the detail screen, passing the stored content and title as
                // extras.
                Intent intent = new Intent(getActivity(), WebView_detailsActivity.class);
                intent.putExtra("zhuyicontent",zhuyicontent);
                intent.putExtra("title",title);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getTravelGuideNoticeSuccess1(List<TravelGuideNoticeResponse> reponses) {
        // The reply must contain at least one document, because only index 0 is read and an empty
        // list makes get(0) throw.
        zhuyicontent=reponses.get(0).getDocumentContent();
        title=reponses.get(0).getDocumentTitle();
        contenttext.setText(reponses.get(0).getDocumentTitle());
        webView.loadDataWithBaseURL(null,  htmlUtils.turnHTML(reponses.get(0).getDocumentContent()), "text/html", "UTF-8", null);
    }

    @Override
    public void getTravelGuideNoticeError1(String error) {

    }
}
