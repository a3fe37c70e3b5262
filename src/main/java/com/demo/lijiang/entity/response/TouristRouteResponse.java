/*
 * Describes a tourist route product's ordering rules: its ordering window, ticket count limits,
 * and real-name strategy with accepted certificate types. It also holds a per-date price list
 * whose entries break down into ticket categories, each with its own limits and contact persons.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * 文件描述：规则详情
 */
public class TouristRouteResponse implements Serializable {

    /**
     * The product ID is held as a double, unlike the string IDs elsewhere. Whole numbers above
     * 2^53 lose precision, and printing shows a decimal point, so 12 becomes 12.0.
     */
    public double touristRouteProductId;
    public String productOnlyNO;
    public String touristRouteProductName;
    public String cpxz;
    public String touristRouteName;
    public String routeContractContent;
    public String orderStartTime;
    public String orderEndTime;
    /**
     * The real-name flag and the min and max ticket sums are strings, so parse them before
     * comparing.
     */
    public String whetherRealName;
    public String minTicketSum;
    public String maxTicketSum;
    public String orderStartDate;
    public String orderEndDate;

    public StrategyRealNameBean strategyRealName;

    public List<ProductPriceListBean> productPriceList;

    public static class StrategyRealNameBean implements Serializable {
        public String sex;
        public String faceCollectionFlag;
        public List<CertificateTypeListBean> certificateTypeList;

        public static class CertificateTypeListBean implements Serializable {
            public String certificateTypeName;
            public String certificateTypeId;
            public String certificateTypeNo;
        }
    }

    public static class ProductPriceListBean implements Serializable {
        /**
         * Primitive int, so it reads 0 when never set.
         */
        public int stockCount;
        public String rackRatePrice;
        public String date;

        public List<TouristTicketChildStrategyListBean> touristTicketChildStrategyList;

        public static class TouristTicketChildStrategyListBean implements Serializable {
            public String realNameCount;
            public String ShowSMZ;//能不能实名
            public String price;
            public String touristTicketCategoryType;
            public String touristTicketCategoryTypeName;
            public String ticketType;
            public String deductionStockCount;
            /**
             * Nothing here checks ticketNumber against ticketNumberMin or ticketNumberMax, so any
             * code that changes it must keep it within those bounds itself.
             */
            public int ticketNumber;

            public int ticketNumberMax;//最大
            public int ticketNumberMin;//最小

            /**
             * Null until assigned, so check it before iterating.
             */
            public List<ContactsPersonInfoss> contactsPersonInfoss;
        }
    }
}
