/*
 * Fetches one page of a user's messages. getMessage packs the user id, page and page size into a
 * request object, serializes it with Gson into a JSON body, and hands it with a progress
 * subscriber to the shared HttpFactory. The reply comes back through the listener. A non-null
 * result goes to the presenter's success path, and a null result or any error text goes to its
 * error path.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.GetMessageInfoRequest;
import com.demo.lijiang.entity.response.UserMessageInfo;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IMessageModule;
import com.demo.lijiang.presenter.MessagePresenter;
import com.demo.lijiang.view.activity.MessageNotification;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageModule  implements IMessageModule{
    /**
     * Receives every outcome of getMessage; the module keeps no result of its own.
     */
    private MessagePresenter presenter;
    /**
     * Used only as the context handed to the progress subscriber.
     */
    private MessageNotification activity;

    public MessageModule(MessagePresenter presenter, MessageNotification activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void getMessage(String userId, String page, String pageSize) {
        HttpSubscriberOnNextListener<UserMessageInfo> onNextListener = new HttpSubscriberOnNextListener<UserMessageInfo>() {
            @Override
            public void onNext(UserMessageInfo error) {
                // A null reply is treated as an empty inbox. It is reported through the error path
                // with a fixed placeholder message, not as a success.
                if (error != null){
                    presenter.getMessageSuccess(error);
                }else {
                    presenter.getMessageError("暂时没有消息");
                }
            }

            @Override
            public void onError(String error) {
                presenter.getMessageError(error);
            }
        };

        GetMessageInfoRequest getMessageInfoRequest = new GetMessageInfoRequest(userId,page,pageSize);
        Gson gson = new Gson();
        String json  = gson.toJson(getMessageInfoRequest);
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8.
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON,json);
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(onNextListener,activity,false);
        HttpFactory.getInstance().getMessage(subscriber,requestBody);
    }
}
