/*
 * Runs the network calls behind the line-order screen and relays each outcome to its presenter.
 * Each method builds a listener that maps onNext and onError to a pair of presenter methods. Where
 * the call takes input, it serializes a request object to a UTF-8 JSON body with Gson, then hands
 * everything to the shared HttpFactory along with a progress subscriber bound to the activity.
 * Beyond the activity and presenter given to the constructor, no state is kept, and nothing in
 * this class orders the calls. Only some replies are checked for null before being forwarded.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.DeleteContactRequest;
import com.demo.lijiang.entity.request.BrowseStatisticsResquest;
import com.demo.lijiang.entity.request.GroupIntroductionRequest;
import com.demo.lijiang.entity.request.IscheckorderRequest;
import com.demo.lijiang.entity.request.TouristRouteRequest;
import com.demo.lijiang.entity.request.lineRouteRequest;
import com.demo.lijiang.entity.request.queryUnpaidOrderRequest;
import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.LineordersResponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.entity.response.TouristRouteResponse;
import com.demo.lijiang.entity.response.lineRouteResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ILineordersModule;
import com.demo.lijiang.presenter.LineordersPresenter;
import com.demo.lijiang.view.activity.LineordersActivity;
import com.google.gson.Gson;

import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Takes the screen's activity and presenter at construction, and every request method below uses
 * both.
 */
public class LineordersModule implements ILineordersModule {
    /**
     * Serves as the context for each progress subscriber.
     */
    LineordersActivity activity;
    /**
     * Receives the success and error callbacks from every request.
     */
    LineordersPresenter presenter;
    public LineordersModule(LineordersActivity activity,LineordersPresenter presenter){
        this.activity=activity;
        this.presenter=presenter;
    }
    /**
     * Fetches the contact list with no request body. A null list becomes ContactlistError with an
     * empty message, while an empty list is still a success.
     */
    @Override
    public void Contactlist() {
        HttpSubscriberOnNextListener<List<ContactlistResponse>> listHttpSubscriberOnNextListener=new HttpSubscriberOnNextListener<List<ContactlistResponse>>() {
            @Override
            public void onNext(List<ContactlistResponse> contactlistResponses) {
                if(contactlistResponses!=null){
                    presenter.ContactlistSuccess(contactlistResponses);
                }else {
                    presenter.ContactlistError("");
                }
            }

            @Override
            public void onError(String error) {
                presenter.ContactlistError(error);

            }
        };
        // No body is built, so the subscriber and listener alone carry this call.
        HttpFactory.getInstance().Contactlist(new HttpProgressSubscriber<>(listHttpSubscriberOnNextListener,activity,false));

    }

    /**
     * Fetches customer service info. A null reply and a failed call both end in
     * getCustomServerError, which takes no message, so the failure text is dropped.
     */
    @Override
    public void getCustomServer() {
        HttpSubscriberOnNextListener<CustomerServerInfoResponse> listHttpSubscriberOnNextListener=new HttpSubscriberOnNextListener<CustomerServerInfoResponse>() {
            @Override
            public void onNext(CustomerServerInfoResponse customerServerInfoResponses) {
                if(customerServerInfoResponses!=null){
                    presenter.getCustomServerSuccess(customerServerInfoResponses);
                }else {
                    presenter.getCustomServerError();
                }
            }

            @Override
            public void onError(String error) {
                presenter.getCustomServerError();

            }
        };
        HttpFactory.getInstance().getCustomerServer(new HttpProgressSubscriber<>(listHttpSubscriberOnNextListener,activity,false));

    }

    /**
     * Fetches route entries for a contact filtered by nowOrderStatus, sent as a JSON body built
     * from TouristRouteRequest.
     */
    @Override
    public void TouristRoute(String contactId, String nowOrderStatus) {
        HttpSubscriberOnNextListener<List<TouristRouteResponse>> listHttpSubscriberOnNextListener=new HttpSubscriberOnNextListener<List<TouristRouteResponse>>() {
            @Override
            public void onNext(List<TouristRouteResponse> touristRouteResponses) {
                // The presenter is notified before logging. A null reply is reported as an error
                // with an empty message.
                if(touristRouteResponses==null){
                    presenter.TouristRouteError("");
                    return;
                }
                presenter.TouristRouteSuccess(touristRouteResponses);
                // Each entry is logged through its toString one by one, after the presenter
                // already has the list.
                for (int i=0;i<touristRouteResponses.size();i++){
                    LogUtils.d(touristRouteResponses.get(i).toString());
                }
            }

            @Override
            public void onError(String error) {
                presenter. TouristRouteError(error);

            }
        };

        TouristRouteRequest touristRouteRequest=new TouristRouteRequest(contactId,nowOrderStatus);
        Gson gson=new Gson();
        String content=gson.toJson(touristRouteRequest);
        // The content type declares UTF-8 JSON, matching the other bodies built here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        HttpFactory.getInstance().TouristRoute(new HttpProgressSubscriber<>(listHttpSubscriberOnNextListener,activity,false),body);

    }

    /**
     * Checks an order by its number and passes the reply string to ischeckorderSuccess unchanged.
     */
    @Override
    public void getcheckorder(String orderNo) {
        HttpSubscriberOnNextListener<String> listHttpSubscriberOnNextListener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                presenter.ischeckorderSuccess(data);
            }

            @Override
            public void onError(String error) {
                presenter.ischeckorderError(error);
            }
        };

        IscheckorderRequest ischeckorderRequest=new IscheckorderRequest(orderNo);
        Gson gson=new Gson();
        String content=gson.toJson(ischeckorderRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        HttpFactory.getInstance().getcheckorder(new HttpProgressSubscriber<>(listHttpSubscriberOnNextListener,activity,false),body);

    }

    /**
     * Deletes a contact by id. The reply body is ignored and success is signalled without data, so
     * the presenter learns only that the call completed.
     */
    @Override
    public void deleteContact(String contactId) {
        HttpSubscriberOnNextListener<String> listHttpSubscriberOnNextListener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                presenter.delectContactSuccess();
            }

            @Override
            public void onError(String error) {
                presenter.delectContactError(error);
            }
        };

        DeleteContactRequest deleteContactRequest=new DeleteContactRequest(contactId);
        Gson gson=new Gson();
        String content=gson.toJson(deleteContactRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        // The delete goes through deleteContactsInfo with the contact id wrapped as a JSON body.
        HttpFactory.getInstance().deleteContactsInfo(new HttpProgressSubscriber<>(listHttpSubscriberOnNextListener,activity,false),body);

    }

    /**
     * Requests the group introduction for a team id and passes the reply string through.
     */
    @Override
    public void getGroup(String teamId) {
        HttpSubscriberOnNextListener<String> listHttpSubscriberOnNextListener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                presenter.getGroupSuccess(data);
            }

            @Override
            public void onError(String error) {
                presenter.getGroupError(error);
            }
        };

        GroupIntroductionRequest request=new GroupIntroductionRequest(teamId);
        Gson gson=new Gson();
        String content=gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        HttpFactory.getInstance().getGroup(new HttpProgressSubscriber<>(listHttpSubscriberOnNextListener,activity,false),body);

    }

    /**
     * Queries unpaid orders by id and status, with the two strings going into the request object
     * in that order.
     */
    @Override
    public void queryUnpaidOrder(String id,String status) {
        HttpSubscriberOnNextListener<String> listHttpSubscriberOnNextListener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String data) {
                presenter.queryUnpaidOrderSuccess(data);
            }

            @Override
            public void onError(String error) {
                presenter.queryUnpaidOrderError(error);
            }
        };

        queryUnpaidOrderRequest request=new queryUnpaidOrderRequest(id,status);
        Gson gson=new Gson();
        String content=gson.toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        HttpFactory.getInstance().queryUnpaidOrder(new HttpProgressSubscriber<>(listHttpSubscriberOnNextListener,activity,false),body);

    }

    /**
     * Saves an order and delivers the reply to the presenter as a SaveOrderResponse.
     */
    @Override
    public void getsaveOrder(LineordersResponse response) {
        HttpSubscriberOnNextListener<SaveOrderResponse> listHttpSubscriberOnNextListener=new HttpSubscriberOnNextListener<SaveOrderResponse>() {
            @Override
            public void onNext(SaveOrderResponse data) {
                presenter.getsaveOrderSuccess(data);
            }

            @Override
            public void onError(String error) {
                presenter.getsaveOrderError(error);
            }
        };
        Gson gson=new Gson();
        // The given LineordersResponse object itself is serialized as the payload, so changing its
        // fields changes what the save call sends.
        String content=gson.toJson(response);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        HttpFactory.getInstance().getsaveOrder(new HttpProgressSubscriber<>(listHttpSubscriberOnNextListener,activity,false),body);

    }

    /**
     * Records a browse event the same way as LijiangMoudle.browseStatistics, but reports through
     * this screen's presenter and activity.
     */
    @Override
    public void browseStatistics(String problemId, String productId, String tagTitle, String tagUniqueId,
                                 String userId) {
        HttpSubscriberOnNextListener<String> browseStatisticsReendponse=new HttpSubscriberOnNextListener<String>(){

            @Override
            public void onNext(String browseStatisticsResponse) {
                presenter.browseStatisticsSuccess(browseStatisticsResponse);

            }

            @Override
            public void onError(String error) {
                presenter.browseStatisticsError(error);

            }
        };
        BrowseStatisticsResquest browseStatisticsResquest=new BrowseStatisticsResquest( problemId,  productId,  tagTitle,  tagUniqueId,  userId);
        Gson gson=new Gson();
        String content=gson.toJson(browseStatisticsResquest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        // The context here is this module's own activity rather than a fragment's activity.
        HttpFactory.getInstance().browseStatistics(new HttpProgressSubscriber<>(browseStatisticsReendponse, activity, false),body);

    }

    /**
     * Loads route details for a departure id, tag and user. The single reply object goes to
     * lineRouteSuccess without a null check.
     */
    @Override
    public void lineRoute(String depId, String tagUniqueId, String userId) {
        HttpSubscriberOnNextListener<lineRouteResponse> lineRouteResponseHttpSubscriberOnNextListener=new HttpSubscriberOnNextListener<lineRouteResponse>() {
            @Override
            public void onNext(lineRouteResponse lineRouteResponse) {
                presenter.lineRouteSuccess(lineRouteResponse);
            }

            @Override
            public void onError(String error) {
                presenter.lineRouteError(error);
            }
        };
        lineRouteRequest lineRouteRequest=new lineRouteRequest(depId,tagUniqueId,userId);
        Gson gson=new Gson();
        String content=gson.toJson(lineRouteRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), content);
        // The result reaches the presenter only through the listener wrapped by this subscriber.
        HttpFactory.getInstance().lineRoute(new HttpProgressSubscriber<>(lineRouteResponseHttpSubscriberOnNextListener, activity, false),body);
    }
}
