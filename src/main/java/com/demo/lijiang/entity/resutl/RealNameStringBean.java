/*
 * Holds ticket-ordering settings: three int counts, several date, time and flag strings, and a
 * nested strategy bean that itself holds a list of certificate types. All three levels are
 * Parcelable. Writing goes top-down: the outer writeToParcel writes its own fields and delegates
 * the strategy to its writeToParcel, which writes its fields and then the certificate list through
 * writeTypedList. Reading mirrors this, with each level's CREATOR calling its protected Parcel
 * constructor. No setter validates, so values are stored exactly as given.
 */
package com.demo.lijiang.entity.resutl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RealNameStringBean implements Parcelable {

    /**
     * These ints default to 0 and go through writeInt, so unlike the string fields they cannot
     * carry a missing value as null.
     */
    private int bookWithInDays;
    private int maxTicketSum;
    private int minTicketSum;
    private String orderEndDate;
    private String orderEndTime;
    private String orderStartDate;
    private String orderStartTime;
    private String paymentTypeIdStr;
    private StrategyRealNameBean strategyRealName;
    private String todayOrderEndTime;
    private String todayTicketDelay;
    /**
     * This field is separate from StrategyRealNameBean's whetherRealName, and each is parcelled at
     * its own level.
     */
    private String whetherRealName;

    /**
     * Reads three ints, five strings, the real-name strategy and then three more strings. Every
     * reordering has to be matched in writeToParcel, because the parcel stores values by position
     * only.
     */
    protected RealNameStringBean(Parcel in) {
        bookWithInDays = in.readInt();
        maxTicketSum = in.readInt();
        minTicketSum = in.readInt();
        orderEndDate = in.readString();
        orderEndTime = in.readString();
        orderStartDate = in.readString();
        orderStartTime = in.readString();
        paymentTypeIdStr = in.readString();
        // strategyRealName comes straight after paymentTypeIdStr here, in the same place as in
        // writeToParcel, followed by todayOrderEndTime.
        strategyRealName = in.readParcelable(StrategyRealNameBean.class.getClassLoader());
        todayOrderEndTime = in.readString();
        todayTicketDelay = in.readString();
        whetherRealName = in.readString();
    }

    /**
     * The platform reaches the protected constructor through this when rebuilding the bean from
     * readParcelable.
     */
    public static final Creator<RealNameStringBean> CREATOR = new Creator<RealNameStringBean>() {
        @Override
        public RealNameStringBean createFromParcel(Parcel in) {
            return new RealNameStringBean(in);
        }

        @Override
        public RealNameStringBean[] newArray(int size) {
            return new RealNameStringBean[size];
        }
    };

    public int getBookWithInDays() {
        return bookWithInDays;
    }

    public void setBookWithInDays(int bookWithInDays) {
        this.bookWithInDays = bookWithInDays;
    }

    public int getMaxTicketSum() {
        return maxTicketSum;
    }

    public void setMaxTicketSum(int maxTicketSum) {
        this.maxTicketSum = maxTicketSum;
    }

    public int getMinTicketSum() {
        return minTicketSum;
    }

    public void setMinTicketSum(int minTicketSum) {
        this.minTicketSum = minTicketSum;
    }

    public String getOrderEndDate() {
        return orderEndDate;
    }

    public void setOrderEndDate(String orderEndDate) {
        this.orderEndDate = orderEndDate;
    }

    public String getOrderEndTime() {
        return orderEndTime;
    }

    public void setOrderEndTime(String orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    public String getOrderStartDate() {
        return orderStartDate;
    }

    public void setOrderStartDate(String orderStartDate) {
        this.orderStartDate = orderStartDate;
    }

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public void setOrderStartTime(String orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    public String getPaymentTypeIdStr() {
        return paymentTypeIdStr;
    }

    public void setPaymentTypeIdStr(String paymentTypeIdStr) {
        this.paymentTypeIdStr = paymentTypeIdStr;
    }

    public StrategyRealNameBean getStrategyRealName() {
        return strategyRealName;
    }

    public void setStrategyRealName(StrategyRealNameBean strategyRealName) {
        this.strategyRealName = strategyRealName;
    }

    public String getTodayOrderEndTime() {
        return todayOrderEndTime;
    }

    public void setTodayOrderEndTime(String todayOrderEndTime) {
        this.todayOrderEndTime = todayOrderEndTime;
    }

    public String getTodayTicketDelay() {
        return todayTicketDelay;
    }

    public void setTodayTicketDelay(String todayTicketDelay) {
        this.todayTicketDelay = todayTicketDelay;
    }

    public String getWhetherRealName() {
        return whetherRealName;
    }

    public void setWhetherRealName(String whetherRealName) {
        this.whetherRealName = whetherRealName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: bookWithInDays 3, maxTicketSum 5 and minTicketSum 1 go out as three consecutive
        // ints. They land back in the same fields only because the constructor's first three reads
        // are also readInt in that order.
        dest.writeInt(this.bookWithInDays);
        dest.writeInt(this.maxTicketSum);
        dest.writeInt(this.minTicketSum);
        dest.writeString(this.orderEndDate);
        dest.writeString(this.orderEndTime);
        dest.writeString(this.orderStartDate);
        dest.writeString(this.orderStartTime);
        dest.writeString(this.paymentTypeIdStr);
        // A null strategy is written as a null marker and read back as null, so callers of
        // getStrategyRealName must allow for null after a round trip.
        dest.writeParcelable(this.strategyRealName, flags);
        dest.writeString(this.todayOrderEndTime);
        dest.writeString(this.todayTicketDelay);
        dest.writeString(this.whetherRealName);
    }

    /**
     * The real-name strategy nested inside the outer bean: an int, four strings and a list of
     * certificate types, parcelled as one unit by the outer writeParcelable call.
     */
    public static class StrategyRealNameBean implements Parcelable {

        private int addressProvinceId;
        private String certificateTypeStr;
        private String faceCollectionFlag;
        private String sex;
        private String whetherRealName;
        /**
         * May be null: writeTypedList stores a count of -1 for null, and createTypedArrayList
         * turns that back into null rather than an empty list.
         */
        private List<CertificateTypeListBean> certificateTypeList;
        /**
         * Reads one int, four strings and then the certificate types, matching writeToParcel.
         */
        protected StrategyRealNameBean(Parcel in) {
            addressProvinceId = in.readInt();
            certificateTypeStr = in.readString();
            faceCollectionFlag = in.readString();
            sex = in.readString();
            whetherRealName = in.readString();
            // Uses the element CREATOR to rebuild each entry; a list written with count 0 comes
            // back as an empty ArrayList.
            certificateTypeList = in.createTypedArrayList(CertificateTypeListBean.CREATOR);
        }

        /**
         * The platform rebuilds the strategy through this when the outer constructor calls
         * readParcelable with this class's loader.
         */
        public static final Creator<StrategyRealNameBean> CREATOR = new Creator<StrategyRealNameBean>() {
            @Override
            public StrategyRealNameBean createFromParcel(Parcel in) {
                return new StrategyRealNameBean(in);
            }

            @Override
            public StrategyRealNameBean[] newArray(int size) {
                return new StrategyRealNameBean[size];
            }
        };

        public int getAddressProvinceId() {
            return addressProvinceId;
        }

        public void setAddressProvinceId(int addressProvinceId) {
            this.addressProvinceId = addressProvinceId;
        }

        public String getCertificateTypeStr() {
            return certificateTypeStr;
        }

        public void setCertificateTypeStr(String certificateTypeStr) {
            this.certificateTypeStr = certificateTypeStr;
        }

        public String getFaceCollectionFlag() {
            return faceCollectionFlag;
        }

        public void setFaceCollectionFlag(String faceCollectionFlag) {
            this.faceCollectionFlag = faceCollectionFlag;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getWhetherRealName() {
            return whetherRealName;
        }

        public void setWhetherRealName(String whetherRealName) {
            this.whetherRealName = whetherRealName;
        }

        /**
         * Returns the stored list itself, so a caller that modifies it changes this bean.
         */
        public List<CertificateTypeListBean> getCertificateTypeList() {
            return certificateTypeList;
        }

        public void setCertificateTypeList(List<CertificateTypeListBean> certificateTypeList) {
            // Keeps the caller's list reference, so later changes to that list show through this
            // bean and through the next writeToParcel.
            this.certificateTypeList = certificateTypeList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.addressProvinceId);
            dest.writeString(this.certificateTypeStr);
            dest.writeString(this.faceCollectionFlag);
            dest.writeString(this.sex);
            dest.writeString(this.whetherRealName);
            // Writes the element count and then each element. For a list of two types, the parcel
            // gets 2 followed by both entries, each written by
            // CertificateTypeListBean.writeToParcel.
            dest.writeTypedList(this.certificateTypeList);
        }

        /**
         * One certificate type: an int id and two strings. Entries reach the parcel through the
         * strategy's typed list.
         */
        public static class CertificateTypeListBean implements Parcelable {

            private int certificateTypeId;
            private String certificateTypeName;
            private String certificateTypeNo;

            /**
             * Reads the id as an int first and then name and number, matching writeToParcel;
             * createTypedArrayList calls this once per entry.
             */
            protected CertificateTypeListBean(Parcel in) {
                certificateTypeId = in.readInt();
                certificateTypeName = in.readString();
                certificateTypeNo = in.readString();
            }

            public static final Creator<CertificateTypeListBean> CREATOR = new Creator<CertificateTypeListBean>() {
                @Override
                public CertificateTypeListBean createFromParcel(Parcel in) {
                    return new CertificateTypeListBean(in);
                }

                @Override
                public CertificateTypeListBean[] newArray(int size) {
                    return new CertificateTypeListBean[size];
                }
            };

            public int getCertificateTypeId() {
                return certificateTypeId;
            }

            public void setCertificateTypeId(int certificateTypeId) {
                this.certificateTypeId = certificateTypeId;
            }

            public String getCertificateTypeName() {
                return certificateTypeName;
            }

            public void setCertificateTypeName(String certificateTypeName) {
                this.certificateTypeName = certificateTypeName;
            }

            public String getCertificateTypeNo() {
                return certificateTypeNo;
            }

            public void setCertificateTypeNo(String certificateTypeNo) {
                this.certificateTypeNo = certificateTypeNo;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.certificateTypeId);
                dest.writeString(this.certificateTypeName);
                dest.writeString(this.certificateTypeNo);
            }
        }
    }
}
