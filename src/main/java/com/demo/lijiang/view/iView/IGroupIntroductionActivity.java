/*
 * Group-query callbacks; success and failure each receive a String message.
 */
package com.demo.lijiang.view.iView;

public interface IGroupIntroductionActivity {
    void getGroupSuccess(String message);

    void getGroupError(String msg);
}
