/*
 * Process-wide holder for values handed between screens. Every field is public static, so any
 * class can read or overwrite it without an instance, and all readers see the last value written.
 * Nothing here is synchronized or persisted, and the values are lost when the process ends. The
 * three list fields start as empty ArrayLists; every other field starts null.
 */
package com.demo.lijiang.config;

import com.demo.lijiang.entity.cresponse.fastTicketResponse;
import com.demo.lijiang.entity.response.CheckpayOrderStatusResponse;
import com.demo.lijiang.entity.response.CreateOrderBody;
import com.demo.lijiang.entity.response.FindRecommendRespone;
import com.demo.lijiang.entity.response.IntoLijiangItemResponse;
import com.demo.lijiang.entity.response.OrderDetailResponse;
import com.demo.lijiang.entity.response.OrderInfoResponse;
import com.demo.lijiang.entity.response.ProductFragmentReponse;
import com.demo.lijiang.entity.response.Scenicspot_ticketingResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.entity.response.UserInfos;

import java.util.ArrayList;
import java.util.List;

public class PublicConfig {

    public static String code;

    public static String deviceId;
    public static String documentTitle;
    public static String photoUrlss;
    public static String orderBatchNO;

    public static String nickname;

    public static String jsons;
    public static String netip;

    public static UserInfo userInfo;

    public static UserInfos userInfos;

    public static CreateOrderBody body;

    public static String latitude;
    public static String longitude;


    public static String version;
    public static String version1;

    public static String documentContent;

    public static String documentContent1;

    public static String startDate;

    /**
     * Declares two fields, endDate and lastSingleDate, both null until assigned.
     */
    public static  String endDate ,lastSingleDate;

    public static String scenicSpotsYdxz;

    public static String zhuyicontent;

    public static String zhuyicontent3;

    public static String scenicSpotsIntroduce;

    public static String title;

    public static String documentTitle1;

    public static String businessOrgId;

    /**
     * One shared list, created when the class loads. Adding to it or clearing it changes what
     * every other reader sees, because they all hold the same reference.
     */
    public static List<fastTicketResponse.OrderResponseListBean.CertificateResponseListBean> listBeans = new ArrayList<>();

    public static List<fastTicketResponse.OrderResponseListBean.CertificateResponseListBean> listBeansall = new ArrayList<>();

    public static List<String> aa = new ArrayList<>();

    public static ProductFragmentReponse productFragmentReponses;

    public static String addressName;

    public static String tabsPosition;

    public static CheckpayOrderStatusResponse orderBatchId;

    public static String orderBatchIdss;

    public static String scenicSpotsId;

    public static FindRecommendRespone.CooperativeProductResultListBean  findRecommendRespone;

    /**
     * Although it is a List, it starts null, unlike the lists above, so readers must check it or
     * assign it before use.
     */
    public static List<IntoLijiangItemResponse> intoLijiangItemResponse;

    public static OrderDetailResponse orderDetailResponse;

    public static OrderInfoResponse orderInfos;

    public static Scenicspot_ticketingResponse.CooperativeScenicSpotAndProductListBean list_itemss;

    public static String photoUrls;

    public static String destinationType  ;
    public static String destinationID    ;
}
