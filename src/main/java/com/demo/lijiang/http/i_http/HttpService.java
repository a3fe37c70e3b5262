/*
 * Declares the app's HTTP endpoints for Retrofit: each method ties a relative path and verb to an
 * RxJava Observable of the parsed reply, and nothing is sent until that Observable is subscribed.
 * Paths carry no leading slash, so each resolves under the path of its base URL. POST methods take
 * a ready-made okhttp RequestBody that Retrofit sends as it stands, and a null one is rejected
 * before any request goes out. GET methods send their few arguments as query parameters, and a
 * null value drops that parameter. Almost all replies arrive wrapped in HttpCodeData; three
 * methods parse the bare body instead.
 */
package com.demo.lijiang.http.i_http;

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
import com.demo.lijiang.http.HttpCodeData;
import com.demo.lijiang.view.activity.Map.response.SportInfoResponse;
import com.demo.lijiang.view.activity.Map.response.lineLIstResponse;
import com.demo.lijiang.view.activity.Map.response.serverIdResponse;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 网络请求接口: one method per HttpFactory call, of the same name.
 */
// Paths: the method name relative to ConstantRequestURL.BASE_URL (JSON body -> POST, none -> GET), under "v1_0/" (account/version calls made without a session), "userActionInterface/" (likes, forwards, browse counts) or "businessFrequentContactsInterface/" (company frequent contacts), which HttpInterceptor leaves unsigned.
public interface HttpService {

    // "urlname" (HttpInterceptor moves the call to that host and signs it with the company account):
    // test1 = ConstantRequestURLs, company portal (login, account, frequent contacts, messages, banner, quick ticket);
    // test2 = CompanypayURL ("mall-order"), company order payment;
    // test3 = ConstantRequestURL.BASE_URLc, company booking (CompanyOrderActivity, CompanyBookFragment) and stock review (ToexamineActivity).
    // No header: tourist calls and calls shared by both sides (getGroup, findAppVersionConfig).

    @POST("v1_0/getCheckCode")
    Observable<HttpCodeData<String>> getCheckCode(@Body RequestBody requestBody);

    /**
     * data is only a String here, as for retrievePassword, so the caller learns the outcome from
     * the envelope's code, msg and success.
     */
    @POST("v1_0/regist")
    Observable<HttpCodeData<String>> regist(@Body RequestBody requestBody);

    @POST("v1_0/retrievePassword")
    Observable<HttpCodeData<String>> retrievePassword(@Body RequestBody requestBody);

    /**
     * data is parsed into UserInfo, the object that carries the request-header token; if the reply
     * has no data it stays null.
     */
    @POST("v1_0/login")
    Observable<HttpCodeData<UserInfo>> login(@Body RequestBody requestBody);

    @POST("getColumnData")
    Observable<HttpCodeData<ProtuctResponse>> getColumnData(@Body RequestBody requestBody);

    /**
     * data is a JSON array here, parsed into a List of ProductFragmentReponse; an empty array
     * gives an empty list, an absent one null.
     */
    @POST("getProductFragment")
    Observable<HttpCodeData<List<ProductFragmentReponse>>> getProductFragment(@Body RequestBody requestBody);

    @POST("queryUnpaidOrder")
    Observable<HttpCodeData<String>> queryUnpaidOrder(@Body RequestBody requestBody);

    /**
     * forwardCollection, govGoods, forwardDang and cancelGovGoods all post under
     * userActionInterface/ and receive only a String in data.
     */
    @POST("userActionInterface/forwardCollection")
    Observable<HttpCodeData<String>> forwardCollection(@Body RequestBody requestBody);

    // The callers pass the order id itself; Gson sends it as a JSON string.
    @POST("findCreateOrderResult")
    Observable<HttpCodeData<PayResponse>> findCreateOrderResult(@Body String requestBody);

    @POST("getTicket_Booking")
    Observable<HttpCodeData<Ticket_BookingRespone>> getTicket_Booking(@Body RequestBody requestBody);

    @POST("getScenicspot_ticketing")
    Observable<HttpCodeData<SpotsMoreLisResponse>> getScenicspot_ticketing(@Body RequestBody requestBody);

    @POST("searchXl")
    Observable<HttpCodeData<SearchResponse>> searchXl(@Body RequestBody requestBody);

    /**
     * The test1 variant of the password change; changePassword further down has no header and is
     * answered by the default service.
     */
    @Headers("urlname: test1")
    @POST("changePasswords")
    Observable<HttpCodeData<String>> changePasswords(@Body RequestBody requestBody);

    @POST("getProductDetails")
    Observable<HttpCodeData<ProductDetailsResponse>> getProductDetails(@Body RequestBody requestBody);

    @POST("getUserComment")
    Observable<HttpCodeData<UsercommentResponse>> getUserComment(@Body RequestBody requestBody);

    @POST("getcalendarinformation")
    Observable<HttpCodeData<CalendarinformationResponse>> getcalendarinformation(@Body RequestBody requestBody);

    @POST("getSelectionperiod")
    Observable<HttpCodeData<SelectionperiodResponse>> getSelectionperiod(@Body RequestBody requestBody);

    /**
     * Productdetails differs from getProductDetails by case and by shape: this one parses data as
     * a List of ProductDetailsResponses, that one as a single ProductDetailsResponse.
     */
    @POST("Productdetails")
    Observable<HttpCodeData<List<ProductDetailsResponses>>> Productdetails(@Body RequestBody requestBody);

    /**
     * Returns the body itself as a String, not wrapped in HttpCodeData, so the caller gets no
     * code, msg or success to check.
     */
    @GET("findMapId")
    Observable<String> findMapId();

    /**
     * The five query parameters are appended in the declared order; sign and signaturenonce come
     * from the caller, so any signing happens before this call. The reply is parsed straight into
     * SportInfoResponse with no envelope.
     */
    @GET("SportInfo")
    Observable<SportInfoResponse> SportInfo(@Query("service") String service, @Query("version") String version, @Query("signaturenonce") String signaturenonce, @Query("accessids") String accessids, @Query("sign") String sign);

    /**
     * openId is put in the query string exactly as passed and dropped when null.
     */
    @GET("lineList")
    Observable<HttpCodeData<lineLIstResponse>> lineList(@Query("openId") String openId);

    /**
     * The query key is the lowercase productid, spelled exactly as written here.
     */
    @GET("serverSportsId")
    Observable<HttpCodeData<serverIdResponse>> serverSportsId(@Query("productid") String productid);

    @POST("InvoiceRecord")
    Observable<HttpCodeData<InvoiceResponse>> InvoiceRecord(@Body RequestBody requestBody);

    @POST("findBatchOrder")
    Observable<HttpCodeData<findBatchOrderResponse>> findBatchOrder(@Body RequestBody requestBody);

    @POST("retryOrder")
    Observable<HttpCodeData<String>> retryOrder(@Body RequestBody requestBody);

    /**
     * TouristRoute, Scenicspots and thematicroute each parse data as a list of their own response
     * class; paths are sent with the capitals exactly as written.
     */
    @POST("TouristRoute")
    Observable<HttpCodeData<List<TouristRouteResponse>>> TouristRoute(@Body RequestBody requestBody);

    @POST("Scenicspots")
    Observable<HttpCodeData<List<ScenicspotsResponse>>> Scenicspots(@Body RequestBody requestBody);

    @POST("thematicroute")
    Observable<HttpCodeData<List<ThematicroutesResponse>>> thematicroute(@Body RequestBody requestBody);

    @POST("getformanceTime")
    Observable<HttpCodeData<FormanceTimeResponse>> getformanceTime(@Body RequestBody requestBody);

    /**
     * The body is the serialized SubmitorderResponse or LineordersResponse built by the order
     * screens; the reply is parsed as SaveOrderResponse.
     */
    @POST("getsaveOrder")
    Observable<HttpCodeData<SaveOrderResponse>> getsaveOrder(@Body RequestBody requestBody);

    @POST("reserveCheck")
    Observable<HttpCodeData<reserveCheckResponse>> reserveCheck(@Body RequestBody requestBody);

    /**
     * The header-less counterpart of PayOrderStatus further down: both parse data as
     * CheckpayOrderStatusResponse.
     */
    @POST("getcheckPayOrderStatus")
    Observable<HttpCodeData<CheckpayOrderStatusResponse>> getcheckPayOrderStatus(@Body RequestBody requestBody);

    /**
     * getTopBannerImg and getTopBannerImgs parse the same List of TopBannerImgResponse; only the
     * test1 header on the second sets them apart.
     */
    @POST("getTopBannerImg")
    Observable<HttpCodeData<List<TopBannerImgResponse>>> getTopBannerImg(@Body RequestBody requestBody);

    @Headers("urlname: test1")
    @POST("getTopBannerImgs")
    Observable<HttpCodeData<List<TopBannerImgResponse>>> getTopBannerImgs(@Body RequestBody requestBody);

    /**
     * StockVerify, findVerify and verifyOperation share the test3 header, and of the three only
     * verifyOperation returns a bare String.
     */
    @Headers("urlname: test3")
    @POST("StockVerify")
    Observable<HttpCodeData<StockVerifyResponse>> StockVerify(@Body RequestBody requestBody);

    /**
     * BusinessSelect posts a body, while queryBusiness and StockTypeSelect below fetch the same
     * List of queryBusinesResponse by GET with no arguments.
     */
    @Headers("urlname: test3")
    @POST("BusinessSelect")
    Observable<HttpCodeData<List<queryBusinesResponse>>> BusinessSelect(@Body RequestBody requestBody);

    @Headers("urlname: test3")
    @POST("findVerify")
    Observable<HttpCodeData<findVerifyResponse>> findVerify(@Body RequestBody requestBody);

    @Headers("urlname: test3")
    @POST("verifyOperation")
    Observable<HttpCodeData<String>> verifyOperation(@Body RequestBody requestBody);

    @POST("queryPlatform")
    Observable<HttpCodeData<PlatformResponse>> queryPlatform(@Body RequestBody requestBody);

    /**
     * browseStatistics returns only a String, while browseTimes below, under the same prefix,
     * parses data into BrowseTimesResponse.
     */
    @POST("userActionInterface/browseStatistics")
    Observable<HttpCodeData<String>> browseStatistics(@Body RequestBody requestBody);

    @POST("lineRoute")
    Observable<HttpCodeData<lineRouteResponse>> lineRoute(@Body RequestBody requestBody);

    @POST("userActionInterface/browseTimes")
    Observable<HttpCodeData<BrowseTimesResponse>> browseTimes(@Body RequestBody requestBody);

    @POST("queryMyCollection")
    Observable<HttpCodeData<MyCollectionResponse>> queryMyCollection(@Body RequestBody requestBody);

    @POST("queryTravelsLis")
    Observable<HttpCodeData<TravelsListResponse>> queryTravelsLis(@Body RequestBody requestBody);

    /**
     * Sends neither query nor body, so every call is the same request; data is a List of
     * WeatherInfoResponse.
     */
    @GET("getWeather")
    Observable<HttpCodeData<List<WeatherInfoResponse>>> getWeather();

    @Headers("urlname: test3")
    @GET("queryBusiness")
    Observable<HttpCodeData<List<queryBusinesResponse>>> queryBusiness();

    @Headers("urlname: test3")
    @GET("StockTypeSelect")
    Observable<HttpCodeData<List<queryBusinesResponse>>> StockTypeSelect();

    @POST("queryNoRead")
    Observable<HttpCodeData<String>> queryNoRead(@Body RequestBody requestBody);

    @POST("queryMyRelease")
    Observable<HttpCodeData<MyReleaseResponse>> queryMyRelease(@Body RequestBody requestBody);

    /**
     * getDriverfree and getGuidefree are argument-free GETs, each parsing data as a list of its
     * own type.
     */
    @GET("getDriverfree")
    Observable<HttpCodeData<List<DriverfreeResponse>>> getDriverfree();

    @GET("getGuidefree")
    Observable<HttpCodeData<List<GuidefreeResponse>>> getGuidefree();

    /**
     * getTravelGuide and getTravelGuides post to different paths but parse into the same
     * TravelGuideResponse.
     */
    @POST("getTravelGuide")
    Observable<HttpCodeData<TravelGuideResponse>> getTravelGuide(@Body RequestBody requestBody);

    @POST("getTravelGuides")
    Observable<HttpCodeData<TravelGuideResponse>> getTravelGuides(@Body RequestBody requestBody);

    /**
     * getTravelGuideNotice and getTravelGuideNotice1, 2 and 3 are four separate GET paths sharing
     * one result type, a List of TravelGuideNoticeResponse.
     */
    @GET("getTravelGuideNotice")
    Observable<HttpCodeData<List<TravelGuideNoticeResponse>>> getTravelGuideNotice();

    @GET("TravelNotes")
    Observable<HttpCodeData<TravelNotesResponse>> TravelNotes();

    @GET("getTravelGuideNotice1")
    Observable<HttpCodeData<List<TravelGuideNoticeResponse>>> getTravelGuideNotice1();

    @GET("getTravelGuideNotice2")
    Observable<HttpCodeData<List<TravelGuideNoticeResponse>>> getTravelGuideNotice2();

    @GET("getTravelGuideNotice3")
    Observable<HttpCodeData<List<TravelGuideNoticeResponse>>> getTravelGuideNotice3();

    @GET("getCustomerServer")
    Observable<HttpCodeData<CustomerServerInfoResponse>> getCustomerServer();

    @GET("queryCustomer")
    Observable<HttpCodeData<QueryCustomerResponse>> queryCustomer();

    @GET("queryAllOrderCount")
    Observable<HttpCodeData<queryAllOrderCountResponse>> queryAllOrderCount();

    @GET("getIntoLijiangTopItem")
    Observable<HttpCodeData<List<IntoLijiangTopItemResponse>>> getIntoLijiangTopItem();

    /**
     * version is sent as a query parameter and omitted when null; queryTravels further down takes
     * the same parameter.
     */
    @GET("getIntoLijiangItem")
    Observable<HttpCodeData<List<IntoLijiangItemResponse>>> getIntoLijiangItem(@Query("version") String version);

    /**
     * data for the detail item is a plain String, not a structured object.
     */
    @GET("getLijiangDetailItem")
    Observable<HttpCodeData<String>> getLijiangDetailItem(@Query("id") String id);

    /**
     * exttype and topic are appended as two query parameters in that order; either is left out
     * when null.
     */
    @GET("queryDoc")
    Observable<HttpCodeData<List<queryDocResponse>>> queryDoc(@Query("exttype") String exttype, @Query("topic") String topic);

    /**
     * Though named userId, the parameter is a whole RequestBody, so the server gets whatever JSON
     * the caller built; the result type LatestMessageRespone is distinct from the
     * LatestMessageResponse of LatestMessaged.
     */
    @POST("getLatestMessage")
    Observable<HttpCodeData<LatestMessageRespone>> getLatestMessage(@Body RequestBody userId);

    @POST("getNewAdvertisingTips")
    Observable<HttpCodeData<List<NewAdvertisingTipsResult>>> getNewAdvertisingTips(@Body RequestBody requestBody);

    @POST("readFlag")
    Observable<HttpCodeData<String>> readFlag(@Body RequestBody requestBody);

    @POST("getOrderInfo")
    Observable<HttpCodeData<OrderInfoResponse>> getOrderInfo(@Body RequestBody requestBody);

    /**
     * queryGovDTopic and queryGovTopic differ only in path; both parse data as
     * queryGovTopicResponse.
     */
    @POST("queryGovDTopic")
    Observable<HttpCodeData<queryGovTopicResponse>> queryGovDTopic(@Body RequestBody requestBody);

    @POST("queryGovTopic")
    Observable<HttpCodeData<queryGovTopicResponse>> queryGovTopic(@Body RequestBody requestBody);

    @POST("userActionInterface/govGoods")
    Observable<HttpCodeData<String>> govGoods(@Body RequestBody requestBody);

    @POST("userActionInterface/forwardDang")
    Observable<HttpCodeData<String>> forwardDang(@Body RequestBody requestBody);

    /**
     * addCommentd is a separate path from addComment further down; both are answered with a
     * String.
     */
    @POST("addCommentd")
    Observable<HttpCodeData<String>> addCommentd(@Body RequestBody requestBody);

    @POST("LatestMessaged")
    Observable<HttpCodeData<LatestMessageResponse>> LatestMessaged(@Body RequestBody requestBody);

    @POST("userActionInterface/cancelGovGoods")
    Observable<HttpCodeData<String>> cancelGovGoods(@Body RequestBody requestBody);

    @POST("queryCusOrder")
    Observable<HttpCodeData<QueryCusOrderResponse>> queryCusOrder(@Body RequestBody requestBody);

    @POST("gefindRecommend")
    Observable<HttpCodeData<FindRecommendRespone>> gefindRecommend(@Body RequestBody requestBody);

    /**
     * getContactsInfo posts a body, while Contactlist below fetches by GET; both parse data as a
     * List of ContactlistResponse.
     */
    @POST("getContactsInfo")
    Observable<HttpCodeData<List<ContactlistResponse>>> getContactsInfo(@Body RequestBody requestBody);

    @POST("addTravels")
    Observable<HttpCodeData<AddTravelsResponse>> addTravels(@Body RequestBody requestBody);

    /**
     * Expects the serialized EditContactRequest, whose individualFrequentContactsId selects the
     * contact to change.
     */
    @POST("editContactsInfo")
    Observable<HttpCodeData<String>> editContactsInfo(@Body RequestBody requestBody);

    /**
     * makeBatch takes the serialized InvoicePersonRequest and gets back only a String.
     */
    @POST("makeBatch")
    Observable<HttpCodeData<String>> makeBatch(@Body RequestBody requestBody);

    @POST("queryHotel")
    Observable<HttpCodeData<List<QueryHotelResponse>>> queryHotel(@Body RequestBody requestBody);

    @POST("deleteContactsInfo")
    Observable<HttpCodeData<String>> deleteContactsInfo(@Body RequestBody requestBody);

    @POST("getcheckorder")
    Observable<HttpCodeData<String>> getcheckorder(@Body RequestBody requestBody);

    @POST("addContactsInfo")
    Observable<HttpCodeData<String>> addContactsInfo(@Body RequestBody requestBody);

    /**
     * The tourist certificate-type list; PersonalData under test1 and findCertificateType under
     * test3 return the company-side lists in their own types.
     */
    @POST("getCertificateType")
    Observable<HttpCodeData<List<CredentialsInfo>>> getCertificateType(@Body RequestBody requestBody);

    @GET("getrestaurant")
    Observable<HttpCodeData<List<RestaurantResponse>>> getrestaurant();

    @GET("document")
    Observable<HttpCodeData<List<DocumentResponse>>> document();

    @GET("Contactlist")
    Observable<HttpCodeData<List<ContactlistResponse>>> Contactlist();

    /**
     * getMessage gives the tourist list as UserMessageInfo, while getMessageS further down is the
     * test1 call returning MessageNotifiReponse, the class whose fields UserMessageInfo's nested
     * beans inherit.
     */
    @POST("getMessage")
    Observable<HttpCodeData<UserMessageInfo>> getMessage(@Body RequestBody requestBody);

    @POST("getpayOrder")
    Observable<HttpCodeData<MakeorderResponse>> getpayOrder(@Body RequestBody requestBody);

    @POST("v1_0/findAppVersionConfig")
    Observable<HttpCodeData<findAppVersionConfigResponse>> findAppVersionConfig(@Body RequestBody requestBody);

    @POST("NoReadMessage")
    Observable<HttpCodeData<String>> NoReadMessage(@Body RequestBody requestBody);

    @POST("getGroup")
    Observable<HttpCodeData<String>> getGroup(@Body RequestBody requestBody);

    /**
     * data is declared as Object, so the converter has no bean to fill and hands back whatever
     * generic value it builds from the reply.
     */
    @POST("changeUserInfo")
    Observable<HttpCodeData<Object>> changeUserInfo(@Body RequestBody requestBody);

    /**
     * Takes the serialized EditUserInfoRequest with only the password fields set.
     */
    @POST("changePassword")
    Observable<HttpCodeData<String>> changePassword(@Body RequestBody requestBody);

    /**
     * data arrives as a String array, while AddCommentRequest.picturePath and
     * SaveTravelsRequest.picturePathStr each take a single String, so the array has to become one
     * value before it fills them.
     */
    @POST("uploadImg")
    Observable<HttpCodeData<String[]>> uploadImg(@Body RequestBody param);

    /**
     * uploadImaface and uploadDetectLiveFace4Hotel post to separate paths but share FaceResponse
     * as their result.
     */
    @POST("uploadImaface")
    Observable<HttpCodeData<FaceResponse>> uploadImaface(@Body RequestBody param);

    @POST("uploadDetectLiveFace4Hotel")
    Observable<HttpCodeData<FaceResponse>> uploadDetectLiveFace4Hotel(@Body RequestBody param);

    @POST("getOrderDetailInfo")
    Observable<HttpCodeData<OrderDetailResponse>> getOrderDetailInfo(@Body RequestBody param);

    /**
     * findCommentBytravelId parses data into CommentBytravelResponse; addTravelsComment below
     * returns only a String.
     */
    @POST("findCommentBytravelId")
    Observable<HttpCodeData<CommentBytravelResponse>> findCommentBytravelId(@Body RequestBody param);

    @POST("addTravelsComment")
    Observable<HttpCodeData<String>> addTravelsComment(@Body RequestBody param);

    /**
     * refundOrder, examine and cancelOrder each return only a String; cancelOrders further down is
     * the test2 counterpart of cancelOrder.
     */
    @POST("refundOrder")
    Observable<HttpCodeData<String>> refundOrder(@Body RequestBody param);

    @POST("examine")
    Observable<HttpCodeData<String>> examine(@Body RequestBody param);

    @POST("orderManager")
    Observable<HttpCodeData<OrderManagerResponse>> orderManager(@Body RequestBody param);

    @POST("cancelOrder")
    Observable<HttpCodeData<String>> cancelOrder(@Body RequestBody param);

    /**
     * wechat parses data into wechatResponse, while its test2 twin wechas returns a bare String,
     * so the two replies are read differently.
     */
    @POST("wechat")
    Observable<HttpCodeData<wechatResponse>> wechat(@Body RequestBody id);

    @POST("queryOrderType")
    Observable<HttpCodeData<List<queryOrderTypeResponse>>> queryOrderType(@Body RequestBody param);

    // The company payment twin of queryOrderType (WaitPayforModule), like cancelOrders / wechas.
    @Headers("urlname: test2")
    @POST("queryOrderTypes")
    Observable<HttpCodeData<List<queryOrderTypeResponse>>> queryOrderTypes(@Body RequestBody param);

    /**
     * HotelList and HotelLists have no header and share HotelListResponse; they differ only by
     * path.
     */
    @POST("HotelList")
    Observable<HttpCodeData<HotelListResponse>> HotelList(@Body RequestBody requestBody);

    @POST("HotelLists")
    Observable<HttpCodeData<HotelListResponse>> HotelLists(@Body RequestBody requestBody);

    @POST("Route")
    Observable<HttpCodeData<RouteResponse>> Route(@Body RequestBody requestBody);

    /**
     * cancelOrders and wechas both return only a String under the test2 header.
     */
    @Headers("urlname: test2")
    @POST("cancelOrders")
    Observable<HttpCodeData<String>> cancelOrders(@Body RequestBody param);

    @Headers("urlname: test2")
    @POST("wechas")
    Observable<HttpCodeData<String>> wechas(@Body RequestBody requestBody);

    @POST("getMyComment")
    Observable<HttpCodeData<MyCommentInfo>> getMyComment(@Body RequestBody requestBody);

    /**
     * The comment id goes in the query string of a GET with no body; a null id drops the
     * parameter.
     */
    @GET("deleteMyComment")
    Observable<HttpCodeData<String>> deleteMyComment(@Query("id") String id);

    @GET("queryTravels")
    Observable<HttpCodeData<TravelLatestdealiResponse>> queryTravels(@Query("version") String version);

    /**
     * browseCountUp and likeCountUp are the only userActionInterface calls made by GET, with the
     * target id in the query string.
     */
    @GET("userActionInterface/browseCountUp")
    Observable<HttpCodeData<String>> browseCountUp(@Query("id") String id);

    @GET("userActionInterface/likeCountUp")
    Observable<HttpCodeData<String>> likeCountUp(@Query("id") String id);

    /**
     * editComment, addComment and uploadingComment all return a String; addComment takes the
     * serialized AddCommentRequest and uploadingComment the SaveTravelsRequest.
     */
    @POST("editComment")
    Observable<HttpCodeData<String>> editComment(@Body RequestBody requestBody);

    @POST("addComment")
    Observable<HttpCodeData<String>> addComment(@Body RequestBody requestBody);

    @POST("uploadingComment")
    Observable<HttpCodeData<String>> uploadingComment(@Body RequestBody requestBody);

    @POST("saveGovTopic")
    Observable<HttpCodeData<String>> saveGovTopic(@Body RequestBody requestBody);

    /**
     * logins is the only v1_0/ path that also carries a urlname header; its data is parsed into
     * UserInfos, not the tourist UserInfo.
     */
    @Headers("urlname: test1")
    @POST("v1_0/logins")
    Observable<HttpCodeData<UserInfos>> logins(@Body RequestBody requestBody);

    @Headers("urlname: test1")
    @POST("userdetailed")
    Observable<HttpCodeData<UserDetailedResponse>> userdetailed(@Body RequestBody requestBody);

    /**
     * An argument-free GET whose entries are PersonalDataResponse, the class CredentialsInfo
     * extends.
     */
    @Headers("urlname: test1")
    @GET("PersonalData")
    Observable<HttpCodeData<List<PersonalDataResponse>>> PersonalData();

    /**
     * Every businessFrequentContactsInterface path carries test1, whereas no userActionInterface
     * path has a header.
     */
    @Headers("urlname: test1")
    @POST("businessFrequentContactsInterface/Topcontacts")
    Observable<HttpCodeData<List<TopcontactsResponse>>> Topcontacts(@Body RequestBody requestBody);

    @Headers("urlname: test1")
    @POST("updateUser")
    Observable<HttpCodeData<String>> updateUser(@Body RequestBody requestBody);

    @Headers("urlname: test1")
    @POST("businessFrequentContactsInterface/addBusiness")
    Observable<HttpCodeData<String>> addBusiness(@Body RequestBody requestBody);

    @Headers("urlname: test1")
    @POST("businessFrequentContactsInterface/deleteContacts")
    Observable<HttpCodeData<String>> deleteContacts(@Body RequestBody requestBody);

    @Headers("urlname: test1")
    @POST("businessFrequentContactsInterface/updateBusiness")
    Observable<HttpCodeData<String>> updateBusiness(@Body RequestBody requestBody);

    @Headers("urlname: test1")
    @POST("getMessageS")
    Observable<HttpCodeData<MessageNotifiReponse>> getMessageS(@Body RequestBody requestBody);

    @Headers("urlname: test1")
    @POST("updateRead")
    Observable<HttpCodeData<String>> updateRead(@Body RequestBody requestBody);

    /**
     * payOrder and PayOrderStatus are the test2 payment pair: the first parses data as
     * WaitpayforResponse, the second as the same CheckpayOrderStatusResponse the tourist call
     * uses.
     */
    @Headers("urlname: test2")
    @POST("payOrder")
    Observable<HttpCodeData<WaitpayforResponse>> payOrder(@Body RequestBody requestBody);

    /**
     * fastTicket and fastOrderCheck name their parameter id but still take a whole RequestBody
     * built by the caller.
     */
    @Headers("urlname: test1")
    @POST("fastTicket")
    Observable<HttpCodeData<List<fastTicketResponse>>> fastTicket(@Body RequestBody id);

    @Headers("urlname: test1")
    @POST("fastOrderCheck")
    Observable<HttpCodeData<List<rightCheckResponse>>> fastOrderCheck(@Body RequestBody id);

    @Headers("urlname: test2")
    @POST("PayOrderStatus")
    Observable<HttpCodeData<CheckpayOrderStatusResponse>> PayOrderStatus(@Body RequestBody requestBody);

    /**
     * findCooperativeSupplierAndProduct returns one object and findCooperativeProduct a List; the
     * first result class is imported from the request package.
     */
    @Headers("urlname: test3")
    @POST("findCooperativeSupplierAndProduct")
    Observable<HttpCodeData<findCooperativeSupplierAndProductResult>> findCooperativeSupplierAndProduct(@Body RequestBody requestBody);

    @Headers("urlname: test3")
    @POST("findCooperativeProduct")
    Observable<HttpCodeData<List<findCooperativeProductResult>>> findCooperativeProduct(@Body RequestBody requestBody);

    /**
     * findScenicSpotsTime and findPerformanceTime parse into the same findScenicSpotsTimeResult;
     * their bodies come from findScenicSpotsTimeRequset and its parent findPerformanceTimeRequset.
     */
    @Headers("urlname: test3")
    @POST("findScenicSpotsTime")
    Observable<HttpCodeData<findScenicSpotsTimeResult>> findScenicSpotsTime(@Body RequestBody requestBody);

    @Headers("urlname: test3")
    @POST("findPerformanceTime")
    Observable<HttpCodeData<findScenicSpotsTimeResult>> findPerformanceTime(@Body RequestBody requestBody);

    /**
     * findProvince, findCityByProvinceId and findDistrictByCityId chain in that order: the
     * provinceId of a findProvinceResult fills findCityByProvinceIdRequset, and a chosen cityId
     * fills findDistrictByCityIdRequest.
     */
    @Headers("urlname: test3")
    @GET("findProvince")
    Observable<HttpCodeData<List<findProvinceResult>>> findProvince();

    @Headers("urlname: test3")
    @POST("findCityByProvinceId")
    Observable<HttpCodeData<List<findCityByProvinceIdResult>>> findCityByProvinceId(@Body RequestBody requestBody);

    @Headers("urlname: test3")
    @POST("findDistrictByCityId")
    Observable<HttpCodeData<List<findDistrictByCityIdResult>>> findDistrictByCityId(@Body RequestBody requestBody);

    /**
     * createOrder parses the whole body into CreateOrderResult with no HttpCodeData envelope,
     * unlike every other test3 call here.
     */
    @Headers("urlname: test3")
    @POST("createOrder")
    Observable<CreateOrderResult> createOrder(@Body RequestBody requestBody);

    /**
     * An argument-free GET whose entries are parsed as findCertificateTypeResultBean.
     */
    @Headers("urlname: test3")
    @GET("findCertificateType")
    Observable<HttpCodeData<List<findCertificateTypeResultBean>>> findCertificateType();
}
