/*
 * Carries one product as public fields, with nested picture, certificate type and scenic spot
 * lists, and does no checking or conversion.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class ProductFragmentReponse implements Serializable{

    /**
     * productId is a long here, so it reads as 0 when unset, whereas ProductDetailsResponses holds
     * it as a String that stays null.
     */
    public long productId;
    public String businessOrgShortName;
    public String productName;
    public double salePrice;
    public String rackRatePrice;
    public String buyFlag;
    public String startDate;
    public String endDate;
    public String destinationName;
    public String productDescription;
    public String advanceBookingConditions;
    public String productOnlyNO;
    public String productTHgz;
    public String productDggz;
    public String productIntroduce;
    public double settlementPrice;
    public String scenicSpotsRestrictionFlag;
    public String productType;
    public String productNo;
    public List<?> scenicSpotsRestrictionList;
    public List<PicturePathListBean> picturePathList;
    public List<CertificateTypeListBean> certificateTypeList;
    public List<ScenicSpotsResultListBean> scenicSpotsResultList;

    public static class PicturePathListBean implements Serializable{

        public String picturePath;
        public int pictureSort;
    }

    /**
     * These nested classes are separate types from the same-named ones in other response classes,
     * so an instance of one can't go into a list typed for the other, even with matching fields.
     */
    public static class CertificateTypeListBean implements Serializable{

        public String certificateTypeId;
        public String certificateTypeNo;
        public String certificateTypeName;
    }

    public static class ScenicSpotsResultListBean  implements Serializable{

        public String businessOrgId;
        public String stadiumsAreaId;
        public String scenicSpotsId;
        public String scenicSpotsProperty;
        public String scenicSpotsShortName;
    }
}
