/*
 * Holds one scenic spot with its details, theme names, pictures and cooperating products as public
 * fields; the products nest scenic spot and certificate type lists. Almost every value, including
 * ids and sort orders, is a String, and nothing here parses, checks or orders them.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class ScenicspotsResponse implements Serializable {

    public String destinationID;
    public String destinationNo;
    public String destinationName;
    public String destinationType;
    public String scenicSpotsId;
    public String businessOrgId;
    public String businessOrgShortName;
    public String scenicSpotsShortName;
    public String scenicSpotsIntroduce;
    public String latiLongitude;
    public String daySaleTicketStartTime;
    public String daySaleTicketEndTime;
    public String qualityGrade;
    public String scenicSpotsAddress;
    public String scenicSpotsYdxz;

    /**
     * themeTypeList holds plain Strings, whereas ProductDetailsResponse keeps themes as code key
     * and value pairs.
     */
    public List<String> themeTypeList;
    public List<PicturePathListBean> picturePathList;
    public List<CooperativeProductResultListBean> cooperativeProductResultList;
    public String extensionIntroduce;

    public static class PicturePathListBean implements Serializable {

        public String picturePath;
        /**
         * pictureSort is a String here, so sorting by it compares text: "10" sorts before "9".
         */
        public String pictureSort;
    }

    public static class CooperativeProductResultListBean implements Serializable {

        public String productId;
        public String businessOrgShortName;
        public String productNo;
        public String productName;
        public String productType;
        public String productDescription;
        public String productOnlyNO;
        public String productTHgz;
        public String productDggz;
        public String productIntroduce;
        public String settlementPrice;
        /**
         * salePrice is the only double in this class; settlementPrice and rackRatePrice stay
         * Strings, so comparing the sale price with the rack price needs one of them converted.
         */
        public double salePrice;
        public String rackRatePrice;
        public String advanceBookingConditions;
        public String buyFlag;
        public String destinationName;
        public String scenicSpotsRestrictionFlag;
        public String startDate;
        public String endDate;
        public List<ScenicSpotsResultListBean> scenicSpotsResultList;
        /**
         * These two lists are List<?>, so their elements come back as Object and need casts.
         */
        public List<?> scenicSpotsRestrictionList;
        public List<?> picturePathList;
        public List<CertificateTypeListBean> certificateTypeList;

        public static class ScenicSpotsResultListBean implements Serializable {

            public String businessOrgId;
            public String scenicSpotsId;
            public String stadiumsAreaId;
            public String scenicSpotsProperty;
            public String scenicSpotsShortName;
        }

        public static class CertificateTypeListBean implements Serializable {

            public String certificateTypeId;
            public String certificateTypeNo;
            public String certificateTypeName;
        }
    }
}
