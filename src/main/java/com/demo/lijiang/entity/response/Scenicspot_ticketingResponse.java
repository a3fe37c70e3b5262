/*
 * Holds one page of scenic spots, each with pictures and cooperating products, and each product
 * with scenic spot and certificate type lists, all as public fields with no logic. Its product
 * entries carry nearly the same fields as ProtuctResponse's, but the types are separate and use
 * public fields instead of accessors, so objects of one cannot be passed as the other.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class Scenicspot_ticketingResponse implements Serializable {

    public int page;
    public int pageCount;
    public int pagesize;
    /**
     * recordCount is a String while the other paging counters are ints, so arithmetic with it
     * needs parsing first.
     */
    public String recordCount;

    public List<CooperativeScenicSpotAndProductListBean> cooperativeScenicSpotAndProductList;

    public static class CooperativeScenicSpotAndProductListBean implements Serializable{

        /**
         * Ids in this entry are Strings, while the nested product and scenic spot ids are long and
         * int, so matching an entry to its products by id needs conversion.
         */
        public String businessOrgId;
        public String scenicSpotsId;
        public String destinationID;
        public String destinationNo;
        public String destinationName;
        public String destinationType;
        public String scenicSpotsAddress;
        public String businessOrgShortName;
        public String scenicSpotsShortName;
        public String scenicSpotsIntroduce;
        public String latiLongitude;
        public String daySaleTicketStartTime;
        public String daySaleTicketEndTime;
        public String qualityGrade;
        public String scenicSpotsYdxz;
        public List<PicturePathListBean> picturePathList;
        public List<CooperativeProductResultListBean> cooperativeProductResultList;

        public static class PicturePathListBean implements Serializable {
            /**
             * pictureSort is an int, reading 0 when absent; nothing here sorts picturePathList by
             * it.
             */
            public int pictureSort;
            public String picturePath;
        }

        public static class CooperativeProductResultListBean implements Serializable{

            public long productId;
            public String productNo;
            public String productName;
            public String productType;
            public String destinationName;
            public String productOnlyNO;
            public String productDescription;
            public String productIntroduce;
            public String productDggz;
            public String productTHgz;
            public String scenicSpotsRestrictionFlag;
            public String businessOrgShortName;
            public String buyFlag;
            public double settlementPrice;
            public double salePrice;
            public double rackRatePrice;
            public List<ScenicSpotsResultListBean> scenicSpotsResultList;
            public List<?> scenicSpotsRestrictionList;
            public List<CertificateTypeListBean> certificateTypeList;

            public static class ScenicSpotsResultListBean implements Serializable{
                public long scenicSpotsId;
                public int businessOrgId;
                public String scenicSpotsProperty;
                public String scenicSpotsShortName;
                /**
                 * stadiumsAreaId is a long here but an int in ProtuctResponse's scenic spot class.
                 */
                public long stadiumsAreaId;
                public String stadiumsAreaName;
            }

            public static class CertificateTypeListBean implements Serializable{

                public int certificateTypeId;
                public String certificateTypeNo;
                public String certificateTypeName;
            }
        }


    }
}
