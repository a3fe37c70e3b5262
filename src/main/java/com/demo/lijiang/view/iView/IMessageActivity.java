/*
 * Message callbacks: success delivers a UserMessageInfo, and failure a String message.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.UserMessageInfo;

public interface IMessageActivity {
    void getMessageSuccess(UserMessageInfo userMessageInfo);;
    void getMessageError(String meg);;
}
