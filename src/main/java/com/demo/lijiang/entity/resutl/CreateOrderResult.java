/*
 * Holds the reply to an order-creation request: a code, a message and a nested DataBean of order
 * numbers, amounts and a millisecond time. It lets Android pass that reply between components as a
 * Parcelable. writeToParcel writes the outer fields and then hands the DataBean to its own
 * writeToParcel. The protected constructors read the same values back in the same order, and the
 * two CREATOR objects are what the platform calls to rebuild each level. Beyond parcelling, the
 * class only stores values through getters and setters, with no checks on them.
 */
package com.demo.lijiang.entity.resutl;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateOrderResult implements Parcelable {

    private String code;
    private String message;
    private DataBean data;

    /**
     * This is the only declared constructor, and it reads the parcel by position, so the three
     * reads must stay in the order code, message, data used by writeToParcel. A null data written
     * earlier comes back as null, because writeParcelable records a null marker that
     * readParcelable turns back into null.
     */
    protected CreateOrderResult(Parcel in) {
        code = in.readString();
        message = in.readString();
        // The DataBean class loader is passed so the platform can resolve the class name that
        // writeParcelable stores ahead of the bean's fields.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * The platform calls this to rebuild instances and arrays; newArray returns an array whose
     * slots stay null until filled.
     */
    public static final Creator<CreateOrderResult> CREATOR = new Creator<CreateOrderResult>() {
        @Override
        public CreateOrderResult createFromParcel(Parcel in) {
            return new CreateOrderResult(in);
        }

        @Override
        public CreateOrderResult[] newArray(int size) {
            return new CreateOrderResult[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.message);
        // Writes the nested bean's class name and then its fields, passing flags down unchanged.
        dest.writeParcelable(this.data, flags);
    }

    public static class DataBean implements Parcelable {

        private String orderBatchId;
        private String orderBatchNO;
        private String orderVoucherNo;
        /**
         * The four amount fields are strings, so any arithmetic on them needs parsing by the
         * caller.
         */
        private String settlementPayAmount;//结算金额
        private String acountPayAmount;//所需支付金额
        private String couponPayAmount;//完成支付金额
        private String actualPayAmout;//实际支付金额
        private long orderAutoTime;//下单至触发自动退款的时间(毫秒)

        /**
         * Reads seven strings and then one long, the same order writeToParcel uses; a new field
         * must go at the same position in both methods.
         */
        protected DataBean(Parcel in) {
            orderBatchId = in.readString();
            orderBatchNO = in.readString();
            orderVoucherNo = in.readString();
            settlementPayAmount = in.readString();
            acountPayAmount = in.readString();
            couponPayAmount = in.readString();
            actualPayAmout = in.readString();
            orderAutoTime = in.readLong();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getOrderBatchId() {
            return orderBatchId;
        }

        public void setOrderBatchId(String orderBatchId) {
            this.orderBatchId = orderBatchId;
        }

        public String getOrderBatchNO() {
            return orderBatchNO;
        }

        public void setOrderBatchNO(String orderBatchNO) {
            this.orderBatchNO = orderBatchNO;
        }

        public String getOrderVoucherNo() {
            return orderVoucherNo;
        }

        public void setOrderVoucherNo(String orderVoucherNo) {
            this.orderVoucherNo = orderVoucherNo;
        }

        public String getSettlementPayAmount() {
            return settlementPayAmount;
        }

        public void setSettlementPayAmount(String settlementPayAmount) {
            this.settlementPayAmount = settlementPayAmount;
        }

        public String getAcountPayAmount() {
            return acountPayAmount;
        }

        public void setAcountPayAmount(String acountPayAmount) {
            this.acountPayAmount = acountPayAmount;
        }

        public String getCouponPayAmount() {
            return couponPayAmount;
        }

        public void setCouponPayAmount(String couponPayAmount) {
            this.couponPayAmount = couponPayAmount;
        }

        public String getActualPayAmout() {
            return actualPayAmout;
        }

        public void setActualPayAmout(String actualPayAmout) {
            this.actualPayAmout = actualPayAmout;
        }

        public long getOrderAutoTime() {
            return orderAutoTime;
        }

        public void setOrderAutoTime(long orderAutoTime) {
            this.orderAutoTime = orderAutoTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orderBatchId);
            dest.writeString(this.orderBatchNO);
            dest.writeString(this.orderVoucherNo);
            dest.writeString(this.settlementPayAmount);
            dest.writeString(this.acountPayAmount);
            dest.writeString(this.couponPayAmount);
            dest.writeString(this.actualPayAmout);
            // The long comes last on both sides; writing it earlier without changing the
            // constructor would shift every later read.
            dest.writeLong(this.orderAutoTime);
        }
    }
}
