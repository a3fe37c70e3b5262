/*
 * Renders a product's description HTML in a WebView. initView reads two static PublicConfig fields
 * and gives priority to the recommended product whenever it is non-null, falling back to the
 * product entry otherwise. Either way, the description passes through htmlUtils.turnHTML before
 * loading.
 */
package com.demo.lijiang.view.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.FindRecommendRespone;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.utils.htmlUtils;

public class Instructions_fragment_list extends BaseFragment {
    private WebView jingqujiehsao;
    private FindRecommendRespone.CooperativeProductResultListBean findRecommendRespone;
    private ProductFragmentReponse product;

    @Override
    public void initView() {
        jingqujiehsao = (WebView) view.findViewById(R.id.jingqujiehsao);
        findRecommendRespone = PublicConfig.findRecommendRespone;
        product = PublicConfig.productFragmentReponses;
        WebSettings webSettings = jingqujiehsao.getSettings();
        // Lets page scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        //加载html
        if (findRecommendRespone != null) {
            if (!TextUtils.isEmpty(findRecommendRespone.productDescription)) {
                // With a null base URL, relative links and images in the HTML have no base to
                // resolve against.
                jingqujiehsao.loadDataWithBaseURL(null, htmlUtils.turnHTML(findRecommendRespone.productDescription), "text/html", "UTF-8", null);
            } else {
                // A null or empty description loads an empty page instead of the turned HTML.
                jingqujiehsao.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
            }
        }else {
            if (!TextUtils.isEmpty(product.productDescription)) {
                jingqujiehsao.loadDataWithBaseURL(null, htmlUtils.turnHTML(product.productDescription), "text/html", "UTF-8", null);
            } else {
                jingqujiehsao.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
            }
        }

    }

    @Override
    public View setView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_instructions_fragment_list, null);
    }

    @Override
    public void initData() {

    }
}
