package com.demo.lijiang.view.company.cactivity;

/**
 * 合作单位 (dashboard entry A030201): the cooperation partners H5 page.
 */
public class Cooperativepartner extends CompanyH5Activity {

    @Override
    protected String pagePath() {
        // The page must define getPartnerList, called with name, key and org id.
        return "pages/partner/index.html";
    }

    @Override
    protected String loaderName() {
        return "getPartnerList";
    }
}
