/*
 * Holds one product's details as public fields, with nested certificate type and scenic spot
 * lists; it only carries data and checks nothing.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class ProductDetailsResponses implements Serializable {

    public String productId;
    public String businessOrgShortName;
    public String productName;
    /**
     * Prices here are Strings, while ProductFragmentReponse keeps salePrice and settlementPrice as
     * double, so moving values between the two needs parsing, and a non-numeric text will fail to
     * convert.
     */
    public String salePrice;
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
    public String settlementPrice;
    public String scenicSpotsRestrictionFlag;
    public String productType;
    public String productNo;
    /**
     * These two lists are List<?>, so readers get Object elements and must cast them.
     */
    public List<?> scenicSpotsRestrictionList;
    public List<?> picturePathList;
    public List<CertificateTypeListBean> certificateTypeList;
    public List<ScenicSpotsResultListBean> scenicSpotsResultList;

    public static class CertificateTypeListBean implements Serializable {

        public String certificateTypeId;
        public String certificateTypeNo;
        public String certificateTypeName;
    }

    public static class ScenicSpotsResultListBean implements Serializable {

        public String businessOrgId;
        public String stadiumsAreaId;
        public String scenicSpotsId;
        public String scenicSpotsProperty;
        public String scenicSpotsShortName;

    }
}
