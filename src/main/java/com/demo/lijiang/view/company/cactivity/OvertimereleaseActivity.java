package com.demo.lijiang.view.company.cactivity;

/**
 * 超时释放 (dashboard entry A0309): the H5 page that releases held stock that ran over time. The
 * dashboard opens it only for a user bound to a check terminal, whose number the page gets after
 * the usual user name, key and org id.
 */
public class OvertimereleaseActivity extends CompanyH5Activity {

    @Override
    protected String pagePath() {
        // The page must define getReleaseList.
        return "pages/overtimeRelease/index.html";
    }

    @Override
    protected String loaderName() {
        return "getReleaseList";
    }

    @Override
    protected String[] loaderArgs() {
        // A null checkTerminalNo reaches the page as the text "null".
        return new String[]{userInfo.userName, userInfo.interfaceKey, userInfo.businessOrgId + "",
                userInfo.checkTerminalNo};
    }
}
