/*
 * Loads the introduction of one group by id and reports it to the group introduction presenter.
 * getGroup serializes the id into a JSON request body and posts it through the HttpFactory
 * singleton. An anonymous listener then picks between the presenter's success and error callbacks.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.GroupIntroductionRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IGroupIntroductionModule;
import com.demo.lijiang.presenter.GroupIntroductionPresenter;
import com.demo.lijiang.view.activity.GroupIntroductionActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GroupIntroductionModule implements IGroupIntroductionModule {

    private GroupIntroductionPresenter groupIntroductionPresenter;
    private GroupIntroductionActivity groupIntroductionActivity;

    /**
     * Arguments come activity first, presenter second; both are kept for the lifetime of the
     * module and are not reassigned.
     */
    public GroupIntroductionModule(GroupIntroductionActivity groupIntroductionActivity ,GroupIntroductionPresenter groupIntroductionPresenter){
        this.groupIntroductionPresenter = groupIntroductionPresenter;
        this.groupIntroductionActivity = groupIntroductionActivity;
    }

    @Override
    public void getGroup(String groupId) {

        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // A null payload is reported as a failure with an empty message, so
                // getGroupSuccess only ever receives a non-null string, while getGroupError can
                // receive either server text or "".
                if(s!= null){
                    groupIntroductionPresenter.getGroupSuccess(s);
                }else {
                    groupIntroductionPresenter.getGroupError("");
                }
            }

            @Override
            public void onError(String error) {
                groupIntroductionPresenter.getGroupError(error);
            }
        };

        GroupIntroductionRequest body_ = new GroupIntroductionRequest(groupId);
        Gson gson = new Gson();
        String json = gson.toJson(body_);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        HttpFactory.getInstance().getGroup(
                new HttpProgressSubscriber<String>(listener, groupIntroductionActivity,false ),
                requestBody);
    }
}
