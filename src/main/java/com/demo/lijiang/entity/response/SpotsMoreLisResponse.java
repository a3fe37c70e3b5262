/*
 * Holds one page of scenic spots with their cooperative products, in the same nested shape as
 * SearchResponse. It drops score, collect and user photos, leaves the product picture list
 * untyped, and holds salePrice as a double. All nested classes are Serializable public-field
 * holders with no logic.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class SpotsMoreLisResponse implements Serializable {

    public int pageCount;
    public int recordCount;
    public int pagesize;
    public int page;

    /**
     * Null until assigned, so check it before iterating.
     */
    public List<CooperativeScenicSpotAndProductListBean> cooperativeScenicSpotAndProductList;

    public static class CooperativeScenicSpotAndProductListBean implements Serializable {
        public String businessOrgId;
        public String businessOrgShortName;
        public String destinationNo;
        public String destinationID;
        public String destinationName;
        public String destinationType;
        public String latiLongitude;
        public String daySaleTicketStartTime;
        public String daySaleTicketEndTime;
        public String qualityGrade;
        public String scenicSpotsIntroduce;
        public String scenicSpotsAddress;
        public String scenicSpotsYdxz;
        public String scenicSpotsShortName;
        public String scenicSpotsId;

        public List<PicturePathListBean> picturePathList;

        public List<CooperativeProductResultListBean> cooperativeProductResultList;

        public List<String> themeTypeList;

        public static class PicturePathListBean implements Serializable {
            public String pictureSort;
            public String picturePath;
        }

        public static class CooperativeProductResultListBean implements Serializable {
            public String productId;
            public String productOnlyNO;
            public String productNo;
            public String productType;
            public String productName;
            public String rackRatePrice;
            /**
             * As a primitive double this reads 0.0 when never set and carries binary
             * floating-point rounding, unlike the string prices beside it.
             */
            public double salePrice;
            public String settlementPrice;
            public String endDate;
            public String startDate;
            public String productIntroduce;
            public String advanceBookingConditions;
            public String destinationName;
            public String businessOrgShortName;
            public String productDescription;
            public String productTHgz;
            public String productDggz;
            public String buyFlag;
            public String scenicSpotsRestrictionFlag;

            public List<ScenicSpotsResultListBean> scenicSpotsResultList;

            /**
             * Untyped here, whereas the spot-level picturePathList is typed, so each element must
             * be Serializable at runtime for the response to serialize.
             */
            public List<?> picturePathList;

            public List<CertificateTypeListBean> certificateTypeList;
            /**
             * Same open element type, so any element stored here must also be Serializable at
             * runtime.
             */
            public List<?> scenicSpotsRestrictionList;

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
