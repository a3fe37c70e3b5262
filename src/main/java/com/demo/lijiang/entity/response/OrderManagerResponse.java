/*
 * Holds one order's display data as public fields. It has one nested price summary and a list of
 * certificate rows, and unlike OrderDetailResponse it uses numeric types for several values.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class OrderManagerResponse implements Serializable {

    public String acountPayAmount;
    public String barcodeUrl;
    public String certificateTypeNo;
    public String createdDate;
    public JqPriceDetailResultBean jqPriceDetailResult;
    /**
     * orderAutoTime is an int here, while OrderDetailResponse stores the same name as a String.
     * Code that copies between the two classes must convert the value.
     */
    public int orderAutoTime;
    public String orderBatchNO;
    public String orderCancelShowFlag;
    public String orderCommentShowFlag;
    public String orderPayShowFlag;
    public String orderReturnShowFlag;
    public String orderShowStatus;
    public String paymentTypeName;
    public String productId;
    public String productName;
    public String productType;
    public String remark;
    public String saleSum;
    public String tackOrderName;
    public String tackOrderPhone;
    public List<OrderCertificateListBean> orderCertificateList;

    public static class JqPriceDetailResultBean implements Serializable {

        /**
         * The counts are ints, so they read as 0 when never set.
         */
        public int checkSum;
        public String productName;
        public int returnSum;
        /**
         * saleAmount and salePrice are binary doubles, so decimal sums can pick up rounding error.
         * For example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        public double saleAmount;
        public double salePrice;
        public int saleSum;

    }

    public static class OrderCertificateListBean implements Serializable {

        public String certificateName;
        public String certificateNo;
        public int certificateTypeId;
        public String certificateTypeName;
        public String facePicPath;
        /**
         * The certificate id is held as a primitive long and defaults to 0.
         */
        public long orderCertificateId;
        public String phoneNumber;

    }
}
