/*
 * Backs the contacts screen with three independent server calls: fetching contacts matching a
 * query and phone number, deleting a contact, and checking an order. Each call builds a request
 * object, serializes it with Gson into a UTF-8 JSON body, and sends it through the shared
 * HttpFactory with a progress subscriber bound to the activity. Results flow back to the single
 * presenter. The contacts reply is serialized and parsed again so that it reaches the presenter as
 * ContactsPersonInfo objects. The fetch and delete paths drop any error whose text contains
 * "getCode", so the presenter gets no callback for those errors.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.DeleteContactRequest;
import com.demo.lijiang.entity.request.GetContactsRequest;
import com.demo.lijiang.entity.request.IscheckorderRequest;
import com.demo.lijiang.entity.response.ContactsPersonInfo;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.INewContactsModule;
import com.demo.lijiang.presenter.NewContactsPresenter;
import com.demo.lijiang.view.activity.NewContactsActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewContactsModule implements INewContactsModule {

    /**
     * Context for all three progress subscribers; set once in the constructor.
     */
    private NewContactsActivity newContactsActivity;
    /**
     * Sole receiver of every success and error callback in this module.
     */
    private NewContactsPresenter newContactsPresenter;

    public NewContactsModule(NewContactsActivity newContactsActivity, NewContactsPresenter newContactsPresenter) {
        this.newContactsActivity = newContactsActivity;
        this.newContactsPresenter = newContactsPresenter;
    }

    @Override
    public void getContacts(String query, String phoneNumber) {
        HttpSubscriberOnNextListener<List<ContactsPersonInfo>> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<List<ContactsPersonInfo>>() {
            @Override
            public void onNext(List<ContactsPersonInfo> error) {
                // getContactsInfo reads its rows as ContactlistResponse; ContactsPersonInfo has the
                // same fields, so they are read again as ContactsPersonInfo.
                Gson gson = new Gson();
                // The round trip builds fresh ContactsPersonInfo objects from the JSON. The
                // anonymous TypeToken keeps the list's element type, which is otherwise erased at
                // runtime, so Gson does not fall back to generic maps.
                newContactsPresenter.getContactsSuccess(gson.<List<ContactsPersonInfo>>fromJson(gson.toJson(error), new TypeToken<List<ContactsPersonInfo>>() {}.getType()));
            }

            @Override
            public void onError(String error) {
                // Errors whose text contains "getCode" are swallowed. For them the presenter
                // receives neither success nor error.
                if (!error.contains("getCode")){
                    newContactsPresenter.getContactsError(error);
                }
            }
        };
        GetContactsRequest contactsRequest = new GetContactsRequest(query,phoneNumber);
        Gson gson = new Gson();
        String json  = gson.toJson(contactsRequest);
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON, json);
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(httpSubscriberOnNextListener,newContactsActivity,false);
        HttpFactory.getInstance().getContactsInfo(subscriber,requestBody);
    }

    @Override
    public void delectContact(String userId) {
        HttpSubscriberOnNextListener<String> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String error) {
                // The reply body is ignored; reaching onNext is treated as a successful delete.
                newContactsPresenter.delectContactSuccess();
            }

            @Override
            public void onError(String error) {
                // Same "getCode" filter as the fetch path; matching errors produce no presenter
                // callback.
                if (!error.contains("getCode")){
                    newContactsPresenter.delectContactError(error);
                }
            }
        };
        // The userId argument becomes the only value wrapped in the delete request.
        DeleteContactRequest deleteContactRequest = new DeleteContactRequest(userId);
        Gson gson = new Gson();
        String json  = gson.toJson(deleteContactRequest);
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON, json);
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(httpSubscriberOnNextListener,newContactsActivity,false);
        HttpFactory.getInstance().deleteContactsInfo(subscriber,requestBody);
    }

    @Override
    public void getcheckorder(String orderId) {
        HttpSubscriberOnNextListener<String> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String error) {
                // Unlike the delete path, the server's reply text is forwarded to the presenter.
                newContactsPresenter.ischeckorderSuccess(error);
            }

            @Override
            public void onError(String error) {
                    // No "getCode" filter here, so every error text reaches the presenter.
                    newContactsPresenter.ischeckorderError(error);
            }
        };
        IscheckorderRequest ischeckorderRequest = new IscheckorderRequest(orderId);
        Gson gson = new Gson();
        String json  = gson.toJson(ischeckorderRequest);
        MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
        RequestBody requestBody = RequestBody.create(JSON, json);
        HttpProgressSubscriber subscriber = new HttpProgressSubscriber(httpSubscriberOnNextListener,newContactsActivity,false);
        HttpFactory.getInstance().getcheckorder(subscriber,requestBody);
    }
}
