package com.demo.lijiang.view.company.cactivity;

/**
 * 客栈购票 (dashboard entry A0314): the guesthouse ticket purchase H5 page. WaitPayforActivity and
 * TobeauditedActivity also come back here when an order made through CompanyOrderActivity is
 * left, to buy again.
 */
public class GasthausBuyTicketActivity extends CompanyH5Activity {

    @Override
    protected String pagePath() {
        // The page must define getProductList. It receives the user's name, interface key and org
        // id like the other screens.
        return "pages/gasthausBuyTicket/index.html";
    }

    @Override
    protected String loaderName() {
        return "getProductList";
    }
}
