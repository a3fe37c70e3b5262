/*
 * Holds one page of suppliers, each with location, sales-hour and theme fields and a list of
 * cooperative products. Each product lists its scenic spots, restriction entries and certificate
 * types. Unlike the search responses there are no picture lists: each supplier has only a single
 * mainPicture string, and themeType is one string rather than a list. All nested classes are
 * Serializable holders with public fields and no logic.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * 文件描述：门票查询出来的数据实体
 */
public class Ticket_BookingRespone implements Serializable {

    /**
     * Ints default to 0 when unset, so zero pages cannot be told apart from a missing value.
     */
    public int pageCount;
    public int recordCount;
    public int pagesize;
    public int page;

    public List<SupplierAndProductListBean> supplierAndProductList;

    public static class SupplierAndProductListBean implements Serializable {
        public String businessOrgId;
        public String businessOrgShortName;
        public String destinationNo;
        public String destinationID;
        public String destinationName;
        public String destinationType;
        public String latiLongitude;
        public String daySaleTicketStartTime;
        public String daySaleTicketEndTime;
        public String level;
        public String address;
        public String characteristic;
        public String mainPicture;
        public String themeType;

        public List<CooperativeProductResultListBean> cooperativeProductResultList;

        public static class CooperativeProductResultListBean implements Serializable {
            public String productId;
            public String productNo;
            public String productType;
            public String productName;
            public String rackRatePrice;
            /**
             * Prices stay strings, so parse them before doing arithmetic.
             */
            public String salePrice;
            public String settlementPrice;
            public String advanceBookingConditions;
            public String destinationName;
            public String businessOrgShortName;
            public String productDescription;
            public String productTHgz;
            public String productDggz;
            public String buyFlag;
            public String scenicSpotsRestrictionFlag;
            public String productOnlyNO;

            public List<ScenicSpotsResultListBean> scenicSpotsResultList;
            /**
             * Element type is open, so each element must be Serializable at runtime or serializing
             * the response fails.
             */
            public List<?> scenicSpotsRestrictionList;

            public List<CertificateTypeListBean> certificateTypeList;

            public static class ScenicSpotsResultListBean implements Serializable {
                public String scenicSpotsProperty;
                public String stadiumsAreaId;
                public String businessOrgId;
                public String scenicSpotsId;
                public String scenicSpotsShortName;
            }

            public static class CertificateTypeListBean implements Serializable {
                public String certificateTypeName;
                public String certificateTypeId;
                public String certificateTypeNo;
            }
        }
    }
}
