/*
 * Sends the line-order screen's requests to the server and hands each result back to its
 * presenter. Every method follows the same path: it builds an anonymous listener whose onNext and
 * onError call the matching presenter success or error method. Where a request needs parameters,
 * it puts them into a request object, turns that into a JSON body with Gson, and wraps the
 * listener in an HttpProgressSubscriber tied to the activity. It then calls the matching method on
 * the HttpFactory singleton. The activity and presenter given to the constructor are shared by all
 * calls. The methods return nothing, so results reach the presenter only through the listener.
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
import com.demo.lijiang.presenter.LineordersNewPresenter;
import com.demo.lijiang.view.activity.LineordersNewActivity;
import com.google.gson.Gson;

import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LineordersNewModule implements ILineordersModule {
    /**
     * Used only as the context passed to each HttpProgressSubscriber; it is never read for data.
     */
    LineordersNewActivity activity;
    /**
     * Receives every success and error callback from the listeners below, so it must be non-null
     * before any request method runs.
     */
    LineordersNewPresenter presenter;

    public LineordersNewModule(LineordersNewActivity activity, LineordersNewPresenter presenter) {
        this.activity = activity;
        this.presenter=presenter;
    }

    @Override
    public void Contactlist() {
        // No request body is sent. A null reply goes to ContactlistError with an empty message,
        // while an empty list still counts as a success and reaches ContactlistSuccess.
        HttpSubscriberOnNextListener onNextListener=new HttpSubscriberOnNextListener<List<ContactlistResponse>>() {
            @Override
            public void onNext(List<ContactlistResponse> response) {
                if (response!=null){
                    presenter.ContactlistSuccess(response);
                }else {
                    presenter.ContactlistError("");
                }
            }

            @Override
            public void onError(String msg) {
                presenter.ContactlistError(msg);

            }
        };
        // Contactlist and getCustomServer are the only calls in this class that pass the
        // subscriber to HttpFactory with no RequestBody.
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(onNextListener,activity,false);
        HttpFactory.getInstance().Contactlist(subscriber);
    }

    @Override
    public void getCustomServer() {
        HttpSubscriberOnNextListener onNextListener=new HttpSubscriberOnNextListener<CustomerServerInfoResponse>() {
            @Override
            public void onNext(CustomerServerInfoResponse response) {
                // Both a null reply and a failure end in the same no-argument
                // getCustomServerError, so the server's error text from onError is dropped.
                if(response!=null)
                    presenter.getCustomServerSuccess(response);
                else
                    presenter.getCustomServerError();
            }

            @Override
            public void onError(String msg) {
                presenter.getCustomServerError();
            }
        };
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(onNextListener,activity,false);
        HttpFactory.getInstance().getCustomerServer(subscriber);
    }

    @Override
    public void TouristRoute(String date, String productId) {
        // A null reply is reported as an error with an empty message, as in Contactlist.
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<List<TouristRouteResponse>>() {
            @Override
            public void onNext(List<TouristRouteResponse> response) {
                if(response==null){
                    presenter.TouristRouteError("");
                    return;
                }
                //对返回的数据进行操作的地方
                presenter.TouristRouteSuccess(response);
                // The loop runs after the presenter has already received the list, so logging
                // never delays the screen update.
                for (int i=0;i<response.size();i++){
                    // Logs each route through its toString; for an empty list nothing is logged,
                    // but the presenter has still been told of success.
                    LogUtils.d(response.get(i).toString());

                }
            }
            @Override
            public void onError(String msg) {
                presenter.TouristRouteError(msg);

            }
        };
        // Gson names the JSON keys after the request object's fields, so renaming a field in
        // TouristRouteRequest changes what the server receives.
        TouristRouteRequest request=new TouristRouteRequest(date,productId);
        Gson gson = new Gson();
        String route = gson.toJson(request);
        // Because the media type names charset UTF-8, OkHttp encodes the JSON string as UTF-8
        // bytes; every other request body in this class is built the same way.
        RequestBody routestatus=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),route);
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(listener,activity,false);
        HttpFactory.getInstance().TouristRoute(subscriber,routestatus);

    }

    @Override
    public void getcheckorder(String orderNo) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                // The raw String reply goes straight to the presenter with no null check, unlike
                // TouristRoute, so the presenter must handle a null order status itself.
                presenter.ischeckorderSuccess(response);
            }

            @Override
            public void onError(String msg) {
                presenter.ischeckorderError(msg);
            }
        };
        IscheckorderRequest request=new IscheckorderRequest(orderNo);
        Gson gson = new Gson();
        String checkorder = gson.toJson(request);
        RequestBody status=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),checkorder);
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(listener,activity,false);
        HttpFactory.getInstance().getcheckorder(subscriber,status);

    }

    @Override
    public void deleteContact(String deleteContactId) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                // The reply content is ignored. Any onNext call counts as a successful delete, and
                // the presenter gets no data back.
                presenter.delectContactSuccess();
            }

            @Override
            public void onError(String msg) {
                presenter.delectContactError(msg);
            }
        };
        DeleteContactRequest request=new DeleteContactRequest(deleteContactId);
        Gson gson = new Gson();
        String contact = gson.toJson(request);
        RequestBody status=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),contact);
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(listener,activity,false);
        HttpFactory.getInstance().deleteContactsInfo(subscriber,status);

    }

    @Override
    public void getGroup(String groupId) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                // As with getcheckorder, the String reply is passed through unchecked, including a
                // possible null.
                presenter.getGroupSuccess(response);
            }

            @Override
            public void onError(String msg) {
                presenter.getGroupError(msg);
            }
        };
        // The group id is the only field sent; the same request type also carries single values in
        // the other modules.
        GroupIntroductionRequest request=new GroupIntroductionRequest(groupId);
        Gson gson = new Gson();
        String group = gson.toJson(request);
        RequestBody status=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),group);
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(listener,activity,false);
        HttpFactory.getInstance().getGroup(subscriber,status);

    }

    @Override
    public void queryUnpaidOrder(String userId, String productId) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                presenter.queryUnpaidOrderSuccess(response);
            }

            @Override
            public void onError(String msg) {
                presenter.queryUnpaidOrderError(msg);
            }
        };
        // Both userId and productId go into one JSON body, in the constructor order of
        // queryUnpaidOrderRequest.
        queryUnpaidOrderRequest request=new queryUnpaidOrderRequest(userId,productId);
        Gson gson = new Gson();
        String order = gson.toJson(request);
        RequestBody status=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),order);
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(listener,activity,false);
        HttpFactory.getInstance().queryUnpaidOrder(subscriber,status);

    }

    @Override
    public void getsaveOrder(LineordersResponse response) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<SaveOrderResponse>() {
            @Override
            public void onNext(SaveOrderResponse response) {
                // Inside this listener, response is the SaveOrderResponse from the server, which
                // shadows the LineordersResponse parameter of the enclosing method.
                presenter.getsaveOrderSuccess(response);

            }

            @Override
            public void onError(String msg) {
                presenter.getsaveOrderError(msg);

            }
        };
        Gson gson = new Gson();
        // The caller's LineordersResponse is serialized as is, with no request wrapper, so every
        // Gson-visible field on it becomes part of the order sent to the server.
        String routestatus = gson.toJson(response);
        RequestBody status=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),routestatus);
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(listener,activity,false);
        HttpFactory.getInstance().getsaveOrder(subscriber,status);

    }

    @Override
    public void browseStatistics(String productType, String productId, String productGuid, String status, String userId) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                presenter.browseStatisticsSuccess(response);
            }

            @Override
            public void onError(String msg) {
                presenter.browseStatisticsError(msg);
            }
        };
        // The five strings are passed in the constructor order of BrowseStatisticsResquest; null
        // arguments are left out of the JSON by Gson's default settings.
        BrowseStatisticsResquest resquest=new BrowseStatisticsResquest(productType,productId,productGuid,status,userId);
        Gson gson = new Gson();
        String browse = gson.toJson(resquest);
        RequestBody statistics=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),browse);
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(listener,activity,false);
        HttpFactory.getInstance().browseStatistics(subscriber,statistics);


    }

    @Override
    public void lineRoute(String lineId, String lineCode, String lineName) {
        HttpSubscriberOnNextListener listener=new HttpSubscriberOnNextListener<lineRouteResponse>() {
            @Override
            public void onNext(lineRouteResponse response) {
                // No null check here, so a null lineRouteResponse reaches lineRouteSuccess rather
                // than the error path.
                presenter.lineRouteSuccess(response);
            }

            @Override
            public void onError(String msg) {
                presenter.lineRouteError(msg);

            }
        };
        // lineId, lineCode and lineName are all sent together in one body; the server decides
        // which one it uses.
        lineRouteRequest request=new lineRouteRequest(lineId,lineCode,lineName);
        Gson gson = new Gson();
        String route = gson.toJson(request);
        RequestBody routestatus=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),route);
        HttpProgressSubscriber subscriber=new HttpProgressSubscriber(listener,activity,false);
        HttpFactory.getInstance().lineRoute(subscriber,routestatus);

    }


}
