/*
 * Declares a message-fetch success callback carrying UserMessageInfo and an error callback with
 * text.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.UserMessageInfo;

public interface ISpotNoticeActivity {
    void getMessageSuccess(UserMessageInfo response);
    void getMessageError(String error);
}
