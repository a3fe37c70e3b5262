/*
 * Holds one page of search results as nested public-field beans with no behaviour. Paging counters
 * sit at the top, followed by a list of scenic-spot entries. Each entry carries its pictures,
 * theme tags and cooperative products, and each product in turn carries its spots, pictures and
 * accepted certificate types. Every class in the nesting implements Serializable, so the whole
 * graph can go through Java serialization. No serialVersionUID is declared, so changing any field
 * changes the computed default ID, and copies serialized earlier no longer read back.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class SearchResponse implements Serializable {

    /**
     * Primitive ints default to 0 when never set, so an unset count cannot be told apart from a
     * real zero.
     */
    public int pageCount;
    public int recordCount;
    public int pagesize;
    public int page;

    /**
     * Null until assigned, so code walking the results must check for null as well as for an empty
     * list.
     */
    public List<CooperativeScenicSpotAndProductListBean> cooperativeScenicSpotAndProductList;

    public static class CooperativeScenicSpotAndProductListBean implements Serializable{
        public String businessOrgId;
        public String businessOrgShortName;
        public String destinationNo;
        public String destinationID;
        public String destinationName;
        public String destinationType;
        public String latiLongitude;
        public String daySaleTicketStartTime;
        public String daySaleTicketEndTime;
        /**
         * Score and collect are held as text, so any numeric use needs parsing by the caller.
         */
        public String score;
        public String collect;
        public String qualityGrade;
        public String scenicSpotsIntroduce;
        public String scenicSpotsAddress;
        public String scenicSpotsYdxz;
        public String scenicSpotsShortName;
        public String scenicSpotsId;

        /**
         * Typed as PicturePathListBeanX, which is distinct from the product-level
         * PicturePathListBean below even though both have the same two fields, so the two picture
         * lists are not interchangeable by type.
         */
        public List<PicturePathListBeanX> picturePathList;

        public List<CooperativeProductResultListBean> cooperativeProductResultList;

        public List<String> themeTypeList;


        public static class PicturePathListBeanX implements Serializable{
            public String picturePath;
            public String pictureSort;

        }

        public static class CooperativeProductResultListBean implements Serializable{
            public String productId;
            public String productOnlyNO;
            public String productNo;
            public String productType;
            public String productName;
            /**
             * All three prices are strings here, while SpotsMoreLisResponse holds salePrice as a
             * double, so values copied between the two classes need conversion.
             */
            public String rackRatePrice;
            public String salePrice;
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
            public String collect;
            public String score;
            public List<String> plUserPhotoURLs;

            public List<ScenicSpotsResultListBean> scenicSpotsResultList;

            public List<PicturePathListBean> picturePathList;

            public List<CertificateTypeListBean> certificateTypeList;
            /**
             * Element type is left open, so each element placed here must itself be Serializable
             * at runtime, or writing the response throws NotSerializableException.
             */
            public List<?> scenicSpotsRestrictionList;

            public static class ScenicSpotsResultListBean implements Serializable{
                public String scenicSpotsProperty;
                public String stadiumsAreaId;
                public String businessOrgId;
                public String scenicSpotsId;
                public String scenicSpotsShortName;
            }


            public static class PicturePathListBean implements Serializable{
                public String pictureSort;
                public String picturePath;
            }

            public static class CertificateTypeListBean implements Serializable{
                public String certificateTypeName;
                public String certificateTypeId;
                public String certificateTypeNo;
            }
        }
    }
}
