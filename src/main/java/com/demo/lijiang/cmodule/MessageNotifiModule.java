/*
 * Drives the message list screen. getMessageS loads one page of messages of a given type for a
 * user, and updateRead marks one message as read. Both turn a request into JSON with Gson, store
 * it in PublicConfig.jsons, post it as a UTF-8 JSON body through HttpFactory and report the result
 * or error message to MessageNotifiPresenter. They mirror CHomePageModule.getMessageS and
 * CMessageDetialModule.updateRead but use the notification activity as context.
 */
package com.demo.lijiang.cmodule;

import com.demo.lijiang.cmodule.ICmodule.IMessageNotifiModule;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.cpresenter.MessageNotifiPresenter;
import com.demo.lijiang.entity.crequest.CMessageDetialRequest;
import com.demo.lijiang.entity.crequest.MessageNotifiRequest;
import com.demo.lijiang.entity.cresponse.MessageNotifiReponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.view.company.cactivity.CMessageNotification;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageNotifiModule implements IMessageNotifiModule {
    MessageNotifiPresenter presenter;
    CMessageNotification activity;

    public MessageNotifiModule(MessageNotifiPresenter presenter, CMessageNotification activity) {
        this.presenter = presenter;
        this.activity = activity;
    }


    /**
     * 方法注释：获取信息列表
     *
     * @param messageType
     * @param pageNum
     * @param pageSize
     */
    @Override
    public void getMessageS(String messageType,String pageNum,String pageSize, String userId) {
        HttpSubscriberOnNextListener<MessageNotifiReponse> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<MessageNotifiReponse>() {
            @Override
            public void onNext(MessageNotifiReponse result) {
                // The page response is forwarded as is; there is no null or empty-page check here.
                presenter.getMessageSuccess(result);
            }

            @Override
            public void onError(String message) {
                presenter.getMessageError(message);
            }
        };
        MessageNotifiRequest requests = new MessageNotifiRequest(messageType,pageNum,pageSize,userId);
        Gson gson = new Gson();
        PublicConfig.jsons = gson.toJson(requests);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), PublicConfig.jsons);
        // The notification activity is the subscriber's context, where CHomePageModule passes its
        // fragment's host activity instead.
        HttpFactory.getInstance().getMessageS(new HttpProgressSubscriber<>(httpSubscriberOnNextListener,
                activity, false), body);
    }

    @Override
    public void updateRead(String messageId,String userId) {
        HttpSubscriberOnNextListener<String> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                // The reply string is forwarded unchecked.
                presenter.updateReadSuccess(result);
            }
            @Override
            public void onError(String message) {
                presenter.updateReadError(message);
            }
        };
        CMessageDetialRequest request = new CMessageDetialRequest(messageId,userId);
        Gson gson = new Gson();
        // Same request class as CMessageDetialModule.updateRead, so both screens send the same
        // body for the same message and user.
        PublicConfig.jsons = gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), PublicConfig.jsons);
        HttpFactory.getInstance().updateRead(new HttpProgressSubscriber<>(httpSubscriberOnNextListener, activity, false), body);
    }

}
