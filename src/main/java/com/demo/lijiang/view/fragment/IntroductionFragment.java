/*
 * Shows the scenic spot introduction held in PublicConfig.scenicSpotsIntroduce as HTML in a
 * WebView, passing it through htmlUtils.turnHTML and loading it once in initView.
 */
package com.demo.lijiang.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.utils.htmlUtils;

public class IntroductionFragment extends BaseFragment {
    private WebView jingqujieshao;
    private String scenicDescribes;

    @Override
    public void initView() {

        jingqujieshao = (WebView) view.findViewById(R.id.jingqujiehsao);
        // Read only when the view is built, so later changes to the static field show only after
        // this view is created again.
        scenicDescribes = PublicConfig.scenicSpotsIntroduce;
        //WebView加载web资源

        jingqujieshao.loadDataWithBaseURL(null, htmlUtils.turnHTML(scenicDescribes), "text/html", "UTF-8", null);


    }

    @Override
    public View setView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_introduction, null);
    }

    @Override
    public void initData() {

    }
}
