/*
 * Fetches user comments for the comments activity. The five identifiers are packed into a
 * UserCommentsRequest and sent as a UTF-8 JSON body through the HttpFactory singleton. The
 * response or error message is relayed unchanged to UserCommentPresent.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.UserCommentsRequest;
import com.demo.lijiang.entity.response.UsercommentResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IUserCommentsActivityModule;
import com.demo.lijiang.presenter.UserCommentPresent;
import com.demo.lijiang.view.activity.UserCommentsActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserCommentsActivityModule implements IUserCommentsActivityModule {
    private UserCommentsActivity userCommentsActivity;
    private UserCommentPresent userCommentPresent;
    /**
     * The presenter comes first in this constructor, the reverse of VideoFragmentModule and
     * WaitPayforModule, which take the view first.
     */
    public UserCommentsActivityModule(UserCommentPresent userCommentPresent,UserCommentsActivity userCommentsActivity){
        this.userCommentPresent = userCommentPresent;
        this.userCommentsActivity = userCommentsActivity;
    }

    @Override
    public void getUserComment(String m_token, String m_type, String spot_id, String share_id, String cid) {
        HttpSubscriberOnNextListener<UsercommentResponse> listener = new HttpSubscriberOnNextListener<UsercommentResponse>() {


            @Override
            public void onNext(UsercommentResponse usercommentResponse) {
                // The response is passed on as received, with no null check in this module.
                userCommentPresent.getUserCommentSuccess(usercommentResponse);
            }

            @Override
            public void onError(String message) {
                userCommentPresent.getUserCommentError(message);
            }
        };
        UserCommentsRequest userCommentRequest = new UserCommentsRequest(m_token,m_type,spot_id,share_id,cid);
        Gson gson = new Gson();
        String json = gson.toJson(userCommentRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // The subscriber receives the application context rather than the activity, so the context
        // it holds is not bound to this activity instance.
        HttpFactory.getInstance().getUserComment(new HttpProgressSubscriber<UsercommentResponse>(listener,userCommentsActivity.getApplicationContext(),false),body);

    }
}
