/*
 * Wraps each remote call of the service returned by getService() in an RxJava 1 chain and hands
 * that chain, together with the caller's Subscriber, to toSubscribeMainThread; both helpers are
 * inherited from HttpRetrofit. Callers reach the methods through the lazily created shared
 * instance from getInstance(). They pass a typed Subscriber plus the request input, usually an
 * okhttp3 RequestBody, sometimes plain strings, sometimes nothing. Nearly every method adds a map
 * step with a new HttpSubscribe.HttpCodeFuncData of the subscriber's type, so the subscriber sees
 * the converted value and not what the service emits directly. createOrder maps through
 * HttpCodeFuncDataALL instead, and findMapId and SportInfo pass the service Observable on
 * unchanged. The methods return nothing and keep no per-call state, so results and errors reach
 * the caller only through the Subscriber callbacks.
 */
package com.demo.lijiang.http;

import com.demo.lijiang.entity.cresponse.MessageNotifiReponse;
import com.demo.lijiang.entity.cresponse.PayResponse;
import com.demo.lijiang.entity.cresponse.PersonalDataResponse;
import com.demo.lijiang.entity.cresponse.TopcontactsResponse;
import com.demo.lijiang.entity.cresponse.UserDetailedResponse;
import com.demo.lijiang.entity.cresponse.WaitpayforResponse;
import com.demo.lijiang.entity.cresponse.fastTicketResponse;
import com.demo.lijiang.entity.cresponse.rightCheckResponse;
import com.demo.lijiang.entity.request.findCooperativeSupplierAndProductResult;
import com.demo.lijiang.entity.response.AddTravelsResponse;
import com.demo.lijiang.entity.response.BrowseTimesResponse;
import com.demo.lijiang.entity.response.CalendarinformationResponse;
import com.demo.lijiang.entity.response.CheckpayOrderStatusResponse;
import com.demo.lijiang.entity.response.CommentBytravelResponse;
import com.demo.lijiang.entity.response.ContactlistResponse;
import com.demo.lijiang.entity.response.CredentialsInfo;
import com.demo.lijiang.entity.response.CustomerServerInfoResponse;
import com.demo.lijiang.entity.response.DocumentResponse;
import com.demo.lijiang.entity.response.DriverfreeResponse;
import com.demo.lijiang.entity.response.FaceResponse;
import com.demo.lijiang.entity.response.FindRecommendRespone;
import com.demo.lijiang.entity.response.FormanceTimeResponse;
import com.demo.lijiang.entity.response.GuidefreeResponse;
import com.demo.lijiang.entity.response.HotelListResponse;
import com.demo.lijiang.entity.response.IntoLijiangItemResponse;
import com.demo.lijiang.entity.response.IntoLijiangTopItemResponse;
import com.demo.lijiang.entity.response.InvoiceResponse;
import com.demo.lijiang.entity.response.LatestMessageRespone;
import com.demo.lijiang.entity.response.LatestMessageResponse;
import com.demo.lijiang.entity.response.MakeorderResponse;
import com.demo.lijiang.entity.response.MyCollectionResponse;
import com.demo.lijiang.entity.response.MyCommentInfo;
import com.demo.lijiang.entity.response.MyReleaseResponse;
import com.demo.lijiang.entity.response.NewAdvertisingTipsResult;
import com.demo.lijiang.entity.response.OrderDetailResponse;
import com.demo.lijiang.entity.response.OrderInfoResponse;
import com.demo.lijiang.entity.response.OrderManagerResponse;
import com.demo.lijiang.entity.response.PlatformResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.entity.response.ProtuctResponse;
import com.demo.lijiang.entity.response.QueryCusOrderResponse;
import com.demo.lijiang.entity.response.QueryCustomerResponse;
import com.demo.lijiang.entity.response.QueryHotelResponse;
import com.demo.lijiang.entity.response.RestaurantResponse;
import com.demo.lijiang.entity.response.RouteResponse;
import com.demo.lijiang.entity.response.SaveOrderResponse;
import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.entity.response.SearchResponse;
import com.demo.lijiang.entity.response.SelectionperiodResponse;
import com.demo.lijiang.entity.response.SpotsMoreLisResponse;
import com.demo.lijiang.entity.response.StockVerifyResponse;
import com.demo.lijiang.entity.response.ThematicroutesResponse;
import com.demo.lijiang.entity.response.Ticket_BookingRespone;
import com.demo.lijiang.entity.response.TopBannerImgResponse;
import com.demo.lijiang.entity.response.TouristRouteResponse;
import com.demo.lijiang.entity.response.TravelGuideNoticeResponse;
import com.demo.lijiang.entity.response.TravelGuideResponse;
import com.demo.lijiang.entity.response.TravelLatestdealiResponse;
import com.demo.lijiang.entity.response.TravelNotesResponse;
import com.demo.lijiang.entity.response.TravelsListResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.entity.response.UserMessageInfo;
import com.demo.lijiang.entity.response.UsercommentResponse;
import com.demo.lijiang.entity.response.WeatherInfoResponse;
import com.demo.lijiang.entity.response.findAppVersionConfigResponse;
import com.demo.lijiang.entity.response.findBatchOrderResponse;
import com.demo.lijiang.entity.response.findVerifyResponse;
import com.demo.lijiang.entity.response.lineRouteResponse;
import com.demo.lijiang.entity.response.queryAllOrderCountResponse;
import com.demo.lijiang.entity.response.queryBusinesResponse;
import com.demo.lijiang.entity.response.queryDocResponse;
import com.demo.lijiang.entity.response.queryGovTopicResponse;
import com.demo.lijiang.entity.response.queryOrderTypeResponse;
import com.demo.lijiang.entity.response.reserveCheckResponse;
import com.demo.lijiang.entity.response.wechatResponse;
import com.demo.lijiang.entity.resutl.CreateOrderResult;
import com.demo.lijiang.entity.resutl.findCertificateTypeResultBean;
import com.demo.lijiang.entity.resutl.findCityByProvinceIdResult;
import com.demo.lijiang.entity.resutl.findCooperativeProductResult;
import com.demo.lijiang.entity.resutl.findDistrictByCityIdResult;
import com.demo.lijiang.entity.resutl.findProvinceResult;
import com.demo.lijiang.entity.resutl.findScenicSpotsTimeResult;
import com.demo.lijiang.view.activity.Map.response.SportInfoResponse;
import com.demo.lijiang.view.activity.Map.response.lineLIstResponse;
import com.demo.lijiang.view.activity.Map.response.serverIdResponse;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

/**
 * 内容:  网络请求工厂
 *
 */
public class HttpFactory<T> extends HttpRetrofit {
    /**
     * The single shared instance, created on first use by getInstance. It is volatile so that a
     * thread reading it without the lock sees either null or a fully constructed object, which the
     * unlocked first check in getInstance depends on.
     */
    private static volatile HttpFactory mHttpFactory;

    /**
     * Returns the shared instance using double-checked locking, so every caller after the first
     * gets the same object without taking the lock. The declared return type is the raw
     * HttpFactory, so the generic parameter types of its methods are erased for callers. A
     * Subscriber of the wrong type therefore compiles with only an unchecked warning.
     */
    public static HttpFactory getInstance() {
        // The first test runs without locking, so the common path, where the instance already
        // exists, costs only one volatile read.
        if (mHttpFactory == null) {
            // Locking on the class object makes threads that all saw null on the first test enter
            // one at a time.
            synchronized (HttpFactory.class) {
                // The second test inside the lock stops a thread that waited on the lock from
                // creating a second instance after another thread has already assigned one.
                if (mHttpFactory == null) {
                    // HttpFactory declares no constructor, so this runs only the constructor chain
                    // inherited from HttpRetrofit.
                    mHttpFactory = new HttpFactory();
                }
            }
        }
        // Once assigned, the field is never replaced or cleared in this class, so every later call
        // returns this same object.
        return mHttpFactory;
    }


    /**
     * Sets the pattern that almost every method below repeats: build the call from the service
     * with the caller's input, convert its emission with HttpCodeFuncData typed to the
     * subscriber's type, then pass the chain and subscriber to toSubscribeMainThread.
     */
    public void getCheckCode(Subscriber<String> subscriber, RequestBody requestBody) {
        // observable is a raw Observable, so the compiler cannot check that the HttpCodeFuncData
        // type argument matches the Subscriber's type. If the two differ, the mismatch shows up
        // only at runtime, when the subscriber's onNext receives the value. Keep both type
        // arguments equal when editing any method here.
        Observable observable = getService().getCheckCode(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        // The subscriber is referenced nowhere else in this method, so without this call it is
        // never connected to the chain and none of its callbacks would run.
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Same shape as getCheckCode with a String result. In RxJava 1, an exception thrown inside the
     * map step is delivered to the subscriber's onError rather than thrown to the caller of this
     * method.
     */
    public void regist(Subscriber<String> subscriber, RequestBody requestBody) {
        Observable observable = getService().regist(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * Identical in form to regist; only the service method differs. Any change to how String
     * results are converted is made in HttpCodeFuncData, which every String-typed method here
     * shares.
     */
    public void retrievePassword(Subscriber<String> subscriber, RequestBody requestBody) {
        Observable observable = getService().retrievePassword(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Typed to UserInfo. logins further down is a separate service call typed to UserInfos, so a
     * subscriber written for one cannot be passed to the other.
     */
    public void login(Subscriber<UserInfo> subscriber, RequestBody requestBody) {
        Observable observable = getService().login(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<UserInfo>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result: each emission of the service call reaches onNext as one
     * ProtuctResponse after conversion.
     */
    public void getColumnData(Subscriber<ProtuctResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().getColumnData(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<ProtuctResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * The first of the list-typed calls. Because of erasure, the list's element type is checked
     * neither by the compiler here nor at runtime during mapping. A wrong element type fails only
     * where a subscriber reads an element as ProductFragmentReponse.
     */
    public void getProductFragment(Subscriber<List<ProductFragmentReponse>> subscriber, RequestBody requestBody) {
        Observable observable = getService().getProductFragment(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<List<ProductFragmentReponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String-typed; this class does no conversion beyond HttpCodeFuncData, so any structure inside
     * the string is left to the subscriber to interpret.
     */
    public void queryUnpaidOrder(Subscriber<String> subscriber, RequestBody requestBody) {
        Observable observable = getService().queryUnpaidOrder(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Same String-typed shape as queryUnpaidOrder, with its own service method.
     */
    public void forwardCollection(Subscriber<String> subscriber, RequestBody requestBody) {
        Observable observable = getService().forwardCollection(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * Unlike its neighbours, this takes a plain String that is passed unchanged to the service
     * method. The parameter is named requestBody but is not a RequestBody, so callers must supply
     * the string form that service method expects.
     */
    public void findCreateOrderResult(Subscriber<PayResponse> subscriber, String requestBody) {
        Observable observable = getService().findCreateOrderResult(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<PayResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to Ticket_BookingRespone; the map's type argument and the
     * subscriber's type must keep this exact class.
     */
    public void getTicket_Booking(Subscriber<Ticket_BookingRespone> subscriber, RequestBody requestBody) {
        Observable observable = getService().getTicket_Booking(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<Ticket_BookingRespone>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * One SpotsMoreLisResponse per emission, converted by the shared HttpCodeFuncData step.
     */
    public void getScenicspot_ticketing(Subscriber<SpotsMoreLisResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().getScenicspot_ticketing(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<SpotsMoreLisResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * Same single-object pattern, typed to SearchResponse.
     */
    public void searchXl(Subscriber<SearchResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().searchXl(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<SearchResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * String result. This is a separate service method from changePassword further down, though
     * both take a RequestBody and yield a String.
     */
    public void changePasswords(Subscriber<String> subscriber, RequestBody requestBody) {
        Observable observable = getService().changePasswords(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * Typed to ProductDetailsResponse. Productdetails below is a different call that yields a List
     * of ProductDetailsResponses, a distinct class.
     */
    public void getProductDetails(Subscriber<ProductDetailsResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().getProductDetails(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<ProductDetailsResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * Single-object result typed to UsercommentResponse.
     */
    public void getUserComment(Subscriber<UsercommentResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().getUserComment(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<UsercommentResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * Single-object result typed to CalendarinformationResponse.
     */
    public void getcalendarinformation(Subscriber<CalendarinformationResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().getcalendarinformation(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<CalendarinformationResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * Single-object result typed to SelectionperiodResponse.
     */
    public void getSelectionperiod(Subscriber<SelectionperiodResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().getSelectionperiod(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<SelectionperiodResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * List-typed counterpart to getProductDetails, with elements of ProductDetailsResponses. Like
     * every List result here, the element type is not checked at runtime by the mapping.
     */
    public void Productdetails(Subscriber<List<ProductDetailsResponses>> subscriber, RequestBody requestBody) {
        Observable observable = getService().Productdetails(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<List<ProductDetailsResponses>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Takes no input and has no map step, so the subscriber receives exactly what the service
     * method emits. The String type on the subscriber is not checked against that emission,
     * because observable is raw.
     */
    public void findMapId(Subscriber<String> subscriber) {
        Observable observable = getService().findMapId();
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * Sends five String arguments to the service method in this exact order, with no map step.
     * Since all five are Strings, swapping two of them at a call site still compiles and changes
     * what is sent.
     */
    public void SportInfo(Subscriber<SportInfoResponse> subscriber,String service, String version, String signaturenonce, String accessids, String sign) {
        Observable observable = getService().SportInfo(service,version,signaturenonce,accessids,sign);
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Passes the single openId string straight to the service method, then converts the result to
     * lineLIstResponse.
     */
    public void lineList(Subscriber<lineLIstResponse> subscriber,String openId) {
        Observable observable = getService().lineList(openId)
                .map(new HttpSubscribe.HttpCodeFuncData<lineLIstResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Passes productid unchanged to the service method; the converted result is typed to
     * serverIdResponse.
     */
    public void serverSportsId(Subscriber<serverIdResponse> subscriber,String productid) {
        Observable observable = getService().serverSportsId(productid)
                .map(new HttpSubscribe.HttpCodeFuncData<serverIdResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to InvoiceResponse.
     */
    public void InvoiceRecord(Subscriber<InvoiceResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().InvoiceRecord(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<InvoiceResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to findBatchOrderResponse.
     */
    public void findBatchOrder(Subscriber<findBatchOrderResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().findBatchOrder(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<findBatchOrderResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result, in the same shape as the other String-typed calls.
     */
    public void retryOrder(Subscriber<String> subscriber, RequestBody requestBody) {
        Observable observable = getService().retryOrder(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * List result whose elements are TouristRouteResponse.
     */
    public void TouristRoute(Subscriber<List<TouristRouteResponse>> subscriber, RequestBody requestBody) {
        Observable observable = getService().TouristRoute(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<List<TouristRouteResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * List result whose elements are ScenicspotsResponse.
     */
    public void Scenicspots(Subscriber<List<ScenicspotsResponse>> subscriber, RequestBody requestBody) {
        Observable observable = getService().Scenicspots(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<List<ScenicspotsResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * List result whose elements are ThematicroutesResponse.
     */
    public void thematicroute(Subscriber<List<ThematicroutesResponse>> subscriber, RequestBody requestBody) {
        Observable observable = getService().thematicroute(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<List<ThematicroutesResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single FormanceTimeResponse per emission. findPerformanceTime further down is a separate
     * call with a different result type.
     */
    public void getformanceTime(Subscriber<FormanceTimeResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().getformanceTime(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<FormanceTimeResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to SaveOrderResponse.
     */
    public void getsaveOrder(Subscriber<SaveOrderResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().getsaveOrder(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<SaveOrderResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to reserveCheckResponse.
     */
    public void reserveCheck(Subscriber<reserveCheckResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().reserveCheck(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<reserveCheckResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Typed to CheckpayOrderStatusResponse. PayOrderStatus further down uses the same result type
     * through a different service method, so a subscriber written for one also fits the other.
     */
    public void getcheckPayOrderStatus(Subscriber<CheckpayOrderStatusResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().getcheckPayOrderStatus(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<CheckpayOrderStatusResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * List of TopBannerImgResponse.
     */
    public void getTopBannerImg(Subscriber<List<TopBannerImgResponse>> subscriber, RequestBody requestBody) {
        Observable observable = getService().getTopBannerImg(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<List<TopBannerImgResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Same input and result types as getTopBannerImg; only the service method differs, so choosing
     * between them depends on what each service call returns.
     */
    public void getTopBannerImgs(Subscriber<List<TopBannerImgResponse>> subscriber, RequestBody requestBody) {
        Observable observable = getService().getTopBannerImgs(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<List<TopBannerImgResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to StockVerifyResponse.
     */
    public void StockVerify(Subscriber<StockVerifyResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().StockVerify(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<StockVerifyResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * List of queryBusinesResponse from a call that takes a body. queryBusiness and
     * StockTypeSelect below yield the same element type but take no input.
     */
    public void BusinessSelect(Subscriber<List<queryBusinesResponse>> subscriber, RequestBody requestBody) {
        Observable observable = getService().BusinessSelect(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<List<queryBusinesResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to findVerifyResponse.
     */
    public void findVerify(Subscriber<findVerifyResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().findVerify(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<findVerifyResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * String result.
     */
    public void verifyOperation(Subscriber<String> subscriber, RequestBody requestBody) {
        Observable observable = getService().verifyOperation(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to PlatformResponse.
     */
    public void queryPlatform(Subscriber<PlatformResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().queryPlatform(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<PlatformResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result; a subscriber that only needs completion can ignore the value passed to
     * onNext.
     */
    public void browseStatistics(Subscriber<String> subscriber, RequestBody requestBody) {
        Observable observable = getService().browseStatistics(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to lineRouteResponse.
     */
    public void lineRoute(Subscriber<lineRouteResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().lineRoute(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<lineRouteResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * Single-object result typed to BrowseTimesResponse.
     */
    public void browseTimes(Subscriber<BrowseTimesResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().browseTimes(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<BrowseTimesResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to MyCollectionResponse.
     */
    public void queryMyCollection(Subscriber<MyCollectionResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().queryMyCollection(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<MyCollectionResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * Single-object result typed to TravelsListResponse.
     */
    public void queryTravelsLis(Subscriber<TravelsListResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService().queryTravelsLis(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<TravelsListResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Takes no request input, so every call sends the same request from this class's side; any
     * variation comes from the service layer.
     */
    public void getWeather(Subscriber<List<WeatherInfoResponse>> subscriber) {
        Observable observable = getService().getWeather()
                .map(new HttpSubscribe.HttpCodeFuncData<List<WeatherInfoResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * No-argument call that shares its List of queryBusinesResponse type with BusinessSelect and
     * StockTypeSelect.
     */
    public void queryBusiness(Subscriber<List<queryBusinesResponse>> subscriber) {
        Observable observable = getService().queryBusiness()
                .map(new HttpSubscribe.HttpCodeFuncData<List<queryBusinesResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Another no-argument call yielding List of queryBusinesResponse, through its own service
     * method.
     */
    public void StockTypeSelect(Subscriber<List<queryBusinesResponse>> subscriber) {
        Observable observable = getService().StockTypeSelect()
                .map(new HttpSubscribe.HttpCodeFuncData<List<queryBusinesResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result from a call that takes a body.
     */
    public void queryNoRead(Subscriber<String> subscriber,RequestBody requestBody) {
        Observable observable = getService().queryNoRead(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to MyReleaseResponse.
     */
    public void queryMyRelease(Subscriber<MyReleaseResponse> subscriber,RequestBody requestBody) {
        Observable observable = getService().queryMyRelease(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<MyReleaseResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * No-argument call with a list result of DriverfreeResponse.
     */
    public void getDriverfree(Subscriber<List<DriverfreeResponse>> subscriber){
        Observable observable = getService().getDriverfree()
                .map(new HttpSubscribe.HttpCodeFuncData<List<DriverfreeResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * No-argument call with a list result of GuidefreeResponse.
     */
    public void getGuidefree(Subscriber<List<GuidefreeResponse>> subscriber){
        Observable observable = getService().getGuidefree()
                .map(new HttpSubscribe.HttpCodeFuncData<List<GuidefreeResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Typed to TravelGuideResponse. getTravelGuides below has the same input and result types
     * through a different service method.
     */
    public void getTravelGuide(Subscriber<TravelGuideResponse> subscriber,RequestBody requestBody){
        Observable observable = getService().getTravelGuide(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<TravelGuideResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    public void getTravelGuides(Subscriber<TravelGuideResponse> subscriber,RequestBody requestBody){
        Observable observable = getService().getTravelGuides(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<TravelGuideResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * No-argument list call of TravelGuideNoticeResponse. The numbered variants 1 to 3 below
     * repeat it exactly, with only the service method changed.
     */
    public void getTravelGuideNotice(Subscriber<List<TravelGuideNoticeResponse>> subscriber){
        Observable observable = getService().getTravelGuideNotice()
                .map(new HttpSubscribe.HttpCodeFuncData<List<TravelGuideNoticeResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * No-argument call typed to a single TravelNotesResponse.
     */
    public void TravelNotes(Subscriber<TravelNotesResponse> subscriber){
        Observable observable = getService().TravelNotes()
                .map(new HttpSubscribe.HttpCodeFuncData<TravelNotesResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * Identical to getTravelGuideNotice apart from the service method it invokes.
     */
    public void getTravelGuideNotice1(Subscriber<List<TravelGuideNoticeResponse>> subscriber){
        Observable observable = getService().getTravelGuideNotice1()
                .map(new HttpSubscribe.HttpCodeFuncData<List<TravelGuideNoticeResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    public void getTravelGuideNotice2(Subscriber<List<TravelGuideNoticeResponse>> subscriber){
        Observable observable = getService().getTravelGuideNotice2()
                .map(new HttpSubscribe.HttpCodeFuncData<List<TravelGuideNoticeResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    public void getTravelGuideNotice3(Subscriber<List<TravelGuideNoticeResponse>> subscriber){
        Observable observable = getService().getTravelGuideNotice3()
                .map(new HttpSubscribe.HttpCodeFuncData<List<TravelGuideNoticeResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * No-argument call typed to CustomerServerInfoResponse.
     */
    public void getCustomerServer(Subscriber<CustomerServerInfoResponse> subscriber){
        Observable observable = getService().getCustomerServer()
                .map(new HttpSubscribe.HttpCodeFuncData<CustomerServerInfoResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * No-argument call typed to QueryCustomerResponse.
     */
    public void queryCustomer(Subscriber<QueryCustomerResponse> subscriber) {
        Observable observable = getService().queryCustomer()
                .map(new HttpSubscribe.HttpCodeFuncData<QueryCustomerResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * No-argument call typed to queryAllOrderCountResponse.
     */
    public void queryAllOrderCount(Subscriber<queryAllOrderCountResponse> subscriber) {
        Observable observable = getService().queryAllOrderCount()
                .map(new HttpSubscribe.HttpCodeFuncData<queryAllOrderCountResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * No-argument list call of IntoLijiangTopItemResponse.
     */
    public void getIntoLijiangTopItem(Subscriber<List<IntoLijiangTopItemResponse>> subscriber){
        Observable observable = getService().getIntoLijiangTopItem()
                .map(new HttpSubscribe.HttpCodeFuncData<List<IntoLijiangTopItemResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Passes the version string unchanged to the service method; the result is a list of
     * IntoLijiangItemResponse.
     */
    public void getIntoLijiangItem(Subscriber<List<IntoLijiangItemResponse>> subscriber,String version){
        Observable observable = getService().getIntoLijiangItem(version)
                .map(new HttpSubscribe.HttpCodeFuncData<List<IntoLijiangItemResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Passes id unchanged to the service method and types the converted result as a String.
     */
    public void getLijiangDetailItem(Subscriber<String> subscriber, String id){
        Observable observable = getService().getLijiangDetailItem(id)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Sends exttype then topic, both Strings, in that order. Reversing them at a call site
     * compiles without complaint.
     */
    public void queryDoc(Subscriber<List<queryDocResponse>> subscriber, String exttype,String topic){
        Observable observable = getService().queryDoc(exttype,topic)
                .map(new HttpSubscribe.HttpCodeFuncData<List<queryDocResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Takes a RequestBody despite the parameter name userId. It is typed to LatestMessageRespone,
     * which is a different class from the LatestMessageResponse used by LatestMessaged below.
     */
    public void getLatestMessage(Subscriber<LatestMessageRespone> subscriber, RequestBody userId){
        Observable observable = getService().getLatestMessage(userId)
                .map(new HttpSubscribe.HttpCodeFuncData<LatestMessageRespone>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * List of NewAdvertisingTipsResult from a call that takes a body.
     */
    public void getNewAdvertisingTips(Subscriber<List<NewAdvertisingTipsResult>> subscriber,RequestBody requestBody){
        Observable observable = getService().getNewAdvertisingTips(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<List<NewAdvertisingTipsResult>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result.
     */
    public void readFlag(Subscriber<String> subscriber,RequestBody requestBody){
        Observable observable = getService().readFlag(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to OrderInfoResponse.
     */
    public void getOrderInfo(Subscriber<OrderInfoResponse> subscriber,RequestBody requestBody){
        Observable observable = getService().getOrderInfo(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<OrderInfoResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Same input and result types as queryGovTopic below, but a separate service method.
     */
    public void queryGovDTopic(Subscriber<queryGovTopicResponse> subscriber,RequestBody requestBody){
        Observable observable = getService().queryGovDTopic(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<queryGovTopicResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    public void queryGovTopic(Subscriber<queryGovTopicResponse> subscriber,RequestBody requestBody){
        Observable observable = getService().queryGovTopic(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<queryGovTopicResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result; cancelGovGoods below has the same shape through its own service method.
     */
    public void govGoods(Subscriber<String> subscriber,RequestBody requestBody){
        Observable observable = getService().govGoods(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result.
     */
    public void forwardDang(Subscriber<String> subscriber,RequestBody requestBody){
        Observable observable = getService().forwardDang(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result. addComment further down is a separate service method with the same signature.
     */
    public void addCommentd(Subscriber<String> subscriber,RequestBody requestBody){
        Observable observable = getService().addCommentd(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Typed to LatestMessageResponse; compare getLatestMessage, whose class name differs by one
     * letter.
     */
    public void LatestMessaged(Subscriber<LatestMessageResponse> subscriber,RequestBody requestBody){
        Observable observable = getService().LatestMessaged(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<LatestMessageResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    public void cancelGovGoods(Subscriber<String> subscriber,RequestBody requestBody){
        Observable observable = getService().cancelGovGoods(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to QueryCusOrderResponse.
     */
    public void queryCusOrder(Subscriber<QueryCusOrderResponse> subscriber,RequestBody requestBody){
        Observable observable = getService().queryCusOrder(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<QueryCusOrderResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to FindRecommendRespone.
     */
    public void gefindRecommend(Subscriber<FindRecommendRespone> subscriber,RequestBody requestBody){
        Observable observable = getService().gefindRecommend(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<FindRecommendRespone>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * List of ContactlistResponse from a call that takes a body. Contactlist below yields the same
     * type with no input.
     */
    public void getContactsInfo(Subscriber<List<ContactlistResponse>> subscriber, RequestBody requestBody) {
        Observable observable = getService().getContactsInfo(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<List<ContactlistResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to AddTravelsResponse.
     */
    public void addTravels(Subscriber<AddTravelsResponse> subscriber,RequestBody requestBody){
        Observable observable = getService().addTravels(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<AddTravelsResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result; addContactsInfo and deleteContactsInfo share this shape, each with its own
     * service method.
     */
    public void editContactsInfo(Subscriber<String> subscriber,RequestBody requestBody){
        Observable observable = getService().editContactsInfo(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result.
     */
    public void makeBatch(Subscriber<String> subscriber,RequestBody requestBody){
        Observable observable = getService().makeBatch(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * List of QueryHotelResponse. HotelList and HotelLists further down use a different,
     * single-object result type.
     */
    public void queryHotel(Subscriber<List<QueryHotelResponse>> subscriber, RequestBody requestBody) {
        Observable observable = getService().queryHotel(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<List<QueryHotelResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    public void deleteContactsInfo(Subscriber<String> subscriber,RequestBody requestBody){
        Observable observable = getService().deleteContactsInfo(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result.
     */
    public void getcheckorder(Subscriber<String> subscriber,RequestBody requestBody){
        Observable observable = getService().getcheckorder(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    public void addContactsInfo(Subscriber<String> subscriber,RequestBody requestBody){
        Observable observable = getService().addContactsInfo(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * List of CredentialsInfo from a call that takes a body. findCertificateType at the end yields
     * a different element type and takes no input.
     */
    public void getCertificateType(Subscriber<List<CredentialsInfo>> subscriber,RequestBody requestBody){
        Observable observable = getService().getCertificateType(requestBody)
               .map(new HttpSubscribe.HttpCodeFuncData<List<CredentialsInfo>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * No-argument list call of RestaurantResponse.
     */
    public void getrestaurant(Subscriber<List<RestaurantResponse>> subscriber){
        Observable observable = getService().getrestaurant()
                .map(new HttpSubscribe.HttpCodeFuncData<List<RestaurantResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * No-argument list call of DocumentResponse.
     */
    public void document(Subscriber<List<DocumentResponse>> subscriber){
        Observable observable = getService().document()
                .map(new HttpSubscribe.HttpCodeFuncData<List<DocumentResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * No-argument counterpart of getContactsInfo, with the same List of ContactlistResponse
     * result.
     */
    public void Contactlist(Subscriber<List<ContactlistResponse>> subscriber){
        Observable observable = getService().Contactlist()
                .map(new HttpSubscribe.HttpCodeFuncData<List<ContactlistResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to UserMessageInfo.
     */
    public void getMessage(Subscriber<UserMessageInfo> subscriber,RequestBody requestBody){
        Observable observable = getService().getMessage(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<UserMessageInfo>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * Typed to MakeorderResponse. payOrder further down is a different call typed to
     * WaitpayforResponse.
     */
    public void getpayOrder(Subscriber<MakeorderResponse> subscriber,RequestBody requestBody){
        Observable observable = getService().getpayOrder(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<MakeorderResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to findAppVersionConfigResponse.
     */
    public void findAppVersionConfig(Subscriber<findAppVersionConfigResponse> subscriber,RequestBody requestBody){
        Observable observable = getService().findAppVersionConfig(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<findAppVersionConfigResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result, separate from queryNoRead above.
     */
    public void NoReadMessage(Subscriber<String> subscriber,RequestBody requestBody){
        Observable observable = getService().NoReadMessage(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result.
     */
    public void getGroup (Subscriber<String> subscriber, RequestBody requestBody){
        Observable observable = getService().getGroup(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }


    /**
     * Typed to Object, so the subscriber gets the converted value with no static type and must
     * test or cast it itself.
     */
    public  void changeUserInfo (Subscriber<Object> subscriber, RequestBody requestBody){
        Observable observable = getService().changeUserInfo(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<Object>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result.
     */
    public void changePassword (Subscriber<String> subscriber, RequestBody requestBody){
        Observable observable = getService().changePassword(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Typed to a String array. Arrays keep their element type at runtime, so a value of another
     * type fails at the subscriber's typed onNext instead of being passed along silently as a List
     * would be.
     */
    public void uploadImg (Subscriber<String[]> subscriber, RequestBody param){
        Observable observable = getService().uploadImg(param)
                .map(new HttpSubscribe.HttpCodeFuncData<String[]>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * Typed to FaceResponse; uploadDetectLiveFace4Hotel below produces the same type from its own
     * service method.
     */
    public void uploadImaface (Subscriber<FaceResponse> subscriber, RequestBody param){
        Observable observable = getService().uploadImaface(param)
                .map(new HttpSubscribe.HttpCodeFuncData<FaceResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    public void uploadDetectLiveFace4Hotel (Subscriber<FaceResponse> subscriber, RequestBody param){
        Observable observable = getService(). uploadDetectLiveFace4Hotel(param)
                .map(new HttpSubscribe.HttpCodeFuncData<FaceResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to OrderDetailResponse.
     */
    public void getOrderDetailInfo (Subscriber<OrderDetailResponse> subscriber, RequestBody param){
        Observable observable = getService().getOrderDetailInfo(param)
                .map(new HttpSubscribe.HttpCodeFuncData<OrderDetailResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to CommentBytravelResponse.
     */
    public void  findCommentBytravelId (Subscriber<CommentBytravelResponse> subscriber, RequestBody param){
        Observable observable = getService().findCommentBytravelId(param)
                .map(new HttpSubscribe.HttpCodeFuncData<CommentBytravelResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * String result.
     */
    public void  addTravelsComment (Subscriber<String> subscriber, RequestBody param){
        Observable observable = getService().addTravelsComment(param)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * String result.
     */
    public void  refundOrder (Subscriber<String> subscriber, RequestBody param){
        Observable observable = getService().refundOrder(param)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result.
     */
    public void  examine(Subscriber<String> subscriber, RequestBody param){
        Observable observable = getService().examine(param)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to OrderManagerResponse.
     */
    public void orderManager (Subscriber<OrderManagerResponse> subscriber, RequestBody param){
        Observable observable = getService().orderManager(param)
                .map(new HttpSubscribe.HttpCodeFuncData<OrderManagerResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result; cancelOrders further down has the same signature and a separate service
     * method.
     */
    public void cancelOrder (Subscriber<String> subscriber, RequestBody param){
        Observable observable = getService().cancelOrder(param)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Typed to wechatResponse, with a RequestBody parameter named id. wechas below returns a plain
     * String instead.
     */
    public void wechat(Subscriber<wechatResponse> subscriber, RequestBody id) {
        Observable observable = getService().wechat(id)
                .map(new HttpSubscribe.HttpCodeFuncData<wechatResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * List of queryOrderTypeResponse; queryOrderTypes below is identical apart from the service
     * method.
     */
    public void queryOrderType (Subscriber<List<queryOrderTypeResponse>> subscriber, RequestBody param){
        Observable observable = getService().queryOrderType(param)
                .map(new HttpSubscribe.HttpCodeFuncData<List<queryOrderTypeResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    public void queryOrderTypes (Subscriber<List<queryOrderTypeResponse>> subscriber, RequestBody param){
        Observable observable = getService().queryOrderTypes(param)
                .map(new HttpSubscribe.HttpCodeFuncData<List<queryOrderTypeResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single HotelListResponse per emission; HotelLists below shares both the input and the result
     * type.
     */
    public void HotelList(Subscriber<HotelListResponse> subscriber, RequestBody requestBody){
        Observable observable = getService().HotelList(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<HotelListResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    public void HotelLists(Subscriber<HotelListResponse> subscriber, RequestBody requestBody){
        Observable observable = getService().HotelLists(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<HotelListResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to RouteResponse.
     */
    public void Route(Subscriber<RouteResponse> subscriber, RequestBody requestBody){
        Observable observable = getService().Route(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<RouteResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    public void cancelOrders (Subscriber<String> subscriber, RequestBody param){
        Observable observable = getService().cancelOrders(param)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result from a call that takes a body.
     */
    public void wechas(Subscriber<String> subscriber, RequestBody requestBody) {
        Observable observable = getService().wechas(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to MyCommentInfo.
     */
    public void getMyComment(Subscriber<MyCommentInfo> subscriber,RequestBody requestBody){
        Observable observable = getService().getMyComment(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<MyCommentInfo>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Passes the id string unchanged to the service method and yields a String.
     */
    public void  deleteMyComment(Subscriber<String> subscriber, String id){
        Observable observable = getService().deleteMyComment(id)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Passes the version string unchanged and types the result as TravelLatestdealiResponse.
     */
    public void queryTravels(Subscriber<TravelLatestdealiResponse> subscriber,String version){
        Observable observable = getService().queryTravels(version)
                .map(new HttpSubscribe.HttpCodeFuncData<TravelLatestdealiResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Same String-in, String-out shape as likeCountUp below, each with its own service method.
     */
    public void browseCountUp(Subscriber<String> subscriber, String id){
        Observable observable = getService().browseCountUp(id)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    public void  likeCountUp(Subscriber<String> subscriber, String id){
        Observable observable = getService().likeCountUp(id)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result from a call that takes a body.
     */
    public void  editComment(Subscriber<String> subscriber,RequestBody requestBody){
        Observable observable = getService().editComment(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    public void  addComment(Subscriber<String> subscriber,RequestBody requestBody){
        Observable observable = getService().addComment(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result.
     */
    public void uploadingComment(Subscriber<String> subscriber,RequestBody requestBody){
        Observable observable = getService().uploadingComment(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result.
     */
    public void saveGovTopic(Subscriber<String> subscriber,RequestBody requestBody){
        Observable observable = getService().saveGovTopic(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * Typed to UserInfos, a different class from the UserInfo that login yields.
     */
    public void logins(Subscriber<UserInfos> subscriber,RequestBody requestBody){
        Observable observable = getService().logins(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<UserInfos>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to UserDetailedResponse.
     */
    public void userdetailed(Subscriber<UserDetailedResponse> subscriber,RequestBody requestBody){
        Observable observable = getService().userdetailed(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<UserDetailedResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * No-argument list call of PersonalDataResponse.
     */
    public void PersonalData(Subscriber<List<PersonalDataResponse>> subscriber) {
        Observable observable = getService().PersonalData()
                .map(new HttpSubscribe.HttpCodeFuncData<List<PersonalDataResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * List of TopcontactsResponse from a call that takes a body.
     */
    public void Topcontacts(Subscriber<List<TopcontactsResponse>> subscriber, RequestBody requestBody){
        Observable observable = getService().Topcontacts(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<List<TopcontactsResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result; addBusiness, deleteContacts and updateBusiness below share this shape.
     */
    public void updateUser(Subscriber<String> subscriber, RequestBody requestBody){
        Observable observable = getService().updateUser(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    public void addBusiness(Subscriber<String> subscriber, RequestBody requestBody){
        Observable observable = getService().addBusiness(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    public void deleteContacts(Subscriber<String> subscriber, RequestBody requestBody){
        Observable observable = getService().deleteContacts(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    public void updateBusiness(Subscriber<String> subscriber, RequestBody requestBody){
        Observable observable = getService().updateBusiness(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Single-object result typed to MessageNotifiReponse.
     */
    public void getMessageS (Subscriber<MessageNotifiReponse> subscriber, RequestBody requestBody){
        Observable observable = getService().getMessageS(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<MessageNotifiReponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * String result.
     */
    public void updateRead(Subscriber<String> subscriber, RequestBody requestBody){
        Observable observable = getService().updateRead(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<String>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Typed to WaitpayforResponse, unlike getpayOrder above.
     */
    public void payOrder(Subscriber<WaitpayforResponse> subscriber, RequestBody requestBody){
        Observable observable = getService().payOrder(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<WaitpayforResponse>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * List of fastTicketResponse, with a RequestBody parameter named id.
     */
    public void fastTicket (Subscriber<List<fastTicketResponse>> subscriber, RequestBody id) {
        Observable observable = getService().fastTicket(id)
                .map(new HttpSubscribe.HttpCodeFuncData<List<fastTicketResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * List of rightCheckResponse, with a RequestBody parameter named id.
     */
    public void fastOrderCheck (Subscriber<List<rightCheckResponse>> subscriber, RequestBody id) {
        Observable observable = getService().fastOrderCheck(id)
                .map(new HttpSubscribe.HttpCodeFuncData<List<rightCheckResponse>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * Same result type as getcheckPayOrderStatus, through a separate service method.
     */
    public void PayOrderStatus (Subscriber<CheckpayOrderStatusResponse> subscriber, RequestBody requestBody) {
        Observable observable = getService(). PayOrderStatus(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<CheckpayOrderStatusResponse>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * The result class comes from the entity.request package rather than a response package, yet
     * it is used here only as the converted result type.
     */
    public void findCooperativeSupplierAndProduct (Subscriber<findCooperativeSupplierAndProductResult> subscriber, RequestBody requestBody) {
        Observable observable = getService().findCooperativeSupplierAndProduct(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<findCooperativeSupplierAndProductResult>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * List of findCooperativeProductResult.
     */
    public void findCooperativeProduct (Subscriber<List<findCooperativeProductResult>> subscriber, RequestBody requestBody) {
        Observable observable = getService().findCooperativeProduct(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<List<findCooperativeProductResult>>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * Typed to findScenicSpotsTimeResult; findPerformanceTime below converts to the same class
     * from its own service method.
     */
    public void findScenicSpotsTime (Subscriber<findScenicSpotsTimeResult> subscriber, RequestBody requestBody) {
        Observable observable = getService().findScenicSpotsTime(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<findScenicSpotsTimeResult>());
        toSubscribeMainThread(observable, subscriber);
    }
    public void findPerformanceTime (Subscriber<findScenicSpotsTimeResult> subscriber, RequestBody requestBody) {
        Observable observable = getService().findPerformanceTime(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<findScenicSpotsTimeResult>());
        toSubscribeMainThread(observable, subscriber);
    }


    /**
     * No-argument list call of findProvinceResult, unlike the city and district lookups below,
     * which take a body.
     */
    public void findProvince (Subscriber<List<findProvinceResult>> subscriber ) {
        Observable observable = getService().findProvince()
                .map(new HttpSubscribe.HttpCodeFuncData<List<findProvinceResult>>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * List of findCityByProvinceIdResult from a call that takes a body.
     */
    public void findCityByProvinceId (Subscriber<List<findCityByProvinceIdResult>> subscriber, RequestBody requestBody ) {
        Observable observable = getService().findCityByProvinceId(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<List<findCityByProvinceIdResult>>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * List of findDistrictByCityIdResult from a call that takes a body.
     */
    public void findDistrictByCityId (Subscriber<List<findDistrictByCityIdResult>> subscriber, RequestBody requestBody) {
        Observable observable = getService().findDistrictByCityId(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncData<List<findDistrictByCityIdResult>>());
        toSubscribeMainThread(observable, subscriber);
    }
    /**
     * The only method that maps through HttpCodeFuncDataALL instead of HttpCodeFuncData. What
     * reaches the subscriber depends on that class, so switching to the common converter can
     * change the value onNext receives.
     */
    public void createOrder (Subscriber<CreateOrderResult> subscriber, RequestBody requestBody) {
        Observable observable = getService().createOrder(requestBody)
                .map(new HttpSubscribe.HttpCodeFuncDataALL<CreateOrderResult>());
        toSubscribeMainThread(observable, subscriber);
    }

    /**
     * No-argument list call of findCertificateTypeResultBean. It is separate from
     * getCertificateType, which takes a body and yields CredentialsInfo.
     */
    public void findCertificateType (Subscriber<List<findCertificateTypeResultBean>> subscriber) {
        Observable observable = getService().findCertificateType()
                .map(new HttpSubscribe.HttpCodeFuncData<List<findCertificateTypeResultBean>>());
        toSubscribeMainThread(observable, subscriber);
    }

}
