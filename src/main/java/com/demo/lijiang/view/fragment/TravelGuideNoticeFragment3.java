/*
 * Renders a notice as HTML in a WebView, first from PublicConfig.zhuyicontent3 when the view is
 * set up, then from any text later handed to setData. setData reloads the page directly, so it
 * relies on initView having run and set webView.
 */
package com.demo.lijiang.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.utils.htmlUtils;

public class TravelGuideNoticeFragment3 extends BaseFragment{
    private WebView webView;
    private String zhuyicontent;

    @Override
    public View setView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_travel_guide_notice_fragment3, null);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        webView = view.findViewById(R.id.zhuyicontent);
        zhuyicontent = PublicConfig.zhuyicontent3;
        webView.loadDataWithBaseURL(null, htmlUtils.turnHTML(zhuyicontent), "text/html", "UTF-8", null);

    }

    public void setData(String notesForSpecial) {
        zhuyicontent = notesForSpecial;
        webView.loadDataWithBaseURL(null, htmlUtils.turnHTML(zhuyicontent), "text/html", "UTF-8", null);
    }

}
