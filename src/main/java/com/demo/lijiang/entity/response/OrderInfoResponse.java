/*
 * Holds one page of an order list as public fields with no accessors. Each DataListBean row holds
 * batch-level values and a list of CusOrderResultListBean product rows.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class OrderInfoResponse implements Serializable {

    /**
     * The page values are primitive ints, so when they are never set they read as 0, not null.
     */
    public int page;
    public int pageCount;
    public int pagesize;
    public int recordCount;
    public List<DataListBean> dataList;

    public static class DataListBean implements Serializable {
        public String businessOrgId;
        public String minArriveDT;
        public String operateStatus;
        public String operateStatusName;
        public String orderBatchId;
        public String orderBatchNO;
        public String orderCancelShowFlag;
        public String orderCommentShowFlag;
        public String orderDestinationType;
        public String orderPayShowFlag;
        public String orderReturnShowFlag;
        public String totalSum;
        /**
         * The class is declared static inside DataListBean, so it is referred to as
         * OrderInfoResponse.DataListBean.CusOrderResultListBean.
         */
        public static class CusOrderResultListBean implements Serializable {
            public String createdDate;
            public String picturePath;
            public String productId;
            public String productName;
            public String productType;
            public String salePriceAmount;

        }
        /**
         * The list is declared after the nested class but is still a field of DataListBean, and it
         * is null until assigned.
         */
        public List<CusOrderResultListBean> cusOrderResultList;
    }
}
