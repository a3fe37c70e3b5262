/*
 * Declares a message request keyed by three strings, with callbacks for a UserMessageInfo result
 * or error text.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.UserMessageInfo;

public interface ISpotNoticePresenter {


    void getMessage(String uid,String pictureBig,String typeCode);
    void getMessageSuccess(UserMessageInfo result);
    void getMessageError(String result);



}
