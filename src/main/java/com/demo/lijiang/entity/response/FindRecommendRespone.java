/*
 * Holds one page of recommended products as paging values kept as strings plus a list of product
 * entries. Each product carries its own lists of pictures, accepted certificate types,
 * restrictions and scenic spots. The tree nests three levels deep, with a static Serializable
 * class at each level so that all of it serializes with the outer object.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class FindRecommendRespone  implements Serializable{

    public String page;
    public String pagesize;
    public String recordCount;
    public String pageCount;
    public List<CooperativeProductResultListBean> cooperativeProductResultList;
    public static class CooperativeProductResultListBean  implements  Serializable{

        public String productId;
        public String productOnlyNO;
        public String productName;
        public String productNo;
        public String destinationName;
        public String productIntroduce;
        public String productDescription;
        public String productDggz;
        public String productTHgz;
        public String startDate;
        public String endDate;
        public String productType;
        public String businessOrgShortName;
        public String advanceBookingConditions;
        public String settlementPrice;
        public String rackRatePrice;
        /**
         * salePrice is a double while settlementPrice and rackRatePrice are strings, so comparing
         * these prices needs the strings parsed first.
         */
        public double salePrice;
        public String buyFlag;
        public String scenicSpotsRestrictionFlag;
        public List<PicturePathListBean> picturePathList;
        public List<CertificateTypeListBean> certificateTypeList;
        /**
         * Wildcard element type, so entries can be read only as Object.
         */
        public List<?> scenicSpotsRestrictionList;
        public List<ScenicSpotsResultListBean> scenicSpotsResultList;
        public static class PicturePathListBean  implements  Serializable{

            /**
             * The sort position is a string, so ordering by it compares text unless it is parsed;
             * for example "10" sorts before "9".
             */
            public String pictureSort;
            public String picturePath;

        }

        public static class CertificateTypeListBean  implements  Serializable{

            public String certificateTypeNo;
            public String certificateTypeId;
            public String certificateTypeName;

        }

        public static class ScenicSpotsResultListBean  implements  Serializable{

            public String stadiumsAreaId;
            public String scenicSpotsId;
            public String scenicSpotsShortName;
            public String businessOrgId;
            public String scenicSpotsProperty;

        }
    }
}
