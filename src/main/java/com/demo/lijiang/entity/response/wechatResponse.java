/*
 * Holds one order's detail: pay amount, barcode, product, a price summary, string show flags,
 * taker name and phone, and lists of time windows and certificates with face picture paths.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, like its nested beans, so it serializes with any of them non-null.
 */
public class wechatResponse implements Serializable{

    /**
     * orderShowStatus : 订单显示状态
     * orderCommentShowFlag : 订单评论显示标识
     * orderPayShowFlag : 订单支付显示标识
     * orderCancelShowFlag : 订单取消显示标识
     */

    public int orderAutoTime;
    /**
     * acountPayAmount is a double, so a value such as 0.1 is stored in binary floating point and
     * sums of such values may not come out exact.
     */
    public double acountPayAmount;
    public String barcodeUrl;
    public String productName;
    public JqPriceDetailResultBean jqPriceDetailResult;
    public String orderShowStatus;
    public String orderCommentShowFlag;
    public String orderPayShowFlag;
    public String orderCancelShowFlag;
    public long productId;
    public String productType;
    public String tackOrderName;
    public String orderBatchNO;
    public String tackOrderPhone;
    /**
     * orderReturnShowFlag is a fifth show flag, a string like the four described above.
     */
    public String orderReturnShowFlag;
    public String certificateTypeNo;
    /**
     * saleSum here and saleSum inside JqPriceDetailResultBean are separate ints, and nothing keeps
     * them equal.
     */
    public int saleSum;
    public String remark;
    public String createdDate;
    public List<OrderTimeControlListBean> orderTimeControlList;
    public List<OrderCertificateListBean> orderCertificateList;

    public static class JqPriceDetailResultBean implements Serializable {

        public String productName;
        public int saleSum;
        public double salePrice;
        public double saleAmount;
        public int returnSum;
        public int checkSum;
    }

    public static class OrderTimeControlListBean implements Serializable {

        public long scenicSpotsId;
        public String scenicSpotsShortName;
        /**
         * controlDate and the two time strings stay unparsed, so comparing windows needs parsing
         * first.
         */
        public String controlDate;
        public String newControlStartTime;
        public String newControlEndTime;
    }

    public static class OrderCertificateListBean implements Serializable {

        public long orderCertificateId;
        public String certificateTypeName;
        public String certificateNo;
        public String certificateName;
        public String phoneNumber;
        public String facePicPath;
        public int certificateTypeId;
    }
}
