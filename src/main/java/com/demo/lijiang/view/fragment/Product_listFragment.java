/*
 * Shows a product's introduction as HTML in a WebView, reading the product from static fields in
 * PublicConfig rather than from fragment arguments. A recommended cooperative product, when one is
 * set, takes precedence over the product-fragment response. In either case, empty introduction
 * text loads a blank page.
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

public class Product_listFragment extends BaseFragment {
    private WebView jingqujiehsao;
    private ProductFragmentReponse product;
    private FindRecommendRespone.CooperativeProductResultListBean findRecommendRespone;

    @Override
    public View setView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_product_list, null);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        jingqujiehsao = view.findViewById(R.id.jingqujiehsao);
        WebSettings webSettings = jingqujiehsao.getSettings();
        // Wide viewport plus overview mode make the WebView lay the page out at its declared width
        // and then zoom out so the whole width fits on screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        findRecommendRespone = PublicConfig.findRecommendRespone;
        product = PublicConfig.productFragmentReponses;
        // The source is chosen only by whether findRecommendRespone is non-null, not by whether it
        // has text. A set recommendation with an empty introduction gives a blank page even when
        // product has text.
        if (findRecommendRespone != null) {
            // The emptiness check is on productIntroduce, the same text that is rendered.
            if (!TextUtils.isEmpty(findRecommendRespone.productIntroduce)) {
                jingqujiehsao.loadDataWithBaseURL(null, htmlUtils.turnHTML(findRecommendRespone.productIntroduce), "text/html", "UTF-8", null);
            } else {
                jingqujiehsao.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
            }
        } else {
            if (!TextUtils.isEmpty(product.productIntroduce)) {
                jingqujiehsao.loadDataWithBaseURL(null, htmlUtils.turnHTML(product.productIntroduce), "text/html", "UTF-8", null);
            } else {
                jingqujiehsao.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
            }
        }


    }
}
