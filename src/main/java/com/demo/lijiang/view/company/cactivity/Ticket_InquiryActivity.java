package com.demo.lijiang.view.company.cactivity;

/**
 * 票务查询 (dashboard entry A0308): the ticket inquiry H5 page.
 */
public class Ticket_InquiryActivity extends CompanyH5Activity {

    @Override
    protected String pagePath() {
        return "pages/ticketQuery/index.html";
    }

    @Override
    protected String loaderName() {
        // A plain string handed to CompanyH5Activity, so a misspelled loader name is not caught by
        // the compiler.
        return "getTicketList";
    }
}
