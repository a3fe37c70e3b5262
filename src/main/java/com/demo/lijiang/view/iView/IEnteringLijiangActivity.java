/*
 * Browse-statistics callbacks; success and failure each receive a String.
 */
package com.demo.lijiang.view.iView;

public interface IEnteringLijiangActivity {
    void browseStatisticsSuccess(String dark);
    void browseStatisticsError(String meg);
}
