package com.demo.lijiang.view.company.cactivity;

/**
 * 账户管理 (dashboard entry A030202): the account management H5 page.
 */
public class AccountManagement extends CompanyH5Activity {

    @Override
    protected String pagePath() {
        // CompanyH5Activity opens this page and uses the loader name getAccountList.
        return "pages/accountManage/index.html";
    }

    @Override
    protected String loaderName() {
        return "getAccountList";
    }
}
