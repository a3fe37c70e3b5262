package com.demo.lijiang.view.company.cactivity;

/**
 * 参数配置 (dashboard entry A0310, personal preference configuration): the configuration H5 page.
 */
public class ConfigurationActivity extends CompanyH5Activity {

    @Override
    protected String pagePath() {
        // The page must define getConfigList, called with name, key and org id.
        return "pages/configuration/index.html";
    }

    @Override
    protected String loaderName() {
        return "getConfigList";
    }
}
