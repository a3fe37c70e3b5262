package com.demo.lijiang.view.company.cactivity;

/**
 * 库存投放 (dashboard entry A0311): the stock put-in H5 page.
 */
public class StockputinActivity extends CompanyH5Activity {

    @Override
    protected String pagePath() {
        return "pages/stockPutin/index.html";
    }

    @Override
    protected String loaderName() {
        // A plain string handed to CompanyH5Activity, so a misspelled loader name is not caught by
        // the compiler.
        return "getStockList";
    }
}
