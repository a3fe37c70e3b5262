/*
 * Loads and deletes contacts, checks an order by trade number and fetches customer-service
 * information, reporting each outcome to TianxieQupiaorenPresenter. Each method builds a listener
 * that maps onNext and onError to one Success/Error pair on the presenter. It then sends its
 * request through the HttpFactory singleton, wrapped in an HttpProgressSubscriber bound to the
 * stored activity, and returns at once. Arguments, where there are any, are serialized by Gson
 * into a UTF-8 JSON body.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.DeleteContactRequest;
import com.demo.lijiang.entity.request.GetContactsRequest;
import com.demo.lijiang.entity.request.IscheckorderRequest;
import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ITianxieQupiaorenModule;
import com.demo.lijiang.presenter.TianxieQupiaorenPresenter;
import com.demo.lijiang.view.activity.TianxieQupiaorenActivity;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TianxieQupiaorenModule implements ITianxieQupiaorenModule {
    /**
     * Context for every subscriber here; assigned only in the constructor.
     */
    private TianxieQupiaorenActivity tianxieQupiaorenActivity;
    private TianxieQupiaorenPresenter tianxieQupiaorenPresenter;

    public TianxieQupiaorenModule(TianxieQupiaorenActivity tianxieQupiaorenActivity, TianxieQupiaorenPresenter tianxieQupiaorenPresenter) {
        this.tianxieQupiaorenActivity = tianxieQupiaorenActivity;
        this.tianxieQupiaorenPresenter = tianxieQupiaorenPresenter;
    }

    /**
     * Loads the contacts for a user and a remote user.
     */
    @Override
    public void getContacts(String user_id, String remote_user_id) {
        HttpSubscriberOnNextListener<List<ContactlistResponse>> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<List<ContactlistResponse>>() {
            @Override
            public void onNext(List<ContactlistResponse> d) {
                // Both null and an empty list go to getContactsError with a fixed message, so
                // getContactsSuccess only ever sees at least one contact. For example, a reply of
                // 0 contacts takes the error path, while 1 or more takes the success path.
                if (d != null && d.size() > 0) {
                    tianxieQupiaorenPresenter.getContactsSuccess(d);
                } else {
                    tianxieQupiaorenPresenter.getContactsError("没有联系人信息");
                }
            }

            @Override
            public void onError(String msg) {
                tianxieQupiaorenPresenter.getContactsError(msg);
            }
        };
        // user_id and remote_user_id go in that order; both are Strings, so a swap at the call
        // site compiles unnoticed.
        GetContactsRequest getContactsRequest = new GetContactsRequest(user_id, remote_user_id);
        String str = new Gson().toJson(getContactsRequest);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, str);
        HttpFactory.getInstance().getContactsInfo(new HttpProgressSubscriber(httpSubscriberOnNextListener, tianxieQupiaorenActivity, false), body);
    }

    /**
     * Deletes one contact; the server's String reply is ignored and the success callback carries
     * no data.
     */
    @Override
    public void delectContact(String contact_id) {
        HttpSubscriberOnNextListener<String> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                tianxieQupiaorenPresenter.delectContactSuccess();
            }

            @Override
            public void onError(String msg) {
                tianxieQupiaorenPresenter.delectContactError(msg);
            }
        };
        DeleteContactRequest deleteContactRequest = new DeleteContactRequest(contact_id);
        String deleteContactRequeststr = new Gson().toJson(deleteContactRequest);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, deleteContactRequeststr);
        HttpFactory.getInstance().deleteContactsInfo(new HttpProgressSubscriber(httpSubscriberOnNextListener, tianxieQupiaorenActivity, false), body);
    }

    /**
     * Sends the same IscheckorderRequest to the same endpoint as
     * SubmissionlineModule.getcheckorder; the raw String reply goes to this presenter.
     */
    @Override
    public void getcheckorder(String TradeNo) {
        HttpSubscriberOnNextListener<String> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                tianxieQupiaorenPresenter.ischeckorderSuccess(s);
            }

            @Override
            public void onError(String msg) {
                tianxieQupiaorenPresenter.ischeckorderError(msg);
            }
        };
        IscheckorderRequest iscozrderRequest = new IscheckorderRequest(TradeNo);
        String iscozrderRequeststr = new Gson().toJson(iscozrderRequest);
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, iscozrderRequeststr);
        HttpFactory.getInstance().getcheckorder(new HttpProgressSubscriber(httpSubscriberOnNextListener, tianxieQupiaorenActivity, false), body);
    }

    /**
     * Takes no arguments and sends no body.
     */
    @Override
    public void getCustomServer() {
        HttpSubscriberOnNextListener<CustomerServerInfoResponse> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<CustomerServerInfoResponse>() {
            @Override
            public void onNext(CustomerServerInfoResponse customerServerInfoResponse) {
                // A null reply and onError both call getCustomServerError with no message, so the
                // error text from the server call is lost.
                if (customerServerInfoResponse != null) {
                    tianxieQupiaorenPresenter.getCustomServerSuccess(customerServerInfoResponse);

                } else {
                    tianxieQupiaorenPresenter.getCustomServerError();

                }
            }

            @Override
            public void onError(String msg) {
                tianxieQupiaorenPresenter.getCustomServerError();

            }
        };
        HttpFactory.getInstance().getCustomerServer(new HttpProgressSubscriber(httpSubscriberOnNextListener, tianxieQupiaorenActivity, false));
    }
}
