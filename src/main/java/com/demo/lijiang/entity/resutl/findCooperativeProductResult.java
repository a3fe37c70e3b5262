/*
 * Holds one product record with its prices, validity dates and nested lists, and lets it move
 * between Android components as a Parcelable. writeToParcel emits the fields as an unnamed
 * sequence of values, and the protected Parcel constructor, reached through CREATOR, reads them
 * back in that same sequence, so the two must always change together. The scenic spot list is
 * flattened element by element through the nested ScenicSpotsResultListBean and its own CREATOR.
 * The description, picture paths, certificate types and restriction list are reachable only
 * through their getters and setters and are not part of the parcel layout.
 */
package com.demo.lijiang.entity.resutl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class findCooperativeProductResult implements Parcelable {

    private String businessOrgShortName;
    private String productType;
    private String productOnlyNO;
    private long productId;
    private String productNo;
    private String productName;
    private double rackRatePrice;
    private double salePrice;
    private double settlementPrice;
    private String productDggz;
    private String productTHgz;
    private String destinationName;
    private String scenicSpotsRestrictionFlag;
    private String productIntroduce;
    private String startDate;
    private String endDate;
    private String advanceBookingConditions;
    private String buyFlag;
    /**
     * Not written by writeToParcel, so an instance rebuilt from a parcel holds null here.
     */
    private String productDescription;

    /**
     * The element type is left open, so callers must cast each entry themselves; this list is also
     * not parcelled.
     */
    private List<?> picturePathList;
    /**
     * The only list carried through the parcel: writeTypedList writes it and createTypedArrayList
     * rebuilds it through the nested bean's CREATOR.
     */
    private List<ScenicSpotsResultListBean> scenicSpotsResultList;
    /**
     * Like scenicSpotsRestrictionList below, this is outside the parcel layout and is null after
     * unparcelling.
     */
    private List<CertificateTypeListBean> certificateTypeList;
    private List<ScenicSpotsRestrictionListBean> scenicSpotsRestrictionList;

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }


    /**
     * A Parcel stores values without names, so they must be read in exactly the order
     * writeToParcel wrote them. Reading one out of place shifts every later value into the wrong
     * field, or reads a long or double where a string was written. Fields outside this sequence
     * keep their defaults: productDescription, picturePathList, certificateTypeList and
     * scenicSpotsRestrictionList stay null.
     */
    protected findCooperativeProductResult(Parcel parcel) {
        businessOrgShortName = parcel.readString();
        productType = parcel.readString();
        productOnlyNO = parcel.readString();
        // The long and the three doubles below are read as raw primitives, so their position is as
        // strict as that of the strings around them.
        productId = parcel.readLong();
        productNo = parcel.readString();
        productName = parcel.readString();
        rackRatePrice = parcel.readDouble();
        salePrice = parcel.readDouble();
        settlementPrice = parcel.readDouble();
        productDggz = parcel.readString();
        productTHgz = parcel.readString();
        destinationName = parcel.readString();
        scenicSpotsRestrictionFlag = parcel.readString();
        productIntroduce = parcel.readString();
        startDate = parcel.readString();
        endDate = parcel.readString();
        // Each element is rebuilt by ScenicSpotsResultListBean.CREATOR. A list written as null
        // comes back as null, not empty, and an empty list comes back as an empty ArrayList.
        scenicSpotsResultList = parcel.createTypedArrayList(ScenicSpotsResultListBean.CREATOR);
        // These two strings come after the list because writeToParcel writes them after it.
        advanceBookingConditions = parcel.readString();
        buyFlag = parcel.readString();
    }

    public String getAdvanceBookingConditions() {
        return advanceBookingConditions;
    }

    public void setAdvanceBookingConditions(String advanceBookingConditions) {
        this.advanceBookingConditions = advanceBookingConditions;
    }

    public String getBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(String buyFlag) {
        this.buyFlag = buyFlag;
    }

    public String getBusinessOrgShortName() {
        return businessOrgShortName;
    }

    public void setBusinessOrgShortName(String businessOrgShortName) {
        this.businessOrgShortName = businessOrgShortName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductOnlyNO() {
        return productOnlyNO;
    }

    public void setProductOnlyNO(String productOnlyNO) {
        this.productOnlyNO = productOnlyNO;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getRackRatePrice() {
        return rackRatePrice;
    }

    public void setRackRatePrice(double rackRatePrice) {
        this.rackRatePrice = rackRatePrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(double settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public String getProductDggz() {
        return productDggz;
    }

    public void setProductDggz(String productDggz) {
        this.productDggz = productDggz;
    }

    public String getProductTHgz() {
        return productTHgz;
    }

    public void setProductTHgz(String productTHgz) {
        this.productTHgz = productTHgz;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public String getScenicSpotsRestrictionFlag() {
        return scenicSpotsRestrictionFlag;
    }

    public void setScenicSpotsRestrictionFlag(String scenicSpotsRestrictionFlag) {
        this.scenicSpotsRestrictionFlag = scenicSpotsRestrictionFlag;
    }

    public String getProductIntroduce() {
        return productIntroduce;
    }

    public void setProductIntroduce(String productIntroduce) {
        this.productIntroduce = productIntroduce;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<ScenicSpotsResultListBean> getScenicSpotsResultList() {
        return scenicSpotsResultList;
    }

    public void setScenicSpotsResultList(List<ScenicSpotsResultListBean> scenicSpotsResultList) {
        this.scenicSpotsResultList = scenicSpotsResultList;
    }

    public List<CertificateTypeListBean> getCertificateTypeList() {
        return certificateTypeList;
    }

    public void setCertificateTypeList(List<CertificateTypeListBean> certificateTypeList) {
        this.certificateTypeList = certificateTypeList;
    }

    public List<ScenicSpotsRestrictionListBean> getScenicSpotsRestrictionList() {
        return scenicSpotsRestrictionList;
    }

    public void setScenicSpotsRestrictionList(List<ScenicSpotsRestrictionListBean> scenicSpotsRestrictionList) {
        this.scenicSpotsRestrictionList = scenicSpotsRestrictionList;
    }

    public List<?> getPicturePathList() {
        return picturePathList;
    }

    public void setPicturePathList(List<?> picturePathList) {
        this.picturePathList = picturePathList;
    }

    /**
     * Writes the fields in the fixed order that the Parcel constructor reads them, and does not
     * look at flags. writeString accepts null and readString returns it, so null strings survive
     * the round trip. The primitives are written as they are, so an unset productId or price comes
     * back as 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(businessOrgShortName);
        dest.writeString(productType);
        dest.writeString(productOnlyNO);
        dest.writeLong(productId);
        dest.writeString(productNo);
        dest.writeString(productName);
        dest.writeDouble(rackRatePrice);
        dest.writeDouble(salePrice);
        dest.writeDouble(settlementPrice);
        dest.writeString(productDggz);
        dest.writeString(productTHgz);
        dest.writeString(destinationName);
        dest.writeString(scenicSpotsRestrictionFlag);
        dest.writeString(productIntroduce);
        dest.writeString(startDate);
        dest.writeString(endDate);
        // Each element is written through its own writeToParcel. A null list, or a null element,
        // is encoded with a marker that the reader turns back into null.
        dest.writeTypedList(scenicSpotsResultList);
        dest.writeString(advanceBookingConditions);
        dest.writeString(buyFlag);
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only case the content bit
     * mask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by name when it rebuilds instances. createFromParcel
     * delegates to the protected constructor, so it depends on that constructor staying in step
     * with writeToParcel.
     */
    public static final Creator<findCooperativeProductResult> CREATOR = new Creator<findCooperativeProductResult>() {
        @Override
        public findCooperativeProductResult createFromParcel(Parcel in) {
            return new findCooperativeProductResult(in);
        }

        @Override
        public findCooperativeProductResult[] newArray(int size) {
            return new findCooperativeProductResult[size];
        }
    };

    /**
     * One scenic spot entry of the product. It is parcelled on its own as an element of
     * scenicSpotsResultList, so its layout is nested inside the outer one.
     */
    public static class ScenicSpotsResultListBean implements Parcelable {

        private String scenicSpotsId;
        private String scenicSpotsShortName;
        private String scenicSpotsProperty;
        private String businessOrgId;
        private String stadiumsAreaId;
        private String timeSelect;
        /**
         * timeSelectId is not part of this bean's parcel layout, so it is null on a bean rebuilt
         * from a parcel.
         */
        private String timeSelectId;
        private String performancePlanDetailId;

        public String getPerformancePlanDetailId() {
            return performancePlanDetailId;
        }

        public void setPerformancePlanDetailId(String performancePlanDetailId) {
            this.performancePlanDetailId = performancePlanDetailId;
        }

        public String getTimeSelectId() {
            return timeSelectId;
        }

        public void setTimeSelectId(String timeSelectId) {
            this.timeSelectId = timeSelectId;
        }

        public String getTimeSelect() {
            return timeSelect;
        }

        public void setTimeSelect(String timeSelect) {
            this.timeSelect = timeSelect;
        }


        /**
         * Reads seven strings in the same order writeToParcel writes them, with timeSelect before
         * performancePlanDetailId in both. Inserting a field in one method and not the other
         * shifts every later value, including the outer object's fields that follow the list.
         */
        protected ScenicSpotsResultListBean(Parcel in) {
            scenicSpotsId = in.readString();
            scenicSpotsShortName = in.readString();
            scenicSpotsProperty = in.readString();
            businessOrgId = in.readString();
            stadiumsAreaId = in.readString();
            timeSelect = in.readString();
            performancePlanDetailId = in.readString();
        }

        public String getScenicSpotsId() {
            return scenicSpotsId;
        }

        public void setScenicSpotsId(String scenicSpotsId) {
            this.scenicSpotsId = scenicSpotsId;
        }

        public String getScenicSpotsShortName() {
            return scenicSpotsShortName;
        }

        public void setScenicSpotsShortName(String scenicSpotsShortName) {
            this.scenicSpotsShortName = scenicSpotsShortName;
        }

        public String getScenicSpotsProperty() {
            return scenicSpotsProperty;
        }

        public void setScenicSpotsProperty(String scenicSpotsProperty) {
            this.scenicSpotsProperty = scenicSpotsProperty;
        }

        public String getBusinessOrgId() {
            return businessOrgId;
        }

        public void setBusinessOrgId(String businessOrgId) {
            this.businessOrgId = businessOrgId;
        }

        public String getStadiumsAreaId() {
            return stadiumsAreaId;
        }

        public void setStadiumsAreaId(String stadiumsAreaId) {
            this.stadiumsAreaId = stadiumsAreaId;
        }

        /**
         * The write order here fixes the read order in the protected constructor above; flags is
         * not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(scenicSpotsId);
            dest.writeString(scenicSpotsShortName);
            dest.writeString(scenicSpotsProperty);
            dest.writeString(businessOrgId);
            dest.writeString(stadiumsAreaId);
            dest.writeString(timeSelect);
            dest.writeString(performancePlanDetailId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The outer constructor passes this creator to createTypedArrayList, which calls
         * createFromParcel once for each element.
         */
        public static final Creator<ScenicSpotsResultListBean> CREATOR = new Creator<ScenicSpotsResultListBean>() {
            @Override
            public ScenicSpotsResultListBean createFromParcel(Parcel in) {
                return new ScenicSpotsResultListBean(in);
            }

            @Override
            public ScenicSpotsResultListBean[] newArray(int size) {
                return new ScenicSpotsResultListBean[size];
            }
        };
    }

    /**
     * A plain holder without Parcelable support. The outer class never writes certificateTypeList,
     * so these entries exist only on the instance where they were set.
     */
    public static class CertificateTypeListBean {

        /**
         * The ID is an int here, while the other two fields are strings.
         */
        private int certificateTypeId;
        private String certificateTypeNo;
        private String certificateTypeName;

        public int getCertificateTypeId() {
            return certificateTypeId;
        }

        public void setCertificateTypeId(int certificateTypeId) {
            this.certificateTypeId = certificateTypeId;
        }

        public String getCertificateTypeNo() {
            return certificateTypeNo;
        }

        public void setCertificateTypeNo(String certificateTypeNo) {
            this.certificateTypeNo = certificateTypeNo;
        }

        public String getCertificateTypeName() {
            return certificateTypeName;
        }

        public void setCertificateTypeName(String certificateTypeName) {
            this.certificateTypeName = certificateTypeName;
        }
    }

    /**
     * Pairs a scenic spot name with period strings. It is also not Parcelable and is not written
     * by the outer class.
     */
    public static class ScenicSpotsRestrictionListBean {

        private String scenicSpotsShortName;
        /**
         * The periods are kept as unparsed strings; nothing in this class reads or validates them.
         */
        private List<String> periodList;

        public String getScenicSpotsShortName() {
            return scenicSpotsShortName;
        }

        public void setScenicSpotsShortName(String scenicSpotsShortName) {
            this.scenicSpotsShortName = scenicSpotsShortName;
        }

        public List<String> getPeriodList() {
            return periodList;
        }

        public void setPeriodList(List<String> periodList) {
            this.periodList = periodList;
        }
    }
}
