package com.demo.lijiang.view.company.cactivity;

/**
 * 报表查询 (dashboard entry A0307): the report query H5 page.
 */
public class Reportquery_Activity extends CompanyH5Activity {

    @Override
    protected String pagePath() {
        return "pages/report/index.html";
    }

    @Override
    protected String loaderName() {
        return "getReportList";
    }
}
